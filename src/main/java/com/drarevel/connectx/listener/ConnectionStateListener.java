package com.drarevel.connectx.listener;

/**
 * Told by the connection manager when the long connection starts connecting, is connected, or is lost.
 */
public interface ConnectionStateListener {
    void onConnecting();

    void onConnected();

    void onDisconnected();
}
