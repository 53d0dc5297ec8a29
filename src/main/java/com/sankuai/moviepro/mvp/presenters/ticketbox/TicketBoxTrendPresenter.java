package com.sankuai.moviepro.mvp.presenters.ticketbox;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.widget.DatePicker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.DateChangeEvent;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.TicketBoxAPI;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.ticketbox.TicketBoxTrendView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The older box office trend page: the box office of the days up to the chosen day (type is the box
 * type sent as typeId), drawn as a line over the list. The day moves with the date bar's arrows or
 * a calendar pick, which comes back as a DateChangeEvent of type 14.
 */
public class TicketBoxTrendPresenter extends BasePresenter<TicketBoxTrendView> {
    /** The event type of a day picked for this page. */
    public static final int DATE_EVENT_TYPE = 14;
    /** How many days one load asks for (as the current trend page asks). */
    public static final int DAY_COUNT = 50;

    public TicketBoxAPI service = ApiServiceProvider.create(TicketBoxAPI.class);
    private final int boxType;
    private final CustomDate criticalDate;
    private CustomDate currentDate;
    /** The screen's resources, kept from initChart for the line's colours. */
    private Resources resources;

    public TicketBoxTrendPresenter(long dateMillis, int boxType) {
        this.boxType = boxType;
        // The range runs from 2011-01-01 (the first day the current trend page offers) to today.
        Calendar first = DateUtils.getCalendar();
        first.set(2011, Calendar.JANUARY, 1);
        criticalDate = dayDate(first);
        criticalDate.endCalendar = DateUtils.getCalendar();
        Calendar shown = DateUtils.getCalendar();
        if (dateMillis > 0) {
            shown.setTimeInMillis(dateMillis);
        }
        currentDate = dayDate(shown);
    }

    private static CustomDate dayDate(Calendar calendar) {
        CustomDate date = new CustomDate();
        date.type = 0;
        date.startCalendar = calendar;
        date.endCalendar = calendar;
        return date;
    }

    public CustomDate getCriticalDate() {
        return criticalDate;
    }

    public CustomDate getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(CustomDate date) {
        currentDate = date;
    }

    /** Moves the day shown by days (the date bar's arrows). */
    public void moveDays(int days) {
        Calendar calendar = (Calendar) currentDate.startCalendar.clone();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        currentDate = dayDate(calendar);
    }

    /** Days on the x axis, values on the left axis only; no legend or description. */
    public void initChart(LineChart chart, Resources resources) {
        this.resources = resources;
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setTextColor(resources.getColor(R.color.hex_666666));
        chart.setNoDataText("");
    }

    /** A calendar of the days in range; the day picked comes back as a DateChangeEvent of type 14. */
    public void openCalendar(Activity activity) {
        Calendar shown = currentDate.startCalendar;
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = DateUtils.getCalendar();
                picked.set(year, month, dayOfMonth);
                RxEventBus.getInstance().post(new DateChangeEvent(DATE_EVENT_TYPE, dayDate(picked)));
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(criticalDate.startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(criticalDate.endCalendar.getTimeInMillis());
        dialog.show();
    }

    /** The largest box of the days, the top of the left axis. */
    public float getMaxValue(List<TicketBoxTrend> trends) {
        float max = 0;
        for (TicketBoxTrend trend : trends) {
            max = Math.max(max, trend.box);
        }
        return max;
    }

    /** One point a day, oldest first as the list runs; each point carries its day. */
    public LineData buildLineData(List<TicketBoxTrend> trends) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < trends.size(); i++) {
            entries.add(new Entry(i, trends.get(i).box, trends.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, "trendData");
        ChartUtils.styleGradientLineDataSet(dataSet, resources);
        return new LineData(dataSet);
    }

    public void trackDateChange(CustomDate date) {
        Analytics.logEvent(String.valueOf(boxType), "票房趋势页面", "点击日期选择");
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        String day = DateUtils.formatMillis(currentDate.startCalendar.getTimeInMillis(), DateUtils.DATE_COMPACT_FORMAT);
        subscribeDefault(service.getTicketBoxTrend(pullToRefresh, boxType, day, DAY_COUNT));
    }
}
