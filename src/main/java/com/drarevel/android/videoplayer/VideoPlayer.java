/*
 * Drives one ExoPlayer-backed video view: it holds the view's children, the player, its media
 * source and its surface, and sends player events through ExoEventRelay to a layer in the layers
 * map or, when there is none, to the single PlayerEventListener. The usual order is: construct,
 * call setControlListener (preparePlayer throws without it), set a url with playUrl or
 * setDataSource, then change focus or playWhenReady through the stateHandler chain, where
 * AutoPlayHandler prepares and starts the player. A player is either taken from the PlayerManager
 * pool (fromPool) or borrowed from another PlayerSession as a PlaybackSource, together with that
 * session's SurfaceTexture and video size. A non-null releaseCallback means this instance's player
 * is currently lent out. An ON_DESTROY lifecycle event tears down the session, the player and the
 * surface.
 */
package com.drarevel.android.videoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.drarevel.android.videoplayer.lifecycle.FragmentHost;
import com.drarevel.android.videoplayer.lifecycle.LifecycleDispatcher;
import com.drarevel.android.videoplayer.lifecycle.LifecycleState;
import com.drarevel.android.videoplayer.layers.Layer;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放器实现 | Video player implementation
 */
public class VideoPlayer implements PlayerProxy, LifecycleDispatcher.LifecycleListener,
        TextureView.SurfaceTextureListener, WindowAttachState.WindowAttachListener, PlayerSession {

    // Host references | 宿主引用
    // App context, for example, fragment's context
    public Context context;
    // view's parent | 视图的父布局
    public final PlayerView playerView;
    // The first child of playerView. Default is TextureView.
    // PlayerView的第一个子View. 默认为TextureView
    public final View renderView;
    // The second child of playerView. Default is SubtitleView.
    // PlayerView的第二个子View，默认为SubtitleView
    public final SubtitleView subtitleView;
    // The third child of playerView. Default is a blank view.
    // PlayerView的第三个子View, 默认为空白View
    public final View overlayView;
    /**
     * Used by addLayer to inflate each layer's view into playerView.
     */
    public LayoutInflater layoutInflater;
    /**
     * The last handler in the focus chain. Its active flag decides whether the player starts and,
     * when sourceTag is set, whether preparePlayer acquires a pool player at all.
     */
    public final AutoPlayHandler autoPlayHandler = new AutoPlayHandler(null);

    // Core
    // 播放控制状态监听者 | listener of playback state
    public FocusListener stateHandler = autoPlayHandler;
    // 状态监听者
    public AudioFocusManager lifecycleBinder;
    // 窗口附着状态
    public final WindowAttachState playerRegistry;
    // exoplayer 事件回调代理
    public final ExoEventRelay eventRelay;
    // exoplayer播放器
    public com.google.android.exoplayer2.ExoPlayer player;
    // data source media | exoplayer数据源
    public com.google.android.exoplayer2.source.MediaSource mediaSource;
    // 是否已绑定生命周期
    public boolean initialized = false;

    // User Control Config
    // 用户业务层面state讯息
    // 音量
    public float volume = 1f;
    // Repeat mode | 循环播放模式
    public int repeatMode = Player.REPEAT_MODE_OFF;
    // 视频URL | url of video
    public String url;
    // data source tag
    public String sourceTag;

    // State
    // 全局playback state
    public int playbackState = Player.STATE_IDLE;
    // 播放器层级
    public final Map<Class, ListenerRegistry> layers = new HashMap<>();
    // 播放监听 | playback listener
    public PlayerEventListener listener;

    /**
     * The last value requested through setPlayWhenReady. getPlayWhenReady returns this field
     * rather than asking the player.
     */
    public boolean playWhenReady;
    /**
     * A seek requested while there was no seekable player. onTracksChanged applies it once a video
     * track is selected, and setDataSource clears it. Zero means no pending seek.
     */
    public long pendingSeekPosition;
    // postpone url to be loaded
    // 延迟加载的url
    public String pendingUrl;
    // 当前视频的真实宽高
    public VideoSize videoSize;

    // 是否自动重试
    public boolean retryEnabled = true;
    // 是否正在重试
    public boolean retrying = false;
    // 当前视频的真实旋转角度
    public int rotation;

    // output surface | 输出surface层
    public Surface outputSurface;
    /**
     * The texture of this view's own TextureView. onSurfaceTextureDestroyed returns false for it,
     * so it outlives the view and restoreSurfaceTexture can reattach it.
     */
    public SurfaceTexture surfaceTexture;
    // Keeplaying seamless playback logic
    // 无缝播放器专用surface
    public SurfaceTexture lastSurfaceTexture;

    // exoplayer from pool
    // 是否从池里获取播放器
    public boolean fromPool = false;
    // 准备数据源时是否重置播放位置
    public boolean resetPosition = true;
    /**
     * The lender this instance borrowed a player from. resetSession calls its detachSession and
     * then clears it.
     */
    public PlayerSession session;
    /**
     * The borrowed player, texture and size. When non-null, hasSession() is true and preparePlayer
     * reuses this player instead of taking one from the pool.
     */
    public PlaybackSource playbackSource;
    /**
     * Set while another view borrows this player through acquireSession. While it is set,
     * isReleasable returns false and resetSession leaves the TextureView detached. releaseSession
     * fires it and then clears it.
     */
    public ReleaseCallback releaseCallback;
    /**
     * Reset to 0 by loadSource, raised in onPositionDiscontinuity each time a repeating item
     * starts over.
     */
    public int loopCount;

    /**
     * @param context VideoView所在的Host context, 一般为activity or fragment's context
     * @param playerView VideoView
     * @param renderView VideoView 的第一个子View, textureView或surfaceView
     * @param subtitleView VideoView的第二个子View, 字幕控件
     * @param overlayView VideoView的第三个子View, 覆盖层, 一般用作遮挡片头等操作，一般防止和心playerView一样大小
     */
    public VideoPlayer(
            Context context,
            PlayerView playerView,
            View renderView,
            SubtitleView subtitleView,
            View overlayView,
            WindowAttachState playerRegistry) {
        this.context = context;
        this.playerView = playerView;
        this.renderView = renderView;
        this.subtitleView = subtitleView;
        this.overlayView = overlayView;
        this.layoutInflater = LayoutInflater.from(context);
        this.eventRelay = new ExoEventRelay(this);
        // Registers this instance as the TextureView's listener, so onSurfaceTextureAvailable can
        // fill surfaceTexture and outputSurface before any pool player is prepared.
        bindTextureView();
        this.playerRegistry = playerRegistry;
        this.lifecycleBinder = AudioFocusManager.getInstance(playerView.getContext());
        // Subscribes to window attach changes, which arrive in onAttachedChanged.
        playerRegistry.register(this);
    }

    /**
     * One listener object shared by ExoPlayer, the player pool and the audio focus manager. It
     * holds its owner only through a WeakReference, so those holders do not keep the VideoPlayer
     * reachable. Every callback returns early once the owner has been collected.
     */
    public static final class ExoEventRelay implements PlaybackHost,
            com.google.android.exoplayer2.text.TextOutput, com.google.android.exoplayer2.video.VideoListener,
            View.OnLayoutChangeListener, Player.EventListener, AudioManager.OnAudioFocusChangeListener {

        public WeakReference<VideoPlayer> ownerRef;

        public ExoEventRelay(VideoPlayer owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        /**
         * True only while the owner has a player, player.getPlayWhenReady() is false, no view borrows it and
         * ViewCompat.isAttachedToWindow(playerView) is false.
         */
        @Override
        public boolean isReleasable() {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return false;
            }
            return owner.player != null
                    && !owner.player.getPlayWhenReady()
                    && owner.releaseCallback == null
                    && !ViewCompat.isAttachedToWindow(owner.playerView);
        }

        @Override
        public void releasePlayer() {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            owner.releaseCurrentPlayer();
        }


        @Override
        public String getSourceTag() {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return null;
            }
            return owner.sourceTag;
        }

        @Override
        public void onPlayerStateChanged(boolean isMoviePlaying, int state) {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            // READY clears retrying, so a later error may trigger a new retry, and hides the
            // overlay that loadSource showed.
            if (state == Player.STATE_READY) {
                owner.retrying = false;
                owner.setOverlayVisible(false);
            }
            notifyLayerUpdate();

            owner.playbackState = state;
            PlayStateNotifier playStateNotifier =
                    owner.getLayer(PlayStateNotifier.class);
            // A PlayStateNotifier layer takes precedence, and the plain listener is only called
            // when no such layer exists. The same either/or pattern is used for errors, first
            // frame and keep-screen-on.
            if (playStateNotifier != null) {
                playStateNotifier.onPlayStateChanged(isMoviePlaying, state);
            } else if (owner.listener != null) {
                owner.listener.onPlayStateChanged(isMoviePlaying, state);
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            // Counts a loop only when repeat is on, the transition is between periods, and the
            // next window equals the current one. Example: REPEAT_MODE_ONE, or REPEAT_MODE_ALL
            // with a one-window timeline, counts each restart. REPEAT_MODE_ALL over two windows
            // moves from 0 to 1, so it never counts.
            if (owner.player.getRepeatMode() != Player.REPEAT_MODE_OFF
                    && reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION
                    && owner.player.getCurrentWindowIndex() == owner.player.getNextWindowIndex()) {
                owner.loopCount++;
                if (owner.listener != null) {
                    owner.listener.onLoopCompleted(owner.loopCount);
                }
            }
            notifyLayerUpdate();
        }

        /**
         * Refreshes the progress layer, if one is set, on state, discontinuity and timeline
         * changes.
         */
        public final void notifyLayerUpdate() {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            ProgressLayer progressLayer = owner.getLayer(ProgressLayer.class);
            if (progressLayer != null) {
                progressLayer.updateProgress(owner);
            }
        }

        @Override
        public void onCues(List<Cue> list) {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            if (owner.subtitleView != null) {
                owner.subtitleView.onCues(list);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            // With retry enabled, the first error triggers a retry and returns. retrying stays
            // true until the player reaches STATE_READY, so a second error before that point is
            // reported instead of retried again.
            if (owner.retryEnabled && !owner.retrying) {
                owner.retryPlayback(error.type);
                return;
            }

            // error report | 错误播报
            PlayException e = new PlayException(error.type, owner.url,
                    owner.hasSession());
            PlayerManager.getInstance(owner.context).reportError(e);

            int errorCode = error.type;
            ErrorDispatcher errorDispatcher = owner.getLayer(ErrorDispatcher.class);
            if (errorDispatcher != null) {
                errorDispatcher.onError(errorCode, error.getMessage());
            } else if (owner.listener != null) {
                owner.listener.onError(errorCode, error.getMessage());
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            // If the player is not READY yet, the overlay is hidden later by the READY transition
            // in onPlayerStateChanged.
            if (owner.player.getPlaybackState() == Player.STATE_READY) {
                owner.setOverlayVisible(false);
            }
            CompletionLayer layer = owner.getLayer(CompletionLayer.class);
            if (layer != null) {
                layer.notifyCompleted();
            } else if (owner.listener != null) {
                owner.listener.onCompleted();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean keepScreenOn) {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            // The flag tracks ExoPlayer's isPlaying, so the screen stays on exactly while video is
            // actually playing. It is applied to the view first, then to the layer or the
            // listener.
            owner.playerView.setKeepScreenOn(keepScreenOn);
            KeepScreenOnLayer layer = owner.getLayer(KeepScreenOnLayer.class);
            if (layer != null) {
                layer.setKeepScreenOn(keepScreenOn);
            } else if (owner.listener != null) {
                owner.listener.onKeepScreenOnChanged(keepScreenOn);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int rotation, float pixelWidthHeightRatio) {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            if (owner.videoSize == null) {
                owner.videoSize = new VideoSize();
            }
            owner.videoSize.width = width;
            owner.videoSize.height = height;
            owner.videoSize.rotation = rotation;
            owner.videoSize.pixelRatio = pixelWidthHeightRatio;

            // Display aspect ratio with the pixel ratio applied. Example: 1920x1080 at pixel ratio
            // 1 gives about 1.778. A zero width or height gives 1 and avoids dividing by zero.
            float ratio = height == 0 || width == 0 ? 1f : width * pixelWidthHeightRatio / height;
            if (owner.renderView instanceof TextureView) {
                // A 90 or 270 degree rotation swaps width and height, so 1.778 becomes 0.5625.
                if (rotation == 90 || rotation == 270) {
                    ratio = 1f / ratio;
                }
                // The old layout listener is removed before a new one may be added, so it is never
                // registered twice. It exists only while the rotation is non-zero, so that
                // onLayoutChange can reapply the rotation after each layout.
                if (owner.rotation != 0) {
                    owner.renderView.removeOnLayoutChangeListener(this);
                }
                owner.rotation = rotation;
                if (owner.rotation != 0) {
                    owner.renderView.addOnLayoutChangeListener(this);
                }
                // Rotation is applied only to a TextureView. Any other render view gets only the
                // aspect ratio.
                PlayerView.applyRotation((TextureView) owner.renderView, owner.rotation);
            }
            owner.playerView.setAspectRatio(ratio);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            PlayerView.applyRotation((TextureView) owner.renderView, owner.rotation);
        }

        @Override
        public void onSeekProcessed() {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            if (owner.listener != null) {
                owner.listener.onSeekProcessed();
            }
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            // Only a permanent focus loss pauses, and transient losses are ignored. The pause goes
            // through setPlayWhenReady, so the handler chain and the playWhenReady field stay in
            // step.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS && owner.player != null && owner.player.getPlayWhenReady()) {
                owner.setPlayWhenReady(false);
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            notifyLayerUpdate();
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
            VideoPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            if (owner.player != null) {
                com.google.android.exoplayer2.trackselection.TrackSelectionArray selections = owner.player.getCurrentTrackSelections();
                // Index i is the renderer index, so getRendererType(i) tells which selection
                // belongs to the video renderer.
                for (int i = 0; i < selections.length; ++i) {
                    if (owner.player.getRendererType(i) == C.TRACK_TYPE_VIDEO && selections.get(i) != null) {
                        // 有视频轨时执行延迟的seek
                        if (owner.pendingSeekPosition > 0 && owner.player.isCurrentWindowSeekable()) {
                            owner.player.seekTo(owner.pendingSeekPosition);
                            owner.pendingSeekPosition = 0;
                        }
                        return;
                    }
                }
            }
            // Reached when there is no player or no video track is selected (for example audio
            // only), so the overlay covers the empty render area.
            owner.setOverlayVisible(true);
        }
    }

    /**
     * Unchecked cast over the layers map. Returns null when setBehavior never created a registry
     * of this class.
     */
    public final <T> T getLayer(Class<T> clazz) {
        return (T) layers.get(clazz);
    }

    public final void preparePlayer() {
        if (!initialized) {
            throw new IllegalStateException("未执行with(CLRegister)!");

        }
        // Skip when the player has established
        if (player != null) {
            // Makes repeated calls harmless, because an existing player, pooled or borrowed, is
            // kept.
            return;
        }
        // Borrowed branch: the lender's player is used as it is, without calling prepare or
        // setting a surface, so it keeps its state and texture. fromPool false means
        // releaseCurrentPlayer neither clears its surface nor returns it to the pool.
        if (hasSession()) {
            fromPool = false;
            player = playbackSource.player;
            player.addListener(eventRelay);
            Player.VideoComponent vr = player.getVideoComponent();
            if (vr != null) {
                vr.addVideoListener(eventRelay);
            }
            Player.TextComponent sur = player.getTextComponent();
            if (sur != null) {
                sur.addTextOutput(eventRelay);
            }
            applyVolume();
            player.setPlayWhenReady(autoPlayHandler.isActive());
            player.setRepeatMode(repeatMode);
        } else if (TextUtils.isEmpty(sourceTag) || autoPlayHandler.isActive()) {
            fromPool = true;
            player = PlayerManager.getInstance(context).acquirePlayer(eventRelay);
            player.addListener(eventRelay);
            Player.VideoComponent vr = player.getVideoComponent();
            if (vr != null) {
                // The surface may not exist yet. In that case onSurfaceTextureAvailable attaches
                // it to the pool player later.
                if (outputSurface != null) {
                    vr.setVideoSurface(outputSurface);
                }
                vr.addVideoListener(eventRelay);
            }
            Player.TextComponent sur = player.getTextComponent();
            if (sur != null) {
                sur.addTextOutput(eventRelay);
            }
            applyVolume();
            // 未设置url时不准备数据源
            if (mediaSource != null) {
                // Prepares with resetState true, and resets the position only when the last
                // setDataSource asked for it.
                player.prepare(mediaSource, resetPosition, true);
            }
            player.setPlayWhenReady(autoPlayHandler.isActive());
            player.setRepeatMode(repeatMode);
        }
    }

    public final boolean hasSession() {
        return playbackSource != null;
    }

    public final void loadSource() {
        // An empty url leaves mediaSource null, so neither this method nor preparePlayer prepares
        // anything.
        if (TextUtils.isEmpty(url)) {
            mediaSource = null;
        } else {
            mediaSource = PlayerManager.getInstance(context).createMediaSource(Uri.parse(url));
        }
        loopCount = 0;
        // Without a player, the source is only stored, and preparePlayer prepares it when a pool
        // player is acquired.
        if (player != null && mediaSource != null) {
            player.prepare(mediaSource, resetPosition, true);
        }
        // The overlay stays visible until READY or the first rendered frame hides it.
        setOverlayVisible(true);
    }

    /**
     * Source errors reload the same url (pendingUrl takes precedence when set) with resetPosition
     * false, so playback resumes where it was. Renderer errors also release the player, so
     * preparePlayer takes a fresh one from the pool. They need initialized because preparePlayer
     * throws without it.
     */
    public void retryPlayback(int errorCode) {
        if (retrying) {
            return;
        }
        retrying = true;
        if (errorCode == ExoPlaybackException.TYPE_SOURCE) {
            // 重新加载视频源
            resetSession();
            // The url is chosen before setDataSource runs, because setDataSource clears
            // pendingUrl.
            setDataSource(TextUtils.isEmpty(pendingUrl) ? url : pendingUrl, false);
            preparePlayer();
        } else if (errorCode == ExoPlaybackException.TYPE_RENDERER && initialized) {
            // 销毁播放器，重新加载视频源
            resetSession();
            releaseCurrentPlayer();
            setDataSource(TextUtils.isEmpty(pendingUrl) ? url : pendingUrl, false);
            preparePlayer();
        }
    }

    @Override
    public PlayerProxy addLayer(Layer layer) {
        // A null layer is ignored. Otherwise its view is appended after the render, subtitle and
        // overlay children.
        if (layer != null) {
            View v = layer.createView(layoutInflater, playerView);
            playerView.addView(v);
        }
        return this;
    }


    /**
     * First tries to borrow a running player for the same url from the current PlayerSession. Only
     * if that fails does it load the url itself and start from position zero.
     */
    public PlayerProxy playUrl(String url) {
        pendingUrl = null;
        if (!attachSession(trimUrl(url))) {
            setDataSource(url, true);
        }
        return this;
    }

    @Override
    public PlayerProxy setAudioVolume(float volume) {
        // An unchanged value returns at once. A new value reaches the player now if one exists, or
        // in preparePlayer otherwise.
        if (this.volume == volume) {
            return this;
        }
        this.volume = volume;
        applyVolume();
        return this;
    }

    @Override
    public PlayerProxy setDataSource(String url, boolean resetPosition) {
        // resetSession runs before loadSource, so a borrowed player is dropped and the TextureView
        // reattached before the new source is prepared on a pool player.
        this.pendingUrl = null;
        this.url = trimUrl(url);
        this.resetPosition = resetPosition;
        pendingSeekPosition = 0;
        resetSession();
        loadSource();
        return this;
    }

    /**
     * Null and empty strings are returned unchanged, and anything else has surrounding whitespace
     * trimmed.
     */
    public final String trimUrl(String url) {
        return !TextUtils.isEmpty(url) ? url.trim() : url;
    }

    @Override
    public PlayerProxy setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) {
            return this;
        }
        // Stored so that preparePlayer applies it to a player acquired later.
        this.repeatMode = repeatMode;
        if (this.player != null) {
            this.player.setRepeatMode(repeatMode);
        }
        return this;
    }

    @Override
    public long getCurrentPosition() {
        // These getters return 0 when there is no player.
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public long getBufferedPosition() {
        return player != null ? player.getBufferedPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isBuffering() {
        return autoPlayHandler.isActive();
    }

    @Override
    public int getPlaybackState2() {
        return playbackState;
    }

    @Override
    public void onAttachedChanged(boolean isDetached) {
        // When the window detaches and the TextureView has lost its texture, the kept
        // SurfaceTexture is put back so the picture survives reattachment.
        if (isDetached) {
            if (renderView instanceof TextureView) {
                restoreSurfaceTexture((TextureView) renderView);
            }
        }
    }

    @Override
    public PlayerProxy setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        // Goes to stateHandler, which is autoPlayHandler unless setFocusHandler placed another
        // handler in front. The player is not called directly.
        stateHandler.onFocusChanged(playWhenReady);
        return this;
    }

    @Override
    public PlayerProxy setFocusState(boolean pseudoFocus, boolean onlyWhenFocus) {
        // Only when both flags are true is the player prepared first and an ENDED player rewound
        // to 0, so playback starts again from the beginning. In every case pseudoFocus is then
        // forwarded as playWhenReady.
        if (pseudoFocus && onlyWhenFocus) {
            preparePlayer();
            if (player != null && player.getPlaybackState() == com.google.android.exoplayer2.ExoPlayer.STATE_ENDED) {
                player.seekTo(0);
            }
        }
        setPlayWhenReady(pseudoFocus);
        return this;
    }

    @Override
    public PlayerProxy addListener(PlayerEventListener eventListener) {
        // Returns early when both listeners are null or they are the same object.
        if (listener == null && eventListener == null
                || listener == eventListener) {
            return this;
        }
        final PlayerEventListener oldListener = listener;
        listener = eventListener;
        // The listener is also registered with each layer whose generic superclass type argument
        // is one of the interfaces PlayerEventListener extends. For example, CompletionLayer's
        // type argument is CompletionListener. The new listener is registered before the old one
        // is unregistered.
        for (ListenerRegistry layer : layers.values()) {
            Type genericSuperclass = layer.getClass().getGenericSuperclass();
            if (!(genericSuperclass instanceof ParameterizedType)) {
                continue;
            }
            Type[] types = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            for (Type type : types) {
                for (Class clazz : PlayerEventListener.class.getInterfaces()) {
                    if (clazz != type) {
                        continue;
                    }

                    if (eventListener != null) {
                        layer.register(eventListener);
                    }
                    if (oldListener != null) {
                        layer.unregister(oldListener);
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    public <R, T extends ListenerRegistry<R>> PlayerProxy setBehavior(Class<T> clazz, R listener) {
        // Accepts only the five known registry classes, and ignores a null class or listener.
        if (listener == null || clazz == null
                || clazz != CompletionLayer.class
                // 事件处理
                && clazz != PlayStateNotifier.class
                // 缓冲进度条
                && clazz != ProgressLayer.class
                // 屏幕恒亮
                && clazz != KeepScreenOnLayer.class
                // 错误回调
                && clazz != ErrorDispatcher.class) {
            return this;
        }
        ListenerRegistry registry = layers.get(clazz);
        if (registry == null) {
            try {
                // The registry is created by reflection on first use. If that throws, the error is
                // printed, registry stays null and the listener is dropped.
                registry = clazz.newInstance();
                layers.put(clazz, registry);
                // The current listener is registered in a new registry only when the passed
                // listener is an instance of the current listener's class or a subclass of it.
                if (this.listener != null
                        && this.listener.getClass()
                        .isAssignableFrom(listener.getClass())) {
                    registry.register(this.listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (registry != null) {
            registry.register(listener);
        }
        return this;
    }

    @Override
    public PlayerProxy setFocusHandler(VolumeAwareHandler focusHandler) {
        // The new handler goes in front and keeps the previous handler as its delegate, so two
        // calls give a chain of three. A null handler is ignored.
        if (focusHandler != null) {
            focusHandler.delegate = stateHandler;
            stateHandler = focusHandler;
        }
        return this;
    }

    @Override
    public PlayerProxy setControlListener(LifecycleDispatcher lifecycleDispatcher) {
        // May run only once. It registers the relay for audio focus, marks the player usable by
        // preparePlayer and subscribes to lifecycle events.
        if (initialized) {
            throw new IllegalStateException("不要重复执行该操作");
        }
        lifecycleBinder.register(eventRelay);
        initialized = true;
        lifecycleDispatcher.addListener(this);
        return this;
    }

    public final void onDestroy() {
        // The session is dropped and the player released before the surface. releaseCurrentPlayer
        // sets player to null, so releaseSurface then only releases the texture and the Surface.
        lifecycleBinder.unregister(eventRelay);
        resetSession();
        releaseCurrentPlayer();
        releaseSurface();
    }

    @Override
    public void onStateChanged(FragmentHost fragmentHost, LifecycleState lifecycleState) {
        if (lifecycleState == LifecycleState.ON_DESTROY) {
            onDestroy();
        }
    }

    /**
     * On a false-to-true change it loads pendingUrl, prepares, frees any borrower, requests audio
     * focus and starts. Every call, even with an unchanged value, calls player.retry() when
     * player.getPlaybackError() is non-null.
     */
    public final class AutoPlayHandler implements FocusListener {

        /**
         * Mirrors the last focus value. Playback is started or paused only when this value
         * changes.
         */
        public boolean active = false;

        public AutoPlayHandler() {
        }

        public AutoPlayHandler(Object unused) {
            this();
        }

        @Override
        public void onFocusChanged(boolean focused) {
            if (active != focused) {
                active = focused;
                if (focused) {
                    // pendingUrl is set when a lent player was taken back, so the url is reloaded
                    // on activation.
                    if (!TextUtils.isEmpty(pendingUrl)) {
                        playUrl(pendingUrl);
                    }
                    preparePlayer();
                    // Takes back a player that another view borrowed, firing that view's release
                    // callback, before this view starts playing.
                    releaseSession(false);
                    lifecycleBinder.requestFocus(false);
                    // preparePlayer has already run with active true, so when no borrowed session
                    // exists, the pool branch has supplied a player.
                    player.setPlayWhenReady(true);
                } else if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
            if (player != null && player.getPlaybackError() != null) {
                player.retry();
            }
        }

        public boolean isActive() {
            return active;
        }
    }

    public final boolean isTextureDestroyed() {
        return false;
    }

    public final void bindTextureView() {
        // Only a TextureView render view reports surface events back to this instance.
        if (renderView instanceof TextureView) {
            ((TextureView) renderView).setSurfaceTextureListener(this);
        }
    }

    public final void restoreSurfaceTexture(TextureView textureView) {
        // Runs only when the TextureView has no texture of its own.
        if (!textureView.isAvailable()) {
            SurfaceTexture referReleased = surfaceTexture;
            if (referReleased != null) {
                // TextureView不可用时重新挂上保留的SurfaceTexture
                textureView.setSurfaceTexture(referReleased);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int i, int i2) {
        // A new Surface is made for each new texture. Only a pool player receives it here, because
        // a borrowed player keeps rendering into the lender's texture.
        surfaceTexture = surface;
        outputSurface = new Surface(surface);
        if (player != null && fromPool) {
            Player.VideoComponent vr = player.getVideoComponent();
            if (vr != null) {
                vr.setVideoSurface(outputSurface);
            }
        }
    }


    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (surface == surfaceTexture && isTextureDestroyed()) {
            releaseSurface();
            return false;
        }

        // 当前的或会话中的surfaceTexture不交给TextureView释放
        return surface != surfaceTexture && surface != lastSurfaceTexture;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int i, int i2) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public final void releaseSurface() {
        // The surface is detached from the player before it is released, so the player never
        // renders into a released surface.
        if (player != null && outputSurface != null) {
            Player.VideoComponent vr = player.getVideoComponent();
            if (vr != null) {
                vr.clearVideoSurface(outputSurface);
            }
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
            outputSurface.release();
            outputSurface = null;
        }
    }

    @Override
    public PlayerProxy seekTo2(long posMs) {
        // When the player is missing or not seekable, the position is kept for onTracksChanged.
        if (player != null && player.isCurrentWindowSeekable()) {
            player.seekTo(posMs);
        } else {
            pendingSeekPosition = posMs;
        }
        return this;
    }

    public SurfaceTexture getSurfaceTexture() {
        if (isTextureDestroyed()) {
            return null;
        }
        // While borrowing, this returns the lender's texture and releases its own texture if it
        // differs. The result is remembered in lastSurfaceTexture so that
        // onSurfaceTextureDestroyed keeps it.
        if (hasSession()) {
            if (playbackSource.surfaceTexture != surfaceTexture) {
                releaseSurface();
            }
            return lastSurfaceTexture = playbackSource.surfaceTexture;
        }
        return surfaceTexture;
    }

    public final void applyVolume() {
        if (player == null) {
            return;
        }
        // Does nothing when the player has no audio component.
        Player.AudioComponent audio = player.getAudioComponent();
        if (audio != null) {
            audio.setVolume(volume);
        }
    }

    public final void setOverlayVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the overlay keeps its place in the layout.
        overlayView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public PlaybackSource acquireSession(String url, ReleaseCallback imminentCallback) {
        // Lends only a pool player that plays this same url and has a prepared source and a
        // texture.
        if (android.text.TextUtils.equals(url, this.url)
                && mediaSource != null
                && surfaceTexture != null
                && fromPool
                && player != null
                && !isTextureDestroyed()) {
            // A different borrower first fires the previous borrower's release callback, so only
            // one view holds the player at a time.
            if (releaseCallback != imminentCallback) {
                releaseSession(false);
            }
            releaseCallback = imminentCallback;
            // This view gives up its TextureView. The returned source carries the player, texture
            // and size, so the borrower can keep rendering.
            playerView.detachTextureView();
            return new PlaybackSource(this.url, player, surfaceTexture, videoSize);
        }
        return null;
    }

    @Override
    public void detachSession() {
        // The borrower is done, so this view clears the lent state and reattaches its TextureView.
        releaseCallback = null;
        playerView.attachTextureView();
    }

    public final boolean attachSession(final String url) {
        PlayerManager playerManager = PlayerManager.getInstance(context);
        PlayerSession acquireSession = playerManager.getCallback();
        if (acquireSession == null) {
            return false;
        }

        // If the registered session is this instance, it takes back its lent player and hides the
        // overlay without building a new source.
        if (acquireSession == this) {
            releaseSession(false);
            setOverlayVisible(false);
            return true;
        }

        // 切换播放对象
        playbackSource = acquireSession.acquireSession(url, new ReleaseCallback() {
            @Override
            public void onRelease() {
                // release instance and switch to new one
                pendingUrl = playbackSource != null ? playbackSource.url : null;
                resetSession();
            }
        });

        if (playbackSource == null) {
            return false;
        }

        session = acquireSession;
        // This view's own player is released only if it is not the borrowed one.
        if (player != playbackSource.player) {
            releaseCurrentPlayer();
        }
        // The TextureView is detached and reattached so the view picks up the borrowed texture.
        playerView.detachTextureView();
        playerView.attachTextureView();
        playerView.refreshSurfaceIfAttached();
        VideoSize videoSize = playbackSource.videoSize;
        if (videoSize != null) {
            // Replays the lender's video size, so the aspect ratio and rotation match right away
            // instead of waiting for the next size event.
            eventRelay.onVideoSizeChanged(videoSize.width, videoSize.height,
                    videoSize.rotation, videoSize.pixelRatio);
        }
        setOverlayVisible(false);
        return true;
    }

    public final void releaseSession(boolean surfaceReuse) {
        if (releaseCallback != null) {
            releaseCallback.onRelease();
            releaseCallback = null;
        }
        // When surfaceReuse is true, this instance also stops being PlayerManager's registered
        // session.
        if (surfaceReuse) {
            PlayerManager.getInstance(context).unregisterCallback(this);
        }
    }

    public final void resetSession() {
        // Releases the player only when it is the borrowed one. For a non-pool player,
        // releaseCurrentPlayer just removes this relay's listeners.
        if (playbackSource != null && playbackSource.player == player && !fromPool) {
            releaseCurrentPlayer();
        }
        if (session != null) {
            playerView.detachTextureView();
            // Tells the lender that borrowing has ended, so it can reattach its own TextureView.
            session.detachSession();
            session = null;
        }
        playbackSource = null;
        // While this view lends its player, the TextureView stays detached.
        if (releaseCallback == null) {
            playerView.attachTextureView();
        }
    }

    public final void releaseCurrentPlayer() {
        // Pool players get vr.clearVideoSurface() and go back to the pool; a borrowed player only loses this
        // relay's listeners.
        setOverlayVisible(true);
        // Fires any borrower's release callback before the player is returned to the pool.
        releaseSession(true);
        if (player != null) {
            // Deactivates AutoPlayHandler, which pauses the player if it was active. A later
            // activation then counts as a change and restarts playback.
            autoPlayHandler.onFocusChanged(false);
            Player.VideoComponent vr = player.getVideoComponent();
            if (vr != null) {
                if (fromPool) {
                    vr.clearVideoSurface();
                }
                vr.removeVideoListener(eventRelay);
            }
            Player.TextComponent sur = player.getTextComponent();
            if (sur != null) {
                sur.removeTextOutput(eventRelay);
            }
            player.removeListener(eventRelay);
            if (fromPool) {
                PlayerManager.getInstance(context).releasePlayer(eventRelay, player);
            }
            player = null;
        }
    }

    /**
     * Last size reported by the player. It is passed to borrowers through PlaybackSource so they
     * can restore the aspect ratio and rotation.
     */
    public static class VideoSize {
        public int width;
        public int height;
        public int rotation;
        public float pixelRatio;
    }
}
