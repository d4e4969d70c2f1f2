package androidx.databinding;

/**
 * The mapper DataBindingUtil creates when it loads: it hands every data-binding layout of the
 * app to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.weltavik.zingbus.DataBinderMapperImpl());
  }
}
