// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): request interceptor under its readable name.
package com.sankuai.meituan.retrofit2;

public interface Interceptor extends z {
}
