/*
 * Gives typed access to the back button, the post list and the title text of a list screen layout,
 * and inflates that layout through the binding library. The one-argument inflate passes the
 * library's default component to the deprecated overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavenor.bolum.belle_sebastien.R;

public abstract class FragmentListPostBinding extends ViewDataBinding {
  public final ImageButton ibBack;

  public final RecyclerView rvPost;

  public final TextView tvTitle;

  /**
   * The parameters are alphabetical; the implementing constructor reorders its slots to fit,
   * passing bindings[3] first as ibBack.
   */
  protected FragmentListPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, RecyclerView rvPost, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rvPost = rvPost;
    this.tvTitle = tvTitle;
  }

  public static FragmentListPostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static FragmentListPostBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with a null parent and attachToRoot false, so the caller is
    // responsible for placing the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list_post, null, false, component);
  }
}
