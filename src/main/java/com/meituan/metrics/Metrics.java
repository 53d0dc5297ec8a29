package com.meituan.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Launch-speed metrics: steps are marked with their time since the first mark, and report() logs the recorded
 * steps and starts over.
 */
public class Metrics {
    private static final String TAG = "Metrics";
    private static final Metrics INSTANCE = new Metrics();
    private final List<String> steps = new ArrayList<>();
    private long firstMark = -1;

    public static Metrics getInstance() {
        return INSTANCE;
    }

    public synchronized Metrics markStep(String step) {
        long now = SystemClock.uptimeMillis();
        if (firstMark < 0) {
            firstMark = now;
        }
        steps.add(step + "=" + (now - firstMark));
        return this;
    }

    public synchronized void report() {
        Log.i(TAG, "launch steps " + steps);
        steps.clear();
        firstMark = -1;
    }
}
