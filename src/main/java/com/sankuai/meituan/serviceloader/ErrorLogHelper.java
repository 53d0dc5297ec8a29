package com.sankuai.meituan.serviceloader;

import java.lang.reflect.Constructor;

/** Creates a registered implementation by its class name, reporting a failure to ServiceRegistry instead of throwing. */
final class ErrorLogHelper {
    private ErrorLogHelper() {
    }

    /** A new instance of className, built with the constructor that takes param (none when param is null); null on failure. */
    static Object createInstance(ClassLoader classLoader, String className, Object... param) {
        try {
            Class<?> clazz = Class.forName(className, true, classLoader);
            if (param == null || param.length == 0) {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
            for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
                if (constructor.getParameterTypes().length == param.length) {
                    try {
                        constructor.setAccessible(true);
                        return constructor.newInstance(param);
                    } catch (IllegalArgumentException wrongTypes) {
                        // try the next constructor of that arity
                    }
                }
            }
            throw new NoSuchMethodException(className + " has no constructor for " + param.length + " arguments");
        } catch (Throwable e) {
            ServiceRegistry.reportError(e);
            return null;
        }
    }
}
