/*
 * Hosts a video player page whose video comes from the launching intent or its parameters, falling
 * back field by field. onCreate reads the intent, passes pageType, the video data and the id to
 * the presenter, builds the player's layers and then asks for details. A successful result goes
 * through setData to applyVideoData, which sizes the player and sets the orientation mode, then to
 * bindHeaderInfo, which fills the header and followee strip, and finally to bindVideo, which
 * starts playback. Like state lives in videoInfo and is shared by the click, post-success and
 * event-bus paths, which keep followed and followNumber in step.
 */
package com.sankuai.moviepro.views.player.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drarevel.android.videoplayer.PlayerView;
import com.drarevel.android.videoplayer.impls.CellularPermission;
import com.drarevel.android.videoplayer.impls.CellularPlayAdapter;
import com.drarevel.android.videoplayer.impls.FullscreenController;
import com.drarevel.android.videoplayer.impls.ProgressReporter;
import com.drarevel.android.videoplayer.lifecycle.LifecycleDispatcher;
import com.drarevel.android.videoplayer.lifecycle.LifecycleState;
import com.drarevel.android.videoplayer.ui.CellularWarnLayer;
import com.drarevel.android.videoplayer.ui.ControlView;
import com.drarevel.android.videoplayer.ui.ControlViewLayer;
import com.drarevel.android.videoplayer.ui.ErrorLayer;
import com.drarevel.android.videoplayer.ui.LoadingLayer;
import com.drarevel.android.videoplayer.ui.PauseLayer;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.service.AccountService;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActivityImmVideoBinding;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.headline.ApproveEvent;
import com.sankuai.moviepro.model.entities.headline.RecommendLikeInfo;
import com.sankuai.moviepro.model.entities.movie.MovieVideoPlay;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.mvp.presenters.player.VideoPlayPresenter;
import com.sankuai.moviepro.mvp.views.headline.MovieVideoPlayView;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.base.MvpActivity;

/**
 * Full-screen-style video page. It reads its video from the intent, asks VideoPlayPresenter for
 * details, and binds them to the player, the header and the followee strip. Each method first asks
 * PatchProxy whether a patch takes over that method; if one does, the patch runs and the body
 * below it is skipped.
 */
public class ImmVideoActivity extends MvpActivity implements View.OnClickListener, FullscreenController.FullscreenListener, FullscreenController.ViewFactory, MovieVideoPlayView {
    /**
     * Player height for horizontal videos, for any non-portrait configuration, and for portrait
     * pages whose aspect is 0.
     */
    public static final int defaultVideoHeight = DensityUtils.dp2px(250.0f);
    /**
     * Player height for vertical videos and for portrait pages with a non-zero aspect; with a 1080
     * px wide screen and 15 dp converting to 45 px it is 1035 px.
     */
    public static final int wideVideoHeight = DensityUtils.getScreenWidth() - DensityUtils.dp2px(15.0f);
    public static ChangeQuickRedirect changeQuickRedirect;
    public ControlViewLayer autoHideController;
    public ActivityImmVideoBinding binding;
    public CellularWarnLayer dataUsageView;
    /**
     * Mirrors the player's fullscreen state as reported to onFullscreenChanged; setVideoHeight
     * uses it to decide whether to defer a height change.
     */
    public boolean fullscreen;
    public RecommendLikeInfo likeInfo;
    public LikeInfoBinder headerView;
    public PlayerView playerView;
    /**
     * 0 means a horizontal video where the activity rotates itself; 1 means a vertical video where
     * rotation requests go to the player instead (see setRequestedOrientation).
     */
    public int orientationMode;
    /**
     * 1 selects the branch of readIntent that reads the video's own fields; any other value reads
     * a video id instead.
     */
    public int pageType;
    /**
     * Height held back while in fullscreen; -1 means none is waiting.
     */
    public int pendingHeight;
    public FullscreenController player;
    /**
     * Never null: it starts as an empty object that readIntent fills in, and bindVideo replaces it
     * only when the new data has a non-empty URL.
     */
    public MovieVideoPlay videoInfo;
    public long videoId;
    public Toolbar toolbar;
    public LoadingLayer titleView;

