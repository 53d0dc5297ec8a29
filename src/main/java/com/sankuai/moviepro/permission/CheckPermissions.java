/*
 * Marks a constructor or method with the runtime permissions it needs; the annotation is kept at
 * runtime so it can be read reflectively.
 */
package com.sankuai.moviepro.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解动态申请权限
 */
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckPermissions {
    String[] permissions();
}
