/*
 * Turns Megrez SDK callbacks into JSON log lines written through Alog under the "Megrez" tag. Each
 * callback builds a MegrezLogModel, sets its status and any condition, message or position, and
 * serializes it with getJson. The SDK-stop and Megrez-start records also carry sensor name and
 * vendor strings from SensorAPI's debug configs. Passive GPS fixes are not written when they
 * arrive; they are queued in mMostRecentGpsCache and written out and cleared when onMegrezStart
 * fires, so they appear just before the start record. Logging depends on the static PID, which
 * must be 0 for any callback to write.
 */
package com.meituan.android.common.locate.megrez;

import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.common.locate.log.Alog;
import com.meituan.android.common.locate.megrez.library.SensorAPI;
import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.android.common.locate.megrez.library.model.SensorConfig;
import com.meituan.android.common.locate.reporter.CollectorJarManager;
import com.meituan.android.common.locate.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MegrezLogManager implements MegrezEventListener {
    /**
     * 运动类型的常量
     */
    public static final String MOTION_TYPE_STR_Motionless = "Motionless";
    public static final String MOTION_TYPE_STR_Person = "Person";
    public static final String MOTION_TYPE_STR_Vehicle = "Vehicle";
    public static final String MOTION_TYPE_STR_Default = "Default";
    /**
     * 日志的 tag
     */
    public static final String LOG_TAG = "Megrez";
    public static final String LOG_SENSOR_SDK_VERSION = "1.4";
    /**
     * 运行状态值
     */
    public static final String SdkStart = "SdkStart";
    public static final String SdkStop = "SdkStop";
    public static final String MegStop = "MegStop";
    public static final String MegStart = "MegStart";
    public static final String DefaultSt = "DefaultSt";

    /**
     * sdkStop 的条件
     */
    public static final String InvalidTimestamp = "InvalidTimestamp";
    public static final String SensorUnComplete = "SensorUnComplete";
    public static final String GpsNotLost = "GpsNotLost";
    public static final String DefaultCondition = "DefaultCondition";
    public static final String TimeOut = "TimeOut";
    public static final String HeartBeat = "HeartBeat";

    public static final String Running = "Running";
    public static final String GpsListening = "GpsListening";
    public static final String NotOnWalking = "NotOnWalking";

    /**
     * Shared by all instances: any non-zero value silences every logging callback, because
     * isNeedWrite returns true only when PID is 0.
     */
    public static int PID = 0;
    /**
     * Holds the GPS records built by onPassiveGpsGot until flushRecent30GPSRecord writes and
     * clears them.
     */
    public LogStoreCache mMostRecentGpsCache;

    public MegrezLogManager() {
        mMostRecentGpsCache = new LogStoreCache(30);
    }

    /**
     * Every callback that logs checks this first; onInnerErrorHappend does not log at all.
     */
    private static boolean isNeedWrite() {
        if (PID == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 填充传感器配置信息
     */
    private static void fillSensorInfo2Log(MegrezLogModel model) {
        // Returns without touching the model when the SensorAPI singleton is missing. The record
        // then has no sensor fields, and getJson leaves them out because putOpt skips null values.
        if (SensorAPI.getInstance() == null || model == null) {
            return;
        }
        SparseArray<SensorConfig> sensors = SensorAPI.Debug.getSensorConfigs();
        if (sensors != null) {

            // 传感器配置的键：0 加速度，2 陀螺仪，1 磁场，3 气压计
            SensorConfig acc = sensors.get(0);
            // Each sensor field becomes name and vendor joined by a space, so name "X" and vendor
            // "Y" give "X Y". A missing key leaves that field null.
            if (acc != null) {
                model.Accelerometer = acc.name + " " + acc.vendor;
            }

            SensorConfig gyro = sensors.get(2);
            if (gyro != null) {
                model.Gyroscope = gyro.name + " " + gyro.vendor;
            }

            SensorConfig mag = sensors.get(1);
            if (mag != null) {
                model.Magnetic = mag.name + " " + mag.vendor;
            }

            SensorConfig baro = sensors.get(3);
            if (baro != null) {
                model.Barometers = baro.name + " " + baro.vendor;
            }
        }
    }

    @Override
    public void onSDKStart() {
        if (isNeedWrite()) {
            // Only stores the elapsed-realtime start time; no log line is written here, unlike
            // onSDKStop.
            TimeCounter.onSdkStart();
        }
    }

    @Override
    public void onSDKStop(String condition) {
        if (!isNeedWrite()) {
            return;
        }
        // A null or empty condition drops the whole record.
        if (TextUtils.isEmpty(condition)) {
            return;
        }
        MegrezLogModel model = new MegrezLogModel();
        model.RunningStatus = SdkStop;
        model.Condition = condition;
        fillSensorInfo2Log(model);
        Alog.wRaw(LOG_TAG, model.getJson());
    }

    @Override
    public void onInnerErrorHappend(int errorCode) {
        return;
    }

    @Override
    public void onMegrezStart(Location initGps, double dMagValue, int iGPSlevel) {
        if (!isNeedWrite())
            return;
        if (initGps == null)
            return;
        // Flushing before building the start record puts the buffered GPS fixes ahead of it in the
        // log.
        flushRecent30GPSRecord();
        MegrezLogModel model = new MegrezLogModel();
        model.RunningStatus = MegStart;
        model.Position = new MegrezLogModel.PositionClass();
        model.Position.Latitude = initGps.getLatitude();
        model.Position.Longtitude = initGps.getLongitude();
        // Direction comes from the dMagValue argument, not from the fix's bearing.
        model.Position.Direction = dMagValue;
        fillSensorInfo2Log(model);
        Alog.wRaw(LOG_TAG, model.getJson());
    }

    private void flushRecent30GPSRecord() {
        try {
            // The writes run over a clone of the cache's queue. clear runs only after every record
            // is written, so any Throwable, including a failed cast, is logged and leaves the
            // cache uncleared.
            LinkedList<MegrezLogModel> clone = (LinkedList<MegrezLogModel>) mMostRecentGpsCache.getQueue().clone();
            for (MegrezLogModel megrezLogModel : clone) {
                Alog.wRaw(LOG_TAG, megrezLogModel.getJson());
            }
            mMostRecentGpsCache.clear();
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }

    @Override
    public void onMegrezStop(String condition) {
        if (!isNeedWrite()) {
            return;
        }
        if (TextUtils.isEmpty(condition)) {
            return;
        }
        // Unlike onSDKStop, no sensor info is attached to this record.
        MegrezLogModel model = new MegrezLogModel();
        model.RunningStatus = MegStop;
        model.Condition = condition;
        Alog.wRaw(LOG_TAG, model.getJson());
    }

    @Override
    public void onReceiveMegrezMsg(String msg) {
        if (!isNeedWrite())
            return;

        if (TextUtils.isEmpty(msg))
            return;

        // Free-form messages go out with status DefaultSt and no position.
        MegrezLogModel model = new MegrezLogModel();
        model.RunningStatus = DefaultSt;
        model.Message = msg;
        Alog.wRaw(LOG_TAG, model.getJson());
    }

    /**
     * 开启sdk 执行的时间
     */
    private static class TimeCounter {
        public static long startTime;

        public static void onSdkStart() {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    @SuppressWarnings("unused")
    static class MegrezLogModel {
        /**
         * Static, so every constructor overwrites the value for all models, and getJson writes
         * whatever the most recently built model set.
         */
        public static String logSensorSdkVersion;
        public String RunningStatus; // 运行状态。如初始化/精对准/运动/步频识别后状态切换
        public PositionClass Position; // position
        public String Accelerometer; // 加速度
        public String Gyroscope; // 陀螺仪
        public String Magnetic; // 磁场
        public String Barometers; // 气压计
        public String Message; // 消息
        public String Condition; // 触发的条件,如 sdkinit的时候
        public String Tag; // 日志分割的tag ,用于对比分析
        public String time;

        private String buildVersion() {
            // "Ver" is this base string plus ".<so version>" when MegrezInit reports one. For
            // example, a so version of "2" yields "1.4.1.6.2".
            String version = "1.4.1.6";

            if (!TextUtils.isEmpty(MegrezInit.getSoVersion())) {
                return version + "." + MegrezInit.getSoVersion();
            }

            return version;
        }

        public MegrezLogModel() {
            String v = buildVersion();
            logSensorSdkVersion = v;
            try {
                // The timestamp is taken when the model is built, not when getJson runs. If
                // formatting throws, time stays null and "Time" is left out of the JSON.
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            } catch (Throwable e) {
                time = null;
            }
        }


        /**
         * Only non-null fields appear, because putOpt skips null values. On JSONException this
         * returns null, and that null is what the caller hands to Alog.wRaw.
         */
        public String getJson() {
            JSONObject log = new JSONObject();
            try {
                log.putOpt("Time", time);
                log.putOpt("Ver", logSensorSdkVersion);
                log.putOpt("CoVer", CollectorJarManager.getCollectVersion());
                log.putOpt("RunSt", RunningStatus);
                log.putOpt("Acc", Accelerometer);
                log.putOpt("Gyr", Gyroscope);
                log.putOpt("Mag", Magnetic);
                log.putOpt("Baro", Barometers);
                log.putOpt("Con", Condition);
                log.putOpt("Mes", Message);
                log.putOpt("Tag", Tag);
                // Position fields go into a nested "Pos" object. Mot, however, is written at the
                // top level beside it, and only when a position exists.
                if (Position != null) {
                    JSONObject position = new JSONObject();
                    position.putOpt("Lat", Position.Latitude);
                    position.putOpt("Lng", Position.Longtitude);
                    position.putOpt("Dir", Position.Direction);
                    position.putOpt("Alt", Position.Alt);
                    position.putOpt("Vel", Position.Vel);
                    log.putOpt("Pos", position);
                    log.putOpt("Mot",Position.Mot);
                }
            } catch (JSONException e) {
                LogUtils.log(this.getClass(), e);
                return null;
            }
            return log.toString();
        }

        public static class PositionClass {
            /**
             * Boxed types keep unset fields null, so each callback's record shows only the fields
             * it filled. GPS records have no Alt, and inertial ones have no Vel.
             */
            public Double Latitude;
            public Double Longtitude;
            public Double Direction;
            public Float Alt; //海拔
            public Float Vel;
            public String Mot; //运动类型 Motionless人静止, Person 人步行, Vehicle车, Default 未知
        }
    }

    @Override
    public void onRunningPerSecond(InertialLocation inertialLocation) {
        if (!isNeedWrite())
            return;
        if (inertialLocation == null)
            return;
        MegrezLogModel model = new MegrezLogModel();
        model.RunningStatus = Running;
        model.Position = new MegrezLogModel.PositionClass();
        model.Position.Latitude = inertialLocation.getLatitude();
        model.Position.Longtitude = inertialLocation.getLongtitude();
        model.Position.Direction = inertialLocation.getHeading();
        // Altitude is narrowed from double to float. Vel stays null because this callback sets no
        // speed.
        model.Position.Alt = (float) inertialLocation.getAltitude();
        // A motion type of -1 leaves Mot null, so "Mot" is omitted. For example, type 1 writes
        // "Person".
        if (inertialLocation.getMotionType()!=-1) {
            model.Position.Mot = getMotDescription(inertialLocation.getMotionType());
        }
        Alog.wRaw(LOG_TAG, model.getJson());

}

    /**
     * Codes 0 to 2 map to Motionless, Person and Vehicle. Code 3 and any other value give
     * "Default".
     */
    private static String getMotDescription(int motionType) {
        switch (motionType) {
            case 0: {
                return MOTION_TYPE_STR_Motionless;
            }
            case 1: {
                return MOTION_TYPE_STR_Person;
            }
            case 2:
                return MOTION_TYPE_STR_Vehicle;
            case 3:
                return MOTION_TYPE_STR_Default;
            default: {
                return MOTION_TYPE_STR_Default;
            }
        }
    }

    @Override
    public void onPassiveGpsGot(Location location) {
        if (!isNeedWrite()) {
            return;
        }
        if (location == null) {
            return;
        }
        MegrezLogModel model = new MegrezLogModel();
        model.RunningStatus = GpsListening;
        model.Position = new MegrezLogModel.PositionClass();
        model.Position.Latitude = location.getLatitude();
        model.Position.Longtitude = location.getLongitude();
        // The float bearing is widened to double, while speed stays a float in Vel.
        model.Position.Direction = (double) location.getBearing();
        model.Position.Vel = location.getSpeed();

        // Nothing is written here: the record waits in the cache until the next onMegrezStart
        // flushes it.
        mMostRecentGpsCache.add(model);
    }

}
