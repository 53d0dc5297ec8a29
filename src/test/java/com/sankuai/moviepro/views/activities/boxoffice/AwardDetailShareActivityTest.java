/*
 * Checks that the award page's share icon leads to AwardDetailShareActivity, and that this
 * activity shows the server's share data. The test writes achievementDetail and shareDetail
 * replies, serves the folder, accepts privacy and binds AppHost. It then opens
 * MovieAwardDetailActivity for 1299372, clicks the icon, waits for the share activity to be
 * started and launches it.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.headline.MovieAwardDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** The award page's share icon opens the share card with the server's share data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AwardDetailShareActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theShareIconOpensTheShareCard() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/feed/aggre/achievementDetail.json",
                "{\"success\":true,\"data\":{\"basicInfo\":{\"name\":\"流浪地球2\"},\"achievementDetailList\":[]}}");
        Backend.reply(data, "npro.cinema.example/api/feed/aggre/shareDetail.json",
                "{\"success\":true,\"data\":{\"backgroundColor\":\"#191724\",\"movieName\":\"流浪地球2\",\"modelTitle\":\"影片荣誉\","
                        + "\"achievementDetailList\":[{\"iconType\":1,\"title\":\"第36届金鸡奖\",\"subTitles\":[\"最佳视觉效果\"]}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity award = host.launch(MovieAwardDetailActivity.createIntent(host.app, 1299372L, 1));
        AppHost.waitForText(award, "流浪地球2");

        // the title bar's share icon asks for the share data, then starts the share card
        award.findViewById(com.sankuai.moviepro.R.id.afq).performClick();
        Intent[] started = new Intent[1];
        // The share card is started only after the share request answers, so the test polls
        // nextStarted for up to ten seconds; the array slot carries the found intent out of the
        // lambda.
        AppHost.awaitTrue(() -> (started[0] = host.nextStarted(AwardDetailShareActivity.class)) != null, Duration.ofSeconds(10));
        Activity share = host.launch(started[0]);
        // Waiting for 影片荣誉, the modelTitle of the share reply, ensures the card has bound its data
        // before the other texts are checked.
        List<String> texts = AppHost.waitForText(share, "影片荣誉");
        assertTrue(texts.toString(), texts.contains("流浪地球2"));
        assertTrue(texts.toString(), texts.contains("第36届金鸡奖"));
    }
}
