/*
 * Runs the key exchange for one channel in a Netty inbound pipeline. It sends 0x06 requests,
 * stores the key from a 0x07 reply in the shared KeyHolder and marks the connection key-ready, and
 * reacts to 0x08 expiry packets; all other packets pass on down the pipeline. Each 0x06 arms a 5 s
 * timer on a shared wheel timer. If no valid 0x07 cancels that timer first, the timeout reports a
 * failure and schedules a retry after a backoff taken from the retry count. requestStartMs marks
 * an open request and supplies the cost time for the negotiation metric.
 */
package com.drarevel.connectx.netty;

import com.google.gson.Gson;
import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.exception.ConnectXException;
import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.logwatcher.ConnectionWatcher;
import com.drarevel.connectx.protobuf.NettyResponse;
import com.drarevel.connectx.protobuf.TCPExtInfo;
import com.drarevel.connectx.protobuf.TCPMessage;
import com.drarevel.connectx.utils.BackoffUtils;
import com.drarevel.connectx.utils.GsonUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.concurrent.DefaultPromise;
import io.netty.util.internal.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 密钥协商 Handler
 * <p>
 * 发送0x06密钥申请包，处理0x07密钥下发包与0x08密钥过期包；
 * 5s内未收到0x07则按退避间隔重试
 */
public class KeyNegotiationHandler extends ChannelInboundHandlerAdapter {

    public final ConnectionController callback;
    public final Gson gson = new Gson();
    /**
     * The single pending timer, either the 5 s reply wait or the backoff retry; it is replaced
     * under the instance lock and cleared by cancelTimeout.
     */
    public volatile Timeout timeout;
    /**
     * Shared by every handler instance: 100 ms ticks on a 512-slot wheel, so a timeout fires
     * within about one tick of its deadline.
     */
    public static final HashedWheelTimer timer = new HashedWheelTimer(100, TimeUnit.MILLISECONDS, 512);
    public final long connectionId;
    /**
     * Captured in handlerAdded and channelActive so resendKeyRequest can act without a context
     * argument.
     */
    public volatile ChannelHandlerContext ctx;

    /** 密钥申请开始时间，0表示当前没有未完成的密钥申请 */
    public volatile long requestStartMs = 0L;
    /** 当前密钥申请重试次数，通道激活时重置 */
    public final java.util.concurrent.atomic.AtomicInteger retryCount = new java.util.concurrent.atomic.AtomicInteger(0);

    public KeyNegotiationHandler(ConnectionController callback, long connectionId) {
        this.callback = callback;
        this.connectionId = connectionId;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        this.ctx = ctx;
        // A handler whose channel is not the current generation leaves the shared key and flags
        // alone and only passes the event on.
        if (!isChannelValid(ctx)) {
            super.channelActive(ctx);
            return;
        }
        // For a fresh channel the backoff index restarts at zero, and the shared key from any
        // earlier channel is wiped so nothing reads it as ready until a new 0x07 arrives.
        retryCount.set(0);
        // 清除旧密钥
        KeyHolder.getInstance().clear();
        // 标记密钥未就绪，等待密钥申请完成
        updateChannelKey(ctx, false);
        // 清除密钥过期标记
        callback.setKeyExpired(false);
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Cancelled before the validity check so that a pending timer of a stale channel cannot
        // fire later.
        cancelTimeout();
        if (!isChannelValid(ctx)) {
            super.channelInactive(ctx);
            return;
        }
        // 密钥申请中通道失活：上报失败
        if (requestStartMs > 0 && !callback.isStopped()) {
            // requestStartMs above zero means a 0x06 went out without a successful 0x07, so the
            // close counts as failure 4527.
            reportNegotiationFailure(4527);
        }
        // 清除密钥过期标记
        callback.setKeyExpired(false);
        // Reports the loss for this connection id and channel before the general disconnect
        // callback.
        callback.onRuntimeFailure(connectionId, ctx.channel());
        callback.onDisconnect();
        super.channelInactive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (!(msg instanceof TCPMessage)) {
            super.channelRead(ctx, msg);
            return;
        }
        TCPMessage tcpMsg = (TCPMessage) msg;
        byte type = tcpMsg.getType();
        // 0x07 密钥下发，0x08 密钥过期，0x03 服务端关闭通道
        if (type == 7) {
            handleKeyResponse(ctx, tcpMsg);
        } else if (type == 8) {
            handleKeyExpired(ctx, tcpMsg);
        } else {
            // A server close makes the pending key timer pointless, but the packet still passes on
            // down the pipeline.
            if (type == 3) {
                cancelTimeout();
            }
            super.channelRead(ctx, msg);
        }
    }

