package com.sankuai.moviepro.common.utils;

import android.content.Context;

/** Start-up hook of the common utilities: hands them the application context. */
public class AppUtils {

    public static void init(Context context) {
        SharedPrefUtils.init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
