/*
 * Drives a cinema's box-office trend screen, combining a summary fetch, a dated list fetch, chart
 * building and a saved column order. requestCinemaBox fetches the cinema's summary for today and
 * hands it to the view, or reports the failure. Either way it then calls setLoading, which
 * refreshes dateType from the current date kind and requests the dated list using cinemaId and the
 * selected year, month and day. buildChartData turns the returned models into one line data set
 * and rebuilds dateLabels alongside it. getBrowseIndex and saveBrowseIndex keep separate column
 * orders for the day kind and for every other kind.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxDatesAltView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CinemaBoxTrendPresenter3 extends DateChoosePresenter<CommonBoxDatesAltView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * X-axis labels rebuilt by each buildChartData call; the label at index i belongs to the entry
     * with x = i.
     */
    public List<String> dateLabels;
    /**
     * Request code written by updateDateType; if the date kind is outside 4–7 it keeps its
     * previous value, starting at 0.
     */
    public int dateType;
    /**
     * The selected date parts may be null and are passed to the list request unchanged; set them
     * with setSelectedDate before setLoading.
     */
    public Integer selectedYear;
    public Integer selectedMonth;
    public Integer selectedDay;
    public int cinemaId;
    public String region;

    public CinemaBoxTrendPresenter3(Context context) {
        // If the Robust patch proxy has a patch for this method, the patch runs in its place and
        // the body is skipped; every method here begins with the same check.
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4759608)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4759608);
            return;
        }
        region = "全国";
    }

    public void setCinemaId(int cinemaId) {
        this.cinemaId = cinemaId;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if(PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7628007)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7628007);
            return;
        }
        // This must run before the request so the dateType sent matches dateView's current date
        // kind.
        updateDateType();
        subscribeDefault(cinemaUseCase.fetchCommonBoxDatesList(pullToRefresh, dateType, cinemaId, com.sankuai.moviepro.utils.DateUtils.toRequestDate(dateView.currentDate), selectedYear, selectedMonth, selectedDay));

    }

    /**
     * Each entry takes its list index as x, item.box as y, and the model itself as data, so a
     * selected point leads back to its CommonBoxModel. For example, 120 models give entries and
     * labels for the first 90 only.
     */
    public LineData buildChartData(List<CommonBoxModel> datas, Resources res) {
        if(PatchProxy.isSupport(new Object[]{datas, res}, this, changeQuickRedirect, 6825650)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{datas, res}, this, changeQuickRedirect, 6825650);
        }
        List<CommonBoxModel> data = new ArrayList<>();

        // the chart shows at most 90 points
        int max = datas.size() > 90 ? 90 : datas.size();
        for (int i = 0; i < max; i++) {
            data.add(datas.get(i));
        }
        dateLabels = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CommonBoxModel item = data.get(i);
            String xValue="";

            // The first space-separated token is the date part, used by the year kind and by plain
            // day labels.
            String[] splitStrings = item.timeInfo.split(" ");

            switch (dateView.currentDate.dateType) {
                case 6:
                    String dateString = item.timeInfo;
                    // For the month kind the whole timeInfo is a year-month string, reformatted
                    // into the Chinese month format.
                    xValue = DateUtils.convertFormat(dateString, DateUtils.YEAR_MONTH_FORMAT, DateUtils.MONTH_CHINESE_FORMAT);
                    dateLabels.add(xValue);
                    break;
                case 7:
                    xValue = splitStrings[0];
                    dateLabels.add(xValue);
                    break;
                default:
                    String timeInfo = item.timeInfo;
                    // For the other kinds, a time string containing 第 is labelled with everything
                    // after its first 第. Any other string is labelled with its first token,
                    // converted from the date format to a month/day slash format.
                    if (timeInfo.contains("第")) {
                        String week = timeInfo.substring(timeInfo.indexOf('第') + 1, timeInfo.length());
                        xValue = week;
                        dateLabels.add(xValue);
                    } else {
                        xValue = DateUtils.convertFormat(splitStrings[0], DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT);
                        dateLabels.add(xValue);
                    }
                    break;
            }
            Entry entry = new Entry(i, item.box, item);
            entries.add(entry);
        }
        LineDataSet dataSet = new LineDataSet(entries, "trendData");
        // ChartUtils applies the gradient line style to the data set before it is wrapped in
        // LineData.
        ChartUtils.styleGradientLineDataSet(dataSet, res);
        LineData lineData = new LineData(dataSet);
        lineData.setValueTextSize(12f);
        return lineData;
    }

    /**
     * Non-day kinds always get -1. An empty list or unparsable date throws inside the try and also
     * yields -1. If daysBetweenStrings(today, first date) is positive the result is 0, if it is
     * negative for the last date the result is -1, and otherwise the first item whose date token
     * equals today is returned.
     */
    public int indexOfToday(List<CommonBoxModel> datas) {
        if(PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, 10732457)) {
            return (int) PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, 10732457);
        }
        if (dateView.currentDate.dateType != 4) return -1;
        String todayDate = DateUtils.getTodayDate();
        try {
            if (DateUtils.daysBetweenStrings(todayDate, datas.get(0).timeInfo.split(" ")[0]) > 0) {
                return 0;
            } else if (DateUtils.daysBetweenStrings(todayDate, datas.get(datas.size() - 1).timeInfo.split(" ")[0]) < 0) {
                return -1;
            }
            for (int j = 0; j < datas.size(); j++) {
                if (todayDate.equals(datas.get(j).timeInfo.split(" ")[0])) {
                    return j;
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    public void requestCinemaBox(boolean pullToRefresh) {
        if(PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5034830)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5034830);
            return;
        }
        // The anonymous callbacks capture this final copy of the flag.
        final boolean isRefresh = pullToRefresh;
        // Today's compact date is parsed to an int for the request. Both callbacks call setLoading
        // afterwards, so the dated list is requested whether or not the summary succeeded, but
        // only while a view is attached.
        addSubscription(subscribeWithDefaults(cinemaUseCase.fetchCommonBoxDetail(pullToRefresh, cinemaId, Integer.parseInt(com.sankuai.moviepro.utils.DateUtils.todayCompact())), new Action1<CommonBox>() {
            @Override
            public void call(CommonBox commonBox) {
                if (isViewAttached()) {
                    getView().setComp(commonBox);
                    setLoading(isRefresh);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showDatesFailure(throwable);
                    setLoading(isRefresh);
                }
            }
        }));
    }

    public void setSelectedDate(Integer selectedYear, Integer selectedMonth, Integer selectedDay) {
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
    }

    // maps the selected date kind (4 day, 5 week, 6 month, 7 year) to the request's date type
    public final void updateDateType() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10601375)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10601375);
            return;
        }
        // No default branch, so unlisted kinds leave dateType unchanged.
        switch (dateView.currentDate.dateType) {
            case 4:
                dateType = 0;
                break;
            case 5:
                dateType = 1;
                break;
            case 6:
                dateType = 2;
                break;
            case 7:
                dateType = 3;
                break;
        }
    }


    @Override
    public CustomDate getStartDate() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4595086)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4595086);
        }
        // The earliest selectable date is fixed; both arguments go to the date helper unchanged.
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2015-04-01", 15);
    }

    @Override
    public CustomDate getDefaultDate() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6436482)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6436482);
        }
        return com.sankuai.moviepro.utils.DateUtils.createDateByOffset(-14, 2, 4);
    }

    /**
     * Twelve values in a fixed order; positions 0–11 line up with the twelve keys of the default
     * browse order.
     */
    public String[] getBoxInfoValues(CommonBoxModel item) {
        if(PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 1317092)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 1317092);
        }
        return new String[]{item.boxInfo, item.viewInfo, item.showInfo, item.avgShowView, item.avgViewBox, item.onlineBoxInfo, item.onlineBoxRate, item.onlineViewInfo, item.onlineViewRate,
                item.avgSeatBox, item.avgShowBox, item.avgScreenBox};
    }

    public SparseIntArray getBrowseIndex() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14203534)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14203534);
        }
        SparseIntArray sparseIntArray;
        // Day and non-day kinds read their orders from different keys.
        String time = dateView.currentDate.dateType == 4 ? "yxbus_date_day" : "yxbus_date_other";
        sparseIntArray = MovieProUtils.loadSparseIntArray("browse_index", time);

        // on first use, or when nothing is stored, fall back to the default column order
        boolean firstTime = SharedPrefUtils.getBoolean("browse_index", "yx_bus_date_first", true);
        // The first-use flag is shared by both keys, so after either kind stores a default, the
        // other kind falls back to the default only while its stored array is null.
        if (sparseIntArray == null || firstTime) {
            sparseIntArray = new SparseIntArray();
            sparseIntArray.put(0, 0);
            sparseIntArray.put(1, 1);
            sparseIntArray.put(2, 2);
            sparseIntArray.put(3, 3);
            sparseIntArray.put(4, 4);
            sparseIntArray.put(5, 5);
            sparseIntArray.put(6, 6);
            sparseIntArray.put(7, 7);
            sparseIntArray.put(8, 8);
            sparseIntArray.put(9, 9);
            sparseIntArray.put(10, 10);
            sparseIntArray.put(11, 11);
            // Clearing the flag makes the next call return the stored order instead of the
            // default.
            SharedPrefUtils.putBoolean("browse_index", "yx_bus_date_first", false);
        }
        return sparseIntArray;
    }

    public void saveBrowseIndex(SparseIntArray sparseIntArray) {
        if(PatchProxy.isSupport(new Object[]{sparseIntArray}, this, changeQuickRedirect, 2469776)) {
            PatchProxy.accessDispatch(new Object[]{sparseIntArray}, this, changeQuickRedirect, 2469776);
            return;
        }
        // Uses the same key choice as getBrowseIndex, so an order saved here is read back for the
        // same date kind.
        String version = dateView.currentDate.dateType == 4 ? "yxbus_date_day" : "yxbus_date_other";
        MovieProUtils.saveSparseIntArrayWithVersion("browse_index", version,
                sparseIntArray);
    }
}