    /**
     * Parses the 0x07 extInfo JSON for keyId, a Base64 key and expireAt, which is 0 when absent.
     * Each failure path reports its own code (4522 empty, 4524 missing field, 4525 bad key, 4523
     * bad JSON), marks the key not ready and re-arms the 5 s timer, which then drives the backoff
     * retry. On success it clears the expiry flag, marks the key ready, closes the open request
     * and cancels the timer.
     */
    public final void handleKeyResponse(ChannelHandlerContext ctx, TCPMessage msg) {
        // 调试模式下拦截0x07
        if (FloatWindow.isKeyResponseBlocked()) {
            // Returning without touching the timer lets the pending 5 s timeout fire as if no
            // reply had come.
            FloatWindow.appendLog("\u26a1 DEBUG 0x07 \u5df2\u62e6\u622a\uff08\u6a21\u62df\u670d\u52a1\u7aef\u4e0d\u54cd\u5e94\uff09\uff0c\u7b49\u5f85 5s \u8d85\u65f6\u91cd\u8bd5...");
            AppLogger.info("\u5bc6\u94a5\u4e0b\u53d1", "0x07\u5305\u5df2\u62e6\u622a\uff08\u8c03\u8bd5\u6a21\u5f0f\uff09");
            return;
        }
        AppLogger.info("密钥下发", "收到0x07包 开始解析密钥");

        // 校验 extInfo 非空
        if (StringUtil.isNullOrEmpty(msg.getExtInfo())) {
            AppLogger.error("密钥下发", "0x07包 extInfo 为空");
            EventLogger.report("长连-密钥", "key_response_invalid",
                    "extInfo empty");
            reportNegotiationFailure(4522);
            // 标记密钥未就绪，等待超时后重试
            updateChannelKey(ctx, false);
            scheduleKeyTimeout(ctx);
            return;
        }

        try {
            JSONObject ext = new JSONObject(msg.getExtInfo());
            String keyId = ext.optString("keyId", "");
            String key = ext.optString("key", "");
            long expireAt = ext.optLong("expireAt", 0L);

            // 校验关键字段
            if (keyId.isEmpty() || key.isEmpty()) {
                AppLogger.error("密钥下发", "0x07包关键字段缺失 keyId=" + (keyId.isEmpty() ? "null" : keyId));
                EventLogger.report("长连-密钥", "key_response_invalid",
                        "keyId=" + keyId + " keyEmpty=" + key.isEmpty());
                reportNegotiationFailure(4524);
                // 标记密钥未就绪，等待超时后重试
                updateChannelKey(ctx, false);
                scheduleKeyTimeout(ctx);
                return;
            }

            // 存储密钥
            try {
                // setKey throws unless the Base64 decodes to exactly 32 bytes, so a 16-byte key
                // ends up in the 4525 branch.
                KeyHolder.getInstance().setKey(keyId, key, expireAt);
            } catch (Exception e) {
                AppLogger.error("密钥下发", "密钥解码失败 keyId=" + keyId, e);
                EventLogger.reportError("长连-密钥", "key_decode_fail",
                        e, "keyId=" + keyId);
                reportNegotiationFailure(4525);
                // 标记密钥未就绪，等待超时后重试
                updateChannelKey(ctx, false);
                scheduleKeyTimeout(ctx);
                return;
            }

            AppLogger.info("密钥下发", "密钥已存储 keyId=" + keyId
                    + " expireAt=" + expireAt);

            // 清除密钥过期标记
            callback.setKeyExpired(false);

            // 标记密钥就绪
            updateChannelKey(ctx, true);

            // 上报本次密钥协商成功（含服务端主动下发的密钥）
            long startMs = requestStartMs;
            // Read and then cleared, so later failure reports no longer count this request as
            // open. A 0x07 with no prior 0x06 keeps startMs at 0 and reports a cost of 0.
            requestStartMs = 0L;
            AppLogger.info("密钥下发", "密钥就绪 长连通道建立完成 keyId=" + keyId
                    + (startMs > 0 ? " costMs=" + (System.currentTimeMillis() - startMs)
                                   : " 服务端主动下发 无对应0x06"));
            // Code 2000 marks success in the same metric that the failure codes use.
            ConnectionWatcher.reportMetric(
                    "may_connect_key_negotiation_success_rate",
                    2000,
                    startMs > 0 ? System.currentTimeMillis() - startMs : 0L);

            // Stops the pending 5 s wait so that no retry follows a stored key.
            cancelTimeout();
            FloatWindow.appendLog("密钥下发成功 keyId=" + keyId);

        } catch (Exception e) {
            AppLogger.error("密钥下发", "0x07包解析异常", e);
            EventLogger.reportError("长连-密钥", "key_response_invalid", e);
            reportNegotiationFailure(4523);
            // 标记密钥未就绪，等待超时后重试
            updateChannelKey(ctx, false);
            scheduleKeyTimeout(ctx);
        }
    }

