/*
 * Builds date-tab text from string resources without schedule support. The constructor loads the
 * label arrays, and later calls index them by the selected position. Hints reuse those same label
 * arrays through a format string. formatDate switches on the CustomDate's dateType and builds the
 * title from numbers and resource strings, with no comparison against the current date. The
 * schedule-based methods return null.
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

/**
 * 日期Tab 文案控制
 */
public class ResourceDateTextFormatter implements DateTextFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Resources resources;
    public String[] preLabels;
    public String[] nextLabels;
    /**
     * Week labels come from a different array resource than the one DetailedDateTextFormatter
     * uses.
     */
    public String[] weekLabels;

        /**
         * The three arrays are read once here, and later calls index them directly, so positions
         * must fit their lengths.
         */
        public ResourceDateTextFormatter(Resources resources) {
        if (PatchProxy.isSupport(new Object[]{resources}, this, changeQuickRedirect, 8751958)) {
            PatchProxy.accessDispatch(new Object[]{resources}, this, changeQuickRedirect, 8751958);
            return;
        }
        this.resources = resources;
        preLabels = resources.getStringArray(R.array.h);
        nextLabels = resources.getStringArray(R.array.g);
        weekLabels = resources.getStringArray(R.array.f);
    }


    @Override
    public String getWeekLabel(int pos) {
        if (PatchProxy.isSupport(new Object[]{pos}, this, changeQuickRedirect, 11783085)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pos}, this, changeQuickRedirect, 11783085);
        }
        // As in the detailed formatter, position 4 maps to weekLabels[0].
        if (pos == 4) {
            return weekLabels[0];
        }
        return weekLabels[pos];
    }

    /**
     * 当前选择的日期对应的向后的文案
     */
    @Override
    public String getNextLabelWithSchedules(int selectedPos, Object data, ArrayList<ScheduleVO> schedules) {
        // Always returns null; selectedPos, data and schedules are ignored.
        return null;
    }

    @Override
    public String getNextLabel(int selectedPos, Object data) {
        // Plain array lookup: data is ignored and no position gets special handling.
        return nextLabels[selectedPos];
    }

    @Override
    public String getNextHint(int selectedPos) {
        if (PatchProxy.isSupport(new Object[]{selectedPos}, this, changeQuickRedirect, 14054065)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectedPos}, this, changeQuickRedirect, 14054065);
        }
        // Unlike the detailed formatter, the hint is built from nextLabels itself, lower-cased, as
        // the argument to R.string.n1.
        return resources.getString(R.string.n1, nextLabels[selectedPos].toLowerCase());
    }

    @Override
    public String getPreLabelWithSchedules(int selectedPos, Object data, ArrayList<ScheduleVO> schedules) {
        // Always returns null, like getNextLabelWithSchedules.
        return null;
    }

    @Override
    public String getPreHint(int selectedPos) {
        if (PatchProxy.isSupport(new Object[]{selectedPos}, this, changeQuickRedirect, 8052996)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectedPos}, this, changeQuickRedirect, 8052996);
        }
        // Built the same way as getNextHint, from preLabels.
        return resources.getString(R.string.n1, preLabels[selectedPos].toLowerCase());
    }


    @Override
    public String formatDate(CustomDate selectable) {
        if (PatchProxy.isSupport(new Object[]{selectable}, this, changeQuickRedirect, 3824436)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectable}, this, changeQuickRedirect, 3824436);
        }
        StringBuilder sb = new StringBuilder();
        Calendar start = selectable.startCalendar;
        Calendar end = selectable.endCalendar;
        int startYear = start.get(Calendar.YEAR);//年
        int week = selectable.week;


        // Calendar.MONTH is zero-based, hence the +1.
        int startMonth = start.get(Calendar.MONTH) + 1;//月
        int startDay = start.get(Calendar.DAY_OF_MONTH);//日
        int dayOfWeek = selectable.dayOfWeek;

        int endYear = 0;
        int endMonth = 0;
        int endDay = 0;

        // The end fields stay 0 when there is no endCalendar.
        if (end != null) {
            endYear = end.get(Calendar.YEAR);
            endMonth = end.get(Calendar.MONTH) + 1;
            endDay = end.get(Calendar.DAY_OF_MONTH);
        }


        switch (selectable.dateType) {
            case 0:

                // The weekday text comes from DateUtils.weekdayLabel rather than from a resource
                // array.
                return DateUtils.formatCalendar(start, DateUtils.DATE_CHINESE_FORMAT) + "/" +
                            DateUtils.weekdayLabel(start);


            case 1: {
                // title and subtitle are converted from dash to dot month-day format and joined by
                // '-'.
                String weekRange = sb.append(DateUtils.convertFormat(selectable.title, DateUtils.MONTH_DAY_DASH_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT))
                        .append('-')
                        .append(DateUtils.convertFormat(selectable.subtitle, DateUtils.MONTH_DAY_DASH_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT))
                        .toString();
                // 两端都为空时只剩下连接符
                return !"-".equals(weekRange) ? weekRange : "";
            }


            case 5:
                // week and dayOfWeek are each wrapped by the same two resource strings, and the
                // two parts are joined with '-'.
                return sb.append(resources.getString(R.string.nk)).append(week).append(resources.getString(R.string.arn)).append('-')
                        .append(resources.getString(R.string.nk)).append(dayOfWeek).append(resources.getString(R.string.arn)).toString();


            case 6:
                // Month span with no year; both ends get the same resource suffix.
                return startMonth + resources.getString(R.string.xz) + '-' + endMonth + resources.getString(R.string.xz);


            case 2:


                // Year, then month, each followed by its resource suffix; the current month gets
                // no special wording here.
                return sb.append(startYear).append(resources.getString(R.string.asa)).append(startMonth).append(resources.getString(R.string.xz)).toString();


            case 7:


                //格式化为 XXXX年-XXXX年
                return sb.append(startYear).append(resources.getString(R.string.asa)).append('-').append(endYear).append(resources.getString(R.string.asa)).toString();


            // No leap-year or current-year wording, unlike the detailed formatter.
            case 3:


                //格式化为 XXXX年
                return sb.append(startYear).append(resources.getString(R.string.asa)).toString();


            // Unlike the detailed formatter, the year and the day count are left out.
            case 4:


                //格式化为 xx月xx日-xx月xx日
                return sb
                        .append(startMonth).append(resources.getString(R.string.xz))
                        .append(startDay)

                        .append(resources.getString(R.string.aeu))
                        .append('-')
                        .append(endMonth).append(resources.getString(R.string.xz))
                        .append(endDay).append(resources.getString(R.string.aeu))
                        .toString();


            default:
                return "";
        }
    }


    @Override
    public String formatScheduleRange(int selectedPos, ScheduleVO schedule) {
        // Always returns null, so no schedule range text is produced.
        return null;
    }


    @Override
    public String getPreLabel(int type, Object data) {
        // Plain lookup: type 27 is not special here, and data is ignored.
        return preLabels[type];
    }
}
