package com.movie.passport.utils;

import android.app.Activity;
import android.content.Intent;

/** Brings the app back to the front, as a tap on its launcher icon does, after a login. */
public class ActivityNavigator {

    public static void launchApp(Activity activity, String packageName) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(intent);
    }
}
