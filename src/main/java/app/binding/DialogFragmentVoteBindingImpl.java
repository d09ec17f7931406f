/*
 * Builds the voting dialog binding. A static table gives each of nine IDs a slot from 1 to 9, and
 * the public constructor gathers a ten-slot array with the root in slot 0. The private constructor
 * casts each slot to its widget type, passes them on in the parent's parameter order and keeps the
 * root linear layout privately. A lock-guarded dirty flag, set by invalidateAll and cleared by
 * executeBindings, drives hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public class DialogFragmentVoteBindingImpl extends DialogFragmentVoteBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The star buttons take slots 1 to 5 in order, so ib_star3 lands in bindings[3] and becomes
    // ibStar3.
    sViewsWithIds.put(R.id.ib_star1, 1);
    sViewsWithIds.put(R.id.ib_star2, 2);
    sViewsWithIds.put(R.id.ib_star3, 3);
    sViewsWithIds.put(R.id.ib_star4, 4);
    sViewsWithIds.put(R.id.ib_star5, 5);
    sViewsWithIds.put(R.id.tv_result, 6);
    sViewsWithIds.put(R.id.tv_message, 7);
    sViewsWithIds.put(R.id.btn_confirm, 8);
    sViewsWithIds.put(R.id.btn_exit, 9);
  }
  // views
  private final LinearLayout rootView;

  /**
   * The starting value of -1 keeps the binding pending until the constructor's invalidateAll sets
   * it to 1 and a later executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public DialogFragmentVoteBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The slot count of ten is the highest slot, 9, plus one for the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogFragmentVoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A slot holding a view of another type would make the cast below throw a ClassCastException.
    super(bindingComponent, root, 0
      , (Button) bindings[8]
      , (Button) bindings[9]
      , (ImageButton) bindings[1]
      , (ImageButton) bindings[2]
      , (ImageButton) bindings[3]
      , (ImageButton) bindings[4]
      , (ImageButton) bindings[5]
      , (TextView) bindings[7]
      , (TextView) bindings[6]
      );
    this.rootView = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag attaches this binding to that root view.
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
