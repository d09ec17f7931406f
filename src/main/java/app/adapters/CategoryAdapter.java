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

import app.binding.ItemCategoryBinding;
import model.CategoryItem;

public final class CategoryAdapter extends ListAdapter<CategoryItem, CategoryAdapter.CategoryViewHolder> {
  public static final CategoryViewHolderFactory factory;
  
  /**
   * Entries match by id (null-safe equality), and only an item whose equals differs from the old
   * one is rebound.
   */
  private static final DiffUtil.ItemCallback<CategoryItem> diffCallback = new DiffUtil.ItemCallback<CategoryItem>() {
      @Override
      public boolean areContentsTheSame(CategoryItem oldItem, CategoryItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
      }
      
      @Override
      public boolean areItemsTheSame(CategoryItem oldItem, CategoryItem newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
    };
  
  private final Context context;
  
  private final CategoryClickListener clickListener;
  
  static {
    factory = new CategoryViewHolderFactory();
  }
  
  public CategoryAdapter(Context context, CategoryClickListener itemClickCallback) {
    super(diffCallback);
    this.context = context;
    this.clickListener = itemClickCallback;
  }
  
  @Override
  public void onBindViewHolder(CategoryViewHolder holder, int position) {
    CategoryItem item = getItem(position);
    holder.bind(item);
  }
  
  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return factory.create(this, parent);
  }
  
  public static final class CategoryViewHolderFactory {
    private CategoryViewHolderFactory() {}
    
    public final CategoryAdapter.CategoryViewHolder create(CategoryAdapter categoryAdapter, ViewGroup parent) {
      ItemCategoryBinding binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      // Creating the holder through this adapter instance lets bind and onClick reach its context,
      // listener and getItem.
      return categoryAdapter.new CategoryViewHolder(binding);
    }
  }
  
  public interface CategoryClickListener {
    void onCategoryClick(View view, CategoryItem item);
  }
  
  public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ItemCategoryBinding binding;
    
    public CategoryViewHolder(ItemCategoryBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The card view is the tap target, and the holder handles the click.
      binding.categoryCard.setOnClickListener(this);
    }
    
    public final void bind(CategoryItem category) {
      RequestBuilder<Drawable> requestBuilder;
      if (!TextUtils.isEmpty(category.getImage())) {
        String imageUrl = category.getImage();
        if (!kotlin.text.StringsKt.startsWith(imageUrl, "http://", false)) {
          if (!kotlin.text.StringsKt.startsWith(imageUrl, "https://", false)) {
            requestBuilder = Glide
              .with(CategoryAdapter.this.context)
              .load(Intrinsics.stringPlus("file:///android_asset/images/category/", category.getImage()))
              .placeholder(R.drawable.loading)
              .error(R.drawable.no_image_available);
          } else {
            // Both remote branches build the same request; every non-empty value shows the loading
            // drawable while it loads and the no-image drawable if the load fails.
            requestBuilder = Glide
              .with(CategoryAdapter.this.context)
              .load(category.getImage())
              .placeholder(R.drawable.loading)
              .error(R.drawable.no_image_available);
          }
        } else {
          requestBuilder = Glide
            .with(CategoryAdapter.this.context)
            .load(category.getImage())
            .placeholder(R.drawable.loading)
            .error(R.drawable.no_image_available);
        }
      } else {
        // This bind never hides the image view; an empty or null value loads the no-image drawable
        // itself.
        requestBuilder = Glide
          .with(CategoryAdapter.this.context)
          .load(R.drawable.no_image_available)
          .placeholder(R.drawable.loading);
      }
      // Each of the four branches assigns requestBuilder, so the load always starts here.
      requestBuilder.into(binding.ivCategory);
      binding.tvTitle.setText(category.getTitle());
      // A null or empty note hides the note view, so a recycled card does not keep the previous
      // category's note.
      if (!TextUtils.isEmpty(category.getNote())) {
        binding.tvNote.setText(category.getNote());
        binding.tvNote.setVisibility(View.VISIBLE);
      } else {
        binding.tvNote.setVisibility(View.GONE);
      }
      // Pushes the queued binding changes now so the card is correct before layout.
      binding.executePendingBindings();
    }
    
    @Override
    public void onClick(View v) {
      // NO_POSITION is ignored so getItem is never called with an invalid index.
      int position = getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        clickListener.onCategoryClick(v, getItem(position));
      }
    }
  }
}
