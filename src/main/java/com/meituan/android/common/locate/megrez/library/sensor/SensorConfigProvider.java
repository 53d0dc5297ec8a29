/*
 * Builds one SensorConfig per available sensor into a static SparseArray shared by all instances.
 * It then derives how many natively reported samples fall into each of the
 * NativeReportTimeInOneSecond reports per second. The constructor does both steps, and the static
 * getters read whatever the last construction wrote.
 */
package com.meituan.android.common.locate.megrez.library.sensor;

import android.hardware.Sensor;
import android.util.SparseArray;

import com.meituan.android.common.locate.megrez.library.model.SensorConfig;

public class SensorConfigProvider {
    public static SparseArray<SensorConfig> mSensorConfigs = new SparseArray<SensorConfig>();

    public static int mNativeCacheReportSize = 0;
    public static int NativeReportTimeInOneSecond = 5;

    public SensorConfigProvider(Sensor acc, Sensor gyro, Sensor mag, Sensor baro) {
        initSensorConfig(acc, gyro, mag, baro);
    }

    // Initializes all sensors; keys: 0 acc, 2 gyro, 1 mag, 3 pressure
    private boolean initSensorConfig(Sensor acc, Sensor gyro, Sensor mag, Sensor baro) {
        // put replaces by key, so a second construction overwrites earlier entries. A key whose
        // sensor is now null keeps its previous entry.
        if (acc != null) {
            mSensorConfigs.put(0, new SensorConfig(10000,
                    acc, true));
        }

        if (gyro != null) {
            mSensorConfigs.put(2, new SensorConfig(10000,
                    gyro, true));
        }

        if (mag != null) {
            mSensorConfigs.put(1, new SensorConfig(20000,
                    mag, true));
        }

        if (baro != null) {
            int type = 3;
            mSensorConfigs.put(type, new SensorConfig(200000,
                    baro, false));
        }

        calculateNativeReportParams();
        return true;
    }

    private void calculateNativeReportParams() {
        // Resetting before summing stops repeated construction from adding to the old total.
        mNativeCacheReportSize = 0;//reset
        for (int i = 0; i < mSensorConfigs.size(); i++) {
            SensorConfig conf = mSensorConfigs.valueAt(i);
            if (conf.isReportNative) {
                mNativeCacheReportSize += getSensorCacheCount(conf.interval);
            }
        }
        // Integer division. With native intervals of 10000, 10000 and 20000 µs the sum is
        // 100+100+50 = 250 samples per second, and 250/5 gives 50 per report. Remainders are
        // dropped.
        mNativeCacheReportSize = mNativeCacheReportSize / NativeReportTimeInOneSecond;
    }

    public SensorConfig get(int type) {
        return mSensorConfigs.get(type);
    }

    public static SparseArray<SensorConfig> getSensorConfigs() {
        return mSensorConfigs;
    }

    // samples per second for an interval given in microseconds
    private static int getSensorCacheCount(long sensorInterval) {
        // Truncates toward zero: 10000 µs gives 100, and 30000 µs gives 33.33, which becomes 33.
        // An interval of 0 yields infinity, which the int cast turns into Integer.MAX_VALUE.
        double sensorHertz = 1.0 / (((float) sensorInterval) / 1E06);
        return (int) sensorHertz;
    }

    public static int getNativeReportSize() {
        return mNativeCacheReportSize;
    }

    public static int getNativeReportTimeInOneSecond() {
        return NativeReportTimeInOneSecond;
    }
}
