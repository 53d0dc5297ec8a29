/*
 * Date and time helpers pinned to a fixed GMT+8 zone: per-thread SimpleDateFormat instances built
 * by createFormat, plus methods that read the current time, format and parse dates, count days,
 * weeks and months, and build Chinese relative labels such as 今天 (today) and 昨天 (yesterday). "Now"
 * mostly comes from TimeSync.getCorrectedTime through getCurrentMillis, and getNowCalendar wraps
 * it in a GMT+8, Locale.CHINA Calendar. Many methods use that calendar only for its zone and
 * overwrite its time with setTime. Methods that open with a PatchProxy.isSupport check return
 * PatchProxy.accessDispatch's result instead of running their own body whenever that check is
 * true. Parse failures are mostly swallowed and turned into null, "", 0, -1 or the current time,
 * depending on the method, and the methods after the alias fields forward to the earlier ones.
 */
package com.sankuai.moviepro.common.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.time.TimeSync;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class DateUtils {
    /**
     * No assignment to this field appears in the class; its value is handed unchanged to every
     * PatchProxy.isSupport and accessDispatch call below, so whatever it holds decides which
     * methods are redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: SUNDAY is 1 and maps to index 0 ("日"), SATURDAY
     * is 7 and maps to index 6 ("六").
     */
    public static final String[] WEEK_DAY_NAMES = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    /**
     * A fixed +8 hour offset with no daylight-saving rules, so every GMT+8 day is exactly 86400
     * seconds long; createFormat and getNowCalendar apply it so their results do not follow the
     * device zone.
     */
    public static final TimeZone GMT8_ZONE = TimeZone.getTimeZone("GMT+08:00");

    /**
     * SimpleDateFormat keeps mutable parse and format state, so each format is a ThreadLocal:
     * every thread lazily gets its own instance on its first get(). Callers should call get() at
     * the point of use rather than keep an instance for another thread. A setTimeZone on the
     * instance persists for that thread.
     */
    public static final ThreadLocal<DateFormat> HOUR_MINUTE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("HH:mm");
        }
    };

    public static final ThreadLocal<DateFormat> TIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("HH:mm:ss");
        }
    };

    public static final ThreadLocal<DateFormat> MONTH_CHINESE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            // Month number without padding followed by 月, e.g. month 3 gives "3月".
            return createFormat("M月");
        }
    };

    public static final ThreadLocal<DateFormat> HOUR_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("HH");
        }
    };

    public static final ThreadLocal<DateFormat> MONTH_DAY_DASH_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("MM-dd");
        }
    };

    public static final ThreadLocal<DateFormat> MONTH_DAY_DOT_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("MM.dd");
        }
    };

    public static final ThreadLocal<DateFormat> DATE_DOT_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy.MM.dd");
        }
    };

    public static final ThreadLocal<DateFormat> MONTH_DAY_SLASH_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            // Unpadded month and day with a slash, e.g. month 3 day 5 gives "3/5".
            return createFormat("M/d");
        }
    };

    public static final ThreadLocal<DateFormat> MONTH_DAY_CHINESE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("M月d日");
        }
    };

    public static final ThreadLocal<DateFormat> MONTH_DAY_TIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("MM-dd HH:mm");
        }
    };

    public static final ThreadLocal<DateFormat> YEAR_MONTH_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy-MM");
        }
    };

    public static final ThreadLocal<DateFormat> YEAR_MONTH_COMPACT_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            // Year and two-digit month with no separator, e.g. March gives the year followed by
            // "03".
            return createFormat("yyyyMM");
        }
    };

    public static final ThreadLocal<DateFormat> YEAR_MONTH_CHINESE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy年M月");
        }
    };

    public static final ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy-MM-dd");
        }
    };

    public static final ThreadLocal<DateFormat> DATE_COMPACT_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyyMMdd");
        }
    };

    public static final ThreadLocal<DateFormat> DATE_CHINESE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy年M月d日");
        }
    };

    public static final ThreadLocal<DateFormat> DATE_CHINESE_PADDED_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy年MM月dd日");
        }
    };

    public static final ThreadLocal<DateFormat> WEEK_DATE_TIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            // '*' is not a pattern letter, so it is written literally; formatWeekDateTime swaps it
            // for the weekday character after formatting, giving for example "周三" for a Wednesday.
            return createFormat("yyyy-MM-dd 周* HH:mm");
        }
    };

    public static final ThreadLocal<DateFormat> DATE_TIME_SECOND_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    public static final ThreadLocal<DateFormat> DATE_TIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy-MM-dd HH:mm");
        }
    };

    public static final ThreadLocal<DateFormat> DATE_DOT_TIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy.MM.dd HH:mm");
        }
    };

    public static final ThreadLocal<DateFormat> YEAR_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat("yyyy");
        }
    };

    public static final ThreadLocal<DateFormat> DATE_LOOSE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            // Single-letter fields print without padding and accept any digit count when parsing,
            // so month 3 day 5 is read from either "3-5" or "03-05" after the year.
            return createFormat("yyyy-M-d");
        }
    };

    /**
     * Returns a new formatter each call; each ThreadLocal initialValue above calls this once per
     * thread for its pattern.
     */
    public static DateFormat createFormat(String pattern) {
        // When PatchProxy.isSupport reports a redirect for this method id, the dispatched result
        // replaces everything below; the same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{pattern}, null, changeQuickRedirect, 1804549)) {
            return (DateFormat) PatchProxy.accessDispatch(new Object[]{pattern}, null, changeQuickRedirect, 1804549);
        }
        // Uses the default locale and the lenient parsing that SimpleDateFormat has by default, so
        // out-of-range fields roll over instead of failing, e.g. month 13 parses as January of the
        // following year.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(GMT8_ZONE);
        return format;
    }

    /**
     * A fresh Calendar per call, so callers may mutate it freely. Most methods here take one only
     * to get the GMT+8 zone and Locale.CHINA and then overwrite its time with setTime.
     */
    public static Calendar getNowCalendar() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 5793235)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 5793235);
        }
        Calendar calendar = Calendar.getInstance(GMT8_ZONE, Locale.CHINA);
        // Replaces the device-clock instant that Calendar.getInstance starts with, so "now"
        // follows TimeSync's value.
        calendar.setTimeInMillis(getCurrentMillis());
        return calendar;
    }

    /**
     * Unlike getNowCalendar this keeps the device-clock instant from Calendar.getInstance; callers
     * that read its fields without setTime get the device's idea of now.
     */
    public static Calendar getChinaCalendar() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7712485)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7712485);
        }
        return Calendar.getInstance(GMT8_ZONE, Locale.CHINA);
    }

    /**
     * A Date holding the same instant as getCurrentMillis.
     */
    public static Date getNowDate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 14888949)) {
            return (Date) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 14888949);
        }
        Date date = new Date();
        date.setTime(getCurrentMillis());
        return date;
    }

    public static long getCurrentMillis() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 11669224)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 11669224)).longValue();
        }
        // The shared source of "now". getTodayCompact, daysSince and the yesterday calendars in
        // formatRelativeDate and formatRelativeTime read the device clock instead.
        return TimeSync.getCorrectedTime();
    }

    public static int getDayOfYear() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 11528270)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 11528270)).intValue();
        }
        Calendar calendar = getNowCalendar();
        calendar.setTime(getNowDate());
        // Field 6 is Calendar.DAY_OF_YEAR, which runs from 1 to 365, or 366 in a leap year.
        return calendar.get(6);
    }

    public static int getMonth() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7611810)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7611810)).intValue();
        }
        Calendar calendar = getNowCalendar();
        calendar.setTime(getNowDate());
        // Field 2 is Calendar.MONTH, which is zero-based, so adding one gives 1 for January
        // through 12 for December.
        return calendar.get(2) + 1;
    }

    public static int getYear() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 12340016)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 12340016)).intValue();
        }
        Calendar calendar = getNowCalendar();
        calendar.setTime(getNowDate());
        // Field 1 is Calendar.YEAR.
        return calendar.get(1);
    }

    public static String getTodayDate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 1894047)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 1894047);
        }
        return DATE_FORMAT.get().format(getNowDate());
    }

    public static String getTodayDateTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7190817)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7190817);
        }
        return DATE_TIME_SECOND_FORMAT.get().format(getNowDate());
    }

    public static String getTodayCompact() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 14108054)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 14108054);
        }
        // Built from Calendar.getInstance directly, so the date comes from the device clock in
        // GMT+8, formatted as yyyyMMdd.
        Calendar calendar = Calendar.getInstance(GMT8_ZONE, Locale.CHINA);
        return formatCalendar(calendar, DATE_COMPACT_FORMAT);
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in GMT+8, so an instant just after 16:00 UTC
     * already shows the next day.
     */
    public static String formatDateDay(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, 9694080)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, 9694080);
        }
        return DATE_FORMAT.get().format(new Date(time));
    }

    /**
     * Epoch milliseconds as yyyy-MM-dd HH:mm:ss in GMT+8.
     */
    public static String formatDateTimeSecond(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, 14958329)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, 14958329);
        }
        return DATE_TIME_SECOND_FORMAT.get().format(new Date(time));
    }

    /**
     * 格式化为 yyyy-MM-dd 周X HH:mm
     */
    public static String formatWeekDateTime(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, 7754757)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, 7754757);
        }
        // The weekday is read from a GMT+8 calendar set to the same instant, so it names the same
        // day that the formatted date shows.
        Date date = new Date(millis);
        Calendar calendar = getNowCalendar();
        calendar.setTime(date);
        // Field 7 is Calendar.DAY_OF_WEEK (1 to 7); subtracting one indexes WEEK_DAY_NAMES.
        String weekDay = WEEK_DAY_NAMES[calendar.get(7) - 1];
        ThreadLocal<DateFormat> format = WEEK_DATE_TIME_FORMAT;
        // Reasserts GMT+8 on this thread's instance, so the formatted text agrees with the weekday
        // above even if some caller changed that instance's zone.
        format.get().setTimeZone(GMT8_ZONE);
        return format.get().format(date).replace("*", weekDay);
    }

    /**
     * Each instant becomes a GMT+8 calendar, and daysBetween then counts calendar days between
     * them.
     */
    public static int daysBetweenMillis(long start, long end) {
        if (PatchProxy.isSupport(new Object[]{new Long(start), new Long(end)}, null, changeQuickRedirect, 11138756)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(start), new Long(end)}, null, changeQuickRedirect, 11138756)).intValue();
        }
        return daysBetween(toCalendar(new Date(start)), toCalendar(new Date(end)));
    }

    /**
     * Both strings are read as yyyy-MM-dd through parseCalendar, which falls back to the current
     * time, so an unparseable side is counted as today rather than raising an error.
     */
    public static int daysBetweenStrings(String startDate, String endDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate}, null, changeQuickRedirect, 934297)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{startDate, endDate}, null, changeQuickRedirect, 934297)).intValue();
        }
        return daysBetween(parseCalendar(startDate, DATE_FORMAT), parseCalendar(endDate, DATE_FORMAT));
    }

    /**
     * Counts calendar-day boundaries in GMT+8 from bgnDay to endDay: negative when endDay is
     * earlier, 0 on the same day. Both arguments are changed in place (zone and time of day), so
     * the callers' calendars come back altered.
     */
    public static int daysBetween(Calendar bgnDay, Calendar endDay) {
        if (PatchProxy.isSupport(new Object[]{bgnDay, endDay}, null, changeQuickRedirect, 10416189)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{bgnDay, endDay}, null, changeQuickRedirect, 10416189)).intValue();
        }
        // A null side gives 0, the same answer as two dates on the same day.
        if (bgnDay == null || endDay == null) {
            return 0;
        }
        // The zone is switched before the clock fields are zeroed, so the midnight chosen is the
        // GMT+8 midnight whatever zone the calendar had before.
        bgnDay.setTimeZone(GMT8_ZONE);
        endDay.setTimeZone(GMT8_ZONE);
        // Milliseconds are left alone, but the division by 1000 below drops them. For example,
        // 23:50 on one day and 00:10 the next both become midnights 86400 s apart and give 1.
        bgnDay.set(Calendar.HOUR_OF_DAY, 0);
        bgnDay.set(Calendar.MINUTE, 0);
        bgnDay.set(Calendar.SECOND, 0);
        endDay.set(Calendar.HOUR_OF_DAY, 0);
        endDay.set(Calendar.MINUTE, 0);
        endDay.set(Calendar.SECOND, 0);
        int days = (int) (endDay.getTime().getTime() / 1000);
        int time = (int) (bgnDay.getTime().getTime() / 1000);
        int diff = days - time;
        // Because both values are GMT+8 midnights with no daylight saving, the difference is an
        // exact multiple of 86400 s, so the integer division loses nothing.
        return ((diff / 3600) / 24);
    }

    /**
     * Works on raw elapsed time with no calendar: whole 24-hour spans divided by 30, truncated
     * toward zero. For example, 59 days gives 1 and 60 gives 2, whatever the calendar months are.
     */
    public static int monthsBetween(long startTimes, long endTimes) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTimes), new Long(endTimes)}, null, changeQuickRedirect, 12181747)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(startTimes), new Long(endTimes)}, null, changeQuickRedirect, 12181747)).intValue();
        }
        int days = (int) (endTimes / 1000);
        int times = (int) (startTimes / 1000);
        int diff = days - times;
        int dayTimes = (diff / 3600) / 24;
        return dayTimes / 30;
    }

    /**
     * Elapsed whole 24-hour spans from startTimes to the device clock (System.currentTimeMillis),
     * not calendar days. Twenty-three hours across midnight still gives 0.
     */
    public static int daysSince(long startTimes) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTimes)}, null, changeQuickRedirect, 13424282)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(startTimes)}, null, changeQuickRedirect, 13424282)).intValue();
        }
        int days = (int) (System.currentTimeMillis() / 1000);
        int times = (int) (startTimes / 1000);
        int diff = days - times;
        return ((diff / 3600) / 24);
    }

    /**
     * Expects yyyy-MM text and returns that month's day count, e.g. 28 or 29 for February
     * depending on the year. Any failure, including null input, is swallowed and gives 0.
     * DateFormat.parse ignores trailing text, so a full yyyy-MM-dd string also works.
     */
    public static int getMonthMaxDay(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, 14487252)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, 14487252)).intValue();
        }
        try {
            Date langDate = YEAR_MONTH_FORMAT.get().parse(date);
            Calendar c = getNowCalendar();
            c.setTime(langDate);
            // Field 5 is Calendar.DAY_OF_MONTH; getActualMaximum gives the real length of the
            // month set above.
            return c.getActualMaximum(5);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Week 1 is the week starting at the first Monday on or after January 1. If January 1 is a
     * Monday, the offset is (n-1)*7 days; otherwise n*7 days lands in the week after the one that
     * contains January 1. For example, January 1 on a Wednesday with n=1 moves to the 8th, whose
     * Monday is the 6th. Only year, month and date are set, so the result keeps the current time
     * of day.
     */
    public static Date getWeekStartDate(int year, int numberWeekOfYear) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(numberWeekOfYear)}, null, changeQuickRedirect, 11173312)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(numberWeekOfYear)}, null, changeQuickRedirect, 11173312);
        }
        Calendar gc = getNowCalendar();
        gc.set(Calendar.YEAR, year);
        gc.set(Calendar.MONTH, Calendar.JANUARY);
        gc.set(Calendar.DATE, 1);
        // The cast relies on getNowCalendar producing a GregorianCalendar. The clone lets d be
        // shifted while gc is still read for the weekday of January 1.
        GregorianCalendar d = (GregorianCalendar) gc.clone();
        int day = gc.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.MONDAY) {
            d.add(Calendar.DATE, (numberWeekOfYear - 1) * 7);
        } else {
            d.add(Calendar.DATE, (numberWeekOfYear * 7));
        }
        return weekStartMonday(d.getTime());
    }

    /**
     * Moves d back to the Monday of its week in GMT+8; with Monday-first weeks a Sunday belongs to
     * the week that began six days earlier. The first day of the week must be set before the
     * DAY_OF_WEEK change, so the change resolves within a Monday-based week. The time of day is
     * kept.
     */
    public static Date weekStartMonday(Date d) {
        if (PatchProxy.isSupport(new Object[]{d}, null, changeQuickRedirect, 8989013)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{d}, null, changeQuickRedirect, 8989013);
        }
        Calendar c = getNowCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(d);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c.getTime();
    }

    /**
     * Uses the same offset rule as getWeekStartDate, so for equal arguments the two methods return
     * the Monday and the Sunday of one week.
     */
    public static Date getWeekEndDate(int year, int numberWeekOfYear) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(numberWeekOfYear)}, null, changeQuickRedirect, 8437875)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(numberWeekOfYear)}, null, changeQuickRedirect, 8437875);
        }
        Calendar gc = getNowCalendar();
        gc.set(Calendar.YEAR, year);
        gc.set(Calendar.MONTH, Calendar.JANUARY);
        gc.set(Calendar.DATE, 1);
        GregorianCalendar d = (GregorianCalendar) gc.clone();
        int day = gc.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.MONDAY) {
            d.add(Calendar.DATE, (numberWeekOfYear - 1) * 7);
        } else {
            d.add(Calendar.DATE, (numberWeekOfYear * 7));
        }
        return weekEndSunday(d.getTime());
    }

    public static Date weekEndSunday(Date d) {
        if (PatchProxy.isSupport(new Object[]{d}, null, changeQuickRedirect, 16060080)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{d}, null, changeQuickRedirect, 16060080);
        }
        Calendar c = getNowCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(d);
        // Monday is 2, so this sets day-of-week 8, one past Saturday's 7. The calendar is lenient
        // by default and counts it as six days after the week's Monday, which is the Sunday that
        // closes the week.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6);
        return c.getTime();
    }

    /**
     * Uses the same week rule as getWeekStartDate: Monday-first weeks and a 7-day minimum, so week
     * 1 is the first full Monday-to-Sunday week. December 31 therefore falls in week 52 or 53 of
     * its own year, and the result is one less, e.g. 52 gives 51.
     */
    public static int getWeekOfYear(int year) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year)}, null, changeQuickRedirect, 9082003)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(year)}, null, changeQuickRedirect, 9082003)).intValue();
        }
        Calendar c = getNowCalendar();
        // Month 11 is December in zero-based Calendar months.
        c.set(year, 11, 31, 23, 59, 59);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(7);
        // Resets the same instant so all fields are recomputed under the week rules set just above
        // before WEEK_OF_YEAR is read.
        c.setTime(c.getTime());
        return c.get(Calendar.WEEK_OF_YEAR) - 1;
    }

    /**
     * Same time of day, moved to the last day of its month in GMT+8, e.g. any February day in a
     * leap year becomes the 29th.
     */
    public static Calendar lastDayOfMonth(long currentTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(currentTime)}, null, changeQuickRedirect, 5130800)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{new Long(currentTime)}, null, changeQuickRedirect, 5130800);
        }
        Calendar now = getNowCalendar();
        now.setTimeInMillis(currentTime);
        now.set(Calendar.DAY_OF_MONTH, now.getActualMaximum(Calendar.DAY_OF_MONTH));
        return now;
    }

    public static Calendar getWeekStartCalendar() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 4529231)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 4529231);
        }
        // Returns today at 00:00:00.000 in GMT+8 via truncateToDay; it does not move back to a
        // Monday or any other week start.
        Calendar today = truncateToDay(getNowDate());
        return today;
    }

    /**
     * Expects yyyy-MM-dd. Because parseCalendar falls back to now, unparseable text answers
     * whether today is a Saturday or Sunday.
     */
    public static boolean isWeekend(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, 9721037)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, 9721037)).booleanValue();
        }
        Calendar c = parseCalendar(date, DATE_FORMAT);
        int day = c.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    public static boolean isDateFormat(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, 12640252)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, 12640252)).booleanValue();
        }
        // Pattern.matches requires the whole string to fit, but only the digit layout is checked,
        // so "9999-99-99" passes and "2-3-4" style text fails. Null or empty gives false.
        return !TextUtils.isEmpty(time) && Pattern.matches("\\d{4}-\\d{2}-\\d{2}", time);
    }

    /**
     * Takes plain DateFormat instances, so sharing them between threads is up to the caller. A
     * null input or a ParseException gives null.
     */
    public static String reformat(String inputDate, DateFormat sourceDateFormat, DateFormat targetDateFormat) {
        if (PatchProxy.isSupport(new Object[]{inputDate, sourceDateFormat, targetDateFormat}, null, changeQuickRedirect, 10663901)) {
            return (String) PatchProxy.accessDispatch(new Object[]{inputDate, sourceDateFormat, targetDateFormat}, null, changeQuickRedirect, 10663901);
        }
        if (inputDate == null) {
            return null;
        }
        try {
            Date date = sourceDateFormat.parse(inputDate);
            return targetDateFormat.format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Any exception, including null text, gives "". For example, DATE_FORMAT to DATE_DOT_FORMAT
     * turns dashes into dots.
     */
    public static String convertFormat(final String dateText, final ThreadLocal<DateFormat> sourceFormat, final ThreadLocal<DateFormat> targetFormat) {
        if (PatchProxy.isSupport(new Object[]{dateText, sourceFormat, targetFormat}, null, changeQuickRedirect, 14869946)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dateText, sourceFormat, targetFormat}, null, changeQuickRedirect, 14869946);
        }
        try {
            Date date = sourceFormat.get().parse(dateText);
            return targetFormat.get().format(date);
        } catch (final Exception e) {
            return "";
        }
    }

    @SuppressFBWarnings("DE_MIGHT_IGNORE")
    public static String addDays(int plusDays, String date) {
        if (PatchProxy.isSupport(new Object[]{new Integer(plusDays), date}, null, changeQuickRedirect, 3639521)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(plusDays), date}, null, changeQuickRedirect, 3639521);
        }
        // A local formatter in the device's default zone; parse and format share that zone, so the
        // round trip is consistent within the call.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // 86400000 ms is one day and plusDays may be negative; the sum passes through epoch
            // millis, so month and year roll over, e.g. three days after the 30th of January
            // formats as the 2nd of February.
            final long time = sdf.parse(date).getTime() + 86400000L * plusDays;
            return sdf.format(new Date(time));
        } catch (Exception e) {
        }
        // Reached on any failure, including null or unparseable date.
        return null;
    }

    /**
     * 解析失败时返回当前时间
     */
    public static Calendar parseCalendar(String date, ThreadLocal<DateFormat> dateFormat) {
        if (PatchProxy.isSupport(new Object[]{date, dateFormat}, null, changeQuickRedirect, 6400734)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{date, dateFormat}, null, changeQuickRedirect, 6400734);
        }
        // Starts from the corrected current time, so on failure the caller gets now and cannot
        // tell that parsing failed.
        Calendar ret = getNowCalendar();
        try {
            // DateFormat.parse ignores trailing text, so a longer string that starts with the
            // expected pattern still succeeds.
            ret.setTime(dateFormat.get().parse(date));
        } catch (Exception e) {
        }
        return ret;
    }

    public static Calendar parseAndAddDays(String currentDate, int days, ThreadLocal<DateFormat> dateFormat) {
        if (PatchProxy.isSupport(new Object[]{currentDate, new Integer(days), dateFormat}, null, changeQuickRedirect, 16499537)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{currentDate, new Integer(days), dateFormat}, null, changeQuickRedirect, 16499537);
        }
        // Adding to DAY_OF_MONTH rolls into neighbouring months and years, e.g. +1 on the 31st of
        // December gives January 1. If parsing fails, the days are counted from now.
        Calendar calendar = parseCalendar(currentDate, dateFormat);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /**
     * Drops the time of day, keeping year, month and day as seen in GMT+8.
     */
    public static Calendar truncateToDay(Date startTime) {
        if (PatchProxy.isSupport(new Object[]{startTime}, null, changeQuickRedirect, 10641658)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{startTime}, null, changeQuickRedirect, 10641658);
        }
        Calendar calendar = getNowCalendar();
        calendar.setTime(startTime);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        final int y = calendar.get(1);
        final int m = calendar.get(2);
        final int d = calendar.get(5);
        // clear() wipes every field, hour and milliseconds included, but keeps the zone, so set(y,
        // m, d) leaves 00:00:00.000 GMT+8 on that day.
        calendar.clear();
        calendar.set(y, m, d);
        return calendar;
    }

    /**
     * Expects yyyy-MM-dd HH:mm:ss text. It returns 今天 HH:mm for today, 昨天 HH:mm for yesterday,
     * MM-dd HH:mm within the current year, and yyyy-MM-dd HH:mm otherwise.
     */
    public static String formatRelativeDate(String timeString) {
        if (PatchProxy.isSupport(new Object[]{timeString}, null, changeQuickRedirect, 3258579)) {
            return (String) PatchProxy.accessDispatch(new Object[]{timeString}, null, changeQuickRedirect, 3258579);
        }
        try {
            Calendar now = getNowCalendar();
            Calendar time = getNowCalendar();
            Date date = DATE_TIME_SECOND_FORMAT.get().parse(timeString);
            time.setTime(date);
            // Negative for times after now; the isToday check below still decides, so a later time
            // today is shown as 今天.
            long intervalHours = (now.getTimeInMillis() - date.getTime()) / 1000 / 60 / 60;
            int yearDiff = now.get(Calendar.YEAR) - time.get(Calendar.YEAR);
            // Yesterday is taken from the device clock, while now uses the corrected clock.
            Calendar yesterday = getChinaCalendar();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            int yearDiff1 = yesterday.get(Calendar.YEAR) - time.get(Calendar.YEAR);
            // Comparing both day-of-year and year makes December 31 count as yesterday on January
            // 1, because the yesterday calendar itself crosses into the previous year.
            boolean isYesterday = yesterday.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)
                    && yearDiff1 == 0;
            boolean isToday = now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR) && yearDiff == 0;
            if (intervalHours <= 24 && isToday) {
                return "今天 " + HOUR_MINUTE_FORMAT.get().format(date);
            }
            if (isYesterday) {
                return "昨天 " + HOUR_MINUTE_FORMAT.get().format(date);
            }
            if (yearDiff == 0) {
                return MONTH_DAY_TIME_FORMAT.get().format(date);
            }
            return DATE_TIME_FORMAT.get().format(date);
        } catch (Exception e) {
            // On a parse failure, returns the text before the first space, e.g. only the date half
            // of a value whose time part is malformed.
            return timeString.split(" ")[0];
        }
    }

    /**
     * A finer ladder than formatRelativeDate for the same input format. Up to 60 s today gives 刚刚
     * (just now), up to 60 min gives N分钟前, up to 6 h gives N小时前, then the today and yesterday
     * labels, MM-dd within the year, and yyyy-MM-dd otherwise.
     */
    public static String formatRelativeTime(String timeString) {
        if (PatchProxy.isSupport(new Object[]{timeString}, null, changeQuickRedirect, 4034308)) {
            return (String) PatchProxy.accessDispatch(new Object[]{timeString}, null, changeQuickRedirect, 4034308);
        }
        if (TextUtils.isEmpty(timeString)) {
            return "";
        }
        try {
            Calendar now = getNowCalendar();
            Calendar time = getNowCalendar();
            Date date = DATE_TIME_SECOND_FORMAT.get().parse(timeString);
            time.setTime(date);
            long intervalSeconds = (now.getTimeInMillis() - date.getTime()) / 1000;
            long intervalMinutes = intervalSeconds / 60;
            long intervalHours = intervalMinutes / 60;
            Calendar yesterday = getChinaCalendar();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            int yearDiff1 = yesterday.get(Calendar.YEAR) - time.get(Calendar.YEAR);
            boolean isYesterday = yesterday.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)
                    && yearDiff1 == 0;
            int yearDiff = now.get(Calendar.YEAR) - time.get(Calendar.YEAR);
            boolean isToday = now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR) && yearDiff == 0;
            // A time later than now on the same day gives a negative interval and so also lands
            // here as 刚刚.
            if (intervalSeconds <= 60 && isToday) {
                return "刚刚";
            }

            // Counts are truncated: 90 s ago gives "1分钟前", and 61 minutes fails here but gives
            // "1小时前" below.
            if (intervalMinutes <= 60 && isToday) {
                return intervalMinutes + "分钟前";
            }

            if (intervalHours <= 6 && isToday) {
                return intervalHours + "小时前";
            }

            // Same-day times more than 6 hours old; for example, 7 hours ago gives 今天 HH:mm.
            if (intervalHours <= 24 && isToday) {
                return "今天 " + HOUR_MINUTE_FORMAT.get().format(date);
            }

            if (isYesterday) {
                return "昨天 " + HOUR_MINUTE_FORMAT.get().format(date);
            }

            if (yearDiff == 0) {
                return MONTH_DAY_DASH_FORMAT.get().format(date);
            }
            return DATE_FORMAT.get().format(date);
        } catch (Exception e) {
            // Empty text has already returned "", so this path covers text that is present but
            // unparseable.
            return timeString.split(" ")[0];
        }
    }

    /**
     * 之前的一个小时
     */
    public static String previousHour(String nowDate) {
        if (PatchProxy.isSupport(new Object[]{nowDate}, null, changeQuickRedirect, 14396783)) {
            return (String) PatchProxy.accessDispatch(new Object[]{nowDate}, null, changeQuickRedirect, 14396783);
        }
        Date date = null;
        try {
            // The parsed Date falls on the epoch day in GMT+8, so stepping back an hour wraps the
            // clock: "00:30" becomes "23:30". On a parse failure the trace is printed and null is
            // passed on to toCalendar.
            date = HOUR_MINUTE_FORMAT.get().parse(nowDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.HOUR_OF_DAY, -1);
        return HOUR_MINUTE_FORMAT.get().format(calendar.getTime());
    }

    public static String formatChineseDate(final String time) {
        if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, 8010808)) {
            return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, 8010808);
        }
        Date date;
        try {
            // Parses yyyy-MM-dd with a fresh formatter in the device default zone and locale; the
            // output is M月d日, e.g. month 03 day 05 gives "3月5日". A parse failure gives "".
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return formatWithFormat(date, MONTH_DAY_CHINESE_FORMAT);
    }

    /**
     * The Date wrapper lets the shared null check and formatting in formatWithFormat apply.
     */
    public static String formatMillis(final long millis, final ThreadLocal<DateFormat> df) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis), df}, null, changeQuickRedirect, 2637245)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis), df}, null, changeQuickRedirect, 2637245);
        }
        return formatWithFormat(new Date(millis), df);
    }

    public static String formatCalendar(final Calendar cal, final ThreadLocal<DateFormat> df) {
        if (PatchProxy.isSupport(new Object[]{cal, df}, null, changeQuickRedirect, 7795427)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cal, df}, null, changeQuickRedirect, 7795427);
        }
        // Only the instant is passed on, so the calendar's own zone is ignored and the text uses
        // the format's GMT+8 zone.
        if (cal == null) {
            return "";
        }
        return formatMillis(cal.getTimeInMillis(), df);
    }

    public static String formatWithFormat(final Date date, final ThreadLocal<DateFormat> df) {
        if (PatchProxy.isSupport(new Object[]{date, df}, null, changeQuickRedirect, 9156864)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date, df}, null, changeQuickRedirect, 9156864);
        }
        // A null date gives "" instead of an exception.
        if (date == null) {
            return "";
        }
        return df.get().format(date);
    }

    public static Date parseDate(final String dateText, final ThreadLocal<DateFormat> df) {
        if (PatchProxy.isSupport(new Object[]{dateText, df}, null, changeQuickRedirect, 14250232)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{dateText, df}, null, changeQuickRedirect, 14250232);
        }
        // Any failure gives null; unlike parseCalendar, there is no fallback to now.
        try {
            return df.get().parse(dateText);
        } catch (final Exception e) {
            return null;
        }
    }

    public static String weekdayChar(final Calendar cal) {
        if (PatchProxy.isSupport(new Object[]{cal}, null, changeQuickRedirect, 12637996)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cal}, null, changeQuickRedirect, 12637996);
        }
        // Reads DAY_OF_WEEK in the calendar's own zone, so a calendar in another zone can name a
        // different day than the GMT+8 formats would.
        return WEEK_DAY_NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String weekdayLabel(final Calendar cal) {
        if (PatchProxy.isSupport(new Object[]{cal}, null, changeQuickRedirect, 14568719)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cal}, null, changeQuickRedirect, 14568719);
        }
        // Prefixes 周, e.g. a Friday gives "周五".
        return "周" + weekdayChar(cal);
    }

    public static String weekdayName(final Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, 11338425)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, 11338425);
        }
        // Converts through toCalendar, so the weekday is the one in GMT+8.
        return weekdayLabel(toCalendar(date));
    }

    /**
     * 格式化日期并在后面追加 "周X"
     */
    public static String formatWithWeekday(final Date date, final ThreadLocal<DateFormat> df) {
        if (PatchProxy.isSupport(new Object[]{date, df}, null, changeQuickRedirect, 10974216)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date, df}, null, changeQuickRedirect, 10974216);
        }
        try {
            // For example, DATE_FORMAT gives "yyyy-MM-dd 周X". A null date throws inside format and
            // ends in "".
            return df.get().format(date) + " " + weekdayName(date);
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String parseAndFormatWithWeekday(final String dateText, final ThreadLocal<DateFormat> sourceFormat, final ThreadLocal<DateFormat> targetFormat) {
        if (PatchProxy.isSupport(new Object[]{dateText, sourceFormat, targetFormat}, null, changeQuickRedirect, 13867415)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dateText, sourceFormat, targetFormat}, null, changeQuickRedirect, 13867415);
        }
        try {
            // Any parse or format failure gives "".
            return formatWithWeekday(sourceFormat.get().parse(dateText), targetFormat);
        } catch (final Exception e) {
            return "";
        }
    }

    public static Calendar toCalendar(Date d) {
        if (PatchProxy.isSupport(new Object[]{d}, null, changeQuickRedirect, 11908850)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{d}, null, changeQuickRedirect, 11908850);
        }
        // Only the zone and locale of the new calendar survive; setTime replaces the corrected now
        // with d.
        Calendar c = getNowCalendar();
        c.setTime(d);
        return c;
    }

    /**
     * Inclusive range check at day granularity in GMT+8. daysBetween rewrites the time of day and
     * zone of all three calendars.
     */
    public static boolean isBetween(final Calendar date, final Calendar begin, final Calendar end) {
        boolean flag = false;
        if (PatchProxy.isSupport(new Object[]{date, begin, end}, null, changeQuickRedirect, 7632518)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{date, begin, end}, null, changeQuickRedirect, 7632518);
        }
        // A null date makes both daysBetween calls return 0, so the result is then true whenever
        // begin and end are set.
        if (begin != null && end != null && daysBetween(begin, date) >= 0 && daysBetween(date, end) >= 0) {
            flag = true;
        }
        return flag;
    }

    // test if [start1, end1] lies within [start2, end2]
    public static boolean isRangeOverlap(final Calendar start1, final Calendar end1, final Calendar start2, final Calendar end2) {
        boolean flag = false;
        if (PatchProxy.isSupport(new Object[]{start1, end1, start2, end2}, null, changeQuickRedirect, 11989991)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{start1, end1, start2, end2}, null, changeQuickRedirect, 11989991);
        }
        // Day-granular and inclusive: start1 must be on or after start2, and end1 on or before
        // end2. All four calendars are altered in place by daysBetween, and a null start1 or end1
        // makes its check return 0 and pass.
        if (start2 != null && end2 != null && daysBetween(start2, start1) >= 0 && daysBetween(end1, end2) >= 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Both strings are parsed with the given format and handed to weekDiff; a parse failure prints
     * the trace and gives -1.
     */
    public static int weekDiffOfStrings(String inputDate1, String inputDate2, ThreadLocal<DateFormat> dateFormat) {
        if (PatchProxy.isSupport(new Object[]{inputDate1, inputDate2, dateFormat}, null, changeQuickRedirect, 5866625)) {
            return (int) PatchProxy.accessDispatch(new Object[]{inputDate1, inputDate2, dateFormat}, null, changeQuickRedirect, 5866625);
        }
        try {
            Date startDate = dateFormat.get().parse(inputDate1);
            Date endDate = dateFormat.get().parse(inputDate2);
            return weekDiff(startDate, endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Only the zone and locale of the calendars matter, because setTime overwrites the
     * device-clock instant. The result is the larger of the two week-of-year numbers, e.g. weeks 3
     * and 10 give 10, not their difference.
     */
    public static int weekDiff(Date startDate, Date endDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate}, null, changeQuickRedirect, 13739954)) {
            return (int) PatchProxy.accessDispatch(new Object[]{startDate, endDate}, null, changeQuickRedirect, 13739954);
        }
        Calendar c = getChinaCalendar();
        c.setTime(startDate);

        Calendar c2 = getChinaCalendar();
        c2.setTime(endDate);
        return maxWeekOfYear(c, c2);
    }

    /**
     * Changes the week rules of both arguments in place. With Monday-first weeks and a 7-day
     * minimum, days before the first full week belong to the previous year's last week, so an
     * early-January date can report 52 or 53 and win the max over a later date.
     */
    public static int maxWeekOfYear(Calendar startDate, Calendar endDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate}, null, changeQuickRedirect, 1175120)) {
            return (int) PatchProxy.accessDispatch(new Object[]{startDate, endDate}, null, changeQuickRedirect, 1175120);
        }
        startDate.setFirstDayOfWeek(Calendar.MONDAY);
        startDate.setMinimalDaysInFirstWeek(7);

        endDate.setFirstDayOfWeek(Calendar.MONDAY);
        endDate.setMinimalDaysInFirstWeek(7);

        int startWeek = startDate.get(Calendar.WEEK_OF_YEAR);
        int endWeek = endDate.get(Calendar.WEEK_OF_YEAR);

        return Math.max(startWeek, endWeek);
    }

    /**
     * Inclusive day check of the corrected today against both ends; startDate and endDate are
     * altered in place by daysBetween.
     */
    public static boolean isTodayInRange(Calendar startDate, Calendar endDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate}, null, changeQuickRedirect, 4824800)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{startDate, endDate}, null, changeQuickRedirect, 4824800);
        }
        if (startDate == null || endDate == null) {
            return false;
        }
        Calendar today = getNowCalendar();
        return daysBetween(startDate, today) >= 0 && daysBetween(today, endDate) >= 0;
    }

    // Names other callers use for the formats above.
    public static final ThreadLocal<DateFormat> dayFormat = DATE_FORMAT;
    /**
     * Each alias is the very same ThreadLocal object as its target, so on a given thread both
     * names hand out one formatter and any change to it, such as setTimeZone, shows through either
     * name.
     */
    public static final ThreadLocal<DateFormat> compactDayFormat = DATE_COMPACT_FORMAT;
    public static final ThreadLocal<DateFormat> monthFormat = YEAR_MONTH_FORMAT;
    /** Week title dates (start and end of a custom week), MM.dd. */
    public static final ThreadLocal<DateFormat> titleFormat = MONTH_DAY_DOT_FORMAT;
    /** Start and end of a week or range as stored in CustomDate title/subtitle, MM-dd. */
    public static final ThreadLocal<DateFormat> sourceFormat = MONTH_DAY_DASH_FORMAT;
    /** Week range ends as shown on the schedule date bar, MM.dd. */
    public static final ThreadLocal<DateFormat> weekRangeFormat = MONTH_DAY_DOT_FORMAT;
    /** Other range ends as shown on the schedule date bar, M月d日. */
    public static final ThreadLocal<DateFormat> rangeFormat = MONTH_DAY_CHINESE_FORMAT;

    /** Day of a date cell (yyyy-MM-dd). */
    public static final ThreadLocal<DateFormat> DAY_FORMAT = DATE_FORMAT;
    /** Month of a date, for telling whether two dates fall in one month (yyyy-MM). */
    public static final ThreadLocal<DateFormat> MONTH_FORMAT = YEAR_MONTH_FORMAT;
    /** Month titles of the calendar list (yyyy年M月). */
    public static final ThreadLocal<DateFormat> MONTH_TITLE_FORMAT = YEAR_MONTH_CHINESE_FORMAT;
    /** Keys of the holiday tables (yyyyMMdd; a year's table is keyed by its yyyy0101). */
    public static final ThreadLocal<DateFormat> DATE_KEY_FORMAT = DATE_COMPACT_FORMAT;

    /**
     * From here on the methods have no PatchProxy guard and mostly forward to the guarded ones
     * above.
     */
    public static long currentTimeMillis() {
        return getCurrentMillis();
    }

    /**
     * A new corrected-time GMT+8 calendar on every call.
     */
    public static Calendar getCalendar() {
        return getNowCalendar();
    }

    /**
     * Same value as currentTimeMillis and getCurrentMillis.
     */
    public static long getCurrentTime() {
        return getCurrentMillis();
    }

    /** Today's start (00:00 in GMT+8) in milliseconds. */
    public static long getToday() {
        Calendar calendar = getNowCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Milliseconds are zeroed as well, so the result plus 28800000 (eight hours) is an exact
        // multiple of 86400000.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Today as yyyy-MM-dd. */
    public static String getTodayString() {
        // Gives the same text as getTodayDate, reached through formatMillis.
        return formatMillis(getCurrentMillis(), DATE_FORMAT);
    }

    public static int getCurrentYear() {
        // Year of the corrected time in GMT+8.
        return getNowCalendar().get(Calendar.YEAR);
    }

    /** The current month, 1 to 12. */
    public static int getCurrentMonth() {
        return getNowCalendar().get(Calendar.MONTH) + 1;
    }

    public static String formatTime(long millis, ThreadLocal<DateFormat> df) {
        // Same as formatMillis, including "" only for a null date, which cannot arise from a long.
        return formatMillis(millis, df);
    }

    /** Two server dates (yyyy-MM-dd) as "yyyy.MM.dd-yyyy.MM.dd"; a missing side leaves the other alone. */
    public static String formatDateRange(String startDate, String endDate) {
        String start = convertFormat(startDate, DATE_FORMAT, DATE_DOT_FORMAT);
        String end = convertFormat(endDate, DATE_FORMAT, DATE_DOT_FORMAT);
        // convertFormat yields "" for unparseable text, so one bad side leaves only the other date
        // with no dash, and two bad sides give "".
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return start + end;
        }
        return start + "-" + end;
    }

    public static String formatDate(Calendar calendar, ThreadLocal<DateFormat> df) {
        // Same as formatCalendar: "" for a null calendar, and only its instant is used.
        return formatCalendar(calendar, df);
    }

    public static String reformatWithWeekday(String dateText, ThreadLocal<DateFormat> sourceFormat,
                                             ThreadLocal<DateFormat> targetFormat) {
        // Same as parseAndFormatWithWeekday, so any failure gives "".
        return parseAndFormatWithWeekday(dateText, sourceFormat, targetFormat);
    }

    /** Whole days from the day of millis2 to the day of millis1 (GMT+8): 0 on the same day, negative before. */
    public static int getDayDiff(long millis1, long millis2) {
        // Adding the raw +8 h offset and floor-dividing by the day length maps each instant to a
        // GMT+8 day index. For example, 57600000 ms becomes 86400000 and day 1, while 57599999 ms
        // stays in day 0, so two instants 1 ms apart differ by one day. floorDiv keeps instants
        // before the epoch right: -28800001 ms gives day -1, where plain division would give 0.
        long day = 24L * 60 * 60 * 1000;
        long offset = GMT8_ZONE.getRawOffset();
        return (int) (Math.floorDiv(millis1 + offset, day) - Math.floorDiv(millis2 + offset, day));
    }
}
