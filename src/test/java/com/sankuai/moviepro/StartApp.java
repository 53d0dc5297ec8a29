package com.sankuai.moviepro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README): boots the app as its host would, starts the launcher or the screen a link resolves to,
 * and follows the screens the app opens. For each screen it prints the texts shown and, under native graphics
 * (-Drobolectric.graphicsMode=NATIVE: x86_64 Linux and macOS), writes a PNG to target/start/. When the privacy prompt
 * comes up it is accepted, as a user would.
 * <pre>
 *   mvn -q test -Dtest=StartApp [-Dstart.link=moviepro://www.app.example/...] [-Dstart.data=DIR] [-Dstart.seconds=5]
 *       [-Drobolectric.graphicsMode=NATIVE]
 * </pre>
 * It runs with the tests' settings: the framework's own TabHost (AppHost.RealTabHost) and a phone-sized window.
 * Not a test: it asserts nothing and surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp", shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class StartApp {

    @Test
    public void start() throws Exception {
        String link = System.getProperty("start.link", "");
        long seconds = Long.parseLong(System.getProperty("start.seconds", "5"));
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) {
            Backend.serve(new File(data));
        }
        AppHost host = AppHost.bind();
        Intent first = link.isEmpty() ? host.launcherIntent() : host.linkIntent(link);
        Activity activity = host.launch(first);
        int step = 1;
        while (activity != null) {
            // the main looper runs for that long in real time, so the backend's replies reach the screen
            AppHost.idleUntil(() -> false, Duration.ofSeconds(seconds));
            show(step, activity);
            if (activity instanceof com.sankuai.moviepro.lauch.PrivacyActivity) {
                activity.findViewById(R.id.privacy_agree).performClick();
            } else if (activity instanceof com.sankuai.moviepro.mvp.views.GuideActivity) {
                activity.findViewById(R.id.bj5).performClick();
            }
            Activity next = host.follow();
            if (next == null && !activity.isFinishing()) {
                break;
            }
            activity = next;
            step++;
        }
    }

    private static void show(int step, Activity activity) throws Exception {
        System.out.println("== screen " + step + ": " + activity.getClass().getName());
        for (String text : AppHost.texts(activity)) {
            System.out.println("   " + text);
        }
        if (org.robolectric.shadows.ShadowView.useRealGraphics()) {
            File png = new File("target/start/" + step + "-" + activity.getClass().getSimpleName() + ".png");
            AppHost.screenshot(activity, png);
            System.out.println("   (picture: " + png.getPath() + ")");
        }
    }
}
