package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Old résumé pages: the work experience list of the signed-in user, in edit mode. Nothing
 * current opens the page, so it is opened by a built intent with the extras it reads ("userId",
 * "edit"); it lists the experiences the server returns and offers adding one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExperienceListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    static final String EXPERIENCES = "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":1,\"hasMore\":false},"
            + "\"data\":[{\"id\":9,\"userId\":42,\"topPosition\":\"摄影部门\",\"position\":\"摄影指导\","
            + "\"categories\":[\"电影\",\"网剧\"],\"duration\":\"3年\"}]}";

    @Test
    public void listsTheUsersExperiences() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "connect.service.example/api/user/42/experiences.json", EXPERIENCES);
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        Intent intent = new Intent(host.app, ExperienceListActivity.class).putExtra("userId", 42).putExtra("edit", true);
        ExperienceListActivity page = (ExperienceListActivity) host.launch(intent);
        List<String> texts = AppHost.waitForText(page, "摄影指导");
        assertTrue(texts.toString(), texts.contains("电影 / 网剧"));
        assertTrue(texts.toString(), texts.contains("3年"));
        assertTrue(texts.toString(), texts.contains("添加工作经历"));
    }

    /** A failed load shows the list's error row; tapping it loads the list again, which now shows the experiences. */
    @Test
    public void aTapOnTheErrorRowReloadsTheList() throws Exception {
        File data = tmp.newFolder("data");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);
        Intent intent = new Intent(host.app, ExperienceListActivity.class).putExtra("userId", 42).putExtra("edit", true);
        ExperienceListActivity page = (ExperienceListActivity) host.launch(intent);
        String failed = page.getString(R.string.component_no_info_msg);
        AppHost.awaitTrue(() -> AppHost.texts(page).contains(failed), Duration.ofSeconds(15));

        Backend.reply(data, "connect.service.example/api/user/42/experiences.json", EXPERIENCES);
        AppHost.tappable(AppHost.viewWithText(page.getWindow().getDecorView(), failed)).performClick();
        List<String> texts = AppHost.waitForText(page, "摄影指导");
        assertTrue(texts.toString(), texts.contains("3年"));
        assertFalse(texts.contains(failed));
    }

    /** An error the server answers (an "error" object in a 200 reply) shows the server's error row, not the network one. */
    @Test
    public void aServerErrorShowsTheServerErrorRow() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "connect.service.example/api/user/42/experiences.json", "{\"error\":{\"code\":500,\"message\":\"busy\"}}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);
        Intent intent = new Intent(host.app, ExperienceListActivity.class).putExtra("userId", 42).putExtra("edit", true);
        ExperienceListActivity page = (ExperienceListActivity) host.launch(intent);
        String serverError = page.getString(R.string.component_milule);
        AppHost.awaitTrue(() -> AppHost.texts(page).contains(serverError), Duration.ofSeconds(15));
        assertFalse(AppHost.texts(page).contains(page.getString(R.string.component_no_info_msg)));
    }
}
