package com.drarevel.android.image.service;

/**
 * Receives one decoded result of a load.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
