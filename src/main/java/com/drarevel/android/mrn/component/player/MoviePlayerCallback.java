/*
 * Receives playback state changes and info events, the latter carrying a mute value.
 */
package com.drarevel.android.mrn.component.player;

//播放器播放状态回调
public interface MoviePlayerCallback {

    void onStateChanged(int state);

    void onInfo(int what, int extra, int mute);
}
