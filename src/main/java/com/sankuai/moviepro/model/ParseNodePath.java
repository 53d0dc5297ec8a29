/*
 * Runtime class annotation listing colon-prefixed JSON paths, such as ":data:list", that the
 * response converter descends before deserializing.
 */
package com.sankuai.moviepro.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParseNodePath {
    String[] path() default ":data";
}
