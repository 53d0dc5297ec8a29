/*
 * Keeps a process-wide singleton that holds the signed-in user and decides from the age of the
 * stored token whether to leave it alone, refresh it over the network or log the user out. It also
 * applies user data handed over through shared storage. getInstance builds the instance and fills
 * the static appContext and userCenter, which most other methods read, so it must run before them.
 * The main path runs from userInit loading the user, to checkRefreshToken measuring the token's
 * age, to refreshToken sending the fingerprint, to updateToken saving and broadcasting a new
 * token. Each top-level method except getContext first asks PatchProxy.isSupport with its own
 * fixed number; when that returns true, it hands the call to PatchProxy.accessDispatch and skips
 * its own body.
 */
package com.movie.passport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.api.AccountApi;
import com.movie.passport.api.AccountService;
import com.movie.passport.converter.ErrorMapper;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.plugins.IPluginPublicListener;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.pojo.LogoutInfo;
import com.movie.passport.pojo.SimpleResult;
import com.movie.passport.pojo.User;
import com.movie.passport.pojo.request.MyPstThirdLoginBody;
import com.movie.passport.utils.AppContextHolder;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.PassportLog;
import com.movie.passport.utils.UserPersistence;
import com.sankuai.android.jarvis.Jarvis;

import rx.Observable;

