// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): fixed request headers ("Name: value").
package com.sankuai.meituan.retrofit2.http;

import java.lang.annotation.*;

@Documented @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
    String[] value();
}
