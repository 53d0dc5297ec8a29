/*
 * Walks from the headline feed to the batch-follow page for a signed-in user whose following feed
 * is empty, using replies from the "feeds/allfollow" resources. Each test opens the main screen by
 * deep link, waits for the "关注" tab and taps it, then waits for the "去关注" prompt, taps it and
 * launches the batch-follow page that was started. The first test checks the recommended names.
 * The second checks that confirm turns on and off as an item is ticked and unticked, and that a
 * refused follow leaves the page open. The third removes the recommendations reply so the first
 * load fails, puts it back, and reloads through the error view.
 */
package com.sankuai.moviepro.views.activities.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * A signed-in user who follows nothing sees the following feed's "go follow" prompt; it opens the batch-follow
 * page, which lists the movies, series and accounts the backend recommends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllFollowActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theFollowingFeedsPromptOpensTheBatchFollowPage() throws Exception {
        AppHost host = start();
        // The headline link opens the main screen on its feed.
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/headline"));
        View root = main.getWindow().getDecorView();
        // The tab label only appears once the feed is shown, so the test polls instead of reading
        // at once.
        AppHost.awaitTrue(() -> AppHost.viewWithText(root, "关注") != null, Duration.ofSeconds(10));
        AppHost.viewWithText(root, "关注").performClick();
        AppHost.awaitTrue(() -> AppHost.viewWithText(root, "去关注") != null, Duration.ofSeconds(10));
        TextView goFollow = (TextView) AppHost.viewWithText(root, "去关注");
        // The prompt must be the view with this id, not some other text that reads the same.
        assertEquals(R.id.b6, goFollow.getId());
        assertTrue(AppHost.texts(main).contains("还没有关注的内容"));
        goFollow.performClick();

        Activity follow = openBatchFollow(host);
        // Waits on one recommended name, then checks the rest of the served names from the same
        // texts.
        List<String> texts = AppHost.waitForText(follow, "流浪地球2");
        assertTrue(texts.toString(), texts.contains("流浪地球2"));
        assertTrue(texts.contains("满江红"));
        assertTrue(texts.contains("繁花"));
        assertTrue(texts.contains("电影频道"));
    }

    /**
     * Confirm is on only while something is ticked; it sends the ticked ids, and a refused follow keeps the page
     * open with its choice ("关注失败").
     */
    @Test
    public void confirmNeedsAChoiceAndARefusedFollowKeepsThePage() throws Exception {
        AppHost host = start();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/headline"));
        View root = main.getWindow().getDecorView();
        AppHost.awaitTrue(() -> AppHost.viewWithText(root, "关注") != null, Duration.ofSeconds(10));
        AppHost.viewWithText(root, "关注").performClick();
        AppHost.awaitTrue(() -> AppHost.viewWithText(root, "去关注") != null, Duration.ofSeconds(10));
        AppHost.viewWithText(root, "去关注").performClick();
        AllFollowActivity follow = (AllFollowActivity) openBatchFollow(host);
        AppHost.waitForText(follow, "流浪地球2");
        View page = follow.getWindow().getDecorView();
        assertFalse("nothing ticked: confirm is off", follow.confirmButton.isEnabled());

        // The first view reading "选择" is one item's pick control, and its text flips between "选择"
        // and "已选".
        TextView pick = (TextView) AppHost.viewWithText(page, "选择");
        pick.performClick();
        assertEquals("已选", pick.getText().toString());
        assertTrue("one ticked: confirm is on", follow.confirmButton.isEnabled());
        pick.performClick();
        assertEquals("选择", pick.getText().toString());
        assertFalse("unticked again: confirm is off", follow.confirmButton.isEnabled());

        // Ticks one item again, so confirm sends a single id; the toast below shows the follow was
        // refused.
        pick.performClick();
        follow.confirmButton.performClick();
        AppHost.awaitTrue(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10));
        assertFalse("a refused follow keeps the page", follow.isFinishing());
        // After the refusal the tick is still in place, so confirm stays on.
        assertEquals("已选", pick.getText().toString());
        assertTrue(follow.confirmButton.isEnabled());
    }

    /** The recommendations fail to load: the page shows its error view, and tapping it loads them again. */
    @Test
    public void aFailedLoadShowsTheErrorViewWhoseTapReloads() throws Exception {
        java.io.File data = tmp.newFolder();
        // The resources are copied instead of served directly, so one reply can be removed before
        // the backend starts.
        Backend.copyResources("feeds/allfollow", data);
        java.io.File recommend = new java.io.File(data, "npro.cinema.example/api/feed/follow/recommend.json");
        byte[] recommendations = java.nio.file.Files.readAllBytes(recommend.toPath());
        // With the recommendations reply gone, the page's first load fails and its error view is
        // shown.
        recommend.delete();
        // Serving starts only after the delete, from this folder.
        Backend.serve(data);
        AppHost.loginBeforeStart(4242L, "token-4242");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/headline"));
        View root = main.getWindow().getDecorView();
        AppHost.awaitTrue(() -> AppHost.viewWithText(root, "关注") != null, Duration.ofSeconds(10));
        AppHost.viewWithText(root, "关注").performClick();
        AppHost.awaitTrue(() -> AppHost.viewWithText(root, "去关注") != null, Duration.ofSeconds(10));
        AppHost.viewWithText(root, "去关注").performClick();
        AllFollowActivity follow = (AllFollowActivity) openBatchFollow(host);
        AppHost.awaitTrue(() -> follow.errorView.isShown(), Duration.ofSeconds(10));

        // Writes back the same bytes, so the reload set off by the tap finds the reply.
        java.nio.file.Files.write(recommend.toPath(), recommendations);
        follow.errorView.performClick();
        AppHost.waitForText(follow, "流浪地球2");
    }

    /**
     * Shared setup: serve the resources, then log in and accept privacy before the host is bound.
     */
    private static AppHost start() throws Exception {
        Backend.serveResources("feeds/allfollow");
        AppHost.loginBeforeStart(4242L, "token-4242");
        AppHost.acceptPrivacyBeforeStart();
        return AppHost.bind();
    }

    /**
     * Fails if the prompt did not start the batch-follow page; otherwise it launches that page
     * from the recorded intent.
     */
    private static Activity openBatchFollow(AppHost host) throws Exception {
        Intent next = host.nextStarted(AllFollowActivity.class);
        assertNotNull(next);
        return host.launch(next);
    }
}
