/*
 * Last stop for pipeline exceptions. Each exception is logged with the remote host, how long the
 * channel has been alive, and whether the key is ready. A TooLongFrameException is only logged,
 * and the channel stays open. Any other exception is logged with the app's foreground or
 * background status, recorded, and followed by closing the channel; that close fires
 * channelInactive, where ChannelLifecycleHandler runs the teardown and schedules a reconnect.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.TooLongFrameException;

import java.net.SocketAddress;

/**
 * 异常处理器
 * <p>
 * 统一记录 Pipeline 异常日志（含通道基础字段）：
 * <ul>
 *     <li>host：远端地址</li>
 *     <li>通道存活：通道从 channelActive 到当前的存活时间</li>
 *     <li>keyReady：密钥是否已就绪</li>
 *     <li>errMsg：异常消息</li>
 * </ul>
 * <p>
 * 仅当数据帧超过最大长度时丢弃不 close；其它 Pipeline 异常一律 close 关闭通道。
 */
public class ExceptionHandler extends ChannelInboundHandlerAdapter {

    /**
     * Used only to read key readiness for the log text.
     */
    public final ConnectionController connectionManager;

    /** channelActive 的时间戳 */
    public volatile long activeSinceMillis = 0L;

    public ExceptionHandler(ConnectionController connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // Keeps its own activation time, separate from ChannelLifecycleHandler's, to compute alive
        // time.
        activeSinceMillis = System.currentTimeMillis();
        super.channelActive(ctx);
    }

    /**
     * 获取远端地址（含空安全）
     */
    public final String remoteAddress3(ChannelHandlerContext ctx) {
        // Exceptions from the channel lookup are swallowed so that logging cannot throw; the
        // result is "unknown" when no address is available.
        try {
            if (ctx != null && ctx.channel() != null) {
                SocketAddress remote = ctx.channel().remoteAddress();
                return remote != null ? remote.toString() : "unknown";
            }
        } catch (Exception ignore) {
        }
        return "unknown";
    }

    /**
     * 拼接异常关联的通道状态信息（供异常日志复用）
     */
    public final String describeState(String host, Throwable cause) {
        // Reads the volatile field once, so the check and the subtraction use the same value. A
        // value of 0 means the channel never became active and is logged as "未知".
        long activeMillis = activeSinceMillis;
        StringBuilder sb = new StringBuilder(160);
        sb.append("host=").append(host);
        sb.append(" 通道存活=").append(activeMillis > 0 ? ((System.currentTimeMillis() - activeMillis) + "ms") : "未知");
        sb.append(" keyReady=").append(connectionManager != null && connectionManager.isKeyReady());
        // A null cause adds no errMsg field.
        if (cause != null) {
            sb.append(" errMsg=").append(cause.getMessage());
        }
        return sb.toString();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        String host = remoteAddress3(ctx);

        // 仅此情况丢弃不 close
        if (cause instanceof TooLongFrameException) {
            // The frame decoder raises this when no delimiter appears within 1 MB. Returning
            // without close keeps the connection up.
            AppLogger.warn("收包", "数据帧超过最大长度限制 丢弃 " + cause.getMessage());
            EventLogger.logExceptionEvent("长连-解包", "frame_too_large", cause, "host=" + host);
            FloatWindow.recordError("超大帧: " + cause.getMessage());
            return;
        }

        // 其他异常直接 close 关闭通道
        String shortName = cause != null ? cause.getClass().getSimpleName() : "Unknown";
        // The simple class name becomes part of the event name, so an IOException is logged as
        // "pipeline_exception_IOException".
        String detail = describeState(host, cause);
        AppLogger.error("通道", "Pipeline异常 " + detail, cause);
        EventLogger.logExceptionEvent("长连-通道",
                "pipeline_exception_" + shortName, cause,
                detail + " appStatus=" + (AppLogger.isAppInBackground() ? "后台" : "前台"));
        FloatWindow.recordError("通道异常: " + shortName + " - " + cause.getMessage());
        // The exception is not passed further. Closing fires channelInactive, which triggers the
        // lifecycle teardown and reconnect.
        ctx.close();
    }
}
