/*
 * Builds one client TLS context on the JDK provider, limited to TLS 1.2 and 1.3, and shares it
 * across connections through getSslContext. When building fails, createSslContext logs, reports
 * and returns null.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;

import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;

/**
 * SslContext 单例，避免每次连接重建
 * 全局生命周期，跨连接复用
 */
public class SslContextHolder {

    public static volatile SslContext sslContext;

    public static SslContext createSslContext() {
        try {
            SslContext ctx = SslContextBuilder.forClient()
                    .sslProvider(SslProvider.JDK)
                    .protocols("TLSv1.2", "TLSv1.3")
                    .build();
            
            AppLogger.info("Socket建连", "SslContext初始化成功");
            return ctx;
        } catch (Exception e) {
            AppLogger.error("Socket建连", "SslContext初始化失败", e);
            EventLogger.reportError("长连-TLS", "tls_context_fail", e);
            return null;
        }
    }

    /**
     * 获取 SslContext 单例
     * 线程安全，双重检查锁定
     */
    public static SslContext getSslContext() {
        // The volatile read lets callers skip the lock once a context is stored.
        if (sslContext == null) {
            synchronized (SslContextHolder.class) {
                if (sslContext == null) {
                    // A null result is stored as is, so the next call sees null again and retries
                    // the build.
                    sslContext = createSslContext();
                }
            }
        }
        return sslContext;
    }
}
