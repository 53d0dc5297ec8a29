/*
 * Consumes 0x04 heartbeat acks. It looks up the send time recorded for the ack's reqId, reports
 * the round trip when a time is found, and cancels that reqId's ack timer; every other message
 * passes on down the pipeline.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.logwatcher.ConnectionWatcher;
import com.drarevel.connectx.protobuf.TCPExtInfo;
import com.drarevel.connectx.protobuf.TCPMessage;
import com.drarevel.connectx.timer.TimerManager;
import com.drarevel.connectx.utils.GsonUtil;
import com.drarevel.connectx.floatwindow.FloatWindow;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.internal.StringUtil;

/**
 * 心跳ACK处理Handler
 * <p>
 * 收到0x04 ACK后按reqId上报往返耗时，并清理对应的ACK定时器。
 */
public class LatencyAckHandler extends ChannelInboundHandlerAdapter {

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // 仅处理 0x04 心跳ACK，其他类型向后传递
        if (msg instanceof TCPMessage) {
            TCPMessage tcpMsg = (TCPMessage) msg;
            byte actualType = tcpMsg.getType();
            if (actualType == 4) {
                TCPExtInfo extInfo = GsonUtil.fromJson(tcpMsg.getExtInfo());
                // The packet is recorded even when it lacks a reqId, and such an ack is then
                // dropped without passing on.
                FloatWindow.recordPacket(tcpMsg);
                // 缺少reqId时不处理
                if (extInfo == null || StringUtil.isNullOrEmpty(extInfo.getReqId())) {
                    return;
                }
                String reqId = extInfo.getReqId();
                long startTime = TimerManager.getInstance().getStartTime(reqId);
                // A start time of 0 or less means none is known, so no latency is reported, though
                // the timer is still cancelled. For example, a start of 1000 ms and a current time
                // of 1150 ms report 150 ms.
                if (startTime > 0) {
                    // 上报往返耗时
                    ConnectionWatcher.reportLatency(reqId, true, System.currentTimeMillis() - startTime);
                }
                // 清理ACK定时器
                TimerManager.getInstance().cancelAckTimeout(reqId);
            } else {
                super.channelRead(ctx, msg);
            }
        } else {
            super.channelRead(ctx, msg);
        }
    }
}
