/*
 * Builds a tabbed library screen from the QueryTag that the presenter passes to setData, with an
 * outer ViewPager2 and a matching TabLayout. setData rebuilds three parallel lists in a fixed
 * order. First comes an optional IP tab. Next is one combined film tab whose
 * LibraryFilmPagerFragment holds the filing, movie, short-TV and label 4/6/5 pages. The remaining
 * label tabs follow. The type, id and row taken from the launch URI choose the starting tab and
 * are passed to every MovieLibraryFragment. The pager and the tab strip keep each other in step
 * through currentTabIndex and isTabSwitching, while selectedLabelKey follows the visible page for
 * view tracking and outer swiping is switched off on the film tab.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.databinding.HeaderStatsBinding;
import com.sankuai.moviepro.databinding.PagerWithTabBinding;
import com.sankuai.moviepro.model.entities.movieboard.FilingsTab;
import com.sankuai.moviepro.model.entities.movieboard.LibraryLabelList;
import com.sankuai.moviepro.model.entities.movieboard.MovieTabVO;
import com.sankuai.moviepro.model.entities.movieboard.QueryTag;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.QueryTagPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.QueryTagView;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.activities.search.SearchActivity;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.fragments.movieboard.FilingsInfoFragment;
import com.sankuai.moviepro.views.fragments.movieboard.LibraryFilmPagerFragment;
import com.sankuai.moviepro.views.fragments.movieboard.MovieLibraryFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Serves as the QueryTagView of its QueryTagPresenter: the presenter answers with setData or
 * showError, and this class calls back into it for the loading flag and the filings update count.
 */
