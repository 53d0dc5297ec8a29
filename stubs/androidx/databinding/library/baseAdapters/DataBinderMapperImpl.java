// Stand-in for the data-binding base adapters library's generated mapper: it binds no layouts and has no dependencies.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
