/*
 * Builds the main activity binding from an inflated view tree. A static table maps view IDs to
 * array slots, and the public constructor gathers the views into a three-slot array. The private
 * constructor casts those slots, hands them to the parent and marks the binding dirty. One
 * dirty-flag field, guarded by the instance lock, tracks pending work: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;
import com.google.android.gms.ads.AdView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * This is null because the layout pulls in no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slot numbers must match the bindings[] indices in the private constructor, where slot
    // 0 is the root itself: container_footer goes to bindings[1] and container_ads goes to
    // bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_footer, 1);
    sViewsWithIds.put(R.id.container_ads, 2);
  }

  /**
   * The field starts at -1 (all bits set), and the constructor's invalidateAll() then overwrites
   * it with 1, so the binding reads as pending at every point before the first executeBindings().
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (AdView) bindings[2]
      , (LinearLayout) bindings[1]
      , (RelativeLayout) bindings[0]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Runs under the lock so a concurrent hasPendingBindings() sees either the old flags or
        // zero, never a partial write.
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

  /**
   * Marks the binding dirty with one bit, then calls requestRebind() to schedule a rebind.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
