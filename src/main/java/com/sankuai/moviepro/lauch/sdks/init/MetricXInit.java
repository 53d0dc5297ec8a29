/*
 * Gives MetricX an AppEnvironment whose getters report city, version, channel, user and device
 * identifiers on request. Values from AppConfig, SharedPrefUtils and the APK are read inside each
 * getter, so they are looked up at call time rather than when init runs, while the version name,
 * version code, app name and token are fixed literals. getUuid falls back through several
 * identifiers.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;
import android.text.TextUtils;

import com.meituan.android.common.metricx.MetricX;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustApkHashUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

public class MetricXInit extends AbstractSdkInitializer {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3265039) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3265039) : MetricXInit.class.getSimpleName();
    }

    @Override
    public void init(final Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 4423308)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 4423308);
            return;
        }
        super.init(application);
        MetricX.getInstance().setAppEnvironment(new MetricX.AppEnvironment() {
            @Override
            public long getCityId() {
                // The int from the data_set preferences under city_id, with 0 as the third
                // argument, is widened to long.
                return SharedPrefUtils.getInt("data_set", "city_id", 0);
            }

            @Override
            public String getAppVersion() {
                return "8.14.0";
            }

            @Override
            public long getVersionCode() {
                return 8014001L;
            }

            @Override
            public String getBuildVersion() {
                return null;
            }

            @Override
            public String getChannel() {
                return AppConfig.channel;
            }

            @Override
            public String getAppName() {
                return "movie_pro_android";
            }

            @Override
            public String getToken() {
                return "YOUR_METRICX_TOKEN";
            }

            @Override
            public String getUserId() {
                return String.valueOf(AppConfig.userId);
            }

            @Override
            public String getUuid() {
                // Falls back in order: stored uuid, then imei, then macAddress, then the app name
                // literal; TextUtils.isEmpty counts both null and "" as missing, e.g. no uuid, an
                // empty imei and a set macAddress returns the mac address.
                if (!TextUtils.isEmpty(AppConfig.loadUuid())) {
                    // loadUuid is called a second time here rather than reusing the value just
                    // checked.
                    return AppConfig.loadUuid();
                }
                if (!TextUtils.isEmpty(AppConfig.imei)) {
                    return AppConfig.imei;
                }
                if (!TextUtils.isEmpty(AppConfig.macAddress)) {
                    return AppConfig.macAddress;
                }
                return "movie_pro_android";
            }

            @Override
            public String getApkHash() {
                return RobustApkHashUtils.readRobustApkHash(application);
            }
        });
    }
}
