package com.google.zxing.client.android;

import com.google.zxing.client.android.camera.FocusMode;

/**
 * Scanner-wide camera settings. In auto focus mode the ambient light sensor switches the torch.
 */
public final class CameraSettings {
  public static FocusMode focusMode = FocusMode.AUTO;

  private CameraSettings() {
  }
}
