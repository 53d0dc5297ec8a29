/*
 * Builds a three-wheel picker of year, month and xun (上, 中 or 下旬) inside a given root view, and
 * keeps the selection between a start and an end bound. setRange must run before initViews,
 * because initViews builds the year adapter from startYear to endYear and installs listeners that
 * read all six bound fields. Without setRange the years span 1990 to 2100 and the month and xun
 * bounds stay 0. initViews also assigns the three wheels, so setCyclic and getSelectedDate need it
 * to have run first.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.CommonIds;
import com.sankuai.moviepro.common.IdRes2;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.pickerview.adapter.ArrayWheelAdapter;
import com.sankuai.moviepro.common.views.pickerview.adapter.NumericWheelAdapter;
import com.sankuai.moviepro.common.views.pickerview.listener.ValueSelectListener;
import com.sankuai.moviepro.common.views.pickerview.lib.WheelView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 时间选择框
 */
@SuppressFBWarnings({"STCAL_STATIC_SIMPLE_DATE_FORMAT_INSTANCE", "STCAL_INVOKE_ON_STATIC_DATE_FORMAT_INSTANCE"})
public class WheelDatePicker {
    // When a patch reports support for a method, the call is forwarded and the method body below
    // is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView xunWheel;

    // Years are calendar years, months are 0-based Calendar.MONTH values that match the month
    // wheel's item index, and xun values are 0, 1 or 2 as returned by toXun.
    public int startYear = 1990,
            startMonth, startXun,
            endYear = 2100,
            endMonth, endXun;

    public View rootView;

    // Static, so each new picker replaces the formatter that all instances share; it uses the
    // fixed GMT+08:00 zone.
    public static DateFormat dateFormat;

