package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.views.activities.workbench.MonitorMovieSelector;
import com.sankuai.moviepro.views.block.library.MovieBoardItemBlock;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import standin.backend.StandInBackend;

/**
 * The workbench's movie picker. The monitor manager opens it through MonitorMovieSelector (the manager is
 * not built, so the test calls the selector from a plain activity). The "我关注的" tab lists the followed movies from
 * the server; tapping one picks it (the bottom bar counts it) and "开启监控" adds it to the publicity monitor list at
 * the server, after which the picker closes. The "即将上映" tab lists the coming movies of the release calendar by date;
 * tapping one picks it as well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorMovieActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void picksAFollowedMovieAndStartsMonitoring() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/workbench/queryFollowMovies.json",
                "[{\"id\":301,\"name\":\"Harbour Lights\"},{\"id\":302,\"name\":\"Hill Story\"}]");
        Backend.reply(data, "npro.cinema.example/api/workbench/addMonitor.json", "{\"success\":true}");
        AppHost host = AppHost.start(data);

        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorMovieSelector.startSelection(opener, new ArrayList(), 1);
        Intent picker = host.nextStarted(MonitorMovieActivity.class);
        assertNotNull(picker);
        Activity a = host.launch(picker);
        AppHost.waitForText(a, "Harbour Lights");
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("添加宣传监控电影"));
        assertTrue(AppHost.texts(a).contains("请添加监控影片"));

        View row = AppHost.viewWithText(a.getWindow().getDecorView(), "Harbour Lights");
        while (!(row instanceof MovieBoardItemBlock)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(1, ((MonitorMovieActivity) a).selectedMovies.size());
        assertEquals(301L, ((MonitorMovieActivity) a).selectedMovies.get(0).id);
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("1"));
        TextView start = a.findViewById(R.id.action_start);
        assertTrue(start.isSelected());

        start.performClick();
        AppHost.awaitTrue(a::isFinishing, Duration.ofSeconds(10));
        assertTrue(a.isFinishing());
    }

    /** With ten movies already picked, tapping another followed movie leaves it out and says so once. */
    @Test
    public void aTapPastTheLimitLeavesTheMovieOutAndSaysSoOnce() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/workbench/queryFollowMovies.json",
                "[{\"id\":301,\"name\":\"Harbour Lights\"}]");
        AppHost host = AppHost.start(data);

        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorMovieSelector.startSelection(opener, tenPicked(), 1);
        Activity a = host.launch(host.nextStarted(MonitorMovieActivity.class));
        AppHost.waitForText(a, "Harbour Lights");
        View row = AppHost.viewWithText(a.getWindow().getDecorView(), "Harbour Lights");
        while (!(row instanceof MovieBoardItemBlock)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(10, ((MonitorMovieActivity) a).selectedMovies.size());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void picksAComingMovie() throws Exception {
        Activity a = comingTabWith(new ArrayList<>());
        comingRow(a).performClick();
        assertEquals(1, ((MonitorMovieActivity) a).selectedMovies.size());
        assertEquals(1205L, ((MonitorMovieActivity) a).selectedMovies.get(0).id);
        assertEquals("Third Road", ((MonitorMovieActivity) a).selectedMovies.get(0).name);
        assertTrue(((TextView) a.findViewById(R.id.action_start)).isSelected());
    }

    /** With ten movies already picked, tapping a coming movie leaves it out and says so once. */
    @Test
    public void aTapPastTheLimitOnTheComingTabSaysSoOnce() throws Exception {
        Activity a = comingTabWith(tenPicked());
        comingRow(a).performClick();
        assertEquals(10, ((MonitorMovieActivity) a).selectedMovies.size());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The distribution picker, opened with the given movies picked, on its coming tab listing "Third Road" for today. */
    private Activity comingTabWith(ArrayList<Movie> picked) throws Exception {
        File data = tmp.newFolder("data");
        String today = DateUtils.getTodayDate();
        Backend.reply(data, "npro.cinema.example/api/workbench/queryFollowMovies.json", "[]");
        Backend.reply(data, "api.movies.example/mmdb/movie/calendar/" + today + "/count/list.json",
                "{\"data\":{\"location\":\"" + today + "\",\"detail\":[{\"month\":\"" + today.substring(0, 7)
                        + "\",\"calendars\":[{\"date\":\"" + today + "\",\"count\":1}]}]}}");
        Backend.reply(data, "api.movies.example/mmdb/movie/calendar/" + today + "/around/list.json",
                "{\"data\":{\"movies\":[{\"id\":1205,\"nm\":\"Third Road\",\"rt\":\"" + today + "\",\"isReleased\":false}]},"
                        + "\"paging\":{\"hasMore\":false}}");
        AppHost host = AppHost.start(data);

        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorMovieSelector.startSelection(opener, picked, 2);
        Activity a = host.launch(host.nextStarted(MonitorMovieActivity.class));
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("添加发行监控电影"));
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        AppHost.waitForText(a, "Third Road");
        return a;
    }

    /** Ten movies, the most the picker takes. */
    private static ArrayList<Movie> tenPicked() {
        ArrayList<Movie> picked = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            Movie m = new Movie();
            m.id = i;
            picked.add(m);
        }
        return picked;
    }

    /** The coming tab's row of "Third Road". */
    private static View comingRow(Activity a) {
        View row = AppHost.viewWithText(a.getWindow().getDecorView(), "Third Road");
        assertNotNull(AppHost.texts(a).toString(), row);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * The coming tab's date strip around a day in the first week of a month whose previous month the server did not
     * send: the strip still runs from seven days before the day to seven days after, the first days being the
     * previous month's last ones.
     */
    @Test
    public void theComingStripOfAMonthsThirdStartsWithThePreviousMonthsLastDays() throws Exception {
        File data = tmp.newFolder("data");
        String today = DateUtils.getTodayDate();
        Backend.reply(data, "npro.cinema.example/api/workbench/queryFollowMovies.json", "[]");
        Backend.reply(data, "api.movies.example/mmdb/movie/calendar/" + today + "/count/list.json",
                "{\"data\":{\"location\":\"2026-12-03\",\"detail\":[{\"month\":\"2026-12\","
                        + "\"calendars\":[{\"date\":\"2026-12-03\",\"count\":1}]}]}}");
        Backend.reply(data, "api.movies.example/mmdb/movie/calendar/2026-12-03/around/list.json",
                "{\"data\":{\"movies\":[{\"id\":1205,\"nm\":\"Third Road\",\"rt\":\"2026-12-03\",\"isReleased\":false}]},"
                        + "\"paging\":{\"hasMore\":false}}");
        AppHost host = AppHost.start(data);

        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorMovieSelector.startSelection(opener, new ArrayList(), 2);
        MonitorMovieActivity a = (MonitorMovieActivity) host.launch(host.nextStarted(MonitorMovieActivity.class));
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        AppHost.waitForText(a, "Third Road");

        java.util.List<com.sankuai.moviepro.model.entities.movie.MovieCalendar> strip = a.comingFragment.calendars;
        assertEquals(15, strip.size());
        assertEquals("2026-11-26", strip.get(0).date);
        assertEquals("2026-11-30", strip.get(4).date);
        assertEquals("2026-12-03", strip.get(7).date);
        assertEquals("2026-12-10", strip.get(14).date);
    }
}
