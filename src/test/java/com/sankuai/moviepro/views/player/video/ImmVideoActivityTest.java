package com.sankuai.moviepro.views.player.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.headline.ApproveEvent;
import com.sankuai.moviepro.modules.manager.HeadLineTemplateManager;
import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.views.block.headline.HeadLineCellView;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Tapping a video in the headline feed opens the immersive player page, which shows the video and its series
 * from the backend (the player itself is a stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImmVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void tappingAFeedsVideoOpensThePlayerPage() throws Exception {
        Backend.serveResources("feeds/feedvideo");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // the app's start (the splash) loads the feed templates the feeds are drawn with
        host.launch(host.launcherIntent());
        AppHost.idle(Duration.ofSeconds(5));
        awaitTemplates();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/headline"));
        View root = main.getWindow().getDecorView();
        boolean shown = AppHost.idleUntil(() -> videoCard(root) != null, Duration.ofSeconds(10));
        assertTrue(AppHost.texts(main).toString(), shown);
        assertTrue(AppHost.texts(main).contains("《繁花》终极预告来了"));
        while (host.nextStarted() != null) {
            // what the start asked for before (the guide) is passed over
        }
        videoCard(root).performClick();

        // the feed opens the player by its link (ImmVideoActivity.start), resolved through the manifest
        Intent next = host.nextStarted();
        assertNotNull(next);
        assertEquals("/televisionNewsVideo", next.getData().getPath());
        Activity video = host.launch(next);
        assertEquals(501L, ((ImmVideoActivity) video).videoId);
        List<String> texts = AppHost.waitForText(video, "《繁花》终极预告");
        assertTrue(texts.toString(), texts.contains("《繁花》终极预告"));
        assertTrue(texts.contains("猫眼热度9876.5"));
    }

    /** A signed-in user likes the video in the player; back in the feed, the video's row counts the like. */
    @Test
    public void aLikeInThePlayerShowsInTheFeedsRow() throws Exception {
        Backend.serveResources("feeds/feedvideo");
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(42L, "token-42");
        AppHost host = AppHost.bind();
        host.launch(host.launcherIntent());
        AppHost.idle(Duration.ofSeconds(5));
        awaitTemplates();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/headline"));
        View root = main.getWindow().getDecorView();
        assertTrue(AppHost.texts(main).toString(), AppHost.idleUntil(() -> videoCard(root) != null, Duration.ofSeconds(10)));
        AppHost.waitForText(main, "赞(321)");
        while (host.nextStarted() != null) {
            // what the start asked for before (the guide) is passed over
        }
        videoCard(root).performClick();
        ImmVideoActivity video = (ImmVideoActivity) host.launch(host.nextStarted());
        AppHost.waitForText(video, "《繁花》终极预告");
        // the first tap on the page brings its controls back; the like takes a tap while they show
        if (!video.autoHideController.isShowing()) {
            video.binding.approve.performClick();
        }
        video.binding.approve.performClick();
        AppHost.waitForText(main, "赞(322)");
    }

    /** A like given elsewhere in the app moves this video's like count only when it is for this video. */
    @Test
    public void onlyALikeOfThisVideoElsewhereMovesItsCount() throws Exception {
        Backend.serveResources("feeds/feedvideo");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        ImmVideoActivity video = (ImmVideoActivity) host.launch(host.linkIntent("moviepro://www.app.example/televisionNewsVideo?id=501"));
        AppHost.waitForText(video, "《繁花》终极预告");
        String count = video.binding.approve.getText().toString();

        RxEventBus.getInstance().post(new ApproveEvent(777, true, ApproveEvent.APPROVE_FROM_HEADLINE));
        assertEquals(count, video.binding.approve.getText().toString());
        RxEventBus.getInstance().post(new ApproveEvent(501, true, ApproveEvent.APPROVE_FROM_HEADLINE));
        AppHost.waitForText(video, "(322)");
    }

    /** The phone turned while the video plays puts the player in a full-screen window; leaving the page closes it too. */
    @Test
    public void leavingThePageInFullScreenClosesThePlayersWindow() throws Exception {
        Backend.serveResources("feeds/feedvideo");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Intent intent = host.linkIntent("moviepro://www.app.example/televisionNewsVideo?id=501")
                .setClass(host.app, ImmVideoActivity.class);
        Activity activity = ActivityThread.currentActivityThread().getInstrumentation()
                .newActivity(host.app.getClassLoader(), ImmVideoActivity.class.getName(), intent);
        // the page is left below, so this test holds its controller itself
        ActivityController<Activity> page = ActivityController.of(activity, intent).setup();
        ImmVideoActivity video = (ImmVideoActivity) activity;
        AppHost.waitForText(video, "《繁花》终极预告");
        Configuration landscape = new Configuration(video.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // the page handles its own orientation changes (manifest configChanges), as the system then calls it
        video.getResources().updateConfiguration(landscape, video.getResources().getDisplayMetrics());
        video.onConfigurationChanged(landscape);
        AppHost.idle(Duration.ofMillis(100));
        Dialog fullScreen = video.player.fullscreenDialog;
        assertTrue(fullScreen != null && fullScreen.isShowing());

        page.pause().stop().destroy();
        assertFalse(fullScreen.isShowing());
    }

    /** A vertical video goes full screen in the player's own window: the page, and the app's configuration, stay portrait. */
    @Test
    public void aVerticalVideosFullScreenLeavesTheAppPortrait() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("feeds/feedvideo", data);
        File play = new File(data, "npro.cinema.example/api/feed/video/play.json");
        String vertical = new String(Files.readAllBytes(play.toPath()), StandardCharsets.UTF_8).replace("\"aspect\":1", "\"aspect\":2");
        Backend.reply(data, "npro.cinema.example/api/feed/video/play.json", vertical);
        AppHost host = AppHost.start(data);
        ImmVideoActivity video = (ImmVideoActivity) host.launch(host.linkIntent("moviepro://www.app.example/televisionNewsVideo?id=501"));
        AppHost.waitForText(video, "《繁花》终极预告");

        // the player's full-screen button
        video.player.setFullscreen(true);
        AppHost.idle(Duration.ofMillis(100));
        Dialog fullScreen = video.player.fullscreenDialog;
        assertTrue(fullScreen != null && fullScreen.isShowing());
        assertEquals(Configuration.ORIENTATION_PORTRAIT, video.getResources().getConfiguration().orientation);
    }

    /** The splash's template request is answered on the backend's thread: a feed drawn before it has no video card. */
    private static void awaitTemplates() throws InterruptedException {
        AppHost.awaitTrue(() -> !HeadLineTemplateManager.getInstance().headLineCache.getList().isEmpty(), Duration.ofSeconds(10));
    }

    /** The feed cell's video card: the clickable frame around the cover. */
    private static View videoCard(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ConstraintLayout && view.hasOnClickListeners() && ((ViewGroup) view).getChildCount() == 3
                && ((ViewGroup) view).getChildAt(1) instanceof RoundImageView && inCell(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = videoCard(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean inCell(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof HeadLineCellView) {
                return true;
            }
        }
        return false;
    }
}
