package com.sankuai.moviepro.views.activities.mine;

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
 * Old personal pages: "my projects", the signed-in user's own projects. Nothing current
 * opens the page, so it is opened by a built intent; it lists the projects the server returns with
 * their category and demand count, and offers the create button once there are rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineProjectActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheUsersProjects() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/user/projects.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":9,\"title\":\"Night Ferry\",\"category\":\"电影\",\"demandNum\":2,\"stage\":-1,\"created\":\"2020-03-05 10:20:30\"}]}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        MineProjectActivity page = (MineProjectActivity) host.launch(new Intent(host.app, MineProjectActivity.class));
        List<String> texts = AppHost.waitForText(page, "Night Ferry");
        assertTrue(texts.toString(), texts.contains("Night Ferry"));
        assertTrue(texts.toString(), texts.contains("电影"));
        assertTrue(texts.toString(), texts.contains("2个需求"));
        assertTrue(texts.toString(), texts.contains("创建项目"));
    }
}
