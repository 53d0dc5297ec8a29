package com.drarevel.android.videoplayer;

import androidx.annotation.NonNull;

/**
 * VideoView的播放会话管理
 */
public interface PlayerSession {

    /**
     * 获取播放会话, url需保持一致
     * @param url         数据源
     * @param imminentCallback 数据源被回收的回调, 此时拿到session的VideoView释放数据源
     * @return 播放会话, 不满足条件时为null
     */
    PlaybackSource acquireSession(@NonNull String url, @NonNull ReleaseCallback imminentCallback);
    
    /**
     * 释放当前视频的会话.
     */
    void detachSession();
}
