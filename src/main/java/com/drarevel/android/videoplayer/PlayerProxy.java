/*
 * Control surface for one playback: position, buffer and state queries, plus setters that return
 * the proxy so calls chain. Listeners, layers, lifecycle and focus handlers attach through it, and
 * media is set by url with an autoplay flag.
 */
package com.drarevel.android.videoplayer;

import androidx.annotation.FloatRange;

import com.drarevel.android.videoplayer.layers.Layer;
import com.drarevel.android.videoplayer.lifecycle.LifecycleDispatcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PlayerProxy {
    long getCurrentPosition();

    long getBufferedPosition();

    @PlaybackState
    int getPlaybackState2();

    boolean isPlaying();

    boolean getPlayWhenReady();

    boolean isBuffering();
    long getDuration();

    <R, T extends ListenerRegistry<R>> PlayerProxy setBehavior(Class<T> type, R behavior);
    PlayerProxy addLayer(Layer layer);
    PlayerProxy setControlListener(LifecycleDispatcher listener);
    PlayerProxy setPlayWhenReady(boolean playWhenReady);
    PlayerProxy seekTo2(long position);

    PlayerProxy addListener(PlayerEventListener listener);

    PlayerProxy setFocusHandler(VolumeAwareHandler handler);
    PlayerProxy setFocusState(boolean hasAudioFocus, boolean mute);
    PlayerProxy setDataSource(String url, boolean autoPlay);
    PlayerProxy setAudioVolume(@FloatRange(from = 0.0, to = 1.0) float volume);

    PlayerProxy setRepeatMode(@RepeatMode int repeatMode);

    /**
     * Source-only marker with no listed values, so it documents intent but checks nothing about
     * the int it tags.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RepeatMode{
    }

    /**
     * The same kind of marker, here for the value of getPlaybackState2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PlaybackState {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PlayerError{
    }
}
