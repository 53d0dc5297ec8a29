/*
 * Tests the schedule monitor and the pickers it opens. Each test writes canned replies, logs in
 * before AppHost starts and launches the monitor or the add-movie page directly by class.
 * monitor() builds the session list reply with five cards in order, and only the province card's
 * rows change between replies. A reply that is registered again replaces the old one, so the
 * monitor's reload after the picker returns gets the new province rows. Results from the picker go
 * back to the monitor through receiveResult on the recorded start intent.
 */
package com.sankuai.moviepro.views.activities.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.search.SchComingMovieSearchActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The monitor's empty province card opens the province picker; picking a province and adding it saves the
 * monitoring target, and back on the monitor the province card shows the province's schedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchProvinceCityActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stops the backend after each test so it cannot answer the next test's requests.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    /**
     * Builds the session list reply: national, province, city, shadow and cinema cards with order
     * 0 to 4. The given text goes between the province list's brackets, so monitor("") gives an
     * empty province list, the state in which the card offers to add a province.
     */
    private static String monitor(String provinceRows) {
        return "{\"data\":{\"national\":{\"order\":0,\"showNum\":52000,\"showRate\":\"31.2%\",\"movieSessionDetailList\":[]},"
                + "\"province\":{\"order\":1,\"showNum\":4100,\"showRate\":\"28.0%\",\"movieSessionDetailList\":[" + provinceRows + "]},"
                + "\"city\":{\"order\":2,\"movieSessionDetailList\":[]},\"shadow\":{\"order\":3,\"movieSessionDetailList\":[]},"
                + "\"cinema\":{\"order\":4,\"movieSessionDetailList\":[]}}}";
    }

    @Test
    public void addsAProvinceToTheTargets() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/session/movie/list.json",
                "{\"data\":{\"list\":[{\"movieId\":1305,\"movieName\":\"Winter Harbour\",\"releaseInfo\":\"2026-12-24 上映\",\"daysBeforeReleased\":9}]}}");
        Backend.reply(data, "npro.cinema.example/api/cinema/session/list.json", monitor(""));
        // Provinces come grouped under index letters: "G" with ids 44 and 45, "H" with 46.
        Backend.reply(data, "npro.cinema.example/api/cinema/province/all.json",
                "{\"data\":{\"province\":[{\"key\":\"G\",\"value\":[{\"id\":44,\"name\":\"广东\"},{\"id\":45,\"name\":\"广西\"}]},"
                        + "{\"key\":\"H\",\"value\":[{\"id\":46,\"name\":\"海南\"}]}]}}");
        Backend.reply(data, "npro.cinema.example/api/cinema/session/monitor/update.json", "{\"success\":true}");
        // Logs in as user 7 before start, since the monitor's requests run as a logged-in user.
        AppHost.loginBeforeStart(7L, "token-7");
        AppHost host = AppHost.start(data);

        // the sessions board opens the monitor by its class (ScheduleMainActivityTest goes that way)
        ScheduleMainActivity main = (ScheduleMainActivity) host.launch(new Intent(host.app, ScheduleMainActivity.class));
        // The add text appears only while the province list is empty.
        AppHost.waitForText(main, "+ 添加省份");
        // R.id.bte inside the province card starts the province picker.
        main.provinceCard.findViewById(R.id.bte).performClick();
        Intent open = host.nextStarted(SchProvinceCityActivity.class);
        assertNotNull(open);
        // pageType must be 1; the default of 0 means a missing extra fails too.
        assertEquals(1, open.getIntExtra("pageType", 0));

        SchProvinceCityActivity picker = (SchProvinceCityActivity) host.launch(open);
        AppHost.waitForText(picker, "广东");
        assertTrue(AppHost.texts(picker).contains("添加监控省份"));
        RecyclerView rows = picker.recyclerView;
        View guangdong = null;
        // Scans only the rows the RecyclerView has laid out, reading each row's name from R.id.we,
        // and stops at the first match.
        for (int i = 0; i < rows.getChildCount() && guangdong == null; i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.we);
            if (name != null && "广东".equals(name.getText().toString())) {
                guangdong = rows.getChildAt(i);
            }
        }
        assertNotNull(guangdong);
        guangdong.performClick();
        // After the tap, the picker shows its added-province section.
        assertTrue(AppHost.texts(picker).contains("已添加省份"));
        // the server now monitors Guangdong
        Backend.reply(data, "npro.cinema.example/api/cinema/session/list.json",
                monitor("{\"name\":\"广东\",\"showNum\":800,\"showRate\":\"19.5\"}"));
        // R.id.l8 adds the picked province, which posts the monitor update before the picker
        // closes.
        picker.findViewById(R.id.l8).performClick();
        // The picker finishes only after the update round trip, hence the ten-second wait.
        AppHost.awaitTrue(picker::isFinishing, Duration.ofSeconds(10));

        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Replaying the picker's result makes the monitor load the session list again, now with
        // the Guangdong row.
        Shadows.shadowOf(main).receiveResult(open, shadow.getResultCode(), shadow.getResultIntent());
        // The row's showNum of 800 is shown with the 场 suffix, so the wait ends only once the new
        // reply is drawn.
        List<String> texts = AppHost.waitForText(main, "800场");
        assertTrue(texts.toString(), texts.contains("广东"));
        assertTrue(texts.toString(), texts.contains("800场"));
    }

    /** The monitor's movie icon opens the movie manager, which lists the monitored movies; the icon opens no
     *  reminder picker (that is the other icon's). */
    @Test
    public void theMovieManagerListsTheMonitoredMovies() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/session/movie/list.json",
                "{\"data\":{\"list\":[{\"movieId\":1305,\"movieName\":\"Winter Harbour\",\"daysBeforeReleased\":9}]}}");
        Backend.reply(data, "npro.cinema.example/api/cinema/session/list.json", monitor(""));
        AppHost.loginBeforeStart(7L, "token-7");
        AppHost host = AppHost.start(data);
        ScheduleMainActivity main = (ScheduleMainActivity) host.launch(new Intent(host.app, ScheduleMainActivity.class));
        AppHost.waitForText(main, "Winter Harbour");
        // The first right icon of the title bar is the movie icon.
        main.commonTitleBar.rightIcons.get(0).performClick();
        AppHost.idle(Duration.ofMillis(200));
        // No fragment was added, so the tap opened no reminder picker on the monitor.
        assertTrue(main.getSupportFragmentManager().getFragments().toString(), main.getSupportFragmentManager().getFragments().isEmpty());
        Activity manager = host.launch(host.nextStarted(ScheduleMovieManageActivity.class));
        // The manager turns daysBeforeReleased of 9 into "9天后上映".
        assertTrue(AppHost.waitForText(manager, "Winter Harbour").contains("9天后上映"));
    }

    /**
     * The add-movie page lists the coming movies under their dates; its search opens the coming-movie search, whose
     * result list shows the movies found.
     */
    @Test
    public void theMoviePickerAndItsSearchListTheComingMovies() throws Exception {
        File data = tmp.newFolder("data");
        // One date group with one movie and hasMore false, so the page needs no second page.
        Backend.reply(data, "npro.cinema.example/api/cinema/session/coming.json", "{\"data\":{\"hasMore\":false,\"list\":["
                + "{\"date\":\"2026-12-24\",\"count\":1,\"movies\":[{\"movieId\":1305,\"movieName\":\"Winter Harbour\"}]}]}}");
        Backend.reply(data, "npro.cinema.example/api/cinema/session/movie/search.json",
                "{\"data\":{\"list\":[{\"movieId\":1306,\"movieName\":\"Spring Tide\",\"releaseInfo\":\"2027-01-01 上映\"}]}}");
        AppHost.loginBeforeStart(7L, "token-7");
        AppHost host = AppHost.start(data);
        AddScheduleMovieActivity add = (AddScheduleMovieActivity) host.launch(new Intent(host.app, AddScheduleMovieActivity.class));
        // The date shows as the movie's group header.
        assertTrue(AppHost.waitForText(add, "Winter Harbour").contains("2026-12-24"));
        // R.id.b9 opens the coming-movie search.
        add.findViewById(R.id.b9).performClick();
        SchComingMovieSearchActivity search = (SchComingMovieSearchActivity) host.launch(host.nextStarted(SchComingMovieSearchActivity.class));
        // Calls the search directly instead of typing, so the test does not depend on the keyboard
        // or on input timing.
        search.search("Spring");
        // The found movie shows its releaseInfo text under its name.
        assertTrue(AppHost.waitForText(search, "Spring Tide").contains("2027-01-01 上映"));
    }
}
