/*
 * Shows the detail screen for one web movie, chosen by movieId. The id comes from the "movieId"
 * extra or, failing that, from URI query parameters. onCreate shows a skeleton placeholder and
 * asks the presenter for the header. showNetHeader fills the custom action bar and a row of header
 * blocks, showMidBottom binds the body blocks and builds up to three tabs, and the error callbacks
 * switch to an error view or only log. Scrolling swaps the plain title for a compact toolbar,
 * shows a floating copy of the tabs and moves the tab selection. Most methods first ask PatchProxy
 * whether to hand the call to accessDispatch instead of running their own body.
 */
package com.sankuai.moviepro.views.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.LockableNestedScrollView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Celebrity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ShareDetail;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo.BottomInfo;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MidAndBottom;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieNetHeaderInfo;
import com.sankuai.moviepro.model.restapi.MovieLogUtils;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.share.model.ShareDetailHolder;
import com.sankuai.moviepro.mvp.presenters.MovieDetailPresenter;
import com.sankuai.moviepro.mvp.views.MovieNetView;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.WmMYHeatBlock;
import com.sankuai.moviepro.views.block.WmPlatformBlock;
import com.sankuai.moviepro.views.block.detail.AwardView;
import com.sankuai.moviepro.views.block.detail.HotSearchBlock;
import com.sankuai.moviepro.views.block.detail.DrarevelPraiseView;
import com.sankuai.moviepro.views.block.detail.PraiseBlockView;
import com.sankuai.moviepro.views.block.moviedetail.BasicsInfoBlock;
import com.sankuai.moviepro.views.block.moviedetail.MDRelatedIpBlock;
import com.sankuai.moviepro.views.block.moviedetail.MaterialsBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCelebrityBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCompanyBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailStorylineBlock;
import com.sankuai.moviepro.views.block.movienetdetail.HotIndexView;
import com.sankuai.moviepro.views.block.movienetdetail.NetMovieDetailHeaderBlock;
import com.sankuai.moviepro.views.block.movienetdetail.PlatformPerformanceBlock;
import com.sankuai.moviepro.views.block.wbdetail.MetricGridView;
import com.sankuai.moviepro.views.block.wbdetail.MetricsBlockData;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.TipDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 网络电影的详情页
 */
public class WebMovieDetailActivity extends MvpActivity<MovieDetailPresenter> implements View.OnClickListener, MovieNetView, PullViewPager.ScrollableContainer {
    /**
     * Static redirect handle passed to every PatchProxy check in this class, together with each
     * method's own numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the intent extra, or else from the URI query. It stays 0 when neither gives a
     * value, and 0 also keeps onCreate from requesting the role detail.
     */
    public long movieId;
    /**
     * Set only from the URI query. When it and movieId are both nonzero, onCreate requests the
     * role detail.
     */
    public int celebrityId;
    /**
     * Main scroll container. Its scroll callback drives the tabs and the toolbar, it is handed to
     * the platform and heat blocks as their chart parent, and it is returned by getScrollableView.
     * It is hidden while the detail error view shows.
     */
    public LockableNestedScrollView contentScrollView;
    /**
     * Holds the header blocks chosen by bindHeaderBlocks. Its bottom edge is the scroll point past
     * which the floating tab bar appears, and it takes the header background color.
     */
    public LinearLayout headerContainer;
    /**
     * Header block filled from the header info. Its warReportView anchors the achievement dialog.
     */
    public NetMovieDetailHeaderBlock headerBlock;
    /**
     * Shown in place of the content after a detail error. Tapping it retries the header load.
     */
    public View errorView;

    /**
     * Made visible only when the mid part carries platformDataList. Its top and bottom define the
     * "account" tab section.
     */
    public WmPlatformBlock platformBlock;
    /**
     * Made visible only when the mid part carries myHeatList. Its top and bottom define the "hot"
     * tab section.
     */
    public WmMYHeatBlock heatBlock;
    /**
     * Shown when the bottom info has celebrities. Its visibility is also required before scrolling
     * can select the "info" tab.
     */
    public MovieDetailCelebrityBlock celebrityBlock;
    /**
     * Like the blocks that follow, this one is shown only when its part of the bottom info is
     * present. bindBottomInfo never hides it again.
     */
    public MovieDetailCompanyBlock companyBlock;
    public MovieDetailStorylineBlock storylineBlock;
    public MaterialsBlock materialsBlock;
    public BasicsInfoBlock basicsInfoBlock;
    /**
     * Unlike the other bottom blocks, this one is set to GONE explicitly when the related IP data
     * has no content.
     */
    public MDRelatedIpBlock relatedIpBlock;

    public MovieDetailEmailBlock emailBlock;

    /**
     * Root that the skeleton placeholder binds to while the header loads.
     */
    public View skeletonTarget;
    public ActionBar actionBar;
    /**
     * Custom action bar view inflated in setupActionBar. It holds the back arrow, the title, the
     * share icon and the compact toolbar with poster, name and subtitle.
     */
    public View actionBarView;

    /**
     * Parent of the body blocks. Child positions are relative to it, so its own top is added to
     * convert them into scroll coordinates.
     */
    public LinearLayout blockContainer;
    /**
     * False until bindHeaderBlocks has run once. After that, further calls rebind data into the
     * existing blocks but keep the container's view set and order.
     */
    public boolean headerBlocksReady;

    /**
     * Created on the first showSkeleton call and reused afterwards.
     */
    public com.ethanhua.skeleton.SkeletonScreen skeletonScreen;
    /**
     * Achievement tip dialog. It is created only after its icon bitmap has loaded.
     */
    public TipDialog achievementDialog;

    /**
     * Shown when the bottom info asks for data to be filled in. Its button opens fillDataJumpUrl.
     */
    public LinearLayout fillDataLayout;
    /**
     * One listener shared by both tab bars. It is kept in a field so that bindTabs can detach it
     * before rebuilding the tabs.
     */
    public TabLayout.OnTabSelectedListener tabListener;

    /**
     * Compact toolbar inside the action bar. It is visible once the scroll reaches 50dp, and
     * titleText is visible below that point.
     */
    public RelativeLayout toolbarLayout;
    /**
     * Plain title shown while the page is near the top. Tapping it finishes the activity.
     */
    public TextView titleText;
    /**
     * Maps the tab keys "account", "hot" and "info" to tab positions. bindTabs rebuilds it, and
     * the scroll sync reads it.
     */
    public ArrayMap<String, Integer> tabKeys;

    /**
     * This field and the header blocks below stay null until the first bindHeaderBlocks call
     * creates them. That is why showTags checks hotBlock for null.
     */
    public PraiseBlockView seriesPraiseBlock;
    public PlatformPerformanceBlock platformPerformanceBlock;
    public HotIndexView hotBlock;
    public AwardView dynamicAwardBlock;
    public MetricGridView marketingBlock;
    public HotSearchBlock hotSearchBlock;
    public DrarevelPraiseView webPraiseBlock;

