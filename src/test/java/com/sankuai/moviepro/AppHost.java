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

    private AppHost(MovieProApplication app) {
        this.app = app;
    }

    /** Marks the privacy agreement as accepted before the app starts, as a user who agreed earlier. */
    public static void acceptPrivacyBeforeStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("permission_instrumentation_state", Context.MODE_PRIVATE)
                .edit().putBoolean("state", true).putString("wxts_flag", "m_9.37.0").commit();
    }

    /** Stores a signed-in account (user id and token, in the app's store and the passport's) before the app starts, as a user who signed in earlier. */
    public static void loginBeforeStart(long userId, String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("loginStore", Context.MODE_PRIVATE)
                .edit().putLong("userid", userId).putString("token", token).commit();
        com.movie.passport.pojo.User user = new com.movie.passport.pojo.User();
        user.userId = userId;
        user.token = token;
        com.movie.passport.utils.UserPersistence.saveUser(RuntimeEnvironment.getApplication(), user);
    }

    public static AppHost bind() throws Exception {
        // a new process: the application's statics start unset, as they would
        MovieProApplication.instance = null;
        MovieProApplication.isCreated = false;
        com.sankuai.moviepro.account.service.LoginStore.instance = null;
        com.movie.passport.MyPstUserCenter.instance = null;
        com.movie.passport.UserCenterImpl.userCenter = null;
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
        controller.setup();
        idle(Duration.ofMillis(100));
        return activity;
    }

    /** The next activity the app asked to start, or null. */
    public Intent nextStarted() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Starts what the app asked for, if anything, and returns the new activity (or null). */
    public Activity follow() throws Exception {
        Intent next = nextStarted();
        return next == null ? null : launch(next);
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

    /** Draws the activity's window into a PNG. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
