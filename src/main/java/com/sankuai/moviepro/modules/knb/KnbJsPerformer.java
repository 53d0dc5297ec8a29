/*
 * Answers the web page's JS bridge requests for user info, location, city, sharing, device
 * fingerprint, login and logout, replying through the IJSHandlerDelegate passed with each call.
 * The LoginStore in accountService supplies login state, user id, token, mobile and password flag,
 * and it is what logout and login clear. Location and city requests each subscribe a new
 * Subscriber to cityService.observeLocation() and reply from its callbacks. login starts the login
 * activity under a fresh request code and replies only when a result with that same code comes
 * back through the listener registered on the delegate.
 */
package com.sankuai.moviepro.modules.knb;

import android.app.Activity;
import android.content.Intent;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBridgeResult;
import com.dianping.titans.js.jshandler.LoginJsHandler;
import com.dianping.titansadapter.AbstractJSBPerformer;
import com.dianping.titansmodel.c_2;
import com.dianping.titansmodel.d_2;
import com.dianping.titansmodel.f_2;
import com.dianping.titansmodel.g_2;
import com.dianping.titansmodel.h_2;
import com.google.gson.Gson;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.utils.PassportLog;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.fingerprint.DpFingerprintProvider;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbLoginData;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.modules.knb.jsbrige.login.LoginResult;
import com.sankuai.moviepro.modules.share.member.KnbShareCollector;
import com.sankuai.moviepro.utils.GraphicsUtils;

import org.json.JSONObject;

import rx.Subscriber;

public class KnbJsPerformer extends AbstractJSBPerformer {
    /**
     * Every PatchProxy.isSupport guard in this class checks it; when the guard reports support,
     * the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getUserInfo, logout, the login shortcut and performLogout each null-check it before reading
     * login state.
     */
    public LoginStore accountService;
    /**
     * The constructor creates one instance, and each share call overwrites its fields, so a later
     * share replaces the values of an earlier one.
     */
    public KnbShareData shareData;
    public CityLocator cityService;
    /**
     * Each login call sets it to that call's delegate.
     */
    public IJSHandlerDelegate<f_2> loginDelegate;

    /**
     * The account store comes from the caller, but the city locator is looked up from the
     * application context, and shareData starts empty.
     */
    public KnbJsPerformer(LoginStore accountService) {
        if (PatchProxy.isSupport(new Object[]{accountService}, this, changeQuickRedirect, 3178330)) {
            PatchProxy.accessDispatch(new Object[]{accountService}, this, changeQuickRedirect, 3178330);
            return;
        }
        this.accountService = accountService;
        shareData = new KnbShareData();
        cityService = CityLocator.getInstance(MovieProApplication.getAppContext());
    }

    @Override
    public void bind(com.dianping.titansmodel.apimodel.a_2 bindinfo, IJSHandlerDelegate<Object> callback) {
        //do nothing
    }

