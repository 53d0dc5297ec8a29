/*
 * Runs on the decode thread and turns each R.id.decode message, carrying one preview frame, into a
 * success or failure message for the host's handler. decode crops the frame through the camera
 * manager and tries the JniUtil call MTQRcodeReader first. If that returns no text, it shrinks
 * large crops to 400x400 and tries MTOnedReader on the rotated buffer. The point array filled by
 * the QR call also feeds estimateBlur and adjustZoom, which zooms the camera after five low
 * readings in a row. resumeDecoding is signalled at the start of each decode and pauseDecoding
 * just before a success is posted.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.zxing.client.android.camera.CameraManager;

import net.sourceforge.zbar.JniUtil;

/**
 * Class to send bitmap data for decode.
 */
public final class DecodeHandler extends Handler {

  private static final String TAG = DecodeHandler.class.getSimpleName();

  /**
   * Counts frames that reach the one-dimensional reader.
   */
  private int decodeCount;
  /**
   * Counts consecutive frames whose baseline is below 0.4; reset by any higher reading or after a
   * zoom.
   */
  private int zoomCounter;
  private int stableCounter;
  private final CaptureHost callback;
  /**
   * Set false by R.id.quit, so decode messages still queued behind it are dropped.
   */
  private boolean running;

  public DecodeHandler(CaptureHost callback) {
    running = true;
    decodeCount = 0;
    zoomCounter = 0;
    stableCounter = 0;
    this.callback = callback;

    CameraManager cameraManager = callback.getCameraManager();
    // The constructor runs on the decode thread inside DecodeThread.run, so the camera is prepared
    // before the first decode message is handled.
    cameraManager.prepareDecode();

    if (callback instanceof Context) {
      try {
        if (DecodeHandler.class == null) ;
      } catch (RuntimeException e) {
      }
    }
  }

  /**
   * Reads pointsArray[0] as a point count and the following pairs as x and y values, then returns
   * the larger of the x-span and y-span, each relative to the crop size. Example: for a 400x300
   * crop with x from 100 to 300 and y from 60 to 210, the spans are 200/400 and 150/300, giving
   * 0.5.
   */
  public float estimateBlur(int[] pointsArray, PlanarYUVLuminanceSource source) {

    int xPointMin = source.getCropWidth();
    int xPointMax = 0;
    int yPointMin = source.getCropHeight();
    int yPointMax = 0;

    // The loop runs only with at least three points and stops after index 150, and the index
    // checks keep reads inside the 300-int array. With fewer than three points, the spans come out
    // as cropWidth/cropWidth and cropHeight/cropHeight, giving 1.
    for (int i = 0; i < pointsArray[0] && pointsArray[0] >= 3 && i<=150; ++i) {
        if (((i * 2) + 1) < 300) {

          if (pointsArray[((i * 2) + 1)] > xPointMax) {
            xPointMax = pointsArray[((i * 2) + 1)];
          }
          if (pointsArray[((i * 2) + 1)] < xPointMin) {
            xPointMin = pointsArray[((i * 2) + 1)];
          }
        }

      if (((i * 2) + 2) < 300) {
        if (pointsArray[((i * 2) + 2)] > yPointMax) {
          yPointMax = pointsArray[((i * 2) + 2)];
        }
        if (pointsArray[((i * 2) + 2)] < yPointMin) {
          yPointMin = pointsArray[((i * 2) + 2)];
        }
      }
    }

    float xPointPC = Math.abs(xPointMax - xPointMin);
    float yPointPC = Math.abs(yPointMax - yPointMin);

    float cropX = source.getCropWidth();
    float cropY = source.getCropHeight();

    xPointPC = xPointPC / cropX;
    yPointPC = yPointPC / cropY;

    float baseLine;

    baseLine = xPointPC > yPointPC ? xPointPC : yPointPC;

    return baseLine;
  }

  /**
   * Example: five frames in a row with baseline 0.25 bring zoomCounter to 5, which calls
   * setZoom((int) (50 / 0.25)) = setZoom(200) and resets the counter. A single frame at 0.4 or
   * higher restarts the count.
   */
  public void adjustZoom(float baseLine) {

    double lowBlurLevel = 0.4;
    double highBlurLevel = 0.5;
    int maxStableCount = 1;

    if (baseLine < lowBlurLevel) {
      ++zoomCounter;
    } else {
      zoomCounter = 0;
    }
    if (zoomCounter == 5) {
      zoomCounter = 0;
      int approxValue = (int) (50.0f / baseLine);
      try {
        this.callback.getCameraManager().setZoom(approxValue);
      } catch (Exception e) {
      }
    }

    if (baseLine > highBlurLevel && baseLine < maxStableCount) {
      ++stableCounter;
    } else {
      stableCounter = 0;
    }
  }

