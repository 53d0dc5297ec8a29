/*
 * Central registry, keyed by reqId, that owns the message, ack and heartbeat timeouts for each id,
 * plus its HTTP method, listener, start time and original request. The register calls create the
 * timeouts, which schedule themselves on construction, and record the side data. The timeout tasks
 * call back into this singleton to remove their own entries, and the cancel and remove methods let
 * other code end a request's tracking. Entries that are never removed stay in the maps.
 */
package com.drarevel.connectx.timer;

import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.listener.ResponseListener;
import com.drarevel.connectx.protobuf.TCPMessage;

import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.util.internal.StringUtil;

import java.util.concurrent.ConcurrentHashMap;

public class TimerManager {

    private final ConcurrentHashMap<String, MessageTimeout> messageTimeouts;
    private final ConcurrentHashMap<String, AckTimeout> ackTimeouts;
    private final ConcurrentHashMap<String, HeartbeatTimeout> heartbeatTimeouts;
    private final ConcurrentHashMap<String, String> methods;
    private final ConcurrentHashMap<String, ResponseListener> listeners;
    /**
     * Shared by request and heartbeat registrations, so both write under the same reqId key;
     * putIfAbsent keeps the first time recorded.
     */
    private final ConcurrentHashMap<String, Long> startTimes;
    // 保存 reqId 对应的原始 FullHttpRequest
    private final ConcurrentHashMap<String, FullHttpRequest> requests;

    private static class InstanceHolder {
        private static final TimerManager INSTANCE = new TimerManager();
    }

    public static TimerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TimerManager() {
        this.messageTimeouts = new ConcurrentHashMap<>();
        this.ackTimeouts = new ConcurrentHashMap<>();
        this.heartbeatTimeouts = new ConcurrentHashMap<>();
        this.methods = new ConcurrentHashMap<>();
        this.listeners = new ConcurrentHashMap<>();
        this.startTimes = new ConcurrentHashMap<>();
        this.requests = new ConcurrentHashMap<>();
    }

    /**
     * Does nothing for a null message. For a reqId that is already registered, the first values
     * win: the method and start time use putIfAbsent. Each new timeout, already scheduled by its
     * constructor, is cancelled at once if the map holds one, so the original 2 s and 20 s
     * deadlines keep running.
     */
    public void register(TCPMessage message, String reqId, String method, FullHttpRequest httpRequest) {
        if (message == null) {
            return;
        }
        methods.putIfAbsent(reqId, method);
        MessageTimeout messageTimeout = new MessageTimeout(message, reqId);
        if (messageTimeouts.putIfAbsent(reqId, messageTimeout) != null) {
            messageTimeout.cancel();
        }
        AckTimeout ackTimeout = new AckTimeout(message, reqId);
        if (ackTimeouts.putIfAbsent(reqId, ackTimeout) != null) {
            ackTimeout.cancel();
        }
        startTimes.putIfAbsent(reqId, System.currentTimeMillis());
        if (httpRequest != null) {
            requests.putIfAbsent(reqId, httpRequest);
        }
    }

    /**
     * The listener is stored only when both the message and the listener are non-null, and an
     * existing listener for the id is kept.
     */
    public void registerWithListener(TCPMessage message, String reqId, String method,
                                     FullHttpRequest httpRequest, ResponseListener listener) {
        if (message == null) {
            return;
        }
        register(message, reqId, method, httpRequest);
        if (listener != null) {
            listeners.putIfAbsent(reqId, listener);
        }
    }

    /**
     * Same duplicate rule as register: a second heartbeat for the same reqId leaves the first 20 s
     * deadline in place.
     */
    public void registerHeartbeat(ConnectionController connection, TCPMessage message, String reqId) {
        if (message == null) {
            return;
        }
        HeartbeatTimeout heartbeatTimeout = new HeartbeatTimeout(connection, message, reqId);
        if (heartbeatTimeouts.putIfAbsent(reqId, heartbeatTimeout) != null) {
            heartbeatTimeout.cancel();
        }
        startTimes.putIfAbsent(reqId, System.currentTimeMillis());
    }


    /**
     * Cancels and empties only the three timeout maps; methods, listeners, start times and stored
     * requests remain.
     */
    public void clearAll() {
        for (MessageTimeout messageTimeout : messageTimeouts.values()) {
            if (messageTimeout != null) {
                messageTimeout.cancel();
            }
        }
        messageTimeouts.clear();

        for (AckTimeout ackTimeout : ackTimeouts.values()) {
            if (ackTimeout != null) {
                ackTimeout.cancel();
            }
        }
        ackTimeouts.clear();

        for (HeartbeatTimeout heartbeatTimeout : heartbeatTimeouts.values()) {
            if (heartbeatTimeout != null) {
                heartbeatTimeout.cancel();
            }
        }
        heartbeatTimeouts.clear();
    }

    /**
     * Returns 0 for a null or empty reqId and for an id with no recorded time, and leaves the
     * entry in place.
     */
    public long getStartTime(String reqId) {
        if (StringUtil.isNullOrEmpty(reqId)) {
            return 0;
        }
        Long time = startTimes.get(reqId);
        return time != null ? time : 0L;
    }

    public void cancelMessageTimeout(String reqId) {
        if (StringUtil.isNullOrEmpty(reqId)) {
            return;
        }
        MessageTimeout timeout = messageTimeouts.remove(reqId);
        if (timeout != null) {
            timeout.cancel();
        }
    }

    public void cancelAckTimeout(String reqId) {
        if (StringUtil.isNullOrEmpty(reqId)) {
            return;
        }
        AckTimeout timeout = ackTimeouts.remove(reqId);
        if (timeout != null) {
            timeout.cancel();
        }
    }

    /**
     * The start time is removed and FloatWindow.update is called even when no heartbeat was found,
     * in which case the message passed is null; isTip is forwarded unchanged.
     */
    public void cancelHeartbeat(String reqId, boolean isTip) {
        if (StringUtil.isNullOrEmpty(reqId)) {
            return;
        }
        HeartbeatTimeout heartbeat = heartbeatTimeouts.remove(reqId);
        TCPMessage tcpMessage = null;
        if (heartbeat != null) {
            tcpMessage = heartbeat.getMessage();
            heartbeat.cancel();
        }
        startTimes.remove(reqId);
        FloatWindow.update(tcpMessage, isTip);
    }

    public void removeMethod(String reqId) {
        if (StringUtil.isNullOrEmpty(reqId)) {
            return;
        }
        methods.remove(reqId);
    }

    public FullHttpRequest removeRequest(String reqId) {
        if (StringUtil.isNullOrEmpty(reqId)) {
            return null;
        }
        return requests.remove(reqId);
    }

    /**
     * Returns an empty string for a null or empty reqId but null for an unknown id; AckTimeout
     * compares the result with TextUtils.equals, which accepts either.
     */
    public String getMethod(String reqId) {
        if (StringUtil.isNullOrEmpty(reqId)) {
            return "";
        }
        return methods.get(reqId);
    }

    /**
     * Unlike getStartTime, this removes the entry; 0 means no time was recorded.
     */
    public long removeStartTime(String reqId) {
        if (StringUtil.isNullOrEmpty(reqId)) {
            return 0;
        }
        Long time = startTimes.remove(reqId);
        return time != null ? time : 0L;
    }

    public ResponseListener removeListener(String reqId) {
        if (StringUtil.isNullOrEmpty(reqId)) {
            return null;
        }
        return listeners.remove(reqId);
    }

}
