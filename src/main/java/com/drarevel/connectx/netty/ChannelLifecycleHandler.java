/*
 * Tears down the connection when its channel goes inactive, but only for the channel generation
 * that is still current. On the first accepted inactive event it does the following in order: sets
 * the state to -1, tells the controller to drop the channel and that a disconnect happened, logs
 * how long the channel was alive, fails every pending request, clears key readiness and schedules
 * a reconnect. The closed flag keeps a repeated inactive event from running this teardown twice.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.exception.ConnectXException;
import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 通道生命周期处理器
 * <p>
 * 记录 Socket 断开的埋点日志
 * <p>
 * Generation 防护：channelInactive 中校验 Channel 是否为当前活跃连接，
 * 忽略旧 Channel 的关闭通知
 */
public class ChannelLifecycleHandler extends ChannelInboundHandlerAdapter {

    /**
     * Controller that receives every teardown call made in channelInactive.
     */
    public final ConnectionController connectionManager;
    /**
     * Flipped by compareAndSet so that teardown runs at most once per handler instance.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Generation of the channel this handler was built for; 0 skips the staleness check.
     */
    public final long generation;

    /** channelActive 的时间戳 */
    public volatile long lastActiveMillis = 0L;

    public ChannelLifecycleHandler(ConnectionController connectionManager, long generation) {
        this.connectionManager = connectionManager;
        this.generation = generation;
    }

    /**
     * 获取远端地址（含空安全）
     */
    public final String remoteAddress2(ChannelHandlerContext ctx) {
        // Any exception from the channel lookup is swallowed so that logging cannot throw. The
        // result is "unknown" when the context, the channel or the remote address is absent.
        try {
            if (ctx != null && ctx.channel() != null) {
                SocketAddress remote = ctx.channel().remoteAddress();
                return remote != null ? remote.toString() : "unknown";
            }
        } catch (Exception ignore) {
        }
        return "unknown";
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // Recorded before propagating the event. If channelActive never ran, this stays 0 and the
        // alive time is logged as "未知".
        lastActiveMillis = System.currentTimeMillis();
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Propagates first, so later handlers see the inactive event even when the guards below
        // return early.
        super.channelInactive(ctx);
        
        // Generation 防护：如果提供了有效的 generation，校验当前通道是否匹配
        if (generation != 0 && !connectionManager.isCurrentGeneration(generation, ctx.channel())) {
            // A newer generation owns the connection, so returning here leaves the controller
            // state, pending requests and key readiness untouched.
            AppLogger.info("Socket断开", "忽略旧通道关闭 generation=" + generation);
            return;
        }
        
        // 同一条连接只处理一次关闭
        if (closed.compareAndSet(false, true)) {
            // 断连时清除连接状态
            connectionManager.setState(-1);
            //  通知 ConnectionManager 清除活跃通道引用
            connectionManager.onRuntimeFailure(generation, ctx.channel());
            connectionManager.onDisconnect();

            // 通道存活时间
            long activeMillis = lastActiveMillis;
            // Example: active at 1000 ms and inactive at 4500 ms gives "3500ms".
            String aliveTime = activeMillis > 0
                    ? ((System.currentTimeMillis() - activeMillis) + "ms")
                    : "未知";

            // keyReady is read before setKeyReady(false) below, so the log shows the key state at
            // the moment of disconnect.
            String baseInfo = "host=" + remoteAddress2(ctx)
                    + " 通道存活=" + aliveTime
                    + " keyReady=" + (connectionManager != null && connectionManager.isKeyReady());

            AppLogger.info("Socket断开", "Socket已断开 " + baseInfo);

            EventLogger.logEvent("长连-断连", "channel_inactive",
                    baseInfo + " appStatus=" + (AppLogger.isAppInBackground() ? "后台" : "前台"));
            // 失败所有 pending promise
            RequestTracker.getInstance().failAll(
                    new ConnectXException(604, "长连接通道没有通，转短链"));
            // 清除 Key 状态
            connectionManager.setKeyReady(false);
            // 断连后触发重连调度
            connectionManager.scheduleReconnect();
            FloatWindow.record("监听到通道关闭");
        }
    }
}
