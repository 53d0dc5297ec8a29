/*
 * Keeps one selected period (a day, week, month, year, or an entry in a schedule list) and drives
 * paired date views and previous/next navigators for it. A navigator click goes through
 * bindNavigator to movePrevious or moveNext, which shift the period according to dateType, notify
 * the selection listener, and call refresh. Refresh then sets navigator labels and enabled flags
 * against limitDate, and afterwards the date view text. In range mode the shifts act on
 * pendingDate, the clone returned by getCurrentDate, and moves do not refresh; restorePendingDate
 * copies that state back into currentDate and scheduleIndex. Schedule entries come from
 * scheduleList, the static defaultSchedules, or schedulesByType for types 31 to 33, and applyDate
 * matches scheduleIndex against whichever of these are set when it runs.
 */
package com.sankuai.moviepro.views.customviews.dateview;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;
import com.sankuai.moviepro.mvp.presenters.boxoffice.DateRangeUpdater;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateNavigator;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectable;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.ScheduleDateItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarDateController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When set, each navigator click first asks isValid and does nothing at all if it returns
     * false.
     */
    public DateSelectable confirmListener;
    /**
     * When true, next is no longer blocked by the checks that depend on today being a Monday
     * (week), the first of a month (month) or the first day of a year (year).
     */
    public boolean crossMonthEnabled;
    public DateRangeListener dateChangeListener;
    /**
     * Copied from the date by refresh and updateSelectedDate; updateNavigators and updateDateViews
     * branch on this copy rather than reading the date again.
     */
    public int dateType;
    /**
     * dateViews and navigators are filled in pairs by addDateView, so index i in one belongs to
     * index i in the other; either entry may be null.
     */
    public List<ScheduleDateItem> dateViews = new ArrayList<>();
    public boolean nextEnabled;
    public List<DateNavigator> navigators = new ArrayList<>();
    public boolean previousEnabled;
    public CustomDate currentDate;
    /**
     * Days subtracted from the limit end before the month and year "same period" checks; at its
     * initial 0 they compare against the limit end itself.
     */
    public int rangeSize;
    /**
     * In range mode getCurrentDate returns pendingDate, so steps change the pending copy and
     * moveNext/movePrevious skip refresh.
     */
    public boolean rangeMode;
    public CustomDate pendingDate;
    public DateSelectionListener selectListener;
    /**
     * Position in the list getSchedules returns for the current date; -1 means no entry, and
     * applyDate resets it to -1 for non-schedule types.
     */
    public int scheduleIndex = -1;
    /**
     * Counterpart of scheduleIndex for pendingDate; schedule steps move this index instead when
     * rangeMode is on.
     */
    public int preScheduleIndex = -1;
    /**
     * Bounds every navigation check; updateNavigators throws when it is null for any type other
     * than 27.
     */
    public CustomDate limitDate;
    public ArrayList<ScheduleVO> scheduleList;
    /**
     * Schedule lists for date types 31 to 33, keyed by type; setSchedules adds to it and never
     * clears old keys.
     */
    public HashMap<Integer, ArrayList<ScheduleVO>> schedulesByType = new HashMap<>();

    /**
     * When set, week steps are handed to it and the calendars here are left untouched.
     */
    public DateRangeUpdater presenter;

    public ArrayList<ScheduleVO> getScheduleList() {
        return scheduleList;
    }

    public final boolean isNavigatorsEmpty() {
        return ListUtils.isEmpty(navigators);
    }

    /**
     * True when DateUtils.daysBetween of the two start calendars is negative or at least 7; e.g. 7
     * or -1 give true, 3 gives false.
     */
    public boolean isOutOfRange(CustomDate start, CustomDate end) {
        int diff = DateUtils.daysBetween(start.startCalendar, end.startCalendar);
        return diff < 0 || diff >= 7;
    }


    public final boolean isDateViewsEmpty() {
        return ListUtils.isEmpty(dateViews);
    }

    public CalendarDateController(CustomDate limitDate, CustomDate customDate) {
        this(limitDate, customDate, null, null);
    }

    public CalendarDateController(CustomDate limitDate, CustomDate customDate, boolean pickerMode) {
        this(limitDate, customDate, null, null, pickerMode);
    }

    public CalendarDateController(CustomDate limitDate, CustomDate customDate, ScheduleDateItem childDateView, DateNavigator childDateNavigator) {
        this(limitDate, customDate, childDateView, childDateNavigator, false);
    }

    /**
     * rangeMode is set first because applyDate branches on it. applyDate runs before any view is
     * added, so its refresh only copies dateType, and selectListener is still null so no selection
     * is reported; addDateView then refreshes with the views in place.
     */
    public CalendarDateController(CustomDate limitDate, CustomDate customDate, ScheduleDateItem childDateView, DateNavigator childDateNavigator, boolean pickerMode) {
        this.rangeMode = pickerMode;
        setLimitDate(limitDate);
        applyDate(customDate, true);
        addDateView(childDateView, childDateNavigator);
    }

    /**
     * 移动到下一个时间段,由DateNavigator->nextView点击事件触发
     */
    public final boolean moveNext() {
        // stepBackward passes false to the shift methods, which moves day, week, month and year
        // one unit later, raises a type 27 index and lowers a type 31 to 33 index.
        if (nextEnabled) {
            stepBackward();
            notifySelected(false);
            // Without range mode refresh recomputes nextEnabled, so the returned flag is the value
            // after the step, e.g. false once the last allowed period is reached; in range mode it
            // stays true.
            if (!rangeMode)
                refresh();
        } else {
            // When blocked, the hint from the first date view's text face is toasted; with no view
            // or no face nothing is shown.
            if (!isDateViewsEmpty() && dateViews.get(0).getTextFace() != null) {
                ToastUtils.show(MovieProApplication.getAppContext(), dateViews.get(0).getTextFace().getNextHint(dateType), 0);
            }
        }
        return nextEnabled;
    }

    /**
     * 移动到上一个时间段,由DateNavigator->preView点击事件触发
     */
    public final boolean movePrevious() {
        if (previousEnabled) {
            // stepForward passes true, moving dates one unit earlier, lowering a type 27 index and
            // raising a type 31 to 33 index.
            stepForward();
            notifySelected(false);
            if (!rangeMode)
                refresh();
        } else {
            // Same blocked-hint path as moveNext, using the previous hint.
            if (!isDateViewsEmpty() && dateViews.get(0).getTextFace() != null) {
                ToastUtils.show(MovieProApplication.getAppContext(), dateViews.get(0).getTextFace().getPreHint(dateType), 0);
            }
        }
        return previousEnabled;
    }

    /**
     * Commits a range-mode edit by copying the pending date and index back; without a pending date
     * nothing changes, and no refresh is done here.
     */
    public void restorePendingDate() {
        if (pendingDate != null) {
            currentDate = pendingDate.clone();
            scheduleIndex = preScheduleIndex;
        }
    }

    /**
     * Starts a range-mode edit from the committed state; currentDate must not be null here.
     */
    public void snapshotDate() {
        pendingDate = currentDate.clone();
        preScheduleIndex = scheduleIndex;
    }

    public final void notifySelected(boolean update) {
        // Reports getCurrentDate, so in range mode the listener receives the pending copy, not
        // currentDate.
        if (selectListener != null && getCurrentDate() != null) {
            selectListener.onDateSelected(getCurrentDate(), update);
        }
    }

    /**
     * 刷新ui
     */
    public void refresh() {
        // dateType is copied even when no views exist yet, as during construction; navigators are
        // updated before the view text so labels and flags match the new date.
        if (null != getCurrentDate()) {
            dateType = getCurrentDate().dateType;
            if (isDateViewsEmpty() || isNavigatorsEmpty())
                return;
            updateNavigators();
            updateDateViews();
        }
    }

    /**
     * Previous stays enabled while the current start year differs from the limit start year. Next
     * is blocked when the current start year equals the year of the limit end minus rangeSize
     * days, or, without crossMonthEnabled, when isLastYear holds for it.
     */
    public void updateYearNavigation(CustomDate limitDate, CustomDate currentDate, int rangeSize) {
        int startYearInLimitPeriod = limitDate.startCalendar.get(Calendar.YEAR);
        int startYearInCurrentPeriod = currentDate.startCalendar.get(Calendar.YEAR);
        //向前滑动是否有效
        setPreviousEnabled(startYearInCurrentPeriod != startYearInLimitPeriod);
        //向后滑动是否有效
        setNextEnabled(!isSameYearOffset(currentDate.startCalendar, limitDate.endCalendar, rangeSize)
                && (this.crossMonthEnabled || !isLastYear(startYearInCurrentPeriod)));
    }

    /**
     * Previous is enabled unless the current start falls in the same year and month as the limit
     * start.
     */
    public void updateMonthNavigation(CustomDate limitDate, CustomDate currentDate, int rangeSize) {
        int limitStartYear = limitDate.startCalendar.get(Calendar.YEAR);
        int limitStartMonth = limitDate.startCalendar.get(Calendar.MONTH);
        int currentStartYear = currentDate.startCalendar.get(Calendar.YEAR);
        int currentStartMonth = currentDate.startCalendar.get(Calendar.MONTH);
        int limitEndYear = limitDate.endCalendar.get(Calendar.YEAR);
        int limitEndMonth = limitDate.endCalendar.get(Calendar.MONTH);
        //向前滑动是否有效
        setPreviousEnabled(currentStartYear != limitStartYear || currentStartMonth != limitStartMonth);
        //向后滑动是否有效
        boolean disableNext = currentStartYear == limitEndYear &&
                (currentStartMonth == limitEndMonth || !this.crossMonthEnabled && isInNextMonthWeek(currentDate.startCalendar))
                || isSameMonthOffset(currentDate.startCalendar, limitDate.endCalendar, rangeSize);
        setNextEnabled(!disableNext);
    }

    /**
     * 今天是当月1号且所给日期在上个月时返回true
     */
    public final boolean isInNextMonthWeek(Calendar nextCalendar) {
        // Only month fields are compared after adding one month, never years: with today on the
        // 1st, a date anywhere in the month before, of any year, gives true; on any other day the
        // result is false.
        Calendar nowCalendar = DateUtils.getNowCalendar();
        boolean isEnabled = nowCalendar.get(Calendar.DAY_OF_MONTH) == 1;
        // A separate calendar so adding a month does not change the caller's calendar.
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTimeInMillis(nextCalendar.getTimeInMillis());
        if (isEnabled) {
            calendar.add(Calendar.MONTH, 1);
            isEnabled = calendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH);
        }
        return isEnabled;
    }

    /**
     * Previous is enabled when isOutOfRange finds the limit start and current start negative or at
     * least 7 days apart; next comes from isWeekRangeBoundary.
     */
    public final void updateWeekNavigation(CustomDate limitDate, CustomDate currentDate, int rangeSize) {
        //向前滑动是否有效
        setPreviousEnabled(isOutOfRange(limitDate, currentDate));
        //向后滑动是否有效
        setNextEnabled(isWeekRangeBoundary(limitDate, currentDate));
    }

    /**
     * Next is enabled only when the current week does not hold today, the limit end lies after the
     * current end, and, without crossMonthEnabled, it is not a Monday with the week after the
     * current end reaching today or later.
     */
    public final boolean isWeekRangeBoundary(CustomDate limitDate, CustomDate currentDate) {
        Calendar currentEndCalendar = currentDate.endCalendar;
        long now = DateUtils.getCurrentMillis();
        boolean monday = DateUtils.getNowCalendar().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        //当前结束日期一周后的时间
        Calendar sevenDaysAgo = DateUtils.getNowCalendar();
        sevenDaysAgo.setTimeInMillis(currentEndCalendar.getTimeInMillis());
        sevenDaysAgo.add(Calendar.WEEK_OF_MONTH, 1);
        //判断是否是下周
        boolean isNextWeek = DateUtils.daysBetweenMillis(now, sevenDaysAgo.getTimeInMillis()) >= 0;
        //判断该周是否包含本周数据
        int days = DateUtils.daysBetweenMillis(now, currentEndCalendar.getTimeInMillis());
        boolean containsCurrent = days >= 0 && days <= 7;
        boolean isMondayNextWeek = isNextWeek && monday;
        // This local hides the rangeSize field; it is the day count from the current end to the
        // limit end and must be positive for next.
        int rangeSize = DateUtils.daysBetween(currentDate.endCalendar, limitDate.endCalendar);
        return !containsCurrent && (this.crossMonthEnabled || !isMondayNextWeek) && rangeSize > 0;
    }

    public final void updateRangeNavigation(CustomDate limitDate, CustomDate currentDate) {
        boolean nextEnabled = false;
        // Previous needs the current start after the limit start and next needs it before the
        // limit end; on a single-day limit both are off.
        boolean previousEnabled = DateUtils.daysBetween(limitDate.startCalendar, currentDate.startCalendar) > 0;
        //向后滑动是否有效
        nextEnabled = DateUtils.daysBetween(currentDate.startCalendar, limitDate.endCalendar) > 0 || nextEnabled;
        setPreviousEnabled(previousEnabled);
        setNextEnabled(nextEnabled);
    }

    /**
     * Moves a copy of the end back rangeSize days and compares year and month; e.g. an end on the
     * 3rd with rangeSize 5 lands in the previous month, so a source in that month matches.
     */
    public final boolean isSameMonthOffset(Calendar source, Calendar end, int rangeSize) {
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTimeInMillis(end.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, -rangeSize);
        return source.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && source.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
    }

    /**
     * Same shift as isSameMonthOffset but only the year is compared.
     */
    public final boolean isSameYearOffset(Calendar source, Calendar end, int rangeSize) {
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTimeInMillis(end.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, -rangeSize);
        return source.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
    }

    /**
     * 禁止所有导航
     */
    public void disableNavigation() {
        setNextEnabled(false);
        setPreviousEnabled(false);
    }


    /**
     * True only when today is the first day of the year and year is the year before; on all other
     * days it is false for any argument.
     */
    public final boolean isLastYear(int year) {
        Calendar calendar = DateUtils.getNowCalendar();
        boolean mSoonDayYear = calendar.get(Calendar.DAY_OF_YEAR) == 1;
        return mSoonDayYear ? (year == calendar.get(Calendar.YEAR) - 1) : false;
    }


    public void updateNavigation() {
        // Type 27 works from the schedule list, so it alone may run without limitDate; missing
        // calendars disable both directions. currentDate itself must not be null.
        if (currentDate.startCalendar == null || limitDate == null && currentDate.dateType != 27
                || limitDate != null && (limitDate.endCalendar == null || limitDate.startCalendar == null)) {
            disableNavigation();
            return;
        }
        // A week date carrying selectedIndex and partDays uses index navigation instead of
        // calendar bounds.
        if (currentDate.dateType == 1 && currentDate.selectedIndex >= 0 && currentDate.partDays > 0) {
            updateIndexNavigation(currentDate.selectedIndex, currentDate.partDays);
            return;
        }
        // Types without a case, such as 4 to 7, leave both flags as they were.
        switch (currentDate.dateType) {
            case 0:
                updateRangeNavigation(limitDate, currentDate);
                break;
            case 1:
                updateWeekNavigation(limitDate, currentDate, rangeSize);
                break;
            case 2:
                updateMonthNavigation(limitDate, currentDate, rangeSize);
                break;
            case 3:
                updateYearNavigation(limitDate, currentDate, rangeSize);
                break;
            case 27:
                updateScheduleNavigation();
                break;
            case 31:
            case 32:
            case 33:
                updateScheduleTypeNavigation();
                break;
            default:
                break;
        }
    }

    public final void updateScheduleNavigation() {
        // E.g. three entries: index 0 gives previous off and next on, index 2 the reverse; an
        // empty list with index -1 disables both.
        setPreviousEnabled(scheduleIndex > 0);
        setNextEnabled(scheduleIndex < getSchedules(currentDate).size() - 1);
    }

    /**
     * Directions are reversed against type 27: previous is enabled while the index is below the
     * last, next while it is above 0. The index is first re-found by matching currentDate.state to
     * an entry id; with no match it keeps its old value, and with no typed list the flags are not
     * touched.
     */
    public final void updateScheduleTypeNavigation() {
        if (!schedulesByType.isEmpty()) {
            List<ScheduleVO> scheduleList = schedulesByType.get(currentDate.dateType);
            if (!ListUtils.isEmpty(scheduleList)) {
                for (int i = 0; i < scheduleList.size(); i++) {
                    if (scheduleList.get(i).id == currentDate.state) {
                        scheduleIndex = i;
                        break;
                    }
                }
                setPreviousEnabled(scheduleIndex < scheduleList.size() - 1);
                setNextEnabled(scheduleIndex > 0);
            }
        }
    }

    /**
     * @param startIndex  当前位置
     * @param totalNumber 总数
     */
    public final void updateIndexNavigation(int startIndex, int totalNumber) {
        // E.g. totalNumber 4: startIndex 0 enables only previous, startIndex 3 enables only next.
        setPreviousEnabled(startIndex < totalNumber - 1);
        setNextEnabled(startIndex > 0);
    }

    /**
     * Called by moveNext; each case shifts in the later direction, and other types leave the date
     * unchanged.
     */
    public void stepBackward() {
        switch (currentDate.dateType) {
            case 0:
                shiftDay(false);
                break;
            case 1:
                shiftWeek(false);
                break;
            case 2:
                shiftMonth(false);
                break;
            case 3:
                shiftYear(false);
                break;
            case 27:
                shiftScheduleVo(false);
                break;
            case 31:
            case 32:
            case 33:
                shiftTypedSchedule(false);
                break;
            default:
                break;
        }
    }

    /**
     * Called by movePrevious; each case shifts in the earlier direction.
     */
    public void stepForward() {
        switch (currentDate.dateType) {
            case 0:
                shiftDay(true);
                break;
            case 1:
                shiftWeek(true);
                break;
            case 2:
                shiftMonth(true);
                break;
            case 3:
                shiftYear(true);
                break;
            case 27:
                shiftScheduleVo(true);
                break;
            case 31:
            case 32:
            case 33:
                shiftTypedSchedule(true);
                break;
            default:
                break;
        }
    }

    public final void shiftDay(boolean isPrevious) {
        // Only startCalendar is moved, in place; endCalendar, title and subtitle keep their old
        // values.
        getCurrentDate().startCalendar.add(Calendar.DAY_OF_MONTH, isPrevious ? -1 : 1);
    }

    /**
     * With a presenter this method changes nothing itself and returns after delegating.
     */
    public void shiftWeek(boolean isPrevious) {
        if (presenter != null) {
            presenter.applyWeekSelection(isPrevious);
            return;
        }
        Calendar mStartCalendar = getCurrentDate().startCalendar;
        // Both calendars move by a week in place, so the period keeps its length; title and
        // subtitle are then rebuilt from the new start and end, year from the start and week from
        // maxWeekOfYear over both.
        mStartCalendar.add(Calendar.WEEK_OF_YEAR, isPrevious ? -1 : 1);

        Calendar mEndCalendar = getCurrentDate().endCalendar;
        mEndCalendar.add(Calendar.WEEK_OF_YEAR, isPrevious ? -1 : 1);

        getCurrentDate().startCalendar = mStartCalendar;
        getCurrentDate().endCalendar = mEndCalendar;
        int week = DateUtils.maxWeekOfYear(getCurrentDate().startCalendar, getCurrentDate().endCalendar);
        String weekStartTimeVO = DateUtils.formatCalendar(mStartCalendar, DateUtils.MONTH_DAY_DASH_FORMAT);
        String weekEndTimeVO = DateUtils.formatCalendar(mEndCalendar, DateUtils.MONTH_DAY_DASH_FORMAT);
        getCurrentDate().title = weekStartTimeVO;
        getCurrentDate().subtitle = weekEndTimeVO;
        getCurrentDate().year = mStartCalendar.get(Calendar.YEAR);
        getCurrentDate().week = week;
    }

    public final void shiftMonth(boolean isPrevious) {
        // As with shiftDay, only startCalendar moves.
        getCurrentDate().startCalendar.add(Calendar.MONTH, isPrevious ? -1 : 1);
    }

    public final void shiftYear(boolean isPrevious) {
        getCurrentDate().startCalendar.add(Calendar.YEAR, isPrevious ? -1 : 1);
    }

    /**
     * For types 31 to 33 this returns the per-type list, or a new empty list when the map has
     * no list for that type. Other types use
     * this.scheduleList, falling back to the static defaultSchedules that all instances share.
     */
    public final ArrayList<ScheduleVO> getSchedules(CustomDate currentDate) {
        // Starts as a fresh list so types 31 to 33 without a map entry get an empty list rather
        // than null.
        ArrayList<ScheduleVO> scheduleList = new ArrayList<>();
        if (null != currentDate && (currentDate.dateType == 31
                || currentDate.dateType == 32
                || currentDate.dateType == 33)) {
            if (!schedulesByType.isEmpty() && schedulesByType.get(currentDate.dateType) != null) {
                scheduleList = schedulesByType.get(currentDate.dateType);
            }
            return scheduleList;
        }
        if (!ListUtils.isEmpty(this.scheduleList)) {
            scheduleList = this.scheduleList;
        } else {
            scheduleList = defaultSchedules;
        }
        return scheduleList;
    }

    /**
     * Previous lowers the index, otherwise it rises; in range mode preScheduleIndex moves and the
     * result is written into pendingDate through getCurrentDate.
     */
    public final void shiftScheduleVo(boolean isPrevious) {
        if (isPrevious) {
            if (rangeMode) {
                preScheduleIndex--;
            } else {
                scheduleIndex--;
            }
        } else {
            if (rangeMode) {
                preScheduleIndex++;
            } else {
                scheduleIndex++;
            }
        }

        //索引越界时修正到边界并上报日志
        ArrayList<ScheduleVO> scheduleVOS = getSchedules(currentDate);
        if (!ListUtils.isEmpty(scheduleVOS)) {

            if (rangeMode) {
                // An index past either end is pulled back to it and logged; e.g. three entries,
                // index 2 stepped forward becomes 3, then 2 with a log.
                if (preScheduleIndex < 0) {
                    preScheduleIndex = 0;
                    if (currentDate != null) {
                        String info = "colneScheduleIndex < 0  && ispre = " + isPrevious + "  , currentDate type = "
                                + currentDate.dateType;
                        if (currentDate.startCalendar != null) {
                            info += "start is : " + currentDate.startCalendar.getTimeInMillis() + ", len = " + scheduleVOS.size();
                        } else {
                            info += " startCalendar is null";
                        }
                        DrarevelCodeLog.e(MovieProApplication.getAppContext(), CodeLogScene.MoviePro.DEFAULT, "schedule_choose_crash", info);
                    }
                }

                if (preScheduleIndex >= scheduleVOS.size()) {
                    preScheduleIndex = scheduleVOS.size() - 1;
                    if (currentDate != null) {
                        String info = "colneSchIndex >= scheduleVOS.size()  && ispre = " + isPrevious + ",currentDate type = " + currentDate.dateType;
                        if (currentDate.startCalendar != null) {
                            info += " , start is : " + currentDate.startCalendar.getTimeInMillis() + ",len= " + scheduleVOS.size();
                        } else {
                            info += "startCalendar is null";
                        }
                        DrarevelCodeLog.e(MovieProApplication.getAppContext(), CodeLogScene.MoviePro.DEFAULT, "schedule_choose_crash", info);
                    }
                }
            } else {
                if (scheduleIndex < 0) {
                    scheduleIndex = 0;
                    if (currentDate != null) {
                        String info = "mScheduleIndex < 0 && ispre = " + isPrevious + "  , currentDate type = " + currentDate.dateType;
                        if (currentDate.startCalendar != null) {
                            info += ",start is: " + currentDate.startCalendar.getTimeInMillis() + ", len = " + scheduleVOS.size();
                        } else {
                            info += "startCalendar is null";
                        }
                        DrarevelCodeLog.e(MovieProApplication.getAppContext(), CodeLogScene.MoviePro.DEFAULT, "schedule_choose_crash", info);
                    }
                }

                if (scheduleIndex >= scheduleVOS.size()) {
                    scheduleIndex = scheduleVOS.size() - 1;
                    if (currentDate != null) {
                        String info = "mScheduleIndex >= scheduleVOS.size()  && ispre = " + isPrevious + ",currentDate type = " + currentDate.dateType;
                        if (currentDate.startCalendar != null) {
                            info += " , start is : " + currentDate.startCalendar.getTimeInMillis() + ",len= " + scheduleVOS.size();
                        } else {
                            info += " startCalendar is null ";
                        }
                        DrarevelCodeLog.e(MovieProApplication.getAppContext(), CodeLogScene.MoviePro.DEFAULT, "schedule_choose_crash", info);
                    }
                }
            }

            // The chosen entry replaces the date's calendars (parsed with DATE_FORMAT), its id
            // goes into state and its name into tag.
            ScheduleVO scheduleVO = scheduleVOS.get(rangeMode ? preScheduleIndex : scheduleIndex);
            getCurrentDate().startCalendar = DateUtils.parseCalendar(scheduleVO.startDate, DateUtils.DATE_FORMAT);
            getCurrentDate().endCalendar = DateUtils.parseCalendar(scheduleVO.endDate, DateUtils.DATE_FORMAT);
            getCurrentDate().state = scheduleVO.id;
            getCurrentDate().tag = scheduleVO.name;
        }
    }

    /**
     * Index moves opposite to shiftScheduleVo: previous raises it, next lowers it.
     */
    public final void shiftTypedSchedule(boolean isPrevious) {
        if (isPrevious) {
            if (rangeMode) {
                preScheduleIndex++;
            } else {
                scheduleIndex++;
            }
        } else {
            if (rangeMode) {
                preScheduleIndex--;
            } else {
                scheduleIndex--;
            }
        }


        // The index is clamped to the list bounds after the step, then read.
        ArrayList<ScheduleVO> scheduleVOS = getSchedules(currentDate);
        if (!ListUtils.isEmpty(scheduleVOS)) {
            if (rangeMode) {
                // Clamped silently, without logging; e.g. three entries and index -1 give min(-1,
                // 2) = -1, then max(0, -1) = 0.
                preScheduleIndex = Math.max(0, Math.min(preScheduleIndex, scheduleVOS.size() - 1));
            } else {
                scheduleIndex = Math.max(0, Math.min(scheduleIndex, scheduleVOS.size() - 1));
            }
            ScheduleVO scheduleVO = scheduleVOS.get(rangeMode ? preScheduleIndex : scheduleIndex);
            getCurrentDate().startCalendar = DateUtils.parseCalendar(scheduleVO.startDate, DateUtils.DATE_FORMAT);
            getCurrentDate().endCalendar = DateUtils.parseCalendar(scheduleVO.endDate, DateUtils.DATE_FORMAT);
            getCurrentDate().state = scheduleVO.id;
            getCurrentDate().tag = scheduleVO.name;
        }
    }

    /**
     * 按当前日期类型设置导航按钮的文案及可用状态
     */
    public final void updateNavigators() {
        if (isNavigatorsEmpty() || isDateViewsEmpty())
            return;
        // Checked before the loop, so types 4 to 7 also throw without limitDate.
        if (dateType != 27 && limitDate == null) {
            throw new RuntimeException("You must set a critical value by CustomDate type!");
        }
        for (int i = 0; i < navigators.size(); i++) {
            DateNavigator navigator = navigators.get(i);
            if (navigator != null) {
                // Types 4 to 7 hide both texts and skip updateNavigation, so their flags stay as
                // last set.
                if (dateType != 4 && dateType != 5 && dateType != 6 && dateType != 7) {
                    // Reads the view at the navigator's index, relying on addDateView's pairing.
                    ScheduleDateItem scheduleDateView = dateViews.get(i);
                    if (scheduleDateView != null && scheduleDateView.getTextFace() != null) {
                        ArrayList<ScheduleVO> scheduleVOS = getSchedules(currentDate);
                        if (dateType == 27) {
                            // A single schedule hides both texts, but updateNavigation still runs
                            // and with one entry disables both directions.
                            if (scheduleVOS != null && scheduleVOS.size() == 1) {
                                navigator.setPreText(false, null);
                                navigator.setNextText(false, null);
                            } else {
                                navigator.setPreText(true, scheduleDateView.getTextFace().getPreLabelWithSchedules(dateType, scheduleIndex, scheduleVOS));
                                navigator.setNextText(true, scheduleDateView.getTextFace().getNextLabelWithSchedules(dateType, scheduleIndex, scheduleVOS));
                            }
                        } else if (dateType != 31 && dateType != 32 && dateType != 33) {
                            navigator.setPreText(true, scheduleDateView.getTextFace().getPreLabel(dateType, scheduleIndex));
                            navigator.setNextText(true, scheduleDateView.getTextFace().getNextLabel(dateType, scheduleIndex));
                        } else if (!schedulesByType.isEmpty() && schedulesByType.get(dateType) != null) {
                            List<ScheduleVO> typedSchedules = schedulesByType.get(dateType);
                            if (!ListUtils.isEmpty(typedSchedules)) {
                                if (typedSchedules.size() == 1) {
                                    navigator.setPreText(true, "\u524d\u4e00\u6863");
                                    navigator.setNextText(true, "\u540e\u4e00\u6863");
                                } else {
                                    navigator.setPreText(true, scheduleDateView.getTextFace().getPreLabel(dateType, -1));
                                    navigator.setNextText(true, scheduleDateView.getTextFace().getNextLabel(dateType, -1));
                                }
                            }
                        }
                    }
                    // Runs once per navigator, and each run pushes the flags to every navigator;
                    // the result is the same each time.
                    updateNavigation();
                } else {
                    navigator.setPreText(false, null);
                    navigator.setNextText(false, null);
                }
            }
        }
    }

    public final void updateDateViews() {
        if (isDateViewsEmpty() || isNavigatorsEmpty())
            return;
        for (int i = 0; i < dateViews.size(); i++) {
            ScheduleDateItem scheduleDateView = dateViews.get(i);
            if (scheduleDateView != null) {
                String title = "";
                String week = "";
                if (dateType == 27 || dateType == 31
                        || dateType == 32
                        || dateType == 33) {
                    ArrayList<ScheduleVO> scheduleVOS = getSchedules(currentDate);
                    if (!ListUtils.isEmpty(scheduleVOS)) {
                        // Index -1 shows the first entry; an index at or beyond the size leaves
                        // the view unchanged.
                        ScheduleVO scheduleVO = scheduleIndex < 0 ? scheduleVOS.get(0) : scheduleIndex < scheduleVOS.size() ? scheduleVOS.get(scheduleIndex) : null;
                        if (scheduleVO != null) {
                            scheduleDateView.setData(dateType, scheduleDateView.getTextFace().formatScheduleRange(dateType, scheduleVO), "", "");
                        }
                    }

                } else {
                    // title is assigned only after both calls succeed, so any exception leaves
                    // both title and week empty.
                    try {
                        String faceTitle = scheduleDateView.getTextFace().formatDate(currentDate);
                        week = DateUtils.weekdayLabel(currentDate.startCalendar);
                        title = faceTitle;
                    } catch (Exception e) {
                        week = "";
                    }

                    // A note on the date replaces the face's week label in the second text slot.
                    if (TextUtils.isEmpty(currentDate.note)) {
                        scheduleDateView.setData(dateType, title, scheduleDateView.getTextFace().getWeekLabel(dateType), week);
                    } else {
                        scheduleDateView.setData(dateType, title, currentDate.note, week);
                    }
                }
            }
        }
    }


    /**
     * Each board's list is copied into the map under its type; a later board with the same type
     * replaces an earlier one, and keys not in the input stay.
     */
    public void setSchedules(List<CalendarDateV1.BoardData> schedulesByType) {
        if (!ListUtils.isEmpty(schedulesByType)) {
            for (CalendarDateV1.BoardData boardData : schedulesByType) {
                this.schedulesByType.put(boardData.type, new ArrayList<>(boardData.list));
            }
        }
    }

    /**
     * Stored by reference, so later changes to the caller's list show up here.
     */
    public void setScheduleList(ArrayList<ScheduleVO> list) {
        this.scheduleList = list;
    }


    public void setLimitDate(CustomDate limitDate) {
        this.limitDate = limitDate;
    }

    public CustomDate getCurrentDate() {
        // In range mode the first call clones currentDate into pendingDate, so currentDate must be
        // set by then; later calls return the same pending object.
        return rangeMode ? (pendingDate == null ? (pendingDate = currentDate.clone()) : pendingDate) : currentDate;
    }

    public void setSelectedDate(CustomDate selectedDate) {
        // With update false, range mode neither refreshes nor commits; the listener is still
        // notified with false.
        applyDate(selectedDate, false);
    }

    /**
     * For schedule types the entry whose id equals selectedDate.state sets scheduleIndex and
     * overwrites the date's calendars; other types reset the index. The date is then stored by
     * updateSelectedDate and reported.
     */
    public void applyDate(CustomDate selectedDate, boolean update) {
        if (null == selectedDate) {
            return;
        }
        // Fetched before the switch; for type 27 without its own list this is the static
        // defaultSchedules.
        List<ScheduleVO> scheduleVOs = getSchedules(selectedDate);

        switch (selectedDate.dateType) {
            case 27:
            case 31:
            case 32:
            case 33:
                if (!ListUtils.isEmpty(scheduleVOs)) {
                    for (int i = 0; i < scheduleVOs.size(); i++) {
                        ScheduleVO scheduleVO = scheduleVOs.get(i);
                        // With no matching id, scheduleIndex keeps whatever value it had.
                        if (scheduleVO.id == selectedDate.state) {
                            scheduleIndex = i;
                            // 按匹配到的排期重新设置起止日期
                            selectedDate.startCalendar = DateUtils.parseCalendar(scheduleVO.startDate, DateUtils.DATE_FORMAT);
                            selectedDate.endCalendar = DateUtils.parseCalendar(scheduleVO.endDate, DateUtils.DATE_FORMAT);
                            break;
                        }
                    }
                } else {
                    // Without any list, entries come from the JSON stored under this preferences
                    // name and key, or else one entry is built from the date itself.
                    String dataStr = SharedPrefUtils.getString("schedule_data", "schedule_key", "");
                    if (TextUtils.isEmpty(dataStr)) {
                        ScheduleVO schedule = new ScheduleVO();
                        schedule.startDate = DateUtils.formatCalendar(selectedDate.startCalendar, DateUtils.DATE_FORMAT);
                        schedule.endDate = DateUtils.formatCalendar(selectedDate.endCalendar, DateUtils.DATE_FORMAT);
                        schedule.id = selectedDate.state;
                        schedule.name = selectedDate.note;
                        // For type 27 this appends to defaultSchedules, which all instances share;
                        // for 31 to 33 it goes into the fresh list and is not kept.
                        scheduleVOs.add(schedule);
                    } else {
                        Gson gson = new Gson();
                        // The parsed list is local and is only used to pick an index below.
                        scheduleVOs = gson.fromJson(dataStr, new TypeToken<List<ScheduleVO>>() {
                        }.getType());
                    }
                    // Only an unset index is moved, to the last entry; e.g. four parsed entries
                    // and index -1 give 3.
                    if (!ListUtils.isEmpty(scheduleVOs) && scheduleIndex < 0) {
                        scheduleIndex = scheduleVOs.size() - 1;
                    }
                }
                break;
            default:
                scheduleIndex = -1;
                break;
        }
        updateSelectedDate(selectedDate, update);
        notifySelected(update);
    }

    public final void updateSelectedDate(CustomDate selectedDate, boolean update) {
        // Outside range mode, and on the first call in range mode, the given object becomes
        // currentDate itself, not a copy.
        if (currentDate == null) {
            currentDate = selectedDate;
        } else {
            if (!rangeMode) {
                currentDate = selectedDate;
            }
        }
        // Range mode also puts a clone into pendingDate and mirrors the index, so the pending
        // state starts at the new selection.
        if (rangeMode) {
            pendingDate = selectedDate.clone();
            preScheduleIndex = scheduleIndex;
        }
        if (selectedDate != null) {
            dateType = selectedDate.dateType;
            // Range mode redraws only when update is true.
            if (update || !rangeMode)
                refresh();
        }
    }

    public void setPresenter(DateRangeUpdater presenter) {
        this.presenter = presenter;
    }

    public void setDateChangeListener(DateRangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    /**
     * With both arguments null only a refresh happens; otherwise both go in even if one is null,
     * keeping the lists paired.
     */
    public void addDateView(ScheduleDateItem childDateView, DateNavigator childDateNavigator) {
        if (childDateView == null && childDateNavigator == null) {
            refresh();
            return;
        }
        dateViews.add(childDateView);
        navigators.add(childDateNavigator);
        bindNavigator(childDateNavigator);
        refresh();
    }

    public final void bindNavigator(DateNavigator dateNavigator) {
        if (dateNavigator != null) {
            View preView = dateNavigator.getPreView();
            if (preView != null) {
                preView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (confirmListener != null) {
                            if (!confirmListener.isValid())
                                return;
                        }
                        // Listeners receive the currentDate field, which in range mode is the
                        // committed date rather than the pending one.
                        movePrevious();
                        if (dateChangeListener != null)
                            dateChangeListener.onEndChanged(currentDate, previousEnabled);
                    }
                });
            }
            View nextView = dateNavigator.getNextView();
            if (nextView != null) {
                nextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (confirmListener != null) {
                            if (!confirmListener.isValid())
                                return;
                        }
                        moveNext();
                        if (dateChangeListener != null)
                            dateChangeListener.onStartChanged(currentDate, nextEnabled);
                    }
                });
            }
        }
    }

    public void setSelectListener(final DateSelectionListener selectListener) {
        this.selectListener = selectListener;

        // Binds only the views present now; views added later get no click listener, and passing
        // null leaves existing ones in place.
        for (ScheduleDateItem dateView : dateViews) {
            if (dateView != null && dateView.getClickView() != null) {
                if (selectListener != null) {
                    dateView.getClickView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectListener != null) {
                                // A click on a date view calls onReset and does not change the
                                // date.
                                selectListener.onReset();
                            }
                        }
                    });
                }
            }
        }
    }

    public void setConfirmListener(DateSelectable confirmListener) {
        this.confirmListener = confirmListener;
    }


    public void setNextEnabled(boolean enabled) {
        // The flag is stored before the empty check, so it holds even with no navigators yet.
        this.nextEnabled = enabled;
        if (isNavigatorsEmpty())
            return;
        for (DateNavigator navigator : navigators) {
            if (navigator != null) {
                navigator.setNextEnabled(enabled);
            }
        }
    }

    public void setPreviousEnabled(boolean enabled) {
        // Same as setNextEnabled for the previous direction.
        this.previousEnabled = enabled;
        if (isNavigatorsEmpty())
            return;
        for (DateNavigator navigator : navigators) {
            if (navigator != null) {
                navigator.setPreEnabled(enabled);
            }
        }
    }

    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static ArrayList<ScheduleVO> defaultSchedules = new ArrayList<ScheduleVO>();
}
