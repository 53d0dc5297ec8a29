package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.movienetdetail.IncreaseNumberView;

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

/** The net-movie detail page, opened the way the app opens it (KnbNavigator.openWebMovieDetail), shows the movie's header and its charts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebMovieDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theNetMovieDetailShowsTheMovieHeader() throws Exception {
        Backend.serveResources("feeds/webmoviedetail");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        KnbNavigator.getInstance().openWebMovieDetail(host.app, 11L);
        Intent started = host.nextStarted(WebMovieDetailActivity.class);
        assertEquals(11L, started.getLongExtra("movieId", 0L));
        Activity detail = host.launch(started);
        List<String> texts = AppHost.waitForText(detail, "奇门遁甲");
        assertTrue(texts.toString(), texts.contains("奇门遁甲"));
        assertTrue(texts.contains("动作/奇幻"));
        // the chart blocks draw the middle part: revenue by platform (a legend per platform), three days of heat
        AppHost.waitForText(detail, "腾讯视频");
        assertEquals(3, ((WebMovieDetailActivity) detail).heatBlock.lineChart.getData().getEntryCount());
    }

    @Test
    public void theRealTimeHeatKeepsRefreshing() throws Exception {
        File data = tmp.newFolder("data");
        Activity detail = openWithHeat(data, "{\"title\":\"热度\",\"valueDesc\":\"1500\"}", "1600");
        AppHost.waitForText(detail, "1500");
        // a page opened over it closes again before the heat polling starts (3 s after the header)
        AppHost.backTo(detail);
        // the first poll shows the served heat
        assertTrue(AppHost.texts(detail).toString(),
                AppHost.idleUntil(() -> AppHost.texts(detail).contains("1600"), Duration.ofSeconds(10)));
        // the server's heat moves on: the next poll, 3 s later, shows it
        Backend.reply(data, "api.service.example/api/series/netmovie/myhot/realtime.json",
                "{\"success\":true,\"data\":{\"hotarr\":[\"1700\"]}}");
        assertTrue(AppHost.texts(detail).toString(),
                AppHost.idleUntil(() -> AppHost.texts(detail).contains("1700"), Duration.ofSeconds(10)));
    }

    @Test
    public void aFallingHeatIsMarkedWithAMinusSign() throws Exception {
        Activity detail = openWithHeat(tmp.newFolder("data"), "{\"title\":\"热度\",\"valueDesc\":\"1500\",\"diff\":true}", "1400");
        AppHost.waitForText(detail, "1500.00");
        AppHost.backTo(detail);
        // the poll brings a lower heat: its change is shown as a drop
        IncreaseNumberView cell = ((WebMovieDetailActivity) detail).hotBlock.indexViews[0];
        assertTrue(AppHost.texts(detail).toString(), AppHost.idleUntil(() -> AppHost.texts(detail).contains("1400.00"), Duration.ofSeconds(10)));
        assertEquals("-100.00", cell.diffView.getText().toString());
    }

    @Test
    public void aHeatOfZeroIsShown() throws Exception {
        Activity detail = openWithHeat(tmp.newFolder("data"), "{\"title\":\"热度\",\"valueDesc\":\"0\",\"diff\":true}", "0");
        AppHost.waitForText(detail, "热度");
        IncreaseNumberView cell = ((WebMovieDetailActivity) detail).hotBlock.indexViews[0];
        assertTrue(AppHost.texts(detail).toString(), AppHost.idleUntil(() -> "0.00".contentEquals(cell.numberView.getText()), Duration.ofSeconds(5)));
    }

    /** Opens the net-movie detail with a real-time heat block holding the one index given; the heat polls answer pollHeat. */
    private Activity openWithHeat(File data, String index, String pollHeat) throws Exception {
        Backend.copyResources("feeds/webmoviedetail", data);
        Backend.reply(data, "api.service.example/api/movie/net/headerInfoV1.json", "{\"success\":true,\"data\":{\"movieType\":3,"
                + "\"basicInfo\":{\"name\":\"奇门遁甲\",\"category\":\"动作/奇幻\",\"backgroundColor\":\"#3C3C3C\"},"
                + "\"drarevelHot\":{\"title\":\"实时热度\",\"realTime\":true,\"indexList\":[" + index + "]}}}");
        Backend.reply(data, "api.service.example/api/series/netmovie/myhot/realtime.json",
                "{\"success\":true,\"data\":{\"hotarr\":[\"" + pollHeat + "\"]}}");
        AppHost host = AppHost.start(data);
        KnbNavigator.getInstance().openWebMovieDetail(host.app, 11L);
        return host.launch(host.nextStarted(WebMovieDetailActivity.class));
    }
}
