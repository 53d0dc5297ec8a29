/*
 * Tracks this app's audio focus on the music stream and reports changes to registered listeners.
 * requestFocus asks AudioManager for full focus. Both the system and a granted request feed
 * focusListener, which stores the raw change code in focusState and calls dispatch(). deliver
 * hands that stored code to a listener, and hasFocus() compares it with AUDIOFOCUS_GAIN.
 */
package com.drarevel.android.videoplayer;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusManager extends ListenerRegistry<AudioManager.OnAudioFocusChangeListener> {
    public static AudioFocusManager instance;
    public final AudioManager audioManager;

    public int focusState;

    public AudioFocusManager(final Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Built lazily and not synchronized; the first caller's context is used, but the constructor
     * keeps only its application context.
     */
    public static AudioFocusManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioFocusManager(context);
        }
        return instance;
    }

    public void requestFocus(boolean requestAgain) {
        // Skips the request when focus is already held, unless requestAgain is set. focusState
        // changes through the callback, which also runs here when the request is granted.
        if (hasFocus() && !requestAgain) return;
        int result = audioManager.requestAudioFocus(focusListener
                , AudioManager.STREAM_MUSIC
                , AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(final int focusChange) {
            // Stored raw, so any loss or duck code makes hasFocus() false; focusState starts at 0,
            // which is not AUDIOFOCUS_GAIN.
            focusState = focusChange;
            dispatch();
        }
    };

    public boolean hasFocus() {
        return focusState == AudioManager.AUDIOFOCUS_GAIN;
    }

    @Override
    public void deliver(AudioManager.OnAudioFocusChangeListener listener) {
        listener.onAudioFocusChange(focusState);
    }
}
