/*
 * Opens a cinema's business-data analysis by link with cinemaId 5, over one served day list that
 * has two rows and a single Box index. One test checks that the presenter took the id and that the
 * rows show. The other two open the column picker from R.id.c16, read the latest dialog through
 * Robolectric's ShadowDialog, and take the Box column out and back in before confirming with
 * R.id.c2h. Each test builds its page through open(), which writes the reply into a fresh folder
 * first.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** The business-data analysis of a cinema, reached by its route with the cinema id; the day rows show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaBusinessDataAnalysisActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // JUnit runs this after each test, even a failed one, so no backend server outlives its
        // test.
        StandInBackend.stop();
    }

    @Test
    public void showsTheCinemasDayRows() throws Exception {
        CinemaBusinessDataAnalysisActivity a = open();
        // The presenter takes its id from the link's cinemaId, so 5 here.
        assertEquals(5, a.boxTrendPresenter.cinemaId);
        // 2000.5 is the second row's value; the texts returned at that moment are checked below.
        List<String> texts = AppHost.waitForText(a, "2000.5");
        // Each timeInfo is shown as separate date and weekday texts: "2026-12-01" from the first
        // row and "Wed" from the second.
        assertTrue(texts.toString(), texts.contains("经营数据分析") && texts.contains("2026-12-01") && texts.contains("Wed")
                && texts.contains("Box") && texts.contains("1000.5"));
    }

    /** The table's index button opens the column picker, one cell per index the server sent. */
    @Test
    public void theIndexButtonOpensTheColumnPicker() throws Exception {
        CinemaBusinessDataAnalysisActivity a = open();
        AppHost.waitForText(a, "2000.5");
        a.findViewById(R.id.c16).performClick();
        // A 200 ms idle lets the dialog come up before getLatestDialog reads it.
        AppHost.idle(Duration.ofMillis(200));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The latest dialog must be the grid picker and must be showing, not just created.
        assertTrue(picker instanceof BoxofficeGridDialog && picker.isShowing());
        assertTrue(AppHost.texts(picker.getWindow().getDecorView()).contains("Box"));
    }

    /** A column taken out in the picker can be put back, and the picker then takes the choice. */
    @Test
    public void aColumnTakenOutInThePickerCanBePutBack() throws Exception {
        CinemaBusinessDataAnalysisActivity a = open();
        AppHost.waitForText(a, "2000.5");
        a.findViewById(R.id.c16).performClick();
        // Here the dialog is polled for instead of waiting a fixed idle.
        AppHost.awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof BoxofficeGridDialog, Duration.ofSeconds(10));
        Dialog picker = ShadowDialog.getLatestDialog();
        View grid = picker.getWindow().getDecorView();
        // out, then back in
        for (int i = 0; i < 2; i++) {
            // The Box cell is found afresh each round, after the previous click, instead of
            // keeping the view from the first round.
            AppHost.awaitTrue(() -> AppHost.viewWithText(grid, "Box") != null, Duration.ofSeconds(10));
            AppHost.viewWithText(grid, "Box").performClick();
        }
        // With Box back in, confirming takes the choice, and the dialog has closed by the time the
        // click returns.
        picker.findViewById(R.id.c2h).performClick();
        assertFalse(picker.isShowing());
    }

    private CinemaBusinessDataAnalysisActivity open() throws Exception {
        // TemporaryFolder fails when a folder named data already exists, so each test may call
        // open() only once.
        File data = tmp.newFolder("data");
        // One index, Box with key box, and two day rows whose indexItemData values are 1000.5 and
        // 2000.5.
        Backend.reply(data, "npro.cinema.example/api/ncinema/detail/date/box/list.json",
                "{\"fixedHeader\":\"Date\",\"indexItems\":[{\"index\":0,\"name\":\"Box\",\"key\":\"box\"}],\"list\":["
                        + "{\"timeInfo\":\"2026-12-01 Tue\",\"box\":1000,\"indexItemData\":{\"box\":{\"valueInfo\":\"1000.5\"}}},"
                        + "{\"timeInfo\":\"2026-12-02 Wed\",\"box\":2000,\"indexItemData\":{\"box\":{\"valueInfo\":\"2000.5\"}}}]}");
        AppHost host = AppHost.start(data);
        // The id reaches the page only through the link's cinemaId query parameter.
        return (CinemaBusinessDataAnalysisActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/cinemabusinessdata?cinemaId=5"));
    }
}
