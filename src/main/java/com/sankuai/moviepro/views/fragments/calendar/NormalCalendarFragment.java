/*
 * Shows a scrollable, month-by-month calendar in a ListView and lets the user pick one day or a
 * start-and-end range, then hands the result to a subclass through onRangeSelected. Once the view
 * exists, initHeader measures the floating month header and starts a background job. In that job,
 * buildDays makes a flat list of day cells, buildRows cuts it into seven-day rows with month-label
 * strings between them, buildHeaderIndex records where each month starts and ends, and findDay
 * maps startTime and endTime to preselected cells. bindAdapter then installs the adapter on the
 * main thread and scrolls to the start month. onScroll keeps the floating label in step with the
 * list, and onDaySelected drives the selection through refreshSelection and updateTip.
 */
package com.sankuai.moviepro.views.fragments.calendar;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.IcsLinearLayout;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * baseTime, weekCount, minDate, maxDate and singleChoice must already hold their values when
 * onViewCreated runs, because initHeader starts buildDays from there on a background thread.
 */
public abstract class NormalCalendarFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener, DayClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 周几的标签
    public static final String[] WEEK_LABELS = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Sets the starting visibility of the go-today button; onScroll later rewrites it to match
     * whether today's row is on screen.
     */
    protected boolean showGoToday = false;
    /**
     * Holds the largest allowed difference in days between the two range ends, not the span
     * length. parseArguments stores the argument minus one, so an argument of 7 gives 6 and allows
     * a seven-day inclusive range.
     */
    protected int maxChoiceDays = 999999;
    /**
     * In range mode, weeHours makes buildDays start the grid one day before baseTime.
     */
    protected boolean weeHours;
    /**
     * The first real day in the grid; the first label item in the list is this day's month.
     */
    protected long baseTime;
    protected long referenceTime;
    /**
     * buildDays flags days earlier than minDate or later than maxDate as out of range, but keeps
     * them in the grid.
     */
    protected long minDate;
    protected long maxDate;
    /**
     * Number of consecutive days the main loop of buildDays generates, one day per iteration.
     */
    protected int weekCount;
    /**
     * Initial selection times. findDay maps them to grid cells, and startTime also picks the month
     * the list first scrolls to.
     */
    protected long startTime;
    protected long endTime;
    protected int page;
    protected boolean landscape;
    // 是否单选模式
    protected boolean singleChoice;
    private ListView listView;
    private TextView monthLabel;
    private ImageView goTodayButton;
    private IcsLinearLayout headerView;
    /**
     * List position that the go-today button scrolls to, set in buildRows; it stays 0 when no row
     * after the first matches today.
     */
    private int todayPosition;
    /**
     * Natural height of the floating header, which onScroll uses to decide when a month's last row
     * should push the header up.
     */
    private int headerHeight;
    /* 月份标签在ListView中的位置 */
    private List<CalendarCell> headers = new ArrayList<>();
    private CalendarAdapter adapter;
    private TextView tipView;
    private Animation tipAnimation;
    /**
     * Flat day cells in grid order, including invalid placeholders, filled on the background
     * thread.
     */
    private List<CalendarDay> days = new ArrayList<>();
    /**
     * Adapter items: String month labels mixed with seven-cell List<CalendarDay> rows.
     */
    private List<Object> items = new ArrayList<>();
    private View progressView;
    private CalendarDay startSelection;
    private CalendarDay endSelection;
    private LayoutInflater layoutInflater;
    // 是否标记预售日期
    protected boolean presellEnabled;
    /**
     * Set once updateTip reports a complete selection; from then on onDaySelected ignores every
     * tap.
     */
    private boolean selectionLocked = false;


    protected void parseArguments(Bundle bundle) {
        // When a redirect object is installed and supports this call, the call is handed to it and
        // the body below is skipped; many methods here open with the same guard.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 10748)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 10748);
            return;
        }
        // A null bundle leaves every field at its current value.
        if (bundle != null) {
            weeHours = bundle.getBoolean("wee_hours");
            startTime = bundle.getLong("start", 0L);
            endTime = bundle.getLong("end", 0L);
            maxChoiceDays = bundle.getInt("max_choice_days", 999999) - 1;
            page = bundle.getInt("page", -1);
            presellEnabled = bundle.getBoolean("show_presell", false);
            landscape = bundle.getBoolean("is_lanscape", false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10749)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10749);
            return;
        }
        super.onCreate(savedInstanceState);
        layoutInflater = getActivity().getLayoutInflater();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10750)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10750);
        }
        return inflater.inflate(R.layout.layout_normal_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10751)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10751);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // 初始化View
        tipAnimation = new TranslateAnimation(0, 0, 0, 80);
        // Slides the tip 80 pixels down over 200 ms. Without fillAfter it snaps back when the
        // animation ends, so each call in updateTip gives a brief nudge.
        tipAnimation.setDuration(200);
        tipAnimation.setFillAfter(false);
        progressView = view.findViewById(R.id.ll_progress);
        // 空点击，拦截点击事件
        progressView.setOnClickListener(NormalCalendarFragment::emptyAction);
        tipView = (TextView) view.findViewById(R.id.overlay);
        // Single-day mode needs no first-day/second-day prompt, so the tip is hidden.
        if (singleChoice) {
            tipView.setVisibility(View.GONE);
        }
        goTodayButton = (ImageView) view.findViewById(R.id.iv_go_today);
        goTodayButton.setVisibility(showGoToday ? View.VISIBLE : View.INVISIBLE);
        listView = (ListView) view.findViewById(R.id.list);
        listView.setOnScrollListener(this);
        goTodayButton.setOnClickListener(this);
        // A blank 70 dp footer adds space below the last calendar row.
        View footer = new View(getActivity());
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(70.0f)));
        listView.addFooterView(footer);
        // 初始化头部header
        initWeekHeader();
        // This call must come last: it starts the data load, and bindAdapter later uses listView
        // and progressView, which are assigned above.
        initHeader(view);
    }

    private static void emptyAction(View view) {
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10752)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10752);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_go_today: {
                boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                // setSelection puts the given item at the top. In portrait the target is three
                // items earlier so today's row sits lower on screen; for example, todayPosition 20
                // selects item 17.
                listView.setSelection(todayPosition - (!isLandscape ? 3 : 0));
                break;
            }
        }
    }

    private void initWeekHeader() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10753)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10753);
            return;
        }
        LinearLayout weekHeader = (LinearLayout) getView().findViewById(R.id.calendarHeader);
        weekHeader.removeAllViews();
        // Builds seven equal-weight labels, Sunday first, matching the column order buildDays
        // uses. Sunday (0) and Saturday (6) get the highlight color.
        for (int i = 0; i < 7; i++) {
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(WEEK_LABELS[i]);
            if (i == 0 || i == 6) {
                textView.setTextColor(getResources().getColor(R.color.hex_cc3311));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            weekHeader.addView(textView, params);
        }

    }

    /**
     * 初始化顶部悬浮的月份header，并开始准备数据
     *
     * @param rootView
     */
    private void initHeader(View rootView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 10754)) {
            PatchProxy.accessDispatchVoid(new Object[]{rootView}, this, changeQuickRedirect, false, 10754);
            return;
        }
        headerView = (IcsLinearLayout) rootView.findViewById(R.id.header);
        monthLabel = (TextView) headerView.findViewById(R.id.text_month);
        headerView.setVisibility(View.VISIBLE);
        // Measuring with width EXACTLY 0 and height UNSPECIFIED gives the header's natural height
        // before layout, so onScroll has headerHeight from the first scroll.
        int measureSpecW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
        int measureSpecH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerView.measure(measureSpecW, measureSpecH);
        headerHeight = headerView.getMeasuredHeight();
        //  prepare day data from bg thread
        days.clear();
        // prepareData runs on an IO thread and bindAdapter on the main thread. handleError
        // discards any failure, so the progress view stays shown.
        Observable.<Object>create(this::prepareData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindAdapter, NormalCalendarFragment::handleError);
    }

    /**
     * 准备各种数据
     *
     * @param subscriber
     */
    private void prepareData(Subscriber<? super Object> subscriber) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, 10766)) {
            PatchProxy.accessDispatchVoid(new Object[]{subscriber}, this, changeQuickRedirect, false, 10766);
            return;
        }
        // Order matters: the rows need days, the header index needs the rows, and the selections
        // are looked up in days.
        days.addAll(buildDays());
        items.clear();
        items.addAll(buildRows(days));
        headers = buildHeaderIndex(items);
        startSelection = findDay(days, startTime);
        endSelection = findDay(days, endTime);
        // The emitted value is only a completion signal; bindAdapter reads the shared fields
        // instead.
        subscriber.onNext(null);
    }

    /**
     * 封装adapter
     *
     * @param list
     */
    private void bindAdapter(Object list) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 10765)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 10765);
            return;
        }
        // The fragment may be detached by the time the background work finishes; getActivity()
        // would then give no context, so nothing is bound.
        if (isAdded()) {
            adapter = new CalendarAdapter(getActivity(), items, landscape);
            adapter.setOnDayClickListener(this);
            adapter.setStartDay(startSelection);
            adapter.setEndDay(endSelection);
            listView.setAdapter(adapter);
            // Scrolls to the label item of startTime's month.
            listView.setSelection(findPosition(startTime, headers));
            progressView.setVisibility(View.GONE);
        }
    }

    private static void handleError(Throwable throwable) {
    }

    /**
     * 根据选择项，查找位置；
     *
     * @param startTime
     * @param headers
     * @return
     */
    private int findPosition(long startTime, List<CalendarCell> headers) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Long(startTime), headers}, this, changeQuickRedirect, false, 10755)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Long(startTime), headers}, this, changeQuickRedirect, false, 10755);
        }
        // Month labels in headers were made with the same MONTH_FORMAT, so a string match finds
        // the month; only type-0 cells, which are month starts, are compared.
        String time = DateUtils.formatTime(startTime, DateUtils.MONTH_FORMAT);
        for (int i = 0; i < headers.size(); i++) {
            CalendarCell cell = headers.get(i);
            if (cell.getType() == 0 && cell.getLabel().equals(time)) {
                return headers.get(i).getIndex();
            }
        }
        // When startTime's month is not in the grid, the list goes to the final item index.
        return headers.get(headers.size() - 1).getIndex();
    }

    /**
     * 将总天数切割成一行一行数据
     *
     * @return
     */
    private List<Object> buildRows(List<CalendarDay> data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10756)) {
            return (List<Object>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 10756);
        }
        long now = DateUtils.getToday();
        List<CalendarDay> row = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        // items always opens with the label of baseTime's month, so the first type-0 header sits
        // at index 0.
        items.add(DateUtils.formatTime(baseTime, DateUtils.MONTH_FORMAT));
        // 第一行
        for (int i = 0; i < 7 && i < data.size(); i++) {
            row.add(data.get(i));
        }
        // The row count is the cell count divided by seven, rounded up; for example, 31 cells give
        // 4 full rows plus one, so 5.
        int count = data.size() % 7 == 0 ? data.size() / 7 : data.size() / 7 + 1;
        // Only a lone short first row is padded here; a short final row is padded by the else
        // branch in the loop below.
        if (count == 1 && row.size() < 7) {
            for (int i = row.size(); i < 7; i++) {
                CalendarDay day = new CalendarDay();
                day.setValid(false);
                row.add(day);
            }
        }
        // A copy is stored because row is cleared and reused for every later row.
        items.add(new ArrayList<>(row));
        // 其余行
        for (int i = 1; i < count; i++) {
            row.clear();
            int idx = i * 7;
            // A row that opens with a placeholder follows the seven blanks buildDays inserts
            // before a mid-week month start, and a row that opens on the 1st begins a month
            // starting on Sunday. In both cases the month's label is inserted before the row,
            // taken from the first valid cell.
            if (!data.get(idx).isValid() || data.get(idx).getDayOfMonth() == 1) {
                for (int k = 0; k < 7; k++) {
                    if (data.get(idx + k).isValid()) {
                        items.add(DateUtils.formatTime(data.get(idx + k).getTime(), DateUtils.MONTH_FORMAT));
                        break;
                    }
                }
            }
            for (int j = 0; j < 7; j++) {
                int index = idx + j;
                if (index < data.size()) {
                    CalendarDay day = data.get(index);
                    row.add(day);
                    long diff = now - day.getTime();
                    // Integer division truncates toward zero, so any day within 24 hours either
                    // side of now gives 0.
                    long dayDiff = diff / (24 * 60 * 60 * 1000);
                    if (dayDiff == 0) {
                        // The position is the row number i shifted by the month count that
                        // DateUtils.monthsBetween gives from baseTime to today, allowing for label
                        // items placed before the row.
                        todayPosition = DateUtils.monthsBetween(baseTime, DateUtils.getToday()) + i;
                    }
                } else {
                    CalendarDay day = new CalendarDay();
                    day.setValid(false);
                    row.add(day);
                }
            }
            items.add(new ArrayList<>(row));
        }
        return items;
    }

    /**
     * 构建所有天数
     *
     * @return
     */
    protected List<CalendarDay> buildDays() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10757)) {
            return (List<CalendarDay>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10757);
        }
        long now = DateUtils.getToday();
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(baseTime);
        // Fields read from calendar below are computed in GMT+8.
        calendar.setTimeZone(DateUtils.GMT8_ZONE);
        List<CalendarDay> preSplit = new ArrayList<>();
        calendar.setTimeInMillis(baseTime);
        long displayTime = baseTime;
        if (!singleChoice && weeHours) {
            calendar.setTimeInMillis(baseTime);
            calendar.add(Calendar.DATE, -1);
            displayTime = calendar.getTimeInMillis();
        }
        // 添加月初前面的占位天数
        for (int i = calendar.get(Calendar.DAY_OF_WEEK) - 1; i > 0; i--) {
            CalendarDay day = new CalendarDay();
            long time = displayTime - i * 24 * 60 * 60 * 1000L;
            day.setTime(time);
            day.setValid(false);
            calendar.setTimeInMillis(time);
            day.setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
            preSplit.add(day);
        }
        List<CalendarDay> days = new ArrayList<CalendarDay>();
        days.addAll(0, preSplit);
        // Resets to the start day because the placeholder loop moved calendar.
        calendar.setTimeInMillis(baseTime);
        // 准备数据
        if (!singleChoice && weeHours) {
            calendar.add(Calendar.DATE, -1);
        }
        // Produces one day per iteration, advancing by a fixed 24 hours of milliseconds.
        for (int i = 0; i < weekCount; i++) {
            int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            int dayOfMonth = calendar.get(Calendar.DATE);
            // A month starting after Sunday, other than the first day generated, gets seven
            // invalid cells with time -1 placed before its 1st. This closes the old month's row
            // and moves the 1st to its own weekday column in a new row. For example, a 1st on
            // Wednesday leaves Sunday to Tuesday of the old month, then four blanks, then three
            // blanks before the 1st.
            if (dayOfMonth == 1 && weekday > 0 && i > 0) {
                for (int j = 0; j < 7; j++) {
                    CalendarDay day = new CalendarDay();
                    day.setTime(-1L);
                    day.setValid(false);
                    days.add(day);
                }
            }
            CalendarDay day = new CalendarDay();
            day.setTime(calendar.getTimeInMillis());
            day.setValid(true);
            day.setSelectable(true);
            if (day.getTime() - minDate < 0 || (day.getTime() - maxDate > 0)) {
                day.setOutOfRange(true);
            }

            // Only future, in-range days are marked as presell, and only when show_presell was
            // set.
            if (presellEnabled && day.getTime() - now > 0 && !day.isOutOfRange()) {
                day.setPresell(true);
            }

            calendar.setTimeInMillis(calendar.getTimeInMillis());
            day.setDayOfMonth(dayOfMonth);
            days.add(day);
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000);
        }
        return days;
    }

    /**
     * build月份标签Header message index
     *
     * @param items items row items
     * @return
     */
    private List<CalendarCell> buildHeaderIndex(List<Object> items) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 10758)) {
            return (List<CalendarCell>) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 10758);
        }
        List<CalendarCell> headers = new ArrayList<>();
        // Each label at i > 0 closes the previous month with a type-1 cell at i - 1, the row just
        // above the label, and then opens its own month with a type-0 cell at i. For items [L1,
        // row, row, L2, row] the result is (0,0,L1), (1,2,L1), (0,3,L2), (1,4,L2).
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof String) {
                if (i > 0) {
                    headers.add(new CalendarCell(1, i - 1, headers.get(headers.size() - 1).getLabel()));
                }
                headers.add(new CalendarCell(0, i, (String) items.get(i)));
            }
        }

        // build last index
        headers.add(new CalendarCell(1, items.size() - 1,
                headers.get(headers.size() - 1).getLabel()));

        return headers;
    }

    /**
     * Receives the chosen day times, start first and end second; single-choice mode passes the
     * same time twice.
     */
    protected abstract void onRangeSelected(long startTime, long endTime);


    @Override
    public void onDaySelected(CalendarDay day) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{day}, this, changeQuickRedirect, false, 10759)) {
            PatchProxy.accessDispatchVoid(new Object[]{day}, this, changeQuickRedirect, false, 10759);
            return;
        }
        // Null cells, invalid placeholders and any tap after a completed selection are ignored,
        // and each branch below also ignores days that CalendarAdapter.isDisabled rejects.
        if (day != null && day.isValid() && !selectionLocked) {
            if (singleChoice) {
                if (CalendarAdapter.isDisabled(day)) {
                    return;
                }
                startSelection = day;

                // Start and end are the same day, so updateTip takes its complete-selection path
                // and reports the day at once.
                refreshSelection(startSelection, startSelection);
                updateTip(startSelection, startSelection);
            } else {
                // Range mode has three states: nothing chosen, only the start chosen, or both ends
                // chosen.
                if (startSelection == null && endSelection == null) {
                    if (CalendarAdapter.isDisabled(day)) {
                        return;
                    }
                    startSelection = day;
                    endSelection = null;
                } else if (endSelection == null) {
                    if (CalendarAdapter.isDisabled(day)) {
                        return;
                    }
                    int diffDay = DateUtils.daysBetweenMillis(day.getTime(), startSelection.getTime());
                    // 不允许选择天数超过maxCount
                    if (Math.abs(diffDay) > maxChoiceDays) {
                        ToastUtils.show(getActivity(), "日期间隔请勿超过" + (maxChoiceDays + 1) + "天");
                        return;
                    }
                    // When diffDay is positive the two days swap roles and the tapped day becomes
                    // the start. A zero difference, meaning a second tap on the start day, clears
                    // the start and returns to the empty state.
                    if (diffDay > 0) {
                        endSelection = startSelection;
                        startSelection = day;
                    } else if (singleChoice || diffDay != 0) {
                        endSelection = day;
                    } else {
                        startSelection = null;
                    }
                } else {
                    // Both ends are already set, which happens while the preselected range from
                    // startTime and endTime is shown; a tap starts a new range from the tapped
                    // day.
                    if (CalendarAdapter.isDisabled(day)) {
                        return;
                    }
                    startSelection = day;
                    endSelection = null;
                }
                refreshSelection(startSelection, endSelection);
                updateTip(startSelection, endSelection);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @TargetApi(11)
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 10760)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 10760);
            return;
        }
        // Nothing to do before the adapter is bound and rows are laid out.
        if (listView.getChildAt(0) == null || CollectionUtils.isEmpty(headers)) {
            return;
        }
        int bottom = listView.getChildAt(0).getBottom();

        // The label shown is the month whose index range contains firstVisibleItem. The first
        // header must match exactly, and each later one covers items after the previous header's
        // index up to its own.
        for (int i = 0; i < headers.size(); i++) {
            boolean show = false;
            if (i == 0) {
                if (firstVisibleItem == headers.get(i).getIndex()) {
                    show = true;
                }
            } else {
                if (firstVisibleItem > headers.get(i - 1).getIndex() && firstVisibleItem <= headers.get(i).getIndex()) {
                    show = true;
                }
            }
            if (show) {
                monthLabel.setText(headers.get(i).getLabel());
            }
            // When the top item is a month's last row and its bottom has risen within
            // headerHeight, the header is pushed up by the overlap, and the go-today check is
            // skipped for this call. For example, bottom 25 with headerHeight 40 gives -15.
            if (firstVisibleItem == headers.get(i).getIndex() && headers.get(i).getType() == 1 && bottom <= headerHeight) {
                moveHeader(bottom - headerHeight);
                return;
            }
        }

        // Otherwise the header returns to its resting place.
        moveHeader(0);
        // Go Today button
        if (listView.getLastVisiblePosition() >= todayPosition && listView.getFirstVisiblePosition() <= todayPosition) {
            goTodayButton.setVisibility(View.INVISIBLE);
            showGoToday = false;
        } else {
            goTodayButton.setVisibility(View.VISIBLE);
            showGoToday = true;
        }
    }

    private void moveHeader(int movewY) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(movewY)}, this, changeQuickRedirect, false, 10761)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(movewY)}, this, changeQuickRedirect, false, 10761);
            return;
        }
        // HONEYCOMB is API 11. At that level or below, a zero-length TranslateAnimation kept by
        // fillAfter holds the offset instead of setTranslationY.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, movewY, movewY);
            animation.setFillAfter(true);
            animation.setDuration(0);
            headerView.startAnimation(animation);
        } else {
            headerView.setTranslationY(movewY);
        }
    }

    private void updateTip(CalendarDay startSelection, CalendarDay endSelection) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{startSelection, endSelection}, this, changeQuickRedirect, false, 10762)) {
            PatchProxy.accessDispatchVoid(new Object[]{startSelection, endSelection}, this, changeQuickRedirect, false, 10762);
            return;
        }
        // A null start prompts for the first day, a start alone animates the tip and prompts for
        // the second, and a full range locks selection and reports it.
        if (startSelection == null) {
            tipView.setText(getString(R.string.date_tip_choice_one));
        } else if (endSelection == null) {
            tipView.startAnimation(tipAnimation);
            tipView.setText(getString(R.string.date_tip_choice_two));
        } else {
            // No method here clears selectionLocked, so the reported range stays final.
            selectionLocked = true;
            onRangeSelected(startSelection.getTime(), endSelection.getTime());
        }
    }

    private void refreshSelection(CalendarDay startSelection, CalendarDay endSelection) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{startSelection, endSelection}, this, changeQuickRedirect, false, 10763)) {
            PatchProxy.accessDispatchVoid(new Object[]{startSelection, endSelection}, this, changeQuickRedirect, false, 10763);
            return;
        }
        adapter.setStartDay(startSelection);
        adapter.setEndDay(endSelection);
        // Redraws the rows so the new ends show.
        adapter.notifyDataSetChanged();
    }

    /**
     * 查找某一天
     *
     * @param days 所有
     * @param time 指定的时间
     * @return 支持为空
     */
    private CalendarDay findDay(List<CalendarDay> days, long time) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{days, new Long(time)}, this, changeQuickRedirect, false, 10764)) {
            return (CalendarDay) PatchProxy.accessDispatch(new Object[]{days, new Long(time)}, this, changeQuickRedirect, false, 10764);
        }
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(time);
        calendar.setTimeZone(DateUtils.GMT8_ZONE);
        // Returns the first cell in grid order, placeholders included, whose time is strictly
        // under 24 hours from time. A time 6 hours after a cell's timestamp matches that cell,
        // while one 6 hours before it matches the previous cell, which comes first; null when no
        // cell is that close.
        for (CalendarDay day : days) {
            long diff = Math.abs(day.getTime() - time);
            if (diff < (long) 24 * 60 * 60 * 1000) {
                return day;
            }
        }
        return null;
    }

    /**
     * 月份标签的类型、在列表中的位置和文字
     */
    private final class CalendarCell {
        private int type;
        private int index;
        private String label;

        private CalendarCell(int type, int index, String label) {
            this.type = type;
            this.index = index;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }
    }
}
