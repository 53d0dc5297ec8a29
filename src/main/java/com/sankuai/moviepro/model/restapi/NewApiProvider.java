/*
 * Keeps one shared Retrofit instance and creates service interfaces from it. init must run before
 * create, and it puts a fixed base URL on the given builder and builds the instance only once.
 */
package com.sankuai.moviepro.model.restapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public class NewApiProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Retrofit retrofit = null;

    public static void init(final Retrofit.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, null, changeQuickRedirect, 11783579)) {
            PatchProxy.accessDispatch(new Object[]{builder}, null, changeQuickRedirect, 11783579);
            return;
        }
        // Later init calls are ignored, even with a different builder, because the first instance
        // that was built is kept.
        if (retrofit == null) {
            builder.baseUrl("https://api.service.example");
            retrofit = builder.build();
        }
    }

    public static <T> T create(final Class<T> service) {
        if (PatchProxy.isSupport(new Object[]{service}, null, changeQuickRedirect, 3808973)) {
            return (T) PatchProxy.accessDispatch(new Object[]{service}, null, changeQuickRedirect, 3808973);
        }
        // If init never ran, retrofit is null, and the exception that follows is wrapped in the
        // RuntimeException below.
        try {
            return retrofit.create(service);
        } catch (Exception e) {
            throw new RuntimeException("Create service Exception by class!", e);
        }
    }
}
