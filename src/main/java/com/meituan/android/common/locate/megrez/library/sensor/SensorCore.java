/*
 * Holds the platform sensor handles and drives a session of the native inertial engine. The
 * constructor resolves the default sensors and builds the shared configs. initNativeEngine passes
 * those configs to NativeStub, start seeds the engine with a start location and registers the
 * consumer, and stop undoes this. Barometer-only mode registers the static Barometers listener on
 * its own, outside any session. Every registration delivers callbacks through the Handler built
 * from the supplied Looper.
 */
package com.meituan.android.common.locate.megrez.library.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.meituan.android.common.locate.megrez.library.NativeStub;
import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.android.common.locate.megrez.library.model.SensorConfig;
import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;

public class SensorCore {

    public SensorConfigProvider mConfigProvider;
    public SensorDataConsumer mSensorDataConsumer;
    public SensorManager mSensorManager;
    public Sensor mAccSensor;
    public Sensor mGyroSensor;
    public Sensor mMagSensor;
    public Sensor mPressureSensor;
    public Handler mHandler;
    public boolean isSensorStarted;
    /**
     * When true, start and stop skip SensorManager registration but still run the consumer and
     * native engine steps.
     */
    public boolean isDataMockModeEnable = false;


    public SensorCore(Context context, Looper looper) {
        isSensorStarted = false;
        mHandler = new Handler(looper);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A missing SensorManager fails construction, so later methods can rely on it being set.
        if (mSensorManager == null)
            throw new RuntimeException("cannot obtain SensorManager Object");
        mAccSensor = mSensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
        mGyroSensor = mSensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_GYROSCOPE);
        mMagSensor = mSensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_MAGNETIC_FIELD);
        mPressureSensor = mSensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_PRESSURE);
        mConfigProvider = new SensorConfigProvider(mAccSensor, mGyroSensor, mMagSensor, mPressureSensor);
        mSensorDataConsumer = new SensorDataConsumer();
    }

    public void setMockMode(boolean enable) {
        isDataMockModeEnable = enable;
    }

    public synchronized boolean initNativeEngine(double time) {
        boolean succ = false;
        if (mConfigProvider != null) {
            SparseArray<SensorConfig> confs = SensorConfigProvider.getSensorConfigs();
            if (confs != null) {
                // Parallel arrays in ascending SparseArray key order, so types[i] and
                // sample_values[i] describe the same sensor. With all four sensors present, types
                // is {0, 1, 2, 3}.
                int[] types = new int[confs.size()];
                double[] sample_values = new double[confs.size()];
                for (int i = 0; i < confs.size(); i++) {
                    types[i] = confs.keyAt(i);
                    sample_values[i] = confs.get(types[i]).sample;
                }
                succ = NativeStub.initEngine(time, SensorConfigProvider.getNativeReportTimeInOneSecond(), types, sample_values);
            }
        }
        return succ;
    }

    public synchronized boolean start(double time, InertialLocation loc) {
        // Clearing error state first keeps a previous session's code from carrying over. loc must
        // be non-null because its getters are read for the log line before the native call.
        ErrorProvider.reset();

        MegrezLogUtils.d("sensorcore start" + time + " lat:" + loc.getLatitude() + " lng:" + loc.getLongtitude() + "heading" + loc.getHeading()
                + "cep" + loc.getCep() + "speed" + loc.getSpeed());
        // Nothing is registered if the native engine rejects the start location. The
        // accelerometer, gyroscope and magnetometer must all exist, or start returns false without
        // registering.
        boolean succ = NativeStub.setStartLocation(time, loc);
        if (succ) {
            if (isCoreSensorAvailable()) {
                if (!isDataMockModeEnable) {
                    succ &= registerSensor();
                }
                mSensorDataConsumer.onStart(time);
                // The started flag is set in mock mode too, whatever registration returned.
                isSensorStarted = true;
            } else {
                succ = false;
            }
        }
        return succ;
    }

    public synchronized void stop(double time) {
        // Unregistering first stops new sensor deliveries before the consumer and native engine
        // are reset.
        if (!isDataMockModeEnable) {
            if (mSensorManager != null)
                mSensorManager.unregisterListener(mSensorDataConsumer);
        }
        mSensorDataConsumer.onStop();
        NativeStub.resetEngine(time);
        ErrorProvider.reset();
        isSensorStarted = false;
    }

    public boolean isStarted() {
        return isSensorStarted;
    }

    public boolean startBarometersAlone() {
        boolean succ = false;
        if (mPressureSensor != null && mSensorManager != null) {
            mSensorManager.registerListener(Barometers.getSensorEventListener(),
                    mPressureSensor, mConfigProvider.get(3).interval, mHandler);
            succ = true;
        }
        return succ;
    }

    public boolean stopBarometersAlone() {
        boolean succ = false;
        if (mPressureSensor != null && mSensorManager != null) {
            // Removes the Barometers listener from every sensor it was registered for. It returns
            // true whenever a pressure sensor exists, even if nothing was registered.
            mSensorManager.unregisterListener(Barometers.getSensorEventListener());
            succ = true;
        }
        return succ;
    }

    private boolean registerSensor() {
        boolean succ = false;
        // Each config lookup uses the key the provider stored for that sensor, so get never
        // returns null for a sensor that exists.
        if (mSensorManager != null) {
            if (mAccSensor != null) {
                mSensorManager.registerListener(mSensorDataConsumer, mAccSensor,
                        mConfigProvider.get(0).interval, mHandler);
            }
            if (mGyroSensor != null) {
                mSensorManager.registerListener(mSensorDataConsumer, mGyroSensor,
                        mConfigProvider.get(2).interval, mHandler);
            }
            if (mMagSensor != null) {
                mSensorManager.registerListener(mSensorDataConsumer, mMagSensor,
                        mConfigProvider.get(1).interval, mHandler);
            }
            if (mPressureSensor != null) {
                mSensorManager.registerListener(mSensorDataConsumer, mPressureSensor,
                        mConfigProvider.get(3).interval, mHandler);
            }
            succ = true;
        }
        return succ;
    }

    public SensorDataConsumer getSensorDataConsumer() {
        return mSensorDataConsumer;
    }

    public boolean isCoreSensorAvailable() {
        // The pressure sensor is optional.
        return mGyroSensor != null && mAccSensor != null && mMagSensor != null;
    }
}
