/*
 * Converts CustomDate selections (a type code, start and end calendars, title and subtitle) into
 * display labels and request strings, and builds or rewrites CustomDate values from day offsets,
 * parsed strings or a chosen period. formatDisplayDate and formatRequestDate switch on dateType
 * and hand off to small helpers such as formatYmd, formatPrefixedDate and formatLinkedRange.
 * updateDateRange fills a CustomDate from an anchor instant, using toCalendarUnit, limitYearRange
 * and formatWeekRange on the way. toCalendarUnit and toDateTypeIndex translate between period
 * indexes 0..3 and dateType 4..7. Every method first offers its arguments to PatchProxy and
 * returns the dispatched result when that check passes, so each body below runs only otherwise.
 */
package com.sankuai.moviepro.utils;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.datechoose.bean.CustomDate;

import java.util.Calendar;

public class DateUtils {
    /**
     * Passed to every PatchProxy check in this class; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a seven-day label from the start day and the day six days later (field 5 is
     * DAY_OF_MONTH), both in compactDayFormat and joined by '-'. Calendar.add rolls over month and
     * year ends, so a start on 28 December ends on 3 January of the next year. updateDateRange
     * splits this label on '-' and reads the two halves, so compactDayFormat must not itself
     * contain '-'.
     */
    public static String formatWeekRange(long millis) {
        Object[] objArr = {new Long(millis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14208209)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14208209);
        }
        Calendar weekEndCalendar = com.sankuai.moviepro.common.utils.DateUtils.getNowCalendar();
        weekEndCalendar.setTimeInMillis(millis);
        weekEndCalendar.add(5, 6);
        return com.sankuai.moviepro.common.utils.DateUtils.formatMillis(millis, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat) + "-" + com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(weekEndCalendar, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat);
    }

    /**
     * Widens customDate to an end-minus-start year span of at least minYears. limitDate's start year is
     * the lower bound and the current year is the cap. Only the YEAR fields of customDate's
     * calendars change, in place, and month and day are kept.
     */
    public static void limitYearRange(CustomDate customDate, CustomDate limitDate, int minYears) {
        int newStartYear;
        Object[] objArr = {customDate, limitDate, new Integer(minYears)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3715798)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3715798);
            return;
        }
        Calendar startCalendar = customDate.startCalendar;
        Calendar endCalendar = customDate.endCalendar;
        // Field 1 is YEAR. i3 starts as limitDate's start year and is reused below as the new end
        // year.
        int i3 = limitDate.startCalendar.get(1);
        int startYear = startCalendar.get(1);
        int endYear = endCalendar.get(1);
        // Already wide enough, so nothing changes: for example 2015 to 2023 with minYears 8.
        if (endYear - startYear >= minYears) {
            return;
        }
        int currentYear = com.sankuai.moviepro.common.utils.DateUtils.getYear();
        // Keep the end year and pull the start back, e.g. minYears=8, bound 2010, end 2020 gives
        // 2012-2020.
        if (endYear - i3 >= minYears) {
            newStartYear = endYear - minYears;
            i3 = endYear;
        } else if (currentYear - i3 >= minYears) {
            newStartYear = i3;
            i3 = i3 + minYears;
        } else {
            newStartYear = i3;
            i3 = currentYear;
        }
        startCalendar.set(1, newStartYear);
        endCalendar.set(1, i3);
    }

    /**
     * Writes the start as startYear followed by formatTwoDigits of startMonth and startDay, then
     * '-', then the end calendar written the same way. startMonth is expected 1-based, like the
     * end month computed below.
     */
    public static String formatPrefixedDate(Calendar endCalendar, int startYear, int startMonth, int startDay) {
        Object[] objArr = {endCalendar, new Integer(startYear), new Integer(startMonth), new Integer(startDay)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2085310)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2085310);
        }
        int endYear = endCalendar.get(1);
        // Calendar.MONTH is 0-based; the +1 matches the 1-based startMonth that callers pass.
        int endMonth = endCalendar.get(2) + 1;
        int endDay = endCalendar.get(5);
        return startYear + MovieProUtils.formatTwoDigits(startMonth) + MovieProUtils.formatTwoDigits(startDay) + "-" + endYear + MovieProUtils.formatTwoDigits(endMonth) + MovieProUtils.formatTwoDigits(endDay);
    }

    /**
     * For types 27, 4 and 1 with both calendars set, returns start and end as their
     * compactDayFormat text parsed to int. Otherwise the pair holds only the start, built from
     * year and formatTwoDigits month and day, with the second value null. Type 3 forces month and
     * day to 1, so only the year survives. Null input, a null start calendar, or any exception,
     * such as text that does not parse as an int, gives null instead of throwing.
     */
    public static Pair<Integer, Integer> toDatePair(CustomDate customDate) {
        int month;
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9977865)) {
            return (Pair) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9977865);
        } else if (customDate == null) {
            return null;
        } else {
            try {
                int dateType = customDate.dateType;
                if ((dateType == 27 || dateType == 4 || dateType == 1) && customDate.startCalendar != null && customDate.endCalendar != null) {
                    return new Pair<>(Integer.valueOf(Integer.parseInt(com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(customDate.startCalendar, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat))), Integer.valueOf(Integer.parseInt(com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(customDate.endCalendar, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat))));
                } else if (customDate.startCalendar == null) {
                    return null;
                } else {
                    Calendar startCalendar = customDate.startCalendar;
                    int year = startCalendar.get(1);
                    int calendarMonth = startCalendar.get(2) + 1;
                    int day = startCalendar.get(5);
                    if (customDate.dateType == 3) {
                        month = 1;
                        day = 1;
                    } else {
                        month = calendarMonth;
                    }
                    return new Pair<>(Integer.valueOf(Integer.parseInt(year + MovieProUtils.formatTwoDigits(month) + MovieProUtils.formatTwoDigits(day))), null);
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Joins the parts with '-', passing month and day through formatTwoDigits. The month is used
     * as given, so callers pass the 1-based value.
     */
    public static String formatYmd(int year, int month, int day) {
        Object[] objArr = {new Integer(year), new Integer(month), new Integer(day)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16367180)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16367180);
        }
        return year + "-" + MovieProUtils.formatTwoDigits(month) + "-" + MovieProUtils.formatTwoDigits(day);
    }

    /**
     * Year followed directly by formatTwoDigits(month), with no separator.
     */
    public static String formatYearMonth(int year, int month) {
        Object[] objArr = {new Integer(year), new Integer(month)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8649067)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8649067);
        }
        return year + MovieProUtils.formatTwoDigits(month);
    }

    /**
     * Formats each calendar with monthFormat, strips every '-' from that text, then joins the two
     * with '-', so the joining dash is the only one left.
     */
    public static String formatCompactRange(Calendar startCalendar, Calendar endCalendar) {
        Object[] objArr = {startCalendar, endCalendar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2027659)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2027659);
        }
        return com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(startCalendar, com.sankuai.moviepro.common.utils.DateUtils.monthFormat).replaceAll("-", "") + "-" + com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(endCalendar, com.sankuai.moviepro.common.utils.DateUtils.monthFormat).replaceAll("-", "");
    }

    /**
     * Plain unpadded "start-end", for example (2016, 2023) gives "2016-2023".
     */
    public static String formatYearRange(int startYear, int endYear) {
        Object[] objArr = {new Integer(startYear), new Integer(endYear)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2260866)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2260866);
        }
        return startYear + "-" + endYear;
    }

    /**
     * With byDateType false the date type is ignored and the result is always the start and end days joined
     * by '-'. startCalendar is read before the switch, so it must be non-null. Types 4, 6 and 7
     * and the byDateType-false path also need endCalendar. Types 1 and 5 need title and subtitle. Unknown
     * types give "".
     */
    public static String formatDisplayDate(CustomDate customDate, boolean byDateType) {
        Object[] objArr = {customDate, new Byte(byDateType ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7854155)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7854155);
        }
        Calendar startCalendar = customDate.startCalendar;
        Calendar endCalendar = customDate.endCalendar;
        int year = startCalendar.get(1);
        // MONTH is 0-based, so +1 gives the 1-based month that formatYmd, formatYearMonth and
        // formatPrefixedDate expect.
        int month = startCalendar.get(2) + 1;
        int day = startCalendar.get(5);
        if (byDateType) {
            switch (customDate.dateType) {
                case 0:
                    return formatYmd(year, month, day);
                // Type 1 puts the start year before the title and the end calendar's year before
                // the subtitle.
                case 1:
                    return formatLinkedRange(customDate, year);
                case 2:
                    return formatYearMonth(year, month);
                case 3:
                    return intToString(year);
                case 4:
                    return formatPrefixedDate(endCalendar, year, month, day);
                // Type 5 shows the stored title and subtitle joined by ';' and does not read the
                // calendars.
                case 5:
                    return joinWithSemicolon(customDate.title, customDate.subtitle);
                case 6:
                    return formatCompactRange(startCalendar, endCalendar);
                case 7:
                    return formatYearRange(year, endCalendar.get(1));
                default:
                    return "";
            }
        } else {
            return com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(startCalendar, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat) + "-" + com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(endCalendar, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat);
        }
    }

    /**
     * Request counterpart of formatDisplayDate with the same calendar requirements. Types 0, 1 and
     * 4 produce the same text as the display form. The month, year, month-range and year-range
     * types are widened to full dates by appending "01" or "0101", and type 5 is cut to eight
     * characters per side.
     */
    public static String formatRequestDate(CustomDate customDate, boolean byDateType) {
        Object[] objArr = {customDate, new Byte(byDateType ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 979617)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 979617);
        }
        Calendar startCalendar = customDate.startCalendar;
        Calendar endCalendar = customDate.endCalendar;
        int year = startCalendar.get(1);
        int month = startCalendar.get(2) + 1;
        int day = startCalendar.get(5);
        if (byDateType) {
            switch (customDate.dateType) {
                case 0:
                    return formatYmd(year, month, day);
                case 1:
                    return formatLinkedRange(customDate, year);
                case 2:
                    // First day of the start month: year, formatTwoDigits(month) and "01".
                    return year + MovieProUtils.formatTwoDigits(month) + "01";
                case 3:
                    // Year type becomes 1 January of the start year.
                    return year + "0101";
                case 4:
                    return formatPrefixedDate(endCalendar, year, month, day);
                case 5:
                    // substring(0, 8) needs title and subtitle to be at least eight characters
                    // long; a shorter one throws StringIndexOutOfBoundsException.
                    return customDate.title.substring(0, 8) + "-" + customDate.subtitle.substring(0, 8);
                case 6:
                    // Each monthFormat text has its '-' removed and "01" appended, so both ends
                    // become first-of-month dates.
                    return com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(startCalendar, com.sankuai.moviepro.common.utils.DateUtils.monthFormat).replaceAll("-", "") + "01-" + com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(endCalendar, com.sankuai.moviepro.common.utils.DateUtils.monthFormat).replaceAll("-", "") + "01";
                case 7:
                    // Year range becomes 1 January of each year: 2016 and 2023 give
                    // "20160101-20230101".
                    return year + "0101-" + endCalendar.get(1) + "0101";
                default:
                    return "";
            }
        } else {
            return com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(startCalendar, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat) + "-" + com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(endCalendar, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat);
        }
    }

    /**
     * Returns the start date as a digit string; endCalendar is never read. Type 27 passes the
     * compactDayFormat text through Integer.parseInt, which drops leading zeros and throws
     * NumberFormatException on any non-digit text. Other types build year plus formatTwoDigits
     * month and day, pinned to month 1 and day 1 for type 3. This is the same rule as the
     * start-only branch of toDatePair, but the result is a string and no exception is caught.
     */
    public static String toCompactDateInt(CustomDate customDate) {
        int month;
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9290778)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9290778);
        }
        StringBuilder sb = new StringBuilder();
        if (customDate.dateType == 27) {
            return sb.append(Integer.parseInt(com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(customDate.startCalendar, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat))).toString();
        }
        Calendar startCalendar = customDate.startCalendar;
        int year = startCalendar.get(1);
        int calendarMonth = startCalendar.get(2) + 1;
        int day = startCalendar.get(5);
        if (customDate.dateType == 3) {
            month = 1;
            day = 1;
        } else {
            month = calendarMonth;
        }
        return sb.append(year).append(MovieProUtils.formatTwoDigits(month)).append(MovieProUtils.formatTwoDigits(day)).toString();
    }

    /**
     * startYear is the start year. Removing '-' from title and subtitle leaves the joining '-' as the only
     * one, e.g. (2023, "11-20", "11-26", end year 2023) gives "20231120-20231126". Both strings
     * must be non-null.
     */
    public static String formatLinkedRange(CustomDate customDate, int startYear) {
        Object[] objArr = {customDate, new Integer(startYear)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9051816)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9051816);
        }
        return startYear + customDate.title.replace("-", "") + "-" + customDate.endCalendar.get(1) + customDate.subtitle.replace("-", "");
    }

    public static String intToString(int value) {
        Object[] objArr = {new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6393817)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6393817);
        }
        return String.valueOf(value);
    }

    /**
     * Builds year, then formatTwoDigits of the 1-based month and of the day, taken from the
     * calendar that getWeekStartCalendar returns rather than from the current instant.
     */
    public static String todayCompact() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3090244)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3090244);
        }
        Calendar weekStartCalendar = com.sankuai.moviepro.common.utils.DateUtils.getWeekStartCalendar();
        return weekStartCalendar.get(1) + MovieProUtils.formatTwoDigits(weekStartCalendar.get(2) + 1) + MovieProUtils.formatTwoDigits(weekStartCalendar.get(5));
    }

    /**
     * Mutable holder whose days field sets the length of the day span in updateDateRange period 0.
     */
    public static class DayOffset {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int days;
    }

    /**
     * Sets both ends relative to now, keeping the current time of day. For example, offsets -6 and
     * 0 give the seven days ending today. Negative offsets move back, and nothing checks that
     * start comes before end.
     */
    public static CustomDate createDateByOffset(int startOffsetDays, int endOffsetDays, int dateType) {
        Object[] objArr = {new Integer(startOffsetDays), new Integer(endOffsetDays), new Integer(dateType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13143323)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13143323);
        }
        CustomDate customDate = new CustomDate();
        customDate.dateType = dateType;
        Calendar startCalendar = com.sankuai.moviepro.common.utils.DateUtils.getNowCalendar();
        startCalendar.add(5, startOffsetDays);
        Calendar endCalendar = com.sankuai.moviepro.common.utils.DateUtils.getNowCalendar();
        endCalendar.add(5, endOffsetDays);
        customDate.startCalendar = startCalendar;
        customDate.endCalendar = endCalendar;
        return customDate;
    }

    /**
     * Parses both strings with dayFormat and stores them with dateType as given. Title, year and
     * week are not filled; createRangeDateDetailed does that.
     */
    public static CustomDate createRangeDate(String startDate, String endDate, int dateType) {
        Object[] objArr = {startDate, endDate, new Integer(dateType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4182766)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4182766);
        }
        CustomDate customDate = new CustomDate();
        customDate.dateType = dateType;
        Calendar startCalendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(startDate, com.sankuai.moviepro.common.utils.DateUtils.dayFormat);
        Calendar endCalendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(endDate, com.sankuai.moviepro.common.utils.DateUtils.dayFormat);
        customDate.startCalendar = startCalendar;
        customDate.endCalendar = endCalendar;
        return customDate;
    }

    /**
     * dateType is always 0. Only the start comes from date. The end is now plus endOffsetDays days, unrelated
     * to the parsed date.
     */
    public static CustomDate createDateFromString(String date, ThreadLocal dateFormat, int endOffsetDays) {
        Object[] objArr = {date, dateFormat, new Integer(endOffsetDays)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11395253)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11395253);
        }
        CustomDate customDate = new CustomDate();
        customDate.dateType = 0;
        Calendar startCalendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(date, dateFormat);
        Calendar endCalendar = com.sankuai.moviepro.common.utils.DateUtils.getNowCalendar();
        endCalendar.add(5, endOffsetDays);
        customDate.startCalendar = startCalendar;
        customDate.endCalendar = endCalendar;
        return customDate;
    }

    /**
     * Parses like createRangeDate. When both calendars come back non-null, it also fills year,
     * week, title and subtitle; otherwise those fields keep their CustomDate defaults.
     */
    public static CustomDate createRangeDateDetailed(String startDate, String endDate, int dateType) {
        Object[] objArr = {startDate, endDate, new Integer(dateType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4726728)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4726728);
        }
        CustomDate customDate = new CustomDate();
        customDate.dateType = dateType;
        customDate.startCalendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(startDate, com.sankuai.moviepro.common.utils.DateUtils.dayFormat);
        customDate.endCalendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(endDate, com.sankuai.moviepro.common.utils.DateUtils.dayFormat);
        if (!(customDate.startCalendar == null || customDate.endCalendar == null)) {
            customDate.year = customDate.startCalendar.get(1);
            // Weeks start on Monday (2), and week 1 must hold all seven days. Days before the
            // first Monday of January therefore count as the last week of the previous year.
            customDate.startCalendar.setFirstDayOfWeek(2);
            customDate.startCalendar.setMinimalDaysInFirstWeek(7);
            // Setting the calendar to its own time makes it recompute its fields under the new
            // week rules before WEEK_OF_YEAR (field 3) is read.
            customDate.startCalendar.setTime(customDate.startCalendar.getTime());
            customDate.week = customDate.startCalendar.get(3);
            // Title and subtitle are start and end rendered with titleFormat.
            customDate.title = com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(customDate.startCalendar, com.sankuai.moviepro.common.utils.DateUtils.titleFormat);
            customDate.subtitle = com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(customDate.endCalendar, com.sankuai.moviepro.common.utils.DateUtils.titleFormat);
        }
        return customDate;
    }

    /**
     * Rewrites customDate in place and returns it. periodIndex is a period index 0..3, stored as dateType
     * through toCalendarUnit. start is the anchor instant. limitDate.startCalendar is the lower
     * bound. Both of customDate's calendars are mutated, so they must be non-null.
     */
    public static CustomDate updateDateRange(CustomDate customDate, CustomDate limitDate, int periodIndex, long start, DayOffset dayOffset, boolean skipToday) {
        Object[] objArr = {customDate, limitDate, new Integer(periodIndex), new Long(start), dayOffset, new Byte(skipToday ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2730643)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2730643);
        }
        Calendar startCalendar = customDate.startCalendar;
        // Indexes 0..3 are stored as dateType 4..7.
        customDate.dateType = toCalendarUnit(periodIndex);
        startCalendar.setTimeInMillis(start);
        // With skipToday set, an anchor on the current day moves back one day.
        if (skipToday && com.sankuai.moviepro.common.utils.DateUtils.daysBetweenMillis(start, com.sankuai.moviepro.common.utils.DateUtils.getCurrentMillis()) == 0) {
            startCalendar.add(5, -1);
        }
        Calendar endCalendar = customDate.endCalendar;
        // The end begins as a copy of the anchor, after any skipToday shift. Each case below then
        // moves the start back, or moves both ends to the limit.
        endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        switch (periodIndex) {
            case 0:
                // Day span: if daysBetween(limit start, anchor) is below dayOffset.days, the range
                // starts at the limit and ends dayOffset.days later. Otherwise it ends at the
                // anchor and starts dayOffset.days earlier; with days 6 and the anchor on the
                // 20th, that gives the 14th to the 20th.
                if (com.sankuai.moviepro.common.utils.DateUtils.daysBetween(limitDate.startCalendar, startCalendar) < dayOffset.days) {
                    startCalendar.setTimeInMillis(limitDate.startCalendar.getTimeInMillis());
                    endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                    endCalendar.add(5, dayOffset.days);
                    break;
                } else {
                    startCalendar.add(5, -dayOffset.days);
                    break;
                }
            case 1:
                // Week span: adding -7 to field 4 (WEEK_OF_MONTH) moves the start back seven
                // weeks, giving eight weeks that end at the anchor. When the anchor is in the
                // limit's year and before week 9, both ends are pinned to weeks w+1 and w+8, where
                // w is 52 minus getWeekOfYear of that year.
                if (startCalendar.get(1) != limitDate.startCalendar.get(1) || startCalendar.get(3) >= 9) {
                    startCalendar.add(4, -7);
                    break;
                } else {
                    int weekOfYear = 52 - com.sankuai.moviepro.common.utils.DateUtils.getWeekOfYear(limitDate.startCalendar.get(1));
                    startCalendar.set(3, weekOfYear + 1);
                    endCalendar.set(3, weekOfYear + 8);
                    break;
                }
            case 2:
                // Month span: outside the limit's year the start moves back 11 months, giving
                // twelve months. Inside it, the range becomes January (0) to December (11) of the
                // anchor's year.
                if (startCalendar.get(1) != limitDate.startCalendar.get(1)) {
                    startCalendar.add(2, -11);
                    break;
                } else {
                    startCalendar.set(2, 0);
                    endCalendar.set(2, 11);
                    break;
                }
            case 3:
                // Year span: widened to at least eight years by limitYearRange, which edits both
                // calendars in place.
                limitYearRange(customDate, limitDate, 8);
                break;
        }
        int startYear = startCalendar.get(1);
        int endYear = endCalendar.get(1);
        // The month field receives the end year here, not a month.
        customDate.year = startYear;
        customDate.month = endYear;
        // Title and subtitle become seven-day labels starting at each end. week and dayOfWeek
        // receive weekDiffOfStrings of each label's two halves, which relies on each label holding
        // exactly one '-'.
        String startWeekRange = formatWeekRange(startCalendar.getTimeInMillis());
        String endWeekRange = formatWeekRange(endCalendar.getTimeInMillis());
        String[] startParts = startWeekRange.split("-");
        int weekDiffOfStrings = com.sankuai.moviepro.common.utils.DateUtils.weekDiffOfStrings(startParts[0], startParts[1], com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat);
        String[] endParts = endWeekRange.split("-");
        int weekDiffOfStrings2 = com.sankuai.moviepro.common.utils.DateUtils.weekDiffOfStrings(endParts[0], endParts[1], com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat);
        customDate.title = startWeekRange;
        customDate.subtitle = endWeekRange;
        customDate.week = weekDiffOfStrings;
        customDate.dayOfWeek = weekDiffOfStrings2;
        return customDate;
    }

    /**
     * Returns the fixed label only when daysBetween finds zero days between now and the start
     * calendar; otherwise returns an empty string.
     */
    public static String realtimeLabel(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12226308)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12226308);
        }
        return com.sankuai.moviepro.common.utils.DateUtils.daysBetween(com.sankuai.moviepro.common.utils.DateUtils.getNowCalendar(), customDate.startCalendar) == 0 ? "实时" : "";
    }

    /**
     * Day count from now to the start calendar as daysBetween computes it; 0 is the same-day case
     * that realtimeLabel tests.
     */
    public static int daysFromToday(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4366374) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4366374)).intValue() : com.sankuai.moviepro.common.utils.DateUtils.daysBetween(com.sankuai.moviepro.common.utils.DateUtils.getNowCalendar(), customDate.startCalendar);
    }

    /**
     * Plain concatenation, so a null part becomes the text "null".
     */
    public static String joinWithSemicolon(String first, String second) {
        Object[] objArr = {first, second};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14007633)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14007633);
        }
        return first + ";" + second;
    }

    /**
     * formatRequestDate with byDateType true, so the output always follows dateType.
     */
    public static String toRequestDate(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3421802) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3421802) : formatRequestDate(customDate, true);
    }

    public static CustomDate createRangeWithOffsets(int startOffsetDays, int endOffsetDays) {
        Object[] objArr = {new Integer(startOffsetDays), new Integer(endOffsetDays)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // createDateByOffset with dateType 0.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4856749) ? (CustomDate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4856749) : createDateByOffset(startOffsetDays, endOffsetDays, 0);
    }

    public static CustomDate createDateFromSimpleString(String date, int endOffsetDays) {
        Object[] objArr = {date, new Integer(endOffsetDays)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // createDateFromString with dayFormat parsing.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13623762) ? (CustomDate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13623762) : createDateFromString(date, com.sankuai.moviepro.common.utils.DateUtils.dayFormat, endOffsetDays);
    }

    public static CustomDate createDateFromAltString(String date, int endOffsetDays) {
        Object[] objArr = {date, new Integer(endOffsetDays)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // createDateFromString with compactDayFormat parsing.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14205204) ? (CustomDate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14205204) : createDateFromString(date, com.sankuai.moviepro.common.utils.DateUtils.compactDayFormat, endOffsetDays);
    }

    /**
     * Maps indexes 0..3 to 4..7 and returns any other value unchanged. A round trip through
     * toDateTypeIndex holds only for 0..3: toCalendarUnit(4) is 4, but toDateTypeIndex(4) is 0.
     */
    public static int toCalendarUnit(int index) {
        Object[] objArr = {new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11430053)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11430053)).intValue();
        }
        switch (index) {
            case 0:
                return 4;
            case 1:
                return 5;
            case 2:
                return 6;
            case 3:
                return 7;
            default:
                return index;
        }
    }

    /**
     * Maps 4..7 back to 0..3; any other value, including 0..3, is returned unchanged.
     */
    public static int toDateTypeIndex(int dateType) {
        Object[] objArr = {new Integer(dateType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11315241)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11315241)).intValue();
        }
        switch (dateType) {
            case 4:
                return 0;
            case 5:
                return 1;
            case 6:
                return 2;
            case 7:
                return 3;
            default:
                return dateType;
        }
    }
}
