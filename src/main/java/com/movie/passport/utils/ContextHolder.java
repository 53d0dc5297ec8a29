package com.movie.passport.utils;

import android.content.Context;

/** The application context, set once by PassportUtils.init when the application starts. */
public class ContextHolder {
    public static volatile Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
