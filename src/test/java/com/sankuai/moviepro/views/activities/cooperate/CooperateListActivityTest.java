/*
 * Drives the back-key path from "my publications" to the demand list under Robolectric. Replies
 * are stored in a temporary data folder before the host starts, and the user is logged in before
 * start. Each screen that gets started is then launched by the test itself, from the intent the
 * host recorded, so every step runs in a fixed order.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.mine.MinePublishActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The demand list: "my publications" opened from the demand flow (its "demand" extra set) goes
 * back to the demand list through DemandRouter.openDemandList; the list shows the demands the
 * server returns for /api/demands/filter.json under its position/category header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CooperateListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs after the test whether it passed or failed, so the backend stopped here does not
     * outlive it.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void backFromMyPublicationsListsDemands() throws Exception {
        File data = tmp.newFolder("data");
        // An empty first page for the user's own demands, so "my publications" loads with no rows
        // and only its back handling matters.
        Backend.reply(data, "npro.cinema.example/api/user/demands.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":10,\"total\":0,\"hasMore\":false},\"data\":[]}");
        Backend.reply(data, "npro.cinema.example/api/demands/filter.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":10,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":9,\"title\":\"Sound mixer wanted\",\"projectTitle\":\"Night Train\",\"solveStatus\":0}]}");
        // The login is set up before the host starts, so the started app already has a signed-in
        // user.
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        MinePublishActivity mine = (MinePublishActivity) host.launch(
                new Intent(host.app, MinePublishActivity.class).putExtra(MinePublishActivity.extraDemandKey, true));
        // The back key, not a plain finish, is what takes the demand-flow branch that opens the
        // list.
        mine.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        // A null intent here means back closed the page without opening the demand list.
        Intent opened = host.nextStarted(CooperateListActivity.class);
        assertTrue("the demand list was not opened", opened != null);
        CooperateListActivity list = (CooperateListActivity) host.launch(opened);
        List<String> texts = AppHost.waitForText(list, "Sound mixer wanted");
        assertTrue(texts.toString(), texts.contains("Sound mixer wanted"));
        // The project title is shown wrapped in 《》, so the raw served title alone would not match.
        assertTrue(texts.toString(), texts.contains("《Night Train》"));
        // These are the two filter selectors' labels when no position or category is picked.
        assertTrue(texts.toString(), texts.contains("全部职位") && texts.contains("全部类别"));
        assertEquals("找合作", list.getSupportActionBar().getTitle());
    }
}
