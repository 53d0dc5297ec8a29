// Stand-in for the maker's Titans web container protocol: marks a container plugin with its name, version and the events it listens to.
package com.sankuai.titans.protocol.lifecycle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TitansPlugin {
    String[] events() default {};

    String name();

    String version();
}
