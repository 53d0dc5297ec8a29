/*
 * Drives the schedule-monitor screens end to end under Robolectric. Each test writes canned JSON
 * replies into a fresh temporary data folder, signs user 7 in and starts the app over that folder.
 * It then opens a screen and waits for texts or for started intents. Screens are reached through
 * the real UI (the board's entry, a card row, the title bar icon) or by launching an intent built
 * in the test. Started intents are captured with host.nextStarted and then launched explicitly
 * with host.launch.
 */
package com.sankuai.moviepro.views.activities.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMonitorVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.views.activities.movie.MovieShowActivity;
import com.sankuai.moviepro.views.customviews.ScheduleNotifyPickerFragment;
import com.sankuai.moviepro.views.fragments.movieshow.BoardMarketShowFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * On the sessions board the chart's monitoring entry (signed in, with monitored movies) opens the premiere-day
 * schedule monitor, which shows the first monitored movie and its national schedule card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleMainActivityTest {
    /**
     * Gives each test its own empty folder, which is removed afterwards; newFolder("data") throws
     * if that name already exists, so a test that calls startWithOneMovie must not create "data"
     * itself.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void boardEntryOpensTheMonitorOfTheFirstMovie() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/mboxapi/config/showSeat.json", "{\"data\":{\"mainBoardConfig\":{}}}");
        // The rank reply's updateInfo is the text waited for below, so its appearance marks the
        // board as loaded; its one movie has 405 of 1000 shows, 40.5%.
        Backend.reply(data, "npro.cinema.example/api/mboxapi/show/showRank.json",
                "{\"data\":{\"updateInfo\":\"北京时间 12:00\",\"showDate\":\"2026-12-14\",\"totalShowNum\":1000,\"movieShowNumInfoList\":["
                        + "{\"movieId\":1203,\"movieName\":\"First Light\",\"showRate\":40.5,\"showNum\":405,\"showInfo\":\"40.5%\"}]}}");
        // The monitored-movie list holds one movie, 1305, and the monitor is expected to open on
        // it.
        Backend.reply(data, "npro.cinema.example/api/cinema/session/movie/list.json",
                "{\"data\":{\"list\":[{\"movieId\":1305,\"movieName\":\"Winter Harbour\",\"releaseInfo\":\"2026-12-24 上映\","
                        + "\"daysBeforeReleased\":9,\"score\":\"9.1\"}]}}");
        // Only the national card has a detail row; its showNum 52000 is the number the monitor
        // must show.
        Backend.reply(data, "npro.cinema.example/api/cinema/session/list.json",
                "{\"data\":{\"national\":{\"order\":0,\"showNum\":52000,\"showRate\":\"31.2%\",\"monitorLevel\":1,\"movieSessionDetailList\":[{\"name\":\"Harbour Cinema\",\"showNum\":30,\"showRate\":\"5.0\"}]},"
                        + "\"province\":{\"order\":1,\"showNum\":4100,\"showRate\":\"28.0%\",\"monitorLevel\":2,\"movieSessionDetailList\":[]},"
                        + "\"city\":{\"order\":2,\"showNum\":900,\"showRate\":\"25.5%\",\"monitorLevel\":3,\"movieSessionDetailList\":[]},"
                        + "\"shadow\":{\"order\":3,\"showNum\":300,\"showRate\":\"22.0%\",\"monitorLevel\":4,\"movieSessionDetailList\":[]},"
                        + "\"cinema\":{\"order\":4,\"showNum\":12,\"showRate\":\"20.0%\",\"monitorLevel\":5,\"movieSessionDetailList\":[]}}}");
        Backend.reply(data, "npro.cinema.example/api/cinema/session/notify/query.json", "{\"success\":true,\"data\":{\"type\":true,\"time\":\"9:00\"}}");
        // Signs user 7 in before the app starts, since the monitoring entry is reached while
        // signed in.
        AppHost.loginBeforeStart(7L, "token-7");
        AppHost host = AppHost.start(data);

        Activity board = host.launch(new Intent(host.app, MovieShowActivity.class));
        AppHost.waitForText(board, "北京时间 12:00");
        RecyclerView list = AppHost.fragment(board, BoardMarketShowFragment.class).recyclerView;
        View entry = null;
        // Looks only at the rows the RecyclerView has laid out as children and stops at the first
        // that holds R.id.be6, so an entry scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount() && entry == null; i++) {
            entry = list.getChildAt(i).findViewById(R.id.be6);
        }
        assertNotNull("the chart's monitoring entry", entry);
        entry.performClick();
        // A one-element array lets the lambda store the captured intent, because locals used in a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        // Polls for up to ten seconds until an intent for ScheduleMainActivity has been started.
        AppHost.awaitTrue(() -> (next[0] = host.nextStarted(ScheduleMainActivity.class)) != null, Duration.ofSeconds(10));

        // The captured intent is launched as is, so the monitor gets whatever extras the board's
        // click put in it.
        Activity monitor = host.launch(next[0]);
        // waitForText returns the screen's texts; passing them as the assert message shows what
        // was on screen if the name is missing.
        List<String> texts = AppHost.waitForText(monitor, "Winter Harbour");
        assertTrue(texts.toString(), texts.contains("Winter Harbour"));
        texts = AppHost.waitForText(monitor, "52000");
        assertTrue(texts.toString(), texts.contains("52000"));
    }

    /**
     * A fling of the gallery onto its add entry opens the add page; when that page closes, the reloaded monitor shows the
     * first movie again instead of opening the add page once more.
     */
    @Test
    public void theAddPageClosedLeadsBackToTheFirstMovie() throws Exception {
        AppHost host = startWithOneMovie();
        ScheduleMainActivity monitor = openMonitor(host);

        // what the gallery's fling listener does when a fling ends on the add entry at index 0
        monitor.showMovie(0);
        Intent[] add = new Intent[1];
        AppHost.awaitTrue(() -> (add[0] = host.nextStarted(AddScheduleMovieActivity.class)) != null, Duration.ofSeconds(10));

        // Delivers a cancelled result with no data for the add page's intent, as if the add page
        // closed without adding a movie.
        org.robolectric.Shadows.shadowOf(monitor).receiveResult(add[0], Activity.RESULT_CANCELED, null);
        // Waits until the reloaded monitor is back on movie 1305, the only movie startWithOneMovie
        // serves.
        AppHost.awaitTrue(() -> monitor.movieId == 1305, Duration.ofSeconds(10));
        // A null here means no further start of the add page was recorded after the result came
        // back.
        org.junit.Assert.assertNull("the add page opened again", host.nextStarted(AddScheduleMovieActivity.class));
    }

    /** The reminder icon of the monitor opens the reminder settings with notifications on and the hour picker shown. */
    @Test
    public void theReminderSettingsShowTheHourPickerWhileNotificationsAreOn() throws Exception {
        ScheduleMainActivity monitor = openMonitor(startWithOneMovie());
        // fourthImageView of the title bar is the reminder icon this test taps.
        monitor.commonTitleBar.binding.fourthImageView.performClick();
        ScheduleNotifyPickerFragment[] picker = new ScheduleNotifyPickerFragment[1];
        // Waits for both the fragment and its timeLayout field, so the asserts below don't run
        // before the picker's views are bound.
        AppHost.awaitTrue(() -> (picker[0] = AppHost.fragment(monitor, ScheduleNotifyPickerFragment.class)) != null
                && picker[0].timeLayout != null, Duration.ofSeconds(10));

        assertTrue("notifications start on", picker[0].switchView.isSelected());
        assertEquals("the hour picker is shown", View.VISIBLE, picker[0].timeLayout.getVisibility());
        // One tap on the switch turns notifications off, which must hide the hour picker with
        // GONE, not INVISIBLE.
        picker[0].switchView.performClick();
        assertEquals("turned off: the hour picker is hidden", View.GONE, picker[0].timeLayout.getVisibility());
    }

    /**
     * Serves one monitored movie and a session list with only a national card and no detail rows,
     * then signs in and starts the app.
     */
    private AppHost startWithOneMovie() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/session/movie/list.json",
                "{\"data\":{\"list\":[{\"movieId\":1305,\"movieName\":\"Winter Harbour\",\"daysBeforeReleased\":9}]}}");
        Backend.reply(data, "npro.cinema.example/api/cinema/session/list.json",
                "{\"data\":{\"national\":{\"order\":0,\"showNum\":52000,\"showRate\":\"31.2%\",\"monitorLevel\":1,\"movieSessionDetailList\":[]}}}");
        AppHost.loginBeforeStart(7L, "token-7");
        return AppHost.start(data);
    }

    /**
     * Launches the monitor directly rather than through the board and returns once the movie name
     * is shown, so callers act on a loaded screen.
     */
    private static ScheduleMainActivity openMonitor(AppHost host) throws Exception {
        ScheduleMainActivity monitor = (ScheduleMainActivity) host.launch(new Intent(host.app, ScheduleMainActivity.class));
        AppHost.waitForText(monitor, "Winter Harbour");
        return monitor;
    }

    /** A province row of the province card's detail opens that province's first-day schedule, listing its cities. */
    @Test
    public void aProvinceRowOpensItsCitySchedule() throws Exception {
        File data = tmp.newFolder("data");
        // The subset reply names one city, Shenzhen (commonId 21, 120 shows), which the opened
        // schedule must list.
        Backend.reply(data, "npro.cinema.example/api/cinema/session/detail/subset.json",
                "{\"data\":{\"subset\":{\"showNum\":120,\"showRate\":\"2.0\",\"movieSessionDetailList\":["
                        + "{\"commonId\":21,\"name\":\"Shenzhen\",\"showNum\":120,\"showRate\":\"2.0\"}]}}}");
        AppHost.loginBeforeStart(7L, "token-7");
        AppHost host = AppHost.start(data);
        // The card's movie and province list are built here and passed as extras instead of being
        // fetched; the list holds one row, Guangdong (commonId 44, rate 19.5), so adapter position
        // 0 below is that row.
        MovieSessionMovieVO movie = new MovieSessionMovieVO();
        movie.movieId = 1305;
        movie.movieName = "Winter Harbour";
        MovieSessionDetailVO guangdong = new MovieSessionDetailVO();
        guangdong.commonId = 44;
        guangdong.name = "Guangdong";
        guangdong.showRate = "19.5";
        MovieSessionMonitorVO provinces = new MovieSessionMonitorVO();
        provinces.hasSubset = true;
        provinces.movieSessionDetailList = new ArrayList<>(Arrays.asList(guangdong));
        // the intent the province card builds (ActivityRouter.openScheduleCardDetail)
        Intent card = new Intent(host.app, ScheduleCardDetailActivity.class).putExtra("monitorLevel", 1)
                .putExtra("movie_session_vo", movie).putExtra("movie_session_monitor", provinces);
        ScheduleCardDetailActivity detail = (ScheduleCardDetailActivity) host.launch(card);
        RecyclerView rows = detail.findViewById(R.id.bdg);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // line would then fail with a NullPointerException.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Read once with no polling, so the row click is expected to record the start of
        // ScheduleInfoActivity at once.
        Intent open = host.nextStarted(ScheduleInfoActivity.class);
        assertNotNull(open);
        ScheduleInfoActivity info = (ScheduleInfoActivity) host.launch(open);
        // Waits for the city from the subset reply, then checks that the screen's heading text is
        // there too.
        List<String> texts = AppHost.waitForText(info, "Shenzhen");
        assertTrue(texts.toString(), texts.contains("监控城市排片"));
    }
}
