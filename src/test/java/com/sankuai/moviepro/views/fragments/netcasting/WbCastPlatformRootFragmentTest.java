/*
 * Puts the old platform page straight into the main screen's content view and waits for the
 * whole-web list. It then taps the chip labelled with one platform and waits for that platform's
 * list. The two replies sit at different paths, playcount versus platform/playcount, and name
 * different series. So the series on screen shows which request the page made last.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.MainActivity;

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

/**
 * Older version: the old netcasting platform page opens on the whole web's TV series play-count list; tapping
 * a platform chip swaps in that platform's list. Nothing current opens the page, so it is put into the main screen's
 * window the way its host fragment would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class WbCastPlatformRootFragmentTest {
    /**
     * A fresh folder per test keeps each test's replies apart.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after each test, passed or failed, so the backend started in the test is stopped
        // before the next one.
        StandInBackend.stop();
    }

    @Test
    public void aPlatformChipSwapsInThatPlatformsList() throws Exception {
        File data = tmp.newFolder("data");
        Backend.serve(data);
        Backend.reply(data, "npro.cinema.example/api/series/playcount/rank/list.json",
                "{\"data\":{\"updateTimeDesc\":\"更新于 10:05\",\"seriesDailyRankList\":[{\"seriesId\":1177,\"name\":\"庆余年\","
                        + "\"currRank\":1,\"riseRank\":\"0\",\"daysAfterReleased\":1,\"playCountDesc\":\"1.2亿\"}]}}");
        Backend.reply(data, "npro.cinema.example/api/series/platform/playcount/rank/list.json",
                "{\"data\":{\"updateTimeDesc\":\"更新于 09:30\",\"seriesDailyRankList\":[{\"seriesId\":2001,\"name\":\"狂飙\","
                        + "\"currRank\":1,\"playCountDescV2\":\"8600万\"}]}}");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        WbCastPlatformRootFragment page = new WbCastPlatformRootFragment();
        // commitNow adds the page at once, so the wait can poll getView right away. The null check
        // still covers the time before its view exists.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(AppHost.idleUntil(() -> page.getView() != null && AppHost.texts(page.getView()).contains("庆余年"), Duration.ofSeconds(10)));

        // The chip is found by its exact label inside platformChoice. The wait before this ensures
        // the page and its chips are laid out.
        TextView chip = AppHost.viewWithText(page.platformChoice, "爱奇艺");
        chip.performClick();
        // The boolean from idleUntil is kept and asserted with the page's texts as the message, so
        // a timeout reports what was shown instead.
        boolean shown = AppHost.idleUntil(() -> AppHost.texts(page.getView()).contains("狂飙"), Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(page.getView());
        assertTrue(texts.toString(), shown);
        assertTrue(texts.toString(), texts.contains("8600万"));
    }
}
