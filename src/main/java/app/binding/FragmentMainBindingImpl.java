/*
 * Builds the main-screen binding from an inflated tree. A static table gives nine view IDs the
 * slots 1 to 9, and the public constructor gathers them with the root into a ten-slot array. The
 * private constructor casts each slot to its widget type, passes them to the parent in
 * alphabetical parameter order and keeps the root coordinator layout privately. A single
 * lock-guarded dirty flag records pending work: it is set to 1 by invalidateAll at construction
 * and reset to 0 by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavenor.bolum.belle_sebastien.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentMainBindingImpl extends FragmentMainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number here is the bindings[] index read below; rv_category is slot 8, so bindings[8]
    // is passed as rvCategory.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.container_option, 2);
    sViewsWithIds.put(R.id.ib_about, 3);
    sViewsWithIds.put(R.id.ib_apps, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_favicon, 6);
    sViewsWithIds.put(R.id.rv_apps, 7);
    sViewsWithIds.put(R.id.rv_category, 8);
    sViewsWithIds.put(R.id.fab, 9);
  }
  // views
  private final CoordinatorLayout rootView;

  /**
   * The field starts at -1 (all bits set), then becomes 1 in invalidateAll and 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentMainBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The slot count of ten is the highest slot, 9, plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[2]
      , (FloatingActionButton) bindings[9]
      , (ImageButton) bindings[3]
      , (ImageButton) bindings[4]
      , (ImageView) bindings[6]
      , (RecyclerView) bindings[7]
      , (RecyclerView) bindings[8]
      , (Toolbar) bindings[1]
      , (TextView) bindings[5]
      );
    this.rootView = (CoordinatorLayout) bindings[0];
    // Clears the root's tag, then setRootTag attaches this binding to the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending changes until executeBindings() clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        // Stores a single dirty bit under the lock before asking for a rebind, so a rebind that
        // runs afterwards sees the flag set.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
