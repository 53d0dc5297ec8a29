/*
 * Builds the CalendarConfig that configures the date picker and packs it into a Bundle. The
 * constructor derives start and end bounds from a CustomDate through toParams. Each chained setter
 * then writes one or more params fields and returns the same builder, and toBundle comes last.
 * Several setters write the same field (enabled, maxSelect, endLabel, allowRange, defaultIndex,
 * rangeLimit, beginLong and others), so the later call wins. setLabels reads the show flags that
 * setSelectFlags, setAllFlags or setLabelFlags set, so those must run first. setDisplayRange and
 * applyDates recompute bounds that toParams already filled.
 */
package com.sankuai.moviepro.datechoose;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CalendarConfig;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.bean.DateOption2;
import com.sankuai.moviepro.datechoose.bean.DateRecord;
import com.sankuai.moviepro.datechoose.view.DateChooseWidget;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;

import java.util.Calendar;
import java.util.List;

public class DateChooseBuilder {

    /**
     * Robust patch hook. When PatchProxy reports a patch for a method that checks it, the
     * dispatched result is returned in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The one config every setter mutates; toBundle puts this same object into the Bundle.
     */
    public CalendarConfig params;
    /**
     * Source date kept so that setDisplayRange and applyDates can read its calendars again.
     */
    public CustomDate date;

