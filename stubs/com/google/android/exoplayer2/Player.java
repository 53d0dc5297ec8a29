// Stand-in for ExoPlayer 2.11 (not served): plays nothing; keeps player state and reports its changes to listeners.
package com.google.android.exoplayer2;

import android.view.Surface;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

/**
 * Listener callbacks default to doing nothing, as in ExoPlayer, but this interface leaves out
 * several of the library's callbacks and methods, such as loading and shuffle-mode changes, so
 * overriding or calling those will not compile against it.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int DISCONTINUITY_REASON_PERIOD_TRANSITION = 0;

    int TIMELINE_CHANGE_REASON_PREPARED = 0;
    int TIMELINE_CHANGE_REASON_RESET = 1;

    interface AudioComponent {
        void setVolume(float audioVolume);

        float getVolume();
    }

    interface VideoComponent {
        void setVideoSurface(Surface surface);

        void clearVideoSurface();

        void clearVideoSurface(Surface surface);

        void addVideoListener(VideoListener listener);

        void removeVideoListener(VideoListener listener);
    }

    interface TextComponent {
        void addTextOutput(TextOutput listener);

        void removeTextOutput(TextOutput listener);
    }

    interface EventListener {
        default void onTimelineChanged(Timeline timeline, int reason) {}

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onRepeatModeChanged(int repeatMode) {}

        default void onPlayerError(ExoPlaybackException error) {}

        default void onPositionDiscontinuity(int reason) {}

        default void onSeekProcessed() {}
    }

    AudioComponent getAudioComponent();

    VideoComponent getVideoComponent();

    TextComponent getTextComponent();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    ExoPlaybackException getPlaybackError();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void seekTo(long positionMs);

    void release();

    int getRendererType(int index);

    TrackSelectionArray getCurrentTrackSelections();

    int getCurrentWindowIndex();

    int getNextWindowIndex();

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    boolean isCurrentWindowSeekable();
}
