/*
 * Holds process-wide MRN settings in one lazily created singleton, whose public fields can be
 * assigned directly or through the few setters. Other classes read it first: CallFactoryProvider
 * prefers its callFactory, and MRNConfigHolder and ParamsProviderHolder prefer its configProvider
 * and paramsProvider over their own fallbacks. Two getters fill fields on demand:
 * getRetrofitClient builds a default client through MRNHttpUtils, and getUserService queries
 * ServiceRegistry once for a user service.
 */
package com.meituan.android.mrn.config;

import android.net.Uri;
import android.view.View;

import androidx.annotation.StyleRes;

import com.meituan.android.mrn.PackageProvider;
import com.meituan.android.mrn.config.city.CityProvider;
import com.meituan.android.mrn.module.MRNRequestInterceptor;
import com.meituan.android.mrn.utils.MRNHttpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class MRNConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile, so a thread that sees a non-null instance outside the lock in getInstance also
     * sees its constructed fields.
     */
    public static volatile MRNConfig instance;

    public MRNBundleEnvironment environment;

    public com.dianping.dataservice.mapi.h_2 mapiService;

    public CityProvider cityProvider;

    public PackageProvider host;

    public MRNRequestInterceptor requestInterceptor;
    /**
     * 默认uri
     */
    public Uri defaultUri;

    public MRNConfigProvider configProvider;

    public View view;

    @StyleRes
    public int styleRes;

    /**
     * Boxed Boolean that stays null until assigned. getEnabledFlag returns it unchanged, so
     * unboxing that result before the flag is set throws NullPointerException.
     */
    public Boolean enabledFlag;

    public ParamsProvider paramsProvider;

    public MRNConfig() {
        // If a patch handles construction, the early return leaves Java defaults: defaultUri is
        // null and styleRes is 0 instead of -1.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12742254)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12742254);
            return;
        }
        defaultUri = Uri.parse("exampleapp://www.app.example/standardmrn");
        styleRes = -1;
        userService = null;
        userLookupDone = false;
        initialized = false;
    }

    public static final MRNConfig getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7215615)) {
            return (MRNConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7215615);
        }
        // The lock is taken only while instance is still null. The inner check stops two threads
        // that both passed the outer check from each building a config.
        if (instance == null) {
            synchronized (MRNConfig.class) {
                if (instance == null) {
                    instance = new MRNConfig();
                }
            }
        }
        return instance;
    }

    public void setEnvironment(MRNBundleEnvironment environment) {
        this.environment = environment;
    }

    public void setCityProvider(CityProvider provider) {
        this.cityProvider = provider;
    }

    public void setHost(PackageProvider host) {
        this.host = host;
    }

    public MRNBundleEnvironment getEnvironment() {
        return environment;
    }

    public com.sankuai.meituan.retrofit2.raw.c_2.a_2 getCallFactory() {
        return callFactory;
    }

    /**
     * There is no setter, so code assigns this public field directly. While it is null,
     * CallFactoryProvider falls back to the config provider's createCallFactory.
     */
    public com.sankuai.meituan.retrofit2.raw.c_2.a_2 callFactory;

    public CityProvider getCityProvider() {
        return cityProvider;
    }

    public View getView() {
        return view;
    }

    public com.dianping.dataservice.mapi.h_2 getMapiService() {
        return mapiService;
    }

    public PackageProvider getHost() {
        return host;
    }

    public MRNRequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public Uri getDefaultUri() {
        return defaultUri;
    }

    public MRNConfigProvider getConfigProvider() {
        return configProvider;
    }

    @StyleRes
    public int getStyleRes() {
        return this.styleRes;
    }

    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    public com.sankuai.meituan.retrofit2.j_2.a_2 retrofitClient;

    public com.sankuai.meituan.retrofit2.j_2.a_2 getRetrofitClient() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1294380)) {
            return (com.sankuai.meituan.retrofit2.j_2.a_2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1294380);
        }
        // The first call with no client assigned builds the default one and caches it; a client
        // assigned beforehand is returned untouched.
        if (retrofitClient == null) {
            //use default client
            retrofitClient = MRNHttpUtils.createRetrofitClient();
        }
        return retrofitClient;
    }

    public com.meituan.android.mrn.user.MRNUserService userService;
    public boolean userLookupDone;

    public com.meituan.android.mrn.user.MRNUserService getUserService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7269698)) {
            return (com.meituan.android.mrn.user.MRNUserService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7269698);
        }
        // 只查找一次已注册的用户服务
        synchronized (this) {
            // userLookupDone is set before the lookup, so an empty result is remembered too: with
            // no registered service, every later call returns null without asking ServiceRegistry
            // again. With several services, only the first is kept, and a userService assigned
            // directly skips the lookup.
            if (userService == null && !userLookupDone) {
                userLookupDone = true;
                List<com.meituan.android.mrn.user.MRNUserService> allUserService = com.sankuai.meituan.serviceloader.ServiceRegistry.getServices(com.meituan.android.mrn.user.MRNUserService.class, null);
                if(allUserService != null && allUserService.size() > 0) {
                    userService = allUserService.get(0);
                }
            }
            return userService;
        }
    }

    public boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }
}
