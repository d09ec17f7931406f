/*
 * Gives typed access to the text views of the about-dialog layout and inflates that layout through
 * the binding library. The one-argument inflate supplies the library's default component and
 * defers to the deprecated overload, which inflates without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public abstract class DialogFragmentAboutBinding extends ViewDataBinding {
  public final TextView tvDescription;

  public final TextView tvEmail;

  public final TextView tvPrivacy;

  public final TextView tvVersion;

  public final TextView tvWebsite;

  /**
   * The parameters come in alphabetical order, not in slot order. The implementing constructor
   * reorders its slots to match, for example passing bindings[1] as tvVersion.
   */
  protected DialogFragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescription, TextView tvEmail, TextView tvPrivacy, TextView tvVersion,
      TextView tvWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
    this.tvWebsite = tvWebsite;
  }

  public static DialogFragmentAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static DialogFragmentAboutBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attach, the returned root view stays detached until the caller
    // adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_about, null, false, component);
  }
}
