/*
 * Shows a vertically scrolling month calendar between two timestamps, with a weekday header row
 * and a floating month title that follows the scroll position. setup inflates the layout and
 * starts loading: getCellList builds the day cells on an io thread. Then, on the main thread,
 * buildRows groups those cells into month titles, separators and weeks, buildMarkers indexes where
 * each month begins and ends, and a CalendarAdapter shows the rows. The markers drive both the
 * first jump to the selected month and the title text and push-up offset set in onScroll. When
 * scrolling comes to rest, the top month or week is reported through CalendarListener together
 * with the last drag direction.
 */
package com.sankuai.moviepro.views.custom_views.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateLabel;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.date_choose.bean.DateCell;
import com.sankuai.moviepro.date_choose.interf.DateSelectListener;
import com.sankuai.moviepro.views.custom_views.textview.DrarevelTypeface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own list scroll listener; onClick has an empty body.
 */
public class CalendarView extends FrameLayout implements View.OnClickListener, AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by setup and set to true only after listener.onLoaded returns, so it is still false
     * during that callback and stays false after a failed load.
     */
    public boolean loaded = false;
    /**
     * Main-thread copy of the loaded cells, refilled in place on each load; setSelect searches it
     * through findCell.
     */
    public List<DateCell> cellList;
    /**
     * Cell matching selectedTime, or null when that date is outside the loaded range.
     */
    public DateCell selectedCell;
    /**
     * Adapter data holding three kinds of item: a month title String, the Integer -1 separator
     * placed before every title but the first, and a List of seven DateCell for one week.
     */
    public List<Object> rows;
    /**
     * Replaced, not refilled, on each load; positions in it are indexes into rows.
     */
    public List<CalendarMarker> markers;
    public CalendarAdapter adapter;
    /**
     * Sunday first, so index i matches the column given by Calendar.DAY_OF_WEEK minus 1 in
     * getCellList.
     */
    public static final String[] weekdayLabels = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    public ListView listView;
    public long startTime;
    public long endTime;
    public long selectedTime;
    public TextView headerView;
    /**
     * Result of the last getCellList, kept across setup calls with the same start and end so a
     * repeat setup skips the rebuild.
     */
    public List<DateCell> cachedCells;
    /**
     * Number of real day cells; 1500 until setup replaces it with the whole days between start and
     * end.
     */
    public int dayCount;
    public SimpleDateFormat dateFormat;
    public boolean highlightWeekend;
    public CalendarListener listener;
    /**
     * True only while the list is dragged by touch; gates direction tracking in onScroll.
     */
    public boolean scrolling;
    public int lastFirstVisible;
    /**
     * Direction of the last drag step that moved the first visible row, true toward later rows;
     * left unchanged when that position does not move.
     */
    public boolean scrollDown;
    /**
     * Height in pixels of a month title row, read in onNext; the floating title starts sliding
     * once a separator's bottom edge rises to this value.
     */
    public int monthHeight;

    /**
     * All three constructors set the same defaults; nothing is shown until setup is called.
     */
    public CalendarView(Context context) {
        super(context);
        this.cellList = new ArrayList<>();
        this.rows = new ArrayList<>();
        this.markers = new ArrayList<>();
        this.dayCount = 1500;
        this.scrolling = false;
        // The pattern is handed to DateLabel for each cell; setup sets its time zone to
        // DateUtils.DEFAULT_TIME_ZONE.
        this.dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cellList = new ArrayList<>();
        this.rows = new ArrayList<>();
        this.markers = new ArrayList<>();
        this.dayCount = 1500;
        this.scrolling = false;
        this.dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.cellList = new ArrayList<>();
        this.rows = new ArrayList<>();
        this.markers = new ArrayList<>();
        this.dayCount = 1500;
        this.scrolling = false;
        this.dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    }

    /**
     * Same as the five-argument setup with weekend highlighting off.
     */
    public void setup(long startTime, long endTime, long selectedTime, CalendarListener listener) {
        Object[] args = {new Long(startTime), new Long(endTime), new Long(selectedTime), listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Each method first asks PatchProxy whether a replacement is registered for its identifier
        // string; if so, the call is dispatched there and the body below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "183305bb70ce8bd7d30573edceb77b9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "183305bb70ce8bd7d30573edceb77b9c");
            return;
        }
        setup(startTime, endTime, selectedTime, listener, false);
    }

    /**
     * Stores the range and callbacks, builds the header and starts the asynchronous body load; the
     * listener's onLoaded fires later on the main thread, once the cells are shown.
     */
    public void setup(long startTime, long endTime, long selectedTime, CalendarListener listener, boolean highlightWeekend) {
        Object[] args = {new Long(startTime), new Long(endTime), new Long(selectedTime), listener, new Byte(highlightWeekend ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "874ece0bb75fe0ef510e700a491b53e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "874ece0bb75fe0ef510e700a491b53e7");
            return;
        }
        this.loaded = false;
        // Cached cells depend only on start and end, so they are dropped only when one of them
        // changes; a new selectedTime or highlight flag alone reuses them.
        if (startTime != this.startTime || endTime != this.endTime) {
            this.cachedCells = null;
        }
        this.startTime = startTime;
        this.endTime = endTime;
        this.highlightWeekend = highlightWeekend;
        this.listener = listener;
        this.dateFormat.setTimeZone(DateUtils.DEFAULT_TIME_ZONE);
        // Integer division drops partial days, so an end 30.5 days after the start gives 30 day
        // cells; an end before the start gives a negative count and no real day cells.
        this.dayCount = (int) ((endTime - startTime) / 86400000L);
        this.selectedTime = selectedTime;
        // Inflated without attaching, and added to this view only after the header and list are
        // configured.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_calendar, this, false);
        ((TextView) contentView.findViewById(R.id.header)).setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        this.listView = (ListView) contentView.findViewById(R.id.list);
        this.listView.setDividerHeight(0);
        // The header is filled synchronously, so the weekday labels appear before the calendar
        // body has loaded.
        setCalendarHeader(contentView);
        setCalendarBodys(contentView);
        addView(contentView);
    }

    /**
     * Needs a finished, non-empty load, because the adapter is created only in onNext. Scrolls to
     * the title row of the selected date's month, or to the last row when that month is outside
     * the range.
     */
    public void setSelect(long time) {
        Object[] args = {new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6d83cad3f3e3b120c3af73ff795cd392", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6d83cad3f3e3b120c3af73ff795cd392");
            return;
        }
        this.selectedTime = time;
        // Null when time lies outside the loaded range, and the adapter then receives null.
        this.selectedCell = findCell(this.cellList, time);
        this.adapter.setSelectedCell(this.selectedCell);
        this.listView.setSelection(indexOfDate(this.selectedTime, this.markers));
    }

    /**
     * Rebuilds the seven weekday labels, removing any old ones first so that repeated setup calls
     * do not stack them.
     */
    private void setCalendarHeader(View rootView) {
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e1b01120fade5bbd2ac99c3ac690f159", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e1b01120fade5bbd2ac99c3ac690f159");
            return;
        }
        LinearLayout headerRow = (LinearLayout) rootView.findViewById(R.id.calendarHeader);
        headerRow.removeAllViews();
        int headerHeight = (int) getResources().getDimension(R.dimen.calendar_header_height);
        for (int i = 0; i < 7; i++) {
            TextView headerLabel = new TextView(getContext());
            // 17 is Gravity.CENTER.
            headerLabel.setGravity(17);
            headerLabel.setText(weekdayLabels[i]);
            headerLabel.setTextSize(13.0f);
            // Columns 0 and 6 are Sunday and Saturday; they get the red colour only when
            // highlightWeekend is set.
            if (!this.highlightWeekend || (i != 0 && i != 6)) {
                headerLabel.setTextColor(getResources().getColor(R.color.hex_222222));
            } else {
                headerLabel.setTextColor(getResources().getColor(R.color.hex_f34d41));
            }
            // Width MATCH_PARENT with weight 1 splits the row into seven equal columns.
            headerRow.addView(headerLabel, new LinearLayout.LayoutParams(-1, headerHeight, 1.0f));
        }
    }

    /**
     * Forwards to the adapter, so it too must follow a load that created the adapter.
     */
    public void setDateListener(DateSelectListener dateListener) {
        Object[] args = {dateListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "03c0e183541b8c3068e1f88d53cfa56c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "03c0e183541b8c3068e1f88d53cfa56c");
        } else {
            this.adapter.setDateListener(dateListener);
        }
    }

    /**
     * Runs getCellList on an Rx io thread and applies the result on the main thread, where rows,
     * markers and the adapter are rebuilt and the list jumps to the selected month;
     * listener.onLoaded then runs from onCompleted.
     */
    private void setCalendarBodys(final View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "aed866423955b39b2d104e939c41aaec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "aed866423955b39b2d104e939c41aaec");
            return;
        }
        // cells are built off the main thread, the list is filled on the main thread
        Observable.create(new Observable.OnSubscribe<List<DateCell>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Subscriber<? super List<DateCell>> subscriber) {
                Object[] args = {subscriber};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "a54f0350b8dcf293ba65fa9b82c2420f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "a54f0350b8dcf293ba65fa9b82c2420f");
                    return;
                }
                subscriber.onNext(CalendarView.this.getCellList());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DateCell>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Errors are dropped; onCompleted then never runs, so onLoaded is not called and
            // loaded stays false.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<DateCell> cells) {
                Object[] args = {cells};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "9ca6e3757c99187ef4badf948ea9a127", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "9ca6e3757c99187ef4badf948ea9a127");
                    return;
                }
                // The floating month title is made visible only once cells arrive.
                CalendarView.this.headerView = (TextView) view.findViewById(R.id.header);
                CalendarView.this.headerView.setVisibility(0);
                CalendarView.this.monthHeight = (int) CalendarView.this.getResources().getDimension(R.dimen.calendar_month_height);
                // cellList is refilled in place; with no cells, rows, markers and the adapter from
                // the previous load are left as they were.
                CalendarView.this.cellList.clear();
                CalendarView.this.cellList.addAll(cells);
                if (!CollectionUtils.isEmpty(CalendarView.this.cellList)) {
                    CalendarView.this.rows.clear();
                    CalendarView.this.rows.addAll(CalendarView.this.buildRows(CalendarView.this.cellList));
                    // Markers must be built after rows, since their positions index into rows.
                    CalendarView.this.markers = CalendarView.this.buildMarkers(CalendarView.this.rows);
                    CalendarView.this.selectedCell = CalendarView.this.findCell(CalendarView.this.cellList, CalendarView.this.selectedTime);
                    CalendarView.this.adapter = new CalendarAdapter(CalendarView.this.getContext(), CalendarView.this.rows);
                    CalendarView.this.adapter.setSelectedCell(CalendarView.this.selectedCell);
                    CalendarView.this.listView.setAdapter(CalendarView.this.adapter);
                    CalendarView.this.listView.setOnScrollListener(CalendarView.this);
                    // Jumps to the month title of selectedTime, not to the exact week.
                    CalendarView.this.listView.setSelection(CalendarView.this.indexOfDate(CalendarView.this.selectedTime, CalendarView.this.markers));
                }
            }

            @Override
            public void onCompleted() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "2f9e1ce28973fba9ef0f6173bf66203d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "2f9e1ce28973fba9ef0f6173bf66203d");
                    return;
                }
                // The listener must not be null here; loaded becomes true only after this callback
                // returns.
                CalendarView.this.listener.onLoaded();
                CalendarView.this.loaded = true;
            }
        });
    }

    /**
     * Returns the row index of the title for the month containing time, by matching the formatted
     * month against type 0 markers. With no match it returns the final marker's position, which
     * buildMarkers sets to the last row. Example: for markers (0,0,M1), (-1,3,M1), (0,4,M2),
     * (1,5,M2), a time in M2 gives 4 and a month outside the range gives 5.
     */
    private int indexOfDate(long time, List<CalendarMarker> markerList) {
        Object[] args = {new Long(time), markerList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1470d8c399d47b0fb97355c71181f81c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "1470d8c399d47b0fb97355c71181f81c")).intValue();
        }
        String month = DateUtils.formatDate(time, DateUtils.MONTH_FORMAT);
        for (int i = 0; i < markerList.size(); i++) {
            CalendarMarker marker = markerList.get(i);
            if (marker.getType() == 0 && marker.getText().equals(month)) {
                return markerList.get(i).getPosition();
            }
        }
        return markerList.get(markerList.size() - 1).getPosition();
    }

    /**
     * Builds the flat, Sunday-aligned cell sequence that buildRows cuts into weeks, and reuses
     * cachedCells when they are present. setCalendarBodys calls it on an io thread, where it reads
     * startTime, dayCount and dateFormat and writes cachedCells.
     */
    public List<DateCell> getCellList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "54c7cd6a94c03b1fa03b75d662dc5453", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false, "54c7cd6a94c03b1fa03b75d662dc5453");
        } else if (!CollectionUtils.isEmpty(this.cachedCells)) {
            return this.cachedCells;
        } else {
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(this.startTime);
            List<DateCell> monthStartCells = new ArrayList<>();
            calendar.setTimeInMillis(this.startTime);
            // fill the first week with the days before the start date
            int count = calendar.get(7) - 1;
            long firstTime = this.startTime;
            // Calendar.DAY_OF_WEEK is 1 for Sunday, so a start on a Wednesday (4) gives 3 leading
            // cells dated 3, 2 and 1 days before it. They are marked invalid but still carry their
            // day of month.
            for (int i = count; i > 0; i--) {
                DateCell cell = new DateCell();
                cell.time = firstTime - i * 86400000L;
                cell.valid = false;
                calendar.setTimeInMillis(cell.time);
                cell.day = calendar.get(5);
                monthStartCells.add(cell);
            }
            // Leading cells go first, so the first real day sits in its weekday column of row 0.
            List<DateCell> cells = new ArrayList<>();
            cells.addAll(0, monthStartCells);
            calendar.setTimeInMillis(this.startTime);
            int currentYear = DateUtils.getCurrentYear();
            int currentDayOfYear = DateUtils.getCurrentDayOfYear();
            // Each pass emits one real day and moves the calendar forward by exactly 24 hours.
            for (int dayIndex = 0; dayIndex < this.dayCount; dayIndex++) {
                int weekday = calendar.get(7) - 1;
                int day = calendar.get(5);
                // a month that does not start on Sunday gets a blank week before it
                if (day == 1 && weekday > 0 && dayIndex > 0) {
                    // Seven blanks keep the columns aligned: they fill the rest of the previous
                    // month's last week and the start of the new month's first week. Example:
                    // after a month ending on Tuesday, blanks cover Wednesday to Saturday and then
                    // Sunday to Tuesday, so the 1st lands on Wednesday. A month starting on Sunday
                    // needs none.
                    for (int j = 0; j < 7; j++) {
                        DateCell blankCell = new DateCell();
                        // time -1 together with valid false marks a pure spacer with no day
                        // number.
                        blankCell.time = -1L;
                        blankCell.valid = false;
                        cells.add(blankCell);
                    }
                }
                DateCell dayCell = new DateCell();
                dayCell.time = calendar.getTimeInMillis();
                dayCell.valid = true;
                String label = new DateLabel(calendar, this.dateFormat).toString();
                // YEAR and DAY_OF_YEAR are compared with today, so today's cell gets the fixed
                // label in place of its DateLabel text.
                if (calendar.get(1) == currentYear && calendar.get(6) == currentDayOfYear) {
                    dayCell.label = "今天";
                } else if (!TextUtils.isEmpty(label)) {
                    dayCell.label = label;
                }
                calendar.setTimeInMillis(calendar.getTimeInMillis());
                dayCell.day = day;
                cells.add(dayCell);
                calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400000L);
            }
            // Reached only on a rebuild; setup clears this when the range changes.
            this.cachedCells = cells;
            return cells;
        }
    }

    /**
     * Cuts the cell sequence into adapter rows: a title for the month of startTime, then weeks of
     * seven cells. Before each later week where a new month starts, it inserts a -1 separator and
     * a new title.
     */
    private List<Object> buildRows(List<DateCell> cells) {
        Object[] args = {cells};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "50cda61463b3bdf230698f4d647936b9", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false, "50cda61463b3bdf230698f4d647936b9");
        }
        List<DateCell> week = new ArrayList<>();
        List<Object> result = new ArrayList<>();
        result.add(DateUtils.formatDate(this.startTime, DateUtils.MONTH_FORMAT));
        // The first week is taken straight from the first seven cells, with the starting month's
        // title before it.
        for (int i = 0; i < 7 && i < cells.size(); i++) {
            week.add(cells.get(i));
        }
        int rowCount;
        // Ceiling division: 45 cells give 7 rows, the last holding 3 cells and padded below, while
        // 42 cells give exactly 6.
        if (cells.size() % 7 == 0) {
            rowCount = cells.size() / 7;
        } else {
            rowCount = cells.size() / 7 + 1;
        }
        // Only a lone short first row is padded here; later short rows are padded in the loop.
        if (rowCount == 1 && week.size() < 7) {
            for (int size = week.size(); size < 7; size++) {
                DateCell cell = new DateCell();
                cell.valid = false;
                week.add(cell);
            }
        }
        // A copy is added because week is cleared and reused for every row.
        result.add(new ArrayList(week));
        for (int row = 1; row < rowCount; row++) {
            week.clear();
            int rowStartIndex = row * 7;
            // a row opening a new month is preceded by a separator and the month title
            if (!cells.get(rowStartIndex).valid || cells.get(rowStartIndex).day == 1) {
                // The title uses the first valid cell of the row, skipping the blank spacers that
                // come before a month starting mid-week.
                for (int j = 0; j < 7; j++) {
                    int index = rowStartIndex + j;
                    if (cells.get(index).valid) {
                        // The Integer -1 is the separator item; buildMarkers uses the index just
                        // before each title.
                        result.add(-1);
                        result.add(DateUtils.formatDate(cells.get(index).time, DateUtils.MONTH_FORMAT));
                        break;
                    }
                }
            }
            for (int k = 0; k < 7; k++) {
                int index = rowStartIndex + k;
                // Positions past the end get invalid fillers so every week holds seven entries.
                if (index < cells.size()) {
                    week.add(cells.get(index));
                } else {
                    DateCell cell = new DateCell();
                    cell.valid = false;
                    week.add(cell);
                }
            }
            result.add(new ArrayList(week));
        }
        return result;
    }

    /**
     * For each title in rows, adds a type 0 marker at the title. Before every title but the first,
     * it adds a type -1 marker at the preceding separator, carrying the previous month's text. A
     * final type 1 marker at the last row carries the last month's text. Example: rows [M1, week,
     * week, -1, M2, week] give (0,0,M1), (-1,3,M1), (0,4,M2), (1,5,M2).
     */
    private List<CalendarMarker> buildMarkers(List<Object> rowList) {
        Object[] args = {rowList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "58f1c017066c44cfdda2df126cb254f1", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false, "58f1c017066c44cfdda2df126cb254f1");
        }
        List<CalendarMarker> result = new ArrayList<>();
        for (int i = 0; i < rowList.size(); i++) {
            if (rowList.get(i) instanceof String) {
                if (i > 0) {
                    // The marker added just before is the type 0 marker of the preceding month,
                    // since every title adds one and the first title sits at index 0.
                    result.add(new CalendarMarker(-1, i - 1, result.get(result.size() - 1).getText()));
                }
                result.add(new CalendarMarker(0, i, (String) rowList.get(i)));
            }
        }
        // Requires at least one title in rowList, which buildRows provides at index 0.
        result.add(new CalendarMarker(1, rowList.size() - 1, result.get(result.size() - 1).getText()));
        return result;
    }

    /**
     * Matches on year, month and day of month rather than on exact milliseconds, so any time on
     * the selected day finds its cell; invalid cells are never returned, and null means the date
     * is not in the list.
     */
    private DateCell findCell(List<DateCell> cells, long time) {
        Object[] args = {cells, new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fe75890c630da2487ba300fe78812fa7", 4611686018427387904L)) {
            return (DateCell) PatchProxy.accessDispatch(args, this, redirect, false, "fe75890c630da2487ba300fe78812fa7");
        }
        Calendar anchor = DateUtils.getCalendar();
        anchor.setTimeInMillis(time);
        for (DateCell cell : cells) {
            Calendar selected = DateUtils.getCalendar();
            selected.setTimeInMillis(cell.time);
            if (cell.valid && selected.get(1) == anchor.get(1) && selected.get(2) == anchor.get(2) && selected.get(5) == anchor.get(5)) {
                return cell;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 0, 1 and 2 are the AbsListView states idle, touch scroll and fling.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Object[] args = {view, new Integer(scrollState)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b035478fbd82dd43764c013e5849a4e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b035478fbd82dd43764c013e5849a4e3");
        } else if (scrollState == 0 && this.listener != null) {
            // Dates are reported only when scrolling comes to rest; scrolling keeps its previous
            // value in this branch.
            notifyDateChanged();
        } else if (scrollState == 1) {
            this.scrolling = true;
        } else {
            // A fling clears scrolling, so direction is tracked only while the finger drags.
            this.scrolling = false;
        }
    }

    /**
     * Reports the date at the top of the list. For a month title row it sends the title
     * reformatted from month format to date format, and for a week row the first valid cell's
     * date. Rows of any other view type, and weeks with no valid cell, report nothing.
     */
    private void notifyDateChanged() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b15a34e390ba5d9038e88cf727b3ff52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b15a34e390ba5d9038e88cf727b3ff52");
            return;
        }
        int firstShownPos = this.listView.getFirstVisiblePosition();
        int itemViewType = this.adapter.getItemViewType(firstShownPos);
        if (itemViewType == 0) {
            this.listener.onDateVisible(DateUtils.reformatDate((String) this.adapter.getItem(firstShownPos), DateUtils.MONTH_FORMAT, DateUtils.DATE_FORMAT), this.scrollDown);
        } else if (itemViewType == 1) {
            Iterator it = ((List) this.adapter.getItem(firstShownPos)).iterator();
            while (it.hasNext()) {
                DateCell cell = (DateCell) it.next();
                if (cell.valid) {
                    this.listener.onDateVisible(DateUtils.formatDate(cell.time, DateUtils.DATE_FORMAT), this.scrollDown);
                    return;
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Object[] args = {view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2e59d892ea4b7cd2cb47c3602de7349f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2e59d892ea4b7cd2cb47c3602de7349f");
            return;
        }
        // Direction changes only when the first visible position moves during a drag.
        if (this.scrolling) {
            if (firstVisibleItem > this.lastFirstVisible) {
                this.scrollDown = true;
            } else if (firstVisibleItem < this.lastFirstVisible) {
                this.scrollDown = false;
            }
            this.lastFirstVisible = firstVisibleItem;
        }
        // No row is laid out yet, so there is no edge to measure.
        if (this.listView.getChildAt(0) == null) {
            return;
        }
        if (!CollectionUtils.isEmpty(this.markers)) {
            // Bottom edge of the top visible row, in list coordinates.
            int topPos = this.listView.getChildAt(0).getBottom();
            for (int i = 0; i < this.markers.size(); i++) {
                // Marker i covers first positions after marker i-1 up to its own position, and
                // marker 0 covers position 0 only. Because a type -1 marker carries the previous
                // month's text, the old title stays until the new title row becomes first. With
                // (0,0,M1), (-1,3,M1), (0,4,M2), (1,5,M2), positions 1 to 3 show M1 and 4 to 5
                // show M2.
                if (i == 0 ? firstVisibleItem == this.markers.get(i).getPosition() : firstVisibleItem > this.markers.get(i - 1).getPosition() && firstVisibleItem <= this.markers.get(i).getPosition()) {
                    this.headerView.setText(this.markers.get(i).getText());
                }
                // push the floating month title up while the next month title scrolls in
                if (firstVisibleItem == this.markers.get(i).getPosition() && this.markers.get(i).getType() == -1) {
                    int monthHeight = this.monthHeight;
                    if (topPos <= monthHeight) {
                        // Negative offset: a separator bottom at 30 px with monthHeight 50 moves
                        // the header up 20 px, so the outgoing title slides away as the next one
                        // comes in.
                        setHeaderScrollY(topPos - monthHeight);
                        return;
                    }
                }
            }
            // Every other position puts the header back at its resting place.
            setHeaderScrollY(0);
        }
    }

    private void setHeaderScrollY(int scrollY) {
        Object[] args = {new Integer(scrollY)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bd39701e3a4489c10f140eab9760081b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bd39701e3a4489c10f140eab9760081b");
        } else {
            // Translation moves only the drawn title and leaves its layout position unchanged.
            this.headerView.setTranslationY((float) scrollY);
        }
    }

    /**
     * Forwarded to the adapter, so it needs a load that created the adapter.
     */
    public void setMovieCountData(Map<String, Integer> data) {
        Object[] args = {data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ac7f5a2ab1842aeb68bfe1c303eb1006", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ac7f5a2ab1842aeb68bfe1c303eb1006");
        } else {
            this.adapter.setMovieCountData(data);
        }
    }

    /**
     * A row position in rows tagged with month text: type 0 at a title, -1 at the separator before
     * the next title, and 1 at the last row.
     */
    private final class CalendarMarker {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int position;
        public String text;
        public int type;

        private CalendarMarker(int type, int position, String text) {
            Object[] args = {CalendarView.this, new Integer(type), new Integer(position), text};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "8d5da89a556380d905c3156e1aaef1dc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "8d5da89a556380d905c3156e1aaef1dc");
                return;
            }
            this.type = type;
            this.position = position;
            this.text = text;
        }

        public String getText() {
            return this.text;
        }

        public int getType() {
            return this.type;
        }

        public int getPosition() {
            return this.position;
        }
    }

    /**
     * Both callbacks are delivered on the main thread.
     */
    public interface CalendarListener {
        /**
         * date is in DateUtils.DATE_FORMAT; scrollDown is the direction of the last drag.
         */
        void onDateVisible(String date, boolean scrollDown);

        /**
         * Called after a successful load, once the adapter is set and the list positioned.
         */
        void onLoaded();
    }
}
