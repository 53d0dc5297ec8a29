package com.sankuai.moviepro.views.activities.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** The award view in a movie's news header opens the movie's achievement page, which shows the movie and its awards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieAwardDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theAwardPageShowsTheMovieAndItsAwards() throws Exception {
        File data = tmp.newFolder("data");
        // Both resource sets go into one folder, so a single host serves the news page and, after
        // the tap, the award page.
        Backend.copyResources("feeds/newspolymerize", data);
        Backend.copyResources("feeds/awarddetail", data);
        // the header of the movie's news carries its achievement
        File news = new File(data, "npro.cinema.example/api/feed/aggre/detail.json");
        // String.replace rewrites every occurrence of the exact text "attentioned":false, and
        // appends the movieAchievement object after it. If the copied reply lacks that text, no
        // award is inserted and the wait for the award text times out.
        Backend.reply(data, "npro.cinema.example/api/feed/aggre/detail.json", new String(Files.readAllBytes(news.toPath()),
                StandardCharsets.UTF_8).replace("\"attentioned\":false,", "\"attentioned\":false,\"movieAchievement\":"
                + "{\"modelTitle\":\"影片成就\",\"awardModel\":{\"awardDesc\":\"第36届金鸡奖最佳影片\",\"iconType\":1}},"));
        AppHost host = AppHost.start(data);
        // publisherId=1299372 is the value later expected as the id extra of the award intent.
        Activity page = host.launch(host.runningAppLinkIntent(
                "moviepro://www.app.example/newsPolymerize?publisherId=1299372&publisherType=1"));
        AppHost.waitForText(page, "第36届金鸡奖最佳影片");
        AppHost.tappable(AppHost.viewWithText(page.getWindow().getDecorView(), "第36届金鸡奖最佳影片")).performClick();
        Intent next = host.nextStarted(MovieAwardDetailActivity.class);
        // getLongExtra returns the default 0 when the extra is missing, so an absent id fails this
        // assertion instead of throwing.
        assertEquals(1299372L, next.getLongExtra("id", 0));

        Activity award = host.launch(next);
        // The movie name and the award title are checked here against the page opened from the
        // captured intent.
        List<String> texts = AppHost.waitForText(award, "流浪地球2");
        assertTrue(texts.toString(), texts.contains("流浪地球2"));
        assertTrue(texts.contains("第36届金鸡奖"));
        assertTrue(texts.contains("影片成就"));
    }

    @Test
    public void anAwardRowWithoutTitlesIsLeftOutAndTheOthersShow() throws Exception {
        // Only the achievement reply is written into this folder, so the page depends on nothing
        // but that reply.
        File data = tmp.newFolder("data");
        // the second of the award's three rows comes without titles
        Backend.reply(data, "npro.cinema.example/api/feed/aggre/achievementDetail.json", "{\"success\":true,\"data\":{"
                + "\"basicInfo\":{\"name\":\"流浪地球2\"},\"achievementDetailList\":[{\"iconType\":1,\"title\":\"第36届金鸡奖\","
                + "\"awardDetailModels\":[{\"titleModels\":[{\"title\":\"最佳影片\"}]},{},{\"titleModels\":[{\"title\":\"最佳导演\"}]}]}]}}");
        AppHost host = AppHost.start(data);
        Activity award = host.launch(new Intent(host.app, MovieAwardDetailActivity.class).putExtra("id", 1299372L));
        // This waits for the third row's title, which appears only if the empty second row does
        // not stop later rows from rendering. The assertion then checks that the first row
        // rendered too.
        List<String> texts = AppHost.waitForText(award, "最佳导演");
        assertTrue(texts.toString(), texts.contains("最佳影片"));
    }
}
