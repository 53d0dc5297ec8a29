/*
 * Shows the detail page for one shadow entry, with a header giving its name, founding time and
 * cinema count, and three tabs: business data, movie box office and movie arrangement. Arguments
 * from newInstance are read in onCreate and handed to the presenter and the tab views; the
 * presenter's result comes back through setData or showShadowInfo, which fills the header and
 * reloads the current tab. A second tab bar sits in an overlay layer above the scrolling content,
 * and a scroll listener decides when that overlay shows and how far the info header fades.
 * selectTab and updateLayerTabs keep both tab bars on the same currentTab, and the three tab views
 * report load progress back through the LoadFinishListener callbacks.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.config.UiConfig;
import com.sankuai.moviepro.date_choose.DateChangeEvent;
import com.sankuai.moviepro.eventbus.events.FilterEvent;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowInfo;
import com.sankuai.moviepro.modules.analyse.StatisticsUtils;
import com.sankuai.moviepro.modules.share.member.panel.BitmapProvider;
import com.sankuai.moviepro.modules.share.member.panel.SharePanel;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.ShadowDetailPresenter;
import com.sankuai.moviepro.utils.images.ShareImageUtils;
import com.sankuai.moviepro.views.activities.LoadFinishListener;
import com.sankuai.moviepro.views.base.SwipeRefreshFragment;
import com.sankuai.moviepro.views.block.fliter.filterscroll.ScrollItemComponent;
import com.sankuai.moviepro.views.fragments.cinema.cinema_detail.ProgressControl;
import com.sankuai.moviepro.views.fragments.cinema.cinema_detail.TabScrollHelper;

public class ShadowDetailFragment extends SwipeRefreshFragment implements View.OnClickListener, LoadFinishListener,
        ProgressControl {
    /**
     * Each method first offers its arguments to PatchProxy with this static redirect; when
     * PatchProxy.isSupport answers true, the call goes to accessDispatch and the body below is
     * skipped, so every body here runs only when no redirect claims it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityTier;
    public int provinceCode;
    public String shadowName;
    public LinearLayout layerContainer;
    public LinearLayout layerBusinessTab;
    public LinearLayout layerMovieTab;
    public LinearLayout layerMovieShowTab;
    public View currentView;
    public TextView titleView;
    public ImageView homeButton;
    public String cityName;
    public View contentView;
    public View backBar;
    public View layerTab;
    public FrameLayout tabContainer;
    /**
     * Set by resetSelection and passed to the next tab's loadData call, then cleared at the end of
     * selectTab, so only the first load after a reset gets the refresh flag.
     */
    public boolean pendingRefresh;
    /**
     * Created in attachScrollComponents and set to null in onDestroyView; selectTab and the scroll
     * listener call it without a null check, so they rely on it being built first.
     */
    public TabScrollHelper scrollManager;
    public TextView businessTabText;
    public TextView movieTabText;
    public TextView movieShowTabText;
    public TextView layerBusinessText;
    public TextView layerMovieText;
    public TextView layerMovieShowText;
    @BindView(R.id.businessTab)
    public LinearLayout businessTab;
    @BindView(R.id.businessView)
    public ShadowBusinessView businessView;
    @BindView(R.id.info_part)
    public LinearLayout llInfoPart;
    @BindView(R.id.arrangeTab)
    public LinearLayout movieArrangeTab;
    @BindView(R.id.movieTab)
    public LinearLayout movieBoxTab;
    @BindView(R.id.movieShowView)
    public ShadowMovieShowView movieShowView;
    @BindView(R.id.movieView)
    public ShadowMovieView movieView;
    @BindView(R.id.real_tab)
    public LinearLayout realTab;
    @BindView(R.id.cinema_content)
    public TextView tvContent;
    @BindView(R.id.cinema_title)
    public TextView tvName;
    public int shadowId;
    public int cityId;
    /**
     * Fixed tab numbers 0, 1 and 2, set in the constructor; selectTab, updateLayerTabs, showError
     * and the scroll listener compare against the same numbers written as literals.
     */
    public int businessTabIndex;
    public int movieTabIndex;
    public int movieShowTabIndex;
    public int headerOffset;
    /**
     * Tab now shown: 0 business, 1 movie box office, 2 arrangement. The scroll listener reads it
     * to pick which view's list header position to test.
     */
    public int currentTab;
    /**
     * Last tab that selectTab acted on; -1 means none, which forces the next selectTab call to run
     * even for the tab already shown.
     */
    public int selectedTab;
    /**
     * Stays null unless assigned elsewhere; setShareMenuVisible then only records the wanted state
     * in shareMenuVisible.
     */
    public MenuItem shareMenuItem;
    public boolean shareMenuVisible;
    public int[] tabColumnIds;
    /**
     * Set once showShadowInfo or showError has run; onPageShown only hides the page loading state
     * when this is already true.
     */
    public boolean dataLoaded;
    /**
     * Set only by onPageShown while the business tab is current; onPageSelected hides page loading
     * for non-zero states only after this is true.
     */
    public boolean pageShown;
    /**
     * Kept as a field so onDestroyView can remove this exact listener instance from the view tree
     * observer.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Delegates to newPresenter so the typed ShadowDetailPresenter is what the base class stores;
     * onCreate later casts getPresenter back to that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ShadowDetailPresenter newPresenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "6435879f3d1d624937f9331b2d7c2ca0",
                4611686018427387904L) ? (ShadowDetailPresenter) PatchProxy.accessDispatch(args, this, redirect,
                false, "6435879f3d1d624937f9331b2d7c2ca0") : new ShadowDetailPresenter();
    }

    /**
     * The bundle keys written here are the ones onCreate reads back, so a fragment built any other
     * way has no arguments and onCreate fails on getArguments.
     */
    public static ShadowDetailFragment newInstance(int shadowId, String shadowName, int cityId, int cityTier,
            String cityName, int provinceCode) {
        Object[] args = {Integer.valueOf(shadowId), shadowName, Integer.valueOf(cityId), Integer.valueOf(cityTier),
                cityName, Integer.valueOf(provinceCode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "569440f8c3e957beadc8010d3fb7505a",
                4611686018427387904L)) {
            return (ShadowDetailFragment) PatchProxy.accessDispatch(args, null, redirect, true,
                    "569440f8c3e957beadc8010d3fb7505a");
        }
        ShadowDetailFragment shadowDetailFragment = new ShadowDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shadow_id", shadowId);
        bundle.putInt("city_id", cityId);
        bundle.putInt("city_tier", cityTier);
        bundle.putString("city_name", cityName);
        bundle.putString("shadow_name", shadowName);
        bundle.putInt("provinceCode", provinceCode);
        shadowDetailFragment.setArguments(bundle);
        return shadowDetailFragment;
    }

    /**
     * Tab numbers, the -1 selection marker and the offset are set here, before any view exists.
     * headerOffset is 50dp plus the status bar height; at density 3 with a 72px status bar that is
     * 150 + 72 = 222px.
     */
    public ShadowDetailFragment() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "25b64c7be5a5a59bdfff9749a601c090",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "25b64c7be5a5a59bdfff9749a601c090");
            return;
        }
        this.businessTabIndex = 0;
        this.movieTabIndex = 1;
        this.movieShowTabIndex = 2;
        this.headerOffset = DimenUtils.dp2px(50.0f) + UiConfig.statusBarHeight;
        this.currentTab = 0;
        this.selectedTab = -1;
        this.shareMenuItem = null;
        this.shareMenuVisible = true;
        this.tabColumnIds = new int[]{R.id.tv_column1, R.id.tv_column2, R.id.tv_column3, R.id.tv_column4};
        this.dataLoaded = false;
        this.pageShown = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "67361a4e8e4322aee41d627a29225e43",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "67361a4e8e4322aee41d627a29225e43");
            return;
        }
        super.onCreate(bundle);
        // A missing int key reads as 0 and a missing string key as null, so a bundle without
        // shadow_id gives a shadowId of 0 rather than an error.
        Bundle arguments = getArguments();
        this.shadowId = arguments.getInt("shadow_id");
        this.cityId = arguments.getInt("city_id");
        this.cityTier = arguments.getInt("city_tier");
        this.cityName = arguments.getString("city_name");
        this.provinceCode = arguments.getInt("provinceCode");
        this.shadowName = arguments.getString("shadow_name");
        ((ShadowDetailPresenter) getPresenter()).setShadowId(this.shadowId);
    }

    @Override
    public View inflateContentView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Inflates with attachToRoot false so the layout takes headerBlock's layout parameters
        // without being added to it; the result is also kept in contentView, which
        // buildShareBitmap captures for sharing.
        return PatchProxy.isSupport(args, this, redirect, false, "4423f036551794f6ca749bb79ccc3836",
                4611686018427387904L) ? (View) PatchProxy.accessDispatch(args, this, redirect,
                false, "4423f036551794f6ca749bb79ccc3836") : (this.contentView = getBaseActivity().layoutInflater
                        .inflate(R.layout.shadow_detail, this.headerBlock, false));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] args = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "834f4df7122f9b36f0f563a6dc072d65",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, false,
                    "834f4df7122f9b36f0f563a6dc072d65");
        }
        // The base view is cast to FrameLayout so the overlay layer can be stacked on top of it at
        // the end of this method.
        FrameLayout frameLayout = (FrameLayout) super.onCreateView(layoutInflater, viewGroup, bundle);
        this.layerContainer = (LinearLayout) layoutInflater.inflate(R.layout.shadow_detail_layer, viewGroup, false);
        this.layerBusinessTab = (LinearLayout) this.layerContainer.findViewById(R.id.layer_businessTab);
        this.layerMovieTab = (LinearLayout) this.layerContainer.findViewById(R.id.layer_movieTab);
        this.layerMovieShowTab = (LinearLayout) this.layerContainer.findViewById(R.id.layer_movieShowTab);
        // The overlay tabs and buttons all send clicks to onClick, which routes each tab to the
        // same handler as its bound tab in the content.
        this.layerBusinessTab.setOnClickListener(this);
        this.layerMovieTab.setOnClickListener(this);
        this.layerMovieShowTab.setOnClickListener(this);
        this.backBar = this.layerContainer.findViewById(R.id.iv_bar_back);
        this.layerTab = this.layerContainer.findViewById(R.id.layer_tab);
        this.titleView = (TextView) this.layerContainer.findViewById(R.id.tv_title);
        // The title starts GONE (8); the scroll listener makes it visible once the info header
        // scrolls away.
        this.titleView.setVisibility(8);
        this.titleView.setText(this.shadowName);
        this.homeButton = (ImageView) this.layerContainer.findViewById(R.id.home);
        this.homeButton.setOnClickListener(this);
        ImageView imageView = (ImageView) this.layerContainer.findViewById(R.id.iv_share);
        // rl_actionbar has a listener but no branch in onClick, so its clicks are taken by the bar
        // and do nothing.
        this.layerContainer.findViewById(R.id.rl_actionbar).setOnClickListener(this);
        imageView.setOnClickListener(this);
        adjustBarHeight(this.layerContainer.findViewById(R.id.iv_bar_back));
        this.layerBusinessText = (TextView) this.layerBusinessTab.findViewById(R.id.item_text);
        this.layerBusinessText.setText(getString(R.string.business_data));
        this.layerMovieText = (TextView) this.layerMovieTab.findViewById(R.id.item_text);
        this.layerMovieText.setText(getString(R.string.movie_box));
        this.layerMovieShowText = (TextView) this.layerMovieShowTab.findViewById(R.id.item_text);
        this.layerMovieShowText.setText(getString(R.string.movie_arrange));
        // Added last with MATCH_PARENT width and WRAP_CONTENT height (-1, -2), so the overlay
        // draws above the content at the top of the frame.
        frameLayout.addView(this.layerContainer, new FrameLayout.LayoutParams(-1, -2));
        return frameLayout;
    }

    /**
     * Returns at once if the back bar is missing or already has this visibility, which keeps the
     * scroll listener from touching the views on every scroll event. The back bar and overlay tabs
     * change together only when layerTab exists; the tab container is handled on its own.
     */
    private void setTopBarVisibility(int visibility) {
        Object[] args = {Integer.valueOf(visibility)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e4676d62426455b0acf7da4b26509833",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e4676d62426455b0acf7da4b26509833");
            return;
        }
        View view = this.backBar;
        if (view == null || view.getVisibility() == visibility) {
            return;
        }
        if (this.layerTab != null) {
            this.backBar.setVisibility(visibility);
            this.layerTab.setVisibility(visibility);
        }
        FrameLayout frameLayout = this.tabContainer;
        if (frameLayout != null) {
            frameLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] args = {view, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bb7a31194b53a2f7dc2f20132519d487",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bb7a31194b53a2f7dc2f20132519d487");
            return;
        }
        super.onViewCreated(view, bundle);
        // Until showShadowInfo or showError runs, the header shows "--" in place of founding time
        // and cinema count.
        this.tvName.setText(this.shadowName);
        this.tvContent.setText(getString(R.string.shadow_time) + "-- " + getString(R.string.shadow_cinema_num) + "--");
        // Must run before selectTab below, because selectTab calls select and setTabOffset on the
        // scrollManager this step creates.
        attachScrollComponents(this.layerContainer);
        this.businessTabText = (TextView) this.businessTab.findViewById(R.id.item_text);
        this.businessTabText.setText(getString(R.string.business_data));
        this.movieTabText = (TextView) this.movieBoxTab.findViewById(R.id.item_text);
        this.movieTabText.setText(getString(R.string.movie_box));
        this.movieShowTabText = (TextView) this.movieArrangeTab.findViewById(R.id.item_text);
        this.movieShowTabText.setText(getString(R.string.movie_arrange));
        this.businessTabText.getPaint().setFakeBoldText(true);
        this.movieTabText.getPaint().setFakeBoldText(false);
        this.movieShowTabText.getPaint().setFakeBoldText(false);
        // The two movie views report progress through ProgressControl and LoadFinishListener on
        // this fragment, so their loads drive onLoadStart and onLoadComplete.
        this.movieView.setContext(getBaseActivity());
        this.movieView.setControlProgress(this);
        this.movieView.setLoadFinishCallback(this);
        this.businessView.setContext(getBaseActivity());
        this.businessView.setControl(this);
        this.movieShowView.setContext(getBaseActivity());
        this.movieShowView.setControlProgress(this);
        this.movieShowView.setLoadFinishCallback(this);
        // Only the business view gets the city fields and the child fragment manager for its
        // charts; the movie views get just the shadow id further down.
        this.businessView.setCityInfo(this.cityId, this.cityTier, this.cityName, this.provinceCode);
        this.businessView.setLoadFinishCallBack(this);
        this.businessView.setChartParent(this.childFragmentManager);
        // The overlay bar starts hidden (8) and appears only once the scroll listener sees the
        // real tabs near the top.
        setTopBarVisibility(8);
        this.currentView = this.businessView;
        // Shows the floating tab bar once the real tabs scroll under the title bar, and fades the info header
        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                int[] location = new int[2];
                ShadowDetailFragment.this.realTab.getLocationOnScreen(location);
                // Takes the list header position from whichever tab view is current; any
                // currentTab other than 0 or 1 falls through to the arrangement view.
                int listHeaderPos = ShadowDetailFragment.this.currentTab == 0 ? ShadowDetailFragment.this
                .businessView.getListHeaderPos() : ShadowDetailFragment.this.currentTab == 1 ?
                        ShadowDetailFragment.this.movieView.getListHeaderPos(): ShadowDetailFragment.this
                        .movieShowView.getListHeaderPos();
                int height = ShadowDetailFragment.this.realTab.getHeight();
                boolean addStatusBar = true;
                // Below API 19 the threshold also includes the status bar height; on 19 and above
                // it is 75dp alone.
                if (!(Build.VERSION.SDK_INT < 19)) {
                    addStatusBar = false;
                }
                // When the top of the real tab row has moved above the threshold, the overlay tabs
                // take over. If the overlay was hidden, updateLayerTabs first copies the current
                // tab's highlight so the overlay never shows a stale selection.
                if (location[1] < (addStatusBar ? DimenUtils.dp2px(75.0f) + UiConfig.statusBarHeight
                        : DimenUtils.dp2px(75.0f))) {
                    if (ShadowDetailFragment.this.backBar != null
                            && ShadowDetailFragment.this.backBar.getVisibility() != 0) {
                        ShadowDetailFragment.this.updateLayerTabs();
                    }
                    ShadowDetailFragment.this.setTopBarVisibility(0);
                    // The scroll helper sticks while the list header is within the real tab height
                    // plus headerOffset. For example, with a 120px tab row and a 222px offset, it
                    // sticks for header positions below 342.
                    if (listHeaderPos < height + ShadowDetailFragment.this.headerOffset) {
                        ShadowDetailFragment.this.scrollManager.stick();
                    } else {
                        ShadowDetailFragment.this.scrollManager.unstick();
                    }
                } else {
                    ShadowDetailFragment.this.setTopBarVisibility(8);
                }
                // f is the title bar plus status bar height. While the tab row is still below f,
                // the info header fades in by distance. If f were 200 and 138dp were 414px, a tab
                // row at 307 gives (307 - 200) / (414 - 200) = 0.5, so the info and the title are
                // both half opaque. Distances past 138dp clamp to 1.
                float f = UiConfig.titleBarHeight + UiConfig.statusBarHeight;
                if (f < location[1]) {
                    ShadowDetailFragment.this.setInfoVisibility(0);
                    float progress = (location[1] - f) / (DimenUtils.dp2px(138.0f) - f);
                    if (progress > 1.0f) {
                        progress = 1.0f;
                    }
                    ShadowDetailFragment.this.setInfoAlpha(progress);
                    ShadowDetailFragment.this.titleView.setAlpha(1.0f - progress);
                } else {
                    ShadowDetailFragment.this.titleView.setAlpha(1.0f);
                    ShadowDetailFragment.this.titleView.setVisibility(0);
                    ShadowDetailFragment.this.setInfoVisibility(8);
                }
            }
        };
        // Registered on the root view's observer and removed again in onDestroyView.
        view.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        selectTab(this.currentTab);
        // The movie and arrangement views get the id here, before the user can switch to them.
        // Their loadData calls in selectTab take only the refresh flag.
        this.movieView.setShadowId(this.shadowId);
        this.movieShowView.setShadowId(this.shadowId);
    }

    /**
     * Builds one ScrollItemComponent per tab, using indexes 0, 1 and 2 to match currentTab, stacks
     * them in a new FrameLayout inside the given container, and preselects index 0 to match the
     * business tab shown first.
     */
    private void attachScrollComponents(ViewGroup viewGroup) {
        Object[] args = new Object[1];
        Integer businessIndex = 0;
        args[0] = viewGroup;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b4b9ec9c9d52a0eb631519adf59bea31",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b4b9ec9c9d52a0eb631519adf59bea31");
            return;
        }
        this.tabContainer = new FrameLayout(getContext());
        this.scrollManager = new TabScrollHelper();
        ScrollItemComponent businessComponent = this.scrollManager.createComponent(getContext(), businessIndex,
                this.businessView);
        this.tabContainer.addView(businessComponent);
        ScrollItemComponent movieComponent = this.scrollManager.createComponent(getContext(), Integer.valueOf(1),
                this.movieView);
        this.tabContainer.addView(movieComponent);
        ScrollItemComponent movieShowComponent = this.scrollManager.createComponent(getContext(), Integer.valueOf(2),
                this.movieShowView);
        this.tabContainer.addView(movieShowComponent);
        viewGroup.addView(this.tabContainer);
        this.scrollManager.select(businessIndex);
    }

    /**
     * State 0 shows page loading; any other state hides it, but only after onPageShown has set
     * pageShown. The base class is always told 1, and the share menu is visible only for state 1.
     */
    @Override
    public void onPageSelected(int state) {
        Object[] args = {Integer.valueOf(state)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "aa582fb7e7c1ece897e6c7a840cbdd93",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "aa582fb7e7c1ece897e6c7a840cbdd93");
            return;
        }
        if (state == 0) {
            showPageLoading();
        } else if (this.pageShown) {
            hidePageLoading();
        }
        super.onPageSelected(1);
        setShareMenuVisible(state == 1);
    }

    /**
     * Records the wanted state even when the menu item does not exist yet, so a menu created later
     * can read shareMenuVisible.
     */
    private void setShareMenuVisible(boolean visible) {
        Object[] args = {Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9ea3faeec0fb626f48fd797a84d50913",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9ea3faeec0fb626f48fd797a84d50913");
            return;
        }
        MenuItem menuItem = this.shareMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
        this.shareMenuVisible = visible;
    }

    /**
     * Returns null while contentView is missing or not yet laid out (width 0). Otherwise it forces
     * the info header fully visible and opaque for the capture, then restores its earlier
     * visibility and alpha so the screen does not change.
     */
    private Bitmap buildShareBitmap() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "02e387aa193fd2d2c65ea51ab7d4cbb3",
                4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, this, redirect, false,
                    "02e387aa193fd2d2c65ea51ab7d4cbb3");
        }
        View view = this.contentView;
        if (view != null && view.getWidth() > 0) {
            int visibility = this.llInfoPart.getVisibility();
            float alpha = this.llInfoPart.getAlpha();
            setInfoVisibility(0);
            setInfoAlpha(1.0f);
            Bitmap bitmap = ShareImageUtils.captureView(this.contentView);
            setInfoVisibility(visibility);
            setInfoAlpha(alpha);
            // Crops the title bar plus 5dp off the top of the capture. For a 2000px capture with f
            // = 170, the copy starts at row 170 and is 1830px high.
            float f = UiConfig.titleBarHeight + DimenUtils.dp2px(5.0f);
            return ShareImageUtils.composeShareImage(getActivity(), Bitmap.createBitmap(bitmap, 0, (int) f,
                    bitmap.getWidth(), (int) (bitmap.getHeight() - f)), R.layout.layout_share,
                    getResources().getString(R.string.share_interval) + getString(R.string.kinetoscope_detail), true);
        }
        return null;
    }

    @Override
    public void resetSelection() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7e182c280747aa6e481e14af164d3ef0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7e182c280747aa6e481e14af164d3ef0");
            return;
        }
        super.resetSelection();
        this.selectedTab = -1;
        this.pendingRefresh = true;
    }

    public void showShadowInfo(ShadowInfo shadowInfo) {
        Object[] args = {shadowInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ee83cfdf804d80e86ab70ec8a651454e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ee83cfdf804d80e86ab70ec8a651454e");
            return;
        }
        // Both outcomes count as loaded for onPageShown. Non-null info reports page state 1 and
        // fills the header; null reports state 3 and leaves the header and tabs untouched.
        this.dataLoaded = true;
        if (shadowInfo != null) {
            onPageSelected(1);
        }
        if (shadowInfo == null) {
            onPageSelected(3);
            return;
        }
        this.titleView.setText(shadowInfo.shadowName);
        this.shadowName = shadowInfo.shadowName;
        this.tvName.setText(shadowInfo.shadowName);
        this.tvName.requestLayout();
        this.tvContent.setText(getString(R.string.shadow_time) + shadowInfo.foundingTime + " " + getString(R.string
                .shadow_cinema_num) + shadowInfo.cinemaNum);
        // Only does work after resetSelection, since otherwise selectedTab already equals
        // currentTab and selectTab returns at once.
        selectTab(this.currentTab);
        if (this.headerBlock != null) {
            this.headerBlock.finishRefresh();
        }
    }

    @Override
    public void showError(Throwable error) {
        Object[] args = {error};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6bed844e1f9d1bb2c55d8cffb3fb528b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6bed844e1f9d1bb2c55d8cffb3fb528b");
            return;
        }
        if (this.headerBlock != null) {
            this.headerBlock.finishRefresh();
        }
        this.dataLoaded = true;
        super.showError(error);
        this.tvContent.setText(getString(R.string.shadow_time) + "-- " + getString(R.string.shadow_cinema_num) + "--");
        int tab = this.currentTab;
        if (tab == 0) {
            this.businessView.showError(error);
            this.businessView.showListError(error);
        } else if (tab == 1) {
            this.movieView.showError(error);
        } else if (tab == 2) {
            this.movieShowView.showError(error);
        }
    }

    @OnClick({R.id.businessTab})
    public void busTabClick() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f0cf0931d8233ea6ee465c9eda833b3f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f0cf0931d8233ea6ee465c9eda833b3f");
        } else {
            selectTab(0);
        }
    }

    @OnClick({R.id.movieTab})
    public void movieTabClick() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "818c7e4779fd350051897119e811b82e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "818c7e4779fd350051897119e811b82e");
        } else {
            selectTab(1);
        }
    }

    @OnClick({R.id.arrangeTab})
    public void movieShowTabClick() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9b2f6d850eb941426e9a7587230faae1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9b2f6d850eb941426e9a7587230faae1");
        } else {
            selectTab(2);
        }
    }

    /**
     * Ignores a tab that is already selected. Otherwise it swaps which of the three views is
     * visible, marks the chosen tab selected in bold with its divider VISIBLE (0) and the others
     * INVISIBLE (4), loads the tab's data with the pending refresh flag and logs the click. A tab
     * outside 0 to 2 still updates both fields and the scroll helper but changes no view.
     */
    public void selectTab(int tab) {
        Object[] args = {Integer.valueOf(tab)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f1174619a81ee77739601c10e0a5ec14",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f1174619a81ee77739601c10e0a5ec14");
            return;
        }
        int previousTab = this.selectedTab;
        if (previousTab == tab) {
            return;
        }
        this.selectedTab = tab;
        this.currentTab = tab;
        if (tab == 0) {
            this.currentView = this.businessView;
            this.businessView.setVisibility(0);
            this.movieView.setVisibility(8);
            this.movieShowView.setVisibility(8);
            this.businessTab.setSelected(true);
            this.businessTabText.getPaint().setFakeBoldText(true);
            this.movieBoxTab.setSelected(false);
            this.movieTabText.getPaint().setFakeBoldText(false);
            this.movieArrangeTab.setSelected(false);
            this.movieShowTabText.getPaint().setFakeBoldText(false);
            this.businessTab.findViewById(R.id.divider_line).setVisibility(0);
            this.movieBoxTab.findViewById(R.id.divider_line).setVisibility(4);
            this.movieArrangeTab.findViewById(R.id.divider_line).setVisibility(4);
            // Only the business view takes the shadow id per load; the other two got it once in
            // onViewCreated.
            this.businessView.loadData(this.shadowId, this.pendingRefresh);
            StatisticsUtils.logClick("c_lupnrmz", "b_moviepro_4y5drmsr_mc", "item", getString(R.string.business_data));
        } else if (tab == 1) {
            this.currentView = this.movieView;
            this.businessView.setVisibility(8);
            this.movieView.setVisibility(0);
            this.movieShowView.setVisibility(8);
            this.businessTab.setSelected(false);
            this.businessTabText.getPaint().setFakeBoldText(false);
            this.movieBoxTab.setSelected(true);
            this.movieTabText.getPaint().setFakeBoldText(true);
            this.movieArrangeTab.setSelected(false);
            this.movieShowTabText.getPaint().setFakeBoldText(false);
            this.businessTab.findViewById(R.id.divider_line).setVisibility(4);
            this.movieBoxTab.findViewById(R.id.divider_line).setVisibility(0);
            this.movieArrangeTab.findViewById(R.id.divider_line).setVisibility(4);
            this.movieView.loadData(this.pendingRefresh);
            StatisticsUtils.logClick("c_lupnrmz", "b_moviepro_4y5drmsr_mc", "item", getString(R.string.movie_box));
        } else if (tab == 2) {
            this.currentView = this.movieShowView;
            this.businessView.setVisibility(8);
            this.movieView.setVisibility(8);
            this.movieShowView.setVisibility(0);
            this.businessTab.setSelected(false);
            this.businessTabText.getPaint().setFakeBoldText(false);
            this.movieBoxTab.setSelected(false);
            this.movieTabText.getPaint().setFakeBoldText(false);
            this.movieArrangeTab.setSelected(true);
            this.movieShowTabText.getPaint().setFakeBoldText(true);
            this.businessTab.findViewById(R.id.divider_line).setVisibility(4);
            this.movieBoxTab.findViewById(R.id.divider_line).setVisibility(4);
            this.movieArrangeTab.findViewById(R.id.divider_line).setVisibility(0);
            this.movieShowView.loadData(this.pendingRefresh);
            StatisticsUtils.logClick("c_lupnrmz", "b_moviepro_4y5drmsr_mc", "item", getString(R.string.movie_arrange));
        }
        // Cleared after the load call so the refresh flag from resetSelection applies to exactly
        // one tab load.
        this.pendingRefresh = false;
        // The overlay bar and the scroll helper follow every selection, whichever bar the click
        // came from.
        updateLayerTabs();
        this.scrollManager.select(Integer.valueOf(this.currentTab));
        // getHeight returns 0 before layout, so the first call from onViewCreated passes a zero
        // tab height.
        this.scrollManager.setTabOffset(this.realTab.getHeight(), this.headerOffset);
    }

    /**
     * Mirrors selectTab's selected state, bold text and divider visibility onto the overlay tabs
     * for currentTab; any other value leaves them unchanged.
     */
    public void updateLayerTabs() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "38aea76f59d0996a5664ee92fc33ba4e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "38aea76f59d0996a5664ee92fc33ba4e");
            return;
        }
        int tab = this.currentTab;
        if (tab == 0) {
            this.layerBusinessTab.setSelected(true);
            this.layerMovieTab.setSelected(false);
            this.layerMovieShowTab.setSelected(false);
            this.layerBusinessText.getPaint().setFakeBoldText(true);
            this.layerMovieText.getPaint().setFakeBoldText(false);
            this.layerMovieShowText.getPaint().setFakeBoldText(false);
            this.layerBusinessTab.findViewById(R.id.divider_line).setVisibility(0);
            this.layerMovieTab.findViewById(R.id.divider_line).setVisibility(4);
            this.layerMovieShowTab.findViewById(R.id.divider_line).setVisibility(4);
        } else if (tab == 1) {
            this.layerBusinessTab.setSelected(false);
            this.layerMovieTab.setSelected(true);
            this.layerMovieShowTab.setSelected(false);
            this.layerBusinessText.getPaint().setFakeBoldText(false);
            this.layerMovieText.getPaint().setFakeBoldText(true);
            this.layerMovieShowText.getPaint().setFakeBoldText(false);
            this.layerBusinessTab.findViewById(R.id.divider_line).setVisibility(4);
            this.layerMovieTab.findViewById(R.id.divider_line).setVisibility(0);
            this.layerMovieShowTab.findViewById(R.id.divider_line).setVisibility(4);
        } else if (tab == 2) {
            this.layerBusinessTab.setSelected(false);
            this.layerMovieTab.setSelected(false);
            this.layerMovieShowTab.setSelected(true);
            this.layerBusinessText.getPaint().setFakeBoldText(false);
            this.layerMovieText.getPaint().setFakeBoldText(false);
            this.layerMovieShowText.getPaint().setFakeBoldText(true);
            this.layerBusinessTab.findViewById(R.id.divider_line).setVisibility(4);
            this.layerMovieTab.findViewById(R.id.divider_line).setVisibility(4);
            this.layerMovieShowTab.findViewById(R.id.divider_line).setVisibility(0);
        }
    }

    @Override
    public void onDestroyView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d4516b0c29628ea0602248a7377e1c30",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d4516b0c29628ea0602248a7377e1c30");
            return;
        }
        // The listener comes off before super.onDestroyView and only while the observer is alive,
        // since a dead ViewTreeObserver throws IllegalStateException on removal.
        View rootView = getView();
        if (rootView != null && this.scrollListener != null) {
            ViewTreeObserver observer = rootView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(this.scrollListener);
            }
        }
        this.scrollListener = null;
        super.onDestroyView();
        ShadowBusinessView shadowBusinessView = this.businessView;
        if (shadowBusinessView != null) {
            shadowBusinessView.release();
        }
        ShadowMovieView shadowMovieView = this.movieView;
        if (shadowMovieView != null) {
            shadowMovieView.release();
        }
        ShadowMovieShowView shadowMovieShowView = this.movieShowView;
        if (shadowMovieShowView != null) {
            shadowMovieShowView.release();
        }
        // scrollManager is null after this until onViewCreated builds a new one.
        this.scrollManager.release();
        this.scrollManager = null;
    }

    public void onEventMainThread(DateChangeEvent event) {
        Object[] args = {event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6d353cf5f91d28dc1e50e90bd119b75c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6d353cf5f91d28dc1e50e90bd119b75c");
        } else if (event.type == 12) {
            this.businessView.setSelectedDate(event.date);
        } else if (event.type == 13) {
            onLoadStart();
            this.movieView.setSelectedDate(event.date);
        } else if (event.type == 23) {
            onLoadStart();
            this.movieShowView.setSelectedDate(event.date);
        }
    }

    public void onEventMainThread(FilterEvent event) {
        Object[] args = {event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e7512a1d7bff6b0662b85228eca325ce",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e7512a1d7bff6b0662b85228eca325ce");
        } else if (event.type == 7) {
            onLoadStart();
            this.businessView.handleFilterEvent(event);
        }
    }

    @Override
    public void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9daaf3c7d81c3c4e39fdad0458f38d04",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9daaf3c7d81c3c4e39fdad0458f38d04");
            return;
        }
        int id = view.getId();
        if (id == R.id.home) {
            // The home button acts as the system back key for the hosting activity.
            getActivity().onBackPressed();
        } else if (id == R.id.layer_businessTab) {
            busTabClick();
        } else if (id == R.id.layer_movieShowTab) {
            movieShowTabClick();
        } else if (id == R.id.layer_movieTab) {
            movieTabClick();
        } else if (id == R.id.iv_share) {
            // The share click is logged with the shadow id before the panel opens. The panel's
            // BitmapProvider asks buildShareBitmap for the image on demand, so the capture
            // reflects the screen at that moment.
            StatisticsUtils.logClickWithId("c_lupnrmz", "b_moviepro_43xhlq1e_mc", 3, Integer.valueOf(this.shadowId),
                    new Object[0]);
            new SharePanel(getActivity(), new BitmapProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Bitmap getBitmap() {
                    return ShadowDetailFragment.this.buildShareBitmap();
                }
            }).show();
        }
    }

    /**
     * Values other than 0 and 8 are ignored, so INVISIBLE never reaches the info header; it is
     * either shown or fully removed from layout.
     */
    private void setInfoVisibility(int visibility) {
        Object[] args = {Integer.valueOf(visibility)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a1a50d6b1ab1f68ac39043de2fdc46ce",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a1a50d6b1ab1f68ac39043de2fdc46ce");
            return;
        }
        if (visibility == 0 || visibility == 8) {
            this.llInfoPart.setVisibility(visibility);
            this.tvContent.setVisibility(visibility);
        }
    }

    /**
     * Values outside 0 to 1 are ignored rather than clamped; the scroll listener clamps its
     * progress above 1 before calling.
     */
    private void setInfoAlpha(float f) {
        Object[] args = {Float.valueOf(f)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8723445160b53cba2db6136cdfb301da",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8723445160b53cba2db6136cdfb301da");
        } else if (0.0f <= f && f <= 1.0f) {
            this.llInfoPart.setAlpha(f);
            this.tvContent.setAlpha(f);
        }
    }

    /**
     * The bar's height is the title bar height, plus the status bar height on API 19 and above.
     * When the view has no layout parameters, a new MATCH_PARENT by WRAP_CONTENT set is built to
     * carry that height.
     */
    private void adjustBarHeight(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bc24575ee902cfff438044183b02bd6f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bc24575ee902cfff438044183b02bd6f");
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            layoutParams.height = (int) (UiConfig.titleBarHeight + UiConfig.statusBarHeight);
        } else {
            layoutParams.height = (int) UiConfig.titleBarHeight;
        }
    }

    /**
     * Called by the tab views through LoadFinishListener and by the date and filter handlers
     * before they start new data.
     */
    @Override
    public void onLoadStart() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "224beb3ce1cffa1f59793885a05aeefb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "224beb3ce1cffa1f59793885a05aeefb");
        } else {
            showLoadingView();
        }
    }

    @Override
    public void onLoadComplete() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3b3a94f146a954b50e498a7dddd9ed23",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3b3a94f146a954b50e498a7dddd9ed23");
        } else {
            hideLoadingView();
        }
    }

    /**
     * Always ends a pull refresh, but only the business tab records pageShown and hides page
     * loading, and only once data or an error has arrived.
     */
    @Override
    public void onPageShown() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4195546f90509ca895ab42a6d148a489",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4195546f90509ca895ab42a6d148a489");
            return;
        }
        if (this.headerBlock != null) {
            this.headerBlock.finishRefresh();
        }
        if (this.currentTab == 0) {
            this.pageShown = true;
            if (this.dataLoaded) {
                hidePageLoading();
            }
        }
    }

    /**
     * Casts the presenter's result to ShadowInfo; null passes the cast and leads showShadowInfo
     * into its empty state 3.
     */
    @Override
    public void setData(Object data) {
        showShadowInfo((ShadowInfo) data);
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Same page code used by every logClick call in this fragment.
     */
    @Override
    public String getPageCode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "3d696721c7fd4c00a97434bc2100734c",
                4611686018427387904L) ? (String) PatchProxy.accessDispatch(args, this, redirect,
                false, "3d696721c7fd4c00a97434bc2100734c") : "c_lupnrmz";
    }

    @Override
    public int getContentType() {
        return 1;
    }
}
