/*
 * Keeps per-key request timing records (RequestInfo) both in memory and in a database table, and
 * answers whether a key's hard or soft lifetime has passed. The single instance loads every stored
 * row when the class is first used, reading the DAO session from DefaultCacheFactory, so that
 * session must already be set. putEntry writes to both stores, removeEntry touches only memory,
 * and clear empties both. Every instance method synchronizes on the singleton.
 */
package com.sankuai.moviepro.model.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.dao.DaoSession;
import com.sankuai.moviepro.model.dao.RequestInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SqliteCache {

    /**
     * When this is set and PatchProxy reports support for a call, each method returns the
     * dispatched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With access order on, each get moves the key to the end. This field must be declared before
     * singleInstance, because static fields initialize in order and the constructor fills this
     * map.
     */
    private static final Map<String, RequestInfo> mEntries = new LinkedHashMap<String, RequestInfo>(16, .75f, true);
    /**
     * single instance
     */
    private static final SqliteCache singleInstance = new SqliteCache();

    public static SqliteCache getSingleInstance() {
        return singleInstance;
    }

    private SqliteCache() {
        initialize();
    }

    public final synchronized boolean isExpired(String key) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 8033)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 8033);
        }
        RequestInfo requestInfo = mEntries.get(key);
        // A missing key counts as expired; otherwise the stored absolute time is compared with
        // now. For example, ttl 1000 with now 1001 gives true, and equal values give false.
        return requestInfo == null || requestInfo.getTtl() < System.currentTimeMillis();
    }

    public final synchronized boolean refreshNeeded(String key) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 8034)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 8034);
        }
        RequestInfo requestInfo = mEntries.get(key);
        // Applies the same test to the soft lifetime, so a key whose soft time has passed but
        // whose ttl has not needs a refresh while it is still unexpired.
        return requestInfo == null || requestInfo.getSoftTtl() < System.currentTimeMillis();
    }

    /**
     * Loads all stored RequestInfo rows from the database into the in-memory entries.
     */
    private synchronized void initialize() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 8035)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 8035);
            return;
        }
        DaoSession daoSession = (DaoSession) DefaultCacheFactory.getInstance().getDaoSession();
        List<RequestInfo> allRequestInfos = daoSession.getRequestInfoDao().loadAll();
        // An empty table leaves the map empty, and rows that share a key leave only the last one
        // loaded.
        if (allRequestInfos != null && !allRequestInfos.isEmpty()) {
            for (RequestInfo requestInfo : allRequestInfos) {
                mEntries.put(requestInfo.getKey(), requestInfo);
            }
        }
    }

    /**
     * Puts the entry with the specified key into the cache.
     *
     * @param requestInfo The RequestInfo to put.
     */
    public synchronized void putEntry(RequestInfo requestInfo) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{requestInfo}, this, changeQuickRedirect, false, 8036)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestInfo}, this, changeQuickRedirect, false, 8036);
            return;
        }
        DaoSession daoSession = (DaoSession) DefaultCacheFactory.getInstance().getDaoSession();
        // Any entry with the same key is replaced in memory first, then insertOrReplace overwrites
        // the stored row; if the database write throws, the map already holds the new entry.
        mEntries.put(requestInfo.getKey(), requestInfo);
        daoSession.getRequestInfoDao().insertOrReplace(requestInfo);
    }

    /**
     * Removes the entry with the key of the given RequestInfo from the in-memory cache.
     *
     * @param requestInfo The RequestInfo whose key is removed.
     */
    public synchronized void removeEntry(RequestInfo requestInfo) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{requestInfo}, this, changeQuickRedirect, false, 8037)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestInfo}, this, changeQuickRedirect, false, 8037);
            return;
        }
        mEntries.remove(requestInfo.getKey());
    }

    /**
     * Clears the cache. Deletes all stored RequestInfo rows from the database.
     */
    public synchronized void clear() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 8038)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 8038);
            return;
        }
        DaoSession daoSession = (DaoSession) DefaultCacheFactory.getInstance().getDaoSession();
        // The table is emptied before the map, so if deleteAll throws, the in-memory entries
        // remain.
        daoSession.getRequestInfoDao().deleteAll();
        mEntries.clear();
    }

}
