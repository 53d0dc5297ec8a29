// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): one raw HTTP call (obfuscated name of RawCall; a_2 = its factory).
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

import java.io.IOException;

public interface c_2 {
    Request request();

    d_2 execute() throws IOException;

    void cancel();

    interface a_2 {
        c_2 get(Request request);
    }
}
