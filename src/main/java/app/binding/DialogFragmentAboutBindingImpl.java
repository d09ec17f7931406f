/*
 * Builds the about-dialog binding by collecting six views, the root plus five text views, into an
 * array indexed by a static ID table. It then passes them to the parent in the parent's parameter
 * order and keeps the root scroll view in a private field. Binding state is one lock-guarded dirty
 * flag: the constructor sets it through invalidateAll, executeBindings clears it and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public class DialogFragmentAboutBindingImpl extends DialogFragmentAboutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each ID's number is its slot in the bindings array; tv_version takes slot 1, so bindings[1]
    // becomes tvVersion in the constructor below.
    sViewsWithIds.put(R.id.tv_version, 1);
    sViewsWithIds.put(R.id.tv_description, 2);
    sViewsWithIds.put(R.id.tv_email, 3);
    sViewsWithIds.put(R.id.tv_website, 4);
    sViewsWithIds.put(R.id.tv_privacy, 5);
  }
  // views
  private final NestedScrollView rootView;

  /**
   * The field is nonzero from the start (-1), so the binding counts as pending even before
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public DialogFragmentAboutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are six slots: slot 0 for the root and slots 1 to 5 for the IDs in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogFragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[5]
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      );
    this.rootView = (NestedScrollView) bindings[0];
    // Clears the tag on the root scroll view, then setRootTag attaches this binding to the root so
    // the binding can be found from the view.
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
