/*
 * Keeps debug-only counts of how many logs were produced and how many were reported, stores both
 * in a per-process SharedPreferences file, and derives a loss ratio from them. happenLogic adds
 * one for each produced log. reportLogic adds the number of tag entries found in a reported
 * payload. calculateRatio reads the stored totals back and sets LOSSRATIO to one minus
 * report/happen, clamped at zero. All three do nothing unless ISNEED is true, share the lazily
 * opened preferences and counters under debugLock, and swallow any Throwable.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: Statistics of logs produced by source and Processor
 */

public class LostRatioStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static AtomicInteger happenCount;
    public static AtomicInteger reportCount;
    public static SharedPreferences statistics;
    /**
     * Zero-length array used only as the monitor for the synchronized blocks in the three public
     * methods.
     */
    public static final byte[] debugLock = new byte[0];

    /**
     * Stays at -1 until calculateRatio completes once; after that it is never below 0.0.
     */
    public static double LOSSRATIO = -1;
    /**
     * Master switch: while it is false, the three public methods return without touching the
     * preferences or the counters.
     */
    public static boolean ISNEED = false;

    private static int matchKey(String tags, String p) {
        // When the patch proxy reports support for this call, the work is dispatched through it
        // and the body below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[]{tags, p}, null, changeQuickRedirect, true, "bb595d67409f202fa77a6a3da9801aaf", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{tags, p}, null, changeQuickRedirect, true, "bb595d67409f202fa77a6a3da9801aaf");
        }
        // Counts matches of regex p, then subtracts one for each "type":"KiteflyRatio" occurrence
        // so that such entries are not counted. For example, three matches of "tags" plus one such
        // entry gives 2. The result can be zero or negative.
        int count = 0;
        Pattern pattern = Pattern.compile(p);
        Matcher matcher = pattern.matcher(tags);
        while (matcher.find()) {
            count++;
        }
        Pattern pattern1 = Pattern.compile("\"type\":\"KiteflyRatio\"");
        Matcher matcher1 = pattern1.matcher(tags);
        while (matcher1.find()) {
            count--;
        }
        return count;
    }

    public static void reportLogic(Context context, String tags) {
        if (PatchProxy.isSupport(new Object[]{context, tags}, null, changeQuickRedirect, true, "5f4f25b54b0f2a566bb86eb670a3f0b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, tags}, null, changeQuickRedirect, true, "5f4f25b54b0f2a566bb86eb670a3f0b9");
            return;
        }
        try {
            if (ISNEED) {
                synchronized (debugLock) {
                    // The preferences are opened once, named with the process name, and reused by
                    // all three methods.
                    if (statistics == null) {
                        statistics =
                                context.getSharedPreferences("KITEFLY_DEBUG_" + CommonUtils.obtainProcessName(context), Context.MODE_PRIVATE);
                    }
                    int sum = 0;
                    if (statistics != null) {
                        sum = statistics.getInt("report", 0);
                    }
                    // The counter is seeded from the stored value only when it is first created.
                    // Later calls still read sum but ignore it, so the in-memory count becomes the
                    // source of truth and overwrites the stored one.
                    if (reportCount == null) {
                        reportCount = new AtomicInteger(sum);
                    }
                    String p = "tags";
                    int count = matchKey(tags, p);

                    // A zero or negative count from matchKey adds nothing.
                    while (count > 0) {
                        reportCount.incrementAndGet();
                        count--;
                    }

                    if (statistics != null) {
                        // commit() writes synchronously, so calculateRatio, which reads only the
                        // stored values, sees this update.
                        statistics.edit().putInt("report", reportCount.get()).commit();
                    }
                    Logw.i("FLY_DEBUG", "report count:" + reportCount.get());
                }
            }
        } catch (Throwable e) {
        }
    }

    public static void happenLogic(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "57619dc2561c0d0049a2f72ddbfd29c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "57619dc2561c0d0049a2f72ddbfd29c5");
            return;
        }
        try {
            if (ISNEED) {
                synchronized (debugLock) {
                    if (statistics == null) {
                        statistics =
                                context.getSharedPreferences("KITEFLY_DEBUG_" + CommonUtils.obtainProcessName(context), Context.MODE_PRIVATE);
                    }
                    int sum = 0;
                    if (statistics != null) {
                        sum = statistics.getInt("happen", 0);
                    }
                    if (happenCount == null) {
                        happenCount = new AtomicInteger(sum);
                    }
                    // Each call counts exactly one produced log.
                    happenCount.incrementAndGet();
                    if (statistics != null) {
                        statistics.edit().putInt("happen", happenCount.get()).commit();
                    }
                    Logw.i("FLY_DEBUG", "happen count:" + happenCount.get());
                }
            }
        } catch (Throwable e) {
        }
    }

    public static void calculateRatio(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4f726c06e463b9c3e408a1a7bac8e3b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4f726c06e463b9c3e408a1a7bac8e3b8");
            return;
        }
        try {
            if (ISNEED) {
                synchronized (debugLock) {
                    if (statistics == null) {
                        statistics =
                                context.getSharedPreferences("KITEFLY_DEBUG_" + CommonUtils.obtainProcessName(context), Context.MODE_PRIVATE);
                    }

                    // The ratio uses the persisted totals, not the in-memory counters.
                    double happenValue = 0, reportValue = 0;
                    if (statistics != null) {
                        happenValue = statistics.getInt("happen", 0);
                        reportValue = statistics.getInt("report", 0);
                    }

                    BigDecimal happen = new BigDecimal(happenValue);
                    BigDecimal report = new BigDecimal(reportValue);
                    Logw.i("FLY_DEBUG", "loss ratio happenValue:" + happenValue);
                    Logw.i("FLY_DEBUG", "loss ratio reportValue:" + reportValue);
                    // The division keeps five decimal places with half-up rounding. If happen is
                    // zero it throws ArithmeticException; the catch below swallows it and
                    // LOSSRATIO keeps its previous value.
                    Logw.i("FLY_DEBUG", "loss ratio unti:" + report.divide(happen, 5, BigDecimal.ROUND_HALF_UP).doubleValue());
                    // Example: happen 200 and report 150 give 0.75000, so the ratio is 0.25.
                    // Report 220 gives 1.10000 and -0.1, which is clamped to 0.0 below.
                    double result = 1.0 - report.divide(happen, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
                    Logw.i("FLY_DEBUG", "loss ratio:" + (result < 0.0 ? 0.0 : result));
                    LOSSRATIO = result < 0.0 ? 0.0 : result;
                }
            }
        } catch (Throwable t) {
        }
    }
}
