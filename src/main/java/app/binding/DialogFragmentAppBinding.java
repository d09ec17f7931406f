/*
 * Gives typed access to the confirm and exit buttons and the message text of a dialog layout, and
 * inflates that layout through the binding library. The one-argument inflate hands the library's
 * default component to the deprecated overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public abstract class DialogFragmentAppBinding extends ViewDataBinding {
  public final Button btnConfirm;

  public final Button btnExit;

  public final TextView tvMessage;

  /**
   * The parameters are alphabetical, while the implementation's slots put the message first; the
   * implementing constructor maps bindings[2], bindings[3] and bindings[1] to these three
   * parameters in turn.
   */
  protected DialogFragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, Button btnExit, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.tvMessage = tvMessage;
  }

  public static DialogFragmentAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static DialogFragmentAppBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, no parent layout parameters are applied, and the
    // caller must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_app, null, false, component);
  }
}
