package com.movie.passport.utils;

import android.app.Activity;

/** Brings the app back to the front after a login finished on a passport screen. */
public class LaunchUtils {

    public static void launch(Activity activity, String packageName) {
        ActivityNavigator.launchApp(activity, packageName);
    }
}
