package androidx.databinding;

/**
 * The app's data binding glue: DataBindingUtil loads this class by name. It merges the app's
 * mapper with the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.quadano.yydd402.DataBinderMapperImpl());
    }
}
