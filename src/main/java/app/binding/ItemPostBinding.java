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

/**
 * Binding for one post card; the card is the layout root. The info container is taken by the
 * constructor but not stored.
 */
public abstract class ItemPostBinding extends ViewDataBinding {
  /**
   * The layout root, so this is the same view as getRoot().
   */
  public final CardView postCard;

  public final ImageView ivPost;

  public final TextView tvNote;

  public final TextView tvTitle;

  /**
   * containerInfo is only accepted, to match the view order of the layout.
   */
  protected ItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView postCard, LinearLayout containerInfo, ImageView ivPost, TextView tvNote,
      TextView tvTitle) {
    // The super constructor must run first. The view fields are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.postCard = postCard;
    this.ivPost = ivPost;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  /**
   * The binding component is the default one.
   */
  public static ItemPostBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Intended for adapters, which pass the list as parent and false for attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static ItemPostBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Forwards parent and attach flag, so list item layout params come from the parent list.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_post, root, attachToRoot, component);
  }
}
