/*
 * Wraps one MediaPlayer at a time behind the IMoviePlayer calls. setDataSource discards any old
 * player, builds a new one and prepares it asynchronously; a start before preparation only records
 * the request, which the prepared listener then carries out. A task posted on this view reports
 * progress each second while playing and stops rescheduling itself once playback stops. The
 * surface callbacks attach or detach the display as the holder comes and goes, since the surface
 * may appear before or after the player exists.
 */
package com.sankuai.moviepro.modules.mrn;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.drarevel.android.mrn.component.player.IMoviePlayer;
import com.drarevel.android.mrn.component.player.MoviePlayerCallback;

/**
 * The player view MRN video components get from MovieMyPlayerViewProvider: a surface played by
 * the platform MediaPlayer. It reports the state codes MoviePlayerView reads (-1 error, 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 7 completed, 8 seek completed) and, each second
 * while playing, the position, buffered position and duration in milliseconds.
 */
public class MrnPlayerView extends FrameLayout implements IMoviePlayer, SurfaceHolder.Callback {
    public final SurfaceView surfaceView;
    public MediaPlayer mediaPlayer;
    public MoviePlayerCallback callback;
    /**
     * True only from onPrepared until stop or release; seek, pause, stop and the progress task
     * check it, because MediaPlayer rejects these calls outside its prepared states.
     */
    public boolean prepared;
    /**
     * Set when start() comes before preparation ends; pause, stop and release clear it so a late
     * prepare does not begin playback.
     */
    public boolean startWhenPrepared;
    public boolean mute;
    public float volume = 1f;
    /**
     * Last buffering percentage, 0 to 100, from the listener; it turns the duration into a
     * buffered position.
     */
    public int bufferedPercent;

    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                int duration = mediaPlayer.getDuration();
                // Buffered ms is duration times percent over 100, e.g. 200000 ms at 45 gives
                // 90000; multiplying first keeps integer division from rounding the ratio to zero.
                notifyInfo(mediaPlayer.getCurrentPosition(), duration * bufferedPercent / 100, duration);
                // Reschedules only while still playing, so pause or completion ends the chain
                // until start() posts it again.
                postDelayed(this, 1000);
            }
        }
    };

    public MrnPlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void setDataSource(String url) {
        // Releases any previous player and resets the flags and progress task, so nothing from the
        // old source carries over.
        release();
        mediaPlayer = new MediaPlayer();
        // Applies a mute or volume that was set before this player existed.
        applyVolume();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            notifyState(2);
            if (startWhenPrepared) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> notifyState(7));
        mediaPlayer.setOnSeekCompleteListener(mp -> notifyState(8));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            notifyState(-1);
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        // If the surface is not ready yet, surfaceCreated attaches it later.
        if (surfaceView.getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceView.getHolder());
        }
        try {
            mediaPlayer.setDataSource(url);
            notifyState(1);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            notifyState(-1);
        }
    }

    @Override
    public void release() {
        removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        startWhenPrepared = false;
        bufferedPercent = 0;
    }

    @Override
    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        mediaPlayer.start();
        notifyState(3);
        // Removed before posting so repeated start calls keep a single progress chain.
        removeCallbacks(progressTask);
        post(progressTask);
    }

    @Override
    public void setAudioVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    @Override
    public void setMute(boolean isMute) {
        this.mute = isMute;
        applyVolume();
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            notifyState(4);
        }
    }

    @Override
    public void stop() {
        startWhenPrepared = false;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
            // After stop, MediaPlayer must be prepared again before it can play, so the flag drops
            // and the prepared-only controls ignore later calls.
            prepared = false;
            notifyState(0);
        }
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void setMoviePlayerStateCallback(MoviePlayerCallback playerStateCallback) {
        this.callback = playerStateCallback;
    }

    public final void applyVolume() {
        if (mediaPlayer != null) {
            // Mute overrides the stored volume, and the same level goes to both channels.
            float v = mute ? 0f : volume;
            mediaPlayer.setVolume(v, v);
        }
    }

    public final void notifyState(int state) {
        if (callback != null) {
            callback.onStateChanged(state);
        }
    }

    public final void notifyInfo(int position, int buffered, int duration) {
        if (callback != null) {
            callback.onInfo(position, buffered, duration);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Detaches so the player does not keep a destroyed surface; surfaceCreated attaches
            // the new one.
            mediaPlayer.setDisplay(null);
        }
    }
}
