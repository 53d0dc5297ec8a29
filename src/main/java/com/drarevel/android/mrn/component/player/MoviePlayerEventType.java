/*
 * Lists the player events sent to JavaScript, each tied to the callback prop name that receives
 * it. The view manager registers every constant's name as a direct event, so a new constant is
 * exposed without further wiring.
 */
package com.drarevel.android.mrn.component.player;

public enum MoviePlayerEventType {

    STATE_PLAY("onVideoPlay"),//播放
    STATE_PAUSED("onVideoPaused"),//暂停
    STATE_RESTART("onVideoRestart"),//重新播放
    STATE_PLAYBACK_COMPLETED("onVideoCompleted"),//播放完成

    STATE_CTRL_STATE_CHANGE("onCtrlStateChange"),//控制条显隐状态改变
    STATE_SCREEN_STATE_CHANGE("onScreenStateChange"),//全屏状态改变
    STATE_PROGRESS_CHANGE("onProgressChange"),//进度改变
    STATE_MORE_CLICK("onMoreClick"),//更多点击
    STATE_FULL_SCREEN_MUTE_STATE_CHANGE("onFullScreenMuteStateChange"), //竖屏状态点击全面屏按钮状态改变
    STATE_SEEK_STOP("onSeekStop"),//进度改变结束
    STATE_SEEK_START("onSeekStart"),//进度改变开始

    STATE_PLAY_ERROR("onPlayError"),//播放错误

    STATE_IDLE("onVideoIdle"),
    STATE_PREPARING("onVideoPreparing"),
    STATE_PREPARED("onVideoPrepared"),
    STATE_BUFFERING_PLAYING("onVideoBufferingPlaying"),
    STATE_BUFFERING_PAUSED("onVideoBufferingPaused"),

    STATE_PLAY_NEXT_CLICK("onNextPlayButtonClick");

    /**
     * Must match the JavaScript prop name exactly, since it serves both as the registration name
     * and as the dispatched event name.
     */
    public final String eventName;

    MoviePlayerEventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

}
