/*
 * Watches the device light sensor while the scanner runs and turns the camera torch on in the dark
 * and off in bright light. start() registers this listener only when CameraSettings.focusMode is
 * AUTO and a light sensor exists, with both the lookup and the registration going through
 * SystemPrivacyProxy. stop() unregisters the listener and drops the camera manager, so later
 * readings change nothing.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.camera.FocusMode;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxy;

/**
 * 环境光传感器，侦测当前环境的亮度，动态设置是否启用闪光灯。
 */
public final class AmbientLightManager implements SensorEventListener {

  /**
   * The two thresholds leave a band where the torch is left as it is: a reading of 200 lux neither
   * turns it on nor off, which stops the torch from flickering near a single cut-off.
   */
  private static final float TOO_DARK_LUX = 45.0f;
  private static final float BRIGHT_ENOUGH_LUX = 450.0f;

  private final Context context;
  private Sensor lightSensor;
  private CameraManager cameraManager;

  public AmbientLightManager(Context context) {
    this.context = context;
  }

  public void start(CameraManager cameraManager) {
    this.cameraManager = cameraManager;
    if (CameraSettings.focusMode == FocusMode.AUTO) {
      SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      // With no light sensor, nothing is registered and stop() later does nothing.
      lightSensor = SystemPrivacyProxy.INSTANCE.getDefaultSensor(sensorManager, Sensor.TYPE_LIGHT);
      if (lightSensor != null) {
        SystemPrivacyProxy.INSTANCE.registerListener(sensorManager, this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
      }
    }
  }

  public void stop() {
    if (lightSensor != null) {
      SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      SystemPrivacyProxy.INSTANCE.unregisterListener(sensorManager, this);
      // Clearing cameraManager makes onSensorChanged ignore any reading that still arrives after
      // unregistering.
      cameraManager = null;
      lightSensor = null;
    }
  }

  /**
   * 监听环境光传感器亮度变化
   */
  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    // For a TYPE_LIGHT sensor, Android reports the illuminance in lux as the first value.
    float ambientLightLux = sensorEvent.values[0];
    if (cameraManager != null) {
      if (ambientLightLux <= TOO_DARK_LUX) {
        cameraManager.setTorch(true);
      } else if (ambientLightLux >= BRIGHT_ENOUGH_LUX) {
        cameraManager.setTorch(false);
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // do nothing
  }

}
