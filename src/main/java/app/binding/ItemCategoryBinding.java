/*
 * Gives typed access to a category card item (its card root, image, and title and note texts) and
 * inflates that layout through the binding library. Both inflate overloads take the parent and
 * attach flag from the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  public final CardView categoryCard;

  public final ImageView ivCategory;

  public final TextView tvNote;

  public final TextView tvTitle;

  /**
   * The parameters are alphabetical; categoryCard is the root in slot 0, and the implementation
   * passes bindings[4] as tvNote and bindings[3] as tvTitle.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView categoryCard, LinearLayout containerInfo, ImageView ivCategory, TextView tvNote,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryCard = categoryCard;
    this.ivCategory = ivCategory;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // A non-null parent with attachToRoot false supplies layout parameters without adding the card
    // to the parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }
}
