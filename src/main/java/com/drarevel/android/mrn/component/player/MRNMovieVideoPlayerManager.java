/*
 * Exposes the native player view to React Native under the component name returned by getName.
 * Props from JavaScript arrive through the @ReactProp setters, which unpack values, apply defaults
 * and forward them to MRNMovieVideoView. Imperative commands go through receiveCommand to
 * MoviePlayerCommands, which calls back into this class's CommandReceiver methods, and each of
 * those forwards to the view. The exported event map registers every MoviePlayerEventType name,
 * and the child-management overrides keep React children out of the view.
 */
package com.drarevel.android.mrn.component.player;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class MRNMovieVideoPlayerManager extends ViewGroupManager<MRNMovieVideoView>
        implements MoviePlayerCommands.CommandReceiver<MRNMovieVideoView> {

    /**
     * Bit flags combined in the source's layersFlag field, read by
     * MRNMovieVideoView.setLayersFlag. 0x08 turns on network handling and 0x04 turns on error
     * handling. The default sets both, 0x08 | 0x04 = 12.
     */
    public static final int FLAG_CELLULAR = 0x08; //流量
    public static final int FLAG_ERROR = 0x04; // 错误

    private static final String PROP_SOURCE = "source";//视频信息
    private static final String PROP_USR_DEFAULT_CTRL = "useDefaultCtrl";//是否使用默认控制器
    private static final String PROP_MORE_INFO = "moreInfo"; //更多文字
    private static final String PROP_FULL_SCREEN_MUTE_STATE = "fullScreenMuteState"; //控制全面屏静音按钮是否显示和状态
    private static final String PROP_NEXT_PLAY_ENABLE = "nextPlayButtonEnable";//下一次播放是否可用
    private static final String PROP_NEXT_PLAY_SHOW = "nextPlayButtonShow";//下一次播放按钮是否显示
    private static final String PROP_FULL_SCREEN_MUTE_STATE_SHOW = "show";//控制全面屏静音按钮是否显示
    private static final String PROP_FULL_SCREEN_MUTE_STATE_IS_MUTE = "isMute";//控制全面屏静音按钮当前的状态
    private static final String PARAMS_URL = "videoUrl";//视频URL
    private static final String PARAMS_TITLE = "title";//视频标题
    private static final String PARAMS_CENTER_VIEW_TYPE = "centerViewType";//中间播放按钮类型
    private static final String REACT_CLASS = "MovieMRNVideoPlayer";//javascript调用的组件名称
    private static final String PROP_IS_MUTE = "isMute";
    private static final String PARAMS_LAYERS_FLAG = "layersFlag";//流量 和 错误层标和

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    @Nonnull
    public MRNMovieVideoView createViewInstance(@Nonnull ThemedReactContext reactContext) {
        // Creates a fresh view for each React tag; the view builds its own player in its
        // constructor when the activity is usable.
        return new MRNMovieVideoView(reactContext);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        for (MoviePlayerEventType type : MoviePlayerEventType.values()) {
            // Each event name doubles as its registration name, so a JavaScript prop with exactly
            // that name receives the event.
            builder.put(type.getEventName(), MapBuilder.of("registrationName", type.getEventName()));
        }
        return builder.build();
    }

    @ReactProp(name = PROP_SOURCE)
    public void setSource(MRNMovieVideoView view, @Nullable ReadableMap source) {
        // A source without videoUrl leaves the view untouched, including its center type and layer
        // flags.
        if (source == null || !source.hasKey(PARAMS_URL)) {
            return;
        }

        String url = source.getString(PARAMS_URL);
        String title = source.getString(PARAMS_TITLE);
        // Center type and layer flags are applied before the empty-URL check, so a source with an
        // empty videoUrl still updates them; missing keys fall back to 0 and to 12 (both layers).
        view.setCenterViewType(source.hasKey(PARAMS_CENTER_VIEW_TYPE) ? source.getInt(PARAMS_CENTER_VIEW_TYPE) : 0);
        view.setLayersFlag(source.hasKey(PARAMS_LAYERS_FLAG) ? source.getInt(PARAMS_LAYERS_FLAG) : (FLAG_CELLULAR | FLAG_ERROR));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only a non-empty URL is wrapped and handed to the view.
        view.setDataSource(new VideoDataSource(url, title));
    }

    /**
     * React sends the default false when the prop is removed, so clearing it unmutes the player.
     */
    @ReactProp(defaultBoolean = false, name = PROP_IS_MUTE)
    public void isMute(MRNMovieVideoView view, @Nullable boolean isMute) {
        view.setMute(isMute);
    }

    @ReactProp(name = PROP_MORE_INFO)
    public void moreInfo(MRNMovieVideoView view, @Nullable String moreInfo) {
        view.setMoreInfo(moreInfo);
    }

    @ReactProp(name = PROP_NEXT_PLAY_ENABLE)
    public void nextPlayEnable(MRNMovieVideoView view, boolean enable) {
        view.setNextPlayEnable(enable);
    }

    @ReactProp(name = PROP_NEXT_PLAY_SHOW)
    public void nextPlayShow(MRNMovieVideoView view, boolean show) {
        view.setNextPlayShow(show);
    }

    /**
     * Defaults to true, so the built-in controls stay enabled unless JavaScript turns them off.
     */
    @ReactProp(defaultBoolean = true, name = PROP_USR_DEFAULT_CTRL)
    public void useDefaultCtrl(MRNMovieVideoView view, @Nullable boolean useDefaultCtrl) {
        view.setUseDefaultCtrl(useDefaultCtrl);
    }

    @ReactProp(name = PROP_FULL_SCREEN_MUTE_STATE)
    public void fullScreenMuteState(MRNMovieVideoView view, @Nullable ReadableMap fullScreenMuteState) {
        if (fullScreenMuteState == null) {
            return;
        }
        // A missing show key hides the button and a missing isMute key means muted; for example
        // {show: true} shows the button in the muted state.
        view.setFullScreenMute(fullScreenMuteState.hasKey(PROP_FULL_SCREEN_MUTE_STATE_SHOW) ? fullScreenMuteState.getBoolean(PROP_FULL_SCREEN_MUTE_STATE_SHOW) : false,
                fullScreenMuteState.hasKey(PROP_FULL_SCREEN_MUTE_STATE_IS_MUTE) ? fullScreenMuteState.getBoolean(PROP_FULL_SCREEN_MUTE_STATE_IS_MUTE) : true);
    }

    @Override
    public void onDropViewInstance(@NonNull MRNMovieVideoView view) {
        // Releases the player when React removes this view, so playback resources go away with it.
        view.releasePlayer();
    }

    @Override
    public void onBackPressed(MRNMovieVideoView root) {
        root.handleBackPress();
    }

    @Override
    public void start(MRNMovieVideoView root, MoviePlayerCommands.StartArgs args) {
        root.resumePlayback();
    }

    @Override
    public void restart(MRNMovieVideoView root) {
        root.restartPlayback();
    }

    @Override
    public void pause(MRNMovieVideoView root) {
        root.pausePlayback();
    }

    @Override
    public void resume(MRNMovieVideoView root) {
        root.resumePlayback();
    }

    @Override
    public void seek(MRNMovieVideoView root, int time) {
        root.seekTo(time);
    }

    @Override
    public void exitFullScreen(MRNMovieVideoView root) {
        root.exitFullScreen();
    }

    @Override
    public void fullScreen(MRNMovieVideoView root) {
        root.enterFullScreen();
    }

    @Override
    public void setVolume(MRNMovieVideoView root, float volumeIndex) {
        root.setVolume(volumeIndex);
    }

    @Override
    public void setMute(MRNMovieVideoView root, boolean isMute) {
        root.setMute(isMute);
    }

    @Override
    public void receiveCommand(MRNMovieVideoView root, int commandId, @Nullable ReadableArray args) {
        // Ids from JavaScript are mapped back to the CommandReceiver methods above; an unknown id
        // throws.
        MoviePlayerCommands.dispatchCommand(this, root, commandId, args);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // The name-to-id table JavaScript uses to send commands; it must match the ids
        // dispatchCommand switches on.
        return MoviePlayerCommands.getCommandsMap();
    }

    @Override
    public int getChildCount(MRNMovieVideoView parent) {
        // Reporting no children, together with ignoring every add and remove, keeps React's child
        // list empty, so only the internally created player lives inside the view.
        return 0;
    }

    @Override
    public View getChildAt(MRNMovieVideoView parent, int index) {
        return null;
    }

    @Override
    public void addView(MRNMovieVideoView parent, View child, int index) {
        // ignore children
    }

    @Override
    public void addViews(MRNMovieVideoView parent, List<View> children) {
        // ignore children
    }

    @Override
    public void removeAllViews(MRNMovieVideoView parent) {
        // ignore children
    }

    @Override
    public void removeView(MRNMovieVideoView parent, View view) {
        // ignore children
    }

    @Override
    public void removeViewAt(MRNMovieVideoView parent, int index) {
        // ignore children
    }
}
