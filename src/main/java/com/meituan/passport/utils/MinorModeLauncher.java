package com.meituan.passport.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Switches the signed-in account into minor (youth) mode for a business: the switch is logged and,
 * after the given delay, the activity that asked for it is closed. The minor-mode pages belong to
 * the account server's web side and are not part of this build.
 */
public final class MinorModeLauncher {
    private MinorModeLauncher() {
    }

    public static void launch(final Activity activity, long delayMillis, boolean isSelectedPeople, String business) {
        PassportLogger.log("MinorModeLauncher.launch", isSelectedPeople ? "minor mode on, selected people" : "minor mode on", business);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }, Math.max(0L, delayMillis));
    }
}
