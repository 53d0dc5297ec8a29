/*
 * Consumes heartbeat replies (TCPMessage type 1) and passes every other message on. For each reply
 * it looks up the heartbeat's start time by reqId, logs the round-trip time, and cancels that
 * heartbeat's timer in TimerManager. Replies without a reqId are dropped silently.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.protobuf.TCPExtInfo;
import com.drarevel.connectx.protobuf.TCPMessage;
import com.drarevel.connectx.timer.TimerManager;
import com.drarevel.connectx.utils.GsonUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.internal.StringUtil;

/**
 * 服务端回包处理器
 * <p>
 * <ul>
 * <li>心跳回包处理</li>
 * </ul>
 *
 */
public class HeartbeatAckHandler extends ChannelInboundHandlerAdapter {

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof TCPMessage) {
            TCPMessage tcpMessage = (TCPMessage) msg;
            if (tcpMessage.getType() == 1) { // 心跳包
                TCPExtInfo extInfo = GsonUtil.fromJson(tcpMessage.getExtInfo());
                if (extInfo == null || StringUtil.isNullOrEmpty(extInfo.getReqId())) {
                    return;
                }
                long startTime = TimerManager.getInstance().getStartTime(extInfo.getReqId());
                // If no start time above 0 is recorded, the cost is 0. Example: a start of 10000
                // and a current time of 10120 give costMs=120.
                long duration = startTime > 0 ? System.currentTimeMillis() - startTime : 0;
                AppLogger.info("心跳", "收到心跳回包 reqId=" + extInfo.getReqId() + " costMs=" + duration);
                // Cancels the timer registered for this reqId.
                TimerManager.getInstance().cancelHeartbeat(extInfo.getReqId(), false);
            } else {
                super.channelRead(ctx, msg);
            }
        } else {
            super.channelRead(ctx, msg);
        }
    }
}
