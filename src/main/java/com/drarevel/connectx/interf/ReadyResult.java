package com.drarevel.connectx.interf;

/**
 * The outcome of waiting for the channel to accept a request.
 */
public enum ReadyResult {
    READY, CANCELED, TERMINAL, CAPACITY, TIMEOUT
}
