// Replacement for androidx.databinding (databinding-runtime), which no registry here serves.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings: holds the root view of an inflated layout.
 */
public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  protected abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  protected void requestRebind() {
    mRoot.post(this::executePendingBindings);
  }

  public void executePendingBindings() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  public View getRoot() {
    return mRoot;
  }

  protected void setRootTag(View view) {
    // Uses the plain tag; the library stores the binding under the id R.id.dataBinding and leaves
    // the view's own tag alone.
    view.setTag(this);
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
    View view = inflater.inflate(layoutId, parent, attachToRoot);
    if (attachToRoot && parent != null) {
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * Fills an array of numBindings slots: the root at 0, each view whose id is in viewsWithIds at
   * its index.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    mapViews(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapViews(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }

  /**
   * The layouts included in a layout; the app's layouts include none.
   */
  protected static class IncludedLayouts {
  }
}
