/*
 * Fetches the account-centre info for the stored device uuid, hands it to the attached view,
 * copies the user's has-password flag into the account service and caches the whole response as
 * JSON in shared preferences. Nothing is done with a result that arrives after the view has
 * detached.
 */
package com.sankuai.moviepro.account.accountsafe;

import com.google.gson.Gson;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.model.entities.minecenter.UserNew;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import rx.functions.Action1;

public class MineCenterPresenter extends BasePresenter<DataView<MineCenterInfo>> {
    @Override
    public void setLoading(boolean loading) {
        // The loading flag is not read: every call sends a new request, and failures go to the
        // base presenter's error action.
        subscribeTo(newHostUseCase.requestMineCenterInfo(AppConfig.loadUuid(), 0), new Action1<MineCenterInfo>() {
            @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
            @Override
            public void call(MineCenterInfo info) {
                if (isViewAttached()) {
                    getView().setData(info);
                    Gson gson = new Gson();
                    String str = gson.toJson(info);
                    UserNew user = info.user;
                    // The flag is copied only when both the service and the user are present, but
                    // the JSON cache write below happens in either case.
                    if (accountService != null && user != null)
                        accountService.setHasPassword(user.hasPassword);
                    SharedPrefUtils.putString("dataStore", "mine_cache_data", str);
                }
            }
        }, createErrorAction());
    }
}
