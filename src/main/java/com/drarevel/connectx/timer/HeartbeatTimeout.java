/*
 * Arms a 20-second deadline for a heartbeat reply on a timer wheel shared by all instances of this
 * class. If cancel is not called first, the task removes the heartbeat through TimerManager, which
 * also drops its start time and refreshes the float window with the stored message. Then, unless
 * the connection reports state -1, it asks the connection to reconnect and shows a toast.
 */
package com.drarevel.connectx.timer;

import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.protobuf.TCPMessage;

import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.TimerTask;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class HeartbeatTimeout {

    private static final HashedWheelTimer timer = new HashedWheelTimer(100, TimeUnit.MILLISECONDS, 512);

    private final AtomicBoolean acked;

    private volatile Timeout timeout;

    private final TCPMessage message;

    public HeartbeatTimeout(ConnectionController connection, TCPMessage message, String reqId) {
        this.acked = new AtomicBoolean(false);
        this.message = message;
        this.timeout = timer.newTimeout(new HeartbeatTimeoutAction(connection, reqId), 20000, TimeUnit.MILLISECONDS);
    }

    /**
     * Read by TimerManager.cancelHeartbeat to pass the sent heartbeat to the float window update.
     */
    public TCPMessage getMessage() {
        return message;
    }

    public void cancel() {
        acked.set(true);
        Timeout t = timeout;
        if (t != null && !t.isCancelled()) {
            t.cancel();
        }
        timeout = null;
    }

    private class HeartbeatTimeoutAction implements TimerTask {

        private final ConnectionController connection;
        private final String reqId;

        public HeartbeatTimeoutAction(ConnectionController connection, String reqId) {
            this.connection = connection;
            this.reqId = reqId;
        }

        @Override
        public void run(Timeout timeout) {
            if (timeout.isCancelled() || acked.get()) {
                return;
            }

            // Runs before the state check, so the entry and its start time are removed even when
            // no reconnect follows.
            TimerManager.getInstance().cancelHeartbeat(reqId, true);
            if (connection.getState() != -1) {
                AppLogger.log("心跳", "心跳超时 未收到回包 触发重连 reqId=" + reqId);
                EventLogger.logEvent("长连-心跳", "heartbeat_timeout", "reqId=" + reqId);
                connection.scheduleReconnect();
                FloatWindow.showToast("未收到心跳包，需要重连");
            }
        }
    }
}
