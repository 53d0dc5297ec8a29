// Stand-in for the log of the app's old Retrofit fork (retrofit.utils): verbose and error lines with format arguments.
package retrofit.utils;

import android.util.Log;

public final class RetrofitCacheLog {
    public static final String TAG = "RetrofitCache";
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    private RetrofitCacheLog() {
    }

    public static void v(String format, Object... args) {
        if (DEBUG) Log.v(TAG, String.format(format, args));
    }

    public static void d(String format, Object... args) {
        if (DEBUG) Log.d(TAG, String.format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public static void e(Throwable tr, String format, Object... args) {
        Log.e(TAG, String.format(format, args), tr);
    }
}
