/*
 * Shows one date or date range for a chosen granularity, with an optional label, and reports to a
 * DateViewListener whether the user may step to the previous or next period within the bounds held
 * by criticalDate. Call setCriticalDate before setCurrentDate, because setCurrentDate checks the
 * bounds and throws if they are missing or of another type. setCurrentDate then updates the
 * navigation flags, label visibility and text in that order. clickPre and clickNext read the
 * stored preEnabled and nextEnabled flags and either forward to the listener or show a toast.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.views.custom_views.textview.DrarevelTypeface;

import java.util.Calendar;

/**
 * Touches and clicks on the whole frame are routed to the listener; calls to setPadding go to the
 * inner date layout.
 */
public class SimpleDateView extends FrameLayout {

    /**
     * These arrays are indexed by the date type (0, 1, 2 and so on), so each must have at least as
     * many entries as the highest type used with it.
     */
    public String[] preDescArray;
    public String[] nextDescArray;
    public String[] labelArray;
    public String[] preDateArray;
    public String[] nextDateArray;

    public TextView labelView;
    public TextView dateView;
    public LinearLayout dateLayout;

    /**
     * Holds the type of the last non-null current date; clickPre and clickNext use it to pick the
     * toast text.
     */
    public int dateIndex;
    public DateViewListener dateListener;

    /**
     * Gives the navigation bounds: its start calendar is the earliest period and its end calendar
     * is the latest. Its type must equal the current date's type.
     */
    public CustomDate criticalDate;
    public CustomDate currentDate;
    public boolean multiModel;
    public boolean showLabel = true;
    /**
     * Number of days subtracted from the critical end date when deciding how far forward month and
     * year navigation may go.
     */
    public int presellDays;
    public boolean showWeekday = false;
    public String weekdaySplitWord = " ";
    public boolean calendarTextModel;
    public boolean showYear = true;
    /**
     * Last values computed by updateNavigation; they are kept so that clicks can be checked
     * without recomputing.
     */
    public boolean preEnabled;
    public boolean nextEnabled;

    /**
     * Every constructor ends in loadArrays, so the resource arrays and child views exist before
     * any setter runs.
     */
    public SimpleDateView(Context context) {
        super(context);
        loadArrays();
    }

