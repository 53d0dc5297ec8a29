/*
 * Sends a request over a long-lived tunnel when the connection manager reports it ready, and
 * otherwise over plain HTTP through a lazily built OkHttp client. The calling thread blocks on a
 * one-shot DeferredResponse until a tunnel callback, an HTTP attempt or cancel completes it.
 * Tunnel failure codes decide whether to resend over HTTP, fail at once, or race a late tunnel ACK
 * against an HTTP resend. Each FallbackCall keeps its cancel flag, pending deferred and in-flight
 * HTTP call in atomics, so cancel can unblock the waiting thread and stop the HTTP call. HTTP
 * resends started from callbacks run on one static pool of eight daemon threads, and a full pool
 * is reported as an IOException.
 */
package com.drarevel.connectx;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarevel.connectx.exception.ConnectXException;
import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.interf.CancelToken;
import com.drarevel.connectx.interf.ReadyResult;
import com.drarevel.connectx.listener.ResponseListener;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.logwatcher.ConnectionWatcher;
import com.drarevel.connectx.logwatcher.PendingTunnelRequest;
import com.drarevel.connectx.netty.ConnectionManager;
import com.drarevel.connectx.protobuf.NettyResponse;
import com.drarevel.connectx.timer.TimerManager;
import com.drarevel.connectx.utils.HttpConverter;
import com.drarevel.connectx.utils.UrlUtils2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.z;

import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.util.concurrent.DefaultPromise;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;
import io.netty.util.internal.StringUtil;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

public class FallbackCallFactory {
    /**
     * Used only to number fallback thread names; the first thread created is suffix 1.
     */
    public static final AtomicInteger threadCounter = new AtomicInteger();
    /**
     * Built once at class initialisation and shared by every FallbackCall through getExecutor.
     */
    public static final ThreadPoolExecutor executor = createExecutor();
    /**
     * Written once by getDelegate; volatile so the double-checked read outside the lock sees a
     * fully built value.
     */
    public volatile com.sankuai.meituan.retrofit2.raw.c_2.a_2 delegate;

