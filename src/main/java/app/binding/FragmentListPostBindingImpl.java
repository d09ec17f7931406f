/*
 * Builds the post-list binding. The static table places the toolbar, title, back button and
 * recycler view in slots 1 to 4, and the public constructor gathers a five-slot array with the
 * root in slot 0. The private constructor casts those slots and reorders them to the parent's
 * parameters, and the root coordinator layout is kept privately. One lock-guarded dirty flag
 * tracks pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavenor.bolum.belle_sebastien.R;

public class FragmentListPostBindingImpl extends FragmentListPostBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the bindings[] indices below; rv_post is slot 4, so bindings[4]
    // becomes rvPost.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ib_back, 3);
    sViewsWithIds.put(R.id.rv_post, 4);
  }
  // views
  private final CoordinatorLayout rootView;

  /**
   * The field is set to -1 so the binding is dirty even before the constructor's invalidateAll
   * changes it to 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentListPostBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are five slots: the root plus the four IDs in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentListPostBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageButton) bindings[3]
      , (RecyclerView) bindings[4]
      , (Toolbar) bindings[1]
      , (TextView) bindings[2]
      );
    this.rootView = (CoordinatorLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the same view.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        // Reset to a single dirty bit, then requestRebind() requests the pending bindings.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
