/*
 * Launches the project library on a data folder holding one served project, with no login set up
 * before start. It waits for that project's title to appear, then checks the project's category
 * text and the two selectors' default labels.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import static org.junit.Assert.assertTrue;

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
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Old cooperation marketplace, the project library: the projects the server lists, under the
 * position and category selectors. Nothing current opens the page, so it is opened by a built intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectLibraryActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheProjects() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/projects.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":9,\"title\":\"Night Ferry\",\"category\":\"电影\",\"stage\":-1,\"created\":\"2020-03-05 10:20:30\"}]}");
        // Unlike the tests that need a user, no login is set up before start.
        AppHost host = AppHost.start(data);

        ProjectLibraryActivity page = (ProjectLibraryActivity) host.launch(new Intent(host.app, ProjectLibraryActivity.class));
        List<String> texts = AppHost.waitForText(page, "Night Ferry");
        // The category is shown as served, with no brackets, unlike the bracketed project titles
        // on the demand screens.
        assertTrue(texts.toString(), texts.contains("电影"));
        // These are the position and category selectors' labels while nothing is picked.
        assertTrue(texts.toString(), texts.contains("全部职位") && texts.contains("全部类别"));
    }
}
