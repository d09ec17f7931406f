// Replacement for androidx.databinding (databinding-runtime), which no registry here serves.
package androidx.databinding;

import android.view.View;

/**
 * Entry point of data binding: binds an inflated layout through the app's mapper.
 */
public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  public static DataBindingComponent getDefaultComponent() {
    // Always null here; the library returns whatever setDefaultComponent last set.
    return sDefaultComponent;
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    return (T) sMapper.getDataBinder(component, root, layoutId);
  }
}
