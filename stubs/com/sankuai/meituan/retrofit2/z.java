// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): request interceptor under its obfuscated name (a_2 = chain; a(request) = proceed).
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.d_2;

import java.io.IOException;

public interface z {
    d_2 intercept(a_2 chain) throws IOException;

    interface a_2 {
        Request request();

        d_2 a(Request request) throws IOException;
    }
}
