// Stand-in for the maker's MSI bridge SDK: the element type a list parameter must hold.
package com.meituan.msi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MsiParamChecker {
    Class<?> genericClass() default Object.class;
}