    @Override
    public void getUserInfo(IJSHandlerDelegate<h_2> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 11947858)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 11947858);
            return;
        }
        // Always replies through successCallback, even when no one is logged in: a logged-out
        // caller gets userId "-1" plus errorMsg rather than a fail callback. unionId is filled
        // from AppConfig.loadUuid in both cases.
        LoginResult userInfo = new LoginResult();
        if (accountService != null && accountService.isLoggedIn()) {
            userInfo.userId = String.valueOf(accountService.getUserId());
            userInfo.token = accountService.getToken();
            userInfo.phoneNumber = accountService.getMobile();
            userInfo.hasPassword = accountService.getHasPassword();
        } else {
            userInfo.userId = "-1";
            userInfo.errorMsg = "user not login.";
        }
        userInfo.unionId = AppConfig.loadUuid();
        callback.successCallback(userInfo);
    }

    @Override
    public void getLocation(JSONObject params, final IJSHandlerDelegate<JsBridgeResult> callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, changeQuickRedirect, 4699010)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, changeQuickRedirect, 4699010);
            return;
        }
        // An error goes to failCallback with empty lat and lng and status "fail". Each value the
        // observable emits calls successCallback, so repeated emissions answer the same delegate
        // repeatedly.
        Subscriber<CityLocation> subscriber = new Subscriber<CityLocation>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                JsBridgeResult knbLocationInfo = new JsBridgeResult();
                knbLocationInfo.putProperty("lat", "");
                knbLocationInfo.putProperty("lng", "");
                knbLocationInfo.status = "fail";
                callback.failCallback(knbLocationInfo);
            }

            @Override
            public void onNext(CityLocation cityLocation) {
                // An exception while building or sending the result is printed and not rethrown,
                // and the page gets no reply for that emission.
                try {
                    JsBridgeResult knbLocationInfo = new JsBridgeResult();
                    knbLocationInfo.putProperty("lat", cityLocation.latitude);
                    knbLocationInfo.putProperty("lng", cityLocation.longitude);
                    callback.successCallback(knbLocationInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        cityService.observeLocation().subscribe(subscriber);
    }

    @Override
    public void getCityInfo(final IJSHandlerDelegate<c_2> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 3950462)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 3950462);
            return;
        }
        Subscriber<CityLocation> subscriber = new Subscriber<CityLocation>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure both d and b are "0" and a is left unset.
                c_2 cityInfo = new c_2();
                cityInfo.d = "0";
                cityInfo.b = "0";
                callback.failCallback(cityInfo);
            }

            @Override
            public void onNext(CityLocation cityLocation) {
                // Example: cityId 10 with cityName X gives d = "10", b = "10", a = X.
                c_2 cityInfo = new c_2();
                cityInfo.d = Integer.toString(cityLocation.cityId);
                cityInfo.b = Integer.toString(cityLocation.cityId);
                cityInfo.a = cityLocation.cityName;
                callback.successCallback(cityInfo);
            }
        };
        cityService.observeLocation().subscribe(subscriber);
    }

    @Override
    public void pay(com.dianping.titansmodel.apimodel.e_2 paymodel, IJSHandlerDelegate<Object> callback) {
        //do nothing
    }

    @Override
    public void share(com.dianping.titansmodel.apimodel.f_2 model, IJSHandlerDelegate<g_2> callback) {
        if (PatchProxy.isSupport(new Object[]{model, callback}, this, changeQuickRedirect, 4605857)) {
            PatchProxy.accessDispatch(new Object[]{model, callback}, this, changeQuickRedirect, 4605857);
            return;
        }
        // Copies the model's f, b, e, c and a into title, pic, content, url and channel, then
        // launches KnbShareCollector on the JS host's activity. This method itself never calls the
        // delegate.
        shareData.title = model.f;
        shareData.pic = model.b;
        shareData.content = model.e;
        shareData.url = model.c;
        shareData.channel = model.a;
        new KnbShareCollector(callback.getJsHost().getActivity(), shareData).launch();
    }

    @Override
    public void uploadPhoto(com.dianping.titansmodel.apimodel.g_2 photomodel, IJSHandlerDelegate<Object> callback) {
        //do nothing
    }

    @Override
    public void getFingerprint(com.dianping.titansmodel.apimodel.c_2 model, IJSHandlerDelegate<d_2> callback) {
        if (PatchProxy.isSupport(new Object[]{model, callback}, this, changeQuickRedirect, 14092183)) {
            PatchProxy.accessDispatch(new Object[]{model, callback}, this, changeQuickRedirect, 14092183);
            return;
        }
        d_2 result = new d_2();
        // A null fingerprint fails with errorMsg. Any non-null string, including an empty one, is
        // returned in a.
        String fingerPrint = MTGuard.deviceFingerprintData(new DpFingerprintProvider());
        if (fingerPrint == null) {
            result.errorMsg = "fingerprint is null";
            callback.failCallback(result);
            return;
        }
        result.a = fingerPrint;
        callback.successCallback(result);
    }

    @Override
    public void logout(IJSHandlerDelegate<f_2> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 12781653)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 12781653);
            return;
        }
        // With a null delegate the method returns before logging out, so the account state is
        // untouched.
        if (callback == null) {
            return;
        }
        // With no account store the call fails with a null payload. Otherwise performLogout runs
        // first and success is reported afterwards.
        if (accountService == null) {
            callback.failCallback(null);
            return;
        }
        performLogout();
        callback.successCallback(null);
    }

    @Override
    public void login(IJSHandlerDelegate<f_2> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 10637942)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 10637942);
            return;
        }
        // Only a LoginJsHandler exposes the call's arguments: its argsJson is parsed by Gson into
        // KnbLoginData. For any other delegate knbLoginData stays null, which skips the shortcut
        // below and goes to the login screen.
        this.loginDelegate = callback;
        KnbLoginData knbLoginData = null;
        if (callback instanceof LoginJsHandler) {
            String bean = ((LoginJsHandler) callback).jsBean().argsJson.toString();
            knbLoginData = new Gson().fromJson(bean, KnbLoginData.class);
        }

        // The shortcut applies only when forceJump is false and someone is logged in. The reply
        // then carries the current account fields, including userName, and no activity is started.
        if (knbLoginData != null && !knbLoginData.forceJump) {
            //如果没有强制登录，并且当前已经是登录状态下，则回调成功接口。
            if (accountService != null && accountService.isLoggedIn()) {
                h_2 userInfo = new LoginResult();
                userInfo.userId = String.valueOf(accountService.getUserId());
                userInfo.token = accountService.getToken();
                userInfo.userName = accountService.getUserName();
                userInfo.phoneNumber = accountService.getMobile();
                userInfo.hasPassword = accountService.getHasPassword();
                callback.successCallback(userInfo);
                return;
            }
        }
        // 登录流程处理
        Activity activity = callback.getContext() instanceof Activity
                ? (Activity) callback.getContext() : callback.getJsHost().getActivity();
        // The activity is the delegate's context if that is an Activity, otherwise the JS host's
        // activity. If neither exists, the call fails with the same message used for an
        // unsuccessful login result.
        if (activity != null) {
            // 登出操作
            performLogout();
            // performLogout runs before the screen opens, so the login screen starts from a
            // signed-out store. nextId tags this request so its result can be told apart from
            // others.
            final int requestCode = GraphicsUtils.nextId();
            // The listener replies to this call's own delegate, captured here, not to whatever
            // loginDelegate holds later.
            final IJSHandlerDelegate<f_2> requestDelegate = callback;
            Intent intent = MovieProApplication.instance.createLoginIntent(callback.getContext());
            intent.putExtra("needLoad", false);
            activity.startActivityForResult(intent, requestCode);
            // The listener is registered after startActivityForResult and ignores results whose
            // request code differs.
            callback.setOnActivityResultListener(new IJSHandlerDelegate.OnActivityResultListener() {
                @Override
                public void onActivityResult(int requestCodeBack, int resultCode, Intent data) {
                    if (requestCode != requestCodeBack) {
                        return;
                    }
                    // On RESULT_OK the reply is built from accountService as it stands when the
                    // result arrives. Any other result code, a cancel included, fails with an
                    // error message.
                    if (resultCode == Activity.RESULT_OK) {
                        h_2 loginResult = new LoginResult();
                        loginResult.userId = String.valueOf(accountService.getUserId());
                        loginResult.userName = accountService.getUserName();
                        loginResult.token = accountService.getToken();
                        loginResult.phoneNumber = accountService.getMobile();
                        loginResult.hasPassword = accountService.getHasPassword();
                        requestDelegate.successCallback(loginResult);
                    } else {
                        f_2 errorLogin = new f_2();
                        errorLogin.errorMsg = "登录错误";
                        requestDelegate.failCallback(errorLogin);
                    }
                }
            });
        } else {
            f_2 errorLogin = new f_2();
            errorLogin.errorMsg = "登录错误";
            callback.failCallback(errorLogin);
        }
    }

    /**
     * Logs the event through PassportLog and logs out the account store; with a null store it does
     * nothing. login calls it before opening the login screen, and logout calls it before
     * reporting success.
     */
    public final void performLogout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8613596)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8613596);
            return;
        }
        if (accountService != null) {
            PassportLog.log("JSBPerformer.logout", "user logout", null);
            accountService.logout();
        }
    }
}
