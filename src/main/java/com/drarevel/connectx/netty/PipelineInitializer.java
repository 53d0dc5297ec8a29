/*
 * Builds the pipeline for each new channel of one connection generation. The resulting inbound
 * order is TLS, idle detection, delimiter framing, packet decoding, key negotiation, then the
 * heartbeat, server-close, downgrade, writability, latency and response handlers, then the
 * lifecycle handler and finally the exception handler. When the TLS handshake finishes, a listener
 * records its timing. On success it checks that this generation is still current, then marks the
 * channel ready and starts key negotiation. On failure it records a code, tells the controller,
 * and closes the channel. Any throwable during setup is logged with a connection summary, and the
 * channel is then closed.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.logwatcher.ConnectionWatcher;

import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslHandler;
import io.netty.handler.ssl.SslHandshakeTimeoutException;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.CharsetUtil;

import java.util.concurrent.TimeUnit;

/**
 * Pipeline 初始化器（Channel 级别）
 * <p>
 * 职责：
 * <ul>
 * <li>添加 SSL Handler（SNI = host）</li>
 * <li>添加各功能 Handler 到 Pipeline</li>
 * </ul>
 */
public class PipelineInitializer extends ChannelInitializer<Channel> {

    public final ConnectionController connectionManager;
    /**
     * Shared by the TLS listener, KeyNegotiationHandler and ChannelLifecycleHandler to tell this
     * channel apart from newer ones.
     */
    public final long generation;

    public PipelineInitializer(ConnectionController connectionManager, long generation) {
        this.connectionManager = connectionManager;
        this.generation = generation;
    }

    @Override
    public void initChannel(Channel ch) throws Exception {
        // Declared outside the try so the failure summary can report whether a context was
        // obtained.
        SslContext sslContext = null;
        try {
            sslContext = SslContextHolder.getSslContext();
            //  全部初始化逻辑收敛在 setupPipeline
            setupPipeline(ch, sslContext);
        } catch (Throwable e) {
            // 捕获所有异常（含 Error）
            final String summary = "sni=" + valueOrNull(connectionManager == null ? null : connectionManager.getToken())
                    + " ip=" + valueOrNull(connectionManager == null ? null : connectionManager.getCurrentIp())
                    + " port=" + (connectionManager == null ? -1 : connectionManager.getPort())
                    + " heartbeatMs=" + (connectionManager == null ? -1L : connectionManager.getHeartbeatIntervalMs())
                    + " sslCtx=" + (sslContext != null);
            // Without a controller, the summary shows "null" for the strings and -1 for the port
            // and interval.
            AppLogger.error("Socket建连", "pipeline初始化异常 通道将被关闭 " + summary, e);
            EventLogger.logExceptionEvent("长连-建连", "init_channel_fail", e, summary);
            ch.close();
        }
    }

    public final void setupPipeline(Channel ch, SslContext sslContext) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        // A null context closes the channel before any handler is added.
        if (sslContext == null) {
            AppLogger.warn("Socket建连", "SslContext为null 终止建连");
            EventLogger.logEvent("长连-TLS", "tls_ssl_null", "SslContext is null");
            ch.close();
            return;
        }

