// Stand-in for ExoPlayer 2.11 (not served): plays nothing; keeps player state and reports its changes to listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.view.Surface;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays nothing. prepare only records the source, resets the error and moves to buffering. No path
 * here reaches the ready or ended state, so isPlaying stays false and onIsPlayingChanged never
 * fires. ExoPlayer would load the media and go on to ready. The position moves only through
 * seekTo, the duration stays unset and the window is never seekable. No playback error is ever
 * raised. Video listeners and text outputs are stored but never called, and a set surface never
 * receives frames.
 */
public class SimpleExoPlayer implements ExoPlayer, Player.AudioComponent, Player.VideoComponent, Player.TextComponent {
    /** The renderers a default SimpleExoPlayer builds, by track type. */
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT, C.TRACK_TYPE_METADATA};

    private final Context context;
    private final LoadControl loadControl;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final List<TextOutput> textOutputs = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private Surface surface;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private long positionMs;
    private float volume = 1f;
    private ExoPlaybackException playbackError;
    private boolean released;

    protected SimpleExoPlayer(Context context, LoadControl loadControl) {
        this.context = context;
        this.loadControl = loadControl;
    }

    public static final class Builder {
        private final Context context;
        private LoadControl loadControl = new DefaultLoadControl();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context, loadControl);
        }
    }

    @Override
    public AudioComponent getAudioComponent() {
        return this;
    }

    @Override
    public VideoComponent getVideoComponent() {
        return this;
    }

    @Override
    public TextComponent getTextComponent() {
        return this;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        playbackError = null;
        if (resetPosition) {
            positionMs = 0;
        }
        if (resetState) {
            for (EventListener l : listeners) l.onTimelineChanged(Timeline.EMPTY, TIMELINE_CHANGE_REASON_RESET);
        }
        for (EventListener l : listeners) l.onTracksChanged(TrackGroupArray.EMPTY, getCurrentTrackSelections());
        setPlaybackState(STATE_BUFFERING);
    }

    @Override
    public void retry() {
        if (mediaSource != null && (playbackError != null || playbackState == STATE_IDLE)) {
            prepare(mediaSource, false, false);
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) return;
        boolean wasPlaying = isPlaying();
        playbackState = state;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, playbackState);
        if (wasPlaying != isPlaying()) {
            for (EventListener l : listeners) l.onIsPlayingChanged(isPlaying());
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, playbackState);
        if (wasPlaying != isPlaying()) {
            for (EventListener l : listeners) l.onIsPlayingChanged(isPlaying());
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        for (EventListener l : listeners) l.onRepeatModeChanged(repeatMode);
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        for (EventListener l : listeners) l.onSeekProcessed();
    }

    @Override
    public void release() {
        released = true;
        mediaSource = null;
        surface = null;
        playbackState = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
        textOutputs.clear();
    }

    @Override
    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }

    /** Nothing is ever loaded, so no renderer has a selected track. */
    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray(new TrackSelection[RENDERER_TYPES.length]);
    }

    /** One window once a source is prepared. */
    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public int getNextWindowIndex() {
        return mediaSource != null && repeatMode != REPEAT_MODE_OFF ? 0 : C.INDEX_UNSET;
    }

    /** Nothing is loaded, so the duration stays unknown. */
    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getBufferedPosition() {
        return positionMs;
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        return false;
    }

    @Override
    public void setVolume(float audioVolume) {
        volume = Math.max(0f, Math.min(1f, audioVolume));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void clearVideoSurface() {
        surface = null;
    }

    @Override
    public void clearVideoSurface(Surface surface) {
        if (surface != null && surface == this.surface) this.surface = null;
    }

    @Override
    public void addVideoListener(VideoListener listener) {
        if (!videoListeners.contains(listener)) videoListeners.add(listener);
    }

    @Override
    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    @Override
    public void addTextOutput(TextOutput listener) {
        if (!textOutputs.contains(listener)) textOutputs.add(listener);
    }

    @Override
    public void removeTextOutput(TextOutput listener) {
        textOutputs.remove(listener);
    }
}
