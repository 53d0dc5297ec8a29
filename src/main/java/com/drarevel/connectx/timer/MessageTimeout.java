/*
 * Arms a 20-second deadline for the business response to a request, on a timer wheel shared by all
 * instances of this class. When it fires without a prior cancel, it removes its own timeout and
 * the stored method from TimerManager and takes the request's promise from RequestTracker. It then
 * logs, shows a float-window message and fails the promise with code 603.
 */
package com.drarevel.connectx.timer;

import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.exception.ConnectXException;
import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.protobuf.NettyResponse;
import com.drarevel.connectx.protobuf.TCPMessage;

import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.TimerTask;
import io.netty.util.concurrent.DefaultPromise;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class MessageTimeout {

    private static final HashedWheelTimer timer = new HashedWheelTimer(100, TimeUnit.MILLISECONDS, 512);

    private final AtomicBoolean acked;  // 取消后置位，超时任务不再执行

    private volatile Timeout timeout;

    private final TCPMessage message;

    public MessageTimeout(TCPMessage message, String reqId) {
        this.acked = new AtomicBoolean(false);
        this.message = message;
        this.timeout = timer.newTimeout(new MessageTimeoutAction(reqId), 20000, TimeUnit.MILLISECONDS);
    }

    public void cancel() {
        acked.set(true);
        Timeout t = timeout;
        if (t != null && !t.isCancelled()) {
            t.cancel();
        }
        timeout = null;
    }

    private class MessageTimeoutAction implements TimerTask {

        private final String reqId;

        public MessageTimeoutAction(String reqId) {
            this.reqId = reqId;
        }

        @Override
        public void run(Timeout timeout) {
            if (timeout.isCancelled() || acked.get()) {
                return;
            }

            // Cleanup runs first, so the timeout and method entries are gone even when no promise
            // is found.
            TimerManager.getInstance().cancelMessageTimeout(reqId);
            TimerManager.getInstance().removeMethod(reqId);
            DefaultPromise<NettyResponse> promise = RequestTracker.getInstance().takePromise(reqId);
            AppLogger.log("收包", "业务响应超时（20s）" + "reqId=" + reqId);
            EventLogger.logEvent("长连-超时", "msg_timeout", "reqId=" + reqId);
            FloatWindow.showMessage("业务消息 reqId " + reqId + " 超时超过 20s，等待业务响应");
            // The promise may already be complete, for example failed by AckTimeout with code 602
            // for a GET or HEAD request at 2 seconds, so it is failed only if still pending.
            if (promise != null && !promise.isDone()) {
                promise.setFailure(new ConnectXException(reqId, 603,
                        "发送消息接口超时"));
            }
        }
    }

}
