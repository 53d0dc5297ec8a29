/*
 * Intercepts server downgrade packets (TCPMessage type 5) and fails the matching pending request,
 * so its caller receives a ConnectXException that carries the server's code. Code 101 applies to
 * any request method. Any other code is acted on only when TimerManager records the request as GET
 * or HEAD. Every downgrade packet that is acted on is also logged and reported as a failover
 * reason. Downgrade packets stop here; all other messages are passed downstream unchanged.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.exception.ConnectXException;
import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.logwatcher.ConnectionWatcher;
import com.drarevel.connectx.logwatcher.FailoverReasonMapper;
import com.drarevel.connectx.protobuf.NettyResponse;
import com.drarevel.connectx.protobuf.TCPExtInfo;
import com.drarevel.connectx.protobuf.TCPMessage;
import com.drarevel.connectx.timer.TimerManager;
import com.drarevel.connectx.utils.GsonUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.util.concurrent.DefaultPromise;
import io.netty.util.internal.StringUtil;

import java.util.Objects;

/**
 * 服务端降级包处理器
 * <p>
 * 收到服务端降级包后，失败对应的 pending 请求
 *
 */
public class DowngradeHandler extends ChannelInboundHandlerAdapter {

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Type-5 packets are consumed in this branch and never reach later handlers.
        if (msg instanceof TCPMessage) {
            TCPMessage tcpMessage = (TCPMessage) msg;
            if (tcpMessage.getType() == 5) { // 降级包
                TCPExtInfo extInfo;
                try {
                    // If the ext info cannot be parsed, the packet is dropped after logging and no
                    // request is failed.
                    extInfo = GsonUtil.fromJson(tcpMessage.getExtInfo());
                } catch (Exception e) {
                    AppLogger.error("降级", "降级包解析失败 丢弃", e);
                    EventLogger.logExceptionEvent("长连-通道", "channel_down_parse_fail", e);
                    return;
                }
                // Shown before the reqId check, so packets without a reqId still appear in the
                // float window.
                FloatWindow.showMessage(tcpMessage); // 收到降级包

                // Without a reqId there is no pending request to match.
                if (extInfo == null || StringUtil.isNullOrEmpty(extInfo.getReqId())) {
                    return;
                }
                // 获取降级包原因码
                int code = extInfo.getCode();
                // Code 101 fails the request whatever its method.
                if (101 == code) {
                    // 降级码 101：不区分请求方法
                    AppLogger.info("降级", "收到服务端降级包 reqId=" + extInfo.getReqId() + " downCode=" + code);
                    logDowngrade(extInfo);
                    failPendingRequest(extInfo);
                } else {
                    // 非 GET/HEAD 请求的降级包直接忽略
                    String method = TimerManager.getInstance().getMethod(extInfo.getReqId());
                    // Objects.equals tolerates a null method. A request with no recorded method,
                    // or a POST, is ignored; a GET or HEAD is failed.
                    if (!Objects.equals(HttpMethod.GET.name(), method)
                            && !Objects.equals(HttpMethod.HEAD.name(), method)) {
                        AppLogger.info("降级", "降级包已忽略（非GET/HEAD）reqId=" + extInfo.getReqId() + " method=" + method + " downCode=" + code);
                    } else {
                        AppLogger.info("降级", "收到服务端降级包 reqId=" + extInfo.getReqId() + " downCode=" + code);
                        logDowngrade(extInfo);
                        failPendingRequest(extInfo);
                    }
                }
            } else {
                super.channelRead(ctx, msg);
            }
        } else {
            super.channelRead(ctx, msg);
        }
    }

    /**
     * The failover reason is derived from the downgrade code through FailoverReasonMapper and
     * reported with a value of 0.
     */
    public final void logDowngrade(TCPExtInfo extInfo) {
        EventLogger.logEvent("长连-降级", "服务端降级",
                "reqId=" + extInfo.getReqId() + " downCode=" + extInfo.getCode());
        ConnectionWatcher.report("may_connect_failover_reason",
                FailoverReasonMapper.map(extInfo.getCode()), 0L);
    }

    /**
     * Skips a missing promise and one that is already done, so a response that arrived first keeps
     * its result. Netty's setFailure throws IllegalStateException on a completed promise.
     */
    public final void failPendingRequest(TCPExtInfo extInfo) {
        DefaultPromise<NettyResponse> promise = RequestTracker.getInstance().getPromise(extInfo.getReqId());
        if (promise != null && !promise.isDone()) {
            // The exception carries the reqId and the server code, with an empty message.
            promise.setFailure(new ConnectXException(extInfo.getReqId(), extInfo.getCode(), ""));
        }
    }
}
