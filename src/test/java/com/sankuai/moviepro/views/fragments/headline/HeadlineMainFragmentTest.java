/*
 * Drives the main screen from a moviepro headline link against backend feeds. One test waits for
 * the feed's titles and the recommend tab label. Another logs a user in and follows the publish
 * button to the editor. A third serves a feed, then an empty one, then none, and expects the first
 * news to come back. Each test accepts privacy before binding the host, and each waits by polling
 * with a timeout.
 */
package com.sankuai.moviepro.views.fragments.headline;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.headline.PostHeadlineActivity;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import standin.backend.StandInBackend;

/** The headline tab of the main screen opens on its recommend feed and shows the news the backend returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadlineMainFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theHeadlineTabShowsTheRecommendedNews() throws Exception {
        Backend.serveResources("feeds/headline");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/headline"));
        // Polls until the title appears or ten seconds pass; shown records which happened, and the
        // texts become the failure message.
        boolean shown = AppHost.idleUntil(() -> AppHost.texts(main).contains("《繁花》定档元旦"), Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), shown);
        assertTrue(texts.contains("推荐"));
        assertTrue(texts.contains("年度票房突破五百亿"));
    }

    @Test
    public void anAuthorizedUsersPublishTapOpensTheEditor() throws Exception {
        Backend.serveResources("feeds/headline");
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(7L, "token");
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/headline"));
        // Waits until ac3 both exists and is shown, so the click lands on a visible view.
        AppHost.awaitTrue(() -> main.findViewById(R.id.ac3) != null && main.findViewById(R.id.ac3).isShown(), Duration.ofSeconds(10));
        // Its result is discarded; the editor intent is found afterwards by its /editFeed path.
        host.nextStarted(PostHeadlineActivity.class);
        main.findViewById(R.id.ac3).performClick();
        // A one-element array lets the lambda, which can capture only effectively final locals,
        // hand out the intent it found.
        Intent[] editor = new Intent[1];
        // Each poll pulls the next started intent and stops at the first one whose data path is
        // /editFeed.
        AppHost.awaitTrue(() -> (editor[0] = host.nextStarted()) != null && "/editFeed".equals(editor[0].getData().getPath()),
                Duration.ofSeconds(10));
        Activity opened = host.launch(editor[0]);
        assertTrue(opened instanceof PostHeadlineActivity);
    }

    @Test
    public void anEmptyFeedKeepsTheStoredNewsForALaterFailedLoad() throws Exception {
        File data = tmp.newFolder("data");
        // The feeds are copied into a temporary folder rather than served from resources, so the
        // test can overwrite and delete them between starts.
        Backend.copyResources("feeds/headline", data);
        String feed = "npro.cinema.example/api/feed/channel/channels/listv5.json";
        AppHost.acceptPrivacyBeforeStart();
        Backend.serve(data);
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/headline"));
        AppHost.waitForText(main, "《繁花》定档元旦");
        // the next load gets an empty feed
        Backend.reply(data, feed, "{\"success\":true,\"paging\":{\"hasMore\":false,\"offset\":0,\"limit\":20,\"total\":0},"
                + "\"data\":{\"feedCount\":0,\"list\":[]}}");
        // Recreating the activity loads the feed again, now empty, so the no-data text must show.
        MainActivity again = (MainActivity) AppHost.recreate(main);
        AppHost.waitForText(again, "暂无数据");
        // and the one after it fails: the news stored from the first load shows
        new File(data, feed).delete();
        MainActivity offline = (MainActivity) AppHost.recreate(again);
        boolean shown = AppHost.idleUntil(() -> AppHost.texts(offline).contains("《繁花》定档元旦"), Duration.ofSeconds(10));
        assertTrue(AppHost.texts(offline).toString(), shown);
    }
}
