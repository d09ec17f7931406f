package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quavenor.bolum.belle_sebastien.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemPostBinding;
import model.PostItem;

public final class PostAdapter extends ListAdapter<PostItem, PostAdapter.PostViewHolder> {
  public static final PostViewHolderFactory factory;
  
  /**
   * Entries match by id (null-safe equality) and are rebound only when equals on PostItem reports
   * a change.
   */
  private static final DiffUtil.ItemCallback<PostItem> diffCallback = new DiffUtil.ItemCallback<PostItem>() {
      @Override
      public boolean areContentsTheSame(PostItem oldItem, PostItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
      }
      
      @Override
      public boolean areItemsTheSame(PostItem oldItem, PostItem newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
    };

  private final Context context;
  
  private final PostClickListener clickListener;
  
  static {
    factory = new PostViewHolderFactory();
  }
  
  public PostAdapter(Context context, PostClickListener itemClickCallback) {
    super(diffCallback);
    this.context = context;
    this.clickListener = itemClickCallback;
  }
  
  @Override
  public void onBindViewHolder(PostViewHolder holder, int position) {
    PostItem item = getItem(position);
    holder.bind(item);
  }
  
  @Override
  public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return factory.create(this, parent);
  }
  
  public static final class PostViewHolderFactory {
    private PostViewHolderFactory() {}
    
    public final PostAdapter.PostViewHolder create(PostAdapter postAdapter, ViewGroup parent) {
      ItemPostBinding binding = ItemPostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      // The qualified new ties the holder to this adapter so it can use its context, listener and
      // getItem.
      return postAdapter.new PostViewHolder(binding);
    }
  }
  
  public interface PostClickListener {
    void onPostClick(View view, PostItem item);
  }
  
  public final class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ItemPostBinding binding;
    
    public PostViewHolder(ItemPostBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      binding.postCard.setOnClickListener(this);
    }
    
    public final void bind(PostItem post) {
      if (!TextUtils.isEmpty(post.getImage())) {
        // The view is made visible before loading because a recycled holder may have hidden it for
        // a post without an image.
        binding.ivPost.setVisibility(View.VISIBLE);
        String imageUrl = post.getImage();
        RequestBuilder<Drawable> requestBuilder;
        if (!kotlin.text.StringsKt.startsWith(imageUrl, "http://", false)) {
          if (!kotlin.text.StringsKt.startsWith(imageUrl, "https://", false)) {
            requestBuilder = Glide
              .with(PostAdapter.this.context)
              .load(Intrinsics.stringPlus("file:///android_asset/images/post/", post.getImage()))
              .placeholder(R.drawable.loading)
              .error(R.drawable.no_image_available);
          } else {
            // The two remote branches are identical; each shows the loading drawable while
            // fetching and the no-image drawable when the load fails.
            requestBuilder = Glide
              .with(PostAdapter.this.context)
              .load(post.getImage())
              .placeholder(R.drawable.loading)
              .error(R.drawable.no_image_available);
          }
        } else {
          requestBuilder = Glide
            .with(PostAdapter.this.context)
            .load(post.getImage())
            .placeholder(R.drawable.loading)
            .error(R.drawable.no_image_available);
        }
        // The load starts only on the non-empty path; the hidden-image branch starts none.
        requestBuilder.into(binding.ivPost);
      } else {
        binding.ivPost.setVisibility(View.GONE);
      }
      binding.tvTitle.setText(post.getTitle());
      // A null or empty note hides the note view, so a recycled card does not show the previous
      // post's note.
      if (!TextUtils.isEmpty(post.getNote())) {
        binding.tvNote.setText(post.getNote());
        binding.tvNote.setVisibility(View.VISIBLE);
      } else {
        binding.tvNote.setVisibility(View.GONE);
      }
      // Applies pending binding changes immediately so the card shows this post before it is laid
      // out.
      binding.executePendingBindings();
    }
    
    @Override
    public void onClick(View v) {
      // NO_POSITION is skipped so getItem never receives an invalid index.
      int position = getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        clickListener.onPostClick(v, getItem(position));
      }
    }
  }
}
