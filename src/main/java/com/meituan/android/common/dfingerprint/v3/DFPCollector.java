/*
 * Collects one device snapshot at most once every 24 hours, unless the debug flag is set, and
 * posts it through the supplied manager. initDPFV3 stores the cypher, manager, extra device bytes
 * and environment string in static fields, runs collectData, and then unregisters the sensor and
 * battery listeners. collectData starts those listeners, may refresh the local id, and adds
 * df_uuid and localdfpid to the manager's JSON. It passes that JSON, the latest sensor and battery
 * JSON and the static strings to DFPTest.interface10, then compresses, encrypts and Base64-encodes
 * the result before posting it. The static fields are cleared after every collectData run, so each
 * run needs a fresh initDPFV3 call.
 */
package com.meituan.android.common.dfingerprint.v3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.dfingerprint.DFPManager;
import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.dfingerprint.interfaces.ICypher;
import com.meituan.android.common.dfingerprint.store.DfpSharedPref;
import com.meituan.android.common.dfingerprint.store.SyncStoreManager;
import com.meituan.android.common.dfingerprint.utils.CommonUtils;
import com.meituan.android.common.dfingerprint.utils.Logger;
import com.meituan.android.common.dfingerprint.utils.ZipUtil;
import com.meituan.android.common.dfingerprint.utils.log.DFPLog;
import com.meituan.android.common.mtguard.BuildConfig;
import com.meituan.uuid.GetUUID;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DFPCollector {

    /**
     * These shared static fields are set by initDPFV3 and initEGL and cleared by resetGS in
     * collectData's finally block, so they hold values only while one collection is running.
     */
    public static String sEglData = null;
    public static String sEnvCheckData = null;
    public static DFPManager sDFPManager;
    public static ICypher sCypher;
    /**
     * When non-null, these bytes are Base64-encoded and handed to the manager under the key "pdd"
     * before the id check.
     */
    public static byte[] sAdditionalDeviceInfo;

    /**
     * 同步搜集所有设备信息
     */
    public static void collectData(Context context) {
        // Steps run in this order: 24-hour gate, timestamp write, listener start, optional "pdd"
        // update and id refresh, JSON merge, native call, then compress, encrypt, encode and post.
        try {
            Logger.logD("DFPCollector start >>");
            // 24 小时限制
            DfpSharedPref dfpSharedPref = DfpSharedPref.getInstance(sDFPManager);
            // A stored value of -1 is treated as "never reported", so the first run is never
            // blocked.
            long last_report = dfpSharedPref.readLong("dfp_last_report_v2");
            // 24*60*60*1000 = 86,400,000 ms, which fits in an int. A report stored at t=0 blocks
            // every run until t=86,400,000.
            if (last_report != -1 && System.currentTimeMillis() - last_report < 24 * 60 * 60 * 1000) {
                Logger.logD("24 hours limit，24小时才会执行一次");
                // With the debug flag set, the limit is only logged and collection goes on.
                if (!BuildConfig.MTG_DFP_DEBUG) {
                    return;
                }
            }
            // The timestamp is written before any collection, so a run that later fails or posts
            // nothing still blocks the next 24 hours.
            dfpSharedPref.writeLong("dfp_last_report_v2", System.currentTimeMillis());
            // 传感器
            SensorListener.initSensor(context);
            // 电池电量
            BatteryListener.initBattery(context);
            String df_uuid = GetUUID.getInstance().getUUID(context);
            String localdfpid = "";
            // A failure in this block leaves localdfpid at whatever it held, possibly "", and
            // collection continues.
            try {
                // pdd
                if (sAdditionalDeviceInfo != null) {
                    Logger.logD("更新 pdd");
                    // Base64.DEFAULT inserts line breaks, so they are stripped to keep the value
                    // on one line.
                    String pddStr = Base64.encodeToString(sAdditionalDeviceInfo, Base64.DEFAULT).replace("\n", "");
                    Map<String, String> m = new HashMap<>(1);
                    Logger.logD("pddStr > " + pddStr);
                    m.put("pdd", pddStr);
                    sDFPManager.setAdditionalDfpInfo(m);
                    // This time is what needUpdatePkl later compares against its 7-day window.
                    DfpSharedPref.getInstance(sDFPManager).setPDDTime(System.currentTimeMillis());
                }
                SyncStoreManager idStore = sDFPManager.getIdStore();
                localdfpid = idStore.getLocalDFPId();
                // 如果localdfpid 为空 或者 已过期，那么需要走后台规则去生成新的
                if (TextUtils.isEmpty(localdfpid) || sDFPManager.isOutDate()) {
                    Logger.logD("local_dfp_id 为空 或者 已过期 -> 需要更新它");
                    sDFPManager.postDFPID(sDFPManager.encDfpDataForId());
                    localdfpid = idStore.getLocalDFPId();
                    Logger.logD("拿到新的localdfpid " + localdfpid);
                }
            } catch (Exception e) {
            }
            // If this string does not parse as a JSON object, it goes on unchanged, without
            // df_uuid or localdfpid.
            String oldDFPData = sDFPManager.getDfpInfoFama(true);
            // 添加 df_uuid 和 localdfpid
            try {
                JSONObject jsonObject = new JSONObject(oldDFPData);
                jsonObject.put("df_uuid", df_uuid);
                jsonObject.put("localdfpid", localdfpid);
                oldDFPData = jsonObject.toString();
            } catch (Exception ignored) {
            }
            Logger.logD("oldDFPData > " + oldDFPData);
            // Sensor and battery JSON are serialized at this moment, so any event arriving later
            // is not included.
            String jni_data = DFPTest.interface10(context.getApplicationContext(), sEglData, SensorListener.getSensorInfo(), BatteryListener.getBatteryStatus(), sEnvCheckData, oldDFPData);
            // A null or empty native result means nothing is posted, but the finally block still
            // clears the static state.
            if (jni_data != null && jni_data.length() > 0) {
                Logger.logD("nativeData > " + jni_data.substring(1, Math.min(100, jni_data.length())));
                // 需要压缩一下
                byte[] zipBytes = ZipUtil.compress(jni_data.getBytes());
                // An empty compression result is replaced with the bytes of "ret_null", so
                // encryption always gets non-empty input.
                zipBytes = (zipBytes != null && zipBytes.length > 0) ? zipBytes : "ret_null".getBytes();
                String zipStr = new String(zipBytes);
                Logger.logD("zipData > " + zipStr.substring(Math.min(1, zipStr.length()), Math.min(100, zipStr.length())));
                // 加密
                byte[] enc = sCypher.encrypt(zipBytes);
                // The same "ret_null" fallback applies when encryption returns null or nothing.
                enc = enc != null && enc.length > 0 ? enc : "ret_null".getBytes();
                String encStr = new String(enc);
                Logger.logD("encData > " + encStr.substring(Math.min(1, encStr.length()), Math.min(100, encStr.length())));
                // The encoder output is guarded against null, and its line breaks are removed
                // before posting.
                String requestData = StringUtils.returnEmptyIfNull(Base64.encodeToString(enc, Base64.DEFAULT)).replace("\n", "");
                Logger.logD("requestData > " + requestData.substring(Math.min(1, requestData.length()), Math.min(100, requestData.length())));
                sDFPManager.postDeviceInfo(requestData);
                Logger.logD("DFPCollector end >>");
            }
        } catch (Throwable e) {
            DFPLog.error(e);
        } finally {
            // GS 脏数据重置
            resetGS();
        }
    }

    /**
     * Clears every injected dependency and input. Any later collectData call needs initDPFV3 to
     * set them again.
     */
    private static void resetGS() {
        sCypher = null;
        sDFPManager = null;
        sAdditionalDeviceInfo = null;
        sEglData = null;
        sEnvCheckData = null;
    }

    // 静态 获取 EGL 数据
    private static String getEGLInfo() {
        return "";
    }

    /**
     * 初始化 EGL 信息
     */
    public static void initEGL() {
        // Only a null sEglData is filled. Because resetGS nulls it, each run after a reset fills
        // it again.
        if (sEglData == null) {
            sEglData = getEGLInfo();
        }
    }

    /**
     * Any null among context, cypher and manager skips collection but still unregisters listeners
     * left over from earlier runs.
     */
    public static void initDPFV3(Context context, ICypher cypher, DFPManager manager, byte[] additionalDeviceInfo, String envCheckData) {
        if (context == null || cypher == null || manager == null) {
            BatteryListener.unregisterReceiver(context);
            SensorListener.unregisterSensor(context);
            return;
        }
        try {
            sCypher = cypher;
            sDFPManager = manager;
            sAdditionalDeviceInfo = additionalDeviceInfo;
            sEnvCheckData = envCheckData;
            collectData(context);
        } catch (Throwable e) {
            DFPLog.error(e);
        } finally {
            // Unregistering in finally means the sensor and battery listeners live only for the
            // span of one collectData call, whatever its outcome.
            BatteryListener.unregisterReceiver(context);
            SensorListener.unregisterSensor(context);
        }
    }


    /**
     * pdd 时间判断，如果超过 7 天，那么需要更新
     */
    public static boolean needUpdatePkl(DFPManager manager) {
        // Reports whether the last "pdd" update, recorded by collectData through setPDDTime, is at
        // least 7 days old. Any error returns false.
        try {
            DfpSharedPref dfpSharedPref = DfpSharedPref.getInstance(manager);
            long lastPddTime = dfpSharedPref.getLastPDDTime();
            long current = System.currentTimeMillis();
            // 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. With last=1,000 and
            // current=604,801,000 the gap is exactly 604,800,000, and >= makes it true.
            if (current - lastPddTime >= 7 * 24 * 60 * 60 * 1000) {
                // 7 天
                Logger.logD("pdd 7 天，已过期，需要更新");
                return true;
            } else {
                Logger.logD("pdd 7 天，未过期");
                return false;
            }
        } catch (Throwable e) {
            // ignored
            return false;
        }
    }


    /**
     * Holds one static listener per sensor type. All three write into a single shared SensorInfo
     * that getSensorInfo serializes.
     */
    private static class SensorListener {
        /**
         * This object is never reset, so readings from an earlier run stay in it until a new event
         * overwrites them.
         */
        public static SensorInfo sensorInfo = new SensorInfo();

        public static LightSensorListener sLightSensorListener = null;
        public static OrientationSensorListener sOrientationSensorListener = null;
        public static GyroscopeSensorListener sGyroscopeSensorListener = null;

        public static void initSensor(Context context) {
            try {
                SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                if (sensorManager != null) {
                    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                    // The listener is created even when the device lacks the sensor, but it is
                    // registered only when the sensor exists.
                    sLightSensorListener = new LightSensorListener();
                    if (sensor != null && sLightSensorListener != null) {
                        // The fastest delivery rate gives the best chance of a reading inside the
                        // short window before collectData reads the values.
                        sensorManager.registerListener(sLightSensorListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }
                if (sensorManager != null) {
                    Sensor sensor2 = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                    sOrientationSensorListener = new OrientationSensorListener();
                    if (sensor2 != null && sOrientationSensorListener != null) {
                        sensorManager.registerListener(sOrientationSensorListener, sensor2, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }
                if (sensorManager != null) {
                    Sensor sensor3 = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                    sGyroscopeSensorListener = new GyroscopeSensorListener();
                    if (sensor3 != null && sGyroscopeSensorListener != null) {
                        sensorManager.registerListener(sGyroscopeSensorListener, sensor3, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }
            } catch (Exception e) {
            }
        }

        public static void unregisterSensor(Context context) {
            try {
                // A null context returns at once, leaving any registered listeners and their
                // static references in place.
                if (context == null) {
                    return;
                }
                SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                if (sensorManager != null) {
                    if (sLightSensorListener != null) {
                        // Each reference is nulled after unregistering, so a repeated call skips
                        // listeners already removed.
                        sensorManager.unregisterListener(sLightSensorListener);
                        sLightSensorListener = null;
                    }
                    if (sGyroscopeSensorListener != null) {
                        sensorManager.unregisterListener(sGyroscopeSensorListener);
                        sGyroscopeSensorListener = null;
                    }
                    if (sOrientationSensorListener != null) {
                        sensorManager.unregisterListener(sOrientationSensorListener);
                        sOrientationSensorListener = null;
                    }
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Holds the latest value array from each sensor. Arrays stay null until that sensor's
         * first event.
         */
        private static class SensorInfo {
            public float[] ligthData;
            public float[] orientationData;
            public float[] gyroscopeData;

            @Override
            public String toString() {
                // Keys for sensors with no readings are left out, so a device with no events
                // yields "{}".
                JSONObject jsonObject = new JSONObject();
                JSONArray lightArr = boxFloat(ligthData);
                if (lightArr != null) {
                    try {
                        jsonObject.put("light", lightArr);
                    } catch (Exception ignored) {
                    }
                }
                JSONArray orienArr = boxFloat(orientationData);
                if (orienArr != null) {
                    try {
                        jsonObject.put("orien", orienArr);
                    } catch (Exception ignored) {
                    }
                }
                JSONArray gyroArr = boxFloat(gyroscopeData);
                if (gyroArr != null) {
                    try {
                        jsonObject.put("gyro", gyroArr);
                    } catch (Exception ignored) {
                    }
                }
                return jsonObject.toString();
            }

        }

        /**
         * Turns each float into a string element. For example, {12.5f, 0f} becomes ["12.5","0.0"].
         * A null or empty array gives null, so the caller skips the key.
         */
        private static JSONArray boxFloat(float[] data) {
            if (data == null || data.length < 1) {
                return null;
            }
            JSONArray jsonArray = new JSONArray();
            for (float datum : data) {
                jsonArray.put(String.valueOf(datum));
            }
            return jsonArray;
        }

        private static class LightSensorListener implements SensorEventListener {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                try {
                    // The event's values array itself is stored, replacing the previous reading
                    // with no history.
                    sensorInfo.ligthData = sensorEvent.values;
                } catch (Exception e) {
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
            }
        }

        private static class OrientationSensorListener implements SensorEventListener {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                try {
                    sensorInfo.orientationData = sensorEvent.values;
                } catch (Exception e) {
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
            }
        }

        private static class GyroscopeSensorListener implements SensorEventListener {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                try {
                    sensorInfo.gyroscopeData = sensorEvent.values;
                } catch (Exception e) {
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
            }
        }

        public static String getSensorInfo() {
            return sensorInfo.toString();
        }
    }

    /**
     * Seeds a shared BatteryStatus from the current battery broadcast, then keeps it updated
     * through a registered receiver until unregisterReceiver runs.
     */
    private static class BatteryListener {
        /**
         * Like sensorInfo, this object persists across runs, so older values remain if no new
         * broadcast arrives.
         */
        public static BatteryStatus batteryStatus = new BatteryStatus();
        public static BatteryBroadcastReceiver sBatteryReceiver;

        public static void initBattery(Context context) {
            try {
                // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last
                // broadcast, so status is available right away without waiting for a new event.
                Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                recordStatus(intent);
            } catch (Exception ignored) {
            }
            try {
                sBatteryReceiver = new BatteryBroadcastReceiver();
                if (sBatteryReceiver != null) {
                    // The filter includes power connect and disconnect, but only battery-changed
                    // intents change any stored value.
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                    intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                    intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                    CommonUtils.registerBroadCast(context, sBatteryReceiver, intentFilter);
                }
            } catch (Exception e) {
            }
        }

        private static class BatteryStatus {
            public int health;
            public int level;
            public int plugged;
            public boolean present;
            public int scale;
            public int status;
            public String technology;
            public float temperature;
            public int voltage;

            /**
             * These defaults stand until the first recorded intent. Scale starts at 100, so
             * level/scale reads as a percentage before any data arrives.
             */
            private BatteryStatus() {
                this.health = 0;
                this.level = 0;
                this.plugged = 0;
                this.present = false;
                this.scale = 100;
                this.status = 0;
                this.technology = "";
                this.temperature = 0;
                this.voltage = 0;
            }

            @Override
            public String toString() {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The technology string is written under the key "telephony".
                    jsonObject.put("health", this.health);
                    jsonObject.put("level", this.level);
                    jsonObject.put("plugged", this.plugged);
                    jsonObject.put("present", present);
                    jsonObject.put("scale", this.scale);
                    jsonObject.put("status", this.status);
                    jsonObject.put("telephony", this.technology);
                    jsonObject.put("temperature", this.temperature);
                    jsonObject.put("voltage", this.voltage);
                } catch (Exception ignored) {
                }
                String result = jsonObject.toString();
                return result;
            }

        }

        private static class BatteryBroadcastReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (intent != null) {
                        // Only ACTION_BATTERY_CHANGED updates the status. The other cases do
                        // nothing, and an intent with no action throws inside the try and is
                        // ignored.
                        switch (intent.getAction()) {
                            case Intent.ACTION_BATTERY_CHANGED:
                                recordStatus(intent);
                                break;
                            case Intent.ACTION_POWER_CONNECTED:
                                break;
                            case Intent.ACTION_POWER_DISCONNECTED:
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        private static void unregisterReceiver(Context context) {
            try {
                if (sBatteryReceiver != null) {
                    // Runs only when initBattery created a receiver. Clearing the reference makes
                    // a second call a no-op.
                    CommonUtils.unregisterBroadCast(context, sBatteryReceiver);
                    sBatteryReceiver = null;
                }
            } catch (Exception e) {
            }
        }

        private static void recordStatus(Intent intent) {
            if (intent != null) {
                try {
                    // Each missing extra falls back to its default. Note that status uses -1 here,
                    // while the constructor uses 0.
                    batteryStatus.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                    batteryStatus.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    batteryStatus.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                    batteryStatus.present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
                    batteryStatus.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    batteryStatus.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // getStringExtra can return null, which replaces the constructor's "" for
                    // technology.
                    batteryStatus.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                    // The extra is in tenths of a degree Celsius, so 315 becomes 31.5f. Dividing
                    // by 10f keeps the fraction that integer division would drop.
                    batteryStatus.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
                    batteryStatus.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * Serializes whatever was last recorded, or the constructor defaults if no intent was ever
         * read.
         */
        public static String getBatteryStatus() {
            return batteryStatus.toString();
        }
    }

}
