package com.sankuai.moviepro;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of starting the app, as Android's ActivityThread does it: binds MovieProApplication (attach, then
 * onCreate through the process's Instrumentation, so that the hooks installed in attachBaseContext see it), creates
 * each activity through that Instrumentation, and starts the activities that the app asks for. Tests run with
 * {@code @Config(application = Application.class)}: Robolectric's own application only stands for the process.
 */
public final class AppHost {
    public final MovieProApplication app;
    /** The screens launched in this test, left when it ends (TestEnds). */
    private static final List<ActivityController<Activity>> launched = new ArrayList<>();

    private AppHost(MovieProApplication app) {
        this.app = app;
    }

    /** Marks the privacy agreement as accepted before the app starts, as a user who agreed earlier. */
    public static void acceptPrivacyBeforeStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("permission_instrumentation_state", Context.MODE_PRIVATE)
                .edit().putBoolean("state", true).putString("wxts_flag", "m_9.37.0").commit();
    }

    /** Starts the app as a user who accepted the privacy agreement, the stand-in backend serving the data folder. */
    public static AppHost start(File dataDir) throws Exception {
        Backend.serve(dataDir);
        acceptPrivacyBeforeStart();
        return bind();
    }

    /** Stores a signed-in account (the app's login store and the passport's) before the app starts, as a user who signed in earlier. */
    public static void loginBeforeStart(long userId, String token) {
        startsAsANewProcess();
        RuntimeEnvironment.getApplication().getSharedPreferences("loginStore", Context.MODE_PRIVATE)
                .edit().putLong("userid", userId).putString("token", token).commit();
        com.movie.passport.pojo.User user = new com.movie.passport.pojo.User();
        user.userId = userId;
        user.token = token;
        com.movie.passport.utils.UserPersistence.saveUser(RuntimeEnvironment.getApplication(), user);
    }

    public static AppHost bind() throws Exception {
        startsAsANewProcess();
        ActivityThread thread = ActivityThread.currentActivityThread();
        Application process = RuntimeEnvironment.getApplication();
        Context base = process.getBaseContext();
        Instrumentation instrumentation = thread.getInstrumentation();
        MovieProApplication app = (MovieProApplication) instrumentation.newApplication(
                MovieProApplication.class.getClassLoader(), MovieProApplication.class.getName(), base);
        RuntimeEnvironment.application = app;
        ReflectionHelpers.setField(thread, "mInitialApplication", app);
        Object loadedApk = ReflectionHelpers.getField(base, "mPackageInfo");
        if (loadedApk != null) {
            ReflectionHelpers.setField(loadedApk, "mApplication", app);
        }
        thread.getInstrumentation().callApplicationOnCreate(app);
        return new AppHost(app);
    }

    /**
     * Robolectric gives each test a new Application, looper and data folder, but the app's classes stay loaded across
     * the tests of one JVM. Their statics would still hold the earlier test's context, preferences, singletons and
     * event-bus subscribers (old screens), so they start unset here, as in a new process. Kept out of the list: what
     * the app sets again on each start (ApplicationHolder, ContextHolder, DefaultCacheFactory.preferences).
     */
    private static void startsAsANewProcess() {
        // the previous process's threads end with it: its polls and timers no longer post onto this one's screens
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
        // ButterKnife's debounced buttons stay disabled until a posted re-enable runs; the previous looper never ran it
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the share buttons' debounce compares with the last click of the previous test, whose clock started alike
        ReflectionHelpers.setStaticField(com.sankuai.moviepro.utils.ClickUtils.class, "lastClickTime", 0L);
        MovieProApplication.instance = null;
        MovieProApplication.isCreated = false;
        com.sankuai.moviepro.common.utils.SharedPrefUtils.appContext = null;
        com.sankuai.moviepro.common.utils.ActivityLifecycleTracker.instance = null;
        com.sankuai.moviepro.common.utils.ActivityLifecycleTracker.resumedCount = 0;
        com.sankuai.moviepro.common.utils.ActivityLifecycleTracker.pausedCount = 0;
        com.sankuai.moviepro.common.utils.ActivityLifecycleTracker.startedCount = 0;
        com.sankuai.moviepro.common.utils.ActivityLifecycleTracker.stoppedCount = 0;
        com.sankuai.moviepro.config.ConfigDefaults.unsetA = -1;
        com.sankuai.moviepro.config.ConfigDefaults.unsetB = -1;
        com.sankuai.moviepro.config.ConfigDefaults.unsetC = -1;
        com.sankuai.moviepro.eventbus.RxEventBus.instance = null;
        com.sankuai.moviepro.utils.AccountDialogUtils.accountDialog = null;
        com.sankuai.moviepro.config.AppConfig.language = "zh";
        com.sankuai.moviepro.modules.notify.notification.DeepLinkLauncher.launched = false;
        com.sankuai.moviepro.account.service.LoginStore.instance = null;
        com.movie.passport.MyPstUserCenter.instance = null;
        com.movie.passport.UserCenterImpl.userCenter = null;
        com.movie.passport.UserCenterImpl.appContext = null;
        com.movie.passport.UserCenterImpl.instance = null;
        com.movie.passport.utils.AppContextHolder.instance = null;
        com.movie.passport.service.AppInfoHolder.instance = null;
        com.movie.passport.login.LoginManager.instance = null;
        com.sankuai.moviepro.account.service.OAuthCache.instance = null;
        com.sankuai.moviepro.account.city.CityLocator.instance = null;
        com.sankuai.moviepro.common.function.ActivityForegroundTracker.instance = null;
        com.sankuai.moviepro.config.mrn.TokenExpireCallBackImpl.subscriberMap.clear();
        com.sankuai.moviepro.common.time.TimeSyncRegistry.getInstance().listeners.clear();
        ReflectionHelpers.setStaticField(com.sankuai.moviepro.modules.config.AppConfigManager.class, "instance", null);
        // the app's Retrofit clients are built once per process, with the interceptors and stores of that start
        com.sankuai.moviepro.model.restapi.ApiServiceProvider.retrofit = null;
        com.sankuai.moviepro.model.restapi.ZyFwServiceProvider.retrofit = null;
        com.sankuai.moviepro.model.restapi.ZyFw2Provider.retrofit = null;
        com.sankuai.moviepro.model.restapi.NewApiProvider.retrofit = null;
        com.sankuai.moviepro.model.restapi.YsqApiProvider.retrofit = null;
        com.sankuai.moviepro.model.restapi.MovieActorServiceProvider.retrofit = null;
        com.sankuai.moviepro.model.restapi.MYConnectServiceProvider.retrofit = null;
        com.meituan.passport.UserCenter.instance = null;
        ReflectionHelpers.setStaticField(com.meituan.android.common.horn.Horn.class, "context", null);
        ReflectionHelpers.setStaticField(com.sankuai.mtmp.util.PrefsHelper.class, "prefs", null);
        ReflectionHelpers.setStaticField(com.sankuai.mtmp.token.TokenStore.class, "instance", null);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(
                com.meituan.android.cipstorage.CIPStorageCenter.class, "INSTANCES")).clear();
    }

    /** The launcher's intent, from the manifest. */
    public Intent launcherIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no LAUNCHER activity in the manifest");
        }
        return intent;
    }

    /** A link, resolved through the manifest's intent filters. */
    public Intent linkIntent(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link));
        intent.setPackage(app.getPackageName());
        return intent;
    }

    /**
     * A link opened while the app runs (its main screen was created earlier in this process): the app then opens the
     * link's screen itself instead of first routing a cold link through the main screen (DeepLinkLauncher).
     */
    public Intent runningAppLinkIntent(String link) {
        com.sankuai.moviepro.modules.notify.notification.DeepLinkLauncher.launched = true;
        return linkIntent(link);
    }

    /** Creates the intent's activity through the process's Instrumentation and takes it to the resumed state. */
    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalArgumentException("no activity for " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        Instrumentation instrumentation = ActivityThread.currentActivityThread().getInstrumentation();
        Activity activity = instrumentation.newActivity(app.getClassLoader(), component.getClassName(), intent);
        ActivityController<Activity> controller = ActivityController.of(activity, intent);
        launched.add(controller);
        controller.setup();
        idle(Duration.ofMillis(100));
        return activity;
    }

    /** Makes a launched screen anew from its saved state, as when the phone turns, and returns the new screen. */
    public static Activity recreate(Activity screen) {
        for (ActivityController<Activity> controller : launched) {
            if (controller.get() == screen) {
                controller.recreate();
                idle(Duration.ofMillis(100));
                return controller.get();
            }
        }
        throw new IllegalArgumentException("not launched in this test: " + screen);
    }

    /**
     * Leaves the screens launched in this test, the last first, as a user leaving them does (pause, stop, destroy):
     * their own clean-up stops their refresh timers and polls and drops the replies they still wait for.
     */
    static void closeScreens() {
        List<ActivityController<Activity>> open = new ArrayList<>(launched);
        launched.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).close();
        }
    }

    /** Brings a launched screen back to the front, as when a screen it started over it closes (pause, then resume). */
    public static void backTo(Activity activity) {
        for (ActivityController<Activity> screen : launched) {
            if (screen.get() == activity) {
                screen.pause().resume();
            }
        }
    }

    /** The next activity the app asked to start, or null. */
    public Intent nextStarted() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** The next started activity of the given class, passing over the others the app started first; null if none. */
    public Intent nextStarted(Class<? extends Activity> type) {
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Starts what the app asked for, if anything, and returns the new activity (or null). */
    public Activity follow() throws Exception {
        Intent next = nextStarted();
        return next == null ? null : launch(next);
    }

    /** Runs the main looper until the condition holds (work on other threads, e.g. the backend, may finish meanwhile). */
    public static void awaitTrue(java.util.function.BooleanSupplier condition, Duration timeout) throws InterruptedException {
        if (!idleUntil(condition, timeout)) {
            throw new AssertionError("timed out after " + timeout);
        }
    }

    /** Waits for the next activity the app asks to start. */
    public static Intent awaitStarted(AppHost host, Duration timeout) throws InterruptedException {
        Intent[] next = new Intent[1];
        awaitTrue(() -> (next[0] = host.nextStarted()) != null, timeout);
        return next[0];
    }

    /** Runs the main looper until the condition holds or the time is up; tells which. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            Thread.sleep(20);
            idle(Duration.ofMillis(50));
        }
        return true;
    }

    public static void idle(Duration time) {
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The texts shown in the activity's window, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts shown in a view, e.g. a dialog's decor view, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Draws the activity's window, and the dialogs and popups shown over it, into a PNG. Robolectric draws only in its
     * NATIVE graphics mode (x86_64 Linux, macOS): the calling class needs {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)}
     * as StartApp has; in the default LEGACY mode text and images are never drawn (only a band of backgrounds).
     */
    public static void screenshot(Activity activity, File png) throws IOException {
        if (!org.robolectric.shadows.ShadowView.useRealGraphics()) {
            throw new IllegalStateException("AppHost.screenshot draws only under @GraphicsMode(GraphicsMode.Mode.NATIVE) on the test class");
        }
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (android.view.ViewRootImpl root : android.view.WindowManagerGlobal.getInstance().getRootViews(activity.getActivityToken())) {
            int[] at = new int[2];
            root.getView().getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.getView().draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Robolectric's default TabHost shadow keeps its own tab list and puts the tab views in the host, not in its
     * TabWidget, so tab clicks never reach the app. Tests of tabbed screens name this shadow in @Config(shadows)
     * to run the framework's own TabHost.
     */
    @org.robolectric.annotation.Implements(android.widget.TabHost.class)
    public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    /** The framework's own TabSpec, which goes with RealTabHost. */
    @org.robolectric.annotation.Implements(android.widget.TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * Runs the main looper until the window shows the text (at most 10 s, the backend answering meanwhile); fails,
     * naming the text and the texts shown, when it never shows.
     */
    public static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        if (!idleUntil(() -> texts(activity).contains(text), Duration.ofSeconds(10))) {
            throw new AssertionError("never showed \"" + text + "\"; shown: " + texts(activity));
        }
        return texts(activity);
    }

    /** The shown TextView (or Button) whose text is the text, searched from the view down; null if none. */
    public static TextView viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view or its nearest parent that has a click listener (a row around its text); null if none. */
    public static View tappable(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /**
     * Signs in on the login screen the app opened, as a user does: phone number, the agreement ticked, the SMS code
     * typed on the verify screen it opens (the stand-in backend serving the replies of standin/login). Returns when
     * the login screen has closed.
     */
    public static void signInWithSmsCode(AppHost host, com.sankuai.moviepro.account.BLoginActivity login) throws Exception {
        login.mobileInput.phoneEdit.setText("13800138000");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        Intent verify = awaitStarted(host, Duration.ofSeconds(15));
        if (!com.movie.passport.view.page.VerifyCodeActivity.class.getName().equals(verify.getComponent().getClassName())) {
            throw new AssertionError("the login opened " + verify + ", not the SMS code screen");
        }
        com.movie.passport.view.page.VerifyCodeActivity code = (com.movie.passport.view.page.VerifyCodeActivity) host.launch(verify);
        code.verifyFrameView.codeEdit.setText("1234");
        awaitTrue(code::isFinishing, Duration.ofSeconds(15));
        Shadows.shadowOf(login).receiveResult(verify, Activity.RESULT_OK, null);
        awaitTrue(login::isFinishing, Duration.ofSeconds(15));
    }

    /** The first fragment of the type in the activity, searched through child fragment managers. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
