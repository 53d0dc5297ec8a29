/*
 * Serves OfflineService calls by forwarding each one to a proxy for the same interface built from
 * the held Retrofit instance, after the usual patch-hook check through quickRedirect and
 * PatchProxy.
 */
package com.meituan.android.offline.request.retrofit;

import com.meituan.android.offline.config.OfflineConfig;
import com.meituan.android.offline.request.OfflineService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.Url;

import rx.c_2;

public final class OfflineRetrofit implements OfflineService {

    public static ChangeQuickRedirect quickRedirect;
    private Retrofit retrofit;

    @Override
    public c_2<OfflineConfig> configRequest() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5486)) {
            return (c_2) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5486);
        }
        // A new proxy is created from retrofit on each call, so the field must already be set or
        // this throws NullPointerException.
        return retrofit.create(OfflineService.class).configRequest();
    }

    @Override
    public c_2<ResponseBody> downloadFile(@Url String url) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{url}, this, quickRedirect, false, 5487)) {
            return (c_2) PatchProxy.accessDispatch(new Object[]{url}, this, quickRedirect, false, 5487);
        }
        // The url is passed unchanged and, through @Url, used as the full request address rather
        // than a relative path.
        return retrofit.create(OfflineService.class).downloadFile(url);
    }
}
