/*
 * Builds a line chart of ticket box office over time for one movie. The constructor stores the
 * movie and time type, then applies the default date, which resets timeType from that date's type
 * and selects it in dateView. setLoading requests the trend for the formatted current date.
 * buildChartData turns the returned items into chart entries indexed by position and fills
 * dateLabels in the same order, so label i from getDateLabels belongs to entry i. formatTrendLabel
 * picks the label format from timeType, so labels follow the type of the date last applied.
 */
package com.sankuai.moviepro.mvp.presenters.boxoffice;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TicketBoxTrendPresenter extends DateChoosePresenter<DataView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Index from toDateTypeIndex; it is sent with each trend request and chooses the label format
     * in formatTrendLabel.
     */
    public int timeType;
    public long movieId;

    /**
     * Replaced on each buildChartData call; null before the first one.
     */
    public String[] dateLabels;
    /**
     * Created lazily in getDefaultDate with days set to 6, then reused by every later call.
     */
    public com.sankuai.moviepro.utils.DateUtils.DayOffset dateConfig;

    public TicketBoxTrendPresenter(long movieId, int timeType, Context context) {
        if (PatchProxy.isSupport(new Object[]{new Long(movieId), new Integer(timeType), context}, this, changeQuickRedirect, 15362150)) {
            PatchProxy.accessDispatch(new Object[]{new Long(movieId), new Integer(timeType), context}, this, changeQuickRedirect, 15362150);
            return;
        }
        this.timeType = timeType;
        this.movieId = movieId;
        // applyDate overwrites the timeType just stored with the index derived from the default
        // date's type.
        applyDate(getDefaultDate());
    }

    @Override
    public void setLoading(boolean isPullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5210838)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5210838);
            return;
        }
        // The current date goes through formatDate, so a date of type 5 sends its custom range
        // string instead of a display date.
        subscribeDefault(ticketBoxUseCase.getTicketBoxTrend(isPullToRefresh, timeType, formatDate(dateView.currentDate), 50));
    }

    @Override
    @SuppressFBWarnings({"UR_UNINIT_READ_CALLED_FROM_SUPER_CONSTRUCTOR"})
    public CustomDate getDefaultDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2333183)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2333183);
        }
        if (dateConfig == null) {
            dateConfig = new com.sankuai.moviepro.utils.DateUtils.DayOffset();
            dateConfig.days = 6;
        }
        // Combines the base default date with the fixed earliest date from getStartDate, the time
        // type, the movie and the offset to compute the initial date.
        return com.sankuai.moviepro.utils.DateUtils.updateDateRange(super.getDefaultDate(), getStartDate(), timeType, movieId, dateConfig, true);
    }

    @Override
    public CustomDate getStartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10499388)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10499388);
        }
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2011-1-1", -1);
    }

    /**
     * 拼接自定义时间段的请求参数
     */
    public String formatDateRange(String start, String end) {
        if (PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, 5500004)) {
            return (String) PatchProxy.accessDispatch(new Object[]{start, end}, this, changeQuickRedirect, 5500004);
        }
        CustomDate currentDate = dateView.currentDate;
        // The result has the form start-<year><week>;end-<month><dayOfWeek>, with the four numbers
        // taken from the current date and not from start or end.
        return start + "-" + currentDate.year + currentDate.week + ";" + end + "-" + currentDate.month + currentDate.dayOfWeek;
    }

    public String formatDate(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 7623941)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 7623941);
        }
        // Only date type 5 takes the range path, using title and subtitle as its bounds; every
        // other type uses formatDisplayDate with the inherited enabled flag.
        if (date.dateType == 5) {
            return formatDateRange(date.title, date.subtitle);
        }
        return com.sankuai.moviepro.utils.DateUtils.formatDisplayDate(date, enabled);
    }

    public String formatTrendLabel(TicketBoxTrend item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 9977191)) {
            return (String) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 9977191);
        }
        String label = item.date;
        String sortNo = String.valueOf(item.sortNo);
        switch (getTimeType()) {
            case 0:
                // Calendar.MONTH counts from zero, hence the +1, so a month field of 4 and a day
                // of 3 give 5/3.
                Calendar day = DateUtils.parseCalendar(item.date, DateUtils.DATE_FORMAT);
                return (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH);
            case 1:
                // The item date holds two compact dates joined by a dash, and the label is the
                // larger week-of-year of the two followed by 周.
                String[] result = item.date.split("-");
                Date sd = DateUtils.parseDate(result[0], DateUtils.DATE_COMPACT_FORMAT);
                Date ed = DateUtils.parseDate(result[1], DateUtils.DATE_COMPACT_FORMAT);
                Calendar c1 = DateUtils.getNowCalendar();
                c1.setTime(sd);
                Calendar c2 = DateUtils.getNowCalendar();
                c2.setTime(ed);
                return DateUtils.maxWeekOfYear(c1, c2) + "周";
            case 2:
                // A sortNo of more than four digits keeps the digits after the fourth; parsing
                // drops a leading zero, so 100003 becomes 3月.
                if (sortNo.length() > 4) {
                    return Integer.parseInt(sortNo.substring(4)) + "月";
                }
                // Otherwise an eight-character compact label is parsed for its month; a failed
                // parse or any other length returns the raw label.
                if (label.length() == 8) {
                    Date date = DateUtils.parseDate(label, DateUtils.DATE_COMPACT_FORMAT);
                    if (date != null) {
                        return (DateUtils.toCalendar(date).get(Calendar.MONTH) + 1)
                                + "月";
                    }
                }
                return label;
            case 3:
                return label + "年";
            default:
                return item.date;
        }
    }

    /**
     * 打开日期选择弹出勾
     *
     * @param activity
     */
    public void openDateChooser(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 13130182)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 13130182);
            return;
        }
        // Opens the chooser on the current date with a fixed earliest selectable date and display
        // settings passed through unchanged.
        Bundle bundle = DateChooseBuilder.create(dateView.currentDate)
                .setTheme(14)
                .setDefaultRange("2011-01-01", -1)//设置时间范围
                .setDisplayRange(30, 8, 12, 10)
                .toBundle();

        moduleRegistry.openDateChoiceForResult(activity, bundle);
    }

    public LineData buildChartData(List<TicketBoxTrend> data, Resources resources) {
        if (PatchProxy.isSupport(new Object[]{data, resources}, this, changeQuickRedirect, 314944)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{data, resources}, this, changeQuickRedirect, 314944);
        }
        // Each entry uses its list index as x and the box value as y, and carries the item itself
        // as entry data.
        List<Entry> array = new ArrayList<>();
        dateLabels = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            TicketBoxTrend box = data.get(i);
            dateLabels[i] = formatTrendLabel(box);
            array.add(new Entry(i, box.box, box));
        }

        com.github.mikephil.charting.data.LineDataSet dataSet = new com.github.mikephil.charting.data.LineDataSet(array, "trendData");
        ChartUtils.styleGradientLineDataSet(dataSet, resources);

        LineData lineData = new LineData(dataSet);
        lineData.setValueTextSize(12.0F);
        return lineData;
    }

    public int getTimeType() {
        return timeType;
    }

    /**
     * 将日期，以及日期类型，应用到日期选择器
     *
     * @param date
     */
    public void applyDate(CustomDate date) {

        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 357957)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 357957);
            return;
        }
        // timeType is updated from the date's type before the date is selected, because requests
        // and labels both read it.
        timeType = com.sankuai.moviepro.utils.DateUtils.toDateTypeIndex(date.dateType);
        dateView.setSelectedDate(date);
    }

    /**
     * Returns the labels from the latest buildChartData call, in entry order.
     */
    public String[] getDateLabels() {
        return dateLabels;
    }
}
