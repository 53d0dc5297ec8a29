/*
 * Supplies the pool factory for ResponseEvent. New objects come from the default constructor, and
 * activate returns the object as it is. Passivate and destroy both route through recycleEvent,
 * which resets code, command, ip, network, the byte counts, the times and tunnel to zero or an
 * empty string.
 */
package com.sankuai.moviepro.connectx.monitor;

import com.sankuai.movie.cachepool.CachePool;
import com.sankuai.movie.cachepool.PoolObjectFactory;

public class ResponseEventPoolHelper {
    public static void clearEvent(ResponseEvent event) {
        if (event == null) return;
        event.setCode(0).setCommand("").setIp("").setNetwork(0).setRequestBytes(0).setResponseBytes(0).setResponseTime(0).setTime(0).setTunnel(0);
    }

    public static void recycleEvent(ResponseEvent event) {
        clearEvent(event);
    }

    /**
     * size and max are handed to CachePool unchanged; ResponseEvent calls this with 5 and 0.
     */
    public static CachePool<ResponseEvent> createPool(int size, int max) {
        return new CachePool<ResponseEvent>(new PoolObjectFactory<ResponseEvent>() {
            @Override
            public ResponseEvent activate(ResponseEvent obj) {
                return obj;
            }

            @Override
            public void destroy(ResponseEvent obj) {
                ResponseEventPoolHelper.recycleEvent(obj);
            }

            @Override
            public ResponseEvent create() {
                return new ResponseEvent();
            }

            @Override
            public ResponseEvent passivate(ResponseEvent obj) {
                ResponseEventPoolHelper.recycleEvent(obj);
                return obj;
            }
        }, size, max);
    }
}
