package com.sankuai.moviepro.mvp.presenters.cinema.portrait;

import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProChartPage;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

import rx.Observable;

/**
 * Loads the hotels near a cinema (poi type 2 of the cinema portrait's poi chart) for the filters
 * the list was opened with, and hands the view the charts. The endpoint answers with the whole
 * list, so there is no further page.
 */
public class RelatedHotelPresenter extends PagePresenter<DataView> {

    public int cinemaId;
    public int customerType;
    public int timePeriodTime;
    public int distanceRangeType;

    /** The poi chart request: hotels are poi type 2. */
    public Observable<ProChartPage> request(boolean refresh) {
        return cinemaUseCase.fetchRelatedHotels(refresh, cinemaId, customerType, timePeriodTime, distanceRangeType, 2);
    }

    @Override
    public void setLoading(boolean refresh) {
        Observable<List<ProChart>> charts = request(refresh).map(page -> page == null ? null : page.getData());
        subscribeDefault(charts);
    }

    @Override
    public void loadNextPage(boolean footerShowing) {
        setLoading(false);
    }
}
