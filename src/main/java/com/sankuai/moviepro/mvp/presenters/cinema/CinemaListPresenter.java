/*
 * Holds the filter, sort, city, keyword and page state for a cinema list, and each setter stores
 * its change then reloads the list. setLoading first fetches init configs: only a non-empty result
 * triggers loadCinemaList, but the configs are passed to an attached view either way. initFilters
 * seeds every field and resets the page to 0 without loading, so it belongs before setLoading.
 * Each load adds a new subscription.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaInfoV1View;
import com.sankuai.moviepro.common.utils.ListUtils;

import java.util.List;

import rx.functions.Action1;

public class CinemaListPresenter extends BasePresenter<CinemaInfoV1View> {
    public int sortType;
    public int pageNumber;
    public Integer startParam;
    public Integer endParam;
    public int filterType;
    public String cityName;
    public String searchKeyword;

    /**
     * Sets page and keyword together so a single request covers both; calling two separate setters
     * would send two requests.
     */
    public void setKeywordAndPage(String searchKey, int pageNum) {
        this.searchKeyword = searchKey;
        this.pageNumber = pageNum;
        loadCinemaList();
    }

    /**
     * min and max may be null and are passed to the request unchanged.
     */
    public void setFilterRange(int filterType, Integer min, Integer max) {
        this.filterType = filterType;
        this.startParam = min;
        this.endParam = max;
        loadCinemaList();
    }

    public void setCity(String currentCity) {
        cityName = currentCity;
        loadCinemaList();
    }

    public void setSortType(int newSortType) {
        this.sortType = newSortType;
        loadCinemaList();
    }

    /**
     * Leaves pageNumber as it was, so a new keyword is searched on the current page.
     */
    public void setKeyword(String searchKey) {
        this.searchKeyword = searchKey;
        loadCinemaList();
    }

    public final void loadCinemaInit() {
        addSubscription(subscribeWithDefaults(cinemaUseCase.fetchCinemaInitConfigs(6, 0L, ""),
                new Action1<List<CinemaInitConfig>>() {
                    @Override
                    public void call(List<CinemaInitConfig> cinemaInitConfigs) {
                        // An empty config list skips the list fetch but is still shown to the
                        // view.
                        if (!ListUtils.isEmpty(cinemaInitConfigs)) {
                            loadCinemaList();
                        }
                        if (isViewAttached()) {
                            getView().showInitConfigs(cinemaInitConfigs);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            // Init-config failures go to showError, while list failures below go
                            // to showInitError.
                            CinemaListPresenter.this.getView().showError(throwable);
                        }
                    }
                }));
    }

    public void loadCinemaList() {
        addSubscription(subscribeWithDefaults(
                cinemaUseCase.followCinemaList(filterType,
                        startParam, endParam, sortType, cityName, String.valueOf(pageNumber), searchKeyword),
                new Action1<CinemaInfoV1>() {
                    @Override
                    public void call(CinemaInfoV1 cinemaInfoV1) {
                        if (isViewAttached()) {
                            getView().setData(cinemaInfoV1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().showInitError(throwable);
                        }
                    }
                }));
    }

    public void initFilters(int filterType, Integer startParam, Integer endParam, int sortType,
                            String currentCity, String searchKey) {
        this.filterType = filterType;
        this.startParam = startParam;
        this.endParam = endParam;
        this.sortType = sortType;
        this.cityName = currentCity;
        this.searchKeyword = searchKey;
        // Starts at the first page; no request is made here.
        this.pageNumber = 0;
    }

    @Override
    public void setLoading(boolean isFetchNewData) {
        loadCinemaInit();
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.CINEMA_LIST;
    }
}
