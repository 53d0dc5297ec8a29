package com.sankuai.moviepro.netconfig.interceptors;

/**
 * Hook that OkNetConfigInterceptor runs before each request is passed on. The request is not changed; a hook that
 * throws stops the request. No hook is set by default.
 */
public final class InterceptorHooks {
    public static volatile Runnable requestHook;

    private InterceptorHooks() {
    }

    public static void onRequest() {
        Runnable hook = requestHook;
        if (hook != null) {
            hook.run();
        }
    }
}