    public SimpleDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadArrays();
    }

    public SimpleDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadArrays();
    }

    /**
     * Reads the arrays before inflating the layout; initViews then wires the click handling.
     */
    private void loadArrays() {
        Resources res = this.getContext().getResources();
        preDescArray = res.getStringArray(R.array.boxstatic_pre_list);
        nextDescArray = res.getStringArray(R.array.boxstatic_next_list);
        labelArray = res.getStringArray(R.array.simple_date_label_list);
        preDateArray = res.getStringArray(R.array.date_pre_list);
        nextDateArray = res.getStringArray(R.array.date_next_list);
        initViews();
    }

    /**
     * Replaces only the label texts; this takes effect on the next setDateDesc call.
     */
    public void loadBoardLabels() {
        labelArray = this.getContext().getResources().getStringArray(R.array.board_date_label_list);
    }

    public void setPreDescArray(String[] preDescArray) {
        this.preDescArray = preDescArray;
    }

    public void setNextDescArray(String[] nextDescArray) {
        this.nextDescArray = nextDescArray;
    }

    private void initViews() {
        View v = inflate(getContext(), R.layout.view_simple_date, this);
        labelView = (TextView)v.findViewById(R.id.tv_label);
        dateView = (TextView)v.findViewById(R.id.tv_date);
        dateLayout = (LinearLayout)v.findViewById(R.id.ll_date);
        // Clicks on the frame reach this listener through performClick in onTouchEvent; nothing
        // happens while no DateViewListener is set.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateListener != null) {
                    dateListener.onDateClick();
                }
            }
        });
    }

    /**
     * Visibility is recomputed at once here, whereas setShowLabel waits for the next
     * setCurrentDate.
     */
    public void setCalendarTextModel(boolean calendarTextModel) {
        this.calendarTextModel = calendarTextModel;
        updateLabelVisibility();
    }

    public void setPresellDays(int presellDays) {
        this.presellDays = presellDays;
    }

    /**
     * Returning true on ACTION_DOWN makes the view receive the later UP or CANCEL events. UP
     * clears the pressed look of the date text and fires performClick; CANCEL only clears it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dateView.setPressed(true);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            dateView.setPressed(false);
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            dateView.setPressed(false);
        }
        return false;
    }

    public void setDateTextSize(int size) {
        dateView.setTextSize(size);
    }

    public void setLabelTextSize(int size) {
        labelView.setTextSize(size);
    }

    public void setSortIconSize(int width, int height) {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_sort_desc);
        // The sizes are given in dp and converted to pixels. setCompoundDrawables draws nothing
        // useful unless the bounds are set first.
        drawable.setBounds(0, 0, DensityUtils.dp2px(width), DensityUtils.dp2px(height));
        dateView.setCompoundDrawables(null, null, drawable, null);
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setShowWeekday(boolean showWeekday) {
        this.showWeekday = showWeekday;
    }

    public void setMutilModel(boolean multilModel) {
        this.multiModel = multilModel;
    }

    public CustomDate getCriticalDate() {
        return criticalDate;
    }

    public void setCriticalDate(CustomDate criticalDate) {
        this.criticalDate = criticalDate;
    }

    public CustomDate getCurrentDate() {
        return currentDate;
    }

    /**
     * A null date disables both directions and leaves the text and dateIndex unchanged.
     */
    public void setCurrentDate(CustomDate currentDate) {
        this.currentDate = currentDate;
        if (currentDate != null) {
            this.dateIndex = currentDate.type;
            updateDateRange();
            // 更新labelView的可见性
            updateLabelVisibility();
            // Passing the critical type is the same as passing the current type, because
            // updateDateRange has already thrown if the two differ.
            setDateDesc(criticalDate.type);
        } else {
            updateNavigation(null, null, null);
        }
    }

    /**
     * The label is visible only when showLabel and calendarTextModel are both true; every other
     * combination hides it.
     */
    private void updateLabelVisibility() {
        if (!showLabel) {
            labelView.setVisibility(View.GONE);
        } else if (calendarTextModel) {
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    /**
     * Throws if no critical date has been set, and throws if its type differs from the current
     * one. Otherwise it tells the listener whether to show the previous and next descriptions and
     * computes navigation.
     */
    private void updateDateRange() {
        if (criticalDate == null) {
            throw new RuntimeException("You must set a critical value by CustomDate type!");
        }

        if (criticalDate.type != currentDate.type) {
            throw new RuntimeException("The current date type is not same with critical date!");
        }

        // For type 4 (a custom day range) both descriptions are hidden and updateNavigation is not
        // called, so preEnabled and nextEnabled keep their earlier values.
        if (currentDate.type == 4) {
            if (dateListener != null) {
                dateListener.onPreDescChanged(false, null);
                dateListener.onNextDescChanged(false, null);
            }
        } else {
            // The descriptions are shown here with null text; setDateDesc fills in the real text
            // right after.
            if (dateListener != null) {
                dateListener.onPreDescChanged(true, null);
                dateListener.onNextDescChanged(true, null);
            }

            Calendar minDate = criticalDate.startCalendar;
            Calendar maxDate = criticalDate.endCalendar;
            Calendar calendar = currentDate.startCalendar;
            updateNavigation(minDate, calendar, maxDate);
        }
    }

    /**
     * Decides for each direction, based on the current start calendar, whether the user may step
     * to the previous or next period. A null bound or start disables both.
     */
    private void updateNavigation(Calendar min, Calendar startDate, Calendar max) {
        if (startDate == null || min == null || max == null) {
            setPreEnable(false);
            setNextEnable(false);
        } else {
            int minYear = min.get(Calendar.YEAR);
            int currentYear = startDate.get(Calendar.YEAR);
            int maxYear = max.get(Calendar.YEAR);
            int minMonth = min.get(Calendar.MONTH);
            int currentMonth = startDate.get(Calendar.MONTH);
            int maxMonth = max.get(Calendar.MONTH);
            // 有序号和总数时按序号判断能否前后翻
            if (currentDate.index >= 0 && currentDate.count > 0) {
                // Index 0 is the newest period. For example, with count 5, index 0 allows only
                // previous, and index 4 allows only next.
                setPreEnable(currentDate.index < currentDate.count - 1);
                setNextEnable(currentDate.index > 0);
            } else if (currentDate.type == 1) {
                // Weekly: previous is allowed unless the year and the DateUtils.maxWeekOfYear
                // value both match those of the critical start.
                setPreEnable(isDifferentPeriod(minYear, currentYear));
                setNextEnable(isOutOfWeekRange());
            } else if (currentDate.type == 2) {
                // Monthly: previous is allowed unless the current year and month equal those of
                // the minimum.
                setPreEnable(minYear != currentYear ||  minMonth != currentMonth);
                // Next is blocked at the maximum month, in the month that holds the critical end
                // minus presellDays, or on the first day of a month when the current date is the
                // month just ended.
                setNextEnable(!((currentYear == maxYear && currentMonth == maxMonth) || (criticalDate.endCalendar != null && isWithinPresell(startDate, criticalDate.endCalendar)) || isEndOfPreviousMonth(startDate)));
            } else if (currentDate.type == 3) {
                // Yearly: previous is allowed until the minimum year. Next is blocked in the year
                // of the critical end minus presellDays, or on the first day of a year when the
                // current year is the year just ended.
                setPreEnable(currentYear != minYear);
                setNextEnable(!(isWithinPresellYear(startDate, criticalDate.endCalendar) || isJanuaryOfLastYear(currentYear)));
            } else {
                // Daily and other types: each direction is allowed only when DateUtils.daysBetween
                // counts a positive number of days between the start and that bound.
                setPreEnable(DateUtils.daysBetween(min, startDate) > 0);
                setNextEnable(DateUtils.daysBetween(startDate, max) > 0);
            }

        }
    }

    /**
     * Copies the bound before shifting it so the critical calendar itself is not changed. For
     * example, with presellDays 10, a bound on the 5th of a 31-day month moves back to the 26th of
     * the previous month, and only that month matches.
     */
    private boolean isWithinPresell(Calendar date, Calendar criticalDate){
        Calendar presellDate = DateUtils.getCalendar();
        presellDate.setTimeInMillis(criticalDate.getTimeInMillis());
        presellDate.add(Calendar.DATE, -presellDays);
        return date.get(Calendar.YEAR) == presellDate.get(Calendar.YEAR) && date.get(Calendar.MONTH) == presellDate.get(Calendar.MONTH);
    }

    /**
     * Uses the same presell shift as isWithinPresell but compares only the year.
     */
    private boolean isWithinPresellYear(Calendar date, Calendar criticalDate){
        Calendar presellDate = DateUtils.getCalendar();
        presellDate.setTimeInMillis(criticalDate.getTimeInMillis());
        presellDate.add(Calendar.DATE, -presellDays);
        return date.get(Calendar.YEAR) == presellDate.get(Calendar.YEAR);
    }

    /**
     * Returns false when the current week has no end calendar.
     */
    public boolean isOutOfWeekRange() {
        Calendar next = currentDate.endCalendar;

        if (next != null) {
            // Next week is blocked when the current week ends within 0 to 7 days of the critical
            // end. It is also blocked when today is a Monday and the shifted end is at least 7
            // days from the critical end.
            long maxTime = criticalDate.endCalendar.getTimeInMillis();

            //判断今天是否为周一
            int currentDay = DateUtils.getCalendar().get(Calendar.DAY_OF_WEEK);
            boolean isMonday = currentDay == Calendar.MONDAY ? true : false;
            Calendar nextSunday = DateUtils.getCalendar();
            nextSunday.setTimeInMillis(next.getTimeInMillis());
            nextSunday.add(Calendar.WEEK_OF_MONTH, 1);
            //结束日期后推一周与最大日期相差是否不少于7天
            boolean weekFull = DateUtils.daysBetweenMillis(maxTime, nextSunday.getTimeInMillis()) >= 7;

            //判断当前日期距离最大日期的天数
            int days = DateUtils.daysBetweenMillis(maxTime, next.getTimeInMillis());
            boolean isNearby = days >= 0 && days <= 7;
            return !isNearby && !(weekFull && isMonday);
        }
        return false;
    }

    /**
     * 判断年份或周数是否不同
     */
    public boolean isDifferentPeriod(int minYearAndWeek, int currentYearAndWeek) {
        // Both calls pass the same calendar twice, so each value depends only on that one start
        // date.
        int maxWeekOfYear = DateUtils.maxWeekOfYear(criticalDate.startCalendar, criticalDate.startCalendar);
        int currentWeekOfYear = DateUtils.maxWeekOfYear(currentDate.startCalendar, currentDate.startCalendar);
        return !(minYearAndWeek == currentYearAndWeek && maxWeekOfYear == currentWeekOfYear);
    }

    /**
     * Returns true only on the first day of a month, and only for a date in the month just ended.
     * For example, with today on the 1st of month 4, a date in month 3 moves to month 4 and
     * matches.
     */
    private boolean isEndOfPreviousMonth(Calendar targetDay) {
        Calendar today = DateUtils.getCalendar();
        boolean isFirstDayOfMonth = today.get(Calendar.DAY_OF_MONTH) == 1;
        Calendar preMonth = DateUtils.getCalendar();
        preMonth.setTimeInMillis(targetDay.getTimeInMillis());
        // This is only ever true on the first day of a month. It compares the year and month after
        // adding one month to the target.
        if (!isFirstDayOfMonth) {
            return false;
        }
        preMonth.add(Calendar.MONTH, 1);
        return preMonth.get(Calendar.YEAR) == today.get(Calendar.YEAR) && preMonth.get(Calendar.MONTH) == today.get(Calendar.MONTH);
    }

    /**
     * Returns true only on the first day of a year, and only when the current year is the one just
     * ended.
     */
    private boolean isJanuaryOfLastYear(int currentYear){
        Calendar today = DateUtils.getCalendar();
        boolean isFirstDayOfYear = today.get(Calendar.DAY_OF_YEAR) == 1;
        return isFirstDayOfYear && currentYear == (today.get(Calendar.YEAR) - 1);
    }


    /**
     * The listener is notified on every call, even when the value has not changed.
     */
    private void setPreEnable(boolean enable) {
        this.preEnabled = enable;
        if (dateListener != null) {
            if (enable) {
                dateListener.onPreEnabledChanged(true);
            } else {
                dateListener.onPreEnabledChanged(false);
            }
        }
    }

    private void setNextEnable(boolean enable) {
        this.nextEnabled = enable;
        if (dateListener != null) {
            if (enable) {
                dateListener.onNextEnabledChanged(true);
            } else {
                dateListener.onNextEnabledChanged(false);
            }
        }
    }

    /**
     * Renders the title and label for the given type and updates the description callbacks. Types
     * 4 to 7 hide the descriptions, and types below 4 read preDescArray and nextDescArray at that
     * index.
     */
    public void setDateDesc(int type) {
        if (type == 4 || type == 5 || type == 6 || type == 7) {
            if (dateListener != null) {
                dateListener.onPreDescChanged(false, null);
                dateListener.onNextDescChanged(false, null);
            }
        } else {
            if (dateListener != null) {
                dateListener.onPreDescChanged(true, preDescArray[type]);
                dateListener.onNextDescChanged(true, nextDescArray[type]);
            }
        }
        String title;
        try {
            // Any exception while building the text, such as a missing calendar, leaves the date
            // text empty instead of crashing.
            title = buildDateText();
            if (showWeekday) {
                // The weekday is appended only for daily dates, joined with weekdaySplitWord,
                // which defaults to a single space.
                if (type == 0) {
                    String weekday = DateUtils.weekdayLabel(currentDate.startCalendar);
                    title += weekdaySplitWord + weekday;
                }
            }
        } catch (Exception e) {
            title = "";
        }
        dateView.setText(title);

        if (showLabel) {
            // In multi mode the custom range reuses the first label instead of the one at index 4.
            if (type == 4 && multiModel) {
                labelView.setText(labelArray[0]);
            } else {
                labelView.setText(labelArray[type]);
            }
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the title from the current date according to its type. Any type outside 0 to 7 yields
     * an empty string.
     */
    private String buildDateText() throws Exception{
        StringBuilder dateDesc = new StringBuilder();
        String desc = "";
        Calendar minDate = currentDate.startCalendar;
        Calendar maxDate = currentDate.endCalendar;
        int minYear = minDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: MONTH 2 is shown as 3.
        int minMonth = minDate.get(Calendar.MONTH) + 1;
        int minDay = minDate.get(Calendar.DAY_OF_MONTH);
        int maxYear = 0;
        int maxMonth = 0;
        int maxDay = 0;
        // Without an end calendar the end fields stay 0, so a type 4 title would end in 0月0日.
        if (maxDate != null) {
            maxYear = maxDate.get(Calendar.YEAR);
            maxMonth = maxDate.get(Calendar.MONTH) + 1;
            maxDay = maxDate.get(Calendar.DAY_OF_MONTH);
        }
        int minWeek = currentDate.startWeek;
        int maxWeek = currentDate.endWeek;
        switch (currentDate.type) {
            case 0:
                // DAY_OF_WEEK runs from 1 to 7, so subtracting 1 gives indexes 0 to 6 into the
                // weekday array.
                desc = DateUtils.formatDate(minDate, DateUtils.DATE_CHINESE_FORMAT) + "/" + getContext().getResources().getStringArray(R.array.i18n_week)[minDate.get(Calendar.DAY_OF_WEEK) - 1];
                return desc;
            case 1:
                dateDesc.append(DateUtils.convertFormat(currentDate.startDate, DateUtils.sourceFormat, DateUtils.weekRangeFormat)).append("-").append(DateUtils.convertFormat(currentDate.endDate, DateUtils.sourceFormat, DateUtils.weekRangeFormat));
                desc = dateDesc.toString();
                // When both converted week bounds are empty, only the joining dash remains, and
                // that case is shown as an empty title.
                if (desc.equals("-")) {
                    desc = "";
                }
                return desc;
            case 2:
                dateDesc.append(minYear).append("年").append(minMonth).append("月");
                desc = dateDesc.toString();
                return desc;
            case 3:
                desc = dateDesc.append(minYear).append("年").toString();
                return desc;
            case 4:
                if (showYear) {
                    dateDesc.append(minYear).append("年");
                }
                dateDesc.append(minMonth).append("月").append(minDay).append("日").append("-").append(maxMonth).append("月").append(maxDay).append("日");
                desc = dateDesc.toString();
                return desc;
            case 5:
                // Week ranges use the start and end week numbers stored on the date rather than
                // its calendars.
                dateDesc.append("第").append(minWeek).append("周").append("-").append("第").append(maxWeek).append("周");
                desc = dateDesc.toString();
                return desc;
            case 6:
                dateDesc.append(minMonth).append("月").append("-").append(maxMonth).append("月");
                desc = dateDesc.toString();
                return desc;
            case 7:
                dateDesc.append(minYear).append("年").append("-").append(maxYear).append("年");
                desc = dateDesc.toString();
                return desc;
        }
        return desc;
    }


    /**
     * The listener must be set before clickPre or clickNext run while a direction is enabled,
     * because those calls use it without a null check.
     */
    public void setDateClickListener(DateViewListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * Receives navigation clicks, description text with its visibility, enabled-state changes and
     * clicks on the view itself.
     */
    public interface DateViewListener {
        void onPreClick();

        void onPreDescChanged(boolean show, String pre);

        void onPreEnabledChanged(boolean enabled);

        void onNextClick();

        void onNextDescChanged(boolean show, String next);

        void onNextEnabledChanged(boolean enabled);

        void onDateClick();
    }


    public void clickPre() {
        if (preEnabled) {
            dateListener.onPreClick();
        } else {
            // When a direction is disabled, the toast names the period for the current type, taken
            // from the arrays at dateIndex.
            showDisabledToast(preDateArray[dateIndex]);
        }
    }

    public void clickNext() {
        if (nextEnabled) {
            dateListener.onNextClick();
        } else {
            showDisabledToast(nextDateArray[dateIndex]);
        }
    }

    private void showDisabledToast(String text) {
        // The text is lowercased before being inserted into the date_disable string.
        ToastUtils.show(this.getContext(), getResources().getString(R.string.date_disable, text.toLowerCase()), 0);
    }

    /**
     * Padding goes to the inner date layout, so the frame's own padding stays unchanged.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        dateLayout.setPadding(left, top, right, bottom);
    }

    /**
     * Both text views get the same typeface loaded from the named font asset.
     */
    public void applyTypeface() {
        dateView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        labelView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
    }

    /**
     * Used only when showWeekday is set and the type is daily.
     */
    public void setWeekdaySplitWord(String weekdaySplitWord) {
        this.weekdaySplitWord = weekdaySplitWord;
    }


}
