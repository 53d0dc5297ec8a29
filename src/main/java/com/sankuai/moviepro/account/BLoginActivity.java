/*
 * Login screen built on the passport LoginActivity. It clears any existing session on entry, and
 * when the screen closes with a logged-in user it saves the user, triggers a push report, loads
 * profile info and announces the login. onCreate logs out a current user and reads needLoad,
 * backForBroadcast and from_id from the intent. After the profile request succeeds, finish uses
 * these values to post events on RxEventBus and publish the JS login message. The activity stays
 * registered on the bus from onCreate until onDestroy.
 */
package com.sankuai.moviepro.account;

import android.os.Bundle;

import com.dianping.base.push.medusa.MedusaPush;
import com.dianping.base.push.pushservice.PushPreferences;
import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.LoginActivity;
import com.movie.passport.MyPstUserCenter;
import com.movie.passport.pojo.User;
import com.movie.passport.utils.PassportLog;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.account.event.SessionInfoEvent;
import com.sankuai.moviepro.account.event.StatusMessageEvent;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.mvp.presenters.mine.MinePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BLoginActivity extends LoginActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate before super.onCreate runs. finish writes the profile into it and then reads
     * the token, openId and nickname back from it.
     */
    public LoginStore accountService;
    /**
     * Last user read from the passport center in finish; null there means the login failed.
     */
    public User user;
    /**
     * Read from the intent with a default of false. When true, finish skips posting
     * StatusMessageEvent but still posts every other event.
     */
    public boolean backForBroadcast;
    /**
     * Defaults to true in the constructor and is overwritten by the needLoad intent extra. It ends
     * up as needSessionRefresh in the SessionInfoEvent.
     */
    public boolean needLoad;
    /**
     * Taken from the from_id intent extra and may be null. It is passed into the status and code
     * events and into the JS login message.
     */
    public String fromId;

    public BLoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15775049)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15775049);
            return;
        }
        needLoad = true;
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10815363)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10815363);
            return;
        }
        // If the passport center does not report a login, nothing happens and super.finish is
        // never called, so the activity stays open. Even when user is null, the failure toast is
        // shown and the profile request still runs.
        if (MyPstUserCenter.getInstance(this).isLogin()) {
            user = MyPstUserCenter.getInstance(MovieProApplication.getAppContext()).getUser();
            if (user != null) {
                accountService.saveUser(user);
                try {
                    // Backdate the last report time by one interval so a report is due
                    PushPreferences pushSharedPreferences = PushPreferences.getInstance(this, "medusa");
                    // The stored interval is treated as minutes. With the default of 24*60 = 1440,
                    // the offset is 1440*60*1000 = 86,400,000 ms, so last_report_time is set one
                    // day before now.
                    long time = pushSharedPreferences.getLong("last_report_interval", 24 * 60L) * 60 * 1000;
                    pushSharedPreferences.setLong("last_report_time", SntpClock.currentTimeMillis() - time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MedusaPush.getInstance().report();
            } else {
                ToastUtils.show(this, "登录失败！");
            }
            // Fetched on the io scheduler and handled on the main thread. Closing waits for this
            // request; on error only a toast is shown and the activity stays open. Profile fields
            // are saved before SessionInfoEvent is built, because its nick is read back from
            // accountService.
            new MinePresenter().getMineCenterInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<MineCenterInfo>) info -> {
                if (!backForBroadcast) {
                    RxEventBus.getInstance().post(new StatusMessageEvent(1, fromId));
                }
                accountService.setNickname(info.user.nickname);
                accountService.setAvatar(info.user.avatar);
                accountService.setUserExtra(null);
                accountService.setHasPassword(info.user.hasPassword);
                RxEventBus.getInstance().post(new CodeMessageEvent(0, fromId));
                AccountLoginBroadcaster.publishLogin(fromId);
                SessionInfoEvent sessionInfo = new SessionInfoEvent();
                sessionInfo.accessToken = accountService.getAccessToken();
                sessionInfo.openId = accountService.getOpenId();
                sessionInfo.nick = accountService.getNickname();
                sessionInfo.needSessionRefresh = needLoad;
                RxEventBus.getInstance().post(sessionInfo);
                // RESULT_OK must be set before super.finish so the caller receives it. Calling
                // super.finish bypasses this override and avoids re-entering it.
                setResult(RESULT_OK);
                super.finish();
            }, throwable -> ToastUtils.show(this, "获取个人信息失败！"));
        }
    }

    @Override
    public void leaveAndLogout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5970673)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5970673);
            return;
        }
        // Calls super.finish directly, so this class's finish and its saving, reporting and login
        // events are all skipped.
        PassportLog.log("BLoginActivity.back", "back ...",null);
        super.leaveAndLogout();
        super.finish();
    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4776528)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4776528);
            return;
        }
        // Only nick is set, to null, so subscribers see a session event without a nickname when
        // the user backs out.
        SessionInfoEvent sessionInfo = new SessionInfoEvent();
        sessionInfo.nick = null;
        RxEventBus.getInstance().post(sessionInfo);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7267202)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7267202);
            return;
        }
        accountService = LoginStore.getInstance(MovieProApplication.instance);
        // An existing session is ended before the login screen builds. Saved drafts are emptied,
        // and CodeMessageEvent(1) plus publishLogout mirror the CodeMessageEvent(0) and
        // publishLogin sent by finish.
        if (MyPstUserCenter.getInstance(this).isLogin()) {
            SharedPrefUtils.putString("user", "demand_save", "");
            SharedPrefUtils.putString("user", "project_save", "");
            accountService.logout();
            PassportLog.log("BLogin.onCreate","user logout",null);
            RxEventBus.getInstance().post(new CodeMessageEvent(1));
            AccountLoginBroadcaster.publishLogout();
        }
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            needLoad = getIntent().getBooleanExtra("needLoad", true);
        }
        backForBroadcast = getIntent().getBooleanExtra("backForBroadcast", false);
        fromId = getIntent().getStringExtra("from_id");
        // Guarded so the same instance is never registered twice; onDestroy removes it with a
        // matching check.
        if(!RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5818124)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5818124);
            return;
        }
        super.onDestroy();
        if (RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().unregister(this);
        }
    }
}
