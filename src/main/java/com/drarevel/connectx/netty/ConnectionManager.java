/*
 * Keeps one long-lived TCP connection over Netty and sends HTTP requests through it as packets,
 * and fails a request with a ConnectXException whenever the channel, the key or the circuit state
 * does not allow it, so that the caller can use plain HTTP. pingAndConnect takes an attempt token
 * and probes the candidate IPs. ConnectAttemptTask then builds a fresh bootstrap, and connectIp
 * tries the probe results in order until one connects. Each stage checks the token, so timers,
 * tasks and pipeline callbacks from an older attempt cannot change the current channel. Readiness
 * is shared volatile state (channel, keyReady, keyExpired, paused, manualClose), and every writer
 * of keyReady or paused signals the condition that waitForReady blocks on. init must run first,
 * because it stores the Application, port, timeouts and IP list that the other methods read.
 */
package com.drarevel.connectx.netty;

import android.app.Application;
import android.os.SystemClock;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.drarevel.connectx.NettyApplicationLifeCycle;
import com.drarevel.connectx.ReconnectManager;
import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.ThreadPools;
import com.drarevel.connectx.timer.SingleShotTimer;
import com.drarevel.connectx.utils.HostPinger;
import com.drarevel.connectx.utils.HttpConverter;
import com.drarevel.connectx.utils.NetworkMonitor;
import com.drarevel.connectx.utils.BackoffUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.WriteBufferWaterMark;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.EncoderException;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.DefaultPromise;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ConnectionManager implements com.drarevel.connectx.interf.ConnectionController {

    /**
     * Set by closeChannel through compareAndSet, so only the first close runs the teardown.
     * pingAndConnect clears it after a successful probe. startConnectAttempt and connectIps stop
     * while it is true, and isStopped reports it.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public ConnectionManager() {
    }

    public static class InstanceHolder {
        public static final ConnectionManager instance = new ConnectionManager();

        public static ConnectionManager get() {
            return instance;
        }
    }

    public static ConnectionManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Serializes the small header and parameter maps into the JSON strings carried in the packets'
     * extra field.
     */
    public final Gson gson = new Gson();

    /**
     * Stops two ConnectAttemptTask runs from overlapping. startConnectAttempt sets it with
     * compareAndSet, and both the task's finally block and closeChannel clear it.
     */
    public final AtomicBoolean connecting = new AtomicBoolean(false);
    /**
     * Connection phase given to setState: 0 while connecting, 1 once connected. Any other value,
     * such as the -1 the attempt task uses, is reported to listeners as a disconnect.
     */
    public volatile int state = -1;
    /**
     * Copy-on-write, so setState can iterate while other threads add or remove listeners. An
     * exception from one listener is swallowed and does not stop the others.
     */
    public final List<com.drarevel.connectx.listener.ConnectionStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Rebuilt for every attempt by initBootstrap, and set to null by connectIps and closeChannel.
     * connectIp dereferences it, so it must be built before connectIp runs.
     */
    public Bootstrap bootstrap;
    /**
     * Single-thread NIO group created per attempt. The next attempt's connectIps or closeChannel
     * shuts it down gracefully.
     */
    public EventLoopGroup eventLoopGroup;
    /**
     * 长连接通道。它不仅会被应用线程写入，也会被 Netty EventLoop 和关闭场景读取或清空。
     * 标成 volatile 后，所有线程都能及时看到“当前是否还有可写通道”。
     */
    public volatile Channel channel;

    /**
     * Stored by init. isNetworkDown, onConnected, onDisconnect, isReconnectable and the attempt
     * task all pass it to NetworkMonitor.
     */
    public Application application;
    /**
     * 当前可用 IP 列表。SDK 会在重连时先用它跑 ping，挑出最适合本轮连接尝试的地址。
     */
    public volatile Vector<String> ipList;
    /**
     * 本轮 ping 后测出来的可用 IP 和延迟信息。
     */
    public Vector<com.drarevel.connectx.protobuf.IpLatency> pingResults;
    /**
     * 当前正在尝试连接的目标地址，也用于日志和调试面板展示当前链路目标。
     */
    public String currentIp = null;
    /**
     * uuid and versionName go into the key request that ensureKeyOnForeground builds. token is
     * stored here and returned only by getToken.
     */
    public String uuid;
    public String versionName;
    public String token = null;

    /**
     * 长连接 IP 的端口
     */
    public int port = -1;

    /**
     * 建连整体超时时间
     */
    public int connectAllTimeoutMs = 3000;
    /**
     * Per-probe timeout passed to HostPinger.probeAll. When a probe run fails, pingAndConnect
     * compares the total elapsed time with this value to choose which of two failure codes to
     * record.
     */
    public int pingTimeoutMs = 100;
    /**
     * 单个 IP 的连接超时时间
     */
    public int connectTimeoutMs = 150;

    /**
     * Writer-idle time of the IdleStateHandler. The default is 60 000 ms. init replaces it when
     * given a positive value, and onHeartbeatIntervalChanged replaces it and reinstalls the
     * handler.
     */
    public long heartbeatIntervalMs = 60 * 1000;
    /**
     * Byte limit that sendRequest checks before writing. The default is 1024 × 1024. init sets it
     * from kilobytes, so 512 becomes 524 288 bytes.
     */
    public long maxPacketSize = 1024 * 1024;
    /**
     * 应用前后台状态，-1 表示后台
     */
    public int appState = 0;
    // 密钥就绪标记，未就绪时业务请求降级 HTTP。
    public volatile boolean keyReady = false;
    /**
     * Returned by getKeyWaitTimeoutMs. It is volatile, so a value written on one thread is seen by
     * readers on other threads.
     */
    public volatile long keyWaitTimeoutMs = 700;
    /**
     * False when the last list given to init or updateIps was empty; init also sets it false for a
     * null list. shouldAbortWait and isReconnectable both stop on false.
     */
    public volatile boolean hasIps = false;
    /**
     * Set only by close and cleared only by init. While it is true, waiters abort, isReady is
     * false and isReconnectable refuses.
     */
    public volatile boolean manualClose = false;
    /**
     * Set when every probe of a round fails. updateIps, init, pingAndConnect and a key becoming
     * ready clear it. While it is true, waiters abort and isReconnectable refuses.
     */
    public volatile boolean pingFailed = false;
    /**
     * Written through setPaused, which signals waiters. It is also cleared at the start of each
     * attempt, when a key becomes ready, and in onRuntimeFailure.
     */
    public volatile boolean paused = false;
    /**
     * Gives one token to each full probe-and-connect attempt. The token is passed into the timeout
     * timer, the attempt task and the pipeline initializer, so their callbacks can be checked with
     * matches and isActive.
     */
    public final com.drarevel.connectx.TokenSequencer connectAttempts = new com.drarevel.connectx.TokenSequencer();
    /**
     * lock guards the ready condition. waitForReady awaits on it, and wakeWaiters, setKeyReady and
     * setPaused signal it while holding lock.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition ready = lock.newCondition();
    public ThreadPools connectTask;
    /**
     * Assigned only after a successful probe in pingAndConnect. sendHeartbeat, failBeforeSend and
     * the registration in sendRequest dereference it, so those paths expect at least one such
     * probe to have finished.
     */
    public com.drarevel.connectx.timer.TimerManager requestTracker;
    /**
     * Counts the threads that got past waitForReady's quick checks and are in the wait loop. The
     * count is capped at 8.
     */
    public final AtomicInteger waitCount = new AtomicInteger(0);
    /**
     * Observer registered on the process lifecycle. init removes the old observer before adding a
     * fresh one, so repeated init calls leave only one registered.
     */
    public NettyApplicationLifeCycle lifeCycle = new NettyApplicationLifeCycle();

    @Override
    public void updateIps(Vector<String> ips) {
        // The Vector copy constructor takes a snapshot, so later changes to the caller's vector do
        // not change ipList.
        ipList = new Vector<>(ips);
        hasIps = !ipList.isEmpty();
        // Clearing pingFailed and then waking waiters makes blocked callers check shouldAbortWait
        // against the new list instead of sleeping until their deadline.
        pingFailed = false;
        wakeWaiters();
        com.drarevel.connectx.floatwindow.FloatWindow.log("长链：更新新的ips");
        com.drarevel.connectx.floatwindow.FloatWindow.updatePingResults(pingResults);
    }

    /**
     * Returns READY as soon as the channel can take a write. It returns CANCELED if the token is
     * cancelled, TERMINAL if the network is down or shouldAbortWait holds, CAPACITY if too many
     * threads are waiting, and TIMEOUT at the deadline. Example: with timeoutMs 500 and a key that
     * becomes ready 200 ms later, setKeyReady signals, the thread wakes, isWritableReady now
     * holds, and READY returns after about 200 ms.
     */
    public com.drarevel.connectx.interf.ReadyResult waitForReady(long timeoutMs, com.drarevel.connectx.interf.CancelToken cancelToken) throws InterruptedException {
        // 快速路径先无锁检查，满足条件直接进入长连写入链路，避免每次都进入等待队列。
        if (isWritableReady()) return com.drarevel.connectx.interf.ReadyResult.READY;
        if (cancelToken != null && cancelToken.isCanceled()) return com.drarevel.connectx.interf.ReadyResult.CANCELED;
        // Checked before taking a wait slot, so a device with no network never occupies one of the
        // eight slots.
        if (isNetworkDown()) return com.drarevel.connectx.interf.ReadyResult.TERMINAL;
        // 同时等待的线程数有上限，超出直接返回。
        if (waitCount.incrementAndGet() > 8) {
            waitCount.decrementAndGet();
            return com.drarevel.connectx.interf.ReadyResult.CAPACITY;
        }
        try {
            // A negative timeout is clamped to zero, so such a call returns TIMEOUT on its first
            // pass unless it is already ready, cancelled or aborting.
            long deadline = SystemClock.elapsedRealtime() + Math.max(0, timeoutMs);
            for (;;) {
                // ready 的 Condition 基于 lock 创建；进入等待前必须持有同一把锁。
                // 状态变化时 wakeWaiters、setKeyReady、setPaused 会 signalAll，等待线程醒来后重新检查条件。
                lock.lockInterruptibly();
                try {
                    // 在锁保护下二次检查取消与就绪状态，避免错过并发唤醒。
                    if (cancelToken != null && cancelToken.isCanceled()) return com.drarevel.connectx.interf.ReadyResult.CANCELED;
                    if (isWritableReady()) return com.drarevel.connectx.interf.ReadyResult.READY;
                    if (shouldAbortWait()) return com.drarevel.connectx.interf.ReadyResult.TERMINAL;
                    // await can return early on a signal or a spurious wakeup. remain is
                    // recomputed from the fixed deadline each time, so repeated wakeups never
                    // extend the total wait beyond timeoutMs.
                    long remain = deadline - SystemClock.elapsedRealtime();
                    if (remain <= 0) return com.drarevel.connectx.interf.ReadyResult.TIMEOUT;
                    // Condition.await 会原子释放 lock 并阻塞当前线程，唤醒或超时后离开此 try 时 unlock。
                    ready.await(remain, TimeUnit.MILLISECONDS);
                } finally {
                    lock.unlock();
                }
                // 网络断开属于终态，继续等待只会放大失败时延。
                if (isNetworkDown()) return com.drarevel.connectx.interf.ReadyResult.TERMINAL;
            }
        } finally {
            // Runs on every exit, including an InterruptedException from lockInterruptibly or
            // await, so a slot is never left counted.
            waitCount.decrementAndGet();
        }
    }

    public final boolean isNetworkDown() {
        // Starts as down. If NetworkMonitor throws, the result stays down, so waitForReady ends
        // with TERMINAL instead of waiting.
        boolean down = true;
        try {
            // The field is read once into a local, so a concurrent init cannot change it between
            // the null check and the call.
            Application app = application;
            if (app != null && NetworkMonitor.getInstance(app).isNetworkConnected()) {
                down = false;
            }
        } catch (Exception ignored) {
        }
        return down;
    }

    /**
     * 唤醒所有等待业务请求的线程，通常在 ready/主动关闭/失败接管等状态变化后调用。
     */
    @Override
    public void wakeWaiters() {
        // signalAll must be called while holding the lock that created the condition; Java throws
        // IllegalMonitorStateException otherwise.
        lock.lock();
        try {
            ready.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public final boolean shouldAbortWait() {
        // Any one of these flags makes a waiter return TERMINAL. All of them are volatile, so a
        // waiter woken by signalAll sees the writer's latest value.
        return manualClose || circuitOpen || pingFailed || paused || !hasIps;
    }

    public boolean isWritableReady() {
        // Needs isReady and also a writable channel. A channel whose outbound buffer has passed
        // the 64 KB high watermark set in initBootstrap keeps callers waiting even when the key is
        // ready.
        if (!isReady()) return false;
        Channel ch = channel;
        return ch != null && ch.isWritable();
    }

    @Override
    public void onAppStateChanged(int newState) {
        // Only a foreground-to-background change stops reconnecting. installHeartbeatHandler runs
        // on every call, even a background-to-background one.
        int oldState = appState;
        appState = newState;
        if (newState == -1 && oldState != -1) {
            // 后台时停止自动重连，避免无意义的连接尝试
            stopAutoReconnect();
        }
        // 前后台切换时补装心跳组件。
        installHeartbeatHandler();
    }

    public final void stopAutoReconnect() {
        // While the circuit is open, the meltdown timer started in onDisconnect drives reconnects,
        // so it is not cancelled here. Otherwise whatever ReconnectManager has pending is
        // cancelled.
        if (circuitOpen) return;
        ReconnectManager.getInstance().cancelCurrent();
        com.drarevel.connectx.log.AppLogger.info("重连", "进入后台 停止自动重连 回前台再恢复");
    }

    /**
     * 应用回到前台时调用：通道可用时检查密钥，否则立即重连。
     */
    @Override
    public void onForeground() {
        // Checks run in priority order. A closed channel means no reconnect at all, an open
        // circuit is left to its timer, a live channel only needs its key checked, and only a dead
        // channel starts a reconnect after a jitter delay.
        if (closed.get()) {
            com.drarevel.connectx.log.AppLogger.info("重连", "回前台 通道已主动关闭 不重连");
            return;
        }
        if (circuitOpen) {
            com.drarevel.connectx.log.AppLogger.info("重连", "回前台 熔断中 由熔断定时器负责重连");
            return;
        }
        Channel ch = channel;
        if (ch != null && ch.isActive()) {
            com.drarevel.connectx.log.AppLogger.info("重连", "回前台 通道正常 检查密钥");
            ensureKeyOnForeground();
            return;
        }
        com.drarevel.connectx.log.AppLogger.info("重连", "回前台 通道不可用 立即重连");
        com.drarevel.connectx.log.EventLogger.record("长连-建连", "前台立即重连", "channelActive=false keyReady=" + keyReady);
        ReconnectManager.getInstance().startReconnect(this::restartConnect, BackoffUtils.getJitterDelay());
    }

    /**
     * 回前台且通道可用时：内存中仍有有效密钥则补设 keyReady，否则补发密钥申请包。
     */
    public void ensureKeyOnForeground() {
        // With a live channel and keyReady false there are two outcomes. An in-memory key is
        // reused by setting keyReady, which also wakes waiters. Otherwise a data type 6 packet
        // carrying uuid, versionName and the current time as JSON is sent.
        if (keyReady) return;
        Channel ch = channel;
        if (ch != null && ch.isActive()) {
            if (KeyHolder.getInstance().hasValidKey()) {
                setKeyReady(true);
                com.drarevel.connectx.floatwindow.FloatWindow.log("前台恢复：密钥已在内存，补设 keyReady=true");
            } else {
                Map<String, String> params = new HashMap<>();
                String currentUuid = uuid;
                // A null uuid or versionName is sent as an empty string, so both JSON keys are
                // always present.
                params.put("uuid", currentUuid == null ? "" : currentUuid);
                String currentVersionName = versionName;
                params.put("versionName", currentVersionName != null ? currentVersionName : "");
                params.put("timestamp", String.valueOf(System.currentTimeMillis()));
                String json = gson.toJson(params);
                ch.writeAndFlush(buildPacket((byte) 6, "", json, ""));
                com.drarevel.connectx.floatwindow.FloatWindow.log("前台恢复：密钥已过期，补发密钥申请包 (0x06)");
            }
        }
    }

    /**
     * 网络切换后调用：关闭旧通道，前台时立即重连。
     */
    @Override
    public void onNetworkChanged() {
        if (closed.get()) {
            com.drarevel.connectx.log.AppLogger.info("重连", "网络切换 通道已主动关闭 不重连");
            return;
        }
        if (circuitOpen) {
            com.drarevel.connectx.log.AppLogger.info("重连", "网络切换 熔断中 由熔断定时器负责重连");
            return;
        }
        // While a reconnect is already running, this call does nothing, so it does not release the
        // channel that reconnect may be setting up.
        if (ReconnectManager.getInstance().reconnecting.get()) {
            com.drarevel.connectx.log.AppLogger.info("重连", "网络切换 已有重连正在执行 不介入");
            return;
        }
        try {
            // The old channel is released even in the background, so its pending requests fail at
            // once with code 604. Only the reconnect waits for the foreground.
            releaseChannel();
        } catch (Exception e) {
            com.drarevel.connectx.log.AppLogger.error("重连", "网络切换关闭旧通道异常", e);
        }
        if (appState == -1) {
            com.drarevel.connectx.log.AppLogger.info("重连", "网络切换 断开旧通道 后台不自动重连 等回前台恢复");
            return;
        }
        com.drarevel.connectx.log.AppLogger.info("重连", "网络切换 断开旧通道 立即重连");
        com.drarevel.connectx.log.EventLogger.record("长连-建连", "网络切换重连", "keyReady=" + keyReady);
        // If ReconnectManager refuses the immediate start, scheduleReconnect starts backoff, or
        // continues the meltdown timer if the circuit opened in the meantime.
        if (!ReconnectManager.getInstance().startReconnect(this::restartConnect, BackoffUtils.getJitterDelay())) {
            com.drarevel.connectx.log.AppLogger.info("重连", "网络切换 立即重连未被接受 回退退避调度");
            scheduleReconnect();
        }
    }

    /**
     * 心跳间隔变更后立即重装心跳组件。
     */
    @Override
    public void onHeartbeatIntervalChanged(long intervalMs) {
        // Non-positive values and the current value are ignored, so a repeated notice does not
        // touch the pipeline.
        if (intervalMs > 0 && intervalMs != heartbeatIntervalMs) {
            com.drarevel.connectx.log.AppLogger.info("心跳", "心跳间隔更新 " + heartbeatIntervalMs + "ms -> " + intervalMs + "ms");
            heartbeatIntervalMs = intervalMs;
            installHeartbeatHandler();
        }
    }

    /**
     * 按当前心跳间隔安装或替换 IdleStateHandler，并在缺失时补装心跳 handler。
     */
    public void installHeartbeatHandler() {
        // Does nothing without an active channel. Handlers are looked up by their simple class
        // names, the same names releaseChannel removes.
        Channel ch = channel;
        if (ch != null && ch.isActive()) {
            try {
                ChannelPipeline pipeline = ch.pipeline();
                long intervalMs = getHeartbeatIntervalMs();
                ChannelHandler idleHandler = pipeline.get(IdleStateHandler.class.getSimpleName());
                ChannelHandler heartbeatHandler = pipeline.get(HeartbeatHandler.class.getSimpleName());
                // The idle handler counts as current only if its writer-idle time equals the
                // interval. For example, a handler built for 60 000 ms is replaced when the
                // interval becomes 30 000 ms, and the replacement keeps the same pipeline name.
                boolean idleUpToDate = idleHandler instanceof IdleStateHandler
                        && ((IdleStateHandler) idleHandler).getWriterIdleTimeInMillis() == intervalMs;
                if (idleUpToDate && heartbeatHandler != null) {
                    return;
                }
                if (!idleUpToDate) {
                    IdleStateHandler newIdleHandler = new IdleStateHandler(0L, intervalMs, 0L, TimeUnit.MILLISECONDS);
                    if (idleHandler != null) {
                        pipeline.replace(IdleStateHandler.class.getSimpleName(), IdleStateHandler.class.getSimpleName(),
                                newIdleHandler);
                    } else {
                        // A missing idle handler goes directly after the handler named "ssl". If
                        // no handler has that name, Netty's addAfter throws, and the catch below
                        // logs and records the error.
                        pipeline.addAfter("ssl", IdleStateHandler.class.getSimpleName(), newIdleHandler);
                    }
                }
                // HeartbeatHandler is placed directly before HeartbeatAckHandler, so it is added
                // back only when that handler is present.
                if (heartbeatHandler == null && pipeline.get(HeartbeatAckHandler.class.getSimpleName()) != null) {
                    pipeline.addBefore(HeartbeatAckHandler.class.getSimpleName(), HeartbeatHandler.class.getSimpleName(),
                            new HeartbeatHandler(this));
                }
            } catch (Exception e) {
                com.drarevel.connectx.log.AppLogger.error("心跳", "安装心跳handler失败", e);
                com.drarevel.connectx.log.EventLogger.recordException("长连-心跳", "heartbeat_handler_install_fail", e);
            }
        }
    }

    /**
     * 发送心跳包，并纳入统一超时监控；写入失败时触发重连。
     */
    @Override
    public void sendHeartbeat() {
        // A fresh request id is packed as JSON into a type 1 packet. The packet is built even when
        // there is no active channel, but in that case nothing is registered or sent.
        String reqId = String.valueOf(com.drarevel.connectx.utils.RequestUtils.generateRequestId());
        com.drarevel.connectx.protobuf.TCPMessage msg = buildPacket((byte) 1, "",
                com.drarevel.connectx.utils.RequestUtils.buildReqIdJson(reqId), "");
        Channel ch = channel;
        if (ch != null && ch.isActive()) {
            // 心跳包也纳入栈内统一超时监控。
            requestTracker.registerHeartbeat(this, msg, reqId);

            ch.writeAndFlush(msg).addListener(future -> onHeartbeatWritten(reqId, future));
            com.drarevel.connectx.floatwindow.FloatWindow.showRequest(msg);
        }
    }

    private void onHeartbeatWritten(String reqId, Future<? super Void> future) throws Exception {
        // Only a failed write matters. The heartbeat's tracker entry is cancelled and
        // scheduleReconnect takes over, and scheduleReconnect itself respects the circuit and
        // background state.
        if (future.isSuccess()) return;
        com.drarevel.connectx.log.AppLogger.error("心跳", "心跳包发送失败 触发重连 reqId=" + reqId, future.cause());
        com.drarevel.connectx.log.EventLogger.recordWithCause("长连-心跳", "heartbeat_write_fail", future.cause(), "reqId=" + reqId);
        requestTracker.cancelHeartbeat(reqId, false);
        scheduleReconnect();
    }

    // ── 熔断状态 ────────────────────────────────────────────────
    public volatile boolean circuitOpen = false;            // 是否处于熔断
    /**
     * Timestamps of counted disconnects, oldest first. Code synchronizes on the deque itself when
     * it counts here and when onConnected and init reset it.
     */
    public final Deque<Long> circuitWindow = new ArrayDeque<>(); // 断连时间戳窗口
    /**
     * Mirror of the window size, kept for reads outside the lock. It is reset together with the
     * deque.
     */
    public volatile int recentDisconnects = 0;              // 窗口内断连计数
    /**
     * Set by tryConnect before dialing. It is used for elapsed times in the all-IPs-failed record
     * and the ready event, and 0 means no attempt has started yet.
     */
    public volatile long connectStartTime = 0;              // 本轮建连开始时间

    /**
     * Dials pingResults[startIndex] and blocks until the result is known. On failure it calls
     * itself with startIndex + 1, so addresses are tried in probe order. Example: with three
     * results where the first two fail, the calls run 0, 1, 2 and index 2 publishes the channel.
     * If all three fail, the call with index 3 logs and returns with channel unset. The recursion
     * is at most one level deeper than the number of results.
     */
    public final void connectIp(int startIndex, long attemptToken) {
        // 每次连接尝试都比对 attemptToken，已失效的 attempt 不能再修改当前 channel/state。
        if (!connectAttempts.matches(attemptToken) || !connectAttempts.isActive()) return;
        // An index past the end ends the walk. The attempt token stays active here, so tryConnect
        // or the overall timeout decides what happens next.
        if (pingResults == null || startIndex >= pingResults.size()) {
            // 所有测速 IP 均已失败，由 onAttemptTimeout 兜底触发重连。
            com.drarevel.connectx.log.AppLogger.warn("建连",
                    "所有备用IP均连接失败 已尝试=" + startIndex + "个IP 等待建连超时触发重连");
            // Elapsed time is reported as 0 when no start time has been recorded.
            com.drarevel.connectx.logwatcher.ConnectionWatcher.recordCode(4102,
                    connectStartTime > 0 ? System.currentTimeMillis() - connectStartTime : 0);
            com.drarevel.connectx.log.EventLogger.record("长连-建连", "connect_all_ip_fail", "triedIPCount=" + startIndex);
            com.drarevel.connectx.floatwindow.FloatWindow.log("自建长连接，所有的ip都没有联通，执行短连接");
            return;
        }
        // currentIp is written before dialing, so the following logs, the setState(1) display and
        // getCurrentIp all name this address.
        currentIp = pingResults.get(startIndex).getIpAddress();
        com.drarevel.connectx.log.AppLogger.info("建连", "IP=" + currentIp + ":" + port + " 连接中 index=" + startIndex);
        com.drarevel.connectx.floatwindow.FloatWindow.log("连接第" + startIndex + "个 ip : " + currentIp);
        long connectStart = System.currentTimeMillis();
        // Uses the bootstrap that initBootstrap built for this attempt. Its PipelineInitializer
        // carries the same token.
        final ChannelFuture f = bootstrap.connect(currentIp, port);
        try {
            // sync blocks this worker thread until the connect finishes or connectTimeoutMs (the
            // CONNECT_TIMEOUT_MILLIS option) passes. Netty's sync rethrows a failure cause, so
            // most failed connects arrive in the catch block below.
            f.sync();  // 等待操作完成
            // 判断连接是否成功
            long costMs = System.currentTimeMillis() - connectStart;
            if (f.isSuccess()) {
                com.drarevel.connectx.floatwindow.FloatWindow.log("连接第" + startIndex + "个ip : " + currentIp + " 成功");
                // 如果用户已经关闭或新尝试出现，应立即关闭刚建立的晚到 Channel。
                if (!connectAttempts.matches(attemptToken) || !connectAttempts.isActive()) {
                    f.channel().close();
                    return;
                }
                // 成功后发布 channel 并重置密钥状态，等待密钥就绪后再由 setKeyReady(true) 唤醒业务等待线程。
                channel = f.channel();
                // The channel is published before keyReady is cleared. isWritableReady then stays
                // false until the key exchange calls setKeyReady(true). The token stays active, so
                // tryConnect still sees a matching attempt.
                setKeyReady(false);
            } else {
                // 尝试连接下一个 IP
                if (pingResults != null && startIndex + 1 < pingResults.size()) {
                    com.drarevel.connectx.log.AppLogger.warn("建连",
                            "IP=" + currentIp + " 连接失败 切换备用IP=" + pingResults.get(startIndex + 1).getIpAddress() + " index=" + startIndex + " costMs=" + costMs);
                    com.drarevel.connectx.log.EventLogger.record("长连-建连", "connect_ip_fail",
                            "failedIP=" + currentIp + " nextIP=" + pingResults.get(startIndex + 1).getIpAddress());
                } else {
                    com.drarevel.connectx.log.AppLogger.warn("建连",
                            "IP=" + currentIp + " 连接失败 切换备用IP=none index=" + startIndex + " costMs=" + costMs);
                    com.drarevel.connectx.log.EventLogger.record("长连-建连", "connect_ip_fail", "failedIP=" + currentIp + " nextIP=none");
                }
                // Moves on to the next address with the same token, so a newer attempt or a close
                // ends the chain at the top of the next call.
                connectIp(startIndex + 1, attemptToken);
            }
        } catch (Exception e) {
            long costMs = System.currentTimeMillis() - connectStart;
            if (pingResults != null && startIndex + 1 < pingResults.size()) {
                com.drarevel.connectx.log.AppLogger.error("建连",
                        "IP=" + currentIp + " 连接异常 切换备用IP=" + pingResults.get(startIndex + 1).getIpAddress() + " index=" + startIndex + " costMs=" + costMs, e);
                com.drarevel.connectx.log.EventLogger.recordWithCause("长连-建连", "connect_ip_fail", e,
                        "failedIP=" + currentIp + " nextIP=" + pingResults.get(startIndex + 1).getIpAddress());
            } else {
                com.drarevel.connectx.log.AppLogger.error("建连",
                        "IP=" + currentIp + " 连接异常 切换备用IP=none index=" + startIndex + " costMs=" + costMs, e);
                com.drarevel.connectx.log.EventLogger.recordWithCause("长连-建连", "connect_ip_fail", e,
                        "failedIP=" + currentIp + " nextIP=none");
            }
            // Exceptions, including connect timeouts and refusals rethrown by sync, move on to the
            // next index in the same way.
            connectIp(startIndex + 1, attemptToken);
        }
    }

    /**
     * 用当前 IP 列表重新跑 ping 并发起连接
     */
    public final synchronized void restartConnect() {
        // synchronized, so reconnect callbacks enter pingAndConnect one at a time. A second caller
        // that arrives while the first attempt still holds its token gets 0 from acquire and
        // returns.
        pingAndConnect(ipList, false);
    }

    /**
     * 跑 ping 并发起连接
     *
     * @param ipArray 候选 IP 列表
     */
    public final void pingAndConnect(Vector<String> ipArray, boolean initialStartup) {
        // pingAndConnect 是一次完整“测速 + 建连”的入口，token 为 0 表示已有 attempt 在执行。
        long attemptToken = connectAttempts.acquire();
        // A zero token means another full attempt is still active. This call returns without
        // probing, and the running attempt serves both.
        if (attemptToken == 0) {
            com.drarevel.connectx.log.AppLogger.info("建连", "已有完整建连 attempt 正在执行 本次复用");
            return;
        }
        // These flags are cleared and waiters woken before probing, so a blocked caller re-checks
        // and is no longer aborted by a stale ping failure or pause.
        pingFailed = false;
        paused = false;
        wakeWaiters();
        // State 0 logs the candidate count and notifies listeners with onConnecting before the
        // probe starts.
        setState(0);
        if (pingResults != null) {
            pingResults.clear();
        }

        // 取消之前的定时任务
        SingleShotTimer.getInstance().cancel();

        // 建连整体超时，超时回调携带本轮 token，过期的定时任务不会影响新 attempt。
        SingleShotTimer.getInstance().schedule(connectAllTimeoutMs, () -> onAttemptTimeout(attemptToken));

        // ping服务器，获取ip，然后发起长连
        HostPinger ping = HostPinger.getInstance();
        // Probes use the configured port, or 80 when init has not supplied a positive one.
        ping.setPort(port > 0 ? port : 80);
        com.drarevel.connectx.log.AppLogger.info("Ping", "ping_start count=" + (ipArray != null ? ipArray.size() : 0) + " ipList=" + ipArray);
        long pingStart = System.currentTimeMillis();
        // probeAll blocks the calling thread for the whole probe. Its boolean decides between
        // adopting the results and ending the attempt.
        boolean pingSuccess = ping.probeAll(ipArray, pingTimeoutMs);
        long pingCost = System.currentTimeMillis() - pingStart;
        if (pingSuccess) {
            com.drarevel.connectx.logwatcher.ConnectionWatcher.record("may_connect_ping_success_rate", 2000, pingCost);
        } else {
            // A failed run that took at least pingTimeoutMs records one code, and a faster failure
            // records the other.
            com.drarevel.connectx.logwatcher.ConnectionWatcher.record("may_connect_ping_success_rate",
                    (pingCost >= pingTimeoutMs) ? 4502 : 4501, pingCost);
        }
        // ping 期间外部可能关闭或已经启动新的 attempt；只有 token 仍有效才能采纳测速结果。
        if (!connectAttempts.matches(attemptToken) || !connectAttempts.isActive()) {
            com.drarevel.connectx.log.AppLogger.info("建连", "本轮 attempt 已过期 丢弃跑马结果 attemptId=" + attemptToken);
            return;
        }
        if (pingSuccess) {
            // Adopting the pinger's results makes the order of this list the order in which
            // connectIp dials.
            pingResults = ping.getResults();
            // 记录每个IP的延迟信息
            if (pingResults != null) {
                for (com.drarevel.connectx.protobuf.IpLatency ipLatency : pingResults) {
                    com.drarevel.connectx.log.AppLogger.info("Ping", ipLatency.getIpAddress() + " 可达 latency=" + ipLatency.getLatency() + "ms");
                }
            }
            // 比对本轮候选 IP 与可达 IP，输出不可达 IP。
            if (ipArray != null) {
                // A set of reached addresses lets each candidate be checked with one lookup.
                // Example: for candidates A, B and C with results for A and C, unreachable is [B]
                // and the log shows 1/3.
                Set<String> reachedSet = new HashSet<>();
                if (pingResults != null) {
                    for (com.drarevel.connectx.protobuf.IpLatency ipLatency : pingResults) {
                        reachedSet.add(ipLatency.getIpAddress());
                    }
                }
                List<String> unreachable = new ArrayList<>();
                for (String ip : ipArray) {
                    if (!reachedSet.contains(ip)) unreachable.add(ip);
                }
                if (!unreachable.isEmpty()) {
                    com.drarevel.connectx.log.AppLogger.info("Ping", "本轮不可达IP "
                            + unreachable.size() + "/" + ipArray.size() + " ips=" + unreachable);
                    com.drarevel.connectx.log.EventLogger.record("长连-Ping", "IP不可达",
                            "unreachable=" + unreachable.size() + "/" + ipArray.size() + " ips=" + unreachable);
                }
            }
            if (pingResults != null && !pingResults.isEmpty()) {
                // Index 0 is logged as the best address; it is also the first one connectIp tries.
                com.drarevel.connectx.log.AppLogger.info("建连", "ping_完成 最优IP=" + pingResults.get(0).getIpAddress() + " latency=" + pingResults.get(0).getLatency() + "ms 开始Socket建连");
            }
            com.drarevel.connectx.floatwindow.FloatWindow.updatePingResults(pingResults);

            // 重新启动连接前清理旧资源，并重置关闭标记。
            closeChannel("建连前清理旧通道");
            // closeChannel just set closed. Without this reset, startConnectAttempt would end the
            // attempt immediately.
            closed.set(false);
            // 创建线程池
            connectTask = new ThreadPools();
            // A new pool is created every attempt, because closeChannel has just shut the previous
            // one down.
            connectTask.createDefaultPrimaryPool();
            // The tracker reference is set here, before any channel from this attempt exists.
            requestTracker = com.drarevel.connectx.timer.TimerManager.getInstance();
            // ping 完成后启动建连。
            startConnectAttempt(initialStartup, attemptToken);
        } else {
            com.drarevel.connectx.log.AppLogger.warn("Ping", "ping_全部失败 无可用IP 本轮不可达IP " + (ipArray != null ? ipArray.size() : 0) + " ips=" + ipArray);
            com.drarevel.connectx.log.EventLogger.record("长连-Ping", "全部IP不可达", "serverUrlList=" + ipArray);
            // ping 没有测速结果就不能建连，结束本轮 attempt 并交给重连调度。
            SingleShotTimer.getInstance().cancel();
            // The timer is cancelled and pingFailed is set before the token is handed back.
            // Waiters woken by notifyAttempt therefore see pingFailed and return TERMINAL.
            pingFailed = true;
            com.drarevel.connectx.logwatcher.ConnectionWatcher.recordCode(4101,
                    System.currentTimeMillis() - pingStart);
            notifyAttempt(attemptToken);
            // scheduleReconnect does not check pingFailed; only isReconnectable refuses while it
            // is set.
            scheduleReconnect();
            com.drarevel.connectx.floatwindow.FloatWindow.setDetail("ip跑马失败");
        }
    }

    public final void startConnectAttempt(boolean foreground, long attemptToken) {
        // 已关闭或已有建连任务在执行时直接结束本轮 attempt。
        if (closed.get() || !connecting.compareAndSet(false, true)) {
            // notifyAttempt hands the token to consume and wakes waiters if that succeeds, so a
            // skipped attempt does not leave waiters blocked until their deadline.
            notifyAttempt(attemptToken);
            return;
        }
        // 创建连接前先把旧 channel 释放干净，保证新 Channel pipeline 只对应一个 attempt。
        releaseChannel();

        // The task runs on the primary pool created in pingAndConnect, so the blocking connect
        // happens off the thread that called pingAndConnect.
        connectTask.executePrimary(new ConnectAttemptTask(foreground, attemptToken));
    }

    public final void initBootstrap(long attemptToken) {
        // One event-loop thread per attempt. The next attempt's connectIps or closeChannel shuts
        // the group down.
        eventLoopGroup = new NioEventLoopGroup(1);
        bootstrap = new Bootstrap();
        // Keep-alive, no Nagle delay, a connect timeout of connectTimeoutMs, and write-buffer
        // watermarks of 32 KB low and 64 KB high. The watermarks decide what Channel.isWritable
        // reports.
        bootstrap.group(eventLoopGroup)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, connectTimeoutMs)
                .option(ChannelOption.WRITE_BUFFER_WATER_MARK, new WriteBufferWaterMark(32 * 1024, 64 * 1024))
                // attempt token 直接传给 PipelineInitializer，供各 handler 判断回调是否属于当前 attempt。
                .handler(new PipelineInitializer(this, attemptToken));
    }

    public final void connectIp(long attemptToken) {
        // Starts the walk over the probe results at index 0.
        connectIp(0, attemptToken);
    }

    /**
     * 统一封装写入任务的提交失败逻辑，提交被拒绝时直接让请求失败。
     */
    public final void sendWithFallback(Channel ch0, com.drarevel.connectx.protobuf.TCPMessage msg, String reqId,
                                       FullHttpRequest nettyRequest, com.drarevel.connectx.listener.ResponseListener responseListener) {
        // Catches anything thrown while handing the write to the event loop, such as a task
        // rejected by a loop that is shutting down. The request is then failed with code 605
        // through failBeforeSend.
        try {
            executeSend(ch0, msg, reqId, nettyRequest, responseListener);
        } catch (Throwable e) {
            com.drarevel.connectx.log.AppLogger.error("发包", "提交任务被拒绝 reqId=" + reqId + " url=" + buildUrl(nettyRequest), e);
            recordFailover("提交前不可用", reqId, "EventLoop已关闭 url=" + buildUrl(nettyRequest));
            failBeforeSend(reqId, responseListener);
        }
    }

    /**
     * Only queues the final check and the write on the channel's event loop, and returns before
     * either runs.
     */
    public final void executeSend(Channel ch0, com.drarevel.connectx.protobuf.TCPMessage msg, String reqId,
                                  FullHttpRequest nettyRequest, com.drarevel.connectx.listener.ResponseListener responseListener) {
        // 真正写入前要回到 Channel 所属 EventLoop 做最终检查，避免 sendRequest 外层判断通过后状态又发生变化。
        ch0.eventLoop().execute(() -> sendIfUsable(ch0, reqId, nettyRequest, responseListener, msg));
    }

    private void sendIfUsable(Channel ch0, String reqId, FullHttpRequest nettyRequest,
                              com.drarevel.connectx.listener.ResponseListener responseListener, com.drarevel.connectx.protobuf.TCPMessage msg) {
        // 最终写入前复用 sendRequest 的准入条件，判断状态是否已经在提交过程中发生变化。
        String gateReason = null;
        // Gates are checked in order, and the first failing one names the reason. For example, an
        // active channel with the circuit open reports the circuit, not the key.
        if (!ch0.isActive()) gateReason = "通道已关闭";
        else if (circuitOpen) gateReason = "熔断已打开";
        else if (!keyReady || !KeyHolder.getInstance().hasValidKey()) gateReason = "密钥已失效";
        else if (!ch0.isWritable()) gateReason = "写缓冲高水位"; // 背压时放弃发送，走短连接
        // The request was already registered by sendRequest, so failBeforeSend removes those
        // entries before failing the listener.
        if (gateReason != null) {
            com.drarevel.connectx.log.AppLogger.info("发包", "提交前最终确认未通过 " + gateReason + " reqId=" + reqId + " url=" + buildUrl(nettyRequest));
            recordFailover("提交前不可用", reqId, gateReason + " url=" + buildUrl(nettyRequest));
            failBeforeSend(reqId, responseListener);
            return;
        }

        // Write failures reach onWriteComplete through the listener added next.
        ChannelFuture cf = ch0.writeAndFlush(msg);
        // 监听写入结果，写入失败时让请求失败。
        addWriteListener(cf, reqId);
    }

    /**
     * 写入前失败时，取消各级登记并向调用方返回失败。
     */
    public final void failBeforeSend(String reqId, com.drarevel.connectx.listener.ResponseListener fallbackListener) {
        // Every tracker entry for the id is removed inside one try, and exceptions are ignored.
        try {
            RequestTracker.getInstance().removePromise(reqId);
            requestTracker.cancelMessageTimeout(reqId);
            requestTracker.cancelAckTimeout(reqId);
            requestTracker.removeMethod(reqId);
            requestTracker.removeRequest(reqId);
            requestTracker.removeStartTime(reqId);
        } catch (Exception ignored) {
        }
        // The listener registered with the tracker is used first. The caller's listener is the
        // fallback when nothing is registered.
        com.drarevel.connectx.listener.ResponseListener listener = requestTracker.removeListener(reqId);
        if (listener == null) listener = fallbackListener;
        if (listener != null) {
            listener.onFailure(new com.drarevel.connectx.exception.ConnectXException(
                    reqId, 605, "长连提交前不可用，转短链"));
        }
    }

    /**
     * 为 ChannelFuture 添加写入完成监听，用于处理写入失败。
     */
    public final void addWriteListener(ChannelFuture cf, String reqId) {
        // The listener captures reqId, so onWriteComplete can find the promise once the write
        // finishes.
        cf.addListener(future -> onWriteComplete(reqId, future));
    }

    /**
     * 长连 Socket 写入失败统一收口：以编码失败或写入失败结束对应请求的 promise。
     */
    public static void onWriteComplete(String reqId, Future<? super Void> future) throws Exception {
        // Acts only on a failed write whose promise is still pending. An EncoderException maps to
        // code 605 and any other cause to 604, and the cause's message is appended when there is
        // one.
        if (future.isSuccess()) return;
        DefaultPromise<com.drarevel.connectx.protobuf.NettyResponse> p = RequestTracker.getInstance().getPromise(reqId);
        if (p != null && !p.isDone()) {
            Throwable cause = future.cause();
            boolean encodeError = cause instanceof EncoderException;
            int code = encodeError ? 605 : 604;
            String msg = (encodeError ? "协议编码失败" : "Socket写入失败") +
                    (cause != null && cause.getMessage() != null ? ": " + cause.getMessage() : "");
            // tryFailure does not change a promise that has already completed, so a reply that
            // beats the failure is kept.
            p.tryFailure(new com.drarevel.connectx.exception.ConnectXException(reqId, code, msg));
        }
    }

    @Override
    public void onConnected() {
        // 通道真正就绪后通知重连管理器
        ReconnectManager.getInstance().onConnected();
        // The circuit reset happens on the window lock, so it cannot interleave with onDisconnect
        // adding a timestamp.
        if (circuitOpen) {
            synchronized (circuitWindow) {
                circuitOpen = false;
                circuitWindow.clear();
                recentDisconnects = 0;
            }
            com.drarevel.connectx.floatwindow.FloatWindow.setCircuitOpen(false);
            com.drarevel.connectx.log.AppLogger.info("熔断", "熔断复位 重连成功");
        }
        NetworkMonitor.getInstance(application).registerCallback();
        // State 1 shows currentIp and port and notifies listeners with onConnected.
        setState(1);
    }

    /**
     * 记录断连事件，用于熔断判定。
     */
    @Override
    public void onDisconnect() {
        // 熔断后忽略后续断连事件，由熔断定时器负责重连
        if (circuitOpen) return;

        // 无网络导致的断连属于网络变化的预期副作用，不计入熔断。
        boolean networkUp = true;
        // If NetworkMonitor throws, networkUp stays true and the disconnect is counted.
        try {
            networkUp = NetworkMonitor.getInstance(application).isNetworkConnected();
        } catch (Exception ignored) {
        }
        if (!networkUp) {
            com.drarevel.connectx.log.AppLogger.info("断连", "无网络导致的断连 不计入熔断计数");
            return;
        }

        // 后台断连不计入熔断
        if (appState == -1) {
            // Only foreground disconnects with the network up reach the window below.
            com.drarevel.connectx.log.AppLogger.info("断连", "后台断连 不计入熔断计数");
            return;
        }

        boolean opened = false;
        // The timestamp is taken outside the lock; the window is then updated under it.
        long now = System.currentTimeMillis();
        synchronized (circuitWindow) {
            // 前台真实断连计入 1 分钟熔断窗口
            circuitWindow.addLast(now);
            // Entries older than 60 000 ms are dropped after the new one is added. Disconnects at
            // 0 s, 50 s and 70 s leave 50 s and 70 s, a count of 2, so the circuit stays closed. A
            // third disconnect within that minute opens it.
            while (!circuitWindow.isEmpty() && now - circuitWindow.peekFirst() > 60000L) {
                circuitWindow.pollFirst();
            }
            recentDisconnects = circuitWindow.size();
            com.drarevel.connectx.log.AppLogger.info("断连", "通道断开 1分钟内断连计数=" + recentDisconnects + "/3");
            if (circuitWindow.size() >= 3) {
                circuitOpen = true;
                opened = true;
                com.drarevel.connectx.log.AppLogger.warn("熔断", "断连频率达到阈值 触发应用生命周期熔断 此后所有请求强制降级HTTP"
                        + " count=3 windowMs=60000 retryIntervalMs=180000");
                com.drarevel.connectx.log.EventLogger.record("长连-熔断", "circuit_open", "count=3 windowMs=60000");
                com.drarevel.connectx.floatwindow.FloatWindow.log("熔断触发：1分钟内断连3次，每3分钟重连一次");
                com.drarevel.connectx.floatwindow.FloatWindow.setCircuitOpen(true);
                // 熔断触发：由 ReconnectManager 启动熔断定时器，每 3 分钟重连一次。
                ReconnectManager.getInstance().startMeltdown(this::restartConnect, 180000L);
            }
        }
        // 进入熔断后立即唤醒等待线程，让 shouldAbortWait() 放行失败。
        if (opened) wakeWaiters();
    }

    public final void closeChannel(String reason) {
        // Only the first call after closed was cleared runs the teardown. Later calls return at
        // once until pingAndConnect resets the flag.
        if (!closed.compareAndSet(false, true)) return;
        com.drarevel.connectx.log.AppLogger.info("建连", "关闭长连通道 来源=" + reason);
        try {
            // releaseChannel fails pending requests and removes the handlers before the group
            // below is shut down.
            releaseChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 关闭netty
            if (bootstrap != null) {
                // The group is shut down only when a bootstrap exists, that is, after
                // initBootstrap and before connectIps cleared it.
                EventLoopGroup group = eventLoopGroup;
                if (group != null) {
                    group.shutdownGracefully();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ThreadPools pools = connectTask;
            if (pools != null) {
                // Stops the attempt pools, including the one a ConnectAttemptTask may be running
                // on.
                pools.shutdownAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 最后强制重置连接状态标志和资源引用，确保后续可以重新初始化
            connecting.set(false);
            // These resets run even if a shutdown above threw, so the next pingAndConnect starts
            // from empty fields.
            channel = null;
            bootstrap = null;
            com.drarevel.connectx.floatwindow.FloatWindow.setStatus("已关闭");
            com.drarevel.connectx.floatwindow.FloatWindow.setKeyReadyState(false);
            com.drarevel.connectx.floatwindow.FloatWindow.setDetail("通道已关闭 " + reason);
        }
    }

    /**
     * 释放长连通道
     * <p>
     * 套两层 try finally，主要是为了防止其中的一个执行异常，导致另外的一个无法执行。
     */
    public final void releaseChannel() {
        try {
            // Pending requests are failed with code 604, and all tracker timers are cleared,
            // before the handlers are removed.
            if (channel != null) {
                // 关闭前失败所有未决请求并清理超时任务。
                try {
                    RequestTracker.getInstance()
                            .failAll(new com.drarevel.connectx.exception.ConnectXException(604, "长连接通道没有通，转短链"));
                    com.drarevel.connectx.timer.TimerManager.getInstance().clearAll();
                } catch (Exception ignore) {
                }
                try {
                    // Handlers are removed by simple class name, matching installHeartbeatHandler.
                    // removeHandler skips any name that is not present.
                    removeHandler(PacketEncoder.class.getSimpleName());
                    removeHandler(PacketDecoder.class.getSimpleName());
                    removeHandler(IdleStateHandler.class.getSimpleName());
                    removeHandler(HeartbeatHandler.class.getSimpleName());
                    removeHandler(HeartbeatAckHandler.class.getSimpleName());
                    removeHandler(KeyNegotiationHandler.class.getSimpleName());
                    removeHandler(DowngradeHandler.class.getSimpleName());
                    removeHandler(ServerCloseHandler.class.getSimpleName());
                    removeHandler(ResponseHandler.class.getSimpleName());
                    removeHandler(ChannelLifecycleHandler.class.getSimpleName());
                    removeHandler(ExceptionHandler.class.getSimpleName());
                } finally {
                    try {
                        // Closing the channel and shutting down its loop each have their own
                        // catch, so a failure in one still lets the other and the null reset run.
                        channel.close();
                    } catch (Exception ignore) {
                    }
                    try {
                        // Shuts down the channel's own event loop, which belongs to the attempt's
                        // single-thread group.
                        channel.eventLoop().shutdownGracefully();
                    } catch (Exception ignore) {
                    }
                    // Runs in the finally block, so channel is cleared even when a handler removal
                    // fails.
                    channel = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void removeHandler(String name) {
        try {
            // Both lookups read the channel field, so this runs only while releaseChannel has it
            // set. Errors are printed and swallowed.
            if (channel.pipeline().get(name) != null) {
                channel.pipeline().remove(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 外部主动关闭长连接：使当前 attempt 失效、唤醒等待线程并关闭通道。
     */
    @Override
    public void close() {
        // 外部主动关闭是最高优先级的终止信号，后续等待线程通过 shouldAbortWait() 立即退出。
        manualClose = true;
        // Invalidating the token makes every pending callback, timer and task of the current
        // attempt stale before the channel goes away.
        connectAttempts.invalidate();
        wakeWaiters();
        // Waiters were woken just before with manualClose set, so they return TERMINAL instead of
        // waiting on a channel that is closing.
        closeChannel("外部主动关闭");
    }

    /**
     * 初始化长连接配置并发起首次建连。
     */
    @Override
    public void init(Application application, String uuid, String versionName, Vector<String> ips, int port,
                     int connectAllTimeoutMs, int pingTimeoutMs, int connectTimeoutMs, long heartbeatIntervalMs,
                     long maxPacketSizeKb, String token) {
        // Resets all per-session state before starting the first attempt, so a repeated init
        // replaces the previous setup.
        this.uuid = uuid;
        this.versionName = versionName;
        this.token = token;
        manualClose = false;
        hasIps = ips != null && !ips.isEmpty();
        pingFailed = false;
        paused = false;
        // Invalidating first makes any earlier attempt's callbacks stale before the new values are
        // written.
        connectAttempts.invalidate();
        KeyHolder.getInstance().clear();
        // The key is cleared and keyReady set false; setKeyReady also signals waiters.
        setKeyReady(false);
        // Circuit state is reset under the window lock, as onConnected does.
        synchronized (circuitWindow) {
            circuitWindow.clear();
            circuitOpen = false;
            recentDisconnects = 0;
        }
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifeCycle);
        lifeCycle = new NettyApplicationLifeCycle();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifeCycle);
        com.drarevel.connectx.floatwindow.FloatWindow.init(application);
        this.application = application;
        // Unlike updateIps, the caller's vector is stored as given, not copied.
        ipList = ips;
        this.port = port;
        // Non-positive arguments keep the current values. Passing 0 for connectAllTimeoutMs leaves
        // it at 3000 ms.
        if (connectAllTimeoutMs > 0) {
            this.connectAllTimeoutMs = connectAllTimeoutMs;
        }
        if (pingTimeoutMs > 0) {
            this.pingTimeoutMs = pingTimeoutMs;
        }
        if (connectTimeoutMs > 0) {
            this.connectTimeoutMs = connectTimeoutMs;
        }
        if (heartbeatIntervalMs > 0) {
            this.heartbeatIntervalMs = heartbeatIntervalMs;
        }
        if (maxPacketSizeKb > 0) {
            // Converts kilobytes to bytes: 1024 becomes 1 048 576.
            maxPacketSize = maxPacketSizeKb * 1024L;
        }
        // Starts the probe and connect with initialStartup true, so the attempt task does not
        // first report a disconnect.
        pingAndConnect(ips, true);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public boolean isChannelActive() {
        return channel != null && channel.isActive();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public final void setState(int newState) {
        // The new state is stored before listeners are called, so getState already returns it
        // inside their callbacks.
        state = newState;
        switch (state) {
            case 0:
                // 诊断面板根据这里的日志展示当前候选 IP 数量和上轮测速可达数量。
                com.drarevel.connectx.log.AppLogger.info("建连", "发起建连 候选IP=" + (ipList != null ? ipList.size() : 0) + " 上轮可达IP=" + (pingResults != null ? pingResults.size() : 0));
                com.drarevel.connectx.floatwindow.FloatWindow.setStatus("连接中...");
                // 派发连接中事件。
                for (com.drarevel.connectx.listener.ConnectionStateListener l : listeners) {
                    try {
                        l.onConnecting();
                    } catch (Exception ignore) {
                    }
                }
                break;
            case 1:
                com.drarevel.connectx.log.AppLogger.info("建连", "长连通道已建立 连接成功");
                com.drarevel.connectx.floatwindow.FloatWindow.setAddress(currentIp + ":" + port);
                com.drarevel.connectx.floatwindow.FloatWindow.setStatus("连接成功");
                com.drarevel.connectx.floatwindow.FloatWindow.setDetail("连接成功");

                // 派发已连接事件
                for (com.drarevel.connectx.listener.ConnectionStateListener l : listeners) {
                    try {
                        l.onConnected();
                    } catch (Exception ignore) {
                    }
                }
                break;
            default:
                com.drarevel.connectx.log.AppLogger.info("建连", "长连通道已断开");
                com.drarevel.connectx.floatwindow.FloatWindow.setStatus("连接失败");
                // 派发已断开事件。
                for (com.drarevel.connectx.listener.ConnectionStateListener l : listeners) {
                    try {
                        l.onDisconnected();
                    } catch (Exception ignore) {
                    }
                }
                break;
        }
    }

    /**
     * Reports whether a reconnect may go ahead. When nothing blocks it and no attempt is active,
     * it also asks ReconnectManager.triggerWake to run restartConnect and returns that call's
     * answer. An active attempt returns true without triggering anything.
     */
    public boolean isReconnectable() {
        // 未配置 IP 或被外部主动关闭时，不触发重连
        if (!hasIps || manualClose) return false;

        // 熔断时禁止重连，等待熔断复位
        if (circuitOpen) return false;

        // ping 已失败时不触发重连，避免断网期间反复跑马。
        if (pingFailed) return false;

        // 已有完整建连 attempt 时由它负责当前轮次。
        if (connectAttempts.isActive()) return true;

        // 有 IP 列表且网络可用时，交给 ReconnectManager 触发重连。
        if (application == null || ipList == null || ipList.isEmpty()) return false;

        boolean networkAvailable;
        try {
            networkAvailable = NetworkMonitor.getInstance(application).isNetworkConnected();
        } catch (Exception ignore) {
            // If NetworkMonitor throws, the answer is false.
            return false;
        }

        if (!networkAvailable) return false;

        // Only this path can start a reconnect from here; every earlier return leaves
        // ReconnectManager untouched.
        return ReconnectManager.getInstance().triggerWake(this::restartConnect);
    }

    /**
     * Builds a type 2 packet from the host header, a JSON map with reqId and httpSchema, and the
     * raw HTTP text. It then either fails the request at once with a ConnectXException or
     * registers and writes it. Gates run in order: channel active, circuit closed, keyReady, a
     * valid key, and size within maxPacketSize.
     */
    @Override
    public void sendRequest(FullHttpRequest nettyRequest, com.drarevel.connectx.listener.ResponseListener responseListener) {
        String reqId = String.valueOf(com.drarevel.connectx.utils.RequestUtils.generateRequestId());

        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("reqId", reqId);
        requestHeaders.put("httpSchema", schemeOf(nettyRequest));
        // The request is converted in full before any gate is checked, so this conversion is paid
        // even when the request is failed over.
        String httpRawString = HttpConverter.toRawString(nettyRequest);

        // 封装协议包
        com.drarevel.connectx.protobuf.TCPMessage msg = buildPacket(
                (byte) 2,
                nettyRequest.headers() != null ? nettyRequest.headers().get("host") : "",
                gson.toJson(requestHeaders),
                httpRawString
        );
        // The channel is read once into a local, so every check and the write below use the same
        // channel object.
        Channel ch = channel;
        if (ch != null && ch.isActive()) {

            // 熔断中：长连完全移交 HTTP
            if (circuitOpen) {
                String url = buildUrl(nettyRequest);
                com.drarevel.connectx.log.AppLogger.info("发包", "熔断中 强制降级HTTP reqId=" + reqId + " url=" + url);
                recordFailover("熔断中", reqId, url);
                if (responseListener != null) {
                    // These early failures carry no request id, and nothing has been registered
                    // yet, so there is nothing to remove.
                    responseListener.onFailure(new com.drarevel.connectx.exception.ConnectXException(605, "长连提交前不可用，转短链"));
                }
                return;
            }

            // 密钥前置校验：未就绪时通过 HTTP 发送
            if (!keyReady) {
                String url = buildUrl(nettyRequest);
                com.drarevel.connectx.log.AppLogger.info("发包", "密钥申请中 请求降级HTTP url=" + url);
                recordFailover("密钥未就绪", reqId, url);
                if (responseListener != null) {
                    responseListener.onFailure(new com.drarevel.connectx.exception.ConnectXException(605, "长连提交前不可用，转短链"));
                }
                return;
            }
            // keyReady 可能与 KeyHolder 不一致；KeyHolder 已失效时走 HTTP 降级。
            if (!KeyHolder.getInstance().hasValidKey()) {
                // Corrects keyReady, so later calls fail at the cheaper keyReady gate and waiters
                // stop seeing the channel as ready.
                setKeyReady(false); // 纠正 keyReady，避免无意义再发
                String url = buildUrl(nettyRequest);
                com.drarevel.connectx.log.AppLogger.info("发包", "密钥竞态兜底 降级HTTP url=" + url);
                recordFailover("密钥竞态", reqId, url);
                if (responseListener != null) {
                    responseListener.onFailure(new com.drarevel.connectx.exception.ConnectXException(605, "长连提交前不可用，转短链"));
                }
                return;
            }

            // 超过maxPacketSize采用http发送
            int packetSize = com.drarevel.connectx.utils.ProtoSizer.computeSize(msg);
            com.drarevel.connectx.floatwindow.FloatWindow.setPacketSize("当前包体积 = " + packetSize + " 最大值为：" + maxPacketSize);
            // ProtoSizer computes the size. With a limit of 1 048 576, a 1 048 577-byte packet
            // fails with code 601, which differs from the 605 used by the other gates.
            if (packetSize > maxPacketSize) {
                com.drarevel.connectx.log.AppLogger.warn("发包", "协议包超过大小限制 触发降级HTTP reqId=" + reqId + " size=" + packetSize + " limit=" + maxPacketSize);
                com.drarevel.connectx.log.EventLogger.record("长连-通道", "msg_size_exceeded", "reqId=" + reqId + " size=" + packetSize + " limit=" + maxPacketSize);
                recordFailover("包体超限", reqId, "size=" + packetSize + " limit=" + maxPacketSize);

                if (responseListener != null) {
                    responseListener.onFailure(new com.drarevel.connectx.exception.ConnectXException(601, "发送消息包体积超过限制"));
                }
                return;
            }

            // The promise is created on the channel's event loop before registration and the
            // write, so onWriteComplete and the reply path can look it up by id.
            DefaultPromise<com.drarevel.connectx.protobuf.NettyResponse> promise =
                    RequestTracker.getInstance().getOrCreatePromise(reqId, ch.eventLoop());
            // 登记请求并安排超时监控。
            requestTracker.registerWithListener(msg, reqId, nettyRequest.method().name(), nettyRequest, responseListener);
            com.drarevel.connectx.log.AppLogger.info("发包", "发送Socket数据包 url=" + buildUrl(nettyRequest) + " size=" + packetSize + "B");
            // Checks and writes asynchronously. A gate that fails on the event loop ends the
            // request through failBeforeSend, not through this promise.
            sendWithFallback(ch, msg, reqId, nettyRequest, responseListener);
            // Runs when the promise completes. On success it takes the start time, request and
            // listener for the reply's reqId and converts the reply into an HTTP response. On
            // failure it delegates to onConnectFailure.
            promise.addListener(new GenericFutureListener<Future<? super com.drarevel.connectx.protobuf.NettyResponse>>() {
                @Override
                public void operationComplete(Future<? super com.drarevel.connectx.protobuf.NettyResponse> future) throws Exception {
                    // 解析本次请求的结果
                    if (future.isSuccess()) {
                        com.drarevel.connectx.protobuf.NettyResponse nettyResponse = (com.drarevel.connectx.protobuf.NettyResponse) future.getNow();
                        String respReqId = nettyResponse.getReqId();
                        // Entries are keyed by the reqId carried in the reply, which matches the
                        // id sent in the packet's JSON.
                        long startTime = requestTracker.removeStartTime(respReqId);
                        FullHttpRequest originalReq = requestTracker.removeRequest(respReqId);
                        com.drarevel.connectx.listener.ResponseListener listener = requestTracker.removeListener(respReqId);
                        if (listener != null) {
                            FullHttpResponse response;
                            try {
                                response = HttpConverter.toNettyResponse(nettyResponse.getMessage());
                            } catch (Exception e) {
                                // 解析失败不能当成功交给业务；上报并返回明确的失败。
                                com.drarevel.connectx.logwatcher.ConnectionWatcher.record(
                                        "may_connect_failover_reason", 4299, 0L);
                                listener.onFailure(new com.drarevel.connectx.exception.ConnectXException(
                                        respReqId, 606,
                                        "parse response failed: " + e.getMessage()));
                                return;
                            }
                            listener.onResponse(response);

                            // The panel record needs both a status and the original request;
                            // packetSize is captured from the size check above.
                            if (response.status() != null && originalReq != null) {
                                HttpResponseStatus status = response.status();
                                String method = originalReq.method().name();
                                long costTime = System.currentTimeMillis() - startTime;
                                // Only the part of the URL before the first '?' is recorded.
                                String url = buildUrl(originalReq).split("\\?")[0];
                                com.drarevel.connectx.floatwindow.FloatWindow.recordResponse(status.code() + "", method, "TCP", costTime + "ms", packetSize + "byte", url);
                            }
                        }
                    } else {
                        onConnectFailure(future);
                    }
                }
            });
        } else {
            String url = buildUrl(nettyRequest);
            com.drarevel.connectx.log.AppLogger.info("发包", "Socket未连接 请求降级HTTP reqId=" + reqId + " url=" + url);
            recordFailover("通道未连接", reqId, url);
            if (responseListener != null) {
                responseListener.onFailure(new com.drarevel.connectx.exception.ConnectXException(605, "长连提交前不可用，转短链"));
            }
        }
    }

    // 长连拒绝提交或提交任务异常时，记录降级原因和当前通道状态。
    public final void recordFailover(String reason, String reqId, String targetUrl) {
        Channel ch = channel;
        // Adds a snapshot of foreground state, channel, key and circuit to the reason. The numeric
        // reason code comes from FailoverReasonMapper.
        String ctx = "reqId=" + reqId
                + " " + targetUrl
                + (" appStatus=" + (com.drarevel.connectx.log.AppLogger.isBackground() ? "后台" : "前台"))
                + " channelActive=" + (ch != null && ch.isActive())
                + " keyReady=" + keyReady
                + " circuitOpen=" + circuitOpen;
        com.drarevel.connectx.log.EventLogger.record("长连-降级", reason, ctx);
        com.drarevel.connectx.logwatcher.ConnectionWatcher.record(
                "may_connect_failover_reason",
                com.drarevel.connectx.logwatcher.FailoverReasonMapper.reasonOf(reason), 0L);
    }

    public final void onConnectFailure(Future<? super com.drarevel.connectx.protobuf.NettyResponse> future) {
        // 从 future cause 中解析 ConnectXException，获取错误码和 reqId
        Throwable cause = future.cause();
        // Acts only when the cause is a ConnectXException, since that carries the code and request
        // id needed to find the entries.
        if (cause instanceof com.drarevel.connectx.exception.ConnectXException) {
            com.drarevel.connectx.exception.ConnectXException e = (com.drarevel.connectx.exception.ConnectXException) cause;
            int code = e.getCode();
            String reqId = e.getRequestId();

            // 清除请求登记的原始请求和开始时间
            requestTracker.removeRequest(reqId);
            requestTracker.removeStartTime(reqId);

            // 602 以外的失败还要清理超时计时器、方法登记和 promise
            if (code != 602) {
                // For code 602 the timers, method entry and promise are kept. For every other code
                // they are removed.
                com.drarevel.connectx.timer.TimerManager.getInstance().cancelMessageTimeout(reqId);
                com.drarevel.connectx.timer.TimerManager.getInstance().cancelAckTimeout(reqId);
                com.drarevel.connectx.timer.TimerManager.getInstance().removeMethod(reqId);

                RequestTracker.getInstance().removePromise(reqId);
            }

            // 通知调用方失败
            com.drarevel.connectx.listener.ResponseListener responseListener = requestTracker.removeListener(reqId);
            // The listener is removed as well as called.
            if (responseListener != null) {
                responseListener.onFailure(e);
            }
        }
    }

    public final void notifyAttempt(long attemptToken) {
        // Waiters are woken only when consume accepts the token, so a stale or already-ended token
        // wakes nobody.
        if (connectAttempts.consume(attemptToken)) {
            wakeWaiters();
        }
    }

    /**
     * 构建完整的请求 URL（用于日志打印）
     * 格式：scheme://host/path?query
     */
    public final String buildUrl(FullHttpRequest nettyRequest) {
        if (nettyRequest == null) return "";
        // 优先使用 MKOriginHost header 中的原始 host
        String rawHost = nettyRequest.headers().get("MKOriginHost");
        if (rawHost != null && !rawHost.isEmpty()) {
            String scheme = nettyRequest.headers().get("MKScheme");
            if (scheme == null || scheme.isEmpty()) scheme = "https";
            String uri = nettyRequest.uri();
            int schemeEnd = uri.indexOf("://");
            int hostStart = schemeEnd >= 0 ? schemeEnd + 3 : 0;
            int pathStart = uri.indexOf('/', hostStart);
            String path = pathStart >= 0 ? uri.substring(pathStart) : "/";
            return scheme + "://" + rawHost + path;
        }
        return nettyRequest.uri();
    }

    public final String schemeOf(FullHttpRequest nettyRequest) {
        if (nettyRequest == null) return "https";
        String uri = nettyRequest.uri();
        if (uri != null && uri.startsWith("http://")) return "http";
        return "https";
    }

    public final com.drarevel.connectx.protobuf.TCPMessage buildPacket(byte dataType, String host, String additional, String content) {
        // The header bytes and the delimiter are the same for every packet; only the data type and
        // the three strings change.
        return new com.drarevel.connectx.protobuf.TCPMessage(
                (byte) 78, (byte) 1, (byte) 2, dataType,
                (byte) 1, host, additional, content, "|^&~!"
        );
    }

    /**
     * 密钥状态由外部明确写入。
     */
    @Override
    public void setKeyReady(boolean ready) {
        // keyReady 写入和 signalAll 在 Condition 锁内完成，等待线程不会错过唤醒。
        lock.lock();
        // rised is true only on a false-to-true change, so the ready metric is recorded once per
        // change, not on every repeated true.
        boolean rised;
        try {
            rised = ready && !keyReady;
            keyReady = ready;
            if (ready) {
                paused = false;
                pingFailed = false;
                // A ready key passes the current token to consume, the same end step notifyAttempt
                // uses, so the next pingAndConnect can acquire a new one.
                connectAttempts.consume(connectAttempts.getToken());
            }
            // Signalled on every call, both true and false, so waiters re-check either way.
            this.ready.signalAll();
        } finally {
            lock.unlock();
        }

        com.drarevel.connectx.floatwindow.FloatWindow.setKeyReadyState(ready);

        // 密钥由未就绪跃迁为就绪 → 长连业务通道真正可写，记录"业务通道就绪"事件
        if (rised) {
            // Elapsed time since tryConnect started dialing, or 0 if it never did.
            long costTime = connectStartTime > 0 ? System.currentTimeMillis() - connectStartTime : 0;
            com.drarevel.connectx.log.AppLogger.info("建连", "业务通道就绪 costMs=" + costTime);
            com.drarevel.connectx.logwatcher.ConnectionWatcher.recordReady(true, costTime);
        }
    }

    /**
     * 判断回调所属的 attempt 和 Channel 是否仍是当前的。
     */
    @Override
    public boolean isCurrentGeneration(long attemptToken, Channel ch) {
        // A callback is current when its token matches and its channel is either the published one
        // or no channel has been published yet. A null ch is never current.
        boolean matches = connectAttempts.matches(attemptToken);
        boolean current = false;
        if (matches && ch != null) {
            Channel active = channel;
            if (active == null || active == ch) {
                current = true;
            }
        }
        return current;
    }

    @Override
    public void onRuntimeFailure(long attemptToken, Channel ch) {
        // Ignores failures from another attempt, or from a channel other than the published one.
        // Otherwise it clears paused and ends the token, which wakes waiters.
        if (!connectAttempts.matches(attemptToken)) return;
        Channel active = channel;
        if (active != null && ch != null && active != ch) return;
        paused = false;
        notifyAttempt(attemptToken);
    }

    @Override
    public void onKeyReadyChanged(long attemptToken, Channel ch, boolean ready) {
        // Key changes from an old channel or token are ignored, so they cannot change the current
        // keyReady.
        if (!isCurrentGeneration(attemptToken, ch)) {
            com.drarevel.connectx.log.AppLogger.info("密钥", "忽略旧通道密钥状态 generation=" + attemptToken);
            return;
        }
        setKeyReady(ready);
    }

    @Override
    public void onTlsReady(long attemptToken, Channel ch) {
        // Only the current generation's TLS completion runs onConnected, which resets the circuit
        // and sets state 1.
        if (!isCurrentGeneration(attemptToken, ch)) {
            com.drarevel.connectx.log.AppLogger.info("Socket建连", "忽略旧通道TLS成功 generation=" + attemptToken);
            return;
        }
        onConnected();
    }

    /**
     * 使用 ReconnectManager 管理所有重连
     */
    @Override
    public void scheduleReconnect() {
        // The circuit is checked first. While it is open, the 180 000 ms meltdown cycle continues
        // even in the background. Otherwise the background does nothing and the foreground starts
        // backoff.
        if (circuitOpen) {
            ReconnectManager.getInstance().continueMeltdown(180000L);
            return;
        }
        if (appState == -1) {
            com.drarevel.connectx.log.AppLogger.info("重连", "后台不自动重连 等回前台恢复");
            return;
        }
        ReconnectManager.getInstance().startBackoff(this::restartConnect);
    }

    /**
     * 自建长连接，建连整体超时逻辑
     */
    public final void onAttemptTimeout(long attemptToken) {
        // Fires connectAllTimeoutMs after pingAndConnect scheduled it. Timers from older tokens,
        // and attempts already ended (for example by a ready key), are ignored.
        if (connectAttempts.matches(attemptToken) && connectAttempts.isActive()) {
            com.drarevel.connectx.log.AppLogger.warn("建连", "建连整体超时（" + connectAllTimeoutMs + "ms）触发重连");
            com.drarevel.connectx.log.EventLogger.record("长连-建连", "connect_timeout", "connectAllTimeout=" + connectAllTimeoutMs);
            notifyAttempt(attemptToken);
            scheduleReconnect();
            com.drarevel.connectx.floatwindow.FloatWindow.setDetail("建立连接超过最大时长，需要重连");
        }
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void setPaused(boolean paused) {
        // The write and the signal happen under the lock, so a waiter re-checking shouldAbortWait
        // sees the new value.
        lock.lock();
        try {
            this.paused = paused;
            ready.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isKeyReady() {
        return keyReady;
    }

    /** The channel is up, its key exchange is done, the key has not expired and no pause or close holds it back. */
    public boolean isReady() {
        return isChannelActive() && keyReady && !keyExpired && !paused && !manualClose;
    }

    /** Set when the server reports the key as no longer valid, cleared when a new key is stored. */
    public volatile boolean keyExpired = false;

    @Override
    public void setKeyExpired(boolean expired) {
        // Affects only isReady. Waiters are not signalled here, so they notice on their next
        // wakeup or timeout.
        keyExpired = expired;
    }

    /** The connection was closed on purpose and is not to be re-established. */
    @Override
    public boolean isStopped() {
        // True after close or after closeChannel, until init or the next successful probe clears
        // the matching flag.
        return manualClose || closed.get();
    }

    public long getKeyWaitTimeoutMs() {
        return keyWaitTimeoutMs;
    }

    public boolean isAttemptValid() {
        return connectAttempts.isActive();
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public long getHeartbeatIntervalMs() {
        return heartbeatIntervalMs;
    }

    @Override
    public String getCurrentIp() {
        return currentIp;
    }

    @Override
    public Channel getChannel() {
        return channel;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public ThreadPools getConnectTask() {
        return connectTask;
    }

    @Override
    public int getAppState() {
        return appState;
    }

    @Override
    public boolean isCircuitOpen() {
        return circuitOpen;
    }

    /**
     * Runs one attempt on the primary pool: checks the network, rebuilds the bootstrap, dials the
     * probe results, and on any failure ends the token and schedules a reconnect. connecting is
     * cleared on every exit.
     */
    public class ConnectAttemptTask implements Runnable {
        public final boolean foreground;
        public final long attemptId;

        public ConnectAttemptTask(boolean foreground, long attemptId) {
            this.foreground = foreground;
            this.attemptId = attemptId;
        }

        @Override
        public void run() {
            // 非初始启动的建连先标记为断开状态。
            if (!foreground) setState(-1);
            try {
                connectTask.shutdownSecondary();
                // 无网络可用时本轮建连提前结束，交给重连调度。
                if (!NetworkMonitor.getInstance(application).isNetworkConnected()) {
                    // With no network the attempt ends before any bootstrap is built, and the
                    // overall timeout timer is cancelled.
                    com.drarevel.connectx.log.AppLogger.warn("建连", "无网络 本轮建连提前结束 attemptId=" + attemptId);
                    com.drarevel.connectx.log.EventLogger.record("长连-建连", "connect_no_network", "attemptId=" + attemptId);
                    com.drarevel.connectx.logwatcher.ConnectionWatcher.recordCode(4000, 0L);
                    SingleShotTimer.getInstance().cancel();
                    notifyAttempt(attemptId);
                    scheduleReconnect();
                    return;
                }
                // connectIps returns 1 when a channel was published for this token and -1
                // otherwise, so only those two values reach here.
                int rc = connectIps(attemptId);
                if (rc == 1) return;
                if (rc == -1) {
                    // State -1 notifies listeners with onDisconnected before the reconnect is
                    // scheduled.
                    setState(rc);
                    // 所有 IP 都失败，统一走重连管理器退避重试。
                    SingleShotTimer.getInstance().cancel();
                    notifyAttempt(attemptId);
                    scheduleReconnect();
                    com.drarevel.connectx.floatwindow.FloatWindow.setDetail("ip连接，可用ip为都没有连接成功");
                }
            } catch (Exception e) {
                // Any exception ends the attempt the same way as an all-IPs failure, minus the
                // state change.
                com.drarevel.connectx.log.AppLogger.error("建连", "建连 attempt 执行异常 attemptId=" + attemptId, e);
                SingleShotTimer.getInstance().cancel();
                notifyAttempt(attemptId);
                scheduleReconnect();
            } finally {
                // Cleared here so the next startConnectAttempt can pass its compareAndSet.
                connecting.set(false);
            }
        }

        public final int connectIps(long attemptId) {
            // A close during the attempt makes it fail without touching the bootstrap.
            if (closed.get()) return -1;
            try {
                if (bootstrap != null && eventLoopGroup != null) {
                    // The previous group is shut down, and both fields are set to null in finally,
                    // so initBootstrap always starts from new objects.
                    eventLoopGroup.shutdownGracefully();
                }
            } finally {
                bootstrap = null;
                eventLoopGroup = null;
            }
            initBootstrap(attemptId);
            return tryConnect(attemptId);
        }

        public final int tryConnect(long attemptId) {
            // Start time used by the all-IPs-failed record and by the ready event in setKeyReady.
            connectStartTime = System.currentTimeMillis();
            connectIp(attemptId);
            // connectIp has returned by now, having either published a channel or run past the
            // last address. A missing channel or a token that no longer matches counts as failure.
            if (!connectAttempts.matches(attemptId) || channel == null) return -1;
            // On success the overall timeout and any pending reconnect are cancelled, but the
            // token stays active until setKeyReady or a failure ends it.
            SingleShotTimer.getInstance().cancel();
            ReconnectManager.getInstance().cancelCurrent();
            return 1;
        }
    }

}
