/*
 * Builds a five-wheel date-and-time picker (year, month, day, hour, minute) on WheelView widgets
 * found inside a given view, and reads the chosen value back as a map or a string. Callers set the
 * bounds first with setRange, setRangeValues or setRangeMillis, then call setPicker or
 * setPickerWithOptions, which binds the wheels, fills their numeric adapters and attaches the
 * selection listeners. setCyclic and the getters only work after that, since the wheel fields are
 * assigned there. The year, month and day listeners share the range fields and lastYear, and
 * rebuild the month and day adapters so that the start and end years follow the bounds. The type
 * field picks which wheels stay visible.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.CommonIds;
import com.sankuai.moviepro.common.CommonStrings;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.pickerview.adapter.NumericWheelAdapter;
import com.sankuai.moviepro.common.views.pickerview.listener.ValueSelectListener;
import com.sankuai.moviepro.common.views.pickerview.lib.WheelView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Description:时间控件
 */
@SuppressFBWarnings(value = {"STCAL_STATIC_SIMPLE_DATE_FORMAT_INSTANCE", "STCAL_INVOKE_ON_STATIC_DATE_FORMAT_INSTANCE"})
public class WheelTime {

    // Static, so each constructor call replaces the single instance shared by all WheelTime
    // objects; the constructor also sets its time zone to GMT+08:00.
    public static DateFormat dateFormat;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public View view;

    // Read at the end of setPicker: 1 keeps year and month, 2 keeps year to day, 3 keeps hour and
    // minute, 4 hides only the year, 5 and 6 keep only the year; any other value leaves all five
    // wheels shown.
    public int type;
    public int startYear, endYear;
    // Months follow Calendar.MONTH and are 0-based (the month adapter shows startMonth + 1), while
    // days are 1-based day-of-month values.
    public int startMonth, endMonth, startDay, endDay;
    // Year chosen at the previous year-wheel selection, used to convert the month index when
    // leaving the start year. Only the year listener writes it, so it holds 0 until the first year
    // scroll.
    public int lastYear;
    public int hasRange;//是否有时间范围
    public boolean showLabel;
    public boolean showUnit;


    public static ChangeQuickRedirect changeQuickRedirect;
    // Calendar months as 1-based strings; updateDayWheel looks up String.valueOf(month + 1) in the
    // lists built from these, and a month in neither list is treated as February.
    public String[] longMonthArray;
    public String[] shortMonthArray;
    public List<String> longMonths;
    public List<String> shortMonths;


    public WheelTime(View view, int type) {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // the body below is skipped; every method here starts with the same check.
        if (PatchProxy.isSupport(new Object[]{view, type}, this, changeQuickRedirect, 2404311)) {
            PatchProxy.accessDispatch(new Object[]{view, type}, this, changeQuickRedirect, 2404311);
            return;
        }
        // Defaults give a 1990 to 2100 year wheel with no day limits; the range setters overwrite
        // these before setPicker reads them.
        startYear = 1990;
        endYear = 2100;
        hasRange = 0;
        showLabel = true;
        showUnit = false;
        longMonthArray = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        shortMonthArray = new String[]{"4", "6", "9", "11"};
        longMonths = Arrays.asList(longMonthArray);
        shortMonths = Arrays.asList(shortMonthArray);
        this.view = view;
        this.type = type;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimeZone tz = TimeZone.getTimeZone("GMT+08:00");
        dateFormat.setTimeZone(tz);
    }

    /**
     * 根据指定年月的天数刷新日期滚轮
     */
    public final void updateDayWheel(int year, int month) {
        if (PatchProxy.isSupport(new Object[]{year, month}, this, changeQuickRedirect, 3231259)) {
            PatchProxy.accessDispatch(new Object[]{year, month}, this, changeQuickRedirect, 3231259);
            return;
        }
        // The end-day bound applies only when hasRange is 1; otherwise the day count comes from
        // the month alone.
        int dayNum;
        //结束年月要单独设置日期
        if (hasRange == 1 && year == endYear && month == endMonth) {
            dayNum = endDay;
        } else {
            // month is 0-based, so month 1 becomes "2", which is in neither list and falls to the
            // leap-year test: 2000 gives 29 as it divides by 400, 1900 gives 28 as it divides by
            // 100 but not 400.
            if (longMonths.contains(String.valueOf(month + 1))) {
                dayNum = 31;
            } else if (shortMonths.contains(String.valueOf(month + 1))) {
                dayNum = 30;
            } else {
                // 闰年
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                    dayNum = 29;
                else
                    dayNum = 28;
            }
        }

        // The new adapter runs 1..dayNum, so the day wheel's item index is always day - 1.
        dayWheel.setAdapter(new NumericWheelAdapter(1, dayNum));
        int currentItem = dayWheel.getCurrentItem();
        // Keeps the selection inside the new range: with day 31 selected (index 30) and a 30-day
        // month, the index drops to 29; lower days are left unchanged.
        if (currentItem > dayNum - 1) {
            dayWheel.setCurrentItem(dayNum - 1);
        }
    }

