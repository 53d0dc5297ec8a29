package com.sankuai.moviepro.common.utils;

import android.content.Context;

import com.sankuai.moviepro.MovieProApplication;

/**
 * Reads values from a named SharedPreferences file of the application.
 */
public class PrefUtils {
    public static int getInt(String file, String key, int defValue) {
        return MovieProApplication.instance.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
