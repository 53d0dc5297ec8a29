package com.google.zxing.client.android;

/**
 * Optional listener of a CaptureActivity: told when the page is created, when the user leaves it, and when decoding
 * of the camera frames resumes or pauses.
 */
public interface CaptureCallbacks {
  void onCaptureCreate();

  void onExit();

  void onResumeDecoding();

  void onPauseDecoding();
}
