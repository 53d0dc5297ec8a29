/*
 * Builds a one-line label identifying the current user for the passport module, using the first
 * available of push token, user id or uuid.
 */
package com.sankuai.moviepro.account.passportimpl;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.config.AppConfig;

public class PassportUserInfoPlugin extends com.movie.passport.plugins.UserInfoPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getUserInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5723221)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5723221);
        } else if (!TextUtils.isEmpty(AppConfig.pushToken)) {
            return "pustToken = " + AppConfig.pushToken;
        } else if (AppConfig.userId > 0) {
            return "userId = " + AppConfig.userId;
        } else {
            return "uuid = " + AppConfig.loadUuid();
        }
    }
}
