/*
 * Issues at most one outstanding token at a time from an incrementing counter. acquire hands out a
 * new value only when none is active, consume retires it if the caller presents the current value,
 * and invalidate discards it by moving to a fresh value.
 */
package com.drarevel.connectx;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 基于自增计数的令牌：生成、消耗、校验
 */
public final class TokenSequencer {
    public long token = 0L;
    public final AtomicLong counter = new AtomicLong();
    public boolean active;

    /**
     * 令牌失效  生成一个新的token
     */
    public synchronized void invalidate() {
        active = false;
        // Advancing the token here makes any previously handed-out value fail consume and matches.
        token  = counter.incrementAndGet();
    }

    /**
     * 创建唯一令牌  失败时，会返回0
     */
    public synchronized long acquire() {
        if (active) return 0L;
        token = counter.incrementAndGet();
        active = true;
        return token;
    }

    /**
     * 消耗一个令牌
     */
    public synchronized boolean consume(long expect) {
        if (!active || token != expect) return false;
        active = false;
        return true;
    }

    /**
     * 获得令牌值
     */
    public synchronized long getToken() {
        return token;
    }

    /**
     * 令牌是否可用
     */
    public synchronized boolean isActive() {
        return active;
    }

    /**
     * 令牌非 0 且与expect 相等时，返回 true
     */
    public synchronized boolean matches(long expect) {
        return expect != 0L && token == expect;
    }
}