  final void decode(byte[] data, int width, int height) {
    callback.resumeDecoding();
    String formatType = null;
    // A null frame is reported as a failure, and CaptureHandler answers decode_failed by
    // requesting another frame.
    if (data == null) {
      sendResult(null, null, null);
      return;
    }
    PlanarYUVLuminanceSource source = this.callback.getCameraManager().buildLuminanceSource(data, width, height);
    if (source == null) {
      sendResult(null, null, null);
      return;
    } else {
      byte[] bytes = source.getCroppedBytes();

      int imageWidth = source.getCropWidth();
      int imageHeight = source.getCropHeight();

      JniUtil x = new JniUtil();

      // Filled by MTQRcodeReader and read again by estimateBlur after the one-dimensional attempt.
      int[] pointsArray = new int[300];
      String interpretedResult;
      interpretedResult = x.MTQRcodeReader(imageWidth, imageHeight, bytes, pointsArray);
      formatType = x.getQRcodeFormat();

      if (!TextUtils.isEmpty(interpretedResult)) {
        DecodeResult.CornerPoints cornerPoints = null;

        int[] qrCodeCorners = x.GetQRcodeCorner();

        // Eight values are needed, one x,y pair for each of the four corners; otherwise the result
        // carries no corners.
        if (qrCodeCorners != null && qrCodeCorners.length >= 8) {
          cornerPoints = new DecodeResult.CornerPoints();
          cornerPoints.x0 = qrCodeCorners[0];
          cornerPoints.y0 = qrCodeCorners[1];
          cornerPoints.x1 = qrCodeCorners[2];
          cornerPoints.y1 = qrCodeCorners[3];
          cornerPoints.x2 = qrCodeCorners[4];
          cornerPoints.y2 = qrCodeCorners[5];
          cornerPoints.x3 = qrCodeCorners[6];
          cornerPoints.y3 = qrCodeCorners[7];
        }
        sendResult(interpretedResult, formatType, cornerPoints);
        return;
      }
      // Example: a 600x480 crop exceeds 400 on both sides and is resized into a 160000-byte
      // 400x400 buffer; a 300x200 crop is passed on unchanged.
      if (imageHeight > 400 || imageWidth > 400) {
        byte[] bytes1 = new byte[400 * 400];
        x.resize(imageWidth, imageHeight, bytes, 400, 400, bytes1);
        bytes = bytes1;
        imageWidth = 400;
        imageHeight = 400;
      }
      x.rot90(imageWidth, imageHeight, bytes);
      // Height and width are passed swapped after rot90.
      interpretedResult = x.MTOnedReader(imageHeight, imageWidth, bytes, 999);
      formatType = x.getBarcodeFormat();
      // A count of 300 or more skips estimateBlur and uses 1, which resets the zoom counter.
      float countValue = pointsArray[0] < 300 ? estimateBlur(pointsArray, source) : 1;
      decodeCount += 1;
      adjustZoom(countValue);
      sendResult(interpretedResult, formatType, null);
    }
  }

  private void sendResult(String interpretedResult, String formatType, DecodeResult.CornerPoints cornerPoints) {
    DecodeResult result;
    Handler handler = callback.getHandler();
    // Only null counts as failure; a non-null result, even an empty one from the one-dimensional
    // reader, is posted as a success.
    if (interpretedResult == null){
      if ((handler != null)) {
        Message message = Message.obtain(handler, R.id.decode_failed);
        message.sendToTarget();
      }
    }
    else {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      // An unknown format name still produces a result, with a null format.
      if (formatType!=null) {
        result = new DecodeResult(interpretedResult,
                   BarcodeFormatParser.parse(formatType), endTime, cornerPoints);
      } else {
        result = new DecodeResult(interpretedResult,
                   null, endTime, cornerPoints);
      }
      // With no handler, for example after the capture handler was cleared, the result is dropped.
      if ((handler != null)) {
        // Decoding is marked paused before the success message is posted, so the host sees the
        // pause first.
        callback.pauseDecoding();
        Message message;
        message = Message.obtain(handler, R.id.decode_succeeded, result);
        message.sendToTarget();
      }
    }
  }

  @Override
  public void handleMessage(Message message) {
    if (!running) {
      return;
    }
    switch (message.what) {
      case R.id.decode:
        decode((byte[]) message.obj, message.arg1, message.arg2);
        break;
      case R.id.quit:
        running = false;
        // Quitting this thread's looper lets DecodeThread.run return, which the activity's
        // quitSynchronously waits for.
        Looper.myLooper().quit();
        break;
    }
  }
}
