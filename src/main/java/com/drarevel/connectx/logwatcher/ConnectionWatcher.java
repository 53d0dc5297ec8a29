/*
 * Every metric method formats its arguments into one debug line under the ConnectionWatcher tag,
 * and none of them keep data between calls. The MonitorCallback is stored here and handed out by
 * getReporter; the metric methods do not call it.
 */
package com.drarevel.connectx.logwatcher;

import android.util.Log;

/**
 * Collects the connection's metrics (codes, latencies, failovers, request outcomes) and writes
 * each one to the device log with its value and duration.
 */
public final class ConnectionWatcher {
    public static final String TAG = "ConnectionWatcher";

    /**
     * Volatile so a callback installed on one thread is visible to readers on others.
     */
    private static volatile MonitorCallback reporter;

    private ConnectionWatcher() {
    }

    /** Installs the app's receiver of command, ack and request outcomes; null removes it. */
    public static void setReporter(MonitorCallback monitorCallback) {
        reporter = monitorCallback;
    }

    public static MonitorCallback getReporter() {
        return reporter;
    }

    /**
     * record and report print the same fields and differ only in the leading word.
     */
    public static void record(String name, int code, long costMs) {
        Log.d(TAG, "record " + name + " code=" + code + " cost=" + costMs);
    }

    public static void report(String name, int code, long costMs) {
        Log.d(TAG, "report " + name + " code=" + code + " cost=" + costMs);
    }

    public static void reportMetric(String name, int value, long costMs) {
        Log.d(TAG, "metric " + name + " value=" + value + " cost=" + costMs);
    }

    public static void recordCode(int code, long costMs) {
        Log.d(TAG, "code " + code + " cost=" + costMs);
    }

    public static void reportEvent(int event, long costMs) {
        Log.d(TAG, "event " + event + " cost=" + costMs);
    }

    public static void reportTiming(int stage, long costMs) {
        Log.d(TAG, "timing " + stage + " cost=" + costMs);
    }

    public static void recordAckResult(String name, boolean success, long costMs) {
        Log.d(TAG, "ack " + name + " success=" + success + " cost=" + costMs);
    }

    /**
     * The third number is logged as latency, not cost.
     */
    public static void reportLatency(String ip, boolean success, long latencyMs) {
        Log.d(TAG, "latency " + ip + " success=" + success + " latency=" + latencyMs);
    }

    public static void recordFailover(String reason, int code, long costMs) {
        Log.d(TAG, "failover " + reason + " code=" + code + " cost=" + costMs);
    }

    public static void recordReady(boolean ready, long costMs) {
        Log.d(TAG, "ready " + ready + " cost=" + costMs);
    }

    /**
     * For example, url "/a", detail "get", code 200, 1 try, size 512 and 30 ms over the tunnel log
     * as: request /a get code=200 tries=1 size=512 cost=30 tunnel=true.
     */
    public static void reportRequest(String url, String detail, int code, int tries, int size, long costMs, boolean viaTunnel) {
        Log.d(TAG, "request " + url + " " + detail + " code=" + code + " tries=" + tries + " size=" + size + " cost=" + costMs + " tunnel=" + viaTunnel);
    }
}
