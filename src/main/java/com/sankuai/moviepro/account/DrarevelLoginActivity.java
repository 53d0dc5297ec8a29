/*
 * Wraps the passport login screen so that opening it signs out any current user, and so that
 * finishing it after a successful login first saves the account and loads the user's profile.
 * onCreate reads the launch flags and registers on the event bus. finish does the main work: while
 * logged in it saves the user, backdates the push report timer and zips two profile requests, and
 * only a complete result closes the screen and broadcasts the login events. Back navigation either
 * posts an empty user event or closes through the parent's finish, which skips that work.
 */
package com.sankuai.moviepro.account;

import android.os.Bundle;

import com.dianping.base.push.medusa.MedusaPushManager;
import com.dianping.base.push.pushservice.PushPreferences;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.time.SntpClock;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.utils.PassportLogger;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.event.AccountEvent;
import com.sankuai.moviepro.account.event.LoginNotifyEvent;
import com.sankuai.moviepro.account.event.UserInfoEvent;
import com.sankuai.moviepro.account.service.AccountService;
import com.sankuai.moviepro.common.utils.Analytics;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.EventBus;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;
import com.sankuai.moviepro.mvp.presenters.SessionPresenter;
import com.sankuai.moviepro.mvp.presenters.mine.ProfilePresenter;
import com.sankuai.moviepro.utils.WindowUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class DrarevelLoginActivity extends LoginActivity {
    /**
     * The constructor and each overridden method first ask PatchProxy whether a replacement is
     * registered under this field and the method's number. If one is, the call is dispatched to it
     * and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountService accountService;
    /**
     * Starts as true, is overwritten from the launch intent, and is copied into the UserInfoEvent
     * posted after a successful login.
     */
    public boolean needLoad;
    /**
     * When true, the LoginNotifyEvent is not posted on login, but the AccountEvent and
     * UserInfoEvent still are.
     */
    public boolean backForBroadcast;
    /**
     * Caller tag from the from_id extra, passed along with the login events and the login tracking
     * call. It is null when the extra is absent.
     */
    public String fromId;

    /**
     * Set in finish from the passport user center; its id and token feed the two profile requests.
     */
    public User user;

    public DrarevelLoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 657244)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 657244);
        } else {
            needLoad = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15958462)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15958462);
            return;
        }
        // Obtained before the logged-in check because the logout below needs it.
        accountService = AccountService.getInstance(MovieProApplication.instance);

        // Opening this screen while already signed in ends that session first. Analytics values
        // are saved, the account is logged out, and an AccountEvent with code 1 is posted and
        // tracked, all before the parent's onCreate runs.
        if (UserCenter.getInstance(this).isLogin()) {
            Analytics.save("user",
                    "demand_save", "");
            Analytics.save("user",
                    "project_save", "");
            accountService.logout();
            PassportLogger.log("DrarevelLoginActivity.onCreate", "user logout", null);
            EventBus.getInstance().post(new AccountEvent(1));
            AccountTracker.trackLogout();
        }

        super.onCreate(savedInstanceState);
        WindowUtils.setupWindow(getWindow());
        if (getIntent() != null) {
            // A missing extra keeps the value true.
            needLoad = getIntent().getBooleanExtra("needLoad", true);
        }
        backForBroadcast = getIntent().getBooleanExtra("backForBroadcast", false);
        fromId = getIntent().getStringExtra("from_id");
        // The check stops a repeated onCreate on the same instance from registering twice;
        // onDestroy undoes the registration under the matching check.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9338042)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9338042);
            return;
        }
        super.onDestroy();
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4579755)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4579755);
            return;
        }
        // When the application asks to skip, the call returns and the screen stays open.
        if (MovieProApplication.instance.shouldSkipFinish()) {
            return;
        }
        // When nobody is logged in, the screen closes normally with no account work.
        if (!UserCenter.getInstance(this).isLogin()) {
            super.finish();
            return;
        }
        user = UserCenter.getInstance(MovieProApplication.getAppContext()).getUser();
        // A logged-in center that returns no user object leaves the screen open and shows a
        // failure toast.
        if (user != null) {
            //保存用户登录信息
            accountService.saveUser(user);
            //medusa重新计时
            try {
                PushPreferences preferences = PushPreferences.getInstance(this, "medusa");
                // The stored interval is in minutes and defaults to 1440. 1440 × 60 × 1000 =
                // 86,400,000 ms, so the last report time is set one full day before the SNTP
                // clock's current time. Failures are printed, and the report below still runs.
                long minifyInterval = preferences.getLong("last_report_interval", 1440L) * 60 * 1000;
                preferences.putLong("last_report_time", SntpClock.currentTimeMillis() - minifyInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MedusaPushManager.getInstance().report();
            Statistics.updateDefaultEnvironment();
        } else {
            ToastUtils.show(this, "登录失败！");
            return;
        }

        final ProfilePresenter profilePresenter = new ProfilePresenter();
        // The audit status is requested only when the stored value is neither 2 nor -1.
        if (accountService.getAuditStatus() != 2 && accountService.getAuditStatus() != -1) {
            new SessionPresenter().requestAuditStatus(1);
        }
        // Both profile loads run on the IO scheduler and deliver on the main thread. zip waits for
        // one item from each and combines them, so the screen can close only after both return.
        Observable.zip(profilePresenter.loadProUser(user.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                profilePresenter.loadSimpleProfile(user.token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new Func2<ProUser, SimpleProfile, Boolean>() {
                    @Override
                    public Boolean call(ProUser proUser, SimpleProfile simpleProfile) {
                        // If either part is missing the result is FALSE, which onNext turns into a
                        // toast while the screen stays open; nothing is saved.
                        if (proUser == null || simpleProfile == null) {
                            return Boolean.FALSE;
                        }
                        accountService.saveProUser(proUser);
                        accountService.saveInfoCompletionRate(proUser.infoCompletionRate);

                        if (!backForBroadcast) {
                            EventBus.getInstance().post(new LoginNotifyEvent(1, fromId));
                        }

                        // Name and avatar are stored before the UserInfoEvent is built, because
                        // the event reads them back from the account service.
                        accountService.saveName(simpleProfile.cnName);
                        accountService.saveAvatar(simpleProfile.proAvatar);
                        accountService.saveProfile(simpleProfile);

                        profilePresenter.notifyLogin();
                        //登录信息传递
                        EventBus.getInstance().post(new AccountEvent(0, fromId));
                        AccountTracker.trackLogin(fromId);
                        UserInfoEvent userInfoEvent = new UserInfoEvent();
                        userInfoEvent.name = accountService.getName();
                        userInfoEvent.avatar = accountService.getAvatar();
                        userInfoEvent.proUser = accountService.getProUser();
                        userInfoEvent.needLoad = needLoad;
                        EventBus.getInstance().post(userInfoEvent);
                        return Boolean.TRUE;
                    }
                }
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error in either request lands here, and the activity is not finished.
                ToastUtils.show(DrarevelLoginActivity.this, "获取个人信息失败！");
            }

            @Override
            public void onNext(Boolean onNext) {
                if (onNext) {
                    // Calls the parent's finish directly; calling finish() here would re-enter the
                    // override above and start another load.
                    DrarevelLoginActivity.super.finish();
                } else {
                    ToastUtils.show(DrarevelLoginActivity.this, "获取个人信息失败！");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15305642)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15305642);
            return;
        }
        // Subscribers get an event with no proUser before the default back handling runs.
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        userInfoEvent.proUser = null;
        EventBus.getInstance().post(userInfoEvent);
        super.onBackPressed();
    }

    @Override
    public final void onBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9024786)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9024786);
            return;
        }
        PassportLogger.log("BLoginActivity.back", "back ...", null);
        // super.finish() goes straight to the parent's finish and bypasses the override above, so
        // this path loads no profile and posts no login events.
        super.onBack();
        super.finish();
    }
}
