/*
 * Shows a paged box office list by area, with a city/cinema filter bar and a sort header as list
 * headers, plus a copy of both in an overlay that appears once the list scrolls. Filter state
 * lives in the presenter. onViewCreated seeds it from SharedPreferences and the parent
 * CinemaListParentFragment. Later changes arrive through onHiddenChanged, the update methods and
 * onEventMainThread handlers, and each ends in refreshList. Results come back through setData or
 * showError. Scrolling adds up into scrollOffset, which drives the overlay and is passed to the
 * parent so it can adjust its top margin. onCreateView must finish before onViewCreated, and the
 * parent fragment must be a CinemaListParentFragment, because onViewCreated uses
 * parentListFragment without a null check.
 */
package com.sankuai.moviepro.views.fragments.cinema.area;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.ErrorInfoEvent;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.databinding.FrameLayoutPagerBinding;
import com.sankuai.moviepro.eventbus.events.EmptyEvent1;
import com.sankuai.moviepro.eventbus.events.FlagValueEvent;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinemabox.AreaBox;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.fragments.cinema.CinemaListParentFragment;

/**
 * 区域票房列表Fragment
 */
public class AreaBoxListFragment extends MvpFragment<AreaPresenter> implements DataView<AreaBox> {

    /**
     * Read from the arguments in onCreate, and passed to the parent with each update time shown.
     */
    public String tag;
    public FrameLayoutPagerBinding binding;
    /**
     * Stays null until setPullHelper is called, so setData and showError check it before calling
     * refreshComplete.
     */
    public PtrFrame pullHelper;

    /**
     * Must exist before initAreaFilter and initFixedHeader run, since both add their views to it
     * as headers.
     */
    public AreaAdapter adapter;
    /** 列表头部的城市/影投筛选条 */
    public AreaCinemaView areaFilter;
    /**
     * 固定排序头部
     */
    public AreaIndexLayout fixedHeaderView;
    /**
     * Added as the list footer. It is shown only when the loaded data has a non-empty
     * showBottomDesc.
     */
    public DescView bottomDescView;

    // ===== Sticky 吸顶相关视图 =====

    /**
     * 吸顶容器
     */
    public LinearLayout headerContainer;

    /**
     * 吸顶状态的城市/影投筛选条
     */
    public AreaCinemaView stickyAreaFilter;

    /**
     * 吸顶状态的固定排序头部
     */
    public AreaIndexLayout stickyFixedHeader;

    // ===== RecyclerView 滚动监听相关 =====

    /**
     * 当前滚动偏移量
     */
    public int scrollOffset;

    /**
     * 所属 CinemaListParentFragment
     */
    public CinemaListParentFragment parentListFragment;

    /**
     * Filled in by the ErrorInfoEvent handler and copied into AllShadowYxActivity's static fields,
     * so the picker opens with the current choice. A cinemaType of 0 keeps the default label.
     */
    public int cinemaType;
    public String cinemaKey;
    public int cinemaMode;

    /**
     * The tag goes into the arguments Bundle rather than a field, so the fragment still has it
     * when it is re-created from its arguments.
     */
    public static AreaBoxListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        AreaBoxListFragment fragment = new AreaBoxListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tag stays null.
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FrameLayoutPagerBinding.inflate(inflater);
        RecyclerViewUtils.setupRecyclerView(getContext(), binding.pager);
        // The click handler expects each item view's tag to hold an AreaBox.Item.
        adapter = new AreaAdapter(v -> onBoxItemClick(v));
        initAreaFilter();
        initFixedHeader();

        bottomDescView = new DescView(binding.getRoot().getContext());
        adapter.addFooterView(bottomDescView);
        // Headers stay invisible until setData shows them. showError does not show them, so a
        // failed first load shows only the error view.
        adapter.getHeaderLayout().setVisibility(View.INVISIBLE);

