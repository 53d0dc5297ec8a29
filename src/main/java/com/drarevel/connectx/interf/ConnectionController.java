/*
 * Contract for the long-connection driver. Callers push in addresses, app and network state and
 * heartbeat timing, send requests, and read back the state, channel, key and circuit flags.
 * Several methods take an attempt token together with a Netty Channel, so each event names the
 * attempt and channel it belongs to.
 */
package com.drarevel.connectx.interf;

import android.app.Application;

import com.drarevel.connectx.ThreadPools;

import com.drarevel.connectx.listener.ResponseListener;

import io.netty.channel.Channel;
import io.netty.handler.codec.http.FullHttpRequest;

import java.util.Vector;

/**
 * The long connection as the rest of the module drives it: set up, state, requests, heartbeat,
 * reconnects and the key exchange.
 */
public interface ConnectionController {
    void updateIps(Vector<String> ips);
    void wakeWaiters();
    void onAppStateChanged(int newState);
    void onForeground();
    void onNetworkChanged();
    void onHeartbeatIntervalChanged(long intervalMs);
    void sendHeartbeat();
    void onConnected();
    void onDisconnect();
    void close();
    /**
     * The Ms and Kb suffixes give the units: timeouts and heartbeat interval in milliseconds,
     * packet limit in kilobytes.
     */
    void init(Application application, String uuid, String versionName, Vector<String> ips, int port, int connectAllTimeoutMs, int pingTimeoutMs, int connectTimeoutMs, long heartbeatIntervalMs, long maxPacketSizeKb, String token);
    String getUuid();
    String getVersionName();
    boolean isChannelActive();
    int getState();
    /**
     * Returns nothing; the outcome comes back through the listener's onResponse or onFailure.
     */
    void sendRequest(FullHttpRequest nettyRequest, com.drarevel.connectx.listener.ResponseListener responseListener);
    void setKeyReady(boolean ready);
    boolean isCurrentGeneration(long attemptToken, Channel ch);
    void onRuntimeFailure(long attemptToken, Channel ch);
    void onKeyReadyChanged(long attemptToken, Channel ch, boolean ready);
    void onTlsReady(long attemptToken, Channel ch);
    void scheduleReconnect();
    void setPaused(boolean paused);
    boolean isKeyReady();
    int getPort();
    long getHeartbeatIntervalMs();
    String getCurrentIp();
    Channel getChannel();
    String getToken();
    ThreadPools getConnectTask();
    int getAppState();
    boolean isCircuitOpen();
    void setState(int newState);
    boolean isStopped();
    void setKeyExpired(boolean expired);
}
