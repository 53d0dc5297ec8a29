/*
 * Builds a pipeline with the real SSL context on an embedded channel and reads its first outbound
 * buffer, the TLS ClientHello, to check that it carries the value the controller answers for
 * getToken and not the current IP. The controller is a dynamic proxy that answers only the calls
 * the initializer needs.
 */
package com.drarevel.connectx.netty;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drarevel.connectx.interf.ConnectionController;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.util.CharsetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/** The long connection's TLS handler names the server's host, not the IP it connects to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PipelineInitializerTest {

    @Test
    public void tlsSendsTheHostNameAsSni() throws Exception {
        ConnectionController controller = (ConnectionController) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ConnectionController.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentIp": return "10.0.0.1";
                        case "getToken": return "connect.example";
                        case "getPort": return 443;
                        case "getHeartbeatIntervalMs": return 30000L;
                        // Any other method returns false if its type is boolean and null
                        // otherwise, so a primitive boolean result is never unboxed from null.
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        EmbeddedChannel ch = new EmbeddedChannel();
        try {
            new PipelineInitializer(controller, 1L).setupPipeline(ch, SslContextHolder.getSslContext());

            // The handshake starts at once on the active channel; its ClientHello carries the SNI.
            ByteBuf hello = ch.readOutbound();
            // ISO-8859-1 maps each byte to one char, so the ASCII host name shows up unchanged
            // inside the binary record.
            assertTrue(hello.toString(CharsetUtil.ISO_8859_1).contains("connect.example"));
            hello.release();
        } finally {
            // Releases any buffers still queued, even when the assertion fails.
            ch.finishAndReleaseAll();
        }
    }
}
