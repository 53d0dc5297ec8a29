/*
 * Configures Glide. applyOptions asks for full ARGB_8888 decoding, and registerComponents routes
 * every GlideUrl load through a dedicated OkHttpClient. That client is passed to OkHttpClientHook
 * and carries ImageTypeInterceptor, so the Content-Type of each fetched image is checked.
 */
package com.sankuai.moviepro.movie;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.meituan.metrics.traffic.reflection.OkHttpClientHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.OkHttpClient;

import java.io.InputStream;

public class MovieProGlideModule implements GlideModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
        if (PatchProxy.isSupport(new Object[]{context, glideBuilder}, this,
                changeQuickRedirect, 6210876)) {
            PatchProxy.accessDispatch(new Object[]{context, glideBuilder}, this,
                    changeQuickRedirect, 6210876);
            return;
        }
        // PREFER_ARGB_8888 keeps alpha and full colour depth, at the cost of more memory per
        // bitmap than RGB_565.
        glideBuilder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        if (PatchProxy.isSupport(new Object[]{context, registry},
                this, changeQuickRedirect, 11225704)) {
            PatchProxy.accessDispatch(new Object[]{context, registry},
                    this, changeQuickRedirect, 11225704);
            return;
        }
        // A new client is built here rather than shared, so the interceptor added below applies
        // only to the loads Glide sends through it.
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClientHook.hook(okHttpClient);
        // It is added as a network interceptor, so it sees each response's headers as they arrive
        // from the network request.
        okHttpClient.networkInterceptors().add(new ImageTypeInterceptor());
        registry.register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
