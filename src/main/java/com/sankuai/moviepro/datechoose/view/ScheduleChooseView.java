/*
 * Shows a two-column picker of release schedules: a list of years, and a flat list in which each
 * year's number is followed by that year's schedules, both filled from an AllDateMarketingEvent in
 * setData. Tapping a year scrolls the schedule list to that year's header row, and scrolling the
 * schedule list moves the year highlight to match. In single mode one tap picks a schedule, hands
 * it to the hosting activity as a result, posts it on RxEventBus and closes the host. In range
 * mode a first tap and a second tap bound a span of schedules, capped by maxSchedules, which is
 * returned the same way. Instances are built through create, which copies ScheduleChooseParams
 * onto the view, and the first visible row is kept in static fields so a later instance can
 * restore the scroll position.
 */
package com.sankuai.moviepro.datechoose.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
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
import com.sankuai.moviepro.mvp.presenters.movieboard.MarketingEventPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.adapter.movieboard.YearTabAdapter;
import com.sankuai.moviepro.views.adapter.movieboard.PeriodScheduleAdapter;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * setData and showError fulfil the DataView side and onSelected the SelectionListener side;
 * onSelected passes the date strings to the presenter and starts its loading.
 */
public class ScheduleChooseView extends PresenterFrameLayout<MarketingEventPresenter> implements SelectionListener, DataView<AllDateMarketingEvent>, LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by every instance and outlives any one view; -1 means no position
     * has been captured yet, and setData then scrolls to the selected schedule instead.
     */
    public static int savedFirstPosition = -1;
    /**
     * Pixel top of the first visible row at the moment savedFirstPosition was taken, passed back
     * as the offset to scrollToPositionWithOffset.
     */
    public static int savedFirstOffset;
    public int type;
    public String startDate;
    public String endDate;
    public EmptyStatusComponent emptyStatus;
    public RecyclerView yearRecyclerView;
    public RecyclerView scheduleRecyclerView;
    /**
     * Adapter position of startSchedule in items while a range is half chosen; it is reset to -1
     * when the start is tapped again to clear it.
     */
    public int selectedIndex;
    /**
     * Range-mode start and end. A null start means nothing has been tapped yet, and once both are
     * set, further taps change nothing in selectSchedule.
     */
    public ScheduleVO startSchedule;
    public ScheduleVO endSchedule;
    public boolean rangeMode;
    /**
     * Upper bound on the schedules in a range, counted by isRangeExceeded without the year header
     * rows.
     */
    public int maxSchedules;
    /**
     * Schedule ids marked as selected when data arrives; in range mode they are unmarked again on
     * the first tap.
     */
    public List<Integer> selectedIds;
    public Animation hintAnimation;
    public TextView statusView;

    public ArrayList<Integer> years;
    /**
     * Mixed list shared with scheduleAdapter: Integer entries are year headers and ScheduleVO
     * entries are schedules, so each reader checks the type before casting.
     */
    public ArrayList<Object> items;
    public YearTabAdapter yearAdapter;
    public PeriodScheduleAdapter scheduleAdapter;
    public LinearLayoutManager scheduleLayoutManager;
    /**
     * Set true only at construction, so only the first onScrolled callback is swallowed without
     * moving the year highlight.
     */
    public boolean autoScroll;
    /**
     * Id of the schedule that setData highlights and scrolls to; it is -1 by default, and setData
     * replaces it with the first of selectedIds when that list is not empty.
     */
    public int selectedId;
    /**
     * Set only by create; each close path checks it for null before calling finish.
     */
    public ChooseActivityView host;

    public ScheduleChooseView(@NonNull Context context, ScheduleChooseParams params) {
        super(context);
        Object[] objArr = {context, params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch proxy reports a redirect for this call, the work is dispatched there and
        // the body below is skipped; the same guard opens the other constructors and methods
        // declared directly in this class and in ScheduleChooseParams, but not the listener
        // callbacks.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4393350)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4393350);
            return;
        }
        // These are set before initViews, which reads rangeMode to decide whether the status line
        // is shown and how the schedule adapter is set up.
        autoScroll = true;
        selectedId = -1;
        rangeMode = params.rangeMode;
        maxSchedules = params.maxSchedules;
        selectedIds = params.selectedIds;
        initPresenter();
        initViews();
    }

    /**
     * The view is built from the host's context before the remaining params are copied, so type,
     * selectedId and the dates still hold defaults while the constructor and initViews run. They
     * are read only later, by the click handlers, onSelected and setData.
     */
    public static ScheduleChooseView create(ScheduleChooseParams params, ChooseActivityView host) {
        Object[] objArr = {params, host};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4265576)) {
            return (ScheduleChooseView) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4265576);
        }
        ScheduleChooseView view = new ScheduleChooseView(host.getContext(), params);
        view.host = host;
        view.type = params.type;
        view.selectedId = params.selectedId;
        view.startDate = params.startDate;
        view.endDate = params.endDate;
        return view;
    }

    /**
     * Records which adapter position sits at the top of the schedule list and how far its top edge
     * lies from the list top, writing both into the static fields. Nothing is recorded when no
     * child is laid out.
     */
    private void getPositionAndOffset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 170498)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 170498);
            return;
        }
        // 获取可视的第一个view
        View topView = scheduleLayoutManager.getChildAt(0);
        if (topView != null) {
            // 获取与该view的顶部的偏移量
            savedFirstOffset = topView.getTop();
            savedFirstPosition = scheduleLayoutManager.getPosition(topView);
        }
    }


    /**
     * Highlights the tab whose year equals the argument; when no tab matches, the previous
     * selectedIndex stays, but the adapter is still refreshed.
     */
    private void setChooseYear(int year) {
        Object[] objArr = new Object[1];
        objArr[0] = new Integer(year);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3804057)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3804057);
            return;
        }
        for (int i = 0; i < years.size(); i++) {
            // years.get(i) is unboxed for this comparison, so values compare numerically rather
            // than by reference.
            if (year == years.get(i)) {
                yearAdapter.selectedIndex = i;
                break;
            }
        }
        // 刷新UI
        yearAdapter.notifyDataSetChanged();
    }


    /**
     * Passes the status on to emptyStatus and shows both lists only for status 1. Any other value
     * hides them: for example 0 at start-up before data arrives, and 2, 3 or 4 from showError.
     */
    private void setStatus(int status) {
        Object[] objArr = {new Integer(status)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1609112)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1609112);
            return;
        }
        emptyStatus.setStatus(status);
        if (status != 1) {
            yearRecyclerView.setVisibility(View.GONE);
            scheduleRecyclerView.setVisibility(View.GONE);
            return;
        }
        yearRecyclerView.setVisibility(View.VISIBLE);
        scheduleRecyclerView.setVisibility(View.VISIBLE);
    }

    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10684298)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10684298);
            return;
        }
        inflate(getContext(), R.layout.bh, this);
        emptyStatus = (EmptyStatusComponent) findViewById(R.id.a0s);
        yearRecyclerView = (RecyclerView) findViewById(R.id.ang);
        scheduleRecyclerView = (RecyclerView) findViewById(R.id.b9v);
        statusView = findViewById(R.id.b15);
        if (rangeMode) {
            statusView.setVisibility(View.VISIBLE);
        }
        // 状态栏动画提示
        hintAnimation = new TranslateAnimation(0, 0, 0, 80);
        hintAnimation.setDuration(200);
        hintAnimation.setFillAfter(false);

        emptyStatus.setEmptyString(getResources().getString(R.string.on));
        emptyStatus.setEmptyImage(R.drawable.zw);

        // 年份的recyclerview
        LinearLayoutManager yearLayoutManager = new LinearLayoutManager(getContext());
        yearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        yearRecyclerView.setLayoutManager(yearLayoutManager);
        yearAdapter = new YearTabAdapter(getContext());
        yearRecyclerView.setAdapter(yearAdapter);
        // 档期信息的recycler view
        scheduleLayoutManager = new LinearLayoutManager(getContext());
        scheduleLayoutManager.setOrientation(RecyclerView.VERTICAL);
        scheduleRecyclerView.setLayoutManager(scheduleLayoutManager);
        scheduleAdapter = new PeriodScheduleAdapter(getContext());
        if (rangeMode) {
            scheduleAdapter.setSelectedIndex(3);
        }
        scheduleRecyclerView.setAdapter(scheduleAdapter);


        // The lists stay hidden until setData switches the status to 1.
        setStatus(0);

        yearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while items or years is still null or empty, that is before
                // data has been loaded.
                if (ListUtils.isEmpty(items) || ListUtils.isEmpty(years)) return;
                yearAdapter.selectedIndex = position;
                yearAdapter.notifyDataSetChanged();
                for (int i = 0; i < items.size(); i++) {
                    // Finds the header row whose year equals the tapped tab and scrolls it to the
                    // top. The loop does not stop at a match, and the appended -100 tab matches no
                    // header, so tapping that tab does not scroll.
                    if (items.get(i) instanceof Integer && (int) items.get(i) == (int) yearAdapter.getData().get(position)) {
                        scheduleLayoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
            }
        });

        scheduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ListUtils.isEmpty(items) || ListUtils.isEmpty(years)) return;
                // Header rows are ignored, so only taps on a ScheduleVO go on.
                if (!(items.get(position) instanceof ScheduleVO)) return;
                ScheduleVO schedule = (ScheduleVO) items.get(position);
                // The scroll position is stored before any selection changes, so a later setData
                // can restore it.
                getPositionAndOffset();
                if (rangeMode) {
                    // 全时段
                    selectSchedule(schedule, position);
                } else {
                    // 处理互斥逻辑 先放弃所有档期选中
                    for (Object object : items) {
                        // Clearing every schedule first leaves exactly one selected in single
                        // mode.
                        if (object instanceof ScheduleVO) {
                            ((ScheduleVO) object).isSelect = false;
                        }
                    }
                    ScheduleVO selectSchedule = schedule;
                    selectSchedule.isSelect = true;
                    scheduleAdapter.notifyDataSetChanged();
                    Context context = view.getContext();
                    CustomDate date = buildDate(selectSchedule);
                    // The result Intent is set only when the view sits in
                    // ChoiceMutilTypeDateActivity; the DateCell event, carrying type alongside the
                    // date, is posted in either case.
                    if (context instanceof ChoiceMutilTypeDateActivity) {
                        Intent data = new Intent();
                        data.putExtra("date", date);
                        data.putExtra("scheduleName", selectSchedule.name);
                        ((ChoiceMutilTypeDateActivity) context).setResult(Activity.RESULT_OK, data);
                    }
                    RxEventBus.getInstance().post(new DateCell(type, date));
                    // 关闭弹框
                    if (host != null) {
                        host.finish();
                    }
                }
            }
        });

        scheduleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Takes the first visible row and derives its year, from the ScheduleVO for a
                // schedule row or from the Integer header itself; for example, header 2023 gives
                // 2023.
                int firstPosition = scheduleLayoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row
                // is visible, so the event is skipped.
                if (firstPosition < 0) return;
                Object object = scheduleAdapter.getData().get(firstPosition);
                int year = object instanceof ScheduleVO ? ((ScheduleVO) object).year : Integer.parseInt(object.toString());
                // Once autoScroll has been spent, every scroll moves the tab highlight, including
                // scrolls started by a tab tap, which then reselect the year at the top.
                if (autoScroll) {
                    autoScroll = false;
                } else {
                    setChooseYear(year);
                }
            }
        });

    }


    /**
     * 超过总数
     */
    public final boolean isRangeExceeded(ScheduleVO startSchedule1, int startIndex, ScheduleVO endSchedule1, int endIndex) {
        Object[] objArr = {startSchedule1, new Integer(startIndex), endSchedule1, new Integer(endIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16602736)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16602736)).booleanValue();
        }
        // items places a year header between the schedules of different years, so the index
        // distance overcounts schedules by the headers crossed, taken here as the difference
        // between the years.
        int yearGap = Math.abs(startSchedule1.year - endSchedule1.year);
        int indexGap = Math.abs(endIndex - startIndex) + 1;
        int gap = indexGap - yearGap;
        // Example: a start at index 2 in 2023 and an end at index 9 in 2021 give yearGap 2,
        // indexGap 8 and gap 6. The range is rejected only if maxSchedules is below 6, so a count
        // equal to maxSchedules is allowed.
        return gap > maxSchedules;
    }

    @Override
    public void onSelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7781776)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7781776);
            return;
        }
        // Nothing loads while the presenter is null. Otherwise startDate goes into the presenter's
        // movieId field and endDate into its date field before loading starts.
        if (presenter != null) {
            presenter.movieId = startDate;
            presenter.date = endDate;
            presenter.setLoading(true);
        }
    }

    @Override
    public void showError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14011003)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14011003);
            return;
        }
        // Maps the failure to a status: a RetrofitException of kind 1 gives 4, an
        // EmptyDataException gives 2 and anything else gives 3. Each of these hides both lists.
        if ((e instanceof RetrofitException) && ((RetrofitException) e).kind == 1) {
            setStatus(4);
        } else if (e instanceof EmptyDataException) {
            setStatus(2);
        } else {
            setStatus(3);
        }
    }

    // 处理日期互斥逻辑
    public final void selectSchedule(ScheduleVO schedule, int position) {
        Object[] objArr = {schedule, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2018372)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2018372);
            return;
        }
        // First tap in range mode: the schedules preselected through selectedIds are unmarked so
        // the new range starts clean, and then the tapped schedule becomes the start.
        if (startSchedule == null) {
            // 放弃点击之前的所有选中状态
            if (!ListUtils.isEmpty(selectedIds)) {
                for (int k = 0; k < selectedIds.size(); k++) {
                    int myselectedId = selectedIds.get(k);
                    // Because of the break, each id unmarks only the first schedule that carries
                    // it.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof ScheduleVO) {
                            ScheduleVO scheduleVO = (ScheduleVO) items.get(i);
                            if (scheduleVO.id == myselectedId) {
                                scheduleVO.isSelect = false;
                                break;
                            }
                        }
                    }
                }
            }
            startSchedule = schedule;
            selectedIndex = position;
            startSchedule.isSelect = true;
            scheduleAdapter.notifyDataSetChanged();
            // 提示
            updateStatusText(1);
        } else if (endSchedule == null) {
            // Tapping the start again undoes it and brings back the initial hint text.
            if (startSchedule == schedule) {
                startSchedule = null;
                schedule.isSelect = false;
                selectedIndex = -1;
                scheduleAdapter.notifyDataSetChanged();
                updateStatusText(0);
                return;
            }
            // A span that is too long leaves startSchedule in place and only shows a toast, so
            // another end can be tried.
            if (isRangeExceeded(startSchedule, selectedIndex, schedule, position)) {
                ToastUtils.show(getContext(), getOverCriticalTostStr(), 0);
                return;
            }
            endSchedule = schedule;
            List list;  // 把两个点之间的档期都需要赋值选中
            // Copies the inclusive slice between the two taps, whichever came first; for example,
            // a start at 5 and an end at 2 give subList(2, 6), which covers rows 2 to 5.
            if (position < selectedIndex) {
                // The slice is copied into a new ArrayList, so removing headers from it below
                // leaves items untouched.
                list = new ArrayList<>(items.subList(position, selectedIndex + 1));
            } else {
                list = new ArrayList<>(items.subList(selectedIndex, position + 1));
            }
            if (!ListUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof ScheduleVO) {
                        ((ScheduleVO) list.get(i)).isSelect = true;
                    } else {
                        // Header Integers are dropped from the copy, and i steps back because the
                        // removal shifts the next element into index i.
                        list.remove(list.get(i));
                        i--;
                    }
                }
                scheduleAdapter.notifyDataSetChanged();
                Context context = getContext();
                if (context instanceof ChoiceMutilTypeDateActivity) {
                    Intent data = new Intent();
                    data.putParcelableArrayListExtra("date_schedule", new ArrayList<>(list));
                    data.putExtra("date", buildRangeDate(startSchedule, endSchedule));
                    ((ChoiceMutilTypeDateActivity) context).setResult(Activity.RESULT_OK, data);
                }
                // 关闭弹框
                if (host != null) {
                    host.finish();
                }
            }
        }
    }

    /**
     * Turns one schedule into a CustomDate of dateType 27. Its state holds the schedule id, and
     * its calendars are parsed from the schedule's start and end strings with
     * DateUtils.DATE_FORMAT.
     */
    public final CustomDate buildDate(ScheduleVO schedule) {
        Object[] objArr = {schedule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4976191)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4976191);
        }
        CustomDate date = new CustomDate();
        date.dateType = 27;
        date.state = schedule.id;
        date.startCalendar = DateUtils.parseCalendar(schedule.startDate, DateUtils.DATE_FORMAT);
        date.endCalendar = DateUtils.parseCalendar(schedule.endDate, DateUtils.DATE_FORMAT);
        return date;
    }

    /**
     * Replays the hint animation and sets the text for status 0, used when nothing is chosen, or
     * status 1, used once a start is chosen. Any other value only animates.
     */
    public final void updateStatusText(int status) {
        Object[] objArr = {new Integer(status)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3774821)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3774821);
            return;
        }
        statusView.startAnimation(hintAnimation);
        if (status == 0) {
            statusView.setText(getContext().getResources().getString(R.string.aa9));
        } else if (status == 1) {
            statusView.setText(getContext().getResources().getString(R.string.aa8));
        }
    }

    /**
     * The parameters shadow the fields of the same name, so the swap below reorders only the local
     * references and leaves the view's startSchedule and endSchedule as tapped.
     */
    public final CustomDate buildRangeDate(ScheduleVO startSchedule, ScheduleVO endSchedule) {
        Object[] objArr = {startSchedule, endSchedule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15846592)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15846592);
        }
        CustomDate date = new CustomDate();
        date.dateType = 27;
        // The start date comes from the earlier schedule and the end date from the later one,
        // whichever was tapped first. state carries the earlier schedule's id.
        if (DateUtils.parseCalendar(startSchedule.startDate, DateUtils.DATE_FORMAT).after(DateUtils.parseCalendar(endSchedule.startDate, DateUtils.DATE_FORMAT))) {
            ScheduleVO earlier = endSchedule;
            endSchedule = startSchedule;
            startSchedule = earlier;
        }
        date.state = startSchedule.id;
        date.startCalendar = DateUtils.parseCalendar(startSchedule.startDate, DateUtils.DATE_FORMAT);
        // The end calendar is taken from the later schedule's endDate, so the range covers both
        // tapped schedules in full.
        date.endCalendar = DateUtils.parseCalendar(endSchedule.endDate, DateUtils.DATE_FORMAT);
        return date;
    }


    @Override
    public void setData(AllDateMarketingEvent data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3198017)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3198017);
            return;
        }
        // Status 1 is set first to reveal the lists; a null payload then hands over to showError,
        // which hides them again with status 2.
        setStatus(1);
        if (data == null) {
            showError(new EmptyDataException());
            return;
        }
        // data.all and each scheduleList are reversed in place on the received object, so the
        // display order is the reverse of the order delivered.
        Collections.reverse(data.all);
        years = new ArrayList<>();
        items = new ArrayList<>();

        if (!ListUtils.isEmpty(data.all)) {
            for (AllDateMarketingEvent.YearScheduleVO item : data.all) {
                // Each year is added both as a tab and as a header row ahead of its schedules.
                years.add(item.year);
                items.add(item.year);

                Collections.reverse(item.scheduleList);
                items.addAll(item.scheduleList);
            }
            // Marks each preselected id on the first schedule that carries it, and makes the first
            // id the one scrolled to below.
            if (!ListUtils.isEmpty(selectedIds)) {
                if (!ListUtils.isEmpty(items)) {
                    selectedId = selectedIds.get(0);
                    for (int k = 0; k < selectedIds.size(); k++) {
                        int myselectedId = selectedIds.get(k);
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) instanceof ScheduleVO) {
                                ScheduleVO scheduleVO = (ScheduleVO) items.get(i);
                                if (scheduleVO.id == myselectedId) {
                                    scheduleVO.isSelect = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Added only when data.all has entries; it gets a tab but no header row in items.
            years.add(-100);// 末尾追加特殊标记项
        }
        yearAdapter.setNewData(years);
        scheduleAdapter.setNewData(items);
        int year = -1;
        // Finds the selectedId schedule, highlights it and remembers its year. A saved static
        // scroll position, once any tap has recorded one, takes precedence over jumping to the
        // schedule.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ScheduleVO && ((ScheduleVO) items.get(i)).id == selectedId) {
                ((ScheduleVO) scheduleAdapter.getData().get(i)).isSelect = true;
                year = ((ScheduleVO) scheduleAdapter.getData().get(i)).year;
                scheduleAdapter.notifyDataSetChanged();
                if (savedFirstPosition == -1) {
                    scheduleLayoutManager.scrollToPositionWithOffset(i, 0);
                } else {
                    scheduleLayoutManager.scrollToPositionWithOffset(savedFirstPosition, savedFirstOffset);
                }
                break;
            }
        }
        // Selects the tab for that year; when no schedule matched, year keeps the -1 it started
        // with.
        for (int i = 0; i < years.size(); i++) {
            if (year == years.get(i)) {
                yearAdapter.selectedIndex = i;
                yearAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Fills R.string.aoz with maxSchedules followed by the 个档期 suffix; for example, 5 gives 5个档期.
     */
    public String getOverCriticalTostStr() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14065099)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14065099);
        }
        return getContext().getString(R.string.aoz, maxSchedules + "个档期");
    }

    /**
     * Gives the base class a new MarketingEventPresenter; onSelected later uses the presenter
     * field and checks it for null first.
     */
    @NonNull
    @Override
    public MarketingEventPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10376335)) {
            return (MarketingEventPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10376335);
        }
        return new MarketingEventPresenter();
    }


    /**
     * Registers with RxEventBus at ON_CREATE, and onDestroy unregisters at ON_DESTROY, so the two
     * calls pair up over the lifecycle this view observes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2132607)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2132607);
            return;
        }
        RxEventBus.getInstance().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3970935)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3970935);
            return;
        }
        RxEventBus.getInstance().unregister(this);
    }

    /**
     * Carries the settings for create. rangeMode, maxSchedules and selectedIds are read in the
     * constructor, and the other fields are copied onto the view afterwards.
     */
    public static class ScheduleChooseParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public int selectedId;
        public String startDate;
        public String endDate;
        public boolean rangeMode;
        public int maxSchedules;
        public List<Integer> selectedIds;


        public ScheduleChooseParams() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 685483)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 685483);
                return;
            }
            // selectedId defaults to -1 when a caller sets none.
            selectedId = -1;
        }
    }
}
