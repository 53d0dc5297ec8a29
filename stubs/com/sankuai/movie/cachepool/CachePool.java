// Stand-in for the maker's cache-pool library: keeps up to `size` idle objects for reuse.
package com.sankuai.movie.cachepool;

import java.util.LinkedList;

public class CachePool<T> {
    private final PoolObjectFactory<T> factory;
    private final LinkedList<T> idle = new LinkedList<T>();
    private final int size;
    private final int max;
    private int lent;

    /** size: idle objects kept; max: objects lent out at once, 0 or less for no limit. */
    public CachePool(PoolObjectFactory<T> factory, int size, int max) {
        this.factory = factory;
        this.size = size;
        this.max = max;
    }

    /** An idle object, else a new one; null once max objects are out. */
    public synchronized T acquire() {
        T obj;
        if (!idle.isEmpty()) {
            obj = factory.activate(idle.poll());
        } else if (max <= 0 || lent < max) {
            obj = factory.create();
        } else {
            return null;
        }
        lent++;
        return obj;
    }

    public synchronized void release(T obj) {
        if (obj == null) {
            return;
        }
        if (lent > 0) {
            lent--;
        }
        if (idle.size() < size) {
            idle.add(factory.passivate(obj));
        } else {
            factory.destroy(obj);
        }
    }
}
