/*
 * Process-wide timer that keeps at most one pending task: each schedule call cancels whatever was
 * queued before, so only the latest task runs after its delay in milliseconds. The instance is
 * created lazily through a holder class and owns its own timer wheel.
 */
package com.drarevel.connectx.timer;

import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.TimerTask;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class SingleShotTimer {

    private static class InstanceHolder {
        private static final SingleShotTimer INSTANCE = new SingleShotTimer();
    }

    public static SingleShotTimer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final HashedWheelTimer timer;

    private final AtomicReference<Timeout> pendingTimeout;

    private SingleShotTimer() {
        this.timer = new HashedWheelTimer(100, TimeUnit.MILLISECONDS, 512);
        this.pendingTimeout = new AtomicReference<>(null);
    }

    private void cancelPending() {
        Timeout timeout = pendingTimeout.getAndSet(null);

        if (timeout != null && !timeout.isCancelled()) {
            timeout.cancel();
        }
    }

    public synchronized void cancel() {
        cancelPending();
    }

    /**
     * Synchronized with cancel so that cancelling the old timeout and storing the new one cannot
     * interleave with another caller. A null task still occupies the slot but does nothing when it
     * fires.
     */
    public synchronized void schedule(int delay, Runnable task) {
        cancelPending();

        Timeout timeout = timer.newTimeout(
                new TimerTask() {
                    @Override
                    public void run(Timeout timeout) throws Exception {
                        if (timeout.isCancelled()) {
                            return;
                        }

                        if (task != null) {
                            task.run();
                        }
                    }
                },
                delay,
                TimeUnit.MILLISECONDS
        );

        pendingTimeout.set(timeout);
    }
}
