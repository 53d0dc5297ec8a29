package com.sankuai.moviepro.model.cache;

import android.content.SharedPreferences;

import c.a.a.c_2;

import com.google.gson.Gson;

public interface CacheFactory {

    /**
     * SqliteCache casts this result to DaoSession, so an implementation must return one.
     */
    c_2 getDaoSession();

    Gson getGson();

    SharedPreferences getSharedPreferences();

}
