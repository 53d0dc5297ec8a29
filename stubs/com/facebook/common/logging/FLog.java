// Stand-in for Facebook's logging facade (fbcore is not on the class path): writes to the Android log.
package com.facebook.common.logging;

import android.util.Log;

public class FLog {
    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }
}
