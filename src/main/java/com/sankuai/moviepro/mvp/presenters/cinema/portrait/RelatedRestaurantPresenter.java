package com.sankuai.moviepro.mvp.presenters.cinema.portrait;

import com.sankuai.moviepro.model.entities.chart.ProChartPage;

import rx.Observable;

/** The restaurants near a cinema: the same poi chart as the hotels, poi type 1. */
public class RelatedRestaurantPresenter extends RelatedHotelPresenter {

    @Override
    public Observable<ProChartPage> request(boolean refresh) {
        return cinemaUseCase.fetchRelatedRestaurants(refresh, cinemaId, customerType, timePeriodTime, distanceRangeType, 1);
    }
}
