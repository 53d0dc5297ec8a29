/*
 * Drives the detail page of celebrity 28936 under Robolectric in four scenarios: opening it from a
 * company's artist list, a page colour with little green, a recent work without a description, and
 * a list of seven videos. Each test writes JSON replies for that id into a fresh temporary folder.
 * It then either serves the folder and binds AppHost, or calls AppHost.start on it, and launches
 * the page. Each scenario waits for a text that proves the section it checks was bound.
 * actorWithoutNews and openActor hold the shared setup, and tearDown stops StandInBackend after
 * each test.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.company.CompanyCelebrityActivity;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailVideoView;
import com.sankuai.moviepro.views.fragments.actordetail.ActorDetailFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** The celebrity detail, opened from a list of celebrities, shows the celebrity of the row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieActorDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aCompanyArtistOpensTheirDetailPage() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // Company 42 here matches the id passed to CompanyCelebrityActivity.newIntent below, and
        // the row's id 28936 matches the celebrity replies that follow.
        Backend.reply(data, "npro.cinema.example/vista/api/company/42/artist.json",
                "{\"success\":true,\"data\":[{\"id\":28936,\"name\":\"林知远\",\"position\":\"演员\"}]}");
        Backend.reply(data, "api.cinema.example/mmdb/v7/celebrity/28936.json",
                "{\"data\":{\"id\":28936,\"cnm\":\"林知远\",\"enm\":\"Lin Zhiyuan\"}}");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/28936/news.json",
                "{\"data\":[{\"title\":\"新片定档\",\"newsTimeDesc\":\"今天\",\"type\":1}],\"paging\":{\"total\":1}}");
        // Every reply is written before the folder is served, and privacy is accepted before the
        // host is bound.
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // a row of a company's artists list opens the celebrity's page
        Activity artists = host.launch(CompanyCelebrityActivity.newIntent(host.app, 42, false));
        AppHost.waitForText(artists, "林知远");
        AppHost.tappable(AppHost.viewWithText(artists.getWindow().getDecorView(), "林知远")).performClick();
        // nextStarted hands back the intent that the row tap started, and host.launch creates the
        // detail activity from it.
        MovieActorDetailActivity a = (MovieActorDetailActivity) host.launch(host.nextStarted(MovieActorDetailActivity.class));
        // The fragment held in R.id.st must have received 28936, the id of the tapped row, as its
        // int argument id.
        assertEquals(28936, a.getSupportFragmentManager().findFragmentById(R.id.st).getArguments().getInt("id"));
        // the page of that id shows (its news; a failed news request hides the whole page)
        AppHost.waitForText(a, "新片定档");
    }

    @Test
    public void aPageColourWithLittleGreenStillShowsEverySection() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // a page colour whose green is below 0x06: the poster behind the performance is tinted from it
        Backend.reply(data, "api.cinema.example/mmdb/v7/celebrity/28936.json",
                "{\"data\":{\"id\":28936,\"cnm\":\"林知远\",\"backgroundColor\":\"#3A0580\"}}");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/28936/news.json", "{\"data\":[],\"paging\":{\"total\":0}}");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/28936/v2/work/performance.json",
                "{\"data\":[{\"type\":0,\"worksPerformances\":[{\"type\":0,\"mbox\":1,\"mboxValue\":\"12.5\","
                        + "\"mboxValueUnit\":\"亿\",\"bottomDesc\":\"主演电影总票房\"}]}]}");
        // a section bound after the performance
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/28936/honor/moment/newest.json",
                "{\"data\":{\"total\":3,\"honorMomentDetails\":[{\"title\":\"票房\",\"desc\":\"主演影片票房破十亿\",\"timeDesc\":\"2024-02-10\"}]}}");
        AppHost host = AppHost.start(data);
        Activity actor = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/celebrity?id=28936"));
        // waitForText returns the page's texts once 3项成就 shows. The honour section is bound after
        // the performance, so finding both 主演电影总票房 and the header shows that the low-green colour
        // did not stop the sections that follow it.
        List<String> texts = AppHost.waitForText(actor, "3项成就");
        assertTrue(texts.toString(), texts.containsAll(List.of("主演电影总票房", "3项成就")));
    }

    @Test
    public void aRecentWorkWithABoxOfficeButNoDescriptionStillShows() throws Exception {
        java.io.File data = actorWithoutNews();
        // a recent work with its box office and no description
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/28936/v4/recentMovies.json",
                "{\"data\":[{\"id\":1203,\"name\":\"长河\",\"mbox\":320000000,\"mboxValue\":\"3.2\",\"mboxValueUnit\":\"亿\"}]}");
        Activity actor = openActor(data);
        List<String> texts = AppHost.waitForText(actor, "长河");
        assertTrue(texts.toString(), texts.contains("3.2亿"));
    }

    @Test
    public void everyVideoOfALongListIsAVideoCardAndOnlyTheLastItemLinksToTheFullList() throws Exception {
        java.io.File data = actorWithoutNews();
        StringBuilder videos = new StringBuilder();
        // Builds seven video objects separated by commas: only i=1 gets no leading comma, so the
        // result runs from id 1 to id 7, matching size 7 in the reply.
        for (int i = 1; i <= 7; i++) {
            videos.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"片段").append(i).append("\"}");
        }
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/video/list.json",
                "{\"data\":{\"size\":7,\"jumpUrl\":\"https://www.app.example/videos\",\"videos\":[" + videos + "]}}");
        Activity actor = openActor(data);
        ActorDetailVideoView videoView = AppHost.fragment(actor, ActorDetailFragment.class).binding.videoView;
        // The adapter stays null until the video data arrives, so the test waits for it; reading
        // the item count from a null adapter would throw.
        AppHost.awaitTrue(() -> videoView.adapter != null, Duration.ofSeconds(10));
        AppHost.waitForText(actor, "片段1");
        // the seven videos, then the item that opens the full list
        assertEquals(8, videoView.adapter.getItemCount());
        for (int i = 0; i < 7; i++) {
            assertEquals("item " + i, 0, videoView.adapter.getItemViewType(i));
        }
        // Position 7, the eighth item, is the only one of view type 1: 7 videos plus one trailing
        // link item give the count of 8.
        assertEquals(1, videoView.adapter.getItemViewType(7));
    }

    /** Data for celebrity 28936 with no news (a failed news request hides the whole page). */
    private java.io.File actorWithoutNews() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "api.cinema.example/mmdb/v7/celebrity/28936.json", "{\"data\":{\"id\":28936,\"cnm\":\"林知远\"}}");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/28936/news.json", "{\"data\":[],\"paging\":{\"total\":0}}");
        return data;
    }

    /**
     * Each call starts a new host on data, so every test writes its extra replies to the folder
     * before calling this method.
     */
    private static Activity openActor(java.io.File data) throws Exception {
        AppHost host = AppHost.start(data);
        return host.launch(host.runningAppLinkIntent("moviepro://www.app.example/celebrity?id=28936"));
    }
}
