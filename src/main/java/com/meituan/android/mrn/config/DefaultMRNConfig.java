/*
 * Fallback MRNConfigProvider, through MRNBaseConfig, that answers with minimal defaults. Mapi
 * clients come from MRNEngine and config lookups yield an empty string. Web views, request
 * interceptors and the analyze-params listener are null, and the city provider knows no cities.
 * Its city provider and call factory live in static fields that are built lazily under the class
 * lock, so every instance, and the static helpers called directly, share one object of each.
 * MRNConfigHolder uses getInstance when the service registry supplies no provider.
 */
package com.meituan.android.mrn.config;

import android.content.Context;

import com.meituan.android.mrn.component.mrnwebview.MRNWebView;
import com.meituan.android.mrn.config.city.CityInfo;
import com.meituan.android.mrn.config.city.CityProvider;
import com.meituan.android.mrn.engine.MRNEngine;
import com.meituan.android.mrn.module.MRNRequestInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.listener.OnAnalyzeParamsListener;

import okhttp3.OkHttpClient;

public class DefaultMRNConfig extends MRNBaseConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public com.dianping.dataservice.mapi.h_2 createMapiClient(Context context) {
        // When PatchProxy.isSupport accepts the call, the patched result is returned and the code
        // below is skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15055032)) {
            return (com.dianping.dataservice.mapi.h_2) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15055032);
        }
        return MRNEngine.getInstance().createMapiService(context);
    }

    @Override
    public String getConfigValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 4187766)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 4187766);
        }
        // Gives back a non-null string whatever the key, so callers need no null check on this
        // provider's values.
        return "";
    }

    @Override
    public MRNWebView createWebView() {
        return null;
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.c_2.a_2 createCallFactory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3678574)) {
            return (com.sankuai.meituan.retrofit2.raw.c_2.a_2) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3678574);
        }
        // Delegates to the static getCallFactory, so repeated calls and other instances receive
        // the same cached object, and the context does not change which one.
        return getCallFactory(context);
    }

    @Override
    public CityProvider getCityProvider(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5841851)) {
            return (CityProvider) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5841851);
        }
        return getEmptyCityProvider();
    }

    @Override
    public MRNRequestInterceptor getRequestInterceptor(String module) {
        return null;
    }




    /**
     * 懒汉单例模式
     */
    public static volatile DefaultMRNConfig instance;

    /**
     * Synchronized on the class, so every call takes the lock even after instance is set, and at
     * most one DefaultMRNConfig is built through this method.
     */
    public static synchronized DefaultMRNConfig getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 6371661)) {
            return (DefaultMRNConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 6371661);
        }
        if (instance == null) {
            instance = new DefaultMRNConfig();
        }
        return instance;
    }

    public static CityProvider emptyCityProvider;
    public static com.sankuai.meituan.retrofit2.raw.c_2.a_2 callFactory;

    public static synchronized CityProvider getEmptyCityProvider() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7088331)) {
            return (CityProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7088331);
        }
        if (emptyCityProvider == null) {
            // Placeholder city provider: getCityInfo returns null for every id and getCityId
            // returns 0, so callers must cope with a missing CityInfo.
            emptyCityProvider = new CityProvider() {
                @Override
                public CityInfo getCityInfo(long l) {
                    return null;
                }

                @Override
                public long getCityId() {
                    return 0;
                }
            };
        }

        return emptyCityProvider;
    }

    public static synchronized com.sankuai.meituan.retrofit2.raw.c_2.a_2 getCallFactory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 11085235)) {
            return (com.sankuai.meituan.retrofit2.raw.c_2.a_2) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 11085235);
        }
        // The first call creates an OkHttpClient with default settings and wraps it with
        // OkHttp3CallFactory.create. Later calls return that cached object without building
        // another client.
        if (callFactory == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            callFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory.create(okHttpClient);
        }

        return callFactory;
    }

    @Override
    public OnAnalyzeParamsListener getAnalyzeParamsListener() {
        return null;
    }

}
