/*
 * Checks that clicking the war-report label on the heat board leads to the daily war report. The
 * test serves the feeds/warreport resources and accepts privacy before binding the host. It opens
 * MainActivity through the netcasting link and waits up to 10 seconds for the label. It then
 * clicks the label, takes the MovieWarReportActivity intent the click started, launches it itself
 * and checks the report's texts.
 */
package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** The heat board's war-report label on tab 1 opens the daily war report, which shows the day's reports. */
@RunWith(RobolectricTestRunner.class)
// a phone-sized window, as for the heat board itself (its header is taller than the default window)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class MovieWarReportActivityTest {
    @After
    public void tearDown() {
        // Stops the served backend after the test.
        StandInBackend.stop();
    }

    @Test
    public void theBoardsWarReportLabelOpensTheDaysReports() throws Exception {
        Backend.serveResources("feeds/warreport");
        // Privacy has to be accepted before AppHost.bind, which starts the app.
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        String label = "战报：繁花热度登顶";
        // idleUntil returns false if the label has not appeared within 10 seconds, and the message
        // then lists the texts that were on screen.
        assertTrue(AppHost.texts(main).toString(),
                AppHost.idleUntil(() -> AppHost.viewWithText(main.getWindow().getDecorView(), label) != null, Duration.ofSeconds(10)));
        AppHost.viewWithText(main.getWindow().getDecorView(), label).performClick();

        // nextStarted returns the intent the click asked for, and null if the click started
        // nothing of that class.
        Intent next = host.nextStarted(MovieWarReportActivity.class);
        assertNotNull(next);
        Activity report = host.launch(next);
        List<String> texts = AppHost.waitForText(report, "庆余年第二季");
        assertTrue(texts.toString(), texts.contains("庆余年第二季"));
        assertTrue(texts.contains("狂飙"));
        assertTrue(texts.contains("每日战报"));
        assertTrue(texts.contains("2026.12.14"));
    }
}
