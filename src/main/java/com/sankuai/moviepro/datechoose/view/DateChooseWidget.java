/*
 * Shows a two-pane picker of marketing schedules grouped by year and returns the one the user
 * taps. onSelected asks the presenter to load, and setData flattens the result into a year column
 * and a schedule list. Tapping a year scrolls the list to that year's header, and scrolling the
 * list highlights the year of its first visible row. Tapping a schedule marks it, saves the scroll
 * position in static fields, sends the dates out as an activity result and an event, and finishes
 * the host. The next setData restores that saved position.
 */
package com.sankuai.moviepro.datechoose.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.interf.ChooseActivityView;
import com.sankuai.moviepro.datechoose.interf.SelectionListener;
import com.sankuai.moviepro.datechoose.mvp.PresenterFrameLayout;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;
import com.sankuai.moviepro.mvp.presenters.movieboard.ScheduleBoardPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.adapter.movieboard.ScheduleAdapter;
import com.sankuai.moviepro.views.adapter.movieboard.YearTabAdapter;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;

import java.io.Serializable;
import java.util.ArrayList;

public class DateChooseWidget extends PresenterFrameLayout<ScheduleBoardPresenter> implements SelectionListener, DataView<AllDateMarketingEvent> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public EmptyStatusComponent statusComponent;

    public RecyclerView yearRecyclerView;
    public RecyclerView scheduleRecyclerView;

    public LinearLayoutManager scheduleLayoutManager;

    /**
     * Flat list shown by the schedule pane: each year as an Integer header, followed by that
     * year's ScheduleVO entries.
     */
    public ArrayList<Object> items;
    /**
     * Year-pane entries in the same order as the headers in items, plus a trailing -100 when any
     * year exists.
     */
    public ArrayList<Integer> years;
    public YearTabAdapter yearAdapter;
    public ScheduleAdapter scheduleAdapter;
    /**
     * Passed along in each DateCell event; create sets it to at least 1.
     */
    public int dayRange;
    /**
     * Starts true so the first onScrolled callback, such as the one caused by restoring a
     * position, leaves the year selection alone.
     */
    public boolean syncYearWithScroll;

    public ChooseActivityView host;
    /**
     * Id of the schedule to pre-select in setData; -1 until create copies it from the params.
     */
    public int selectedScheduleId;
    public String boardDataJson;

    public int sourceType;

    /**
     * Static, so the position saved before one widget closes is reused by the next widget's
     * setData; -1 means nothing has been saved yet.
     */
    public static int savedFirstPosition = -1;
    public static int savedTopOffset = 0;
    /**
     * Serializable bundle of the values create copies into a new widget. Its constructor does not
     * set dayRange, so the field stays 0 unless assigned directly, and create then falls back to
     * 93.
     */
    public static class DateChooseParams implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int selectedScheduleId;
        public int sourceType;
        public int dayRange;
        public String boardDataJson;

        public DateChooseParams(int selectedScheduleId, int sourceType, String boardDataJson) {
            // If a patch redirect is registered for this method, it runs in place of the body and
            // the body returns early; the same guard opens most methods here.
            if (PatchProxy.isSupport(new Object[]{new Integer(selectedScheduleId), new Integer(sourceType), boardDataJson}, this, changeQuickRedirect, 3656936)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(selectedScheduleId), new Integer(sourceType), boardDataJson}, this, changeQuickRedirect, 3656936);
                return;
            }
            this.selectedScheduleId = selectedScheduleId;
            this.sourceType = sourceType;
            this.boardDataJson = boardDataJson;
        }
    }


    public DateChooseWidget(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2699735)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2699735);
            return;
        }
        // Both defaults are set before initViews so that the scroll listener and the selection
        // lookup see them.
        syncYearWithScroll = true;
        selectedScheduleId = -1;
        initViews();
        initPresenter();
    }

    private void getPositionAndOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3525511)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3525511);
            return;
        }
        // Child 0 is the first attached row; its top is negative when it is partly scrolled off,
        // so restoring with this offset reproduces the exact pixel position.
        View topView = scheduleLayoutManager.getChildAt(0); //获取可视的第一个view
        if (topView != null) {
            savedTopOffset = topView.getTop(); //获取与该view的顶部的偏移量
            savedFirstPosition = scheduleLayoutManager.getPosition(topView); //得到该View的顺序
        }
    }

    public static DateChooseWidget create(DateChooseParams dateChooseParams, ChooseActivityView host) {
        if (PatchProxy.isSupport(new Object[]{dateChooseParams, host}, null, changeQuickRedirect, 3972100)) {
            return (DateChooseWidget) PatchProxy.accessDispatch(new Object[]{dateChooseParams, host}, null, changeQuickRedirect, 3972100);
        }
        // The constructor has already built the views and presenter, so these fields are assigned
        // afterwards and are first read in onSelected and setData.
        DateChooseWidget widget = new DateChooseWidget(host.getContext());
        widget.host = host;
        widget.selectedScheduleId = dateChooseParams.selectedScheduleId;
        widget.sourceType = dateChooseParams.sourceType;
        widget.boardDataJson = dateChooseParams.boardDataJson;
        // A dayRange of 0 or below becomes 93; for example, params built with the constructor
        // carry 0 and end up with 93.
        if(dateChooseParams.dayRange<1){
            widget.dayRange = 93;
        }else{
            widget.dayRange = dateChooseParams.dayRange;
        }

        return widget;
    }

    private void setChooseYear(int year) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year)}, this, changeQuickRedirect, 5046030)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(year)}, this, changeQuickRedirect, 5046030);
            return;
        }
        // If the year is not in the list, selectedIndex keeps its old value, but the adapter is
        // still refreshed.
        for (int index = 0; index < years.size(); index++) {
            if (year == years.get(index)) {
                yearAdapter.selectedIndex = index;
                break;
            }
        }
        yearAdapter.notifyDataSetChanged();
    }

    private void setStatus(int status) {
        if(PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, 1562711)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, 1562711);
            return;
        }
        statusComponent.setStatus(status);
        // Only status 1 shows the two lists; every other status hides both and leaves the status
        // component visible.
        if (status != 1) {
            yearRecyclerView.setVisibility(GONE);
            scheduleRecyclerView.setVisibility(GONE);
        } else {
            yearRecyclerView.setVisibility(VISIBLE);
            scheduleRecyclerView.setVisibility(VISIBLE);
        }
    }


    @Override
    public void onSelected() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12256750)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12256750);
            return;
        }
        if(presenter != null){
            // boardData is replaced only when JSON is present, so an empty string keeps whatever
            // the presenter already holds.
            if (!TextUtils.isEmpty(boardDataJson)) {
                presenter.boardData = new Gson().fromJson(boardDataJson, new TypeToken<CalendarDateV1.BoardData>() {
                }.getType());
            }
            presenter.currentId = selectedScheduleId;
            presenter.setLoading(true);
        }

    }


    @Override
    public void showError(Throwable e) {
        if(PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 337150)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 337150);
            return;
        }
        // RetrofitException of kind 1 maps to status 4, EmptyDataException to status 2, and any
        // other error to status 3.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            setStatus(4);
        } else if (e instanceof EmptyDataException) {
            setStatus(2);
        } else {
            setStatus(3);
        }
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12065951)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12065951);
            return;
        }
        inflate(getContext(), R.layout.bh, this);
        statusComponent = findViewById(R.id.a0s);
        yearRecyclerView = findViewById(R.id.ang);
        scheduleRecyclerView = findViewById(R.id.b9v);

        statusComponent.setEmptyString(getResources().getString(R.string.on));
        statusComponent.setEmptyImage(R.drawable.zw);

        LinearLayoutManager yearLm = new LinearLayoutManager(getContext());
        yearLm.setOrientation(LinearLayoutManager.VERTICAL);
        yearRecyclerView.setLayoutManager(yearLm);
        yearAdapter = new YearTabAdapter(getContext());
        yearRecyclerView.setAdapter(yearAdapter);

        scheduleLayoutManager = new LinearLayoutManager(getContext());
        scheduleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scheduleRecyclerView.setLayoutManager(scheduleLayoutManager);
        scheduleAdapter = new ScheduleAdapter(getContext());
        scheduleRecyclerView.setAdapter(scheduleAdapter);

        // Starts in status 0 with both lists hidden until setData or showError runs.
        setStatus(0);
        //年度数据点击
        yearAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Ignores taps before setData has filled both lists.
                    if (ListUtils.isEmpty(items) || ListUtils.isEmpty(years)) {
                        return;
                    }
                    if (yearAdapter.getData().get(position).intValue() == -1) {
                        return;
                    }
                    yearAdapter.selectedIndex = position;
                    yearAdapter.notifyDataSetChanged();
                    // The loop does not stop at the first match, so if two headers hold the same
                    // year the list ends on the last one.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof Integer && ((Integer) items.get(i)).intValue() == yearAdapter.getData().get(position).intValue()) {
                            scheduleLayoutManager.scrollToPositionWithOffset(i, 0); //将该View滚动到顶部
                        }
                    }
                }
        );

        //档期点击
        scheduleAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (ListUtils.isEmpty(items) || ListUtils.isEmpty(years)) {
                        return;
                    }
                    // Year header rows in the schedule list are not selectable.
                    if (!(items.get(position) instanceof ScheduleVO)) {
                        return;
                    }
                    // Saves the scroll position before this widget finishes, so the next widget
                    // can reopen at the same spot.
                    getPositionAndOffset();

                    // Clears every other mark so that only one schedule is selected.
                    for (Object item : items) {
                        if (item instanceof ScheduleVO) {
                            ((ScheduleVO) item).isSelect = false;
                        }
                    }

                    //点击置位
                    ((ScheduleVO) items.get(position)).isSelect = true;
                    scheduleAdapter.notifyDataSetChanged();


                    //日期数据返回
                    CustomDate customDate = new CustomDate();
                    customDate.dateType = 31;
                    ScheduleVO processedBean = (ScheduleVO) items.get(position);
                    customDate.state = ((ScheduleVO) items.get(position)).id;

                    // Start and end are parsed from the bean's date strings using
                    // DateUtils.DATE_FORMAT; state carries the schedule id.
                    customDate.startCalendar = DateUtils.parseCalendar( processedBean.startDate, DateUtils.DATE_FORMAT);
                    customDate.endCalendar = DateUtils.parseCalendar( processedBean.endDate, DateUtils.DATE_FORMAT);

                    Context context = view.getContext();
                    // The activity result is set only when the row's context is that activity; the
                    // event below is posted in every case.
                    if(context instanceof ChoiceMutilTypeDateActivity){
                        Intent intent = new Intent();
                        intent.putExtra("date",customDate);
                        ((ChoiceMutilTypeDateActivity) context).setResult(Activity.RESULT_OK,intent);
                    }
                    RxEventBus.getInstance().post(new DateCell(dayRange,customDate));
                    // Finishing the host ends the choice; host is null only if the widget was not
                    // built through create.
                    if(host!=null){
                        host.finish();
                    }
                }
        );


        scheduleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the first visible position is used, because lastVisibleItemPosition is just
                // a copy of it. The value is -1 when no row is laid out, so the method returns.
                int firstVisibleItemPosition = scheduleLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = firstVisibleItemPosition;
                if (lastVisibleItemPosition < 0) {
                    return;
                }
                Object object = scheduleAdapter.getData().get(lastVisibleItemPosition);
                // A header row is an Integer, so its year comes from parsing its text; for
                // example, a header of 2024 gives 2024.
                int currentYear = object instanceof ScheduleVO ? ((ScheduleVO) object).year : Integer.parseInt(object.toString());
                //首次滚动不联动年份
                if (syncYearWithScroll) syncYearWithScroll = false;
                else setChooseYear(currentYear);
            }
        });
    }

    @Override
    public void setData(AllDateMarketingEvent event) {
        if(PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 15817707)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 15817707);
            return;
        }
        int currentYear = -1;
        // Shows the lists before the null check; a null event then switches to status 2 through
        // showError.
        setStatus(1);
        if (event == null) {
            showError(new EmptyDataException());
            return;
        }
        // Example: all = [{2023,[A,B]},{2024,[C]}] gives years [2023,2024,-100] and items
        // [2023,A,B,2024,C].
        years = new ArrayList<>();
        items = new ArrayList<>();
        if (!ListUtils.isEmpty(event.all)) {
            for (AllDateMarketingEvent.YearScheduleVO bean : event.all) {
                years.add(bean.year);
                items.add(bean.year);
                items.addAll(bean.scheduleList);
            }
            // Added only when at least one year exists; a tap on it reaches the header search
            // below and scrolls nowhere, since no header holds -100.
            years.add(-100);
        }

        yearAdapter.setNewData(years);
        scheduleAdapter.setNewData(items);

        // 初始化当前选中档期
        for (int i = 0; i < items.size(); i++) {
            // The first schedule whose id matches selectedScheduleId is marked, and its year is
            // used for the year pane. With no match, currentYear stays -1 and nothing scrolls.
            if (items.get(i) instanceof ScheduleVO && ((ScheduleVO) items.get(i)).id == selectedScheduleId) {
                ((ScheduleVO) scheduleAdapter.getData().get(i)).isSelect = true;
                currentYear = ((ScheduleVO) scheduleAdapter.getData().get(i)).year;
                scheduleAdapter.notifyDataSetChanged();
                //恢复上次保存的滑动位置
                if(savedFirstPosition==-1){
                    // With nothing saved, the selected schedule is scrolled to the top, for
                    // example row 2 at offset 0.
                    scheduleLayoutManager.scrollToPositionWithOffset( i, 0);
                }else{
                    // A saved position takes priority over the selected row, for example row 3
                    // with its top 40 pixels above the edge.
                    scheduleLayoutManager.scrollToPositionWithOffset( savedFirstPosition, savedTopOffset);
                }
                break;
            }
        }

        // 更新年份选项
        for (int index = 0; index < years.size(); index++) {
            // With currentYear still -1, the year selection changes only if some entry equals -1.
            if (currentYear == years.get(index)) {
                yearAdapter.selectedIndex = index;
                yearAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    @NonNull
    public ScheduleBoardPresenter createPresenter() {
        // Returns a new presenter on each call; nothing here caches it.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3411310)) {
            return (ScheduleBoardPresenter)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3411310);
        }
        return new ScheduleBoardPresenter();
    }


}
