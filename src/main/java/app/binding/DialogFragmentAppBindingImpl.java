/*
 * Builds the dialog binding from an inflated tree. The static table assigns the message text and
 * two buttons to slots 1 to 3, and the public constructor fills a four-slot array. The private
 * constructor passes those slots on in the parent's order and keeps the root linear layout
 * privately. One lock-guarded dirty flag is set to 1 by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public class DialogFragmentAppBindingImpl extends DialogFragmentAppBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_message, 1);
    sViewsWithIds.put(R.id.btn_confirm, 2);
    sViewsWithIds.put(R.id.btn_exit, 3);
  }
  // views
  private final LinearLayout rootView;

  /**
   * The value is -1 at construction, so hasPendingBindings already returns true before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogFragmentAppBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are four slots: the root in slot 0 plus the three IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogFragmentAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is zero because this binding observes no variables.
    super(bindingComponent, root, 0
      , (Button) bindings[2]
      , (Button) bindings[3]
      , (TextView) bindings[1]
      );
    this.rootView = (LinearLayout) bindings[0];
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
