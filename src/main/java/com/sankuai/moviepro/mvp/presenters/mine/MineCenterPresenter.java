/*
 * Drives the Me tab. setLoading fetches the center info, shows it, caches it as JSON in shared
 * preferences and then calls loadMineData. loadMineData fetches the promotion tools and, for a
 * logged-in user, also the radar, and joins them into one ToolsAndRadar. If the info request
 * fails, the cached JSON is shown and flagged as cached, and without a cache the view gets a tools
 * error. closeRadar asks the server to close the radar and tells the view to reload on success.
 * Each view call is guarded by isViewAttached, because responses can arrive after the view has
 * detached.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.minecenter.CloseRadarEntity;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.model.entities.minecenter.Radar;
import com.sankuai.moviepro.model.entities.minecenter.Tools;
import com.sankuai.moviepro.model.entities.minecenter.ToolsAndRadar;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.MineCenterView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MineCenterPresenter extends BasePresenter<MineCenterView> {
    /** The account store, under the name the Me tab reads it by. */
    public LoginStore userManager;

    /**
     * Points userManager at the same LoginStore instance as the inherited accountService, so reads
     * through either field see the same login state.
     */
    public MineCenterPresenter() {
        this.userManager = this.accountService;
    }

    private void showLoadError(Throwable throwable) {
        if (isViewAttached()) {
            getView().onInfoError(throwable);
        }
    }

    private void showRadar(ToolsAndRadar toolsAndRadar) {
        if (isViewAttached()) {
            getView().showToolsAndRadar(toolsAndRadar);
        }
    }

    @Override
    public void setLoading(boolean force) {

        // 1 once the auth success flag is stored for the logged-in user, else 0
        int isData = accountService.isLogin()
                ? (SharedPrefUtils.getBoolean("data_set", buildAuthDialogKey(), false) ? 1 : 0)
                : 0;

        // The flag sent is isData flipped by XOR. A logged-in user with the stored auth-success
        // flag gives 1 ^ 1 = 0, and every other case gives 0 ^ 1 = 1.
        subscribeTo(newHostUseCase.requestMineCenterInfo(AppConfig.loadUuid(), isData ^ 1),
                new Action1<MineCenterInfo>() {
                    @Override
                    public void call(MineCenterInfo data) {
                        if (isViewAttached()) {
                            getView().showMineCenterInfo(data, false);
                            // The password flag is updated only when the response carries a user
                            // part, so a partial response leaves the stored value alone.
                            if (accountService != null && data.user != null) {
                                accountService.setHasPassword(data.user.hasPassword);
                            }
                            // Every successful response overwrites the cache, so the error path
                            // below can show the latest good data.
                            SharedPrefUtils.putString("dataStore", "mine_cache_data", new Gson().toJson(data));
                            // Tools and radar load only after the info request succeeds with the
                            // view attached. The error path never triggers them.
                            loadMineData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            String cacheData = SharedPrefUtils.getString("dataStore", "mine_cache_data", "");
                            if (TextUtils.isEmpty(cacheData)) {
                                getView().onToolsError(throwable);
                            } else {
                                // The cached JSON is turned back into a MineCenterInfo and passed
                                // with true, which marks it as cached rather than fresh data.
                                MineCenterInfo info = (new Gson()).fromJson(cacheData, MineCenterInfo.class);
                                getView().showMineCenterInfo(info, true);
                            }
                        }
                    }
                });

    }

    /**
     * The key is per user: the prefix plus the account's user id. For user 42 it is
     * "key_mine_auth_success_dialog_42", and setLoading reads it from the "data_set" preference
     * store.
     */
    public String buildAuthDialogKey() {
        return MineCenterPresenter.KEY_MINE_DATASHARE_AUTH_SUCCESS + accountService.getUserId();
    }

    private static final String KEY_MINE_DATASHARE_AUTH_SUCCESS = "key_mine_auth_success_dialog_";


    public void loadMineData() {
        // doOnError reports a tools failure to the view as a side effect. The error still travels
        // on to the subscriber's error action.
        Observable<List<Tools>> toolsObservable = newHostUseCase.requestTools(AppConfig.loadUuid(), AppConfig.versionName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> showLoadError(throwable)
                );


        // Any radar failure becomes a null Radar, so the zip below still emits the tools, with an
        // empty radar slot instead of failing.
        Observable<Radar> radarObservable = newHostUseCase.requestRadar(true).onErrorReturn(throwable -> onRadarError(throwable));

        Action1<Throwable> errorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().onInfoError(throwable);
                }
            }
        };
        Action1<ToolsAndRadar> action = toolsAndRadar -> showRadar(toolsAndRadar);
        // Only logged-in users get the radar. Guests get a ToolsAndRadar with a null radar, and an
        // empty or null tools list shows nothing.
        if (accountService.isLogin()) {
            //合并请求，显示雷达和推广工具
            Observable<ToolsAndRadar> toolAndRadarObservable = zip2(toolsObservable, radarObservable,
                    (list, radar) -> combineToolsAndRadar(list, radar));
            subscribeTo(toolAndRadarObservable, action, errorAction);
        } else {
            subscribeTo(toolsObservable, new Action1<List<Tools>>() {
                @Override
                public void call(List<Tools> tools) {
                    if (isViewAttached() && !ListUtils.isEmpty(tools)) {
                        ToolsAndRadar toolsAndRadar = new ToolsAndRadar(tools, null);
                        getView().showToolsAndRadar(toolsAndRadar);
                    }
                }
            }, errorAction);
        }
    }

    /**
     * Fallback for the radar stream: it returns null for any error.
     */
    public static Radar onRadarError(Throwable throwable) {
        return null;
    }

    public static ToolsAndRadar combineToolsAndRadar(List<Tools> list, Radar radar) {
        return new ToolsAndRadar(list, radar);
    }

    public void closeRadar() {
        subscribeTo(newHostUseCase.requestCloseRadar(), new Action1<CloseRadarEntity>() {
                    @Override
                    public void call(CloseRadarEntity closeRadarEntity) {
                        // Only a response with both success and data true reloads the view. Any
                        // other response shows a toast, even when the view is attached.
                        if (closeRadarEntity.success && closeRadarEntity.data && isViewAttached()) {
                            getView().onLoadStart();
                        } else {
                            ToastUtils.showToast(MovieProApplication.getAppContext(), "发生了一点小问题，请再点击试试吧～");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        if (isViewAttached()) {
                            // On a failed request the view's loading state is ended, and the retry
                            // toast is shown whether or not the view is still attached.
                            getView().onLoadEnd();
                        }
                        ToastUtils.showToast(MovieProApplication.getAppContext(), "发生了一点小问题，请再点击试试吧～");
                    }
                }
        );
    }

    /**
     * Tags this presenter's code logs with the Me scene.
     */
    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.MINE;
    }
}
