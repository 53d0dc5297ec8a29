/*
 * Loads the cinemas near the user through the shared query object. loadCityQuery subscribes to
 * cityManager's location stream and writes latitude, longitude and city id into query for each
 * usable location, then tells the view. loadNearbyCinemas reads every query field at the moment it
 * is called and passes them to cinemaUseCase. A location must therefore arrive first, or the
 * request goes out with null coordinates and city id 0. loadCityList reports each location to the
 * view without touching query, and every callback reaches the view only while it is attached.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.account.city.LocationUnavailableException;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CityCinemaView;

import rx.Observer;
import rx.functions.Action1;

public class NearbyCinemaPresenter extends AbstractListPresenter<CityCinemaView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filter for the next request. Callers set the day, mode, dates and sort key. loadCityQuery fills in
     * the coordinates and city.
     */
    public NearbyQuery query;

    /**
     * A plain holder with no logic. startDate and endDate are Integer so they can be sent as null,
     * and this presenter never reads or writes locationName.
     */
    public static class NearbyQuery {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int dayIndex;
        public Integer startDate;
        public Integer endDate;
        public int scheduleMode;
        public String latitude;
        public String longitude;
        public int cityId;
        public String sortKey;
        public String locationName;
    }

    public NearbyCinemaPresenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10264511)) {
            PatchProxy.accessDispatch(args, this, redirect, 10264511);
        } else {
            // Created in the constructor so callers can set fields on query right after
            // construction.
            this.query = new NearbyQuery();
        }
    }

    /**
     * Does nothing; loading is started explicitly with loadNearbyCinemas.
     */
    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    public void loadNearbyCinemas() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1830617)) {
            PatchProxy.accessDispatch(args, this, redirect, 1830617);
        } else {
            // Results and errors are dropped if the view has been detached by the time they
            // arrive.
            subscribeTo(this.cinemaUseCase.getNearbyCinemaList(this.query.dayIndex, this.query.startDate, this.query.endDate, this.query.scheduleMode, this.query.latitude, this.query.longitude, this.query.cityId, this.query.sortKey), new Action1<CinemaInfoV1>() {
                @Override
                public void call(CinemaInfoV1 cinemaInfoV1) {
                    if (NearbyCinemaPresenter.this.isViewAttached()) {
                        NearbyCinemaPresenter.this.getView().setData(cinemaInfoV1);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    if (NearbyCinemaPresenter.this.isViewAttached()) {
                        NearbyCinemaPresenter.this.getView().showError(th);
                    }
                }
            });
        }
    }

    public void loadCityQuery() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 220087)) {
            PatchProxy.accessDispatch(args, this, redirect, 220087);
        } else {
            cityManager.observeLocation().subscribe(new Observer<CityLocation>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable th) {
                    if (NearbyCinemaPresenter.this.isViewAttached()) {
                        NearbyCinemaPresenter.this.getView().showCityError(th);
                    }
                }

                @Override
                public void onNext(CityLocation cityLocation) {
                    // Branch order matters. An empty location is reported as
                    // LocationUnavailableException before the city id is checked, and a location
                    // with no city id is reported as a plain Throwable.
                    if (cityLocation.isEmpty() && NearbyCinemaPresenter.this.isViewAttached()) {
                        NearbyCinemaPresenter.this.getView().showCityError(new LocationUnavailableException());
                    } else if (cityLocation.hasNoCityId() && NearbyCinemaPresenter.this.isViewAttached()) {
                        NearbyCinemaPresenter.this.getView().showCityError(new Throwable());
                    } else if (!cityLocation.isEmpty() && !cityLocation.hasNoCityId()) {
                        // query is updated even when the view is detached, so a later
                        // loadNearbyCinemas still uses this location.
                        NearbyCinemaPresenter.this.query.latitude = String.valueOf(cityLocation.latitude);
                        NearbyCinemaPresenter.this.query.longitude = String.valueOf(cityLocation.longitude);
                        NearbyCinemaPresenter.this.query.cityId = cityLocation.cityId;
                        if (!NearbyCinemaPresenter.this.isViewAttached()) {
                            return;
                        }
                        NearbyCinemaPresenter.this.getView().showCityChanged(cityLocation);
                    }
                }
            });
        }
    }

    public void loadCityList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14048968)) {
            PatchProxy.accessDispatch(args, this, redirect, 14048968);
        } else {
            // Unlike loadCityQuery, every location goes to showCityPicked as it is, with no empty
            // or city id check. Errors are only printed and never reach the view.
            cityManager.observeLocation().subscribe(new Observer<CityLocation>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable th) {
                    th.printStackTrace();
                }

                @Override
                public void onNext(CityLocation cityLocation) {
                    if (NearbyCinemaPresenter.this.isViewAttached()) {
                        NearbyCinemaPresenter.this.getView().showCityPicked(cityLocation);
                    }
                }
            });
        }
    }

    @Override
    public String getLogTag() {
        // The log tag is the CINEMA_LIST scene constant.
        return CodeLogScene.MoviePro.CINEMA_LIST;
    }
}
