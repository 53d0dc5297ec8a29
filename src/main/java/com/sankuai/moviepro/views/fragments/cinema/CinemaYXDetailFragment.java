/*
 * Shows a detail page for one item, identified by yxId and shown with its city context, as a
 * pull-to-refresh screen with a header, three content tabs and a sticky copy of the tab bar.
 * onCreate reads the ids from the arguments that newInstance packs. onCreateView builds the sticky
 * bar and onViewCreated binds the header and the three tab views. switchTab is the one path that
 * changes tabs: it shows one view, asks it to load, and syncs both tab bars and the filter
 * headers. A scroll listener toggles the sticky bar and fades the header. Presenter results arrive
 * in setData or showError, tab loads in onLoadFinished, and date and city events are routed to the
 * matching tab view.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaYXInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaYxDetailPresenter;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.ResultCallback;
import com.sankuai.moviepro.views.base.SwipeRefreshFragment;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaFilterManager;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.LoadFinishCallback;

/**
 * Lifecycle order matters here: onCreate fills the id fields, onCreateView wires the sticky bar,
 * and onViewCreated binds the header views, builds pagerController and makes the first switchTab
 * call. Most methods assume onViewCreated has already run, because they use its fields without
 * null checks.
 */
public class CinemaYXDetailFragment extends SwipeRefreshFragment<CinemaYXInfo, CinemaYxDetailPresenter>
        implements View.OnClickListener, ResultCallback, LoadFinishCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tab keys 0, 1 and 2. They are used both as currentTab values and as the keys that
     * pagerController maps to each tab view's filter header.
     */
    private static final int POSITION_BUSINESS = 0;
    private static final int POSITION_MOVIE = 1;
    private static final int POSITION_MOVIE_SHOW = 2;

    /**
     * Copied from the fragment arguments in onCreate. If there are no arguments, the ints stay 0
     * and the strings stay null.
     */
    public String yxName;
    public String cityName;
    public int yxId;
    public int cityId;
    public int cityTier;
    public int provinceCode;

    public LinearLayout rootLayout;
    public LinearLayout tabBusiness;
    public LinearLayout tabMovie;
    public LinearLayout tabMovieShow;

    public View stickyBar;
    public View stickyShadow;
    public TextView infoText;
    public TextView nameText;
    public FrameLayout pagerContainer;
    public CinemaFilterManager pagerController;

    public LinearLayout headerBusinessTab;
    public LinearLayout headerMovieTab;
    public LinearLayout headerMovieShowTab;
    public YXBusinessView businessView;
    public YXMovieView movieView;
    public YXMovieShowView movieShowView;
    public LinearLayout contentLayout;
    public LinearLayout infoLayout;
    public ImageView backButton;
    public TextView titleView;
    public View captureView;

    /**
     * When true, the next switchTab passes a reload request to the tab view it opens and then
     * clears the flag. reloadData sets it.
     */
    public boolean needReload;
    public TextView tabBusinessLabel;
    public TextView tabMovieLabel;
    public TextView tabMovieShowLabel;
    public TextView headerBusinessLabel;
    public TextView headerMovieLabel;
    public TextView headerMovieShowLabel;
    /**
     * Set by setData and showError once the presenter has answered. onLoadFinished reads it to
     * decide whether the placeholder can be hidden yet.
     */
    public boolean dataLoaded;

    /**
     * Extra height in px, 50dp plus the status bar height, set in the constructor. It is added to
     * the content height when deciding whether the sticky filter header should show.
     */
    public int headerOffset;
    /**
     * currentTab is the tab on screen. lastTab is the last tab switchTab acted on. lastTab starts
     * at -1 so the first switchTab call always runs, and reloadData resets it to -1 to force a
     * rerun on the same tab.
     */
    public int currentTab;
    public int lastTab;
    /**
     * Set only when the business tab finishes loading. After that, every setStatus call also
     * hides the placeholder.
     */
    public boolean refreshPending;
    /**
     * Kept so onDestroyView can unregister the scroll listener that onViewCreated adds.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;



    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {inflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10494115)) {
            return (android.view.View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10494115);
        }
        // The inflated root holds the sticky tab bar and the title bar. Its three tabs share the
        // click handler onClick, which tells them apart by view id.
        this.rootLayout = (LinearLayout) inflater.inflate(R.layout.a85, viewGroup, false);
        this.tabBusiness = (LinearLayout) rootLayout.findViewById(R.id.ahq);
        this.tabMovie = (LinearLayout) rootLayout.findViewById(R.id.ahw);
        this.tabMovieShow = (LinearLayout) rootLayout.findViewById(R.id.ahv);
        rootLayout.findViewById(R.id.bbx).setOnClickListener(this);
        this.tabBusiness.setOnClickListener(this);
        this.tabMovie.setOnClickListener(this);
        this.tabMovieShow.setOnClickListener(this);
        // stickyBar is also the view whose height setStatusBarHeight adjusts below. It starts
        // hidden once onViewCreated calls setStickyVisibility(GONE).
        this.stickyBar = rootLayout.findViewById(R.id.act);
        this.stickyShadow = rootLayout.findViewById(R.id.ahz);
        this.titleView = (TextView) rootLayout.findViewById(R.id.tv_title);
        // The title starts hidden. The scroll listener makes it visible and sets its alpha against
        // the header's.
        titleView.setVisibility(android.view.View.GONE);
        titleView.setText(yxName);
        backButton = rootLayout.findViewById(R.id.a8x);
        backButton.setOnClickListener(this);
        ((ImageView) rootLayout.findViewById(R.id.ag1)).setOnClickListener(this);
        setStatusBarHeight(rootLayout.findViewById(R.id.act));
        // All three tabs reuse the same child id for their label. Each lookup must therefore go
        // through its own tab view, not through rootLayout.
        this.tabBusinessLabel = tabBusiness.findViewById(R.id.abr);
        tabBusinessLabel.setText(getString(R.string.fc));
        this.tabMovieLabel = tabMovie.findViewById(R.id.abr);
        tabMovieLabel.setText(getString(R.string.y5));
        this.tabMovieShowLabel = tabMovieShow.findViewById(R.id.abr);
        tabMovieShowLabel.setText(getString(R.string.y4));
        // The superclass supplies the refresh container. rootLayout is layered on top of it at
        // full width and wrapped height. If the superclass returns null, null is returned and
        // rootLayout is never attached.
        FrameLayout container = (FrameLayout) super.onCreateView(inflater, viewGroup, bundle);
        if (container != null) {
            container.addView(rootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return container;
    }

    /**
     * Copies the selection of the header tabs onto the sticky bar tabs. The current tab is marked
     * selected, its label gets fake bold and its indicator is made VISIBLE. The other two
     * indicators are made INVISIBLE, so they keep their space. A currentTab outside 0 to 2 changes
     * nothing.
     */
    public void updateTabsSelection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3973014)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3973014);
            return;
        }
        switch (currentTab) {
            case 0:
                tabBusiness.setSelected(true);
                tabMovie.setSelected(false);
                tabMovieShow.setSelected(false);
                tabBusinessLabel.getPaint().setFakeBoldText(true);
                tabMovieLabel.getPaint().setFakeBoldText(false);
                tabMovieShowLabel.getPaint().setFakeBoldText(false);
                tabBusiness.findViewById(R.id.yi).setVisibility(android.view.View.VISIBLE);
                tabMovie.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                tabMovieShow.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                break;
            case 1:
                tabBusiness.setSelected(false);
                tabMovie.setSelected(true);
                tabMovieShow.setSelected(false);
                tabBusinessLabel.getPaint().setFakeBoldText(false);
                tabMovieLabel.getPaint().setFakeBoldText(true);
                tabMovieShowLabel.getPaint().setFakeBoldText(false);
                tabBusiness.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                tabMovie.findViewById(R.id.yi).setVisibility(android.view.View.VISIBLE);
                tabMovieShow.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                break;
            case 2:
                tabBusiness.setSelected(false);
                tabMovie.setSelected(false);
                tabMovieShow.setSelected(true);
                tabBusinessLabel.getPaint().setFakeBoldText(false);
                tabMovieLabel.getPaint().setFakeBoldText(false);
                tabMovieShowLabel.getPaint().setFakeBoldText(true);
                tabBusiness.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                tabMovie.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                tabMovieShow.findViewById(R.id.yi).setVisibility(android.view.View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5754720)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5754720);
            return;
        }
        // Removes the scroll listener before the view goes away. Otherwise the listener could
        // still fire and touch views and a pagerController that are being torn down.
        if (scrollListener != null && getView() != null) {
            getView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }
        super.onDestroyView();
        // Each tab view gets its own call after the superclass teardown. The null checks cover a
        // view that was never bound.
        if (businessView != null) {
            businessView.refreshData();
        }
        if (movieView != null) {
            movieView.release();
        }
        if (movieShowView != null) {
            movieShowView.reload();
        }
        // pagerController is used here without a null check. It is only built in setupPagers, so
        // this assumes onViewCreated ran. Setting it to null afterwards drops the references it
        // holds.
        pagerController.clear();
        this.pagerController = null;
    }

    /**
     * Acts only when the wanted visibility differs from stickyBar's current one, so repeated
     * scroll events with the same state do nothing. The bar and its shadow are changed only if the
     * shadow exists. The filter-header container follows the same visibility.
     */
    public final void setStickyVisibility(int visibility) {
        Object[] objArr = {visibility};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7861378)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7861378);
            return;
        }
        if (stickyBar != null && stickyBar.getVisibility() != visibility) {
            if (stickyShadow != null) {
                stickyBar.setVisibility(visibility);
                stickyShadow.setVisibility(visibility);
            }
            if (pagerContainer != null) {
                pagerContainer.setVisibility(visibility);
            }
        }
    }

    /**
     * Accepts only VISIBLE or GONE, and any other value is ignored. The info row and its text are
     * always switched together.
     */
    public final void setHeaderVisibility(int visibility) {
        Object[] objArr = {visibility};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1428548)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1428548);
        } else if (visibility == android.view.View.VISIBLE || visibility == android.view.View.GONE) {
            infoLayout.setVisibility(visibility);
            infoText.setVisibility(visibility);
        }
    }

    /**
     * Registers one filter header per tab under keys 0, 1 and 2 and stacks all three in a
     * FrameLayout. The FrameLayout is added to the given parent, the sticky root layout in
     * onViewCreated. Business starts as the selected key. This must run before switchTab, which
     * uses pagerController.
     */
    public final void setupPagers(ViewGroup parent) {
        Object[] objArr = {parent};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3593691)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3593691);
            return;
        }
        pagerContainer = new FrameLayout(getContext());
        this.pagerController = new CinemaFilterManager();
        int pagePosition = POSITION_BUSINESS;
        FilterColumnHeader filterTab = pagerController.addScrollView(getContext(), pagePosition, businessView);
        pagerContainer.addView(filterTab);
        int pagePosition2 = POSITION_MOVIE;
        FilterColumnHeader filterTab2 = pagerController.addScrollView(getContext(), pagePosition2, movieView);
        pagerContainer.addView(filterTab2);
        int pagePosition3 = POSITION_MOVIE_SHOW;
        FilterColumnHeader filterTab3 = pagerController.addScrollView(getContext(), pagePosition3, movieShowView);
        pagerContainer.addView(filterTab3);
        parent.addView(pagerContainer);
        pagerController.setSelectedKey(pagePosition);
    }

    @Override
    public void showError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16195143)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16195143);
            return;
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.refreshComplete();
        }
        dataLoaded = true;
        super.showError(th);
        infoText.setText(getString(R.string.agp) + "-- " + getString(R.string.ago) + "--");
        // The error goes only to the tab on screen. The business tab also gets its date-list
        // failure. Any other currentTab value is ignored.
        int tab = this.currentTab;
        if (tab != 0) {
            if (tab != 1) {
                if (tab == 2) {
                    movieShowView.showError(th);
                    return;
                }
                return;
            }
            movieView.showError(th);
            return;
        }
        businessView.showError(th);
        businessView.showDatesFailure(th);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14315306)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14315306);
            return;
        }
        super.onViewCreated(view, bundle);
        // bindViews must come first, because every following line reads the fields it fills.
        bindViews(view);
        nameText.setText(yxName);
        infoText.setText(getString(R.string.agp) + "-- " + getString(R.string.ago) + "--");
        // Builds the filter headers inside the sticky root layout. It has to run before switchTab
        // further down, which calls pagerController.
        setupPagers(rootLayout);
        // The header tab labels are looked up here, after bindViews, because switchTab styles
        // them.
        headerBusinessLabel = headerBusinessTab.findViewById(R.id.abr);
        headerBusinessLabel.setText(getString(R.string.fc));
        headerMovieLabel = headerMovieTab.findViewById(R.id.abr);
        headerMovieLabel.setText(getString(R.string.y5));
        headerMovieShowLabel = headerMovieShowTab.findViewById(R.id.abr);
        headerMovieShowLabel.setText(getString(R.string.y4));
        // Each tab view receives this fragment as its controller and load-finish callback. That is
        // how onLoadFinished and onResultSuccess or onResultFailure get called back.
        movieView.setContext(getHostActivity());
        movieView.setControlProgress(this);
        movieView.setLoadFinishCallback(this);
        businessView.setContext(getHostActivity());
        businessView.setControl(this);
        movieShowView.setContext(getHostActivity());
        movieShowView.setControlProgress(this);
        movieShowView.setLoadFinishCallback(this);
        businessView.setCityInfo(cityId, cityTier, cityName, provinceCode);
        businessView.setLoadFinishCallBack(this);
        // scrollView comes from the superclass.
        businessView.setChartParent(scrollView);
        // Hides the sticky bar, its shadow and the filter-header container until the content is
        // scrolled.
        setStickyVisibility(8);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Shows the sticky tab bar and fades the header info as the content scrolls under the title bar
        viewTreeObserver.addOnScrollChangedListener(scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // titleBottom is the bottom edge of the title area: status bar height plus nav bar height,
                // in px.
                float titleBottom = AppConfig.statusBarHeight + AppConfig.navBarHeight;
                int[] start = new int[2];
                // start[1] is the content's top edge in screen coordinates. It shrinks as the user
                // scrolls up.
                contentLayout.getLocationOnScreen(start);
                // The list-header position is taken from whichever tab view is on screen.
                int height = currentTab == 0 ? businessView.getListHeaderPos() : currentTab == 1 ? movieView.getListHeaderPos() : movieShowView.getListHeaderPos();
                int contentHeight = contentLayout.getHeight();
                int mConstant = DensityUtils.dp2px((float) 95);
                // Once the content top rises above 95dp, the sticky bar shows. The sticky tabs are
                // synced first if the bar was hidden, so they never show a stale selection.
                if (start[1] < mConstant) {
                    if (stickyBar != null) {
                        if (stickyBar.getVisibility() != android.view.View.VISIBLE) {
                            updateTabsSelection();
                        }
                    }
                    setStickyVisibility(android.view.View.VISIBLE);
                    // The selected filter header shows only while the current list header lies
                    // within the content height plus headerOffset. Past that, all filter headers
                    // are hidden.
                    if (height < contentHeight + headerOffset) {
                        pagerController.showSelected();
                    } else {
                        pagerController.hideAll();
                    }
                } else {
                    setStickyVisibility(android.view.View.GONE);
                }
                // While the content top is still below the title area, the header stays visible
                // and fades. Once it reaches the title area, the header is hidden and the title is
                // fully opaque.
                if (titleBottom < ((float) start[1])) {
                    setHeaderVisibility(android.view.View.VISIBLE);
                    titleView.setVisibility(android.view.View.VISIBLE);
                    float progress = ((float) start[1]) - titleBottom;
                    // Worked example: titleBottom = 200px, 138dp = 414px and start[1] = 307px. Then 107 /
                    // 214 = 0.5, so the header alpha is 0.5 and the title alpha is 0.5. The result
                    // is capped at 1 above. If 138dp is not larger than titleBottom, the ratio is negative
                    // and setHeaderAlpha ignores it.
                    float mAlpha = progress / (((float) DensityUtils.dp2px((float) 138)) - titleBottom);
                    if (mAlpha > 1.0f) {
                        mAlpha = 1.0f;
                    }
                    setHeaderAlpha(mAlpha);
                    titleView.setAlpha(1.0f - mAlpha);
                } else {
                    titleView.setAlpha(1.0f);
                    titleView.setVisibility(android.view.View.VISIBLE);
                    setHeaderVisibility(android.view.View.GONE);
                }
            }
        });

        // First load: lastTab is -1 from the constructor, so this always runs for the starting
        // tab.
        switchTab(currentTab);
        movieView.setSelectedIndex(yxId);
        movieShowView.setSortColumn(yxId);
    }

    /**
     * Applies alpha to the info row and its text only for values from 0 to 1. Out-of-range values
     * leave both unchanged.
     */
    public final void setHeaderAlpha(float startRatio) {
        Object[] objArr = {Float.valueOf(startRatio)};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 612797)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 612797);
        } else if (0.0f <= startRatio && startRatio <= 1.0f) {
            this.infoLayout.setAlpha(startRatio);
            this.infoText.setAlpha(startRatio);
        }
    }

    public final void bindViews(android.view.View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9007393)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9007393);
            return;
        }
        // Fills the header and tab-view fields that onViewCreated and switchTab rely on.
        this.nameText = (TextView) view.findViewById(R.id.cg5);
        this.infoText = (TextView) view.findViewById(R.id.cg4);
        this.headerBusinessTab = (LinearLayout) view.findViewById(R.id.m7);
        this.headerMovieTab = (LinearLayout) view.findViewById(R.id.aud);
        this.headerMovieShowTab = (LinearLayout) view.findViewById(R.id.ft);
        this.businessView = (YXBusinessView) view.findViewById(R.id.m8);
        this.movieView = (YXMovieView) view.findViewById(R.id.aue);
        this.movieShowView = (YXMovieShowView) view.findViewById(R.id.auc);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.b_8);
        this.infoLayout = (LinearLayout) view.findViewById(R.id.ab3);
        // The header tabs route through private handlers to the same switchTo methods that the
        // sticky bar tabs use.
        view.findViewById(R.id.m7).setOnClickListener((sx) -> {
            onBusinessTabClick(sx);
        });
        view.findViewById(R.id.aud).setOnClickListener((sx2) -> {
            onMovieTabClick(sx2);
        });
        view.findViewById(R.id.ft).setOnClickListener((sx3) -> {
            onMovieShowTabClick(sx3);
        });
    }

    /**
     * Sizes the given view to the status bar height plus the nav bar height, the same sum the
     * scroll listener uses as titleBottom.
     */
    public final void setStatusBarHeight(android.view.View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14826732)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14826732);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = (int) (AppConfig.statusBarHeight + AppConfig.navBarHeight);
    }

    @Override
    public void onLowMemory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3718493)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3718493);
            return;
        }
        super.onLowMemory();
        // Clears Glide's in-memory image cache application-wide, not just for this screen.
        com.bumptech.glide.Glide.get(MovieProApplication.getAppContext()).clearMemory();
    }

    @Override
    public void onClick(android.view.View view) {
        ComponentActivity hostActivity;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6663491)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6663491);
            return;
        }
        // Dispatch is by view id: back, share, and the three sticky bar tabs. Ids not listed here
        // do nothing.
        switch (view.getId()) {
            case R.id.a8x:
                hostActivity = getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            case R.id.ag1:
                // The click is tracked with yxId before the share session starts.
                EventTracker.trackObjectClick("c_yxuc23i", "b_moviepro_7yv8szbq_mc", AnalyseObjectType.CINEMA.getValue(), yxId);
                FragmentActivity shareActivity = getActivity();
                if (shareActivity != null) {
                    // The bitmap is passed as a supplier, so createShareBitmap runs only when the
                    // share session asks for it. It may return null if the capture view is not
                    // laid out.
                    new ImageShareSession.Builder(shareActivity, () -> {
                        return createShareBitmap();
                    }).shareDefault();
                    return;
                }
                return;
            case R.id.ahq:
                switchToBusiness();
                return;
            case R.id.ahv:
                switchToMovieShow();
                return;
            case R.id.ahw:
                switchToMovie();
                return;
            default:
                return;
        }
    }

    @Override
    public CinemaYxDetailPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1442246)) {
            return (CinemaYxDetailPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1442246);
        }
        return new CinemaYxDetailPresenter();
    }

    /**
     * Click handlers for the header tabs set in bindViews. Each one delegates to the matching
     * switchTo method.
     */
    private void onBusinessTabClick(android.view.View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13041428)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13041428);
        } else {
            switchToBusiness();
        }
    }

    private void onMovieTabClick(android.view.View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13716508)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13716508);
        } else {
            switchToMovie();
        }
    }

    private void onMovieShowTabClick(android.view.View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3696654)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3696654);
        } else {
            switchToMovieShow();
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * The three switchTo methods only fix the tab key passed to switchTab.
     */
    public final void switchToBusiness() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11151880)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11151880);
        } else {
            switchTab(POSITION_BUSINESS);
        }
    }

    public final void switchToMovie() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11113530)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11113530);
        } else {
            switchTab(POSITION_MOVIE);
        }
    }

    public final void switchToMovieShow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1400570)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1400570);
        } else {
            switchTab(POSITION_MOVIE_SHOW);
        }
    }

    /**
     * Does nothing if tabIndex equals lastTab, so repeated taps on the open tab do not reload it.
     * For example, after reloadData sets lastTab to -1, a call with 0 passes the check, loads the
     * business tab with needReload true, and then clears needReload.
     */
    public void switchTab(int tabIndex) {
        Object[] objArr = {Integer.valueOf(tabIndex)};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12021691)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12021691);
            return;
        }
        if (lastTab != tabIndex) {
            lastTab = tabIndex;
            currentTab = tabIndex;
            // Each case shows one tab view, hides the other two, styles the header tabs like
            // updateTabsSelection styles the sticky ones, starts that view's load and tracks the
            // click. An index outside 0 to 2 still updates lastTab and currentTab but skips this
            // block.
            switch (tabIndex) {
                case 0:
                    this.businessView.setVisibility(android.view.View.VISIBLE);
                    this.movieView.setVisibility(android.view.View.GONE);
                    this.movieShowView.setVisibility(android.view.View.GONE);
                    this.headerBusinessTab.setSelected(true);
                    this.headerMovieTab.setSelected(false);
                    this.headerMovieShowTab.setSelected(false);
                    this.headerBusinessLabel.getPaint().setFakeBoldText(true);
                    this.headerMovieLabel.getPaint().setFakeBoldText(false);
                    this.headerMovieShowLabel.getPaint().setFakeBoldText(false);
                    this.headerBusinessTab.findViewById(R.id.yi).setVisibility(android.view.View.VISIBLE);
                    this.headerMovieTab.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                    this.headerMovieShowTab.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                    this.businessView.loadData(this.yxId, this.needReload);
                    EventTracker.trackClick("c_yxuc23i", "b_moviepro_4y5drmsr_mc", "item", getString(R.string.fc));
                    break;
                case 1:
                    this.businessView.setVisibility(android.view.View.GONE);
                    this.movieView.setVisibility(android.view.View.VISIBLE);
                    this.movieShowView.setVisibility(android.view.View.GONE);
                    headerBusinessTab.setSelected(false);
                    headerMovieTab.setSelected(true);
                    headerMovieShowTab.setSelected(false);
                    headerBusinessLabel.getPaint().setFakeBoldText(false);
                    headerMovieLabel.getPaint().setFakeBoldText(true);
                    headerMovieShowLabel.getPaint().setFakeBoldText(false);
                    headerBusinessTab.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                    headerMovieTab.findViewById(R.id.yi).setVisibility(android.view.View.VISIBLE);
                    headerMovieShowTab.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                    movieView.loadData(needReload);
                    EventTracker.trackClick("c_yxuc23i", "b_moviepro_4y5drmsr_mc", "item", getString(R.string.y5));
                    break;
                case 2:
                    businessView.setVisibility(android.view.View.GONE);
                    movieView.setVisibility(android.view.View.GONE);
                    movieShowView.setVisibility(android.view.View.VISIBLE);
                    headerBusinessTab.setSelected(false);
                    headerMovieTab.setSelected(false);
                    headerMovieShowTab.setSelected(true);
                    headerBusinessLabel.getPaint().setFakeBoldText(false);
                    headerMovieLabel.getPaint().setFakeBoldText(false);
                    headerMovieShowLabel.getPaint().setFakeBoldText(true);
                    headerBusinessTab.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                    headerMovieTab.findViewById(R.id.yi).setVisibility(android.view.View.INVISIBLE);
                    headerMovieShowTab.findViewById(R.id.yi).setVisibility(android.view.View.VISIBLE);
                    movieShowView.loadMovieData(needReload);
                    EventTracker.trackClick("c_yxuc23i", "b_moviepro_4y5drmsr_mc", "item", getString(R.string.y4));
                    break;
            }
            // Clearing the flag after the load call means only the first tab opened after a reload
            // is asked to reload.
            this.needReload = false;
            this.updateTabsSelection();
            // The sticky filter header follows the new tab, and its visibility is worked out again
            // from the current content height and headerOffset.
            this.pagerController.setSelectedKey(this.currentTab);
            this.pagerController.refreshSelection(this.contentLayout.getHeight(), this.headerOffset);
        }
    }

    @Override
    public android.view.View createScrollContent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3390623)) {
            return (android.view.View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3390623);
        }
        // The inflated content is also kept as captureView, the view that createShareBitmap
        // snapshots.
        captureView = getHostActivity().layoutInflater.inflate(R.layout.adg, refreshLayout, false);
        return captureView;
    }

    public final Bitmap createShareBitmap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10600774)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10600774);
        }
        // totalHeight is 615dp. With a density of 3 that is 1845px, and a 2000px scroll layout
        // gives an extraHeight of 155px.
        int totalHeight = DensityUtils.dp2px((float) 35) + DensityUtils.dp2px((float) 580);
        LinearLayout scrollLayout = null;
        // Picks the scroll layout of the tab on screen, whose height sets how much is trimmed from
        // the capture.
        switch (this.currentTab) {
            case 0:
                scrollLayout = this.businessView.getScrollLayout();
                break;
            case 1:
                scrollLayout = this.movieView.getScrollLayout();
                break;
            case 2:
                scrollLayout = this.movieShowView.getScrollLayout();
                break;
        }

        // extraHeight is how far the tab's scroll layout exceeds 615dp, and it is 0 if it does
        // not. This amount is cut from the bottom of the captured height.
        int extraHeight = 0;
        if (scrollLayout != null) {
            int layoutHeight = scrollLayout.getHeight();
            if (layoutHeight > totalHeight) {
                extraHeight = layoutHeight - totalHeight;
            }
        }

        // A captureView with zero width has not been laid out yet. In that case no bitmap is built
        // and null is returned.
        if (this.captureView != null && this.captureView.getWidth() > 0) {
            // The header is forced visible and fully opaque for the snapshot, then given back its
            // earlier visibility and alpha. This way the capture includes the header even when the
            // user has scrolled it away.
            int headerVisibility = this.infoLayout.getVisibility();
            float headerAlpha = this.infoLayout.getAlpha();
            setHeaderVisibility(android.view.View.VISIBLE);
            setHeaderAlpha(1.0F);
            // Captures at screen width with the measured height minus extraHeight. For example,
            // 2500px minus 155px gives a 2345px-high capture.
            Bitmap reportBitmap = ShotImageUtils.captureViewSize(this.captureView, DensityUtils.getScreenWidth(), this.captureView.getMeasuredHeight() - extraHeight);
            setHeaderVisibility(headerVisibility);
            setHeaderAlpha(headerAlpha);

            // Crops the nav bar height plus 5dp off the top of the capture before it is wrapped in
            // the share layout with its title strings.
            float startY = AppConfig.navBarHeight + DensityUtils.dp2px((float) 5);
            reportBitmap = Bitmap.createBitmap(reportBitmap, 0, (int) startY, reportBitmap.getWidth(), (int) (reportBitmap.getHeight() - startY));
            return ShotImageUtils.buildLayoutBitmap(getActivity(), reportBitmap, R.layout.v4, getResources().getString(R.string.agz) + getString(R.string.ib), getResources().getString(R.string.ags), true);
        } else {
            return null;
        }
    }

    @Override
    public String getFragmentName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3357193)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3357193);
        }
        // Same page id as the first argument of the EventTracker calls in this class.
        return "c_yxuc23i";
    }

    /**
     * The bundle keys must match the ones read in onCreate.
     */
    public static CinemaYXDetailFragment newInstance(int yxId, String yxName, int cityId, int cityTier, String cityName, int provinceCode) {
        Object[] objArr = {yxId, yxName, cityId, cityTier, cityName, provinceCode};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 4738396)) {
            return (CinemaYXDetailFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 4738396);
        }
        Bundle args = new Bundle();
        args.putInt("yx_id", yxId);
        args.putInt("city_id", cityId);
        args.putInt("city_tier", cityTier);
        args.putString("city_name", cityName);
        args.putString("yx_name", yxName);
        args.putInt("province_code", provinceCode);
        CinemaYXDetailFragment fragment = new CinemaYXDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CinemaYXDetailFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6286618)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6286618);
            return;
        }
        // headerOffset is 50dp plus the status bar height. With a density of 3 and a 75px status
        // bar, that is 225px.
        this.headerOffset = DensityUtils.dp2px((float) 50) + AppConfig.statusBarHeight;
        this.currentTab = POSITION_BUSINESS;
        // -1 matches no tab, so the first switchTab call always runs.
        this.lastTab = -1;
        this.dataLoaded = false;
        this.refreshPending = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6454021)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6454021);
            return;
        }
        super.onCreate(bundle);
        // Without arguments the id fields keep their defaults: 0 for the ints and null for the
        // names.
        Bundle arguments = getArguments();
        if (arguments != null) {
            yxId = arguments.getInt("yx_id");
            cityId = arguments.getInt("city_id");
            cityTier = arguments.getInt("city_tier");
            cityName = arguments.getString("city_name");
            yxName = arguments.getString("yx_name");
            provinceCode = arguments.getInt("province_code");
        }
        // Called after the arguments are read, so the presenter gets the yxId from the bundle, or
        // 0 if there was none.
        getPresenter().setDayOffset(yxId);
    }

    @Override
    public void reloadData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7962815)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7962815);
            return;
        }
        // Resetting lastTab and setting needReload makes the next switchTab, even one to the same
        // tab, run again and ask the view to reload.
        super.reloadData();
        this.lastTab = -1;
        this.needReload = true;
    }

    @Override
    public void setData(CinemaYXInfo data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9317610)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9317610);
            return;
        }
        // Set before the null check, so even a null result counts as an answer for onLoadFinished.
        dataLoaded = true;
        if (data != null) {
            setStatus(1);
        }
        // A null result stops here: the texts are left as they were and no tab load is started.
        if (data == null) {
            setStatus(3);
            return;
        }
        titleView.setText(data.yxName);
        nameText.setText(data.yxName);
        // The info line joins two labels with the founding time and the cinema count, replacing
        // the dash placeholders.
        infoText.setText(getString(R.string.agp) + data.foundingTime + " " + getString(R.string.ago) + data.cinemaNum);
        // This reloads the tab only if lastTab was reset, for example by reloadData. Otherwise the
        // tab opened in onViewCreated is left as it is.
        switchTab(currentTab);
        if (this.refreshLayout != null) {
            this.refreshLayout.refreshComplete();
        }
    }

    @Override
    public void setStatus(int status) {
        Object[] objArr = {status};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14658101)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14658101);
            return;
        }
        // Whatever status is passed in, the superclass receives 1. The placeholder is hidden only
        // after the business tab has reported a finished load.
        if (refreshPending) {
            hidePlaceholderView();
        }
        super.setStatus(1);
    }

    @Override
    public void onLoadFinished() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9383963)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9383963);
            return;
        }
        // Called by the tab views registered in onViewCreated. It checks the tab on screen, not
        // which view reported.
        if (this.refreshLayout != null) {
            this.refreshLayout.refreshComplete();
        }
        // Hides the placeholder for the business tab: here if setData or showError already ran,
        // otherwise later through setStatus once refreshPending is true.
        if (currentTab == 0) {
            refreshPending = true;
            if (dataLoaded) {
                hidePlaceholderView();
            }
        }
    }

    /**
     * Only events for page 11 (the city list its business tab opens; the page rides in cityId) are handled: a blocking dialog is shown, then the event is passed to
     * the business tab.
     */
    public void onEventMainThread(RecordDataEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12171748)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12171748);
            return;
        }
        // Events with other cityId values are ignored.
        if (event.cityId == 11) {
            onResultSuccess();
            businessView.onCitySelected(event);
        }
    }

    /**
     * Routes a picked date to a tab view by index: 16 goes to business, 17 to movie and 24 to
     * movie show. Only 17 and 24 show the blocking dialog first. Other indices are ignored.
     */
    public void onEventMainThread(DateCell dateCell) {
        Object[] objArr = new Object[]{dateCell};
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12983549)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12983549);
        } else if (dateCell.index == 16) {
            businessView.setSelectedDate(dateCell.date);
        } else if (dateCell.index == 17) {
            onResultSuccess();
            movieView.setSelectedDate(dateCell.date);
        } else if (dateCell.index == 24) {
            onResultSuccess();
            movieShowView.setSelectedDate(dateCell.date);
        }
    }

    @Override
    public void onResultSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10922231)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10922231);
        } else {
            showBlockingDialog();
        }
    }

    @Override
    public void onResultFailure() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CinemaYXDetailFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4283082)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4283082);
        } else {
            dismissBlockingDialog();
        }
    }
}
