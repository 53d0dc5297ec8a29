// Stand-in for the maker's Horn monitor: logs what Horn reports to android.util.Log, samples nothing.
package com.meituan.android.common.horn.monitor;

import android.util.Log;

import com.meituan.android.common.horn.extra.monitor.IHornMonitorService;

import java.util.Map;

/**
 * shouldMonitorChange always answers false, sampleForController 0, and onConfigChange does
 * nothing.
 */
public final class HornMonitor implements IHornMonitorService {
    private static final HornMonitor INSTANCE = new HornMonitor();

    public static HornMonitor getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(String message) {
        Log.d("Horn", message);
    }

    @Override
    public void report(String logTag, Map<String, Object> event) {
        Log.d("Horn", logTag + " " + event);
    }

    @Override
    public void logReport(String logTag, Map<String, Object> event) {
        Log.d("Horn", logTag + " " + event);
    }

    @Override
    public void catchException(String cat, int sub, Throwable ex) {
        Log.w("Horn", cat + "/" + sub, ex);
    }

    @Override
    public void onConfigChange(Map<String, Object> configMap) {
    }

    @Override
    public boolean shouldMonitorChange(String type) {
        return false;
    }

    @Override
    public long sampleForController() {
        return 0L;
    }
}
