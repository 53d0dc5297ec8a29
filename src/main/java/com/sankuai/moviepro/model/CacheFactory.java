/*
 * Gives storage code one place to get the database session, the JSON converter and the shared
 * preferences it works with.
 */
package com.sankuai.moviepro.model;

import android.content.SharedPreferences;

import de.greenrobot.dao.AbstractDaoSession;

import com.google.gson.Gson;

public interface CacheFactory {
    AbstractDaoSession getDaoSession();
    Gson getGson();
    SharedPreferences getSharedPreferences();
}
