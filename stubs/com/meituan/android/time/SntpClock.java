// Stand-in for the maker's SNTP time SDK: no network time sync here, the clock is the device clock.
package com.meituan.android.time;

public final class SntpClock {
    private SntpClock() {
    }

    /** Current time in milliseconds since the epoch. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
