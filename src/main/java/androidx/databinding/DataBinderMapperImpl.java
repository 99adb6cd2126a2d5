package androidx.databinding;

/**
 * The app-level mapper that data binding generates into every app: DataBindingUtil looks it up by
 * this name and it hands each layout to the app module's mapper and, through its dependencies, to
 * the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cynemex.ai11_1.DataBinderMapperImpl());
  }
}
