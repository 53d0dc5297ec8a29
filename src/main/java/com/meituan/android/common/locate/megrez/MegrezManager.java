/*
 * Runs a sensor-based inertial positioning session. start() checks readiness, tells the event
 * dispatcher, registers the shared listener with SensorAPI at an interval of 500, and starts a
 * one-second timer that reports the latest fix. stop() undoes these steps and clears the cached
 * fix. The listener stores each non-null location in a static field that getCurrentLocation and
 * getAltitude read. Every entry point except the error-listener add and remove methods returns
 * false, null, 0 or nothing when initialization is not ready.
 */
package com.meituan.android.common.locate.megrez;

import com.meituan.android.common.locate.megrez.library.RequestConfig;
import com.meituan.android.common.locate.megrez.library.SensorAPI;
import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.android.common.locate.megrez.library.request.RequestListener;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.TimerJob;

public class MegrezManager {
    public static final String TAG = "MegrezManager ";
    /**
     * Written by the listener callback and read by the getters and the timer. stop() resets it to
     * null so a finished session does not keep returning its last fix.
     */
    public static InertialLocation sCurrentInertLocation = null;

    /**
     * The same instance is passed to requestUpdate and removeUpdate, so removal targets the
     * registered listener.
     */
    public static RequestListener requestListener = new RequestListener() {
        @Override
        public void onPdrStart() {
            LogUtils.d(TAG + "onPdrStart");

        }

        @Override
        public void onPdrStop() {
            LogUtils.d(TAG + "onPdrStop");
        }

        @Override
        public void onDataReceive(InertialLocation location) {
            // Null deliveries are ignored, so the previous fix stays cached.
            if (location != null) {
                LogUtils.d(TAG + "onDataReceive:" + location.getLatitude() + "," + location.getLongtitude());
                sCurrentInertLocation = location;
            }
        }

        @Override
        public void onInnerErrorHappend(int errorCode) {
            MegrezEventDispatcher.getInstance().onInnerErrorHappend(errorCode);
        }
    };

    /**
     * Between start and stop, this fires every 1000 ms on the FakeMainThread looper and passes the
     * current fix, which may be null, to the dispatcher.
     */
    public static TimerJob sMegrezRunningRecordJob = new TimerJob(FakeMainThread.getInstance().getLooper()).setRunnable(new Runnable() {
        @Override
        public void run() {
            MegrezEventDispatcher.getInstance().onRunningPerSecond(getCurrentLocation());
        }
    }).setInterval(1000);

    public static void addMegrezErrorListener(Object listener) {
        SensorAPI.Debug.addMegrezErrorListener(listener);
    }

    public static void removeMegrezErrorListener(Object listener) {
        SensorAPI.Debug.removeMegrezErrorListener(listener);
    }


    public synchronized static boolean isReady() {
        return MegrezInit.isReady();
    }

    /**
     * Starts a session at latitude 50, longitude 50, bearing 0 and gps level 1. It posts a stop on
     * the same looper 30000 ms later.
     */
    public synchronized static void test() {
        android.location.Location location = new android.location.Location("inert");
        location.setLatitude(50);
        location.setLongitude(50);
        location.setBearing(0);
        start(location, 0, 1);
        FakeMainThread.getInstance().postDelay(new Runnable() {
            @Override
            public void run() {
                stop("GPS NOTL");
            }
        }, 30000);
    }

    public synchronized static boolean start(android.location.Location location, double direction, int gpsLevel) {
        if (!isReady()) {
            return false;
        }
        LogUtils.d(TAG + "start");
        MegrezEventDispatcher.getInstance().onMegrezStart(location, direction, gpsLevel);
        RequestConfig.StartLocation config = new RequestConfig.StartLocation(location, direction, gpsLevel, 0.0);
        boolean result = SensorAPI
                .getInstance()
                .requestUpdate(new RequestConfig(false, 500, config), requestListener);
        LogUtils.d(TAG + "start" + result);
        // The timer is started even when requestUpdate returned false.
        sMegrezRunningRecordJob.start();
        return result;
    }

    public synchronized static boolean stop(String reason) {
        if (!isReady()) {
            return false;
        }

        MegrezEventDispatcher.getInstance().onMegrezStop(reason);
        SensorAPI.getInstance().removeUpdate(requestListener);
        sCurrentInertLocation = null;
        sMegrezRunningRecordJob.stop();
        return true;
    }

    public synchronized static InertialLocation getCurrentLocation() {
        if (!isReady()) {
            return null;
        }
        LogUtils.d(TAG + "getCurrentLocation");
        return sCurrentInertLocation;
    }


    public static void onPassiveGpsGot(android.location.Location location) {
        if (!isReady()) {
            return;
        }
        LogUtils.d(TAG + "onPassiveGpsGot:" + location.getLatitude() + "," + location.getLongitude());
        MegrezEventDispatcher.getInstance().onPassiveGpsGot(location);
    }

    /**
     * 当PDR运行时获取高度
     * 如果返回值为0.0f，获取失败
     */
    public static float getAltitude() {
        if (!isReady()) {
            return 0f;
        }
        float result = 0.0f;
        // Reads the field once into a local because this method is not synchronized. A concurrent
        // stop() could otherwise null the field between the check and the getAltitude call.
        InertialLocation current = sCurrentInertLocation;
        if (current != null) {
            result = (float) current.getAltitude();
            LogUtils.d(TAG + "getAltitude:" + result);
        }
        return result;
    }
}
