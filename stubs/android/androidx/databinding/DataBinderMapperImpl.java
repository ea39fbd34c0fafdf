// Stand-in for the androidx.databinding.DataBinderMapperImpl that the databinding compiler generates for the app.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belbevan.www.jizhang.DataBinderMapperImpl());
    }
}
