/*
 * Gates SensorManager access by sensor type: lookups return null and registrations return false
 * unless the type is in allowedSensorTypes, which holds only the light sensor. The modern calls
 * check the Sensor's type, while the deprecated bitmask calls compare the mask with the part
 * allowedLegacySensors keeps. Unregister calls are forwarded without a type check, with exceptions
 * printed and swallowed.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

public class SensorHelper {

	/**
	 * Static and shared by all instances; it is declared before INSTANCE so the set exists when
	 * INSTANCE's constructor adds to it during class initialization.
	 */
	public static final Set<Integer> allowedSensorTypes = new HashSet<>();

	public static final SensorHelper INSTANCE = new SensorHelper();

	/**
	 * Each construction adds TYPE_LIGHT again, which the set ignores as a duplicate.
	 */
	public SensorHelper() {
		//仅允许光线传感器
		allowedSensorTypes.add(Sensor.TYPE_LIGHT);
	}

	public Sensor getDefaultSensor(SensorManager manager, int type) {
		if (!allowedSensorTypes.contains(type)) {
			return null;
		}
		return manager.getDefaultSensor(type);
	}

	public Sensor getDefaultSensorWakeUp(SensorManager manager, int type, boolean wakeUp) {
		if (!allowedSensorTypes.contains(type)) {
			return null;
		}
		return manager.getDefaultSensor(type, wakeUp);
	}

	public boolean registerSensor(SensorManager manager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs) {
		// A null sensor is refused here rather than passed to the manager.
		if (sensor == null || !allowedSensorTypes.contains(sensor.getType())) {
			return false;
		}
		return manager.registerListener(listener, sensor, samplingPeriodUs);
	}

	public boolean registerSensorBatched(SensorManager manager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs) {
		if (sensor == null || !allowedSensorTypes.contains(sensor.getType())) {
			return false;
		}
		return manager.registerListener(listener, sensor, samplingPeriodUs, maxReportLatencyUs);
	}

	public boolean registerSensorBatchedHandler(SensorManager manager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs, Handler handler) {
		if (sensor == null || !allowedSensorTypes.contains(sensor.getType())) {
			return false;
		}
		return manager.registerListener(listener, sensor, samplingPeriodUs, maxReportLatencyUs, handler);
	}

	public boolean registerSensorHandler(SensorManager manager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, Handler handler) {
		if (sensor == null || !allowedSensorTypes.contains(sensor.getType())) {
			return false;
		}
		return manager.registerListener(listener, sensor, samplingPeriodUs, handler);
	}

	public void unregisterDynamicSensorCallback(SensorManager manager, SensorManager.DynamicSensorCallback callback) {
		// Removal is not filtered by type, so a listener can be removed whatever it was registered
		// for.
		try {
			manager.unregisterDynamicSensorCallback(callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unregisterSensor(SensorManager manager, SensorEventListener listener) {
		try {
			manager.unregisterListener(listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unregisterSensorForType(SensorManager manager, SensorEventListener listener, Sensor sensor) {
		try {
			manager.unregisterListener(listener, sensor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unregisterLegacyListener(SensorManager manager, SensorListener listener) {
		try {
			manager.unregisterListener(listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unregisterLegacyListenerType(SensorManager manager, SensorListener listener, int sensors) {
		try {
			manager.unregisterListener(listener, sensors);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The legacy calls pass the sensors bitmask to the manager only when every bit maps to a type in
	 * allowedSensorTypes; otherwise they report false.
	 */
	public boolean registerLegacyListener(SensorManager manager, SensorListener listener, int sensors) {
		// Example: a mask of SENSOR_LIGHT alone survives the filter and is registered, but
		// SENSOR_LIGHT | SENSOR_ACCELEROMETER loses the accelerometer bit, no longer equals the
		// input and returns false; a mask of 0 equals its filtered value and reaches the manager.
		if (sensors != allowedLegacySensors(sensors)) {
			return false;
		}
		return manager.registerListener(listener, sensors);
	}

	public boolean registerLegacyListenerRate(SensorManager manager, SensorListener listener, int sensors, int rate) {
		if (sensors != allowedLegacySensors(sensors)) {
			return false;
		}
		return manager.registerListener(listener, sensors, rate);
	}

	@SuppressWarnings("deprecation")
	private int allowedLegacySensors(int sensors) {
		// Keeps only the SENSOR_LIGHT bit when the light type is allowed, and clears every bit
		// otherwise.
		return allowedSensorTypes.contains(Sensor.TYPE_LIGHT) ? sensors & SensorManager.SENSOR_LIGHT : 0;
	}


}
