/*
 * Takes short one-shot readings from the device's default light, orientation and gyroscope sensors
 * and returns them as JSON text. It also records the name and vendor of the default gravity and
 * accelerometer sensors at construction. Each reading follows one path: a listener is registered,
 * its callback clones the event values and hands them to the DFPTask executor, which offers them
 * into a one-slot blocking queue, while the calling thread polls that queue for up to
 * TIME_OUT_IN_SEC seconds and then unregisters the listener. The sensor manager, listeners, last
 * light result and SensorInfo holder are static and set by the constructor, which getInstance runs
 * once. The two info getters block the calling thread while they wait.
 */
package com.meituan.android.common.mtguard.collect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.dfingerprint.DFPTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorCollector {
    /**
     * Wait limit in seconds on both sides of every queue: the executor task's offer and the
     * caller's poll.
     */
    public static final int TIME_OUT_IN_SEC = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every instance shares it; it stays null when the context is null or the service
     * lookup fails, and the update and unregister methods then return without touching sensors.
     */
    public static SensorManager mSM = null;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile SensorCollector mInstance = null;
    /**
     * Capacity one: at most one light reading waits here, and a further offer blocks its executor
     * task for up to two seconds and is then dropped.
     */
    public final LinkedBlockingQueue<LightInfo> mLightBlockingQueue = new LinkedBlockingQueue<>(1);
    /**
     * This and the next two queues carry raw value arrays for getAllSensorInfo, one per sensor,
     * with the same one-slot handoff and timeouts.
     */
    public final LinkedBlockingQueue<float[]> mLightBlockingQueueAll = new LinkedBlockingQueue<>(1);
    public final LinkedBlockingQueue<float[]> mOrientationBlockingQueue = new LinkedBlockingQueue<>(1);
    public final LinkedBlockingQueue<float[]> mGyroscopeBlockingQueue = new LinkedBlockingQueue<>(1);
    /**
     * Listener instances are created once in the constructor and reused, so unregistering by
     * instance removes the one that was registered.
     */
    public static LightSensorListener mLightSensorListener = null;
    public static LightSensorListenerAll mLightSensorListenerAll = null;
    public static OrientationSensorListener sOrientationSensorListener = null;
    public static GyroscopeSensorListener sGyroscopeSensorListener = null;

    /**
     * The mGra fields hold the default gravity sensor's name and vendor and the mAm fields the
     * accelerometer's; they are filled once by the constructor and stay null when that sensor or
     * the sensor service is absent.
     */
    public String mGraname;
    public String mGravendor;
    public String mAmname;
    public String mAmvendor;
    /**
     * Last result of updateLightSensorInfo; a poll timeout sets it to null, and getLightInfo then
     * replaces it with an empty LightInfo.
     */
    public static LightInfo mLightInfo;
    /**
     * Created by the constructor; updateAllSensorInfo overwrites its arrays in place and
     * getAllSensorInfo serializes it.
     */
    public static SensorInfo sSensorInfo;

    /**
     * Gson-serialized result of getLightInfo; the SerializedName keys fix the JSON field names,
     * and fields left null still appear because getLightInfo enables serializeNulls.
     */
    class LightInfo {
        @SerializedName("name")
        public String name = null;
        @SerializedName("vendor")
        public String vendor = null;
        @SerializedName("data")
        public float[] data;

        public LightInfo() {
        }
    }

    /**
     * sensor信息集合
     */
    private static class SensorInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 光传感器数据
         */
        public float[] ligthData;

        /**
         * 方向传感器数据
         */
        public float[] orientationData;

        /**
         * 陀螺仪传感器数据
         */
        public float[] gyroscopeData;

        /**
         * Builds a JSON object with keys light, orien and gyro, leaving out any whose array is
         * null or empty; for example ligthData {12.5} with the others null gives
         * {"light":["12.5"]}. A JSON error stops filling and returns whatever was built so far.
         */
        @Override
        public String toString() {
            JSONObject object = new JSONObject();
            try {
                JSONArray element = boxFloat(ligthData);
                if (element != null) {
                    object.put("light", element);
                }
                element = boxFloat(orientationData);
                if (element != null) {
                    object.put("orien", element);
                }
                element = boxFloat(gyroscopeData);
                if (element != null) {
                    object.put("gyro", element);
                }
            } catch (Exception ignored) {
            }
            return object.toString();
        }

        private static JSONArray boxFloat(float[] vales) {
            Object[] os = {vales};
            ChangeQuickRedirect changeQuickRedirect = SensorInfo.changeQuickRedirect;
            // When PatchProxy.isSupport reports a replacement for this method, the call goes to
            // PatchProxy.accessDispatch and its result is returned instead of running the body
            // below; the methods below that open with the same guard behave the same way.
            if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "40b526d71209482f306a2e727f187f35",
                    4611686018427387904L)) {
                return (JSONArray) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                        "40b526d71209482f306a2e727f187f35");
            }
            // Null and empty both return null, so toString omits the key rather than writing an
            // empty array.
            if (vales == null || vales.length < 1) {
                return null;
            }
            JSONArray array = new JSONArray();
            for (float v : vales) {
                // Each value is stored as its String.valueOf text, so 9.81f becomes the string
                // "9.81" rather than a JSON number.
                array.put(String.valueOf(v));
            }
            return array;
        }


    }

    /**
     * Fills the static manager, listeners and SensorInfo; a null context, a missing sensor service
     * or any throwable stops it early and leaves the later static fields unset, null unless an
     * earlier instance had set them.
     */
    public SensorCollector(Context context) {
        if (context == null) {
            return;
        }
        try {
            mSM = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (mSM == null) {
                return;
            }
            // A missing gravity or accelerometer sensor only leaves its name and vendor null; the
            // rest of construction still runs.
            Sensor sensor = mSM.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (sensor != null) {
                mGraname = sensor.getName();
                mGravendor = sensor.getVendor();
            }
            sensor = mSM.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                mAmname = sensor.getName();
                mAmvendor = sensor.getVendor();
            }

            // Listeners are built only after the manager check passes, so they exist only when a
            // sensor service was found.
            mLightSensorListener = new LightSensorListener();
            sSensorInfo = new SensorInfo();
            mLightSensorListenerAll = new LightSensorListenerAll();
            sOrientationSensorListener = new OrientationSensorListener();
            sGyroscopeSensorListener = new GyroscopeSensorListener();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Feeds updateLightSensorInfo: each event becomes a LightInfo holding the values plus the
     * sensor's name and vendor.
     */
    private class LightSensorListener implements SensorEventListener {
        public void onSensorChanged(final SensorEvent event) {
            try {
                // Values are copied on the callback thread before the handoff, so the executor
                // task keeps this event's numbers.
                final float[] values = event.values.clone();
                // The blocking offer runs on the executor rather than here, so a full queue does
                // not stall the sensor callback.
                DFPTask.obtainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LightInfo info = new LightInfo();
                            info.data = values;
                            info.name = event.sensor.getName();
                            info.vendor = event.sensor.getVendor();
                            // Returns false after two seconds if an earlier reading still fills
                            // the slot; the new reading is then dropped without notice.
                            mLightBlockingQueue.offer(info, TIME_OUT_IN_SEC, TimeUnit.SECONDS);
                        } catch (Throwable ignored) {
                        }
                    }
                });
            } catch (Throwable ignored) {
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Feeds the light part of updateAllSensorInfo; unlike LightSensorListener it passes only the
     * value array, with no name or vendor.
     */
    private class LightSensorListenerAll implements SensorEventListener {

        public void onSensorChanged(final SensorEvent event) {
            try {
                final float[] values = event.values.clone();
                // Events are dropped while sSensorInfo is null, as happens when the constructor
                // stopped early.
                if (sSensorInfo == null) {
                    return;
                }
                DFPTask.obtainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mLightBlockingQueueAll.offer(values, TIME_OUT_IN_SEC, TimeUnit.SECONDS);
                        } catch (Throwable ignored) {
                        }
                    }
                });
            } catch (Throwable ignored) {
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Feeds mOrientationBlockingQueue for updateAllSensorInfo by the same copy, null check and
     * executor offer as the light listeners.
     */
    private class OrientationSensorListener implements SensorEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Unlike the method guards, this one falls through after dispatching; the constructor has
         * no further body.
         */
        private OrientationSensorListener() {
            Object[] os = {SensorCollector.this};
            ChangeQuickRedirect changeQuickRedirect = OrientationSensorListener.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "36183e547c515b1963ac030717ef5050",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "36183e547c515b1963ac030717ef5050");
            }
        }

        public void onSensorChanged(final SensorEvent event) {
            Object[] os = {event};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "99aa2fc2277c43edbf84e3db5649de96",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "99aa2fc2277c43edbf84e3db5649de96");
                return;
            }
            try {
                final float[] values = event.values.clone();
                if (sSensorInfo == null) {
                    return;
                }
                DFPTask.obtainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mOrientationBlockingQueue.offer(values, TIME_OUT_IN_SEC, TimeUnit.SECONDS);
                        } catch (Throwable ignored) {
                        }
                    }
                });
            } catch (Throwable ignored) {
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Feeds mGyroscopeBlockingQueue for updateAllSensorInfo by the same copy, null check and
     * executor offer as the light listeners.
     */
    private class GyroscopeSensorListener implements SensorEventListener {
        public void onSensorChanged(final SensorEvent event) {
            try {
                final float[] values = event.values.clone();
                if (sSensorInfo == null) {
                    return;
                }
                DFPTask.obtainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mGyroscopeBlockingQueue.offer(values, TIME_OUT_IN_SEC, TimeUnit.SECONDS);
                        } catch (Throwable ignored) {
                        }
                    }
                });
            } catch (Throwable ignored) {
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Takes one light reading: registers the light listener and waits up to two seconds for the
     * first LightInfo; the finally block unregisters on every exit from the try, including the
     * early returns.
     */
    private void updateLightSensorInfo() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SensorCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3a1e0c0a8dce009896d5d1e73885b43d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3a1e0c0a8dce009896d5d1e73885b43d");
            return;
        }
        try {
            if (mSM == null) {
                return;
            }
            Sensor mLight = mSM.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (mLight == null) {
                return;
            }

            mSM.registerListener(mLightSensorListener, mLight, SensorManager.SENSOR_DELAY_NORMAL);
            // A timeout yields null, which overwrites any earlier mLightInfo.
            mLightInfo = mLightBlockingQueue.poll(TIME_OUT_IN_SEC, TimeUnit.SECONDS);
        } catch (Exception ignored) {

        } finally {
            unregisterLight();
        }
    }

    /**
     * Reads light, orientation and gyroscope one after another, each with its own registration and
     * poll of up to two seconds, so a call can block about six seconds when no sensor reports. A
     * missing sensor ends the sequence: a missing orientation sensor, for example, skips the
     * gyroscope too and leaves both arrays with their previous values.
     */
    private void updateAllSensorInfo() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SensorCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "040a4cbe9aa49ebd60d6c79aff1155bf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "040a4cbe9aa49ebd60d6c79aff1155bf");
            return;
        }
        try {
            if (mSM == null) {
                return;
            }
            Sensor mLight = mSM.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (mLight == null) {
                return;
            }

            mSM.registerListener(mLightSensorListenerAll, mLight, SensorManager.SENSOR_DELAY_NORMAL);
            // A null sSensorInfo throws here and the catch ends the update; a timeout stores null,
            // which toString then omits.
            sSensorInfo.ligthData = mLightBlockingQueueAll.poll(TIME_OUT_IN_SEC, TimeUnit.SECONDS);

            Sensor mOrientation = mSM.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (mOrientation == null) {
                return;
            }
            mSM.registerListener(sOrientationSensorListener, mOrientation, SensorManager.SENSOR_DELAY_NORMAL);
            sSensorInfo.orientationData = mOrientationBlockingQueue.poll(TIME_OUT_IN_SEC, TimeUnit.SECONDS);

            Sensor mGyroscope = mSM.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (mGyroscope == null) {
                return;
            }
            mSM.registerListener(sGyroscopeSensorListener, mGyroscope, SensorManager.SENSOR_DELAY_NORMAL);
            sSensorInfo.gyroscopeData = mGyroscopeBlockingQueue.poll(TIME_OUT_IN_SEC, TimeUnit.SECONDS);

        } catch (Throwable ignored) {
        } finally {
            // All three listeners are unregistered on every exit, including ones never registered
            // in this call.
            unregisterLightAll();
            unregisterOrient();
            unregisterGyro();
        }
    }

    /**
     * Double-checked locking: the context is used only by the call that creates the instance, and
     * later calls ignore their argument.
     */
    public static SensorCollector getInstance(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = SensorCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "69eada866fbfd9114156144ccfb17a66",
                4611686018427387904L)) {
            return (SensorCollector) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "69eada866fbfd9114156144ccfb17a66");
        }
        if (mInstance == null) {
            synchronized (SensorCollector.class) {
                if (mInstance == null) {
                    mInstance = new SensorCollector(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Each unregister method checks the manager and its listener for null and swallows exceptions,
     * so it can run from a finally block whatever state construction left.
     */
    private void unregisterLight() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SensorCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d446dc1eb2383edc3ad44479929bb694",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d446dc1eb2383edc3ad44479929bb694");
            return;
        }
        try {
            if ((mSM != null) && (mLightSensorListener != null)) {
                mSM.unregisterListener(mLightSensorListener);
            }
        } catch (Exception ignored) {

        }
    }

    private void unregisterLightAll() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SensorCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "aea484054d640bdf18f4646448e84a6c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "aea484054d640bdf18f4646448e84a6c");
            return;
        }
        try {
            if ((mSM != null) && (mLightSensorListenerAll != null)) {
                mSM.unregisterListener(mLightSensorListenerAll);
            }
        } catch (Exception ignored) {

        }
    }

    private void unregisterOrient() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SensorCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4f862b64852b5e40c35c539a5f2eb753",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4f862b64852b5e40c35c539a5f2eb753");
            return;
        }
        try {
            if ((mSM != null) && (sOrientationSensorListener != null)) {
                mSM.unregisterListener(sOrientationSensorListener);
            }
        } catch (Exception ignored) {

        }
    }

    private void unregisterGyro() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SensorCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7ea03ef7e342c54836e6929cd026121e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7ea03ef7e342c54836e6929cd026121e");
            return;
        }
        try {
            if ((mSM != null) && (sGyroscopeSensorListener != null)) {
                mSM.unregisterListener(sGyroscopeSensorListener);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Blocks up to two seconds to take a fresh light reading, then returns it as Gson JSON with
     * nulls kept; with no reading the result is {"name":null,"vendor":null,"data":null}, and a
     * serialization failure returns "err_e".
     */
    public String getLightInfo() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SensorCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b05566d65b6b6e4ef6de9665c1669bb4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b05566d65b6b6e4ef6de9665c1669bb4");
        }
        updateLightSensorInfo();
        try {
            if (mLightInfo == null) {
                mLightInfo = new LightInfo();
            }
            return new GsonBuilder().serializeNulls().create().toJson(mLightInfo);
        } catch (Exception ignored) {
        }
        return "err_e";
    }

    /**
     * Blocks while updateAllSensorInfo runs, then returns the SensorInfo JSON, or "err_e" when
     * sSensorInfo is null because construction stopped early.
     */
    public String getAllSensorInfo() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SensorCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b2b9ec4e5d27623682848c0e60ba8f80",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b2b9ec4e5d27623682848c0e60ba8f80");
        }
        updateAllSensorInfo();
        try {
            return sSensorInfo.toString();
        } catch (Exception ignored) {

        }
        return "err_e";
    }

    /**
     * These getters return values captured at construction; no sensor is read here.
     */
    public String getAmname() {
        return mAmname;
    }

    public String getAmvendor() {
        return mAmvendor;
    }

    public String getGraname() {
        return mGraname;
    }

    public String getGravendor() {
        return mGravendor;
    }
}
