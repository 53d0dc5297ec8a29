/*
 * Reads and changes the user's push notification settings for a SettingStatusView. setLoading
 * fetches every setting for the "android" platform, using the user id, uuid and push token held in
 * AppConfig. fetchPushStatus sends the returned status to the view, or an error. updatePushStatus
 * changes one setting type to a new status. It reports back with the requested type and status,
 * not with values from the response.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.usercenter.PushInfo;
import com.sankuai.moviepro.model.entities.usercenter.SettingStatus;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.SettingStatusView;

import rx.functions.Action1;

public class PushSettingPresenter extends BasePresenter<SettingStatusView> {


    public void fetchPushStatus(boolean loading, String os, long userId, String uuid, String pushToken) {
        Action1<SettingStatus> action1 = new Action1<SettingStatus>() {
            @Override
            public void call(SettingStatus settingStatus) {
                if (isViewAttached()) {
                    getView().setData(settingStatus);
                }
            }
        };

        Action1<Throwable> errorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        };

        // The loading flag goes to the use case as is; the view sees only the resulting status or
        // error.
        subscribeTo(movieUseCase.getAllPushStatus(loading, os, userId, uuid, pushToken), action1, errorAction);
    }

    public void updatePushStatus(long userId, String os, String uuid, int type, final int status, String pushToken) {
        Action1<PushInfo> action1 = new Action1<PushInfo>() {
            @Override
            public void call(PushInfo pushInfo) {
                if (isViewAttached()) {
                    // On success the view learns that the setting changed, using the requested
                    // values; the returned PushInfo is not read.
                    getView().onSettingChanged(type, status);
                }
            }
        };

        Action1<Throwable> errorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    // A failed update calls onSettingSaved with the same requested type and
                    // status, not the error.
                    getView().onSettingSaved(type, status);
                }
            }
        };

        subscribeTo(this.movieUseCase.setPushStatus(userId, os, uuid, type, status, pushToken), action1,
                errorAction);

    }

    @Override
    public void setLoading(boolean force) {

        // A forced load becomes the loading flag of the fetch.
        fetchPushStatus(force, "android", AppConfig.userId, AppConfig.loadUuid(), AppConfig.pushToken);


    }
}
