/*
 * Gives typed access to the image and title of a list item layout and to its relative layout root,
 * and inflates that layout through the binding library. Unlike the screen bindings, both inflate
 * overloads take a parent and an attach flag from the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public abstract class ItemAppBinding extends ViewDataBinding {
  public final RelativeLayout itemRoot;

  public final ImageView ivApp;

  public final TextView tvTitle;

  protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemRoot, ImageView ivApp, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivApp = ivApp;
    this.tvTitle = tvTitle;
  }

  /**
   * A non-null parent with attachToRoot false gives the root layout parameters from that parent
   * without adding it to the parent; with attachToRoot true the inflated view is also added to the
   * parent.
   */
  public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The parent and attach flag are forwarded unchanged to the library's inflate call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_app, root, attachToRoot, component);
  }
}
