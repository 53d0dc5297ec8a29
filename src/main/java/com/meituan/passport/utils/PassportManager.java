package com.meituan.passport.utils;

import android.content.Context;

/**
 * The passport's report hub for sign-in outcomes: error codes, login results and login failures
 * of a login type and action are written to the passport log.
 */
public final class PassportManager {
    private static final PassportManager INSTANCE = new PassportManager();

    private PassportManager() {
    }

    public static PassportManager getInstance() {
        return INSTANCE;
    }

    public void reportErrorCode(Context context, int code, String loginType, String action) {
        PassportLogger.log("PassportManager.reportErrorCode", loginType + "/" + action, "code: " + code);
    }

    public void reportLoginResult(Context context, String loginType, String action, int code) {
        PassportLogger.log("PassportManager.reportLoginResult", loginType + "/" + action, "code: " + code);
    }

    public void notifyLoginFailure(Context context, String loginType, String action, int code) {
        PassportLogger.log("PassportManager.notifyLoginFailure", loginType + "/" + action, "code: " + code);
    }
}