    public DateChooseBuilder(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 13081059)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 13081059);
            return;
        }
        this.date = date;
        // date must be non-null, since toParams reads its fields directly.
        params = toParams(date);
        // weekStart holds -100 until setMaxCount replaces it.
        params.weekStart = -100;
    }

    public DateChooseBuilder setAllowFuture(boolean allow) {
        params.showCurrentMonth = allow;
        return this;
    }

    public DateChooseBuilder setEvents(List<DateOption2> events) {
        params.dateSpans = events;
        return this;
    }

    public DateChooseBuilder setShowCurrentMonthWeekends(boolean showable) {
        // Shares params.enabled with setShowToday, so whichever of the two runs later decides the
        // value.
        params.enabled = showable;
        return this;
    }

    /** Presale days (after today) on the day page: "show_presell"; callers hand it their showPreSale. */
    public DateChooseBuilder setShowToday(boolean showable) {
        params.enabled = showable;
        return this;
    }

    public DateChooseBuilder setShowHoliday(boolean showable) {
        params.lunarEnabled = showable;
        return this;
    }

    public DateChooseBuilder setTheme(int type) {
        // maxSelect is also written by setPageName, so the later of the two calls wins.
        params.maxSelect = type;
        return this;
    }

    public DateChooseBuilder setDisabledDays(List<Integer> days) {
        params.highlightDays = days;
        return this;
    }

    public DateChooseBuilder setTip(String tip) {
        params.locale = tip;
        return this;
    }

    public DateChooseBuilder setUnit(String unit) {
        // endLabel is also set from setLabels' spanDays argument, so the later call wins.
        params.endLabel = unit;
        return this;
    }

    public DateChooseBuilder setCalendarTypes(List<CalendarDateV1.CalendarType> types) {
        params.calendarTypes = types;
        return this;
    }

    public DateChooseBuilder setRanges(List<DateRecord> records) {
        params.dateRecords = records;
        return this;
    }

    public DateChooseBuilder setShowLunar(boolean showable) {
        params.showLunar = showable;
        return this;
    }

    public DateChooseBuilder setSingleMode(boolean allow) {
        params.showSelectedOnly = allow;
        return this;
    }

    public DateChooseBuilder setMinYear(int minYear) {
        // rangeLimit is overwritten again by setDisplayRange's year argument.
        params.rangeLimit = minYear;
        return this;
    }

    public DateChooseBuilder setSelectFlags(boolean header, boolean footer, boolean weekend, boolean allowRange, boolean monthTitle, boolean year) {
        if (PatchProxy.isSupport(new Object[]{new Byte(header ? (byte) 1 : (byte) 0), new Byte(footer ? (byte) 1 : (byte) 0), new Byte(weekend ? (byte) 1 : (byte) 0), new Byte(allowRange ? (byte) 1 : (byte) 0), new Byte(monthTitle ? (byte) 1 : (byte) 0), new Byte(year ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12568985)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{new Byte(header ? (byte) 1 : (byte) 0), new Byte(footer ? (byte) 1 : (byte) 0), new Byte(weekend ? (byte) 1 : (byte) 0), new Byte(allowRange ? (byte) 1 : (byte) 0), new Byte(monthTitle ? (byte) 1 : (byte) 0), new Byte(year ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12568985);
        }
        // allowRange is shared with setWeekMode. The other four flags go through setLabelFlags in
        // the order footer, weekend, monthTitle, year.
        params.showHeader = header;
        params.allowRange = allowRange;
        return setLabelFlags(footer, weekend, monthTitle, year);
    }

    public DateChooseBuilder setBeginEnabled(boolean enabled, DateChooseWidget.DateChooseParams defaultDate) {
        // The flag goes to reverse and the default to endDate. setEndEnabled pairs them the other
        // way, scrollLoop with startDate.
        params.reverse = enabled;
        params.endDate = defaultDate;
        return this;
    }

    public DateChooseBuilder setEndEnabled(boolean enabled, DateChooseWidget.DateChooseParams defaultDate) {
        params.scrollLoop = enabled;
        params.startDate = defaultDate;
        return this;
    }

    public DateChooseBuilder setWeekMode(boolean allow, int flags) {
        // allowRange is also written by setSelectFlags and defaultIndex by setMode, so the last
        // call wins.
        params.allowRange = allow;
        params.defaultIndex = flags;
        return this;
    }

    public DateChooseBuilder setMode(boolean autoClose, int maxRange, String title) {
        if (PatchProxy.isSupport(new Object[]{new Byte(autoClose ? (byte) 1 : (byte) 0), maxRange, title}, this, changeQuickRedirect, 4500149)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{new Byte(autoClose ? (byte) 1 : (byte) 0), maxRange, title}, this, changeQuickRedirect, 4500149);
        }
        this.params.autoClose = autoClose;
        // maxRange is stored in defaultIndex, the same field setWeekMode's flags use.
        this.params.defaultIndex = maxRange;
        this.params.footerText = title;
        return this;
    }

    public DateChooseBuilder setLabels(String orientation, String spanDays, String offset, String defaultLabel, String extra) {
        if (PatchProxy.isSupport(new Object[]{orientation, spanDays, offset, defaultLabel, extra}, this, changeQuickRedirect, 8358535)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{orientation, spanDays, offset, defaultLabel, extra}, this, changeQuickRedirect, 8358535);
        }
        // All five labels are stored whatever the flags say. spanDays replaces any endLabel from
        // setUnit.
        this.params.startLabel = orientation;
        this.params.endLabel = spanDays;
        this.params.weekLabel = offset;
        this.params.dayLabel = defaultLabel;
        this.params.confirmText = extra;
        // A label is appended to holidays only if its show flag is already true, so the flag
        // setters must run before this. For example, with showHeader and showYear true, holidays
        // gains orientation and then extra. Calling this again appends the labels again, which
        // produces duplicates.
        if (this.params.showHeader)
            this.params.holidays.add(orientation);
        if (this.params.showFooter)
            this.params.holidays.add(spanDays);
        if (this.params.showWeekend)
            this.params.holidays.add(offset);
        if (this.params.showMonthTitle)
            this.params.holidays.add(defaultLabel);
        if (this.params.showYear)
            this.params.holidays.add(extra);
        return this;
    }

    public DateChooseBuilder setTitles(String beginDate, String endDate) {
        this.params.finishShort = beginDate;
        // beginLong is overwritten with today's date if setDefaultRange runs later.
        this.params.beginLong = endDate;
        return this;
    }

    public DateChooseBuilder setHints(String beginDate, String endDate) {
        if (PatchProxy.isSupport(new Object[]{beginDate, endDate}, this, changeQuickRedirect, 5456192)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{beginDate, endDate}, this, changeQuickRedirect, 5456192);
        }
        // Both hints are kept only when both are non-empty. TextUtils.isEmpty treats null and
        // empty alike, so one missing value leaves both fields unchanged.
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            this.params.finishMedium = beginDate;
            this.params.beginFull = endDate;
        }
        return this;
    }

    public DateChooseBuilder setEndListener(boolean lunarEnabled, DateChooseWidget.DateChooseParams lunarDate) {
        params.allowEmpty = lunarEnabled;
        params.defaultDate = lunarDate;
        return this;
    }

    public DateChooseBuilder setExtra(boolean lunar, String lunarLabel) {
        params.darkMode = lunar;
        params.heading = lunarLabel;
        return this;
    }

    public DateChooseBuilder setCustomTexts(String year, String month) {
        params.endDefault = year;
        params.endPlaceholder = month;
        return this;
    }

    public DateChooseBuilder setDisplayRange(int year, int month, int day, int week) {
        if (PatchProxy.isSupport(new Object[]{year, month, day, week}, this, changeQuickRedirect, 4278762)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{year, month, day, week}, this, changeQuickRedirect, 4278762);
        }
        // Type 4 takes maxMillis from endCalendar, or 0 when that is null. Other types keep the
        // value toParams set.
        if (date.dateType == 4) {
            params.maxMillis = date.endCalendar == null ? 0 : date.endCalendar.getTimeInMillis();
        }
        // showHeader is cleared here, so a later setLabels skips its orientation label unless a
        // flag setter runs again afterwards.
        params.showToday = false;
        params.showHeader = false;
        // The four arguments are stored as given; for example, year replaces any rangeLimit from
        // setMinYear.
        params.rangeLimit = year;
        params.gapDp = month;
        params.headerSize = day;
        params.footerSize = week;
        // Bounds are copied straight from the date, and a null calendar yields 0. Calendar.MONTH
        // is zero-based, so a March start gives minMonth 2.
        params.minYear = date.startCalendar == null ? 0 : date.startCalendar.get(Calendar.YEAR);
        // minDay and spacing come from the CustomDate fields week and dayOfWeek, not from the
        // calendars as in applyDates.
        params.minDay = date.week;
        params.minMonth = date.startCalendar == null ? 0 : date.startCalendar.get(Calendar.MONTH);
        params.extraDays = date.endCalendar == null ? 0 : date.endCalendar.get(Calendar.YEAR);
        params.offset = date.endCalendar == null ? 0 : date.endCalendar.get(Calendar.MONTH);
        params.spacing = date.dayOfWeek;
        return this;
    }

    public DateChooseBuilder setRangeValues(String size, String month) {
        params.beginAlt = size;
        params.startDefault = month;
        return this;
    }

    public DateChooseBuilder applyDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5492303)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5492303);
        }
        if (date.dateType == 4) {
            params.maxMillis = date.endCalendar == null ? 0 : date.endCalendar.getTimeInMillis();
        }
        // Unlike setDisplayRange, a null calendar leaves the earlier values in place instead of
        // writing 0.
        if (date.startCalendar != null) {
            params.minYear = date.startCalendar.get(Calendar.YEAR);
            // The week value comes from DateUtils.maxWeekOfYear with the start calendar passed as
            // both arguments. The end bound below does the same with endCalendar.
            params.minDay = DateUtils.maxWeekOfYear(date.startCalendar, date.startCalendar);
            params.minMonth = date.startCalendar.get(Calendar.MONTH);
        }
        if (date.endCalendar != null) {
            params.extraDays = date.endCalendar.get(Calendar.YEAR);
            params.offset = date.endCalendar.get(Calendar.MONTH);
            params.spacing = DateUtils.maxWeekOfYear(date.endCalendar, date.endCalendar);
        }
        return this;
    }

    public DateChooseBuilder setSubtitles(String year, String month) {
        params.finishText = year;
        params.beginShort = month;
        return this;
    }

    /** Month range: first and last selectable month. */
    public DateChooseBuilder setOptionalPair(String start, String end) {
        // beginMedium is overwritten with today's date if setDefaultRange runs later.
        params.finishLong = start;
        params.beginMedium = end;
        return this;
    }

    public DateChooseBuilder setRangeTexts(String start, String end) {
        params.rangeStartText = start;
        params.rangeEndText = end;
        return this;
    }

    public DateChooseBuilder setDateRange(String startDefault, String endDefault) {
        if (PatchProxy.isSupport(new Object[]{startDefault, endDefault}, this, changeQuickRedirect, 10589084)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{startDefault, endDefault}, this, changeQuickRedirect, 10589084);
        }
        // startDefault is handed to fillEndDefaults and endDefault to fillStartDefaults, in that
        // order.
        params.fillEndDefaults(startDefault);
        params.fillStartDefaults(endDefault);
        return this;
    }

    public DateChooseBuilder setDefaultRange(String startDefault, int endDefault) {
        if (PatchProxy.isSupport(new Object[]{startDefault, endDefault}, this, changeQuickRedirect, 2230156)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{startDefault, endDefault}, this, changeQuickRedirect, 2230156);
        }
        // The start text goes through fillEndDefaults as in setDateRange, while the end is
        // computed from today.
        params.fillEndDefaults(startDefault);
        final Calendar calendar = DateUtils.getNowCalendar();
        // Today, formatted with DATE_FORMAT, replaces beginLong, beginFull and beginMedium. This
        // discards any values from setTitles, setHints and setOptionalPair.
        String date = DateUtils.formatCalendar(calendar, DateUtils.DATE_FORMAT);
        params.beginLong = date;
        params.beginFull = date;
        params.beginMedium = date;
        // The calendar is shifted only after today's text was formatted, so that text is
        // unaffected. An endDefault of 7 gives the date a week ahead, and -3 gives three days
        // back.
        calendar.add(Calendar.DATE, endDefault);
        params.fillStartDefaults(DateUtils.formatCalendar(calendar, DateUtils.DATE_FORMAT));
        return this;
    }

    public DateChooseBuilder setDefaultRangeOffset(String startDefault, int endDefault) {
        if (PatchProxy.isSupport(new Object[]{startDefault, endDefault}, this, changeQuickRedirect, 12036106)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{startDefault, endDefault}, this, changeQuickRedirect, 12036106);
        }
        // Writes the same pair as setRangeValues. The second value is today shifted by endDefault
        // days, so 30 gives the date 30 days ahead.
        params.beginAlt = startDefault;
        final Calendar calendar = DateUtils.getNowCalendar();
        calendar.add(Calendar.DATE, endDefault);
        params.startDefault = DateUtils.formatCalendar(calendar, DateUtils.DATE_FORMAT);
        return this;
    }

    public DateChooseBuilder setLabelFlags(boolean lunarEnabled, boolean minuteInterval, boolean holidaySource, boolean secondInterval) {
        if (PatchProxy.isSupport(new Object[]{new Byte(lunarEnabled ? (byte) 1 : (byte) 0), new Byte(minuteInterval ? (byte) 1 : (byte) 0), new Byte(holidaySource ? (byte) 1 : (byte) 0), new Byte(secondInterval ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14490537)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{new Byte(lunarEnabled ? (byte) 1 : (byte) 0), new Byte(minuteInterval ? (byte) 1 : (byte) 0), new Byte(holidaySource ? (byte) 1 : (byte) 0), new Byte(secondInterval ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14490537);
        }
        // These four show flags decide which labels setLabels adds to holidays.
        params.showFooter = lunarEnabled;
        params.showWeekend = minuteInterval;
        params.showMonthTitle = holidaySource;
        params.showYear = secondInterval;
        return this;
    }

    public DateChooseBuilder setMaxCount(int maxCount, boolean multiSelect) {
        // Replaces the -100 weekStart set by the constructor.
        params.weekStart = maxCount;
        params.multiSelect = multiSelect;
        return this;
    }

    public DateChooseBuilder setAllFlags(boolean header, boolean footer, boolean weekend, boolean monthTitle, boolean year) {
        if (PatchProxy.isSupport(new Object[]{new Byte(header ? (byte) 1 : (byte) 0), new Byte(footer ? (byte) 1 : (byte) 0), new Byte(weekend ? (byte) 1 : (byte) 0), new Byte(monthTitle ? (byte) 1 : (byte) 0), new Byte(year ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3059216)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{new Byte(header ? (byte) 1 : (byte) 0), new Byte(footer ? (byte) 1 : (byte) 0), new Byte(weekend ? (byte) 1 : (byte) 0), new Byte(monthTitle ? (byte) 1 : (byte) 0), new Byte(year ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3059216);
        }
        // Same as setSelectFlags, except that allowRange is left untouched.
        params.showHeader = header;
        return setLabelFlags(footer, weekend, monthTitle, year);
    }

    public Bundle toBundle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13962176)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13962176);
        }
        Bundle bundle = new Bundle();
        // The config is stored under the key "params", so a reader must use that key to get it
        // back.
        bundle.putSerializable("params", params);
        return bundle;
    }

    public static DateChooseBuilder create(CustomDate date) {
        // Static method, so the patch check passes null as the target.
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, 13849111)) {
            return (DateChooseBuilder) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, 13849111);
        }
        return new DateChooseBuilder(date);
    }

    public final CalendarConfig toParams(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 12479327)) {
            return (CalendarConfig) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 12479327);
        }
        CalendarConfig params = new CalendarConfig();
        Calendar startCalendar = date.startCalendar;
        // Without a start calendar, millis, year and week are 0 and columns is 1.
        long millis = startCalendar == null ? 0 : startCalendar.getTimeInMillis();
        // The local minMonth holds the start year and minDay the week of year. They are written to
        // params.minYear and params.minDay below.
        int minMonth = startCalendar == null ? 0 : startCalendar.get(Calendar.YEAR);
        int minDay = startCalendar == null ? 0 : startCalendar.get(Calendar.WEEK_OF_YEAR);
        // Type 1 takes the year and week from the CustomDate fields instead of the calendar; for
        // example, week 5 gives minDay 5.
        if (date.dateType == 1) {
            minMonth = date.year;
            minDay = date.week;
        }
        // columns holds the start day of month, or 1 when there is no calendar.
        params.columns = startCalendar != null ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        params.minMillis = millis;
        params.pickMode = date.dateType;
        params.minYear = minMonth;
        params.minDay = minDay;
        params.minMonth = startCalendar != null ? startCalendar.get(Calendar.MONTH) : 0;
        // maxMillis is set only for type 4 with an end calendar. Otherwise it keeps whatever
        // CalendarConfig starts with.
        if (date.dateType == 4) {
            if (date.endCalendar != null) {
                params.maxMillis = date.endCalendar.getTimeInMillis();
            }
        }
        return params;
    }

    /** The page id the picker posts its DateCell under (the same slot as setTheme). */
    public DateChooseBuilder setPageName(int pageName) {
        params.maxSelect = pageName;
        return this;
    }

    public DateChooseBuilder setCombinedMode(boolean combined) {
        // Plain flag copy; nothing in this builder reads combinedMode afterwards.
        params.combinedMode = combined;
        return this;
    }

    public DateChooseBuilder setFromKnb(boolean fromKnb) {
        // Plain flag copy; fromKnb is only carried inside params to whoever reads the Bundle.
        params.fromKnb = fromKnb;
        return this;
    }
}
