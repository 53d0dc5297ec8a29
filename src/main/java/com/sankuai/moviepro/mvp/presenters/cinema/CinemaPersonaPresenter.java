/*
 * Builds the cinema audience persona screen. setLoading requests a persona for the current
 * customer, time-period, distance and sort settings, and the result flows through renderPersona
 * into buildItems. buildItems flattens the persona into a mixed list of a stat header, tip titles,
 * charts and Integer marker rows for the attached UserLocationView. The resolve helpers each check
 * one chart and return the chart, built chart data or an Integer marker, and removeEmptyPoints
 * prunes charts in place before two of them check. loadUserLocations runs a separate location-heat
 * request with the same settings. The filters, sortIndex and title are plain fields, so they must
 * be set before a load for the request and header to use them.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.UserLocationView;
import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.model.entities.chart.ProSerie;
import com.sankuai.moviepro.model.entities.common.Status;
import com.sankuai.moviepro.model.entities.portrait.CinemaPersonaVO;
import com.sankuai.moviepro.model.entities.portrait.CinemaUserLocation;
import com.sankuai.moviepro.model.enumtype.CustomerType;
import com.sankuai.moviepro.model.enumtype.DistanceRangeType;
import com.sankuai.moviepro.model.enumtype.TimePeriodType;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.block.cinema.CinemaStatView;
import com.sankuai.moviepro.views.block.cinema.TipItemView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CinemaPersonaPresenter extends AbstractListPresenter<UserLocationView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to false when a persona request starts and to true only once a result reaches an
     * attached view; it stays false if the view was detached when the data arrived.
     */
    public boolean hasData;

    @DistanceRangeType.ENUM
    public int distanceRangeType;
    @TimePeriodType.ENUM
    public int timePeriodType;
    @CustomerType.ENUM
    public int customerType;
    /**
     * Shown in the customer-count header built by buildItems; set by updateTitle or setTitle, and
     * null until one of them runs.
     */
    public String title;
    /**
     * Passed as-is to both the persona request and the location-heat request.
     */
    public int sortIndex;

    public CinemaPersonaPresenter() {
        // When PatchProxy reports support for this method, the call is dispatched to it and the
        // rest of the body is skipped; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11295356)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11295356);
            return;
        }
        this.hasData = false;
        this.needLoad = false;
        // Default filters: customerType 0, timePeriodType 1, distanceRangeType -1.
        setFilters(0, 1, -1);
    }

    private void renderPersona(CinemaPersonaVO cinemaPersonaVO) {
        if (PatchProxy.isSupport(new Object[]{cinemaPersonaVO}, this, changeQuickRedirect, 847069)) {
            PatchProxy.accessDispatch(new Object[]{cinemaPersonaVO}, this, changeQuickRedirect, 847069);
            return;
        }
        // Without an attached view the result is dropped and hasData stays false.
        if (isViewAttached()) {
            hasData = true;
            getView().setData(buildItems(cinemaPersonaVO));
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2013995)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2013995);
            return;
        }
        // Cleared first so hasData never reports stale data while a new request is in flight.
        hasData = false;
        // The filter fields are read at this moment, so later changes apply only to the next
        // request; success goes through createDataAction to renderPersona.
        subscribeTo(cinemaUseCase.fetchCinemaPersona(isLoading, sortIndex, customerType, timePeriodType, distanceRangeType), createDataAction(), createErrorAction());
    }

    @Override
    public Action1<CinemaPersonaVO> createDataAction() {
        return this::renderPersona;
    }

    /**
     * Each section is a TipData title, which falls back to a string resource when its chart is
     * null, followed by what a resolve helper returns for the chart; the gender, age and education
     * sections are each closed by an Integer 7 row.
     */
    public final List<Object> buildItems(CinemaPersonaVO result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 16610622)) {
            return (List<Object>) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 16610622);
        }
        ArrayList<Object> items = new ArrayList<>();

        // A null persona, a missing feature or behavior, or a customer count of zero or less
        // yields a list holding only Status(3).
        if (isEmptyPersona(result) || result.feature.customerNum <= 0) {
            //没有数据
            items.add(new Status(3));
            return items;
        }

        items.add(new CinemaStatView.CinemaStatData(result.feature.customerNum, title, getCustomerDescription()));

        //性别分布
        String tip = result.feature.genderInfoChart == null ? MovieProApplication.getAppContext().getString(R.string.agm) : result.feature.genderInfoChart.title;
        items.add(new TipItemView.TipData(tip, false, "", false));
        items.add(resolveMultiPointChart(result.feature.genderInfoChart));
        items.add(7);

        //年龄分布
        tip = result.feature.ageRangeInfoChart == null ? MovieProApplication.getAppContext().getString(R.string.bf) : result.feature.ageRangeInfoChart.title;
        items.add(new TipItemView.TipData(tip, false, "", false));
        items.add(resolveChartItem(result.feature.ageRangeInfoChart));
        // resolveChartItem returns Integer 4 for an unusable age chart, and in that case no 7 row
        // follows it, unlike the gender and education sections.
        if (!(items.get(items.size() - 1) instanceof Integer)) {
            items.add(7);
        }

        //学历分布
        tip = result.feature.eduLevelInfoChart == null ? MovieProApplication.getAppContext().getString(R.string.o9) : result.feature.eduLevelInfoChart.title;
        items.add(new TipItemView.TipData(tip, false, "", false));
        items.add(resolveMultiPointChart(result.feature.eduLevelInfoChart));
        items.add(7);

        //职业偏好
        tip = result.feature.occupationInfoChart == null ? MovieProApplication.getAppContext().getString(R.string.fv) : result.feature.occupationInfoChart.title;
        items.add(new TipItemView.TipData(tip, false, "", false));
        // Occupation goes through resolveValidChart, so its percentages must add up to 100 or it
        // becomes Integer 4.
        items.add(resolveValidChart(result.feature.occupationInfoChart));

        // customerType 3 leaves out the movie-interest and rival-cinema sections; the rival-cinema
        // tip is the only one built with its second argument true and a non-empty third argument.
        if (customerType != 3) {
            //观影偏好
            tip = result.feature.userMovieInterestInfoChart == null ? MovieProApplication.getAppContext().getString(R.string.yt) : result.feature.userMovieInterestInfoChart.title;
            items.add(new TipItemView.TipData(tip, false, "", true));
            items.add(resolveValidChart(result.feature.userMovieInterestInfoChart));

            //影院偏好
            tip = result.behavior.cinemaRivalInfoChart == null ? MovieProApplication.getAppContext().getString(R.string.aka) : result.behavior.cinemaRivalInfoChart.title;
            items.add(new TipItemView.TipData(tip, true, MovieProApplication.getAppContext().getString(R.string.aao), true));
            items.add(resolveValidChart(result.behavior.cinemaRivalInfoChart));
        }

        //周边消费偏好
        items = appendChartSection(items, result.behavior.restaurantInfoChart, 1);
        items = appendChartSection(items, result.behavior.hotelInfoChart, 2);

        // A trailing Integer 3 row is added only for customer types 0 and 1.
        if (customerType == 0 || customerType == 1) {
            items.add(3);
        }
        return items;
    }

    /**
     * Appends to the given list and returns that same list. A chartType other than 1 or 2 leaves
     * the title empty.
     */
    public final ArrayList<Object> appendChartSection(ArrayList<Object> items, ProChart chart, int chartType) {
        if (PatchProxy.isSupport(new Object[]{items, chart, new Integer(chartType)}, this, changeQuickRedirect, 1266675)) {
            return (ArrayList<Object>) PatchProxy.accessDispatch(new Object[]{items, chart, new Integer(chartType)}, this, changeQuickRedirect, 1266675);
        }
        String title = "";
        switch (chartType) {
            case 1:
                title = chart == null ? MovieProApplication.getAppContext().getString(R.string.ael) : chart.title;
                break;
            case 2:
                title = chart == null ? MovieProApplication.getAppContext().getString(R.string.aek) : chart.title;
                break;
        }
        items.add(new TipItemView.TipData(title, false, "", true));
        // Integer entries stand for placeholder rows of the list
        if (chart == null) {
            items.add(4);
        } else {
            List<ProSerie> series = chart.series;
            if (ListUtils.isEmpty(series)) {
                items.add(4);
            } else if (ListUtils.isEmpty(series.get(0).points)) {
                items.add(4);
            } else {
                // When the first series has no more points the chart is followed by 5; otherwise
                // by chartType itself (1 or 2), so the two sections get different trailing rows.
                if (!series.get(0).hasMorePoint) {
                    items.add(chart);
                    items.add(5);
                } else {
                    items.add(chart);
                    items.add(chartType);
                }
            }
        }
        return items;
    }

    /**
     * Prunes null and zero points first, so a chart whose every point has yValue 0 ends with no
     * series and yields Integer 4 instead of built chart data.
     */
    public Object resolveChartItem(ProChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, this, changeQuickRedirect, 10568719)) {
            return PatchProxy.accessDispatch(new Object[]{chart}, this, changeQuickRedirect, 10568719);
        }
        removeEmptyPoints(chart);
        return chart == null || ListUtils.isEmpty(chart.series) || ListUtils.isEmpty(chart.series.get(0).points) ? 4 : MovieChartUtils.buildChartData(chart);
    }

    /**
     * Only a chart whose own serieType is 3 and that either has no series or has a first series of
     * serieType 3 is summed; any other chart passes. The absolute total of yPercent over all
     * points of all series must be within 0.01 of 100, e.g. 40 + 35 + 25 passes while 40 + 35 = 75
     * fails.
     */
    public final boolean isPercentTotalValid(ProChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, this, changeQuickRedirect, 8540744)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{chart}, this, changeQuickRedirect, 8540744);
        }
        if (chart.serieType != 3) {
            return true;
        } else {
            if (!ListUtils.isEmpty(chart.series)) {
                if (chart.series.get(0).serieType != 3) {
                    return true;
                }
            }
        }
        float summary = 0;
        if (!ListUtils.isEmpty(chart.series)) {
            for (ProSerie serie : chart.series) {
                if (!ListUtils.isEmpty(serie.points)) {
                    for (ProPoint point : serie.points) {
                        summary += point.yPercent;
                    }
                }
            }
        }
        return Math.abs(Math.abs(summary) - 100) < 0.01f;
    }

    /**
     * Like resolveChartItem but returns the pruned chart itself, and also returns Integer 4 when
     * isPercentTotalValid fails.
     */
    public Object resolveValidChart(ProChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, this, changeQuickRedirect, 8722777)) {
            return PatchProxy.accessDispatch(new Object[]{chart}, this, changeQuickRedirect, 8722777);
        }
        removeEmptyPoints(chart);
        return (chart == null || ListUtils.isEmpty(chart.series) || ListUtils.isEmpty(chart.series.get(0).points) || !isPercentTotalValid(chart)) ? 4 : chart;
    }

    /**
     * Does not prune points first; returns Integer 6 unless the first series has at least two
     * points, so a gender chart with a single point becomes a marker.
     */
    public Object resolveMultiPointChart(ProChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, this, changeQuickRedirect, 7210089)) {
            return PatchProxy.accessDispatch(new Object[]{chart}, this, changeQuickRedirect, 7210089);
        }
        return (chart == null || ListUtils.isEmpty(chart.series) || ListUtils.isEmpty(chart.series.get(0).points) || ((chart.series.get(0).points.size() < 2))) ? 6 : chart;
    }

    /**
     * Removes, in place, each null point and each point with yValue 0, then drops any series left
     * with no points; the index steps back after every removal so the element shifted into that
     * slot is checked too. For example, yValues 5, 0, 0, 3 leave 5 and 3. A series that is null or
     * starts empty is left as it is.
     */
    public final void removeEmptyPoints(ProChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, this, changeQuickRedirect, 8150314)) {
            PatchProxy.accessDispatch(new Object[]{chart}, this, changeQuickRedirect, 8150314);
            return;
        }
        if (chart == null || ListUtils.isEmpty(chart.series)) {
            return;
        }
        for (int seriesIndex = 0; seriesIndex < chart.series.size(); seriesIndex++) {
            ProSerie temp = chart.series.get(seriesIndex);
            if (temp != null && !ListUtils.isEmpty(temp.points)) {
                for (int pointIndex = 0; pointIndex < temp.points.size(); pointIndex++) {
                    if (temp.points.get(pointIndex) == null || temp.points.get(pointIndex).yValue == 0) {
                        temp.points.remove(pointIndex);
                        pointIndex--;
                    }
                }
                if (ListUtils.isEmpty(temp.points)) {
                    chart.series.remove(seriesIndex);
                    seriesIndex--;
                }
            }
        }
    }

    /**
     * Maps customerType 0 to 3 onto a string resource, and any other value onto an empty string.
     */
    public String getCustomerTypeTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 94885)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 94885);
        }
        switch (customerType) {
            case 0:
                return MovieProApplication.getAppContext().getString(R.string.al6);
            case 1:
                return MovieProApplication.getAppContext().getString(R.string.ald);
            case 2:
                return MovieProApplication.getAppContext().getString(R.string.alm);
            case 3:
                return MovieProApplication.getAppContext().getString(R.string.ale);
            default:
                return "";
        }
    }

    /**
     * Text for the customer-count header, with the same 0 to 3 mapping and an empty string for any
     * other value.
     */
    public final String getCustomerDescription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11529488)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11529488);
        }
        Resources resources = MovieProApplication.getAppContext().getResources();
        switch (customerType) {
            case 0:
                return resources.getString(R.string.aar);
            case 1:
                return resources.getString(R.string.aas);
            case 2:
                return resources.getString(R.string.aaq);
            case 3:
                return resources.getString(R.string.aat);
            default:
                return "";
        }
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Only stores the values; no request is made until setLoading or loadUserLocations runs.
     */
    public void setFilters(@CustomerType.ENUM int customerType, @TimePeriodType.ENUM int timePeriodType, @DistanceRangeType.ENUM int distanceRangeType) {
        this.customerType = customerType;
        this.timePeriodType = timePeriodType;
        this.distanceRangeType = distanceRangeType;
    }

    public void updateTitle(String[] timePeriod, String[] customerTypes) {
        if (PatchProxy.isSupport(new Object[]{timePeriod, customerTypes}, this, changeQuickRedirect, 4153237)) {
            PatchProxy.accessDispatch(new Object[]{timePeriod, customerTypes}, this, changeQuickRedirect, 4153237);
            return;
        }
        // timePeriodType and customerType index the arrays directly, so both must be valid
        // indexes; e.g. timePeriodType 1 picks timePeriod[1], and the two labels are joined by 的.
        String title = timePeriod[timePeriodType] + "的" + customerTypes[customerType];
        setTitle(title);
    }

    public boolean isEmptyPersona(CinemaPersonaVO persona) {
        if (PatchProxy.isSupport(new Object[]{persona}, this, changeQuickRedirect, 11583818)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{persona}, this, changeQuickRedirect, 11583818);
        }
        // A persona is treated as empty when it, its behavior or its feature is null.
        return persona == null || persona.behavior == null || persona.feature == null;
    }

    public void loadUserLocations(boolean isFirstPage) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isFirstPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13714955)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFirstPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13714955);
            return;
        }
        // Uses the same sort index and filters as the persona request but its own subscription;
        // success and failure reach the view only if it is still attached.
        subscribeTo(cinemaUseCase.fetchCinemaHeat(isFirstPage, sortIndex, customerType, timePeriodType, distanceRangeType), new Action1<List<CinemaUserLocation>>() {
            @Override
            public void call(List<CinemaUserLocation> cinemaUserLocations) {
                if (isViewAttached()) {
                    getView().showUserLocations(cinemaUserLocations);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showLocationError(throwable);
                }
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
