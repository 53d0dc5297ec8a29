/*
 * Holds process-wide static references to a DAO session, SharedPreferences and Gson. Static
 * setters fill them, and the CacheFactory getters of one eager singleton read them. The session
 * and the preferences stay null until their setters run, so code such as SqliteCache must be
 * reached only after setup. Gson starts as a default instance.
 */
package com.sankuai.moviepro.model.cache;

import android.content.SharedPreferences;

import de.greenrobot.dao.AbstractDaoSession;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;

public class DefaultCacheFactory implements CacheFactory {

    /**
     * Created at class load, and the private constructor keeps it the only instance.
     */
    private static final DefaultCacheFactory instance = new DefaultCacheFactory();

    private static SharedPreferences preferences;

    private static AbstractDaoSession daoSession;

    private static Gson gson = new Gson();

    public static ChangeQuickRedirect changeQuickRedirect;

    private DefaultCacheFactory() {
    }

    public static DefaultCacheFactory getInstance() {
        return instance;
    }

    @Override
    public AbstractDaoSession getDaoSession() {
        return DefaultCacheFactory.daoSession;
    }

    @Override
    public Gson getGson() {
        return DefaultCacheFactory.gson;
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return DefaultCacheFactory.preferences;
    }

    public static void setPreferences(SharedPreferences preferences) {
        DefaultCacheFactory.preferences = preferences;
    }

    public static void setDaoSession(AbstractDaoSession daoSession) {
        DefaultCacheFactory.daoSession = daoSession;
    }

    public static void setGson(Gson gsn) {
        DefaultCacheFactory.gson = gsn;
    }
}
