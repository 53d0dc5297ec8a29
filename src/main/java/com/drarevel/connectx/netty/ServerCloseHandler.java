/*
 * Handles 0x03 close packets from the server. It logs the close code from extInfo, asks the
 * controller to reconnect and shows a status notice. If the packet names a reqId whose promise is
 * still pending, it fails that promise with the code so the caller does not wait for a timeout.
 * The 0x03 packet is consumed here, and all other messages pass on down the pipeline.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.exception.ConnectXException;
import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.protobuf.NettyResponse;
import com.drarevel.connectx.protobuf.TCPExtInfo;
import com.drarevel.connectx.protobuf.TCPMessage;
import com.drarevel.connectx.utils.GsonUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.concurrent.DefaultPromise;
import io.netty.util.internal.StringUtil;

/**
 * 服务器通道关闭处理Handler
 * <p>
 * 功能：
 * 1. 监听服务器发来的关闭通道包
 * 2. 服务器主动关闭通道时，触发客户端重连
 */
public class ServerCloseHandler extends ChannelInboundHandlerAdapter {
    public final ConnectionController callback;

    public ServerCloseHandler(ConnectionController callback) {
        this.callback = callback;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof TCPMessage) {
            TCPMessage tcpMsg = (TCPMessage) msg;
            // 0x03 服务端关闭通道
            if (tcpMsg.getType() == 3) {
                TCPExtInfo extInfo = GsonUtil.fromJson(tcpMsg.getExtInfo());
                FloatWindow.recordPacket(tcpMsg);
                // A null extInfo reports close code 0.
                int closeCode = extInfo != null ? extInfo.getCode() : 0;
                AppLogger.info("通道关闭", "收到服务端关闭包 closeCode=" + closeCode + " 触发重连");
                EventLogger.report("长连-断连", "server_close_channel",
                        "closeCode=" + closeCode);
                // The reconnect is scheduled before the request lookup, so it happens even when no
                // reqId is present.
                callback.scheduleReconnect();

                FloatWindow.showStatus("后台通知，通道关闭");
                if (extInfo == null || StringUtil.isNullOrEmpty(extInfo.getReqId())) {
                    return;
                }

                // 让对应请求立即失败，无需等待超时
                DefaultPromise<NettyResponse> promise = RequestTracker
                        .getInstance().getPromise(extInfo.getReqId());
                // A promise that is already complete is left alone, because setFailure on a done
                // Netty promise throws.
                if (promise != null && !promise.isDone()) {
                    EventLogger.report("长连-降级",
                            "服务端关闭通道",
                            "reqId=" + extInfo.getReqId()
                                    + " closeCode=" + closeCode);
                    // The exception carries the server code, which equals closeCode here because
                    // extInfo is non-null.
                    promise.setFailure(new ConnectXException(
                            extInfo.getReqId(), extInfo.getCode(), ""));
                }
            } else {
                super.channelRead(ctx, msg);
            }
        } else {
            super.channelRead(ctx, msg);
        }
    }
}
