/*
 * Shows a list of AppItem rows in a RecyclerView, each with a title and an optional remote image,
 * and reports row taps to the caller. A list given to the ListAdapter is diffed with diffCallback,
 * onCreateViewHolder gets a holder from the shared factory, and onBindViewHolder hands the item at
 * that position to the holder's bind. Holders are inner instances, so they read the adapter's
 * context, listener and current list.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavenor.bolum.belle_sebastien.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemAppBinding;
import model.AppItem;

public final class AppAdapter extends ListAdapter<AppItem, AppAdapter.AppViewHolder> {
  public static final AppViewHolderFactory factory;
  
  /**
   * Rows are the same entry when their ids match (null-safe equality) and are redrawn only when
   * the whole items are not equal, so equals on AppItem decides what counts as a change.
   */
  private static final DiffUtil.ItemCallback<AppItem> diffCallback = new DiffUtil.ItemCallback<AppItem>() {
      @Override
      public boolean areContentsTheSame(AppItem oldItem, AppItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
      }
      
      @Override
      public boolean areItemsTheSame(AppItem oldItem, AppItem newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
    };
  private final AppItemClickListener itemClickListener;
  
  private final Context context;
  
  static {
    factory = new AppViewHolderFactory();
  }
  
  public AppAdapter(Context context, AppItemClickListener itemClickCallback) {
    super(diffCallback);
    this.context = context;
    this.itemClickListener = itemClickCallback;
  }
  
  @Override
  public void onBindViewHolder(AppViewHolder holder, int position) {
    AppItem item = getItem(position);
    holder.bind(item);
  }
  
  @Override
  public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return factory.create(this, parent);
  }
  
  public static final class AppViewHolderFactory {
    private AppViewHolderFactory() {}
    
    public final AppAdapter.AppViewHolder create(AppAdapter appAdapter, ViewGroup parent) {
      ItemAppBinding binding = ItemAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      // The qualified new makes the holder an inner instance of this adapter, which bind and
      // onClick need for the context, listener and getItem.
      return appAdapter.new AppViewHolder(binding);
    }
  }
  
  public interface AppItemClickListener {
    void onItemClick(View view, AppItem item);
  }
  
  public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ItemAppBinding binding;
    
    public AppViewHolder(ItemAppBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The row root is the tap target, and the holder itself handles the click.
      binding.itemRoot.setOnClickListener(this);
    }
    
    public final void bind(AppItem app) {
      this.binding.tvTitle.setText(app.getTitle());
      // TextUtils.isEmpty is true for both null and "", so either one hides the icon instead of
      // starting a load.
      if (!TextUtils.isEmpty(app.getImage())) {
        // Glide ties the request to the adapter's context and shows the loading drawable until the
        // image arrives; the value is passed to Glide unchanged, with no asset prefix.
        Glide
            .with(AppAdapter.this.context)
          .load(app.getImage())
          .placeholder(R.drawable.loading)
          .into(this.binding.ivApp);
        this.binding.ivApp.setVisibility(View.VISIBLE);
      } else {
        this.binding.ivApp.setVisibility(View.GONE);
      }
      // Applies queued binding changes at once so a recycled row shows the new item before it is
      // laid out.
      this.binding.executePendingBindings();
    }
    
    @Override
    public void onClick(View v) {
      // NO_POSITION is skipped so a click during a layout change cannot call getItem with an invalid
      // index.
      int position = getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        itemClickListener.onItemClick(v, getItem(position));
      }
    }
  }
}
