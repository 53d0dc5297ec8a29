/*
 * Coordinates reconnect attempts on one Netty wheel timer in three modes: a foreground attempt
 * after a given delay, a backoff chain whose delays come from BackoffUtils by retry count, and
 * meltdown mode at a fixed interval; one-off wake attempts run beside them. Every attempt runs the
 * shared task field, so the latest start or wake call decides what runs. Each callback checks
 * reconnecting before acting and takes running by CAS around the task. A backoff or foreground
 * fire that finds running held sets deferred, and the wake callback resumes the chain. onConnected
 * ends a round by logging the elapsed time, zeroing the count and calling reset.
 */
package com.drarevel.connectx;

import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.utils.BackoffUtils;

import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.TimerTask;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 统一重连管理器
 *
 * - startReconnect: 前台立即重连，失败自动走退避重试
 * - triggerWake: 请求唤醒时立即尝试一次，与原退避Timer独立并行
 * - startBackoff: 开始退避重连，失败后自动走退避重试
 * - startMeltdown: 熔断状态下按固定间隔重连。
 *
 * 设计要点：
 * - 退避重试通过 Netty HashedWheelTimer 调度。
 * - 多路并发防护：reconnecting 保证"一个断线事件只触发一轮退避链"，running 防止同一任务并发执行，
 *   两者组合确保同一时刻只有一个重连动作在执行。
 */
public class ReconnectManager {

    /**
     * Retry index passed to BackoffUtils.getReconnectDelay; startReconnect and onConnected zero
     * it, and it rises after each attempt that leaves the round open, so startBackoff carries on
     * from its current value.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public final AtomicBoolean reconnecting = new AtomicBoolean(false);
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Set when a foreground or backoff fire found running held and ran nothing; the wake callback
     * consumes it to restart the backoff chain.
     */
    public final AtomicBoolean deferred = new AtomicBoolean(false);
    /**
     * Coalesces wake requests: only the caller that flips it from false schedules a timeout, and
     * it is cleared when that timeout fires or is cancelled.
     */
    public final AtomicBoolean wakePending = new AtomicBoolean(false);
    // 熔断模式：由熔断定时器负责重连
    public volatile boolean meltdown = false;
    // 本轮重连开始时间，0 表示非重连路径
    public volatile long reconnectStartMs = 0L;

    public volatile Runnable task;
    public volatile Timeout reconnectTimeout;
    public volatile Timeout wakeTimeout;
    /**
     * One worker with 100 ms ticks and 512 slots; timeouts expire on tick boundaries, so even a 0
     * ms delay waits for the next tick.
     */
    public final HashedWheelTimer timer = new HashedWheelTimer(100L, TimeUnit.MILLISECONDS, 512);

    public ReconnectManager() {}

    public static class InstanceHolder {
        public static final ReconnectManager INSTANCE = new ReconnectManager();
        public static ReconnectManager getInstance() {
            return INSTANCE;
        }
    }

    public static ReconnectManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isRunning() {
        return running.get();
    }

    public void cancelCurrent() {
        if (meltdown) {
            cancelReconnect();
        } else {
            reset();
        }
    }

    /**
     * Returns false without scheduling in meltdown or while an attempt runs; otherwise restarts
     * the round. If reconnecting is still true after the task returns, the attempt counts as not
     * yet connected and the chain goes on: count 0 becomes 1 and scheduleBackoff waits
     * getReconnectDelay(1). A negative delay is clamped to 0.
     */
    public synchronized boolean startReconnect(Runnable reconnectTask, long initialDelayMs) {
        if (meltdown) {
            AppLogger.log("重连", "前台立即重连已跳过 熔断中由熔断定时器负责");
            return false;
        }
        if (running.get()) {
            AppLogger.log("重连", "前台立即重连已跳过 已有重连正在执行");
            return false;
        }
        this.task = reconnectTask;
        retryCount.set(0);
        cancelReconnect();
        reconnecting.set(true);
        reconnectStartMs = System.currentTimeMillis();
        AppLogger.log("重连", "前台立即重连 delayMs=" + initialDelayMs);
        reconnectTimeout = timer.newTimeout(timeout -> {
            // Once reset or onConnected has ended the round, a fire that slipped past cancellation
            // does nothing.
            if (timeout.isCancelled() || !reconnecting.get()) return;

            if (running.compareAndSet(false, true)) {
                try { Runnable current = task; if (current != null) current.run(); } finally { running.set(false); }
                if (reconnecting.get()) {
                    deferred.set(false);
                    retryCount.incrementAndGet();
                    scheduleBackoff();
                }
            } else {
                AppLogger.log("重连", "前台立即重连触发时已有任务在执行 本次跳过");
                deferred.set(true);
            }
        }, Math.max(0, initialDelayMs), TimeUnit.MILLISECONDS);
        return true;
    }

    public boolean triggerWake(Runnable wakeTask) {
        if (meltdown) {
            return false;
        }
        // The task is replaced before the coalescing check, so a wake arriving while one is
        // pending still swaps in its task, and later backoff fires run it too.
        this.task = wakeTask;
        if (!wakePending.compareAndSet(false, true)) {
            return true;
        }
        // Only sets a start time when none is recorded, so onConnected still reports a cost for a
        // wake-only connect.
        if (reconnectStartMs == 0L) {
            reconnectStartMs = System.currentTimeMillis();
        }
        wakeTimeout = timer.newTimeout(timeout -> {
            // Cleared before running so a triggerWake during this run can schedule its own
            // timeout.
            wakePending.set(false);
            wakeTimeout = null;
            if (timeout.isCancelled()) return;

            // If an attempt is already running, this wake is dropped with no retry.
            if (running.compareAndSet(false, true)) {
                try {
                    Runnable current = task;
                    if (current != null) {
                        AppLogger.log("重连", "请求唤醒建连开始执行 保留原退避Timer");
                        current.run();
                    }
                } finally { running.set(false); }
                // A fire skipped while this wake ran left deferred set; resume that chain here
                // with the next count while the round is still active, since nothing else
                // reschedules it.
                if (deferred.compareAndSet(true, false) && reconnecting.get()) {
                    retryCount.incrementAndGet();
                    scheduleBackoff();
                }
            }
        }, 0, TimeUnit.MILLISECONDS); // delay=0 表示立即执行
        return true;
    }

