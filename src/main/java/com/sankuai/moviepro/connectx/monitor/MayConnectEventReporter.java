/*
 * Adapts ConnectX monitor callbacks into ResponseEvent records and submits them through
 * EventReporter. Command and ack callbacks receive an elapsed time, while HTTP callbacks receive a
 * start time, and each derives the other value. HTTP events are keyed by host and path through
 * buildKey. Exceptions thrown while filling or submitting an event are swallowed, so a callback
 * never throws to its caller.
 */
package com.sankuai.moviepro.connectx.monitor;

import com.drarevel.connectx.logwatcher.MonitorCallback;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.netty.handler.codec.http.FullHttpRequest;

import java.net.URL;

public class MayConnectEventReporter implements MonitorCallback {
    @Override
    @SuppressFBWarnings("DE_MIGHT_IGNORE")
    public void onCommandResult(String cmd, int code, long time) {
        if (cmd == null || cmd.isEmpty()) return;
        try {
            ResponseEvent event = ResponseEvent.obtain();
            event.setCommand(cmd);
            // Here time is an elapsed duration: with now at 10000 and time 250, the event time
            // becomes 9750 and responseTime becomes 250.
            event.setTime(System.currentTimeMillis() - time);
            event.setResponseTime((int) time);
            event.setTunnel(2);
            event.setNetwork(0);
            event.setCode(code);
            event.setRequestBytes(0);
            event.setResponseBytes(0);
            EventReporter.getInstance().submitEvent(event);
        } catch (Exception ignored) {
        }
    }

    @Override
    @SuppressFBWarnings("DE_MIGHT_IGNORE")
    public void onAckResult(String host, boolean success, long time) {
        try {
            ResponseEvent event = ResponseEvent.obtain();
            event.setCommand("may_connect_ack_rate");
            event.setTime(System.currentTimeMillis() - time);
            event.setResponseTime((int) time);
            event.setTunnel(2);
            event.setNetwork(0);
            // Success maps to 2000 and failure to 4000, under one fixed command name whatever the
            // host.
            event.setCode(success ? 2000 : 4000);
            event.setRequestBytes(0);
            event.setResponseBytes(0);
            EventReporter.getInstance().submitEvent(event);
        } catch (Exception ignored) {
        }
    }

    @Override
    @SuppressFBWarnings("DE_MIGHT_IGNORE")
    public void onHttpResult(String url, FullHttpRequest request, int code, int requestBytes, int responseBytes, long requestStartTime, boolean isMultiplex) {
        try {
            String key = buildKey(url, request);
            ResponseEvent event = ResponseEvent.obtain();
            event.setCommand(key);
            event.setTime(requestStartTime);
            // Here the argument is the start time, so the duration is derived: a start of 9750 and
            // now at 10000 give a responseTime of 250.
            event.setResponseTime((int) (System.currentTimeMillis() - requestStartTime));
            event.setTunnel(isMultiplex ? 2 : 3);
            event.setNetwork(0);
            event.setCode(code);
            event.setRequestBytes(requestBytes);
            event.setResponseBytes(responseBytes);
            EventReporter.getInstance().submitEvent(event);
        } catch (Exception ignored) {
        }
    }

    /**
     * Prefers the MKOriginHost request header over the URL's host, so a URL with host h and path
     * /p/q gives "mayconnect_h/p/q". A null or empty url gives "mayconnect_unknown", and an
     * unparsable one makes new URL throw, giving "mayconnect_error".
     */
    public final String buildKey(String url, FullHttpRequest request) {
        if (url == null || url.isEmpty()) {
            return "mayconnect_unknown";
        }
        try {
            URL parsed = new URL(url);
            String host = null;
            if (request != null) {
                host = request.headers().get("MKOriginHost");
            }
            if (host == null || host.isEmpty()) {
                host = parsed.getHost();
            }
            String path = parsed.getPath();
            return "mayconnect_" + (host != null ? host : "") + (path != null ? path : "");
        } catch (Exception e) {
            return "mayconnect_error";
        }
    }
}
