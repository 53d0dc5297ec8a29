/*
 * Backs a settings screen: it loads the push notification settings, tells the view whether all of
 * them are off, and logs the user out. setLoading fetches the status using this device's platform,
 * user id, uuid and push token. The success handler stores the status and allPushDisabled only
 * when the view is attached and the list is non-empty. logout first asks the server, by device
 * fingerprint, to close the radar without waiting for the reply, and then logs out locally.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import android.os.Bundle;

import com.meituan.android.common.mtguard.MTGuard;
import com.movie.passport.utils.PassportLog;
import com.sankuai.moviepro.account.fingerprint.DpFingerprintProvider;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.minecenter.CloseRadarEntity;
import com.sankuai.moviepro.model.entities.usercenter.FingerprintRequest;
import com.sankuai.moviepro.model.entities.usercenter.SettingData;
import com.sankuai.moviepro.model.entities.usercenter.SettingItem;
import com.sankuai.moviepro.model.entities.usercenter.SettingStatus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettingPresenter extends SettingsBasePresenter {
    public MovieService movieUseCase = new MovieDomainImpl();
    public SettingStatus settingStatus;
    public boolean allPushDisabled;

    @Override
    public void onRestoreState(Bundle bundle) {
        // The base reads the settings preferences that checkUpdate uses.
        super.onRestoreState(bundle);
    }

    // True when no second-level setting has push enabled.
    public static boolean isAllPushDisabled(SettingStatus settingStatus) {
        // The scan covers every second-level entry and stops at the first one with isPush 1. For
        // example, if only one entry has isPush 1 the result is false, and if all are 0 it is
        // true. Both list and each secondList must be non-null.
        for (SettingItem item : settingStatus.list) {
            for (SettingData data : item.secondList) {
                if (data.isPush == 1) {
                    return false;
                }
            }
        }
        return true;
    }

    public void fetchPushStatus(boolean fromHome, String platform, long userId, String uuid, String pushId) {
        Action1<SettingStatus> success = (SettingStatus res) -> {
            if (isViewAttached() && res != null && !ListUtils.isEmpty(res.list)) {
                // This is computed and pushed to the view before settingStatus is replaced.
                allPushDisabled = isAllPushDisabled(res);
                getView().onConnectStateChanged(allPushDisabled);
                settingStatus = res;
            }
        };

        Action1<Throwable> fail = (Throwable err) -> {
            if (isViewAttached()) {
                getView().showError(err);
            }
        };

        subscribeTo(movieUseCase.getAllPushStatus(fromHome, platform, userId, uuid, pushId), success, fail);
    }

    public void logout() {
        // The fingerprint request is wrapped so that any failure while building it cannot stop the
        // local logout below.
        try {
            DpFingerprintProvider dpFingerprintProvider = new DpFingerprintProvider();
            String token = MTGuard.deviceFingerprintData(dpFingerprintProvider);
            // The request runs on the io scheduler and delivers on the main thread. The reply is
            // ignored, and errors are only printed.
            addSubscription(newHostUseCase.requestCloseRadarByFingerprint(new FingerprintRequest(token))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Action1<CloseRadarEntity>() {
                                @Override
                                public void call(CloseRadarEntity closeRadarEntity) {
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local logout runs whether the radar request succeeded, failed or never started.
        accountService.logout();
        PassportLog.log("SettingPresenter.logout", "user logout", null);
    }

    @Override
    public void setLoading(boolean fromHome) {
        fetchPushStatus(fromHome, "android", AppConfig.userId, AppConfig.loadUuid(), AppConfig.pushToken);
    }
}
