/*
 * Callback that receives a boolean ready flag each time the state changes.
 */
package com.movie.passport.view.module;

/**
 * 基本监听接口
 */
public interface StateListener {
    void onStateChanged(boolean isReady);
}
