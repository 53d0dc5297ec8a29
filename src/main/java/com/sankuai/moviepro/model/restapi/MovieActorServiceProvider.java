/*
 * Build-once Retrofit provider like ApiServiceProvider, based at the MMDB root; services from
 * create resolve their relative paths under its mmdb segment.
 */
package com.sankuai.moviepro.model.restapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public class MovieActorServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Retrofit retrofit;

    public static <T> T create(Class<T> tClass) {
        if (PatchProxy.isSupport(new Object[]{tClass}, null, changeQuickRedirect, 4166050)) {
            return (T) PatchProxy.accessDispatch(new Object[]{tClass}, null, changeQuickRedirect, 4166050);
        }
        try {
            // Throws a RuntimeException wrapping a NullPointerException if init has not run yet.
            return retrofit.create(tClass);
        } catch (Exception e) {
            throw new RuntimeException("Create service Exception by class!", e);
        }
    }

    /**
     * The first builder passed in wins; its base URL is overwritten with MMDB before build, and
     * later calls return without touching their builder.
     */
    public static void init(Retrofit.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, null, changeQuickRedirect, 1123301)) {
            PatchProxy.accessDispatch(new Object[]{builder}, null, changeQuickRedirect, 1123301);
            return;
        }
        if (retrofit == null) {
            builder.baseUrl(ApiConsts.MMDB);
            retrofit = builder.build();
        }
    }


}
