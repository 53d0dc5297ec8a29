/*
 * Keeps one process-wide battery snapshot up to date. The constructor seeds a BatteryStatus from
 * the current battery broadcast, then registers with a BatteryListener so that later
 * ACTION_BATTERY_CHANGED broadcasts rewrite the same object through onStateChanged and
 * recordStatus. Callers reach the shared instance through getInstance and read it with
 * getTemperature or getBatteryStatus.
 */
package com.meituan.android.common.dfingerprint.collection.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.meituan.android.common.dfingerprint.utils.log.DFPLog;

public class BatteryHelper implements BatteryListener.BatteryStateListener {

    /**
     * Returned directly by getBatteryStatus, so callers see later updates in place.
     */
    public BatteryStatus mBatteryStatus;
    public BatteryListener mListener;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile BatteryHelper mInstance;

    public BatteryHelper(Context context) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        mBatteryStatus = new BatteryStatus();
        try {
            // A null receiver returns the current battery intent without registering anything, so
            // readings exist before any broadcast arrives.
            Intent intent = context.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                recordStatus(intent);
            }
        } catch (Throwable e) {
            DFPLog.error(e);
        }
        mListener = new BatteryListener(context);
        mListener.register(this);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever they pass.
     */
    public static BatteryHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BatteryHelper.class) {
                if (mInstance == null) {
                    mInstance = new BatteryHelper(context);
                }
            }
        }
        return mInstance;
    }

    public void unregister() {
        if (mListener != null) {
            mListener.unregister();
        }
    }

    public float getTemperature() {
        if (mBatteryStatus == null) {
            return 0.0f;
        }
        return mBatteryStatus.batteryTemperature;
    }

    public BatteryStatus getBatteryStatus() {
        return mBatteryStatus;
    }

    @Override
    public void onStateChanged(Intent intent) {
        if (mBatteryStatus == null || intent == null) {
            return;
        }
        recordStatus(intent);
    }

    private void recordStatus(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            // The raw extra is an int; a value of 325 becomes 32.5 after the division below.
            float temperature = (float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // Defaulting scale to 100 keeps it non-zero if the extra is missing.
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int batteryPlugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

            // the extra is reported in tenths of a degree
            mBatteryStatus.batteryTemperature = temperature / 10;
            mBatteryStatus.batteryLevel = level;
            mBatteryStatus.batteryScale = scale;
            mBatteryStatus.batteryStatus = batteryStatus;
            mBatteryStatus.batteryPlugged = batteryPlugged;
        } catch (Exception e) {
            DFPLog.error(e);
        }
    }

    /**
     * Power connect and disconnect events are received but ignored.
     */
    @Override
    public void onStatePowerConnected(Intent intent) {

    }

    @Override
    public void onStatePowerDisconnected(Intent intent) {

    }

}
