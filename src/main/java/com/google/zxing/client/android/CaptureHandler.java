package com.google.zxing.client.android;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.client.android.camera.CameraManager;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 *
 */
public class CaptureHandler extends Handler {

  private static final String TAG = CaptureHandler.class.getSimpleName();
  private final CaptureActivity captureActivity;
  private final DecodeThread decodeThread;
  private final CameraManager cameraManager;
  private HandlerState state;

  /**
   * PREVIEW means a frame request is pending, SUCCESS means a result arrived or no frame is
   * requested yet, and DONE means quitting.
   */
  enum HandlerState {
    PREVIEW,
    SUCCESS,
    DONE
  }

  public CaptureHandler(CaptureActivity captureActivity, CameraManager cameraManager,
                 boolean isDecodeContinuously) {
    this.captureActivity = captureActivity;
    decodeThread = new DecodeThread(captureActivity);
    decodeThread.start();
    // Starting in SUCCESS lets the first restartPreviewAndDecode() request a frame.
    state = HandlerState.SUCCESS;

    // Start ourselves capturing previews and decoding.
    this.cameraManager = cameraManager;
    // The preview must be running before frames can be requested.
    cameraManager.startPreview();

    if (isDecodeContinuously) {
      restartPreviewAndDecode();
    }
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case R.id.restart_preview:
        restartPreviewAndDecode();
        break;
      case R.id.decode_succeeded:
        state = HandlerState.SUCCESS;
        captureActivity.handleDecodeResult((DecodeResult) message.obj);
        break;
      // A failed frame immediately requests the next one, so decoding runs frame after frame until
      // a result.
      case R.id.decode_failed:
        // We're decoding as fast as possible, so when one decode fails, start another.
        state = HandlerState.PREVIEW;
        cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        break;
    }
  }

  public void quitSynchronously() {
    state = HandlerState.DONE;
    cameraManager.stopPreview();
    // The quit message makes the decode thread end its looper, which lets join() return.
    Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
    quit.sendToTarget();
    try {
      // Wait at most half a second; should be enough time, and onPause() will timeout quickly
      decodeThread.join(500L);
    } catch (InterruptedException e) {
      // continue
    }

    // Be absolutely sure we don't send any queued up messages
    removeMessages(R.id.decode_succeeded);
    // Results posted before the decode thread stopped are dropped so they cannot reach a paused
    // activity.
    removeMessages(R.id.decode_failed);
  }

  public void restartPreviewAndDecode() {
    // Acts only in SUCCESS. A restart while a frame is pending, or after quitting, requests
    // nothing.
    if (state == HandlerState.SUCCESS) {
      state = HandlerState.PREVIEW;
      cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
      captureActivity.refreshViewfinder();
    }
  }

}
