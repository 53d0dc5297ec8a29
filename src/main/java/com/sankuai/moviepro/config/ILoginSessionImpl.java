/*
 * Exposes the app's LoginStore through the ILoginSession interface. init must run first, because
 * it stores the LoginStore for the application context in accountService. Every getter except
 * getUserVipLevel reads that field, so calling one before init throws a NullPointerException
 * unless a redirect handles the call. getNickName and getUserName both return
 * LoginStore.getUserName. login has an empty body, so no login flow starts from here.
 */
package com.sankuai.moviepro.config;

import android.content.Context;

import com.drarevel.android.service.login.ILoginSession;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.service.LoginStore;

public class ILoginSessionImpl implements ILoginSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until init runs, then set from LoginStore.getInstance using the application context.
     */
    public LoginStore accountService;

    @Override
    public void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11928111)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11928111);
            return;
        }
        // Using getApplicationContext rather than the given context keeps a short-lived caller
        // context, such as an Activity, out of the store lookup.
        accountService = LoginStore.getInstance(context.getApplicationContext());
    }

    @Override
    public void login(Context context, LoginCallback loginCallback) {

    }

    @Override
    public boolean isLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3527085)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3527085);
        }
        // Login state is whatever LoginStore reports at call time; nothing is cached here.
        return accountService.isLoggedIn();
    }

    @Override
    public long getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7139403)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7139403);
        }
        return accountService.getUserId();
    }

    @Override
    public String getToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7889753)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7889753);
        }
        return accountService.getToken();
    }

    @Override
    public String getMobile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1389229)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1389229);
        }
        return accountService.getMobile();
    }

    @Override
    public String getNickName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10990922)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10990922);
        }
        // The nickname is the store's user name, the same value that getUserName returns.
        return accountService.getUserName();
    }

    @Override
    public String getAvatarUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9544862)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9544862);
        }
        return accountService.getAvatarUrl();
    }

    @Override
    public String getUserName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3401590)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3401590);
        }
        return accountService.getUserName();
    }

    @Override
    public int getUserVipLevel() {
        // Fixed at 0; no level is read from the store.
        return 0;
    }
}
