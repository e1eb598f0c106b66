package androidx.databinding;

/**
 * What DataBindingUtil instantiates; the data binding compiler would generate it. It hands every
 * lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jaltato.customer.DataBinderMapperImpl());
  }
}
