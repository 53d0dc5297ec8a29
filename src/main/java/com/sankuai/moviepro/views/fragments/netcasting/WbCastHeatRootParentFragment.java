/*
 * Shows a tabbed page of net-casting heat rankings with a row of shortcut tabs and an ad banner
 * above it. The presenter delivers a WbTopTabConfig to setData or a failure to showError. setData
 * builds one child page per hot title, a NetMovieFragment or a WbCastHeatFragment, and wires them
 * into the ViewPager and tab strip. childFragments, hotTitles and pager positions share the same
 * index, and most public methods reach the current child through viewPager.getCurrentItem() after
 * a size check. onCreate creates the child list and starts loading; onViewCreated binds views and
 * adapters before data arrives.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.config.AdBanner;
import com.sankuai.moviepro.config.ConfigDefaults;
import com.sankuai.moviepro.model.entities.netcasting.WbHotTitle;
import com.sankuai.moviepro.model.entities.netcasting.WbTopTabConfig;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.WbTopTabPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DataView so the presenter can hand the loaded tab config to setData and any failure
 * to showError.
 */
public class WbCastHeatRootParentFragment extends MvpFragment<WbTopTabPresenter> implements DataView<WbTopTabConfig> {
    /**
     * Checked by every PatchProxy.isSupport guard below; when the guard reports support, the call
     * is dispatched there and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<WbHotTitle> hotTitles;//网播热度分类
    public List<WbTopTabConfig.WbTopTab> topTabs;//顶部tab
    /**
     * Holds one child per hot title in the same order, so index i is both hot title i and pager
     * page i. Created in onCreate, then cleared and refilled by each setData.
     */
    public List<NetcastingPagerHost> childFragments;
    /**
     * Receives the current child's scrollable container and decides whether pull-to-refresh may
     * start.
     */
    public StayOffsetHeader offsetHeader;
    public RecyclerView topTabList;//tablist外层列表
    public TopTabAdapter topTabAdapter;//tab列表的适配器
    public TabPagerAdapter pagerAdapter;//pager的适配器
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Swapped by showError, setData and the error click handler; INVISIBLE is used rather than
     * GONE so the layout keeps its space.
     */
    public View contentView, errorView, filterView;
    public PtrDrarevelFrameLayout refreshLayout;
    /**
     * Created lazily by initTabHelper and released in onDestroy.
     */
    public AdBanner tabHelper;
    /**
     * placeholderView and containerLayout are toggled in opposite directions by the banner's
     * visibility listener, so exactly one of them fills the slot.
     */
    public View placeholderView;
    public LinearLayout containerLayout;
    /**
     * Passed to the AdBanner as its slot id; assigned in the constructor.
     */
    public long sourceId; // 广告位id

