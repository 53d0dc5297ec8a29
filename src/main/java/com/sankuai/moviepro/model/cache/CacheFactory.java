/*
 * Gives cache code one place to get the shared DAO session, Gson instance and SharedPreferences.
 */
package com.sankuai.moviepro.model.cache;

import android.content.SharedPreferences;

import de.greenrobot.dao.AbstractDaoSession;

import com.google.gson.Gson;

public interface CacheFactory {

    AbstractDaoSession getDaoSession();

    Gson getGson();

    SharedPreferences getSharedPreferences();

}
