// Stand-in for the maker's cache-pool library: the hooks a CachePool calls on its objects.
package com.sankuai.movie.cachepool;

public interface PoolObjectFactory<T> {
    /** Makes a new object for the pool. */
    T create();

    /** Readies an idle object as it leaves the pool. */
    T activate(T obj);

    /** Cleans an object as it goes back into the pool. */
    T passivate(T obj);

    /** Disposes of an object the pool does not keep. */
    void destroy(T obj);
}
