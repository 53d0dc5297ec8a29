/*
 * Keeps the latest barometer-derived altitude in static state shared by the whole process. The
 * listener turns each pressure event into metres and stores it, and getAltitude() reads it back,
 * returning -1000 until the first pressure event arrives.
 */
package com.meituan.android.common.locate.megrez.library.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class Barometers {
    public static final float DEFAULT_ALTITUDE = -1000f;
    public static float Altitude = DEFAULT_ALTITUDE;
    public static SensorEventListener BaroSensorListener = new SensorEventListener() {
            @Override public void onSensorChanged(SensorEvent event) {
                if (event != null && event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                    Altitude = getAltitude(event.values[0]);
                }
            }

            @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    public static SensorEventListener getSensorEventListener() {
        return BaroSensorListener;
    }

    public static float getAltitude() {
        return Altitude;
    }

    // Barometric formula: pressure in hPa to altitude in metres
    private static float getAltitude(float sensorValue) {
        // Example: 900 hPa gives 900/1013.25 ≈ 0.8882, which raised to 0.1903 is ≈ 0.9777, so the
        // result is 44330 × 0.0223 ≈ 989 m. A reading of 1013.25 hPa gives 0 m.
        return 44330.0f * (1.0f - (float)Math.pow(sensorValue / 1013.25f, 0.19029495120048523));
    }
}
