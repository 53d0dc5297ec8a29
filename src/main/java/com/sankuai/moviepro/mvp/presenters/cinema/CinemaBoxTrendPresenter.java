/*
 * Loads a cinema's box-office series for the period chosen in the date view and turns it into
 * line-chart data. setLoading maps the date view's dateType to periodType via updatePeriodType,
 * splits the request date on "-" into two integer parts, and fetches the filtered list. Empty
 * results reach the view as EmptyDataException. buildChartData then produces the chart points and
 * fills dateLabels in matching index order, and findTodayIndex locates today's point when the date
 * type is 4. dateLabels is rewritten on each buildChartData call, so it reflects the last chart
 * built.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.BusinessBoxView;

import com.sankuai.moviepro.views.customviews.chart.ChartUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Presenter for the box-office trend chart. The request reads the date view's current date plus
 * cinemaId and sortType, so set those before calling setLoading.
 */
public class CinemaBoxTrendPresenter extends DateChoosePresenter<BusinessBoxView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * X-axis labels, one per chart entry at the same index; replaced by each buildChartData call.
     */
    public List<String> dateLabels;
    public int cinemaId;
    /**
     * Derived from dateView.currentDate.dateType by updatePeriodType; keeps its previous value for
     * unmapped types.
     */
    public int periodType;
    public int sortType;

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13056462)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13056462);
            return;
        }

        Action1<CinemaBusinessBoxListV1> onSuccess = new Action1<CinemaBusinessBoxListV1>() {
            @Override
            public void call(CinemaBusinessBoxListV1 cinemaBusinessBoxInfoV1) {
                // A null response and a response with an empty list are both reported as
                // EmptyDataException rather than passed to setData.
                if (cinemaBusinessBoxInfoV1 == null || ListUtils.isEmpty(cinemaBusinessBoxInfoV1.list)) {
                    if (isViewAttached()) getView().showError(new EmptyDataException());
                } else {
                    if (isViewAttached()) getView().setData(cinemaBusinessBoxInfoV1);
                }
            }
        };

        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) getView().showError(throwable);
            }
        };


        // Must run before the request so periodType matches the currently chosen date type.
        updatePeriodType();
        String startTime = com.sankuai.moviepro.utils.DateUtils.toRequestDate(dateView.currentDate);
        // If the formatted request date is empty, no request is made and the view receives neither
        // data nor an error.
        if (!TextUtils.isEmpty(startTime)) {
            // Only the first two dash-separated parts are used: "A-B-C" yields first = A and
            // second = B, and a single part "A" yields second = null; a non-numeric part makes
            // Integer.parseInt throw.
            String[] arr = startTime.split("-");
            Pair<Integer, Integer> pair = null;
            if (arr != null && arr.length > 0) {
                if (arr.length < 2) pair = new Pair<>(Integer.parseInt(arr[0]), null);
                else pair = new Pair<>(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]));
            }
            Observable mobservalue = cinemaUseCase.fetchBusinessBoxListFiltered(pullToRefresh, periodType, pair == null ? null : pair.first, pair == null ? null : pair.second, cinemaId, sortType);
            // subscribeWithDefaults returns the Subscription, which is then added to the
            // presenter's tracked subscriptions.
            Subscription mySubscription = subscribeWithDefaults(mobservalue, onSuccess, onError);
            addSubscription(mySubscription);
        }
    }

    // 将当前日期类型转换为接口使用的周期类型
    public final void updatePeriodType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7752679)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7752679);
            return;
        }
        // Mapping is 4 to 0, 5 to 1, 6 to 2 and 7 to 3; any other dateType leaves periodType as it
        // was, which starts at 0.
        switch (dateView.currentDate.dateType) {
            case 4:
                periodType = 0;
                break;
            case 5:
                periodType = 1;
                break;
            case 6:
                periodType = 2;
                break;
            case 7:
                periodType = 3;
                break;
            default:
                break;
        }
    }

    public void setCinemaId(int cinemaId) {
        this.cinemaId = cinemaId;
    }

    @Override
    public CustomDate getDefaultDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3626573)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3626573);
        }
        // The default range comes from offsets -14 and 2 and is tagged dateType 4, the only type
        // for which findTodayIndex searches.
        CustomDate customDate = com.sankuai.moviepro.utils.DateUtils.createRangeWithOffsets(-14, 2);
        customDate.dateType = 4;
        return customDate;
    }

    @Override
    public CustomDate getStartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12682585)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12682585);
        }
        // Earliest selectable date, parsed from a fixed literal.
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2012-01-01", 15);
    }

    public LineData buildChartData(@NotNull List<CinemaBusinessBoxListV1.MovieList> movieList, Resources resources) {
        if (PatchProxy.isSupport(new Object[]{movieList, resources}, this, changeQuickRedirect, 16576252)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{movieList, resources}, this, changeQuickRedirect, 16576252);
        }
        List<CinemaBusinessBoxListV1.MovieList> newMovieData = new ArrayList<>();
        // 最多取前90条
        int len = movieList.size() > 90 ? 90 : movieList.size();

        // Caps the series at 90 points: a 120-item list keeps items 0 to 89 and drops the rest,
        // and a shorter list is copied whole.
        for (int i = 0; i < len; i++) {
            newMovieData.add(movieList.get(i));
        }

        dateLabels = new ArrayList<>();
        List<Entry> dataSet = new ArrayList<>();
        for (int i = 0; i < newMovieData.size(); i++) {
            CinemaBusinessBoxListV1.MovieList movie = newMovieData.get(i);
            // split[0] is the part of timeInfo before the first space; the dateType 7 label and
            // the plain-date branch below both use it.
            String[] split = movie.timeInfo.split(" ");
            if (dateView.currentDate.dateType == 6) {
                String labelStr = DateUtils.convertFormat(movie.timeInfo, DateUtils.YEAR_MONTH_FORMAT, DateUtils.MONTH_CHINESE_FORMAT);
                dateLabels.add(labelStr);
            } else if (dateView.currentDate.dateType == 7) {
                dateLabels.add(split[0]);
            } else {//含“第”时取“第”之后的部分作为标签
                String weekStr = movie.timeInfo;
                if (weekStr.contains("第")) {
                    // For a timeInfo of the form X第Y the label is Y; indexOf points at the marker
                    // character and substring starts one past it, so the marker itself is dropped.
                    String updateWeekStr = weekStr.substring(weekStr.indexOf('第') + 1, weekStr.length());
                    dateLabels.add(updateWeekStr);
                } else {
                    String labelStr = DateUtils.convertFormat(split[0], DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT);
                    dateLabels.add(labelStr);
                }
            }


            // x is the position i, so the chart index, the dateLabels index and the list index all
            // line up; the MovieList is attached as the entry's data.
            Entry entry = new Entry(i, movie.box, movie);
            dataSet.add(entry);
        }

        LineDataSet lineDataset = new LineDataSet(dataSet, "trendData");
        ChartUtils.styleGradientLineDataSet(lineDataset, resources);

        LineData chartLineData = new LineData(lineDataset);
        chartLineData.setValueTextSize(12f);

        return chartLineData;
    }

    public int findTodayIndex(List<CinemaBusinessBoxListV1.MovieList> movies) {
        if (PatchProxy.isSupport(new Object[]{movies}, this, changeQuickRedirect, 6207656)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{movies}, this, changeQuickRedirect, 6207656);
        }
        // Only dateType 4 gets a today marker; every other type returns -1.
        if (dateView.currentDate.dateType != 4) {
            return -1;
        }
        String todayStr = DateUtils.getTodayDate();
        try {
            // If the day difference from today to the first entry's date is positive, the method
            // returns 0 without scanning.
            int head = DateUtils.daysBetweenStrings(todayStr,
                    movies.get(0).timeInfo.split(" ")[0]);
            if (head > 0) {
                return 0;
            }
            // A negative difference to the last entry's date returns -1 without scanning.
            int rear = DateUtils.daysBetweenStrings(todayStr,
                    movies.get(movies.size() - 1).timeInfo.split
                            (" ")[0]);
            if (rear < 0) return -1;
            // Otherwise a linear scan returns the first entry whose date part equals today's
            // string exactly, or -1 when none matches.
            for (int i = 0; i < movies.size(); i++) {
                if (todayStr.equals(movies.get(i).timeInfo.split(" ")[0])) {
                    return i;
                }
            }

        } catch (Exception e) {
            // Any exception, such as an empty list failing at get(0), also yields -1.
            return -1;
        }

        return -1;
    }
}
