/*
 * Sends heartbeats when the channel has written nothing for the heartbeat interval.
 * IdleStateHandler fires WRITER_IDLE, and this handler then hands a task to the connect task's
 * secondary executor. When it runs, the task asks the controller to send a heartbeat, but only if
 * the channel is still active.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * 心跳处理器
 * 使用 IdleStateHandler 实现心跳
 */
public class HeartbeatHandler extends ChannelInboundHandlerAdapter {

    public final ConnectionController connectionManager;

    /**
     * Only logs the interval in whole seconds; for example, 30500 ms is logged as "30s" because of
     * integer division.
     */
    public HeartbeatHandler(ConnectionController connectionManager) {
        this.connectionManager = connectionManager;
        if (connectionManager != null) {
            AppLogger.info("心跳", "启动心跳定时器 interval=" + (connectionManager.getHeartbeatIntervalMs() / 1000L) + "s");
        }
    }

    public HeartbeatTask heartbeatTask;

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Forwards the event first, so handlers after this one also see every user event.
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent idleEvent = (IdleStateEvent) evt;
            if (idleEvent.state() == IdleState.WRITER_IDLE) {
                // 定时发送心跳
                if (null == heartbeatTask) {
                    heartbeatTask = new HeartbeatTask(ctx);
                }
                // The heartbeat is sent through the secondary executor, not directly inside the
                // event callback.
                this.connectionManager.getConnectTask().executeSecondary(heartbeatTask);
            }
        }
    }


    public class HeartbeatTask implements Runnable {
        public final ChannelHandlerContext ctx;

        public HeartbeatTask(ChannelHandlerContext ctx) {
            this.ctx = ctx;
        }

        @Override
        public void run() {
            // Activeness is checked when the task runs, because the channel may close between
            // being scheduled and running.
            if (ctx.channel() != null && ctx.channel().isActive()) {
                AppLogger.info("心跳", "发送心跳包");
                connectionManager.sendHeartbeat();
            }
        }
    }
}
