/*
 * Mutable pair of a speed and its timestamp. GNSSModelApply compares the timestamp with
 * System.currentTimeMillis(), so it is expected in epoch milliseconds, and averages the speeds
 * against the 8.0 vehicle limit.
 */
package com.meituan.android.common.locate.megrez.library.gps.algo;

public class GNSSSpeedInfo {
    public double gpsspeed;
    public long   timestamp;

    public GNSSSpeedInfo(double gpsspeed, long timestamp){
        this.gpsspeed = gpsspeed;
        this.timestamp = timestamp;
    }

    public double getGpsspeed() {
        return gpsspeed;
    }

    public void setGpsspeed(double gpsspeed) {
        this.gpsspeed = gpsspeed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
