/*
 * Holds pending response promises and a byte cache, both keyed by request id. Removing or taking a
 * promise also evicts its cache entry. failAll fails every outstanding promise with a per-request
 * copy of the error, then wipes the cache. The cache stores and returns clones, so zero-filling on
 * eviction clears only the cache's own copy.
 */
package com.drarevel.connectx;

import io.netty.channel.EventLoop;
import io.netty.util.concurrent.DefaultPromise;

import com.drarevel.connectx.exception.ConnectXException;
import com.drarevel.connectx.protobuf.NettyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 管理请求 promise 和缓存的 singleton
public class RequestTracker {
    public final ConcurrentHashMap<String, DefaultPromise<NettyResponse>> promises = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, byte[]> cache = new ConcurrentHashMap<>();

    public static RequestTracker getInstance() { return InstanceHolder.getInstance(); }

    /**
     * putIfAbsent makes concurrent callers for one id share a single promise; when one already
     * exists, the new one and the passed executor are discarded.
     */
    public DefaultPromise<NettyResponse> getOrCreatePromise(String req, EventLoop executor) {
        DefaultPromise<NettyResponse> promise = new DefaultPromise<>(executor);
        DefaultPromise<NettyResponse> existing = promises.putIfAbsent(req, promise);
        return existing != null ? existing : promise;
    }

    public DefaultPromise<NettyResponse> getPromise(String req) { return promises.get(req); }

    public void removePromise(String req) {
        promises.remove(req);
        evictCache(req);
    }

    // 移除并返回 promise，同时清除对应缓存
    public DefaultPromise<NettyResponse> takePromise(String req) {
        evictCache(req);
        return promises.remove(req);
    }

    public void failAll(ConnectXException ex) {
        // Entries are copied before clearing, so the loop runs over a fixed list.
        List<Map.Entry<String, DefaultPromise<NettyResponse>>> promiseList = new ArrayList<>(promises.entrySet());
        promises.clear();
        for (Map.Entry<String, DefaultPromise<NettyResponse>> entry : promiseList) {
            DefaultPromise<NettyResponse> promise = entry.getValue();
            if (promise != null && !promise.isDone()) {
                // tryFailure skips promises already completed; each failure carries its own
                // request id with the shared code and message.
                promise.tryFailure(new ConnectXException(entry.getKey(), ex.getCode(), ex.getMessage()));
            }
        }
        // Payloads are zeroed before the map is cleared so the removed arrays hold no data.
        for (byte[] payload : cache.values()) {
            if (payload != null) {
                java.util.Arrays.fill(payload, (byte) 0);
            }
        }
        cache.clear();
    }

    public byte[] getCached(String id) {
        if (id == null || id.isEmpty()) return null;
        byte[] payload = cache.get(id);
        // Null or empty ids and misses give null; hits return a clone, so callers cannot change
        // stored bytes.
        return payload != null ? payload.clone() : null;
    }

    public void putCache(String id, byte[] payload) {
        if (id == null || id.isEmpty() || payload == null) return;
        // Stores a clone, so later writes or wipes on either side stay separate.
        cache.put(id, payload.clone());
    }

    public final void evictCache(String id) {
        if (id != null && !id.isEmpty()) {
            byte[] payload = cache.remove(id);
            if (payload != null) java.util.Arrays.fill(payload, (byte) 0);
        }
    }

    /** 内部类实现单例 */
    public static class InstanceHolder { public static final RequestTracker INSTANCE = new RequestTracker(); public static RequestTracker getInstance(){return INSTANCE;} }
    public RequestTracker() {}
}
