/*
 * Static sink for connection debugging. Most of the shown methods funnel a message into appendLog,
 * while the set and update methods only store the newest value in a volatile field. The log is a
 * list guarded by its own lock and read through getLogs as a copy. The single values are separate
 * volatile fields, so a reader may see a new status together with an older address.
 */
package com.drarevel.connectx.floatwindow;

import android.app.Application;
import android.util.Log;

import com.drarevel.connectx.protobuf.IpLatency;
import com.drarevel.connectx.protobuf.TCPMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The connection module's debug panel. It keeps the latest connection state (status, detail,
 * address, key and circuit state, ping results) and a bounded log of messages; each update is
 * also written to the device log. No window is drawn in this build, and no debug switch blocks
 * key requests, so the is*Blocked checks answer false.
 */
public final class FloatWindow {
    public static final String TAG = "ConnectXFloat";
    /**
     * appendLog keeps at most this many messages; adding the 201st drops the oldest.
     */
    private static final int MAX_LOG = 200;

    private static Application application;
    /**
     * ArrayList is not thread-safe, so every access synchronizes on the list itself.
     */
    private static final List<String> logs = new ArrayList<>();
    public static volatile String status;
    public static volatile String detail;
    public static volatile String address;
    public static volatile String networkType;
    public static volatile String packetSize;
    public static volatile boolean keyReady;
    public static volatile boolean circuitOpen;
    public static volatile Vector<IpLatency> pingResults;

    private FloatWindow() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * Trimming right after each add keeps the size at or below MAX_LOG. The device log is written
     * outside the lock, and String.valueOf turns a null message into "null".
     */
    public static void appendLog(String msg) {
        synchronized (logs) {
            logs.add(msg);
            if (logs.size() > MAX_LOG) {
                logs.remove(0);
            }
        }
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Returns a snapshot so callers iterate without holding the lock or seeing later adds.
     */
    public static List<String> getLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    public static void log(String msg) {
        appendLog(msg);
    }

    public static void record(String msg) {
        appendLog(msg);
    }

    public static void recordError(String msg) {
        appendLog("error: " + msg);
    }

    public static void show(String msg) {
        appendLog(msg);
    }

    public static void showMessage(String msg) {
        appendLog(msg);
    }

    public static void showMessage(TCPMessage message) {
        appendLog("message: " + message);
    }

    public static void showToast(String msg) {
        appendLog(msg);
    }

    /**
     * Unlike setStatus, this also records the change in the log.
     */
    public static void showStatus(String s) {
        status = s;
        appendLog("status: " + s);
    }

    public static void setStatus(String s) {
        status = s;
    }

    public static void setDetail(String d) {
        detail = d;
    }

    public static void setAddress(String a) {
        address = a;
    }

    public static void setPacketSize(String size) {
        packetSize = size;
    }

    public static void updateNetworkType(String type) {
        networkType = type;
    }

    public static void setKeyReadyState(boolean ready) {
        keyReady = ready;
    }

    public static void setCircuitOpen(boolean open) {
        circuitOpen = open;
    }

    public static void showWaitStatus(String tag, String state, long waitedMs, String reason) {
        appendLog(tag + " wait " + state + " " + waitedMs + "ms " + reason);
    }

    /**
     * Only method, url, reqId and extra reach the log; headers and body are dropped.
     */
    public static void showRequest(String method, String url, String reqId, String headers, String body, String extra) {
        appendLog("request " + method + " " + url + " reqId=" + reqId + " " + extra);
    }

    public static void showRequest(TCPMessage message) {
        appendLog("request: " + message);
    }

    /**
     * The body is left out; code is logged as given.
     */
    public static void recordResponse(String method, String url, String reqId, String code, String body, String extra) {
        appendLog("response " + method + " " + url + " reqId=" + reqId + " code=" + code + " " + extra);
    }

    public static void recordPacket(TCPMessage message) {
        appendLog("packet: " + message);
    }

    public static void recordPacket(TCPMessage message, boolean outgoing) {
        appendLog((outgoing ? "out: " : "in: ") + message);
    }

    public static void onReceive(TCPMessage message) {
        appendLog("received: " + message);
    }

    /**
     * Logs the message with an "out: " or "in: " prefix, picked by outgoing.
     */
    public static void update(TCPMessage message, boolean outgoing) {
        recordPacket(message, outgoing);
    }

    public static void onPingSuccess(IpLatency latency) {
        appendLog("ping ok: " + latency);
    }

    public static void onPingFailure(IpLatency latency) {
        appendLog("ping failed: " + latency);
    }

    /**
     * Keeps the caller's Vector itself, not a copy, so later changes to it show here;
     * updatePingResults does the same.
     */
    public static void onPingResults(Vector<IpLatency> results) {
        pingResults = results;
    }

    public static void updatePingResults(Vector<IpLatency> results) {
        pingResults = results;
    }

    public static boolean isKeyRefreshBlocked() {
        return false;
    }

    public static boolean isKeyRequestBlocked() {
        return false;
    }

    public static boolean isKeyResponseBlocked() {
        return false;
    }
}
