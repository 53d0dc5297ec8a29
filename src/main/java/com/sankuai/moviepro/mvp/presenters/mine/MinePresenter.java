package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.model.entities.minecenter.MoreServices;
import com.sankuai.moviepro.model.entities.minecenter.User;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;
import com.sankuai.moviepro.model.restapi.api.UserAPI;
import com.sankuai.moviepro.mvp.views.mine.MineView2;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import android.location.Location;

import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.account.city.LocateBean;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.mvp.views.mine.MineView;

import rx.Observable;

public class MinePresenter extends BasePresenter<DataView> {
    public UserAPI userService = YsqApiProvider.create(UserAPI.class);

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

    /**
     * Loads the signed-in user for the older Me page header; the user goes to showUser, a failure
     * to showUserError.
     */
    public void loadUser(String token, boolean refresh) {
        subscribeTo(userService.getMineUser(refresh, token), (rx.functions.Action1<User>) user -> {
            if (getView() instanceof MineView) {
                ((MineView) getView()).showUser(user);
            }
        }, (rx.functions.Action1<Throwable>) e -> {
            if (getView() instanceof MineView) {
                ((MineView) getView()).showUserError(e);
            }
        });
    }

    /**
     * Tells the server that the user opened the tab (1-based) whose badge was showing. Nothing is
     * shown for the answer.
     */
    public void reportTabRead(String token, int tab) {
        subscribeTo(userService.reportTabRead(token, tab), (rx.functions.Action1<ResponseResult>) result -> {
        }, (rx.functions.Action1<Throwable>) e -> {
        });
    }

    /**
     * Loads the "more services" tab for the user; the answer goes to setData, a failure to
     * onError.
     */
    public void loadServices(boolean refresh, long userId) {
        subscribeTo(userService.getMoreServices(refresh, userId), (rx.functions.Action1<MoreServices>) services -> {
            if (isViewAttached()) {
                getView().setData(services);
            }
        }, (rx.functions.Action1<Throwable>) e -> {
            if (getView() instanceof MineView2) {
                ((MineView2) getView()).onError(e);
            }
        });
    }
}
