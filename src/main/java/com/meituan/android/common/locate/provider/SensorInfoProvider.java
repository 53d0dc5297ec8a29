/*
 * Collects readings from the pressure, orientation, stationary-detect, motion-detect, step-counter
 * and step-detector sensors into one shared SensorDataModel, which callers receive as a copy. The
 * constructor looks up each sensor type, marks missing ones with -1, and sorts the rest into
 * continuous and one-shot lists by reporting mode. getCurrentSensorData starts listening if
 * needed, adds the GNSS model value, and restarts a 15 s job that calls stop, so the sensors
 * remain registered only while reads keep arriving. Continuous events arrive on the Handler built
 * from the given Looper, while one-shot triggers are posted to FakeMainThread and requested again
 * while started. The three detection flags fall back to 0 through 3 s reset timers.
 */
package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.common.locate.megrez.library.SensorAPI;
import com.meituan.android.common.locate.megrez.library.gps.algo.GNSSModelApply;
import com.meituan.android.common.locate.reporter.ConfigCenter;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.TimerJob;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传感器数据采集类，通过注册传感器监听，将结果输出。
 * 外部将Looper输入至SensorInfoProvider中。
 */
public class SensorInfoProvider implements SensorEventListener {

    /**
     * Prefix for every log line of this class; the trailing space separates it from the message.
     */
    public static final String TAG = "SensorInfoProvider ";
    public Context context;
    /**
     * Built from the caller's Looper and passed to registerListener, so continuous sensor
     * callbacks run on that Looper's thread.
     */
    public Handler handler;

    /**
     * Stays null if the sensor service is unavailable; the constructor then returns early, which
     * leaves both sensor lists empty and the three reset timers null.
     */
    public SensorManager mSensorManager;

    //sensor name list
    public ArrayList<Integer> mSensorNameList = new ArrayList<>();

    //valid sensor list
    public ArrayList<Sensor> mNormalValidSensorList = new ArrayList<>();
    /**
     * One-shot sensors cannot use registerListener; they are armed with requestTriggerSensor and
     * disarm after firing once.
     */
    public ArrayList<Sensor> mOneShotValidSensorList = new ArrayList<>();

   //current sensor data model
    public SensorDataModel mCurrentSensorData = new SensorDataModel();

    //is sensor register or not
    public boolean isStarted = false;

    //sensor timeout stop timer
    public TimerJob mTimeoutStopJob = new TimerJob().setInterval(15 * 1000).setRunnable(new Runnable() {

        @Override
        public void run() {
            stop();
            mTimeoutStopJob.stop();
        }
    });

    //ismotion reset timer
    public TimerJob mSensorIsMotionResetTimer;

    //isstationary reset timer
    public TimerJob mSensorIsStationaryResetTimer;

    //step detect reset timer
    public TimerJob mSensorStepDetectResetTimer;

    //oneShot sensor Listener
    public TriggerEventListener triggerEventListener;

