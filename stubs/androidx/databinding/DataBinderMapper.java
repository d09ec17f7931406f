// Replacement for androidx.databinding (databinding-runtime), which no registry here serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id and its inflated root to the binding of that layout.
 */
public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

  /**
   * The mappers of the libraries this one depends on.
   */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
