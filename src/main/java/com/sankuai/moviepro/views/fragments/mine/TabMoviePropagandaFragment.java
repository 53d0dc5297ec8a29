/*
 * Shows a movie's promotion data as a column of blocks (schedule, want, trailer, market, praise)
 * under a monitor-status block, inside a scroll view owned by the host. refreshData shows a
 * skeleton and asks MinePropagandaPresenter to load; the presenter answers through setData, which
 * builds the blocks and tabs, or through showError. Two tab bars share one listener and the
 * tag-to-index map: the in-page tabLayout and the host's floatTabLayout. Tapping a tab scrolls to
 * its block, and syncTabsWithScroll moves the tab selection as the user scrolls. Each tab has a
 * red dot kept in one map per bar; showRedDots turns dots on, and hiding a visible dot also calls
 * the presenter's clearRedDot with that dot's key.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.AccountEvent;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.model.entities.minecenter.MonitorStatus;
import com.sankuai.moviepro.model.entities.minecenter.MoviePropaganda;
import com.sankuai.moviepro.model.entities.minecenter.RecommendList;
import com.sankuai.moviepro.model.entities.workbench.MonitorRefreshEvent;
import com.sankuai.moviepro.model.entities.workbench.RedDotResult;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.ModuleNavigator;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.MinePropagandaPresenter;
import com.sankuai.moviepro.mvp.views.mine.MoviePropagandaView;
import com.sankuai.moviepro.mvp.views.workbench.LinearGradientBgView;
import com.sankuai.moviepro.pull.PullRefreshHelper;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;
import com.sankuai.moviepro.views.activities.workbench.MonitorMovieSelector;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.workbench.MonitorCinemaModelBlock;
import com.sankuai.moviepro.views.block.workbench.MonitorScheduleBlock;
import com.sankuai.moviepro.views.block.workbench.MarketBlock;
import com.sankuai.moviepro.views.block.workbench.PraiseBlock;
import com.sankuai.moviepro.views.block.workbench.TrailerBlock;
import com.sankuai.moviepro.views.block.workbench.WantBlock;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class TabMoviePropagandaFragment extends MvpFragment implements View.OnClickListener, MoviePropagandaView {
    /**
     * Tab tags: each is set as the tag of a tab in both bars and used as a key of tabIndexMap;
     * scrollToTab and selectTab branch on them.
     */
    private static final String TAB_HOT = "HOT";
    private static final String TAB_WANT = "WANT";
    private static final String TAB_TRAILER = "TRAILER";
    private static final String TAB_MARKET = "MARKET";
    private static final String TAB_PRAISE = "PRAISE";

    /**
     * Error panel shown by showError; tapping it hides it again and asks the parent
     * MineCenterFragment to refresh.
     */
    public View statusView;

    public LinearLayout rootLayout;
    public TabLayout tabLayout;
    /**
     * Host's floating tab bar, passed in as the constructor's tabLayout argument; stays null when
     * the system rebuilds the fragment through the no-argument constructor.
     */
    public TabLayout floatTabLayout;
    /**
     * Only read in onHiddenChanged, which hides it when this fragment becomes visible.
     */
    public TabLayout stickyTabLayout;
    public NestedScrollView scrollView;
    public PullRefreshHelper pullHelper;

    public View noContentLayout;

    public TrailerBlock trailerBlock;
    public MonitorScheduleBlock scheduleBlock;
    public WantBlock wantBlock;
    public MarketBlock marketBlock;
    public PraiseBlock praiseBlock;
    public MonitorCinemaModelBlock cinemaModelBlock;
    public LinearGradientBgView gradientBgView;
    /**
     * Maps each tab tag to its position. The same positions apply to both bars because setupTabs
     * and setupFloatTabs add the tabs in the same order.
     */
    public ArrayMap<String, Integer> tabIndexMap = new ArrayMap<>();

    public MoviePropaganda propaganda;
    /**
     * Created in onCreateView and attached to both bars at the end of setData; the tab rebuild
     * methods detach it first.
     */
    public TabLayout.OnTabSelectedListener tabChangeListener;
    public String cityName = "北京";
    public int cityId = 1;

    /**
     * Red-dot views of the in-page bar, keyed by the ids compared with RedDotResult.childList and
     * passed to clearRedDot (hot 15, want 11, trailer 12, market 13, praise 14); floatTabRedDots
     * uses the same keys for the floating bar.
     */
    public HashMap<Integer, View> tabRedDots;
    public HashMap<Integer, View> floatTabRedDots;
    public SkeletonScreen skeletonScreen;
    public ModuleNavigator navigator = new ModuleNavigator();

    /**
     * Used when the system makes the fragment anew, as after a rotation. The host's views are not
     * known then and stay null.
     */
    public TabMoviePropagandaFragment() {
        this(null, null, null, null);
    }

    /**
     * The first argument is stored as floatTabLayout; the tabLayout field is filled later from the
     * inflated layout in onCreateView.
     */
    public TabMoviePropagandaFragment(TabLayout tabLayout, TabLayout stickyTabLayout, NestedScrollView scrollView, PullRefreshHelper pullHelper) {
        tabRedDots = new HashMap<>();
        floatTabRedDots = new HashMap<>();
        this.floatTabLayout = tabLayout;
        this.stickyTabLayout = stickyTabLayout;
        this.scrollView = scrollView;
        this.pullHelper = pullHelper;
    }

    /**
     * The views go straight into the constructor and the argument bundle stays empty, so a
     * fragment that the system recreates gets none of them back.
     */
    public static TabMoviePropagandaFragment newInstance(TabLayout floatTabLayout, TabLayout stickyTabLayout, NestedScrollView scrollView, PullRefreshHelper pullRefreshHelper) {
        Bundle args = new Bundle();
        TabMoviePropagandaFragment fragment = new TabMoviePropagandaFragment(floatTabLayout, stickyTabLayout, scrollView, pullRefreshHelper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and not in setData, so setData marks it with a tag on first insertion,
        // where the other blocks are checked for null.
        wantBlock = new WantBlock(getContext(), knbManager);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_propaganda, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        rootLayout = view.findViewById(R.id.root_layout);
        statusView = view.findViewById(R.id.statusView);
        cinemaModelBlock = view.findViewById(R.id.monitor_movie_satus);
        cinemaModelBlock.setOnClickListener(this);
        statusView.setOnClickListener(this);
        gradientBgView = view.findViewById(R.id.gradient_bg);
        noContentLayout = view.findViewById(R.id.no_content_layout);
        // The button sits in the panel that setData shows when the response carries no monitor
        // status; it opens the movie selector with mode 2.
        noContentLayout.findViewById(R.id.add_content_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonitorMovieSelector.startSelection(getActivity(), null, 2);
            }
        });
        // Block heights are unknown until layout, so this waits for the first pass that gives the
        // status block a width. It then fits the gradient to the block's bottom edge and a fixed
        // 95dp, and removes itself so this runs once.
        cinemaModelBlock.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (cinemaModelBlock.getWidth() > 0) {
                    gradientBgView.updateGradient(cinemaModelBlock.getBottom(), DimenUtils.dp2px(95.0f));
                    cinemaModelBlock.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Both bars share this listener. Selecting a tab scrolls to its block; reselecting a tab
        // scrolls again and re-syncs the in-page indicator from tabIndexMap.
        tabChangeListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToTab((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToTab((String) tab.getTag());
                tabLayout.setScrollPosition(tabIndexMap.get(tab.getTag()), 0.0f, true);
            }
        };
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks up the root layout again, then starts the first load as a non-pull refresh.
        rootLayout = view.findViewById(R.id.root_layout);
        refreshData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Covers the blocks with the skeleton and hides the root until the presenter answers through
     * setData or showError.
     */
    public void refreshData(boolean fromPull) {
        showSkeleton();
        rootLayout.setVisibility(View.GONE);
        ((MinePropagandaPresenter) presenter).loadData(fromPull);
    }

    /**
     * The skeleton is bound to rootLayout once and reused on later refreshes.
     */
    private void showSkeleton() {
        if (skeletonScreen == null) {
            skeletonScreen = Skeleton.bind(rootLayout).load(R.layout.movie_propaganda_skeleton).color(R.color.white).duration(1000).shimmer(true).angle(10).show();
        } else {
            skeletonScreen.show();
        }
    }

    /**
     * The load starts before the new helper is stored, so the answer finishes whichever helper is
     * in the field when setData or showError runs.
     */
    public void attachPullHelper(PullRefreshHelper pullHelper) {
        refreshData(true);
        this.pullHelper = pullHelper;
    }

    private void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * Order of checks: the pull spinner is stopped and the skeleton removed first, so every answer
     * clears the loading state, including the no-content case that returns early.
     */
    @Override
    public void setData(Object object) {
        if (pullHelper != null && pullHelper.isRefreshing()) {
            pullHelper.refreshComplete();
        }
        hideSkeleton();
        rootLayout.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);

        // A MoviePropaganda with no monitorStatus shows the add-content panel and returns before
        // any block, tab or listener is touched. For a null object, instanceof is false and the
        // method goes on to the null branch below.
        if (object != null && object instanceof MoviePropaganda && ((MoviePropaganda) object).monitorStatus == null) {
            noContentLayout.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.GONE);
            return;
        } else if (rootLayout.getVisibility() == View.GONE) {
            rootLayout.setVisibility(View.VISIBLE);
        }
        if (noContentLayout.getVisibility() == View.VISIBLE)
            noContentLayout.setVisibility(View.GONE);
        // Blocks are added once each, in this order, and reused on later responses. This is also
        // their on-screen order, which the walk in syncTabsWithScroll depends on.
        if (scheduleBlock == null) {
            scheduleBlock = new MonitorScheduleBlock(getContext());
            rootLayout.addView(scheduleBlock);
        }

        // The "add" tag marks that wantBlock is already in rootLayout, so a later setData does not
        // add it twice.
        if (wantBlock.getTag() == null) {
            wantBlock.setTag("add");
            rootLayout.addView(wantBlock);
        }

        if (trailerBlock == null) {
            trailerBlock = new TrailerBlock(getContext());
            rootLayout.addView(trailerBlock);
        }

        if (marketBlock == null) {
            marketBlock = new MarketBlock(getContext(), knbManager);
            rootLayout.addView(marketBlock);
        }

        if (praiseBlock == null) {
            praiseBlock = new PraiseBlock(getContext());
            rootLayout.addView(praiseBlock);
        }

        if (object != null && object instanceof MoviePropaganda) {
            propaganda = (MoviePropaganda) object;
            // The tab bar is hidden only when all five lists are empty. Example: empty schedules
            // and trailer but a non-empty praise list still rebuilds all five tabs.
            if (CollectionUtils.isEmpty(propaganda.schedules) && CollectionUtils.isEmpty(propaganda.totalWishIncrease) &&
                    CollectionUtils.isEmpty(propaganda.trailer) && CollectionUtils.isEmpty(propaganda.marketingIndex) && CollectionUtils.isEmpty(propaganda.praise)) {
                tabLayout.setVisibility(View.GONE);
            } else {
                setupTabs(propaganda);
            }
            // Each block gets its own list; the want block also gets the gender breakdown, and the
            // trailer block gets the maximum play count to scale against.
            scheduleBlock.setData(propaganda.schedules);
            wantBlock.setData(propaganda.totalWishIncrease);
            wantBlock.setWorkbenchGenderList(propaganda.genderWishIncrease);
            trailerBlock.setData(propaganda.trailer, propaganda.trailerMaxPlayCount, knbManager);
            marketBlock.setData(propaganda.marketingIndex);
            praiseBlock.setData(propaganda.praise);
            bindMonitorStatus(propaganda.monitorStatus);
        } else {
            // Any non-MoviePropaganda object (including null) clears every block; the tabs and
            // monitor status keep their old state.
            scheduleBlock.setData(null);
            wantBlock.setData(null);
            trailerBlock.setData(null, 0, knbManager);
            marketBlock.setData(null);
            praiseBlock.setData(null);
        }

        // Reattached after setupTabs and setupFloatTabs have removed it, so adding tabs never runs
        // the listener.
        tabLayout.addOnTabSelectedListener(tabChangeListener);
        if (floatTabLayout != null) {
            floatTabLayout.addOnTabSelectedListener(tabChangeListener);
        }
    }

    /**
     * Needs both bars and scrollView. Reaching the exact bottom of the scroll range selects the
     * last tab and hides every dot in both maps. Otherwise the first block whose bottom is at or
     * below scrollY wins. Example: schedule bottom 600 and want bottom 1400 with scrollY 800 gives
     * the want tab. Past the praise block, key and title stay empty, so nothing changes.
     */
    public void syncTabsWithScroll(int scrollY) {
        if (tabLayout != null && floatTabLayout != null) {
            String title = "";
            String key = "";
            // Bottom test: child height minus viewport height equals the current offset. Example:
            // child 3000, viewport 1200, scrollY 1800.
            if ((scrollView.getChildAt(0).getHeight() - scrollView.getHeight()) == scrollView.getScrollY()) {
                tabLayout.setScrollPosition(tabLayout.getTabCount() - 1, 0.0f, true);
                floatTabLayout.setScrollPosition(floatTabLayout.getTabCount() - 1, 0.0f, true);
                hideRedDots(tabRedDots);
                hideRedDots(floatTabRedDots);
            } else {
                //根据滚动位置找到所在区块，获取tab的文字，高亮tab名称，消失红点。
                if (scheduleBlock != null && scrollY <= scheduleBlock.getBottom()) {//Hottab
                    title = getString(R.string.hot_tab);
                    key = TAB_HOT;
                } else if (wantBlock != null && scrollY <= wantBlock.getBottom()) {//Wanttab
                    title = getString(R.string.want_tab);
                    key = TAB_WANT;
                } else if (trailerBlock != null && scrollY <= trailerBlock.getBottom()) {//Trailtab
                    title = getString(R.string.trail_tab);
                    key = TAB_TRAILER;
                } else if (marketBlock != null && scrollY <= marketBlock.getBottom()){
                    title = getString(R.string.marking_tab);
                    key = TAB_MARKET;
                }else if(praiseBlock != null && scrollY <= praiseBlock.getBottom()){
                    title = getString(R.string.prise_tab);
                    key = TAB_PRAISE;
                }
                selectTab(tabLayout,key);
                selectTab(floatTabLayout,key);
                hideRedDotForTab(title,tabRedDots);
                hideRedDotForTab(title,floatTabRedDots);
            }
        }
    }

    /**
     * Rebuilds the tabs from scratch. Both dot maps and the index map are cleared first, so
     * createTabView refills them with fresh views. Tabs are added unselected, the indicator is
     * placed on the first tab, and the floating bar is rebuilt to match. If floatTabLayout is
     * null, floatTabRedDots stays empty.
     */
    private void setupTabs(MoviePropaganda moviePropaganda) {
        if (moviePropaganda != null) {
            tabIndexMap.clear();
            tabRedDots.clear();
            floatTabRedDots.clear();
            if (tabLayout.getVisibility() == View.GONE)
                tabLayout.setVisibility(View.VISIBLE);
            tabLayout.removeAllTabs();
            tabLayout.removeOnTabSelectedListener(tabChangeListener);
            // Each index written here must match the position addTab gives the tab, since
            // selectTab and onTabReselected move the indicator by these numbers.
            tabIndexMap.put(TAB_HOT, 0);
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(getString(R.string.hot_tab), "tabLayout")).setTag(TAB_HOT), false);
            tabIndexMap.put(TAB_WANT, 1);
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(getString(R.string.want_tab), "tabLayout")).setTag(TAB_WANT), false);
            tabIndexMap.put(TAB_TRAILER, 2);
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(getString(R.string.trail_tab), "tabLayout")).setTag(TAB_TRAILER), false);
            tabIndexMap.put(TAB_MARKET, 3);
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(getString(R.string.marking_tab), "tabLayout")).setTag(TAB_MARKET), false);
            tabIndexMap.put(TAB_PRAISE, 4);
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(getString(R.string.prise_tab), "tabLayout")).setTag(TAB_PRAISE), false);
            tabLayout.setScrollPosition(0, 0.0f, true);
            setupFloatTabs();//float tab
        }
    }

    /**
     * Hides the content and floating bar and shows the status panel. Only a RetrofitException
     * whose kind is 1 swaps in its own image and message; other errors leave the panel's current
     * image and text.
     */
    @Override
    public void showError(Throwable throwable) {
        if (pullHelper != null && pullHelper.isRefreshing()) {
            pullHelper.refreshComplete();
        }
        rootLayout.setVisibility(View.GONE);
        hideSkeleton();
        if (floatTabLayout != null && floatTabLayout.getVisibility() == View.VISIBLE)
            floatTabLayout.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            ((ImageView) statusView.findViewById(R.id.statusImg)).setImageResource(R.drawable.component_get_lost_new);
            ((TextView) statusView.findViewById(R.id.statusTxt)).setText("小喵现在很忙，请稍后重试");
        }
    }

    /**
     * createPresenter delegates here; the presenter is built with the argument 1.
     */
    public MinePropagandaPresenter newPresenter() {
        return new MinePropagandaPresenter(1);
    }


    /**
     * Inflates the floating-bar layout only for tabType "floatTabLayout", else the in-page layout,
     * and gives the dot an oval background in a fixed red. For "tabLayout" it fixes the view at
     * 50x40dp and stores the dot in tabRedDots; any other type stores it in floatTabRedDots. The
     * key comes from the title, and a rebuild replaces the previous view under that key.
     */
    private View createTabView(String title, String tabType) {
        View view = null;
        if (tabType.equals("floatTabLayout")) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_movie_propaganda_tab2, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_movie_propaganda_tab, null);
        }
        ((TextView) view.findViewById(R.id.tabtext)).setText(title);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#eb0029"));
        View dot = view.findViewById(R.id.tab_red_hot);
        dot.setBackground(drawable);
        if (tabType.equals("tabLayout")) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils.dp2px(50.0f), DimenUtils.dp2px(40.0f));
            view.setLayoutParams(layoutParams);

            if (title.equals(getString(R.string.hot_tab))) {
                tabRedDots.put(15, dot);
            }
            if (title.equals(getString(R.string.want_tab))) {
                tabRedDots.put(11, dot);
            }
            if (title.equals(getString(R.string.trail_tab))) {
                tabRedDots.put(12, dot);
            }
            if (title.equals(getString(R.string.marking_tab))) {
                tabRedDots.put(13, dot);
            }
            if (title.equals(getString(R.string.prise_tab))) {
                tabRedDots.put(14, dot);
            }

        } else {
            if (title.equals(getString(R.string.hot_tab))) {
                floatTabRedDots.put(15, dot);
            }
            if (title.equals(getString(R.string.want_tab))) {
                floatTabRedDots.put(11, dot);
            }
            if (title.equals(getString(R.string.trail_tab))) {
                floatTabRedDots.put(12, dot);
            }
            if (title.equals(getString(R.string.marking_tab))) {
                floatTabRedDots.put(13, dot);
            }
            if (title.equals(getString(R.string.prise_tab))) {
                floatTabRedDots.put(14, dot);
            }
        }
        return view;
    }

    /**
     * Bottom edge of the in-page tab bar, in its parent's coordinates.
     */
    public int getTabLayoutBottom() {
        return tabLayout.getBottom();
    }

    /**
     * 填充浮动 tab 栏
     */
    public TabLayout setupFloatTabs() {
        // Does nothing and returns null until a response has been stored in propaganda, or when
        // the host gave no floating bar. Each tab text gets a color state list, so its color
        // follows the tab's state. Tags and order match tabIndexMap, so selectTab works on this
        // bar too.
        if (propaganda != null && floatTabLayout != null) {
            floatTabLayout.removeAllTabs();
            floatTabLayout.removeOnTabSelectedListener(tabChangeListener);
            View hotTab = createTabView(getString(R.string.hot_tab), "floatTabLayout");
            ((TextView) hotTab.findViewById(R.id.tabtext)).setTextColor(getResources().getColorStateList(R.color.color_13_selected_red));
            floatTabLayout.addTab(floatTabLayout.newTab().setCustomView(hotTab).setTag(TAB_HOT), false);
            View wantTab = createTabView(getString(R.string.want_tab), "floatTabLayout");
            ((TextView) wantTab.findViewById(R.id.tabtext)).setTextColor(getResources().getColorStateList(R.color.color_13_selected_red));
            floatTabLayout.addTab(floatTabLayout.newTab().setCustomView(wantTab).setTag(TAB_WANT), false);
            View trialTab = createTabView(getString(R.string.trail_tab), "floatTabLayout");
            ((TextView) trialTab.findViewById(R.id.tabtext)).setTextColor(getResources().getColorStateList(R.color.color_13_selected_red));
            floatTabLayout.addTab(floatTabLayout.newTab().setCustomView(trialTab).setTag(TAB_TRAILER), false);
            View marketTab = createTabView(getString(R.string.marking_tab), "floatTabLayout");
            ((TextView) marketTab.findViewById(R.id.tabtext)).setTextColor(getResources().getColorStateList(R.color.color_13_selected_red));
            floatTabLayout.addTab(floatTabLayout.newTab().setCustomView(marketTab).setTag(TAB_MARKET), false);
            View praiseTab = createTabView(getString(R.string.prise_tab), "floatTabLayout");
            ((TextView) praiseTab.findViewById(R.id.tabtext)).setTextColor(getResources().getColorStateList(R.color.color_13_selected_red));
            floatTabLayout.addTab(floatTabLayout.newTab().setCustomView(praiseTab).setTag(TAB_PRAISE), false);
            floatTabLayout.setScrollPosition(0, 0.0f, true);

            return floatTabLayout;
        }
        return null;
    }

    /**
     * Only a tap on statusView does something here; the status block is also registered as a click
     * listener, but its id is not checked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.statusView) {
            statusView.setVisibility(View.GONE);
            if (getParentFragment() != null && getParentFragment() instanceof MineCenterFragment) {
                ((MineCenterFragment) getParentFragment()).onRefresh((PullRefreshHelper) null);
            }
        }
    }

    /**
     * Copies each recommended movie's days into releaseTimeInfo and replaces count with
     * formatCount() before binding. setData calls this only with a non-null status, since a null
     * status returns earlier.
     */
    private void bindMonitorStatus(MonitorStatus status) {
        if (status != null) {
            if (!CollectionUtils.isEmpty(status.recommendList)) {
                for (int i = 0; i < status.recommendList.size(); i++) {
                    status.recommendList.get(i).releaseTimeInfo = status.recommendList.get(i).days;
                }
            }
            status.count = status.formatCount();
        }

        // First callback: a signed-out user is sent to login for any value. A signed-in user gets
        // the movie selector (mode 1) for 2 and the monitor manager at index 0 for 1; other values
        // do nothing. Second callback: opens the detail page of the tapped recommended movie by
        // id.
        cinemaModelBlock.bindStatus(status, new Action1<Integer>() {

            @Override
            public void call(Integer integer) {
                if (MovieProApplication.instance.accountService.isLogin()) {
                    if (2 == integer) {
                        AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_leqyd0r8_mc");
                        MonitorMovieSelector.startSelection(getActivity(), null, 1);
                    } else if (1 == integer) {
                        AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_t8y52i2p_mc");
                        navigator.openMonitorManager(getContext(), 0);
                    }
                } else {
                    navigator.startLogin(getContext());
                }
            }
        }, new Action1<RecommendList>() {
            @Override
            public void call(RecommendList recommendList) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_p4iy7tod_mc");
                Intent intent = new Intent(getContext(), MovieDetailActivity.class);
                intent.putExtra("movieId", recommendList.id);
                IntentUtils.startActivitySafely(getContext(), intent);
            }
        });
    }

    /**
     * Logs the click and scrolls to the tag's block, then hides that tab's red dot in both bars.
     * HOT always scrolls to the top. The others scroll to the top only if the tab sits at index 0,
     * which setupTabs never sets up. Otherwise the target is block top plus floating bar height
     * plus 24dp. Example: want top 700, bar 120px, 24dp at density 3 is 72px, so the view scrolls
     * to 892.
     */
    public void scrollToTab(String tag) {
        String title = "";
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals(TAB_HOT)) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_lhz572ab_mc");
                scrollView.scrollTo(0, 0);
                title = getString(R.string.hot_tab);
            } else if (tag.equals(TAB_WANT)) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_he0ndq0e_mc");
                if (tabIndexMap != null && tabIndexMap.get(tag) == 0) {
                    scrollView.scrollTo(0, 0);
                } else {
                    scrollView.scrollTo(0, wantBlock.getTop() + floatTabLayout.getHeight() + DimenUtils.dp2px(24.0f));
                }
                title = getString(R.string.want_tab);
            } else if (tag.equals(TAB_TRAILER)) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_e4xwzhy4_mc");
                if(tabIndexMap!= null && tabIndexMap.get(tag) == 0){
                    scrollView.scrollTo(0,0);
                }else {
                    scrollView.scrollTo(0, trailerBlock.getTop() + floatTabLayout.getHeight() + DimenUtils.dp2px(24.0f));
                }
                title = getString(R.string.trail_tab);
            } else if (tag.equals(TAB_MARKET)) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_dbasb745_mc");
                if(tabIndexMap != null && tabIndexMap.get(tag) == 0){
                    scrollView.scrollTo(0,0);
                }else {
                    scrollView.scrollTo(0, marketBlock.getTop() + floatTabLayout.getHeight() + DimenUtils.dp2px(24.0f));
                    // In this branch the title, and so the dot hiding below, is only set when
                    // scrolling to the block itself.
                    title = getString(R.string.marking_tab);
                }

            } else if(tag.equals(TAB_PRAISE)){
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_pa3jwf14_mc");
                if(tabIndexMap != null && tabIndexMap.get(tag) == 0){
                    scrollView.scrollTo(0,0);
                }else {
                    scrollView.scrollTo(0, praiseBlock.getTop() + floatTabLayout.getHeight() + DimenUtils.dp2px(24.0f));
                }
                title = getString(R.string.prise_tab);
            }

            hideRedDotForTab(title, tabRedDots);
            hideRedDotForTab(title, floatTabRedDots);
        }
    }


    public int getPageType() {
        return 1;
    }

    /**
     * Reloads as a pull refresh for event types 0 and 3; other types are ignored.
     */
    public void onEventMainThread(MonitorRefreshEvent event) {
        if (event.mType == 0 || event.mType == 3) {
            refreshData(true);
        }
    }

    /**
     * Reloads for account event types 0 and 1, and ignores other types.
     */
    public void onEventMainThread(AccountEvent accountEvent) {
        if (accountEvent.type == 0 || accountEvent.type == 1) {
            refreshData(true);
        }
    }

    /**
     * show reddot
     */
    @Override
    public void showRedDots(RedDotResult redDotResult) {
        // For each id in childList, shows the dot stored under that id in each map if it is
        // currently GONE. Ids with no dot and dots in another hidden state are left alone.
        // Example: childList {11, 13} shows the want and market dots in both bars.
        if (redDotResult != null && redDotResult.childList != null && redDotResult.childList.length > 0) {
            for (int i = 0; i < redDotResult.childList.length; i++) {
                if (tabRedDots != null && tabRedDots.size() > 0) {
                    if (tabRedDots.get(redDotResult.childList[i]) != null && tabRedDots.get(redDotResult.childList[i]).getVisibility() == View.GONE) {
                        tabRedDots.get(redDotResult.childList[i]).setVisibility(View.VISIBLE);
                    }
                }
                if (floatTabRedDots != null && floatTabRedDots.size() > 0) {
                    if (floatTabRedDots.get(redDotResult.childList[i]) != null && floatTabRedDots.get(redDotResult.childList[i]).getVisibility() == View.GONE) {
                        floatTabRedDots.get(redDotResult.childList[i]).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Only dots that are visible are hidden and reported to clearRedDot, so a dot that is already
     * hidden makes no call. When the same key is visible in both maps, clearRedDot runs once for
     * each.
     */
    private void hideRedDots(HashMap<Integer, View> hashMap) {
        if (hashMap != null && hashMap.size() > 0) {
            for (Map.Entry<Integer, View> entry : hashMap.entrySet()) {
                if (entry.getValue().getVisibility() == View.VISIBLE) {
                    entry.getValue().setVisibility(View.GONE);
                    ((MinePropagandaPresenter) presenter).clearRedDot(entry.getKey());
                }
            }
        }
    }

    /**
     * Turns the tab title into its dot key (the same mapping as createTabView) and hides that dot
     * only if it is visible, calling clearRedDot with the key. An empty title does nothing.
     */
    private void hideRedDotForTab(String title, HashMap<Integer, View> hashMap) {
        if (!TextUtils.isEmpty(title) && hashMap != null && hashMap.size() > 0) {
            if (title.equals(getString(R.string.hot_tab)) && hashMap.get(15) != null && hashMap.get(15).getVisibility() == View.VISIBLE) {
                hashMap.get(15).setVisibility(View.GONE);
                ((MinePropagandaPresenter) presenter).clearRedDot(15);
            }
            if (title.equals(getString(R.string.want_tab)) && hashMap.get(11) != null && hashMap.get(11).getVisibility() == View.VISIBLE) {
                hashMap.get(11).setVisibility(View.GONE);
                ((MinePropagandaPresenter) presenter).clearRedDot(11);
            }
            if (title.equals(getString(R.string.trail_tab)) && hashMap.get(12) != null && hashMap.get(12).getVisibility() == View.VISIBLE) {
                hashMap.get(12).setVisibility(View.GONE);
                ((MinePropagandaPresenter) presenter).clearRedDot(12);
            }
            if (title.equals(getString(R.string.marking_tab)) && hashMap.get(13) != null && hashMap.get(13).getVisibility() == View.VISIBLE) {
                hashMap.get(13).setVisibility(View.GONE);
                ((MinePropagandaPresenter) presenter).clearRedDot(13);
            }
            if (title.equals(getString(R.string.prise_tab)) && hashMap.get(14) != null && hashMap.get(14).getVisibility() == View.VISIBLE) {
                hashMap.get(14).setVisibility(View.GONE);
                ((MinePropagandaPresenter) presenter).clearRedDot(14);
            }
        }
    }

    /**
     * Receives a tab tag such as TAB_WANT, not a display title; a tag missing from tabIndexMap
     * leaves the bar unchanged.
     */
    private void selectTab(TabLayout layout, String title) {
        if (layout != null && tabIndexMap != null && tabIndexMap.size() > 0) {
            if (tabIndexMap.get(title) != null) {
                layout.setScrollPosition(tabIndexMap.get(title), 0.0f, true);
            }
        }
    }

    /**
     * When this fragment is shown again, the host's sticky tab bar is hidden if it is visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (stickyTabLayout != null && stickyTabLayout.getVisibility() == View.VISIBLE) {
                stickyTabLayout.setVisibility(View.GONE);
            }
        }
    }
}
