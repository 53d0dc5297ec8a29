/*
 * Loads data through MineMoviePublishPresenter and lays it out as four section blocks stacked
 * under a monitor-status block. A skeleton placeholder covers rootLayout until setData or
 * showError answers. setData creates the blocks once and builds two tab strips with the same four
 * titles: a row of custom views in tabContainer, and the TabLayout handed in by the host. Tab
 * clicks scroll the host's NestedScrollView to a section, and the host feeds scroll offsets back
 * through updateTabForScroll to move the selection. Red dots keyed 21 to 24 are shown by
 * showRedDot and cleared, with the presenter told, once their section is reached.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.AccountEvent;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.model.entities.minecenter.MonitorStatus;
import com.sankuai.moviepro.model.entities.minecenter.MoviePublic;
import com.sankuai.moviepro.model.entities.minecenter.RecommendList;
import com.sankuai.moviepro.model.entities.workbench.MonitorRefreshEvent;
import com.sankuai.moviepro.model.entities.workbench.PublishShow;
import com.sankuai.moviepro.model.entities.workbench.RedDotResult;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.ModuleNavigator;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.mine.MineMoviePublishPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.MoviePublishView;
import com.sankuai.moviepro.mvp.views.workbench.LinearGradientBgView;
import com.sankuai.moviepro.pull.PullRefreshHelper;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;
import com.sankuai.moviepro.views.activities.workbench.MonitorMovieSelector;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.workbench.AreaScheduleBlock;
import com.sankuai.moviepro.views.block.workbench.FirstSaleBlock;
import com.sankuai.moviepro.views.block.workbench.MonitorCinemaModelBlock;
import com.sankuai.moviepro.views.block.workbench.MovieScheduleBlock;
import com.sankuai.moviepro.views.block.workbench.RealTimeBoxBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The MoviePublishView overrides setData, showError and showRedDot are where results reach this
 * fragment. The click listener serves monitorBlock and statusView.
 */
public class TabMoviePublishFragment extends MvpFragment implements View.OnClickListener, MoviePublishView {
    /**
     * Static hook passed to every PatchProxy.isSupport check in this class. Each method first asks
     * PatchProxy whether to hand its arguments to accessDispatch and return early instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Scroll container owned by the host, not by this fragment's layout. scrollToSection and
     * updateTabForScroll read and move it, so both need the four-argument constructor to have
     * supplied it.
     */
    public NestedScrollView scrollView;
    /**
     * 首播情况模块
     */
    public FirstSaleBlock firstSaleBlock;
    /**
     * 地区排片
     */
    public AreaScheduleBlock areaScheduleBlock;
    /**
     * 影片排片
     */
    public MovieScheduleBlock movieScheduleBlock;
    /**
     * 实时票房
     */
    public RealTimeBoxBlock realTimeBoxBlock;

    /**
     * A single listener instance, kept in a field so buildTabLayout can remove it before adding it
     * again and it stays registered only once on the host TabLayout.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Last payload accepted by setData. It is replaced only when the data is a MoviePublic with a
     * non-null monitorStatus.
     */
    public MoviePublic moviePublic;
    /**
     * Host-owned tab strip kept in step with tabContainer. Its tab views are built with mode 1 and
     * register their dots in selectedRedDotViews.
     */
    public TabLayout tabLayout;
    /**
     * Host-owned second strip. This fragment only ever hides it, in onHiddenChanged.
     */
    public TabLayout secondaryTabLayout;

    /**
     * Holds the four section blocks, added in the order first sale, area schedule, movie schedule,
     * schedule, which is also the order of the tab titles. The skeleton is bound over it.
     */
    public LinearLayout rootLayout;
    public View statusView;
    public MonitorCinemaModelBlock monitorBlock;
    /**
     * Shown in place of rootLayout when the payload has no monitorStatus. Its add button opens the
     * movie selector.
     */
    public View noContentLayout;

    /**
     * Row of tab views with one child per entry of tabTitles at the same index. updateTabForScroll
     * relies on that match between children and titles.
     */
    public LinearLayout tabContainer;
    /**
     * Either empty or the four section titles. fillTabTitles fills it, and both tab strips share
     * it.
     */
    public List<String> tabTitles = new ArrayList<>();
    public SkeletonScreen skeletonScreen;
    public ModuleNavigator navigator = new ModuleNavigator();

    public String city = "北京";
    /**
     * Passed unchanged to the area and movie schedule blocks' bindData.
     */
    public int tabMode = 1;
    public int selectedIndex = 0;

    /**
     * Background gradient, sized once in onCreateView to reach down to monitorBlock's bottom edge.
     */
    public LinearGradientBgView gradientBg;

    /**
     * Maps each tab title to its index and is rebuilt by buildTabs. indexOfTab and onTabReselected
     * look positions up here, so it stays empty until tabs have been built once.
     */
    public ArrayMap<String, Integer> tabIndexMap = new ArrayMap<>();

