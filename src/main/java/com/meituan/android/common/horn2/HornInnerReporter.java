/*
 * Reports internal errors and sampled weak-network readings to the monitor service taken from
 * InnerHorn's config. reportException prints each throwable, counts it in the instance's atomic
 * counter and stops uploading once that count passes the cap given to the constructor.
 * reportWeakNetRatio uploads only a random sample of calls, with the rate taken from the optional
 * config. Both methods return quietly when no monitor service is set.
 */
package com.meituan.android.common.horn2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.common.horn.extra.monitor.IHornMonitorService;
import com.meituan.android.common.horn2.bean.HornRefactorConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class HornInnerReporter {
    public static final int CONNECT_CTX_NULL = -1;

    public static final int CONNECT_DISCONNECTED = 0;

    public static final int CONNECT_CONNECTED = 1;

    public static final int NET_STATUS_NULL = -10;

    public String mName;

    public int mMax;

    public AtomicInteger mCurrent = new AtomicInteger(0);

    public Random weakNetRandom = new Random();

    public HornInnerReporter(String name, int max) {
        mMax = max;
        mName = name;
    }

    public void reportException(@NonNull Throwable ex) {
        ex.printStackTrace();
        // The counter rises on every call, even when nothing is uploaded. With max 3, the fourth
        // and later calls only print the stack trace.
        if (mCurrent.addAndGet(1) > mMax) {
            return;
        }
        IHornMonitorService monitorService = InnerHorn.getConfig().monitorService();
        if (monitorService == null) {
            return;
        }
        Map<String, Object> msg = new HashMap<>();
        msg.put("errMsg", ex.getMessage());
        // index caps the uploaded stacktrace at the first six frames. A throwable with two frames
        // yields two lines.
        int index = 6;
        StringBuilder builder = new StringBuilder();
        StackTraceElement[] traceElements = ex.getStackTrace();
        for (StackTraceElement traceElement : traceElements) {
            builder.append(traceElement.toString()).append("\n");
            index--;
            if (index <= 0)
                break;
        }
        msg.put("errStr", ex.toString());
        msg.put("stacktrace", builder.toString());
        msg.put("name", mName);
        msg.put("current", mCurrent.get());
        monitorService.logReport("horn_error_report", msg);
    }

    public void reportWeakNetRatio(@Nullable HornRefactorConfig config, @Nullable String scene, int connected,
                            int netStatus) {
        // The defaults apply when config is null: a rate of 0.1 and judgeWeakNet false.
        double range = 0.1;
        boolean judgeWeakNet = false;
        if (config != null) {
            range = config.getWeakNetReportSample();
            judgeWeakNet = config.isJudgeWeakNet();
        }
        // r is uniform in [0, 100), so range works as a percentage. With 0.1, about one call in a
        // thousand reports. With range 0 or below, none do.
        double r = weakNetRandom.nextDouble() * 100;
        if (r >= range)
            return;
        IHornMonitorService monitorService = InnerHorn.getConfig().monitorService();
        if (monitorService == null) {
            return;
        }
        Map<String, Object> msg = new HashMap<>();
        msg.put("source", scene == null ? "null" : scene);
        msg.put("netStatus", netStatus);
        msg.put("netConnected", connected);
        msg.put("judgeWeakNet", judgeWeakNet ? "1" : "0");
        // The sample rate that was applied is sent with the report.
        msg.put("$sr", range);
        monitorService.logReport("horn_weak_net_report", msg);
    }
}
