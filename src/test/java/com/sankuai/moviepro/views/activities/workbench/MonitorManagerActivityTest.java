package com.sankuai.moviepro.views.activities.workbench;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.backend.StandInBackend;

/**
 * The monitoring workbench's manager (opened from the old Me page's monitor cards, which no current screen
 * shows, so a built intent with the tab the cards put in). It asks the server how many movies and cinemas are
 * monitored, names its three tabs with those counts and lists the monitored movies and cinemas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorManagerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheMonitoredMoviesAndCinemas() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/workbench/monitorNumber.json",
                "[{\"type\":1,\"value\":2},{\"type\":2,\"value\":2},{\"type\":3,\"value\":1}]");
        Backend.reply(data, "npro.cinema.example/api/workbench/monitorMovies.json",
                "[{\"id\":101,\"name\":\"Harbour Lights\"},{\"id\":102,\"name\":\"Hill Story\"}]");
        Backend.reply(data, "npro.cinema.example/api/workbench/cinema/monitorList.json",
                "[{\"id\":7,\"name\":\"Riverside Cinema\",\"address\":\"1 River Road\"}]");
        AppHost host = AppHost.start(data);

        Intent intent = new Intent(host.app, MonitorManagerActivity.class);
        intent.putExtra("tab", 0);
        Activity a = host.launch(intent);
        AppHost.waitForText(a, "Hill Story");
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("Harbour Lights"));
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("宣传电影 (2)"));
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("影院 (1)"));
        AppHost.waitForText(a, "Riverside Cinema");
    }

    /** The cinema tab's manage action opens the delete page; ticking a monitored cinema there arms the delete button. */
    @Test
    public void tickingACinemaToDeleteCountsIt() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/workbench/monitorNumber.json",
                "[{\"type\":1,\"value\":0},{\"type\":2,\"value\":0},{\"type\":3,\"value\":1}]");
        Backend.reply(data, "npro.cinema.example/api/workbench/cinema/monitorList.json",
                "[{\"id\":7,\"name\":\"Riverside Cinema\",\"address\":\"1 River Road\"}]");
        AppHost host = AppHost.start(data);

        Intent intent = new Intent(host.app, MonitorManagerActivity.class);
        intent.putExtra("tab", 2);
        Activity a = host.launch(intent);
        AppHost.waitForText(a, "Riverside Cinema");
        a.findViewById(com.sankuai.moviepro.R.id.action_manager).performClick();
        Intent del = host.nextStarted(MonitorCinemaDeleteActivity.class);
        org.junit.Assert.assertNotNull("the delete page was not opened", del);
        MonitorCinemaDeleteActivity page = (MonitorCinemaDeleteActivity) host.launch(del);
        AppHost.waitForText(page, "Riverside Cinema");
        android.view.View row = AppHost.tappable(AppHost.viewWithText(page.getWindow().getDecorView(), "Riverside Cinema"));
        org.junit.Assert.assertNotNull("the cinema row takes no taps", row);
        row.performClick();
        AppHost.awaitTrue(() -> "删除 1".contentEquals(page.tv_del.getText()), java.time.Duration.ofSeconds(5));
        assertTrue(page.tv_del.isEnabled());
    }

    /**
     * The cinema tab's add action opens the cinema picker; when it closes (here at once: the old Me page has located
     * no one, so it has no coordinates), the tab reloads the monitored cinemas.
     */
    @Test
    public void theCinemaTabReloadsWhenThePickerCloses() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/workbench/monitorNumber.json",
                "[{\"type\":1,\"value\":0},{\"type\":2,\"value\":0},{\"type\":3,\"value\":1}]");
        Backend.reply(data, "npro.cinema.example/api/workbench/cinema/monitorList.json",
                "[{\"id\":7,\"name\":\"Riverside Cinema\",\"address\":\"1 River Road\"}]");
        AppHost host = AppHost.start(data);

        Intent intent = new Intent(host.app, MonitorManagerActivity.class);
        intent.putExtra("tab", 2);
        Activity a = host.launch(intent);
        AppHost.waitForText(a, "Riverside Cinema");
        // the server now monitors a second cinema (as after a pick)
        Backend.reply(data, "npro.cinema.example/api/workbench/cinema/monitorList.json",
                "[{\"id\":7,\"name\":\"Riverside Cinema\",\"address\":\"1 River Road\"},"
                        + "{\"id\":8,\"name\":\"Lakeside Cinema\",\"address\":\"2 Lake Road\"}]");
        a.findViewById(com.sankuai.moviepro.R.id.action_add).performClick();
        Intent add = host.nextStarted(MonitorCinemaActivity.class);
        org.junit.Assert.assertNotNull("the cinema picker was not opened", add);
        Activity picker = host.launch(add);
        assertTrue("the picker stayed open without coordinates", picker.isFinishing());
        AppHost.waitForText(a, "Lakeside Cinema");
    }
}
