/*
 * Shows one movie's detail page from two presenter loads: a header load that arrives in
 * showHeaderInfo, which creates and orders the header blocks once, and a detail load that arrives
 * in showDetailData, which fills the lower blocks, the section tabs and the bottom action bar. The
 * scroll position drives the title bar swap, the floating section tabs and the red bag's fly-away,
 * and tapping a section tab scrolls back to its block. Two timers keep the page live:
 * startRefreshTimer asks the presenter for fresh box office, presale and praise numbers, which
 * come back as queued animation data, and startRollTimer ticks every 5 ms to apply that data and
 * roll the hot search and war report lines. onStop cancels both timers and onResume restarts them,
 * while a weakly held Handler fades the bottom-bar popup and the owner tip after their delays.
 * SharedPreferences remember which popups, red dots, tips and achievement dialogs have already
 * been shown, so each appears only as often as its key allows.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.mikephil.charting.LockableNestedScrollView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.advert.AdvObject;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieData;
import com.sankuai.moviepro.model.entities.moviedetail.AnimationInfo;
import com.sankuai.moviepro.model.entities.moviedetail.MovieDetailDataZip;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Bottom;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Celebrity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.DateBoxInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Detail;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ShareDetail;
import com.sankuai.moviepro.model.entities.moviedetail.detail.WantData;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BasicInfo;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BoxDetail;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HeaderInfo;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.MovieDetailEntry;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PopAchievement;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PreSalePerformanceV2;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraiseRealTime;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.RedEnvelope;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.share.model.ShareDetailHolder;
import com.sankuai.moviepro.mvp.presenters.movie.MovieDetailPresenter;
import com.sankuai.moviepro.mvp.views.MovieDetailView;
import com.sankuai.moviepro.mvp.views.movieboard.ViewCaptureUtils;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionPreferences;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.block.detail.AwardBlockView;
import com.sankuai.moviepro.views.block.detail.CinemaRedBagAnimatorView;
import com.sankuai.moviepro.views.block.detail.GlobalRateView;
import com.sankuai.moviepro.views.block.detail.HotSearchBlock;
import com.sankuai.moviepro.views.block.detail.MarketingInfoView;
import com.sankuai.moviepro.views.block.detail.MovieBoxView;
import com.sankuai.moviepro.views.block.detail.MovieDetailEntryBlock;
import com.sankuai.moviepro.views.block.detail.MovieDetailMarketEventBlock;
import com.sankuai.moviepro.views.block.detail.PraiseBlockView;
import com.sankuai.moviepro.views.block.detail.PreSalePerformanceView;
import com.sankuai.moviepro.views.block.detail.PublicPraiseView;
import com.sankuai.moviepro.views.block.detail.DrarevelPraiseView;
import com.sankuai.moviepro.views.block.detail.ScheduleInfoBlock;
import com.sankuai.moviepro.views.block.moviedetail.BasicsInfoBlock;
import com.sankuai.moviepro.views.block.moviedetail.BoxOfficeChartView;
import com.sankuai.moviepro.views.block.moviedetail.MDRelatedIpBlock;
import com.sankuai.moviepro.views.block.moviedetail.MDSeriesMoviesBlock;
import com.sankuai.moviepro.views.block.moviedetail.MaterialsBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailADBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCelebrityBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCompanyBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailStorylineBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieWantView;
import com.sankuai.moviepro.views.customviews.AchievementDialog;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.dialog.PopButtonsDialog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action0;

public class MovieDetailActivity extends com.sankuai.moviepro.views.base.MvpActivity<MovieDetailPresenter> implements MovieDetailView, View.OnClickListener, PermissionFragment.PermissionCallback {

    /**
     * Patch redirect consulted by the PatchProxy.isSupport guards at the top of the activity's
     * methods. When a patch claims a method, accessDispatch runs in its place and the body below
     * the guard is skipped, returning the dispatched value where the method has a result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Custom action bar view inflated in setupActionBar; setupTitleBar later paints its gradient
     * and fills the poster, title and score views inside it, and bindRedEnvelope reads it through
     * getCustomView.
     */
    public View actionBarView;
    /**
     * Created in onCreate, before any header exists, and kept hidden until showAds receives at
     * least one ad config. setupHeaderBlocks inserts it into blockContainer after the entry block.
     */
    public MovieDetailADBlock adBlock;
    /**
     * Kept invisible while the skeleton or error view covers the page. Its scroll callback drives
     * the title swap, tab tracking and the red bag, and bindDetail passes it to the date box and
     * want charts as their chart parent.
     */
    public LockableNestedScrollView scrollView;
    public HotSearchBlock hotSearchBlock;
    public MovieDetailCompanyBlock companyBlock;
    public HeaderInfo headerInfo; // 页面头部数据
    public LinearLayout contentLayout;
    /**
     * Read from the "movieId" extra, or from the data URI's movieId query parameter when the extra
     * is missing or zero; zero means neither supplied one. It feeds the presenter, the tracking
     * events and several preference keys.
     */
    public long movieId;
    public LinearLayout backgroundLayout;
    /**
     * Parsed only from the URI, and only when no movieId extra was given. With both ids non-zero,
     * onCreate asks the presenter for actor info, and showActor opens it in a gallery.
     */
    public int celebrityId;
    public TabLayout topTabLayout;
    /**
     * Last non-null Detail from the detail load. The scroll listener runs tab tracking only once
     * this is set, and the achievement dialog's dismiss listener uses it to build the bottom bar
     * late.
     */
    public Detail detailData;
    public TabLayout bottomTabLayout;
    /**
     * timer and timerTask together form the periodic refresh started by startRefreshTimer. Both
     * non-null means a refresh is running, and stopTimers nulls both so a later start can create
     * new ones.
     */
    public Timer timer;
    public TextView titleTextView;
    public TimerTask timerTask;
    public RelativeLayout titleBar;
    public MovieDetailBasicSummaryBlock basicSummaryBlock;
    /**
     * One listener is shared by the top and bottom tab layouts, so a tap on either scrolls to the
     * same block. bindDetail removes it from both layouts before setupTabs builds and adds a new
     * one.
     */
    public TabLayout.OnTabSelectedListener topTabSelectedListener;
    public View errorView;
    public TabLayout.OnTabSelectedListener bottomTabSelectedListener;
    public TabLayout bottomMenuTabs;
    /**
     * Last block appended to contentLayout by setupHeaderBlocks. Its global layout listener keeps
     * the page at the top until the detail load has finished.
     */
    public View lastBlockView;
    public MovieDetailCelebrityBlock celebrityBlock;
    public RecordDataEvent cityDateEvent; // 记录城市+时间筛选框 选中的城市和时间
    public MovieDetailStorylineBlock storylineBlock;
    /**
     * Header background colour string from basicInfo. It is applied to the content and background
     * layouts and the status bar, and it is passed to the marketing info block and to the title
     * bar gradient.
     */
    public String backgroundColor;
    public MaterialsBlock materialsBlock;
    public BasicsInfoBlock basicsInfoBlock;
    public MDSeriesMoviesBlock seriesMoviesBlock;
    /**
     * Holder created once in setupHeaderBlocks and inserted into blockContainer. bindEntry moves
     * the entry block's city and date filter view into it and makes it visible.
     */
    public LinearLayout cityBoxContainer;
    public MDRelatedIpBlock relatedIpBlock;
    public MovieDetailEmailBlock emailBlock;
    public SkeletonScreen skeletonScreen;
    public MovieDetailEntryBlock entryBlock;
    public ImageView shareButton;
    public View bottomDivider;
    /**
     * Non-null once an achievement dialog has been shown. While it is set, bindDetail leaves the
     * bottom bar to the dialog's dismiss listener, and onRedBagAnimationFinished does not show the
     * red bag.
     */
    public AchievementDialog achievementPopup;
    public View skeletonParent;
    public ProgressBar loadingProgress;
    /**
     * dataPrefs holds the box office tip flag, the compare red dot, the per-schedule type-8 popup
     * and dot flags, and the stored show date. ownerTabPrefs, opened next, holds the per-movie
     * type-5 popup state and is wiped when the show date changes.
     */
    public SharedPreferences dataPrefs;
    public TextView popupTextView;
    public SharedPreferences ownerTabPrefs;
    public LinearLayout blockContainer;
    public LinearLayout fillDataLayout;
    public LinearLayout bottomLayout;
    public LinearLayout extraButtonsLayout;
    /**
     * tipButton shows the type-7 secondary bottom item and primaryButton the type-6 one. When only
     * one of them exists, the other button is hidden and the remaining one gets a full-width
     * background.
     */
    public Button tipButton;
    /**
     * Schedule id copied from the detail in findPopupIndex. It keys the type-8 popup and red dot
     * flags in dataPrefs, and zero turns the type-8 popup off.
     */
    public int scheduleId;
    public LinearLayout tipLayout;
    /**
     * Jump URL of a type-8 bottom item, kept while the user logs in; onEventMainThread opens it
     * when the "movie_detail_bottom_compare" login reports success.
     */
    public String bottomCompareUrl;
    public Button primaryButton;
    /**
     * showDate of the type-5 bottom item. checkShowDateChanged compares it with the stored date to
     * decide whether to reset ownerTabPrefs.
     */
    public String showDate;
    public LinearLayout companyLayout;
    /**
     * Runs the 5 ms roll task created by startRollTimer. Non-null means the roll is running;
     * stopTimers cancels it and clears the field.
     */
    public Timer animationTimer;
    public CinemaRedBagAnimatorView redBagView;
    /**
     * Shared timing state and counters for the roll animation. The object outlives stopTimers, so
     * addUpTime, the roll counts and jumpFirstAnimation carry over from onStop to onResume.
     */
    public AnimationInfo animationInfo;
    public RoundImageView redEnvelopeIcon;
    public boolean contentInflated; // 标记内容视图是否已填充，避免重复添加
    /**
     * detailUrl of the last platform group flagged drarevelPlat in bindEntry; it is opened after
     * the "movie_detail_drarevel_plat" login event.
     */
    public String platformDetailUrl;
    public ScheduleInfoBlock scheduleBlock;
    public GlobalRateView globalRatingBlock;
    public AwardBlockView boxOfficeBlock;
    public MovieBoxView boxOfficeDetailBlock;
    public DrarevelPraiseView praiseRealtimeBlock;
    public PreSalePerformanceView presaleBlock;
    public PublicPraiseView publicPraiseBlock;
    public MovieDetailMarketEventBlock marketingBlock;
    public PraiseBlockView publicPraiseWishBlock;
    public MarketingInfoView marketingInfoBlock;
    public BoxOfficeChartView dateBoxBlock;
    public MovieWantView wantChartBlock;
    /**
     * True when redBagView reports the bag for this movie as already shown. In that case only the
     * small action bar icon appears, and the animated bag and its image loads are skipped.
     */
    public boolean redEnvelopeDisplayed;
    /**
     * Set to the screen height in setupScrollListener; scrolling past twice this value sends the
     * red bag away.
     */
    public int scrollThreshold;
    /**
     * Refresh period in milliseconds. startRefreshTimer overwrites the constructor value with the
     * "detail_day" setting, which defaults to 3000.
     */
    public int refreshInterval;
    /**
     * Maps a tab tag ("wantChart", "marketing", "releaseBox" or "company") to its index, which is
     * the same in both tab layouts. bindDetail clears it and setupTabs rebuilds it.
     */
    public ArrayMap<String, Integer> tabIndexMap;
    /**
     * Bottom items keyed by type, filled by findPopupIndex. A later item with the same type
     * replaces the earlier one, and entries from an earlier detail load stay in the map.
     */
    public HashMap<Integer, Bottom> bottomItemMap;
    /**
     * View id generated for cityBoxContainer. While it is still -1 the container does not exist
     * yet, and applyBlockSpacing returns at once.
     */
    public int cityBoxContainerId;
    public String pendingUrl; // 权限请求中的目标跳转URL
    public Set<String> animatedMovieIds; // 已动画的movieId列表
    /**
     * Stays -1 until startStatusTimer stores header status 0 or 1. onResume restarts the refresh
     * timer only when the value is not -1, so a status 2 page is never refreshed.
     */
    public int refreshStatus; // 页面状态
    /**
     * Link opened for want chart authorisation. A non-empty identifyUrl in the detail's want chart
     * replaces this default; it is opened directly for a logged-in user, or after the
     * "indentify_login" event.
     */
    public String identifyUrl;
    /**
     * When true, each bottom tab created shows the fixed analysis text as a popup, and
     * setupBottomButtons positions the bubble even without a popup type.
     */
    public boolean alwaysShowPopup;
    /**
     * Whether today's achievement dialog should play for this movie, set by setupHeaderBlocks
     * through shouldShowAchievement. startRollTimer also reads it: it blocks the 1.8 s data
     * refresh and is required for war report rolling.
     */
    public boolean showAchievement;
    /**
     * Data gathered for the share image: the header, later shareBoxDetail updates, company,
     * storyline and up to ten celebrities. share serializes it with Gson.
     */
    public ShareDetail shareDetail;
    /**
     * Set once the detail load has succeeded or failed. It lets share proceed, and it lets the
     * scroll-to-top layout listener remove itself.
     */
    public boolean detailLoaded;
    /**
     * Bottom item type that gets the popup bubble, chosen by findPopupIndex: 8, 5, or -1 for none.
     * Message 2 reads it to record that the popup was shown.
     */
    public int popupType;
    /**
     * Red dot image of the tab whose type equals popupType; message 2 pops it in after the bubble
     * fades. It stays null when no tab matches, and message 2 then stops before the dot animation.
     */
    public ImageView popupRedDot;
    /**
     * Handler for delayed UI messages: what 2 hides the bottom popup and what 3 fades the owner
     * tip. onDestroy removes all of its pending messages.
     */
    public Handler handler;


    /**
     * Runs the delayed exits of the popup and the tip on the looper of the thread that builds the
     * activity. It holds the activity through a WeakReference, so a pending delayed message does
     * not keep a finished activity reachable.
     */
    public static class MovieDetailHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WeakReference<MovieDetailActivity> activityRef;

        public MovieDetailHandler(MovieDetailActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 3559793)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 3559793);
                return;
            }
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 14823010)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 14823010);
                return;
            }
            super.handleMessage(msg);
            // Returns quietly once the activity has been collected.
            final MovieDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Message 2, posted 5 s after showPopupAnimation, reverses that animation: the bubble
            // scales from 1 to 0 and fades from 0.9 to 0 over 300 ms, while its white text fades
            // out in half that time.
            if (msg.what == 2) {
                ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0f);
                scaleAnimator.setDuration(300);
                scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        activity.popupTextView.setScaleX((float) animation.getAnimatedValue());
                        activity.popupTextView.setScaleY((float) animation.getAnimatedValue());
                    }
                });
                scaleAnimator.start();

                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.9f, 0f);
                alphaAnimator.setDuration(300);
                alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        activity.popupTextView.setAlpha((float) animation.getAnimatedValue());
                    }
                });
                alphaAnimator.start();

                ValueAnimator textAnimator = ValueAnimator.ofInt(255, 0);
                textAnimator.setDuration(150);
                textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        activity.popupTextView.setTextColor(Color.argb((int) animation.getAnimatedValue(), 255, 255, 255));
                    }
                });
                textAnimator.start();
                // Records that this popup was shown, so findPopupIndex will not choose it again:
                // type 5 adds the movie id to the animated set, and type 8 clears the flag for
                // this schedule.
                if (activity.popupType == 5) {
                    activity.saveXfServerAnimate();
                } else if (activity.popupType == 8) {
                    activity.dataPrefs.edit().putBoolean("movie_compare_animate" + activity.scheduleId, false).apply();
                }

                // With no tab matching popupType there is no dot to reveal, so only the bubble
                // animates.
                if (activity.popupRedDot == null) {
                    return;
                }
                // The dot overshoots before settling: alpha and scale run from -0.2 to 1.4 over
                // 450 ms, then scale returns from 1.4 to 1 over 150 ms. The AnimatorSet plays the
                // two in sequence.
                ValueAnimator dotAnimator = ValueAnimator.ofFloat(-0.2f, 1.4f);
                dotAnimator.setDuration(450);
                dotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatorVal = (float) animation.getAnimatedValue();
                        activity.popupRedDot.setAlpha(animatorVal);
                        activity.popupRedDot.setScaleX(animatorVal);
                        activity.popupRedDot.setScaleY(animatorVal);
                    }
                });
                ValueAnimator animatorScale = ValueAnimator.ofFloat(1.4f, 1f);
                animatorScale.setDuration(150);
                animatorScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        activity.popupRedDot.setScaleX((float) animation.getAnimatedValue());
                        activity.popupRedDot.setScaleY((float) animation.getAnimatedValue());
                    }
                });

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(dotAnimator, animatorScale);
                animatorSet.start();
            } else if (msg.what == 3) {
                if (activity.tipLayout == null) {
                    return;
                }
                float tipAlpha = activity.tipLayout.getAlpha();
                // A tip that is mostly visible fades to 0 over 300 ms from its current alpha,
                // while one at 0.25 or below is hidden at once. A repeated message on a tip that
                // has already faded therefore starts no animation.
                if (tipAlpha > 0.25f) {
                    ValueAnimator animator = ValueAnimator.ofFloat(tipAlpha, 0);
                    animator.setDuration(300);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            activity.tipLayout.setAlpha((float) animation.getAnimatedValue());
                        }
                    });
                    animator.start();
                } else {
                    activity.tipLayout.setAlpha(0f);
                }

            }
        }
    }

    /**
     * Sets field defaults before onCreate. The handler is created here, so any later callback can
     * post delayed messages to it.
     */
    public MovieDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5569791)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5569791);
            return;
        }
        redEnvelopeDisplayed = false;
        scrollThreshold = 0;
        refreshInterval = 300000;
        tabIndexMap = new ArrayMap<>();
        bottomItemMap = new HashMap<>();
        // cityBoxContainerId, refreshStatus and popupType all use -1 for "not known yet". Code
        // later in the class tests for -1 before acting on them.
        cityBoxContainerId = -1;
        pendingUrl = "";
        animatedMovieIds = null;
        refreshStatus = -1;
        identifyUrl = "https://boxoffice.example/account?mode=1";
        alwaysShowPopup = false;
        showAchievement = false;
        shareDetail = new ShareDetail();
        detailLoaded = false;
        popupType = -1;
        popupRedDot = null;
        handler = new MovieDetailHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11874736)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11874736);
            return;
        }
        BackgroundLibrary.inject(this);
        // The ids are resolved before super.onCreate and before the first getPresenter call,
        // because createPresenter passes movieId to the presenter.
        Intent intent = getIntent();
        if (intent != null) {
            movieId = getIntent().getLongExtra("movieId", 0);
            // A non-zero movieId extra wins. Only without one are the URI's movieId and
            // celebrityId read, so a celebrityId in the URI is ignored when the extra is present.
            if (movieId == 0 && getIntent().getData() != null) {
                String movieIdStr = getIntent().getData().getQueryParameter("movieId");
                if (!TextUtils.isEmpty(movieIdStr)) {
                    movieId = Long.parseLong(movieIdStr);
                }
                String celebrityIdStr = getIntent().getData().getQueryParameter("celebrityId");
                if (!TextUtils.isEmpty(celebrityIdStr)) {
                    celebrityId = Integer.parseInt(celebrityIdStr);
                }
            }
        }
        // From here on animationInfo is non-null, which startRollTimer, stopTimers and
        // refreshAnimationData all rely on.
        animationInfo = new AnimationInfo();
        adBlock = new MovieDetailADBlock(this);
        adBlock.setVisibility(View.GONE);
        super.onCreate(savedInstanceState);
        // Actor info is requested only when both ids came from the URI; showActor then opens the
        // gallery on top of this page.
        if (movieId != 0 && celebrityId != 0) {
            getPresenter().loadActorInfo(movieId, celebrityId);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.u9));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0f);
        }
        // The custom action bar has to exist before showSkeleton runs, because showSkeleton hides
        // shareButton and that view is created in setupActionBar.
        setupActionBar();
        setContentView(R.layout.c1);
        // bindViews has to run before bindRedBagIcon, which pairs redBagView from the layout with
        // redEnvelopeIcon from the action bar.
        bindViews();
        bindRedBagIcon();

        // The content stays invisible behind the skeleton until showHeaderInfo receives a header.
        // The error view gets the click listener here so it can start a reload later.
        scrollView.setVisibility(View.INVISIBLE);
        errorView.setOnClickListener(this);
        setupScrollListener();
        showSkeleton();
        getPresenter().loadData(true);
        dataPrefs = getSharedPreferences("data_set", MODE_PRIVATE);
        ownerTabPrefs = getSharedPreferences("movie_owner_tab", MODE_PRIVATE);
    }

    /**
     * Gives redBagView the action bar's red envelope icon view. It has to run after both bindViews
     * and setupActionBar have bound their views.
     */
    public final void bindRedBagIcon() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13873065)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13873065);
            return;
        }
        redBagView.setRedBagIcon(redEnvelopeIcon);
    }

    /**
     * Counts readiness callbacks. bindRedEnvelope calls this once the icon (or its placeholder),
     * the background bitmap and the push bitmap are each ready. Only the third call, which brings
     * tapCount to exactly 3, shows the bag, and only if no bag was shown before and no achievement
     * dialog exists. Example: the icon, background and push images load in that order, tapCount
     * goes 1, 2, 3, and the bag appears after the push bitmap.
     */
    public final void onRedBagAnimationFinished() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4583456)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4583456);
            return;
        }
        if (redEnvelopeDisplayed) {
            return;
        }
        redBagView.tapCount++;
        if (redBagView.tapCount != 3) {
            return;
        }
        if (achievementPopup != null) {
            return;
        }
        redBagView.showRedBag(String.valueOf(movieId));
    }

    /**
     * Looks up the layout views after setContentView. titleBar is looked up again here, because
     * setupActionBar ran before the content layout existed. topTabLayout, bottomTabLayout and
     * blockContainer must be bound before setupHeaderBlocks and setupTabs use them.
     */
    public final void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10671179)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10671179);
            return;
        }
        scrollView = (LockableNestedScrollView) findViewById(R.id.bek);
        companyBlock = (MovieDetailCompanyBlock) findViewById(R.id.ih);
        contentLayout = (LinearLayout) findViewById(R.id.hq);
        backgroundLayout = (LinearLayout) findViewById(R.id.hp);
        topTabLayout = (TabLayout) findViewById(R.id.bkt);
        bottomTabLayout = (TabLayout) findViewById(R.id.bku);
        titleBar = (RelativeLayout) findViewById(R.id.aqk);
        basicSummaryBlock = (MovieDetailBasicSummaryBlock) findViewById(R.id.a7o);
        errorView = findViewById(R.id.bja);
        bottomMenuTabs = (TabLayout) findViewById(R.id.bkr);
        celebrityBlock = (MovieDetailCelebrityBlock) this.findViewById(R.id.ig);
        storylineBlock = (MovieDetailStorylineBlock) findViewById(R.id.is);
        materialsBlock = (MaterialsBlock) this.findViewById(R.id.il);
        basicsInfoBlock = (BasicsInfoBlock) this.findViewById(R.id.im);
        seriesMoviesBlock = (MDSeriesMoviesBlock) this.findViewById(R.id.bga);
        relatedIpBlock = (MDRelatedIpBlock) this.findViewById(R.id.cpy);
        emailBlock = (MovieDetailEmailBlock) this.findViewById(R.id.ij);
        entryBlock = (MovieDetailEntryBlock) this.findViewById(R.id.aum);
        bottomDivider = findViewById(R.id.jg);
        skeletonParent = findViewById(R.id.bde);
        loadingProgress = (ProgressBar) findViewById(R.id.bas);
        popupTextView = (TextView) this.findViewById(R.id.cf2);
        blockContainer = this.findViewById(R.id.jj);
        fillDataLayout = (LinearLayout) findViewById(R.id.a10);
        bottomLayout = (LinearLayout) this.findViewById(R.id.a54);
        extraButtonsLayout = findViewById(R.id.j5);
        tipButton = this.findViewById(R.id.j4);
        tipLayout = findViewById(R.id.chq);
        primaryButton = findViewById(R.id.bnn);
        companyLayout = findViewById(R.id.alk);
        redBagView = findViewById(R.id.b_x);

    }

    /**
     * Hides the share button and covers skeletonParent with a placeholder layout that has no
     * shimmer. The SkeletonScreen is bound on the first call, and later calls, such as error
     * retries, just show it again.
     */
    public final void showSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13204096)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13204096);
            return;
        }
        shareButton.setVisibility(View.INVISIBLE);
        if (skeletonScreen == null) {
            skeletonScreen = Skeleton.bind(skeletonParent)
                    .load(R.layout.xh)
                    .shimmer(false)
                    .show();
        } else {
            skeletonScreen.show();
        }
    }

    /**
     * Called when a header arrives or the comment load fails. If the skeleton was never bound,
     * nothing happens.
     */
    public final void hideSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8706381)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8706381);
            return;
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * Replaces the default action bar content with a full-size custom view holding the back
     * button, title, red envelope icon and share button. Home, up and title display are all turned
     * off so only the custom view is drawn.
     */
    public final void setupActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1215618)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1215618);
            return;
        }
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBarView = LayoutInflater.from(this).inflate(R.layout.ag, null);
            ImageView backButton = actionBarView.findViewById(R.id.h8);
            backButton.setOnClickListener(this);
            titleTextView = actionBarView.findViewById(R.id.c5);
            titleTextView.setText("");
            titleTextView.setOnClickListener(this);

            redEnvelopeIcon = actionBarView.findViewById(R.id.b_w);
            shareButton = actionBarView.findViewById(R.id.bgl);
            shareButton.setVisibility(View.INVISIBLE);
            shareButton.setOnClickListener(this);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            actionBar.setCustomView(actionBarView, layoutParams);
            // Clearing the Toolbar's content insets and padding lets the custom view reach both
            // screen edges.
            if (actionBarView.getParent() instanceof Toolbar) {
                Toolbar toolbar = (Toolbar) actionBarView.getParent();
                toolbar.setContentInsetsAbsolute(0, 0);
                toolbar.setPadding(0, 0, 0, 0);
            }
            titleBar = (RelativeLayout) findViewById(R.id.aqk);
        }
    }

    /**
     * Logs a page view event tagged with the movie id, then continues with the base class
     * handling.
     */
    @Override
    public boolean handleCustomMessage(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, this, changeQuickRedirect, 14602385)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pageName}, this, changeQuickRedirect, 14602385);
        }
        EventTracker.logObjectEvent("view", getPageName(), "b_moviepro_imu0vh75_mv", AnalyseObjectType.MOVIE.getValue(), movieId, false);
        return super.handleCustomMessage(pageName);
    }

    public final void setupScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8637767)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8637767);
            return;
        }
        // The screen height serves as the unit for the red bag check below.
        scrollThreshold = DensityUtils.getScreenHeight(); // 屏幕高度
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tab tracking runs only after the detail has loaded and there are at least two
                // tabs to choose between. The title swap and the red bag check run on every scroll
                // event.
                if (detailData != null) {
                    if (topTabLayout != null && topTabLayout.getTabCount() > 1) {
                        onScrollChanged(scrollY, oldScrollY);
                    }
                }
                updateTitleVisibility(scrollY);
                if (scrollY > scrollThreshold * 2) {
                    redBagView.flyAwayIfReady();
                }
            }
        });
    }

    /**
     * Swaps the header at a 50 dp scroll: at or past it the plain title text hides and the
     * coloured titleBar appears, and above it the reverse happens. Visibility is changed only when
     * it differs, so a stream of scroll events does little work. Example at density 3: 50 dp is
     * 150 px, so scrollY 149 keeps the title text and 150 shows the bar.
     */
    public final void updateTitleVisibility(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{scrollY}, this, changeQuickRedirect, 3948343)) {
            PatchProxy.accessDispatch(new Object[]{scrollY}, this, changeQuickRedirect, 3948343);
            return;
        }
        if (scrollY >= DensityUtils.dp2px(50f)) {
            if (titleTextView.getVisibility() == View.VISIBLE) {
                titleTextView.setVisibility(View.GONE);
            }
            if (titleBar.getVisibility() == View.GONE) {
                titleBar.setVisibility(View.VISIBLE);
                titleBar.setAlpha(1f);
            }
        } else {
            if (titleBar.getVisibility() == View.VISIBLE) {
                titleBar.setVisibility(View.GONE);
            }
            if (titleTextView.getVisibility() == View.GONE) {
                titleTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Makes a view visible unless it is null or already visible.
     */
    public final void showView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 12673469)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 12673469);
            return;
        }
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public MovieDetailPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7545229)) {
            return (MovieDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7545229);
        }
        // movieId has to be set by this point; onCreate reads it from the intent before any
        // presenter call.
        return new MovieDetailPresenter(movieId);
    }

    /**
     * No-op: this page renders through the header and detail callbacks instead.
     */
    @Override
    public void setData(Object data) {
    }

    @Override
    public void showError(Throwable throwable) {
    }

    @Override
    public void showHeaderInfo(HeaderInfo headerInfo) {
        if (PatchProxy.isSupport(new Object[]{headerInfo}, this, changeQuickRedirect, 2270496)) {
            PatchProxy.accessDispatch(new Object[]{headerInfo}, this, changeQuickRedirect, 2270496);
            return;
        }
        if (headerInfo != null) {
            shareDetail.headerInfo = headerInfo;
            shareButton.setVisibility(View.VISIBLE);
            this.headerInfo = headerInfo;
            hideSkeleton();
            errorView.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            BasicInfo basicInfo = headerInfo.basicInfo;
            if (basicInfo != null) {
                String movieTypeDesc = basicInfo.movieTypeDesc;
                // The bar title shows the movie type description and falls back to the default
                // label when that is empty.
                this.titleTextView.setText(TextUtils.isEmpty(movieTypeDesc) ? "电影" : movieTypeDesc);
                this.basicSummaryBlock.setVisibility(View.VISIBLE);
                this.basicSummaryBlock.bindData(headerInfo, movieId, null);
                backgroundColor = headerInfo.basicInfo.backgroundColor;
                if (contentLayout != null) {
                    contentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
                }
                if (backgroundLayout != null) {
                    backgroundLayout.setBackgroundColor(Color.parseColor(backgroundColor));
                }


                // The status bar takes the header colour at 0.85, the same value that starts the
                // title bar gradient in setupTitleBar.
                getWindow().setStatusBarColor(MovieChartUtils.parseColor(backgroundColor + " 0.85"));

                setupTitleBar(headerInfo, backgroundColor);
            }
            // redBagView is asked only when the header wants an envelope; otherwise
            // redEnvelopeDisplayed keeps its previous value.
            if (headerInfo.redEnvelope != null && headerInfo.redEnvelope.display) {
                redEnvelopeDisplayed = redBagView.isRedBagShown(String.valueOf(movieId));
            }
            // bindRedEnvelope reads redEnvelopeDisplayed, and setupHeaderBlocks sets
            // showAchievement for startRollTimer and the check below, so these calls follow the
            // flag update above.
            bindRedEnvelope(headerInfo.redEnvelope);
            setupHeaderBlocks(headerInfo);

            // 开始数据（包括 hot search、war reports）滚动
            startRollTimer();

            // 播放开奖动画
            if (showAchievement) {
                // Achievement types 4 and 5 show without an icon, 50 ms after a post on the box
                // office block. Other types load the icon first and show only on success, so a
                // failed icon load means no dialog this time, even though shouldShowAchievement
                // has already recorded today's showing.
                PopAchievement latestAchievement = headerInfo.dynamicAward.latestAchievement;
                if (latestAchievement.type == 4 || latestAchievement.type == 5) {
                    boxOfficeBlock.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAchievementPopup(null, latestAchievement, headerInfo);
                        }
                    }, 50);
                } else {
                    imageLoader.loadIntoImageMWH(latestAchievement.iconUrl, new ImageLoadCallback() {
                        @Override
                        public void onLoadFailed(Exception throwable) {
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            showAchievementPopup(bitmap, latestAchievement, headerInfo);
                        }
                    });
                }
            }
            // The refresh timer starts after the roll timer; startStatusTimer skips it for status
            // 2.
            startStatusTimer();
        }
        // The speed mark is recorded even when the header is null.
        markSpeedEvent("Data1FinishLoad");
    }

    /**
     * On the first call this creates the header blocks, binds them and places them. Later calls,
     * for example after an error retry, only rebind data into the existing views, because
     * contentInflated is then set. The order in contentLayout and the blocks inserted into
     * blockContainer depend on header status 0, 1 or 2.
     */
    public void setupHeaderBlocks(final HeaderInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 262942)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 262942);
            return;
        }
        if (info == null) {
            return;
        }
        // The click listeners created below capture this first header. Later rebinds update the
        // blocks' data but not the info these listeners read.
        if (!contentInflated) {
            scheduleBlock = new ScheduleInfoBlock(this);
            scheduleBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.logEvent(getPageName(), "b_moviepro_2pr8qmry_mc", "movie_id", movieId);
                    // Opens the release calendar for this header's scheduleId.
                    knbModule.openUrl(MovieDetailActivity.this, MessageFormat.format("filmpro://app.example/releasecalendar?type=1&scheduleId={0}", String.valueOf(info.scheduleInfo.scheduleId)));
                }
            });
            hotSearchBlock = new HotSearchBlock(this);
            hotSearchBlock.setData(info.hotSearchInfo, 1, info.status, 0, false);
            hotSearchBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.logEvent(getPageName(), "b_moviepro_zkrzrudd_mc", "movie_id", movieId, "movie_type", 0);
                    if (v instanceof HotSearchBlock) {
                        ((HotSearchBlock) v).openFirstItem(MovieDetailActivity.this, knbModule, info.hotSearchInfo);
                    }
                }
            });
            boxOfficeBlock = new AwardBlockView(this);
            boxOfficeDetailBlock = new MovieBoxView(this);
            boxOfficeDetailBlock.jumpHandler = knbModule;
            boxOfficeDetailBlock.setMovieId(movieId);
            praiseRealtimeBlock = new DrarevelPraiseView(this);
            praiseRealtimeBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The realtime praise block reacts to taps only for praise status 4 or 5 with
                    // a jump URL; publicPraiseBlock below handles statuses 2 and 3.
                    if (info.publicPraise != null && ((info.publicPraise.publicPraiseStatus == 4 || info.publicPraise.publicPraiseStatus == 5) && !TextUtils.isEmpty(info.publicPraise.jumpUrl))) {
                        EventTracker.logEvent(getPageName(), "b_moviepro_u800sts7_mc", "movie_id", movieId);
                        knbModule.openUrl(MovieDetailActivity.this, info.publicPraise.jumpUrl);
                    }
                }
            });
            presaleBlock = new PreSalePerformanceView(this);
            publicPraiseBlock = new PublicPraiseView(this);
            publicPraiseBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.publicPraise != null && ((info.publicPraise.publicPraiseStatus == 2 || info.publicPraise.publicPraiseStatus == 3) && !TextUtils.isEmpty(info.publicPraise.jumpUrl))) {
                        EventTracker.logEvent(getPageName(), "b_moviepro_4gkhif26_mc", "movie_id", movieId);
                        try {
                            // Status 2 opens the jump URL directly. Status 3 wraps it in a tab
                            // container link whose title and url parameters are URL-encoded as
                            // UTF-8, so the inner URL's colon, slashes, question mark and
                            // ampersands become percent escapes and do not break the outer query.
                            if (info.publicPraise.publicPraiseStatus == 2) {
                                if (knbModule != null) {
                                    knbModule.openUrl(MovieDetailActivity.this, info.publicPraise.jumpUrl);
                                }
                            } else if (info.publicPraise.publicPraiseStatus == 3) {
                                String url = info.publicPraise.jumpUrl;
                                String titleParam = "title=" + URLEncoder.encode("短评合集", "utf-8");
                                String jumpUrlParam = "url=" + URLEncoder.encode(url, "utf-8");
                                String completedUrl = "moviepro://app.example/tabcontainer?index=0" + "&" + titleParam + "&" + jumpUrlParam;
                                knbModule.openUrl(MovieDetailActivity.this, completedUrl);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            marketingBlock = new MovieDetailMarketEventBlock(this);
            marketingInfoBlock = new MarketingInfoView(this);
            dateBoxBlock = new BoxOfficeChartView(this);
            wantChartBlock = new MovieWantView(this);
            // 创建 cityBoxContainer 用于承载 entryBlock.getCityBoxAndShadowView() 的内容
            cityBoxContainer = new LinearLayout(this);
            // The generated id lets applyBlockSpacing find the container among blockContainer's
            // children.
            cityBoxContainerId = View.generateViewId();
            cityBoxContainer.setId(cityBoxContainerId);
            LinearLayout.LayoutParams cityBoxParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            cityBoxContainer.setLayoutParams(cityBoxParams);
            cityBoxContainer.setVisibility(View.GONE);
            publicPraiseWishBlock = new PraiseBlockView(this);
            globalRatingBlock = new GlobalRateView(this);
        }
        // From here to the contentInflated check the code runs on every call, so the header blocks
        // always show the latest header's data.
        globalRatingBlock.bindRate(info.globalRating, knbModule);
        scheduleBlock.setData(info.scheduleInfo);
        // shouldShowAchievement also writes to preferences, marking today's dialog as shown for
        // this movie and type. A second header load on the same day therefore gets false.
        if (info.dynamicAward != null && info.dynamicAward.latestAchievement != null) {
            showAchievement = shouldShowAchievement(String.valueOf(movieId), info.dynamicAward.latestAchievement.type);
        } else {
            showAchievement = false;
        }
        // The war report click opens MovieWarReportActivity through openWarReport.
        boxOfficeBlock.bindAward(movieId, activityRouter, knbModule, info.dynamicAward, showAchievement, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWarReport();
            }
        });
        boxOfficeDetailBlock.bindDetail(info.boxDetail, false);
        praiseRealtimeBlock.bindData(movieId, info.publicPraise, knbModule, info.status);
        presaleBlock.setData(info.preSalePerformanceV2, movieId);
        publicPraiseBlock.bindData(movieId, info.publicPraise, knbModule);
        publicPraiseWishBlock.bindPublicPraise(movieId, info.publicPraise, knbModule);
        // Without marketing info the block is hidden instead of bound.
        if (info.marketingInfo != null) {
            marketingInfoBlock.bindMarketingInfo(info.marketingInfo, backgroundColor, knbModule, movieId);
        } else {
            marketingInfoBlock.setVisibility(View.GONE);
        }

        // Everything below runs only once per activity, on the first header.
        if (contentInflated) {
            return;
        }

        // Status 0 leads with the schedule block and includes presale; statuses 1 and 2 have no
        // presale and put the schedule at the end. For statuses 1 and 2 the praise view is added
        // only when publicPraise exists, while status 0 calls addPraiseView without that check.
        if (info.status == 0) {
            contentLayout.addView(scheduleBlock);
            addPraiseView(info);
            contentLayout.addView(globalRatingBlock);
            contentLayout.addView(boxOfficeBlock);
            contentLayout.addView(presaleBlock);
            contentLayout.addView(boxOfficeDetailBlock);
            contentLayout.addView(hotSearchBlock);
            contentLayout.addView(marketingInfoBlock);
            lastBlockView = marketingInfoBlock;
        } else if (info.status == 1) {
            if (info.publicPraise != null) {
                addPraiseView(info);
            }
            contentLayout.addView(globalRatingBlock);
            contentLayout.addView(boxOfficeBlock);
            contentLayout.addView(boxOfficeDetailBlock);
            contentLayout.addView(hotSearchBlock);
            contentLayout.addView(marketingInfoBlock);
            contentLayout.addView(scheduleBlock);
            lastBlockView = marketingInfoBlock;
        } else if (info.status == 2) {
            if (info.publicPraise != null) {
                addPraiseView(info);
            }
            contentLayout.addView(globalRatingBlock);
            contentLayout.addView(boxOfficeBlock);
            contentLayout.addView(boxOfficeDetailBlock);
            contentLayout.addView(marketingInfoBlock);
            contentLayout.addView(hotSearchBlock);
            contentLayout.addView(scheduleBlock);
            lastBlockView = scheduleBlock;
        }
        // 有数据时避免 NestedScrollView 停留在屏幕中间，布局完成后回到顶部
        lastBlockView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This puts the scroll back at the top once layout leaves it scrolled down. The
                // detail blocks come in a later load than the header, so the listener removes
                // itself on the first layout after the detail has arrived (or failed); later
                // layouts don't reset the user's scroll.
                if (scrollView.getScrollY() > 0) {
                    scrollView.scrollTo(0, 0);
                }
                if (detailLoaded) {
                    lastBlockView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Finds the entry block (R.id.aum) in blockContainer so the new blocks go right after it.
        // Example: with the entry block at index 3 and status 0, the want chart lands at 4, the ad
        // at 5, marketing at 6, the date box at 7 and the city box at 8. If no child matches,
        // placeholderPosition stays 0 and insertion starts at index 1.
        int placeholderPosition = 0;
        for (int i = 0; i < blockContainer.getChildCount(); i++) {
            if (blockContainer.getChildAt(i).getId() == R.id.aum) {
                placeholderPosition = i;
                break;
            }
        }
        // These orders match the tab order that setupTabs builds for the same status, and
        // updateTabSelection checks blocks in that order. Status 0 has want chart, ad, marketing,
        // date box and city box; statuses 1 and 2 start with the date box and city box.
        if (info.status == 0) {
            blockContainer.addView(wantChartBlock, ++placeholderPosition);
            // The charts start hidden; bindDetail shows them once it knows the detail has chart
            // data.
            wantChartBlock.setVisibility(View.GONE);
            blockContainer.addView(adBlock, ++placeholderPosition);
            blockContainer.addView(marketingBlock, ++placeholderPosition);
            blockContainer.addView(dateBoxBlock, ++placeholderPosition);
            dateBoxBlock.setVisibility(View.GONE);
            // 将 cityBoxContainer 添加到 blockContainer 中，用于承载 entryBlock.getCityBoxAndShadowView() 的内容
            blockContainer.addView(cityBoxContainer, ++placeholderPosition);
        } else if (info.status == 1 || info.status == 2) {
            blockContainer.addView(dateBoxBlock, ++placeholderPosition);
            dateBoxBlock.setVisibility(View.GONE);
            // 将 cityBoxContainer 添加到 blockContainer 中，用于承载 entryBlock.getCityBoxAndShadowView() 的内容
            blockContainer.addView(cityBoxContainer, ++placeholderPosition);
            blockContainer.addView(wantChartBlock, ++placeholderPosition);
            wantChartBlock.setVisibility(View.GONE);
            blockContainer.addView(adBlock, ++placeholderPosition);
            blockContainer.addView(marketingBlock, ++placeholderPosition);
        }
        contentInflated = true;
        if (ViewCaptureUtils.hasNoVisibleChildGroup(contentLayout)) {
            contentLayout.setPadding(0, 0, 0, DensityUtils.dp2px(5f));
        }
    }

    /**
     * Picks one praise block by publicPraiseStatus. Status 1 gets the wish block, 2 or 3 the
     * public praise block, and 0 gets none. Any other value gets the realtime block and sets
     * needRefreshPraiseRealtime, so that the refresh and roll timers keep its today-wish count
     * moving. publicPraise must be non-null here.
     */
    public final void addPraiseView(HeaderInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 6341409)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 6341409);
            return;
        }
        if (info.publicPraise.publicPraiseStatus >= 1 && info.publicPraise.publicPraiseStatus <= 3) {
            if (info.publicPraise.publicPraiseStatus == 1) {
                contentLayout.addView(publicPraiseWishBlock);
            } else {
                contentLayout.addView(publicPraiseBlock);
            }

        } else if ((info.publicPraise.publicPraiseStatus == 4 || info.publicPraise.publicPraiseStatus == 5)) {
            animationInfo.needRefreshPraiseRealtime = true;
            contentLayout.addView(praiseRealtimeBlock);
        } else if (info.publicPraise.publicPraiseStatus != 0) {
            animationInfo.needRefreshPraiseRealtime = true;
            contentLayout.addView(praiseRealtimeBlock);
        }
    }

    @Override
    public void showHeaderError(Throwable throwable) {
    }

    @Override
    public void showDetailData(MovieDetailDataZip movieDetailDataZip) {
        if (PatchProxy.isSupport(new Object[]{movieDetailDataZip}, this, changeQuickRedirect, 14648569)) {
            PatchProxy.accessDispatch(new Object[]{movieDetailDataZip}, this, changeQuickRedirect, 14648569);
            return;
        }
        MovieDetailEntry entry = movieDetailDataZip.movieDetailEntry;
        Detail detail = movieDetailDataZip.detail;
        // Without an entry the entry block is hidden and the city filter stays empty.
        if (entry != null) {
            bindEntry(entry);
        } else {
            if (entryBlock != null) {
                entryBlock.setVisibility(View.GONE);
            }
        }
        bindDetail(detail);
        bindRelatedBlocks(detail, movieDetailDataZip.relatedIpData);
        detailLoaded = true;

        endSpeedMeter();
    }

    /**
     * Series movies show only when both indexItems and list are non-empty. If both series and
     * related IP show, each gets 10 items per page; otherwise the one shown gets
     * Integer.MAX_VALUE.
     */
    public final void bindRelatedBlocks(Detail detail, RelatedIpData relatedIpData) {
        if (PatchProxy.isSupport(new Object[]{detail, relatedIpData}, this, changeQuickRedirect, 15654271)) {
            PatchProxy.accessDispatch(new Object[]{detail, relatedIpData}, this, changeQuickRedirect, 15654271);
            return;
        }
        SeriesMovieData seriesMovieData = detail == null ? null : detail.seriesMovies;
        boolean hasSeriesMovies = seriesMovieData != null && !CollectionUtils.isEmpty(seriesMovieData.indexItems) && !CollectionUtils.isEmpty(seriesMovieData.list);
        boolean hasRelatedIp = MDRelatedIpBlock.hasContent(relatedIpData);
        int itemsPerPage = hasSeriesMovies && hasRelatedIp ? 10 : Integer.MAX_VALUE;
        // The basics info block gets a 30 dp bottom gap when a series object exists, even one
        // whose lists are empty, or when there is related IP content.
        if (seriesMovieData != null || hasRelatedIp) {
            if (basicsInfoBlock != null && basicsInfoBlock.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams basicsInfoParams = (LinearLayout.LayoutParams) basicsInfoBlock.getLayoutParams();
                basicsInfoParams.bottomMargin = DensityUtils.dp2px(30.0f);
                basicsInfoBlock.setLayoutParams(basicsInfoParams);
            }
        }
        if (hasSeriesMovies) {
            showView(seriesMoviesBlock);
            seriesMoviesBlock.bindData(seriesMovieData, knbModule, movieId, itemsPerPage);
        } else {
            seriesMoviesBlock.setVisibility(View.GONE);
        }
        if (hasRelatedIp) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relatedIpBlock.getLayoutParams();
            // Related IP sits 20 dp below the series block, or flush when it is shown alone.
            layoutParams.topMargin = hasSeriesMovies ? DensityUtils.dp2px(20.0f) : 0;
            relatedIpBlock.setLayoutParams(layoutParams);
            showView(relatedIpBlock);
            relatedIpBlock.render(relatedIpData, itemsPerPage, knbModule, getPageName());
        } else {
            relatedIpBlock.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetailError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 6100485)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 6100485);
            return;
        }
        if (marketingBlock != null) {
            marketingBlock.setData(null, 0, null, "");
        }
        if (dateBoxBlock != null) {
            dateBoxBlock.setVisibility(View.GONE);
        }
        if (wantChartBlock != null) {
            wantChartBlock.setVisibility(View.GONE);
        }
        detailLoaded = true;
    }

    @Override
    public void showCommentError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 8893966)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 8893966);
            return;
        }
        shareButton.setVisibility(View.INVISIBLE);
        hideSkeleton();
        scrollView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            ImageView imageView = errorView.findViewById(R.id.bj9);
            imageView.setImageResource(R.drawable.zh);
            TextView textView = errorView.findViewById(R.id.bj_);
            textView.setText("小喵现在很忙，请稍后重试");
        }
    }

    @Override
    public void showDetailErrorToast(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 1435462)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 1435462);
            return;
        }
        ToastUtils.show(this, "发生网络故障，请稍后重试");
    }

    @Override
    public void showBoxDetail(BoxDetail boxDetail) {
        if (PatchProxy.isSupport(new Object[]{boxDetail}, this, changeQuickRedirect, 16394218)) {
            PatchProxy.accessDispatch(new Object[]{boxDetail}, this, changeQuickRedirect, 16394218);
            return;
        }
        if (boxOfficeDetailBlock != null) {
            boxOfficeDetailBlock.setNextAnimationData(boxDetail);
        }
        if (shareDetail.headerInfo != null && boxDetail != null) {
            shareDetail.headerInfo.shareBoxDetail = boxDetail.shareBoxDetail;
        }
    }

    @Override
    public void showWantData(WantData wantData) {
        if (PatchProxy.isSupport(new Object[]{wantData}, this, changeQuickRedirect, 4949463)) {
            PatchProxy.accessDispatch(new Object[]{wantData}, this, changeQuickRedirect, 4949463);
            return;
        }
        wantChartBlock.setWantChart(wantData);
        wantChartBlock.setNewCityDate(cityDateEvent);
    }

    @Override
    public void showPublicPraise(PublicPraiseRealTime publicPraiseRealTime) {
        if (PatchProxy.isSupport(new Object[]{publicPraiseRealTime}, this, changeQuickRedirect, 12523497)) {
            PatchProxy.accessDispatch(new Object[]{publicPraiseRealTime}, this, changeQuickRedirect, 12523497);
            return;
        }
        if (praiseRealtimeBlock != null) {
            praiseRealtimeBlock.setNextAnimationData(publicPraiseRealTime.todayWishNum);
        }

    }

    @Override
    public void showPreSale(PreSalePerformanceV2 performanceV2) {
        if (PatchProxy.isSupport(new Object[]{performanceV2}, this, changeQuickRedirect, 10820127)) {
            PatchProxy.accessDispatch(new Object[]{performanceV2}, this, changeQuickRedirect, 10820127);
            return;
        }
        if (presaleBlock != null) {
            presaleBlock.setPredictBoxLayout(performanceV2);
            presaleBlock.setNextAnimationData(performanceV2);
        }
        if (shareDetail.headerInfo != null && performanceV2 != null) {
            shareDetail.headerInfo.shareBoxDetail = performanceV2.shareBoxDetail;
        }
    }

    /**
     * Works out which tab matches the scroll position. At the very bottom of the page the last tab
     * wins. Otherwise visible blocks are checked in the status's tab order, and the first one
     * whose top on the page (its top inside blockContainer plus the container's top) is still
     * greater than scrollY gives the key. Example: container top 1000, want chart top 200,
     * marketing top 900. scrollY 1100 picks "wantChart" because 1100 < 1200, while 1500 passes it
     * and picks "marketing" because 1500 < 1900.
     */
    public final void updateTabSelection(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{scrollY}, this, changeQuickRedirect, 8438889)) {
            PatchProxy.accessDispatch(new Object[]{scrollY}, this, changeQuickRedirect, 8438889);
            return;
        }
        if (headerInfo == null) {
            return;
        }

        String key = "";
        int blockContainerTop = blockContainer.getTop();
        int index = -1;
        if (headerInfo.status == 0) {
            // The child's height minus the viewport height is the largest possible scrollY, so
            // equality means the page is scrolled to the end. Example: 5000 − 1800 = 3200.
            if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == scrollView.getScrollY()) {
                index = topTabLayout.getTabCount() - 1;
                selectTab(index);
            } else if (wantChartBlock != null && wantChartBlock.getVisibility() == View.VISIBLE && scrollY < wantChartBlock.getTop() + blockContainerTop) {
                key = "wantChart";
            } else if (marketingBlock != null && marketingBlock.getVisibility() == View.VISIBLE && scrollY < marketingBlock.getTop() + blockContainerTop) {
                key = "marketing";
            } else if (tabIndexMap.get("releaseBox") != null && dateBoxBlock != null && dateBoxBlock.getVisibility() == View.VISIBLE && scrollY < dateBoxBlock.getTop() + blockContainerTop) {
                key = "releaseBox";
            } else if (celebrityBlock != null && celebrityBlock.getVisibility() == View.VISIBLE && companyLayout != null && companyLayout.getVisibility() == View.VISIBLE) {
                // In status 0 the company key also needs scrollY to be above the company layout's
                // top; in the other statuses, visible celebrity and company views are enough.
                if (scrollY < companyLayout.getTop() + blockContainerTop) {
                    key = "company";
                }
            }
        } else {
            if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == scrollView.getScrollY()) {
                index = topTabLayout.getTabCount() - 1;
                selectTab(index);
            } else if (dateBoxBlock != null && dateBoxBlock.getVisibility() == View.VISIBLE && scrollY < dateBoxBlock.getTop() + blockContainerTop) {
                key = "releaseBox";
            } else if (wantChartBlock != null && wantChartBlock.getVisibility() == View.VISIBLE && scrollY < wantChartBlock.getTop() + blockContainerTop) {
                key = "wantChart";
            } else if (marketingBlock != null && marketingBlock.getVisibility() == View.VISIBLE && scrollY < marketingBlock.getTop() + blockContainerTop) {
                key = "marketing";
            } else if (celebrityBlock != null && celebrityBlock.getVisibility() == View.VISIBLE && companyLayout != null && companyLayout.getVisibility() == View.VISIBLE) {
                key = "company";
            }
        }
        // A key with no tab is skipped, since the map returns null for it.
        if (!TextUtils.isEmpty(key) && tabIndexMap.get(key) instanceof Integer) {
            index = tabIndexMap.get(key).intValue();
            selectTab(index);
        }
        MovieDetailUtils.highlightSelectedTab(topTabLayout.getTabAt(index), topTabLayout);
        MovieDetailUtils.highlightSelectedTab(bottomTabLayout.getTabAt(index), bottomTabLayout);
    }

    /**
     * setScrollPosition only moves the indicator and does not select the tab, so scroll tracking
     * cannot re-trigger scrollToTab.
     */
    public final void selectTab(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 8564533)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 8564533);
            return;
        }
        topTabLayout.setScrollPosition(index, 0f, true);
        bottomTabLayout.setScrollPosition(index, 0f, true);
    }

    /**
     * Scrolls so the block's top sits 20 dp below the tab bar. The offset is the container's top
     * minus the tab height minus 20 dp, added to the block's top inside the container, over 380
     * ms; then the tab's click event is logged. Example at density 3: container top 1200, tab
     * height 120 and 60 px for 20 dp give an offset of 1020, so a want chart at 400 scrolls to
     * 1420. An unknown key does not scroll and is logged with an empty cid.
     */
    public final void scrollToTab(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 1742232)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 1742232);
            return;
        }
        int topInt = topTabLayout.getHeight();
        String cid = "";
        int blockContainerTop = blockContainer.getTop();
        int offSet = blockContainerTop - topInt - DensityUtils.dp2px(20f);
        if ("releaseBox".equals(key)) {
            scrollView.smoothScrollTo(0, dateBoxBlock.getTop() + offSet, 380);
            cid = "b_moviepro_urhrje5r_mc";
        } else if ("wantChart".equals(key)) {
            scrollView.smoothScrollTo(0, wantChartBlock.getTop() + offSet, 380);
            cid = "b_moviepro_51cbm9sr_mc";
        } else if ("marketing".equals(key)) {
            scrollView.smoothScrollTo(0, marketingBlock.getTop() + offSet, 380);
            cid = "b_moviepro_vkh8ucud_mc";
        } else if ("company".equals(key)) {
            scrollView.smoothScrollTo(0, companyLayout.getTop() + offSet, 380);
            cid = "b_moviepro_6rvyxwly_mc";
        }
        EventTracker.logEvent(getPageName(), cid, "movie_id", movieId);
    }

    /**
     * The bottom tab layout appears once scrollY passes the bottom of contentLayout. Selection
     * tracking runs only while the top tabs are visible.
     */
    public final void onScrollChanged(int y, int oldY) {
        if (PatchProxy.isSupport(new Object[]{y, oldY}, this, changeQuickRedirect, 3852675)) {
            PatchProxy.accessDispatch(new Object[]{y, oldY}, this, changeQuickRedirect, 3852675);
            return;
        }
        if (y > contentLayout.getBottom()) {
            bottomTabLayout.setVisibility(View.VISIBLE);
        } else {
            bottomTabLayout.setVisibility(View.GONE);
        }
        if (topTabLayout.getVisibility() == View.VISIBLE) {
            updateTabSelection(y);
        }
    }

    /**
     * Adds the same tabs in the same order to the top and bottom layouts, so one index addresses
     * both, and records each tag's index in tabIndexMap. Status 0 order is want chart, marketing,
     * release box (only when displayTab is set) and company; other statuses put the release box
     * first. The company tab depends on celebrity data, not company data. Example: status 0 with
     * only want chart and celebrity data gives wantChart 0 and company 1, which shows the top
     * tabs.
     */
    public final void setupTabs(Detail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, 7019586)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, 7019586);
            return;
        }
        if (headerInfo != null) {
            if (detail == null) {
                return;
            }

            int index = 0;
            if (headerInfo.status == 0) {
                if (MovieDetailUtils.hasWantOrGenderChart(detail)) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.yd).setTag("wantChart"));
                    bottomTabLayout.addTab(bottomTabLayout.newTab().setText(R.string.yd).setTag("wantChart"));
                    tabIndexMap.put("wantChart", index++);
                }
                if (!CollectionUtils.isEmpty(detail.marketing)) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.yb).setTag("marketing"));
                    bottomTabLayout.addTab(bottomTabLayout.newTab().setText(R.string.yb).setTag("marketing"));
                    tabIndexMap.put("marketing", index++);
                }
                if (MovieDetailUtils.hasDateBoxData(detail) && detail.dateBoxInfo.displayTab) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.ya).setTag("releaseBox"));
                    bottomTabLayout.addTab(bottomTabLayout.newTab().setText(R.string.ya).setTag("releaseBox"));
                    tabIndexMap.put("releaseBox", index++);
                }
                if (!CollectionUtils.isEmpty(detail.celebrity)) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.y9).setTag("company"));
                    bottomTabLayout.addTab(bottomTabLayout.newTab().setText(R.string.y9).setTag("company"));
                    tabIndexMap.put("company", index++);
                }
            } else {
                if (MovieDetailUtils.hasDateBoxData(detail)) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.ya).setTag("releaseBox"));
                    bottomTabLayout.addTab(bottomTabLayout.newTab().setText(R.string.ya).setTag("releaseBox"));
                    tabIndexMap.put("releaseBox", index++);
                }
                if (MovieDetailUtils.hasWantOrGenderChart(detail)) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.yd)
                            .setTag("wantChart"));
                    bottomTabLayout.addTab(bottomTabLayout.newTab().setText(R.string.yd)
                            .setTag("wantChart"));
                    tabIndexMap.put("wantChart", index++);
                }
                if (!CollectionUtils.isEmpty(detail.marketing)) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.yb).setTag("marketing"));
                    bottomTabLayout.addTab(bottomTabLayout.newTab().setText(R.string.yb).setTag("marketing"));
                    tabIndexMap.put("marketing", index++);
                }
                if (!CollectionUtils.isEmpty(detail.celebrity)) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.y9).setTag("company"));
                    bottomTabLayout.addTab(bottomTabLayout.newTab().setText(R.string.y9).setTag("company"));
                    tabIndexMap.put("company", index++);
                }
            }
            // At least two tabs are needed to show the top layout; nothing here hides it again.
            if (tabIndexMap.size() > 1) {
                topTabLayout.setVisibility(View.VISIBLE);
            }
        }
        // The first tab is highlighted at the start; with no tabs, getTabAt(0) returns null.
        if (topTabLayout != null) {
            MovieDetailUtils.highlightSelectedTab(topTabLayout.getTabAt(0), topTabLayout);
            MovieDetailUtils.highlightSelectedTab(bottomTabLayout.getTabAt(0), bottomTabLayout);
        }
        // Both selecting and reselecting a tab scroll to its block, and selecting also highlights
        // the tab in the layout that was tapped.
        topTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToTab((String) tab.getTag());
                MovieDetailUtils.highlightSelectedTab(tab, tab.parent);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToTab((String) tab.getTag());
            }
        };
        topTabLayout.addOnTabSelectedListener(topTabSelectedListener);
        bottomTabLayout.addOnTabSelectedListener(topTabSelectedListener);
    }

    @Override
    public void showRecommendError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 16122576)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 16122576);
            return;
        }
        ToastUtils.show(this, "网络异常，请稍后再试");
    }

    /**
     * Fills the lower blocks from the detail. A null detail skips straight to the margin updates.
     * Tabs and the shared listener are removed and the index map is cleared first, so a repeated
     * detail load does not duplicate tabs.
     */
    public void bindDetail(Detail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, 12690747)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, 12690747);
            return;
        }
        if (detail != null) {
            this.detailData = detail;

            if (detail.jumpUrlConfig != null) {
                // The marketing block receives data only when the detail has a jumpUrlConfig;
                // otherwise it keeps its previous state.
                marketingBlock.setData(detail.marketing, movieId, knbModule, detail.jumpUrlConfig.marketing);
            }
            topTabLayout.removeAllTabs();
            topTabLayout.removeOnTabSelectedListener(topTabSelectedListener);
            bottomTabLayout.removeAllTabs();
            bottomTabLayout.removeOnTabSelectedListener(topTabSelectedListener);

            tabIndexMap.clear();
            // While an achievement dialog exists, the bottom bar and the box office tip wait for
            // that dialog's dismiss listener, which builds them from detailData.
            if (achievementPopup == null) {
                markBoxOfficeTipShown();
                setupBottomButtons(detail);
            }
            shareDetail.company = detail.company;
            shareDetail.storyline = detail.storyline;
            setupTabs(detail);
            if (!CollectionUtils.isEmpty(detail.company)) {
                showView(companyBlock);
                companyBlock.setType(2);
                companyBlock.setCompaniesWithJump(detail.company, movieId, detail.jumpUrlConfig);
            }
            if (!CollectionUtils.isEmpty(detail.celebrity)) {
                // The share data gets the first ten celebrities, while the block gets the full
                // list; for example, 14 celebrities put 10 in the share image.
                if (detail.celebrity.size() > 10) {
                    List<Celebrity> celebrities = new ArrayList<Celebrity>();
                    for (int i = 0; i < 10; i++) {
                        celebrities.add(detail.celebrity.get(i));
                    }
                    shareDetail.celebrity = celebrities;
                } else {
                    shareDetail.celebrity = detail.celebrity;
                }
                showView(celebrityBlock);
                celebrityBlock.setType(2);
                celebrityBlock.updateWithConfig(detail.celebrity, movieId, presenter, detail.jumpUrlConfig);
            }
            if (!TextUtils.isEmpty(detail.storyline)) {
                showView(storylineBlock);
                storylineBlock.bindData(detail.storyline, movieId, 2);
            }
            if (detail.material != null) {
                materialsBlock.jumpHandler = knbModule;
                showView(materialsBlock);
                materialsBlock.setMovieInfo(3, movieId);
                materialsBlock.setData(detail.material);
            }
            if (!CollectionUtils.isEmpty(detail.moreInfo)) {
                basicsInfoBlock.urlHandler = knbModule;
                showView(basicsInfoBlock);
                basicsInfoBlock.setData(detail.moreInfo);
                basicsInfoBlock.setMovieId(movieId);
            }
            if (!TextUtils.isEmpty(detail.officialEmail)) {
                showView(emailBlock);
                emailBlock.setEmail(detail.officialEmail);
                emailBlock.setDisclaimer(knbModule);
            }
            // The date box shows whenever there is date box data, even if setupTabs gave it no
            // tab.
            if (MovieDetailUtils.hasDateBoxData(detail)) {
                showView(dateBoxBlock);
                dateBoxBlock.setChartParent(scrollView);
                dateBoxBlock.bindData(detail.releaseTimeList, detail.dateBoxInfo, String.valueOf(movieId), detail.jumpUrlConfig, knbModule, this);
            } else {
                dateBoxBlock.setVisibility(View.GONE);
            }
            if (MovieDetailUtils.hasWantOrGenderChart(detail)) {
                showView(wantChartBlock);
                wantChartBlock.setChartParent(scrollView);
                // A non-empty identify URL from the want chart replaces the default kept in
                // identifyUrl.
                if (detail.wantInfoChart != null && !TextUtils.isEmpty(detail.wantInfoChart.identifyUrl)) {
                    identifyUrl = detail.wantInfoChart.identifyUrl;
                }
                // Without detail.jumpUrlConfig the want chart gets no wantindex link.
                wantChartBlock.bindData(detail.wantInfoChart, detail.genderInfoChart, detail.hotAreaInfoChart,
                        String.valueOf(movieId), knbModule, detail.jumpUrlConfig != null ? detail.jumpUrlConfig.wantindex : null, this, new MovieWantView.WantViewListener() {
                            @Override
                            public void onDateChanged(RecordDataEvent recordDataEvent, int start, int end, int dateType) {
                                // The selection is stored so showWantData can pass it back to the
                                // chart, and want data is requested for the new range, city and
                                // date type.
                                cityDateEvent = recordDataEvent;
                                presenter.loadWantData(start, end, String.valueOf(movieId), recordDataEvent.id, recordDataEvent.type, dateType);
                            }

                            @Override
                            public void onUnauthorizedClick() {
                                // A logged-in user goes straight to identifyUrl. Anyone else logs
                                // in with the "indentify_login" tag, and onEventMainThread opens
                                // identifyUrl afterwards.
                                if (presenter.accountService.isLogin()) {
                                    knbModule.openUrl(MovieDetailActivity.this, identifyUrl);
                                } else {
                                    activityRouter.startLogin(MovieDetailActivity.this, "indentify_login");
                                }
                            }
                        });
            } else {
                wantChartBlock.setVisibility(View.GONE);
            }
            // The fill-data button opens a link only when fillDataJumpUrl is non-empty.
            if (detail.needFillData) {
                showView(fillDataLayout);
                ((Button) fillDataLayout.findViewById(R.id.er)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(detail.fillDataJumpUrl)) {
                            knbModule.openUrl(MovieDetailActivity.this, detail.fillDataJumpUrl);
                        }
                    }
                });
            }
        }
        // Margins are recomputed after visibility has settled above, and also when the detail is
        // null.
        applyTopBlockMargin();
        applyBlockSpacing();
    }

    // 在城市+时间筛选框之前的可见区块底部留出间距
    public final void applyBlockSpacing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 900668)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 900668);
            return;
        }
        // Gives the last visible block before the city filter container a 15 dp bottom margin,
        // ignoring the tab layout (R.id.bkt). Nothing changes when the container has not been
        // created or is not visible, when no block precedes it, or when that block is the entry
        // block. Example: entry, visible want chart, hidden ad, visible city box; the want chart
        // gets the margin.
        if (cityBoxContainerId == -1) {
            return;
        }
        boolean found = false;
        View previousView = null;
        for (int i = 0; i < blockContainer.getChildCount(); i++) {
            View child = blockContainer.getChildAt(i);
            int id = child.getId();
            if (id != R.id.bkt && child.getVisibility() == View.VISIBLE) {
                if (id == cityBoxContainerId) {
                    found = true;
                    break;
                }
                previousView = child;
            }
        }
        if (found && previousView != null && !(previousView instanceof MovieDetailEntryBlock)) {
            ((LinearLayout.LayoutParams) previousView.getLayoutParams()).bottomMargin = DensityUtils.dp2px(15f);
        }
    }

    // 设置第一个可见区块的上间距
    public final void applyTopBlockMargin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10228630)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10228630);
            return;
        }
        // Only the first visible child other than the tab layout changes: the entry block gets 5
        // dp and any other block 15 dp. The company layout instead gets 0, and its own first
        // visible child gets 15 dp through applyCompanyTopMargin.
        int margin = 0;
        for (int i = 0; i < blockContainer.getChildCount(); i++) {
            View child = blockContainer.getChildAt(i);
            int id = child.getId();
            if (id == R.id.bkt || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (id != R.id.alk) {
                margin = id != R.id.aum ? 15 : 5;
            } else {
                applyCompanyTopMargin();
            }
            layoutParams.topMargin = DensityUtils.dp2px(margin);
            break;
        }
    }

    /**
     * Sets a 15 dp top margin on the first visible child of companyLayout; if none is visible,
     * nothing changes.
     */
    public final void applyCompanyTopMargin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7126589)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7126589);
            return;
        }
        for (int i = 0; i < companyLayout.getChildCount(); i++) {
            View child = companyLayout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                ((LinearLayout.LayoutParams) child.getLayoutParams()).topMargin = DensityUtils.dp2px(15f);
                break;
            }
        }
    }

    /**
     * Styles the coloured title bar from the header: a gradient, the poster with rounded corners
     * and an enlarged touch area, the movie name, and a score, want or release line set in a
     * custom font. Nothing happens without an action bar.
     */
    public final void setupTitleBar(HeaderInfo info, String color) {
        if (PatchProxy.isSupport(new Object[]{info, color}, this, changeQuickRedirect, 11369538)) {
            PatchProxy.accessDispatch(new Object[]{info, color}, this, changeQuickRedirect, 11369538);
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // The gradient over the custom view runs from 0.85 to 0.91; 0.85 matches the status bar
        // tint set in showHeaderInfo.
        MovieDetailUtils.setTwoColorGradient(color, actionBar.getCustomView(), "0.85", "0.91", null);
        View titleLayoutView = actionBar.getCustomView();
        RoundImageView avatar = titleLayoutView.findViewById(R.id.aqh);
        avatar.setRadius(3f);
        View view = (View) avatar.getParent();
        // Posted so the hit rect is read after layout. The rect grows by 6 dp at top and bottom,
        // 13 dp on the left and 8 dp on the right, and becomes a TouchDelegate on the avatar's
        // parent. Example: a 30 dp square avatar gets a touch area 51 dp wide and 42 dp tall.
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                avatar.getHitRect(rect);
                rect.top -= DensityUtils.dp2px(6f);
                rect.bottom += DensityUtils.dp2px(6f);
                rect.left -= DensityUtils.dp2px(13f);
                rect.right += DensityUtils.dp2px(8f);
                view.setTouchDelegate(new TouchDelegate(rect, avatar));
            }
        });
        // Tapping the poster avatar closes the page, like the back button.
        avatar.setOnClickListener(this::onBackClick);
        // An empty image URL shows the placeholder drawable instead of loading.
        if (TextUtils.isEmpty(info.basicInfo.image)) {
            avatar.setImageResource(R.drawable.kr);
        } else {
            avatar.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(info.basicInfo.image, ImageSizeConfig.POSTER)).loadImage();
        }
        TextView tvTitle = titleLayoutView.findViewById(R.id.title);
        tvTitle.setText(info.basicInfo.name);
        TextView tvBestReview = titleLayoutView.findViewById(R.id.bjs);
        tvBestReview.setTypeface(FontUtils.getTypeface(this, "fonts/maoyanheiti_regular.otf"));
        setReleaseText(info, tvBestReview);
    }

    private void onBackClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8895037)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8895037);
            return;
        }
        finish();
    }

    /**
     * The first available of three texts is shown: the score as "<score>分" in amber, then the wish
     * count as "<n>人想看", then the release info. Without publicPraise the release info is used. The
     * release branches leave colour and alpha as the layout defines them.
     */
    public final void setReleaseText(HeaderInfo headerInfo, TextView reviewTextView) {
        if (PatchProxy.isSupport(new Object[]{headerInfo, reviewTextView}, this, changeQuickRedirect, 11311669)) {
            PatchProxy.accessDispatch(new Object[]{headerInfo, reviewTextView}, this, changeQuickRedirect, 11311669);
            return;
        }
        if (headerInfo.publicPraise != null) {
            if (headerInfo.publicPraise.score != null) {
                reviewTextView.setText(new SpannableString(headerInfo.publicPraise.score + "分"));
                reviewTextView.setAlpha(1f);
                reviewTextView.setTextColor(Color.parseColor("#FFBB29"));
            } else if (headerInfo.publicPraise.wishNumDesc != null) {
                reviewTextView.setText(headerInfo.publicPraise.wishNumDesc + "人想看");
                reviewTextView.setTextColor(Color.parseColor("#FFBB29"));
                reviewTextView.setAlpha(1f);
            } else {
                reviewTextView.setText(headerInfo.basicInfo.releaseInfo);
            }
        } else {
            reviewTextView.setText(headerInfo.basicInfo.releaseInfo);
        }
    }

    /**
     * Binds the entry block, remembers the platform link used after login, and moves the city and
     * date filter view into cityBoxContainer.
     */
    public void bindEntry(MovieDetailEntry detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, 9514380)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, 9514380);
            return;
        }
        if (detail != null) {
            entryBlock.bindEntries(detail, movieId, knbModule);

            if (!CollectionUtils.isEmpty(detail.platGroup)) {
                // If several groups are flagged, the last one's detailUrl wins.
                for (int i = 0; i < detail.platGroup.size(); i++) {
                    if (detail.platGroup.get(i).drarevelPlat) {
                        platformDetailUrl = detail.platGroup.get(i).detailUrl;
                    }
                }
            }
            // 显示城市+时间筛选框，添加到 cityBoxContainer
            if (entryBlock.getCityBoxAndShadowView() != null) {
                cityBoxContainer.addView(entryBlock.getCityBoxAndShadowView());
                cityBoxContainer.setVisibility(View.VISIBLE);
                applyBlockSpacing();
            }
        }
    }

    /**
     * Nothing happens without a custom action bar or an envelope marked for display. An envelope
     * that was already shown gets only the icon. Otherwise the animated bag shows and three images
     * load, the icon, the background and the push image, and each success calls
     * onRedBagAnimationFinished so the bag appears once all three are ready. A failed background
     * or push load falls back to showing the plain icon.
     */
    public final void bindRedEnvelope(final RedEnvelope redEnvelope) {
        if (PatchProxy.isSupport(new Object[]{redEnvelope}, this, changeQuickRedirect, 3369409)) {
            PatchProxy.accessDispatch(new Object[]{redEnvelope}, this, changeQuickRedirect, 3369409);
            return;
        }
        ActionBar supportActionBar = getSupportActionBar();
        View titleLayoutView = supportActionBar != null ? supportActionBar.getCustomView() : null;
        if (titleLayoutView == null || redEnvelope == null || !redEnvelope.display) {
            return;
        }
        if (redEnvelopeDisplayed) {
            redEnvelopeIcon.setVisibility(View.VISIBLE);
            redBagView.setVisibility(View.GONE);
        } else {
            redEnvelopeIcon.setVisibility(View.GONE);
            redBagView.setVisibility(View.VISIBLE);
        }
        redEnvelopeIcon.setPlaceholderResId(R.drawable.agd);

        // An empty icon URL uses the placeholder and counts as ready at once, so it is one of the
        // three readiness calls.
        if (TextUtils.isEmpty(redEnvelope.iconUrl)) {
            redEnvelopeIcon.setImageResource(R.drawable.agd);
            onRedBagAnimationFinished();
        } else {
            String url = ImageUrlBuilder.buildDefaultImageUrl(redEnvelope.iconUrl, ImageSizeConfig.ICON);
            imageLoader.loadIntoImageMWH(url, new ImageLoadCallback() {
                @Override
                public void onLoadFailed(Exception throwable) {
                }

                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    redEnvelopeIcon.setImageBitmap(bitmap);
                    onRedBagAnimationFinished();
                }
            });
        }
        // The icon reacts to taps only when the envelope has a jump URL.
        if (!TextUtils.isEmpty(redEnvelope.jumpUrl)) {
            redEnvelopeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.logEvent(getPageName(), "b_moviepro_pe8c8kpk_mc", "movie_id", movieId);
                    openRedEnvelope(redEnvelope);
                }
            });
        }

        if (!redEnvelopeDisplayed) {
            imageLoader.loadIntoImageMWH(redEnvelope.backgroundIconUrl, new ImageLoadCallback() {
                @Override
                public void onLoadFailed(Exception throwable) {
                    redEnvelopeIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    redBagView.setRedBagBgBitmap(bitmap);
                    onRedBagAnimationFinished();
                }
            });

            imageLoader.loadIntoImageMWH(redEnvelope.pushIconUrl, new ImageLoadCallback() {
                @Override
                public void onLoadFailed(Exception throwable) {
                    redEnvelopeIcon.setVisibility(View.VISIBLE);

                }

                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    redBagView.setRedBagPushBitmap(bitmap);
                    onRedBagAnimationFinished();
                }
            });
            // After the bag animation the icon takes the bag's place, the event is logged and the
            // envelope link opens.
            redBagView.setHbAnimatorListener(new CinemaRedBagAnimatorView.HbAnimatorListener() {
                @Override
                public void onFinish() {
                    redBagView.setVisibility(View.GONE);
                    redEnvelopeIcon.setVisibility(View.VISIBLE);
                    EventTracker.logEvent(getPageName(), "b_moviepro_pdyydpd6_mc", "movie_id", movieId);
                    openRedEnvelope(redEnvelope);
                }
            });
        }
    }

    public final void openRedEnvelope(RedEnvelope redEnvelope) {
        if (PatchProxy.isSupport(new Object[]{redEnvelope}, this, changeQuickRedirect, 7149401)) {
            PatchProxy.accessDispatch(new Object[]{redEnvelope}, this, changeQuickRedirect, 7149401);
            return;
        }
        String jumpUrl = redEnvelope.jumpUrl;
        // Links starting with "http" open in the in-app web container; any other scheme goes to an
        // ACTION_VIEW intent. An empty jumpUrl opens nothing, and an intent that no app handles
        // throws ActivityNotFoundException.
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        if (jumpUrl.startsWith("http")) {
            knbModule.openUrl(this, jumpUrl);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)));
        }
    }

    /**
     * Same routing as openRedEnvelope, for a plain URL: http links go to knbModule, other schemes
     * to an ACTION_VIEW intent, and an empty URL is ignored.
     */
    public final void openJumpUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 297821)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 297821);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                knbModule.openUrl(this, url);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }

    @Override
    public Map<String, Object> getAnalyseParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4700918)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4700918);
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("movie_id", movieId);
        return params;
    }

    /**
     * Handles login results. Only code 0 acts, and the messages match the tags this class passes
     * to startLogin. The platform message reloads the page data and then opens platformDetailUrl,
     * and does nothing when that URL is empty.
     */
    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 13640526)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 13640526);
            return;
        }
        if (event.code == 0) {
            if ("movie_detail_drarevel_plat".equals(event.message)) {
                if (!TextUtils.isEmpty(platformDetailUrl)) {
                    presenter.loadData(true);
                    knbModule.openUrl(this, platformDetailUrl);
                }
            } else if ("indentify_login".equals(event.message)) {
                knbModule.openUrl(this, identifyUrl);
            } else if ("movie_detail_bottom_compare".equals(event.message)) {
                knbModule.openUrl(this, bottomCompareUrl);
            }
        }
    }

    /**
     * Ignored until the detail has loaded or failed. It logs the click and hands a Gson JSON of
     * the movie id, the constant 100 and shareDetail to the share-to-image route.
     */
    public void share() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5264136)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5264136);
            return;
        }
        if (!detailLoaded) {
            return;
        }
        EventTracker.logObjectClick(getPageName(), "b_moviepro_43xhlq1e_mc", AnalyseObjectType.MOVIE, movieId, AnalyseActionType.MOVIE.getValue());
        ShareDetailHolder shareDetailHolder = new ShareDetailHolder(movieId, 100, shareDetail);
        activityRouter.openShareToImageDefault(this, 9, new Gson().toJson(shareDetailHolder), "");
    }

    @Override
    public void showDateBox(DateBoxInfo dateBoxInfo) {
        if (PatchProxy.isSupport(new Object[]{dateBoxInfo}, this, changeQuickRedirect, 11815821)) {
            PatchProxy.accessDispatch(new Object[]{dateBoxInfo}, this, changeQuickRedirect, 11815821);
            return;
        }
        dateBoxBlock.setNewData(dateBoxInfo);
        loadingProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDateError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 10388563)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 10388563);
            return;
        }
        loadingProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showActor(ActorInfo actorInfo) {
        if (PatchProxy.isSupport(new Object[]{actorInfo}, this, changeQuickRedirect, 3822322)) {
            PatchProxy.accessDispatch(new Object[]{actorInfo}, this, changeQuickRedirect, 3822322);
            return;
        }
        if (actorInfo != null) {
            Intent intent = new Intent();
            intent.setClass(getAppCompatActivity(), MilePostGalleryActivity.class);
            intent.putExtra("actor_detail", new Gson().toJson(actorInfo));
            startActivity(intent);
        }
    }

    @Override
    public void showAds(List<AdvObject> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 15720471)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 15720471);
            return;
        }
        if (!CollectionUtils.isEmpty(list) && !CollectionUtils.isEmpty(list.get(0).config)) {
            int adId = list.get(0).config.get(0).get("adId").getAsInt();
            EventTracker.logEvent(getPageName(), "b_moviepro_g6kfesdg_mv", "advertisement_id", adId);
            showView(adBlock);
            adBlock.setData(list.get(0).config);
        }
    }

    /**
     * Only one refresh runs at a time: the method returns while both timer and task exist. The
     * task runs on the Timer's thread, first at once and then every refreshInterval ms. Status 1
     * refreshes the box detail, and status 0 refreshes presale when the header has presale data.
     * Realtime praise refreshes whenever needRefreshPraiseRealtime is set. Results return through
     * showBoxDetail, showPreSale and showPublicPraise.
     */
    public void startRefreshTimer(int modifyPeriod) {
        if (PatchProxy.isSupport(new Object[]{modifyPeriod}, this, changeQuickRedirect, 4135646)) {
            PatchProxy.accessDispatch(new Object[]{modifyPeriod}, this, changeQuickRedirect, 4135646);
            return;
        }
        if (timerTask != null && timer != null) {
            return;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (modifyPeriod == 1) {
                    presenter.refreshBoxDetail(true);
                } else if (modifyPeriod == 0) {
                    if (headerInfo != null && headerInfo.preSalePerformanceV2 != null) {
                        presenter.refreshPreSale(true);
                    }
                }
                if (animationInfo != null && animationInfo.needRefreshPraiseRealtime) {
                    presenter.refreshPraiseRealtime(true);
                }
            }
        };
        // The period is read afresh at each start from "detail_day" in the "settings" prefs, 3000
        // ms if absent; with 3000 the requests go out at 0, 3 and 6 s, and so on.
        refreshInterval = SharedPrefUtils.getPrefs("settings").getInt("detail_day", 3000);
        timer.schedule(timerTask, 0, refreshInterval);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 13705354)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 13705354);
            return;
        }
        // The back button and the bar title both close the page, and the share icon shares. The
        // error view hides itself, shows the skeleton and reloads.
        int id = v.getId();
        if (id == R.id.h8 || id == R.id.c5) {
            finish();
        } else if (id == R.id.bgl) {
            share();
        } else if (id == R.id.bja) {
            scrollView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            showSkeleton();
            presenter.loadData(true);

        }
    }

    @Override
    public void onPermissionResult(int requestCode, boolean hasNeverAsk) {
        if (PatchProxy.isSupport(new Object[]{requestCode, hasNeverAsk ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 4433597)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, hasNeverAsk ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 4433597);
            return;
        }
        if (!TextUtils.isEmpty(pendingUrl)) {
            knbModule.openUrl(this, pendingUrl);
        }
        if (hasNeverAsk) {
            PermissionPreferences.getInstance().putFlag("android.permission.ACCESS_FINE_LOCATION", false);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15852553)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15852553);
            return;
        }
        super.onResume();
        if (refreshStatus != -1) {
            startRefreshTimer(refreshStatus);
        }
        if (animationInfo != null) {
            startRollTimer();
        }
    }

    /**
     * Status 2 pages never refresh. Status 0 or 1 is stored in refreshStatus for onResume and
     * starts the timer. headerInfo must already be set.
     */
    public final void startStatusTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 677067)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 677067);
            return;
        }
        // 刷新接口
        int modifyPeriod = headerInfo.status;
        if (modifyPeriod == 2) {
            return;
        }
        refreshStatus = modifyPeriod;
        startRefreshTimer(modifyPeriod);
    }

    // 启动滚动字幕动画
    public final void startRollTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7809532)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7809532);
            return;
        }
        // At most one roll timer runs at a time, and only status 0 and status 1 pages roll.
        if (animationInfo == null || animationTimer != null) {
            return;
        }
        if (headerInfo == null || (headerInfo.status != 1 && headerInfo.status != 0)) {
            return;
        }

        // 1. 判断当前状态（是否满足开启动画）
        boolean hasWarReport = false;
        // War reports roll only when today's achievement is shown, the box office block exists and
        // there are at least two reports. lionOnThree additionally needs latestAchievement.lionOn
        // to be 3, and hot search needs at least two items.
        if (showAchievement && boxOfficeBlock != null && headerInfo.dynamicAward != null
                && headerInfo.dynamicAward.warReport != null && headerInfo.dynamicAward.warReport.size() > 1) {
            hasWarReport = true;
        }
        boolean lionOnThree = false;
        if (hasWarReport && headerInfo.dynamicAward.latestAchievement != null
                && headerInfo.dynamicAward.latestAchievement.lionOn == 3) {
            lionOnThree = true;
        }
        boolean hasHotSearchData = false;
        if (hotSearchBlock != null && headerInfo.hotSearchInfo != null
                && headerInfo.hotSearchInfo.items != null && headerInfo.hotSearchInfo.items.size() > 1) {
            hasHotSearchData = true;
        }

        // 2. 确定第二轮滚动的起点
        if (animationInfo.secondRoundStartTime == 0) {
            animationInfo.secondRoundStartTime = animationInfo.basicFirstRoundTime;
            if (hasWarReport) {
                animationInfo.secondRoundStartTime += animationInfo.rollFirstRoundTime;
            }
            if (hasHotSearchData) {
                animationInfo.secondRoundStartTime += animationInfo.rollFirstRoundTime;
            }

            if (!hasWarReport) {
                animationInfo.secondRoundStartTime += 1240;
            }
        }

        final boolean finalHasWarReport = hasWarReport;
        final boolean finalLionOnThree = lionOnThree;
        final boolean finalHasHotSearchData = hasHotSearchData;
        // Each 5 ms tick adds 5 to addUpTime, so milestones are matched by equality and only
        // multiples of 5 can ever fire. UI work is posted with runOnUiThread, because TimerTask
        // runs on the timer's own thread.
        animationTimer = new Timer();
        TimerTask rollTask = new TimerTask() {
            @Override
            public void run() {
                if (animationInfo == null) {
                    return;
                }
                // 累加时间
                animationInfo.addUpTime += 5;
                // The first round is skipped after a stop and resume because jumpFirstAnimation is
                // set then. It refreshes the data at 1800 unless the achievement dialog is
                // showing, makes the first roll at basicFirstRoundTime (war report when lionOn is
                // 3, else hot search) and makes the other roll one roll slot later. After that,
                // each 3400 from secondRoundStartTime runs a data refresh and a roll; with 7000,
                // that is 7000, 10400, 13800 and so on.
                if (!animationInfo.jumpFirstAnimation && animationInfo.addUpTime == 1800 && !showAchievement) {
                    runOnUiThread(() -> refreshAnimationData());
                } else if (!animationInfo.jumpFirstAnimation && animationInfo.addUpTime == animationInfo.basicFirstRoundTime
                        && animationInfo.secondRoundStartTime >= animationInfo.basicFirstRoundTime) {
                    runOnUiThread(() -> rollWarReportAndHotSearch(finalLionOnThree, finalHasHotSearchData));
                } else if (!animationInfo.jumpFirstAnimation && animationInfo.addUpTime == (animationInfo.basicFirstRoundTime + animationInfo.rollFirstRoundTime)
                        && animationInfo.secondRoundStartTime >= (animationInfo.basicFirstRoundTime + animationInfo.rollFirstRoundTime)) {
                    runOnUiThread(() -> rollHotSearchAndWarReport(finalLionOnThree, finalHasWarReport));
                } else if (animationInfo.addUpTime >= animationInfo.secondRoundStartTime
                        && ((animationInfo.addUpTime - animationInfo.secondRoundStartTime) % 3400) == 0) {
                    runOnUiThread(() -> rollHotSearchData(finalHasHotSearchData, finalHasWarReport));
                }
            }

            private void rollWarReportAndHotSearch(boolean lionOnThree, boolean hasHotSearchData) {
                if (lionOnThree) {
                    rollWarReport();
                } else if (hasHotSearchData) {
                    rollHotSearch(hotSearchBlock, false);
                }
            }

            private void rollHotSearchAndWarReport(boolean lionOnThree, boolean hasWarReport) {
                if (lionOnThree) {
                    rollHotSearch(hotSearchBlock, false);
                } else if (hasWarReport) {
                    rollWarReport();
                }
            }

            // Each second-round step applies the queued data, then rolls hot search while its roll
            // count is below its item count. The war report follows 1425 ms later so the two lines
            // do not move together. When hot search has no items left to roll, the war report
            // rolls alone. Example: with three hot search items and one first-round roll, two more
            // rounds roll it and later rounds move only the war report.
            private void rollHotSearchData(boolean hasHotSearchData, boolean hasWarReport) {
                refreshAnimationData();
                if (hasHotSearchData
                        && headerInfo.hotSearchInfo.items.size() > animationInfo.hotSearchRollCount) {
                    rollHotSearch(hotSearchBlock, false);
                    if (hasWarReport
                            && headerInfo.dynamicAward.warReport.size() > animationInfo.warReportRollCount) {
                        // 等待热点文字滚动后滚动战报
                        boxOfficeBlock.postDelayed(() -> rollWarReport(), 1425);
                    }
                } else if (hasWarReport
                        && headerInfo.dynamicAward.warReport.size() > animationInfo.warReportRollCount) {
                    rollWarReport();
                }
            }
        };
        animationTimer.schedule(rollTask, 0, 5);
    }

    /**
     * Applies queued animation data: the box detail for status 1, presale for status 0, and
     * today's wish count when realtime praise is flagged. A null queued box detail or presale
     * leaves that block unchanged.
     */
    public final void refreshAnimationData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2970847)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2970847);
            return;
        }
        if (headerInfo == null) return;
        if (headerInfo.status == 1) {
            if (boxOfficeDetailBlock != null) {
                BoxDetail boxDetail = boxOfficeDetailBlock.getNextAnimationData();
                if (boxDetail != null) {
                    boxOfficeDetailBlock.bindDetail(boxDetail, true);
                }
            }
        } else if (headerInfo.status == 0) {
            if (presaleBlock != null) {
                PreSalePerformanceV2 boxDetail = presaleBlock.getNextAnimationData();
                if (boxDetail != null) {
                    presaleBlock.refreshValues(boxDetail);
                }
            }
        }
        if (animationInfo != null && animationInfo.needRefreshPraiseRealtime) {
            if (praiseRealtimeBlock != null) {
                int todayWishNum = praiseRealtimeBlock.getNextAnimationData();
                praiseRealtimeBlock.animateTodayWish(todayWishNum, true, headerInfo.status);
            }
        }
    }

    /**
     * Counts the roll before animating, so rollHotSearchData can stop once every item has been
     * shown; the callers in startRollTimer pass false for hasWarReport.
     */
    public final void rollHotSearch(HotSearchBlock hotSearchBlock, boolean hasWarReport) {
        if (PatchProxy.isSupport(new Object[]{hotSearchBlock, hasWarReport ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 7392803)) {
            PatchProxy.accessDispatch(new Object[]{hotSearchBlock, hasWarReport ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 7392803);
            return;
        }
        if (animationInfo == null || hotSearchBlock == null) {
            return;
        }
        animationInfo.hotSearchRollCount++;
        hotSearchBlock.animateItems(hasWarReport);
    }

    /**
     * Counts the war report roll and flips the box office block to the next report.
     */
    public final void rollWarReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8072854)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8072854);
            return;
        }
        if (animationInfo == null || boxOfficeBlock == null) {
            return;
        }
        animationInfo.warReportRollCount++;
        boxOfficeBlock.flipNext();
    }


    /**
     * The box office tip keeps its chance to appear until showTip first returns true; after that
     * the preference stays false and the tip is not tried again.
     */
    public final void markBoxOfficeTipShown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4850109)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4850109);
            return;
        }
        if (dataPrefs.getBoolean("movie_detail_box_office_tip", true)) {
            if (boxOfficeDetailBlock != null && boxOfficeDetailBlock.showTip()) {
                dataPrefs.edit().putBoolean("movie_detail_box_office_tip", false).apply();
            }
        }
    }

    /**
     * Opens the war report page for this movie after logging the click.
     */
    public void openWarReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1224166)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1224166);
            return;
        }
        EventTracker.logEvent(getPageName(), "b_moviepro_4gbcbf7y_mc", "movie_id", movieId);
        Intent intent = new Intent(this, MovieWarReportActivity.class);
        intent.putExtra("movieId", movieId);
        startActivity(intent);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11286796)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11286796);
            return;
        }
        // Timers stop whenever the page leaves the screen; onResume restarts them.
        super.onStop();
        stopTimers();
    }

    /**
     * Cancels the refresh and roll timers and clears their fields so the next start creates new
     * ones. Setting jumpFirstAnimation makes a resumed roll skip the first-round milestones and
     * continue with the periodic second round.
     */
    public void stopTimers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4869779)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4869779);
            return;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (animationTimer != null) {
            animationInfo.jumpFirstAnimation = true;
            animationTimer.cancel();
            animationTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12362741)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12362741);
            return;
        }
        // Drops the pending popup and tip messages so they cannot run after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Keeps a per-day list of movie ids for each achievement type in the "jz_date" prefs, under
     * the key "<today>_<type>". Yesterday's keys for types 1 to 10 are removed on each call. The
     * method returns false when the movie is already listed; otherwise it appends the id and
     * returns true, so each movie gets one showing per type per day.
     */
    public final boolean shouldShowAchievement(String movieId, int achievementType) {
        if (PatchProxy.isSupport(new Object[]{movieId, new Integer(achievementType)}, this, changeQuickRedirect, 6995218)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{movieId, new Integer(achievementType)}, this, changeQuickRedirect, 6995218);
        }

        Calendar calendar = DateUtils.getNowCalendar();
        ThreadLocal<DateFormat> dayFormat = DateUtils.DATE_FORMAT;
        String today = DateUtils.formatCalendar(calendar, dayFormat);

        // 清理前一天的
        calendar.add(Calendar.DATE, -1);
        String yesterday = DateUtils.formatCalendar(calendar, dayFormat);
        for (int i = 1; i <= 10; i++) {
            SharedPrefUtils.remove("jz_date", yesterday + "_" + i);
        }

        // 检查今天是否存储过
        String saved = SharedPrefUtils.getString("jz_date", today + "_" + achievementType, "");
        // Example: an empty stored value splits into a single empty string, which matches nothing,
        // so ",42" is stored. The next call splits ",42" into "" and "42" and returns false.
        String[] split = saved.split(",");
        for (String id : split) {
            if (id.equals(movieId)) {
                // 已存过该movie
                return false;
            }
        }
        SharedPrefUtils.putString("jz_date", today + "_" + achievementType, saved + "," + movieId);
        return true;
    }

    /**
     * Builds the bottom bar from the detail's bottom items; a null or empty list leaves the bar as
     * it was. Types 6 and 7 become the two buttons beside the tabs, every other type becomes a
     * tab, and the popup bubble is positioned over its tab after layout.
     */
    public final void setupBottomButtons(Detail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, 2239966)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, 2239966);
            return;
        }

        if (detail != null && detail.bottom != null && detail.bottom.size() > 0) {
            bottomMenuTabs.removeAllTabs();
            bottomMenuTabs.removeOnTabSelectedListener(bottomTabSelectedListener);
            if (bottomLayout.getVisibility() != View.VISIBLE) {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomDivider.setVisibility(View.VISIBLE);
            }
            List<Bottom> secondaryButtons = new ArrayList<>();
            // popupType is chosen before any tab is created, because createBottomItem uses it to
            // choose the popup tab and its red dot.
            popupType = findPopupIndex(detail);
            popupTextView.setVisibility(View.INVISIBLE);
            for (int i = 0; i < detail.bottom.size(); i++) {
                int type = detail.bottom.get(i).type;
                // A type-2 item without a URL gets a compare-choice link with the movie id and the
                // Uri-encoded image, name, category and release info. String.valueOf turns a null
                // field into the text "null".
                if (TextUtils.isEmpty(detail.bottom.get(i).jumpUrl)) {
                    if (detail.bottom.get(i).type == 2) {
                        detail.bottom.get(i).jumpUrl = "filmpro://app.example/moviecomparechoice?movieId=" + movieId + "&movieImg="
                                + Uri.encode(String.valueOf(headerInfo.basicInfo.image)) + "&movieName=" + Uri.encode(String.valueOf(headerInfo.basicInfo.name)) + "&category="
                                + Uri.encode(String.valueOf(headerInfo.basicInfo.category)) + "&releaseInfo=" + Uri.encode(String.valueOf(headerInfo.basicInfo.releaseInfo));
                    }
                }
                if (type == 6 || type == 7) {
                    secondaryButtons.add(detail.bottom.get(i));
                } else {
                    bottomMenuTabs.addTab(bottomMenuTabs.newTab().setCustomView(createBottomItem(detail.bottom.get(i), popupType)));
                }
            }
            // With exactly four bottom items, counting the buttons, the tabs get 20 dp side
            // margins; otherwise they get 5 dp left and 10 dp right. The change is posted so it
            // applies after the first layout.
            int detailBottomShowSize = 4;
            if (!CollectionUtils.isEmpty(secondaryButtons)) {
                extraButtonsLayout.setVisibility(View.VISIBLE);
                bottomMenuTabs.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomMenuTabs.getLayoutParams();
                        if (detail.bottom.size() == detailBottomShowSize) {
                            lp.leftMargin = DensityUtils.dp2px(20f);
                            lp.rightMargin = DensityUtils.dp2px(20f);
                        } else {
                            lp.leftMargin = DensityUtils.dp2px(5f);
                            lp.rightMargin = DensityUtils.dp2px(10f);
                        }
                        bottomMenuTabs.setLayoutParams(lp);
                    }
                });
                for (int i = 0; i < secondaryButtons.size(); i++) {
                    Bottom item = secondaryButtons.get(i);
                    String jumpUrl = item.jumpUrl;
                    // A type-7 item that is the only secondary one hides the primary button; a
                    // type-6 item alone hides the tip button instead.
                    if (item.type == 7) {
                        if (secondaryButtons.size() == 1) {
                            primaryButton.setVisibility(View.GONE);
                            tipButton.setBackground(getDrawable(R.drawable.g6));
                        }
                        tipButton.setText(item.name);
                        tipButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventTracker.logEvent(getPageName(), "b_moviepro_z7p359xf_mc", "movie_id", movieId);
                                openJumpUrl(jumpUrl);
                                if (item.tips != null) {
                                    handler.sendEmptyMessage(3);
                                }
                            }
                        });
                        // The tip appears once per tips.id: the flag in "movie_owner_tab" goes
                        // false when the tip shows, and message 3 hides it 5 s later.
                        if (item.tips != null && SharedPrefUtils.getBoolean("movie_owner_tab", "movie_tip" + item.tips.id, true)) {
                            ((TextView) tipLayout.findViewById(R.id.csu)).setText(item.tips.text);
                            tipButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Centres the tip over the button using on-screen positions.
                                    // Example: a button at x 600 and 300 wide with a tip 200 wide
                                    // gives a margin of 50, placing the tip at 650; a tip 400 wide
                                    // moves to 550. The tip is skipped if either view has not been
                                    // measured.
                                    int[] location = new int[2];
                                    tipButton.getLocationOnScreen(location);
                                    int tipXPos = location[0];
                                    int tipWidth = tipButton.getMeasuredWidth();
                                    int tipLayoutWidth = tipLayout.getMeasuredWidth();
                                    if (tipWidth <= 0 || tipLayoutWidth <= 0) {
                                        return;
                                    }
                                    if (tipWidth >= tipLayoutWidth) {
                                        int margin = (tipWidth - tipLayoutWidth) / 2;
                                        tipXPos += margin;
                                    } else {
                                        int margin = (tipLayoutWidth - tipWidth) / 2;
                                        tipXPos -= margin;
                                    }
                                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tipLayout.getLayoutParams();
                                    lp.leftMargin = tipXPos;
                                    tipLayout.setLayoutParams(lp);
                                    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                                    animator.setDuration(330);
                                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            tipLayout.setAlpha((float) animation.getAnimatedValue());
                                        }
                                    });
                                    animator.setStartDelay(300);
                                    animator.start();
                                    SharedPrefUtils.putBoolean("movie_owner_tab", "movie_tip" + item.tips.id, false);
                                    handler.sendEmptyMessageDelayed(3, 5000);
                                }
                            }, 300);

                        }
                    } else {
                        if (secondaryButtons.size() == 1) {
                            tipButton.setVisibility(View.GONE);
                            primaryButton.setBackground(getDrawable(R.drawable.gr));
                        }
                        primaryButton.setText(item.name);
                        primaryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventTracker.logEvent(getPageName(), "b_moviepro_jhmt8ijk_mc", "movie_id", movieId);
                                openJumpUrl(jumpUrl);
                            }
                        });
                    }
                }
            }
            if (alwaysShowPopup || popupType != -1) {
                bottomMenuTabs.post(new Runnable() {
                    @Override
                    public void run() {
                        popupTextView.setVisibility(View.VISIBLE);
                        // tabIndex is the position in detail.bottom of the last item whose type
                        // equals popupType.
                        int tabIndex = 0;
                        for (int i = 0; i < detail.bottom.size(); i++) {
                            if (detail.bottom.get(i).type == popupType) {
                                tabIndex = i;
                            }
                        }
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomMenuTabs.getLayoutParams();
                        int lastLeft = lp.leftMargin + bottomMenuTabs.getPaddingLeft();
                        TabLayout tabLayout = bottomMenuTabs;
                        int tabWidth = (tabLayout.getMeasuredWidth() - lp.leftMargin - lp.rightMargin) / tabLayout.getTabCount();
                        FrameLayout.LayoutParams popLp = (FrameLayout.LayoutParams) popupTextView.getLayoutParams();
                        // The bubble's 17 dp anchor lines up with the tab centre;
                        // showPopupAnimation uses the same 17 dp as its pivot. Example: width
                        // 1080, margins 60 and 30, 5 tabs, so tabWidth 198; tabIndex 2 gives 60 + 99 +
                        // 396 − 51 = 504 at 3x.
                        popLp.leftMargin = lastLeft + tabWidth / 2 + tabWidth * tabIndex - DensityUtils.dp2px(17f);
                        popupTextView.setLayoutParams(popLp);
                    }
                });
            }
        }
    }

    /**
     * Besides choosing the popup type, this fills bottomItemMap, showDate and scheduleId and may
     * reset ownerTabPrefs. Type 8 wins when scheduleId is non-zero, its schedule flag is still
     * true and the item has popupDesc. Otherwise type 5 is chosen when fewer than three movies
     * have shown it, this movie is not one of them, its hot-dot flag is still true and the item
     * has popupDesc.
     */
    public final int findPopupIndex(Detail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, 7590581)) {
            return (int) PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, 7590581);
        }

        if (CollectionUtils.isEmpty(detail.bottom)) {
            return -1;
        }
        for (Bottom bottom : detail.bottom) {
            bottomItemMap.put(bottom.type, bottom);
            if (bottom.type == 5) {
                showDate = bottom.showDate;
            }
        }
        checkShowDateChanged();
        scheduleId = detail.scheduleId;
        boolean xfCompareAnimate = scheduleId != 0 && dataPrefs.getBoolean("movie_compare_animate" + scheduleId, true);

        Bottom compareItem = bottomItemMap.get(8);
        if (xfCompareAnimate && compareItem != null && !TextUtils.isEmpty(compareItem.popupDesc)) {
            return 8;
        }

        Set<String> stringSet = ownerTabPrefs.getStringSet("movie_xf_server_animate", new HashSet<>());
        animatedMovieIds = stringSet;
        // Example: a set of two other movie ids and a dot flag still true allow the type-5 popup.
        // Once saveXfServerAnimate adds a third movie the set size reaches 3, and no further
        // type-5 popups appear until ownerTabPrefs is cleared.
        boolean serverCompareAnimate = !(stringSet != null && (stringSet.size() >= 3
                || animatedMovieIds.contains(String.valueOf(movieId))
                || !ownerTabPrefs.getBoolean("movie_compare_hot_dot" + movieId, true)));
        Bottom serverCompareItem = bottomItemMap.get(5);
        if (serverCompareAnimate && serverCompareItem != null && !TextUtils.isEmpty(serverCompareItem.popupDesc)) {
            return 5;
        }
        return -1;
    }

    /**
     * The first show date seen is simply stored. When a different date arrives, ownerTabPrefs is
     * cleared with a synchronous commit, and the new date is stored only if that commit succeeded,
     * so a failed clear is tried again on the next load.
     */
    public final void checkShowDateChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5177021)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5177021);
            return;
        }
        if (TextUtils.isEmpty(showDate)) {
            return;
        }
        String prefDate = dataPrefs.getString("movie_xf_server_show_date", "");
        if (TextUtils.isEmpty(prefDate)) {
            dataPrefs.edit().putString("movie_xf_server_show_date", showDate).apply();
        } else if (!TextUtils.equals(showDate, prefDate)) {
            if (ownerTabPrefs.edit().clear().commit()) {
                dataPrefs.edit().putString("movie_xf_server_show_date", showDate).apply();
            }
        }
    }

    /**
     * Inflates a tab view tagged with the item type, with its name, icon and red dot. The popup
     * tab keeps its dot in popupRedDot and starts the bubble. The click listener records which
     * dots and popups have been seen before jumping.
     */
    public final View createBottomItem(final Bottom bottom, int popupType) {
        if (PatchProxy.isSupport(new Object[]{bottom, popupType}, this, changeQuickRedirect, 1545541)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bottom, popupType}, this, changeQuickRedirect, 1545541);
        }
        View tabView = LayoutInflater.from(this).inflate(R.layout.rw, null);
        tabView.setTag(bottom.type);
        ((TextView) tabView.findViewById(R.id.bl7)).setText(bottom.name);
        ((RemoteImageView) tabView.findViewById(R.id.bl5)).setBackground(null);
        ((RemoteImageView) tabView.findViewById(R.id.bl5)).setUrl(bottom.iconUrl);
        ImageView imageView = tabView.findViewById(R.id.b_z);
        imageView.setAlpha(0f);
        // Red dot rules: type 2 shows until the first compare click, and type 4 once per day
        // through a date-keyed flag. Type 8 shows per schedule and type 5 per movie, but neither
        // while it is the popup type, because message 2 reveals that dot after the bubble.
        if (bottom.hasRedPoint) {
            if (bottom.type == 2 && dataPrefs.getBoolean("movie_compare", true)) {
                imageView.setAlpha(1f);
            } else if (bottom.type == 4 && SharedPrefUtils.getBoolean("movie_wl_tab", "movie_wl_info" + DateUtils.getTodayCompact(), true)) {
                imageView.setAlpha(1f);
            } else if (bottom.type == 8 && popupType != 8 && dataPrefs.getBoolean("movie_compare_hot_dot" + scheduleId, true)) {
                imageView.setAlpha(1f);
            } else if (bottom.type == 5 && popupType != 5 && ownerTabPrefs.getBoolean("movie_compare_hot_dot" + movieId, true)) {
                imageView.setAlpha(1f);
            }
        }
        if (alwaysShowPopup) {
            showPopupAnimation("每日全方位宣发数据分析");
        }
        if (bottom.type == popupType) {
            popupRedDot = imageView;
            showPopupAnimation(bottom.popupDesc);
        }

        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Tabs without a URL ignore taps. When a popup exists, any tap cancels its pending
                // hide and hides the bubble at once.
                if (TextUtils.isEmpty(bottom.jumpUrl)) {
                    return;
                }
                if (popupType != -1) {
                    handler.removeMessages(2);
                    popupTextView.setAlpha(0f);
                }
                View redDot = v.findViewById(R.id.b_z);
                redDot.setAlpha(0f);
                if (bottom.type == 2) {
                    dataPrefs.edit().putBoolean("movie_compare", false).apply();
                } else if (bottom.type == 4) {
                    if (CollectionUtils.isEmpty(bottom.popButtons)) {
                        return;
                    }
                    PopButtonsDialog dialog = new PopButtonsDialog(MovieDetailActivity.this);
                    dialog.showButtons(movieId, bottom.popButtons, bottom.hasRedPoint, null, new PopButtonsDialog.ClickListener() {
                        @Override
                        public void onItemClick() {
                            if (bottom.hasRedPoint && SharedPrefUtils.getBoolean("movie_wl_tab", "movie_wl_info" + DateUtils.getTodayCompact(), true)) {
                                v.findViewById(R.id.b_z).setVisibility(View.VISIBLE);
                            } else {
                                v.findViewById(R.id.b_z).setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                    EventTracker.logEvent(getPageName(), "b_moviepro_rchgyidr_mc", "movie_id", movieId);
                    dialog.show();
                    return;
                } else if (bottom.type == 5) {
                    ownerTabPrefs.edit().putBoolean("movie_compare_hot_dot" + movieId, false).apply();
                    EventTracker.logEvent(getPageName(), "b_moviepro_pmwr8zd1_mc", "movie_id", movieId);
                }
                // Type 8 needs a login. Without one, the URL is stored and login starts with the
                // tag that onEventMainThread handles.
                if (bottom.type == 8) {
                    dataPrefs.edit().putBoolean("movie_compare_hot_dot" + scheduleId, false).apply();
                    if (presenter.accountService.isLogin()) {
                        handleBottomJump(bottom.jumpUrl, bottom.type);
                    } else {
                        bottomCompareUrl = bottom.jumpUrl;
                        activityRouter.startLogin(MovieDetailActivity.this, "movie_detail_bottom_compare");
                    }

                } else {
                    handleBottomJump(bottom.jumpUrl, bottom.type);
                }
            }

        });
        return tabView;
    }

    /**
     * Adds this movie to the set of movies that showed the type-5 popup. The set from
     * findPopupIndex is copied first, because a set returned by getStringSet must not be modified.
     */
    public final void saveXfServerAnimate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3430960)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3430960);
            return;
        }
        String ids = String.valueOf(movieId);
        Set<String> idSet = new HashSet<>(animatedMovieIds);
        idSet.add(ids);
        ownerTabPrefs.edit().putStringSet("movie_xf_server_animate", idSet).apply();
    }

    /**
     * pendingUrl is saved for onPermissionResult. Type 3 opens the link only when fine location is
     * already granted; otherwise it requests the permission through PermissionFragment. Only type
     * 2 sets a click id, so other types are logged with an empty cid.
     */
    public final void handleBottomJump(@NotNull String url, int type) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(type)}, this, changeQuickRedirect, 15217723)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(type)}, this, changeQuickRedirect, 15217723);
            return;
        }
        this.pendingUrl = url;
        String cid = "";
        if (type == 2) {
            knbModule.openUrl(this, url);
            cid = "b_moviepro_ar83hv0f_mc";
        } else if (type == 3) {
            if (PermissionChecker.areAllPermissionsGranted("android.permission.ACCESS_FINE_LOCATION")) {
                knbModule.openUrl(this, url);
            } else {
                PermissionFragment.newInstance(getSupportFragmentManager(), 1,
                        true, true, "android.permission.ACCESS_FINE_LOCATION");
            }
        } else {
            knbModule.openUrl(this, url);
        }
        EventTracker.logEvent(getPageName(), cid, "movie_id", movieId);
    }

    /**
     * Empty text hides the bubble instead of showing an empty one.
     */
    public final void setPopupText(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, 12473642)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, 12473642);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            popupTextView.setAlpha(0f);
            return;
        }
        popupTextView.setAlpha(1f);
        popupTextView.setText(content);
    }

    /**
     * Skipped while the activity is finishing or destroyed. The dialog animates from positions
     * derived from the box office block's on-screen location, measured from the screen centre, and
     * the callback starts the block's first animation unless lionOn is 3. On dismiss, queued data
     * is applied, a pending red bag is shown, and the bottom bar is built if bindDetail deferred
     * it.
     */
    public final void showAchievementPopup(Bitmap iconBitmap, final PopAchievement achievement, final HeaderInfo headerInfo) {
        if (PatchProxy.isSupport(new Object[]{iconBitmap, achievement, headerInfo}, this, changeQuickRedirect, 13921381)) {
            PatchProxy.accessDispatch(new Object[]{iconBitmap, achievement, headerInfo}, this, changeQuickRedirect, 13921381);
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        achievementPopup = new AchievementDialog(this);
        int location[] = new int[2];
        boxOfficeBlock.getLocationOnScreen(location);
        achievementPopup.bindAchievement(achievement, iconBitmap, new Action0() {
            @Override
            public void call() {
                if (achievement.lionOn != 3) {
                    boxOfficeBlock.startInitialAnimation();
                }
            }
        });

        achievementPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refreshAnimationData();
                // 检查红包
                if (headerInfo.redEnvelope != null && headerInfo.redEnvelope.display && !redEnvelopeDisplayed) {
                    redBagView.showRedBag(String.valueOf(movieId));
                }
                // Existing tabs mean bindDetail already built the bar. If the detail has not
                // arrived yet, detailData is null and setupBottomButtons does nothing.
                if (bottomMenuTabs.getTabCount() > 0) {
                    return;
                }
                markBoxOfficeTipShown();
                setupBottomButtons(detailData);
            }
        });

        achievementPopup.show();
        // The start offsets are chosen by lionOn 3 first, then by getFirstSplashNum 1 or 2
        // together with the achievement type; any other splash value starts no animation.
        if (achievement.lionOn == 3) {
            achievementPopup.startAnimations(DensityUtils.getScreenWidth() / 2 - AwardBlockView.sTitleWidth, location[1] - DensityUtils.getScreenHeight() / 2 - DensityUtils.dp2px(20f));
        } else {
            if (boxOfficeBlock.getFirstSplashNum() == 1) {
                if (achievement.type == 4) {
                    achievementPopup.startAnimations(-DensityUtils.getScreenWidth() / 2 + AwardBlockView.sBaseWidth, location[1] - DensityUtils.getScreenHeight() / 2 + (int) getResources().getDimension(R.dimen.gc) - DensityUtils.dp2px(10f));
                } else {
                    achievementPopup.startAnimations(-DensityUtils.getScreenWidth() / 2 + DensityUtils.dp2px(12f), location[1] - DensityUtils.getScreenHeight() / 2);
                }
            } else if (boxOfficeBlock.getFirstSplashNum() == 2) {
                if (achievement.type == 4) {
                    achievementPopup.startAnimations(-DensityUtils.getScreenWidth() / 2 + AwardBlockView.sBaseWidth, location[1] - DensityUtils.getScreenHeight() / 2 + (int) getResources().getDimension(R.dimen.gc) + DensityUtils.dp2px(16f));
                } else if (achievement.type == 5) {
                    achievementPopup.startAnimations(-DensityUtils.getScreenWidth() / 2 + DensityUtils.dp2px(12f), location[1] - DensityUtils.getScreenHeight() / 2 + (int) getResources().getDimension(R.dimen.gc) + DensityUtils.dp2px(16f));
                } else {
                    achievementPopup.startAnimations(-DensityUtils.getScreenWidth() / 2 + DensityUtils.dp2px(12f), location[1] - DensityUtils.getScreenHeight() / 2 + (int) getResources().getDimension(R.dimen.gc) + DensityUtils.dp2px(11f));
                }
            }
        }
    }

    /**
     * Shows the bubble text, then grows the bubble over 330 ms from a pivot 17 dp across and 40 dp
     * down, the same 17 dp used to line it up over its tab. Alpha rises from 0.2 to 0.9, and the
     * text fades in over 120 ms after a 210 ms delay. Message 2 reverses all of this after 5 s.
     */
    public final void showPopupAnimation(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 10346700)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 10346700);
            return;
        }
        setPopupText(text);
        popupTextView.setPivotX(DensityUtils.dp2px(17f));
        popupTextView.setPivotY(DensityUtils.dp2px(40f));
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0, 1);
        scaleAnimator.setDuration(330);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                popupTextView.setScaleX((float) animation.getAnimatedValue());
                popupTextView.setScaleY((float) animation.getAnimatedValue());
            }
        });
        scaleAnimator.start();
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.2f, 0.9f);
        alphaAnimator.setDuration(330);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                popupTextView.setAlpha((float) animation.getAnimatedValue());
            }
        });
        alphaAnimator.start();
        ValueAnimator textAnimator = ValueAnimator.ofInt(0, 255);
        textAnimator.setDuration(120);
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                popupTextView.setTextColor(Color.argb((int) animation.getAnimatedValue(), 255, 255, 255));
            }
        });
        textAnimator.setStartDelay(210);
        textAnimator.start();
        handler.sendEmptyMessageDelayed(2, 5000);
    }


    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    /**
     * Page id attached to every event this class logs.
     */
    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5433758)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5433758);
        }
        return "c_moviepro_x4p4flhs";
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    @Nullable
    @Override
    public String getPageLabel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14947760)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14947760);
        }
        return "电影详情页-Native";
    }
}
