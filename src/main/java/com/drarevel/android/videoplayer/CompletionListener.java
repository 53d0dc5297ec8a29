/*
 * Callback that a listener implements to be told, with no arguments, that playback completed.
 */
package com.drarevel.android.videoplayer;

/**
 * 电影播放完成回调
 */
public interface CompletionListener {
    void onCompleted();
}
