// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): where a response may come from (cache or network).
package com.sankuai.meituan.retrofit2.http;

import java.lang.annotation.*;

@Documented @Target({ElementType.METHOD, ElementType.PARAMETER}) @Retention(RetentionPolicy.RUNTIME)
public @interface Origin {
    Mode value() default Mode.NET;

    enum Mode { NET, CACHE, NET_PREFERRED, CACHE_PREFERRED }
}
