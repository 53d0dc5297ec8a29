/*
 * Callback the passport module invokes for account events, each routed to the app's LoginStore
 * singleton. refreshToken fetches no new token; it only writes a diagnostic line to PassportLog
 * with whether a token is present, the user id, the push token and the current time. logout and
 * setToken forward to LoginStore, so the app's stored session follows the passport module's.
 */
package com.sankuai.moviepro.account.passportimpl;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.plugins.PluginListener;
import com.movie.passport.utils.PassportLog;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;

public class UserCenterPlugin extends PluginListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void refreshToken() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15934265)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15934265);
            return;
        }
        // getInstance is given the application instance; when it returns null, each of the three
        // methods does nothing.
        LoginStore instance = LoginStore.getInstance(MovieProApplication.instance);
        if (instance != null) {
            // the token itself is not logged, only whether it is present
            String token = instance.getToken();
            // The failure text is fixed; the third argument assembles the details at the moment of
            // the call.
            PassportLog.log("UserCenterImpl.refreshToken",
                    "refreshToken failed : 20002某些参数为空，native token = ",
                    (TextUtils.isEmpty(token) ? "empty" : "***") + " ，userId " + instance.getUserId() + "pushToken is = " + AppConfig.pushToken
                    + " , currTime = " + System.currentTimeMillis());
        }
    }

    @Override
    public void logout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11391835)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11391835);
            return;
        }
        LoginStore instance = LoginStore.getInstance(MovieProApplication.instance);
        if (instance != null) {
            instance.logout();
        }
    }

    @Override
    public void setToken(String token) {
        Object[] objArr = {token};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6962532)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6962532);
            return;
        }
        LoginStore instance = LoginStore.getInstance(MovieProApplication.instance);
        if (instance != null) {
            // The token is passed on as received, whether null or empty; LoginStore decides how to
            // store it.
            instance.setToken(token);
        }
    }
}
