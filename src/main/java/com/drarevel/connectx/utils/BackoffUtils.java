/*
 * Computes reconnect waits in milliseconds: 2^(attempt+1) seconds for attempts 0–5 (2 s up to 64
 * s), a flat 64 s afterwards, plus 0–2000 ms random jitter, and a separate 200–500 ms jitter.
 */
package com.drarevel.connectx.utils;

import java.util.concurrent.ThreadLocalRandom;

public final class BackoffUtils {
    public static long getReconnectDelay(int attempt) {
        long delay;
        if (attempt < 6) {
            delay = (long) Math.pow(2, attempt + 1) * 1000;
        } else {
            delay = 64000;
        }
        delay += ThreadLocalRandom.current().nextLong(0, 2001);
        return delay;
    }

    public static long getJitterDelay() {
        return ThreadLocalRandom.current().nextLong(0, 301) + 200;
    }
}
