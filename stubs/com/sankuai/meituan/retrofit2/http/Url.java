// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): parameter annotation.
package com.sankuai.meituan.retrofit2.http;

import java.lang.annotation.*;

@Documented @Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME)
public @interface Url {
    boolean encoded() default false;
}
