package androidx.databinding;

/**
 * Registers the app's mapper with data binding, as the data binding build step would.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Data binding builds every binding of the app through this class, so without this mapper none
   * of the app's bindings can be made.
   */
  DataBinderMapperImpl() {
    addMapper(new com.quavenor.bolum.belle_sebastien.DataBinderMapperImpl());
  }
}
