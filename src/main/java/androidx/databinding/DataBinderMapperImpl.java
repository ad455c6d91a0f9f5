package androidx.databinding;

// DataBindingUtil loads this class by name; the build normally generates it.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garviria.ielts_writing.DataBinderMapperImpl());
  }
}
