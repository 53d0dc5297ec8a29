/*
 * Sets up the codelog package at startup by passing the Application and an anonymous provider to
 * com.dianping.codelog.b_2.f after the base-class init. The provider returns the app id as a
 * string, the stored uuid from a(), and from b() a JSON object of device, app and network fields
 * read from AppConfig.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeLogInit extends AbstractSdkInitializer {
    /**
     * Static hook used by the Robust patching library; every PatchProxy.isSupport check in this
     * class passes it along with a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // simple class name below is never reached.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4741938)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4741938);
        }
        return CodeLogInit.class.getSimpleName();
    }

    @Override
    public void init(final Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 16050020)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 16050020);
            return;
        }
        super.init(application);
        com.dianping.codelog.b_2.f(application, new com.dianping.codelog.a_2() {
            //获取string格式appId
            @Override
            public String getAppId() {
                // The int 53 is turned into its decimal string on each call.
                return String.valueOf(53);
            }

            @Override
            public String a() {
                return AppConfig.loadUuid();
            }

            // 自定义日志携带的extras
            @Override
            public JSONObject b() {
                // A new object is built on every call, so it holds the AppConfig values current at
                // that moment.
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("uuid", AppConfig.loadUuid());
                    jsonObj.put("model", Build.MODEL);
                    jsonObj.put("os", AppConfig.osVersion);
                    jsonObj.put("versionName", AppConfig.versionName);
                    jsonObj.put("versionCode", AppConfig.versionCode);
                    jsonObj.put("networkType", AppConfig.networkTypeName);
                    jsonObj.put("networkSubtype", AppConfig.networkSubtypeName);
                    jsonObj.put("networkOperator", AppConfig.operatorName);
                    jsonObj.put("deviceId", AppConfig.imei);
                    // Joins name and code with "-b", e.g. versionName "1.2" and versionCode 12
                    // give "1.2-b12".
                    jsonObj.put("appVersion", AppConfig.versionName + "-b" + AppConfig.versionCode);

                } catch (JSONException e) {
                    // A failed put is only printed; the partly filled object is still returned
                    // below.
                    e.printStackTrace();
                }
                return jsonObj;
            }
        });
    }
}