    public WbCastHeatRootParentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11032502)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11032502);
            return;
        }
        // Created here, not in onCreate, because TopTabAdapter keeps this same list; setData
        // refills it in place, so the field must never be reassigned.
        topTabs = new ArrayList<>();
        sourceId = 1271L;
    }

    public void pauseAllChildren() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7038586)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7038586);
            return;
        }
        // Returns when no child exists at the current page, for example before setData or after an
        // empty config. The loop that follows still covers every child, not just the current one.
        if (viewPager == null || childFragments == null || (childFragments.size() <= viewPager.getCurrentItem())) {
            return;
        }
        for (int i = 0, length = childFragments.size(); i < length; i++) {
            // Calls refreshData on each child in pager order.
            childFragments.get(i).refreshData();
        }
    }

    public void resumeAllChildren() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5049982)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5049982);
            return;
        }
        if (viewPager == null || childFragments == null || (childFragments.size() <= viewPager.getCurrentItem())) {
            return;
        }
        // Puts every child into its loading view; called from onHiddenChanged when the fragment
        // becomes visible again.
        for (int i = 0, length = childFragments.size(); i < length; i++) {
            childFragments.get(i).showLoadingView();
        }

    }

    public void refreshCurrentChild() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1771739)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1771739);
            return;
        }
        if (viewPager == null || childFragments == null || (childFragments.size() <= viewPager.getCurrentItem())) {
            return;
        }
        // Acts only on the page currently shown, unlike the two methods above.
        childFragments.get(viewPager.getCurrentItem()).hideLoadingView();
    }

    public final void initTabHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14429761)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14429761);
            return;
        }
        // Builds the banner only once; later calls skip to renderTo and reuse the existing
        // instance.
        if (tabHelper == null) {
            Context context = getContext();
            // Falls back to the bound container's context when the fragment has none, so bindViews
            // must have run before this.
            if (context == null) {
                context = containerLayout.getContext();
            }
            int height = 0;
            // The banner height is 50 on a large screen and 35 otherwise. For example, a context
            // that is not a MovieProBaseActivity leaves height at 0, which the next line turns
            // into 35.
            if (context instanceof MovieProBaseActivity && ScreenUtils.isLargeScreen((MovieProBaseActivity) context)) {
                height = 50;
            }
            height = height == 0 ? 35 : height;
            tabHelper = new AdBanner(getActivity(), sourceId, knbManager, height, 3);
            // When visibility is true the container is shown and the placeholder hidden; when it
            // is false the two swap.
            tabHelper.setVisibilityListener(visibility -> {
                placeholderView.setVisibility(visibility ? View.GONE : View.VISIBLE);
                containerLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
            });
        }
        // Runs on every call, so calling initTabHelper again re-renders the banner into the
        // container.
        tabHelper.renderTo(containerLayout);
    }

    public final void bindViews(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 11840747)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 11840747);
            return;
        }
        // Every later method reads these fields, so onViewCreated calls bindViews before anything
        // else touches a view.
        topTabList = v.findViewById(R.id.brr);
        tabStrip = v.findViewById(R.id.bl6);
        viewPager = v.findViewById(R.id.b1b);
        contentView = v.findViewById(R.id.cdp);
        errorView = v.findViewById(R.id.bja);
        filterView = v.findViewById(R.id.i3);
        offsetHeader = v.findViewById(R.id.cds);
        refreshLayout = v.findViewById(R.id.cdq);
        placeholderView = v.findViewById(R.id.cbb);
        containerLayout = v.findViewById(R.id.aky);
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 16184968)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 16184968);
            return;
        }
        // Shows only the error view. Clicking it restores the content and asks the presenter to
        // load again.
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.INVISIBLE);
        offsetHeader.setVisibility(View.INVISIBLE);
    }

    @Nullable
    public Fragment getCurrentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11339311)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11339311);
        }
        // Checks each step (pager, non-empty list, index in range, non-null child) before
        // delegating. The result therefore comes from the current child's own getCurrentFragment,
        // not the child itself.
        if (viewPager != null && !ListUtils.isEmpty(childFragments) && viewPager.getCurrentItem() < childFragments.size() && childFragments.get(viewPager.getCurrentItem()) != null) {
            return childFragments.get(viewPager.getCurrentItem()).getCurrentFragment();
        }
        return null;
    }

    // 获取当前选中tab对应的页面code
    public String getCurrentPageCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3855766)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3855766);
        }
        if (viewPager == null) {
            return "";
        }
        // Maps pages 0, 1 and 2 to their own page codes. A missing pager or any other index yields
        // an empty string.
        if (viewPager.getCurrentItem() == 0) {
            return "c_moviepro_pu23r9j4";
        } else if (viewPager.getCurrentItem() == 2) {
            return "c_moviepro_s7djh0h0";
        } else if (viewPager.getCurrentItem() == 1) {
            return "c_moviepro_tmd363aq";
        } else {
            return "";
        }
    }

    public boolean handleBackPressed(String from) {
        if (PatchProxy.isSupport(new Object[]{from}, this, changeQuickRedirect, 5885726)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{from}, this, changeQuickRedirect, 5885726);
        }
        // Returns false when there is no current child. Otherwise it re-enables refresh on that
        // child and reports the press as handled; clearCurrentChildFlag is the matching call that
        // disables it.
        if (viewPager == null || childFragments == null || (childFragments.size() <= viewPager.getCurrentItem())) {
            return false;
        }
        childFragments.get(viewPager.getCurrentItem()).setRefreshEnabled(true);
        return true;
    }

    public void scrollHeaderToEnd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9297951)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9297951);
            return;
        }
        if (offsetHeader != null) {
            // Moves the header to the end of its offset range, the value reported by getMaxY; does
            // nothing if views are not bound yet.
            offsetHeader.scrollTo(0, offsetHeader.getMaxY());
        }
    }

    public void pauseTabHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6843057)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6843057);
            return;
        }
        if (tabHelper != null) {
            // Despite the method name, this asks the existing banner to refresh; it is a no-op
            // before initTabHelper.
            tabHelper.refresh();
        }
    }

    public void stopRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1244684)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1244684);
            return;
        }
        if (refreshLayout != null) {
            // Ends the pull-to-refresh state; null-safe so it can be called before the views are
            // bound.
            refreshLayout.refreshComplete();
        }
    }

    public void selectDefaultTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3878951)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3878951);
            return;
        }
        // A value of -1 in ConfigDefaults.unsetA is treated as no preset, as is a missing title
        // list.
        if (hotTitles == null || ConfigDefaults.unsetA == -1) {
            return;
        }
        for (int i = 0; i < hotTitles.size(); i++) {
            // The first title whose networkHotValue equals unsetA is selected, and unsetB and
            // unsetC are passed to the child at the same index; this relies on childFragments
            // being aligned with hotTitles.
            if (ConfigDefaults.unsetA == hotTitles.get(i).networkHotValue) {
                viewPager.setCurrentItem(i);
                childFragments.get(i).updateTabPosition(ConfigDefaults.unsetB, ConfigDefaults.unsetC);
                break;
            }
        }
    }

    @Override
    public void setData(WbTopTabConfig data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 4726142)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 4726142);
            return;
        }
        // The error view is hidden even for an empty config; in that branch nothing else changes,
        // so the content keeps its previous state.
        errorView.setVisibility(View.INVISIBLE);
        if (data == null || ListUtils.isEmpty(data.hotTitles)) {
            // 接口异常情况
        } else {
            hotTitles = data.hotTitles;
            // Cleared before rebuilding so the new children's indices line up with the new
            // hotTitles.
            childFragments.clear();
            topTabs.clear();
            // Refills the list instance that TopTabAdapter holds, then notifies it to redraw the
            // shortcut row.
            topTabs.addAll(data.topTabs);
            topTabAdapter.notifyDataSetChanged();
            filterView.setVisibility(View.VISIBLE);
            offsetHeader.setVisibility(View.VISIBLE);
            List<FragmentEntry> fragments = new ArrayList<>();
            // Ends as the last matching index because this loop has no break, whereas
            // selectDefaultTab stops at the first match.
            int position = -1;
            for (int i = 0; i < hotTitles.size(); i++) {
                if (ConfigDefaults.unsetA != -1 && ConfigDefaults.unsetA == hotTitles.get(i).networkHotValue) {
                    position = i;
                }
                int seriesValue = 0;
                int platformValue = 0;
                String seriesDesc = "";
                String platformDesc = "";
                // 初始化tab的时候，如果是短剧，需要做修改
                WbHotTitle hotTitle = hotTitles.get(i);
                // A value of 4 takes the short-play path: the first shortPlayList entry supplies
                // the series, and that entry's first platform supplies the platform. Other titles
                // read the first series and the first platform independently. An empty list leaves
                // 0 and "". For example, an empty seriesList with platformList [{value 2}] gives
                // seriesValue 0 and platformValue 2.
                if (hotTitle.networkHotValue == 4) {
                    if (ListUtils.isEmpty(hotTitle.shortPlayList)) {
                    } else {
                        seriesValue = hotTitle.shortPlayList.get(0).value;
                        seriesDesc = hotTitle.shortPlayList.get(0).desc;
                        if (ListUtils.isEmpty(hotTitle.shortPlayList.get(0).platformList)) {
                        } else {
                            platformValue = hotTitle.shortPlayList.get(0).platformList.get(0).value;
                            platformDesc = hotTitle.shortPlayList.get(0).platformList.get(0).desc;
                        }
                    }
                } else {
                    if (ListUtils.isEmpty(hotTitle.seriesList)) {
                    } else {
                        seriesValue = hotTitle.seriesList.get(0).value;
                        seriesDesc = hotTitle.seriesList.get(0).desc;
                    }
                    if (ListUtils.isEmpty(hotTitle.platformList)) {
                    } else {
                        platformValue = hotTitle.platformList.get(0).value;
                        platformDesc = hotTitle.platformList.get(0).desc;
                    }
                }
                // A title counts as a net movie if its description matches or its value is 3. Its
                // start index is unsetC unless that is -1, in which case platformValue is used.
                // For example, unsetC = -1 and platformValue = 5 gives index 5.
                if ("网络电影".equals(hotTitles.get(i).networkHotDesc) || hotTitles.get(i).networkHotValue == 3) {
                    int index = ConfigDefaults.unsetC == -1 ? platformValue : ConfigDefaults.unsetC;
                    NetMovieFragment netMovieFragment = NetMovieFragment.newInstance(hotTitle, index,platformDesc);
                    childFragments.add(netMovieFragment);
                    fragments.add(new FragmentEntry(hotTitles.get(i).networkHotDesc, netMovieFragment));
                } else {
                    // All other titles get a heat page seeded with the first series and platform
                    // chosen above.
                    WbCastHeatFragment fragment = WbCastHeatFragment.newInstance(seriesValue, platformValue, seriesDesc, platformDesc, hotTitle, true);
                    childFragments.add(fragment);
                    fragments.add(new FragmentEntry(hotTitles.get(i).networkHotDesc, fragment));
                }
            }
            // A new adapter is built on each setData. Each page's tab label is its title's
            // networkHotDesc.
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, 1);
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
            // The listener goes through the tab strip, which is bound to the pager on the line
            // above.
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The tracking label is fixed by position, not read from hotTitles. Any
                    // position of 3 or more reports the fourth label.
                    if (position == 0) {
                        EventTracker.writeClickWithArgs(getPageCode(), "b_moviepro_va58xa88_mc", "type", "剧集");
                    } else if (position == 1) {
                        EventTracker.writeClickWithArgs(getPageCode(), "b_moviepro_va58xa88_mc", "type", "短剧");
                    } else if (position == 2) {
                        EventTracker.writeClickWithArgs(getPageCode(), "b_moviepro_va58xa88_mc", "type", "网络电影");
                    }else {
                        EventTracker.writeClickWithArgs(getPageCode(), "b_moviepro_va58xa88_mc", "type", "综艺");
                    }
                    // 告知头部当前页对应的可滚动容器
                    offsetHeader.setCurrentScrollableContainer((PullViewPager.ScrollableContainer) childFragments.get(viewPager.getCurrentItem()));
                    // Every child, not just the visible one, is told the selected position and
                    // that title's hot value, so all pages agree on the active tab.
                    for (NetcastingPagerHost fragment : childFragments) {
                            fragment.scrollToTab(position, hotTitles.get(position).networkHotValue);
                    }
                    // Page 0 shows the activity's network-error indicator only while that page is
                    // scrolled to its top; any other page hides it. This requires page 0 to be a
                    // WbCastHeatFragment for the cast to succeed.
                    FragmentActivity fragmentActivity = getActivity();
                    if (position == 0 && fragmentActivity instanceof MainActivity) {
                        WbCastHeatFragment fragment = (WbCastHeatFragment) pagerAdapter.getItem(position);
                        ((MainActivity) fragmentActivity).setNetworkErrorVisible(fragment.isScrolledToTop());
                    } else if (fragmentActivity instanceof MainActivity) {
                        ((MainActivity) fragmentActivity).setNetworkErrorVisible(false);
                    }
                }

            });
            // Applied after the adapter is attached, because the pager cannot select a page
            // without one.
            if (position != -1) {
                viewPager.setCurrentItem(position);
            }
            // Points the header at whichever page is now current, including the preset page.
            // Without this, the header would have no container until the first page change.
            offsetHeader.setCurrentScrollableContainer(childFragments.get(viewPager.getCurrentItem()));// 顶层头部StayOffset设值
        }
    }

    public void clearCurrentChildFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12852009)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12852009);
            return;
        }
        if (viewPager == null || childFragments == null || (childFragments.size() <= viewPager.getCurrentItem())) {
            return;
        }
        // Disables refresh on the current child; handleBackPressed turns it back on.
        childFragments.get(viewPager.getCurrentItem()).setRefreshEnabled(false);
    }

    public String getPageCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6191819)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6191819);
        }
        // A fixed page code used for every tab-switch click event.
        return "c_hp4bxju4";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11131092)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11131092);
            return;
        }
        super.onCreate(savedInstanceState);
        // The list must exist before any data arrives. setLoading(true) is the same call the error
        // view's click handler uses to retry.
        childFragments = new ArrayList<>();
        presenter.setLoading(true);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13466804)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13466804);
            return;
        }
        if (tabHelper != null) {
            // Releases the banner before the base class tears the fragment down.
            tabHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14643165)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14643165);
            return;
        }
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers the children's loading views; hiding does nothing extra.
        if (!hidden) {
            resumeAllChildren();
        }
    }

    @Override
    @NonNull
    public WbTopTabPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2889253)) {
            return (WbTopTabPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2889253);
        }
        // The presenter is built with the host activity.
        return new WbTopTabPresenter(getHostActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 13807759)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 13807759);
        }
        // Inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.nr, container, false);
    }

    public void updateAllChildren() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13192315)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13192315);
            return;
        }
        // Skipped while the fragment is not added. Otherwise loadNextPage is called on every child
        // in pager order.
        if (childFragments != null && isAdded()) {
            for (int i = 0; i < childFragments.size(); i++) {
                childFragments.get(i).loadNextPage();
            }
        }
    }

    /**
     * 判断当前显示Fragment是否在顶部
     */
    public boolean isCurrentAtTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7791308)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7791308);
        }
        // True only when page 0 is current and reports that it is scrolled to the top; item 0 is
        // cast to WbCastHeatFragment.
        return viewPager != null && viewPager.getCurrentItem() == 0 && pagerAdapter != null && pagerAdapter.getItem(0) != null && ((WbCastHeatFragment) pagerAdapter.getItem(0)).isScrolledToTop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 1590479)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 1590479);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Runs after bindViews, since tabStrip, viewPager and the other fields are null until
        // then.
        tabStrip.setTextAppearance(android.R.style.TextAppearance_Material_Title);
        initTabHelper();
        // Keeps up to three pages on each side of the current one alive, so nearby children keep
        // their state while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry shows the content area and hides the error, header and filter until
                // setData makes the header and filter visible again.
                if (contentView.getVisibility() != View.VISIBLE) {
                    contentView.setVisibility(View.VISIBLE);
                }
                errorView.setVisibility(View.INVISIBLE);
                offsetHeader.setVisibility(View.INVISIBLE);
                filterView.setVisibility(View.INVISIBLE);
                presenter.setLoading(true);
            }
        });
        // A horizontal list whose adapter shares the topTabs list that setData refills.
        LinearLayoutManager layoutManager = new SafeLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        topTabList.setLayoutManager(layoutManager);
        topTabAdapter = new TopTabAdapter(topTabs);
        topTabList.setAdapter(topTabAdapter);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                // A pull may start only when the header allows it.
                return offsetHeader.canPullToRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                // Refresh is delegated to the current child's onRetry, chosen by its type. Any
                // other child type, or no current child, does nothing.
                if (viewPager != null && childFragments != null && (childFragments.size() > viewPager.getCurrentItem())) {
                    if (childFragments.get(viewPager.getCurrentItem()) instanceof WbCastHeatFragment) {
                        ((WbCastHeatFragment) childFragments.get(viewPager.getCurrentItem())).onRetry();
                    } else if (childFragments.get(viewPager.getCurrentItem()) instanceof NetMovieFragment) {
                        ((NetMovieFragment) childFragments.get(viewPager.getCurrentItem())).onRetry();
                    }
                }
            }
        });
        // Registers an empty scroll listener.
        refreshLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
        // The content moves with the pull, the header uses style 1, and the header stays 90dp out
        // while loading; dp2px converts that to pixels.
        refreshLayout.setPinContent(false);
        refreshLayout.getHeaderView().setStyle(1);
        refreshLayout.setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(90));
        // Both views stay hidden until the presenter answers with setData or showError.
        offsetHeader.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);

    }

    /**
     * Binds each shortcut tab to an icon and label; tapping it opens the tab's link and logs a
     * click with the tab's name.
     */
    public class TopTabAdapter extends BaseQuickAdapter<WbTopTabConfig.WbTopTab, QuickViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TopTabAdapter(@Nullable List<WbTopTabConfig.WbTopTab> data) {
            // super must run first, so the layout and the shared list are passed before the patch
            // guard.
            super(R.layout.gb, data);
            if (PatchProxy.isSupport(new Object[]{WbCastHeatRootParentFragment.this, data}, this, changeQuickRedirect, 4334936)) {
                PatchProxy.accessDispatch(new Object[]{WbCastHeatRootParentFragment.this, data}, this, changeQuickRedirect, 4334936);
                return;
            }
        }

        @Override
        public void convert(QuickViewHolder holder, WbTopTabConfig.WbTopTab item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, 14046675)) {
                PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, 14046675);
                return;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link and the tracking argument are both read from the item bound to this
                    // row.
                    knbManager.openLink(WbCastHeatRootParentFragment.this.getContext(), item.schemeUrl);
                    EventTracker.writeClickWithArgs("c_moviepro_pu23r9j4", "b_moviepro_dbng74ri_mc", "object_type", item.name);
                }
            });
            // On large screens the icon is set to 34dp by 34dp, the text to 12.5, and the image is
            // loaded at 34. Otherwise the default layout is kept and the image is loaded at 30.
            // Both params reads return the same object, so height and width both apply.
            if (DensityUtils.isLargeScreen(WbCastHeatRootParentFragment.this.getContext())) {//根据手机大小，显示不同样式
                ViewGroup.LayoutParams layoutParams = holder.getView(R.id.aeb).getLayoutParams();
                layoutParams.height = DensityUtils.dp2px(34);
                layoutParams = holder.getView(R.id.aeb).getLayoutParams();
                layoutParams.width = DensityUtils.dp2px(34);
                ((TextView) holder.getView(R.id.bz7)).setTextSize(12.5f);
                HeadLineUtils.loadRoundImage(WbCastHeatRootParentFragment.this.getContext(), item.imgUrl, (RoundImageView) holder.getView(R.id.aeb), new int[]{34, 34}, false);
            } else {
                HeadLineUtils.loadRoundImage(WbCastHeatRootParentFragment.this.getContext(), item.imgUrl, (RoundImageView) holder.getView(R.id.aeb), new int[]{30, 30}, false);
            }
            // Clears the icon's padding and background.
            holder.getView(R.id.aeb).setPadding(0, 0, 0, 0);
            holder.getView(R.id.aeb).setBackgroundResource(0);
            ((TextView) holder.getView(R.id.bz7)).setText(item.name);
            ((TextView) holder.getView(R.id.bz7)).setTextColor(WbCastHeatRootParentFragment.this.getResources().getColor(R.color.gm));
            // Hides this view in every row.
            holder.getView(R.id.af4).setVisibility(View.GONE);
            // Each item gets a fifth of the screen width, so five tabs fill one row; for example,
            // a 1080px screen gives 216px per item. New plain LayoutParams replace the existing
            // ones.
            int width = DensityUtils.getScreenWidth() / 5;
            holder.getView(R.id.bdc).setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
