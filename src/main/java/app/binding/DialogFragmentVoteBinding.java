/*
 * Gives typed access to the star buttons, the texts and the action buttons of a voting dialog
 * layout, and inflates that layout through the binding library. The subclass constructor supplies
 * the views. The one-argument inflate passes the library's default component to the deprecated
 * overload, which returns a root view with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public abstract class DialogFragmentVoteBinding extends ViewDataBinding {
  public final Button btnConfirm;

  public final Button btnExit;

  public final ImageButton ibStar1;

  public final ImageButton ibStar2;

  public final ImageButton ibStar3;

  public final ImageButton ibStar4;

  public final ImageButton ibStar5;

  public final TextView tvMessage;

  public final TextView tvResult;

  /**
   * The parameters follow alphabetical order: btnConfirm comes first here but sits in slot 8 of
   * the implementation's table. When a view is added, both orders must be kept in step.
   */
  protected DialogFragmentVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, Button btnExit, ImageButton ibStar1, ImageButton ibStar2,
      ImageButton ibStar3, ImageButton ibStar4, ImageButton ibStar5, TextView tvMessage,
      TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.ibStar1 = ibStar1;
    this.ibStar2 = ibStar2;
    this.ibStar3 = ibStar3;
    this.ibStar4 = ibStar4;
    this.ibStar5 = ibStar5;
    this.tvMessage = tvMessage;
    this.tvResult = tvResult;
  }

  public static DialogFragmentVoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static DialogFragmentVoteBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and without attaching, so placing the returned root
    // view is left to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_vote, null, false, component);
  }
}
