/*
 * Keeps one process-wide engine that joins the sensor pipeline, the GPS fallback and the native
 * fusion library. ensureInit builds the singleton, which creates a SensorCore and initializes
 * GpsDetectorProvider with the same Context and Looper. start, stop and initNativeEngine are
 * handed to SensorCore with a timestamp in seconds since boot, while reset and the version query
 * go straight to NativeStub. getLocation reads the fused position from native code while
 * SensorCore reports started, and otherwise falls back to a position derived from GPS.
 */
package com.meituan.android.common.locate.megrez.library;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import com.meituan.android.common.locate.megrez.library.gps.AbsGpsDetector;
import com.meituan.android.common.locate.megrez.library.gps.GpsDetectorProvider;
import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.android.common.locate.megrez.library.sensor.Barometers;
import com.meituan.android.common.locate.megrez.library.sensor.ErrorProvider;
import com.meituan.android.common.locate.megrez.library.sensor.SensorCore;
import com.meituan.android.common.locate.megrez.library.sensor.SensorDataConsumer;
import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;

/**
 * Engine 管理handler/thread和sensor,native方法通过本类实现调用
 */

public class Engine {
    public AbsGpsDetector passiveGpsLocProvider;

    public static final String TAG = "Engine";
    /**
     * Assigned only by ensureInit, so getInstance returns null until ensureInit has been called
     * once.
     */
    public static Engine sInstance;
    public SensorCore sensorCore;

    /**
     * Only the first call builds the engine. Later calls keep the existing instance and ignore
     * their Context and Looper.
     */
    public static void ensureInit(Context context, Looper handler) {
        if (sInstance == null) {
            sInstance = new Engine(context, handler);
        }
    }

    public static Engine getInstance() {
        return sInstance;
    }

    /**
     * Building SensorCore and initializing the GPS provider here means both exist before any start
     * or getLocation call can reach them.
     */
    public Engine(Context context, Looper handler) {
        sensorCore = new SensorCore(context, handler);
        GpsDetectorProvider.ensureInit(context, handler);
    }

    /**
     * Until this is set to true, every NativeStub wrapper returns failure (or -1) without calling
     * into native code.
     */
    public static void setNativeSoLoadedState(boolean isOk) {
        NativeStub.setNativeSoLoadedState(isOk);
    }

    /**
     * Stamps the initialization with the current time since boot, in seconds.
     */
    public boolean initNativeEngine() {
        return initNativeEngine(getCurrentTimeInSecond());
    }

    /**
     * Only latitude, longitude and altitude are read from the Location. Heading, heading accuracy
     * and speed come from the caller.
     */
    public boolean start(Location location, double bearing, double bearingAccuracy, double speed) {
        return start(location.getLatitude(), location.getLongitude(), location.getAltitude(), bearing,
                bearingAccuracy, speed);
    }

    public boolean start(
            double latitude, double longitude, double altitude, double bearing, double bearingAccuracy, double speed) {
        MegrezLogUtils.d("Enginestartlat" + latitude + "lng" + longitude + "heading" + bearing + "speed" + speed);
        // Success depends on SensorCore accepting the reference point at the current boot-time
        // second.
        return sensorCore.start(getCurrentTimeInSecond(), new InertialLocation(latitude, longitude, altitude, bearingAccuracy, bearing, speed));
    }

    /**
     * 停止Engine
     */
    public void stop() {
        sensorCore.stop(getCurrentTimeInSecond());
    }

    /**
     * While stopped, the result comes from GPS. While started, it comes from native code, and null
     * is returned if the native read fails.
     */
    public InertialLocation getLocation() {
        if (!sensorCore.isStarted()) {
            return GpsDetectorProvider.getInstance().getInertLocationByGps();
        } else {
            InertialLocation location = new InertialLocation();
            // The native side fills this freshly created object in place, so no earlier result is
            // reused.
            boolean isOk = NativeStub.getLocation(location);
            if (!isOk) {
                MegrezLogUtils.d("EnginegetLocation NOT OK!");
            }

            // The error flag and reason are copied even when the native read succeeded, so callers
            // can tell a degraded fix from a clean one.
            if (ErrorProvider.isExceptionHappend()) {
                location.setExceptionHappend(true);
                location.setExceptionReason(ErrorProvider.getReasonCode());
            }
            // 没有高度时使用气压计海拔
            if (location.getHeight() == 0) {
                location.setHeight(Barometers.getAltitude());
            }
            // The object is built and annotated before this check but is discarded if the native
            // read failed.
            return isOk ? location : null;
        }
    }

    /**
     * 核心传感器是否允许使用
     */
    public boolean isCoreSensorAvailable() {
        return sensorCore.isCoreSensorAvailable();
    }

    public static int getNativeSoVersion() {
        return NativeStub.getVersion();
    }

    public void setMockMode(boolean mockMode) {
        sensorCore.setMockMode(mockMode);
    }

    public boolean isEngineStarted() {
        return sensorCore.isStarted();
    }

    public boolean initNativeEngine(double time) {
        return sensorCore.initNativeEngine(time);
    }

    /**
     * Resets the native engine directly without going through SensorCore, so SensorCore's started
     * state is not changed here.
     */
    public static boolean reset() {
        return NativeStub.resetEngine(getCurrentTimeInSecond());
    }

    public static boolean reset(double time) {
        return NativeStub.resetEngine(time);
    }

    public SensorDataConsumer getSensorDataConsumer() {
        return sensorCore.getSensorDataConsumer();
    }

    /**
     * elapsedRealtime counts milliseconds since boot, including deep sleep, so 123456 ms becomes
     * 123.456 s and is unaffected by wall-clock changes.
     */
    private static double getCurrentTimeInSecond() {
        return SystemClock.elapsedRealtime() / 1000.0;
    }

    /**
     * Start method and return the result
     *
     * @param time       Time
     * @param location   Valid Location
     * @param bearing    Bearing
     * @param bAccuracy  Bearing Accuracy
     * @param spd        Current Speed
     * @return  whether the sensor core successfully starts.
     */
    public synchronized boolean start(double time, Location location, double bearing,
                                      double bAccuracy, double spd) {
        // Unlike the other start overloads, the caller's time is passed through unchanged instead
        // of being stamped with the time since boot.
        return sensorCore.start(time,
                new InertialLocation(location, bearing, bAccuracy, spd));
    }
}
