// Stand-in for the merged androidx.databinding.DataBinderMapperImpl that the build generates into the app.
package androidx.databinding;

/** Joins the app's mapper (and, through its dependencies, the base adapters' one). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ru.jalremex.hydrometcenter.DataBinderMapperImpl());
    }
}
