/*
 * Holds the latest battery readings written by BatteryHelper; these defaults stand until the first
 * battery intent is recorded.
 */
package com.meituan.android.common.dfingerprint.collection.utils;

public class BatteryStatus {

    public int batteryLevel = 0;

    public int batteryScale = 100;

    public int batteryStatus = 0;

    public int batteryPlugged = 0;

    public float batteryTemperature = 0;

    public BatteryStatus() {

    }
}