    /**
     * Success path; reset clears reconnecting, so a callback still finishing its task will not
     * schedule another attempt.
     */
    public void onConnected() {
        int retries = retryCount.get();
        long startMs = this.reconnectStartMs;
        if (startMs > 0L) {
            AppLogger.log("重连", "重连成功 已重试=" + retries + "次 totalCostMs="
                    + (System.currentTimeMillis() - startMs) + "ms");
        } else {
            AppLogger.log("重连", "通道就绪 非重连路径 不计入重连耗时");
        }
        retryCount.set(0);
        this.reconnectStartMs = 0L;
        meltdown = false;
        reset();
    }

    public void startBackoff(Runnable reconnectTask) {
        this.task = reconnectTask;
        meltdown = false;
        // Only the first caller starts a chain; while a round is active, a later call just swaps
        // the task and clears meltdown.
        if (reconnecting.compareAndSet(false, true)) {
            reconnectStartMs = System.currentTimeMillis();
            scheduleBackoff();
        }
    }

    /**
     * Re-arms the meltdown timer; does nothing if no round is active or a timeout is still held
     * that has not been cancelled.
     */
    public void continueMeltdown(long intervalMs) {
        if (!reconnecting.get()) {
            return;
        }
        if (reconnectTimeout != null && !reconnectTimeout.isCancelled()) {
            return;
        }
        AppLogger.log("重连", "熔断重连续约 intervalMs=" + intervalMs);
        scheduleMeltdown(intervalMs);
    }

    public void startMeltdown(Runnable reconnectTask, long intervalMs) {
        // reset clears reconnecting and both timeouts first, so the CAS below starts a fresh
        // meltdown round.
        reset();
        this.task = reconnectTask;
        meltdown = true;
        if (reconnecting.compareAndSet(false, true)) {
            reconnectStartMs = 0L;
            AppLogger.log("重连", "熔断重连调度 intervalMs=" + intervalMs);
            scheduleMeltdown(intervalMs);
        }
    }

    /**
     * One-shot: after running the task it does not reschedule, so continueMeltdown must be called
     * to go on; only a fire that finds running held reschedules, at the same interval.
     */
    public final void scheduleMeltdown(long intervalMs) {
        cancelReconnect();
        reconnectTimeout = timer.newTimeout(timeout -> {
            if (timeout.isCancelled() || !reconnecting.get()) return;

            if (running.compareAndSet(false, true)) {
                try {
                    // Start time is taken per meltdown attempt, so onConnected measures from the
                    // latest attempt, not from entering meltdown.
                    reconnectStartMs = System.currentTimeMillis();
                    AppLogger.log("重连", "熔断重连开始执行");
                    task.run();
                } finally { running.set(false); }
            } else {
                AppLogger.log("重连", "已有重连正在执行 本次熔断重连跳过");
                scheduleMeltdown(intervalMs);
            }
        }, intervalMs, TimeUnit.MILLISECONDS);
    }

    public void reset() {
        // reconnecting is cleared before the timers are cancelled, so a callback already past its
        // cancel check stops at its next reconnecting check.
        reconnecting.set(false);
        deferred.set(false);
        cancelReconnect();
        cancelWake();
    }

    public final void cancelReconnect() {
        Timeout current = reconnectTimeout;
        if (current != null && !current.isCancelled()) {
            current.cancel();
        }
        reconnectTimeout = null;
    }

    public final void cancelWake() {
        Timeout current = wakeTimeout;
        if (current != null && !current.isCancelled()) {
            current.cancel();
        }
        wakeTimeout = null;
        // Clearing this lets the next triggerWake schedule again even though the cancelled timeout
        // never fires.
        wakePending.set(false);
    }

    /**
     * Each fire schedules the next, forming a chain that ends when reconnecting goes false or its
     * timeout is cancelled; count 2 logs the third attempt and waits getReconnectDelay(2).
     */
    public final void scheduleBackoff() {
        int retry = retryCount.get();
        long postDelay = BackoffUtils.getReconnectDelay(retry);
        AppLogger.log("重连", "第" + (retry + 1) + "次重连将在" + postDelay + "ms后触发");
        // Integer division drops the remainder, so 2500 ms shows as 2s.
        FloatWindow.show(postDelay / 1000 + "s后重连");
        reconnectTimeout = timer.newTimeout(new TimerTask() {
            @Override
            public void run(Timeout timeout) {
                if (timeout.isCancelled() || !reconnecting.get()) return;

                if (running.compareAndSet(false, true)) {
                    try {
                        AppLogger.log("重连", "第" + retryCount.get() + "次重连开始执行");
                        task.run();
                    } finally { running.set(false); }

                    // The round ended while the task ran, so stop without rescheduling.
                    if (!reconnecting.get()) {
                        deferred.set(false);
                        return;
                    }
                    deferred.set(false);
                    retryCount.incrementAndGet();
                    scheduleBackoff();
                } else {
                    AppLogger.log("重连", "已有重连正在执行 本次退避重连跳过");
                    deferred.set(true);
                }
            }
        }, postDelay, TimeUnit.MILLISECONDS);
    }
}