    /**
     * Core and maximum are both 8, so the pool never grows past 8 threads; with 8 tasks running
     * and 128 queued, the 137th task is rejected and callers turn that into an IOException.
     */
    public static ThreadPoolExecutor createExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                8,
                8,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                runnable -> newThread(runnable)
        );
        // Lets even core threads exit after 30 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Thread newThread(Runnable runnable) {
        // Daemon threads never keep the JVM alive; names run connectx-http-fallback-1, -2, and so
        // on.
        Thread thread = new Thread(runnable, "connectx-http-fallback-" + threadCounter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }

    public static ThreadPoolExecutor getExecutor() {
        return executor;
    }

    /**
     * The second read under the lock stops two racing threads from each building their own client.
     */
    public final com.sankuai.meituan.retrofit2.raw.c_2.a_2 getDelegate() {
        com.sankuai.meituan.retrofit2.raw.c_2.a_2 value = delegate;
        if (value == null) {
            synchronized (this) {
                value = delegate;
                if (value == null) {
                    value = createDelegate();
                    delegate = value;
                }
            }
        }
        return value;
    }

    /**
     * Connect, read and write timeouts are all 60 seconds; getDelegate ensures this runs once per
     * factory instance.
     */
    public final com.sankuai.meituan.retrofit2.raw.c_2.a_2 createDelegate() {
        return com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory.create(
                new OkHttpClient().newBuilder()
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .build()
        );
    }

    public FallbackCallFactory() {}

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first loaded, and JVM class
     * initialisation makes that happen once.
     */
    public static FallbackCallFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final FallbackCallFactory INSTANCE = new FallbackCallFactory();
        public static FallbackCallFactory getInstance(){
            return INSTANCE;
        }
    }

    /**
     * One instance per request and single-use: execute may run once, and cancel may come from any
     * thread at any time.
     */
    public static class FallbackCall implements com.sankuai.meituan.retrofit2.raw.c_2, z.a_2, CancelToken {
        /**
         * Taken at construction, not at execute, so the costMs values logged later include any
         * tunnel wait.
         */
        public final long startTimeMillis = System.currentTimeMillis();
        public final AtomicBoolean executed = new AtomicBoolean(false);
        public final AtomicBoolean canceled = new AtomicBoolean(false);
        /**
         * Holds the deferred only while execute runs, so cancel can complete it and release the
         * blocked caller.
         */
        public final AtomicReference<DeferredResponse> pendingResponse = new AtomicReference<DeferredResponse>();
        /**
         * Holds the in-flight HTTP call so that cancel or a winning ACK can cancel it.
         */
        public final AtomicReference<com.sankuai.meituan.retrofit2.raw.c_2> httpCall = new AtomicReference<com.sankuai.meituan.retrofit2.raw.c_2>();
        /**
         * Volatile because setConnectionHeader replaces it, and callbacks on other threads read it
         * through requestOf.
         */
        public volatile Request request;

        public FallbackCall(@NonNull Request request) {
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        /**
         * The argument is ignored; the request given to the constructor is the one run.
         */
        @Override
        public com.sankuai.meituan.retrofit2.raw.d_2 a(Request request) throws IOException {
            return execute();
        }

        @Override
        public com.sankuai.meituan.retrofit2.raw.d_2 execute() throws IOException {
            // A second execute throws even after the first has finished.
            if (!executed.compareAndSet(false, true)) {
                throw new IOException("MAYConnect call already executed");
            }
            throwIfCanceled();

            // Published before any waiting, so a cancel arriving during awaitTunnel or the send
            // completes it.
            DeferredResponse deferred = new DeferredResponse();
            pendingResponse.set(deferred);
            try {
                // awaitTunnel returns normally when the tunnel does not become ready, so the
                // isReady check below still decides the route.
                if (!ConnectionManager.getInstance().isWritableReady()) {
                    awaitTunnel();
                }

                throwIfCanceled();

                if (ConnectionManager.getInstance().isReady()) {
                    // Set before conversion so the converted tunnel request carries the tcp
                    // marker.
                    setConnectionHeader("tcp");
                    FullHttpRequest nettyRequest;
                    try {
                        nettyRequest = HttpConverter.toNettyRequest(request);
                    } catch (IOException e) {
                        // On a conversion failure, HTTP runs synchronously on this thread and its
                        // result bypasses the deferred.
                        return fallbackHttp();
                    }

                    PendingTunnelRequest pending = new PendingTunnelRequest(
                            displayUrl(request),
                            nettyRequest,
                            new ResponseListener() {
                                @Override
                                public void onResponse(FullHttpResponse response) {
                                    // The finally block makes sure the deferred completes with an
                                    // error even when conversion throws; complete is one-shot, so
                                    // a successful completion is not overwritten.
                                    try{
                                        deferred.complete(HttpConverter.toRetrofitResponse(response, urlOf(requestOf())), null);
                                    }finally {
                                        if (!deferred.isDone()) {
                                            deferred.complete(null,new IOException("convert response failed"));
                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Exception e) {
                                    // 602 races ACK against HTTP; 603 fails; 605 resends any
                                    // method; 604 and 606 resend only GET or HEAD and fail other
                                    // methods so a POST is not submitted twice; any other code or
                                    // exception type resends over HTTP.
                                    if (e instanceof ConnectXException) {
                                        ConnectXException cx = (ConnectXException) e;
                                        switch (cx.getCode()) {
                                            case 602:
                                                failTunnel(cx, deferred);
                                                break;
                                            case 603:
                                                FloatWindow.showMessage("超时请求："+nettyRequest);
                                                deferred.complete(null, new IOException("发送消息接口超时"));
                                                break;
                                            case 605:
                                                // 提交前不可用：无论何种方法都降级重发
                                                FloatWindow.showMessage("⚡ 605 提交前不可用  " + (nettyRequest != null ? nettyRequest.method().name() : "") + " → HTTP降级重发  " + urlOf(requestOf()));
                                                fallbackFrom(deferred);
                                                break;
                                            case 604:
                                            case 606:
                                                String method = nettyRequest != null ? nettyRequest.method().name() : "";
                                                if (HttpMethod.GET.name().equals(method) || HttpMethod.HEAD.name().equals(method)) {
                                                    FloatWindow.showMessage("⚡ " + cx.getCode() + " 已提交后失败  " + method + " → HTTP降级重发  " + urlOf(requestOf()));
                                                    fallbackFrom(deferred);
                                                }else {
                                                    FloatWindow.showMessage("⚡ " + cx.getCode() + " 已提交后失败  " + method + " → 直接报错（避免重复提交）  " + urlOf(requestOf()));
                                                    deferred.complete(null, new IOException("长连接通道没有通，转短链"));
                                                }
                                                break;
                                            default:
                                                fallbackFrom(deferred);
                                                break;
                                        }
                                    } else {
                                        fallbackFrom(deferred);
                                    }
                                }
                            }
                    );
                    // Last cancel check before sending; a later cancel reaches the caller through
                    // pendingResponse instead.
                    throwIfCanceled();
                    ConnectXFacade.getClient().sendRequest(nettyRequest, pending);
                } else {
                    // The circuit check only adds a message; fallbackInto runs HTTP on this same
                    // thread either way.
                    if (ConnectionManager.getInstance().isCircuitOpen()) {
                        FloatWindow.showMessage("⚡ 熔断中  " + request.method() + " → HTTP降级  " + displayUrl(request));
                    }
                    fallbackInto(deferred);
                }

                // awaitResponse has no timeout of its own, so the caller blocks until the
                // listener, a fallback or cancel completes the deferred.
                return deferred.awaitResponse();
            } finally {
                // Compare-and-set clears only this execution's own deferred.
                pendingResponse.compareAndSet(deferred, null);
            }
        }

        private Request requestOf() {
            return request;
        }

        /**
         * Removes any existing value, then adds one, so the header ends up with exactly one value;
         * the parameter carries either "tcp" or "http". Each step builds a new request and
         * replaces the field.
         */
        public final void setConnectionHeader(String tcp) {
            if (!StringUtil.isNullOrEmpty(request.header("mayconnection"))) {
                //删除mayconnection header信息
                request = request.newBuilder().removeHeader("mayconnection").build();
            }
            //重新添加mayconnection header信息
            request = request.newBuilder().addHeader("mayconnection", tcp).build();
        }

        /**
         * Returns normally in every not-ready case and throws only on cancel or interrupt. Checks
         * run in order, and the first match is reported: 4201 circuit open, 4202 paused, 4203
         * other skips, 4209 timeout.
         */
        public final void awaitTunnel() throws IOException {
            ConnectionManager manager = ConnectionManager.getInstance();
            long timeout = manager.getKeyWaitTimeoutMs();
            if (timeout <= 0L) {
                logFailover(4203, "未等待", "等待窗口已关闭", 0L);
                return;
            }
            // 主线程禁止等待：直接走短链
            Looper mainLooper = Looper.getMainLooper();
            // Never blocks the main thread.
            if (mainLooper != null && Looper.myLooper() == mainLooper) {
                logFailover(4203, "未等待", "主线程不等待", 0L);
                return;
            }
            if (manager.isCircuitOpen()) {
                logFailover(4201, "未等待", "生命周期熔断", 0L);
                return;
            }
            if (manager.isPaused()) {
                logFailover(4202, "未等待", "401/403密钥重新注册中", 0L);
                return;
            }
            // Only GET and HEAD wait; a POST, for example, moves on at once and is routed by the
            // isReady check.
            if (!isIdempotent()) {
                logFailover(4203, "未等待", "暂不等待的方法 " + request.method(), 0L);
                return;
            }
            // When there is no valid attempt, it waits only if the app state is not -1 and a
            // reconnect can be started.
            if (!manager.isAttemptValid()) {
                if (manager.getAppState() == -1) {
                    logFailover(4203, "未等待", "后台且无活动建连", 0L);
                    return;
                }
                if (!manager.isReconnectable()) {
                    logFailover(4203, "未等待", "无法发起建连", 0L);
                    return;
                }
            }

            long start = System.currentTimeMillis();
            ReadyResult result;
            try {
                // Passes this call as the CancelToken; cancel also calls wakeWaiters, so a waiting
                // thread can return CANCELED.
                result = manager.waitForReady(timeout, this);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before turning the interruption into an IOException.
                Thread.currentThread().interrupt();
                throw new IOException("interrupted while waiting for MAYConnect tunnel", e);
            }

            // Measures only the wait itself, unlike startTimeMillis.
            long costMs = System.currentTimeMillis() - start;
            if (result == ReadyResult.CANCELED) {
                throw new IOException("MAYConnect call canceled while waiting");
            }
            if (result == ReadyResult.READY) {
                AppLogger.info("等待", "等到通道就绪 继续走长连 costMs=" + costMs + " url=" + displayUrl(request));
                FloatWindow.showWaitStatus("就绪", "等到通道就绪 继续走长连", costMs, displayUrl(request));
                return;
            }
            // A timeout reports 4209; any other result reports 4203 with the result in the reason.
            if (result == ReadyResult.TIMEOUT) {
                logFailover(4209, "超时", "等待窗口结束通道仍未就绪", costMs);
            } else {
                logFailover(4203, "终止", "等待被终止 " + result, costMs);
            }
        }

        /**
         * Comparison ignores case; every other method returns false.
         */
        public final boolean isIdempotent() {
            String method = request.method();
            return "GET".equalsIgnoreCase(method) || "HEAD".equalsIgnoreCase(method);
        }

        public final String displayUrl(Request request) {
            String originHost = request.header("MKOriginHost");
            if (originHost == null || originHost.isEmpty()) {
                return request.url();
            }
            String scheme = request.header("MKScheme");
            if (scheme == null || scheme.isEmpty()) {
                scheme = "https";
            }
            String url = request.url();
            int pathStart = url.indexOf('/', url.indexOf("://") + 3);
            String path = pathStart >= 0 ? url.substring(pathStart) : "/";
            return scheme + "://" + originHost + path;
        }

        /**
         * Reports the metric code, logs and shows status; never throws.
         */
        public final void logFailover(int code, String status, String reason, long costMs) {
            ConnectionWatcher.reportMetric("may_connect_failover_reason", code, 0L);
            AppLogger.info("等待", status + " " + reason + " url=" + displayUrl(request));
            FloatWindow.showWaitStatus(status, reason, costMs, displayUrl(request));
        }

        public final IOException canceledException() {
            return new IOException("MAYConnect call canceled");
        }

        public final void throwIfCanceled() throws IOException {
            if (canceled.get()) {
                throw canceledException();
            }
        }

        @Override
        public void cancel() {
            // Compare-and-set lets only the first cancel act. It wakes waiters first so
            // awaitTunnel returns, then fails the deferred so execute unblocks, then cancels any
            // HTTP call.
            if (!canceled.compareAndSet(false, true)) {
                return;
            }
            ConnectionManager.getInstance().wakeWaiters();
            DeferredResponse response = pendingResponse.get();
            if (response != null) {
                response.complete(null, canceledException());
            }
            com.sankuai.meituan.retrofit2.raw.c_2 call = httpCall.get();
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isCanceled() {
            return canceled.get();
        }

        /**
         * Handles 602: a late tunnel response on the ACK promise races an HTTP resend, and
         * whichever completes the deferred first wins. If no ACK promise is registered, only the
         * HTTP resend runs.
         */
        public final void handleTunnelFailure(ConnectXException cx, DeferredResponse deferred) {
            if (deferred.isDone()) {
                return;
            }
            if (canceled.get()) {
                deferred.complete(null, canceledException());
                return;
            }
            final String reqId = cx.getRequestId();
            // Shared log flag: only the first of the ACK path and executeHttp to set it reports
            // the request; cleanupFlag makes cleanup run once.
            final AtomicReference<Boolean> httpExecutedFalse = new AtomicReference<Boolean>(false);
            final AtomicBoolean cleanupFlag = new AtomicBoolean(false);

            final DefaultPromise<NettyResponse> ackPromise = RequestTracker.getInstance().getPromise(reqId + "_ack");
            if (ackPromise == null) {
                dispatchFallback(deferred);
                return;
            }
            ackPromise.addListener(new GenericFutureListener<Future<? super NettyResponse>>() {
                @Override
                public void operationComplete(Future<? super NettyResponse> future) {
                    // A failed ACK future is ignored and leaves the outcome to the HTTP path.
                    if (!future.isSuccess()) {
                        return;
                    }
                    try {
                        NettyResponse tunnelResponse = (NettyResponse) future.getNow();
                        FullHttpResponse nettyResponse = HttpConverter.toNettyResponse(tunnelResponse.getMessage());
                        com.sankuai.meituan.retrofit2.raw.d_2 retrofitResponse = HttpConverter.toRetrofitResponse(nettyResponse, urlOf(requestOf()));
                        // 仅在 ACK 路径先于 HTTP 降级完成时打印长连接结果（HTTP 降级路径由 executeHttp 内部打印）
                        if (httpExecutedFalse.compareAndSet(false, true)) {
                            long costMs = System.currentTimeMillis() - startTimeOf();
                            ConnectionWatcher.reportRequest(urlOf(requestOf()), null, nettyResponse.status().code(), 0, 0, costMs, true);
                        }
                        // When the ACK wins, any HTTP call still stored in httpCall is cancelled.
                        if (deferred.complete(retrofitResponse, null)) {
                            releaseHttpCall();
                        }
                    } catch (Exception e) {
                        // A parse failure leaves the deferred for the HTTP path to complete.
                        AppLogger.warn("ACK超时", "长连响应解析失败 等待降级结果 reqId=" + reqId, e);
                    } finally {
                        // Both the listener and the pool task call cleanup; the shared flag makes
                        // the second call do nothing.
                        cleanupFor(reqId, cleanupFlag);
                    }
                }
            });

            try {
                // HTTP runs on the pool rather than on the thread that delivered the tunnel
                // failure.
                getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            deliverHttp(deferred, httpExecutedFalse);
                        } finally {
                            // 兜底清理，避免 ack/requestId 槽位残留
                            cleanupFor(reqId, cleanupFlag);
                        }
                    }
                });
            } catch (RejectedExecutionException e) {
                // When the pool is full, the tracker slots are cleaned up and the caller fails at
                // once.
                cleanupFor(reqId, cleanupFlag);
                deferred.complete(null, new IOException("HTTP fallback executor overloaded", e));
            }
        }

        /**
         * Moves an HTTP resend off the callback thread onto the pool; does nothing if the deferred
         * is already done.
         */
        public final void dispatchFallback(DeferredResponse deferred) {
            if (deferred.isDone()) {
                return;
            }
            try {
                getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        runFallback(deferred);
                    }
                });
            } catch (RejectedExecutionException e) {
                deferred.complete(null, new IOException("HTTP fallback executor overloaded", e));
            }
        }

        private void runFallback(DeferredResponse deferred) {
            fallbackInto(deferred);
        }

        /**
         * Runs on the calling thread with no log flag, so its result is always logged.
         */
        public final void fallbackInto(DeferredResponse deferred) {
            deliverHttp(deferred, null);
        }

        /**
         * Used when the request cannot be converted; the result goes straight back to execute's
         * caller.
         */
        public final com.sankuai.meituan.retrofit2.raw.d_2 fallbackHttp() throws IOException {
            return executeHttp(null);
        }

        /**
         * 统一的 HTTP 短链执行与日志输出。
         * <p>
         * 所有经由 HTTP 短链返回最终结果的路径共用本方法，以保证:
         * <ul>
         *   <li>调用层无感知：返回 {@link com.sankuai.meituan.retrofit2.raw.d_2}，成功不抛异常，失败抛 {@link IOException}；</li>
         *   <li>短链结果日志在本方法内打印:失败且未取消时上报 code=-1;</li>
         *   <li>通过 {@code completedFlag}(可空)保证多路径竞争时仅最先 compareAndSet 成功者上报结果日志。</li>
         * </ul>
         *
         * @param completedFlag 日志去重标记;{@code null} 表示不去重,每次调用都打印
         * @return 短链 HTTP 响应
         * @throws IOException 短链失败、已取消或执行过程异常
         */
        public final com.sankuai.meituan.retrofit2.raw.d_2 executeHttp(@Nullable AtomicReference<Boolean> completedFlag) throws IOException {
            com.sankuai.meituan.retrofit2.raw.c_2 call = null;
            try {
                throwIfCanceled();
                setConnectionHeader("http");
                call = httpFactory().get(request);
                // Stored before the cancel check, so a racing cancel either sees this call in
                // httpCall or is caught by the check below.
                httpCall.set(call);
                if (canceled.get()) {
                    call.cancel();
                    throw canceledException();
                }
                // HTTP 降级拿到结果后在方法末尾根据 code 统一打日志
                com.sankuai.meituan.retrofit2.raw.d_2 result = call.execute();
                // Clears the slot only if it still holds this call.
                httpCall.compareAndSet(call, null);
                long costMs = System.currentTimeMillis() - startTimeMillis;

                // Shown on every completion, whatever the log flag says.
                FloatWindow.showRequest(result.code()+"",request.method(),"http",costMs+"ms","短链",UrlUtils2.getUrlPath(displayUrl(request)));
                // 去重：仅 compareAndSet 成功者上报（无 flag 或首次完成才打印）
                if (completedFlag == null || completedFlag.compareAndSet(false, true)) {
                    AppLogger.info("HTTP降级", "HTTP降级请求完成 code=" + result.code() + " costMs=" + costMs + " url=" + displayUrl(request));
                    ConnectionWatcher.reportRequest(displayUrl(request), null, result.code(), 0, 0, costMs, false);
                }
                return result;
            } catch (IOException e) {
                if (call != null) {
                    httpCall.compareAndSet(call, null);
                }
                // A failure caused by cancel is not logged or reported.
                if (!canceled.get() && (completedFlag == null || completedFlag.compareAndSet(false, true))) {
                    long costMs = System.currentTimeMillis() - startTimeMillis;
                    AppLogger.error("HTTP降级", "HTTP请求失败 costMs=" + costMs + " url=" + displayUrl(request));
                    EventLogger.reportException("长连-通道", "fallback_http_fail", e, "url=" + displayUrl(request));
                    ConnectionWatcher.reportRequest(displayUrl(request), null,-1 , 0, 0, costMs, false);
                }
                throw e;
            } catch (RuntimeException | Error e) {
                if (call != null) {
                    httpCall.compareAndSet(call, null);
                }
                throw e;
            }
        }

        /**
         * Skips HTTP entirely if the ACK or cancel has already completed the deferred; a result
         * that arrives after another path won is dropped because complete returns false.
         */
        public final void deliverHttp(DeferredResponse deferred, @Nullable AtomicReference<Boolean> completedFlag) {
            if (deferred.isDone()) {
                return;
            }
            try {
                deferred.complete(executeHttp(completedFlag), null);
            } catch (IOException e) {
                deferred.complete(null, e);
            }
        }

        /**
         * Every call shares the one lazily built client of the singleton factory.
         */
        public final com.sankuai.meituan.retrofit2.raw.c_2.a_2 httpFactory() {
            return FallbackCallFactory.getInstance().getDelegate();
        }

        /**
         * Cancels the stored call and ignores any exception; the slot itself is left set.
         */
        public final void releaseHttpCall() {
            com.sankuai.meituan.retrofit2.raw.c_2 call = httpCall.get();
            if (call == null) {
                return;
            }
            try {
                call.cancel();
            } catch (Exception ignored) {
            }
        }

        private void failTunnel(ConnectXException cx, DeferredResponse deferred) {
            handleTunnelFailure(cx, deferred);
        }

        private void fallbackFrom(DeferredResponse deferred) {
            dispatchFallback(deferred);
        }

        private long startTimeOf() {
            return startTimeMillis;
        }

        private String urlOf(Request request) {
            return displayUrl(request);
        }

        private void cleanupFor(String reqId, AtomicBoolean cleanupFlag) {
            cleanup(reqId, cleanupFlag);
        }

        /**
         * Runs once per flag. It drops both the ACK and main promises for reqId and cancels its
         * message timeout, ACK timeout and method entry.
         */
        public final void cleanup(String reqId, AtomicBoolean cleanupFlag) {
            if (!cleanupFlag.compareAndSet(false, true)) {
                return;
            }
            RequestTracker.getInstance().removePromise(reqId + "_ack");
            RequestTracker.getInstance().removePromise(reqId);
            TimerManager.getInstance().cancelMessageTimeout(reqId);
            TimerManager.getInstance().cancelAckTimeout(reqId);
            TimerManager.getInstance().removeMethod(reqId);
        }
    }

    /**
     * One-shot result slot: the first complete wins, and the latch lets the executing thread block
     * until then.
     */
    public static final class DeferredResponse {
        public final CountDownLatch latch = new CountDownLatch(1);
        public final AtomicBoolean completed = new AtomicBoolean(false);
        public volatile com.sankuai.meituan.retrofit2.raw.d_2 response;
        public volatile IOException failure;

        /**
         * Waits without a timeout; failure is checked first, and a completion with both values
         * null still throws.
         */
        public com.sankuai.meituan.retrofit2.raw.d_2 awaitResponse() throws IOException {
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted while waiting for MAYConnect response", e);
            }
            if (failure != null) {
                throw failure;
            }
            if (response == null) {
                throw new IOException("MAYConnect call finished without response");
            }
            return response;
        }

        /**
         * Both fields are written before countDown, so a thread returning from await sees them.
         * Returns true only for the winning call; after a cancel, a later listener completion
         * returns false.
         */
        public boolean complete(com.sankuai.meituan.retrofit2.raw.d_2 response, IOException failure) {
            if (!completed.compareAndSet(false, true)) {
                return false;
            }
            this.response = response;
            this.failure = failure;
            latch.countDown();
            return true;
        }

        public boolean isDone() {
            return completed.get();
        }
    }
}
