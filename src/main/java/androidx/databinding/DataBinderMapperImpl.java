package androidx.databinding;

/**
 * The library-side mapper that DataBindingUtil instantiates by this exact name. It merges the
 * app's mapper, which in turn collects the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new vn.alralin.pama.DataBinderMapperImpl());
  }
}
