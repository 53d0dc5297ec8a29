/*
 * Relays a playback-completed notice to registered CompletionListeners: notifyCompleted calls
 * dispatch, and deliver calls onCompleted on the listener it is given.
 */
package com.drarevel.android.videoplayer;

/**
 * 电影播放完毕分发
 */
public final class CompletionLayer extends ListenerRegistry<CompletionListener> {

    /**
     * 通知电影播放结束
     */
    public void notifyCompleted() {
        dispatch();
    }

    @Override
    public void deliver(CompletionListener listener) {
        listener.onCompleted();
    }
}
