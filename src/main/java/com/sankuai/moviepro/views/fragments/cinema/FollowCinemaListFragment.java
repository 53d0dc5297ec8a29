/*
 * Shows the user's followed cinemas in a RecyclerView whose adapter carries two headers: a filter
 * view and a row of index tabs. A second copy of each sits in a container laid over the list and
 * appears once the list scrolls past a small offset. Filter values come from the parent fragment
 * through syncFilterState, from event-bus events and from tab clicks. Each change is stored here
 * and passed to the presenter, and results come back through the CinemaInfoV1View callbacks. Login
 * state decides whether a load starts or a login prompt is shown, and scroll offset and update
 * time are reported to the parent fragment.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.account.event.ErrorInfoEvent;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.databinding.FrameLayoutPagerBinding;
import com.sankuai.moviepro.databinding.ImageTextBinding;
import com.sankuai.moviepro.databinding.SectionGroupBinding;
import com.sankuai.moviepro.eventbus.events.EmptyEvent1;
import com.sankuai.moviepro.eventbus.events.FlagValueEvent;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaInfoV1View;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.views.adapter.cinema.CinemaBenefitAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.cinema.CinemaFollowTitleBlock;
import com.sankuai.moviepro.views.customviews.common.statusview.StatusView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowCinemaListFragment extends MvpFragment<CinemaListPresenter> implements CinemaInfoV1View {

    /**
     * Filter view added to the adapter as header 0, so it scrolls with the rows.
     */
    public CinemaFilterView followedListView;
    /**
     * Pinned copy of the filter view, built with the false flag; every filter update here is
     * applied to both copies so they show the same state.
     */
    public CinemaFilterView secondaryListView;
    public LinearLayout headerContainer;
    /**
     * Tabs header added to the adapter at index 1; it and secondIndexTabsView are both built by
     * createHeaderView and registered in headerViewMap.
     */
    public View indexTabsView;
    public View secondIndexTabsView;
    public CinemaBenefitAdapter cinemaAdapter;
    public FrameLayoutPagerBinding binding;
    public CinemaListParentFragment parentFragment;
    public PtrFrame refreshController;
    /**
     * cinemaType, firstFilterId and secondFilterId hold the parent's day index and date range;
     * syncFilterState compares against them to decide whether a reload is needed.
     */
    public int cinemaType;
    /**
     * Holds the parent's schedule mode; syncFilterState compares against it to detect a change.
     */
    public int sortType = 0;
    public Integer firstFilterId;
    public Integer secondFilterId;
    /**
     * Total from the last setData, written to the view-tracking event each time the fragment is
     * shown again.
     */
    public int totalCount = 0;
    /**
     * Running sum of vertical scroll deltas since the last reset; it is reset to 0 in
     * onCreateView, setData and showError.
     */
    public int scrollOffset;
    /**
     * Makes the view-tracking event with a total be written once, by whichever of setData,
     * showError or showLoginPrompt runs first.
     */
    public boolean firstLoad = true;
    /**
     * When true, the scroll listener keeps the pinned filter copy hidden.
     */
    public boolean isEmptyState = false;
    /**
     * True whenever no rows are shown; the scroll listener then keeps the pinned tabs hidden.
     */
    public boolean isLoadComplete = false;
    /**
     * Key of the chosen index tab; empty or null means the fixed fifth item is the selected one.
     */
    public String selectedKey;
    /**
     * Holds the "area" and "investChain" filter objects; serialized to a string for the presenter
     * and replaced by an empty object in showEmptyFollowState.
     */
    public JsonObject queryParams = new JsonObject();
    /**
     * Maps each tabs header view to its first four item roots in order; bindIndexTabs pairs them
     * with index items by position.
     */
    public Map<View, List<View>> headerViewMap = new HashMap<>();
    public String tag;
    /**
     * filterTypeId, filterName and filterSortId come from ErrorInfoEvent and are reapplied
     * whenever the filter configs are rebound.
     */
    public int filterTypeId;
    public String filterName;
    public int filterSortId;

    /**
     * The tag is read back in onCreate and sent to the parent with each update time.
     */
    public static FollowCinemaListFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        FollowCinemaListFragment instance = new FollowCinemaListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @NonNull
    @Override
    public CinemaListPresenter createPresenter() {
        return new CinemaListPresenter();
    }


    @Override
    public void showInitConfigs(List<CinemaInitConfig> indexItemsList) {
        if (refreshController != null) {
            refreshController.refreshComplete();
        }
        cinemaAdapter.getHeaderLayout().setVisibility(View.VISIBLE);
        if (!ListUtils.isEmpty(indexItemsList)) {
            bindFilterData(indexItemsList);
            cinemaAdapter.setHeaderAndEmpty(true);
            followedListView.setVisibility(View.VISIBLE);
            isEmptyState = false;
        } else {
            cinemaAdapter.setHeaderAndEmpty(false);
            followedListView.setVisibility(View.GONE);
            secondaryListView.setVisibility(View.GONE);
            binding.includedBinding.getRoot().setVisibility(View.GONE);
            isEmptyState = true;
            isLoadComplete = true;
            showEmptyFollowState();
        }
    }

    /**
     * Stores the day type and date range and forwards them; sortType is left as it is, so
     * syncFilterState still tracks the parent's schedule mode.
     */
    public void loadCinemas(int type, Integer dateId, Integer schedTime) {
        cinemaType = type;
        firstFilterId = dateId;
        secondFilterId = schedTime;
        viewHelper.showHintInLayout(binding.getRoot());
        presenter.setFilterRange(type, dateId, schedTime);
    }

    @Override
    public void showError(Throwable throwable) {
        binding.includedBinding.getRoot().setVisibility(View.GONE);
        scrollOffset = 0;
        notifyParentScroll(scrollOffset, 0);
        if (refreshController != null) {
            refreshController.refreshComplete();
        }
        if (firstLoad) {
            firstLoad = false;
            EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_fal0wsx1_mv", "total", 0);
        }
        cinemaAdapter.getHeaderLayout().setVisibility(View.INVISIBLE);
        viewHelper.hideHint();
        View retryView = createFooterView();
        cinemaAdapter.setEmptyView(retryView);
        isEmptyState = true;
        isLoadComplete = true;
    }

    @Override
    public void showInitError(Throwable throwable) {
        if (refreshController != null) {
            refreshController.refreshComplete();
        }
        binding.includedBinding.getRoot().setVisibility(View.GONE);
        viewHelper.hideHint();
        View retryView = createFooterView();
        cinemaAdapter.setEmptyView(retryView);
        indexTabsView.setVisibility(View.INVISIBLE);
        isLoadComplete = true;
    }

    /**
     * Shows the loading hint before the presenter reloads with the new order.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        viewHelper.showHintInLayout(binding.getRoot());
        presenter.setSortType(sortType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.tag = bundle.getString("tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FrameLayoutPagerBinding.inflate(inflater);
        RecyclerViewUtils.setup(getContext(), binding.pager);
        cinemaAdapter = new CinemaBenefitAdapter(2);
        scrollOffset = 0;
        followedListView = new CinemaFilterView(getContext());
        secondaryListView = new CinemaFilterView(getContext(), false);
        cinemaAdapter.addHeaderView(followedListView, 0);
        indexTabsView = createHeaderView();
        secondIndexTabsView = createHeaderView();
        addSecondaryHeaders();
        cinemaAdapter.addHeaderView(indexTabsView, 1);
        binding.pager.setAdapter(cinemaAdapter);
        cinemaAdapter.getHeaderLayout().setVisibility(View.INVISIBLE);
        indexTabsView.setVisibility(View.INVISIBLE);
        followedListView.setVisibility(View.INVISIBLE);

        binding.includedBinding.getRoot().setVisibility(View.VISIBLE);
        binding.pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example at density 2: 5dp is 10px and 10dp is 20px, so an offset of 12px shows
                // the pinned filter copy but not the pinned tabs, and 25px shows both.
                scrollOffset += dy;
                // Pinned copies of the filter bar and tabs follow the list once it has scrolled a little
                if (isEmptyState) {
                    secondaryListView.setVisibility(View.GONE);
                } else {
                    secondaryListView.setVisibility(scrollOffset > DensityUtils.dp2px(5.0f) ? View.VISIBLE : View.GONE);
                }
                if (isLoadComplete) {
                    secondIndexTabsView.setVisibility(View.GONE);
                } else {
                    secondIndexTabsView.setVisibility(scrollOffset > DensityUtils.dp2px(10.0f) ? View.VISIBLE : View.GONE);
                }
                // Only user drags and flings are forwarded; setData and showError send their own
                // reset to the parent.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    notifyParentScroll(scrollOffset, dy);
                }
            }
        });
        return binding.getRoot();
    }

    public void onEventMainThread(CodeMessageEvent event) {
        // Reloads only for code 0 with this fragment's name, the same name showLoginPrompt passes
        // to openMainForBroadcast.
        if (event.code == 0 && TextUtils.equals("FollowCinemaListFragment", event.message)) {
            presenter.setLoading(true);
        }
    }

    /**
     * Any EmptyEvent1 reloads, with no check on the event's contents.
     */
    public void onEventMainThread(EmptyEvent1 event) {
        presenter.setLoading(true);
    }

    /**
     * Acts only when cityId is 24. The area object is keyed by event.path; it uses provinceId when
     * that is non-zero and event.id otherwise. For example, provinceId 5 gives {path: 5}, whatever
     * the id.
     */
    public void onEventMainThread(RecordDataEvent event) {

        if (event.cityId == 24) {
            JsonObject jsonObject = new JsonObject();
            if (event.provinceId == 0) {
                jsonObject.addProperty(event.path, Integer.valueOf(event.id));
            } else {
                jsonObject.addProperty(event.path, Integer.valueOf(event.provinceId));
            }
            updateFilterTitle(followedListView, event);
            updateFilterTitle(secondaryListView, event);
            // JsonObject.add replaces an earlier "area" member and keeps any "investChain" member,
            // so both filters are sent together.
            queryParams.add("area", jsonObject);
            viewHelper.showHintInLayout(binding.getRoot());
            presenter.setKeywordAndPage(queryParams.toString(), event.id);
        }
    }

    /**
     * Any FlagValueEvent reloads, like EmptyEvent1.
     */
    public void onEventMainThread(FlagValueEvent event) {
        presenter.setLoading(true);
    }

    public void onEventMainThread(ErrorInfoEvent event) {
        // Acts only with a non-empty title and a subtitle naming this fragment. The level becomes
        // both filterTypeId and the investChain value under the event's title, and is stored
        // before updateFilterSubtitle can rewrite the message.
        if (!TextUtils.isEmpty(event.title) && TextUtils.equals(event.subtitle, "FollowCinemaListFragment")) {

            this.filterTypeId = event.level;
            this.filterSortId = event.code;
            this.filterName = event.message;
            followedListView.setSourceInfo(this.filterTypeId, this.filterName, this.filterSortId);
            secondaryListView.setSourceInfo(this.filterTypeId, this.filterName, this.filterSortId);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(event.title, event.level);
            queryParams.add("investChain", jsonObject);
            viewHelper.showHintInLayout(binding.getRoot());
            presenter.setKeyword(queryParams.toString());
            updateFilterSubtitle(followedListView, event);
            updateFilterSubtitle(secondaryListView, event);
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_fal0wsx1_mv", "total", totalCount);
            if (!MovieProApplication.instance.accountService.isLogin()) {
                showLoginPrompt();
            } else {
                if (syncFilterState()) {
                    viewHelper.showHintInLayout(binding.getRoot());
                    presenter.setLoading(true);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        syncFilterState();
        if (!MovieProApplication.instance.accountService.isLogin()) {
            showLoginPrompt();
        } else {
            presenter.setLoading(true);
        }

    }

    /**
     * With no login there is nothing to load, so the pull refresh is ended at once.
     */
    public void setRefreshController(PtrFrame refreshController) {
        this.refreshController = refreshController;
        if (!MovieProApplication.instance.accountService.isLogin()) {
            refreshController.refreshComplete();
        } else {
            viewHelper.showHintInLayout(binding.getRoot());
            presenter.setLoading(true);
        }

    }

    @Override
    public void setData(CinemaInfoV1 cinemaInfo) {
        binding.pager.scrollToPosition(0);
        cinemaAdapter.clearCheckedStates();
        scrollOffset = 0;
        notifyParentScroll(scrollOffset, 0);
        secondaryListView.setVisibility(View.GONE);
        secondIndexTabsView.setVisibility(View.GONE);
        totalCount = cinemaInfo.total;
        if (firstLoad) {
            firstLoad = false;
            EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_fal0wsx1_mv", "total", totalCount);
        }
        if (refreshController != null) {
            refreshController.refreshComplete();
        }
        binding.includedBinding.getRoot().setVisibility(View.GONE);
        viewHelper.hideHint();
        if (cinemaInfo.total <= 0) {
            cinemaAdapter.setData(new ArrayList<>());
            cinemaAdapter.setHeaderAndEmpty(false);
            followedListView.setVisibility(View.GONE);
            secondaryListView.setVisibility(View.GONE);
            isEmptyState = true;
            isLoadComplete = true;
            showEmptyFollowState();
        } else if (ListUtils.isEmpty(cinemaInfo.list)) {
            cinemaAdapter.setData(new ArrayList<>());
            cinemaAdapter.setEmptyView(viewHelper.getEmptyView(binding.getRoot()));
            indexTabsView.setVisibility(View.INVISIBLE);
            isLoadComplete = true;
        } else {
            // Update time goes to the parent only when there are rows to show.
            notifyParentUpdateTime(cinemaInfo.updateTimeInfo, cinemaInfo.curTimestamp);
            cinemaAdapter.setIndexItems(cinemaInfo.indexItems, cinemaInfo.curTimestamp);
            cinemaAdapter.setData(cinemaInfo.list);
            bindIndexTabs(cinemaInfo.indexItems, cinemaInfo.fixedHeader, cinemaInfo.fixedHeaderDesc, indexTabsView);
            bindIndexTabs(cinemaInfo.indexItems, cinemaInfo.fixedHeader, cinemaInfo.fixedHeaderDesc, secondIndexTabsView);
            indexTabsView.setVisibility(View.VISIBLE);
            isLoadComplete = false;
        }
    }

    /**
     * Stored source info is set again after binding, so a choice from an earlier ErrorInfoEvent
     * still shows on newly bound configs.
     */
    public final void bindFilterData(List<CinemaInitConfig> indexItemsList) {
        followedListView.bindConfigs(indexItemsList, moduleManager, getContext());
        secondaryListView.bindConfigs(indexItemsList, moduleManager, getContext());
        followedListView.setSourceInfo(this.filterTypeId, this.filterName, this.filterSortId);
        secondaryListView.setSourceInfo(this.filterTypeId, this.filterName, this.filterSortId);
    }

    /**
     * The container sits in contentFrame outside the RecyclerView, so it stays in place while rows
     * scroll. It stays visible while its two children start GONE until the scroll listener shows
     * them.
     */
    public final void addSecondaryHeaders() {
        headerContainer = new LinearLayout(getContext());
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.addView(secondaryListView);
        headerContainer.addView(secondIndexTabsView);
        binding.contentFrame.addView(headerContainer);

        headerContainer.setVisibility(View.VISIBLE);
        secondaryListView.setVisibility(View.GONE);
        secondIndexTabsView.setVisibility(View.GONE);
    }


    /**
     * The fifth item is the fixed option whose click selects the empty key. Its listener is set
     * before the headerViewMap lookup, so it works even for a view missing from the map.
     * indexItems may hold at most four entries, the number of item views registered for the
     * header.
     */
    public final void bindIndexTabs(List<IndexItems> indexItems, String header, String footer, View sectionView) {

        SectionGroupBinding section = SectionGroupBinding.bind(sectionView);
        section.fifthItem.getRoot().getLayoutParams();
        section.fifthItem.textView.setText("按关注时间");
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) section.firstRow.getLayoutParams();
        titleParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        titleParams.topMargin = DensityUtils.dp2px(3f);
        section.labelText.setVisibility(View.GONE);
        section.fifthItem.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the selected option does nothing; stopScroll ends any fling before
                // the reload.
                if (v.isSelected()) {
                    return;
                }
                binding.pager.stopScroll();
                selectedKey = "";
                viewHelper.showHintInLayout(binding.getRoot());
                presenter.setCity(selectedKey);
                EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_fsobnwlj_mc", "type", "");
            }
        });
        List<View> itemViews = headerViewMap.get(sectionView);
        if (itemViews == null) {
            return;
        }
        // Only the fifth item's selection follows selectedKey; the other items take theirs from
        // item.sorted.
        if (TextUtils.isEmpty(selectedKey)) {
            section.fifthItem.getRoot().setSelected(true);
        } else {
            section.fifthItem.getRoot().setSelected(false);
        }
        for (int i = 0; i < indexItems.size(); i++) {
            ImageTextBinding itemBinding = ImageTextBinding.bind(itemViews.get(i));
            IndexItems item = indexItems.get(i);
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        return;
                    }
                    binding.pager.stopScroll();
                    selectedKey = item.key;

                    viewHelper.showHintInLayout(binding.getRoot());
                    presenter.setCity(selectedKey);
                    EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_fsobnwlj_mc", "type", item.key);
                }
            });
            itemBinding.getRoot().setSelected(item.sorted);
            itemBinding.textView.setText(item.name);
            // The tag holds the item key for later lookup.
            itemViews.get(i).setTag(item.key);
            // Each item is 15% of the screen width; on a 1080px screen that is 162px.
            itemViews.get(i).getLayoutParams().width = (int) (DensityUtils.getScreenWidth() * 0.15);
            ((ConstraintLayout.LayoutParams) itemBinding.iconImage.getLayoutParams()).topMargin = DensityUtils.dp2px(1f);
        }
    }


    /**
     * Clicking the retry view shows the loading hint and reloads.
     */
    public final View createFooterView() {
        viewHelper.showRetry = true;
        View retryView = viewHelper.getErrorView(binding.pager, true);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHelper.showHintInLayout(binding.getRoot());
                presenter.setLoading(true);
            }
        });
        return retryView;
    }

    /**
     * Records a total of 0 if no event was written yet, then shows a prompt whose action opens the
     * main screen with this fragment's name; CodeMessageEvent later matches on that name to
     * reload.
     */
    public final void showLoginPrompt() {
        if (firstLoad) {
            firstLoad = false;
            EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_fal0wsx1_mv", "total", 0);
        }
        viewHelper.hideHint();
        binding.includedBinding.getRoot().setVisibility(View.GONE);
        StatusView2 statusView2 = new StatusView2(getContext());
        statusView2.setData("暂无关注影院，登录后可管理关注的影院", "", "去登录", new StatusView2.OnActionListener() {
            @Override
            public void onAction() {
                moduleManager.openMainForBroadcast(getContext(), "FollowCinemaListFragment");
            }
        });
        cinemaAdapter.setEmptyView(statusView2);
    }


    /**
     * Does nothing unless the parent is a CinemaListParentFragment.
     */
    public final void notifyParentScroll(int scrollOffset, int dy) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CinemaListParentFragment) {
            ((CinemaListParentFragment) parentFragment).adjustTopMargin(scrollOffset, dy);
        }
    }

    /**
     * Passes the tag so the parent knows which child reported the time.
     */
    public final void notifyParentUpdateTime(CinemaInfoV1.UpdateTimeInfo updateTimeInfo, long curTimestamp) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CinemaListParentFragment) {
            ((CinemaListParentFragment) parentFragment).showUpdateTime(updateTimeInfo, curTimestamp, tag);
        }
    }


    /**
     * Caches the parent on first use and returns false if there is none. Each of the four parent
     * values is copied when it differs. For example, parent mode 1 against sortType 0 sets
     * sortType to 1 and returns true. A null end date keeps the old value. initFilters runs
     * whenever a parent exists, even when nothing changed.
     */
    public final boolean syncFilterState() {
        if (parentFragment == null && getParentFragment() != null && getParentFragment() instanceof CinemaListParentFragment) {
            parentFragment = (CinemaListParentFragment) getParentFragment();
        }
        if (parentFragment == null) return false;
        boolean changed = false;

        if (parentFragment.getScheduleMode() != sortType) {
            sortType = parentFragment.getScheduleMode();
            changed = true;
        }
        if (parentFragment.getCurrentDayIndex() != cinemaType) {
            cinemaType = parentFragment.getCurrentDayIndex();
            changed = true;
        }
        Integer dateId = parentFragment.getDateRange().first;
        if (!dateId.equals(firstFilterId)) {
            changed = true;
            firstFilterId = dateId;
        }
        Integer schedTime = parentFragment.getDateRange().second;
        if (schedTime != null && !schedTime.equals(secondFilterId)) {
            changed = true;
            secondFilterId = schedTime;
        }

        presenter.initFilters(cinemaType, firstFilterId, secondFilterId, sortType, selectedKey, queryParams.toString());
        return changed;
    }

    /**
     * Besides showing the prompt, it clears queryParams and selectedKey and hands the cleared
     * filters to the presenter, so the next load runs without area, investChain or tab filters.
     */
    public final void showEmptyFollowState() {
        StatusView2 statusView2 = new StatusView2(getContext());
        statusView2.setData("暂无关注影院，关注后可查看影院实时票房", "", "添加关注影院", new StatusView2.OnActionListener() {
            @Override
            public void onAction() {
                moduleManager.openCinemaNotice(getContext(), 1);
            }
        });
        cinemaAdapter.setEmptyView(statusView2);
        queryParams = new JsonObject();
        selectedKey = "";
        presenter.initFilters(cinemaType, firstFilterId, secondFilterId, sortType, selectedKey, queryParams.toString());


    }

    /**
     * Each header is 34dp high, with the first four items' text aligned right. Only those four
     * roots are registered, in order; the fifth is handled apart in bindIndexTabs.
     */
    public final View createHeaderView() {

        View helperView = View.inflate(getContext(), R.layout.hj, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(34f));
        helperView.setLayoutParams(layoutParams);

        SectionGroupBinding section = SectionGroupBinding.bind(helperView);
        ImageTextBinding itemBinding = ImageTextBinding.bind(section.fifthItem.getRoot());
        ((ConstraintLayout.LayoutParams) itemBinding.iconImage.getLayoutParams()).topMargin = DensityUtils.dp2px(1f);
        section.firstItem.textView.setGravity(Gravity.RIGHT);
        section.secondItem.textView.setGravity(Gravity.RIGHT);
        section.thirdItem.textView.setGravity(Gravity.RIGHT);
        section.fourthItem.textView.setGravity(Gravity.RIGHT);
        ((ConstraintLayout.LayoutParams) section.fifthItem.textView.getLayoutParams()).leftMargin = 0;
        List<View> childViews = new ArrayList<>();
        childViews.add(section.firstItem.getRoot());
        childViews.add(section.secondItem.getRoot());
        childViews.add(section.thirdItem.getRoot());
        childViews.add(section.fourthItem.getRoot());
        headerViewMap.put(helperView, childViews);
        return helperView;
    }

    /**
     * Key 3 of the title block's view map holds the area label; nothing happens if the map or that
     * view is missing.
     */
    public final void updateFilterTitle(CinemaFilterView filterView, RecordDataEvent event) {
        CinemaFollowTitleBlock block = filterView.getFilterTopBlock();
        if (block.getItemViewMap() != null) {
            TextView tv = (TextView) block.getItemViewMap().get(3);
            if (tv != null) {
                tv.setText(event.name);
            }
        }
    }

    /**
     * Key 4 holds the investChain label. A level of -1 replaces the message with a fixed label;
     * because both copies are updated in turn, the second call sees the label already replaced.
     */
    public final void updateFilterSubtitle(CinemaFilterView filterView, ErrorInfoEvent event) {
        CinemaFollowTitleBlock block = filterView.getFilterTopBlock();
        // This rewrites event.message in place. filterName was copied before this call, so it keeps
        // the name as it arrived.
        if (event.level == -1) {
            event.message = "影投/院线";
        }
        if (block.getItemViewMap() != null) {
            TextView tv = (TextView) block.getItemViewMap().get(4);
            if (tv != null) {
                tv.setText(event.message);
            }
        }
    }

    /**
     * Returns null before onCreateView has created the binding.
     */
    public RecyclerView getRecyclerView() {
        if(binding!=null){
            return binding.pager;
        }
        return null;
    }

}
