// Stand-in for the React Native fork's error reporter (MRN): reports go to the Android log.
package com.facebook.react.util;

import android.util.Log;

public class b {
    public static void a(String key, Throwable t) {
        Log.e("MRN", key, t);
    }
}
