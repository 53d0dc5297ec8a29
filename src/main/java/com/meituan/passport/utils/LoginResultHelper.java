package com.meituan.passport.utils;

import android.app.Activity;

/**
 * Hands the outcome of a sign-in back to the page that opened the sign-in page.
 */
public final class LoginResultHelper {
    private static final LoginResultHelper INSTANCE = new LoginResultHelper();

    private LoginResultHelper() {
    }

    public static LoginResultHelper getInstance() {
        return INSTANCE;
    }

    /** The sign-in page finishes with this result code for the page that started it for a result. */
    public void notifyResultCode(Activity activity, int resultCode) {
        if (activity != null) {
            activity.setResult(resultCode);
        }
    }
}
