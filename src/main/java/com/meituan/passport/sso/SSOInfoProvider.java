package com.meituan.passport.sso;

import android.content.Context;

import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

/** Builds the SSOInfo this app offers: its signed-in user, or null when nobody is signed in. */
public final class SSOInfoProvider {
    private SSOInfoProvider() {
    }

    public static SSOInfo getSSOInfo(Context context) {
        UserCenter userCenter = UserCenter.getInstance(context);
        User user = userCenter.getUser();
        if (!userCenter.isLogin() || user == null) {
            return null;
        }
        return new SSOInfo(context.getPackageName(), user.id, user.username, user.avatarurl, user.token);
    }
}