        // 建连参数与 TLS 握手计时使用本地变量
        // The token given to init is the server's host name; the IP is only where to connect.
        final String sniHost = connectionManager.getToken();
        final String ip = connectionManager.getCurrentIp();
        final int port = connectionManager.getPort();
        // SNI and the certificate host come from the token, while the IP is used only in logs
        // here.
        final SslHandler sslHandler = sslContext.newHandler(ch.alloc(), sniHost, port);
        // Created before the listener so the listener triggers the key request on the same
        // instance that is added to the pipeline.
        KeyNegotiationHandler keyNegotiationHandler = new KeyNegotiationHandler(connectionManager, generation);
        // Measured from pipeline setup, so costMs covers everything up to the end of the
        // handshake.
        final long tlsStartMillis = System.currentTimeMillis();
        sslHandler.handshakeFuture().addListener(future -> {
            long costMs = System.currentTimeMillis() - tlsStartMillis;
            if (future.isSuccess()) {
                ConnectionWatcher.report("may_connect_tls_success_rate",
                        2000, costMs);
                // 通道竞争检查：TLS 握手完成时校验当前通道是否仍为最新 generation
                if (!connectionManager.isCurrentGeneration(generation, ch)) {
                    // A newer generation started while this handshake was running. Closing here,
                    // before onTlsReady, keeps a stale channel from being marked ready.
                    AppLogger.info("Socket建连", "忽略旧通道TLS成功 generation=" + generation);
                    ch.close();
                    return;
                }
                AppLogger.info("Socket建连", "TLS握手成功 sni=" + sniHost + " ip=" + ip + ":" + port);
                // TLS 完成，通知 ConnectionManager 更新通道状态为"就绪"
                connectionManager.onTlsReady(generation, ch);
                // 发起 Key 协商请求
                keyNegotiationHandler.resendKeyRequest();
            } else {
                // A handshake timeout is reported as 4511 and any other failure as 4512, together
                // with a separate timing report.
                Throwable cause = future.cause();
                //  埋点：TLS 失败 + 握手耗时 + 异常日志/事件
                int code = (cause instanceof SslHandshakeTimeoutException)
                        ? 4511
                        : 4512;
                ConnectionWatcher.report("may_connect_tls_success_rate", code, costMs);
                ConnectionWatcher.reportTiming(4103, costMs);
                AppLogger.error("Socket建连", "TLS握手失败 sni=" + sniHost + " ip=" + ip, cause);
                EventLogger.logExceptionEvent("长连-TLS", "tls_handshake_fail", cause,
                        "sni=" + sniHost + " ip=" + ip);
                // 握手失败：通知 ConnectionManager 清理活跃通道引用
                connectionManager.onRuntimeFailure(generation, ch);
                // The controller is told about the failure before the close, so it can drop its
                // reference to this channel.
                ch.close();
            }
        });
        // TLS goes first, so every other handler works on decrypted bytes.
        pipeline.addFirst("ssl", sslHandler);
        // 分界符帧解码器（最大1MB）
        pipeline.addLast("frameEncoderDecoder", new DelimiterBasedFrameDecoder(1024 * 1024,
                Unpooled.copiedBuffer("|^&~!".getBytes(CharsetUtil.UTF_8))));
        // The decoder above splits the stream on the "|^&~!" delimiter, which it strips, and
        // throws TooLongFrameException past 1 MB; ExceptionHandler drops that frame without
        // closing.
        pipeline.addLast(PacketEncoder.class.getSimpleName(), new PacketEncoder());
        pipeline.addLast(PacketDecoder.class.getSimpleName(), new PacketDecoder());
        pipeline.addLast(KeyNegotiationHandler.class.getSimpleName(), keyNegotiationHandler);
        // Inserted directly after ssl. It fires WRITER_IDLE once nothing has been written for the
        // heartbeat interval; a 0 disables the read and all-idle checks.
        pipeline.addAfter("ssl", IdleStateHandler.class.getSimpleName(),
                new IdleStateHandler(0L, connectionManager.getHeartbeatIntervalMs(), 0L, TimeUnit.MILLISECONDS));
        // The handlers from here on each consume their own message type and forward the rest, so
        // PacketDecoder must come before them.
        pipeline.addLast(HeartbeatHandler.class.getSimpleName(), new HeartbeatHandler(connectionManager));
        pipeline.addLast(HeartbeatAckHandler.class.getSimpleName(), new HeartbeatAckHandler());
        pipeline.addLast(ServerCloseHandler.class.getSimpleName(), new ServerCloseHandler(connectionManager));
        pipeline.addLast(DowngradeHandler.class.getSimpleName(), new DowngradeHandler());
        pipeline.addLast(WritabilityHandler.class.getSimpleName(), new WritabilityHandler(connectionManager));
        pipeline.addLast(LatencyAckHandler.class.getSimpleName(), new LatencyAckHandler());
        pipeline.addLast(ResponseHandler.class.getSimpleName(), new ResponseHandler());
        // 通道生命周期处理器：处理通道断开
        pipeline.addLast(ChannelLifecycleHandler.class.getSimpleName(),
                new ChannelLifecycleHandler(connectionManager, generation));
        // Added last, so exceptions forwarded by any earlier handler end up here.
        pipeline.addLast(ExceptionHandler.class.getSimpleName(), new ExceptionHandler(connectionManager));
    }

    /**
     * 空安全取值；为空时返回 "null"
     */
    public static String valueOrNull(String v) {
        // For example, null and "" both become "null", while "a" is returned unchanged.
        return (v == null || v.isEmpty()) ? "null" : v;
    }
}
