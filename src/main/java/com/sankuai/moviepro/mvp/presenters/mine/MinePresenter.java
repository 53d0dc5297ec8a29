package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.MineCenterView;

import rx.Observable;

public class MinePresenter extends BasePresenter<MineCenterView> {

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
}
