/*
 * Forwards each play-state change, with its ready flag and buffer state, to every registered
 * PlayStateListener in turn.
 */
package com.drarevel.android.videoplayer;

public final class PlayStateNotifier extends ListenerRegistry<PlayStateListener> {
    public void onPlayStateChanged(boolean playWhenReady, int playbackBufferState) {
        for (final PlayStateListener listener : getListeners()) {
            listener.onPlayStateChanged(playWhenReady, playbackBufferState);
        }
    }
}
