/*
 * Drives a cinema list screen that shows followed cinemas with box-office rows for a chosen date,
 * and the filters that narrow that list. The fragment only renders and forwards input: the
 * CinemaListPresenter loads data, holds the filter parameters and polls, then calls back through
 * the CinemaListView methods such as showData, onLoadError, onConfigLoaded and
 * onTotalCountChanged. Filter taps open pickers whose results return as event-bus events; each
 * writes into the presenter's filterParams and then reloads. Two copies of the date bar and the
 * follow-title bar exist, one in the list header and one floating above it, and a scroll listener
 * decides which copy is visible. View setup must follow the lifecycle order: onCreateView builds
 * the floating views, and onViewCreated then builds the header and footer and starts the first
 * load.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.InvestChainEvent;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.PrefUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.utils.ToastUtils2;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.components.NoticeBar;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.DateChooseEvent;
import com.sankuai.moviepro.datechoose.bean.ChooseDate;
import com.sankuai.moviepro.eventbus.events.AreaChangeEvent;
import com.sankuai.moviepro.eventbus.events.RefreshEvent;
import com.sankuai.moviepro.eventbus.events.StateChangeEvent;
import com.sankuai.moviepro.model.entities.cinema.FollowCinemaInfo;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.modules.analyse.AnalyticsTracker;
import com.sankuai.moviepro.modules.cinemaattention.CinemaAttentionManager;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaListView;
import com.sankuai.moviepro.pageevent.PageEventListener;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionManager;
import com.sankuai.moviepro.ptrbase.PtrHandlerBase;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrListener;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.indicator.PtrIndicator;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.revert.DimenUtils;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;
import com.sankuai.moviepro.views.activities.cinema.CinemaRankListActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;
import com.sankuai.moviepro.views.adapter.cinema.BoxComponent;
import com.sankuai.moviepro.views.adapter.cinema.CinemaListAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.cinema.CinemaFollowTitleBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.customviews.dateview.DateViewController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateChangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the page-event target of the loading helper, the result target of
 * the permission request, the listener of the date controller, and the filter popup's selection
 * callback.
 */