    public final void updateMonthWheel(int year) {
        if (PatchProxy.isSupport(new Object[]{year}, this, changeQuickRedirect, 15156416)) {
            PatchProxy.accessDispatch(new Object[]{year}, this, changeQuickRedirect, 15156416);
            return;
        }
        // Month bounds apply whenever the year matches, whatever hasRange is. Values are 1-based
        // months, so in the start year index 0 is 0-based month startMonth; startMonth 2 and
        // endMonth 8 within one year give months 3 to 9.
        if (startYear == endYear) {
            monthWheel.setAdapter(new NumericWheelAdapter(startMonth + 1, endMonth + 1));
        } else if (year == startYear) {
            monthWheel.setAdapter(new NumericWheelAdapter(startMonth + 1, 12));
        } else if (year == endYear) {
            monthWheel.setAdapter(new NumericWheelAdapter(1, endMonth + 1));
        } else {
            monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        }
    }

    public Map<String, Integer> getDateMap() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15563865)) {
            return (Map<String, Integer>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15563865);
        }
        Map<String, Integer> map = new HashMap<>();
        // The year comes from the index because the year adapter starts at startYear. The month is
        // read from the adapter value, since its first item depends on the year. Day, hour and
        // minute adapters start at 1, 0 and 0, so their indexes map directly.
        map.put("year", startYear + yearWheel.getCurrentItem());
        map.put("mon", ((Integer) (monthWheel.getAdapter().getItem(monthWheel.getCurrentItem()))).intValue());
        map.put("day", dayWheel.getCurrentItem() + 1);
        map.put("hour", hourWheel.getCurrentItem());
        map.put("min", minuteWheel.getCurrentItem());
        return map;
    }

    /**
     * 获取格式化后的时间
     */
    public String getFormattedTime() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13220527)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13220527);
        }
        // The month is read from the adapter value, as in getDateMap, so it is the 1-based
        // calendar month. Fields are not zero-padded, e.g. "2020-3-5 9:7".
        String time = String.valueOf(startYear + yearWheel.getCurrentItem()) + "-" +
                ((Integer) (monthWheel.getAdapter().getItem(monthWheel.getCurrentItem()))).intValue() + "-" +
                (dayWheel.getCurrentItem() + 1) + " " +
                hourWheel.getCurrentItem() + ":" + minuteWheel.getCurrentItem();
        return time;
    }

    // Source retention only, so uses of this annotation are dropped after compilation.
    @Retention(RetentionPolicy.SOURCE)
    public @interface WheelManualType {
        int YEAR_TYPE = 0;
        int YMD_TYPE = 1;
    }

    public void setCyclic(boolean cyclic) {
        if (PatchProxy.isSupport(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14446158)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14446158);
            return;
        }
        // The wheel fields are only assigned in setPicker, so this must be called after it.
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    public void setPicker(int year, int month, int day, int h, int m) {
        if (PatchProxy.isSupport(new Object[]{year, month, day, h, m}, this, changeQuickRedirect, 10924780)) {
            PatchProxy.accessDispatch(new Object[]{year, month, day, h, m}, this, changeQuickRedirect, 10924780);
            return;
        }
        // The range fields must already be set, because the year adapter, the month bounds and the
        // start-year month index below are built from them.
        final Context context = view.getContext();
        // 年
        yearWheel = view.findViewById(CommonIds.year);
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(startYear, endYear);
        yearWheel.setAdapter(yearAdapter);// 设置"年"的显示数据
        if (showLabel) yearWheel.setLabel(type == 5 ? "" : context.getString(CommonStrings.pickerview_year));// 添加文字
        // Index is year - startYear; 2020 with startYear 1990 is item 30.
        yearWheel.setCurrentItem(year - startYear);// 初始化时显示的数据
        if (showUnit) yearWheel.setUnit(context.getString(CommonStrings.pickerview_year));// 添加文字

        // 月
        monthWheel = view.findViewById(CommonIds.month);
        updateMonthWheel(year);
        if (showLabel) monthWheel.setLabel(context.getString(CommonStrings.pickerview_month));
        // month is 0-based. In the start year the adapter begins at startMonth + 1, so the index
        // is month - startMonth; in other years it begins at 1, so the index equals month.
        if (year == startYear) {
            monthWheel.setCurrentItem(month - startMonth);// 初始化时显示的数据
        } else {
            monthWheel.setCurrentItem(month);// 初始化时显示的数据
        }
        if (showUnit) monthWheel.setUnit(context.getString(CommonStrings.pickerview_month));

        // 日
        dayWheel = view.findViewById(CommonIds.day);
        updateDayWheel(year, month);
        if (showLabel) dayWheel.setLabel(context.getString(CommonStrings.pickerview_day));
        dayWheel.setCurrentItem(day - 1);
        if (showUnit) dayWheel.setUnit(context.getString(CommonStrings.pickerview_day));

        // 时
        hourWheel = view.findViewById(CommonIds.hour);
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
        hourWheel.setAdapter(hourAdapter);
        if (showLabel) hourWheel.setLabel(context.getString(CommonStrings.pickerview_hours));
        hourWheel.setCurrentItem(h);
        if (showUnit) hourWheel.setUnit(context.getString(CommonStrings.pickerview_hours));

        // 分
        minuteWheel = view.findViewById(CommonIds.min);
        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(0, 59);
        minuteWheel.setAdapter(minuteAdapter);
        if (showLabel) minuteWheel.setLabel(context.getString(CommonStrings.pickerview_minutes));
        minuteWheel.setCurrentItem(m);
        if (showUnit) minuteWheel.setUnit(context.getString(CommonStrings.pickerview_minutes));


        ValueSelectListener yearListener = new ValueSelectListener() {
            @Override
            public void onValueSelected(int value) {
                // value is the year-wheel index, so adding startYear gives the calendar year.
                int newValue = value + startYear;
                updateMonthWheel(newValue);

                // 起始年：日期不能早于起始日
                if (newValue == startYear && hasRange == 1) {
                    if (monthWheel.getCurrentItem() < startMonth &&
                            dayWheel.getCurrentItem() < startDay - 1) {
                        dayWheel.setCurrentItem(startDay - 1);
                    }
                } else {
                    // 滚动到了结束年
                    if (newValue == endYear && hasRange == 1) {
                        if (monthWheel.getCurrentItem() > endMonth && dayWheel.getCurrentItem() > endDay - 1) {
                            dayWheel.setCurrentItem(endDay - 1);
                        }
                    }
                }

                // The month index is moved so the same calendar month stays selected. With
                // startMonth 3, start-year index 2 is 0-based month 5; moving from the start year
                // to a middle year gives 2 + 3 = 5, and moving back into the start year subtracts
                // 3 again. In the end year the index is capped at endMonth.
                int newMonth = monthWheel.getCurrentItem();
                if (newValue == startYear) {
                    newMonth -= startMonth;
                } else if (newValue == endYear) {
                    if (newMonth > endMonth) {
                        newMonth = endMonth;
                    } else if (newValue != lastYear && lastYear == startYear) {
                        newMonth += startMonth;
                    }
                } else if (newValue != lastYear && lastYear == startYear) {
                    newMonth += startMonth;
                }
                monthWheel.setCurrentItem(newMonth);
                // Turns the index back into a 0-based month before rebuilding the day wheel,
                // because only the start-year adapter is offset.
                updateDayWheel(newValue, newValue == startYear ? newMonth + startMonth : newMonth);
                // Written last so the next selection compares against the year just applied.
                lastYear = newValue;
            }
        };

        ValueSelectListener monthListener = new ValueSelectListener() {
            @Override
            public void onValueSelected(int value) {
                int year_num = startYear + yearWheel.getCurrentItem();
                // Same index-to-month conversion as in the year listener: only the start-year
                // month adapter is offset by startMonth.
                updateDayWheel(year_num, year_num == startYear ? value + startMonth : value);
            }
        };


        ValueSelectListener dayListener = new ValueSelectListener() {
            @Override
            public void onValueSelected(int value) {
                // Acts only when hasRange is 1. It raises the day index to startDay - 1 or lowers
                // it to endDay - 1 when the month wheel's current item equals startMonth or
                // endMonth. The single-year branch checks both bounds, and the other branch checks
                // only the bound for the current year.
                int year_num = startYear + yearWheel.getCurrentItem();
                // 如果是同一年
                if (startYear == endYear && hasRange == 1) {
                    // 处于起始月时，日期不能早于起始日
                    if (monthWheel.getCurrentItem() == startMonth &&
                            dayWheel.getCurrentItem() < startDay - 1) {
                        dayWheel.setCurrentItem(startDay - 1);
                    }
                    // 处于结束月时，日期不能晚于结束日
                    if (monthWheel.getCurrentItem() == endMonth &&
                            dayWheel.getCurrentItem() > endDay - 1) {
                        dayWheel.setCurrentItem(endDay - 1);
                    }
                } else {//不是同一年

                    // 如果是第一年
                    if (year_num == startYear) {
                        // 处于起始月时，日期不能早于起始日
                        if (monthWheel.getCurrentItem() == startMonth &&
                                hasRange == 1) {
                            if (dayWheel.getCurrentItem() < startDay - 1) {
                                dayWheel.setCurrentItem(startDay - 1);
                            }
                        }
                    } else if (year_num == endYear) {
                        // 处于结束月时，日期不能晚于结束日
                        if (monthWheel.getCurrentItem() == endMonth && hasRange == 1) {
                            if (dayWheel.getCurrentItem() > endDay - 1) {
                                dayWheel.setCurrentItem(endDay - 1);
                            }
                        }
                    }
                }
            }
        };

        // Listeners are attached after the initial items are set, so the setCurrentItem calls
        // above are made before any listener is attached.
        yearWheel.setOnItemSelectedListener(yearListener);
        monthWheel.setOnItemSelectedListener(monthListener);
        dayWheel.setOnItemSelectedListener(dayListener);

        switch (type) {
            case 1:
                if (showLabel) {
                    // Only with labels shown: shifts the month wheel 80dp left and sets label
                    // offsets for the two remaining wheels.
                    DensityUtils.setMargins(monthWheel, DensityUtils.dp2px(-80.0f), 0, 0, 0);
                    yearWheel.setLabRightOffset(DensityUtils.dp2px(50f));
                    monthWheel.setLabRightOffset(DensityUtils.dp2px(40f));
                }
                // Hidden wheels keep their adapters and selections, so getDateMap and
                // getFormattedTime still read all five.
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
            case 2:
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
            case 3:
                yearWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.GONE);
                dayWheel.setVisibility(View.GONE);
                break;
            case 4:
                yearWheel.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                monthWheel.setVisibility(View.GONE);
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setPickerWithOptions(int year, int month, int day, int hours, int minute, boolean showLabel, boolean showUnit) {
        if (PatchProxy.isSupport(new Object[]{year, month, day, hours, minute, new Byte(showLabel ? (byte) 1 : (byte) 0), new Byte(showUnit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15340099)) {
            PatchProxy.accessDispatch(new Object[]{year, month, day, hours, minute, new Byte(showLabel ? (byte) 1 : (byte) 0), new Byte(showUnit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15340099);
            return;
        }
        // Stored before setPicker because it reads both flags when adding each wheel's label and
        // unit.
        this.showLabel = showLabel;
        this.showUnit = showUnit;
        setPicker(year, month, day, hours, minute);
    }

    public void setRangeValues(int hasRange, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        if (PatchProxy.isSupport(new Object[]{hasRange, startYear, startMonth, startDay, endYear, endMonth, endDay}, this, changeQuickRedirect, 3304065)) {
            PatchProxy.accessDispatch(new Object[]{hasRange, startYear, startMonth, startDay, endYear, endMonth, endDay}, this, changeQuickRedirect, 3304065);
            return;
        }
        // Same units as the fields: 0-based months and 1-based days. A hasRange of 1 turns on the
        // day limits; the month bounds in updateMonthWheel apply either way.
        this.hasRange = hasRange;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    //根据时间戳设置年月日
    public void setRangeMillis(long start, long end) {
        if (PatchProxy.isSupport(new Object[]{new Long(start), new Long(end)}, this, changeQuickRedirect, 3206354)) {
            PatchProxy.accessDispatch(new Object[]{new Long(start), new Long(end)}, this, changeQuickRedirect, 3206354);
            return;
        }
        // hasRange is forced to 1. Calendar.MONTH is 0-based and DAY_OF_MONTH 1-based, matching
        // the fields: a timestamp on the fifth day of the third month gives startMonth 2 and
        // startDay 5.
        this.hasRange = 1;
        Calendar calendar = DateUtils.getChinaCalendar();
        calendar.setTimeInMillis(start);
        this.startYear = calendar.get(Calendar.YEAR);
        this.startMonth = calendar.get(Calendar.MONTH);
        this.startDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(end);
        this.endYear = calendar.get(Calendar.YEAR);
        this.endMonth = calendar.get(Calendar.MONTH);
        this.endDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    // 不传年月日
    public void setRange(int startYear, int endYear) {
        // Sets only the years and turns the day limits off. startMonth and endMonth keep their
        // previous values (0 if never set), and updateMonthWheel still applies them in the start
        // and end years.
        this.startYear = startYear;
        this.endYear = endYear;
        this.hasRange = 0;
    }
}
