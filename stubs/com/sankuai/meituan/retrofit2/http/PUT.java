// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): HTTP method annotation.
package com.sankuai.meituan.retrofit2.http;

import java.lang.annotation.*;

@Documented @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
public @interface PUT {
    String value() default "";
}