    /**
     * Dot views of the tabContainer tabs, keyed 21 to 24 for first sale, area schedule, movie
     * schedule and schedule. Each rebuild overwrites the entries rather than removing them.
     */
    public HashMap<Integer, View> redDotViews = new HashMap<>();
    /**
     * Dot views of the host TabLayout tabs, keyed the same way as redDotViews. One key can sit in
     * both maps, pointing to two separate views.
     */
    public HashMap<Integer, View> selectedRedDotViews = new HashMap<>();
    /**
     * Helper for the host's pull-to-refresh. setData and showError end its refresh when one is
     * running.
     */
    public PullRefreshHelper pullRefreshHelper;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, and the rest of the class casts presenter to
        // MineMoviePublishPresenter, so the two must stay in agreement.
        return newPresenter();
    }

    /**
     * Used when the system makes the fragment anew, as after a rotation. The host's views are not
     * known then and stay null.
     */
    public TabMoviePublishFragment() {
        this(null, null, null, null);
    }

    /**
     * Only stores the host's views; a null argument leaves that field null. Nothing is inflated
     * here, because the fragment's own views come later in onCreateView.
     */
    public TabMoviePublishFragment(TabLayout secondaryTabLayout, TabLayout tabLayout, NestedScrollView scrollView, PullRefreshHelper pullRefreshHelper) {
        if (PatchProxy.isSupport(new Object[]{secondaryTabLayout, tabLayout, scrollView, pullRefreshHelper}, this, changeQuickRedirect, false, "57567db3e0358c633c9b2e30306366b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{secondaryTabLayout, tabLayout, scrollView, pullRefreshHelper}, this, changeQuickRedirect, false, "57567db3e0358c633c9b2e30306366b0");
            return;
        }
        this.tabLayout = tabLayout;
        this.secondaryTabLayout = secondaryTabLayout;
        this.scrollView = scrollView;
        this.pullRefreshHelper = pullRefreshHelper;
    }

    /**
     * Wraps the constructor and attaches an empty argument Bundle. No state goes through the
     * Bundle, so the host views live only in the fields.
     */
    public static TabMoviePublishFragment newInstance(TabLayout tabLayout, TabLayout secondaryTabLayout, NestedScrollView scrollView, PullRefreshHelper pullRefreshHelper) {
        if (PatchProxy.isSupport(new Object[]{tabLayout, secondaryTabLayout, scrollView, pullRefreshHelper}, null, changeQuickRedirect, true, "efb3accfe7fcf935012071a1e18e0277", 4611686018427387904L)) {
            return (TabMoviePublishFragment) PatchProxy.accessDispatch(new Object[]{tabLayout, secondaryTabLayout, scrollView, pullRefreshHelper}, null, changeQuickRedirect, true, "efb3accfe7fcf935012071a1e18e0277");
        }
        Bundle args = new Bundle();
        TabMoviePublishFragment publishFragment = new TabMoviePublishFragment(tabLayout, secondaryTabLayout, scrollView, pullRefreshHelper);
        publishFragment.setArguments(args);
        return publishFragment;
    }

    /**
     * Creates a fresh presenter on each call; createPresenter is the caller.
     */
    public MineMoviePublishPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "736ad712a324c7fc2bd4926f7365bdc9", 4611686018427387904L)) {
            return (MineMoviePublishPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "736ad712a324c7fc2bd4926f7365bdc9");
        }
        return new MineMoviePublishPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2c81e8e19fd62147fa86608e85261450", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2c81e8e19fd62147fa86608e85261450");
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the skeleton before asking the presenter for data, so the placeholder covers
     * rootLayout until setData or showError hides it. Called from onCreateView,
     * setPullRefreshHelper and both event handlers.
     */
    private void requestData(boolean onCreate) {
        if (PatchProxy.isSupport(new Object[]{onCreate}, this, changeQuickRedirect, false, "0318e05535a6e87066fbc45c4ab12fc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{onCreate}, this, changeQuickRedirect, false, "0318e05535a6e87066fbc45c4ab12fc2");
            return;
        }
        //加载骨架屏
        showSkeleton();
        ((MineMoviePublishPresenter) presenter).loadData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a7a17b79970a067e545226d5e15ac682", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a7a17b79970a067e545226d5e15ac682");
        }

        // Inflated without attaching; the returned view is added to container by the fragment
        // machinery.
        View view = inflater.inflate(R.layout.fragment_movie_public, container, false);

        // These lookups must run before the listeners and the skeleton below use the fields. Every
        // later method reads these fields without looking them up again.
        tabContainer = view.findViewById(R.id.tab_LinearLayout);
        rootLayout = view.findViewById(R.id.root_layout);
        monitorBlock = view.findViewById(R.id.monitor_movie_satus);
        // Clicks on the monitor block and the status view both go to onClick, which acts only on
        // statusView.
        monitorBlock.setOnClickListener(this);
        statusView = view.findViewById(R.id.statusView);
        statusView.setOnClickListener(this);
        noContentLayout = view.findViewById(R.id.no_content_layout);
        // The empty-state button opens the movie selector with the same arguments that
        // updateMonitor uses for action 2.
        noContentLayout.findViewById(R.id.add_content_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonitorMovieSelector.startSelection(getActivity(), null, 2);
            }
        });
        gradientBg = view.findViewById(R.id.gradient_bg);
        // The gradient depends on monitorBlock's laid-out bottom, which is unknown until layout.
        // The listener waits for a pass with non-zero width, resizes the gradient to that bottom
        // with a 95 dp value, then removes itself so it runs only once.
        monitorBlock.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (monitorBlock.getWidth() > 0) {
                    gradientBg.updateGradient(monitorBlock.getBottom(), DimenUtils.dp2px(95.0f));
                    monitorBlock.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Shared by every tab of the host TabLayout. Each tab's tag holds its title, which
        // scrollToSection maps back to a section.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "191b7e971620154c7c5c317981fcc624", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "191b7e971620154c7c5c317981fcc624");
                    return;
                }
                // The tag is the title set in buildTabLayout. Scrolling there also clears that
                // section's red dots.
                scrollToSection((String) tab.getTag());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "d8ede9f7baa6c9ca78a69b5b69a6bba8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "d8ede9f7baa6c9ca78a69b5b69a6bba8");
                    return;
                }
                // A reselect still scrolls, since the page may have moved away from the section.
                // The indicator is then put back on the tab's index from tabIndexMap, which
                // buildTabs fills in the same setData call that creates the tabs.
                scrollToSection((String) tab.getTag());
                tabLayout.setScrollPosition(tabIndexMap.get(tab.getTag()), 0.0f, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        // Runs after rootLayout is found, because showSkeleton binds the placeholder to it.
        requestData(false);

        return view;
    }

    @Override
    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f003e2ea72475efe189e448b54be46e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f003e2ea72475efe189e448b54be46e3");
            return;
        }

        // Ends a running pull-to-refresh first, so the spinner stops on success just as it does in
        // showError.
        if (pullRefreshHelper != null && pullRefreshHelper.isRefreshing()) {
            pullRefreshHelper.refreshComplete();
        }

        hideSkeleton();
        rootLayout.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the status view's space in the layout.
        statusView.setVisibility(View.INVISIBLE);

        // A MoviePublic without monitorStatus counts as empty: the empty layout replaces
        // rootLayout and nothing else is bound. A null or non-MoviePublic value skips this check
        // and takes the else branch below.
        if (data != null && data instanceof MoviePublic && ((MoviePublic) data).monitorStatus == null) {
            noContentLayout.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.GONE);
            return;
        }

        // Undoes an earlier empty state by swapping rootLayout and noContentLayout back.
        if (rootLayout.getVisibility() == View.GONE) {
            rootLayout.setVisibility(View.VISIBLE);
        }

        if (noContentLayout.getVisibility() == View.VISIBLE) {
            noContentLayout.setVisibility(View.GONE);
        }

        // Each block is created and added once, in this order, on the first call that gets past
        // the empty check. Later calls reuse the blocks, so rootLayout never holds duplicates and
        // its child order matches the tab order.
        if (firstSaleBlock == null) {
            firstSaleBlock = new FirstSaleBlock(getContext());
            rootLayout.addView(firstSaleBlock);
        }
        if (areaScheduleBlock == null) {
            areaScheduleBlock = new AreaScheduleBlock(getContext());
            rootLayout.addView(areaScheduleBlock);
        }
        if (movieScheduleBlock == null) {
            movieScheduleBlock = new MovieScheduleBlock(getContext());
            rootLayout.addView(movieScheduleBlock);
        }

        if (realTimeBoxBlock == null) {
            realTimeBoxBlock = new RealTimeBoxBlock(getContext());
            rootLayout.addView(realTimeBoxBlock);
        }

        if (data != null && data instanceof MoviePublic) {
            moviePublic = (MoviePublic) data;
            // Tabs are built when at least one of the four lists has items. When all four are null
            // or empty the tab row is hidden, but the blocks are still bound.
            if (!(CollectionUtils.isEmpty(moviePublic.firstDayPreSale) && CollectionUtils.isEmpty(moviePublic.firstDayAreaShow)
                    && CollectionUtils.isEmpty(moviePublic.firstDayShadowShow) && CollectionUtils.isEmpty(moviePublic.realTimeBox))) {
                fillTabTitles(moviePublic, tabTitles);
                refreshTabLayout();
                buildTabs(tabContainer);
            } else {
                tabContainer.setVisibility(View.GONE);
            }


            // The monitor block is refreshed before the sections; updateMonitor changes fields on
            // the status object it is given.
            updateMonitor(moviePublic.monitorStatus);

            //首播情况
            firstSaleBlock.setData(moviePublic.firstDayPreSale);

            //地区排片
            areaScheduleBlock.bindData(moviePublic.firstDayAreaShow, moviePublic.firstDayProvinceShow,
                    moviePublic.firstDayCityShow, moviePublic.firstDayCinemaShow, tabMode);

            //影片排片
            PublishShow publishShow = new PublishShow();
            // The movie schedule block takes a PublishShow wrapper, with type set to 0 here and
            // the list taken straight from the payload.
            publishShow.movies = moviePublic.firstDayShadowShow;
            publishShow.type = 0;
            movieScheduleBlock.bindData(publishShow, tabMode);

            //实时票房
            realTimeBoxBlock.setData(moviePublic.realTimeBox);
        } else {
            // Without a MoviePublic the tab row hides, and each block gets null in place of data.
            tabContainer.setVisibility(View.GONE);

            firstSaleBlock.setData(null);
            areaScheduleBlock.bindData(null, null, null, null, tabMode);
            movieScheduleBlock.bindData(null, tabMode);
            realTimeBoxBlock.setData(null);
        }

    }

    /**
     * Rebuilds the list in place, so both tab strips see the same object; a null payload leaves it
     * empty. createTabView, scrollToSection and clearRedDot compare against these same four string
     * resources, so they match as long as the resources are shared.
     */
    private void fillTabTitles(MoviePublic moviePublic, List<String> tabTitles) {
        if (PatchProxy.isSupport(new Object[]{moviePublic, tabTitles}, this, changeQuickRedirect, false, "c15777135d9ef1d04e222a541ef6a20f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{moviePublic, tabTitles}, this, changeQuickRedirect, false, "c15777135d9ef1d04e222a541ef6a20f");
            return;
        }

        tabTitles.clear();
        if (moviePublic != null) {
            tabTitles.add(getString(R.string.first_sale));
            tabTitles.add(getString(R.string.area_schedule));
            tabTitles.add(getString(R.string.movie_schedule));
            tabTitles.add(getString(R.string.schedule));
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "4e58a72b53f9b689729b9c7b921d4a45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "4e58a72b53f9b689729b9c7b921d4a45");
            return;
        }

        // Ends any running refresh, then hides the content, the host TabLayout and the skeleton
        // before showing statusView. A later tap on statusView retries through onClick.
        if (pullRefreshHelper != null && pullRefreshHelper.isRefreshing()) {
            pullRefreshHelper.refreshComplete();
        }

        //出错了就全部隐藏掉，显示出错页面
        rootLayout.setVisibility(View.GONE);
        if (tabLayout != null && tabLayout.getVisibility() == View.VISIBLE) {
            tabLayout.setVisibility(View.GONE);
        }
        hideSkeleton();
        statusView.setVisibility(View.VISIBLE);
        // Only a RetrofitException whose kind is 1 swaps in the alternative image and message;
        // other errors keep whatever statusView already shows.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            ((ImageView) statusView.findViewById(R.id.statusImg)).setImageResource(R.drawable.component_get_lost_new);
            ((TextView) statusView.findViewById(R.id.statusTxt)).setText("小喵现在很忙，请稍后重试");
        }
    }

    /**
     * 生成tabs
     *
     * @param tabContainer tab容器
     */
    private void buildTabs(final LinearLayout tabContainer) {
        if (PatchProxy.isSupport(new Object[]{tabContainer}, this, changeQuickRedirect, false, "24877386ea6a2d4895e10a6cd3558464", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabContainer}, this, changeQuickRedirect, false, "24877386ea6a2d4895e10a6cd3558464");
            return;
        }

        // Rebuilds from scratch on every call: the old views are removed, the row is shown again,
        // and tabIndexMap is refilled from tabTitles so that index i matches child i.
        tabContainer.removeAllViews();
        if (tabContainer.getVisibility() == View.GONE) {
            tabContainer.setVisibility(View.VISIBLE);
        }

        tabIndexMap.clear();

        for (int i = 0; i < tabTitles.size(); i++) {
            tabIndexMap.put(tabTitles.get(i), i);
            View tabView = createTabView(tabTitles.get(i), 0);
            View tabRedHot = tabView.findViewById(R.id.tab_red_hot);
            // Titles of under four characters get a 60 dp width. Longer ones get 84 dp, with the 5
            // dp dot centred and pushed by a 30 dp left margin and a 7 dp bottom margin. For
            // example, a three-character title takes the first branch and a four-character title
            // the second.
            FrameLayout.LayoutParams pram = new FrameLayout.LayoutParams(DimenUtils.dp2px(60.0f), ViewGroup.LayoutParams.MATCH_PARENT);
            tabView.setBackgroundResource(R.drawable.movie_propaganda_tab_bg);
            if (tabTitles.get(i).length() < 4) {
                tabView.setLayoutParams(pram);
            } else {
                pram = new FrameLayout.LayoutParams(DimenUtils.dp2px(84.0f), ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils.dp2px(5.0f), DimenUtils.dp2px(5.0f));
                layoutParams.setMargins(DimenUtils.dp2px(30.0f), 0, 0, DimenUtils.dp2px(7.0f));
                layoutParams.gravity = Gravity.CENTER;
                tabRedHot.setLayoutParams(layoutParams);
                tabView.setLayoutParams(pram);
            }
            // A click selects only the clicked child. The loop walks the first tabTitles.size()
            // children, deselects the others, and scrolls to the section whose title sits at the
            // clicked index.
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(true);

                    for (int i = 0; i < tabTitles.size(); i++) {
                        if (tabContainer.getChildAt(i) != v) {
                            tabContainer.getChildAt(i).setSelected(false);
                        } else {
                            tabContainer.getChildAt(i).setSelected(true);
                            scrollToSection(tabTitles.get(i));
                        }
                    }
                }
            });
            ((TextView) tabView.findViewById(R.id.tabtext)).setText(tabTitles.get(i));
            tabContainer.addView(tabView);
        }
        // The first tab starts selected, so after a rebuild the row always shows one selected tab
        // when it has children.
        if (tabContainer.getChildCount() > 0) {
            tabContainer.getChildAt(0).setSelected(true);
        }
    }

    /**
     * Inflates one tab with a red circular dot and records that dot under its section key. Mode 0
     * fills redDotViews; mode 1 fills selectedRedDotViews and gives the text a selected-state
     * colour list. Titles matching none of the four resources get no key, and other modes record
     * nothing. The parameter hides the tabMode field.
     */
    private View createTabView(String tabTitle, int tabMode) {
        if (PatchProxy.isSupport(new Object[]{tabTitle, tabMode}, this, changeQuickRedirect, false, "45fc1781ecb01af0f95ce88c23155bc8", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{tabTitle, tabMode}, this, changeQuickRedirect, false, "45fc1781ecb01af0f95ce88c23155bc8");
        }

        // Inflated with a null parent, so the caller sets the layout params afterwards.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_movie_propaganda_tab2, null);
        ((TextView) tabView.findViewById(R.id.tabtext)).setText(tabTitle);

        GradientDrawable circleGradientDrawable = new GradientDrawable();
        circleGradientDrawable.setShape(GradientDrawable.OVAL);
        circleGradientDrawable.setColor(Color.parseColor("#eb0029"));
        View tabRedHot = tabView.findViewById(R.id.tab_red_hot);
        tabRedHot.setBackground(circleGradientDrawable);

        if (tabMode == 0) {
            if (tabTitle.equals(getString(R.string.first_sale))) {
                redDotViews.put(21, tabRedHot);
            }
            if (tabTitle.equals(getString(R.string.area_schedule))) {
                redDotViews.put(22, tabRedHot);
            }
            if (tabTitle.equals(getString(R.string.movie_schedule))) {
                redDotViews.put(23, tabRedHot);
            }
            if (tabTitle.equals(getString(R.string.schedule))) {
                redDotViews.put(24, tabRedHot);
            }
        }

        TextView tabText = tabView.findViewById(R.id.tabtext);
        if (tabMode == 1) {
            tabText.setTextColor(getResources().getColorStateList(R.color.color_13_selected_red));
            if (tabTitle.equals(getString(R.string.first_sale))) {
                selectedRedDotViews.put(21, tabRedHot);
            }
            if (tabTitle.equals(getString(R.string.area_schedule))) {
                selectedRedDotViews.put(22, tabRedHot);
            }
            if (tabTitle.equals(getString(R.string.movie_schedule))) {
                selectedRedDotViews.put(23, tabRedHot);
            }
            if (tabTitle.equals(getString(R.string.schedule))) {
                selectedRedDotViews.put(24, tabRedHot);
            }
        }
        return tabView;
    }

    /**
     * Does nothing for an empty list, which leaves any earlier tabs in place. Otherwise it clears
     * the host TabLayout, re-registers the shared listener exactly once, and adds one unselected
     * tab per title, each tagged with its title for the listener.
     */
    private void buildTabLayout(List<String> titles) {
        if (PatchProxy.isSupport(new Object[]{titles}, this, changeQuickRedirect, false, "e0bf41b02a8c46ee9c3aa19c4e8fb250", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titles}, this, changeQuickRedirect, false, "e0bf41b02a8c46ee9c3aa19c4e8fb250");
            return;
        }
        if (CollectionUtils.isEmpty(titles)) {
            return;
        }

        tabLayout.removeAllTabs();
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        for (int i = 0; i < titles.size(); i++) {
            View tabView = createTabView(titles.get(i), 1);
            // Titles longer than two characters get their dot pinned to the top-right corner.
            // Shorter ones keep the dot layout from the inflated item.
            if (titles.get(i).length() > 2) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils.dp2px(5.0f), DimenUtils.dp2px(5.0f));
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                tabView.findViewById(R.id.tab_red_hot).setLayoutParams(layoutParams);
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabView).setTag((Object) titles.get(i)), false);
            } else {
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabView).setTag((Object) titles.get(i)), false);
            }
            // This sets the TabLayout's own tag, not the tab's, so after the loop it holds the
            // last title.
            tabLayout.setTag(titles.get(i));
        }

        // Puts the indicator on the first tab, since all tabs were added unselected.
        tabLayout.setScrollPosition(0, 0.0f, true);
    }

    /**
     * Thin wrapper that fills the host TabLayout from tabTitles and returns it; setData ignores
     * the returned value.
     */
    private TabLayout refreshTabLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1c8aa99d4e97da4c19595bbb974da81", 4611686018427387904L)) {
            return (TabLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1c8aa99d4e97da4c19595bbb974da81");
        }
        //填充tab
        buildTabLayout(tabTitles);

        return tabLayout;
    }

    public int getTabContainerBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d2257c7072fb28408ffcacc997da8ba", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d2257c7072fb28408ffcacc997da8ba");
        }
        // Bottom edge of the tab row in its parent's coordinates, meaningful only once layout has
        // run.
        return tabContainer.getBottom();

    }

    /**
     * 显示骨架屏
     */
    private void showSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "113193dbfb95f56385681e0657544fcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "113193dbfb95f56385681e0657544fcb");
            return;
        }
        // Built on first use, bound to rootLayout with a shimmering skeleton layout. Later calls
        // just show the existing screen again.
        if (skeletonScreen == null) {
            skeletonScreen = Skeleton.bind(rootLayout)
                    .load(R.layout.movie_propaganda_skeleton)
                    .color(R.color.white)
                    .duration(1000)
                    .shimmer(true)
                    .angle(10)
                    .show();
        } else {
            skeletonScreen.show();
        }
    }

    /**
     * 隐藏骨架屏
     */
    private void hideSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d068cbb618986b1ce3b4617c61b5d197", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d068cbb618986b1ce3b4617c61b5d197");
            return;
        }
        // Does nothing until showSkeleton has created the screen, so setData or showError may
        // arrive first.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    public void updateMonitor(MonitorStatus monitorStatus) {
        if (PatchProxy.isSupport(new Object[]{monitorStatus}, this, changeQuickRedirect, false, "6537a579e2062e9985b8e8e574676bb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{monitorStatus}, this, changeQuickRedirect, false, "6537a579e2062e9985b8e8e574676bb7");
            return;
        }

        // Prepares the status before binding: each recommendation's releaseTimeInfo is copied from
        // its days field, and count is replaced by formatCount(). A null status skips this step
        // and reaches bindStatus as null.
        if (monitorStatus != null) {
            if (!CollectionUtils.isEmpty(monitorStatus.recommendList)) {
                for (int i = 0; i < monitorStatus.recommendList.size(); i++) {
                    monitorStatus.recommendList.get(i).releaseTimeInfo = monitorStatus.recommendList.get(i).days;
                }
            }
            monitorStatus.count = monitorStatus.formatCount();
        }
        // The first callback gets an Integer action. With a logged-in account, 2 opens the movie
        // selector and 1 opens the monitor manager, each after a click is tracked, and other
        // values do nothing. Without a login, any action opens the login screen.
        monitorBlock.bindStatus(monitorStatus, new Action1() {
            @Override
            public void call(Object obj) {
                Integer action = (Integer) obj;

                if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "1e1c92084457ab6bf6cd4f030b8c0076", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "1e1c92084457ab6bf6cd4f030b8c0076");
                    return;
                }

                if (MovieProApplication.instance.accountService.isLogin()) {
                    if (2 == action) {
                        AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_dcdnvrim_mc");
                        MonitorMovieSelector.startSelection(getActivity(), null, 2);
                    } else if (1 == action) {
                        AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_tup936ur_mc");
                        navigator.openMonitorManager(getContext(), 1);
                    }
                } else {
                    navigator.startLogin(getContext());
                }
            }
        }, new Action1() {
            @Override
            public void call(Object obj) {
                RecommendList recommendInfo = (RecommendList) obj;

                if (PatchProxy.isSupport(new Object[]{recommendInfo}, this, changeQuickRedirect, false, "1540a0fd980965d20b1398ce68dd818d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recommendInfo}, this, changeQuickRedirect, false, "1540a0fd980965d20b1398ce68dd818d");
                    return;
                }

                // A recommendation tap is tracked, then opens the movie detail screen with the
                // item's id passed as movieId.
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_rt5jzdjn_mc");

                Intent intent = new Intent(getContext(), MovieDetailActivity.class);
                intent.putExtra("movieId", recommendInfo.id);
                IntentUtils.startActivitySafely(getContext(), intent);
            }
        });
    }

    public void setPullRefreshHelper(PullRefreshHelper help) {
        if (PatchProxy.isSupport(new Object[]{help}, this, changeQuickRedirect, false, "6aaa6c430aaa4b38339a7a43f3910236", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{help}, this, changeQuickRedirect, false, "6aaa6c430aaa4b38339a7a43f3910236");
            return;
        }
        // Starts the reload before storing the helper, so a response delivered during requestData
        // itself would still see the previous helper.
        requestData(true);
        this.pullRefreshHelper = help;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "24bf619bf151e114857d31f653026f78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "24bf619bf151e114857d31f653026f78");
            return;
        }
        // Only the status view acts here: it hides itself and, when the parent is a
        // MineCenterFragment, asks that parent to refresh with no helper. Clicks on monitorBlock
        // reach this method and are ignored.
        if (v.getId() == R.id.statusView) {
            statusView.setVisibility(View.INVISIBLE);

            if (getParentFragment() != null && getParentFragment() instanceof MineCenterFragment) {
                ((MineCenterFragment) getParentFragment()).onRefresh((PullRefreshHelper) null);
            }
        }
    }

    public void onEventMainThread(MonitorRefreshEvent param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "bbe50c561792dbd3e5b8c28da5892880", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "bbe50c561792dbd3e5b8c28da5892880");
            return;
        }
        // Reloads only for refresh event types 1 and 3; all other types are ignored.
        if (param.mType == 1 || param.mType == 3) {
            requestData(true);
        }
    }

    private void scrollToSection(String tabTitle) {
        if (PatchProxy.isSupport(new Object[]{tabTitle}, this, changeQuickRedirect, false, "fb38a49b760c19609718727d3317e3b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabTitle}, this, changeQuickRedirect, false, "fb38a49b760c19609718727d3317e3b8");
            return;
        }

        // The target is block top plus host TabLayout height plus 24 dp. For example, a 900 px
        // top, a 120 px strip and 24 dp converted to 72 px give scrollTo(0, 1092). Each match also
        // records a click.
        if (!TextUtils.isEmpty(tabTitle)) {
            if (tabTitle.equals(getString(R.string.first_sale))) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_4p3g4z8r_mc");
                scrollView.scrollTo(0, firstSaleBlock.getTop() + tabLayout.getHeight() + DimenUtils.dp2px(24.0f));
            } else if (tabTitle.equals(getString(R.string.area_schedule))) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_m4qpld6s_mc");
                scrollView.scrollTo(0, areaScheduleBlock.getTop() + tabLayout.getHeight() + DimenUtils.dp2px(24.0f));
            } else if (tabTitle.equals(getString(R.string.movie_schedule))) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_oa7f8at0_mc");
                scrollView.scrollTo(0, movieScheduleBlock.getTop() + tabLayout.getHeight() + DimenUtils.dp2px(24.0f));
            } else if (tabTitle.equals(getString(R.string.schedule))) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_jnvhi6v6_mc");
                scrollView.scrollTo(0, realTimeBoxBlock.getTop() + tabLayout.getHeight() + DimenUtils.dp2px(24.0f));
            }
        }
        // Dots for the title are cleared in both maps even when no section matched; clearRedDot
        // itself skips empty or unknown titles.
        clearRedDot(tabTitle, redDotViews);
        clearRedDot(tabTitle, selectedRedDotViews);
    }

    public void updateTabForScroll(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{scrollY}, this, changeQuickRedirect, false, "7c3b4df42d60b25867a3b924c5cefa20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scrollY}, this, changeQuickRedirect, false, "7c3b4df42d60b25867a3b924c5cefa20");
            return;
        }
        int position = -1;
        // Checked first, so once the content is scrolled to its end (child height minus viewport
        // equals the current scroll) the last tab is chosen whatever scrollY says, and every dot
        // in both maps is cleared.
        if ((scrollView.getChildAt(0).getHeight() - scrollView.getHeight()) == scrollView.getScrollY()) {
            // Used only when there is no host TabLayout; with one, its tab count decides the
            // position.
            position = tabTitles.size() - 1;
            if (tabLayout != null) {
                position = tabLayout.getTabCount() - 1;
                selectTab(tabLayout, position);
            }
            clearAllRedDots(redDotViews);
            clearAllRedDots(selectedRedDotViews);
        } else {
            String clearTab = "";
            // Otherwise the first block whose bottom is at or past scrollY wins. For example, with
            // bottoms 600, 1400, 2000 and 2600 and scrollY 900, area schedule is chosen, index 1
            // through tabIndexMap. A scrollY past 2600 leaves position -1 and clearTab empty, so
            // nothing is selected or cleared.
            if (scrollY <= firstSaleBlock.getBottom()) {
                position = indexOfTab(tabIndexMap, getString(R.string.first_sale));
                clearTab = getString(R.string.first_sale);
            } else if (scrollY <= areaScheduleBlock.getBottom()) {
                position = indexOfTab(tabIndexMap, getString(R.string.area_schedule));
                clearTab = getString(R.string.area_schedule);
            } else if (scrollY <= movieScheduleBlock.getBottom()) {
                position = indexOfTab(tabIndexMap, getString(R.string.movie_schedule));
                clearTab = getString(R.string.movie_schedule);
            } else if (scrollY <= realTimeBoxBlock.getBottom()) {
                position = indexOfTab(tabIndexMap, getString(R.string.schedule));
                clearTab = getString(R.string.schedule);
            }

            selectTab(tabLayout, position);
            clearRedDot(clearTab, redDotViews);
            clearRedDot(clearTab, selectedRedDotViews);
        }

        // Mirrors the chosen position on tabContainer: that child is selected and every other
        // child deselected, and -1 deselects all. tabContainer must hold at least tabTitles.size()
        // children, which buildTabs provides.
        for (int j = 0; j < tabTitles.size(); j++) {
            if (j == position) {
                tabContainer.getChildAt(position).setSelected(true);
            } else {
                tabContainer.getChildAt(j).setSelected(false);
            }
        }
    }

    @Override
    public void showRedDot(RedDotResult data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "443844489a4552250686773f00a571eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "443844489a4552250686773f00a571eb");
            return;
        }
        // For each id in childList, shows the matching dot in each map where the dot exists and is
        // GONE. Ids without a dot are ignored, and dots that are already visible are left alone.
        if (data != null && data.childList != null && data.childList.length > 0) {
            for (int i = 0; i < data.childList.length; i++) {
                if (redDotViews != null && redDotViews.size() > 0
                        && redDotViews.get(data.childList[i]) != null
                        && redDotViews.get(data.childList[i]).getVisibility() == View.GONE) {
                    redDotViews.get(data.childList[i]).setVisibility(View.VISIBLE);
                }
                if (selectedRedDotViews != null && selectedRedDotViews.size() > 0
                        && selectedRedDotViews.get(data.childList[i]) != null
                        && selectedRedDotViews.get(data.childList[i]).getVisibility() == View.GONE) {
                    selectedRedDotViews.get(data.childList[i]).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void clearRedDot(String title, HashMap<Integer, View> redDotMap) {
        if (PatchProxy.isSupport(new Object[]{title, redDotMap}, this, changeQuickRedirect, false, "1c1dc6193582cd0d1be56b6b3fece427", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, redDotMap}, this, changeQuickRedirect, false, "1c1dc6193582cd0d1be56b6b3fece427");
            return;
        }
        // Hides the dot for the title's key only when it is visible, and only then tells the
        // presenter to clear that key, so scrolling over a section again sends nothing more. A key
        // present in both maps is reported once per map when both dots were visible.
        if (!TextUtils.isEmpty(title) && redDotMap != null && redDotMap.size() > 0) {
            if (title.equals(getString(R.string.first_sale))
                    && redDotMap.get(21) != null
                    && redDotMap.get(21).getVisibility() == View.VISIBLE) {
                redDotMap.get(21).setVisibility(View.GONE);
                ((MineMoviePublishPresenter) presenter).clearRedDot(21);
            }
            if (title.equals(getString(R.string.area_schedule))
                    && redDotMap.get(22) != null
                    && redDotMap.get(22).getVisibility() == View.VISIBLE) {
                redDotMap.get(22).setVisibility(View.GONE);
                ((MineMoviePublishPresenter) presenter).clearRedDot(22);
            }
            if (title.equals(getString(R.string.movie_schedule))
                    && redDotMap.get(23) != null
                    && redDotMap.get(23).getVisibility() == View.VISIBLE) {
                redDotMap.get(23).setVisibility(View.GONE);
                ((MineMoviePublishPresenter) presenter).clearRedDot(23);
            }
            if (title.equals(getString(R.string.schedule))
                    && redDotMap.get(24) != null
                    && redDotMap.get(24).getVisibility() == View.VISIBLE) {
                redDotMap.get(24).setVisibility(View.GONE);
                ((MineMoviePublishPresenter) presenter).clearRedDot(24);
            }
        }
    }

    private void clearAllRedDots(HashMap<Integer, View> redDotMap) {
        if (PatchProxy.isSupport(new Object[]{redDotMap}, this, changeQuickRedirect, false, "6be33144af1bf57df34692cd9b76dc67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{redDotMap}, this, changeQuickRedirect, false, "6be33144af1bf57df34692cd9b76dc67");
            return;
        }
        // Applies clearRedDot's rule to every entry: each visible dot is hidden and its key sent
        // to the presenter, and hidden ones are skipped.
        if (redDotMap != null && redDotMap.size() > 0) {
            for (Map.Entry<Integer, View> entry : redDotMap.entrySet()) {
                if (entry.getValue().getVisibility() == View.VISIBLE) {
                    entry.getValue().setVisibility(View.GONE);
                    ((MineMoviePublishPresenter) presenter).clearRedDot(entry.getKey());
                }
            }
        }
    }

    private int indexOfTab(ArrayMap<String, Integer> tabMap, String title) {
        if (PatchProxy.isSupport(new Object[]{tabMap, title}, this, changeQuickRedirect, false, "ece2fa68336613ad78f13315e7d91341", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{tabMap, title}, this, changeQuickRedirect, false, "ece2fa68336613ad78f13315e7d91341");
        }
        // Returns the title's index from the map, or -1 when the map is empty or lacks the title;
        // selectTab treats -1 as no change.
        if (tabMap != null && tabMap.size() > 0 && tabMap.get(title) != null) {
            return tabMap.get(title);
        }
        return -1;
    }

    private void selectTab(TabLayout tabLayout, int index) {
        if (PatchProxy.isSupport(new Object[]{tabLayout, index}, this, changeQuickRedirect, false, "e946442ec255162f4bf8a94271e086d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabLayout, index}, this, changeQuickRedirect, false, "e946442ec255162f4bf8a94271e086d8");
            return;
        }
        // Moves the indicator and the strip's scroll to index without selecting the tab, so the
        // listener that scrolls the page is not fired and scroll-driven updates do not loop back.
        // A null layout or a negative index does nothing.
        if (tabLayout != null && index > -1) {
            tabLayout.setScrollPosition(index, 0.0f, true);
        }
    }

    public void onEventMainThread(AccountEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "286f4672e7e31d98155b8499461ffad3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "286f4672e7e31d98155b8499461ffad3");
            return;
        }
        // Account event types 0 and 1 trigger a reload; other types are ignored.
        switch (event.type) {
            case 0:
            case 1:
                requestData(true);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{hidden}, this, changeQuickRedirect, false, "f506ecc0c8629dd3d03ab0a1d07a264b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hidden}, this, changeQuickRedirect, false, "f506ecc0c8629dd3d03ab0a1d07a264b");
            return;
        }
        super.onHiddenChanged(hidden);
        // When this fragment is shown again, the host's secondary strip is hidden.
        if (!hidden && secondaryTabLayout != null && secondaryTabLayout.getVisibility() == View.VISIBLE) {
            secondaryTabLayout.setVisibility(View.GONE);
        }
    }

    public int getPageType() {
        // Fixed page type of 1 for this fragment.
        return 1;
    }
}
