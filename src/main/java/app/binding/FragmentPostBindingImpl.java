/*
 * Builds the post detail binding. A static table gives seven view IDs the slots 1 to 7, and the
 * public constructor gathers them with the root into an eight-slot array. The private constructor
 * casts each slot and passes them to the parent in its alphabetical parameter order, and the root
 * coordinator layout is kept privately. Binding state is one lock-guarded dirty flag that
 * invalidateAll sets to 1 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public class FragmentPostBindingImpl extends FragmentPostBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These numbers are the bindings[] indices read below; youtube_player is slot 4, so
    // bindings[4] is cast to FrameLayout and passed as youtubePlayer.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ib_back, 3);
    sViewsWithIds.put(R.id.youtube_player, 4);
    sViewsWithIds.put(R.id.iv_post, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
    sViewsWithIds.put(R.id.tv_note, 7);
  }
  // views
  private final CoordinatorLayout rootView;

  /**
   * Because the field starts at -1, hasPendingBindings returns true from construction until the
   * first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentPostBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are eight slots: slot 0 for the root plus the seven IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentPostBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageButton) bindings[3]
      , (ImageView) bindings[5]
      , (Toolbar) bindings[1]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      , (TextView) bindings[2]
      , (FrameLayout) bindings[4]
      );
    this.rootView = (CoordinatorLayout) bindings[0];
    // Clears the tag on the root view before setRootTag attaches this binding to it.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared under the lock so a concurrent hasPendingBindings() never reads a stale nonzero value.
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
