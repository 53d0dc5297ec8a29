/*
 * Shows a vertically scrolling calendar of day rows, seven cells per row with a month title before
 * each month, and lets the user pick one date or a start and end date. After readArguments and
 * initViews, refresh builds the weekday labels and then, on an io thread, generates the flat day
 * cells, groups them into titles and rows, indexes where each month starts and ends, and finds the
 * cells for the initial start and end times; the main thread then installs the adapter and scrolls
 * to the start month. While the list scrolls, that index drives a pinned month title, which the
 * next month pushes up, and a button that jumps back to today's row. Taps go through
 * onCellSelected, which keeps the start and end cells in step with the adapter; once a selection
 * is complete it locks further taps and passes the times to the subclass through onRangeSelected.
 * monthStart, weekCount, minTime, maxTime and singleChoice must hold their values before refresh,
 * because the background build reads them.
 */
package com.sankuai.moviepro.date_choose.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils2;
import com.sankuai.moviepro.common.views.IcsLinearLayout;
import com.sankuai.moviepro.date_choose.R;
import com.sankuai.moviepro.date_choose.model.CalendarCell;
import com.sankuai.moviepro.date_choose.model.MarketingEvent;
import com.sankuai.moviepro.date_choose.adapter.CalendarAdapter;
import com.sankuai.moviepro.date_choose.listener.CalendarEventListener;
import com.sankuai.moviepro.date_choose.listener.RangeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class NormalCalendarView extends FrameLayout implements ListView.OnScrollListener, View.OnClickListener, CalendarEventListener, RangeSelectListener {
    /**
     * When true, one valid tap completes the selection with the same cell as start and end; it
     * also hides the hint overlay and turns off the wee-hours one-day shift in getCellList.
     */
    protected boolean singleChoice;
    /**
     * Initial selection bounds in millis; findCellByTime maps each to a cell less than a day away,
     * and startTime also picks the month the list first scrolls to.
     */
    protected long startTime;
    protected long endTime;
    /**
     * Number of consecutive day cells getCellList generates from the grid's first day, one per
     * loop pass.
     */
    protected int weekCount;
    /**
     * First day of the calendar in millis; its weekday decides how many greyed cells of the
     * previous month lead the first row.
     */
    protected long monthStart;
    protected long bufferTime;
    /**
     * Days before minTime or after maxTime are flagged out of range, which also blocks the presell
     * and marketing flags.
     */
    protected long minTime;
    protected long maxTime;
    protected int page;
    protected boolean showPresell;
    protected boolean landscape;
    /**
     * Initial visibility of the go-today button; onScroll keeps it in step with whether today's
     * row is on screen.
     */
    protected boolean goTodayVisible = false;
    //相邻最大选择间隔
    protected int maxChoiceDays = 999999;
    // 是否显示凌晨时间段
    protected boolean weeHours;

    private View progressView;
    private ListView listView;
    private TextView monthText;
    private ImageView goTodayButton;
    protected AppConfig config;
    /**
     * Matched against each day by comparing the event's date string with DateUtils.formatDate of
     * the cell time.
     */
    public List<MarketingEvent> marketingEvents;

    private IcsLinearLayout headerLayout;
    private TextView overlayText;
    private Animation overlayAnimation;
    private CalendarAdapter adapter;
    /**
     * Flat list of all cells, padding included; cleared on the main thread and then filled on the
     * io thread in setUpBodys.
     */
    private List<CalendarCell> cellList = new ArrayList<>();
    /**
     * Adapter data: String month titles mixed with seven-cell List rows, so list positions equal
     * indexes into this list.
     */
    private List<Object> displayItems = new ArrayList<>();
    /**
     * Index of displayItems positions where each month's title sits and where its last row sits,
     * read by onScroll and findPositionOfDate.
     */
    private List<SectionHeader> headers = new ArrayList<>();
    /**
     * Row position the go-today button scrolls to and the visibility check in onScroll compares
     * against.
     */
    private int todayPosition;

    private CalendarCell startCell;
    private CalendarCell endCell;
    /**
     * Set once a selection is complete; nothing in this class clears it, so later taps are
     * ignored.
     */
    private boolean selectionLocked = false;
    /**
     * Measured height of the pinned month header, used by onScroll to push it up.
     */
    private int headerHeight;
    /**
     * Sunday first, matching the Calendar.DAY_OF_WEEK - 1 indexing used in getCellList.
     */
    public static final String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};


    public NormalCalendarView(@NonNull Context context) {
        super(context);
    }


    /**
     * A null bundle leaves every field at its current value; a missing max_choice_days key gives
     * 999998.
     */
    public void readArguments(Bundle data) {
        if (null != data) {
            weeHours = data.getBoolean("wee_hours");
            startTime = data.getLong("start", 0);
            endTime = data.getLong("end", 0);
            // 保存为允许的最大间隔天数
            maxChoiceDays = data.getInt("max_choice_days", 999999) - 1;
            page = data.getInt("page", -1);
            showPresell = data.getBoolean("show_presell", false);
            landscape = data.getBoolean("is_lanscape", false);
        }
    }

    public void initViews(Bundle arguments) {
        config = AppConfig.getInstance();
        inflate(getContext(), R.layout.layout_normal_calendar, this);
        // Hint slide of 80 pixels downward over 200 ms, played when the first date of a range is
        // picked and not kept after it ends.
        overlayAnimation = new TranslateAnimation(0, 0, 0, 80);
        overlayAnimation.setDuration(200);
        overlayAnimation.setFillAfter(false);
        progressView = findViewById(R.id.ll_progress);
        // An empty listener makes the loading overlay clickable, so taps on it are consumed
        // instead of reaching the list underneath while data loads.
        progressView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        overlayText = (TextView) findViewById(R.id.overlay);

        if (singleChoice) {
            overlayText.setVisibility(GONE);
        }

        goTodayButton = (ImageView) findViewById(R.id.iv_go_today);
        goTodayButton.setVisibility(goTodayVisible ? VISIBLE : INVISIBLE);
        listView = (ListView) findViewById(R.id.list);
        listView.setOnScrollListener(this);

        goTodayButton.setOnClickListener(this);
        // Blank 70dp footer so the last row can scroll clear of the bottom edge.
        View footer = new View(getContext());
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(70)));
        listView.addFooterView(footer);
    }

    @Override
    public void refresh() {
        // Rebuilds the weekday labels, then starts the background cell build.
        buildWeekHeader();
        setUpBodys(this);
    }

    @Override
    public void onClick(View v) {
        // In portrait, the list selects three rows above today so today's row sits lower than the
        // top edge; in landscape it lands on today's row directly.
        if (v.getId() == R.id.iv_go_today) {
            int offset;// 横屏时不偏移，竖屏时上移三行
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                offset = 0;
            } else {
                offset = 3;
            }
            listView.setSelection(todayPosition - offset);
        }
    }

    private void buildWeekHeader() {
        LinearLayout weekLayout = (LinearLayout) findViewById(R.id.calendarHeader);
        weekLayout.removeAllViews();
        // Seven equal-weight labels fill the row, and the Sunday and Saturday ones (indexes 0 and
        // 6) get the accent color.
        for (int i = 0; i < weekDays.length; i++) {
            TextView dayLabel = new TextView(getContext());
            dayLabel.setGravity(Gravity.CENTER_HORIZONTAL);
            dayLabel.setText(weekDays[i]);
            if (i == 0 || i == 6) {
                dayLabel.setTextColor(getResources().getColor(R.color.hex_cc3311));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            weekLayout.addView(dayLabel, params);
        }
    }

    private void setUpBodys(View dialogView) {
        headerLayout = (IcsLinearLayout) dialogView.findViewById(R.id.header);
        monthText = (TextView) headerLayout.findViewById(R.id.text_month);
        headerLayout.setVisibility(VISIBLE);
        // Measures the header with exact zero width and unbounded height, only to read its height
        // before layout has run.
        headerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerLayout.getMeasuredHeight();
        cellList.clear();
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // All four results are stored in fields on the io thread and read on the main
                // thread once onNext arrives.
                cellList.addAll(getCellList());
                displayItems = buildDisplayItems(cellList);
                headers = buildHeaders(displayItems);
                startCell = findCellByTime(cellList, startTime);
                endCell = findCellByTime(cellList, endTime);
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object result) {
                adapter = new CalendarAdapter(getContext(), displayItems, landscape);
                adapter.setCellListener(NormalCalendarView.this);
                adapter.setStartCell(startCell);
                adapter.setEndCell(endCell);
                listView.setAdapter(adapter);
                listView.setSelection(findPositionOfDate(startTime, headers));
                progressView.setVisibility(GONE);
            }
        }, new Action1() {
            @Override
            public void call(Object result) {
                // A failure during the build only shows its message; the progress overlay stays
                // up.
                ToastUtils2.showMessage(getContext(), ((Throwable) result).getMessage(), Toast.LENGTH_SHORT);
            }
        });

    }

    // for section headers
    private int findPositionOfDate(long date, List<SectionHeader> items) {
        // Returns the position of the HEADER_ITEM whose title is the month of date; if none
        // matches, it falls back to the last entry, the end of the final month.
        String month = DateUtils.format(date, DateUtils.MONTH_FORMAT);
        for (int i = 0; i < items.size(); i++) {
            SectionHeader header = items.get(i);
            if (header.getType() == 0 && header.getTitle().equals(month)) {
                return items.get(i).getPosition();
            }
        }
        return items.get(items.size() - 1).getPosition();
    }

    private List<Object> buildDisplayItems(List<CalendarCell> cells) {
        long today = DateUtils.today();
        List<CalendarCell> rows = new ArrayList<CalendarCell>();
        List<Object> displayItems = new ArrayList<Object>();
        boolean todayFound = false;
        // The first item is always the title of monthStart's month, so buildHeaders always finds a
        // title at index 0.
        displayItems.add(DateUtils.format(monthStart, DateUtils.MONTH_FORMAT));
        for (int i = 0; i < 7 && i < cells.size(); i++) {
            rows.add(cells.get(i));
            // Integer division truncates toward zero, so any cell less than one day away on either
            // side counts as today.
            if ((today - cells.get(i).getTime()) / 86400000 == 0) {
                // todayPosition is estimated as the row index plus the months from monthStart to
                // today.
                todayPosition = DateUtils.monthsBetween(monthStart, DateUtils.today());
                todayFound = true;
            }
        }
        // Number of rows, rounding up: 30 cells give 4 full rows plus 1 partial row, so 5.
        int size = cells.size() % 7 == 0 ? cells.size() / 7 : cells.size() / 7 + 1;
        // A single short row is padded with invalid cells so it always holds seven.
        if (size == 1 && rows.size() < 7) {
            for (int i = rows.size(); i < 7; i++) {
                CalendarCell dateCell = new CalendarCell();
                dateCell.setValid(false);
                rows.add(dateCell);
            }
        }
        displayItems.add(new ArrayList(rows));
        for (int i = 1; i < size; i++) {
            rows.clear();
            int currentIndex = i * 7;
            // A row starting with an invalid placeholder or a day 1 begins a new month, so the
            // title of its first valid cell is inserted before the row.
            if (!cells.get(currentIndex).isValid() || cells.get(currentIndex).getDay() == 1) {
                for (int j = 0; j < 7; j++) {
                    if (cells.get(currentIndex + j).isValid()) {
                        displayItems.add(DateUtils.format(cells.get(currentIndex + j).getTime(), DateUtils.MONTH_FORMAT));
                        break;
                    }
                }
            }
            for (int j = 0; j < 7; j++) {
                if (currentIndex + j < cells.size()) {
                    CalendarCell dateCell = cells.get(currentIndex + j);
                    rows.add(dateCell);
                    long cellTime = dateCell.getTime();
                    if ((today - cellTime) / 86400000 == 0) {
                        todayPosition = DateUtils.monthsBetween(monthStart, DateUtils.today()) + i;
                        todayFound = true;
                    }
                } else {
                    // The last row is padded with invalid cells past the end of the list.
                    CalendarCell dateCell = new CalendarCell();
                    dateCell.setValid(false);
                    rows.add(dateCell);
                }
            }
            displayItems.add(new ArrayList(rows));
        }
        // If today was not found in any row, falls back to the last row estimate.
        if (!todayFound) {
            // If no row held today, the estimate falls back to the month count plus the index of
            // the last row.
            todayPosition = DateUtils.monthsBetween(monthStart, DateUtils.today()) + size - 1;
        }
        return displayItems;
    }

    public List<CalendarCell> getCellList() {
        long today = DateUtils.today();
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(monthStart);
        calendar.setTimeZone(DateUtils.TIME_ZONE);

        List<CalendarCell> previosMonthCells = new ArrayList<>();
        calendar.setTimeInMillis(monthStart);

        long tempMonthStart = monthStart;
        // In range mode with wee hours, the grid starts one day before monthStart, and the leading
        // padding is counted from that day.
        if (!singleChoice && weeHours) {
            calendar.setTimeInMillis(monthStart);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            tempMonthStart = calendar.getTimeInMillis();
        }
        // Leading cells fill the weekdays before the first day: a Wednesday start (DAY_OF_WEEK 4)
        // adds 3 invalid cells for Sunday to Tuesday, dated 3, 2 and 1 days earlier and showing
        // their day numbers.
        for (int day = calendar.get(Calendar.DAY_OF_WEEK) - 1; day > 0; day--) {
            CalendarCell dateCell = new CalendarCell();
            long cellTime = tempMonthStart - day * 86400000L;
            dateCell.setTime(cellTime);
            dateCell.setValid(false);
            calendar.setTimeInMillis(cellTime);
            dateCell.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            previosMonthCells.add(dateCell);
        }
        List<CalendarCell> currentMonthCells = new ArrayList<>();
        currentMonthCells.addAll(0, previosMonthCells);
        calendar.setTimeInMillis(monthStart);
        if (!singleChoice && weeHours) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int i = 0; i < weekCount; i++) {
            int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // When a later month's day 1 is not a Sunday, 7 invalid placeholders are added first;
            // with the previous day in column 3 and day 1 on a Thursday, they fill columns 4 to 6
            // and 0 to 3, so day 1 lands in column 4 of a fresh row.
            if (day == 1 && weekday > 0 && i > 0) {
                for (int j = 0; j < 7; j++) {
                    CalendarCell dateCell = new CalendarCell();
                    dateCell.setTime(-1L);
                    dateCell.setValid(false);
                    currentMonthCells.add(dateCell);
                }
            }
            CalendarCell dateCell = new CalendarCell();
            dateCell.setTime(calendar.getTimeInMillis());
            dateCell.setValid(true);
            dateCell.setCurrentMonth(true);
            if (dateCell.getTime() - minTime < 0 || dateCell.getTime() - maxTime > 0) {
                dateCell.setOutOfRange(true); // outside the selectable range
            }
            // Presell marks only in-range days after today, and only when showPresell is on.
            if (showPresell && dateCell.getTime() - today > 0 && !dateCell.isOutOfRange()) {
                dateCell.setPresell(true);
            }
            if (marketingEvents != null && marketingEvents.size() > 0) {
                // Every event is checked, so when several share a date, the last one's description
                // is kept.
                for (int j = 0; j < marketingEvents.size(); j++) {
                    if (marketingEvents.get(j).date.equals(DateUtils.formatDate(dateCell.getTime())) && !dateCell.isOutOfRange()) {
                        dateCell.setMarketing(true);
                        dateCell.setMarketingDesc(marketingEvents.get(j).desc);
                    }
                }
            }
            calendar.setTimeInMillis(calendar.getTimeInMillis());
            dateCell.setDay(day);
            currentMonthCells.add(dateCell);
            // Steps a fixed 24 hours in millis rather than a calendar day.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400000L);
        }
        return currentMonthCells;
    }

    /**
     * Pairs each title with the end of the previous section: [A, row, row, B, row] gives
     * HEADER(0,A), END(2,A), HEADER(3,B), END(4,B).
     */
    private List<SectionHeader> buildHeaders(List<Object> items) {
        List<SectionHeader> headers = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof String) {
                // The title at index 0 has no earlier section to close, which also keeps
                // headers.get from reading an empty list.
                if (i > 0) {
                    headers.add(new SectionHeader(SectionHeader.SECTION_END, i - 1, headers.get(headers.size() - 1).getTitle()));
                }
                headers.add(new SectionHeader(SectionHeader.HEADER_ITEM, i, (String) items.get(i)));
            }
        }
        headers.add(new SectionHeader(SectionHeader.SECTION_END, items.size() - 1, headers.get(headers.size() - 1).getTitle()));
        return headers;
    }

    @Override
    public void onCellSelected(CalendarCell newCell) {
        // Null cells, padding cells and taps after the selection is locked are ignored.
        if (newCell == null || !newCell.isValid() || selectionLocked) {
            return;
        }
        if (singleChoice) {
            if (!CalendarAdapter.isDisabled(newCell)) {
                startCell = newCell;
                updateAdapterSelection(startCell, startCell);
                updateSelectionHint(startCell, startCell);
            }
        } else {
            // Range mode runs as a small state machine on which of startCell and endCell are set;
            // disabled cells are rejected in every state.
            if (startCell == null && endCell == null) { // first: choose a start cell
                if (CalendarAdapter.isDisabled(newCell)) {
                    return;
                }
                startCell = newCell;
                endCell = null;
            } else if (endCell == null) { // second: choose a end cell
                if (CalendarAdapter.isDisabled(newCell)) {
                    return;
                }
                // A gap larger than maxChoiceDays in either direction is rejected with a warning,
                // and the existing start is kept.
                int offset = DateUtils.daysBetween(newCell.getTime(), startCell.getTime());
                if (Math.abs(offset) > maxChoiceDays) {
                    ToastUtils2.showWarning(getContext(), "日期间隔请勿超过" + (maxChoiceDays + 1) + "天", Toast.LENGTH_SHORT);
                    return;
                }

                // A positive offset makes the tapped cell the start and the old start the end;
                // tapping the start day again clears both, and a negative offset makes the tapped
                // cell the end.
                if (offset > 0) { // switch
                    endCell = startCell;
                    startCell = newCell;
                } else if (!singleChoice && offset == 0) {
                    startCell = null;
                } else {
                    endCell = newCell;
                }
            } else { // start over
                if (CalendarAdapter.isDisabled(newCell)) {
                    return;
                }
                startCell = newCell;
                endCell = null;
            }
            updateAdapterSelection(startCell, endCell);
            updateSelectionHint(startCell, endCell);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    @TargetApi(11)
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing to do before the adapter has rows or before headers are built.
        if (listView.getChildAt(0) == null || CollectionUtils.isEmpty(headers)) {
            return;
        }
        int offset = listView.getChildAt(0).getBottom();
        for (int i = 0; i < headers.size(); i++) {
            // The first header claims only its own position; each later one claims the positions
            // after the previous entry up to its own, so rows fall under their month's
            // SECTION_END.
            boolean isFirst = i == 0 ? firstVisibleItem == headers.get(i).getPosition() :
                    firstVisibleItem > headers.get(i - 1).getPosition() && firstVisibleItem <= headers.get(i).getPosition();
            if (isFirst) {
                monthText.setText(headers.get(i).getTitle());
            }
            if (firstVisibleItem == headers.get(i).getPosition() && headers.get(i).getType() == 1) {//当前页面最后一行
                // When the last row of a month is at the top and its bottom edge is above the
                // header's height, the header shifts up by the difference so the next month pushes
                // it out; the go-today update is skipped then.
                if (offset <= headerHeight) {
                    setScrollY(offset - headerHeight);
                    return;
                }
            }
        }
        setScrollY(0);
        // The go-today button shows only while todayPosition is outside the visible range.
        if (listView.getLastVisiblePosition() >= todayPosition && listView.getFirstVisiblePosition() <= todayPosition) {
            goTodayButton.setVisibility(INVISIBLE);
            goTodayVisible = false;
        } else {
            goTodayButton.setVisibility(VISIBLE);
            goTodayVisible = true;
        }
    }

    @Override
    public void setScrollY(int y) {
        if (Build.VERSION.SDK_INT <= 11) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, y, y);
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(0);
            headerLayout.startAnimation(translateAnimation);
        } else {
            headerLayout.setTranslationY(y);
        }
    }

    /**
     * Both cells set means the selection is complete: taps are locked and the subclass gets the
     * times.
     */
    private void updateSelectionHint(CalendarCell startCell, CalendarCell endCell) {
        if (startCell == null) {
            overlayText.setText(R.string.please_choose_date);
        } else if (endCell == null) {
            overlayText.startAnimation(overlayAnimation);
            overlayText.setText(R.string.please_choose_another_date);
        } else {
            selectionLocked = true;
            onRangeSelected(startCell.getTime(), endCell.getTime());
        }
    }

    /**
     * Needs the adapter built in setUpBodys; taps reach this class through that adapter's
     * listener.
     */
    private void updateAdapterSelection(CalendarCell startCell, CalendarCell endCell) {
        adapter.setStartCell(startCell);
        adapter.setEndCell(endCell);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first cell in list order whose time is less than one day from time in either
     * direction, or null if none is.
     */
    private CalendarCell findCellByTime(List<CalendarCell> cellList, long time) {
        Calendar current = DateUtils.getCalendar();
        current.setTimeInMillis(time);
        current.setTimeZone(DateUtils.TIME_ZONE);
        Iterator<CalendarCell> iterator = cellList.iterator();
        while (iterator.hasNext()) {
            CalendarCell cell = iterator.next();
            if (Math.abs(cell.getTime() - time) < 86400000L) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Must be called before refresh, since getCellList reads the events during the background
     * build.
     */
    public void setMarketingEvent(List<MarketingEvent> marketingEvents) {
        this.marketingEvents = marketingEvents;
    }

    /**
     * Entry in the scroll index: type 0 marks a month title's position, type 1 the position of
     * that month's last row.
     */
    private final class SectionHeader {
        public static final int HEADER_ITEM = 0;
        public static final int SECTION_END = 1;
        private int type;
        private int position;
        private String title;

        private SectionHeader(int type, int position, String title) {
            this.type = type;
            this.position = position;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Gets the times of startCell and endCell once both are set; in single-choice mode the two are
     * equal.
     */
    public abstract void onRangeSelected(long startTime, long endTime);
}
