/*
 * Base for cache strategies that keep entries in SQLite. Expiry bookkeeping goes into a shared
 * SqliteCache, and a subclass's two-argument put decides how the payload itself is stored. The
 * public put writes the expiry record and the payload in one transaction.
 */
package com.sankuai.moviepro.model.cache;

import com.google.gson.Gson;
import com.sankuai.moviepro.model.DefaultCacheFactory;
import com.sankuai.moviepro.model.dao.DaoSession;
import com.sankuai.moviepro.model.dao.RequestInfo;

import retrofit.cache.CacheConfig;
import retrofit.cache.CacheStrategy;

public abstract class SqliteStrategyBase<T> implements CacheStrategy<T> {
    /**
     * Every strategy instance, of every subclass, uses this same SqliteCache for its expiry
     * checks.
     */
    private static final SqliteCache sqliteCache = SqliteCache.getSingleInstance();
    protected DaoSession daoSession;
    protected Gson gson;
    protected boolean refresh;

    protected SqliteStrategyBase() {
        // The factory's session must be set before any subclass is built, and it must be a
        // DaoSession or this cast throws.
        daoSession = (DaoSession) (DefaultCacheFactory.getInstance().getDaoSession());
        gson = DefaultCacheFactory.getInstance().getGson();
    }

    @Override
    public boolean isExpired(String cacheKey) {
        // refresh forces a reload whatever the stored deadlines say; otherwise SqliteCache
        // decides.
        return refresh ? true : sqliteCache.isExpired(cacheKey);
    }

    @Override
    public boolean refreshNeeded(String cacheKey) {
        return refresh ? true : sqliteCache.refreshNeeded(cacheKey);
    }

    @Override
    public void put(String cacheKey, T data, CacheConfig cacheConfig) {
        long now = System.currentTimeMillis();
        // Both deadlines are absolute times. For example, with now at 1000 ms, a ttl of 600 and a
        // softTtl of 300 store 1600 and 1300.
        RequestInfo entry = new RequestInfo(cacheKey, now + cacheConfig.ttl(), now + cacheConfig.softTtl());
        // endTransaction rolls back unless setTransactionSuccessful ran, so if either write
        // throws, neither the expiry record nor the payload is kept.
        daoSession.getDatabase().beginTransaction();
        try {
            sqliteCache.putEntry(entry);
            put(cacheKey, data);
            daoSession.getDatabase().setTransactionSuccessful();
        } finally {
            daoSession.getDatabase().endTransaction();
        }
    }

    protected abstract void put(String cacheKey, T data);
}
