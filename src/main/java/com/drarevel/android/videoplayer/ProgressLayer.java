package com.drarevel.android.videoplayer;

/**
 * 播放进度: tells its listeners that the player's position, buffer or duration may have changed.
 */
public final class ProgressLayer extends ListenerRegistry<ProgressLayer.Listener> {

    public PlayerProxy proxy;

    /**
     * Stored before dispatch so deliver passes every listener the player to read.
     */
    public void updateProgress(PlayerProxy proxy) {
        this.proxy = proxy;
        dispatch();
    }

    @Override
    public void deliver(Listener listener) {
        listener.onProxyChanged(proxy);
    }

    public interface Listener {
        void onProxyChanged(PlayerProxy proxy);
    }
}
