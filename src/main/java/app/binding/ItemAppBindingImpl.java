/*
 * Builds the list item binding. The root relative layout itself is slot 0 and becomes the public
 * itemRoot field, while the image and title take slots 1 and 2 of a three-slot array. A
 * lock-guarded dirty flag, set by invalidateAll at construction and cleared by executeBindings,
 * answers hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public class ItemAppBindingImpl extends ItemAppBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_app, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
  }

  /**
   * The field starts at -1 so the binding reads as pending before the constructor's invalidateAll
   * sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ItemAppBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are three slots: the root plus iv_app in slot 1 and tv_title in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[0]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    // The root is the public itemRoot field here, so its tag is cleared through that field before
    // setRootTag attaches this binding to the root.
    this.itemRoot.setTag(null);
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
