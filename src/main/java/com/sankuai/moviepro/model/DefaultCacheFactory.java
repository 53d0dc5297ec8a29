/*
 * Process-wide holder for the cache dependencies. Static setters store the DAO session,
 * preferences and Gson, and the one instance's getters return whatever was last set, so setup code
 * must call the setters before readers ask.
 */
package com.sankuai.moviepro.model;

import android.content.SharedPreferences;

import de.greenrobot.dao.AbstractDaoSession;

import com.google.gson.Gson;

public class DefaultCacheFactory implements CacheFactory{
    private static final DefaultCacheFactory instance = new DefaultCacheFactory();
    /**
     * Stays null until setDaoSession runs; SqliteStrategyBase reads it in its constructor, so it
     * must be set before any strategy is built.
     */
    private static AbstractDaoSession daoSession;
    private static SharedPreferences preferences;
    /**
     * Starts as a default Gson, so getGson works with no setup; setGson replaces it for every
     * caller.
     */
    private static Gson gson = new Gson();

    private DefaultCacheFactory() {

    }

    public static DefaultCacheFactory getInstance(){
        return instance;
    }

    @Override
    public AbstractDaoSession getDaoSession() {
        return daoSession ;
    }

    @Override
    public Gson getGson() {
        return gson;
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public static void setPreferences(SharedPreferences preferences) {
        DefaultCacheFactory.preferences = preferences;
    }

    public static void setDaoSession(AbstractDaoSession daoSession) {
        DefaultCacheFactory.daoSession = daoSession;
    }

    public static void setGson(Gson gson) {
        DefaultCacheFactory.gson = gson;
    }
}
