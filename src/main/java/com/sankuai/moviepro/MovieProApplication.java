/*
 * Acts as the app's Application object. While the base context is attached, it installs
 * instrumentation and message hooks. In onCreate it records itself as the static instance, sets up
 * foreground tracking, accounts, time sync and the default notification channel, then registers
 * and runs the numbered SDK initialisers through one SdkInitManager. The static getters return
 * that instance, so they return null until onCreate assigns it. Several methods first ask
 * PatchProxy whether a redirect handles the call, and if so they return its result instead of
 * running their own body.
 */
package com.sankuai.moviepro;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.meituan.android.singleton.ApplicationHolder;
import com.meituan.android.soloader.SoLoaderHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.utils.PassportUtils;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.moviepro.account.BLoginActivity;
import com.sankuai.moviepro.account.service.AccountService;
import com.sankuai.moviepro.aurora.MessageHandlerHook;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.AppUtils;
import com.sankuai.moviepro.lauch.LoginIntentInstrumentation;
import com.sankuai.moviepro.lauch.PrivacyInstrumentation;
import com.sankuai.moviepro.lauch.sdks.init.EighteenthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.EighthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.EleventhSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.FifteenthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.FifthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.FirstSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.FourteenthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.FourthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.NineteenthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.NinthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.SecondSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.SeventeenthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.SeventhSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.SixteenthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.SixthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TenthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.ThirdSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.ThirteenthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.ThirtiethSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwelfthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentiethSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentyEighthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentyFifthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentyFirstSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentyFourthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentyNinthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentySecondSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentySeventhSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentySixthSdkInit;
import com.sankuai.moviepro.lauch.sdks.init.TwentyThirdSdkInit;
import com.sankuai.moviepro.lauch.sdks.manager.InitEnvironment;
import com.sankuai.moviepro.lauch.sdks.manager.SdkInitManager;
import com.sankuai.moviepro.permission.PermissionTipInstrumentation;
import com.sankuai.moviepro.utils.ApplicationObserver;
import com.sankuai.moviepro.utils.AppForegroundMonitor;
import com.sankuai.moviepro.common.utils.ActivityLifecycleTracker;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("MS_CANNOT_BE_FINAL")
public class MovieProApplication extends MultiDexApplication {
    /**
     * Redirect passed to PatchProxy.isSupport at the start of each method here that checks for a
     * patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned partway through onCreate, so code running earlier, including anything inside
     * attachBaseContext, sees null here.
     */
    public static MovieProApplication instance;
    //是否加载了application
    public static boolean isCreated = false;
    public static boolean isReady = false;
    /**
     * Created in onCreate; registerObserver dereferences it, so observers can only be registered
     * after onCreate has run.
     */
    public AppForegroundMonitor lifecycleHelper;
    public AccountService accountService;
    /**
     * Built in attachBaseContext and kept so onCreate can call markPrivacyAccepted on it; it stays
     * null if injectInstrumentationHook throws first.
     */
    public PrivacyInstrumentation launchInstrumentation;

