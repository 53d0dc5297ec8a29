package com.meituan.passport.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

/**
 * What a page does once a sign-in succeeded: the user becomes the signed-in user of the passport
 * (with the login type the caller names) and, when asked, the sign-in page closes after the given
 * delay (a result code, if any, is set by LoginResultHelper).
 */
public final class LoginSuccessUtils {

    private LoginSuccessUtils() {
    }

    public static void handleLoginSuccess(User user, final Activity activity, int loginType, int delayMillis, boolean finishPage) {
        if (user == null || activity == null) {
            return;
        }
        UserCenter.getInstance(activity).loginSuccess(user, loginType);
        if (!finishPage) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }, Math.max(0, delayMillis));
    }
}
