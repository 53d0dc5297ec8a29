/*
 * Source that a StateListener can register with to receive readiness changes.
 */
package com.movie.passport.view.module;

/**
 * 监听事件源
 */
public interface ListenerSource {
    void addListener(StateListener listener);
}