    static {
        //提前加载AsyncTask类
        try {
            // Class.forName initialises AsyncTask here, so its static setup happens on the thread
            // that loads this application class rather than on whichever thread touches it first
            // later.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // The exception is swallowed because a throw from a static block would fail class
            // initialisation and stop the application from starting.
            // Glide 3.7.0 (the served Glide) has no such static switch: the call of the maker's Glide build is left out.
            // com.bumptech.glide.i_2.A(true);
        } catch (IllegalArgumentException ignore) {
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // These two calls run before super.attachBaseContext, while this ContextWrapper has no
        // base context yet, so they can keep the reference but a Context call on it made right now
        // would fail.
        ApplicationHolder.init(this);
        PassportUtils.init(this);
        super.attachBaseContext(base);
        // SoLoaderHelper gets the raw base context, not this application.
        SoLoaderHelper.init(base);
        // The whole hook setup is caught as Throwable so a failure is only printed and startup
        // continues; any instrumentation after the failing call is then not added, in the order
        // privacy, permission tip, login intent, then the message handler hook.
        try {
            ArbiterHook.injectInstrumentationHook(this);
            launchInstrumentation = new PrivacyInstrumentation(this);
            ArbiterHook.addMTInstrumentation(launchInstrumentation);
            ArbiterHook.addMTInstrumentation(new PermissionTipInstrumentation());
            ArbiterHook.addMTInstrumentation(new LoginIntentInstrumentation());
            MessageHandlerHook.installHook(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        // Arguments are boxed into an array for the PatchProxy check; if a redirect supports this
        // method, its Integer result is unboxed and returned.
        Object[] args = {permission, new Integer(pid), new Integer(uid)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9529005)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 9529005)).intValue();
        }
        //Android 10及以上，写外部存储权限直接视为已授予
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && "android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
            // 0 is PackageManager.PERMISSION_GRANTED; every other permission, and this one below
            // API 29, goes through the normal check.
            return 0;
        }
        return super.checkPermission(permission, pid, uid);
    }

    public final void createNotificationChannel() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11210057)) {
            PatchProxy.accessDispatch(args, this, redirect, 11210057);
            return;
        }
        // The literal is the value of Context.NOTIFICATION_SERVICE; a null service ends the method
        // with no channel created.
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        if (notificationManager == null) {
            return;
        }
        // Channels exist only from API 26, so older versions create nothing; creating the
        // "default" channel again on a later launch does not add a second channel with that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("default", "默认", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    @Override
    public void onCreate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13347271)) {
            PatchProxy.accessDispatch(args, this, redirect, 13347271);
            return;
        }
        // Order matters here: isCreated flips right after super, but instance is only assigned a
        // few steps later, so the process observer and the privacy instrumentation get this object
        // directly and must not rely on getAppContext during these calls.
        super.onCreate();
        MovieProApplication.isCreated = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver(this));
        // Needs launchInstrumentation from attachBaseContext; skipped if it was not built there.
        if (launchInstrumentation != null) {
            launchInstrumentation.markPrivacyAccepted();
        }
        instance = this;
        // Must exist before registerObserver is called, since that method uses it without a null
        // check.
        this.lifecycleHelper = new AppForegroundMonitor();
        AppUtils.init(this);
        this.accountService = AccountService.getInstance(this);
        // Follows every activity from the start, so the router knows the screen in front (auth errors show their dialog there).
        ActivityLifecycleTracker.getInstance(this);
        TimeSync.syncTime(this);
        createNotificationChannel();
        // Initialisers are handed to one manager in numbered order, each through either
        // addForAllProcesses or addForMainProcess; both run calls come after the last add, with
        // runAsyncInit before runInit.
        SdkInitManager manager = new SdkInitManager(new InitEnvironment(this));
        manager.addForAllProcesses(new FirstSdkInit());
        manager.addForAllProcesses(new SecondSdkInit());
        manager.addForAllProcesses(new ThirdSdkInit());
        manager.addForAllProcesses(new FourthSdkInit());
        manager.addForAllProcesses(new FifthSdkInit());
        manager.addForAllProcesses(new SixthSdkInit());
        manager.addForAllProcesses(new SeventhSdkInit());
        manager.addForMainProcess(new EighthSdkInit());
        manager.addForMainProcess(new NinthSdkInit());

        manager.addForAllProcesses(new TenthSdkInit());
        manager.addForAllProcesses(new EleventhSdkInit());
        manager.addForAllProcesses(new TwelfthSdkInit());
        manager.addForAllProcesses(new ThirteenthSdkInit());
        manager.addForAllProcesses(new FourteenthSdkInit());
        manager.addForAllProcesses(new FifteenthSdkInit());
        manager.addForAllProcesses(new SixteenthSdkInit());
        manager.addForMainProcess(new SeventeenthSdkInit());
        manager.addForAllProcesses(new EighteenthSdkInit());
        manager.addForMainProcess(new NineteenthSdkInit());
        manager.addForMainProcess(new TwentiethSdkInit());
        manager.addForMainProcess(new TwentyFirstSdkInit());
        manager.addForAllProcesses(new TwentySecondSdkInit());
        manager.addForAllProcesses(new TwentyThirdSdkInit());
        manager.addForAllProcesses(new TwentyFourthSdkInit());
        manager.addForMainProcess(new TwentyFifthSdkInit());
        manager.addForMainProcess(new TwentySixthSdkInit());
        manager.addForMainProcess(new TwentySeventhSdkInit());
        manager.addForMainProcess(new TwentyEighthSdkInit());
        manager.addForMainProcess(new TwentyNinthSdkInit());
        manager.addForMainProcess(new ThirtiethSdkInit());
        manager.runAsyncInit(this);
        manager.runInit(this);
    }

    /**
     * All three static getters return the same instance field; this one and getContext only narrow
     * its type to Context.
     */
    public static Context getAppContext() {
        return instance;
    }

    /** The application object; null until onCreate has run, like getAppContext. */
    public static MovieProApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    //创建登录的Intent
    public Intent createLoginIntent(Context context) {
        // The intent targets BLoginActivity with no flags or extras; a caller that starts it from
        // a non-Activity context, such as this application, has to add FLAG_ACTIVITY_NEW_TASK
        // itself.
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6328893)) {
            return (Intent) PatchProxy.accessDispatch(args, this, redirect, 6328893);
        }
        Intent intent = new Intent(context, BLoginActivity.class);
        return intent;
    }

    /**
     * Passes this application and the observer on to lifecycleHelper, which is only created in
     * onCreate, so calling this earlier throws a NullPointerException.
     */
    public void registerObserver(AppForegroundMonitor.ForegroundListener observer) {
        Object[] args = {observer};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6797223)) {
            PatchProxy.accessDispatch(args, this, redirect, 6797223);
        } else {
            this.lifecycleHelper.register(this, observer);
        }
    }
}
