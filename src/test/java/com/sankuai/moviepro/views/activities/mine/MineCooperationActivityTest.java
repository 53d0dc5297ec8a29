/*
 * Writes one applied-demand reply into a temporary folder, signs in user 42, starts the host and
 * opens MineCooperationActivity directly, then checks the row's texts. The @After method stops the
 * backend between tests.
 */
package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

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
 * Old personal pages: "my cooperation" lists the demands the user applied to, as the
 * server returns them (nothing current opens the page, so a built intent starts it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineCooperationActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheDemandsAppliedTo() throws Exception {
        File data = tmp.newFolder("data");
        // Each record wraps the demand in a "demand" object. The row should show that demand's
        // title, its projectTitle wrapped in 《》 ("《Night Train》") and its cityName.
        Backend.reply(data, "npro.cinema.example/api/apply/demands.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":10,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":3,\"created\":\"2023-05-01 10:00:00\",\"demand\":{\"id\":7,\"title\":\"Gaffer needed\","
                        + "\"projectTitle\":\"Night Train\",\"cityName\":\"Shanghai\",\"userId\":88,\"userName\":\"Wang Lei\",\"checkStatus\":1,\"solveStatus\":0}}]}");
        // The login is set before AppHost.start, since the list is the signed-in user's own
        // applications.
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        MineCooperationActivity page = (MineCooperationActivity) host.launch(new Intent(host.app, MineCooperationActivity.class));
        // waitForText waits until the demand title appears and returns the page's texts, so the
        // checks below see the loaded row.
        List<String> texts = AppHost.waitForText(page, "Gaffer needed");
        assertTrue(texts.toString(), texts.contains("《Night Train》"));
        assertTrue(texts.toString(), texts.contains("Shanghai"));
    }
}
