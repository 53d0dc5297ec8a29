package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 80: logged out, the cinema detail link goes on to the basic page with the link's id; a bad id ends the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void loggedOutOpensTheBasicPage() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=12&cinemaName=Star&tabId=1"));
        Intent next = host.nextStarted();
        assertEquals(CinemaDetailActivityOld.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("cinemaId", 0));
        assertEquals("Star", next.getStringExtra("cinemaName"));
        assertEquals(1, next.getIntExtra("tabId", 0));
    }

    @Test
    public void aBadIdEndsThePage() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        CinemaDetailActivity a = (CinemaDetailActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=abc"));
        assertTrue(a.isFinishing());
        assertNull(host.nextStarted());
    }
}
