package com.sankuai.moviepro.utils;

import android.util.Log;

/** Records an exception that a screen caught and carried on from. */
public class ErrorReporter {
    public static final String TAG = "MovieProError";

    public static void report(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
