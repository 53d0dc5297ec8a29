/*
 * Holds the single PermissionAspect instance that the AspectJ runtime obtains through aspectOf;
 * the instance is built once in the static initializer.
 */
package com.sankuai.moviepro.permission;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public final class PermissionAspect {
    public static PermissionAspect instance;
    public static Throwable initError;

    static {
        // A failure is stored rather than rethrown so class loading still succeeds; aspectOf later
        // throws NoAspectBoundException with this cause attached.
        try {
            createAspect();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public PermissionAspect() {
    }

    public static void createAspect() {
        instance = new PermissionAspect();
    }

    public static PermissionAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.sankuai.moviepro.permission.PermissionAspect", initError);
        }
        return instance;
    }

}
