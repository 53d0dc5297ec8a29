// Stand-in for the maker's Medusa push SDK: no push server here, so a report (device and user binding) is only counted.
package com.dianping.base.push.medusa;

public class MedusaPush {

    private static final MedusaPush INSTANCE = new MedusaPush();

    private long lastReportTime;
    private int reportCount;

    public static MedusaPush getInstance() {
        return INSTANCE;
    }

    public synchronized void report() {
        lastReportTime = System.currentTimeMillis();
        reportCount++;
    }

    public synchronized long getLastReportTime() {
        return lastReportTime;
    }

    public synchronized int getReportCount() {
        return reportCount;
    }
}
