/*
 * Contract for a playback engine that plays a URL, controls start, pause, stop, seek, volume and
 * mute, and reports state through a callback.
 */
package com.drarevel.android.mrn.component.player;

public interface IMoviePlayer {
    void setDataSource(String url);

    void release();

    void start();

    void setAudioVolume(float volume);

    void setMute(boolean isMute);

    void pause();

    void stop();

    void seekTo(int position);

    boolean isPlaying();

    void setMoviePlayerStateCallback(MoviePlayerCallback playerStateCallback);
}
