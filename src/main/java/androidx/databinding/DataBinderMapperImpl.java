package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil looks up here: it adds the app's own layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.android.pianogame.ViewBinderMapper());
    }
}
