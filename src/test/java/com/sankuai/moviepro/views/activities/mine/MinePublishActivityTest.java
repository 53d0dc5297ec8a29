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
 * Old personal pages: "my publications", the signed-in user's own demands in an
 * unsolved and a solved tab. Nothing current opens the page, so it is opened by a built intent;
 * the unsolved tab lists the demands the server returns, with their applicant count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinePublishActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheUsersDemands() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/user/demands.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":10,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":7,\"title\":\"Cinematographer wanted\",\"checkStatus\":1,\"applyNum\":3,\"solveStatus\":0}]}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        MinePublishActivity page = (MinePublishActivity) host.launch(new Intent(host.app, MinePublishActivity.class));
        List<String> texts = AppHost.waitForText(page, "Cinematographer wanted");
        assertTrue(texts.toString(), texts.contains("Cinematographer wanted"));
        assertTrue(texts.toString(), texts.contains("3人申请"));
        assertTrue(texts.toString(), texts.contains("未解决") && texts.contains("已解决"));
    }
}
