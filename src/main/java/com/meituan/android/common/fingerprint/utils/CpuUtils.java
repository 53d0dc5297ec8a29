/*
 * Estimates system-wide CPU usage as a fraction between 0 and 1 from the aggregate line of
 * /proc/stat. updateCpuTime keeps an older and a newer sample in static fields, shifting them
 * forward only when both total and used time have grown by more than MIN_CPU_DIFF ticks.
 * getCpuUsage takes a sample first, then divides the used delta by the total delta between the two
 * kept points.
 */
package com.meituan.android.common.fingerprint.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CpuUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Before is the older sample, After the newer; all start at 0, so after the first accepted
     * read Before is still 0.
     */
    public static long totalCpuBefore = 0;
    public static long totalCpuAfter = 0;

    public static long usedCpuBefore = 0;
    public static long usedCpuAfter = 0;
    public static final int MIN_CPU_DIFF = 100;

    // 读取 /proc/stat 的总 CPU 时间，变化足够大时更新采样点
    private static void updateCpuTime() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "442ced0ab315c5977b23fd464020a511", 4611686018427387904L)) {
             PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "442ced0ab315c5977b23fd464020a511");
        } else {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader("/proc/stat"));
                // The first line is the aggregate cpu line, whose label is followed by two spaces,
                // so split yields an empty token at index 1 and user time at index 2; indexes 2 to
                // 8 are user, nice, system, idle, iowait, irq and softirq.
                String[] toks = reader.readLine().split(" ");

                long idle1 = Long.parseLong(toks[5]);

                long total = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4]) + Long.parseLong(toks[5]) + Long.parseLong(toks[6])
                + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

                long used = total - idle1;
                // Example: After holds total 10000, used 4000; a read of total 10500, used 4150
                // passes both checks, giving Before 10000/4000 and After 10500/4150. A smaller
                // change keeps the old pair.
                if ((total - totalCpuAfter) > MIN_CPU_DIFF && (used - usedCpuAfter) > MIN_CPU_DIFF) {
                    totalCpuBefore = totalCpuAfter;
                    usedCpuBefore = usedCpuAfter;
                    totalCpuAfter = total;
                    usedCpuAfter = used;
                }
            } catch (Throwable ignored) {
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static double getCpuUsage() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "5f78401d0cf9024301a395a82a85bbe3", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "5f78401d0cf9024301a395a82a85bbe3");
        } else {
            updateCpuTime();
            double cpuPercent = 0;
            // With the example pair this gives 150/500 = 0.3. On the first accepted sample Before
            // is 0, so the result is the used share of all ticks counted so far; a failed read
            // leaves the pair unchanged.
            if (totalCpuAfter - totalCpuBefore > MIN_CPU_DIFF) {
                cpuPercent = ((double) (usedCpuAfter - usedCpuBefore)) / ((double) (totalCpuAfter - totalCpuBefore));
            }
            return cpuPercent;
        }
    }
}