public class CinemaListFragment extends MvpFragment implements View.OnClickListener, PageEventListener,
        CinemaListView, PermissionFragment.PermissionCallback, DateChangeListener,
        FilterPopup.OnFilterSelectedListener {
    /**
     * Passed to every PatchProxy guard in the class together with the method's arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RelativeLayout myFollowText;
    public LinearLayout addFollowCinema;
    public NoticeBar noticeBar;
    /**
     * Height of the floating date bar. It is read on the first scroll because the view has no
     * height before layout, and it feeds boxHeaderOffset.
     */
    public int topDateViewHeight;
    public int noticeBarHeight;
    /**
     * Set back to 0 on every scroll, so the floating date bar is hidden only while the total
     * scroll is zero or negative.
     */
    public int dateViewShowOffset;
    public CinemaListAdapter adapter;
    public TextView noticeCount;
    public CinemaFollowTitleBlock followTitleBlock;
    public CinemaFollowTitleBlock topFollowTitleBlock;
    /**
     * Last invest-chain choice from InvestChainEvent. openInvestChain hands these values back to
     * the picker so that it can preselect them.
     */
    public int investChainId;
    public String investChainName;
    public int investChainType;
    /**
     * Label of the last item picked in the filter popup. It is passed back to the popup so the
     * current choice is marked.
     */
    public String selectedFilterName;
    public MovieDetailEmailBlock emailBlock;
    public TextView tipsText;
    public TextView topTipsText;
    public DateViewController dateViewController;
    public AScheduleDateView dateView;
    public AScheduleDateView topDateView;
    public BoxComponent boxHeader;
    public LinearLayoutManager layoutManager;
    public View headerView;
    public View footerView;
    public View bottomTip;
    /**
     * Screen y at or below which the box row counts as reaching the top, so the floating box
     * header is shown; it is recomputed on every scroll.
     */
    public int boxHeaderOffset;
    /**
     * Status bar height plus 50dp, the space above the list content. It is set once in
     * initScrollListener.
     */
    public int topOffset;
    @BindView(R.id.ptr_root)
    public PtrDrarevelFrameLayout ptrRoot;
    @BindView(R.id.root_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.root_frame)
    public FrameLayout rootFrame;
    public RelativeLayout emptyState;
    /**
     * Running sum of every scroll dy since the last reset. It is not read from the RecyclerView,
     * so showData sets it to 0 whenever it jumps the list back to the top.
     */
    public int scrolledY;
    /**
     * Size of the previous list given to showData. A change in size triggers a scroll back to the
     * top.
     */
    public int lastDataSize;
    /**
     * Starts true and is cleared the first time the location permission is requested, so the
     * request is made at most once per fragment instance.
     */
    public boolean needRequestLocation;
    /**
     * Filter configuration from the last non-empty onConfigLoaded. The scroll listener handles the
     * floating follow title only while this list has entries.
     */
    public List<CinemaInitConfig> initConfigs;
    /**
     * Last total passed to onTotalCountChanged, kept so the analytics view event fires only when
     * the total changes.
     */
    public int lastTotalCount;
    public boolean firstShow;

    /**
     * Sets the starting state for scroll tracking, the location request and the config list.
     */
    public CinemaListFragment() {
        Object[] os = new Object[0];
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the method body is skipped; the same guard opens the other guarded methods.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5e893038061a2d31b3dd84ec3e866aae",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "5e893038061a2d31b3dd84ec3e866aae");
            return;
        }
        scrolledY = 0;
        lastDataSize = 0;
        needRequestLocation = true;
        initConfigs = new ArrayList<>();
        lastTotalCount = 0;
        firstShow = true;
    }

    @Override
    public BasePresenter createPresenter() {
        // Builds the presenter through createCinemaListPresenter, which has its own PatchProxy
        // guard.
        return createCinemaListPresenter();
    }

    @Override
    public void setData(Object obj) {
        // Casts the generic payload to a list and renders it through showData.
        showData((List) obj);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] os = {bundle};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b900007b697b434275382ff0c64699d0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b900007b697b434275382ff0c64699d0");
            return;
        }
        super.onCreate(bundle);
        // Computed here because onCreate runs before onCreateView, which needs this height to size
        // the notice bar.
        noticeBarHeight = DensityUtils.dp2px(45.0F);
        // A tap on retry in the error view reloads the cinemas and runs the page refresh, the same
        // steps as a pull-to-refresh.
        loadingHelper.retryListener = loadingHelper.createRetryListener(view -> onRetryClick(view));
        loadingHelper.setPageEventListener((PageEventListener) this);
    }

    private void onRetryClick(View view) {
        Object[] os = {view};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "83e051174a4385d78309107426d6e106",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "83e051174a4385d78309107426d6e106");
            return;
        }
        // Loads the list through the presenter first, then fires the page refresh hook.
        loadCinemas();
        onPageRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] os = {layoutInflater, viewGroup, bundle};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a100d91cec419e2c3514a06efebc9dbd",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "a100d91cec419e2c3514a06efebc9dbd");
        }
        // Inflated without attaching to the parent; the fragment framework attaches the returned
        // root.
        FrameLayout layout = (FrameLayout) layoutInflater.inflate(R.layout.base_ptr_recycler, viewGroup, false);
        // The floating date bar, follow title and box header sit as siblings above the
        // pull-to-refresh list inside the FrameLayout.
        layout.addView(createSuspendView(layoutInflater, viewGroup));
        noticeBar = new NoticeBar(getContext());
        noticeBar.setData(new NoticeBar.Data(getString(R.string.follow_near_three), noticeBarHeight));
        // Added last, so the notice bar is drawn above the other children. Width -1 is
        // MATCH_PARENT and the height is the 45dp from onCreate.
        layout.addView(noticeBar, new FrameLayout.LayoutParams(-1, noticeBarHeight));
        return layout;
    }

    /**
     * Forwards the flag to the presenter's refresh. Filter and sale handlers call this with true
     * after they change filterParams.
     */
    public void reloadCinemas(boolean z) {
        Object[] os = {new Byte(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0463ac2b060abae3e89aeb86136b6c70",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0463ac2b060abae3e89aeb86136b6c70");
            return;
        }
        ((CinemaListPresenter) presenter).refresh(z);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] os = {view, bundle};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "08d7c3a2102fcc3f01e802971339be27",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "08d7c3a2102fcc3f01e802971339be27");
            return;
        }
        super.onViewCreated(view, bundle);
        // The order below matters: the header and footer must exist before initDateView and
        // initScrollListener read dateView, bottomTip and the title blocks, and the adapter must
        // exist before the header is added in showData.
        RecyclerViewUtils.setupLinearLayout(getContext(), recyclerView);
        adapter = new CinemaListAdapter((CinemaListPresenter) getPresenter());
        recyclerView.setAdapter(adapter);
        // On pull-to-refresh the floating follow title is hidden first, because the list jumps
        // during the refresh, and then the data and page refresh start.
        ptrRoot.setPtrHandler(new PtrHandlerBase() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                if (topFollowTitleBlock != null) {
                    topFollowTitleBlock.setVisibility(8);
                }
                CinemaListFragment.this.loadCinemas();
                CinemaListFragment.this.onPageRefresh();
            }
        });
        createHeaderView();
        createFooterView();
        initDateView();
        initScrollListener();
        // Runs after the header is created, because it toggles the presell tip on dateView.
        updatePresellTip();
        // The loading view is shown as the adapter's status view until showData or onLoadError
        // replaces the content.
        adapter.setStatusView(loadingHelper.createLoadingView(getContext(), ptrRoot));
        // Picks the column layout: presell gives 2, otherwise the current day gives 1 and any
        // other day gives 3. For example, a past date that is not presell yields 3.
        int boxType = !((CinemaListPresenter) presenter).isPresell()
                ? ((CinemaListPresenter) presenter).isCurrentDay() ? 1 : 3 : 2;
        adapter.setBoxType(boxType);
        ((CinemaListPresenter) presenter).loadData();
        // Mirrors the pull state onto both follow-title blocks: true when the pull gets ready to
        // refresh, false once the header is reset.
        ptrRoot.addPtrUIHandler(new PtrListener() {
            @Override
            public void onUIReset(PtrFrame ptrFrame) {
                setPullRefreshing(false);
            }

            @Override
            public void onUIRefreshPrepare(PtrFrame ptrFrame) {
                setPullRefreshing(true);
            }

            @Override
            public void onUIPositionChange(PtrFrame ptrFrame, boolean z, byte b, PtrIndicator ptrIndicator) {
            }

            @Override
            public void onUIRefreshBegin(PtrFrame ptrFrame) {
            }

            @Override
            public void onUIRefreshComplete(PtrFrame ptrFrame) {
            }

            @Override
            public void onUIRefreshEnd(PtrFrame ptrFrame) {
            }
        });
    }

    /**
     * Updates the header block and the floating block together so they show the same pull state.
     */
    private void setPullRefreshing(boolean z) {
        Object[] os = {new Byte(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8da226566df1c07ec1fcb40559f8bafb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8da226566df1c07ec1fcb40559f8bafb");
            return;
        }
        followTitleBlock.setPullRefreshing(z);
        topFollowTitleBlock.setPullRefreshing(z);
    }

    private void initDateView() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "de7426db1b93ce8932880d6ff5ec51e3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "de7426db1b93ce8932880d6ff5ec51e3");
            return;
        }
        // The date range runs from a fixed earliest date to today, since offsetDate(0, 0) adds no
        // offset; dayCount sets both the parse argument and the controller to 15.
        ChooseDate startDate = DateUtils.parseDate("2015-02-18", 15);
        ChooseDate endDate = DateUtils.offsetDate(0, 0);
        dateViewController = new DateViewController(startDate, endDate);
        dateViewController.dayCount = 15;
        // The start date maps to true and the end date to false in the presenter's
        // onDateRangeChanged.
        dateViewController.setDateRangeListener(new DateRangeListener() {
            @Override
            public void onStartDateChanged(ChooseDate chooseDate, boolean z) {
                ((CinemaListPresenter) presenter).onDateRangeChanged(true, chooseDate);
            }

            @Override
            public void onEndDateChanged(ChooseDate chooseDate, boolean z) {
                ((CinemaListPresenter) presenter).onDateRangeChanged(false, chooseDate);
            }
        });
        // Registers the header date bar and the floating date bar with one controller. With
        // syncSelection set, a pick in either bar shows in both.
        dateViewController.addDateView(dateView, dateView);
        dateViewController.addDateView(topDateView, topDateView);
        dateViewController.setDateChangeListener(this);
        dateViewController.syncSelection = true;
        ((CinemaListPresenter) presenter).setDateViewController(dateViewController);
    }

    /**
     * Called by the date controller when the date changes. The views are always refreshed, but a
     * reload with a loading overlay starts only when the flag is false.
     */
    @Override
    public void onDateChanged(ChooseDate chooseDate, boolean z) {
        Object[] os = {chooseDate, new Byte(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9faffa4cec1c4f01dd055f5258a3bf1d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9faffa4cec1c4f01dd055f5258a3bf1d");
            return;
        }
        // Runs first so polling stops and the box type matches the new date before the new data
        // arrives.
        refreshDateViews();
        if (!z) {
            loadingHelper.showLoading(rootFrame);
            ((CinemaListPresenter) presenter).refresh(true);
        }
    }

    /**
     * The presell tip shows only while presell is active and the stored tip_presell flag is still
     * false.
     */
    public void updatePresellTip() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f9e6ea11a96231a94a2c1d6841e7022c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f9e6ea11a96231a94a2c1d6841e7022c");
            return;
        }
        if (((CinemaListPresenter) presenter).isPresell() && !PrefUtils.getBoolean("data_set", "tip_presell", false)) {
            dateView.showPresellTip(true);
            topDateView.showPresellTip(true);
        } else {
            dateView.showPresellTip(false);
            topDateView.showPresellTip(false);
        }
        // Once the current day is shown, the flag is stored as true, so later presell dates no
        // longer show the tip. The check above runs before this write, so the tip can still appear
        // on this call.
        if (((CinemaListPresenter) presenter).isCurrentDay()) {
            PrefUtils.putBoolean("data_set", "tip_presell", true);
        }
    }

    /**
     * Builds the list header holding the follow title, the date bar, the tips and the follow
     * count, and stores its views in fields for later updates. The adapter takes this header in
     * showData.
     */
    public View createHeaderView() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a4d8fcb682963d5a23185b5a870880e3",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "a4d8fcb682963d5a23185b5a870880e3");
        }
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_cinema_list, recyclerView, false);
        followTitleBlock = (CinemaFollowTitleBlock) headerView.findViewById(R.id.me_follow_title);
        dateView = (AScheduleDateView) headerView.findViewById(R.id.date_view);
        tipsText = (TextView) headerView.findViewById(R.id.tv_tips);
        tipsText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        noticeCount = (TextView) headerView.findViewById(R.id.notice_count);
        noticeCount.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        ((TextView) headerView.findViewById(R.id.manage_mine_follow)).setOnClickListener(this);
        emptyState = (RelativeLayout) headerView.findViewById(R.id.empty_state);
        addFollowCinema = (LinearLayout) headerView.findViewById(R.id.add_follow_cinema);
        addFollowCinema.setOnClickListener(this);
        myFollowText = (RelativeLayout) headerView.findViewById(R.id.my_follow_text);
        TextView textView = (TextView) headerView.findViewById(R.id.empty_text);
        // The empty text gets one string for a logged-in user and another for a logged-out one,
        // and the attention manager chooses between them.
        CinemaAttentionManager.getInstance().bindEmptyText(textView, getString(R.string.follow_empty_text),
                getString(R.string.unlogin_follow_empty_text));
        // The list starts in its non-empty state: the my-follow row shows and the empty
        // placeholder stays hidden.
        setEmptyState(false);
        return headerView;
    }

    /**
     * Builds the footer that holds the more-cinemas link, the bottom tip toggled by
     * refreshDateViews, and the email block with its disclaimer.
     */
    public View createFooterView() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cb242d16666c2cbe9862c2415b7eb1bf",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "cb242d16666c2cbe9862c2415b7eb1bf");
        }
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_cinema_list, recyclerView, false);
        ConstraintLayout moreCinemas = (ConstraintLayout) footerView.findViewById(R.id.more_cinemas);
        bottomTip = footerView.findViewById(R.id.bottom_tip);
        moreCinemas.setOnClickListener(this);
        emailBlock = (MovieDetailEmailBlock) footerView.findViewById(R.id.email_block);
        emailBlock.setDisclaimer(disclaimer);
        emailBlock.setEmail(getResources().getString(R.string.movie_email));
        return footerView;
    }

    /**
     * Controls the floating date bar, follow title and box header, based on the cumulative scroll
     * and on where the box row sits on screen.
     */
    public void initScrollListener() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "38d52725140b1baea5106aa343a36817",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "38d52725140b1baea5106aa343a36817");
            return;
        }
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with a 60px status bar at density 3, the offset is 60 + 150 = 210px.
        topOffset = AppConfig.statusBarHeight + DensityUtils.dp2px(50.0F);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // A height of 0 means the bar has not been laid out yet, so it is read again on
                // each scroll until it is non-zero.
                if (topDateViewHeight == 0) {
                    topDateViewHeight = topDateView.getHeight();
                }
                // Continuing the example, a 120px date bar plus 44dp (132px) gives 210 + 120 + 132
                // = 462px.
                boxHeaderOffset = topOffset + topDateViewHeight + DensityUtils.dp2px(44.0F);
                dateViewShowOffset = 0;
                scrolledY = scrolledY + dy;
                // position of the box list that follows the followed cinemas
                int boxPosition = ((CinemaListPresenter) presenter).getFollowCinemaCount()
                        + adapter.getHeaderCount() + 2;
                // For example, with 3 followed cinemas and 1 adapter header the box row is at
                // position 6. Without filter configs the floating title keeps whatever visibility
                // it had.
                if (followTitleBlock != null && initConfigs.size() > 0) {
                    // Before the list reaches the box row, the floating title appears once the
                    // scroll passes the header title's top by 5dp, and returns to zero
                    // translation.
                    if (layoutManager.n() < boxPosition - 3) {
                        if (scrolledY > followTitleBlock.getTop() + DensityUtils.dp2px(5.0F)) {
                            topFollowTitleBlock.setTranslationY(0.0F);
                            topFollowTitleBlock.setVisibility(0);
                        } else {
                            topFollowTitleBlock.setVisibility(8);
                        }
                    } else {
                        // push the floating title up as the box list approaches
                        float offset = -topFollowTitleBlock.getTranslationY() + dy;
                        // The translation builds up from the dy values. Starting at 0, dy 20 gives
                        // -20 and a further dy 30 gives -50; with a 40px title, 50 >= 40 hides it,
                        // and a later dy of -30 brings it back to -20 and shows it.
                        topFollowTitleBlock.setTranslationY(-offset);
                        int height = topFollowTitleBlock.getHeight();
                        if (Math.abs(offset) >= height) {
                            topFollowTitleBlock.setVisibility(8);
                        } else {
                            topFollowTitleBlock.setVisibility(0);
                        }
                    }
                }
                // The returned view is null when the box row is not laid out; its on-screen y is
                // read only when it exists.
                View boxView = layoutManager.c(boxPosition);
                int[] location = new int[2];
                if (boxView != null) {
                    boxView.getLocationOnScreen(location);
                }
                // With no box row view, only the scroll total and layoutManager.n() decide
                // visibility; the box header shows when n() has reached boxPosition + 1.
                if (boxView == null) {
                    if (scrolledY <= dateViewShowOffset) {
                        topDateView.setVisibility(8);
                        boxHeader.setVisibility(8);
                    } else {
                        topDateView.setVisibility(0);
                        if (layoutManager.n() < boxPosition + 1) {
                            boxHeader.setVisibility(8);
                        } else {
                            boxHeader.setVisibility(0);
                        }
                    }
                } else if (scrolledY <= dateViewShowOffset) {
                    topDateView.setVisibility(8);
                    boxHeader.setVisibility(8);
                } else if (location[1] <= boxHeaderOffset) {
                    topDateView.setVisibility(0);
                    boxHeader.setVisibility(0);
                } else {
                    topDateView.setVisibility(0);
                    boxHeader.setVisibility(8);
                }
            }
        });
    }

    /**
     * Inflates the overlay views that float above the list. All three start hidden and only the
     * scroll listener shows them.
     */
    public View createSuspendView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Object[] os = {layoutInflater, viewGroup};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "22d5ddc5996af77abcada7fa1d449781",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "22d5ddc5996af77abcada7fa1d449781");
        }
        View inflate = layoutInflater.inflate(R.layout.cinema_list_suspend, viewGroup, false);
        topDateView = (AScheduleDateView) inflate.findViewById(R.id.date_view_top);
        topDateView.setVisibility(8);
        topDateView = (AScheduleDateView) inflate.findViewById(R.id.date_view_top);
        topFollowTitleBlock = (CinemaFollowTitleBlock) inflate.findViewById(R.id.cinema_follow_title_top);
        topTipsText = (TextView) topDateView.findViewById(R.id.tv_tips);
        Context context = getContext();
        // getContext() can be null at this point, so the inflater's context is used for fonts and
        // resources.
        if (context == null) {
            context = layoutInflater.getContext();
        }
        topTipsText.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_light.otf"));
        topFollowTitleBlock.setVisibility(8);
        boxHeader = (BoxComponent) inflate.findViewById(R.id.cinema_box_header);
        // Starts with the column titles for box type 2; refreshDateViews replaces them with the
        // titles for the presenter's current type.
        boxHeader.setHeaderData(DimenUtils.getHeaderTitles(context, 2), true, 34, "#333333");
        boxHeader.setItemRootColor(context.getResources().getColor(R.color.hex_f8f8f8));
        boxHeader.setTextSize(11);
        boxHeader.setVisibility(8);
        return inflate;
    }

    /**
     * Called through createPresenter to make the presenter that backs this view.
     */
    public CinemaListPresenter createCinemaListPresenter() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3e016275e0d14441fd1b304a2ca4b2af",
                4611686018427387904L)) {
            return (CinemaListPresenter) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "3e016275e0d14441fd1b304a2ca4b2af");
        }
        return new CinemaListPresenter();
    }

    /**
     * Renders a loaded list: it may request the location permission, puts the header and footer
     * back, hands over the rows and ends the loading states.
     */
    public void showData(List<Object> list) {
        Object[] os = {list};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5349b9e670b821311f371b2083ac5d39",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "5349b9e670b821311f371b2083ac5d39");
            return;
        }
        finishLoading();
        // Falls back from the activity to the view's context and then to the application context,
        // so the permission check always has a context.
        Context activity = getActivity();
        if (activity == null) {
            View view = getView();
            if (view != null) {
                activity = view.getContext();
            }
        }
        Context context = activity == null ? MovieProApplication.getAppContext() : activity;
        // A result other than 0 (PERMISSION_GRANTED) requests the permission once. The answer
        // comes back in onLocationPermissionResult.
        if (needRequestLocation
                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            needRequestLocation = false;
            PermissionFragment.request(getChildFragmentManager(), 1, true, true,
                    "android.permission.ACCESS_FINE_LOCATION");
        }
        // Removing before adding keeps the adapter from holding the same header or footer twice
        // across reloads, and brings them back after onLoadError removed them.
        adapter.removeHeaderView(headerView);
        adapter.addHeaderView(headerView);
        adapter.removeFooterView(footerView);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
        ptrRoot.refreshComplete();
        adapter.setList(list);
        loadingHelper.hideLoading();
        ((CinemaListPresenter) presenter).dateSwitching = false;
        // A null list counts as size 0. Going from 20 rows to 25 scrolls to the top and clears
        // scrolledY, while 20 to 20 keeps the position, for example during polling.
        int size = list != null ? list.size() : 0;
        if (lastDataSize != size) {
            recyclerView.scrollToPosition(0);
            scrolledY = 0;
        }
        lastDataSize = size;
    }

    @Override
    public void onLoadError(Throwable th) {
        Object[] os = {th};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dbdd4f19825c23b780f071ee1d5e34ef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dbdd4f19825c23b780f071ee1d5e34ef");
            return;
        }
        finishLoading();
        adapter.removeHeaderView(headerView);
        adapter.removeFooterView(footerView);
        ptrRoot.refreshComplete();
        loadingHelper.hideLoading();
        adapter.setStatusView(loadingHelper.createErrorView(th, ptrRoot));
    }

    @Override
    public void hideNoticeBar() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9a12507797d1d96dc8839222887e072d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9a12507797d1d96dc8839222887e072d");
            return;
        }
        noticeBar.hide();
    }

    @Override
    public void setEmptyState(boolean z) {
        Object[] os = {new Byte(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a431615189896be10e4c05250f8b275f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a431615189896be10e4c05250f8b275f");
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (z) {
            emptyState.setVisibility(0);
            myFollowText.setVisibility(8);
        } else {
            emptyState.setVisibility(8);
            myFollowText.setVisibility(0);
        }
    }

    /**
     * The first string sets the tip in both the header and the floating date bar, and an empty
     * value hides both. The second string can replace the tail of the date label.
     */
    @Override
    public void updateTipText(String str, String str2) {
        Object[] os = {str, str2};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "47ee31e55ed0caa7993a86b9cde1089b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "47ee31e55ed0caa7993a86b9cde1089b");
            return;
        }
        if (isAdded()) {
            if (TextUtils.isEmpty(str)) {
                tipsText.setVisibility(8);
                topTipsText.setVisibility(8);
            } else {
                tipsText.setVisibility(0);
                tipsText.setText(str);
                topTipsText.setVisibility(0);
                topTipsText.setText(str);
            }
        }
        // Runs only when the current date type is 0 and both the date label and the second string
        // are non-empty; it ignores isAdded.
        if (dateViewController.currentDate.type == 0 && !TextUtils.isEmpty(dateView.dateText)
                && !TextUtils.isEmpty(str2)) {
            // The last '/'-separated piece is replaced by the second string. For example, "A/B"
            // with "C" becomes "A/C".
            String[] split = dateView.dateText.split("/");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < split.length - 1; i++) {
                sb.append(split[i]);
            }
            sb.append('/').append(str2);
            dateView.updateDateText(0, sb.toString(), "", "");
        }
    }

    /**
     * Shows the server-error text as a toast over the host activity.
     */
    @Override
    public void showServerError() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "141f49fcd48feb9a55ea5f3fe06183d1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "141f49fcd48feb9a55ea5f3fe06183d1");
            return;
        }
        ToastUtils2.show(getActivity(), getResources().getString(R.string.polling_server_error_toast), 0);
    }

    /**
     * Ends the pull-to-refresh and loading states without touching the list contents.
     */
    @Override
    public void onRefreshComplete() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4902a68443dbcc9188a5339cecc051cf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4902a68443dbcc9188a5339cecc051cf");
            return;
        }
        ptrRoot.refreshComplete();
        loadingHelper.hideLoading();
    }

    /**
     * The count is put into a fixed label, for example 12 gives a label containing 12, using the
     * regular font in place of the light one set in createHeaderView.
     */
    @Override
    public void onTotalCountChanged(int i) {
        Object[] os = {new Integer(i)};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ac2982e3ce1411f5ab843a7d2cb77610",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ac2982e3ce1411f5ab843a7d2cb77610");
            return;
        }
        String str = "共" + i + "家";
        TextView textView = (TextView) headerView.findViewById(R.id.notice_count);
        textView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        textView.setText(str);
        // lastTotalCount starts at 0, so a first total of 0 is not logged, and repeated equal
        // totals log only once.
        if (lastTotalCount != i) {
            AnalyticsTracker.logView("c_sff5f9l", "b_moviepro_ckoz6y5s_mv", "total", Integer.valueOf(i));
        }
        lastTotalCount = i;
    }

    /**
     * An empty or null list is ignored, so earlier configs and title bindings stay in place. A
     * non-empty list replaces initConfigs and binds both title blocks.
     */
    @Override
    public void onConfigLoaded(List<CinemaInitConfig> list) {
        Object[] os = {list};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d4b26e1019377ba6301680b078cc4cd9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d4b26e1019377ba6301680b078cc4cd9");
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {
            initConfigs = list;
            followTitleBlock.setVisibility(0);
            bindFilterItems(list, followTitleBlock);
            bindFilterItems(list, topFollowTitleBlock);
        }
    }

    /**
     * Empties the config list, which also stops the scroll listener from handling the floating
     * title, and hides the header title block.
     */
    @Override
    public void clearConfigs() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7638e30cf99662f1578c993829120185",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7638e30cf99662f1578c993829120185");
            return;
        }
        initConfigs.clear();
        CinemaFollowTitleBlock cinemaFollowTitleBlock = followTitleBlock;
        if (cinemaFollowTitleBlock != null) {
            cinemaFollowTitleBlock.setVisibility(8);
        }
    }

    /**
     * Connects each config item to its handler on one title block; it is called once for the
     * header block and once for the floating block.
     */
    private void bindFilterItems(List<CinemaInitConfig> list, CinemaFollowTitleBlock cinemaFollowTitleBlock) {
        Object[] os = {list, cinemaFollowTitleBlock};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "82c98dfd26d7ac02a4254101eac02128",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "82c98dfd26d7ac02a4254101eac02128");
            return;
        }
        // The items are built only when the block has none yet, so reloaded configs rebind their
        // listeners without building the items again.
        if (cinemaFollowTitleBlock.getItemViewMap().size() < 1) {
            cinemaFollowTitleBlock.setData(list);
        }
        for (int i = 0; i < list.size(); i++) {
            CinemaInitConfig cinemaInitConfig = list.get(i);
            int type = cinemaInitConfig.type;
            int dataType = cinemaInitConfig.dataType;
            // Type 1 items are pickers chosen by dataType: 0 opens the filter popup only when it
            // has content, 3 opens the area picker and 4 opens the invest-chain picker.
            if (type == 1) {
                if (dataType == 0) {
                    View itemView = (View) cinemaFollowTitleBlock.getItemViewMap().get(dataType);
                    if (!CollectionUtils.isEmpty(cinemaInitConfig.contentList)) {
                        cinemaFollowTitleBlock.setItemClickListener(
                                clicked -> onFilterClick(cinemaFollowTitleBlock, itemView, clicked), dataType);
                    }
                } else if (dataType == 3) {
                    cinemaFollowTitleBlock.setItemClickListener(
                            clicked -> onAreaClick(cinemaInitConfig, clicked), dataType);
                } else if (dataType == 4) {
                    cinemaFollowTitleBlock.setItemClickListener(
                            clicked -> onInvestChainClick(cinemaInitConfig, clicked), dataType);
                }
            } else if (type == 2) {
                // A type 2 item is the on-sale toggle. Both title blocks keep the same selected
                // state, and the presenter gets 1 or 0 under the config's request key.
                cinemaFollowTitleBlock.setSaleSelectListener(new SaleSelectButton.OnSaleSelectListener() {
                    @Override
                    public void onSaleOn() {
                        if (!followTitleBlock.getSaleSelectButton().selectView.isSelected()) {
                            followTitleBlock.getSaleSelectButton().selectView.setSelected(true);
                        }
                        if (!topFollowTitleBlock.getSaleSelectButton().selectView.isSelected()) {
                            topFollowTitleBlock.getSaleSelectButton().selectView.setSelected(true);
                        }
                        ((CinemaListPresenter) presenter).filterParams
                                .addProperty(cinemaInitConfig.contentObject.requestKey, Integer.valueOf(1));
                        // Shows the loading overlay before the reload, and then stores the toggle
                        // state through the title block's static setter.
                        CinemaListFragment.this.loadingHelper.showLoading(CinemaListFragment.this.rootFrame);
                        CinemaListFragment.this.reloadCinemas(true);
                        CinemaFollowTitleBlock.setSaleState(0, true);
                    }

                    @Override
                    public void onSaleOff() {
                        if (followTitleBlock.getSaleSelectButton().selectView.isSelected()) {
                            followTitleBlock.getSaleSelectButton().selectView.setSelected(false);
                        }
                        if (topFollowTitleBlock.getSaleSelectButton().selectView.isSelected()) {
                            topFollowTitleBlock.getSaleSelectButton().selectView.setSelected(false);
                        }
                        ((CinemaListPresenter) presenter).filterParams
                                .addProperty(cinemaInitConfig.contentObject.requestKey, Integer.valueOf(0));
                        CinemaListFragment.this.loadingHelper.showLoading(CinemaListFragment.this.rootFrame);
                        CinemaListFragment.this.reloadCinemas(true);
                        CinemaFollowTitleBlock.setSaleState(0, false);
                    }

                    @Override
                    public void onSaleNone() {
                    }
                });
            }
        }
    }

    /**
     * Opens the popup anchored at the item view and marks the last chosen label; the choice comes
     * back through onFilterSelected.
     */
    private void onFilterClick(CinemaFollowTitleBlock cinemaFollowTitleBlock, View itemView, View clicked) {
        Object[] os = {cinemaFollowTitleBlock, itemView, clicked};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ba0e294e3e7422f477c6a0f7666667cd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ba0e294e3e7422f477c6a0f7666667cd");
            return;
        }
        cinemaFollowTitleBlock.showFilterPopup(itemView, this, selectedFilterName);
    }

    /**
     * Sends the config's area data as JSON to the area picker; the result comes back as an
     * AreaChangeEvent.
     */
    private void onAreaClick(CinemaInitConfig cinemaInitConfig, View view) {
        Object[] os = {cinemaInitConfig, view};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2a151be5542c832e9f0d1ffed0b7f5c7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2a151be5542c832e9f0d1ffed0b7f5c7");
            return;
        }
        openAreaPicker(new Gson().toJson(cinemaInitConfig.areaData));
    }

    /**
     * Sends the config's invest-chain data as JSON to the picker; the result comes back as an
     * InvestChainEvent.
     */
    private void onInvestChainClick(CinemaInitConfig cinemaInitConfig, View view) {
        Object[] os = {cinemaInitConfig, view};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6696e07a8693042a7a4d26a8dbf43b06",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "6696e07a8693042a7a4d26a8dbf43b06");
            return;
        }
        openInvestChain(new Gson().toJson(cinemaInitConfig.investChainData));
    }

    private void openInvestChain(String str) {
        Object[] os = {str};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "697d4d63521b76d03918b3a0044edd60",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "697d4d63521b76d03918b3a0044edd60");
            return;
        }
        Intent intent = new Intent();
        // The current choice is written to static fields on the picker activity before the start,
        // so it can preselect the choice without parsing extras.
        AllShadowYxActivity.selectedId = investChainId;
        AllShadowYxActivity.selectedName = investChainName;
        AllShadowYxActivity.selectedType = investChainType;
        intent.setClass(getActivity(), AllShadowYxActivity.class);
        intent.putExtra("invest_data", str);
        startActivity(intent);
    }

    /**
     * Starts the city list in area mode without recent cities.
     */
    public void openAreaPicker(String str) {
        Object[] os = {str};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0d5b3a4588d5457f3afaa165c8dda62e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0d5b3a4588d5457f3afaa165c8dda62e");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), CityListActivity.class);
        intent.putExtra("area_data", str);
        intent.putExtra("city_type", 3);
        intent.putExtra("show_recent", false);
        // Page 24 tags the request; onEventMainThread(AreaChangeEvent) handles only events that
        // carry this page.
        intent.putExtra("page", 24);
        startActivity(intent);
    }

    /**
     * Routes clicks from the header and footer by view id; other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        Object[] os = {view};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1766a796693da827d47188316604e24b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1766a796693da827d47188316604e24b");
            return;
        }
        int id = view.getId();
        if (id == R.id.add_follow_cinema) {
            // When neither a city nor a province is stored (both 0), the city list opens first
            // with page 8; otherwise the cinema search opens directly.
            int cityId = PrefUtils.getInt("data_set", "city_id", 0);
            int provinceId = PrefUtils.getInt("data_set", "search_province", 0);
            if (cityId == 0 && provinceId == 0) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CityListActivity.class);
                intent.putExtra("page", 8);
                startActivity(intent);
            } else {
                startActivity(new Intent(getHostContext(), CinemaNoticeSearchActivity.class));
            }
        } else if (id == R.id.manage_mine_follow) {
            router.openFollowManage((Context) getActivity(), 1);
        } else if (id == R.id.more_cinemas) {
            startActivity(new Intent(getHostContext(), CinemaRankListActivity.class));
        }
    }

    /**
     * Rebuilds the date-dependent views after a date change: polling stops, the presell tip is
     * rechecked, the footer tip and the box columns follow the presenter's current type. It
     * returns early when the fragment is not attached.
     */
    public void refreshDateViews() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f27c61874d0149709957c4fd5a28bccb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f27c61874d0149709957c4fd5a28bccb");
            return;
        }
        if (!isAdded()) {
            return;
        }
        ((CinemaListPresenter) presenter).stopPolling();
        // The adapter is notified before and after the box type change so rows redraw at once and
        // again with the new columns.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updatePresellTip();
        ((CinemaListPresenter) presenter).dateSwitching = true;
        // The presenter decides whether the footer's bottom tip is shown for the current date.
        if (((CinemaListPresenter) presenter).shouldShowBottomTip()) {
            bottomTip.setVisibility(0);
        } else {
            bottomTip.setVisibility(8);
        }
        // Uses the application context when the fragment has none, so the column titles can always
        // be built.
        Context context = getContext();
        Context safeContext = context == null ? MovieProApplication.getAppContext() : context;
        boxHeader.setHeaderData(DimenUtils.getHeaderTitles(safeContext, ((CinemaListPresenter) presenter).getBoxType()),
                true, 34, "#333333");
        if (adapter != null) {
            adapter.setBoxType(((CinemaListPresenter) presenter).getBoxType());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the rows on return to the screen; the adapter is null when the view was never
     * created.
     */
    @Override
    public void onResume() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fb5b6261e914c7d04ad02e7f3a74390c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fb5b6261e914c7d04ad02e7f3a74390c");
            return;
        }
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Polling stops whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "47fc41c260d0e5e0b55a8e6e4eefac61",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "47fc41c260d0e5e0b55a8e6e4eefac61");
            return;
        }
        super.onPause();
        ((CinemaListPresenter) presenter).stopPolling();
    }

    /**
     * Stops polling for callers outside the fragment; it does nothing while there is no presenter.
     */
    public void stopPresenterPolling() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4c2c65adf0d6d6b9cc13b4d129343814",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4c2c65adf0d6d6b9cc13b4d129343814");
            return;
        }
        if (presenter != null) {
            ((CinemaListPresenter) presenter).stopPolling();
        }
    }

    /**
     * Stops the presenter's poller directly, after the presenter's stopPolling has already run in
     * onPause.
     */
    @Override
    public void onStop() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fb29d8902c05adc604632aeec72f8c9f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fb29d8902c05adc604632aeec72f8c9f");
            return;
        }
        super.onStop();
        ((CinemaListPresenter) getPresenter()).poller.stop();
    }

    /**
     * Logs the title click, then lets the presenter handle it with the host context.
     */
    @Override
    public void onTitleClicked() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c919aca2205667fd7ba63aa5d03ca9ee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c919aca2205667fd7ba63aa5d03ca9ee");
            return;
        }
        AnalyticsTracker.logClick("c_a1h5pav", "b_8UOuq");
        ((CinemaListPresenter) presenter).onTitleClick(getHostContext());
    }

    /**
     * Loads through the presenter; the retry button and pull-to-refresh both end up here.
     */
    @Override
    public void loadCinemas() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9619540c5d2967221d6cdb4c4044d2d0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9619540c5d2967221d6cdb4c4044d2d0");
            return;
        }
        ((CinemaListPresenter) presenter).loadData();
    }

    /**
     * Acts only when the permission was granted and a presenter exists. It refreshes with false
     * and then clears the request state held by the permission manager.
     */
    @Override
    public void onLocationPermissionResult(int i, boolean z) {
        Object[] os = {new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ab3d2ead1678e82e5976199332e4448f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ab3d2ead1678e82e5976199332e4448f");
            return;
        }
        if (z && presenter != null) {
            ((CinemaListPresenter) presenter).refresh(false);
            PermissionManager.getInstance().setRequestState("android.permission.ACCESS_FINE_LOCATION", false);
        }
    }

    /**
     * Handles a popup choice: the first string is the label shown on item i in both title blocks,
     * and the last two are the key and value written into filterParams before the reload.
     */
    @Override
    public void onFilterSelected(int i, String str, String str2, String str3) {
        Object[] os = {new Integer(i), str, str2, str3};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7d1a6de029542955fcc6d6a2c025cd9b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7d1a6de029542955fcc6d6a2c025cd9b");
            return;
        }
        selectedFilterName = str;
        // Each block is updated only if its item map holds item i, so a block without that item is
        // skipped.
        if (followTitleBlock.getItemViewMap() != null && followTitleBlock.getItemViewMap().get(i) != null) {
            ((TextView) followTitleBlock.getItemViewMap().get(i)).setText(str);
        }
        if (topFollowTitleBlock.getItemViewMap() != null && topFollowTitleBlock.getItemViewMap().get(i) != null) {
            ((TextView) topFollowTitleBlock.getItemViewMap().get(i)).setText(str);
        }
        // The click is logged with the chosen label before the reload.
        AnalyticsTracker.logClickWithParams("c_sff5f9l", "b_moviepro_awzgho3a_mc", new Object[]{"item", str});
        ((CinemaListPresenter) presenter).filterParams.addProperty(str2, str3);
        loadingHelper.showLoading(rootFrame);
        ((CinemaListPresenter) presenter).refresh(true);
    }

    /**
     * Only events of type 8 are handled. The current date is replaced, and the presenter resets
     * and takes the chosen date.
     */
    public void onEventMainThread(DateChooseEvent dateChooseEvent) {
        Object[] os = {dateChooseEvent};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5cbb386a3bef0eaeb2eda59f413472ee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "5cbb386a3bef0eaeb2eda59f413472ee");
            return;
        }
        if (dateChooseEvent.type == 8) {
            loadingHelper.showLoading(rootFrame);
            ChooseDate chooseDate = dateChooseEvent.chooseDate;
            // For any chosen date type other than 27, the controller's selected index is cleared
            // to -1 before the date is set.
            if (chooseDate.type != 27) {
                dateViewController.selectedIndex = -1;
            }
            dateViewController.setCurrentDate(chooseDate);
            ((CinemaListPresenter) getPresenter()).resetDate();
            ((CinemaListPresenter) getPresenter()).setChooseDate(dateChooseEvent.chooseDate);
        }
    }

    /**
     * Handles the result of openAreaPicker, matched by page 24, and stores the area under "area"
     * in filterParams.
     */
    public void onEventMainThread(AreaChangeEvent areaChangeEvent) {
        Object[] os = {areaChangeEvent};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2a13d1e5e8c1c6cef43ef429101c39f3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2a13d1e5e8c1c6cef43ef429101c39f3");
            return;
        }
        if (areaChangeEvent.page == 24) {
            loadingHelper.showLoading(rootFrame);
            JsonObject jsonObject = new JsonObject();
            // A districtId of 0 means a whole city, so the cityId is sent; otherwise the district
            // id is sent under the event's request key.
            if (areaChangeEvent.districtId == 0) {
                jsonObject.addProperty(areaChangeEvent.requestKey, Integer.valueOf(areaChangeEvent.cityId));
            } else {
                jsonObject.addProperty(areaChangeEvent.requestKey, Integer.valueOf(areaChangeEvent.districtId));
            }
            // Item 3 is the area item bound for dataType 3 in bindFilterItems; its label becomes
            // the area name in both blocks.
            if (followTitleBlock.getItemViewMap() != null && followTitleBlock.getItemViewMap().get(3) != null) {
                ((TextView) followTitleBlock.getItemViewMap().get(3)).setText(areaChangeEvent.name);
            }
            if (topFollowTitleBlock.getItemViewMap() != null && topFollowTitleBlock.getItemViewMap().get(3) != null) {
                ((TextView) topFollowTitleBlock.getItemViewMap().get(3)).setText(areaChangeEvent.name);
            }
            AnalyticsTracker.logClickWithParams("c_sff5f9l", "b_moviepro_awr7sr0b_mc",
                    new Object[]{"item", areaChangeEvent.name});
            ((CinemaListPresenter) presenter).filterParams.add("area", jsonObject);
            // Reloads with true, the same as the other filter changes.
            reloadCinemas(true);
        }
    }

    /**
     * Handles the invest-chain picker result. Events with an empty request key are ignored, so
     * neither the stored choice nor the filter changes.
     */
    public void onEventMainThread(InvestChainEvent investChainEvent) {
        Object[] os = {investChainEvent};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c0d5c0d1e225fc95d0a7a28dcd92e91f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c0d5c0d1e225fc95d0a7a28dcd92e91f");
            return;
        }
        if (!TextUtils.isEmpty(investChainEvent.requestKey)) {
            // Stored before the name is replaced below, so investChainName keeps the event's own
            // name even for id -1.
            investChainId = investChainEvent.id;
            investChainType = investChainEvent.type;
            investChainName = investChainEvent.name;
            loadingHelper.showLoading(rootFrame);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(investChainEvent.requestKey, Integer.valueOf(investChainEvent.id));
            ((CinemaListPresenter) presenter).filterParams.add("investChain", jsonObject);
            // An id of -1 shows a fixed default label on item 4 in place of the event's name.
            if (investChainEvent.id == -1) {
                investChainEvent.name = "影投/院线";
            }
            if (followTitleBlock.getItemViewMap() != null && followTitleBlock.getItemViewMap().get(4) != null) {
                ((TextView) followTitleBlock.getItemViewMap().get(4)).setText(investChainEvent.name);
            }
            if (topFollowTitleBlock.getItemViewMap() != null && topFollowTitleBlock.getItemViewMap().get(4) != null) {
                ((TextView) topFollowTitleBlock.getItemViewMap().get(4)).setText(investChainEvent.name);
            }
            AnalyticsTracker.logClickWithParams("c_sff5f9l", "b_moviepro_ulishixg_mc",
                    new Object[]{"item", investChainEvent.name, "item_id", Integer.valueOf(investChainId)});
            // Reloads after the filter, the labels and the log are updated.
            reloadCinemas(true);
        }
    }

    /**
     * Any RefreshEvent reloads with false, the same call that a granted location permission makes.
     */
    public void onEventMainThread(RefreshEvent refreshEvent) {
        Object[] os = {refreshEvent};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "31722c43a0958dabd96cf95172742c77",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "31722c43a0958dabd96cf95172742c77");
            return;
        }
        ((CinemaListPresenter) presenter).refresh(false);
    }

    /**
     * A state change also reloads with false.
     */
    public void onEventMainThread(StateChangeEvent stateChangeEvent) {
        Object[] os = {stateChangeEvent};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dbafe4113f461fe8a447308f39b5d5e7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dbafe4113f461fe8a447308f39b5d5e7");
            return;
        }
        ((CinemaListPresenter) presenter).refresh(false);
    }

    /**
     * Only code 0 triggers a load; other codes are ignored.
     */
    public void onEventMainThread(CodeMessageEvent loginStateEvent) {
        Object[] os = {loginStateEvent};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dc273bcaadc9967737e90925dc553914",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dc273bcaadc9967737e90925dc553914");
            return;
        }
        if (loginStateEvent.code == 0) {
            ((CinemaListPresenter) presenter).loadData();
        }
    }

    /**
     * Fixed page type 1, reported through the CinemaListView interface.
     */
    @Override
    public int getPageType() {
        return 1;
    }

    /**
     * Always reports filtering as enabled.
     */
    @Override
    public boolean isFilterEnabled() {
        return true;
    }

    /**
     * The loaded follow list is not used here; the rows arrive through showData.
     */
    @Override
    public void onFollowListLoaded(List<FollowCinemaInfo> list) {
    }

    /**
     * No action on empty data; setEmptyState drives the empty placeholder.
     */
    @Override
    public void onEmpty() {
    }

    /**
     * The same id is used as the page id in this class's analytics calls.
     */
    @Override
    public String getCid() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2d065e5c6d4a8e41de8c0d2663e53484",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2d065e5c6d4a8e41de8c0d2663e53484");
        }
        return "c_sff5f9l";
    }

    /**
     * A fixed page name returned to the page-event framework.
     */
    @Override
    public String getPageName() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "413ddf02fa2f20481f8f7849dee88537",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "413ddf02fa2f20481f8f7849dee88537");
        }
        return "影院入口页";
    }
}
