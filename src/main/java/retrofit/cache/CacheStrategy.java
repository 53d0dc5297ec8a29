/*
 * Contract for a pluggable cache that stores, returns and ages values by key.
 */
package retrofit.cache;

public interface CacheStrategy<T> {

    void put(String cacheKey, T data, CacheConfig config);

    T get(String cacheKey);

    boolean refreshNeeded(String cacheKey);

    boolean isExpired(String cacheKey);
}