    public WheelDatePicker(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9063979)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9063979);
            return;
        }
        rootView = view;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    }

    // Rebuilds the date from the wheel indices: year index plus startYear, month index plus one
    // with no zero padding, and a fixed day of 05, 15 or 25 for the xun. Example: startYear 2015
    // and indices 3, 0 and 1 give 2018-1-15.
    public String getSelectedDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5057530)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5057530);
        }
        StringBuilder date = new StringBuilder();
        date.append(yearWheel.getCurrentItem() + startYear).append('-');
        date.append(monthWheel.getCurrentItem() + 1).append('-');
        if (xunWheel.getCurrentItem() == 0) {
            date.append("05");
        } else if (xunWheel.getCurrentItem() == 1) {
            date.append("15");
        } else {
            date.append("25");
        }
        return date.toString();
    }

    // Applies the same wrap-around setting to all three wheels, which must already have been
    // assigned by initViews.
    public void setCyclic(boolean cyclic) {
        if (PatchProxy.isSupport(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14919264)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14919264);
            return;
        }
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        xunWheel.setCyclic(cyclic);
    }

    // year becomes an item index by subtracting startYear, month is used directly as the 0-based
    // month index, and dayOfMonth is used directly as the xun index, so here it is 0, 1 or 2
    // rather than a day. The wheels are looked up by id, so the root view's layout must contain
    // all three.
    public void initViews(int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, 6221628)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, 6221628);
            return;
        }
        Context context = rootView.getContext();
        // year
        yearWheel = (WheelView) rootView.findViewById(IdRes2.year);
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(startYear, endYear);
        yearWheel.setAdapter(numericWheelAdapter);
        yearWheel.setLabel(context.getString(CommonIds.pickerview_year));
        // Example: startYear 2015 and year 2018 select item 3.
        yearWheel.setCurrentItem(year - startYear);

        // month
        monthWheel = (WheelView) rootView.findViewById(IdRes2.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setLabel(context.getString(CommonIds.pickerview_month));
        monthWheel.setCurrentItem(month);

        // 旬
        xunWheel = (WheelView) rootView.findViewById(IdRes2.xun);
        List<String> xun = new ArrayList<>();
        xun.add("上");
        xun.add("中");
        xun.add("下");
        xunWheel.setAdapter(new ArrayWheelAdapter(xun));
        xunWheel.setLabel("旬");
        xunWheel.setCurrentItem(dayOfMonth);

        ValueSelectListener yearListener = new ValueSelectListener() {
            @Override
            public void onValueSelected(int index) {
                int currentYear = index + startYear;
                // Clamps to the range edges only. The xun is pulled in when the month is moved to,
                // or already sits on, the boundary month.
                if (currentYear == startYear) {
                    if (monthWheel.getCurrentItem() <= startMonth) {
                        monthWheel.setCurrentItem(startMonth);
                        if (xunWheel.getCurrentItem() < startXun) {
                            xunWheel.setCurrentItem(startXun);
                        }
                    }
                } else if (currentYear == endYear) {
                    if (monthWheel.getCurrentItem() >= endMonth) {
                        monthWheel.setCurrentItem(endMonth);
                        if (xunWheel.getCurrentItem() > endXun) {
                            xunWheel.setCurrentItem(endXun);
                        }
                    }
                }
            }
        };
        ValueSelectListener monthListener = new ValueSelectListener() {
            @Override
            public void onValueSelected(int index) {
                // When the range lies in a single year, both month bounds apply whatever the year
                // wheel shows, so that case is checked first. Otherwise only the bound of the year
                // currently shown is enforced. Example: a range from month 2 to month 5 of one
                // year and index 0 move the month to 2.
                int currentYear = yearWheel.getCurrentItem() + startYear;
                if (startYear == endYear) {
                    // Landing on the start month also raises the xun to startXun if it is below
                    // it; the end side mirrors this with endXun.
                    if (index <= startMonth) {
                        monthWheel.setCurrentItem(startMonth);
                        if (xunWheel.getCurrentItem() < startXun) {
                            xunWheel.setCurrentItem(startXun);
                        }
                    } else if (index >= endMonth) {
                        monthWheel.setCurrentItem(endMonth);
                        if (xunWheel.getCurrentItem() > endXun) {
                            xunWheel.setCurrentItem(endXun);
                        }
                    }
                } else if (currentYear == startYear) {
                    if (index <= startMonth) {
                        monthWheel.setCurrentItem(startMonth);
                        if (xunWheel.getCurrentItem() < startXun) {
                            xunWheel.setCurrentItem(startXun);
                        }
                    }
                } else if (currentYear == endYear) {
                    if (index >= endMonth) {
                        monthWheel.setCurrentItem(endMonth);
                        if (xunWheel.getCurrentItem() > endXun) {
                            xunWheel.setCurrentItem(endXun);
                        }
                    }
                }

            }
        };

        ValueSelectListener xunListener = new ValueSelectListener() {
            @Override
            public void onValueSelected(int index) {
                // Clamps only when the month wheel sits exactly on a boundary month. In a
                // single-year range both checks run, so when startMonth equals endMonth the xun is
                // held between startXun and endXun.
                int currentYear = yearWheel.getCurrentItem() + startYear;
                if (startYear == endYear) {
                    if (monthWheel.getCurrentItem() == startMonth) {
                        if (xunWheel.getCurrentItem() < startXun) {
                            xunWheel.setCurrentItem(startXun);
                        }
                    }
                    if (monthWheel.getCurrentItem() == endMonth) {
                        if (xunWheel.getCurrentItem() > endXun) {
                            xunWheel.setCurrentItem(endXun);
                        }
                    }
                } else if (currentYear == startYear) {
                    if (monthWheel.getCurrentItem() == startMonth) {
                        if (xunWheel.getCurrentItem() < startXun) {
                            xunWheel.setCurrentItem(startXun);
                        }
                    }
                } else if (currentYear == endYear) {
                    if (monthWheel.getCurrentItem() == endMonth) {
                        if (xunWheel.getCurrentItem() > endXun) {
                            xunWheel.setCurrentItem(endXun);
                        }
                    }
                }
            }
        };
        yearWheel.setOnItemSelectedListener(yearListener);
        monthWheel.setOnItemSelectedListener(monthListener);
        xunWheel.setOnItemSelectedListener(xunListener);

        float textSize = 18;
        xunWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        yearWheel.setTextSize(textSize);

    }

    // Splits both millisecond timestamps into year, 0-based month and xun using the calendar from
    // DateUtils.getChinaCalendar. Example: the 15th of month index 4 gives month 4 and xun 1. The
    // wheels are not touched, so initViews must follow; start is not checked against end.
    public void setRange(long start, long end) {
        if (PatchProxy.isSupport(new Object[]{new Long(start), new Long(end)}, this, changeQuickRedirect, 310468)) {
            PatchProxy.accessDispatch(new Object[]{new Long(start), new Long(end)}, this, changeQuickRedirect, 310468);
            return;
        }
        Calendar calendar = DateUtils.getChinaCalendar();
        calendar.setTimeInMillis(start);
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startXun = toXun(calendar.get(Calendar.DAY_OF_MONTH));

        calendar.setTimeInMillis(end);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endXun = toXun(calendar.get(Calendar.DAY_OF_MONTH));
    }

    // Days 1 to 10 give 0, 11 to 20 give 1 and 21 to 31 give 2. The min caps day 31, where
    // (31-1)/10 is 3, at 2. Days outside 1 to 31 return 0.
    public int toXun(int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dayOfMonth)}, this, changeQuickRedirect, 1188714)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dayOfMonth)}, this, changeQuickRedirect, 1188714);
        }
        return (dayOfMonth >= 1 && dayOfMonth <= 31) ? Math.min((dayOfMonth - 1) / 10, 2) : 0;
    }
}
