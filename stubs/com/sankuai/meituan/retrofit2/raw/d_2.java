// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): a raw HTTP response (obfuscated name of RawResponse).
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.List;

public interface d_2 {
    String url();

    int code();

    String reason();

    List<Header> headers();

    ResponseBody body();
}
