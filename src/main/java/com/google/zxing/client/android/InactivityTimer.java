/*
 * Schedules a FinishListener to finish the activity 300 seconds after the most recent start().
 * Each start() cancels the pending task first, so only the newest countdown can fire. The
 * constructor starts the first countdown, and shutdown() cancels it and stops the single executor
 * thread.
 */
package com.google.zxing.client.android;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Finishes an activity after a period of inactivity.
 */
public final class InactivityTimer {

  private static final long INACTIVITY_DELAY_IN_SECONDS = 300L;

  private final ScheduledExecutorService executor;
  private final Activity activity;
  private ScheduledFuture<?> timerFuture;

  public InactivityTimer(Activity activity) {
    // A daemon thread does not keep the process alive on its own.
    executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
    this.activity = activity;
    timerFuture = null;
    start();
  }

  private void cancelTimer() {
    if (timerFuture != null) {
      // Passing true also interrupts the finish task if it is already running.
      timerFuture.cancel(true);
      timerFuture = null;
    }
  }

  /**
   * 启动倒计时
   */
  public void start() {
    cancelTimer();
    timerFuture = executor.schedule(new FinishListener(activity),
        INACTIVITY_DELAY_IN_SECONDS, TimeUnit.SECONDS);
  }

  /**
   * 关闭倒计时
   */
  public void shutdown() {
    cancelTimer();
    executor.shutdown();
  }

  private static final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable);
      thread.setDaemon(true);
      return thread;
    }
  }
}
