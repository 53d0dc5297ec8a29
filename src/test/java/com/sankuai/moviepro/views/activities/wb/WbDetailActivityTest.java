package com.sankuai.moviepro.views.activities.wb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.views.fragments.moviedetailshare.WbDetailShareFragment;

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

/** The series detail page, opened by its link with a series id, shows the series the backend describes and its charts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WbDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppHost host;

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theSeriesLinkShowsTheSeriesHeader() throws Exception {
        Backend.serveResources("feeds/wbdetail");
        Activity detail = openSeries();
        assertEquals(1234L, ((WbDetailActivity) detail).seriesId);
        boolean shown = AppHost.idleUntil(() -> AppHost.texts(detail).contains("繁花"), Duration.ofSeconds(10));
        List<String> texts = AppHost.texts(detail);
        assertTrue(texts.toString(), shown);
        // the chart blocks draw the middle part: play counts by platform (a legend per platform), three days of heat
        AppHost.waitForText(detail, "优酷");
        assertEquals(3, ((WbDetailActivity) detail).drarevelHeatBlock.lineChart.getData().getEntryCount());
    }

    /** A play card that holds only its total row (no rows below it) shows that total with the rest of the page. */
    @Test
    public void aPlayCardWithOnlyItsTotalShowsTheTotalAndTheCharts() throws Exception {
        Activity detail = openSeriesReplying("api.service.example/api/series/detail/summaryInfoV1.json",
                "{\"data\":{\"effectivePlay\":{\"moduleName\":\"有效播放\","
                        + "\"summary\":{\"mainTitle\":\"累计有效播放\",\"mainData\":\"3.2\",\"unit\":\"亿\",\"key\":1}}}}");
        List<String> texts = AppHost.waitForText(detail, "累计有效播放");
        assertTrue(texts.toString(), texts.contains("繁花"));
        AppHost.waitForText(detail, "优酷");
    }

    /** Platform data that holds only the series' own heat (no platform tabs) still opens the page with its charts. */
    @Test
    public void platformDataWithOnlyTheSeriesHeatStillShowsThePage() throws Exception {
        Activity detail = openSeriesReplying("api.service.example/api/series/detail/midpartV3.json",
                "{\"data\":{\"effectivePlay\":{\"jumpUrl\":\"\",\"dateRange\":" + THREE_DAYS + ",\"listForGraph\":" + THREE_HEATS + "},"
                        + "\"platformDetail\":{\"myHeat\":{\"dateRange\":" + THREE_DAYS + ",\"listForGraph\":" + THREE_HEATS + "}}}}");
        boolean shown = AppHost.idleUntil(() -> AppHost.texts(detail).contains("繁花"), Duration.ofSeconds(10));
        assertTrue(AppHost.texts(detail).toString(), shown);
        assertEquals(View.VISIBLE, ((WbDetailActivity) detail).platformBlock.getVisibility());
    }

    /** With one platform not yet counted, a tap on another platform's legend hides that platform's line, not a neighbour's. */
    @Test
    public void aTapOnAPlatformLegendHidesThatPlatformsLine() throws Exception {
        WbDetailActivity detail = (WbDetailActivity) openSeriesReplying("api.service.example/api/series/detail/midpartV3.json",
                "{\"data\":{\"platformDetail\":{\"tabs\":[{\"type\":1,\"name\":\"累计播放量\",\"platFormCode\":1,\"hourTabShow\":false,"
                        + "\"dateRange\":" + THREE_DAYS + "}],\"playCount\":{\"dateRange\":" + THREE_DAYS + ",\"listForGraph\":{"
                        + "\"platformList\":[{\"type\":2,\"name\":\"爱奇艺\"},{\"type\":3,\"name\":\"优酷\"},{\"type\":4,\"name\":\"腾讯视频\"}],"
                        + "\"playCountTrendList\":[{\"type\":2,\"playCountList\":[]},"
                        + "{\"type\":3,\"playCountList\":" + THREE_PLAY_COUNTS + "},{\"type\":4,\"playCountList\":" + THREE_PLAY_COUNTS + "}]}}}}}");
        AppHost.waitForText(detail, "优酷");

        AppHost.tappable(AppHost.viewWithText(detail.platformBlock.legendLayout, "优酷")).performClick();
        for (ILineDataSet line : detail.platformBlock.lineChart.getLineData().getDataSets()) {
            assertEquals("line of platform " + line.getLabel(), !"3".equals(line.getLabel()), line.isVisible());
        }
    }

    /** A series whose header gives no background colour still opens its share card, on the card's own background. */
    @Test
    public void aSeriesWithoutABackgroundColourStillOpensItsShareCard() throws Exception {
        WbDetailActivity detail = (WbDetailActivity) openSeriesReplying("api.service.example/api/series/detail/headerBaseInfo.json",
                "{\"data\":{\"basicInfo\":{\"name\":\"繁花\",\"releaseInfo\":\"已完结 共30集\",\"seriesType\":0,\"seriesTypeDesc\":\"电视剧\","
                        + "\"categoryTag\":[\"剧情\"],\"separatorInfo\":{\"separator\":\"/\",\"color\":\"#999999\"}},\"hotSearchStatus\":false,\"bottomBar\":[],\"posterList\":[]}}");
        AppHost.waitForText(detail, "繁花");
        AppHost.awaitTrue(() -> !detail.dataPending, Duration.ofSeconds(10));
        detail.findViewById(R.id.bgl).performClick();

        ShareFragmentToImageActivity share = (ShareFragmentToImageActivity) host.launch(host.nextStarted(ShareFragmentToImageActivity.class));
        List<String> card = AppHost.texts(AppHost.fragment(share, WbDetailShareFragment.class).getView());
        assertTrue(card.toString(), card.contains("繁花"));
    }

    private static final String THREE_DAYS = "{\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-03\","
            + "\"defaultStartDate\":\"2026-12-01\",\"defaultEndDate\":\"2026-12-03\"}";
    private static final String THREE_HEATS = "[{\"dateTimeDesc\":\"2026-12-01\",\"currHeat\":5210,\"currHeatDesc\":\"5210\"},"
            + "{\"dateTimeDesc\":\"2026-12-02\",\"currHeat\":6088,\"currHeatDesc\":\"6088\"},"
            + "{\"dateTimeDesc\":\"2026-12-03\",\"currHeat\":7345,\"currHeatDesc\":\"7345\"}]";
    private static final String THREE_PLAY_COUNTS = "[{\"dateTimeDesc\":\"2026-12-01\",\"playCount\":800,\"playCountDesc\":\"800\"},"
            + "{\"dateTimeDesc\":\"2026-12-02\",\"playCount\":1500,\"playCountDesc\":\"1500\"},"
            + "{\"dateTimeDesc\":\"2026-12-03\",\"playCount\":2100,\"playCountDesc\":\"2100\"}]";

    /** Opens the series page by its link while the app runs, the backend already serving. */
    /** Opens the series with the served feed, one of its replies replaced by the given JSON. */
    private Activity openSeriesReplying(String path, String json) throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("feeds/wbdetail", data);
        Backend.reply(data, path, json);
        Backend.serve(data);
        return openSeries();
    }

    private Activity openSeries() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        host = AppHost.bind();
        // opened while the app runs (a heat-board row opens this link): a cold link first goes through the main screen
        return host.launch(host.runningAppLinkIntent("moviepro://www.app.example/wbdetail?seriesId=1234"));
    }
}
