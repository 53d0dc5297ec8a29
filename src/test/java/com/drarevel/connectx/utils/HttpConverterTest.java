/*
 * Turns a body-less GET into a Netty request and then into raw text, and feeds that text to a
 * server-side Netty codec with an aggregator; getting a FullHttpRequest back shows the text ends
 * its headers the way HTTP/1.1 requires.
 */
package com.drarevel.connectx.utils;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.sankuai.meituan.retrofit2.Request;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.util.CharsetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A request sent over the long connection is written as raw HTTP/1.1 text that the server reads as a whole request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpConverterTest {

    @Test
    public void aGetWithoutBodyIsAWholeRequestForTheServer() throws Exception {
        Request get = new Request.Builder().url("https://api.movies.example/promovie/api/box/nationalV2.json?day=1").build();
        String raw = HttpConverter.toRawString(HttpConverter.toNettyRequest(get));

        // The aggregator emits a FullHttpRequest only once a whole request has arrived, with its
        // content capped at 65536 bytes.
        EmbeddedChannel server = new EmbeddedChannel(new HttpServerCodec(), new HttpObjectAggregator(65536));
        server.writeInbound(Unpooled.copiedBuffer(raw, CharsetUtil.UTF_8));
        FullHttpRequest read = server.readInbound();
        assertNotNull("the server reads the request only once its headers have ended", read);
        // Both the read request and the channel's leftovers hold reference-counted buffers that
        // must be released.
        read.release();
        server.finishAndReleaseAll();
    }
}
