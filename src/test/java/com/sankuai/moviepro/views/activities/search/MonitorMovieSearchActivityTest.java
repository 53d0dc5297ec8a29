/*
 * Reaches the search screen the way the app does. MonitorMovieSelector starts the picker from a
 * bare Robolectric activity, and the picker's search field starts the search for a result. The
 * intent captured from that start is launched here. The test types a keyword, taps the matching
 * row and the add button, then reads the result code and the selmovies extra from the search's
 * shadow and feeds that same result back to the picker.
 */
package com.sankuai.moviepro.views.activities.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.MonitorMovieActivity;
import com.sankuai.moviepro.views.activities.workbench.MonitorMovieSelector;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.views.block.library.MovieBoardItemBlock;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

import standin.backend.StandInBackend;

/**
 * Picking a movie to monitor by search. The workbench's movie picker (MonitorMovieActivity, opened through
 * MonitorMovieSelector) opens this search screen from its search field. Typing a keyword lists the server's matches;
 * tapping one selects it and "添加" hands the selection back, which becomes the picker's selection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorMovieSearchActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void picksASearchedMovie() throws Exception {
        File data = tmp.newFolder("data");
        // One match, movie 1203, which the picked result must carry.
        Backend.reply(data, "npro.cinema.example/api/movie/searchByKeyWord.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":1203,\"name\":\"Winter Harbour\",\"releaseTime\":\"2030-01-01\"}]}");
        AppHost host = AppHost.start(data);

        // The picker's followed-movies query is answered with an empty JSON array.
        Backend.reply(data, "npro.cinema.example/api/workbench/queryFollowMovies.json", "[]");
        // A bare activity, built and set up by Robolectric, serves only as the caller of
        // startSelection.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // The picker starts with an empty preselection, so at the end the search's pick is its
        // only movie.
        MonitorMovieSelector.startSelection(opener, new ArrayList(), 1);
        MonitorMovieActivity picker = (MonitorMovieActivity) host.launch(host.nextStarted(MonitorMovieActivity.class));
        picker.findViewById(R.id.search).performClick();
        // The search is started for a result, and the intent is kept so the same request can be
        // answered at the end.
        Intent search = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MonitorMovieSearchActivity.class.getName(), search.getComponent().getClassName());
        Activity a = host.launch(search);
        ((EditText) a.findViewById(R.id.et_search)).setText("Harbour");
        AppHost.waitForText(a, "Winter Harbour");

        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("Winter Harbour"));
        View row = AppHost.viewWithText(a.getWindow().getDecorView(), "Winter Harbour");
        // Climbs from the text view to its MovieBoardItemBlock ancestor, the row that takes the
        // click; with no such ancestor the climb ends in an exception instead of looping forever.
        while (!(row instanceof MovieBoardItemBlock)) {
            row = (View) row.getParent();
        }
        row.performClick();
        TextView add = a.findViewById(R.id.btn_done);
        // The add button counts the selection, so one picked movie gives "添加 1".
        assertEquals("添加 1", add.getText().toString());
        add.performClick();

        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // selmovies holds the picked movies as a serializable ArrayList of Movie.
        ArrayList<Movie> picked = (ArrayList<Movie>) shadow.getResultIntent().getSerializableExtra("selmovies");
        assertEquals(1, picked.size());
        assertEquals(1203L, picked.get(0).id);

        // back in the picker, the search's pick is the selection
        shadowOf(picker).receiveResult(search, shadow.getResultCode(), shadow.getResultIntent());
        // The picker takes the returned list as its selection, and with one movie selected its
        // start action is marked selected.
        assertEquals(1, picker.selectedMovies.size());
        assertEquals(1203L, picker.selectedMovies.get(0).id);
        assertTrue(((TextView) picker.findViewById(R.id.action_start)).isSelected());
    }
}
