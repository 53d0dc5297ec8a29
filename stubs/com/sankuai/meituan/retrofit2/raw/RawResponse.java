// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): a raw HTTP response as a call factory returns it.
package com.sankuai.meituan.retrofit2.raw;

public interface RawResponse extends d_2 {
}