public final class UserCenterImpl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static UserCenterImpl instance;
    public static Context appContext;
    /**
     * volatile covers only the reference: a write from one thread is seen by reads on others.
     * updateToken changes the token on the object this reference points to, without replacing the
     * reference.
     */
    public volatile User user;
    public static MyPstUserCenter userCenter;
    public AccountApi accountApi;

    /**
     * Synchronized on the class, so two threads cannot each create an instance. ensureInitialized
     * runs on every call, not only the first, so a null context from an earlier call is looked up
     * again.
     */
    public static synchronized UserCenterImpl getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8989779)) {
            return (UserCenterImpl) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8989779);
        }
        if (instance == null) {
            instance = new UserCenterImpl();
        }
        ensureInitialized();
        return instance;
    }

    public static void ensureInitialized() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8115939)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8115939);
            return;
        }
        // Each static is filled only while it is null, so repeated calls leave existing values in
        // place.
        if (appContext == null) {
            appContext = AppContextHolder.getContext();
        }
        if (userCenter == null) {
            userCenter = MyPstUserCenter.getInstance(appContext);
        }
    }

    /**
     * Returns null until ensureInitialized has stored a context.
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * For example, a token last saved 40 days ago gives 3456000000 ms, which is at least
     * 2592000000 but below 15552000000, so refreshToken runs. At 200 days the age reaches the
     * upper limit and the user is logged out instead.
     */
    public void checkRefreshToken() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10212367)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10212367);
            return;
        }
        // 2592000000 ms = 30 days, 15552000000 ms = 180 days
        long currentTimeMillis = System.currentTimeMillis() - UserPersistence.getLastUpdateTime(appContext);
        // A null user or an empty token also lands in this branch, so this log line does not
        // distinguish those cases from a young token.
        if (currentTimeMillis < 2592000000L || user == null || TextUtils.isEmpty(user.token)) {
            PassportLog.log("UserCenterImpl.checkRefreshToken", "token less than 30 days", "not updating");
        } else if (currentTimeMillis >= 15552000000L) {
            // userCenter.logout runs before the plugin listener is told, and this branch never
            // calls refreshToken.
            userCenter.logout(20000);
            IPluginPublicListener pluginPublicListener = PluginManager.getInstance().getPublicListener();
            if (pluginPublicListener != null) {
                pluginPublicListener.logout();
            }
            PassportLog.log("UserCenterImpl.checkRefreshToken", "token more than 180 days", "needs logout");
        } else {
            PassportLog.log("UserCenterImpl.checkRefreshToken", "token more than 30 days", "needs updating");
            refreshToken();
        }
    }

    /**
     * A null user makes this a logged no-op. Otherwise, saveUser runs before the listener, the
     * event and notifyUserUpdated, so by the time they fire, the stored user already carries the
     * new token.
     */
    public final void updateToken(String token) {
        Object[] objArr = {token};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7946150)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7946150);
        } else if (user == null) {
            PassportLog.log("UserCenterImpl.updateToken", "user is null", "return");
        } else {
            user.token = token;
            PassportLog.log("UserCenterImpl.updateToken", "token updates successfully, the new token is : ", "<hidden>");
            // Records only whether MyPstUserCenter currently has a user; the token itself is never
            // written to the log.
            PassportLog.log("UserCenterImpl.updateToken", "token updates successfully, UserCenter token is : ", MyPstUserCenter.getInstance(appContext).getUser() != null ? "<hidden>" : "");
            UserPersistence.saveUser(appContext, user);
            IPluginPublicListener pluginPublicListener = PluginManager.getInstance().getPublicListener();
            if (pluginPublicListener != null) {
                pluginPublicListener.onTokenUpdated(token);
            }
            MyPstUserCenter.UserEvent userEvent = new MyPstUserCenter.UserEvent(MyPstUserCenter.UserEventType.update, user);
            userCenter.userEventSubject.onNext(userEvent);
            userCenter.notifyUserUpdated();
        }
    }

    public final void refreshToken() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3926304)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3926304);
            return;
        }
        // If getApi throws, the method returns with no log entry and no request, and the next call
        // tries again.
        if (accountApi == null) {
            try {
                accountApi = AccountService.getInstance().getApi();
            } catch (Exception unused) {
                return;
            }
        }
        PassportLog.log("UserCenterImpl.refreshToken", "", "");
        String fingerPrint;
        // An IOException from the fingerprint plugin ends the refresh silently, before any request
        // is built.
        try {
            fingerPrint = PluginManager.getInstance().getFingerprintPlugin().getFingerprint();
        } catch (java.io.IOException e) {
            return;
        }
        if (TextUtils.isEmpty(fingerPrint)) {
            PassportLog.log("UserCenterImpl.refreshToken", "fingerPrint is null", null);
            return;
        }
        // The request body carries only the fingerprint; the other three arguments are null.
        Observable<SimpleResult> refreshToken = NetworkUtils.getAccountApi().refreshToken(new MyPstThirdLoginBody(null, null, fingerPrint, null));
        com.movie.passport.converter.ObservableHelper.getInstance().wrap(refreshToken).subscribe(new ErrorMapper() {
            @Override
            public Throwable transform(Throwable throwable) {
                String userState = user == null ? "sdk user is null " : "sdk user token is <hidden>";
                StringBuilder message = new StringBuilder();
                message.append(throwable != null ? throwable.getMessage() : "throwable msg is null");
                message.append(" , ");
                message.append(userState);
                PassportLog.log("UserCenterImpl.refreshToken", "refreshToken failed, exception message = ", message.toString());
                IPluginPublicListener pluginPublicListener = PluginManager.getInstance().getPublicListener();
                if (pluginPublicListener != null) {
                    pluginPublicListener.onRefreshTokenFailed();
                }
                return throwable;
            }
        }, new SuccessCallback<SimpleResult>() {
            @Override
            public void onSuccess(SimpleResult simpleResult) {
                PassportLog.log("UserCenterImpl.refreshToken", "refreshToken succeed", null);
                // A null result saves nothing, so the old timestamp stays and the next
                // checkRefreshToken will try again.
                if (simpleResult == null) {
                    return;
                }
                // A new token goes through updateToken. An empty one only resets the last-update
                // time, so the age restarts at zero and checks within the next 30 days skip the
                // refresh.
                if (!TextUtils.isEmpty(simpleResult.token)) {
                    updateToken(simpleResult.token);
                } else {
                    UserPersistence.updateLastUpdateTime(getContext());
                }
            }
        });
    }

    /**
     * Requires userCenter to be set, which getInstance does. The AppInfoHolder init is queued on
     * an executor and not awaited, so it may still be running when checkRefreshToken starts.
     */
    public void userInit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2151228)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2151228);
            return;
        }
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                com.movie.passport.service.AppInfoHolder.getInstance().init(getContext());
            }
        });
        user = userCenter.getUser();
        // With no stored user, only the plugin listener is told to log out, and no token check is
        // made.
        if (user == null) {
            IPluginPublicListener pluginPublicListener = PluginManager.getInstance().getPublicListener();
            if (pluginPublicListener != null) {
                pluginPublicListener.logout();
            }
            PassportLog.log("UserCenterImpl.userInit", "old user is null， so logout all", " ");
            return;
        }
        checkRefreshToken();
    }

    public void doKNBLoginSuccess(Intent intent) {
        Object[] objArr = new Object[1];
        objArr[0] = intent;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2908076)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2908076);
            return;
        }
        // Reads a JSON user from shared storage. An empty value makes the whole method a logged
        // no-op that leaves the user field untouched.
        String sharedValue = StorageUtil.getSharedValue(getContext(), "Channel.Account.SetUserInfo");
        PassportLog.log("UserCenterImpl.doKNBLoginSuccess", "the user information is: ", TextUtils.isEmpty(sharedValue) ? "empty" : "<hidden>");
        if (!TextUtils.isEmpty(sharedValue)) {
            try {
                // A parse failure sets the user field to null, replacing whatever user was held
                // before.
                user = new Gson().fromJson(sharedValue, User.class);
            } catch (Exception unused) {
                user = null;
            }
            if (user != null) {
                PassportLog.log("UserCenterImpl.doKNBLoginSuccess", "the user is: ", String.valueOf(user.userId));
                boolean isLogin = false;
                try {
                    // A missing extras bundle, a missing "data" key or an unparsable value all
                    // leave isLogin false. That route calls updateUser instead of onLoginSuccess.
                    isLogin = new Gson().fromJson(intent.getExtras().get("data").toString(), Boolean.class).booleanValue();
                } catch (Exception unused2) {
                }
                // true goes to onLoginSuccess with 200; false, including every failed read above,
                // goes to updateUser. Both paths keep the parsed user in the field.
                if (isLogin) {
                    PassportLog.log("UserCenterImpl.doKNBLoginSuccess", "is login", "");
                    userCenter.onLoginSuccess(user, 200);
                    return;
                }
                PassportLog.log("UserCenterImpl.doKNBLoginSuccess", "is not login", "");
                userCenter.updateUser(user);
                return;
            }
            PassportLog.log("UserCenterImpl.doKNBLoginSuccess", "the user is: ", null);
        }
    }

    /**
     * intent must not be null, because getIntExtra is called on it directly. A missing extra_type
     * reads as 10000, which differs from 30000, so the logout info is logged; only an explicit
     * 30000 skips it.
     */
    public void recordLogout(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13515166)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13515166);
        } else if (intent.getIntExtra("extra_type", 10000) != 30000) {
            Bundle extras = intent.getExtras();
            LogoutInfo logoutInfo = null;
            // Absent extras, an absent key or a value of another type all leave logoutInfo null
            // and log "null". The log tag reads UserCenterImpl.logoutRecord, not the method's
            // name.
            Object extra = extras != null ? extras.get("extra_logout_info") : null;
            if (extra instanceof LogoutInfo) {
                logoutInfo = (LogoutInfo) extra;
            }
            PassportLog.log("UserCenterImpl.logoutRecord", "report is : ", logoutInfo != null ? logoutInfo.toString() : "null");
        }
    }
}
