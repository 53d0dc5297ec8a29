// Stand-in for Dianping's CAT monitor SDK: reports go to the log, tagged with the app id and the union id a subclass supplies.
package com.dianping.monitor.impl;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.dianping.monitor.MonitorService;

import java.util.HashMap;
import java.util.Map;

public class BaseMonitorService implements MonitorService {
    private static final String TAG = "CatMonitor";
    public final Context context;
    public final int appId;
    private final Map<String, Long> started = new HashMap<>();

    public BaseMonitorService(Context context, int appId) {
        this.context = context;
        this.appId = appId;
    }

    /** The id every report carries; subclasses supply the device's. */
    public String getUnionid() {
        return "";
    }

    @Override
    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
                    int responseTime, String ip, String extra, int sampleRate) {
        Log.i(TAG, "app=" + appId + " unionid=" + getUnionid() + " pv " + command + " code=" + code + " network=" + network
                + " tunnel=" + tunnel + " up=" + requestBytes + " down=" + responseBytes + " time=" + responseTime + "ms"
                + " at=" + time + " ip=" + ip + " extra=" + extra + " rate=" + sampleRate);
    }

    /** The long form of a request report; the fields past the sample rate are optional details and a log text. */
    public void pvCat(long time, String command, int network, int tunnel, int httpCode, int code, int requestBytes,
                      int responseBytes, int responseTime, String ip, String extra, int sampleRate, String region,
                      String serverIp, String clientIp, String userAgent, String dnsTime, String sslTime, String log) {
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, extra, sampleRate);
        if (log != null && !log.equals(extra)) {
            Log.i(TAG, command + ": " + log);
        }
    }

    /** Starts timing the named event. */
    public synchronized void startEvent(String name) {
        started.put(name, SystemClock.elapsedRealtime());
    }

    /** Reports the named event, with the time since its start when it was started. */
    public synchronized void sendEvent(String name) {
        Long start = started.remove(name);
        Log.i(TAG, "app=" + appId + " unionid=" + getUnionid() + " event " + name
                + (start == null ? "" : " after " + (SystemClock.elapsedRealtime() - start) + "ms"));
    }
}
