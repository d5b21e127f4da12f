package androidx.databinding;

/**
 * The root mapper the data-binding compiler generates for the app module; DataBindingUtil creates
 * it by this name. It adds the app's own mapper, which collects the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixtafen.cxmobile.DataBinderMapperImpl());
  }
}