public class MovieProLibraryActivity
        extends MvpActivity<QueryTagPresenter>
        implements QueryTagView {
    // ============ 常量 ============
    private static final int FILM_TAB_KEY = -1;

    // IP 标签的 labelKey，0 表示没有
    public static int pendingLabelKey;

    // ============ UI ============
    public PagerWithTabBinding binding;
    /**
     * Wraps the error layout already included in binding, so it is only usable after onCreate has
     * inflated binding; tapping its root goes to onRetryClick.
     */
    public HeaderStatsBinding errorBinding;
    /**
     * Recreated by each initViewPager call and filled in the order of fragments, so adapter
     * position i matches index i of tabTitles and tabKeys.
     */
    public FragmentTabAdapter pagerAdapter;
    // ============ 状态 ============
    public int currentTabIndex = 0;
    /**
     * True only while onPageSelected selects a tab in code, so onTabSelected does not move the
     * pager back and the two widgets do not loop.
     */
    public boolean isTabSwitching;
    /**
     * Label key of the visible page; for the film tab it holds the inner pager's current type
     * rather than FILM_TAB_KEY. Zero means none and suppresses the view event in
     * shouldIgnoreMessage.
     */
    public int selectedLabelKey;

    // ============ 数据 ============
    public QueryTag queryTag;
    /**
     * fragments, tabTitles and tabKeys are parallel lists where index i of each describes the same
     * outer tab; tabs are added through addTab so their sizes stay equal.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    public List<Integer> tabKeys = new ArrayList<>();
    /**
     * queryType, queryId and queryRow default to 0, -1 and 0 and are overwritten from the launch
     * URI; queryType also picks the starting tab in setData.
     */
    public int queryType = 0;
    public int queryId = -1;
    public int queryRow = 0;

    // ============ 影片筛选 Fragment ============
    public LibraryFilmPagerFragment filmPagerFragment;

    // ============ Pager 滑动监听 ============
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    // ============================================================
    // 生命周期
    // ============================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reset before anything else because the static value is shared by every instance and may
        // still hold the IP key from an earlier screen, which isIpLabelKey would then match.
        pendingLabelKey = 0;
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.kw));
        // commonTitleBar is inherited from the base activity, so the title bar is set up before
        // this class sets its own content view.
        initTitleBar();

        binding = PagerWithTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binds to the included error view instead of inflating a new one, so changing its
        // visibility shows or hides the view that sits inside binding.
        errorBinding = HeaderStatsBinding.bind(binding.errorLayout.getRoot());
        errorBinding.getRoot().setOnClickListener(this::onRetryClick);

        // Parameters come from the data URI; for example ?type=4&id=12&row=2 gives queryType 4,
        // queryId 12 and queryRow 2, and an absent or empty parameter keeps its default.
        if (getIntent() != null && getIntent().getData() != null) {
            // One try covers all three parses in order, so for example type=x keeps all three
            // defaults, while row=x keeps the type and id already parsed.
            try {
            String type = getIntent().getData().getQueryParameter("type");
            String id = getIntent().getData().getQueryParameter("id");
            String row = getIntent().getData().getQueryParameter("row");
            if (type != null && !TextUtils.isEmpty(type)) {
                queryType = Integer.parseInt(type);
            }
            if (id != null && !TextUtils.isEmpty(id)) {
                queryId = Integer.parseInt(id);
            }
            if (row != null && !TextUtils.isEmpty(row)) {
                queryRow = Integer.parseInt(row);
            }
            } catch (NumberFormatException e) {
                // A non-numeric parameter leaves the remaining defaults in place.
            }
        }

        // The loading layout stays visible until the presenter answers with setData or showError,
        // both of which hide it.
        setLoading(true);
    }

    // ============================================================
    // Header 滚动协调
    // ============================================================
    public void onHeaderScroll(float deltaY) {
        // Only forwards the offset while a fake drag that canScrollPager started is active; deltaY
        // moves the pager by that many pixels.
        if (binding != null && binding.viewPager.isFakeDragging()) {
            binding.viewPager.fakeDragBy(deltaY);
        }
    }

    public void collapseHeader() {
        // Ends the fake drag begun by canScrollPager so the pager settles on a page; until then
        // updateInputEnabled keeps returning early.
        if (binding != null && binding.viewPager.isFakeDragging()) {
            binding.viewPager.endFakeDrag();
        }
    }

    /**
     * 更新标签选中状态（委托给 LibraryFilmPagerFragment）
     */
    @Override
    public void showTagSelected(int fatherLabelKey, long labelKey) {
        // Red-dot state lives in the film pager, so this does nothing before setData has built it
        // or when the data gives no film pages.
        if (filmPagerFragment != null) {
            filmPagerFragment.setRedDot(fatherLabelKey, labelKey);
        }
    }

    // ============================================================
    // QueryTagView 接口实现
    // ============================================================
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
        }
        getPresenter().setLoading(false);
    }

    @Override
    public void setData(QueryTag data) {
        // Kept so createFragmentByKey can build a page later from the same data.
        queryTag = data;
        binding.loadingLayout.getRoot().setVisibility(View.GONE);
        errorBinding.getRoot().setVisibility(View.GONE);
        dismissDialogs();
        // 清理旧状态
        fragments.clear();
        tabTitles.clear();
        tabKeys.clear();
        filmPagerFragment = null;
        // 临时列表（addFilingAndMovieTabs 需要）
        List<Fragment> tempFilmFragments = new ArrayList<>();
        List<String> tempFilmTabs = new ArrayList<>();
        List<Integer> tempFilmTabKeys = new ArrayList<>();
        // Also sets pendingLabelKey and may append the IP label to data.labelVOList; since the
        // lists were just cleared, an IP tab, when found, is the first outer tab.
        LibraryLabelList ipTab = ensureLabelInTag(data);
        if (ipTab != null) {
            String ipLabelName = ipTab.labelName;
            int ipLabelKey = ipTab.labelKey;
            Fragment ipFragment = MovieLibraryFragment.newInstance(ipLabelKey, data, queryType, queryId, queryRow);
            addTab(fragments, tabTitles, tabKeys, ipFragment, ipLabelName, ipLabelKey);
        }
        addFilingAndMovieTabs(data, tempFilmFragments, tempFilmTabs, tempFilmTabKeys);

        // 将影片相关 Fragment 合并为一个外层 Tab
        if (!tempFilmFragments.isEmpty()) {
            // The inner start page is the film page whose key equals queryType, or 0 when none
            // does. For example, inner keys [filing key, movie key, 4] with queryType 4 start on
            // page 2, and indexOfKey's -1 is raised to 0 by Math.max.
            filmPagerFragment = LibraryFilmPagerFragment.newInstance(tempFilmFragments, tempFilmTabs, tempFilmTabKeys,
                    Math.max(indexOfKey(tempFilmTabKeys, queryType), 0));
            // Keeps selectedLabelKey in step with the inner pager, but only while the outer film
            // tab is the selected one.
            filmPagerFragment.setOnFilmSelectedListener(type -> updateSelectedLabelKeyFromPager(type));
            fragments.add(filmPagerFragment);
            tabTitles.add(getString(R.string.awj));
            tabKeys.add(FILM_TAB_KEY);
        }

        // Label tabs follow the film tab, so the outer order is IP, film, then 18, 2, 3 and the
        // other labels.
        addLabelTabs(data);

        // 确定默认选中 Tab
        int defaultIndex = 0;
        // A non-zero query type that is not special names an outer tab directly; special and zero
        // types go to the film tab when it exists. For example, queryType 2 selects the tab keyed
        // 2 or else index 0, while queryType 5 selects the film tab.
        if (queryType != 0 && !isSpecialLabelKey(queryType)) {
            defaultIndex = indexOfKey(tabKeys, queryType);
            if (defaultIndex < 0) {
                defaultIndex = 0;
            }
        } else if (filmPagerFragment != null) {
            defaultIndex = indexOfKey(tabKeys, FILM_TAB_KEY);
            if (defaultIndex < 0) {
                defaultIndex = 0;
            }
        }
        currentTabIndex = defaultIndex;

        if (filmPagerFragment != null) {
            // Only the film pager shown on the visible outer tab is told to report analytics.
            filmPagerFragment.setAnalysable(indexOfKey(tabKeys, FILM_TAB_KEY) == currentTabIndex);
        }
        // 同步 tab 状态
        selectTabByIndex(currentTabIndex);

        // With no tabs at all, the pager and tab strip are left as they were.
        if (!fragments.isEmpty()) {
            initViewPager(defaultIndex);
        }

        // Restores references now and again after the pager's next posted run, when it may have
        // attached its fragments.
        refreshTabsAndFragments();

        // 请求备案红点状态
        updateFilingsRedDot(data.filingTab);
    }

    /**
     * The posted call repeats the restore once the pager has had a chance to add its fragments to
     * the FragmentManager.
     */
    public final void refreshTabsAndFragments() {
        restoreFragmentReferences();
        if (binding != null) {
            binding.viewPager.post(() -> restoreFragments());
        }
    }

    /**
     * 初始化 ViewPager2 和 TabLayout。
     */
    public final void initViewPager(int defaultIndex) {
        pagerAdapter = new FragmentTabAdapter(this);
        for (Fragment fragment : fragments) {
            pagerAdapter.addFragment(fragment);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // Applied before the jump below so a default film tab starts with outer swiping off.
        updateInputEnabled(defaultIndex);

        if (!tabTitles.isEmpty()) {
            // Keeps every outer page alive off-screen, for example a limit of 5 for 5 tabs, so
            // pages keep their state while switching.
            binding.viewPager.setOffscreenPageLimit(tabTitles.size());
        }
        // Runs before the page callback is registered, so this jump without animation does not go
        // through onPageSelected.
        binding.viewPager.setCurrentItem(defaultIndex, false);

        // 注册页面变化监听器
        registerPageChangeListener();

        // 初始化 TabLayout
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // Each tab uses a custom layout whose tv_title shows the matching title from
            // tabTitles.
            tab.setCustomView(R.layout.s7);
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView tvTitle = customView.findViewById(R.id.tv_title);
                tvTitle.setText(tabTitles.get(i));
            }
            // Tabs are added unselected and the default is selected before the listener is
            // attached, so the first selection neither moves the pager nor logs a click.
            binding.tabLayout.addTab(tab, false);
        }
        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(defaultIndex);
        if (selectedTab != null) {
            selectedTab.select();
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                currentTabIndex = index;
                // When the selection came from a swipe, the pager is already on this page and is
                // not moved again.
                if (!isTabSwitching) {
                    binding.viewPager.setCurrentItem(index, false);
                }
                selectTabByIndex(index);
                // Also fires for swipes, because onPageSelected selects the tab in code, which
                // runs this listener.
                EventTracker.writeClickWithArgs("c_moviepro_47a2owiq", "b_moviepro_nxajdw50_mc", "item", tabTitles.get(index));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 注册 ViewPager2 页面滑动变化监听。
     */
    public final void registerPageChangeListener() {
        // Unregisters the previous callback so a rebuilt pager never has two callbacks driving the
        // tabs.
        if (pageChangeCallback != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Input state is updated on every page change, even when the tab needs no change.
                updateInputEnabled(position);
                // An equal position means a tab click already set currentTabIndex and moved the
                // pager, so the tab is not selected again.
                if (position == currentTabIndex) {
                    return;
                }
                // The flag spans targetTab.select(), whose onTabSelected then updates
                // currentTabIndex and selectedLabelKey without moving the pager.
                isTabSwitching = true;
                TabLayout.Tab targetTab = binding.tabLayout.getTabAt(position);
                if (targetTab != null) {
                    targetTab.select();
                } else {
                    currentTabIndex = position;
                    selectTabByIndex(position);
                }
                isTabSwitching = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // updateInputEnabled skips while the pager is moving, so the input state is
                // applied again once scrolling settles.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    refreshInputState();
                }
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    public void setSwipeEnabled(boolean enable) {
        if (binding != null) {
            // A direct switch; the next updateInputEnabled call may override it based on whether
            // the film tab is showing.
            binding.viewPager.setUserInputEnabled(enable);
        }
    }

    /**
     * 按当前页刷新 ViewPager 输入状态。
     */
    public void refreshInputState() {
        if (binding == null) {
            return;
        }
        int position = binding.viewPager.getCurrentItem();
        updateInputEnabled(position);
    }

    @Override
    public void showError(Throwable t) {
        // Hides loading and any dialog and shows the error layout, whose tap leads to
        // onRetryClick.
        binding.loadingLayout.getRoot().setVisibility(View.GONE);
        dismissDialogs();
        errorBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Reports whether a neighbouring outer tab exists: a pull-up needs one before the current tab,
     * otherwise one after. With 4 tabs, index 0 gives false for a pull-up and index 3 gives false
     * for the other direction.
     */
    public boolean canNavigate(boolean isPullUp) {
        if (isPullUp) {
            return currentTabIndex > 0;
        } else {
            return currentTabIndex >= 0 && currentTabIndex < tabTitles.size() - 1;
        }
    }

    // ============================================================
    // MvpActivity 方法
    // ============================================================
    @Override
    public boolean shouldIgnoreMessage(String msg) {
        // Logs a view event under the page code of the selected label before the base handling
        // runs; nothing is logged while no label is selected (0).
        if (selectedLabelKey != 0) {
            EventTracker.writeViewWithArgs(getLabelCode(selectedLabelKey), "b_moviepro_imu0vh75_mv");
        }
        return super.shouldIgnoreMessage(msg);
    }

    @Override
    public String getPageName() {
        return "c_moviepro_47a2owiq";
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    @NonNull
    public QueryTagPresenter createPresenter() {
        return new QueryTagPresenter();
    }

    // ============================================================
    // 内部工具方法
    // ============================================================
    private void onRetryClick(View v) {
        // Hides the loading layout and shows a loading dialog instead; setData and showError both
        // dismiss it.
        setLoading(false);
        showLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // 遍历所有子 Fragment，若有一个拦截成功则不走 super.onBackPressed
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only these two fragment types take part, visited in FragmentManager order; the first
            // that returns true consumes the press.
            if (fragment instanceof MovieLibraryFragment) {
                if (((MovieLibraryFragment) fragment).onBackPressed()) {
                    return;
                }
            } else if (fragment instanceof LibraryFilmPagerFragment) {
                if (((LibraryFilmPagerFragment) fragment).onBackPressed()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    public boolean canScrollPager() {
        // beginFakeDrag returns false when a drag cannot start; after true, the caller moves the
        // pager with onHeaderScroll and finishes with collapseHeader.
        return binding != null && binding.viewPager.beginFakeDrag();
    }

    private void restoreFragments() {
        restoreFragmentReferences();
    }

    /**
     * 通过 FragmentManager 获取当前的 Fragment 引用，恢复对 filmPagerFragment 的引用。
     */
    public final void restoreFragmentReferences() {
        // Scans the fragments attached to the activity; MovieLibraryFragment instances are told to
        // refresh, and if several film pagers are attached the last one found is used.
        LibraryFilmPagerFragment pagerFragment = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LibraryFilmPagerFragment) {
                pagerFragment = (LibraryFilmPagerFragment) fragment;
            } else if (fragment instanceof MovieLibraryFragment) {
                ((MovieLibraryFragment) fragment).refreshDataIfNeeded();
            }
        }
        // With no attached film pager, filmPagerFragment keeps whatever setData assigned.
        if (pagerFragment == null) {
            return;
        }
        // The listener and analysable flag are set again on the attached instance, which need not
        // be the object setData created.
        pagerFragment.setOnFilmSelectedListener(type -> updateSelectedLabelKey(type));
        pagerFragment.setAnalysable(indexOfKey(tabKeys, FILM_TAB_KEY) == currentTabIndex);
        pagerFragment.refreshPages();
        filmPagerFragment = pagerFragment;
    }

    public final boolean isFilmPagerSelected() {
        // Bounds are checked first so an out-of-range index gives false; get returns an Integer
        // that is unboxed, so values are compared.
        return currentTabIndex >= 0 && currentTabIndex < tabKeys.size()
                && tabKeys.get(currentTabIndex) == FILM_TAB_KEY;
    }

    public final boolean isFilmTabIndex(int index) {
        return index >= 0 && index < tabKeys.size() && tabKeys.get(index) == FILM_TAB_KEY;
    }

    public final void selectTabByIndex(int index) {
        if (index >= 0 && index < tabKeys.size()) {
            int labelKey = tabKeys.get(index);
            // For the film tab the key comes from the inner pager's current type; if that pager is
            // not built, FILM_TAB_KEY itself is stored.
            if (labelKey == FILM_TAB_KEY && filmPagerFragment != null) {
                selectedLabelKey = filmPagerFragment.getCurrentType();
            } else {
                selectedLabelKey = labelKey;
            }
        }
    }

    private void updateSelectedLabelKey(int type) {
        // Inner page changes are ignored while another outer tab is visible.
        if (isFilmPagerSelected()) {
            selectedLabelKey = type;
        }
    }

    private void updateSelectedLabelKeyFromPager(int type) {
        if (isFilmPagerSelected()) {
            selectedLabelKey = type;
        }
    }

    public final void updateInputEnabled(int position) {
        // Leaves input alone during a fake drag, which the header scroll controls.
        if (binding == null || binding.viewPager.isFakeDragging()) {
            return;
        }
        // While a pager with an adapter is still moving, the change waits for refreshInputState at
        // idle.
        if (binding.viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            if (binding.viewPager.getAdapter() != null) {
                return;
            }
        }
        // Outer swiping is off only on the film tab; for example tabKeys [19, -1, 18] enable it at
        // positions 0 and 2 and disable it at 1.
        binding.viewPager.setUserInputEnabled(!isFilmTabIndex(position));
    }

    public final int indexOfKey(List<Integer> keys, int target) {
        // Linear search for the first position whose unboxed value equals target, or -1 when there
        // is none.
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i) == target) {
                return i;
            }
        }
        return -1;
    }

    public final void initTitleBar() {
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                // The left icon closes the screen.
                MovieProLibraryActivity.this.finish();
            }
        }, null, false);
        commonTitleBar.setTitle(getString(R.string.un), true, false);
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                EventTracker.writeClickWithArgs("c_moviepro_47a2owiq", "b_moviepro_79og5txv_mc");
                // The bundle goes to startActivity as its options argument, not as intent extras,
                // so SearchActivity receives extra_result_type 1 from the intent.
                Bundle bundle = new Bundle();
                bundle.putInt("extra_result_type", 4);
                Intent intent = new Intent(MovieProLibraryActivity.this, SearchActivity.class);
                intent.putExtra("extra_result_type", 1);
                ContextCompat.startActivity(getAppCompatActivity(), intent, bundle);
            }
        }, ContextCompat.getDrawable(this, R.drawable.akg));
    }

    // ============================================================
    // Tab 构建
    // ============================================================
    public final void addLabelTab(QueryTag tag, int labelKey, List<Fragment> fragmentList,
                                  List<String> titleList, List<Integer> keyList) {
        // Adds nothing when the key is missing from labelVOList, so callers can ask for fixed keys
        // without checking first.
        LibraryLabelList label = findLabelByKey(tag.labelVOList, labelKey);
        if (label == null) {
            return;
        }
        addTab(fragmentList, titleList, keyList,
                MovieLibraryFragment.newInstance(label.labelKey, tag, queryType, queryId, queryRow),
                label.labelName, label.labelKey);
    }

    public final void addTab(List<Fragment> fragmentList, List<String> titleList, List<Integer> keyList,
                             Fragment fragment, String title, int labelKey) {
        // The three lists grow together here, so they keep equal lengths.
        fragmentList.add(fragment);
        titleList.add(title);
        keyList.add(Integer.valueOf(labelKey));
    }

    /**
     * 找出 IP 标签并补全缺省值，必要时加入 labelVOList，同时记录其 labelKey。
     */
    public final LibraryLabelList ensureLabelInTag(QueryTag tag) {
        // Cleared first so a tag without an IP label leaves no key from an earlier call.
        pendingLabelKey = 0;
        if (tag == null) {
            return null;
        }
        LibraryLabelList ipLabel = findIpLabel(tag);
        if (ipLabel == null) {
            return null;
        }
        // Gaps are filled on the label object itself, so the QueryTag is changed; for example an
        // IP entry with key 0 becomes key 19 and gets an empty child list.
        if (TextUtils.isEmpty(ipLabel.labelName)) {
            ipLabel.labelName = getString(R.string.awk);
        }
        if (ipLabel.labelKey == 0) {
            ipLabel.labelKey = 19;
        }
        if (ipLabel.label == null) {
            ipLabel.label = new ArrayList<>();
        }
        pendingLabelKey = ipLabel.labelKey;
        if (tag.labelVOList == null) {
            tag.labelVOList = new ArrayList<>();
        }
        // Appends only when no label with the same key is present, so calling this again for the
        // same tag adds no duplicate.
        boolean exists = false;
        for (LibraryLabelList item : tag.labelVOList) {
            if (item != null && item.labelKey == ipLabel.labelKey) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            tag.labelVOList.add(ipLabel);
        }
        return ipLabel;
    }

    public final void addFilingAndMovieTabs(QueryTag tag, List<Fragment> fragmentList,
                                            List<String> titleList, List<Integer> keyList) {
        // Inner page order is filing, movie, label 4, short TV, label 6, label 5; each is skipped
        // when its data is missing.
        FilingsTab filingTab = tag.filingTab;
        if (filingTab != null) {
            FilingsInfoFragment fragment = FilingsInfoFragment.newInstance(filingTab);
            addTab(fragmentList, titleList, keyList, fragment, filingTab.labelName, filingTab.labelKey);
        }
        MovieTabVO movieTabVO = tag.movieTabVO;
        // The movie and short-TV pages need a non-empty movieLabelVOS list.
        if (movieTabVO != null && !ListUtils.isEmpty(movieTabVO.movieLabelVOS)) {
            MovieLibraryFragment fragment = MovieLibraryFragment.newInstanceForTab(tag, queryType, queryId, queryRow);
            addTab(fragmentList, titleList, keyList, fragment, movieTabVO.labelName, movieTabVO.labelKey);
        }
        addLabelTab(tag, 4, fragmentList, titleList, keyList);
        MovieTabVO shortTvTabVO = tag.shortTvTabVO;
        if (shortTvTabVO != null && !ListUtils.isEmpty(shortTvTabVO.movieLabelVOS)) {
            MovieLibraryFragment fragment = MovieLibraryFragment.newInstance(shortTvTabVO.labelKey, tag, queryType, queryId, queryRow);
            addTab(fragmentList, titleList, keyList, fragment, shortTvTabVO.labelName, shortTvTabVO.labelKey);
        }
        addLabelTab(tag, 6, fragmentList, titleList, keyList);
        addLabelTab(tag, 5, fragmentList, titleList, keyList);
    }

    public final void addLabelTabs(QueryTag tag) {
        // Labels 18, 2 and 3 come first in that fixed order, then the rest in list order; the loop
        // skips special keys, the IP key and those three so none appears twice.
        if (ListUtils.isEmpty(tag.labelVOList)) {
            return;
        }
        addLabelTab(tag, 18, fragments, tabTitles, tabKeys);
        addLabelTab(tag, 2, fragments, tabTitles, tabKeys);
        addLabelTab(tag, 3, fragments, tabTitles, tabKeys);
        for (LibraryLabelList label : tag.labelVOList) {
            if (label != null && !isSpecialLabelKey(label.labelKey) && !isIpLabelKey(label.labelKey)) {
                int labelKey = label.labelKey;
                if (labelKey != 18 && labelKey != 2 && labelKey != 3) {
                    addTab(fragments, tabTitles, tabKeys,
                            MovieLibraryFragment.newInstance(labelKey, tag, queryType, queryId, queryRow),
                            label.labelName, label.labelKey);
                }
            }
        }
    }

    public Fragment createFragmentByKey(int labelKey) {
        // Follows the builders' choices for a single key, checking filing, movie, short TV and
        // then labelVOList; returns null before setData or for an unknown key.
        QueryTag tag = queryTag;
        if (tag == null) {
            return null;
        }
        FilingsTab filingTab = tag.filingTab;
        if (filingTab != null && labelKey == filingTab.labelKey) {
            return FilingsInfoFragment.newInstance(filingTab);
        }
        MovieTabVO movieTabVO = tag.movieTabVO;
        if (movieTabVO != null && labelKey == movieTabVO.labelKey) {
            return MovieLibraryFragment.newInstanceForTab(tag, queryType, queryId, queryRow);
        }
        MovieTabVO shortTvTabVO = tag.shortTvTabVO;
        if (shortTvTabVO != null && labelKey == shortTvTabVO.labelKey) {
            return MovieLibraryFragment.newInstance(labelKey, tag, queryType, queryId, queryRow);
        }
        LibraryLabelList label = findLabelByKey(tag.labelVOList, labelKey);
        if (label == null) {
            return null;
        }
        return MovieLibraryFragment.newInstance(label.labelKey, queryTag, queryType, queryId, queryRow);
    }

    public final LibraryLabelList findIpLabel(QueryTag tag) {
        // Tries ipTab, then ip, then a labelVOList entry named "ip" ignoring case and outer
        // spaces; the first match wins.
        if (isValidLabel(tag.ipTab)) {
            return tag.ipTab;
        }
        if (isValidLabel(tag.ip)) {
            return tag.ip;
        }
        if (ListUtils.isEmpty(tag.labelVOList)) {
            return null;
        }
        for (LibraryLabelList label : tag.labelVOList) {
            if (label != null) {
                String labelName = label.labelName;
                if (labelName != null && "ip".equalsIgnoreCase(labelName.trim())) {
                    return label;
                }
            }
        }
        return null;
    }

    public final LibraryLabelList findLabelByKey(List<LibraryLabelList> labels, int labelKey) {
        if (ListUtils.isEmpty(labels)) {
            return null;
        }
        for (LibraryLabelList label : labels) {
            if (label != null && label.labelKey == labelKey) {
                return label;
            }
        }
        return null;
    }

    public final boolean isValidLabel(LibraryLabelList label) {
        if (label == null) {
            return false;
        }
        // A label with a name or a non-zero key is valid; one with neither counts only when its
        // child list is non-empty.
        if (TextUtils.isEmpty(label.labelName) && label.labelKey == 0) {
            return !ListUtils.isEmpty(label.label);
        }
        return true;
    }

    public static boolean isIpLabelKey(int labelKey) {
        // Zero never matches because it means no IP label was found.
        return pendingLabelKey != 0 && labelKey == pendingLabelKey;
    }

    // 这些 labelKey 的标签归入影片 Tab，不单独作为外层 Tab
    public static boolean isSpecialLabelKey(int labelKey) {
        // setData also uses this to send a special queryType to the film tab instead of searching
        // the outer tabs.
        return labelKey == 1 || labelKey == 4 || labelKey == 5 || labelKey == 6 || labelKey == 7 || labelKey == 8;
    }

    public final String getLabelCode(int labelKey) {
        switch (labelKey) {
            case 1:
                return "c_moviepro_6v9cbdqo";
            case 2:
                return "c_wgnghiw";
            case 3:
                return "c_40dzr71";
            case 4:
                return "c_moviepro_gn1q4szp";
            case 5:
                return "c_moviepro_ayp4doha";
            case 6:
                return "c_moviepro_4hntl7m3";
            case 7:
                return "c_moviepro_jkk6co5i";
            case 8:
                return "c_moviepro_m1fmhfek";
            case 18:
                return "c_moviepro_0ozm17y4";
            default:
                // Keys not listed above use the IP page code when they equal pendingLabelKey,
                // otherwise the same code as key 4.
                if (isIpLabelKey(labelKey)) {
                    return "c_moviepro_525cbb20";
                }
                return "c_moviepro_gn1q4szp";
        }
    }

    public final void updateFilingsRedDot(FilingsTab tab) {
        if (tab == null) {
            return;
        }
        // A stored time of 0 means none was saved, so null is sent instead of 0.
        long showTime = SharedPrefUtils.getLong("show_time", "filings_red_dot", 0L);
        presenter.requestFilingsUpdateCount(true, showTime == 0L ? null : Long.valueOf(showTime));
    }
}
