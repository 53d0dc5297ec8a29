// Stand-in for the maker's hot-fix runtime (Robust). Every patchable method first asks isSupport and, if a patch
// claims it, returns accessDispatch. With no redirect installed (always, here) isSupport is false and the
// method's own body runs.
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    /**
     * Every overload here ignores target, isStatic, flags, paramTypes and returnType, and hands
     * the redirect the caller's args unchanged, keyed by the method id or hash alone. Robust
     * itself builds a key from the class and method, and for an instance method it also adds the
     * target to the arguments.
     */
    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, int methodId) {
        return redirect != null && redirect.isSupport(String.valueOf(methodId), args);
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, int methodId) {
        return redirect.accessDispatch(String.valueOf(methodId), args);
    }

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodHash, long flags) {
        return redirect != null && redirect.isSupport(methodHash, args);
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodHash) {
        return redirect.accessDispatch(methodHash, args);
    }

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodHash, long flags, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodHash, args);
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodHash, Class[] paramTypes, Class returnType) {
        return redirect.accessDispatch(methodHash, args);
    }

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            int methodId, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(String.valueOf(methodId), args);
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            int methodId, Class[] paramTypes, Class returnType) {
        return redirect.accessDispatch(String.valueOf(methodId), args);
    }

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            int methodId) {
        return redirect != null && redirect.isSupport(String.valueOf(methodId), args);
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            int methodId) {
        return redirect.accessDispatch(String.valueOf(methodId), args);
    }

    public static void accessDispatchVoid(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            int methodId) {
        redirect.accessDispatch(String.valueOf(methodId), args);
    }
}