    /**
     * Reads code, keyId and reqId from the 0x08 extInfo; a parse failure keeps code 401. Code 402
     * only requests a new key while the old key stays in use. Any other code sets the expired
     * flag, wipes the key and requests a new one when a key is held, and fails the named request's
     * promise at once.
     */
    public final void handleKeyExpired(ChannelHandlerContext ctx, TCPMessage msg) {
        int code = 401;
        String keyId = "";
        String reqId = "";
        try {
            TCPExtInfo ext = GsonUtil.fromJson(msg.getExtInfo());
            if (ext != null) {
                // A code of 0 counts as absent, so the code stays 401.
                if (ext.getCode() != 0) {
                    code = ext.getCode();
                }
                if (ext.getKeyId() != null) {
                    keyId = ext.getKeyId();
                }
                if (ext.getReqId() != null) {
                    reqId = ext.getReqId();
                }
            }
        } catch (Exception e) {
            AppLogger.warn("密钥过期", "0x08包extInfo解析失败 按401处理", e);
        }
        String currentKeyId = KeyHolder.getInstance().getKeyId();
        // Skips the packet only when both ids are known and differ. For example, packet k1 against
        // current k2 is ignored, while an empty packet keyId or no current key still proceeds.
        if (!keyId.isEmpty() && currentKeyId != null && !keyId.equals(currentKeyId)) {
            AppLogger.info("密钥过期", "keyId不匹配 忽略旧key延迟包 packetKeyId=" + keyId
                    + " currentKeyId=" + currentKeyId);
            return;
        }

        FloatWindow.recordPacket(msg, false);

        if (code == 402) {
            // 402：密钥刷新 旧密钥继续可用 后台静默申请新密钥
            AppLogger.info("密钥过期", "402 密钥刷新包 旧密钥继续可用 后台静默申请新密钥 keyId=" + keyId);
            if (!FloatWindow.isKeyRefreshBlocked()) sendKeyRequest(ctx);
        } else {
            // 其他code：密钥已失效
            callback.setKeyExpired(true);
            // With a key held, it is wiped and marked not ready before the new 0x06, so the
            // connection reads as not ready while that request is pending.
            if (currentKeyId != null) {
                KeyHolder.getInstance().clear();
                updateChannelKey(ctx, false);
                AppLogger.info("密钥过期", "密钥已清除 keyId=" + keyId);
                AppLogger.error("密钥过期", "收到0x08包 code=" + code + " keyId=" + keyId);
                EventLogger.report("长连-密钥", "key_expired",
                        "code=" + code + " keyId=" + keyId);
                AppLogger.info("密钥过期", "code=" + code + " 密钥失效 清除并重新申请 申请期间走HTTP降级 keyId=" + keyId);
                sendKeyRequest(ctx);
            } else {
                // 尚无密钥（申请进行中）：不清除、不重新申请
                AppLogger.info("密钥过期", "注册已在进行中 keyId=" + keyId);
            }

            // 让对应请求立即失败，避免一直等到超时
            if (!StringUtil.isNullOrEmpty(reqId)) {
                DefaultPromise<NettyResponse> promise =
                        RequestTracker.getInstance().getPromise(reqId);
                // Promises that are already complete are skipped, because setFailure on a done
                // Netty promise throws.
                if (promise != null && !promise.isDone()) {
                    promise.setFailure(new ConnectXException(reqId, code,
                            "key expire code=" + code));
                }
            }
        }
    }

