/*
 * Runs a looper thread that hosts the DecodeHandler. getHandler blocks until run() has created
 * that handler, so callers can ask for it right after start().
 */
package com.google.zxing.client.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public final class DecodeThread extends Thread {

  private final CaptureHost callback;
  private Handler handler;
  private final CountDownLatch handlerReady;

  public DecodeThread(CaptureHost callback) {
    this.callback = callback;
    handlerReady = new CountDownLatch(1);
  }

  public Handler getHandler() {
    try {
      handlerReady.await();
    } catch (InterruptedException ie) {
    }
    return handler;
  }

  @Override
  public void run() {
    Looper.prepare();
    handler = new DecodeHandler(callback);
    // Released only after the handler exists, so no waiting caller can receive null.
    handlerReady.countDown();
    Looper.loop();
  }

}
