/*
 * Watches GPS through the passive location provider and the legacy GpsStatus satellite callbacks,
 * and turns them into base-class notifications for each new GPS fix and for GPS signal gained or
 * lost. The passive listener stores the latest fix and its arrival time, and feeds two small
 * rolling queues: fix arrival times and accuracy radii. On each satellite-status event, the status
 * listener counts satellites, then combines those counts with the shared fix state to decide
 * whether GPS is usable. It reports only the edges between usable and not usable. The constructor
 * registers both listeners immediately.
 */
package com.meituan.android.common.locate.megrez.library.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;
import com.meituan.android.common.locate.megrez.library.utils.Utils;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 使用系统GpsStatus及被动定位提供GPS探测
 */
public class LegacyGpsDetector extends AbsGpsDetector {
    public static final String TAG = "LegacyGpsDetector ";
    public LocationManager mLocationManager;
    /**
     * Latest GPS-provider fix, written by the passive listener and read by the status listener's
     * accuracy check; null until the first fix arrives and again after resetGpsInfo.
     */
    public Location mLastGpsLocation;
    public Looper looper;

    /**
     * Elapsed-realtime stamp of the latest GPS fix. 0 means no fix since creation or since the
     * last reset, which the satellite-status handler treats as recent enough.
     */
    public long mLastReceiveGpsLocationTime = 0;

    public TimeIntervalEstimater mPassiveGPSGapTimeEstimater = new TimeIntervalEstimater();
    public GpsLocCache mGpsLocCache = new GpsLocCache();

    /**
     * Receives every fix delivered through the passive provider, including fixes other apps
     * request, and keeps only those whose provider is GPS.
     */
    public LocationListener mPassiveGPSListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
                    mLastGpsLocation = location;
                    mLastReceiveGpsLocationTime = SystemClock.elapsedRealtime();

                    // This check only chooses which log line is written; the fix is cached and
                    // forwarded whether or not it passes.
                    if (Utils.isValidInertStartLocation(location))  {
                        MegrezLogUtils.d("LegacyGpsDetector record valid start location");
                    } else  {
                        MegrezLogUtils.d("LegacyGpsDetector not a valid location,not record");
                    }

                    // Both the arrival time and the accuracy are recorded before forwarding, so
                    // the next satellite-status event sees this fix in its recency and accuracy
                    // checks.
                    mPassiveGPSGapTimeEstimater.putTime(SystemClock.elapsedRealtime());
                    mGpsLocCache.putLoc(location);

                    notifyNewGPSLocationGot(location);

