/*
 * Contract an app implements to supply MRN defaults: theme, page host, icons, mapi client, call
 * factory, pull-refresh and web views, city data, config values and per-module request
 * interceptors. MRNConfigHolder chooses the active implementation, and DefaultMRNConfig is the
 * built-in fallback.
 */
package com.meituan.android.mrn.config;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.meituan.android.mrn.component.mrnwebview.MRNWebView;
import com.meituan.android.mrn.config.city.CityProvider;
import com.meituan.android.mrn.module.MRNRequestInterceptor;
import com.sankuai.meituan.android.knb.listener.OnAnalyzeParamsListener;

/**
 * 应用级别的默认配置接口
 */
public interface MRNConfigProvider {
    /**
     * 全局样式
     */
    @StyleRes
    int getThemeRes();
    /**
     * 通用页面宿主
     */
    @NonNull
    MRNPageHost getPageHost();

    com.dianping.dataservice.mapi.h_2 createMapiClient(Context context);

    com.meituan.android.mrn.component.pullrefresh.MRNPullRefresh createPullRefreshView(Context context);

    @DrawableRes
    int getLoadingIcon();

    @DrawableRes
    int getErrorIcon();

    @Deprecated
    OnAnalyzeParamsListener getAnalyzeParamsListener();

    String getConfigValue(String key);

    MRNWebView createWebView();

    /**
     * CallFactoryProvider calls this only when MRNConfig has no call factory; a null return is
     * passed on to its caller.
     */
    com.sankuai.meituan.retrofit2.raw.c_2.a_2 createCallFactory(Context context);

    CityProvider getCityProvider(Context context);

    MRNRequestInterceptor getRequestInterceptor(String module);
}
