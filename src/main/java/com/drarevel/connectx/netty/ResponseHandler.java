/*
 * Completes the pending request promise that matches each decoded response by its reqId. Every
 * TCPMessage is first shown to FloatWindow, and messages whose extInfo has no reqId go no further.
 * If a pending promise exists under reqId_ack, that promise is completed; otherwise the promise
 * under the plain reqId is taken and completed. In both branches the message and ack timers for
 * the reqId are cancelled before completion, so no timeout fires after delivery. channelRead does
 * not pass the message on to later handlers.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.protobuf.NettyResponse;
import com.drarevel.connectx.protobuf.TCPExtInfo;
import com.drarevel.connectx.protobuf.TCPMessage;
import com.drarevel.connectx.timer.TimerManager;
import com.drarevel.connectx.utils.GsonUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.concurrent.DefaultPromise;
import io.netty.util.internal.StringUtil;

public class ResponseHandler extends ChannelInboundHandlerAdapter {

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof TCPMessage) {
            TCPMessage mMessage = (TCPMessage) msg;
            TCPExtInfo mExtInfo = GsonUtil.fromJson(mMessage.getExtInfo());
            FloatWindow.onReceive(mMessage);
            if (mExtInfo!=null&&!StringUtil.isNullOrEmpty(mExtInfo.getReqId())) {
                AppLogger.info("收包", "收到业务响应包 reqId=" + mExtInfo.getReqId() + " 开始解析");
                // The _ack suffix names a separate promise kept in the same RequestTracker;
                // whether it exists and is not done decides which branch completes.
                String ackKey = mExtInfo.getReqId()+"_ack";
                // 先判断一下客户端弱确认是否还在
                DefaultPromise<NettyResponse> promise = RequestTracker.getInstance().getPromise(ackKey);
                if(promise!=null&&!promise.isDone()){
                    // 客户端弱确认生成了会话
                    long reqStart = TimerManager.getInstance().getStartTime(mExtInfo.getReqId());
                    // costMs is only logged; with no recorded start (0 or less) it is 0, otherwise
                    // e.g. a start of 1000 and a current time of 1250 give 250.
                    long costMs = reqStart > 0 ? System.currentTimeMillis() - reqStart : 0;
                    AppLogger.info("收包", "ACK超时后长连先回 reqId=" + mExtInfo.getReqId() + " costMs=" + costMs);
                    TimerManager.getInstance().cancelMessageTimeout(mExtInfo.getReqId());
                    TimerManager.getInstance().cancelAckTimeout(mExtInfo.getReqId());
                    TimerManager.getInstance().removeMethod(mExtInfo.getReqId());
                    // The plain-reqId promise is removed without being completed, so the response
                    // is delivered only through the ack promise.
                    RequestTracker.getInstance().removePromise(mExtInfo.getReqId());
                    promise.setSuccess(new NettyResponse(mExtInfo.getReqId(), mMessage.getMessage()));
                }else{
                    long reqStart = TimerManager.getInstance().getStartTime(mExtInfo.getReqId());
                    long costMs = reqStart > 0 ? System.currentTimeMillis() - reqStart : 0;
                    // 关闭定时器
                    TimerManager.getInstance().cancelMessageTimeout(mExtInfo.getReqId());
                    TimerManager.getInstance().cancelAckTimeout(mExtInfo.getReqId());
                    TimerManager.getInstance().removeMethod(mExtInfo.getReqId());
                    // 拿到当前请求的会话
                    DefaultPromise<NettyResponse> pro = RequestTracker.getInstance().takePromise(mExtInfo.getReqId());
                    // With a null or already-done promise, the response is only logged and
                    // discarded.
                    if(pro != null && !pro.isDone()){
                        AppLogger.info("响应解码", "响应包解码成功 reqId=" + mExtInfo.getReqId() + " costMs=" + costMs);
                        pro.setSuccess(new NettyResponse(mExtInfo.getReqId(), mMessage.getMessage()));
                    }else{
                        AppLogger.info("收包", "Session不存在 丢弃 reqId=" + mExtInfo.getReqId() + " packageType=" + mMessage.getType());
                    }
                }
            }
        }
    }
}
