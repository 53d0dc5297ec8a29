// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): one raw HTTP call and the factory that makes calls from requests.
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

public interface RawCall extends c_2 {
    interface Factory extends c_2.a_2 {
        @Override
        RawCall get(Request request);
    }
}
