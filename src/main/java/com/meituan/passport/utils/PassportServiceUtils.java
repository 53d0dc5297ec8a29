/*
 * Forwards passport calls to providers found in ServiceRegistry by interface and key: two
 * reporting hooks, a security-phone lookup and an asynchronous logout check. Each public method
 * first offers its arguments to PatchProxy under its own numeric id; when that is dispatched, the
 * method's body is skipped. loadService is the shared lookup path, returning the first registered
 * provider or null, and every caller handles null by doing nothing, returning an empty string or
 * failing the callback.
 */
package com.meituan.passport.utils;

import com.meituan.passport.api.CheckLogoutServiceProvider;
import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.api.OperatorLoginDialogProvider;
import com.meituan.passport.api.ReportExChangeLoginProvider;
import com.movie.passport.pojo.LogoutInfo;
import com.meituan.passport.pojo.LogoutResult;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.meituan.serviceloader.ServiceRegistry;

import java.util.List;

/**
 * 通过 ServiceLoader 加载 passport 相关的业务服务
 */
public class PassportServiceUtils {
    /**
     * Static hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 加载上报服务，上报可切换账号的登录
     */
    public static void reportExchangeableLogin(User user, User exChangeUser) {
        Object[] args = {user, exChangeUser};
        ChangeQuickRedirect changeQuickRedirect = PassportServiceUtils.changeQuickRedirect;
        // When PatchProxy supports this id, accessDispatch handles the call instead of the body
        // below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 3610282)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 3610282);
            return;
        }
        ReportExChangeLoginProvider provider = loadService(ReportExChangeLoginProvider.class, "passport.exchange.report");
        if (provider != null) {
            provider.reportExChangeableUserLogin(user, exChangeUser);
        }
    }

    /**
     * Uses the same provider type and key as reportExchangeableLogin, but calls isLoginMonitor;
     * nothing happens when no provider is registered.
     */
    public static void reportLoginMonitor(String uuid) {
        Object[] args = {uuid};
        ChangeQuickRedirect changeQuickRedirect = PassportServiceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 5468547)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 5468547);
            return;
        }
        ReportExChangeLoginProvider provider = loadService(ReportExChangeLoginProvider.class, "passport.exchange.report");
        if (provider != null) {
            provider.isLoginMonitor(uuid);
        }
    }

    /**
     * Returns the phone supplied by the operator-login dialog provider, or "" when none is
     * registered.
     */
    public static String getOperatorSecurityPhone() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PassportServiceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 285453)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 285453);
        }
        OperatorLoginDialogProvider provider = loadService(OperatorLoginDialogProvider.class, "passport.operatorlogin.dialog");
        if (provider != null) {
            return provider.getChinaMobileSecurityPhone();
        }
        return "";
    }

    /**
     * Returns the first provider registered for the class and key, or null when the list is empty
     * or the lookup throws.
     */
    public static <T> T loadService(Class<T> serviceClass, String providerKey) {
        Object[] args = {serviceClass, providerKey};
        ChangeQuickRedirect changeQuickRedirect = PassportServiceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 7850901)) {
            return (T) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 7850901);
        }
        try {
            List services = ServiceRegistry.getServices(serviceClass, providerKey);
            if (!CollectionUtils.isEmpty(services)) {
                // With several providers registered, only the first is used.
                return (T) services.get(0);
            }
        } catch (Exception e) {
            // Lookup exceptions are logged and swallowed, so callers only ever see null.
            PassportLogger.log("ServiceLoaderUtils", "Failed to load provider: " + providerKey + e.getMessage(), "");
        }
        return null;
    }

    /**
     * Result arrives through the callback, never as a return value.
     */
    public static void canLogout(String uniqueKey, LogoutInfo logoutInfo, ICallbackBase<LogoutResult> callback) {
        Object[] args = {uniqueKey, logoutInfo, callback};
        ChangeQuickRedirect changeQuickRedirect = PassportServiceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 4631413)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 4631413);
            return;
        }
        CheckLogoutServiceProvider provider = loadService(CheckLogoutServiceProvider.class, "passport.check.logout.service");
        if (provider != null) {
            provider.canLogoutAsync(uniqueKey, logoutInfo, callback);
        } else if(callback != null) {
            // Without a provider the callback still gets onFailed (with null), so a waiting caller
            // is answered.
            callback.onFailed(null);
        }
    }
}
