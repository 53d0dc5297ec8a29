package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import android.location.Location;

import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.account.city.LocateBean;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.mvp.views.mine.MineView;

import rx.Observable;

public class MinePresenter extends BasePresenter<DataView> {

    @Override
    public void setLoading(boolean isAllRefresh) {
    }

    /**
     * Returns the request without subscribing, so the caller subscribes and handles results.
     * setLoading loads nothing here.
     */
    public Observable<MineCenterInfo> getMineCenterInfo() {
        return newHostUseCase.requestMineCenterInfo(AppConfig.loadUuid(), 0);
    }

    /**
     * Locates the device for the older account page. The fix and the city stored by the locator
     * go to the view as a LocateBean; a failure goes to showLocationError.
     */
    public void locate() {
        addSubscription(cityManager.observeLocation().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                (CityLocation location) -> {
                    if (!(getView() instanceof MineView)) {
                        return;
                    }
                    Location fix = new Location("mt");
                    fix.setLatitude(location.latitude);
                    fix.setLongitude(location.longitude);
                    LocateBean bean = new LocateBean(fix);
                    bean.setCityId(cityManager.getCityId());
                    bean.setCityName(location.cityName);
                    ((MineView) getView()).onLocated(bean);
                },
                (Throwable e) -> {
                    if (getView() instanceof MineView) {
                        ((MineView) getView()).showLocationError(e);
                    }
                }));
    }
}
