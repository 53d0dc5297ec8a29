/*
 * Builds Chinese labels for the date tab and its previous/next controls. The constructor loads
 * label and hint arrays once from resources, and later calls index them by the selected position.
 * Position 27 instead names the neighbouring schedule through resolveAdjacentLabel, using the
 * caller's schedule list or CalendarDateController.defaultSchedules. formatDate turns a CustomDate
 * into a tab title according to its dateType, comparing against the current date to choose
 * 本周/本月/本年 wording. mode 1 switches the label arrays and stacks schedule names one character per
 * line.
 */
package com.sankuai.moviepro.views.customviews.dateview.text;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 日期Tab 文案控制
 */
public class DetailedDateTextFormatter implements DateTextFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Resources resources;
    /**
     * Indexed directly by selected position; the constructor chooses which resource array fills it
     * according to mode.
     */
    public String[] preLabels;
    public String[] nextLabels;
    public String[] weekLabels;
    /**
     * The hint arrays always come from the same resources as the non-mode-1 labels, so hints do
     * not change with mode.
     */
    public String[] preHints;
    public String[] nextHints;

    // mode 为 1 时档期名竖排显示
    public int mode;

    public DetailedDateTextFormatter(Resources resources, int mode) {
        if (PatchProxy.isSupport(new Object[]{resources, mode}, this, changeQuickRedirect, 13518838)) {
            PatchProxy.accessDispatch(new Object[]{resources, mode}, this, changeQuickRedirect, 13518838);
            return;
        }
        this.resources = resources;
        this.mode = mode;
        // Only mode 1 picks the other label arrays; any other value, including 0, gets the default
        // ones.
        if (mode == 1) {
            preLabels = resources.getStringArray(R.array.c);
            nextLabels = resources.getStringArray(R.array.b);
        } else {
            preLabels = resources.getStringArray(R.array.h);
            nextLabels = resources.getStringArray(R.array.g);
        }
        weekLabels = resources.getStringArray(R.array.r);
        preHints = resources.getStringArray(R.array.h);
        nextHints = resources.getStringArray(R.array.g);
    }


    /**
     * 当前选择的日期对应的向后的文案
     */
    @Override
    public String getNextLabelWithSchedules(int selectedPos, Object data, ArrayList<ScheduleVO> schedules) {
        if (PatchProxy.isSupport(new Object[]{selectedPos, data, schedules}, this, changeQuickRedirect, 11324655)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectedPos, data, schedules}, this, changeQuickRedirect, 11324655);
        }
        // 27 为档期
        if (selectedPos == 27) {
            // data must be a non-null Integer here, because the cast and unboxing give the current
            // schedule index; direction 1 asks for the schedule after it.
            return resolveAdjacentLabel(1, (Integer) data, schedules);
        }
        // Other positions read the array directly, so selectedPos must be within the length of
        // nextLabels.
        return nextLabels[selectedPos];
    }

    @Override
    public String getNextLabel(int selectedPos, Object data) {
        if (PatchProxy.isSupport(new Object[]{selectedPos, data}, this, changeQuickRedirect, 9069440)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectedPos, data}, this, changeQuickRedirect, 9069440);
        }
        if (selectedPos == 27) {
            // Passing null makes resolveAdjacentLabel fall back to
            // CalendarDateController.defaultSchedules.
            return resolveAdjacentLabel(1, (Integer) data, null);
        }
        return nextLabels[selectedPos];
    }


    @Override
    public String formatDate(CustomDate selectable) {
        if (PatchProxy.isSupport(new Object[]{selectable}, this, changeQuickRedirect, 12039052)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectable}, this, changeQuickRedirect, 12039052);
        }
        // The current time is read once, so the 本周 check in case 1 compares both ends against the
        // same instant.
        long now = DateUtils.getNowCalendar().getTimeInMillis();
        int nowMonth = DateUtils.getMonth();
        int nowYear = DateUtils.getYear();

        Calendar start = selectable.startCalendar;
        Calendar end = selectable.endCalendar;
        int startYear = start.get(Calendar.YEAR);//年
        int week = selectable.week;


        // Calendar.MONTH is zero-based, so 1 is added; January gives 1.
        int startMonth = start.get(Calendar.MONTH) + 1;//月
        int startDay = start.get(Calendar.DAY_OF_MONTH);//日
        int dayOfWeek = selectable.dayOfWeek;

        // These stay 0 when endCalendar is null.
        int endYear = 0;
        int endMonth = 0;
        int endDay = 0;

        if (end != null) {
            endYear = end.get(Calendar.YEAR);
            endMonth = end.get(Calendar.MONTH) + 1;
            endDay = end.get(Calendar.DAY_OF_MONTH);
        }

        StringBuilder sb = new StringBuilder();
        switch (selectable.dateType) {
            case 0:

                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a 0-based index
                // into the resource array; a Sunday reads index 0.
                return "日票房 " + DateUtils.formatCalendar(start, DateUtils.DATE_CHINESE_FORMAT)
                        + "/" + resources.getStringArray(R.array.i)[start.get(Calendar.DAY_OF_WEEK) - 1];
            case 1:
                // Both comparisons are strict, so the 本周 wording appears only when now lies
                // strictly between start and end. A null end always takes the year branch.
                // Example: start Monday 00:00, end Sunday 23:59, now Wednesday gives 本周 第N周/
                // followed by the week span.
                if (start.getTimeInMillis() < now && end != null && now < end.getTimeInMillis()) {
                    sb.append("本周 第").append(selectable.week).append("周/");
                } else {
                    sb.append(startYear).append("年 第").append(selectable.week).append("周/");
                }
                // title and subtitle are converted from dash to dot month-day format and joined by
                // '-' to show the week span.
                return sb.append(DateUtils.convertFormat(selectable.title, DateUtils.MONTH_DAY_DASH_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT))
                        .append('-')
                        .append(DateUtils.convertFormat(selectable.subtitle, DateUtils.MONTH_DAY_DASH_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT))
                        .toString();
            case 4:
                return sb.append(startYear).append('年').append(startMonth).append('月')
                        .append(startDay).append("日")
                        .append('-')
                        .append(endMonth).append('月').append(endDay).append("日/")
                        .append(DateUtils.daysBetween(start, end) + 1).append('天')
                        .toString();
            case 5:
                // week and dayOfWeek are both printed in 第N周 form and joined by '-'.
                return sb.append('第').append(week).append("周-第").append(dayOfWeek).append('周')
                        .toString();
            case 2:
                // 本月 is used only when both the year and the month equal DateUtils' current
                // values; any other month gets the 月票房 prefix with the same year-month text.
                if (startYear == nowYear && startMonth == nowMonth) {
                    sb.append("本月 ");
                    sb.append(startYear);
                    sb.append('年');
                    sb.append(startMonth);
                    sb.append('月');
                } else {
                    sb.append("月票房 ");
                    sb.append(startYear);
                    sb.append('年');
                    sb.append(startMonth);
                    sb.append('月');
                }
                return sb.toString();
            case 6:
                // Only months are shown, with no year; a span from March to May gives 3月-5月.
                return sb
                        .append(startMonth).append("月-")
                        .append(endMonth).append('月')
                        .toString();
            case 3:
                // Gregorian leap-year rule: 2024 and 2000 are leap years and 1900 is not. Leap
                // years get the /闰年 suffix, and the current year gets 本年 instead of 年票房.
                if ((startYear % 4 == 0 && startYear % 100 != 0) || (startYear % 400 == 0)) {
                    if (startYear == nowYear) {
                        sb.append("本年 ");
                        sb.append(startYear);
                        sb.append("年/闰年");
                    } else {
                        sb.append("年票房 ");
                        sb.append(startYear);
                        sb.append("年/闰年");
                    }
                } else {
                    if (startYear == nowYear) {
                        sb.append("本年 ");
                        sb.append(startYear);
                        sb.append('年');
                    } else {
                        sb.append("年票房 ");
                        sb.append(startYear);
                        sb.append('年');
                    }
                }
                return sb.toString();
            case 7:
                // Year span; 2019 to 2021 gives 2019年-2021年.
                return sb.append(startYear)
                        .append("年-")
                        .append(endYear)
                        .append('年').toString();
            default:
                // Unknown dateType values give an empty title.
                return "";
        }
    }

    /**
     * 当前选择的日期对应的向前的文案
     */
    @Override
    public String getPreLabelWithSchedules(int selectedPos, Object data, ArrayList<ScheduleVO> schedules) {
        if (PatchProxy.isSupport(new Object[]{selectedPos, data, schedules}, this, changeQuickRedirect, 7217775)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectedPos, data, schedules}, this, changeQuickRedirect, 7217775);
        }
        if (selectedPos == 27) {
            // Direction -1 asks resolveAdjacentLabel for the schedule before index data, which
            // must be a non-null Integer.
            return resolveAdjacentLabel(-1, (Integer) data, schedules);
        }
        return preLabels[selectedPos];
    }

    @Override
    public String getWeekLabel(int pos) {
        if (PatchProxy.isSupport(new Object[]{pos}, this, changeQuickRedirect, 8176452)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pos}, this, changeQuickRedirect, 8176452);
        }
        // Position 4 reuses the first week label instead of reading weekLabels[4].
        if (pos == 4) {
            return weekLabels[0];
        }
        return weekLabels[pos];
    }

    @Override
    public String formatScheduleRange(int selectedPos, ScheduleVO schedule) {
        if (PatchProxy.isSupport(new Object[]{selectedPos, schedule}, this, changeQuickRedirect, 5597334)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectedPos, schedule}, this, changeQuickRedirect, 5597334);
        }
        StringBuilder sb = new StringBuilder();
        // The schedule's start and end strings are parsed with DATE_FORMAT. When today falls in
        // that range the text starts with 本档期; otherwise it starts with a year.
        if (DateUtils.isTodayInRange(DateUtils.parseCalendar(schedule.startDate, DateUtils.DATE_FORMAT),
                DateUtils.parseCalendar(schedule.endDate, DateUtils.DATE_FORMAT))) {
            sb.append("本档期 ");
            sb.append(schedule.name);
            sb.append('/');
            sb.append(DateUtils.convertFormat(schedule.startDate, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT));
            sb.append('-');
            sb.append(DateUtils.convertFormat(schedule.endDate, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT));
        } else {
            // The first four characters of endDate become the year prefix, so endDate must be at
            // least four characters long.
            sb.append(schedule.endDate.substring(0, 4));
            sb.append("年 ");
            sb.append(schedule.name);
            sb.append('/');
            sb.append(DateUtils.convertFormat(schedule.startDate, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT));
            sb.append('-');
            sb.append(DateUtils.convertFormat(schedule.endDate, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT));
        }
        return sb.toString();
    }

    /**
     * Names the schedule next to index in the given direction (1 for next, -1 for previous),
     * formatted according to mode; every out-of-range case returns the 暂无 text. Example with three
     * schedules: index 1 and direction 1 give schedules[2].name, while index 2 and direction 1
     * reach position 3, which equals the size, and give 暂无.
     */
    public final String resolveAdjacentLabel(int direction, int index, ArrayList<ScheduleVO> schedules) {
        if (PatchProxy.isSupport(new Object[]{direction, index, schedules}, this, changeQuickRedirect, 13027375)) {
            return (String) PatchProxy.accessDispatch(new Object[]{direction, index, schedules}, this, changeQuickRedirect, 13027375);
        }
        // A null or empty list is replaced by CalendarDateController.defaultSchedules before any
        // lookup.
        if (ListUtils.isEmpty(schedules)) {
            schedules = CalendarDateController.defaultSchedules;
        }
        // A negative index or a still-empty list has no neighbour; mode 1 returns the same text
        // split one character per line.
        if (index < 0 || ListUtils.isEmpty(schedules)) {
            if (mode == 1) {
                return "暂\n无\n档\n期";
            }
            return "暂无";
        }
        int position = index;
        if (direction == 1) {
            position++;
            // Only the exact end is checked, so index must be below the list size.
            if (position == schedules.size()) {
                if (mode == 1) {
                    return "暂\n无\n档\n期";
                }
                return "暂无";
            }
            if (mode == 1) {
                return toVerticalText(schedules.get(position).name);
            }
            return schedules.get(position).name;
        } else if (direction == -1) {
            position--;
            if (position == -1) {
                if (mode == 1) {
                    return "暂\n无\n档\n期";
                }
                return "暂无";
            }
            if (mode == 1) {
                return toVerticalText(schedules.get(position).name);
            }
            return schedules.get(position).name;
        }
        // Any direction other than 1 or -1 also gives the 暂无 text.
        if (mode == 1) {
            return "暂\n无\n档\n期";
        }
        return "暂无";
    }

    @Override
    public String getNextHint(int selectedPos) {
        if (PatchProxy.isSupport(new Object[]{selectedPos}, this, changeQuickRedirect, 10848575)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectedPos}, this, changeQuickRedirect, 10848575);
        }
        // Position 27 uses fixed schedule wording instead of an array-based hint.
        if (selectedPos == 27) {
            return "没有后一档期票房啦";
        }
        // The hint entry is lower-cased and passed as the format argument of R.string.n1.
        return resources.getString(R.string.n1, nextHints[selectedPos].toLowerCase());
    }

    @Override
    public String getPreHint(int selectedPos) {
        if (PatchProxy.isSupport(new Object[]{selectedPos}, this, changeQuickRedirect, 1537955)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectedPos}, this, changeQuickRedirect, 1537955);
        }
        if (selectedPos == 27) {
            return "没有前一档期票房啦";
        }
        return resources.getString(R.string.n1, preHints[selectedPos].toLowerCase());
    }

    @Override
    public String getPreLabel(int type, Object data) {
        if (PatchProxy.isSupport(new Object[]{type, data}, this, changeQuickRedirect, 4855276)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type, data}, this, changeQuickRedirect, 4855276);
        }
        // Same as getPreLabelWithSchedules but with a null list, so the default schedules are
        // used.
        if (type == 27) {
            return resolveAdjacentLabel(-1, (Integer) data, null);
        }
        return preLabels[type];
    }

    // 每个字符之间插入换行，用于竖排显示
    public final String toVerticalText(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, 208605)) {
            return (String) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, 208605);
        }
        // Each character is followed by a newline, and the last newline is then removed: 'ab'
        // becomes 'a\nb'.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            sb.append(content.charAt(i));
            sb.append('\n');
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

}
