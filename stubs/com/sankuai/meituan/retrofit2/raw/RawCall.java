// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): one raw HTTP call and the factory that makes calls from requests.
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

import java.io.IOException;

public interface RawCall {
    Request request();

    d_2 execute() throws IOException;

    void cancel();

    interface Factory {
        RawCall get(Request request);
    }
}
