/*
 * Keeps one static Retrofit instance bound to a fixed base URL. init builds that instance from a
 * caller's builder, and create turns service interfaces into implementations backed by it, so init
 * must run before create.
 */
package com.sankuai.moviepro.model.restapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public class YsqApiProvider {
    public static Retrofit retrofit;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(Retrofit.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, null, changeQuickRedirect, 11220689)) {
            PatchProxy.accessDispatch(new Object[]{builder}, null, changeQuickRedirect, 11220689);
            return;
        }

        // Only the first call builds the instance, and later builders are ignored; the builder
        // passed in is modified, because its base URL is set here.
        if (retrofit == null) {
            final String baseUrl = "https://connect.service.example";
            builder.baseUrl(baseUrl);
            retrofit = builder.build();
        }
    }

    public static <T> T create(Class<T> classz) {
        if (PatchProxy.isSupport(new Object[]{classz}, null, changeQuickRedirect, 11603258)) {
            return (T) PatchProxy.accessDispatch(new Object[]{classz}, null, changeQuickRedirect, 11603258);
        }

        try {
            // Before init, retrofit is null; the NullPointerException that results, like any other
            // exception from create, is rethrown wrapped in a RuntimeException.
            return retrofit.create(classz);
        } catch (Exception exception) {
            throw new RuntimeException("Create service Exception by class!", exception);
        }
    }

}