    /**
     * Sends a 0x06 packet carrying uuid, versionName and send time as JSON, then sets
     * requestStartMs and arms the 5 s timeout. A stale channel or the debug block sends nothing
     * and arms no timer, so no retry follows.
     */
    public final void sendKeyRequest(ChannelHandlerContext ctx) {
        if (!isChannelValid(ctx)) {
            return;
        }
        // 调试模式下拦截0x06
        if (FloatWindow.isKeyRequestBlocked()) {
            FloatWindow.appendLog("\u26a1 DEBUG \u5bc6\u94a5\u6ce8\u518c\u5305\u5df2\u62e6\u622a  0x06 \u672a\u53d1\u51fa\uff08\u6a21\u62df\u5237\u65b0\u5931\u8d25\uff09");
            return;
        }

        Map<String, String> data = new HashMap<>();
        // Null values become empty strings so the JSON always carries all three fields.
        data.put("uuid", callback.getUuid() != null ? callback.getUuid() : "");
        data.put("versionName", callback.getVersionName() != null ? callback.getVersionName() : "");
        data.put("timestamp", String.valueOf(System.currentTimeMillis()));

        String payload = gson.toJson(data);

        // 0x06 密钥申请包
        TCPMessage request = new TCPMessage(
                (byte) 78,
                (byte) 1,
                (byte) 2,
                (byte) 6,
                (byte) 1,
                "", payload, "", "|^&~!"
        );

        try {
            // Only exceptions thrown synchronously by the call land in the catch; a failed write
            // future does not. A caught failure reports 4521 and arms no timer.
            ctx.channel().writeAndFlush(request);
        } catch (Exception e) {
            AppLogger.error("密钥", "密钥申请包发送失败", e);
            EventLogger.reportError("长连-密钥", "key_request_send_fail", e);
            reportNegotiationFailure(4521);
            return;
        }

        // Set after the write, so each resend restarts the cost that the metric measures.
        requestStartMs = System.currentTimeMillis();
        FloatWindow.appendLog("发送密钥申请包 (0x06)");

        scheduleKeyTimeout(ctx);
    }

    /**
     * Cancels any pending timer first so that timeout holds at most one. The callback gets its own
     * Timeout so it can check whether it is still the current one.
     */
    public final void scheduleKeyTimeout(ChannelHandlerContext ctx) {
        cancelTimeout();
        timeout = timer.newTimeout(t -> onKeyResponseTimeout(ctx, t), 5000, TimeUnit.MILLISECONDS);
    }

