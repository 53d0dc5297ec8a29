/*
 * Runs the sessions board's attendance compare through the movie picker and back under
 * Robolectric. Canned replies for the seat config, the attendance trend, the compare calendar and
 * the coming-movie calendar go into a temporary folder before AppHost starts the app. The test
 * takes the picker's intent from the sessions activity's recorded start rather than a real launch,
 * drives the picker, and then replays its result into the sessions activity. The trend reply is
 * replaced mid-test, so the reload after the result is told apart from the first load.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.movie.MovieShowActivity;
import com.sankuai.moviepro.views.fragments.movieshow.AttendanceFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * On the sessions board's attendance page the compare chart's add button opens
 * the movie picker with the compared movies already picked; a third movie tapped in the coming
 * list and confirmed goes back to the attendance page, which asks for the three movies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieSelectionActivityTest {
    /**
     * Each test gets its own empty folder for the reply files; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stops the backend after each test so a server left running cannot answer the next test's
        // requests.
        StandInBackend.stop();
    }

    @Test
    public void thePickedMoviesGoBackToTheAttendanceCompare() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/mboxapi/config/showSeat.json",
                "{\"data\":{\"mainBoardConfig\":{},\"seatTrendConfig\":{}}}");
        // The trend reply has a date column with id "0" plus one column per compared movie; the
        // first movie's name is what the page is later waited on.
        Backend.reply(data, "npro.cinema.example/api/mboxapi/attend/rate/trend.json",
                "{\"data\":{\"updateInfo\":\"更新于 12:00\",\"columns\":["
                        + "{\"columnId\":\"0\",\"columnName\":\"日期\"},"
                        + "{\"columnId\":\"1203\",\"columnName\":\"First Light\",\"movieId\":1203,\"movieName\":\"First Light\"},"
                        + "{\"columnId\":\"1204\",\"columnName\":\"Second Wind\",\"movieId\":1204,\"movieName\":\"Second Wind\"}],"
                        + "\"rows\":[{\"xTitle\":\"第1天\",\"inChart\":true,\"detail\":{}}]}}");
        // The compare calendar names the two movies 1203 and 1204; these arrive in the picker
        // already picked and head the result string checked below.
        Backend.reply(data, "npro.cinema.example/api/workbench/schedulecompare/manage/calendarData.json",
                "{\"data\":{\"calendarLocation\":\"2026-12-20\",\"calendarStartTime\":0,\"calendarEndTime\":4102444800000,"
                        + "\"compareMovies\":[{\"id\":1203,\"nm\":\"First Light\"},{\"id\":1204,\"nm\":\"Second Wind\"}]}}");
        Backend.reply(data, "api.movieboard.example/mmdb/movie/calendar/2026-12-20/count/list.json",
                "{\"data\":{\"location\":\"2026-12-20\",\"detail\":[{\"month\":\"2026-12\",\"calendars\":[{\"date\":\"2026-12-20\",\"count\":1}]}]}}");
        // The coming list holds only the unreleased movie 1205, and paging marks it complete, so
        // the picker shows a single row to tap.
        Backend.reply(data, "api.movieboard.example/mmdb/movie/calendar/2026-12-20/around/list.json",
                "{\"data\":{\"movies\":[{\"id\":1205,\"nm\":\"Third Road\",\"isReleased\":false}]},\"paging\":{\"hasMore\":false}}");
        AppHost host = AppHost.start(data);

        // the grid opens the sessions board by class; its third tab is the attendance page
        Activity sessions = host.launch(new Intent(host.app, MovieShowActivity.class));
        clickText(sessions, sessions.getString(R.string.xv));
        // A column name on screen shows the trend reply was applied, so the fragment and its
        // binding are ready to be searched.
        AppHost.waitForText(sessions, "First Light");
        AttendanceFragment attendance = AppHost.fragment(sessions, AttendanceFragment.class);
        // The add button is found by its view tag inside the trend block; the tag is compared with
        // the Integer 100, so a tag of another type, such as a Long or a String, would not match.
        View add = findTagged(attendance.dateBinding.trendBlock, 100);
        assertNotNull(add);
        add.performClick();

        // Robolectric records startActivityForResult instead of starting the activity, so the
        // picker is launched by hand from the recorded intent.
        Intent open = shadowOf(sessions).getNextStartedActivityForResult().intent;
        assertEquals(MovieSelectionActivity.class.getName(), open.getComponent().getClassName());
        Activity picker = host.launch(open);
        AppHost.waitForText(picker, "Third Road");
        clickText(picker, "Third Road");
        // Gives the tap time to mark the row as picked before the confirm button, R.id.bwu, is
        // pressed.
        AppHost.idle(Duration.ofMillis(500));
        picker.findViewById(R.id.bwu).performClick();
        AppHost.idle(Duration.ofMillis(200));

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        String picked = shadowOf(picker).getResultIntent().getStringExtra("selectMovieList");
        // The result is one comma-joined string: the two preselected ids first, then the tapped
        // 1205.
        assertEquals("1203,1204,1205", picked);

        // the page loads the compare again for the picked movies (waited for: a reply landing after the test would
        // lay out this window during the next test's set-up)
        Backend.reply(data, "npro.cinema.example/api/mboxapi/attend/rate/trend.json",
                "{\"data\":{\"updateInfo\":\"更新于 12:05\",\"columns\":["
                        + "{\"columnId\":\"0\",\"columnName\":\"日期\"},"
                        + "{\"columnId\":\"1205\",\"columnName\":\"Third Road\",\"movieId\":1205,\"movieName\":\"Third Road\"}],"
                        + "\"rows\":[{\"xTitle\":\"第1天\",\"inChart\":true,\"detail\":{}}]}}");
        // receiveResult looks up the request code by the intent, so passing the same intent
        // delivers the result to the request the page made.
        shadowOf(sessions).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppHost.waitForText(sessions, "Third Road");
        // The presenter's query holds all three ids, which shows the reload was asked for the
        // picked movies.
        assertEquals("1203,1204,1205", attendance.presenter.queryParams.movieIds);
    }

    /**
     * Finds the view showing the text anywhere in the window, then climbs the parent chain to the
     * nearest clickable view, because a row's label is often not clickable itself.
     */
    private static void clickText(Activity activity, String text) {
        View view = AppHost.viewWithText(activity.getWindow().getDecorView(), text);
        // The first check fails if no view shows the text; the second fails if the climb found no
        // clickable ancestor.
        assertNotNull(text, view);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertNotNull(text, view);
        view.performClick();
        // Idles for 300 ms so the work the click posts runs before the caller goes on.
        AppHost.idle(Duration.ofMillis(300));
    }

    /**
     * Depth-first, pre-order search that returns the first view whose tag equals the given one, or
     * null if none does; the tag must not be null.
     */
    private static View findTagged(View view, Object tag) {
        if (tag.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTagged(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