        binding.pager.setAdapter(adapter);
        binding.pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums dy into an absolute offset from the top. For example, scrolls of 30, 20 and
                // -10 leave scrollOffset at 40. It only stays correct because setData and
                // showError reset it to 0 when they jump to position 0.
                scrollOffset += dy;
                // Offsets are passed to the parent only while the list is dragging or settling.
                // Resets to the top are sent separately as notifyParentScroll(0, 0).
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    notifyParentScroll(scrollOffset, dy);
                }
                // Runs on every scroll callback, so the overlay follows the offset even when the
                // parent is not notified.
                updateHeaderVisibility();
            }
        });

        // Built last, because it attaches the overlay container to contentFrame after the list is
        // set up.
        initStickyViews();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parentListFragment is set only here. The lines below dereference it, so the parent has
        // to be a CinemaListParentFragment.
        if (getParentFragment() != null && getParentFragment() instanceof CinemaListParentFragment) {
            parentListFragment = (CinemaListParentFragment) getParentFragment();
        }
        // 从 SharedPreferences 初始化影院列表的城市筛选
        int rankCityId = SharedPrefUtils.getInt("data_set", "rank_city_id", 0);
        int rankCityTier = SharedPrefUtils.getInt("data_set", "rank_city_tier", 0);
        int rankProvinceCode = SharedPrefUtils.getInt("data_set", "rank_province_code", 0);
        String rankCityName = SharedPrefUtils.getString("data_set", "rank_city_name", "全国");
        // 从所属 Parent Fragment 读取日期/颗粒度状态，初始化 presenter 筛选值
        int filterType = parentListFragment.getCurrentDayIndex();
        Integer filterStart = parentListFragment.getDateRange().first;
        Integer filterEnd = parentListFragment.getDateRange().second;
        int filterUnit = parentListFragment.getScheduleMode();
        presenter.setRankFilter(rankCityId, rankCityTier, rankProvinceCode, rankCityName, filterType, filterStart, filterEnd, filterUnit);
        // Both filter bars take the name from the presenter after setRankFilter, not straight from
        // the preferences value.
        areaFilter.setAreaText(presenter.cityName);
        stickyAreaFilter.setAreaText(presenter.cityName);
        EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_4k9lj8yu_mv");
        // This included view stays visible until setData or showError hides it.
        binding.includedBinding.getRoot().setVisibility(View.VISIBLE);

        presenter.setLoading(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment is shown again. It logs a view, then reloads only if the
        // parent's date or granularity changed while it was hidden.
        if (!hidden) {
            EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_4k9lj8yu_mv");
            // 从 Parent Fragment 读取当前日期/颗粒度筛选值，判断是否有变化
            if (isFilterChanged()) {
                // Copies all four values before refreshing, so the next isFilterChanged call
                // compares equal.
                presenter.filterType = parentListFragment.getCurrentDayIndex();
                presenter.filterStart = parentListFragment.getDateRange().first;
                presenter.filterEnd = parentListFragment.getDateRange().second;
                presenter.filterUnit = parentListFragment.getScheduleMode();
                refreshList();
            }
        }
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Every reload shows the hint in contentFrame and then starts loading through the
        // presenter.
        viewHelper.showHintInLayout(binding.contentFrame);
        presenter.setLoading(true);
    }

    /**
     * 判断筛选值是否有变化
     *
     * @return 是否有变化
     */
    public final boolean isFilterChanged() {
        // filterEnd is checked from both sides so that a null on only one side counts as a change.
        // If the presenter holds null and the parent holds 20, the second check returns true. If
        // the presenter holds 20 and the parent null, the first does. Two nulls pass both.
        // filterStart is compared with equals on the presenter's value.
        if (presenter.filterType != parentListFragment.getCurrentDayIndex()) return true;
        if (!presenter.filterStart.equals(parentListFragment.getDateRange().first)) return true;
        if (presenter.filterEnd != null && !presenter.filterEnd.equals(parentListFragment.getDateRange().second))
            return true;
        if (parentListFragment.getDateRange().second != null &&
                !parentListFragment.getDateRange().second.equals(presenter.filterEnd)) return true;
        return presenter.filterUnit != parentListFragment.getScheduleMode();
    }

    @NonNull
    @Override
    public AreaPresenter createPresenter() {
        return new AreaPresenter();
    }

    /**
     * 初始化顶部城市/影院筛选组件
     */
    public final void initAreaFilter() {
        areaFilter = new AreaCinemaView(binding.getRoot().getContext());
        areaFilter.setVerticalPadding(5, 5);
        areaFilter.setAreaClickListener(v -> onAreaClick(v));
        areaFilter.setCinemaClickListener(v -> onCinemaClick(v));
        // The filter bar is added first and the sort header second, so the filter bar sits above
        // the sort header in the list.
        adapter.addHeaderView(areaFilter);
    }

    /**
     * 初始化固定排序头部
     */
    public final void initFixedHeader() {
        fixedHeaderView = new AreaIndexLayout(binding.getRoot().getContext());
        adapter.addHeaderView(fixedHeaderView);
    }

    public final void initStickyViews() {
        // The overlay stacks a second filter bar and a second sort header vertically on a white
        // background. Both are separate instances that mirror the list headers.
        headerContainer = new LinearLayout(binding.getRoot().getContext());
        headerContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.contentFrame.addView(headerContainer);
        stickyAreaFilter = new AreaCinemaView(binding.getRoot().getContext());
        headerContainer.addView(stickyAreaFilter);
        // The overlay starts out hidden, and updateHeaderVisibility alone decides when to show it.
        headerContainer.setVisibility(View.GONE);
        stickyAreaFilter.setAreaClickListener(v -> onStickyAreaClick(v));
        stickyAreaFilter.setCinemaClickListener(v -> onStickyCinemaClick(v));
        stickyFixedHeader = new AreaIndexLayout(binding.getRoot().getContext());
        headerContainer.addView(stickyFixedHeader);
        stickyFixedHeader.setVisibility(View.GONE);
    }

    public final void bindIndexItems(AreaBox data) {
        // Both headers get the same data but different handlers. The list header goes to
        // onSortItemClick, which ignores taps on the sort type already active. The overlay header
        // goes to onIndexItemClick, which reloads on every tap.
        fixedHeaderView.setIndexData(data.fixedHeader, data.indexItems, this::onSortItemClick);
        stickyFixedHeader.setIndexData(data.fixedHeader, data.indexItems, this::onIndexItemClick);
    }

    /**
     * 加载完成
     */
    @Override
    public void setData(AreaBox data) {
        if (pullHelper != null) {
            pullHelper.refreshComplete();
        }
        binding.includedBinding.getRoot().setVisibility(View.GONE);
        viewHelper.hideHint();
        adapter.getHeaderLayout().setVisibility(View.VISIBLE);
        bindIndexItems(data);
        // Each result jumps to the top and zeroes both the local offset and the parent's margin,
        // so the next scroll starts counting from 0.
        binding.pager.scrollToPosition(0);
        scrollOffset = 0;
        notifyParentScroll(0, 0);
        // An empty list hides both sort headers. setHeaderAndEmpty(true) keeps the filter bar
        // visible above the empty view, so the filters can still be changed.
        if (ListUtils.isEmpty(data.list)) {
            fixedHeaderView.setVisibility(View.GONE);
            stickyFixedHeader.setVisibility(View.GONE);
            viewHelper.emptyText = getString(R.string.oj);
            adapter.setEmptyView(viewHelper.getEmptyView(binding.contentFrame));
            adapter.setHeaderAndEmpty(true);
        } else {
            fixedHeaderView.setVisibility(View.VISIBLE);
            // Called after fixedHeaderView is made visible, because the overlay sort header is
            // shown only while the list header is visible.
            updateHeaderVisibility();
            updateTimeInfo(data.updateTimeInfo, data.curTimestamp);
            adapter.setAreaBox(data);
            adapter.setNewData(data.list);
            // showBottomDesc 非空时显示底部描述
            if (!TextUtils.isEmpty(data.showBottomDesc)) {
                bottomDescView.setDesc(data.showBottomDesc);
                bottomDescView.setVisibility(View.VISIBLE);
            } else {
                bottomDescView.setVisibility(View.GONE);
            }
            adapter.setHeaderAndEmpty(false);
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void showError(Throwable error) {
        // Mirrors setData's reset to the top, so the parent margin and scrollOffset agree after a
        // failure too.
        binding.pager.scrollToPosition(0);
        scrollOffset = 0;
        notifyParentScroll(0, 0);
        if (pullHelper != null) {
            pullHelper.refreshComplete();
        }
        viewHelper.hideHint();
        binding.includedBinding.getRoot().setVisibility(View.GONE);
        // The error view replaces the empty view, and tapping it runs refreshList again.
        View view = viewHelper.getErrorView(binding.pager, true);
        view.setOnClickListener(v -> onRetryClick(v));
        adapter.setEmptyView(view);
    }

    /**
     * 处理吸顶逻辑：根据滚动偏移量显示/隐藏吸顶层
     */
    public final void updateHeaderVisibility() {
        // Uses two thresholds. On a density of 2, these are 10px and 20px. At an offset of 15 the
        // overlay and its filter bar show, but its sort header stays hidden. At 25 the sort header
        // shows too, if the list header is visible. Below 10 the whole overlay is hidden.
        if (scrollOffset >= DensityUtils.dp2px(5f)) {
            headerContainer.setVisibility(View.VISIBLE);
            stickyAreaFilter.setVisibility(View.VISIBLE);
            if (scrollOffset >= DensityUtils.dp2px(10f) && fixedHeaderView.getVisibility() == View.VISIBLE) {
                stickyFixedHeader.setVisibility(View.VISIBLE);
            } else {
                stickyFixedHeader.setVisibility(View.GONE);
            }
        } else {
            headerContainer.setVisibility(View.GONE);
        }
    }

    public final void notifyParentScroll(int offset, int dy) {
        Fragment parentFragment = getParentFragment();
        // If the parent is of another type, scroll changes are silently dropped.
        if (parentFragment instanceof CinemaListParentFragment) {
            ((CinemaListParentFragment) parentFragment).adjustTopMargin(offset, dy);
        }
    }

    // ===== RecyclerView 主列表 Item 点击 =====

    /**
     * 主列表 Item 点击，使用 Item.jumpUrl 跳转
     */
    private void onBoxItemClick(View view) {
        AreaBox.Item item = (AreaBox.Item) view.getTag();
        // Items without a jumpUrl neither open a page nor log a click.
        if (!TextUtils.isEmpty(item.jumpUrl)) {
            knbManager.openUrl(view.getContext(), item.jumpUrl);
            EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_tdvs4akb_mc",
                    "cinema_id", item.cinemaId);
        }
    }

    // ===== 吸顶层点击事件 =====

    /**
     * 吸顶层：城市筛选点击 —— 跳转城市选择页
     */
    private void onStickyAreaClick(View view) {
        openCityList();
    }

    /**
     * 吸顶层：影院筛选点击 —— 跳转影投/院线选择页
     */
    private void onStickyCinemaClick(View view) {
        openShadowYxActivity();
    }

    // ===== 排序头部点击事件 =====

    /**
     * 排序头部点击切换排序
     */
    private void onSortItemClick(View view) {
        AreaBox.IndexItems indexItems = (AreaBox.IndexItems) view.getTag();
        // Tapping the active sort type does nothing, so it causes no extra request or tracking
        // event.
        if (presenter.tabType == indexItems.sortType) {
            return;
        }
        // Stops any fling before the reload, so a late scroll event does not change the offset
        // while the data is replaced.
        binding.pager.stopScroll();
        presenter.setTabType(indexItems.sortType);
        refreshList();
        EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_9bhq7heu_mc",
                "type", indexItems.key);
    }

    private void onIndexItemClick(View view) {
        AreaBox.IndexItems indexItems = (AreaBox.IndexItems) view.getTag();
        presenter.setTabType(indexItems.sortType);
        refreshList();
    }

    // ===== 城市选择跳转 =====

    private void onAreaClick(View view) {
        openCityList();
    }

    /**
     * 跳转到城市筛选页
     */
    public final void openCityList() {
        Intent intent = new Intent();
        intent.setClass(binding.getRoot().getContext(), CityListActivity.class);

        // Page 5 matches the cityId == 5 check in the RecordDataEvent handler, which is how this
        // fragment knows a city choice is meant for it.
        intent.putExtra("page", 5);

        // 判断城市类型：有省份编码时为 1，否则为 3
        if (presenter == null || presenter.rankProvinceCode == null || presenter.rankProvinceCode == 0) {
            intent.putExtra("city_type", 3);
        } else {
            intent.putExtra("city_type", 1);
        }

        // 传递当前选中的城市信息
        if (presenter != null) {
            intent.putExtra("city_name", presenter.cityName);
            intent.putExtra("city_id", presenter.rankCityId);
            intent.putExtra("province_code", presenter.rankProvinceCode);
        }

        startActivity(intent);

        // 埋点：城市选择点击
        EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_rjm6b82w_mc");
    }

    // ===== 影院选择跳转 =====

    private void onCinemaClick(View view) {
        openShadowYxActivity();
    }

    /**
     * 跳转到影投/院线选择页
     */
    public final void openShadowYxActivity() {
        Intent intent = new Intent();
        intent.setClass(binding.getRoot().getContext(), AllShadowYxActivity.class);
        // The picker's answer comes back as an ErrorInfoEvent. Its subtitle must equal this
        // from_page string, or the handler ignores it.
        intent.putExtra("from_page", "AreaBoxListFragment");

        // 设置影院类型选中状态
        AllShadowYxActivity.investType = cinemaType;
        AllShadowYxActivity.cinemaName = cinemaKey;
        AllShadowYxActivity.selectedPosition = cinemaMode;

        startActivity(intent);

        // 埋点：影院选择点击
        EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_7bc21qcg_mc");
    }

    @Override
    public int getReportType() {
        return 1;
    }

    // ===== PTR下拉刷新支持 =====

    /**
     * 设置下拉刷新工具
     */
    public void setPullHelper(PtrFrame pullHelper) {
        // Setting the pull helper starts a reload at once, and the next setData or showError ends
        // the pull animation.
        this.pullHelper = pullHelper;
        refreshList();
    }

    /**
     * 获取 RecyclerView 实例
     */
    public RecyclerView getRecyclerView() {
        return binding != null ? binding.pager : null;
    }

    /**
     * 更新日期筛选值并刷新
     */
    public void updateDateFilter(int filterType, Integer filterStart, Integer filterEnd) {
        // This method does nothing if the presenter is missing, whereas updateFilterUnit uses the
        // presenter without checking.
        if (presenter != null) {
            presenter.filterType = filterType;
            presenter.filterStart = filterStart;
            presenter.filterEnd = filterEnd;
            refreshList();
        }
    }

    /**
     * 更新颗粒度筛选值并刷新
     */
    public void updateFilterUnit(int filterUnit) {
        presenter.filterUnit = filterUnit;
        refreshList();
    }

    // ===== 城市筛选事件处理 =====

    /**
     * 接收城市选择事件
     */
    public void onEventMainThread(RecordDataEvent recordDataEvent) {
        // Only city choices made from page 5 are applied here. The same name is sent to both
        // filter bars, the presenter and the parent.
        if (recordDataEvent.cityId == 5) {
            areaFilter.setAreaText(recordDataEvent.name);
            stickyAreaFilter.setAreaText(recordDataEvent.name);
            presenter.setRankCity(recordDataEvent.id, recordDataEvent.type,
                    recordDataEvent.provinceId, recordDataEvent.name);
            parentListFragment.setCityText(recordDataEvent.name);
            refreshList();
        }
    }

    /**
     * 接收影院选择事件
     */
    public void onEventMainThread(ErrorInfoEvent event) {
        // Events for other pages are ignored.
        if (!TextUtils.equals(event.subtitle, "AreaBoxListFragment")) {
            return;
        }
        cinemaType = event.level;
        cinemaMode = event.code;
        cinemaKey = event.message;
        // A mode of 0 passes cinemaType to setCityId, and any other mode passes it to setCityTier.
        if (cinemaMode == 0) {
            presenter.setCityId(cinemaType);
        } else {
            presenter.setCityTier(cinemaType);
        }

        // When cinemaType is 0, both bars go back to the default "影投/院线" label. Otherwise they
        // show the event's message.
        String cinemaText = cinemaType == 0 ? "影投/院线" : event.message;
        areaFilter.setCinemaText(cinemaText);
        stickyAreaFilter.setCinemaText(cinemaType != 0 ? event.message : "影投/院线");
        refreshList();
    }


    /**
     * 收到事件后刷新列表
     */
    public void onEventMainThread(EmptyEvent1 event) {
        // This event only triggers a reload and carries no filter change.
        refreshList();
    }

    /**
     * 收到事件后刷新列表
     */
    public void onEventMainThread(FlagValueEvent event) {
        // Like the EmptyEvent1 handler, it reloads with the presenter's current filters.
        refreshList();
    }

    /**
     * 显示更新时间信息
     */
    public final void updateTimeInfo(CinemaInfoV1.UpdateTimeInfo data, long curTimestamp) {
        // Passes tag along with the time info to the parent, which displays it.
        parentListFragment.showUpdateTime(data, curTimestamp, tag);
    }

    /**
     * 重试按钮点击
     */
    private void onRetryClick(View view) {

        // Reloads with the same filters that were active when the request failed.
        refreshList();
    }

}
