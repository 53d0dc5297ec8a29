package com.movie.passport.utils;

import android.content.Context;

/**
 * The application, set once by PassportUtils.init when the application starts. It is stored as
 * given: init runs before the application's base context is attached.
 */
public class ContextHolder {
    public static volatile Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
