// Stand-in for the maker's performance SDK: measures page load times (start, first frame, end) and logs them.
package com.meituan.android.common.performance;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PerformanceManager {

    private static final Map<String, Long> STARTS = new HashMap<>();

    public static synchronized void loadTimePerformanceStart(String page) {
        STARTS.put(page, SystemClock.elapsedRealtime());
    }

    public static synchronized void loadTimePerformanceFlagGuiLoadTime(String page) {
        Long start = STARTS.get(page);
        if (start != null) {
            Log.d("PerformanceManager", page + " gui " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }

    public static synchronized void loadTimePerformanceEnd(String page) {
        Long start = STARTS.remove(page);
        if (start != null) {
            Log.d("PerformanceManager", page + " end " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }
}