    /**
     * 5s内未收到0x07：上报申请超时，并按退避间隔重新发起密钥申请
     */
    private void onKeyResponseTimeout(ChannelHandlerContext ctx, Timeout t) throws Exception {
        if (t.isCancelled()) {
            return;
        }
        if (callback.isStopped()) {
            return;
        }
        if (!isChannelValid(ctx)) {
            return;
        }
        if (!ctx.channel().isActive()) {
            return;
        }

        // The backoff uses the count before the increment. The first timeout uses
        // getReconnectDelay(0) and logs retryCount=0, the next uses 1, and so on until
        // channelActive resets it.
        int currentCount = retryCount.get();
        long backoff = BackoffUtils.getReconnectDelay(currentCount);
        retryCount.incrementAndGet();
        AppLogger.error("密钥", "5s内未收到0x07 密钥申请超时"
                + " retryCount=" + currentCount
                + " nextRetryMs=" + backoff);
        EventLogger.report("长连-密钥", "key_request_timeout",
                "no 0x07 in 5s, retryCount=" + currentCount + " nextRetryMs=" + backoff);
        reportNegotiationFailure(4526);

        if (currentCount == 0) {
            // 首次超时额外上报
            ConnectionWatcher.reportEvent(4104, 5000L);
        }

        // 按退避间隔重试
        synchronized (this) {
            // If cancelTimeout or a new 0x06 replaced the timer while this callback ran, another
            // wait is already in charge, so no retry is scheduled.
            if (timeout != t) {
                return;
            }
            timeout = timer.newTimeout(retryT -> retryKeyRequest(ctx, currentCount, retryT),
                    backoff, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Runs after the backoff delay and rechecks stop, generation and activity, since any of them
     * may change during the delay. It then sends a new 0x06, which re-arms the 5 s wait.
     */
    private void retryKeyRequest(ChannelHandlerContext ctx, int currentCount, Timeout t) throws Exception {
        if (t.isCancelled()) {
            return;
        }
        if (callback.isStopped()) {
            return;
        }
        if (!isChannelValid(ctx)) {
            return;
        }
        if (!ctx.channel().isActive()) {
            return;
        }

        AppLogger.info("密钥", "密钥申请重试 retryCount=" + currentCount);
        sendKeyRequest(ctx);
    }

    /**
     * 通道有效时重新发起密钥申请
     */
    public void resendKeyRequest() {
        // The volatile field is read once so that the checks and the send use the same context.
        ChannelHandlerContext currentCtx = this.ctx;
        if (currentCtx != null && currentCtx.channel().isActive() && isChannelValid(currentCtx)) {
            AppLogger.info("密钥", "开始申请加密密钥 申请期间业务请求等待或走HTTP降级 keyId已清空");
            sendKeyRequest(currentCtx);
        }
    }

    /**
     * 上报密钥协商结果码及申请耗时
     */
    public final void reportNegotiationFailure(int errorCode) {
        // The cost is the time since the last 0x06, or 0 when no request is open. requestStartMs
        // is not cleared here, so repeated failures for one request all measure from the same
        // start.
        long startMs = requestStartMs;
        ConnectionWatcher.reportMetric(
                "may_connect_key_negotiation_success_rate",
                errorCode,
                startMs > 0 ? System.currentTimeMillis() - startMs : 0L
        );
    }

    public final void cancelTimeout() {
        // Locked on this, like the retry step in onKeyResponseTimeout, so clearing and re-arming
        // cannot interleave. Setting timeout to null makes a callback already in progress skip its
        // retry.
        synchronized (this) {
            Timeout t = timeout;
            if (t != null && !t.isCancelled()) {
                t.cancel();
            }
            timeout = null;
        }
    }

    /**
     * 按连接更新密钥就绪状态，connectionId为0时更新默认连接
     */
    public final void updateChannelKey(ChannelHandlerContext ctx, boolean key) {
        if (connectionId == 0) {
            callback.setKeyReady(key);
        } else {
            // Connections other than the default one pass the channel, so the update is tied to
            // this connection id and channel.
            callback.onKeyReadyChanged(connectionId, ctx.channel(), key);
        }
    }

    public final boolean isChannelValid(ChannelHandlerContext ctx) {
        // connectionId 0 skips the generation check, so the default connection's handler is always
        // treated as current.
        return connectionId == 0 || callback.isCurrentGeneration(connectionId, ctx.channel());
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        this.ctx = ctx;
        super.handlerAdded(ctx);
    }
}