    public ImmVideoActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7530816)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7530816);
            return;
        }
        // The empty object lets readIntent write fields directly and lets the presenter receive it
        // before any details exist.
        this.videoInfo = new MovieVideoPlay();
        this.fullscreen = false;
        // -1 is the "no pending height" value checked by onFullscreenChanged.
        this.pendingHeight = -1;
        this.orientationMode = 0;
    }

    /**
     * Gives other classes a way to reach the private resumePlayback.
     */
    public static void resumeFromView(ImmVideoActivity immVideoActivity, View view) {
        immVideoActivity.resumePlayback(view);
    }

    /**
     * Gives other classes a way to reach the private setPlayerEnabled, which leaves fullscreen.
     */
    public static void disablePlayerFrom(ImmVideoActivity immVideoActivity, View view) {
        immVideoActivity.setPlayerEnabled(view);
    }

    private void applyVideoData(MovieVideoPlay movieVideoPlay) {
        Object[] objArr = {movieVideoPlay};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3459889)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3459889);
            return;
        }
        // A horizontal video keeps the default height and mode 0; a vertical one gets the wide
        // height and mode 1.
        int i = defaultVideoHeight;
        if (!movieVideoPlay.isHorizontalScreen()) {
            i = wideVideoHeight;
        }
        setVideoHeight(i);
        this.orientationMode = !movieVideoPlay.isHorizontalScreen() ? 1 : 0;
        FullscreenController videoPlayerCore = this.player;
        if (videoPlayerCore != null) {
            // Mode 0 turns the player's own controls on and mode 1 turns them off; the null check
            // covers a call made before initPlayer has built the controller.
            videoPlayerCore.setShowControls(this.orientationMode == 0);
        }
        // Calls the superclass directly because this class's override would send a mode 1 request
        // to the player instead of locking the activity to portrait.
        super.setRequestedOrientation(this.orientationMode == 0 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bindHeaderInfo(movieVideoPlay);
    }

    private void bindHeaderInfo(MovieVideoPlay movieVideoPlay) {
        boolean hasFolloweeContent;
        Object[] objArr = {movieVideoPlay};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15854321)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 15854321);
            return;
        }
        // A null argument, as passed by showError, shows only the error view and never reaches
        // bindVideo.
        if (movieVideoPlay == null) {
            this.binding.errorView.setVisibility(View.VISIBLE);
            this.binding.contentLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.errorView.setVisibility(View.GONE);
        this.binding.contentLayout.setVisibility(View.VISIBLE);
        // A new binder is built on each bind, so updateFollowView does nothing until the first
        // successful bind.
        this.headerView = new LikeInfoBinder(this, this.likeInfo);
        this.headerView.setRoundImageView(this.binding.headerContainer);
        this.headerView.bindVideoInfo(movieVideoPlay, this.binding.videoTitle, this.binding.videoDesc, this.binding.approve, this.binding.share);
        HeadLineUtils.setHtmlTextOrHide(movieVideoPlay.releaseInfo, this.binding.releaseInfo);
        HeadLineUtils.setTextOrGone(movieVideoPlay.followeeName, this.binding.followeeName);
        HeadLineUtils.setTextOrGone(movieVideoPlay.followeeTypeName, this.binding.followeeTypeName);
        TextView statView = this.binding.followeeStat;
        // Types 1 and 6 show a box-office figure once released, or the wish count before; types 2
        // and 3 show a heat figure once released, or the wish count before. For example, type 2
        // with hasRelease false and wishNumDesc "5000" shows "5000" followed by a fixed suffix;
        // every other type hides the stat.
        if (movieVideoPlay.followeeType == 1 || movieVideoPlay.followeeType == 6) {
            if (movieVideoPlay.hasRelease) {
                if (TextUtils.isEmpty(movieVideoPlay.sumBoxDesc)) {
                    statView.setVisibility(View.GONE);
                } else {
                    statView.setVisibility(View.VISIBLE);
                    statView.setText("累计票房" + movieVideoPlay.sumBoxDesc);
                }
            } else if (TextUtils.isEmpty(movieVideoPlay.wishNumDesc)) {
                statView.setVisibility(View.GONE);
            } else {
                statView.setVisibility(View.VISIBLE);
                statView.setText(movieVideoPlay.wishNumDesc + "人想看");
            }
        } else if (movieVideoPlay.followeeType == 2 || movieVideoPlay.followeeType == 3) {
            if (movieVideoPlay.hasRelease) {
                if (TextUtils.isEmpty(movieVideoPlay.myHeat)) {
                    statView.setVisibility(View.GONE);
                } else {
                    statView.setVisibility(View.VISIBLE);
                    statView.setText("猫眼热度" + movieVideoPlay.myHeat);
                }
            } else if (TextUtils.isEmpty(movieVideoPlay.wishNumDesc)) {
                statView.setVisibility(View.GONE);
            } else {
                statView.setVisibility(View.VISIBLE);
                statView.setText(movieVideoPlay.wishNumDesc + "人想看");
            }
        } else {
            statView.setVisibility(View.GONE);
        }
        // The strip has content when any of the stat, type name, name or release info would be
        // shown.
        if (statView.getVisibility() == View.VISIBLE || !TextUtils.isEmpty(movieVideoPlay.followeeTypeName) || !TextUtils.isEmpty(movieVideoPlay.followeeName) || !TextUtils.isEmpty(movieVideoPlay.releaseInfo)) {
            hasFolloweeContent = true;
        } else {
            hasFolloweeContent = false;
        }
        // Types 4 and 5 never show the strip, even with content.
        if (!hasFolloweeContent || movieVideoPlay.followeeType == 4 || movieVideoPlay.followeeType == 5) {
            this.binding.followeeLayout.setVisibility(View.GONE);
        } else {
            this.binding.followeeLayout.setVisibility(View.VISIBLE);
        }
        // A type 3 vertical video also hides the strip, overriding the result above.
        if (movieVideoPlay.followeeType == 3 && !movieVideoPlay.isHorizontalScreen()) {
            this.binding.followeeLayout.setVisibility(View.GONE);
        }
        // Playback starts only after the header is bound, so every path that binds details also
        // restarts the video.
        bindVideo(movieVideoPlay);
    }

    private void bindVideo(MovieVideoPlay movieVideoPlay) {
        Object[] objArr = {movieVideoPlay};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9934337)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 9934337);
        } else if (!TextUtils.isEmpty(movieVideoPlay.videoUrl)) {
            this.videoInfo = movieVideoPlay;
            if (this.titleView != null && !TextUtils.isEmpty(movieVideoPlay.videoName)) {
                this.titleView.setMessage(getString(R.string.w2, movieVideoPlay.videoName));
            }
            if (!(this.dataUsageView == null || TextUtils.isEmpty(movieVideoPlay.videoSize))) {
                try {
                    // videoSize is given in MB
                    float parseFloat = Float.parseFloat(movieVideoPlay.videoSize) * 1024.0f * 1024.0f;
                    // For example, "12.5" gives 13107200 bytes; zero or negative sizes are not
                    // passed on, and text that does not parse as a number is only logged.
                    if (parseFloat > 0.0f) {
                        this.dataUsageView.setFileSize((long) parseFloat);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Playback is requested to start as soon as the source is ready.
            this.playerView.getPlayerProxy().setDataSource(movieVideoPlay.videoUrl, true).setPlayWhenReady(true);
            // 3000 ms matches the auto-hide timeout given to ControlViewLayer in initPlayer.
            this.autoHideController.showFor(3000L);
        }
    }

    private void initPlayer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14756026)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14756026);
            return;
        }
        // Depends on binding, so it must run after onCreate has inflated the layout.
        this.playerView = this.binding.playerView;
        this.titleView = new LoadingLayer();
        // The same dispatcher is shared by the fullscreen controller, the cellular permission and
        // the player's control listener, tying all three to this activity's fragment manager.
        LifecycleDispatcher containerHolder = LifecycleDispatcher.from(getSupportFragmentManager());
        this.player = new FullscreenController(containerHolder, this, this.playerView, false);
        this.player.addListener(this);
        PauseLayer controlsStyle = new PauseLayer();
        ErrorLayer seekController = new ErrorLayer(new ActivityCallback(this));
        // After 3000 ms without being shown again the controls hide, and each change of visibility
        // dims or restores the page through setControlsVisible.
        this.autoHideController = new ControlViewLayer(3000L, this.player, new ControlView.VisibilityListener() {
            @Override
            public final void onVisibilityChanged(boolean visible) {
                ImmVideoActivity.this.setControlsVisible(visible);
            }
        }, null);
        CellularPermission dataUsageProvider = new CellularPermission(this, containerHolder);
        this.dataUsageView = new CellularWarnLayer(this, dataUsageProvider);
        // The reporter registers itself with the player's progress and keep-screen-on registries.
        ProgressReporter progressReporter = new ProgressReporter(this.playerView.getPlayerProxy(), this.playerView.getAtwTransceiver());
        CellularPlayAdapter atwReporter = new CellularPlayAdapter(this.playerView.getAtwTransceiver());
        PlayerOverlayLayer playbackStats = new PlayerOverlayLayer();
        // Each overlay is attached to the player in this order; both the cellular adapter and the
        // cellular permission are passed to setFocusHandler.
        this.playerView.getPlayerProxy().setControlListener(containerHolder).addLayer(controlsStyle).addLayer(this.titleView).addLayer(this.autoHideController).addLayer(this.dataUsageView).addLayer(seekController).addLayer(playbackStats).setFocusHandler(atwReporter).setFocusHandler(dataUsageProvider);
        // The first height is set here from the intent data, before any details arrive;
        // applyVideoData later changes it through setVideoHeight.
        ViewGroup.LayoutParams layoutParams = this.playerView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = getVideoHeight();
            this.playerView.setLayoutParams(layoutParams);
        }
    }

    private VideoPlayPresenter newPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6047518)) {
            return (VideoPlayPresenter) PatchProxy.accessDispatch(objArr, this, redirect, 6047518);
        }
        return new VideoPlayPresenter();
    }

    private void readIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, redirect, 1311579)) {
            Intent intent = getIntent();
            // An extra of 0 or a missing extra falls back to the intent parameters.
            this.pageType = intent.getIntExtra("typePage", 0);
            if (this.pageType == 0) {
                this.pageType = this.intentParams.getInt("typePage");
            }
            if (this.pageType == 1) {
                this.videoInfo.videoWidth = intent.getIntExtra("width", 0);
                this.videoInfo.videoHeight = intent.getIntExtra("height", 0);
                this.videoInfo.videoUrl = intent.getStringExtra("videoUrl");
                this.videoInfo.videoName = intent.getStringExtra("name");
                this.videoInfo.aspect = intent.getIntExtra("aspect", 0);
                // Each field that the extras left empty or 0 is taken from the parameters instead;
                // extras win when both are set.
                if (this.intentParams.hasData()) {
                    if (TextUtils.isEmpty(this.videoInfo.videoUrl)) {
                        this.videoInfo.videoUrl = this.intentParams.getString("videoUrl");
                    }
                    if (TextUtils.isEmpty(this.videoInfo.videoName)) {
                        this.videoInfo.videoName = this.intentParams.getString("name");
                    }
                    if (this.videoInfo.aspect == 0) {
                        this.videoInfo.aspect = this.intentParams.getIntOrDefault("aspect", 0);
                    }
                    if (this.videoInfo.videoWidth == 0) {
                        this.videoInfo.videoWidth = this.intentParams.getIntOrDefault("width", 0);
                    }
                    if (this.videoInfo.videoHeight == 0) {
                        this.videoInfo.videoHeight = this.intentParams.getIntOrDefault("height", 0);
                        return;
                    }
                    return;
                }
                return;
            }
            // Reads the same three extras that start puts into the intent.
            this.videoId = intent.getLongExtra("id", -1);
            this.likeInfo = (RecommendLikeInfo) intent.getParcelableExtra("likeinfo");
            this.videoInfo.videoUrl = intent.getStringExtra("videoUrl");
            // Without an id extra, both the URL and the id come from the parameters, replacing any
            // URL extra; if no id is found there either the activity finishes, although the rest
            // of onCreate still runs.
            if (this.videoId == -1) {
                this.videoInfo.videoUrl = this.intentParams.getString("videoUrl");
                this.videoId = this.intentParams.getLongOrDefault("id", -1L);
                if (this.videoId == -1) {
                    finish();
                }
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, redirect, 1311579);
        }
    }

    public final void setControlsVisible(boolean visible) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 12020072)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 12020072);
            return;
        }
        int toolbarVisibility = View.VISIBLE;
        float backAlpha = 1.0f;
        float contentAlpha = 1.0f;
        // Hidden controls dim the content and the back button to 0.2 alpha and remove the toolbar;
        // shown controls restore full alpha and show the toolbar.
        if (!visible) {
            contentAlpha = 0.2f;
        }
        this.binding.contentLayout.setAlpha(contentAlpha);
        if (!visible) {
            backAlpha = 0.2f;
        }
        this.binding.back.setAlpha(backAlpha);
        Toolbar currentToolbar = this.toolbar;
        // The toolbar is null until createView has run.
        if (currentToolbar != null) {
            if (!visible) {
                toolbarVisibility = View.GONE;
            }
            currentToolbar.setVisibility(toolbarVisibility);
        }
    }

    private int getVideoHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 197273)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 197273)).intValue();
        } else if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            return defaultVideoHeight;
        } else {
            // In portrait, an aspect of 0 (not set by the intent or its parameters) uses the
            // default height, and any other value uses the wide height.
            if (this.videoInfo.aspect == 0) {
                return defaultVideoHeight;
            }
            return wideVideoHeight;
        }
    }

    private void loadVideoDetail() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 757999)) {
            // Nothing is fetched here directly; the results come back through setData or
            // showError.
            PatchProxy.accessDispatch(objArr, this, redirect, 757999);
        } else {
            ((VideoPlayPresenter) this.presenter).setLoading(true);
        }
    }

    private void resumePlayback(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 13180130)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 13180130);
            return;
        }
        // Resumes the current source and also asks again for details, which rebinds the page when
        // they arrive.
        this.playerView.getPlayerProxy().setPlayWhenReady(true);
        loadVideoDetail();
    }

    private void setPlayerEnabled(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1740524)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1740524);
        } else {
            this.player.setFullscreen(false);
        }
    }

    private void onFollowClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 5233198)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 5233198);
        } else if (AccountService.getInstance(this).isLogin()) {
            ((VideoPlayPresenter) this.presenter).updateFollowStatus(this.videoInfo.feedId);
        } else {
            // Otherwise the login page opens with a return flag and a source tag, and the like is
            // not sent.
            Intent intent = MovieProApplication.instance.createLoginIntent(this);
            intent.putExtra("backForBroadcast", true);
            intent.putExtra("from_id", "immvideo_follow_board");
            startActivity(intent);
        }
    }

    private void updateFollowView(TextView textView, boolean followed, int count) {
        Object[] objArr = {textView, new Byte(followed ? (byte) 1 : 0), new Integer(count)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1457847)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1457847);
            return;
        }
        LikeInfoBinder videoHeaderView = this.headerView;
        // Before bindHeaderInfo has run once, headerView is null and the update is dropped; the
        // count in videoInfo still changes.
        if (videoHeaderView != null) {
            videoHeaderView.bindLike(textView, followed, count);
        }
    }

    private void updateFollowCount(TextView textView, boolean followed) {
        Object[] objArr = {textView, new Byte(followed ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9699197)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 9699197);
            return;
        }
        // Moves the count by one in the direction of the new state, e.g. 10 becomes 11 when
        // followed is true and 9 when it is false.
        if (followed) {
            this.videoInfo.followNumber++;
        } else {
            this.videoInfo.followNumber--;
        }
        updateFollowView(textView, followed, this.videoInfo.followNumber);
    }

    private void shareVideo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10842638)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10842638);
            return;
        }
        MovieVideoPlay movieVideoPlay = this.videoInfo;
        if (movieVideoPlay != null) {
            // The shared link is built from videoId, so it is only meaningful on the id path of
            // readIntent.
            HeadLineUtils.shareUrl(this, "https://video.example/player/video/" + this.videoId, this.videoInfo.videoName, this.videoInfo.cover);
        }
    }

    public static void start(Context context, long videoId, String videoUrl, RecommendLikeInfo recommendLikeInfo) {
        Object[] objArr = {context, new Long(videoId), videoUrl, recommendLikeInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 8401029)) {
            PatchProxy.accessDispatch(objArr, null, redirect, 8401029);
            return;
        }
        // No typePage extra is set, so readIntent falls back to the parameters and, unless they
        // give 1, takes the id path.
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(context.getString(R.string.a11)).authority(context.getString(R.string.t2)).appendEncodedPath("televisionNewsVideo");
        intent.setData(builder.build());
        intent.putExtra("id", videoId);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("likeinfo", recommendLikeInfo);
        ActivityRouter.getInstance().startActivitySafely(context, intent);
    }

    public final boolean isCustomTitleBar() {
        return false;
    }

    public final boolean isPageLoadDelayed() {
        return false;
    }

    public final int getThemeMode() {
        return 1;
    }

    public final boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        Object[] objArr = {viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8203732)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, 8203732);
        }
        // Kept in a field so setControlsVisible can hide and show it.
        this.toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.afi, viewGroup, false);
        this.toolbar.setNavigationOnClickListener(new BackClickListener(this));
        return this.toolbar;
    }

    private void setVideoHeight(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10406245)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10406245);
            return;
        }
        // While in fullscreen the height is applied once fullscreen is left
        if (this.fullscreen) {
            // Only the latest height is kept; the layout itself stays unchanged until
            // onFullscreenChanged reports that fullscreen has ended.
            this.pendingHeight = i;
        } else {
            ViewGroup.LayoutParams layoutParams = this.playerView.getLayoutParams();
            // Width is reset to fill the parent each time, so only the height varies between
            // videos.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = i;
            this.playerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15272699)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 15272699);
            return;
        }
        // The steps after this depend on their order: binding must exist before initPlayer;
        // readIntent must fill pageType, videoInfo and videoId before they are handed to the
        // presenter; and the player must be built before loadVideoDetail so that bindVideo can
        // find playerView and autoHideController.
        super.onCreate(bundle);
        this.binding = ActivityImmVideoBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        readIntent();
        ((VideoPlayPresenter) this.presenter).dataSource = this.pageType;
        ((VideoPlayPresenter) this.presenter).setVideoPlay(this.videoInfo);
        ((VideoPlayPresenter) this.presenter).videoId = this.videoId;
        initPlayer();
        // All five views share this activity as their click handler; onClick tells them apart by
        // id.
        this.binding.back.setOnClickListener(this);
        this.binding.followeeLayout.setOnClickListener(this);
        this.binding.share.setOnClickListener(this);
        this.binding.approve.setOnClickListener(this);
        this.binding.overlay.setOnClickListener(this);
        loadVideoDetail();
    }

    @Override
    public void setData(MovieVideoPlay videoPlay) {
        // The presenter delivers a MovieVideoPlay here.
        applyVideoData(videoPlay);
    }

    @Override
    public void showError(Throwable th) {
        // A failed detail load shows the error view, as a missing video does.
        bindHeaderInfo(null);
    }

    @Override
    public final void onFullscreenChanged(boolean isFullscreen, boolean landscape) {
        Object[] objArr = {new Byte(isFullscreen ? (byte) 1 : 0), new Byte((byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14841426)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14841426);
            return;
        }
        // Leaving fullscreen applies any height deferred by setVideoHeight; e.g. a call with 750
        // while in fullscreen stores 750 and is applied here.
        this.fullscreen = isFullscreen;
        if (!isFullscreen) {
            int pending = this.pendingHeight;
            if (pending != -1) {
                setVideoHeight(pending);
            }
        }
    }

    public final void onPlayError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10732321)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10732321);
        } else {
            // Rebinds the current data, which also runs bindVideo again and so restarts the same
            // source.
            bindHeaderInfo(this.videoInfo);
        }
    }

    public final String getPageCid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4813700)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 4813700);
        }
        // Fixed page identifier returned to the caller.
        return "c_moviepro_vb8ersnf";
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8564484)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 8564484);
            return;
        }
        ControlViewLayer controller = this.autoHideController;
        if (controller != null) {
            // The first tap only brings the controls back
            if (!controller.isShowing()) {
                this.autoHideController.showFor(3000L);
            } else if (this.videoInfo != null) {
                int id = view.getId();
                if (id == this.binding.followeeLayout.getId()) {
                    this.activityRouter.openUri(this, this.videoInfo.linkUrl);
                } else if (id == this.binding.share.getId()) {
                    shareVideo();
                } else if (id == this.binding.approve.getId()) {
                    onFollowClick();
                } else if (id == this.binding.back.getId()) {
                    finish();
                }
            }
        }
    }

    /** Registers on the event bus, so likes given to this video elsewhere (ApproveEvent) reach it. */
    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public void onEventMainThread(ApproveEvent approveEvent) {
        Object[] objArr = {approveEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14372861)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14372861);
        } else if (!"immvideo".equals(approveEvent.from) && approveEvent.feedId == this.videoInfo.feedId) {
            this.videoInfo.followed = approveEvent.like;
            if (approveEvent.like) {
                // Unlike updateFollowCount, the followed flag is taken from the event rather than
                // toggled, but the count still moves by one.
                this.videoInfo.followNumber++;
            } else {
                this.videoInfo.followNumber--;
            }
            updateFollowView(this.binding.approve, approveEvent.like, this.videoInfo.followNumber);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        Object[] objArr = {new Integer(requestedOrientation)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 12912170)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 12912170);
            return;
        }
        int mode = this.orientationMode;
        // In mode 1 the activity itself does not rotate. The request is passed to the player as a
        // CONFIG state of a ScreenOrientationHost. Other mode values ignore the request.
        if (mode == 0) {
            super.setRequestedOrientation(requestedOrientation);
        } else if (mode == 1) {
            this.player.onStateChanged(new ScreenOrientationHost(getResources(), requestedOrientation), LifecycleState.CONFIG);
        }
    }

    @Override
    public final void onVideoError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11159429)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11159429);
        } else if (!AuthErrorUtils.isAuthError(th)) {
            ToastUtils.show(this, "点赞失败");
        }
    }

    @Override
    public final void showPostSuccess(PostSuccessEntity postSuccessEntity) {
        Object[] objArr = {postSuccessEntity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15225059)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 15225059);
            return;
        }
        // Turns the approve button back on.
        this.binding.approve.setEnabled(true);
        MovieVideoPlay movieVideoPlay = this.videoInfo;
        // The local state is toggled before counting, so updateFollowCount sees the new value;
        // e.g. unliked with 10 likes becomes liked with 11.
        movieVideoPlay.followed = !movieVideoPlay.followed;
        updateFollowCount(this.binding.approve, this.videoInfo.followed);
        // The event carries the "immvideo" tag so this page's own handler ignores it while other
        // pages update.
        RxEventBus.getInstance().post(new ApproveEvent(this.videoInfo.feedId, this.videoInfo.followed, "immvideo"));
    }
}
