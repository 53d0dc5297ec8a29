/*
 * Supplies the web bridge with this app's identity: device uuid and build code from AppConfig, the
 * login token from the LoginStore given at construction, and MAC and IMEI from AppConfig fields.
 * Every other setting is a fixed default (zero, false, null or an empty map). The only real logic
 * is the scheme whitelist check, which reads remote config on each call. When PatchProxy.isSupport
 * reports that changeQuickRedirect handles a call, the guarded methods return the result of
 * accessDispatch instead of running their own body.
 */
package com.sankuai.moviepro.modules.knb;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.titans.bridge.IBridgeConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.titans.config.ConfigManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnbBridgeConfig implements IBridgeConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor; userToken asks it for the token on every call rather than
     * caching a value.
     */
    public LoginStore accountService;

    public KnbBridgeConfig(LoginStore accountService) {
        if (PatchProxy.isSupport(new Object[]{accountService}, this, changeQuickRedirect, 11959581)) {
            PatchProxy.accessDispatch(new Object[]{accountService}, this, changeQuickRedirect, 11959581);
            return;
        }
        this.accountService = accountService;
    }

    @Override
    public String uuid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1203759)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1203759);
        } else {
            return AppConfig.loadUuid();
        }
    }

    @Override
    public String knbAppid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13239660)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13239660);
        } else {
            // The build code, not a fixed id, serves as the app id reported to the bridge.
            return AppConfig.getBuildCode();
        }
    }

    @Override
    public String userToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6619961)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6619961);
        } else {
            return accountService.getToken();
        }
    }

    @Override
    public Map<String, String> appInfoExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7206258)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7206258);
        } else {
            // A fresh empty map on each call, so a caller adding entries changes no state held
            // here.
            return new HashMap<>();
        }
    }

    @Override
    public int catId() {
        return 0;
    }

    @Override
    public String wxId() {
        return null;
    }

    @Override
    public boolean isSchemeInWhite(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 5566635)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 5566635);
        } else {
            // Null and empty URLs are refused before any config is read.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Read from the config manager on every call, not cached, so an updated list applies
            // to the very next check.
            List<String> whiteList = ConfigManager.getConfig().scheme.getWhite();
            if (whiteList == null || whiteList.size() == 0) {
                return false;
            }
            return whiteList.contains(url);
        }
    }

    @Override
    public String scheme() {
        return null;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean supportSSO() {
        return false;
    }

    @Override
    public boolean isAccessWhite(String s) {
        return false;
    }

    @Override
    public String innerUrlKey() {
        return null;
    }

    @Override
    public String ssoToken() {
        return null;
    }

    @Override
    public String mac(Context context) {
        // The context argument is unused; the value is whatever AppConfig holds at call time.
        return AppConfig.macAddress;
    }

    @Override
    public String imei(Context context) {
        return AppConfig.imei;
    }

    @Override
    public String getDeviceLevel(Context context) {
        return null;
    }
}
