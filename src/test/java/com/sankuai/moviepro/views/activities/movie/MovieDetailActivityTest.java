package com.sankuai.moviepro.views.activities.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.customviews.dialog.PopButtonsDialog;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.activities.movieboard.MovieCanlenderAnalysisActivity;
import com.sankuai.moviepro.Backend;

import java.io.File;
import java.net.ProxySelector;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandInBackend;

/** The navigator's movie opener opens the detail page, which shows the movie the backend returns and its trend charts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class MovieDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppHost host;
    private File data;

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheMovieTheBackendReturns() throws Exception {
        Backend.serve(new File(getClass().getResource("moviedetail").toURI()));
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity a = openMovie(host);
        assertTrue(a instanceof MovieDetailActivity);
        assertTrue(AppHost.waitForText(a, "Test Movie One").contains("Test Movie One"));
        // the trend blocks draw the detail's want-to-see line (its legend) and its daily box office
        AppHost.waitForText(a, "想看");
        assertEquals(3, ((MovieDetailActivity) a).dateBoxBlock.chart.getData().getEntryCount());

        // the schedule line opens the release calendar of its schedule, through the web container
        while (host.nextStarted() != null) { }
        AppHost.tappable(AppHost.viewWithText(a.getWindow().getDecorView(), "春节档")).performClick();
        host.follow();
        Activity calendar = host.follow();
        assertTrue(String.valueOf(calendar), calendar instanceof MovieCanlenderAnalysisActivity);
        assertEquals(5, ((MovieCanlenderAnalysisActivity) calendar).scheduleId);

        // the public praise opens the short-review collection in the tab container, through the web container too
        ((MovieDetailActivity) a).publicPraiseBlock.performClick();
        host.follow();
        Activity reviews = host.follow();
        assertTrue(String.valueOf(reviews), reviews instanceof WebMovieButtonsActivity);
    }

    @Test
    public void aStillOpensTheGalleryWithTheStillPictures() throws Exception {
        // the detail carries one group of stills (type 3): each links to the stills page and shows its own picture
        MovieDetailActivity a = openWithDetailFields("\"material\":{\"materialList\":[{\"type\":3,\"items\":["
                + "{\"imageUrl\":\"https://img.example/still1.jpg\",\"jumpUrl\":\"https://www.example/stills\"},"
                + "{\"imageUrl\":\"https://img.example/still2.jpg\",\"jumpUrl\":\"https://www.example/stills\"}]}]}");
        AppHost.awaitTrue(() -> a.materialsBlock.recyclerView != null && a.materialsBlock.recyclerView.getChildCount() > 0, Duration.ofSeconds(10));
        while (host.nextStarted() != null) { }
        a.materialsBlock.recyclerView.getChildAt(0).findViewById(R.id.b4j).performClick();
        Intent gallery = host.nextStarted(MilePostGalleryActivity.class);
        assertEquals(Arrays.asList("https://img.example/still1.jpg", "https://img.example/still2.jpg"), gallery.getStringArrayListExtra("mile_image"));
    }

    @Test
    public void threeAchievementsWithoutACrossingOneAreShown() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("com/sankuai/moviepro/views/activities/movie/moviedetail", data);
        File header = new File(data, "api.service.example/api/movie/detail/headerInfoV8.json");
        // the header carries three achievements, none of them marked as crossing
        Files.write(header.toPath(), new String(Files.readAllBytes(header.toPath()), StandardCharsets.UTF_8)
                .replace("\"status\": 1,", "\"status\": 1, \"dynamicAward\": {\"showTypes\": [1], \"achievement\": {\"amountDesc\": \"3项成就\","
                        + " \"items\": [{\"title\": \"首日破亿\"}, {\"title\": \"单日冠军\"}, {\"title\": \"累计破十亿\"}]}},")
                .getBytes(StandardCharsets.UTF_8));
        AppHost host = AppHost.start(data);
        Activity a = openMovie(host);
        List<String> texts = AppHost.waitForText(a, "首日破亿");
        assertTrue(texts.toString(), texts.contains("3项成就"));
        assertTrue(texts.toString(), texts.contains("累计破十亿"));
    }

    /** Opens the movie the way the lists do: through the navigator, which takes the native page in a Chinese locale. */
    private static Activity openMovie(AppHost host) throws Exception {
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        KnbNavigator.getInstance().openMovie(main, 1299372L);
        return host.launch(host.nextStarted(MovieDetailActivity.class));
    }

    @Test
    public void theInfoTabLosesItsRedDotOnceItsOnlyRedRowIsRead() throws Exception {
        // the bottom bar has an info tab (type 4) with a red dot, whose dialog lists two rows, one of them with a red point
        MovieDetailActivity a = openWithDetailFields("\"bottom\":[{\"type\":4,\"name\":\"宣发信息\",\"jumpUrl\":\"https://www.example/info\",\"hasRedPoint\":true,\"popButtons\":["
                + "{\"title\":\"宣发日报\",\"subType\":1,\"jumpUrl\":\"https://www.example/daily\",\"hasRedPoint\":true},"
                + "{\"title\":\"物料列表\",\"subType\":2,\"jumpUrl\":\"https://www.example/material\"}]}]");
        AppHost.waitForText(a, "宣发信息");
        View tab = AppHost.tappable(AppHost.viewWithText(a.getWindow().getDecorView(), "宣发信息"));
        tab.performClick();
        AppHost.awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof PopButtonsDialog && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(10));
        AppHost.tappable(AppHost.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "宣发日报")).performClick();
        AppHost.idle(Duration.ofMillis(100));
        assertNotEquals(View.VISIBLE, tab.findViewById(R.id.b_z).getVisibility());
    }

    /** Once the detail is in, a scroll of the user stays through the layouts that follow. */
    @Test
    public void aScrollOfTheUserStaysOnceThePageHasLoaded() throws Exception {
        MovieDetailActivity a = openWith(header -> header, detail -> detail);
        AppHost.waitForText(a, "想看");
        AppHost.idle(Duration.ofMillis(200));
        // the user scrolls past the plain title, which swaps it for the title bar and lays the page out again
        a.scrollView.scrollTo(0, 400);
        AppHost.idle(Duration.ofMillis(200));
        assertEquals(400, a.scrollView.getScrollY());
    }

    /** A detail that carries no jump links (no jumpUrlConfig) still binds, its want chart included. */
    @Test
    public void aDetailWithoutJumpLinksStillShowsTheWantChart() throws Exception {
        MovieDetailActivity a = openWith(header -> header, detail -> detail.replace("\"jumpUrlConfig\":{\"wantindex\":\"\"},", ""));
        AppHost.waitForText(a, "想看");
        assertEquals(View.VISIBLE, a.wantChartBlock.getVisibility());
    }

    /** A red bag without an icon of its own takes the stock icon, so its background and push pictures are the last two of the three loads it waits for. */
    @Test
    public void aRedBagWithoutAnIconPulsesOnceItsTwoPicturesLoad() throws Exception {
        Backend.picture(data(), "img.example/bag.png.json");
        Backend.picture(data(), "img.example/push.png.json");
        ProxySelector before = Backend.picturesThrough("img.example"); // Glide's own HTTP client is outside the host mapping
        try {
            MovieDetailActivity a = openWith(header -> firstInData(header, "\"redEnvelope\":{\"display\":true,"
                    + "\"backgroundIconUrl\":\"http://img.example/bag.png\",\"pushIconUrl\":\"http://img.example/push.png\"}"), detail -> detail);
            assertTrue("the bag starts pulsing and is marked shown",
                    AppHost.idleUntil(() -> a.redBagView.isRedBagShown("1299372"), Duration.ofSeconds(10)));
        } finally {
            ProxySelector.setDefault(before);
        }
    }

    /** A red bag without a link: a tap on it only puts the small icon back. */
    @Test
    public void aTapOnARedBagWithoutALinkOpensNothing() throws Exception {
        MovieDetailActivity a = openWith(header -> firstInData(header, "\"redEnvelope\":{\"display\":true}"), detail -> detail);
        AppHost.waitForText(a, "Test Movie One");
        while (host.nextStarted() != null) { }
        a.redBagView.redBagContainer.performClick();
        AppHost.idle(Duration.ofMillis(100));
        assertNull(host.nextStarted());
        assertEquals(View.VISIBLE, a.redEnvelopeIcon.getVisibility());
    }

    /** A compare tab (type 2) without its own link gets one built from the header, whose name holds an '&'. */
    @Test
    public void theCompareTabHandsTheWholeMovieNameToTheComparePage() throws Exception {
        MovieDetailActivity a = openWith(header -> header.replace("Test Movie One", "Tom & Jerry"),
                detail -> firstInData(detail, "\"bottom\":[{\"type\":2,\"name\":\"对比\"}]"));
        AppHost.waitForText(a, "对比");
        while (host.nextStarted() != null) { }
        AppHost.tappable(AppHost.viewWithText(a.getWindow().getDecorView(), "对比")).performClick();
        host.follow();
        Activity compare = host.follow();
        assertTrue(String.valueOf(compare), compare instanceof NewMovieCompareListAcitivty);
        // the page reads the movie from the link's query
        assertEquals("Tom & Jerry", compare.getIntent().getData().getQueryParameter("movieName"));
        assertEquals("2020-01-01 上映", compare.getIntent().getData().getQueryParameter("releaseInfo"));
    }

    /** Opens the movie page on the served detail, with the given fields put first in its data. */
    private MovieDetailActivity openWithDetailFields(String fields) throws Exception {
        return openWith(header -> header, detail -> firstInData(detail, fields));
    }

    /** Opens the movie page on the served header and detail, each changed as given. */
    private MovieDetailActivity openWith(UnaryOperator<String> header, UnaryOperator<String> detail) throws Exception {
        change("api.service.example/api/movie/detail/headerInfoV8.json", header);
        change("api.service.example/api/movie/detail/detailV4.json", detail);
        host = AppHost.start(data());
        return (MovieDetailActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/moviedetail?movieId=1299372"));
    }

    /** The stand-in's data folder of this test, made on first use with the served movie's replies. */
    private File data() throws Exception {
        if (data == null) {
            data = tmp.newFolder("data");
            Backend.copyResources("com/sankuai/moviepro/views/activities/movie/moviedetail", data);
        }
        return data;
    }

    private void change(String hostAndPath, UnaryOperator<String> how) throws Exception {
        File f = new File(data(), hostAndPath);
        Backend.reply(data(), hostAndPath, how.apply(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
    }

    /** The reply with the given fields put first in its data. */
    private static String firstInData(String json, String fields) {
        return json.replaceFirst("\"data\":\\s*\\{", "\"data\":{" + fields + ",");
    }
}
