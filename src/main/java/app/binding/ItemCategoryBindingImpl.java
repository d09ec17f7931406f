/*
 * Builds the category item binding. The card root fills slot 0 and becomes the public categoryCard
 * field, and a static table places the image, info container, title and note in slots 1 to 4 of a
 * five-slot array. The private constructor casts and reorders those slots for the parent. A
 * lock-guarded dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are bindings[] indices; tv_title is slot 3, so bindings[3] is passed as tvTitle.
    sViewsWithIds.put(R.id.iv_category, 1);
    sViewsWithIds.put(R.id.container_info, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_note, 4);
  }

  /**
   * The field begins at -1, then becomes 1 in the constructor's invalidateAll and 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemCategoryBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are five slots: the card root plus the four IDs in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (CardView) bindings[0]
      , (LinearLayout) bindings[2]
      , (ImageView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      );
    // The root is the card exposed as categoryCard, so its tag is cleared through that field
    // before setRootTag attaches this binding.
    this.categoryCard.setTag(null);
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
        // Dirty from construction until the first executeBindings() clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        // Stores a single dirty bit under the lock; requestRebind then runs outside the lock.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