    /**
     * Tab bar inside the scroll content. It is visible only when there are at least two tabs, and
     * scroll syncing runs only when it holds more than one tab.
     */
    public TabLayout topTabLayout;
    /**
     * Bar behind the tabs. It takes the header background color.
     */
    public LinearLayout topBarLayout;
    /**
     * Floating copy of the tabs, shown while the scroll is past the header. bindTabs fills it with
     * the same tabs as topTabLayout.
     */
    public TabLayout floatTabLayout;
    /**
     * Start of the "info" section, used both as the scroll target and in the selection check.
     */
    public LinearLayout infoLayout;

    /**
     * Gate for shareMovie. It becomes true in showMidBottom or showNetError, and until then share
     * taps do nothing.
     */
    public boolean shareReady;
    /**
     * Collects header info, companies, storyline and up to ten celebrities. shareMovie serializes
     * it.
     */
    public ShareDetail shareDetail;
    /**
     * Share icon. It is invisible while loading and after a detail error, and visible once header
     * info arrives.
     */
    public ImageView shareView;

    /**
     * Sets up the tab map, the share flag and an empty ShareDetail, so the binding methods can
     * write into them before any data arrives.
     */
    public WebMovieDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3585345)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3585345);
            return;
        }
        this.tabKeys = new ArrayMap<>();
        this.shareReady = false;
        this.shareDetail = new ShareDetail();
    }

    /**
     * A null context falls back to the application context. An Application context cannot start an
     * activity in an existing task, so FLAG_ACTIVITY_NEW_TASK is added only in that case.
     */
    public static void launch(Context context, long movieId) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(movieId)}, null, changeQuickRedirect, 1372580)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(movieId)}, null, changeQuickRedirect, 1372580);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, WebMovieDetailActivity.class);
        intent.putExtra("movieId", movieId);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Builds the presenter from the current movieId, so the id must already be parsed when this
     * runs; onCreate parses it before calling super.onCreate.
     */
    @Override
    @NonNull
    public MovieDetailPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11781981)) {
            return (MovieDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11781981);
        }
        return new MovieDetailPresenter(this.movieId);
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    /**
     * Fixed page id used by every analytics event this class writes.
     */
    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6171844)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6171844);
        }
        return "c_moviepro_fx01q33u";
    }

    /**
     * Adds the movie id and a fixed object type label to the page's analytics parameters.
     */
    @Override
    public Map<String, Object> getAnalyseParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1612447)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1612447);
        }
        Map<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("movie_id", Long.valueOf(this.movieId));
        arrayMap.put("object_type", "网络电影");
        return arrayMap;
    }

    /**
     * Order matters here. The id is parsed first, then the base class is set up, then the action
     * bar, then the layout and views, then the skeleton and header load, and finally the scroll
     * listener, which needs the views. For example, no extra and the query
     * "movieId=42&celebrityId=7" give movieId 42 and celebrityId 7, which also triggers the role
     * detail load.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 10778329)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 10778329);
            return;
        }
        com.noober.background.BackgroundLibrary.inject(this);
        if (getIntent() != null) {
            this.movieId = getIntent().getLongExtra("movieId", 0L);
            // The URI query is read only when the extra is absent or 0, so a nonzero extra always
            // wins over the query.
            if (this.movieId == 0) {
                Uri data = getIntent().getData();
                if (data != null) {
                    String movieIdParam = data.getQueryParameter("movieId");
                    if (!TextUtils.isEmpty(movieIdParam)) {
                        this.movieId = Long.parseLong(movieIdParam);
                    }
                    String celebrityIdParam = data.getQueryParameter("celebrityId");
                    if (!TextUtils.isEmpty(celebrityIdParam)) {
                        this.celebrityId = Integer.parseInt(celebrityIdParam);
                    }
                }
            }
        }
        // Runs after the id is parsed, and before getPresenter() is used below.
        super.onCreate(bundle);
        if (this.movieId != 0 && this.celebrityId != 0) {
            getPresenter().loadRoleDetail(this.movieId, this.celebrityId);
        }
        // Initial status bar color. showNetHeader replaces it with a color derived from the
        // header.
        getWindow().setStatusBarColor(getResources().getColor(R.color.u9));
        this.actionBar = getSupportActionBar();
        setupActionBar();
        // setupActionBar finds toolbarLayout in the action bar's custom view; initViews below
        // looks it up again once the layout is set.
        setContentView(R.layout.d0);
        // Must follow setContentView, because findViewById finds nothing before the layout is set.
        // The next three calls dereference the views it assigns.
        initViews();
        this.errorView.setOnClickListener(this);
        // The skeleton stays until showNetHeader or showNetDetailError hides it.
        showSkeleton();
        getPresenter().loadMovieHeader();
        setupScrollListener();
    }

    /**
     * Binds the layout views to fields. It depends on layout d0 being set already.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12762180)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12762180);
            return;
        }
        this.contentScrollView = (LockableNestedScrollView) findViewById(R.id.bek);
        this.headerContainer = (LinearLayout) findViewById(R.id.hq);
        this.toolbarLayout = (RelativeLayout) findViewById(R.id.aqk);
        this.headerBlock = (NetMovieDetailHeaderBlock) findViewById(R.id.a7o);
        this.errorView = findViewById(R.id.bja);
        this.platformBlock = (WmPlatformBlock) findViewById(R.id.b53);
        this.heatBlock = (WmMYHeatBlock) findViewById(R.id.ax5);
        this.celebrityBlock = (MovieDetailCelebrityBlock) findViewById(R.id.ig);
        this.companyBlock = (MovieDetailCompanyBlock) findViewById(R.id.ih);
        this.storylineBlock = (MovieDetailStorylineBlock) findViewById(R.id.is);
        this.materialsBlock = (MaterialsBlock) findViewById(R.id.il);
        this.basicsInfoBlock = (BasicsInfoBlock) findViewById(R.id.im);
        this.relatedIpBlock = (MDRelatedIpBlock) findViewById(R.id.cpy);
        this.emailBlock = (MovieDetailEmailBlock) findViewById(R.id.ij);
        this.skeletonTarget = findViewById(R.id.bde);
        this.blockContainer = (LinearLayout) findViewById(R.id.jj);
        this.fillDataLayout = (LinearLayout) findViewById(R.id.a10);
        this.topTabLayout = (TabLayout) findViewById(R.id.bkt);
        this.topBarLayout = (LinearLayout) findViewById(R.id.hp);
        this.floatTabLayout = (TabLayout) findViewById(R.id.bku);
        this.infoLayout = (LinearLayout) findViewById(R.id.alk);
    }

    /**
     * Replaces the standard action bar content with a custom view: no home button, no title,
     * custom view on. When the activity has no action bar, nothing here runs and titleText,
     * shareView and actionBarView stay null.
     */
    public final void setupActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1790377)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1790377);
        } else if (this.actionBar == null) {
        } else {
            this.actionBar.setElevation(0.0f);
            this.actionBar.setDisplayHomeAsUpEnabled(false);
            this.actionBar.setHomeButtonEnabled(false);
            this.actionBar.setDisplayShowHomeEnabled(false);
            this.actionBar.setDisplayShowTitleEnabled(false);
            this.actionBar.setDisplayShowCustomEnabled(true);
            this.actionBarView = LayoutInflater.from(this).inflate(R.layout.ag, null);
            ((ImageView) this.actionBarView.findViewById(R.id.h8)).setOnClickListener(this);
            this.titleText = (TextView) this.actionBarView.findViewById(R.id.c5);
            this.titleText.setOnClickListener(this);
            this.titleText.setText("网络电影");
            this.shareView = (ImageView) this.actionBarView.findViewById(R.id.bgl);
            this.shareView.setVisibility(View.INVISIBLE);
            this.shareView.setOnClickListener(this);
            // The custom view fills the whole bar.
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.actionBar.setCustomView(this.actionBarView, layoutParams);
            // Clearing the Toolbar's content insets and padding lets the custom view reach both
            // edges.
            if (this.actionBarView.getParent() instanceof Toolbar) {
                Toolbar toolbar = (Toolbar) this.actionBarView.getParent();
                toolbar.setContentInsetsAbsolute(0, 0);
                toolbar.setPadding(0, 0, 0, 0);
            }
            this.toolbarLayout = (RelativeLayout) findViewById(R.id.aqk);
        }
    }

    /**
     * On every scroll change, the tab sync runs only when the top bar has more than one tab, while
     * the toolbar update runs in all cases.
     */
    public final void setupScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15873122)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15873122);
            return;
        }
        this.contentScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (WebMovieDetailActivity.this.topTabLayout.getTabCount() > 1) {
                    WebMovieDetailActivity.this.onScrollChangedInternal(scrollY, oldScrollY);
                }
                WebMovieDetailActivity.this.updateToolbarVisibility(scrollY);
            }
        });
    }

    /**
     * The floating tabs appear once the scroll passes the header's bottom edge. For example, with
     * headerContainer bottom at 600px, scrollY 601 shows them and 600 hides them.
     */
    public final void onScrollChangedInternal(int scrollY, int oldScrollY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY), new Integer(oldScrollY)}, this, changeQuickRedirect, 4058531)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollY), new Integer(oldScrollY)}, this, changeQuickRedirect, 4058531);
            return;
        }
        int bottom = this.headerContainer.getBottom();
        if (scrollY > bottom) {
            this.floatTabLayout.setVisibility(View.VISIBLE);
        } else {
            this.floatTabLayout.setVisibility(View.GONE);
        }
        // Selection follows the scroll only while the top tab bar is visible.
        if (this.topTabLayout.getVisibility() == View.VISIBLE) {
            updateTabSelection(scrollY);
        }
    }

    /**
     * Switches at 50dp. At density 3 that is 150px, so scrollY 150 shows the compact toolbar and
     * 149 brings the plain title back. The visibility checks avoid setting a state that is already
     * in place.
     */
    public final void updateToolbarVisibility(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, 4695169)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, 4695169);
            return;
        }
        if (scrollY >= DensityUtils.dp(50.0f)) {
            if (this.titleText.getVisibility() == View.VISIBLE) {
                this.titleText.setVisibility(View.GONE);
            }
            if (this.toolbarLayout.getVisibility() == View.GONE) {
                this.toolbarLayout.setVisibility(View.VISIBLE);
            }
            this.toolbarLayout.setAlpha(1.0f);
        } else {
            if (this.toolbarLayout.getVisibility() == View.VISIBLE) {
                this.toolbarLayout.setVisibility(View.GONE);
            }
            if (this.titleText.getVisibility() == View.GONE) {
                this.titleText.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateTabSelection(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, 13162729)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, 13162729);
            return;
        }
        // A block's position in the scroll content is its top inside blockContainer plus the
        // container's own top. The checks run in the order platform, heat, info, and the first
        // match wins. A section's tab stays selected until the scroll reaches the position that
        // scrollToTab gives the next section: the block's bottom less the tab bar and the 20dp gap.
        int top = this.blockContainer.getTop();
        // Example: blockContainer top 800, tab bar height 120 and 20dp = 60px give an offset of
        // 620. With platformBlock bottom at 900, "account" stays selected while scrollY is below
        // 1520.
        int offset = top - this.topTabLayout.getHeight() - DensityUtils.dp(20.0f);
        int tabIndex = -1;
        // A block counts only while it is visible, so a missing section lets the check fall
        // through to the next one.
        if (this.platformBlock != null && this.platformBlock.getVisibility() == View.VISIBLE && scrollY < this.platformBlock.getBottom() + offset) {
            if (this.tabKeys.containsKey("account")) {
                tabIndex = this.tabKeys.get("account").intValue();
                this.topTabLayout.setScrollPosition(tabIndex, 0.0f, true);
                this.floatTabLayout.setScrollPosition(tabIndex, 0.0f, true);
            }
        } else if (this.heatBlock != null && this.heatBlock.getVisibility() == View.VISIBLE && scrollY < this.heatBlock.getBottom() + offset) {
            if (this.tabKeys.containsKey("hot")) {
                tabIndex = this.tabKeys.get("hot").intValue();
                this.topTabLayout.setScrollPosition(tabIndex, 0.0f, true);
                this.floatTabLayout.setScrollPosition(tabIndex, 0.0f, true);
            }
        } else if (this.infoLayout == null || this.infoLayout.getVisibility() != View.VISIBLE || (scrollY >= this.infoLayout.getTop() + top && scrollY >= this.materialsBlock.getTop() + top && scrollY >= this.basicsInfoBlock.getTop() + top && scrollY >= this.relatedIpBlock.getTop() + top)) {
        } else {
            // Reached when infoLayout is visible and scrollY is still above the top of infoLayout,
            // materialsBlock, basicsInfoBlock or relatedIpBlock, measured in scroll coordinates.
            // Even then, the "info" tab is chosen only when that key exists and celebrityBlock is
            // visible.
            if (this.tabKeys.containsKey("info") && this.celebrityBlock.getVisibility() == View.VISIBLE) {
                tabIndex = this.tabKeys.get("info").intValue();
                this.topTabLayout.setScrollPosition(tabIndex, 0.0f, true);
                this.floatTabLayout.setScrollPosition(tabIndex, 0.0f, true);
            }
        }
        // Both bars are restyled for the computed index, so their highlighting stays in step.
        MovieDetailUtils.highlightSelectedTab(this.topTabLayout.getTabAt(tabIndex), this.topTabLayout);
        MovieDetailUtils.highlightSelectedTab(this.floatTabLayout.getTabAt(tabIndex), this.floatTabLayout);
    }

    /**
     * Writes a view event with zero object type and id on every call, then leaves the decision to
     * the base class.
     */
    @Override
    public boolean shouldIgnoreMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 3435282)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 3435282)).booleanValue();
        }
        EventTracker.writeViewWithArgs(getPageName(), "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return super.shouldIgnoreMessage(message);
    }

    /**
     * Shows a generic toast only and leaves the views as they are.
     */
    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 1612262)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 1612262);
            return;
        }
        ToastUtils.showToast(this, "网络异常，请稍后再试");
    }

    /**
     * The title and the back arrow both finish the activity. Share logs a typed click, then
     * shares. The error view repeats onCreate's load steps: hide the error, show the skeleton,
     * reload the header.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8406180)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8406180);
            return;
        }
        switch (view.getId()) {
            case R.id.c5:
            case R.id.h8:
                finish();
                return;
            case R.id.bgl:
                EventTracker.writeTypedObjectClick(getPageName(), "b_moviepro_43xhlq1e_mc", AnalyseObjectType.MOVIE, this.movieId, AnalyseActionType.NET_MOVIE.getValue());
                shareMovie();
                return;
            case R.id.bja:
                this.errorView.setVisibility(View.INVISIBLE);
                showSkeleton();
                this.presenter.loadMovieHeader();
                return;
            default:
                return;
        }
    }

    /**
     * Hides the share icon while loading. The first call binds the skeleton layout xh without
     * shimmer, and later calls show the same screen again.
     */
    public final void showSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 810179)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 810179);
            return;
        }
        this.shareView.setVisibility(View.INVISIBLE);
        if (this.skeletonScreen == null) {
            this.skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(this.skeletonTarget).load(R.layout.xh).shimmer(false).show();
            return;
        }
        this.skeletonScreen.show();
    }

    /**
     * Before the first showSkeleton call there is no skeleton, so nothing happens.
     */
    public final void hideSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 607739)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 607739);
        } else if (this.skeletonScreen != null) {
            this.skeletonScreen.hide();
        }
    }

    /**
     * Does nothing until shareReady. The holder wraps movieId, 300 and the collected shareDetail,
     * and is passed as Gson JSON with request code 11.
     */
    public void shareMovie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1446143)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1446143);
        } else if (!this.shareReady) {
        } else {
            ShareDetailHolder shareDetailHolder = new ShareDetailHolder(this.movieId, 300, this.shareDetail);
            this.activityRouter.openShareToImageDefault(this, 11, new Gson().toJson(shareDetailHolder), "");
        }
    }

    /**
     * Values are applied only after bindHeaderBlocks has created hotBlock and while it is visible.
     * Otherwise they are dropped.
     */
    @Override
    public void showTags(String[] values) {
        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, 6836146)) {
            PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, 6836146);
        } else if (this.hotBlock == null || values == null || this.hotBlock.getVisibility() != View.VISIBLE) {
        } else {
            this.hotBlock.updateValues(values);
        }
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Order: bottom blocks and related IP first, then the platform and heat blocks, then the tabs.
     * bindTabs reads child visibility for its margins, so the blocks must already be shown. A null
     * argument skips all binding but still enables sharing and ends the speed meter.
     */
    @Override
    public void showMidBottom(MidAndBottom midAndBottom) {
        if (PatchProxy.isSupport(new Object[]{midAndBottom}, this, changeQuickRedirect, 12774026)) {
            PatchProxy.accessDispatch(new Object[]{midAndBottom}, this, changeQuickRedirect, 12774026);
            return;
        }
        if (midAndBottom != null) {
            if (midAndBottom.bottomInfo != null) {
                bindBottomInfo(midAndBottom.bottomInfo);
            }
            bindRelatedIp(midAndBottom.relatedIpData);
            if (midAndBottom.midpart != null) {
                if (midAndBottom.midpart.platformDataList != null) {
                    // The scroll container is handed to the block before binding, as its chart
                    // parent.
                    this.platformBlock.setChartParent(this.contentScrollView);
                    this.platformBlock.setVisibility(View.VISIBLE);
                    this.platformBlock.bind(this.movieId, this.presenter.newHostUseCase, midAndBottom.midpart.platformDataList, this.knbModule, this);
                }
                if (midAndBottom.midpart.myHeatList != null) {
                    this.heatBlock.setChartParent(this.contentScrollView);
                    this.heatBlock.setVisibility(View.VISIBLE);
                    this.heatBlock.bindData(midAndBottom.midpart.myHeatList, this.movieId, this.presenter.newHostUseCase, this.knbModule, this);
                }
            }
            bindTabs(midAndBottom);
        }
        this.shareReady = true;
        endSpeedMeter();
    }

    /**
     * Accepts null and sets VISIBLE only when the view isn't visible yet. It never hides a view.
     */
    public final void showView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16191318)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16191318);
        } else if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each section is shown only when its data is present. None is hidden here, so a block shown
     * by an earlier call stays visible. Company and storyline go into shareDetail even when they
     * are empty or null.
     */
    public final void bindBottomInfo(BottomInfo bottomInfo) {
        if (PatchProxy.isSupport(new Object[]{bottomInfo}, this, changeQuickRedirect, 13328689)) {
            PatchProxy.accessDispatch(new Object[]{bottomInfo}, this, changeQuickRedirect, 13328689);
            return;
        }
        if (!ListUtils.isEmpty(bottomInfo.company)) {
            showView(this.companyBlock);
            this.companyBlock.setType(1);
            this.companyBlock.setCompaniesWithJump(bottomInfo.company, this.movieId, bottomInfo.jumpUrlConfig);
        }
        this.shareDetail.company = bottomInfo.company;
        this.shareDetail.storyline = bottomInfo.storyline;
        if (!ListUtils.isEmpty(bottomInfo.celebrity)) {
            // the share card carries at most 10 celebrities
            if (bottomInfo.celebrity.size() > 10) {
                // Copies the first ten. For example, 15 celebrities put items 0 to 9 into
                // shareDetail, while the block below still gets all 15.
                List<Celebrity> shareCelebrities = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    shareCelebrities.add(bottomInfo.celebrity.get(i));
                }
                this.shareDetail.celebrity = shareCelebrities;
            } else {
                this.shareDetail.celebrity = bottomInfo.celebrity;
            }
            showView(this.celebrityBlock);
            this.celebrityBlock.setType(1);
            this.celebrityBlock.updateWithConfig(bottomInfo.celebrity, this.movieId, this.presenter, bottomInfo.jumpUrlConfig);
        }
        if (!TextUtils.isEmpty(bottomInfo.storyline)) {
            showView(this.storylineBlock);
            this.storylineBlock.bindData(bottomInfo.storyline, this.movieId, 1);
        }
        // The link handler is set before setData, so the materials block can use it for the data
        // it shows.
        if (bottomInfo.material != null) {
            this.materialsBlock.jumpHandler = this.knbModule;
            showView(this.materialsBlock);
            this.materialsBlock.setMovieInfo(2, this.movieId);
            this.materialsBlock.setData(bottomInfo.material);
        }
        if (!ListUtils.isEmpty(bottomInfo.moreInfo)) {
            this.basicsInfoBlock.urlHandler = this.knbModule;
            showView(this.basicsInfoBlock);
            this.basicsInfoBlock.setMovieType(2);
            this.basicsInfoBlock.setData(bottomInfo.moreInfo);
        }
        if (!TextUtils.isEmpty(bottomInfo.officialEmail)) {
            showView(this.emailBlock);
            this.emailBlock.setEmail(bottomInfo.officialEmail);
            this.emailBlock.setDisclaimer(this.knbModule);
        }
        // The click handler reads fillDataJumpUrl when tapped and does nothing when it is empty.
        if (bottomInfo.needFillData) {
            showView(this.fillDataLayout);
            ((Button) this.fillDataLayout.findViewById(R.id.er)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(bottomInfo.fillDataJumpUrl)) {
                        WebMovieDetailActivity.this.knbModule.openLink(WebMovieDetailActivity.this, bottomInfo.fillDataJumpUrl);
                    }
                }
            });
        }
    }

    /**
     * MDRelatedIpBlock.hasContent decides between showing and rendering the block or hiding it.
     * The limit passed to render is Integer.MAX_VALUE, and the page name is passed along.
     */
    public final void bindRelatedIp(RelatedIpData relatedIpData) {
        if (PatchProxy.isSupport(new Object[]{relatedIpData}, this, changeQuickRedirect, 11912666)) {
            PatchProxy.accessDispatch(new Object[]{relatedIpData}, this, changeQuickRedirect, 11912666);
        } else if (MDRelatedIpBlock.hasContent(relatedIpData)) {
            showView(this.relatedIpBlock);
            this.relatedIpBlock.render(relatedIpData, Integer.MAX_VALUE, this.knbModule, getPageName());
        } else {
            this.relatedIpBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls so the section's top sits just below the tab bar: block top plus the same offset
     * used in updateTabSelection, with 30dp more for "info". For example, an offset of 620 and
     * heatBlock top 1000 scroll to 1620. An unknown key does not scroll, but still logs a click
     * with an empty bid.
     */
    public final void scrollToTab(String tabKey) {
        if (PatchProxy.isSupport(new Object[]{tabKey}, this, changeQuickRedirect, 14205665)) {
            PatchProxy.accessDispatch(new Object[]{tabKey}, this, changeQuickRedirect, 14205665);
            return;
        }
        String bid = "";
        int height = this.topTabLayout.getHeight();
        int top = this.blockContainer.getTop();
        int offset = top - height - DensityUtils.dp(20.0f);
        if ("account".equals(tabKey)) {
            this.contentScrollView.scrollTo(0, this.platformBlock.getTop() + offset);
            bid = "b_moviepro_qlcqwfxc_mc";
        } else if ("hot".equals(tabKey)) {
            this.contentScrollView.scrollTo(0, this.heatBlock.getTop() + offset);
            bid = "b_moviepro_r85ocxj8_mc";
        } else if ("info".equals(tabKey)) {
            this.contentScrollView.scrollTo(0, this.infoLayout.getTop() + offset + DensityUtils.dp(30.0f));
            bid = "b_moviepro_slo12mh8_mc";
        }
        EventTracker.writeClickWithArgs(getPageName(), bid, "movie_id", this.movieId);
    }

    /**
     * Tab positions are given in the order account, hot, info, skipping any that are missing. For
     * example, with no platform data, heat data present and info allowed, "hot" is 0 and "info" is
     * 1. "info" needs bottomInfo, needFillData false and a non-null celebrity list, which may be
     * empty.
     */
    public final void bindTabs(MidAndBottom midAndBottom) {
        int nextIndex;
        if (PatchProxy.isSupport(new Object[]{midAndBottom}, this, changeQuickRedirect, 9462708)) {
            PatchProxy.accessDispatch(new Object[]{midAndBottom}, this, changeQuickRedirect, 9462708);
            return;
        }
        this.tabKeys.clear();
        // The old listener is detached first. Adding the first tab to an empty TabLayout selects
        // it, and a listener still attached would then call scrollToTab during the rebuild.
        this.topTabLayout.removeOnTabSelectedListener(this.tabListener);
        this.floatTabLayout.removeOnTabSelectedListener(this.tabListener);
        this.topTabLayout.removeAllTabs();
        this.floatTabLayout.removeAllTabs();
        if (midAndBottom.midpart != null) {
            if (midAndBottom.midpart.platformDataList != null) {
                nextIndex = 1;
                this.tabKeys.put("account", 0);
            } else {
                nextIndex = 0;
            }
            if (midAndBottom.midpart.myHeatList != null) {
                this.tabKeys.put("hot", Integer.valueOf(nextIndex));
                nextIndex++;
            }
        } else {
            nextIndex = 0;
        }
        if (midAndBottom.bottomInfo != null && !midAndBottom.bottomInfo.needFillData && midAndBottom.bottomInfo.celebrity != null) {
            this.tabKeys.put("info", Integer.valueOf(nextIndex));
        }
        // A single tab, or none, hides the top bar, and the scroll sync stays off because its tab
        // count is at most one.
        if (this.tabKeys.size() > 1) {
            this.topTabLayout.setVisibility(View.VISIBLE);
            // Each tab's tag holds its key. On selection, scrollToTab reads the tag, not the tab's
            // position.
            for (String key : this.tabKeys.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    if ("account".equals(key)) {
                        this.topTabLayout.addTab(this.topTabLayout.newTab().setText(R.string.a_x).setTag(key));
                        this.floatTabLayout.addTab(this.floatTabLayout.newTab().setText(R.string.a_x).setTag(key));
                    } else if ("hot".equals(key)) {
                        this.topTabLayout.addTab(this.topTabLayout.newTab().setText(R.string.sd).setTag(key));
                        this.floatTabLayout.addTab(this.floatTabLayout.newTab().setText(R.string.sd).setTag(key));
                    } else if ("info".equals(key)) {
                        this.topTabLayout.addTab(this.topTabLayout.newTab().setText(R.string.ss).setTag(key));
                        this.floatTabLayout.addTab(this.floatTabLayout.newTab().setText(R.string.ss).setTag(key));
                    }
                }
            }
            // Only the first visible platform or heat block gets a 20dp top margin below the tab
            // bar.
            for (int index = 0; index < this.blockContainer.getChildCount(); index++) {
                if (this.blockContainer.getChildAt(index).getVisibility() == View.VISIBLE && (this.blockContainer.getChildAt(index).getId() == R.id.b53 || this.blockContainer.getChildAt(index).getId() == R.id.ax5)) {
                    ((LinearLayout.LayoutParams) this.blockContainer.getChildAt(index).getLayoutParams()).topMargin = DensityUtils.dp(20.0f);
                    break;
                }
            }
        } else {
            // Without tabs, the first visible block gets a 15dp top margin. If infoLayout comes
            // first, it gets 15dp of top padding instead, and the loop goes on to the next visible
            // child.
            this.topTabLayout.setVisibility(View.GONE);
            for (int index = 0; index < this.blockContainer.getChildCount(); index++) {
                if (this.blockContainer.getChildAt(index).getVisibility() == View.VISIBLE) {
                    if (this.blockContainer.getChildAt(index).getId() != R.id.alk) {
                        ((LinearLayout.LayoutParams) this.blockContainer.getChildAt(index).getLayoutParams()).topMargin = DensityUtils.dp(15.0f);
                        break;
                    } else {
                        this.infoLayout.setPadding(0, DensityUtils.dp(15.0f), 0, this.infoLayout.getPaddingBottom());
                    }
                }
            }
        }
        // Reselecting a tab also scrolls, so tapping the current tab jumps back to its section.
        // Selecting highlights the tab only in the bar that was tapped.
        this.tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                WebMovieDetailActivity.this.scrollToTab((String) tab.getTag());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                WebMovieDetailActivity.this.scrollToTab((String) tab.getTag());
                MovieDetailUtils.highlightSelectedTab(tab, tab.parent);
            }
        };
        // The first tab starts highlighted in both bars. getTabAt(0) is null when no tabs were
        // added.
        if (this.topTabLayout != null) {
            MovieDetailUtils.highlightSelectedTab(this.topTabLayout.getTabAt(0), this.topTabLayout);
            MovieDetailUtils.highlightSelectedTab(this.floatTabLayout.getTabAt(0), this.floatTabLayout);
            this.topTabLayout.addOnTabSelectedListener(this.tabListener);
        }
        this.floatTabLayout.addOnTabSelectedListener(this.tabListener);
    }

    /**
     * A null header leaves the skeleton in place. Otherwise the content and share icon show, the
     * skeleton and error view hide, and the header info is stored for sharing. The action bar and
     * header blocks are filled only when basicInfo exists. The achievement dialog check does not
     * depend on basicInfo.
     */
    @Override
    public void showNetHeader(final MovieNetHeaderInfo movieNetHeaderInfo) {
        if (PatchProxy.isSupport(new Object[]{movieNetHeaderInfo}, this, changeQuickRedirect, 12760034)) {
            PatchProxy.accessDispatch(new Object[]{movieNetHeaderInfo}, this, changeQuickRedirect, 12760034);
            return;
        }
        if (movieNetHeaderInfo != null) {
            this.shareDetail.movieNetHeaderInfo = movieNetHeaderInfo;
            this.shareView.setVisibility(View.VISIBLE);
            this.contentScrollView.setVisibility(View.VISIBLE);
            hideSkeleton();
            this.errorView.setVisibility(View.GONE);
            if (movieNetHeaderInfo.basicInfo != null) {
                this.headerBlock.setData(movieNetHeaderInfo, this.movieId, this.knbModule);
                bindHeaderBlocks(movieNetHeaderInfo);
                final String backgroundColor = movieNetHeaderInfo.basicInfo.backgroundColor;
                // The container backgrounds change only for values starting with "#". The status
                // bar and gradient below still get the raw string, so "#1A2B3C" yields the status
                // bar string "#1A2B3C 0.85".
                if (!TextUtils.isEmpty(backgroundColor) && backgroundColor.startsWith("#")) {
                    this.headerContainer.setBackgroundColor(Color.parseColor(backgroundColor));
                    this.topBarLayout.setBackgroundColor(Color.parseColor(backgroundColor));
                }
                getWindow().setStatusBarColor(MovieChartUtils.parseColor(backgroundColor + " 0.85"));
                MovieDetailUtils.setTwoColorGradient(backgroundColor, this.actionBar.getCustomView(), "0.85", "0.91", null);
                View customView = this.actionBar.getCustomView();
                final RoundImageView roundImageView = (RoundImageView) customView.findViewById(R.id.aqh);
                final View parentView = (View) roundImageView.getParent();
                // enlarge the touch area of the small poster image
                parentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so the hit rect is read after layout. The rect grows by 6dp at
                        // the top and bottom, 13dp on the left and 8dp on the right. At density 3
                        // that is 18, 39 and 24px.
                        Rect rect = new Rect();
                        roundImageView.getHitRect(rect);
                        rect.top -= DensityUtils.dp(6.0f);
                        rect.bottom += DensityUtils.dp(6.0f);
                        rect.left -= DensityUtils.dp(13.0f);
                        rect.right += DensityUtils.dp(8.0f);
                        parentView.setTouchDelegate(new TouchDelegate(rect, roundImageView));
                    }
                });
                // Tapping the small poster finishes the activity, like the back arrow.
                roundImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebMovieDetailActivity.this.finish();
                    }
                });
                // An empty image URL falls back to the bundled drawable kr.
                if (TextUtils.isEmpty(movieNetHeaderInfo.basicInfo.image)) {
                    roundImageView.setImageResource(R.drawable.kr);
                } else {
                    roundImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(movieNetHeaderInfo.basicInfo.image, ImageSizeConfig.DEFAULT_SIZE)).loadImage();
                }
                ((TextView) customView.findViewById(R.id.title)).setText(movieNetHeaderInfo.basicInfo.name);
                // The subtitle shows a score, a want-to-see count or the release info.
                bindReleaseInfo(movieNetHeaderInfo, (TextView) customView.findViewById(R.id.bjs));
            }
            // The dialog needs an icon URL and a true result from shouldShowAchievement. That
            // check records the movie as shown before the icon loads, so a failed load still uses
            // up that day's showing.
            if (movieNetHeaderInfo.latestAchievement != null && !TextUtils.isEmpty(movieNetHeaderInfo.latestAchievement.iconUrlV1) && shouldShowAchievement(String.valueOf(this.movieId), movieNetHeaderInfo.latestAchievement.type)) {
                this.imageLoader.loadIntoImageMWH(movieNetHeaderInfo.latestAchievement.iconUrlV1, new ImageLoadCallback() {
                    @Override
                    public void onLoadFailed(Exception exception) {
                    }

                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        // The icon loads asynchronously, so the activity may be finishing or
                        // destroyed by the time it arrives. In that case no dialog is built.
                        if (!WebMovieDetailActivity.this.isFinishing() && !WebMovieDetailActivity.this.isDestroyed()) {
                            WebMovieDetailActivity.this.achievementDialog = new TipDialog(WebMovieDetailActivity.this, 2);
                            WebMovieDetailActivity.this.achievementDialog.setContent(movieNetHeaderInfo.latestAchievement.title, movieNetHeaderInfo.latestAchievement.subTitle, bitmap, movieNetHeaderInfo.latestAchievement.iconType);
                            WebMovieDetailActivity.this.achievementDialog.show();
                            WebMovieDetailActivity.this.achievementDialog.show(WebMovieDetailActivity.this.headerBlock.warReportView, 0);
                        }
                    }
                });
            }
            // Marks the speed event for the first data load. It is reached only for a non-null
            // header.
            markSpeedEvent("Data1FinishLoad");
        }
    }

    /**
     * Opens the gallery screen with the actor info as JSON under "actor_detail". A null value
     * opens nothing.
     */
    @Override
    public void showNetActor(ActorInfo actorInfo) {
        if (PatchProxy.isSupport(new Object[]{actorInfo}, this, changeQuickRedirect, 3138945)) {
            PatchProxy.accessDispatch(new Object[]{actorInfo}, this, changeQuickRedirect, 3138945);
        } else if (actorInfo != null) {
            Intent intent = new Intent();
            intent.setClass(getAppCompatActivity(), MilePostGalleryActivity.class);
            intent.putExtra("actor_detail", new Gson().toJson(actorInfo));
            startActivity(intent);
        }
    }

    @Override
    public void showNetLoadError(Throwable error) {
    }

    /**
     * Logs the stack trace and enables sharing, without changing any views.
     */
    @Override
    public void showNetError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 1468476)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 1468476);
            return;
        }
        String stackTrace = MovieLogUtils.getStackTrace(error);
        DrarevelCodeLog.e(this, CodeLogScene.MoviePro.WB_DETAIL, "WEBMidAndBotton_headerError", stackTrace);
        this.shareReady = true;
    }

    /**
     * Switches to the error view and hides the share icon, the skeleton and the content. A
     * RetrofitException of kind 1 also swaps the error image and message.
     */
    @Override
    public void showNetDetailError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 10980157)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 10980157);
            return;
        }
        String stackTrace = MovieLogUtils.getStackTrace(error);
        DrarevelCodeLog.e(this, CodeLogScene.MoviePro.WB_DETAIL, "WEBDETAIL_headerError", stackTrace);
        this.shareView.setVisibility(View.INVISIBLE);
        hideSkeleton();
        this.errorView.setVisibility(View.VISIBLE);
        this.contentScrollView.setVisibility(View.GONE);
        if (error instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) error;
            if (retrofitException.kind == 1) {
                ((ImageView) this.errorView.findViewById(R.id.bj9)).setImageResource(R.drawable.zh);
                ((TextView) this.errorView.findViewById(R.id.bj_)).setText("小喵现在很忙，请稍后重试");
            }
        }
    }

    /**
     * Works in three phases. The first call creates the blocks. Every call binds data into them.
     * The first call alone then chooses which blocks go into headerContainer, and in what order.
     * The listeners created here are made once and keep the header info from the first call.
     */
    public void bindHeaderBlocks(final MovieNetHeaderInfo movieNetHeaderInfo) {
        if (PatchProxy.isSupport(new Object[]{movieNetHeaderInfo}, this, changeQuickRedirect, 12414863)) {
            PatchProxy.accessDispatch(new Object[]{movieNetHeaderInfo}, this, changeQuickRedirect, 12414863);
            return;
        }
        if (movieNetHeaderInfo == null) {
            return;
        }
        if (!this.headerBlocksReady) {
            this.seriesPraiseBlock = new PraiseBlockView(this);
            this.webPraiseBlock = new DrarevelPraiseView(this);
            this.platformPerformanceBlock = new PlatformPerformanceBlock(this);
            this.hotBlock = new HotIndexView(this);
            this.marketingBlock = new MetricGridView(this);
            this.marketingBlock.setWbGridItemListener(new MetricGridView.GridItemListener() {
                @Override
                public void onIconClick(View view) {
                    MovieProUtils.showPopupWithOffset(WebMovieDetailActivity.this, view, WebMovieDetailActivity.this.marketingBlock, movieNetHeaderInfo.marketingInfo.desc, false, 0, true);
                }

                @Override
                public void onItemClick(MetricsBlockData.MetricCell metricCell) {
                }

                @Override
                public void onMoreClick() {
                }
            });
            // Item gravity 3 is set once, when the block is created.
            this.marketingBlock.withItemGravity(3);
            this.dynamicAwardBlock = new AwardView(this);
            this.hotSearchBlock = new HotSearchBlock(this);
            this.hotSearchBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.writeClickWithArgs(WebMovieDetailActivity.this.getPageName(), "b_moviepro_za0t7r9e_mc", "movie_id", Long.valueOf(WebMovieDetailActivity.this.movieId), "movie_type", 4);
                    if (view instanceof HotSearchBlock) {
                        ((HotSearchBlock) view).openFirstItem(WebMovieDetailActivity.this, WebMovieDetailActivity.this.knbModule, movieNetHeaderInfo.hotSearchInfo);
                    }
                }
            });
        }
        // A praise status of 1 feeds the web praise block, and 2 feeds the series praise block.
        // Any other status binds neither.
        if (movieNetHeaderInfo.drarevelPraise != null) {
            if (movieNetHeaderInfo.drarevelPraise.seriesPraiseStatus == 1) {
                this.webPraiseBlock.setWebMovieData(movieNetHeaderInfo.drarevelPraise);
            } else if (movieNetHeaderInfo.drarevelPraise.seriesPraiseStatus == 2) {
                this.seriesPraiseBlock.bindDrarevelPraise(movieNetHeaderInfo.drarevelPraise, this.knbModule, false);
            }
        }
        if (movieNetHeaderInfo.platformPerformance != null) {
            this.platformPerformanceBlock.bindPerformanceSimple(movieNetHeaderInfo.platformPerformance, this.knbModule);
        }
        if (movieNetHeaderInfo.drarevelHot != null && !ListUtils.isEmpty(movieNetHeaderInfo.drarevelHot.indexList)) {
            this.hotBlock.bindHot(movieNetHeaderInfo.drarevelHot, this.knbModule, this.movieId);
            if (movieNetHeaderInfo.drarevelHot.realTime) {
                // With real-time heat, polling starts 3 seconds later unless the activity is
                // finishing by then. onDestroy stops it.
                this.hotBlock.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (WebMovieDetailActivity.this.isFinishing()) {
                            return;
                        }
                        WebMovieDetailActivity.this.presenter.startHeatPolling(true);
                    }
                }, 3000L);
            }
        }
        if (movieNetHeaderInfo.dynamicAward != null) {
            this.dynamicAwardBlock.bindAward(this.movieId, this.activityRouter, this.knbModule, 6, movieNetHeaderInfo.dynamicAward, movieNetHeaderInfo.movieType);
        }
        if (movieNetHeaderInfo.marketingInfo != null) {
            this.marketingBlock.setData(MetricsBlockData.buildMetrics(movieNetHeaderInfo.marketingInfo, true));
        }
        // Called even when hotSearchInfo is null. The block is added below only when that info is
        // non-null.
        this.hotSearchBlock.setData(movieNetHeaderInfo.hotSearchInfo, 1, -1, 0, false);
        // Later calls stop here, so the header views keep their first order.
        if (this.headerBlocksReady) {
            return;
        }
        // The add step checks each block's visibility after binding, so a block whose bind left it
        // not visible is skipped.
        this.headerContainer.removeAllViews();
        if (movieNetHeaderInfo.drarevelPraise != null) {
            if (movieNetHeaderInfo.drarevelPraise.seriesPraiseStatus == 1 && this.webPraiseBlock.getVisibility() == View.VISIBLE) {
                this.headerContainer.addView(this.webPraiseBlock);
            } else if (movieNetHeaderInfo.drarevelPraise.seriesPraiseStatus == 2 && this.seriesPraiseBlock.getVisibility() == View.VISIBLE) {
                this.headerContainer.addView(this.seriesPraiseBlock);
            }
        }
        if (movieNetHeaderInfo.platformPerformance != null) {
            this.headerContainer.addView(this.platformPerformanceBlock);
            HeadLineUtils.setMargins(this.platformPerformanceBlock, 10, 10, 0, 5);
        }
        if (movieNetHeaderInfo.drarevelHot != null && !ListUtils.isEmpty(movieNetHeaderInfo.drarevelHot.indexList)) {
            // Real-time heat puts the hot block before the award, and otherwise the award comes
            // first.
            if (movieNetHeaderInfo.drarevelHot.realTime) {
                this.headerContainer.addView(this.hotBlock);
                if (movieNetHeaderInfo.dynamicAward != null && this.dynamicAwardBlock.getVisibility() == View.VISIBLE) {
                    this.headerContainer.addView(this.dynamicAwardBlock);
                }
            } else {
                if (movieNetHeaderInfo.dynamicAward != null && this.dynamicAwardBlock.getVisibility() == View.VISIBLE) {
                    this.headerContainer.addView(this.dynamicAwardBlock);
                }
                this.headerContainer.addView(this.hotBlock);
            }
        } else if (movieNetHeaderInfo.dynamicAward != null && this.dynamicAwardBlock.getVisibility() == View.VISIBLE) {
            this.headerContainer.addView(this.dynamicAwardBlock);
        }
        if (movieNetHeaderInfo.marketingInfo != null && this.marketingBlock.getVisibility() == View.VISIBLE) {
            this.headerContainer.addView(this.marketingBlock);
        }
        if (movieNetHeaderInfo.hotSearchInfo != null) {
            this.headerContainer.addView(this.hotSearchBlock);
        }
        // Set only after the first full build. Later calls to this method then skip both the
        // creation and the ordering steps.
        this.headerBlocksReady = true;
    }

    /**
     * Picks the subtitle. A score with status 2 shows as "<score> 分", with the score part bold and
     * 13dp; "8.6" gives 3 styled characters. A wish value with status 1 shows value, unit and
     * "人想看". Otherwise the release info is shown. Only the first two cases set the color and
     * alpha.
     */
    public final void bindReleaseInfo(MovieNetHeaderInfo movieNetHeaderInfo, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{movieNetHeaderInfo, textView}, this, changeQuickRedirect, 4855438)) {
            PatchProxy.accessDispatch(new Object[]{movieNetHeaderInfo, textView}, this, changeQuickRedirect, 4855438);
        } else if (movieNetHeaderInfo.drarevelPraise != null) {
            if (!TextUtils.isEmpty(movieNetHeaderInfo.drarevelPraise.drarevelScore) && movieNetHeaderInfo.drarevelPraise.seriesPraiseStatus == 2) {
                SpannableString spannableString = new SpannableString(movieNetHeaderInfo.drarevelPraise.drarevelScore + " 分");
                spannableString.setSpan(new StyleSpan(1), 0, movieNetHeaderInfo.drarevelPraise.drarevelScore.length(), 17);
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, movieNetHeaderInfo.drarevelPraise.drarevelScore.length(), 34);
                textView.setText(spannableString);
                textView.setAlpha(1.0f);
                textView.setTextColor(Color.parseColor("#FFBB29"));
            } else if (!TextUtils.isEmpty(movieNetHeaderInfo.drarevelPraise.wishNumValue) && movieNetHeaderInfo.drarevelPraise.seriesPraiseStatus == 1) {
                textView.setText(movieNetHeaderInfo.drarevelPraise.wishNumValue + movieNetHeaderInfo.drarevelPraise.wishNumUnit + "人想看");
                textView.setTextColor(Color.parseColor("#FFBB29"));
                textView.setAlpha(1.0f);
            } else {
                textView.setText(movieNetHeaderInfo.basicInfo.releaseInfo);
            }
        } else {
            textView.setText(movieNetHeaderInfo.basicInfo.releaseInfo);
        }
    }

    /**
     * Records per day and achievement type which movies already showed the achievement dialog;
     * returns true only the first time for today. Yesterday's records are cleared.
     */
    public final boolean shouldShowAchievement(String movieIdText, int type) {
        if (PatchProxy.isSupport(new Object[]{movieIdText, new Integer(type)}, this, changeQuickRedirect, 790682)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{movieIdText, new Integer(type)}, this, changeQuickRedirect, 790682)).booleanValue();
        }
        // Records live in the "jz_date" store under the key "<today>_<type>". Each record is a
        // comma-terminated id list such as "123,456,".
        Calendar nowCalendar = DateUtils.getNowCalendar();
        String today = DateUtils.formatCalendar(nowCalendar, DateUtils.DATE_COMPACT_FORMAT);
        // Calendar field 5 is DAY_OF_MONTH, so this steps back one day to build yesterday's key.
        nowCalendar.add(5, -1);
        String yesterday = DateUtils.formatCalendar(nowCalendar, DateUtils.DATE_COMPACT_FORMAT);
        // Only the yesterday keys with type suffixes _1 and _2 are removed. Keys from older days
        // stay.
        SharedPrefUtils.remove("jz_date", yesterday + "_1");
        SharedPrefUtils.remove("jz_date", yesterday + "_2");
        // An empty record splits into a single empty string, so no id matches. For example, a
        // first call for id "123" stores "123,", and a second call the same day returns false.
        String shownIds = SharedPrefUtils.getString("jz_date", today + "_" + type, "");
        for (String shownId : shownIds.split(",")) {
            if (shownId.equals(movieIdText)) {
                return false;
            }
        }
        SharedPrefUtils.putString("jz_date", today + "_" + type, shownIds + movieIdText + ",");
        return true;
    }

    /**
     * Stops heat polling before the base class tears down the activity.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11012604)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11012604);
            return;
        }
        if (this.presenter != null) {
            this.presenter.stopHeatPolling();
        }
        super.onDestroy();
    }

    /**
     * Gives the pull-to-refresh container the scroll view, so it can check the scroll state.
     */
    @Override
    public View getScrollableView() {
        return this.contentScrollView;
    }

    /**
     * Fixed page label reported by the base activity.
     */
    @Override
    @Nullable
    public String getPageLabel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7142669)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7142669);
        }
        return "网络电影详情页-Native";
    }
}
