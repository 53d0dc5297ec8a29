/*
 * A FrameLayout that shows the shared player's video through a TextureView, draws subtitles,
 * stacks optional control layers, and starts or pauses playback depending on whether the view is
 * really on screen. The constructor reads XML attributes, inflates the inner layout and registers
 * with one headless LifecycleFragment per activity, whose events set the resumed flag.
 * updateShownState combines visibility, window attachment and that flag into shown, and replays,
 * starts or pauses the video from it. Layers emit PlayerIntents that pass through the plugin
 * chain, newest plugin first. Plugins, playback methods and the inner PlayerListener all emit into
 * one PublishSubject that getPlayerEvents exposes.
 */
package com.drarevel.android.video;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.s;
import com.google.android.exoplayer2.t;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.drarevel.android.video.events.PlayStateEvent;
import com.drarevel.android.video.events.PlaybackErrorEvent;
import com.drarevel.android.video.events.PlayerEvent;
import com.drarevel.android.video.intents.HttpErrorIntent;
import com.drarevel.android.video.intents.PlayerIntent;
import com.drarevel.android.video.layers.Layer;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Implements LifecycleOwner so the shared fragment can forward its lifecycle events to
 * onLifecycleEvent.
 */
public final class PlayerView extends FrameLayout implements LifecycleFragment.LifecycleOwner {

    /**
     * Tag used to add and look up the headless fragment, so every PlayerView in one activity finds
     * the same fragment.
     */
    private static final String TAG_FRAGMENT = "com.drarevel.android.video";

    /**
     * Holds fragments whose add transaction has been committed but may not be found by tag yet;
     * weak keys keep no FragmentManager alive, and each entry is removed again by a posted
     * runnable.
     */
    private static WeakHashMap<FragmentManager, LifecycleFragment> fragmentByManager = null;

    /**
     * Stays false in edit mode, and reads false until the constructor's last line, so
     * onVisibilityChanged only calls updateShownState once playerEvents and the other fields
     * exist.
     */
    private final boolean initialized;

    private final AspectRatioFrameLayout aspectRatioFrame;
    private final SubtitleView subtitleView;
    private final TextureView textureView;

    /**
     * -1 is MATCH_PARENT, so the TextureView fills the aspect ratio frame.
     */
    private final ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(-1, -1);

    private PlayerManager playerManager;
    private LifecycleFragment lifecycleFragment;

    private SurfaceTexture pendingSurfaceTexture;

    private final PlayerListener playerListener;

    private final List<PlayerPlugin> plugins;
    private BroadcastReceiver networkReceiver;
    private boolean layersInflated;

    /**
     * Every event from plugins, the player listener and the playback methods goes through this
     * subject; getPlayerEvents exposes it.
     */
    private final PublishSubject<PlayerEvent> playerEvents;
    private final BehaviorSubject<PlayerEvent> behaviorEvents;

    private boolean orientationSensible;
    private boolean cellularAlertEnabled = false;
    /**
     * Set when a video is requested while hidden or when the player is detached; the next change
     * to shown replays currentVideoInfo through playVideo.
     */
    private boolean resumeOnAttach = false;

    private float volume = 1.0f;
    private int controlTimeout = 3000;
    /**
     * True from setPlayer with a non-null player until detachPlayer, which does nothing while this
     * is false.
     */
    private boolean playerAttached = false;

    /**
     * Last playback state seen, so PLAYBACK_ENDED is dispatched only on the change into state 4,
     * not on repeated callbacks.
     */
    private int playerState;

    /**
     * playVideo ignores EMPTY, so this is replaced only by a real video.
     */
    private VideoInfo currentVideoInfo = VideoInfo.VideoInfoConstants.EMPTY;

    private boolean cellular;
    /**
     * True while playback is held back by the cellular check; pausePlayback clears it.
     */
    private boolean pausedByCellular;
    /**
     * The wish to play, kept across hides so playback can resume once the view is shown again.
     */
    private boolean playWhenReady;
    private boolean shown;
    /**
     * Driven by the lifecycle fragment's start/stop or resume/pause events; it is one of the three
     * conditions for shown.
     */
    private boolean resumed;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: the subjects and manager exist before the attributes are read, the inner
     * layout is inflated before views are looked up, and plugins are added last, so the one added
     * last is first in the chain.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean useDefaultFullscreen = false;

