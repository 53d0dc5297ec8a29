/*
 * Relays channel writability changes to a ConnectionController so callers waiting on a full
 * outbound buffer can resume.
 */
package com.drarevel.connectx.netty;

import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class WritabilityHandler extends ChannelInboundHandlerAdapter {
    public final ConnectionController writableListener;
    public WritabilityHandler(ConnectionController writableListener) {
        this.writableListener = writableListener;
    }
    @Override
    public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
        boolean writable = ctx.channel().isWritable();
        AppLogger.info("发包", "写缓冲水位变化 可写=" + writable);
        // Waiters are woken only when the channel turns writable; the event is always passed on
        // through super so later handlers still see it.
        if (writable && writableListener != null) {
            writableListener.wakeWaiters();
        }
        super.channelWritabilityChanged(ctx);
    }
}
