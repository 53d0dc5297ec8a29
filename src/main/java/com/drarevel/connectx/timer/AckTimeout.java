/*
 * Arms a 2-second acknowledgement deadline for each request on a timer wheel shared by all
 * instances of this class. If cancel is not called first, the task logs the timeout, records a
 * failed ack result and removes its own entry from TimerManager. For GET or HEAD requests it then
 * fails the tracked promise with code 602. For other methods this class leaves the promise
 * pending, so it is completed elsewhere, for example by MessageTimeout after 20 seconds.
 */
package com.drarevel.connectx.timer;

import android.text.TextUtils;

import com.drarevel.connectx.ConnectXFacade;
import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.exception.ConnectXException;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.logwatcher.ConnectionWatcher;
import com.drarevel.connectx.protobuf.NettyResponse;
import com.drarevel.connectx.protobuf.TCPMessage;

import io.netty.channel.Channel;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.TimerTask;
import io.netty.util.concurrent.DefaultPromise;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AckTimeout {

    /**
     * One worker thread serves every AckTimeout. With a 100 ms tick, a deadline can fire up to
     * about one tick late, and 512 slots make up the wheel.
     */
    private static final HashedWheelTimer timer = new HashedWheelTimer(100, TimeUnit.MILLISECONDS, 512);

    private final AtomicBoolean acked;
    private volatile Timeout timeout;

    private final TCPMessage message;

    public AckTimeout(TCPMessage message, String reqId) {
        this.acked = new AtomicBoolean(false);
        this.message = message;
        this.timeout = timer.newTimeout(new AckTimeoutAction(reqId), 2000, TimeUnit.MILLISECONDS);
    }

    /**
     * Sets acked before cancelling, so a task the wheel has already picked up but not yet checked
     * returns without acting. Clearing the reference makes a second call a no-op.
     */
    public void cancel() {
        acked.set(true);
        Timeout t = timeout;
        if (t != null && !t.isCancelled()) {
            t.cancel();
        }
        timeout = null;
    }

    private class AckTimeoutAction implements TimerTask {

        private final String reqId;

        public AckTimeoutAction(String reqId) {
            this.reqId = reqId;
        }

        @Override
        public void run(Timeout timeout) {
            if (timeout.isCancelled() || acked.get()) {
                return;
            }

            AppLogger.log("ACK超时", "ACK超时（2s）触发HTTP降级" + " reqId=" + reqId);
            EventLogger.logEvent("长连-超时", "ack_timeout", "reqId=" + reqId);
            ConnectionWatcher.recordAckResult(reqId, false, 2000L);

            // Removes this entry from TimerManager's ack map. That call also runs cancel, which
            // here only marks the already-fired timeout as acked and drops its reference.
            TimerManager.getInstance().cancelAckTimeout(reqId);
            String method = TimerManager.getInstance().getMethod(reqId);
            // 仅 GET / HEAD 请求在 ACK 超时后降级
            if (TextUtils.equals(HttpMethod.GET.name(), method) || TextUtils.equals(HttpMethod.HEAD.name(), method)) {
                DefaultPromise<NettyResponse> promise = RequestTracker.getInstance().getPromise(reqId);
                if (promise != null) {
                    EventLogger.logEvent("长连-降级", "ACK超时", "reqId=" + reqId);
                    ConnectionWatcher.recordFailover("may_connect_failover_reason", 4401, 0L);
                    Channel channel = ConnectXFacade.getClient().getChannel();
                    if (channel != null && channel.isActive()) {
                        RequestTracker.getInstance()
                                .getOrCreatePromise(reqId + "_ack", channel.eventLoop());
                    }
                    promise.setFailure(new ConnectXException(reqId, 602,
                            "发送消息ACK超时"));
                }
            }
        }
    }
}