        int layers = 0;
        int resizeMode = 0;
        int gravity = Gravity.CENTER;

        // The layout preview gets only the bare frame; no manager, fragment or subjects exist, so
        // no playback code may run in edit mode.
        if (isInEditMode()) {
            initialized = false;
            aspectRatioFrame = null;
            textureView = null;
            subtitleView = null;
            playerListener = null;

            playerEvents = null;
            behaviorEvents = null;
            plugins = null;
            networkReceiver = null;
            return;
        }

        playerEvents = PublishSubject.create();
        behaviorEvents = BehaviorSubject.create();
        // Anything emitted on behaviorEvents is also delivered to playerEvents.
        behaviorEvents.asObservable().subscribe(playerEvents);

        playerManager = PlayerManager.getInstance(context);

        plugins = new ArrayList<>(10);

        // Without attributes, orientationSensible keeps its field default of false, but with
        // attributes and no value set it becomes true.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.drarevel_video_VideoPlayerView, 0, 0);
            try {
                volume = a.getFloat(R.styleable.drarevel_video_VideoPlayerView_drarevel_video_volume, volume);
                orientationSensible = a.getBoolean(R.styleable.drarevel_video_VideoPlayerView_drarevel_video_orientation_sensible, true);
                controlTimeout = a.getInt(R.styleable.drarevel_video_VideoPlayerView_drarevel_video_ctrl_timeout, controlTimeout);

                resizeMode = a.getInt(R.styleable.drarevel_video_VideoPlayerView_drarevel_video_resize_mode, 0);
                gravity = a.getInt(R.styleable.drarevel_video_VideoPlayerView_drarevel_video_surface_gravity, Gravity.CENTER);

                useDefaultFullscreen = a.getBoolean(R.styleable.drarevel_video_VideoPlayerView_drarevel_video_use_default_fullscreen, false);

                // Bit mask decoded by addLayers; 0 adds no layers.
                layers = a.getInt(R.styleable.drarevel_video_VideoPlayerView_drarevel_video_layers, 0);
                cellularAlertEnabled = a.getBoolean(R.styleable.drarevel_video_VideoPlayerView_drarevel_video_cellular_alert, cellularAlertEnabled);
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                a.recycle();
            }
        }

        final int drarevel_video_player_inner = R.layout.drarevel_video_player_inner;
        // attachToRoot true adds the inner views directly under this frame, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(drarevel_video_player_inner, this, true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        aspectRatioFrame = findViewById(R.id.movie_video_frame);
        playerListener = new PlayerListener();

        if (aspectRatioFrame != null) {
            aspectRatioFrame.setResizeMode(resizeMode);

            // The frame's parent is this FrameLayout, so its params are FrameLayout params and
            // gravity places the frame when it is smaller than this view.
            FrameLayout.LayoutParams params = (LayoutParams) aspectRatioFrame.getLayoutParams();
            if (params != null) {
                params.gravity = gravity;
            }
        }

        // Created here but added to the frame only in attachTextureView, once a player is set.
        textureView = new TextureView(context);

        subtitleView = findViewById(R.id.movie_video_subtitles);
        if (subtitleView != null) {
            subtitleView.setUserStyle();
            subtitleView.setUserFontSize();
        }

        lifecycleFragment = obtainLifecycleFragment(context);
        // After this, the fragment's lifecycle events reach onLifecycleEvent.
        lifecycleFragment.addOwner(this);

        // Layers
        if (layers > 0) {
            addLayers(new LoadingLayer(), layers);
        }
        if (useDefaultFullscreen) {
            addPlugin(new CellularLayer(this, orientationSensible));
        }
        if (cellularAlertEnabled) {
            addPlugin(new ErrorLayer());
        }
        // Added last, so PauseLayer is first in the chain and sees each intent before the other
        // plugins.
        addPlugin(new PauseLayer());
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        initialized = true;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Window attachment is part of the shown state, so it is recomputed on attach and detach.
        updateShownState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateShownState();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (initialized) {
            updateShownState();
        }
    }

    public boolean isShownAndActive() {
        return shown;
    }

    public LifecycleFragment getFragmentObservable() {
        return lifecycleFragment;
    }

    /**
     * Looks the fragment up by tag, then in the pending map, and only then creates and adds a new
     * one. A context that is not an Activity gets a fragment of its own that is never added to a
     * manager.
     */
    private LifecycleFragment obtainLifecycleFragment(Context context) {
        LifecycleFragment fragment = null;
        if (context instanceof Activity) {
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
            fragment = (LifecycleFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT);
            if (fragment == null) {
                fragment = (fragmentByManager != null) ? fragmentByManager.get(fragmentManager) : null;
                if (fragment == null) {
                    fragment = new LifecycleFragment();
                    if (fragmentByManager == null) {
                        fragmentByManager = new WeakHashMap<>();
                    }
                    fragmentByManager.put(fragmentManager, fragment);
                    // commitAllowingStateLoss does not throw after the activity state is saved.
                    // The commit runs later, so a second view built in the same pass would miss
                    // the fragment by tag; the map entry covers that case.
                    fragmentManager.beginTransaction().add(fragment, TAG_FRAGMENT).commitAllowingStateLoss();

                    final FragmentManager finalFragmentManager = fragmentManager;
                    // The pending entry is dropped in a runnable posted to this view; views built
                    // after it runs rely on the lookup by tag.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (fragmentByManager != null && fragmentByManager.containsKey(finalFragmentManager)) {
                                fragmentByManager.remove(finalFragmentManager);
                            }
                        }
                    });
                }
            }
        } else {
            fragment = new LifecycleFragment();
        }
        return fragment;
    }

    // --------------------- Network 'stuff' ----------------------

    public void setIsCellular(boolean cellular) {
        // pausedByCellular is set after pausePlayback because pausePlayback clears it. When the
        // cellular flag goes off and playback was held back for it, playback starts again.
        this.cellular = cellular;
        if (cellular && isCellularAllowed() && playWhenReady) {
            pausePlayback();
            pausedByCellular = true;
        } else if (pausedByCellular && !cellular) {
            startPlayback();
        }
    }

    public boolean isCellularAllowed() {
        return playerManager.isCellularAllowed();
    }

    public void stopPlayer() {
        playerManager.stop();
    }

    private void registerNetworkReceiver() {
        // Only when the cellular alert attribute is set, and at most once; each connectivity
        // broadcast becomes a CONNECTIVITY_CHANGED intent for the plugin chain.
        if (cellularAlertEnabled && networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    dispatchIntent(PlayerIntent.Action.CONNECTIVITY_CHANGED);
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(networkReceiver, filter);
        }
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            getContext().unregisterReceiver(networkReceiver);
        }
    }

    // --------------------- Layers ----------------------

    /**
     * Add layers. Inflate and bind them to this view
     */
    private void addLayers(LayerSet set, int flags) {
        // Each bit fills one ViewStub: 0x10 controller, 1 loading, 2 pause, 4 error, 8 cellular.
        // For example, flags 0x13 inflate the controller, loading and pause layers.
        if ((flags & 0x10) == 0x10) {
            Layer layer = set.createController(controlTimeout);
            inflateLayer(R.id.movie_video_layer_ctrl, layer);
        }
        if ((flags & 1) == 1) {
            inflateLayer(R.id.movie_video_layer_loading, set.createLoading());
        }
        if ((flags & 2) == 2) {
            inflateLayer(R.id.movie_video_layer_pause, set.createPause());
        }
        if ((flags & 4) == 4) {
            inflateLayer(R.id.movie_video_layer_error, set.createError());
        }
        if ((flags & 8) == 8) {
            inflateLayer(R.id.movie_video_layer_cellular, set.createCellular());
        }
        layersInflated = true;
    }

    /**
     * Inflate the layer
     * @param id The id of the view stub to inflate into
     * @param layer Layer
     */
    private void inflateLayer(int id, Layer layer) {
        // A LayerSet factory may return null to leave a slot empty.
        if (layer == null) { return; }
        View v = findViewById(id);
        // A ViewStub is removed from the tree when it inflates, so a later layer for the same id
        // no longer finds a ViewStub and is ignored.
        if (v != null && v instanceof ViewStub) {
            ViewStub stub = (ViewStub) v;
            stub.setLayoutResource(layer.getLayoutId());
            layer.onInflate(this, stub.inflate());
            Observable<PlayerIntent> intents = layer.getEvents();
            if (intents != null) {
                // Layer intents are handled on the main thread, then passed through the plugin
                // chain.
                intents.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(VideoUtils.wrap(new Action1<PlayerIntent>() {
                    @Override
                    public void call(PlayerIntent intent) {
                        dispatchIntent(intent);
                    }
                }));
            }
        }
    }

    public void setSuspendMiddleLayer(Layer layer) {
        inflateLayer(R.id.movie_video_suspend_middle, layer);
    }

    public void setSuspendTopLayer(Layer layer) {
        inflateLayer(R.id.movie_video_layer_top, layer);
    }

    public void setControllerLayer(Layer layer) {
        inflateLayer(R.id.movie_video_layer_ctrl, layer);
    }

    /**
     * Offers the intent to each plugin, newest first, and stops at the first that returns true.
     * For example, with A added before B the list is [B, A], and A never sees an intent B handles.
     */
    private void dispatchIntent(PlayerIntent intent) {
        if (intent == null) {
            return;
        }
        for (final PlayerPlugin controller : plugins) {
            if (controller.handleIntent(this, intent)) {
                break;
            }
        }
    }

    // --------------------- Plugin ----------------------

    /**
     * Adds a plugin to the chain.
     */
    public PlayerView addPlugin(PlayerPlugin plugin) {
        if (plugin != null) {
            Observable<PlayerEvent> pluginEvents = plugin.getEvents();
            if (pluginEvents != null) {
                // Plugin events are forwarded to playerEvents on the main thread.
                pluginEvents.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(VideoUtils.wrap(new Action1<PlayerEvent>() {
                            @Override
                            public void call(PlayerEvent event) {
                                forward(event);
                            }

                            public void forward(PlayerEvent event) {
                                playerEvents.onNext(event);
                            }
                        }));
            }
            // Adds the plugin as first into the chain.
            plugins.add(0, plugin);
        }
        return this;
    }

    void setSurfaceTextureListener(PlayerManager.SurfaceTextureListener listener) {
        // The listener is replaced only when it differs from the current one.
        if (textureView != null && textureView.getSurfaceTextureListener() != listener) {
            textureView.setSurfaceTextureListener(listener);
        }
    }

    // ---------------------STUFF TO HANDLE THE SURFACE TEXTURE----------------------

    private void applySurfaceTexture() {
        // With texture sharing, the manager owns the SurfaceTexture and it is handed to this
        // TextureView, but only when the view is not already using it.
        if (PlayerManager.supportsTextureSharing()) {
            pendingSurfaceTexture = playerManager.getSurfaceTexture();
            if (textureView != null && pendingSurfaceTexture != null) {
                if (textureView.getSurfaceTexture() != pendingSurfaceTexture) {
                    textureView.setSurfaceTexture(pendingSurfaceTexture);
                }
            }
            pendingSurfaceTexture = null;
        }
    }

    private void attachTextureView() {
        // Index 0 keeps the video beneath the frame's other children; nothing happens if the
        // TextureView is already inside the frame.
        if (aspectRatioFrame != null && textureView != null && textureView.getParent() != aspectRatioFrame) {
            applySurfaceTexture();
            aspectRatioFrame.addView(textureView, 0, matchParams);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Runs on every draw, so a SurfaceTexture the manager provides after attachment is still
        // picked up.
        applySurfaceTexture();
        super.dispatchDraw(canvas);
    }

    // ---------------- Player management ---------------------

    void setPlayer(s player) {
        // Attaches the texture, records the player's current state as the baseline for change
        // checks, applies the stored volume and registers the listener for both callback types.
        if (player != null) {
            attachTextureView();
            playerState = player.a();
            player.a(volume);
            player.c(playerListener);
            player.a((Player.a_2) playerListener);
            playerAttached = true;
        }
    }

    void detachPlayer(s player) {
        if (playerAttached) {
            // resumeOnAttach makes the next change to shown replay currentVideoInfo through
            // playVideo.
            aspectRatioFrame.removeView(textureView);
            resumeOnAttach = true;
            if (player != null) {
                if (!PlayerManager.supportsTextureSharing()) {
                    player.i();
                }
                // Removes the listeners
                player.b((Player.a_2) playerListener);
                player.d(playerListener);
                player.a(false);
            }
            playerAttached = false;
        }
    }

    private void updateShownState() {
        // shown needs the view and its ancestors visible, the ViewCompat check and the lifecycle
        // resumed flag all at once.
        boolean shown = isShown() && ViewCompat.G(this) && resumed;
        // Returning early means SHOWN_CHANGED and the pause or resume logic run only when the
        // value actually changes.
        if (shown == this.shown) {
            return;
        }
        this.shown = shown;
        playerEvents.onNext(PlayerEvent.Type.SHOWN_CHANGED);
        if (!shown) {
            if (playWhenReady) {
                pausePlayback();
                // Keep the wish to play for when the view is shown again
                playWhenReady = true;
            }
        } else if (resumeOnAttach) {
            // The replay uses the saved play wish and passes false for mute.
            playVideo(currentVideoInfo, false, playWhenReady);
            resumeOnAttach = false;
        } else {
            if (playWhenReady) {
                startPlayback();
            }
        }
    }

    // -------- Playing methods and helpers -----------

    /**
     * Plays a video
     * @param videoInfo VideoInfo
     * @param mute passed on to the player manager together with the video url
     * @param playAfterPrepared if the video will be played immediately after prepared
     */
    public void playVideo(VideoInfo videoInfo, boolean mute, boolean playAfterPrepared) {
        // null and EMPTY are ignored. While hidden the request is only remembered, so
        // updateShownState can replay it once the view is shown.
        if (videoInfo != null && videoInfo != VideoInfo.VideoInfoConstants.EMPTY) {
            this.currentVideoInfo = videoInfo;
            if (!shown) {
                resumeOnAttach = true;
                playWhenReady = playAfterPrepared;
                return;
            }
            playerManager.play(videoInfo.url, this, mute);
            if (playAfterPrepared) {
                startPlayback();
            } else {
                pausePlayback();
            }
            playerEvents.onNext(PlayerEvent.Type.PLAY_VIDEO);
        }
    }

    /**
     * Pauses the playback.  Can be called from the outside, or internally.
     */
    public void pausePlayback() {
        // Clears both flags, so callers that must keep one, such as setIsCellular and
        // updateShownState, set it again after this call.
        pausedByCellular = false;
        playWhenReady = false;
        playerEvents.onNext(PlayerEvent.Type.PAUSE);
        playerManager.setPlaying(this, false);
    }

    /**
     * Start the playback.  Can be called from the outside, or internally.  It is
     * deferred while on cellular when {@link #isCellularAllowed()} returns true.
     */
    public void startPlayback() {
        // When the cellular flag and the allowed check are both true, playback is held back and
        // playWhenReady keeps its old value. While hidden, only the wish is stored, and
        // updateShownState starts playback later.
        if (cellular && isCellularAllowed()) {
            pausedByCellular = true;
            return;
        }
        playWhenReady = true;
        if (!shown) {
            return;
        }
        playerEvents.onNext(PlayerEvent.Type.PLAY);
        playerManager.setPlaying(this, true);
    }

    public void stopPlayback() {
        playerManager.stop(this);
    }

    public void seekTo(long position) {
        playerManager.seekTo(this, position);
    }

    /**
     * Emits the early start event while the position is still near the beginning.
     */
    void notifyEarlyStart() {
        // The 500 threshold is compared against the manager's position; for example, 300 emits
        // EARLY_START and 800 does not.
        if (getVideoPosition() < 500) {
            playerEvents.onNext(PlayerEvent.Type.EARLY_START);
        }
    }

    // -------------- External API -----------------

    public Observable<PlayerEvent> getPlayerEvents() {
        // Each call builds a new shared observable that drops null events.
        return playerEvents.share()
                .filter(new Func1<PlayerEvent, Boolean>() {
                    @Override
                    public Boolean call(PlayerEvent playerEvent) {
                        return isNotNull(playerEvent);
                    }

                    public Boolean isNotNull(PlayerEvent playerEvent) {
                        return playerEvent != null;
                    }
                });
    }

    void setAspectRatio(float ratio) {
        if (aspectRatioFrame != null) {
            aspectRatioFrame.setAspectRatio(ratio);
        }
    }

    public void setResizeMode(int resizeMode) {
        if (aspectRatioFrame != null) {
            aspectRatioFrame.setResizeMode(resizeMode);
        }
    }

    public void setPlayerVolume(float v) {
        // Applies the volume now and also stores it for the next attached player; setAudioVolume
        // only stores it.
        volume = v;
        if (playerManager != null) {
            playerManager.setVolume(v);
        }
    }

    /**
     * Stores the volume that is applied when a player is attached
     */
    public void setAudioVolume(float v) {
        volume = v;
    }

    public float getAudioVolume() {
        return volume;
    }

    public long getVideoDuration() {
        return playerManager.getDuration();
    }

    public long getVideoPosition() {
        return playerManager.getPosition();
    }

    public long getVideoBufferedPosition() {
        return playerManager.getBufferedPosition();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    // ------------------- LifecycleOwner

    @Override
    public void onLifecycleEvent(LifecycleFragment.LifecycleEvent lifecycleEvent) {
        // Only one pair of events drives resumed, depending on what isStarted returns: start and
        // stop when it is true, resume and pause when it is false. ON_DESTROY unregisters the
        // receiver, unbinds this view and releases the manager.
        switch (lifecycleEvent) {
            case ON_CREATE:
                playerManager.initialize();
                registerNetworkReceiver();
                break;
            case ON_START:
                if (lifecycleFragment.isStarted()) {
                    resumed = true;
                    updateShownState();
                }
                break;
            case ON_RESUME:
                if (!lifecycleFragment.isStarted()) {
                    resumed = true;
                    updateShownState();
                }
                break;
            case ON_PAUSE:
                if (!lifecycleFragment.isStarted()) {
                    resumed = false;
                    updateShownState();
                }
                break;
            case ON_STOP:
                if (lifecycleFragment.isStarted()) {
                    resumed = false;
                    updateShownState();
                }
                break;
            case ON_DESTROY:
                unregisterNetworkReceiver();
                playerManager.unbind(this);
                playerManager.release();
                break;
            default:
                break;
        }
    }

    // ----------------- External query for the player ---------------

    public boolean isPlayingHere() {
        return playerManager.isPlayingIn(this);
    }

    public boolean isReady() {
        return playerManager.isReady();
    }

    public int getPlayerState() {
        return playerManager.getState();
    }

    public boolean isPlayerAttached() {
        return playerAttached;
    }

    public VideoInfo getCurrentVideoInfo() {
        return currentVideoInfo;
    }

    /**
     * Turns player and cue callbacks into PlayerEvents, plugin intents and subtitle updates.
     */
    private class PlayerListener implements Player.a_2, com.google.android.exoplayer2.text.i_2.a_2 {

        @Override
        public void a(n playbackParameters) { }

        @Override
        public void a(t timeline, Object manifest) {
            playerEvents.onNext(PlayerEvent.Type.TIMELINE_CHANGED);
        }

        @Override
        public void a(com.google.android.exoplayer2.source.n trackGroups,
                      com.google.android.exoplayer2.trackselection.g_2 trackSelections) {}

        @Override
        public void a(boolean isLoading) { }

        @Override
        public void a(boolean playWhenReady, int playbackState) {
            // A PlayStateEvent is emitted on every callback, carrying the current video's id.
            playerEvents.onNext(new PlayStateEvent(playWhenReady, playbackState, currentVideoInfo.id));
            // The screen stays on only while play is wished and the state lies strictly between 1
            // and 4, i.e. 2 or 3.
            setKeepScreenOn(playWhenReady && playbackState > 1 && playbackState < 4);
            if (playerState != playbackState) {
                playerState = playbackState;
                if (playWhenReady && playbackState == 4) {
                    dispatchIntent(PlayerIntent.Action.PLAYBACK_ENDED);
                }
            }
        }

        @Override
        public void a(ExoPlaybackException error) {
            // When error.a is 0 and the cause is an HttpDataSource.d_2, an HttpErrorIntent built
            // from the cause's c and d goes through the plugin chain. Every error, null included,
            // is also emitted as a PlaybackErrorEvent.
            if (error != null && error.a == 0) {
                if (error.getCause() instanceof HttpDataSource.d_2) {
                    dispatchIntent(new HttpErrorIntent(((HttpDataSource.d_2) error.getCause()).c,
                            ((HttpDataSource.d_2) error.getCause()).d));
                }
            }
            playerEvents.onNext(new PlaybackErrorEvent(error));
        }

        @Override
        public void a() {
            playerEvents.onNext(PlayerEvent.Type.POSITION_DISCONTINUITY);
        }

        @Override
        public void a(List<Cue> cues) {
            // Cues reach the subtitle view only when the inner layout contains one.
            if (subtitleView != null) {
                subtitleView.a(cues);
            }
        }
    }
}
