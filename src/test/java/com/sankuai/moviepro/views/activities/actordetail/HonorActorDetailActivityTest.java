/*
 * Checks under Robolectric that tapping the honour header on celebrity 28936's page starts
 * HonorActorDetailActivity, and that this activity shows the honour card text. The test copies the
 * honor resource folder into a temporary data folder and writes three JSON replies into it. It
 * then starts AppHost on that folder, opens the celebrity through an app link, waits for the
 * header, clicks it and follows the started activity. tearDown stops StandInBackend after each
 * test.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** The actor page's honour header opens the actor honours page, which shows the backend's card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HonorActorDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheActorOfTheHonourCard() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("com/sankuai/moviepro/views/activities/actordetail/honor", data);
        Backend.reply(data, "api.cinema.example/mmdb/v7/celebrity/28936.json", "{\"data\":{\"id\":28936,\"cnm\":\"林知远\"}}");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/28936/news.json", "{\"data\":[],\"paging\":{\"total\":0}}");
        // The total of 3 in this reply is what the header renders as 3项成就, the text the test waits
        // for and then clicks.
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/28936/honor/moment/newest.json",
                "{\"data\":{\"total\":3,\"honorMomentDetails\":[{\"title\":\"票房\",\"desc\":\"主演影片票房破十亿\",\"timeDesc\":\"2024-02-10\"}]}}");
        AppHost host = AppHost.start(data);
        Activity actor = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/celebrity?id=28936"));
        AppHost.waitForText(actor, "3项成就");
        AppHost.tappable(AppHost.viewWithText(actor.getWindow().getDecorView(), "3项成就")).performClick();
        Activity a = host.follow();
        assertTrue(String.valueOf(a), a instanceof HonorActorDetailActivity);
        // Test Actor One appears in none of the replies written above, so it can only come from
        // the copied honor resource folder.
        assertTrue(AppHost.waitForText(a, "Test Actor One").contains("Test Actor One"));
    }
}
