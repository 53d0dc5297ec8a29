package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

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
 * Followed cinemas, simplified list (opened by the cinemas screen's followed list while it has none, as by
 * the notice dialog): it shows the signed-in user's followed cinemas from the server with their addresses, and hides
 * the bar's finish button. (The full list is covered by AttentionCinemaEditActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaNoticeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theSimplifiedListShowsTheFollowedCinemas() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/list/info.json",
                "{\"data\":[{\"cinemaId\":12,\"cinemaName\":\"Harbour Cinema\",\"address\":\"1 Quay Road\",\"orderIndex\":1},"
                        + "{\"cinemaId\":34,\"cinemaName\":\"Hill Cinema\",\"address\":\"9 Hill Street\",\"orderIndex\":2}]}");
        // the followed list's filters: none while nothing is followed
        Backend.reply(data, "npro.cinema.example/api/ncinema/filtSort/initConfig.json", "{\"data\":[]}");
        AppHost.loginBeforeStart(7L, "token-7");
        AppHost host = AppHost.start(data);

        CinemaActivity cinemas = (CinemaActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemalist"));
        AppHost.waitForText(cinemas, "添加关注影院");
        AppHost.tappable(AppHost.viewWithText(cinemas.getWindow().getDecorView(), "添加关注影院")).performClick();
        Intent next = host.nextStarted();
        assertEquals(1, next.getIntExtra("from_page", 0));
        Activity a = host.launch(next);
        AppHost.waitForText(a, "Hill Cinema");
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.contains("Harbour Cinema"));
        assertTrue(texts.toString(), texts.contains("9 Hill Street"));
        View finish = ((CinemaNoticeActivity) a).getSupportActionBar().getCustomView().findViewById(R.id.rk);
        assertFalse(finish.isShown());
    }
}
