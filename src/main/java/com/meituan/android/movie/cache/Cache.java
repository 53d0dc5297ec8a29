/*
 * Runtime-retained method annotation naming the CachePolicy of a cached call; value has no
 * default, so it must be given.
 */
package com.meituan.android.movie.cache;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The cache policy of one service method.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Cache {
    CachePolicy value();
}
