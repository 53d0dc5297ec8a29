// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): the raw call under its obfuscated name (a_2 = its factory).
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

public interface c_2 extends RawCall {
    interface a_2 extends RawCall.Factory {
        @Override
        c_2 get(Request request);
    }
}
