/*
 * An OkHttp interceptor that inspects responses and logs any whose Content-Type does not name a
 * known image format. The response is returned untouched in every case, so the interceptor only
 * reports; it never blocks or rewrites anything.
 */
package com.sankuai.moviepro.movie;

import android.text.TextUtils;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ImageTypeInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this,
                changeQuickRedirect, 7511288)) {
            return (Response) PatchProxy
                    .accessDispatch(new Object[]{chain}, this,
                            changeQuickRedirect, 7511288);
        }
        Response response = chain.proceed(chain.request());
        String contentType = response.header("Content-Type");
        // A missing or empty Content-Type is not logged. Only a present but unrecognised value is
        // reported, together with the request URL, under the img_type_cannot_support key.
        if (!TextUtils.isEmpty(contentType)) {
            if (!(isImageContentType(contentType))) {
                String msg = "cannot support img content_type = " + contentType + " ,imgUrl = " +
                        chain
                                .request()
                                .urlString();
                DrarevelCodeLog.e(MovieProApplication.getAppContext(),
                        CodeLogScene.MoviePro.DEFAULT,
                        "img_type_cannot_support", msg);
            }
        }
        return response;
    }

    public final boolean isImageContentType(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this,
                changeQuickRedirect, 11984470)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{s}, this,
                    changeQuickRedirect, 11984470);
        }
        // These are plain, case-sensitive substring checks. "image/webp" passes through the webp
        // check, while "image/PNG" or "text/html" match nothing and get logged.
        return s.contains("jpg")
                || s.contains("jpeg")
                || s.contains("png")
                || s.contains("gif")
                || s.contains("webp")
                || s.contains("apng");
    }
}
