/*
 * Gives typed access to the views of a post detail layout, namely its back button, image, three
 * text views and a frame layout container, and inflates that layout through the binding library.
 * The one-argument inflate passes the library's default component to the deprecated overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;

public abstract class FragmentPostBinding extends ViewDataBinding {
  public final ImageButton ibBack;

  public final ImageView ivPost;

  public final TextView tvContent;

  public final TextView tvNote;

  public final TextView tvTitle;

  public final FrameLayout youtubePlayer;

  /**
   * The parameters are alphabetical; the implementing constructor maps its slots onto them, for
   * example bindings[6] to tvContent and bindings[2] to tvTitle.
   */
  protected FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, ImageView ivPost, Toolbar toolbar, TextView tvContent, TextView tvNote,
      TextView tvTitle, FrameLayout youtubePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivPost = ivPost;
    this.tvContent = tvContent;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.youtubePlayer = youtubePlayer;
  }

  public static FragmentPostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static FragmentPostBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with a null parent and attachToRoot false, so the returned root view stays
    // unattached until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post, null, false, component);
  }
}