    public SensorInfoProvider(Context context, Looper looper) {
        this.context = context;
        handler = new Handler(looper);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (null == mSensorManager) {
            return;
        }
        // The stationary/motion constants need API 24 and the step constants API 19, hence the SDK
        // checks before adding them.
        mSensorNameList.add(Sensor.TYPE_PRESSURE);
        mSensorNameList.add(Sensor.TYPE_ORIENTATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mSensorNameList.add(Sensor.TYPE_STATIONARY_DETECT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mSensorNameList.add(Sensor.TYPE_MOTION_DETECT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mSensorNameList.add(Sensor.TYPE_STEP_COUNTER);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mSensorNameList.add(Sensor.TYPE_STEP_DETECTOR);
        }

        // Example: on a device without a barometer, getDefaultSensor(TYPE_PRESSURE) returns null,
        // so altitude is set to -1f and pressure is never registered.
        for (Integer sensorTypeNum : mSensorNameList) {
            Sensor sensor = mSensorManager.getDefaultSensor(sensorTypeNum);
            if (sensor == null) {
                setSensorDataNotExist(sensorTypeNum);
            } else {
                // getReportingMode exists only from API 21; on older devices every sensor found is
                // treated as continuous.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    switch (sensor.getReportingMode()) {
                        case Sensor.REPORTING_MODE_ONE_SHOT:
                            LogUtils.d(sensor.getName() + "ONE SHOT");
                            mOneShotValidSensorList.add(sensor);
                            break;
                        default:
                            mNormalValidSensorList.add(sensor);
                            break;
                    }
                } else {
                    mNormalValidSensorList.add(sensor);
                }
            }
        }

        // Each timer clears its flag to 0 and stops itself after 3,000 ms; dealWithSensorEvent
        // calls resetAndStartAtNextInterval on the matching timer for each detect event, so a flag
        // holds its reported value only until its timer runs.
        mSensorIsMotionResetTimer = new TimerJob()
                .setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentSensorData.ismotion = 0;
                        mSensorIsMotionResetTimer.stop();
                        LogUtils.d(TAG + "ismotion reset");
                    }
                })
                .setInterval(3 * 1000);

        mSensorIsStationaryResetTimer = new TimerJob()
                .setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentSensorData.isstationary = 0;
                        mSensorIsStationaryResetTimer.stop();
                        LogUtils.d(TAG + "isstationary reset");
                    }
                })
                .setInterval(3 * 1000);

        mSensorStepDetectResetTimer = new TimerJob()
                .setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentSensorData.isstep = 0;
                        LogUtils.d(TAG + "stepdetect reset");
                        mSensorStepDetectResetTimer.stop();
                    }
                })
                .setInterval(3 * 1000);

    }

    /**
     * Writes -1 for a type the device lacks, which tells it apart from null (not read yet) and 0
     * (cleared by a reset timer).
     */
    private void setSensorDataNotExist(int sensorName) {
        switch (sensorName) {
            case Sensor.TYPE_PRESSURE:
                mCurrentSensorData.altitude = -1f;
                break;
            case Sensor.TYPE_ORIENTATION:
                // Three entries, matching the three values an orientation event carries.
                mCurrentSensorData.orientation = new float[]{-1f, -1f, -1f};
                break;
            case Sensor.TYPE_STATIONARY_DETECT:
                mCurrentSensorData.isstationary = -1;
                break;
            case Sensor.TYPE_MOTION_DETECT:
                mCurrentSensorData.ismotion = -1;
                break;
            case Sensor.TYPE_STEP_COUNTER:
                mCurrentSensorData.stepcount = -1;
                break;
            case Sensor.TYPE_STEP_DETECTOR:
                mCurrentSensorData.isstep = -1;
                break;
            default:
                break;
        }
    }

    /**
     * Reads the flag from the ConfigCenter preferences, defaulting to true when the key is absent,
     * so only an explicit false keeps the sensors off.
     */
    private boolean isConfigPermit() {
        return ConfigCenter.getConfigSharePreference(this.context).getBoolean("is_permit_navi_report_sensor", true);
    }

    /**
     * Returns true only when this call did the registration; it returns false when already
     * started, when there is no sensor manager, or when config forbids it.
     */
    public boolean start() {
        if (!isStarted && null != mSensorManager && isConfigPermit()) {
            LogUtils.d(TAG + "start");
            for (Sensor sensor : mNormalValidSensorList) {
                if (null != sensor) {
                    // Each registration has its own try, so one failing sensor does not keep the
                    // others from registering.
                    try {
                        mSensorManager.registerListener(this, sensor,
                                SensorManager.SENSOR_DELAY_NORMAL, handler);
                    } catch (Throwable throwable) {
                        LogUtils.log(throwable);
                    }
                }
            }

            for (Sensor sensor : mOneShotValidSensorList) {
                // TriggerEventListener and requestTriggerSensor need API 18.
                if (null != sensor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    triggerEventListener = new TriggerEventListener() {
                        @Override
                        public void onTrigger(final TriggerEvent event) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                FakeMainThread.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A one-shot sensor disarms after firing, so while still
                                        // started it is cancelled and requested again to receive
                                        // the next trigger; after stop clears isStarted it stays
                                        // disarmed.
                                        dealWithSensorEvent(event.sensor.getType(), event.values);
                                        if (isStarted) {
                                            try {
                                                mSensorManager.cancelTriggerSensor(triggerEventListener, event.sensor);
                                            } catch (Throwable throwable) {
                                                LogUtils.log(throwable);
                                            }
                                            try {
                                                mSensorManager.requestTriggerSensor(triggerEventListener, event.sensor);
                                            } catch (Throwable throwable) {
                                                LogUtils.log(throwable);
                                            }
                                        }
                                    }
                                });

                            }
                        }
                    };
                    try {
                        mSensorManager.requestTriggerSensor(triggerEventListener, sensor);
                    } catch (Throwable throwable) {
                        LogUtils.log(throwable);
                    }
                }
            }
            // Set even if some registrations threw, so failed sensors are not retried until stop
            // and a later start.
            isStarted = true;
            return true;
        } else {
            return false;
        }

    }


    /**
     * unregisterListener(this) removes every continuous registration held by this listener in a
     * single call.
     */
    public synchronized void stop() {
        if (isStarted) {
            LogUtils.d(TAG + "stop");
            if (null != mSensorManager) {
                try {
                    mSensorManager.unregisterListener(this);
                } catch (Throwable t) {
                    LogUtils.log(t);
                }
            }
            // reset() sets every field to null, including the -1 "not present" marks set in the
            // constructor, so those marks are set again right after it.
            mCurrentSensorData.reset();
            for (Integer sensorTypeNum : mSensorNameList) {
                if (null != mSensorManager && null == mSensorManager.getDefaultSensor(sensorTypeNum)) {
                    setSensorDataNotExist(sensorTypeNum);
                }
            }
            isStarted = false;
        }

    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        // Drops events with no values, since dealWithSensorEvent reads values[0] without checking.
        if (event == null || event.values == null || event.values.length == 0) {
            return;
        }
        dealWithSensorEvent(event.sensor.getType(), event.values);
    }

    /**
     * Maps a sensor type to its model field; unknown types are ignored.
     */
    private void dealWithSensorEvent(int svtype, float[] values) {
        switch (svtype) {
            case Sensor.TYPE_PRESSURE:
                // Converts pressure in hPa to metres against the standard 1013.25 hPa; a reading
                // of exactly 1013.25 gives 0 m, and lower pressure gives a positive height.
                float altitude = SensorManager.getAltitude(
                        SensorManager.PRESSURE_STANDARD_ATMOSPHERE, values[0]);
                mCurrentSensorData.altitude = altitude;
                break;

            case Sensor.TYPE_ORIENTATION:
                // Copied so the stored array does not share storage with the event's values array,
                // which the framework may reuse.
                mCurrentSensorData.orientation = values.clone();
                break;

            case Sensor.TYPE_STATIONARY_DETECT:
                // The cast turns a reported 1.0 into 1.
                mCurrentSensorData.isstationary = (int) values[0];
                mSensorIsStationaryResetTimer.resetAndStartAtNextInterval();
                LogUtils.d(TAG + "TYPE_STATIONARY_DETECT" + mCurrentSensorData.isstationary);
                break;

            case Sensor.TYPE_MOTION_DETECT:
                mCurrentSensorData.ismotion = (int) values[0];
                mSensorIsMotionResetTimer.resetAndStartAtNextInterval();
                LogUtils.d(TAG + "TYPE_MOTION_DETECT" + mCurrentSensorData.ismotion);
                break;

            case Sensor.TYPE_STEP_COUNTER:
                // The step counter reports the total steps since the last reboot, truncated here
                // to int.
                mCurrentSensorData.stepcount = (int) values[0];
                break;

            case Sensor.TYPE_STEP_DETECTOR:
                mCurrentSensorData.isstep = (int) values[0];
                mSensorStepDetectResetTimer.resetAndStartAtNextInterval();
                LogUtils.d(TAG + "TYPE_STEP_DETECTOR" + mCurrentSensorData.isstep);
                break;

            default:
                break;
        }
    }

    /**
     * Accepts the model value only if it is less than 10,000 ms old: a value stamped 9,999 ms ago
     * is kept, one stamped 10,000 ms ago or a null result becomes -1.
     */
    public void refreshModelValue() {
        GNSSModelApply.GNSSModelValue modelValue = SensorAPI.Debug.getGNSSModelValue();
        if (modelValue != null) {
            long diff = (System.currentTimeMillis() - modelValue.time);
            if (diff < 10000) {
                mCurrentSensorData.modelvalue = modelValue.value;
            } else {
                mCurrentSensorData.modelvalue = -1d;
            }
        } else {
            mCurrentSensorData.modelvalue = -1d;
        }
        LogUtils.d(TAG + "refreshModelValue modelValue:" + (modelValue != null ? modelValue.value : null) + "outputVal:" + mCurrentSensorData.modelvalue);
        SensorDataModel s = mCurrentSensorData.clone();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * On the first call after a stop, registration has only just happened and events arrive
     * asynchronously, so the returned copy may still hold null or -1 fields.
     */
    public SensorDataModel getCurrentSensorData() {
        LogUtils.d(TAG + "getCurrentSensorData");
        start();
        refreshModelValue();
        // Stopping before starting again restarts the 15 s countdown from this read.
        mTimeoutStopJob.stop();
        mTimeoutStopJob.startAtNextInterval();
        // Returns a copy so later sensor updates do not change what the caller holds.
        return mCurrentSensorData.clone();
    }

    /**
     * Snapshot of sensor readings; null means not read yet, -1 means absent or stale, and any
     * other value is the latest reading.
     */
    public static class SensorDataModel implements Cloneable {
        public Float altitude; // 海拔
        public float[] orientation; // 方向
        public Integer ismotion; // 是否运动
        public Integer isstationary; // 是否静止
        public Integer stepcount; // 步数
        public Integer isstep; // 是否走动
        public Double modelvalue;

        public SensorDataModel() {
        }

        public SensorDataModel(Float altitude, float[] orientation, Integer ismotion,
                               Integer isstationary, Integer stepcount, Integer isstep,
                               Double modelvalue) {
            this.altitude = altitude;
            this.orientation = orientation;
            this.ismotion = ismotion;
            this.isstationary = isstationary;
            this.stepcount = stepcount;
            this.isstep = isstep;
            this.modelvalue = modelvalue;
        }

        public void reset() {
            altitude = null;
            orientation = null;
            ismotion = null;
            isstationary = null;
            stepcount = null;
            isstep = null;
            modelvalue = null;
        }

        /**
         * putOpt skips null values, so unread fields are left out, while orientation is always
         * written, as an empty array when null; a non-finite number makes putOpt throw, and then
         * null is returned.
         */
        public JSONObject getJsonObj() {
            JSONObject jo = null;
            try {
                jo = new JSONObject();
                jo.putOpt("altitude", altitude);

                JSONArray ja = new JSONArray();
                for (int i = 0; orientation != null && i < orientation.length; ++i) {
                    ja.put(orientation[i]);
                }
                jo.putOpt("orientation", ja);

                jo.putOpt("ismotion", ismotion);
                jo.putOpt("isstationary", isstationary);
                jo.putOpt("isstep", isstep);
                jo.putOpt("stepcount", stepcount);
                jo.putOpt("modelvalue", modelvalue);
            } catch (JSONException e) {
                LogUtils.log(getClass(), e);
                jo = null;
            }
            return jo;
        }

        /**
         * super.clone copies the fields shallowly: the boxed values are immutable, and the
         * orientation array is shared with the copy, but dealWithSensorEvent replaces that array
         * rather than writing into it.
         */
        @Override
        public SensorDataModel clone() {
            try {
                SensorDataModel smm = (SensorDataModel) super.clone();
                return smm;
            } catch (Throwable e) {
                LogUtils.log(e);
            }
            return null;
        }

    }

}
