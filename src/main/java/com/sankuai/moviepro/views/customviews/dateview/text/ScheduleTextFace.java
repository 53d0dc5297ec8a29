/*
 * Builds the display strings for a schedule date picker: formatDate turns a CustomDate into one
 * label chosen by its dateType, and the other methods give the previous and next button labels,
 * plus the hints shown when no earlier or later period exists. The label arrays are read once from
 * Resources in the constructor. The label and hint methods index those arrays by dateType, except
 * for codes 31, 32 and 33, which return fixed text. Each method with a body first asks PatchProxy
 * for a redirect and, if there is one, returns the dispatched result instead.
 */
package com.sankuai.moviepro.views.customviews.dateview.text;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;

import java.util.ArrayList;
import java.util.Calendar;

public class ScheduleTextFace implements DateTextFormatter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are filled in the constructor. getNextLabel indexes fullNames, getPreLabel indexes
     * shortNames, getNextHint indexes nextNames, getPreHint indexes prevNames and getWeekLabel
     * indexes periodNames, so any dateType passed to those methods must be a valid index.
     */
    public String[] fullNames;
    public String[] shortNames;
    public String[] prevNames;
    public String[] nextNames;
    public String[] periodNames;
    /**
     * Only formatDate reads this, for dateType 4, where it puts the start year in front. Nothing
     * here sets it, so it stays false unless a caller assigns it.
     */
    public boolean showYear;

    public Resources resources;
    /**
     * Selects the dateType 1 format in formatDate. When true, the text gets a "第N周/" part with a
     * current-week or year prefix; when false, it is only the converted date range.
     */
    public boolean relativeWeek;

    /**
     * Reads all five arrays up front, so the formatting methods use only fields, apart from the
     * hint methods, which also format R.string.n1.
     */
    public ScheduleTextFace(Resources resources, boolean relativeWeek) {
        if (PatchProxy.isSupport(new Object[]{resources, new Byte(relativeWeek? (byte) 1 :(byte) 0)}, this, changeQuickRedirect, 6789135)) {
            PatchProxy.accessDispatch(new Object[]{resources, new Byte(relativeWeek? (byte) 1 :(byte) 0)}, this, changeQuickRedirect, 6789135);
            return;
        }
        this.resources = resources;
        shortNames = resources.getStringArray(R.array.c);
        fullNames = resources.getStringArray(R.array.b);
        periodNames = resources.getStringArray(R.array.r);
        prevNames = resources.getStringArray(R.array.h);
        nextNames = resources.getStringArray(R.array.g);
        this.relativeWeek = relativeWeek;
    }

    @Override
    public String formatDate(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 7767906)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 7767906);
        }
        StringBuilder sbld = new StringBuilder();
        Calendar start = date.startCalendar;
        Calendar end = date.endCalendar;
        // Calendar.MONTH is zero-based, hence the +1: a month index of 2 gives sm = 3.
        int sy = start.get(Calendar.YEAR);
        int week = date.week;
        int sm = start.get(Calendar.MONTH) + 1;
        int sd = start.get(Calendar.DAY_OF_MONTH);
        int dw = date.dayOfWeek;
        // The end fields stay 0 when endCalendar is null, so types 4, 6 and 7 then print 0 for the
        // end part.
        int ey = 0, em = 0, ed = 0;
        if (end != null) {
            ey = end.get(Calendar.YEAR);
            em = end.get(Calendar.MONTH) + 1;
            ed = end.get(Calendar.DAY_OF_MONTH);
        }
        switch (date.dateType) {
            case 0:
                return DateUtils.formatCalendar(start, DateUtils.dayFormat);
            case 1:
                if (relativeWeek) {
                    // 当前时间落在该周内时显示“本周”，否则显示年份
                    long now = DateUtils.getNowCalendar().getTimeInMillis();
                    // Both comparisons are strict, so a week that starts exactly now, or has no
                    // end calendar, takes the year branch. For example, week 12 outside the
                    // current week gives "<year>年 第12周/" and then the converted title-subtitle
                    // range.
                    boolean before = start.getTimeInMillis() < now;
                    boolean after = end != null && now < end.getTimeInMillis();
                    if (before && after) {
                        sbld.append("本周 第").append(date.week).append("周/");
                    } else {
                        sbld.append(sy).append("年 第").append(date.week).append("周/");
                    }
                    return sbld.append(DateUtils.convertFormat(date.title, DateUtils.sourceFormat, DateUtils.weekRangeFormat))
                            .append('-').append(DateUtils.convertFormat(date.subtitle, DateUtils.sourceFormat, DateUtils.weekRangeFormat))
                            .toString();
                } else {
                    String name = sbld.append(DateUtils.convertFormat(date.title, DateUtils.sourceFormat, DateUtils.rangeFormat))
                            .append('-').append(DateUtils.convertFormat(date.subtitle, DateUtils.sourceFormat, DateUtils.rangeFormat))
                            .toString();
                    // If both converted parts come back empty, the string is just "-", and that is
                    // returned as an empty label.
                    return "-".equals(name) ? "" : name;
                }
            case 2:
                return sbld.append(sy).append('年').append(sm).append('月').toString();
            case 3:
                return sbld.append(sy).append('年').toString();
            case 4:
                // With showYear false, a start of month 3 day 5 and an end of month 3 day 11 give
                // "3月5日-3月11日".
                if (showYear) sbld.append(sy).append('年');
                return sbld.append(sm).append('月').append(sd).append("日-")
                        .append(em).append('月').append(ed).append('日')
                        .toString();
            case 5:
                // Prints date.week and date.dayOfWeek as two week numbers: week 10 and dayOfWeek
                // 14 give "第10周-第14周".
                return sbld.append('第').append(week).append("周-第").append(dw).append('周')
                        .toString();
            case 6:
                return sbld.append(sm).append("月-").append(em).append('月')
                        .toString();
            case 7:
                return sbld.append(sy).append("年-").append(ey).append('年')
                        .toString();
            default:
                return "";
        }
    }

    @Override
    public String getWeekLabel(int weekStart) {
        if (PatchProxy.isSupport(new Object[]{new Integer(weekStart)}, this, changeQuickRedirect, 7364099)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(weekStart)}, this, changeQuickRedirect, 7364099);
        }
        // 类型 4 与类型 0 使用同一文本
        if (weekStart == 4) {
            return periodNames[0];
        }
        // weekStart indexes periodNames directly, so it must be below that array's length.
        return periodNames[weekStart];
    }


    @Override
    public String formatScheduleRange(int monthSpan, ScheduleVO schedule) {
        if (PatchProxy.isSupport(new Object[]{new Integer(monthSpan), schedule}, this, changeQuickRedirect, 8134958)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(monthSpan), schedule}, this, changeQuickRedirect, 8134958);
        }
        // A missing schedule gives an empty string instead of a partial label.
        if (schedule == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // 31 appends the year and the name, 32 appends only the year, and any other value appends
        // only the name after the half-year prefix.
        if (monthSpan == 31) {
            sb.append("季榜 ").append(schedule.year).append('年').append(schedule.name);
        } else if (monthSpan == 32) {
            sb.append("暑期档 ").append(schedule.year).append('年');
        } else {
            sb.append("半年榜 ").append(schedule.name);
        }
        return sb.toString();
    }

    @Override
    public String getNextLabelWithSchedules(int dateType, Object label, ArrayList<ScheduleVO> schedules) {
        return null;
    }

    @Override
    public String getNextLabel(int dateType, Object date) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dateType), date}, this, changeQuickRedirect, 13866055)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(dateType), date}, this, changeQuickRedirect, 13866055);
        }
        // Codes 31 to 33 return fixed text; any other dateType is used as an index into fullNames.
        if (dateType == 31) {
            return "后一季";
        } else if (dateType == 32) {
            return "后一档";
        } else if (dateType == 33) {
            return "后半年";
        } else {
            return fullNames[dateType];
        }
    }

    @Override
    public String getNextHint(int dateType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dateType)}, this, changeQuickRedirect, 5674350)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(dateType)}, this, changeQuickRedirect, 5674350);
        }

        if (dateType == 31) {
            return "没有后一季啦";
        } else if (dateType == 32) {
            return "没有后一档啦";
        } else if (dateType == 33) {
            return "没有后半年啦";
        } else {
            // The nextNames entry is lowercased and substituted into the R.string.n1 format; codes
            // 31 to 33 skip the resource lookup.
            return resources.getString(R.string.n1, nextNames[dateType].toLowerCase());
        }
    }

    @Override
    public String getPreLabelWithSchedules(int dateType, Object label, ArrayList<ScheduleVO> schedules) {
        return null;
    }

    @Override
    public String getPreHint(int dateType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dateType)}, this, changeQuickRedirect, 13224272)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(dateType)}, this, changeQuickRedirect, 13224272);
        }
        if (dateType == 31) {
            return "没有前一季啦";
        } else if (dateType == 32) {
            return "没有前一档啦";
        } else if (dateType == 33) {
            return "没有前半年啦";
        } else {
            return resources.getString(R.string.n1, prevNames[dateType].toLowerCase());
        }
    }

    @Override
    public String getPreLabel(int dateType, Object date) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dateType), date}, this, changeQuickRedirect, 7287503)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(dateType), date}, this, changeQuickRedirect, 7287503);
        }
        if (dateType == 31) {
            return "前一季";
        } else if (dateType == 32) {
            return "前一档";
        } else if (dateType == 33) {
            return "前半年";
        } else {
            // Unlike getNextLabel, which reads fullNames, previous labels come from shortNames.
            return shortNames[dateType];
        }
    }

}
