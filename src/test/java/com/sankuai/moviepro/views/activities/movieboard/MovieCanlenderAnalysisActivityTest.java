package com.sankuai.moviepro.views.activities.movieboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/** Job 22: the /releasecalendar link opens the release calendar on the tab its type names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieCanlenderAnalysisActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theLinkOpensTheScheduleAnalysisTab() throws Exception {
        Backend.serve(tmp.newFolder());
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        MovieCanlenderAnalysisActivity calendar = (MovieCanlenderAnalysisActivity)
                host.launch(host.linkIntent("moviepro://www.app.example/releasecalendar?type=1"));
        List<String> texts = AppHost.waitForText(calendar, "档期分析");
        assertTrue(texts.toString(), texts.contains("上映日历"));
        assertTrue(texts.toString(), texts.contains("档期分析"));
        assertEquals(1, calendar.tabLayout.getSelectedTabPosition());
    }
}
