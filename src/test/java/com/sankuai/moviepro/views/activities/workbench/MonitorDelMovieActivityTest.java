/*
 * Drives the delete screen for monitored movies in one pass: a success reply for the remove call
 * is written first, the screen gets its two movies from intent extras rather than from the server,
 * the first row is ticked and deleted, and the test waits for that row to go while the other stays
 * and the button falls back to its bare, disabled label.
 */
package com.sankuai.moviepro.views.activities.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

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

import standin.backend.StandInBackend;

/**
 * The workbench's delete screen for monitored movies (opened by the old Mine's monitor manager, which is not
 * built, so a built intent with the extras the manager puts in). Ticking a movie and pressing delete removes it at the
 * server; the row leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorDelMovieActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stops the served backend after each test, whether the test passed or failed.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void deletesTheTickedMovie() throws Exception {
        File data = tmp.newFolder("data");
        // Written before AppHost.start(data) so the remove call finds its reply; no list endpoint
        // is served, because the list comes only from the extras.
        Backend.reply(data, "npro.cinema.example/api/workbench/removeMonitor.json", "{\"success\":true}");
        AppHost host = AppHost.start(data);

        ArrayList<Movie> movies = new ArrayList<>();
        movies.add(movie(101, "Harbour Lights"));
        movies.add(movie(102, "Hill Story"));
        // An ArrayList goes through the Serializable overload of putExtra, so the screen reads the
        // movies back under the key "movies".
        Intent intent = new Intent(host.app, MonitorDelMovieActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("movies", movies);
        Activity a = host.launch(intent);
        AppHost.waitForText(a, "Hill Story");
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("删除宣传监控电影"));

        RecyclerView rows = a.findViewById(R.id.root_recycle);
        // Position 0 is "Harbour Lights", the first movie added; one tick makes the button read
        // "删除  1", with two spaces before the count.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView delete = a.findViewById(R.id.action_del);
        assertEquals("删除  1", delete.getText().toString());
        delete.performClick();

        // The row leaves only after the remove reply arrives, so this polls for up to 10 seconds
        // instead of asserting at once.
        AppHost.awaitTrue(() -> !AppHost.texts(a).contains("Harbour Lights"), Duration.ofSeconds(10));
        assertTrue(AppHost.texts(a).contains("Hill Story"));
        assertEquals("删除", delete.getText().toString());
        assertFalse(delete.isEnabled());
    }

    /**
     * Only id and name are set; every other field keeps its default.
     */
    private static Movie movie(long id, String name) {
        Movie m = new Movie();
        m.id = id;
        m.name = name;
        return m;
    }
}
