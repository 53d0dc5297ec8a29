/*
 * Drives a box-office trend screen tied to a chosen date. loadBoxData fetches summary box data for
 * dayRange and today and hands it to the view. On success and on error alike, it then calls
 * setLoading, which maps the date type to dateTypeIndex and requests the dated list.
 * buildTrendChart turns at most 90 models into chart entries and fills dateLabels in parallel, and
 * findDateIndex locates today in day-type data. Browse-index arrays are stored per date type, so
 * setDateRange and setDayRange must run before loading for their values to be sent.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxDatesView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CinemaBoxTrendPresenter2 extends DateChoosePresenter<CommonBoxDatesView> {
    public int dayRange;
    public Integer startYear;
    public Integer startMonth;
    public Integer startDay;
    public int dateTypeIndex;
    public String cityName;
    public List<String> dateLabels;

    public CinemaBoxTrendPresenter2(Context context) {
        cityName = "全国";
    }

    @Override
    public void setLoading(boolean isFetchNewData) {
        // The index must be refreshed before the request is built; for a date type outside 4 to 7
        // the previous index is kept.
        updateDateType();
        subscribeDefault(cinemaUseCase.fetchCommonBoxDates(isFetchNewData, dateTypeIndex, dayRange,
                DateUtils.toRequestDate(dateView.currentDate), startYear, startMonth, startDay));
    }

    public LineData buildTrendChart(List<CommonBoxModel> models, Resources res) {
        List<CommonBoxModel> trimmed = new ArrayList<>();
        // Caps the chart at 90 points: with 120 models only indexes 0 to 89 are kept, and with
        // fewer than 90 every model is kept.
        for (int i = 0; i < (models.size() > 90 ? 90 : models.size()); i++) {
            trimmed.add(models.get(i));
        }
        // Rebuilt on every call so that label i always belongs to the entry at x = i.
        dateLabels = new ArrayList<>();
        List<Entry> cinemaBoxData = new ArrayList<>();
        for (int i = 0; i < trimmed.size(); i++) {
            CommonBoxModel model = trimmed.get(i);
            String[] split = model.timeInfo.split(" ");
            // Type 6 converts the whole timeInfo from year-month to Chinese month format, type 7
            // uses the first space-separated token, and every other type uses the text after the
            // first 第 if there is one (for example, "第12周" gives "12周"), otherwise the date token
            // reformatted as month/day.
            if (dateView.currentDate.dateType == 6) {
                String label = com.sankuai.moviepro.common.utils.DateUtils.convertFormat(model.timeInfo,
                        com.sankuai.moviepro.common.utils.DateUtils.YEAR_MONTH_FORMAT, com.sankuai.moviepro.common.utils.DateUtils.MONTH_CHINESE_FORMAT);
                dateLabels.add(label);
            } else if (dateView.currentDate.dateType == 7) {
                dateLabels.add(split[0]);
            } else {
                String date = model.timeInfo;
                if (date.contains("第")) {
                    dateLabels.add(date.substring(date.indexOf('第') + 1, date.length()));
                } else {
                    dateLabels.add(com.sankuai.moviepro.common.utils.DateUtils.convertFormat(split[0],
                            com.sankuai.moviepro.common.utils.DateUtils.DATE_FORMAT, com.sankuai.moviepro.common.utils.DateUtils.MONTH_DAY_SLASH_FORMAT));
                }
            }
            // The x value is the position and y is the box value, and the model is attached to the
            // entry as its data.
            cinemaBoxData.add(new Entry(i, model.box, model));
        }
        LineDataSet dataSet = new LineDataSet(cinemaBoxData, "trendData");
        com.sankuai.moviepro.views.customviews.chart.ChartUtils.styleGradientLineDataSet(dataSet, res);
        LineData lineData = new LineData(dataSet);
        lineData.setValueTextSize(12);
        return lineData;
    }

    public int findDateIndex(List<CommonBoxModel> boxInfo) {
        // Only day type 4 has a today position; every other type returns -1.
        if (dateView.currentDate.dateType != 4) {
            return -1;
        }
        String today = com.sankuai.moviepro.common.utils.DateUtils.getTodayDate();
        try {
            // A positive gap from today to the first date selects index 0, and a negative gap to
            // the last date means today lies outside the data, so -1 is returned.
            if (com.sankuai.moviepro.common.utils.DateUtils.daysBetweenStrings(today, boxInfo.get(0).timeInfo.split(" ")[0]) > 0) {
                return 0;
            } else if (com.sankuai.moviepro.common.utils.DateUtils.daysBetweenStrings(today, boxInfo.get(boxInfo.size() - 1).timeInfo.split(" ")[0]) < 0) {
                return -1;
            }
            // Compares only the date part before the first space, so time suffixes don't block a
            // match; if no row matches, -1 is returned.
            for (int i = 0; i < boxInfo.size(); i++) {
                String date = boxInfo.get(i).timeInfo.split(" ")[0];
                if (today.equals(date)) {
                    return i;
                }
            }
        } catch (Exception ignored) {
            // empty or malformed data falls back to -1
        }
        return -1;
    }

    public SparseIntArray loadBrowseIndex() {
        // Day view (type 4) and the other types keep separate stored arrays under different keys.
        SparseIntArray browseIndex = MovieProUtils.loadSparseIntArray("browse_index",
                dateView.currentDate.dateType == 4
                        ? "shadowbus_date_day" : "shadowbus_date_other");
        boolean firstShadow = SharedPrefUtils.getBoolean("browse_index", "shadow_bus_date_first", true);
        // Falls back to the identity mapping 0 to 11 when nothing is stored or the first-use flag
        // is still true. Twelve entries is the same count getDisplayValues returns. Clearing the
        // flag means later calls read the stored array.
        if (browseIndex == null || firstShadow) {
            browseIndex = new SparseIntArray();
            browseIndex.put(0, 0);
            browseIndex.put(1, 1);
            browseIndex.put(2, 2);
            browseIndex.put(3, 3);
            browseIndex.put(4, 4);
            browseIndex.put(5, 5);
            browseIndex.put(6, 6);
            browseIndex.put(7, 7);
            browseIndex.put(8, 8);
            browseIndex.put(9, 9);
            browseIndex.put(10, 10);
            browseIndex.put(11, 11);
            SharedPrefUtils.putBoolean("browse_index", "shadow_bus_date_first", false);
        }
        return browseIndex;
    }

    public void loadBoxData(final boolean isFetchNewData) {
        // Today's compact date is sent as an int, so a non-numeric string would make parseInt
        // throw NumberFormatException.
        addSubscription(subscribeWithDefaults(cinemaUseCase.fetchCommonBox(isFetchNewData, dayRange, Integer.parseInt(DateUtils.todayCompact())),
                new Action1<CommonBox>() {
                    @Override
                    public void call(CommonBox commonBox) {
                        if (isViewAttached()) {
                            getView().setComp(commonBox);
                            // setLoading is called in both branches so the dated list still loads
                            // when the summary request fails.
                            setLoading(isFetchNewData);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().showDatesError(throwable);
                            setLoading(isFetchNewData);
                        }
                    }
                }));
    }

    public void setDateRange(Integer startYear, Integer startMonth, Integer startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    public void saveBrowseIndex(SparseIntArray browseIndex) {
        // Uses the same key choice as loadBrowseIndex so that saved and loaded arrays match for
        // each date type.
        MovieProUtils.saveSparseIntArrayWithVersion("browse_index", dateView.currentDate.dateType == 4
                ? "shadowbus_date_day" : "shadowbus_date_other", browseIndex);
    }

    public final void updateDateType() {
        // Maps date types 4, 5, 6 and 7 to indexes 0 to 3; for example, 6 gives 2.
        switch (dateView.currentDate.dateType) {
            case 4:
                dateTypeIndex = 0;
                break;
            case 5:
                dateTypeIndex = 1;
                break;
            case 6:
                dateTypeIndex = 2;
                break;
            case 7:
                dateTypeIndex = 3;
                break;
        }
    }

    @Override
    public CustomDate getStartDate() {
        // The earliest selectable date is fixed at 2015-04-01.
        return DateUtils.createDateFromSimpleString("2015-04-01", 15);
    }

    @Override
    public CustomDate getDefaultDate() {
        return DateUtils.createDateByOffset(-14, 2, 4);
    }

    public String[] getDisplayValues(CommonBoxModel model) {
        // Always twelve values in this fixed order, so changing the order changes what each
        // position means.
        return new String[]{model.boxInfo, model.viewInfo, model.showInfo, model.avgShowView,
                model.avgViewBox, model.onlineBoxInfo, model.onlineBoxRate,
                model.onlineViewInfo, model.onlineViewRate, model.avgSeatBox, model.avgShowBox, model.avgScreenBox};
    }

    public void setDayRange(int dayRange) {
        this.dayRange = dayRange;
    }
}
