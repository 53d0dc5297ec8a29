/*
 * Gives the decode thread the camera, the result handler and pause/resume decode signals.
 */
package com.google.zxing.client.android;

import android.os.Handler;

import com.google.zxing.client.android.camera.CameraManager;

public interface CaptureHost {

  void resumeDecoding();
  void pauseDecoding();
  Handler getHandler();
  CameraManager getCameraManager();
}
