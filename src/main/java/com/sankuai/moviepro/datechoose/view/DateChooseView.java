/*
 * An abstract FrameLayout that shows a scrollable list of calendar weeks and lets the user pick
 * one day or a start and an end day. After readArguments, inflateViews and the data setters,
 * onSelected builds the weekday header and then setUpBodys. On an io thread that build turns the
 * settings into day cells (getCellList), list rows with month titles and separators
 * (buildMonthRows) and scroll markers (buildSectionHeaders), then hands them to a
 * DateChooseAdapter on the main thread. Day taps come back through onItemClick, which updates
 * selectedStart and selectedEnd, the adapter highlight and the bottom labels. A chosen range is
 * reported through the abstract onDateRangeChanged, and scrolling moves a floating month header.
 */
package com.sankuai.moviepro.datechoose.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.components.popup.TipPopup;
import com.sankuai.moviepro.datechoose.adapter.DateChooseAdapter;
import com.sankuai.moviepro.datechoose.bean.DateItem;
import com.sankuai.moviepro.datechoose.bean.DateOption2;
import com.sankuai.moviepro.datechoose.bean.DateRecord;
import com.sankuai.moviepro.datechoose.interf.ChooseActivityView;
import com.sankuai.moviepro.datechoose.interf.OnDateClickListener;
import com.sankuai.moviepro.datechoose.interf.SelectionListener;
import com.sankuai.moviepro.model.entities.meta.HolidayInfo;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds the selection state and every built list as public fields shared by the build, click and
 * scroll paths. Methods that open with a PatchProxy check hand the call to
 * PatchProxy.accessDispatch when isSupport is true and then skip their own body. getCellList reads
 * and removes entries from holidays, marketingEvents and colorDates, so their setters must run
 * before onSelected, and a second build sees only what the first one left.
 */
