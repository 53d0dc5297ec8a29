/*
 * Lazily builds a single static Retrofit with its own fixed base URL and hands out service
 * implementations from it. The order must be one init call and then any number of create calls.
 */
package com.sankuai.moviepro.model.restapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public class ZyFwServiceProvider {
    public static Retrofit retrofit;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(Retrofit.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, null, changeQuickRedirect, 15286672)) {
            PatchProxy.accessDispatch(new Object[]{builder}, null, changeQuickRedirect, 15286672);
            return;
        }

        // The guard keeps the first built instance; the caller's builder is changed in place by
        // baseUrl before build runs.
        if (retrofit == null) {
            final String baseUrl = "https://api.service.example/prosrv/";
            builder.baseUrl(baseUrl);
            retrofit = builder.build();
        }
    }

    public static <T> T create(Class<T> classz) {
        if (PatchProxy.isSupport(new Object[]{classz}, null, changeQuickRedirect, 4197930)) {
            return (T) PatchProxy.accessDispatch(new Object[]{classz}, null, changeQuickRedirect, 4197930);
        }

        try {
            // Any exception from create, including the NullPointerException raised when init has
            // not run, is wrapped in a RuntimeException that carries the original as its cause.
            return retrofit.create(classz);
        } catch (Exception exception) {
            throw new RuntimeException("Create service Exception by class!", exception);
        }
    }

}
