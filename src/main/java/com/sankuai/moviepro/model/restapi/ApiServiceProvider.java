/*
 * Holds one process-wide Retrofit instance built against ONLINE_URL and hands out service
 * implementations from it; init must run before create.
 */
package com.sankuai.moviepro.model.restapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public class ApiServiceProvider {
    public final static String IS_FRESH = "refresh";
    public final static String CACHE_TYPE = "cache_type";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Retrofit retrofit;


    public static <T> T create(Class<T> tClass) {
        if (PatchProxy.isSupport(new Object[]{tClass}, null, changeQuickRedirect, 5262795)) {
            return (T) PatchProxy.accessDispatch(new Object[]{tClass}, null, changeQuickRedirect, 5262795);
        }
        // Before init, retrofit is null; the resulting NullPointerException is caught below and
        // rethrown wrapped in a RuntimeException, as is any failure from Retrofit.create.
        try {
            return retrofit.create(tClass);
        } catch (Exception e) {
            throw new RuntimeException("Create service Exception by class!", e);
        }
    }

    public static void init(Retrofit.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, null, changeQuickRedirect, 6838124)) {
            PatchProxy.accessDispatch(new Object[]{builder}, null, changeQuickRedirect, 6838124);
            return;
        }
        // Only the first call builds; later builders are ignored, and the base URL set here
        // overrides any the caller had set.
        if (retrofit == null) {
            builder.baseUrl(ApiConsts.ONLINE_URL);
            retrofit = builder.build();
        }
    }

}