@SuppressFBWarnings({"SIC_INNER_SHOULD_BE_STATIC"})
public abstract class DateChooseView extends FrameLayout implements AbsListView.OnScrollListener, OnDateClickListener, View.OnClickListener, SelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Column labels indexed by Calendar.DAY_OF_WEEK minus one, the same index getCellList uses to
    // place cells, so index 0 is the Sunday column and index 6 the Saturday column.
    public static final String[] weekLabels = {"日", "一", "二", "三", "四", "五", "六"};
    // Upper bound handed to the month picker's TimeBean; the cell range itself comes from
    // calendarStart and monthCount.
    public long calendarEnd;
    // First day drawn: getCellList starts there (one day earlier in range mode with weeHours), and
    // buildMonthRows takes the first month title from it.
    public long calendarStart;
    public LinearLayout bottomLayout;
    public ChooseActivityView callback;
    // Cells in display order, aligned so that cell i sits in week row i / 7 and column i % 7,
    // because leading fillers match the first weekday and blank runs are exactly seven long.
    public List<DateItem> cells;
    public DateChooseAdapter adapter;
    public View overlay;
    public ListView listView;
    // Inclusive length of the chosen range in days, set by updateSelectionUi.
    public int dayCount;
    public long endTime;
    // Expected in date order: getCellList trims entries before calendarStart and then compares
    // only the head entry, removing it once its day is matched.
    public List<HolidayInfo> holidays;
    // Threshold in pixels (25dp) below which the first visible row starts pushing the floating
    // month header up in onScroll.
    public int headerOffset;
    // Days outside minSelectableTime to maxSelectableTime keep their timestamp but get
    // hasTimestamp false, so taps ignore them. Both default to 0, so while maxSelectableTime is
    // unset every day with a positive timestamp is out of range.
    public long maxSelectableTime;
    public long minSelectableTime;
    // Number of day cells getCellList makes, one per loop pass from the grid start.
    public int monthCount;
    // Sorted by setMarketingEvent and consumed from the front by getCellList; removals reach the
    // list the caller passed in, since Collections.synchronizedList wraps rather than copies.
    public List<DateOption2> marketingEvents;
    // Largest allowed absolute day gap between start and end; readArguments stores one less than
    // the bundle value, so a value of 7 becomes 6 and allows at most 7 days counted inclusively.
    public int maxChoiceDays;
    // Adapter rows from buildMonthRows, each being a String month title, an Integer -1 separator,
    // or a List of seven DateItem for one week.
    public List<Object> rows;
    // True makes one tap pick and report a single day; false makes taps build a start and end
    // range that the confirm button reports. inflateViews and getCellList read it, so it must be
    // set before them.
    public boolean singleMode;
    // With singleMode off, moves the grid start one day before calendarStart.
    public boolean weeHours;
    public Animation hideAnimation;
    // Null until a range end is chosen; reset to null whenever a new start is picked in range
    // mode.
    public DateItem selectedEnd;
    // Row index in rows of the week holding today, used by the today button.
    public int todayPosition;
    public ImageView todayButton;
    public RelativeLayout titleLayout;
    public TextView tipText;
    public TextView monthHeaderText;
    public TextView startDateText;
    public TextView endDateText;
    public TipPopup dayCountPopup;
    public TextView confirmButton;
    public TextView separatorText;
    public DateItem selectedStart;
    public long startTime;
    public boolean showTodayButton;
    // Scroll markers from buildSectionHeaders; replaced as a whole on each build.
    public List<ListRow> sectionHeaders;
    // Handed to the adapter as holidayMap, either when it is created or at once if it already
    // exists.
    public Map<String, Map<String, String>> boxMap;
    // 0 shows the month title area and makes a tap on it open the month picker; other values hide
    // that area. The adapter also receives it.
    public int layoutMode;
    // 0 makes scroll stops and picker choices call callback.showMessage; readArguments defaults it
    // to -1.
    public int pageType;
    // Sorted by its setter and consumed from the front by getCellList, in the same way as
    // marketingEvents.
    public List<DateRecord> colorDates;
    // Guards showDatePicker against opening a second picker; set after show and cleared in
    // onDismiss.
    public boolean pickerShowing;
    // Makes getCellList mark enabled days later than now as selected.
    public boolean showPresell;
    public boolean isLandscape;

    public DateChooseView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3719869)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3719869);
            return;
        }
        // Defaults for when no arguments are read: no practical range limit, a 25dp header push
        // threshold and empty lists. Here maxChoiceDays is used as it stands, while readArguments
        // stores one less than the bundle value.
        this.showTodayButton = false;
        this.maxChoiceDays = 999999;
        this.headerOffset = DensityUtils.dp2px(25.0f);
        this.cells = new ArrayList();
        this.rows = new ArrayList();
        this.sectionHeaders = new ArrayList();
        this.holidays = new ArrayList();
        this.layoutMode = 0;
    }

    // Wires the month title area by layoutMode and then starts the background build. listView and
    // overlay must already exist, so inflateViews has to run first.
    private void setUpBodys(final View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3386413)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3386413);
            return;
        }
        this.titleLayout = (RelativeLayout) findViewById(R.id.atw);
        this.monthHeaderText = (TextView) findViewById(R.id.bmv);
        this.monthHeaderText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        // In layout mode 0 the title area is shown, and a tap opens the month picker at the month
        // now displayed in the floating header.
        if (this.layoutMode == 0) {
            findViewById(R.id.atu).setVisibility(View.VISIBLE);
            this.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // Parses the header text back into a date; if it does not parse, the picker
                    // opens at the current time instead.
                    Date date = DateUtils.parseDate(DateChooseView.this.monthHeaderText.getText().toString(), DateUtils.YEAR_MONTH_CHINESE_FORMAT);
                    DateChooseView dateChooseView = DateChooseView.this;
                    TimeBean timeBean = new TimeBean(dateChooseView.calendarStart, dateChooseView.calendarEnd, false, date == null ? DateUtils.getCurrentMillis() : date.getTime(), 1, 1);
                    DateChooseView.this.showDatePicker(timeBean);
                }
            });
        } else {
            findViewById(R.id.atu).setVisibility(View.GONE);
        }
        // Cells, rows, markers and the two selected items are built on an io thread and stored
        // on the main thread, where the adapter is then created. Any failure is shown as a
        // toast, and the overlay stays visible.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                List<DateItem> cellList = DateChooseView.this.getCellList();
                List<Object> rowList = DateChooseView.this.buildMonthRows(cellList);
                List<ListRow> headerList = DateChooseView.this.buildSectionHeaders(rowList);
                // Start and end are matched to the cells within a day of startTime and endTime, so
                // the adapter can highlight them before any tap.
                DateItem start = DateChooseView.this.findCellAt(cellList, DateChooseView.this.startTime);
                DateItem end = DateChooseView.this.findCellAt(cellList, DateChooseView.this.endTime);
                subscriber.onNext(new Object[]{cellList, rowList, headerList, start, end});
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object result) {
                Object[] built = (Object[]) result;
                // Cleared just before refilling, so a rebuild does not append to old cells.
                DateChooseView.this.cells.clear();
                DateChooseView.this.cells.addAll((List<DateItem>) built[0]);
                DateChooseView.this.rows.clear();
                DateChooseView.this.rows.addAll((List<Object>) built[1]);
                // Replaced rather than refilled, so onScroll and the picker see only this build's
                // markers.
                DateChooseView.this.sectionHeaders = (List<ListRow>) built[2];
                DateChooseView.this.selectedStart = (DateItem) built[3];
                DateChooseView.this.selectedEnd = (DateItem) built[4];
                DateChooseView dateChooseView = DateChooseView.this;
                // The adapter receives the rows field itself, just refilled above, together with
                // the landscape, single-mode and layout flags.
                dateChooseView.adapter = new DateChooseAdapter(dateChooseView.getContext(), DateChooseView.this.rows, DateChooseView.this.isLandscape, DateChooseView.this.singleMode, DateChooseView.this.layoutMode);
                DateChooseView.this.adapter.setListener(DateChooseView.this);
                DateChooseView.this.adapter.setStartDate(DateChooseView.this.selectedStart);
                DateChooseView.this.adapter.setEndDate(DateChooseView.this.selectedEnd);
                DateChooseView.this.adapter.holidayMap = DateChooseView.this.boxMap;
                DateChooseView.this.listView.setAdapter(DateChooseView.this.adapter);
                // Jumps to the month title row of startTime, or of the current month when
                // startTime is 0; if that month has no title, the last row is used.
                DateChooseView.this.listView.setSelection(DateChooseView.this.findSectionPosition(DateChooseView.this.startTime, DateChooseView.this.sectionHeaders));
                DateChooseView.this.overlay.setVisibility(View.GONE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable th) {
                ToastUtils.showShort(DateChooseView.this.getContext(), th.getMessage());
            }
        });
    }

    // Returns the first cell whose timestamp lies strictly within one day (86,400,000 ms) of millis on
    // either side. Disabled and filler cells are included in the search. Returns null when nothing
    // is that close.
    public final DateItem findCellAt(List<DateItem> cellList, long millis) {
        Object[] objArr = {cellList, new Long(millis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11343027)) {
            return (DateItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11343027);
        }
        Calendar nowCalendar = DateUtils.getNowCalendar();
        nowCalendar.setTimeInMillis(millis);
        nowCalendar.setTimeZone(DateUtils.GMT8_ZONE);
        for (DateItem dateItem : cellList) {
            // Example with cells at midnight: for millis at midnight of the 5th, the 4th is
            // exactly 86,400,000 away and fails the strict test, while the 5th is 0 away and
            // matches. The list is in time order, so the earliest close cell wins.
            if (Math.abs(dateItem.timestamp - millis) < 86400000L) {
                return dateItem;
            }
        }
        return null;
    }

    // Groups cells into rows of seven and puts a -1 separator and a month title before each week
    // that begins a new month. It also sets todayPosition as a side effect. Row 0 is the title for
    // calendarStart.
    public final List<Object> buildMonthRows(List<DateItem> cellList) {
        Object[] objArr = {cellList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5226963)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5226963);
        }
        long currentMillis = DateUtils.getCurrentMillis();
        ArrayList week = new ArrayList();
        ArrayList rowList = new ArrayList();
        rowList.add(DateUtils.formatMillis(this.calendarStart, DateUtils.YEAR_MONTH_CHINESE_FORMAT));
        for (int i = 0; i < 7 && i < cellList.size(); i++) {
            week.add(cellList.get(i));
            // Integer division truncates toward zero, so any cell less than one day before or
            // after now gives 0 here; blank cells at -1 never do.
            if ((currentMillis - cellList.get(i).timestamp) / 86400000L == 0) {
                // The first week sits right after the first month title.
                this.todayPosition = 1;
            }
        }
        // Ceiling of size / 7: 45 cells give 6 + 1 = 7 weeks, and 42 cells give 6.
        int weekCount = cellList.size() % 7 == 0 ? cellList.size() / 7 : (cellList.size() / 7) + 1;
        // Padding is needed only when every cell fits in one short week; with more than seven
        // cells the first week is already full.
        if (weekCount == 1 && week.size() < 7) {
            for (int i = week.size(); i < 7; i++) {
                DateItem filler = new DateItem();
                filler.hasTimestamp = false;
                week.add(filler);
            }
        }
        // Copied because week is cleared and reused for the next row.
        rowList.add(new ArrayList(week));
        for (int weekIndex = 1; weekIndex < weekCount; weekIndex++) {
            week.clear();
            int weekStart = weekIndex * 7;
            // a week starting a new month gets a separator and a month title before it
            if (!cellList.get(weekStart).hasTimestamp || cellList.get(weekStart).order == 1) {
                // The first cell lacks hasTimestamp when it is a blank, filler or out-of-range
                // day. Example: when a month starts on a Wednesday, getCellList puts seven blanks
                // before day 1, so this week opens with three blanks, and the scan finds day 1 at
                // offset 3 and titles the row with its month. A week whose seven cells all lack
                // hasTimestamp gets no title.
                int offset = 0;
                while (true) {
                    if (offset >= 7) {
                        break;
                    }
                    int cellIndex = weekStart + offset;
                    if (cellIndex >= cellList.size()) {
                        break;
                    } else if (cellList.get(cellIndex).hasTimestamp) {
                        rowList.add(-1);
                        rowList.add(DateUtils.formatMillis(cellList.get(cellIndex).timestamp, DateUtils.YEAR_MONTH_CHINESE_FORMAT));
                        break;
                    } else {
                        offset++;
                    }
                }
            }
            // Fills the week from cellList and pads past the end of the list with filler cells, so
            // every row has seven entries.
            for (int i6 = 0; i6 < 7; i6++) {
                int cellIndex = weekStart + i6;
                if (cellIndex < cellList.size()) {
                    DateItem cell = cellList.get(cellIndex);
                    week.add(cell);
                    if ((currentMillis - cell.timestamp) / 86400000L == 0) {
                        // The index this week is about to take in the rows, which already counts
                        // the month titles and separators.
                        this.todayPosition = rowList.size();
                    }
                } else {
                    DateItem filler = new DateItem();
                    filler.hasTimestamp = false;
                    week.add(filler);
                }
            }
            rowList.add(new ArrayList(week));
        }
        // Used when no week held today. It sets the index from the last week plus the month
        // count.
        if (this.todayPosition == 0) {
            // todayPosition is never reset in this method, so a nonzero value from an earlier call
            // also skips this branch. Example: 10 weeks and a monthsBetween of 2 give 11.
            this.todayPosition = weekCount + DateUtils.monthsBetween(this.calendarStart, DateUtils.getCurrentMillis()) + (-1);
        }
        return rowList;
    }

    // Turns row indexes into scroll markers. Type 0 marks each month title. Type -1 marks the row
    // just before each later title, the separator, and carries the previous month's label. One
    // type 1 marks the last row. Example: rows [A, week, week, -1, B, week] give (0,0,A),
    // (-1,3,A), (0,4,B), (1,5,B).
    public final List<ListRow> buildSectionHeaders(List<Object> rowList) {
        Object[] objArr = {rowList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11698798)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11698798);
        }
        ArrayList<ListRow> headerList = new ArrayList<>();
        for (int i = 0; i < rowList.size(); i++) {
            if (rowList.get(i) instanceof String) {
                // Relies on a title at index 0, as buildMonthRows provides; without one,
                // headerList.get(-1) here or in the closing add would throw.
                if (i > 0) {
                    headerList.add(new ListRow(-1, i - 1, headerList.get(headerList.size() - 1).label));
                }
                headerList.add(new ListRow(0, i, (String) rowList.get(i)));
            }
        }
        // Closing marker at the last row index with the last month's label, which
        // findSectionPosition falls back to.
        headerList.add(new ListRow(1, rowList.size() - 1, headerList.get(headerList.size() - 1).label));
        return headerList;
    }

    // Returns the row index of the month title matching millis, or the last row's index when no
    // title matches; headerList must not be empty.
    public final int findSectionPosition(long millis, List<ListRow> headerList) {
        Object[] objArr = {new Long(millis), headerList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 700279)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 700279)).intValue();
        }
        // A millis of 0 stands for no chosen date and is replaced by the current time.
        String monthLabel = DateUtils.formatMillis(millis == 0 ? DateUtils.getCurrentMillis() : millis, DateUtils.YEAR_MONTH_CHINESE_FORMAT);
        for (int i = 0; i < headerList.size(); i++) {
            ListRow listRow = headerList.get(i);
            if (listRow.type == 0 && listRow.label.equals(monthLabel)) {
                return headerList.get(i).position;
            }
        }
        return headerList.get(headerList.size() - 1).position;
    }

    // Starts the build. inflateViews and the data setters need to have run already, since the
    // build reads listView, overlay and the data lists.
    @Override
    public void onSelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1869688)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1869688);
            return;
        }
        buildWeekHeader();
        setUpBodys(this);
    }

    // Inflates the layout into this view, looks up the child views and wires their listeners. It
    // reads singleMode, showTodayButton, startTime and endTime, so those must be set first.
    public void inflateViews(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8120057)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8120057);
            return;
        }
        inflate(getContext(), R.layout.uw, this);
        // Moves the tip 80px down over 200ms; with fillAfter false the tip returns to its place
        // when the animation ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 80.0f);
        this.hideAnimation = translateAnimation;
        translateAnimation.setDuration(200L);
        this.hideAnimation.setFillAfter(false);
        this.overlay = findViewById(R.id.aod);
        // An empty click listener makes the overlay consume taps, so nothing beneath it reacts
        // until setUpBodys hides it after a successful build.
        this.overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        TextView textView = (TextView) findViewById(R.id.b15);
        this.tipText = textView;
        if (this.singleMode) {
            textView.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) findViewById(R.id.ae7);
        this.todayButton = imageView;
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        imageView.setVisibility(this.showTodayButton ? View.VISIBLE : View.INVISIBLE);
        ListView listView = (ListView) findViewById(R.id.ake);
        this.listView = listView;
        listView.setOnScrollListener(this);
        this.todayButton.setOnClickListener(this);
        this.startDateText = (TextView) findViewById(R.id.bj4);
        this.endDateText = (TextView) findViewById(R.id.a1f);
        // Returning true consumes every touch on this view, so no touch passes through it.
        findViewById(R.id.cjr).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        this.startDateText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        this.endDateText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        this.separatorText = (TextView) findViewById(R.id.a6a);
        TextView confirmView = (TextView) findViewById(R.id.v6);
        this.confirmButton = confirmView;
        confirmView.setOnClickListener(this);
        this.bottomLayout = (LinearLayout) findViewById(R.id.v4);
        // A 70dp empty footer adds scroll room after the last week.
        View view = new View(getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(70.0f)));
        this.listView.addFooterView(view);
        // The labels are filled only when both times are set; otherwise they keep whatever the
        // layout defines.
        if (this.startTime > 0 && this.endTime > 0) {
            updateDateLabels(this.startTime, this.endTime);
        }
    }

    public void readArguments(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1873598)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1873598);
            return;
        }
        // A null bundle leaves every default in place; a start or end of 0 means nothing is
        // preselected.
        if (bundle != null) {
            this.weeHours = bundle.getBoolean("wee_hours");
            this.startTime = bundle.getLong("start", 0L);
            this.endTime = bundle.getLong("end", 0L);
            this.maxChoiceDays = bundle.getInt("max_choice_days", 999999) - 1;
            this.pageType = bundle.getInt("page", -1);
            this.showPresell = bundle.getBoolean("show_presell", false);
            this.isLandscape = bundle.getBoolean("is_lanscape", false);
        }
    }

    // Shows one of three states from the two times: nothing chosen (grey placeholders, confirm
    // off), only a start (start in dark text), or both (all dark, confirm on). A value of 0 or
    // less counts as not chosen, and the end is ignored while the start is unset.
    public final void updateDateLabels(long startMillis, long endMillis) {
        Object[] objArr = {new Long(startMillis), new Long(endMillis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6790281)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6790281);
        } else if (startMillis <= 0) {
            this.startDateText.setTextColor(Color.parseColor("#777777"));
            this.startDateText.setText("开始日期");
            this.endDateText.setTextColor(Color.parseColor("#777777"));
            this.endDateText.setText("结束日期");
            this.separatorText.setTextColor(Color.parseColor("#777777"));
            this.confirmButton.setEnabled(false);
        } else if (endMillis <= 0) {
            this.startDateText.setText(DateUtils.formatMillis(startMillis, DateUtils.DATE_DOT_FORMAT));
            this.startDateText.setTextColor(Color.parseColor("#222222"));
            this.endDateText.setTextColor(Color.parseColor("#777777"));
            this.endDateText.setText("结束日期");
            this.separatorText.setTextColor(Color.parseColor("#777777"));
            this.confirmButton.setEnabled(false);
        } else {
            this.startDateText.setText(DateUtils.formatMillis(startMillis, DateUtils.DATE_DOT_FORMAT));
            this.startDateText.setTextColor(Color.parseColor("#222222"));
            this.endDateText.setTextColor(Color.parseColor("#222222"));
            this.endDateText.setText(DateUtils.formatMillis(endMillis, DateUtils.DATE_DOT_FORMAT));
            this.separatorText.setTextColor(Color.parseColor("#222222"));
            this.confirmButton.setEnabled(true);
        }
    }

    // Clears the header row first, so repeated calls do not add a second set of labels. Each label
    // gets weight 1, which gives seven equal columns matching the week rows, and the first and
    // last columns take a separate colour.
    public final void buildWeekHeader() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14456891)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14456891);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mk);
        linearLayout.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(weekLabels[i]);
            if (i == 0 || i == 6) {
                textView.setTextColor(getResources().getColor(R.color.j9));
            } else {
                textView.setTextColor(Color.parseColor("#ff222222"));
            }
            linearLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
    }

    // Opens the month picker unless one is already showing. callback must be a FragmentActivity,
    // since it is cast for the navigation bar height and the fragment manager.
    public final void showDatePicker(TimeBean timeBean) {
        Object[] objArr = {timeBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7901722)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7901722);
        } else if (this.pickerShowing) {
        } else {
            CalendarPickerView newInstance = CalendarPickerView.newInstance(timeBean, DensityUtils.hasNavigationBar((FragmentActivity) this.callback) ? DensityUtils.getNavigationBarHeight((FragmentActivity) this.callback, false) : 0);
            newInstance.setCancelable(true);
            newInstance.setOnDateSelectListener(new CalendarPickerView.DateSelectListener() {
                @Override
                public void onDateSelected(Map<String, Integer> map) {
                    // Builds a year-month label and scrolls to every type-0 marker with exactly
                    // that label; with no match, the list stays where it is.
                    StringBuilder sb = new StringBuilder();
                    sb.append(map.get("year"));
                    sb.append('\u5e74');
                    sb.append(map.get("mon"));
                    sb.append('\u6708');
                    DateChooseView dateChooseView = DateChooseView.this;
                    // On page type 0 the chosen year alone is passed to callback.showMessage.
                    if (dateChooseView.pageType == 0 && dateChooseView.callback != null) {
                        DateChooseView.this.callback.showMessage(String.valueOf(map.get("year")));
                    }
                    for (ListRow listRow : DateChooseView.this.sectionHeaders) {
                        if (listRow.type == 0 && listRow.label.equals(sb.toString())) {
                            DateChooseView.this.listView.setSelection(listRow.position);
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    DateChooseView.this.pickerShowing = false;
                }
            });
            newInstance.show(((FragmentActivity) this.callback).getSupportFragmentManager(), "calendarpicker");
            this.pickerShowing = true;
        }
    }

    // Sets the tip text for the current selection stage, shows a day-count popup anchored at view
    // once a range of more than one day is complete, and then refreshes the bottom labels. With a
    // null view the popup is skipped, but the labels still update.
    public final void updateSelectionUi(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12932436)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12932436);
            return;
        }
        if (this.selectedStart == null) {
            this.tipText.setText(R.string.aa9);
        } else {
            DateItem endItem = this.selectedEnd;
            if (endItem == null) {
                this.tipText.startAnimation(this.hideAnimation);
                this.tipText.setText(R.string.aa8);
            } else if (view != null) {
                // Inclusive count: if daysBetweenMillis returns 2, dayCount is 3 and the popup
                // shows 3.
                this.dayCount = DateUtils.daysBetweenMillis(this.selectedStart.timestamp, endItem.timestamp) + 1;
                if (this.dayCount > 1) {
                    this.dayCountPopup = new TipPopup.TipPopupBuilder(view).setContentWidth(50.0f).setContentHeight(21.0f).setDirection(-1).setArrowOffset(24.0f).setArrowWidth(9.0f).setArrowHeight(2.0f).setText("共" + this.dayCount + "天").setGravity(17).setPadding(5.0f, 0.0f, 5.0f, 0.0f).setTextSize(10.0f).setCornerRadius(6.0f).build();
                    this.dayCountPopup.show();
                }
            }
        }
        long endMillis = 0;
        // 0 stands for an unset side, which updateDateLabels treats as not chosen.
        long startMillis = this.selectedStart == null ? 0L : this.selectedStart.timestamp;
        DateItem endItem = this.selectedEnd;
        if (endItem != null) {
            endMillis = endItem.timestamp;
        }
        updateDateLabels(startMillis, endMillis);
    }

    // Cell view of the last start or end tap; onItemClick clears it when the start is deselected,
    // and the confirm button checks it.
    public View selectedView;

    // Ignores null cells and cells without hasTimestamp, so blanks, fillers and out-of-range days
    // do nothing. A view tagged month_text opens the month picker at that cell's time instead of
    // selecting it.
    @Override
    public void onItemClick(View view, DateItem dateItem) {
        Object[] objArr = {view, dateItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2419819)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2419819);
        } else if (dateItem == null || !dateItem.hasTimestamp) {
        } else {
            if (view.getTag() != null && view.getTag().equals("month_text")) {
                showDatePicker(new TimeBean(this.calendarStart, this.calendarEnd, false, dateItem.timestamp, 1, 1));
            } else if (this.singleMode) {
                if (DateChooseAdapter.isEmptyDate(dateItem)) {
                    return;
                }
                this.selectedStart = dateItem;
                setSelectedRange(dateItem, dateItem);
                updateSelectionUi(view);
                DateItem start = this.selectedStart;
                onDateRangeChanged(start.timestamp, start.timestamp);
            } else {
                if (this.selectedStart == null && this.selectedEnd == null) {
                    if (DateChooseAdapter.isEmptyDate(dateItem)) {
                        return;
                    }
                    this.selectedStart = dateItem;
                    this.selectedEnd = null;
                    this.selectedView = view;
                } else if (this.selectedEnd == null) {
                    if (DateChooseAdapter.isEmptyDate(dateItem)) {
                        return;
                    }
                    // Example with the start on the 10th: a tap on the 14th gives 4 and sets the
                    // end, the 10th gives 0 and clears the start, and the 5th gives -5, so the
                    // 10th becomes the end and the 5th the start. The limit check runs first and
                    // uses the absolute gap.
                    int daysBetweenMillis = DateUtils.daysBetweenMillis(this.selectedStart.timestamp, dateItem.timestamp);
                    if (Math.abs(daysBetweenMillis) > this.maxChoiceDays) {
                        // The message names maxChoiceDays + 1, which is the value that came in
                        // through the bundle.
                        ToastUtils.show(getContext(), "日期间隔请勿超过" + (this.maxChoiceDays + 1) + "天", 0);
                        return;
                    } else if (daysBetweenMillis > 0) {
                        this.selectedEnd = dateItem;
                        this.selectedView = view;
                    } else if (!this.singleMode && daysBetweenMillis == 0) {
                        this.selectedStart = null;
                        this.selectedView = null;
                    } else {
                        this.selectedEnd = this.selectedStart;
                        this.selectedStart = dateItem;
                    }
                } else if (DateChooseAdapter.isEmptyDate(dateItem)) {
                    return;
                } else {
                    this.selectedStart = dateItem;
                    this.selectedEnd = null;
                    this.selectedView = view;
                }
                // Runs for every tap that changed or cleared the selection; taps rejected by
                // isEmptyDate or the limit have already returned.
                setSelectedRange(this.selectedStart, this.selectedEnd);
                updateSelectionUi(view);
            }
        }
    }

    // Builds the flat cell list for buildMonthRows: filler cells from that week's Sunday up to the
    // grid start, then monthCount consecutive days, with a seven-cell blank run before each later
    // month that does not begin on Sunday. Each day is checked against the selectable range and
    // decorated from the head of the marketing, colour and holiday lists, which are consumed. It
    // runs on the io thread from setUpBodys.
    public List<DateItem> getCellList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9185971)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9185971);
        }
        long currentMillis = DateUtils.getCurrentMillis();
        Calendar nowCalendar = DateUtils.getNowCalendar();
        nowCalendar.setTimeInMillis(this.calendarStart);
        nowCalendar.setTimeZone(DateUtils.GMT8_ZONE);
        List leadingCells = new ArrayList();
        nowCalendar.setTimeInMillis(this.calendarStart);
        long gridStartMillis = this.calendarStart;
        // Range mode with weeHours starts the grid one calendar day before calendarStart.
        if (!this.singleMode && this.weeHours) {
            nowCalendar.setTimeInMillis(gridStartMillis);
            nowCalendar.add(5, -1);
            gridStartMillis = nowCalendar.getTimeInMillis();
        }
        // disabled cells filling the first week up to the start day
        for (int daysBefore = nowCalendar.get(7) - 1; daysBefore > 0; daysBefore--) {
            DateItem dateItem = new DateItem();
            // Example: if the grid starts on a Wednesday, DAY_OF_WEEK is 4, so three fillers are
            // made for Sunday, Monday and Tuesday, earliest first, and order keeps their day of
            // month.
            long cellMillis = gridStartMillis - (daysBefore * 86400000L);
            dateItem.timestamp = cellMillis;
            dateItem.hasTimestamp = false;
            nowCalendar.setTimeInMillis(cellMillis);
            dateItem.order = nowCalendar.get(5);
            leadingCells.add(dateItem);
        }
        List<DateItem> cellList = new ArrayList();
        cellList.addAll(0, leadingCells);
        // Reset because the filler loop moved the calendar, then shifted again by a day to match
        // the grid start.
        nowCalendar.setTimeInMillis(this.calendarStart);
        if (!this.singleMode && this.weeHours) {
            nowCalendar.add(5, -1);
        }
        // Looks for the first holiday on or after calendarStart by comparing formatted date
        // strings lexically, and drops the ones before it through a subList view.
        int firstHolidayIndex = 0;
        while (true) {
            if (firstHolidayIndex < this.holidays.size()) {
                if (this.holidays.get(firstHolidayIndex).date.compareTo(DateUtils.formatMillis(this.calendarStart, DateUtils.DATE_FORMAT)) >= 0) {
                    break;
                }
                firstHolidayIndex++;
            } else {
                firstHolidayIndex = 0;
                break;
            }
        }
        if (firstHolidayIndex > 0) {
            List<HolidayInfo> allHolidays = this.holidays;
            this.holidays = allHolidays.subList(firstHolidayIndex, allHolidays.size());
        }
        int dayIndex = 0;
        // Each pass makes one day cell, so monthCount counts days here.
        while (dayIndex < this.monthCount) {
            int dayOfWeek = nowCalendar.get(7) - 1;
            int dayOfMonth = nowCalendar.get(5);
            // a blank week row before a month that does not start on Sunday
            if (dayOfMonth == 1 && dayOfWeek > 0 && dayIndex > 0) {
                for (int i7 = 0; i7 < 7; i7++) {
                    DateItem blankCell = new DateItem();
                    blankCell.timestamp = -1L;
                    blankCell.hasTimestamp = false;
                    cellList.add(blankCell);
                }
            }
            DateItem cell = new DateItem();
            long timeInMillis = nowCalendar.getTimeInMillis();
            cell.timestamp = timeInMillis;
            cell.hasTimestamp = true;
            // An out-of-range day keeps its timestamp for drawing but becomes untappable.
            if (timeInMillis - this.minSelectableTime < 0 || timeInMillis - this.maxSelectableTime > 0) {
                cell.hasTimestamp = false;
            }
            // Presell marks only enabled days later than now.
            if (this.showPresell && timeInMillis - currentMillis > 0 && cell.hasTimestamp) {
                cell.selected = true;
            }
            String formatDateDay = DateUtils.formatDateDay(timeInMillis);
            // Entries dated before this day can no longer match and are dropped.
            while (!ListUtils.isEmpty(this.marketingEvents) && this.marketingEvents.get(0) != null && this.marketingEvents.get(0).key.compareTo(formatDateDay) < 0) {
                this.marketingEvents.remove(0);
            }
            if (!ListUtils.isEmpty(this.marketingEvents)) {
                DateOption2 dateOption2 = this.marketingEvents.get(0);
                // Marketing entries are shown only on enabled days; an entry on a disabled day is
                // dropped.
                if (dateOption2 != null && dateOption2.key.equals(formatDateDay)) {
                    if (cell.hasTimestamp) {
                        cell.disabled = true;
                        cell.tip = dateOption2.value;
                        cell.title = dateOption2.label;
                    }
                    this.marketingEvents.remove(0);
                }
            }
            // Only the head entry is compared, so colorDates must be in day order, which its
            // setter ensures by sorting.
            if (!ListUtils.isEmpty(this.colorDates)) {
                DateRecord dateRecord = this.colorDates.get(0);
                if (dateRecord != null && dateRecord.sortKey.equals(formatDateDay)) {
                    cell.subtitle = dateRecord.name;
                    cell.tip = dateRecord.code;
                    this.colorDates.remove(0);
                }
            }
            // Holidays are matched the same way, head only, after the trimming above.
            if (!ListUtils.isEmpty(this.holidays)) {
                HolidayInfo holidayInfo = this.holidays.get(0);
                if (holidayInfo != null && holidayInfo.date.equals(formatDateDay)) {
                    cell.note = holidayInfo.desc;
                    cell.label = holidayInfo.descColor;
                    this.holidays.remove(0);
                }
            }
            nowCalendar.setTimeInMillis(nowCalendar.getTimeInMillis());
            // order holds the day of month read before the calendar moves on; buildMonthRows
            // treats order 1 as the start of a month.
            cell.order = dayOfMonth;
            cellList.add(cell);
            // Steps forward by a fixed 86,400,000 ms to reach the next day.
            nowCalendar.setTimeInMillis(nowCalendar.getTimeInMillis() + 86400000L);
            dayIndex++;
        }
        return cellList;
    }

    // Receives the chosen range: from a single-mode tap with start equal to end, or from the
    // confirm button in range mode.
    public abstract void onDateRangeChanged(long startMillis, long endMillis);

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14599191)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14599191);
            return;
        }
        int id = view.getId();
        if (id == R.id.ae7) {
            // Evaluates to 3 in portrait and 0 in landscape, so in portrait a todayPosition of 12
            // selects row 9 and today sits three rows below the top.
            int rowsAbove = (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? 0 : 1) != 0 ? 0 : 3;
            this.listView.setSelection(this.todayPosition - rowsAbove);
        } else if (id != R.id.v6 || this.selectedStart == null || (this.selectedView == null && this.selectedEnd == null)) {
        } else {
            // Reports the chosen range; updateDateLabels enables this button only once both ends
            // are set.
            onDateRangeChanged(this.selectedStart.timestamp, this.selectedEnd.timestamp);
        }
    }

    // Scroll marker for one entry of rows: type 0 is a month title, -1 the separator row closing a
    // month, and 1 the last row. position is the row index and label the month the row belongs to.
    public final class ListRow {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int position;
        public String label;
        public int type;

        public ListRow(int type, int position, String label) {
            Object[] objArr = {DateChooseView.this, new Integer(type), new Integer(position), label};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13373050)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13373050);
                return;
            }
            this.type = type;
            this.position = position;
            this.label = label;
        }
    }

    @Override
    @TargetApi(11)
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Object[] objArr = {absListView, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15149787)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15149787);
        } else if (this.listView.getChildAt(0) == null || ListUtils.isEmpty(this.sectionHeaders)) {
        } else {
            int bottom = this.listView.getChildAt(0).getBottom();
            for (int i = 0; i < this.sectionHeaders.size(); i++) {
                // Marker 0 matches only its own row; each later marker covers the rows after the
                // previous marker up to and including its own. With markers at 0, 3, 4 and 5, a
                // first row of 2 falls under the marker at 3 and shows its label.
                boolean inSection = i == 0 ? firstVisibleItem == this.sectionHeaders.get(i).position : firstVisibleItem > this.sectionHeaders.get(i - 1).position && firstVisibleItem <= this.sectionHeaders.get(i).position;
                if (inSection) {
                    this.monthHeaderText.setText(this.sectionHeaders.get(i).label);
                }
                // push the floating month header up while a month's last row scrolls out
                if (firstVisibleItem == this.sectionHeaders.get(i).position && this.sectionHeaders.get(i).type == -1) {
                    // Example: with an offset of 50px and the separator's bottom at 20px, the
                    // header moves up by 30px; once the bottom is past 50px it goes back to 0.
                    int offset = this.headerOffset;
                    if (bottom <= offset) {
                        setScrollY(bottom - offset);
                        return;
                    }
                }
            }
            // No push applies, so the header is put back in place.
            setScrollY(0);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        Object[] objArr = {absListView, new Integer(scrollState)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12925323)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12925323);
            return;
        }
        // On page type 0, once scrolling stops, the header text goes to callback.showMessage if it
        // has at least four characters.
        if (this.pageType == 0 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.monthHeaderText != null) {
            String headerText = this.monthHeaderText.getText().toString();
            if (this.callback != null && headerText.length() >= 4) {
                this.callback.showMessage(headerText);
            }
        }
    }

    // Appends to the existing list rather than replacing it. It must run before the build, which
    // trims and consumes the list, and the entries must be in date order.
    public void setHolidays(List<HolidayInfo> holidayList) {
        Object[] objArr = {holidayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4422664)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4422664);
        } else {
            this.holidays.addAll(holidayList);
        }
    }

    // Stored for the next adapter and, if the adapter already exists, handed over and redrawn at
    // once, so it may be called before or after the build.
    public void setBoxMap(Map<String, Map<String, String>> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3523989)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3523989);
            return;
        }
        this.boxMap = map;
        DateChooseAdapter dateChooseAdapter = this.adapter;
        if (dateChooseAdapter != null) {
            dateChooseAdapter.holidayMap = map;
            dateChooseAdapter.notifyDataSetChanged();
        }
    }

    // Sorts the given list in place by DateOption2's own ordering, then keeps a synchronized
    // wrapper of it for getCellList, which consumes it from the front. A null list throws in
    // Collections.sort.
    public void setMarketingEvent(List<DateOption2> events) {
        Object[] objArr = {events};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10372636)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10372636);
            return;
        }
        Collections.sort(events);
        this.marketingEvents = Collections.synchronizedList(events);
    }

    // Same as setMarketingEvent, for colorDates: sorted in place by DateRecord's ordering,
    // wrapped, and consumed by getCellList.
    public void setSortIndicateColorDate(List<DateRecord> dates) {
        Object[] objArr = {dates};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1610182)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1610182);
            return;
        }
        Collections.sort(dates);
        this.colorDates = Collections.synchronizedList(dates);
    }

    // Overridden so the view itself never scrolls: the value only shifts the floating month header
    // vertically, which is how onScroll pushes it.
    @Override
    public void setScrollY(int scrollY) {
        Object[] objArr = {new Integer(scrollY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9904071)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9904071);
        } else {
            this.monthHeaderText.setTranslationY(scrollY);
        }
    }

    // Pushes both ends to the adapter and redraws. The adapter exists only after setUpBodys has
    // succeeded, so this must not run before then.
    public final void setSelectedRange(DateItem startItem, DateItem endItem) {
        Object[] objArr = {startItem, endItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10084489)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10084489);
            return;
        }
        this.adapter.setStartDate(startItem);
        this.adapter.setEndDate(endItem);
        this.adapter.notifyDataSetChanged();
    }
}
