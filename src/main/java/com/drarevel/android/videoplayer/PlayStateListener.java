package com.drarevel.android.videoplayer;

/**
 * PlayerEventListener provides an empty default for this method.
 */
public interface PlayStateListener {
    /**
     * 播放状态改变通知
     * 在视频播放停止、暂停、播放时通知
     *
     * @param playWhenReady 被播放器注册时，表示播放器是否被设置为play状态
     * @param playbackBufferState 具体细分到buffer, idle等状态
     */
    void onPlayStateChanged(boolean playWhenReady, int playbackBufferState);
}
