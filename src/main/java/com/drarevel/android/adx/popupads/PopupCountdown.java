/*
 * Runs a countdown on the main looper: it calls onTick with the whole seconds left, rounded up,
 * about once per interval, then calls onFinish once. Remaining time is measured against a fixed
 * end time on the elapsed-realtime clock, so late ticks do not add drift. The listener is held
 * weakly, and if it is collected the countdown stops itself. Call start() to begin and stop() to
 * cancel.
 */
package com.drarevel.android.adx.popupads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public class PopupCountdown {

    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            CountdownListener l = listenerRef.get();
            if (l == null) {
                stop();
                return;
            }
            final long nowElapsed = SystemClock.elapsedRealtime();
            // Rounding up means that with 5000 ms total the ticks read 5, 4, 3, 2, 1. Once the end
            // time is reached or passed, the count is 0 and onFinish runs.
            remainingSeconds = (int) Math.ceil((endTimeMs - nowElapsed) / 1000.0);
            if (remainingSeconds > 0) {
                l.onTick(remainingSeconds);
                // Time spent in onTick is subtracted so ticks stay aligned. With a 1000 ms
                // interval, a 30 ms onTick gives a 970 ms delay.
                long delay = intervalMs - ((SystemClock.elapsedRealtime() - nowElapsed) % intervalMs);
                if (delay < 0) {
                    delay = 0;
                }
                handler.postDelayed(this, delay);
            } else {
                l.onFinish();
                // Cleared after onFinish, and no further tick is posted.
                running = false;
            }
        }
    };
    public final WeakReference<CountdownListener> listenerRef;
    public final long intervalMs;
    public final long endTimeMs;
    /**
     * True from start() until stop() or finish. start() is ignored while it is true.
     */
    public boolean running = false;
    public int remainingSeconds;
    public final CountdownHandler handler;

    public PopupCountdown(long millisInFuture, long countDownInterval, CountdownListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.intervalMs = countDownInterval;
        this.remainingSeconds = (int) Math.ceil(millisInFuture / 1000.0);
        this.endTimeMs = SystemClock.elapsedRealtime() + millisInFuture;
        this.handler = new CountdownHandler(this);
    }

    public void stop() {
        running = false;
        handler.cancelTicks();
    }

    public void start() {
        if (!running) {
            running = true;
            handler.scheduleTick();
        }
    }

    /**
     * Bound to the main looper, so ticks and listener calls run on the main thread from whichever
     * thread start() is called. The owner is referenced weakly.
     */
    public static class CountdownHandler extends Handler {
        public final WeakReference<PopupCountdown> ownerRef;
        public CountdownHandler(PopupCountdown owner) {
            super(Looper.getMainLooper());
            ownerRef = new WeakReference<>(owner);
        }
        public void scheduleTick() {
            PopupCountdown owner = ownerRef.get();
            if (owner != null) {
                post(owner.tickRunnable);
            }
        }
        public void cancelTicks() {
            PopupCountdown owner = ownerRef.get();
            if (owner != null) {
                removeCallbacks(owner.tickRunnable);
            }
            // Clears every pending post on this handler, even when the owner is already gone.
            removeCallbacksAndMessages(null);
        }
    }

    public interface CountdownListener {
        void onTick(int secondsRemaining);
        void onFinish();
    }
}
