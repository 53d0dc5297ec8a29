package retrofit.cache;

/**
 * 缓存读取策略
 */
public interface Cache<T> {

    /**
     * Status codes for responses served from cache. Both lie in 200..299, so these responses count
     * as successful. 291 marks a cached result that a network call will follow.
     */
    int CACHE_CACHE_CODE = 290;
    int CACHE_INTERMEDIATE_CODE = 291;

    /**
     * put data to cache
     * @param cacheKey
     * @param data
     * @param config
     */
    void put(String cacheKey, T data, CacheConfig config);

    /**
     * get data from cache
     * @param cacheKey
     * @return
     */
    T get(String cacheKey);

    /**
     * check data is need to refresh by cacheKey
     * @param cacheKey
     * @return
     */
    boolean refreshNeeded(String cacheKey);

    /**
     * check if cacheKey is expired
     * @param cacheKey
     * @return
     */
    boolean isExpired(String cacheKey);

    /**
     * invalidate all expire time for cacheKey
     * @param cacheKey
     * @param invalidateAll
     */
    void invalidate(String cacheKey, boolean invalidateAll);

    void remove(String cacheKey);

    void clear();
}