                    if (MegrezLogUtils.isLogEnable()) {
                        MegrezLogUtils.d(TAG + "onLocationChanged got passiveGPS");
                        StringBuilder builder = new StringBuilder();
                        builder.append("lat:" + location.getLatitude())
                                .append("lng:" + location.getLongitude())
                                .append("bearing:" + (location.hasBearing() ? location.getBearing() : 0))
                                .append("accuracy:" + (location.hasAccuracy() ? location.getAccuracy() : 0));
                        MegrezLogUtils.d(TAG + "onLocationChanged " + builder.toString());
                    }
                }


            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            //Empty
        }

        @Override
        public void onProviderEnabled(String provider) {
            //Empty
        }

        @Override
        public void onProviderDisabled(String provider) {
            //Empty
        }
    };

    /**
     * Keeps its own edge-detection flags and satellite counts across callbacks.
     * isGpsInLosingStatus starts true, so the first usable evaluation reports a signal gained.
     */
    public GpsStatus.Listener mGpsStatusListener = new GpsStatus.Listener() {
        // Accuracy radius in metres above which the latest fix may count as too poor.
        public static final int MAX_LOST_GPS_ACCURACY_LIMIT = 35; //单位:米
        public boolean isNowUseGPS = false;
        public boolean isLastTimeUseGPS = false;
        public boolean isGpsInLosingStatus = true;

        public int mGpsGoodSNRCount = 0;
        public int mGpsFixedCount = 0;
        public int mGpsViewedCount = 0;
        @Override
        public void onGpsStatusChanged(int event) {
            try {
                switch (event) {
                    case GpsStatus.GPS_EVENT_STARTED:
                        MegrezLogUtils.d(TAG + " gps event started");
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        MegrezLogUtils.d(TAG + " gps event stopped");
                        boolean isGpsValid;
                        try {
                            // A failed provider query is treated the same as GPS being switched
                            // off.
                            isGpsValid = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception e) {
                            isGpsValid = false;
                        }

                        // With GPS switched off, the shared fix state and counters are cleared so
                        // stale data cannot make GPS look usable. isGpsInLosingStatus is left
                        // unchanged.
                        if (!isGpsValid) {
                            resetGpsInfo();
                            isLastTimeUseGPS = false;
                            mGpsFixedCount = 0;
                            mGpsGoodSNRCount = 0;
                            mGpsViewedCount = 0;
                            MegrezLogUtils.d(TAG + " gps switch closed");
                        }
                        break;
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        updateSatelliteInfo();

                        // Usable GPS needs at least four satellites with SNR above 25 and at least
                        // four used in the fix; for example, 6 used but only 3 strong fails.
                        boolean isGpsGoodSnrEnough = (mGpsGoodSNRCount >= 4);

                        boolean isGPSFixedEnough = (mGpsFixedCount >= 4);

                        // False only when the last fix is worse than 35 m and no cached accuracy
                        // is larger. For example, 40 m against a cache of 12, 15 and 40 fails,
                        // while 40 m with 50 also cached passes.
                        boolean isGpsAccuracyEnough = !(mLastGpsLocation != null
                                && mLastGpsLocation.hasAccuracy()
                                && mLastGpsLocation.getAccuracy() > MAX_LOST_GPS_ACCURACY_LIMIT
                                && mGpsLocCache.isMaxAccuracyNum(mLastGpsLocation.getAccuracy()));

                        boolean gpsSyncGapTooLong = false;
                        if (mLastReceiveGpsLocationTime != 0) {
                            // Without three cached arrival times, the expected gap is taken as
                            // 1000 ms. The estimator's own 1500 ms default is not reached from
                            // here, because isValid is checked first.
                            long avgGap = mPassiveGPSGapTimeEstimater.isValid() ? mPassiveGPSGapTimeEstimater.getAvgTimeInterval(): 1000;
                            // True when the last fix came within twice the average gap. With an
                            // average of 1233 ms, a fix 2000 ms ago passes and one 2500 ms ago
                            // does not.
                            gpsSyncGapTooLong = (SystemClock.elapsedRealtime() - mLastReceiveGpsLocationTime  < (avgGap * 2));
                        } else {
                            gpsSyncGapTooLong = true;
                        }

                        isNowUseGPS = isGPSFixedEnough && isGpsGoodSnrEnough && gpsSyncGapTooLong && isGpsAccuracyEnough;

                        if (MegrezLogUtils.isLogEnable()) {
                        }

                        // Notifications fire only on a change between two consecutive evaluations,
                        // and the losing flag keeps repeated evaluations from sending the same
                        // notification twice.
                        if (isGpsInLosingStatus && !isLastTimeUseGPS && isNowUseGPS) {
                            notifyGpsSignalGot();
                            isGpsInLosingStatus = false;
                        } else  if (!isGpsInLosingStatus && isLastTimeUseGPS && !isNowUseGPS) {
                            notifyGpsSignalLost();
                            isGpsInLosingStatus = true;
                        }

                        isLastTimeUseGPS = isNowUseGPS;
                        MegrezLogUtils.d(TAG + "after sync,isNowUseGPS:" + isNowUseGPS + " isLastTime:" + isLastTimeUseGPS);
                        break;
                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        break;
                    default:
                        break;
                }
            } catch (Throwable t) {
                MegrezLogUtils.log(t);
            }
        }

        // Clears the state shared with the passive listener. The zero timestamp makes the next
        // recency check pass until a new fix arrives.
        public void resetGpsInfo() {
            mLastReceiveGpsLocationTime = 0;
            mLastGpsLocation = null;
            mPassiveGPSGapTimeEstimater.reset();
            mGpsLocCache.reset();
        }
        /**
         * 统计参与定位、可见以及信噪比较好的卫星数量
         */
        @SuppressLint("MissingPermission")
        private void updateSatelliteInfo() {
            try {
                // Passing null asks LocationManager for a new GpsStatus instead of refilling an
                // existing one.
                GpsStatus status = mLocationManager.getGpsStatus(null);
                if (status == null) return;

                Iterator<GpsSatellite> satellites = status.getSatellites().iterator();
                if (satellites == null) return;

                int activeSatellite = 0;
                int viewedSatellite = 0;
                int goodSNRCount = 0;

                try {
                    while (satellites.hasNext()) {
                        GpsSatellite gpsSatellite = satellites.next();
                        // A null satellite ends the count early and leaves the previous counts in
                        // place.
                        if (gpsSatellite == null) return;

                        if (gpsSatellite.usedInFix()) {
                            activeSatellite++;
                        }

                        viewedSatellite++;
                        // Satellites with an SNR above 25 dB-Hz count as having good signal.
                        if (gpsSatellite.getSnr() > 25.0f) {
                            goodSNRCount++;
                        }
                    }
                } catch (Throwable t) {
                    // 遍历异常时保留已统计的数量
                }


                // These assignments also run after the inner catch, so a partial count from an
                // interrupted iteration still replaces the previous values.
                mGpsViewedCount = viewedSatellite;
                mGpsGoodSNRCount = goodSNRCount;
                mGpsFixedCount = activeSatellite;
            } catch (Throwable t) {
                MegrezLogUtils.log(t);
            }
        }
    };


    /**
     * Registration happens here, so the caller must supply a Looper; passive fixes are delivered
     * on that Looper's thread.
     */
    public LegacyGpsDetector(Context context, Looper looper) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.looper = looper;
        registerGPS();
    }

    @Override
    public String getTags() {
        return TAG;
    }

    @SuppressLint("MissingPermission")
    private void registerGPS() {
        try {
            // Zero minimum time and distance ask for every passive fix. Any failure here, such as
            // a missing permission, is caught and only logged, which leaves the detector without
            // callbacks.
            mLocationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                    0,
                    0,
                    mPassiveGPSListener,
                    looper);
            mLocationManager.addGpsStatusListener(mGpsStatusListener);
        } catch (Throwable t) {
            MegrezLogUtils.d(t.getMessage());
        }
    }

    private void unreigsterGps() {
        try {
            mLocationManager.removeUpdates(mPassiveGPSListener);
            mLocationManager.removeGpsStatusListener(mGpsStatusListener);
        } catch (Throwable t) {
            MegrezLogUtils.d(t.getMessage());
        }
    }

    /**
     * 估算GPS时间间隔
     */
    private static class TimeIntervalEstimater {
        /**
         * Returned when fewer than three arrival times are cached.
         */
        public static final long DEFAULT_GPS_TIME_INTERVAL = 1500;
        public static final int MAX_VALUE = 5;
        public static final int NUMBER_VALID_TO_ESTIMATE = 3;
        public LinkedList<Long> mTimeQueue;

        private TimeIntervalEstimater() {
            mTimeQueue = new LinkedList<>();
        }

        /**
         * Removal happens only when the queue already holds more than five entries, so the queue
         * keeps at most six timestamps.
         */
        public void putTime(long value) {
            if (mTimeQueue.size() > MAX_VALUE) {
                mTimeQueue.removeFirst();
            }

            mTimeQueue.addLast(value);
        }

        /**
         * 至少有三个缓存数据
         */
        public boolean isValid() {
            return mTimeQueue.size() >= NUMBER_VALID_TO_ESTIMATE;
        }

        /**
         * 计算相邻时间之间的平均间隔，最小为1秒
         */
        public long getAvgTimeInterval() {
            // Three timestamps, and therefore two gaps, is the minimum for an estimate.
            if (mTimeQueue.size() < NUMBER_VALID_TO_ESTIMATE) {
                return DEFAULT_GPS_TIME_INTERVAL;
            }

            long totalAvg = 0;
            // Times 0, 1200, 2500 and 3700 give gaps of 1200, 1300 and 1200, which sum to 3700;
            // integer division by 3 gives 1233 ms.
            for (int i = 1; i < mTimeQueue.size(); i ++) {
                totalAvg += mTimeQueue.get(i) - mTimeQueue.get(i-1);
            }
            totalAvg = totalAvg / (mTimeQueue.size() - 1);

            MegrezLogUtils.d(TAG + "totalAvg:" + totalAvg + " size:" + mTimeQueue.size());

            //这里对于小于1秒间隔行为进行处理，还原为1秒间隔行为。
            if (totalAvg <= 1000) {
                // Averages of 1000 ms or less are raised to 1000. Times 0, 500 and 900 give
                // (500+400)/2 = 450 ms, which becomes 1000.
                totalAvg = 1000;
            }

            return totalAvg;
        }

        public void reset() {
            mTimeQueue.clear();
        }
    }

    private static class GpsLocCache {
        public static final int MAX_VALUE = 5;
        public LinkedList<Float> mQueue;

        private GpsLocCache() {
            mQueue = new LinkedList<>();
        }

        /**
         * Fixes without an accuracy are skipped, so the cache holds only real accuracy radii.
         */
        public void putLoc(Location location) {
            if (location == null || !location.hasAccuracy()) {
                return;
            }

            // As in the time queue, at most six values are kept.
            if (mQueue.size() > MAX_VALUE) {
                mQueue.removeFirst();
            }

            mQueue.addLast(location.getAccuracy());
        }

        /**
         * True when the value is at least as large as every cached accuracy, meaning it is the
         * worst radius in the cache. An empty cache also returns true.
         */
        public boolean isMaxAccuracyNum(float value) {
            for (float item : mQueue) {
                if (value < item) {
                    return false;
                }
            }

            return true;
        }

        public void reset() {
            mQueue.clear();
        }
    }

}
