/*
 * Gives typed access to the main screen's floating action button, its about and apps buttons and
 * its two recycler views, and inflates that layout through the binding library. The one-argument
 * inflate passes the library's default component to the deprecated overload, which inflates
 * without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavenor.bolum.belle_sebastien.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMainBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final ImageButton ibAbout;

  public final ImageButton ibApps;

  public final RecyclerView rvApps;

  public final RecyclerView rvCategory;

  /**
   * The parameters come in alphabetical order, while the implementation's slots follow a different
   * order: fab is slot 9 and ibAbout is slot 3. The implementing constructor reorders them.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerOption, FloatingActionButton fab, ImageButton ibAbout,
      ImageButton ibApps, ImageView ivFavicon, RecyclerView rvApps, RecyclerView rvCategory,
      Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.ibAbout = ibAbout;
    this.ibApps = ibApps;
    this.rvApps = rvApps;
    this.rvCategory = rvCategory;
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static FragmentMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and no attach, the returned root view has no parent layout parameters and
    // must be placed by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }
}
