/*
 * Cache strategy that stores any object as the bytes of its toString text under a key, and reads
 * it back as a String rather than the original type.
 */
package com.sankuai.moviepro.model.cache;

import com.sankuai.moviepro.model.dao.CommonBytesInfo;

public class CityCache extends SqliteStrategyBase<Object> {
    public CityCache(boolean refresh) {
        // With refresh true, the base class reports every entry as expired and as needing refresh.
        this.refresh = refresh;
    }

    @Override
    protected void put(String cacheKey, Object data) {
        CommonBytesInfo commonStringInfo = new CommonBytesInfo();
        commonStringInfo.setKey(cacheKey);
        // getBytes and the String constructor in get both use the platform default charset, so the
        // text round-trips.
        commonStringInfo.setData(data.toString().getBytes());
        daoSession.getCommonBytesInfoDao().insertOrReplace(commonStringInfo);
    }

    @Override
    public Object get(String cacheKey) {
        CommonBytesInfo entry = daoSession.getCommonBytesInfoDao().load(cacheKey);
        return new String(entry.getData());
    }
}
