/*
 * Shows a vertically scrolling calendar inside a FrameLayout, with a row of weekday labels and a
 * floating month title that follows the list. initialize inflates the layout and fills the weekday
 * row. setCalendarBodys then runs getCellList on an I/O thread to build one DateItem per day, with
 * holiday notes and blank padding cells. Back on the main thread, buildRows groups those cells
 * into month titles, -1 spacers and seven-cell week rows for CalendarAdapter. buildSections
 * records where each title and spacer sits; getPositionForDate uses that index to jump to a month,
 * and onScroll uses it to update and push the floating title. When scrolling stops,
 * dispatchScrollDate reports the month of the first visible row to the DateChangeListener.
 */
package com.sankuai.moviepro.views.customviews.calendar;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.DateItem;
import com.sankuai.moviepro.datechoose.interf.OnDateClickListener;
import com.sankuai.moviepro.model.entities.meta.HolidayInfo;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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
 * Methods that begin with a PatchProxy.isSupport check hand the call to PatchProxy.accessDispatch
 * when it returns true and skip their own body, returning the dispatched value where they have a
 * result.
 */
@SuppressFBWarnings({"SIC_INNER_SHOULD_BE_STATIC"})
public class CalendarView extends FrameLayout implements AbsListView.OnScrollListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Weekday captions in Sunday-first order; index i equals Calendar.DAY_OF_WEEK minus one, the
    // same offset getCellList uses for padding, and setCalendarHeader treats indexes 0 and 6 as
    // the weekend.
    public static final String[] WEEKDAY_LABELS = {"日", "一", "二", "三", "四", "五", "六"};
    public long selectedTime;
    // Set true only in onCompleted after rows were delivered, and reset by initialize.
    public boolean loaded;
    public boolean highlightWeekends;
    // Copy of getCellList's result, including leading and blank cells; findCellByTime searches it.
    public List<DateItem> cells;
    // Adapter rows in order: a String month title, an Integer -1 spacer before each later title,
    // and a List of seven DateItems per week.
    public List<Object> items;
    public List<CalendarRow> sections;
    public ListView listView;
    public long startTime;
    // Number of consecutive day cells getCellList creates; initialize sets it to the whole days
    // between end and start, so a 30-day range yields 30 cells beginning at startTime.
    public int monthSpan;
    public DateChangeListener listener;
    public CalendarAdapter adapter;
    public DateItem selectedCell;
    // Floating month title over the list; it is looked up in onNext, before the scroll listener is
    // attached.
    public TextView headerView;
    // Pixel height of the floating title, compared with a spacer row's bottom edge in onScroll.
    public int headerHeight;
    // True while the user drags, false once a fling starts; scroll direction is recorded only
    // while it is true.
    public boolean isScrolling;
    // Holds the previous first visible adapter position, not a pixel offset.
    public int lastScrollY;
    // True when the first visible position grew, meaning the list moved toward later dates; passed
    // on to onDateChanged.
    public boolean scrollingUp;
    public SimpleDateFormat dateFormat;
    // Working list of holiday entries that getCellList trims and then consumes from the front as
    // days match.
    public List<HolidayInfo> holidays;

    // Cache of getCellList's result; a non-empty value is returned without rebuilding.
    public List<DateItem> cellList;

    // Section marker for one position in items: type 0 is a month title row, -1 is the spacer row
    // just before a later title and carries the preceding month's text, and 1 is a final marker at
    // the last row.
    public final class CalendarRow {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public int position;
        public String text;

        public CalendarRow(int type, int position, String text) {
            Object[] objArr = {CalendarView.this, new Integer(type), new Integer(position), text};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, 11739958)) {
                PatchProxy.accessDispatch(objArr, this, redirect, 11739958);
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

    // finish is called once loading completes; onDateChanged receives a year-month string in
    // DateUtils.YEAR_MONTH_FORMAT and the last recorded scroll direction.
    public interface DateChangeListener {
        void finish();

        void onDateChanged(String date, boolean scrollingUp);
    }

    // Does nothing; click handling is left to the OnDateClickListener that setDateListener gives
    // the adapter.
    @Override
    public void onClick(View view) {
    }

    // Only allocates empty lists and defaults; nothing is shown until setup or initialize runs.
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3304960)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3304960);
            return;
        }
        this.loaded = false;
        this.cells = new ArrayList();
        this.items = new ArrayList();
        this.sections = new ArrayList();
        this.monthSpan = 1500;
        this.isScrolling = false;
        this.dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        this.holidays = new ArrayList();
    }

    // Same as initialize with weekend highlighting turned on.
    public void setup(long start, long end, long selected, DateChangeListener dateListener) {
        Object[] objArr = {new Long(start), new Long(end), new Long(selected), dateListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15573974)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 15573974);
            return;
        }
        initialize(start, end, selected, dateListener, true);
    }

    // Times are in milliseconds, and start is the first dated day shown. Each call inflates and
    // adds another copy of the layout, and rows are filled asynchronously, so adapter-dependent
    // methods have to wait until DateChangeListener.finish has been called.
    public void initialize(long start, long end, long selected, DateChangeListener dateListener, boolean highlight) {
        Object[] objArr = {new Long(start), new Long(end), new Long(selected), dateListener, new Byte(highlight ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14038404)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14038404);
            return;
        }
        this.loaded = false;
        this.startTime = start;
        this.highlightWeekends = highlight;
        this.listener = dateListener;
        this.dateFormat.setTimeZone(DateUtils.GMT8_ZONE);
        // Integer division drops any partial day: an end 2.5 days after start gives 2.
        this.monthSpan = (int) ((end - start) / 86400000L);
        this.selectedTime = selected;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ux, this, false);
        ((TextView) view.findViewById(R.id.a7n)).setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        this.listView = (ListView) view.findViewById(R.id.ake);
        this.listView.setDividerHeight(0);
        // The header reads highlightWeekends and the body reads startTime and monthSpan, so those
        // assignments must come first.
        setCalendarHeader(view);
        setCalendarBodys(view);
        addView(view);
    }

    // Fills the weekday strip with seven equally weighted labels; removeAllViews keeps repeated
    // calls from stacking extra labels.
    private void setCalendarHeader(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11828814)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11828814);
            return;
        }
        LinearLayout headerRow = (LinearLayout) view.findViewById(R.id.mk);
        headerRow.removeAllViews();
        int height = (int) getResources().getDimension(R.dimen.by);
        for (int i = 0; i < 7; i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(WEEKDAY_LABELS[i]);
            textView.setTextSize(13.0f);
            // Only Sunday (0) and Saturday (6) get the weekend colour, and only when
            // highlightWeekends is set.
            if (!this.highlightWeekends || (i != 0 && i != 6)) {
                textView.setTextColor(getResources().getColor(R.color.gm));
            } else {
                textView.setTextColor(getResources().getColor(R.color.jz));
            }
            headerRow.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 1.0f));
        }
    }

    // Builds the day cells off the main thread and installs the adapter on the main thread.
    // onError is empty, so a failure in getCellList leaves loaded false and finish is never
    // called. listener must be non-null because onCompleted calls finish unconditionally.
    private void setCalendarBodys(final View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16075919)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16075919);
            return;
        }
        Observable.create(new Observable.OnSubscribe<List<DateItem>>() {
            @Override
            public void call(Subscriber<? super List<DateItem>> subscriber) {
                // Runs on a Schedulers.io thread and reads startTime, monthSpan and holidays as
                // set before subscription.
                subscriber.onNext(CalendarView.this.getCellList());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DateItem>>() {
            @Override
            public void onCompleted() {
                CalendarView.this.listener.finish();
                CalendarView.this.loaded = true;
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(List<DateItem> cells) {
                CalendarView.this.headerView = (TextView) view.findViewById(R.id.a7n);
                CalendarView.this.headerView.setVisibility(View.VISIBLE);
                CalendarView.this.headerHeight = (int) CalendarView.this.getResources().getDimension(R.dimen.c0);
                CalendarView.this.cells.clear();
                CalendarView.this.cells.addAll(cells);
                // With no cells the adapter is never created, and setSelect, setDateListener and
                // setMovieCountData would then find adapter null.
                if (!ListUtils.isEmpty(CalendarView.this.cells)) {
                    CalendarView.this.items.clear();
                    // Order matters: sections index into items, and the selection needs both
                    // sections and the selected cell.
                    CalendarView.this.items.addAll(CalendarView.this.buildRows(CalendarView.this.cells));
                    CalendarView.this.sections = CalendarView.this.buildSections(CalendarView.this.items);
                    CalendarView.this.selectedCell = CalendarView.this.findCellByTime(CalendarView.this.cells, CalendarView.this.selectedTime);
                    CalendarView.this.adapter = new CalendarAdapter(CalendarView.this.getContext(), CalendarView.this.items);
                    CalendarView.this.adapter.setSelectedDay(CalendarView.this.selectedCell);
                    CalendarView.this.listView.setAdapter(CalendarView.this.adapter);
                    // The scroll listener is attached only after sections and headerView are set.
                    CalendarView.this.listView.setOnScrollListener(CalendarView.this);
                    // Jumps to the title row of the selected month, or to the last row when that
                    // month is outside the range.
                    CalendarView.this.listView.setSelection(CalendarView.this.getPositionForDate(CalendarView.this.selectedTime, CalendarView.this.sections));
                }
            }
        });
    }

    // Lays out the cells as a flat list read seven per week row. It adds leading cells back to
    // Sunday, then one dated cell for each of monthSpan days. Before each later month that does
    // not begin on Sunday, it inserts seven blank cells.
    public List<DateItem> getCellList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10871890)) {
            return (List) PatchProxy.accessDispatch(objArr, this, redirect, 10871890);
        }
        if (!ListUtils.isEmpty(this.cellList)) {
            return this.cellList;
        }
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTimeInMillis(this.startTime);
        List<DateItem> leadingCells = new ArrayList<>();
        calendar.setTimeInMillis(this.startTime);
        long firstOfMonth = this.startTime;
        // DAY_OF_WEEK is 1 for Sunday, so a Wednesday start (4) gives 3 leading cells for the
        // three days before. They keep timestamps and day numbers but have hasTimestamp false, so
        // findCellByTime and dispatchScrollDate skip them.
        int padding = calendar.get(7) - 1;
        for (int i = padding; i > 0; i--) {
            DateItem cell = new DateItem();
            cell.timestamp = firstOfMonth - i * 86400000L;
            cell.hasTimestamp = false;
            calendar.setTimeInMillis(cell.timestamp);
            cell.order = calendar.get(5);
            leadingCells.add(cell);
        }
        List<DateItem> allCells = new ArrayList<>();
        allCells.addAll(0, leadingCells);
        calendar.setTimeInMillis(this.startTime);
        // Matching below only ever compares the head of the list, so entries are picked up only
        // when they are in ascending date order.
        List<HolidayInfo> holidayInfos = BoxOfficePresenter.holidayInfos;
        if (!ListUtils.isEmpty(holidayInfos)) {
            this.holidays.addAll(holidayInfos);
        }
        // Drop holidays that lie before the start date
        int index = 0;
        // Finds the first holiday on or after the start date by comparing formatted date strings;
        // if none qualifies, index falls back to 0 and the list is left whole.
        while (true) {
            if (index >= this.holidays.size()) {
                index = 0;
                break;
            }
            if (this.holidays.get(index).date.compareTo(DateUtils.formatMillis(this.startTime, DateUtils.DATE_FORMAT)) >= 0) {
                break;
            }
            index++;
        }
        if (index > 0) {
            // subList returns a view, so the remove(0) calls below also remove entries from the
            // list it was taken from.
            this.holidays = this.holidays.subList(index, this.holidays.size());
        }
        for (int i3 = 0; i3 < this.monthSpan; i3++) {
            int weekdayPadding = calendar.get(7) - 1;
            int date = calendar.get(5);
            // Example: a 31-day month after 3 leading cells ends at index 33, column 5 (Friday).
            // The next 1st is a Saturday, so seven blanks fill indexes 34 to 40 and the 1st lands
            // at index 41, column 6. Seven blanks keep the weekday column while starting a new
            // row. i3 > 0 skips the first day, whose padding comes from the leading cells.
            if (date == 1 && weekdayPadding > 0 && i3 > 0) {
                for (int j = 0; j < 7; j++) {
                    DateItem blankCell = new DateItem();
                    blankCell.timestamp = -1L;
                    blankCell.hasTimestamp = false;
                    allCells.add(blankCell);
                }
            }
            DateItem dayCell = new DateItem();
            dayCell.timestamp = calendar.getTimeInMillis();
            dayCell.hasTimestamp = true;
            String dateStr = DateUtils.formatDateDay(dayCell.timestamp);
            // Only the head holiday is compared, and it is consumed when its date string equals
            // this day's, so each entry annotates at most one cell.
            if (!ListUtils.isEmpty(this.holidays)) {
                HolidayInfo holidayInfo = this.holidays.get(0);
                if (holidayInfo != null && holidayInfo.date.equals(dateStr)) {
                    dayCell.note = holidayInfo.desc;
                    dayCell.label = holidayInfo.descColor;
                    this.holidays.remove(0);
                }
            }
            calendar.setTimeInMillis(calendar.getTimeInMillis());
            dayCell.order = date;
            allCells.add(dayCell);
            // Advances by a fixed 24 hours in milliseconds rather than by calendar day.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400000L);
        }
        this.cellList = allCells;
        return allCells;
    }

    // Records scroll direction during a drag, keeps the floating title in step with the month of
    // the first visible row, and slides the title up as the spacer before the next month passes
    // under it.
    @Override
    @TargetApi(11)
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Object[] objArr = {view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1057343)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1057343);
            return;
        }
        if (this.isScrolling) {
            if (firstVisibleItem > this.lastScrollY) {
                this.scrollingUp = true;
            } else if (firstVisibleItem < this.lastScrollY) {
                this.scrollingUp = false;
            }
            this.lastScrollY = firstVisibleItem;
        }
        if (this.listView.getChildAt(0) == null || ListUtils.isEmpty(this.sections)) {
            return;
        }
        int scrollY = this.listView.getChildAt(0).getBottom();
        for (int i = 0; i < this.sections.size(); i++) {
            // Section i covers positions after section i−1 up to its own position. Example: with
            // sections at 0 (title), 6 (spacer) and 7 (next title), first visible row 3 falls in
            // (0,6] and shows the first month, while row 7 falls in (6,7] and shows the next.
            boolean inSection = i == 0
                    ? firstVisibleItem == this.sections.get(i).getPosition()
                    : firstVisibleItem > this.sections.get(i - 1).getPosition() && firstVisibleItem <= this.sections.get(i).getPosition();
            if (inSection) {
                this.headerView.setText(this.sections.get(i).getText());
            }
            // When a spacer row is first visible and its bottom is within headerHeight, the title
            // is pushed up by the difference: a bottom of 25 with headerHeight 40 gives a
            // translation of −15. The return skips the reset below.
            if (firstVisibleItem == this.sections.get(i).getPosition() && this.sections.get(i).getType() == -1) {
                if (scrollY <= this.headerHeight) {
                    setHeaderScrollY(scrollY - this.headerHeight);
                    return;
                }
            }
        }
        // Any other position puts the title back at rest.
        setHeaderScrollY(0);
    }

    // Idle reports the month, touch scroll turns direction tracking on, and any other state
    // (fling) turns it off; idle leaves isScrolling unchanged.
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Object[] objArr = {view, new Integer(scrollState)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2936746)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2936746);
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.listener != null) {
            dispatchScrollDate();
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            this.isScrolling = true;
        } else {
            this.isScrolling = false;
        }
    }

    // Reports the month of the first visible row. A view type 0 item is cast to String and
    // converted from the Chinese year-month format. A type 1 item is cast to a list and reports
    // its first dated cell. Spacer rows, and week rows without a dated cell, report nothing.
    public final void dispatchScrollDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 409905)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 409905);
            return;
        }
        int position = this.listView.getFirstVisiblePosition();
        int type = this.adapter.getItemViewType(position);
        if (type == 0) {
            this.listener.onDateChanged(DateUtils.convertFormat((String) this.adapter.getItem(position), DateUtils.YEAR_MONTH_CHINESE_FORMAT, DateUtils.YEAR_MONTH_FORMAT), this.scrollingUp);
        } else if (type == 1) {
            for (DateItem cell : (List<DateItem>) this.adapter.getItem(position)) {
                if (cell.hasTimestamp) {
                    this.listener.onDateChanged(DateUtils.formatMillis(cell.timestamp, DateUtils.YEAR_MONTH_FORMAT), this.scrollingUp);
                    return;
                }
            }
        }
    }

    private void setHeaderScrollY(int scrollY) {
        Object[] objArr = {new Integer(scrollY)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 5114891)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 5114891);
            return;
        }
        this.headerView.setTranslationY((float) scrollY);
    }

    // Matches year, month and day of month (Calendar fields 1, 2 and 5) in the Calendar from
    // DateUtils.getNowCalendar, so the time of day is ignored. Only cells with hasTimestamp count.
    // Returns the first match, or null when the day is outside the range.
    public final DateItem findCellByTime(List<DateItem> dayCells, long time) {
        Object[] objArr = {dayCells, new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11395566)) {
            return (DateItem) PatchProxy.accessDispatch(objArr, this, redirect, 11395566);
        }
        Calendar today = DateUtils.getNowCalendar();
        today.setTimeInMillis(time);
        Iterator<DateItem> it = dayCells.iterator();
        while (it.hasNext()) {
            DateItem cell = it.next();
            Calendar date = DateUtils.getNowCalendar();
            date.setTimeInMillis(cell.timestamp);
            if (cell.hasTimestamp && date.get(1) == today.get(1) && date.get(2) == today.get(2) && date.get(5) == today.get(5)) {
                return cell;
            }
        }
        return null;
    }

    // Needs the adapter, which exists only after loading delivered non-empty rows; moves both the
    // highlight and the list to the given day's month.
    public void setSelect(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6395190)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 6395190);
            return;
        }
        this.selectedTime = time;
        this.selectedCell = findCellByTime(this.cells, this.selectedTime);
        this.adapter.setSelectedDay(this.selectedCell);
        this.listView.setSelection(getPositionForDate(this.selectedTime, this.sections));
    }

    // Passes straight to the adapter, so it shares setSelect's loading precondition.
    public void setDateListener(OnDateClickListener clickListener) {
        Object[] objArr = {clickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3646473)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3646473);
        } else {
            this.adapter.setClickListener(clickListener);
        }
    }

    // Passes the counts straight to the adapter; like setSelect, it needs loading to have
    // finished.
    public void setMovieCountData(Map<String, Integer> countData) {
        Object[] objArr = {countData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3565296)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3565296);
        } else {
            this.adapter.setDateCounts(countData);
        }
    }

    // Turns the flat cell list into adapter rows. It starts with the title for startTime's month,
    // followed by the first seven cells. Each later group of seven that starts a new month is
    // preceded by a -1 spacer and that month's title, taken from the group's first dated cell. A
    // short final row is padded with undated cells.
    public final List<Object> buildRows(List<DateItem> dayCells) {
        Object[] objArr = {dayCells};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1915733)) {
            return (List) PatchProxy.accessDispatch(objArr, this, redirect, 1915733);
        }
        List<DateItem> rowCells = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        rows.add(DateUtils.formatMillis(this.startTime, DateUtils.YEAR_MONTH_CHINESE_FORMAT));
        for (int col = 0; col < 7 && col < dayCells.size(); col++) {
            rowCells.add(dayCells.get(col));
        }
        // Ceiling division: 41 cells give 5 full rows plus one row of 6, so rowCount is 6.
        int rowCount = dayCells.size() % 7 == 0 ? dayCells.size() / 7 : (dayCells.size() / 7) + 1;
        // A lone short first row is padded here; later rows are padded in the loop below.
        if (rowCount == 1 && rowCells.size() < 7) {
            for (int col = rowCells.size(); col < 7; col++) {
                DateItem item = new DateItem();
                item.hasTimestamp = false;
                rowCells.add(item);
            }
        }
        // rowCells is reused for every row, so each row is added as a copy.
        rows.add(new ArrayList(rowCells));
        for (int row = 1; row < rowCount; row++) {
            rowCells.clear();
            int monthRowOffset = row * 7;
            // getCellList's seven blanks make a month's first row begin with a blank, unless the
            // 1st is a Sunday, in which case the day numbered 1 sits in column 0.
            if (!dayCells.get(monthRowOffset).hasTimestamp || dayCells.get(monthRowOffset).order == 1) {
                // A new month starts in this row: insert a -1 spacer and the month title
                for (int col = 0; col < 7; col++) {
                    if (dayCells.get(monthRowOffset + col).hasTimestamp) {
                        rows.add(-1);
                        rows.add(DateUtils.formatMillis(dayCells.get(monthRowOffset + col).timestamp, DateUtils.YEAR_MONTH_CHINESE_FORMAT));
                        break;
                    }
                }
            }
            for (int col = 0; col < 7; col++) {
                if (monthRowOffset + col < dayCells.size()) {
                    rowCells.add(dayCells.get(monthRowOffset + col));
                } else {
                    DateItem blankItem = new DateItem();
                    blankItem.hasTimestamp = false;
                    rowCells.add(blankItem);
                }
            }
            rows.add(new ArrayList(rowCells));
        }
        return rows;
    }

    // Example: items [title A, five weeks, -1, title B, four weeks] give (0,0,A), (-1,6,A),
    // (0,7,B), (1,11,B). Each spacer repeats the previous title. The final marker takes its
    // position from this.items, which is what onNext passes as rows. rows must contain a String,
    // as buildRows always puts one first, or result.get would fail on an empty list.
    public final List<CalendarRow> buildSections(List<Object> rows) {
        Object[] objArr = {rows};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2905956)) {
            return (List) PatchProxy.accessDispatch(objArr, this, redirect, 2905956);
        }
        List<CalendarRow> result = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof String) {
                if (i > 0) {
                    result.add(new CalendarRow(-1, i - 1, result.get(result.size() - 1).getText()));
                }
                result.add(new CalendarRow(0, i, (String) rows.get(i)));
            }
        }
        result.add(new CalendarRow(1, this.items.size() - 1, result.get(result.size() - 1).getText()));
        return result;
    }

    // Returns the index of the title row for the timestamp's month by matching its formatted text
    // against type 0 sections; a month not in the list falls back to the last section's position,
    // the final row.
    public final int getPositionForDate(long timestamp, List<CalendarRow> rowSections) {
        Object[] objArr = {new Long(timestamp), rowSections};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8791717)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 8791717)).intValue();
        }
        String data = DateUtils.formatMillis(timestamp, DateUtils.YEAR_MONTH_CHINESE_FORMAT);
        for (int i = 0; i < rowSections.size(); i++) {
            CalendarRow section = rowSections.get(i);
            if (section.getType() == 0 && section.getText().equals(data)) {
                return rowSections.get(i).getPosition();
            }
        }
        return rowSections.get(rowSections.size() - 1).getPosition();
    }
}
