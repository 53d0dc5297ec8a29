/*
 * Loads marketing schedule data through MarketingEventPresenter and shows it as two vertical
 * lists: schedule groups in the first and the schedules of the chosen group in the second.
 * onSelected, or a tap on the custom empty view, asks the presenter to load using boxParam, and
 * the result arrives in setData or showError. setData fills yearScheduleMap, scheduleNames and
 * scheduleItems and picks the preselected group and schedule. Tapping a group swaps the second
 * list's content from yearScheduleMap. Tapping a schedule turns it into a CustomDate, sets it as
 * the activity result when hosted by ChoiceMutilTypeDateActivity, posts a DateCell on RxEventBus
 * and finishes the host.
 */
package com.sankuai.moviepro.datechoose.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.EmptyStatusBinding;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.interf.ChooseActivityView;
import com.sankuai.moviepro.datechoose.interf.SelectionListener;
import com.sankuai.moviepro.datechoose.mvp.PresenterFrameLayout;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.entities.common.CalendarBoxParam;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.movieboard.MarketingEventPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.adapter.movieboard.DateTabAdapter;
import com.sankuai.moviepro.views.adapter.movieboard.PeriodScheduleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleChooseViewV2 extends PresenterFrameLayout<MarketingEventPresenter> implements SelectionListener, DataView<AllDateMarketingEvent>, LifecycleObserver {
    public DateTabAdapter dateAdapter;
    public EmptyStatusBinding binding;
    public PeriodScheduleAdapter scheduleAdapter;
    public LinearLayoutManager scheduleLayoutManager;
    public LinearLayoutManager dateLayoutManager;
    /**
     * Schedule id to mark as current; a value below 1 (the ScheduleParams default is -1) makes
     * setData adopt the server's currentId.
     */
    public int currentId;
    /**
     * Keyed by group scheduleName and written only by put in setData, so it is not cleared between
     * loads and a repeated name keeps the last group.
     */
    public HashMap<String, AllDateMarketingEvent.YearScheduleVO> yearScheduleMap;
    public ChooseActivityView host;
    public String selectedScheduleName;
    public CalendarBoxParam boxParam;
    public ArrayList<String> scheduleNames;
    public ArrayList<Object> scheduleItems;
    /**
     * True only when the caller supplied currentId rather than it being adopted from the server;
     * only then does setData set isSelect on the matching schedule.
     */
    public boolean preselected;
    public int dateType;
    /**
     * Remembers that currentId came from the server, so a later reload, where currentId is already
     * at least 1, still leaves preselected false.
     */
    private boolean adoptedServerId;

    public static class ScheduleParams {
        public String scheduleName;
        public int currentId;
        public CalendarBoxParam boxParam;
        public int dateType;

        public ScheduleParams() {
            this.currentId = -1;
        }
    }

    public static ScheduleChooseViewV2 newInstance(ScheduleParams params, ChooseActivityView host) {
        ScheduleChooseViewV2 view = new ScheduleChooseViewV2(host.getContext(), params);
        // host and dateType are assigned after the constructor has built the views; they are read
        // only later, in the click listener and in setData.
        view.host = host;
        view.dateType = params.dateType;
        return view;
    }

    public ScheduleChooseViewV2(@NonNull Context context, ScheduleParams params) {
        super(context);
        yearScheduleMap = new HashMap<>();
        selectedScheduleName = params.scheduleName;
        currentId = params.currentId;
        boxParam = params.boxParam;
        // Construction only builds the presenter and views; no data is requested until onSelected
        // runs.
        initPresenter();
        initViews();
    }

    // Lists are only shown in status 1 (content loaded)
    private void setStatus(int status) {
        binding.emptyStatusView.setStatus(status);
        if (status != 1) {
            binding.firstRecyclerView.setVisibility(GONE);
            binding.secondRecyclerView.setVisibility(GONE);
        } else {
            binding.firstRecyclerView.setVisibility(VISIBLE);
            binding.secondRecyclerView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onSelected() {
        // Without boxParam no request is made and the view stays in the status 0 set by initViews.
        if (presenter != null && boxParam != null) {
            presenter.loadMarketingEvent(boxParam.split, boxParam.source, boxParam.provinceCode, boxParam.cityId, boxParam.cityTier);
        }
    }

    /**
     * Packs the schedule id into state and its name into tag, and parses startDate and endDate
     * with DateUtils.DATE_FORMAT; dateType is the fixed 27 and not this view's dateType field.
     */
    public final CustomDate toCustomDate(ScheduleVO scheduleVO) {
        CustomDate date = new CustomDate();
        date.dateType = 27;
        date.state = scheduleVO.id;
        date.tag = scheduleVO.name;
        date.startCalendar = DateUtils.parseCalendar(scheduleVO.startDate, DateUtils.DATE_FORMAT);
        date.endCalendar = DateUtils.parseCalendar(scheduleVO.endDate, DateUtils.DATE_FORMAT);
        return date;
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = EmptyStatusBinding.inflate(inflater, this, true);
        binding.emptyStatusView.setEmptyString(getResources().getString(R.string.on));
        binding.emptyStatusView.setEmptyImage(R.drawable.zw);
        dateLayoutManager = new LinearLayoutManager(getContext());
        dateLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.firstRecyclerView.setLayoutManager(dateLayoutManager);
        dateAdapter = new DateTabAdapter(getContext());
        binding.firstRecyclerView.setAdapter(dateAdapter);
        scheduleLayoutManager = new LinearLayoutManager(getContext());
        scheduleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.secondRecyclerView.setLayoutManager(scheduleLayoutManager);
        scheduleAdapter = new PeriodScheduleAdapter(getContext());
        scheduleAdapter.setDisplayMode(1);
        binding.secondRecyclerView.setAdapter(scheduleAdapter);
        // Hides both lists until the first response arrives.
        setStatus(0);
        View customView = inflater.inflate(R.layout.g3, null);
        binding.emptyStatusView.setCustomEmptyView(customView);
        // A retry repeats the same load as onSelected, with the same boxParam.
        customView.setOnClickListener(this::onEmptyRetryClick);
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the group that is already selected does nothing.
                if (dateAdapter.selectedPosition == position) {
                    return;
                }
                String scheduleName = dateAdapter.getData().get(position);
                // The empty placeholder that setData appends to the group names lands here and is
                // ignored, so it can never become selected.
                if (TextUtils.isEmpty(scheduleName)) {
                    return;
                }
                dateAdapter.selectedPosition = position;
                dateAdapter.notifyDataSetChanged();

                // The highlight has already moved, so if the map lacks this name the second list
                // keeps showing the previous group's schedules.
                if (yearScheduleMap.isEmpty()) {
                    return;
                }
                AllDateMarketingEvent.YearScheduleVO yearScheduleVO = yearScheduleMap.get(scheduleName);
                if (yearScheduleVO == null) {
                    return;
                }
                binding.messageText.setText(yearScheduleVO.boxDesc);
                // An empty scheduleList leaves the old schedules in place, even though messageText
                // already shows the new group's boxDesc.
                if (!ListUtils.isEmpty(yearScheduleVO.scheduleList)) {
                    // scheduleItems is non-null here, because a non-empty map means setData has
                    // run; the list is refilled in place and passed back to the adapter.
                    scheduleItems.clear();
                    scheduleItems.addAll(yearScheduleVO.scheduleList);
                    scheduleAdapter.setNewData(scheduleItems);
                    scheduleAdapter.notifyDataSetChanged();
                }
            }
        });
        scheduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes scheduleItems, which is the adapter's data list, so the two
                // line up.
                ScheduleVO scheduleVO = (ScheduleVO) scheduleItems.get(position);
                // Other items are not deselected; the host is finished right after.
                scheduleVO.isSelect = true;
                scheduleAdapter.notifyDataSetChanged();
                Context context = view.getContext();
                CustomDate customDate = toCustomDate(scheduleVO);
                // The result Intent is set only for that activity, but the bus event below is
                // posted in every case.
                if (context instanceof ChoiceMutilTypeDateActivity) {
                    Intent intent = new Intent();
                    intent.putExtra("date", customDate);
                    intent.putExtra("scheduleName", scheduleVO.name);
                    ((ChoiceMutilTypeDateActivity) context).setResult(Activity.RESULT_OK, intent);
                }
                // DateCell carries this view's dateType, while customDate holds the fixed type 27.
                RxEventBus.getInstance().post(new DateCell(dateType, customDate));
                if (host != null) {
                    host.finish();
                }
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        // The footer is hidden for every error kind; setData shows it again only when dateType is
        // 0.
        binding.footerLayout.setVisibility(View.GONE);
        // 4: network error, 2: empty, 3: other error
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            setStatus(4);
        } else if (e instanceof EmptyDataException) {
            setStatus(2);
        } else {
            setStatus(3);
        }
    }

    @Override
    public void setData(AllDateMarketingEvent allDateMarketingEvent) {
        // Status 1 is set before the null check, so a null response passes through showError,
        // which switches to status 2 and hides the lists again.
        setStatus(1);
        if (allDateMarketingEvent == null) {
            showError(new EmptyDataException());
            return;
        }

        if (dateType == 0) {
            binding.footerLayout.setVisibility(View.VISIBLE);
        }

        // Each load builds new name and item lists, which replace the adapters' data below.
        scheduleNames = new ArrayList<>();
        scheduleItems = new ArrayList<>();
        // 首次需要选中档期
        if (currentId < 1) {
            // selectedScheduleName takes the name of the first ScheduleVO whose id matches,
            // searching groups in order, and break search exits both loops. For example, if id 9
            // is a schedule named X in the second group, selectedScheduleName becomes X; with no
            // match it keeps the constructor's value.
            currentId = allDateMarketingEvent.currentId;
            adoptedServerId = true;
            if (!ListUtils.isEmpty(allDateMarketingEvent.all)) {
                search:
                for (int i = 0; i < allDateMarketingEvent.all.size(); i++) {
                    if (ListUtils.isEmpty(allDateMarketingEvent.all.get(i).scheduleList)) {
                        continue;
                    }
                    List<ScheduleVO> tempList = allDateMarketingEvent.all.get(i).scheduleList;
                    for (int j = 0; j < tempList.size(); j++) {
                        if (tempList.get(j).id == allDateMarketingEvent.currentId) {
                            selectedScheduleName = tempList.get(j).name;
                            break search;
                        }
                    }
                }
            }
        } else {
            // A caller-supplied id gets preselected; an id adopted on an earlier load keeps it
            // false.
            preselected = !adoptedServerId;
        }

        if (!ListUtils.isEmpty(allDateMarketingEvent.all)) {
            for (int i = 0; i < allDateMarketingEvent.all.size(); i++) {
                AllDateMarketingEvent.YearScheduleVO temp = allDateMarketingEvent.all.get(i);
                scheduleNames.add(temp.scheduleName);
                yearScheduleMap.put(temp.scheduleName, temp);
                // With duplicate group names the last match wins; with no match
                // dateAdapter.selectedPosition keeps its previous value.
                if (temp.scheduleName.equals(selectedScheduleName)) {
                    dateAdapter.selectedPosition = i;
                }
            }
            // 加入占位
            scheduleNames.add("");
            // Declared outside the branches because the marking step below checks it.
            List<ScheduleVO> scheduleList;
            if (TextUtils.isEmpty(selectedScheduleName)) {
                // 默认选中第一个档期
                scheduleList = allDateMarketingEvent.all.get(0).scheduleList;
                // This branch does not set messageText, so it keeps whatever text it had before.
                if (scheduleList != null) {
                    scheduleItems.addAll(scheduleList);
                }
            } else {
                AllDateMarketingEvent.YearScheduleVO yearScheduleVO = yearScheduleMap.get(selectedScheduleName);
                // Falls back to the first group's schedules when selectedScheduleName is not a
                // group key; dateAdapter.selectedPosition is not moved to 0 here.
                if (yearScheduleVO == null) {
                    yearScheduleVO = allDateMarketingEvent.all.get(0);
                }
                scheduleList = yearScheduleVO.scheduleList;
                binding.messageText.setText(yearScheduleVO.boxDesc);
                if (scheduleList != null) {
                    scheduleItems.addAll(scheduleList);
                }
            }

            // Stays -1 when no schedule matches, which skips the scroll below.
            int selectedIndex = -1;
            if (!TextUtils.isEmpty(selectedScheduleName) && !ListUtils.isEmpty(scheduleList)) {
                // 档期中标记选中
                for (int i = 0; i < scheduleItems.size(); i++) {
                    ScheduleVO scheduleVO = (ScheduleVO) scheduleItems.get(i);
                    // Matches against currentId, and the first matching schedule wins.
                    if (scheduleVO.id == currentId) {
                        selectedIndex = i;
                        // 非指定选中档期则不选中
                        if (preselected) {
                            scheduleVO.isSelect = true;
                        }
                        break;
                    }
                }
            }
            scheduleAdapter.setNewData(scheduleItems);
            scheduleAdapter.notifyDataSetChanged();
            if (selectedIndex != -1) {
                // 需要定位
                scheduleLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);
            }

            dateAdapter.setNewData(scheduleNames);
            dateAdapter.notifyDataSetChanged();
            // The first list is scrolled only when the selected group is not in the first row.
            if (dateAdapter.selectedPosition != 0) {
                dateLayoutManager.scrollToPositionWithOffset(dateAdapter.selectedPosition, 0);
            }
        }
    }

    /**
     * Target of the method reference on the custom empty view.
     */
    private void onEmptyRetryClick(View view) {
        onSelected();
    }

    @Override
    @NonNull
    public MarketingEventPresenter createPresenter() {
        return new MarketingEventPresenter();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Registration on ON_CREATE is paired with unregistration on ON_DESTROY below.
        RxEventBus.getInstance().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        RxEventBus.getInstance().unregister(this);
    }
}
