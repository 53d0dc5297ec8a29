/*
 * Bundles play-state, completion, keep-screen-on and error callbacks with first-frame,
 * repeat-mode, loop and seek events into one listener type. Every method has an empty default, so
 * an implementer overrides only what it needs.
 */
package com.drarevel.android.videoplayer;

public interface PlayerEventListener extends PlayStateListener, CompletionListener, KeepScreenOnListener, ErrorListener {
    @Override
    default void onCompleted() {
    }

    /**
     * @param playWhenReady      播放状态。
     *                           被播放器注册时，表示播放器是否被设置为play状态。
     *                           即：在loading阶段这个值同样为true语义为直接开始播放。
     * @param playbackBufferState 具体细分到buffer, idle等状态
     */
    @Override
    default void onPlayStateChanged(boolean playWhenReady, int playbackBufferState) {

    }

    /**
     * 判断是否需要保持屏幕常亮
     *
     * @param keepScreenOn true:常亮屏幕
     */
    @Override
    default void onKeepScreenOnChanged(boolean keepScreenOn) {

    }

    default void onFirstFrame() {

    }

    /**
     * 循环模式改变时回调
     *
     * @param repeatMode 循环模式
     */
    default void onRepeatModeChanged(int repeatMode) {

    }

    default void onLoopCompleted(int loopCount) {

    }

    default void onSeekProcessed() {

    }

    /**
     * The error callback does nothing by default, so an implementer that must react to failures
     * has to override it.
     */
    @Override
    default void onError(int type, String message) {

    }
}
