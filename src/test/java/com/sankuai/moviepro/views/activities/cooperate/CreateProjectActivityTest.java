/*
 * Checks two behaviours of the project form: the draft round trip and the lazy load of project
 * categories. "My projects" is launched with one served project, and its create button opens an
 * empty form. A name typed there is left behind with back, and the next create must reopen the
 * form on that name with the draft banner visible. The form's category row then opens the picker
 * once, the test waits until the config manager holds categories, and a second picker must show
 * the served category.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.views.activities.common.ChooseCatActivity;
import com.sankuai.moviepro.views.activities.mine.MineProjectActivity;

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
 * Old personal pages, creating a project: "my projects" offers the create button, which
 * opens the project form (ActivityRouter.startCreateProject); a form left with a typed name keeps it
 * as a draft, and the next create opens on that draft with its banner. The category picker's first read asks the
 * server for the meta lists, so a later picker offers the served categories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateProjectActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aLeftFormComesBackAsTheDraft() throws Exception {
        File data = tmp.newFolder("data");
        // The page is waited on by its create label, so this row only gives the project list
        // something to load.
        Backend.reply(data, "npro.cinema.example/api/user/projects.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":9,\"title\":\"Night Ferry\",\"category\":\"电影\",\"demandNum\":2,\"stage\":-1,\"created\":\"2020-03-05 10:20:30\"}]}");
        // Serves a single category, whose name the last picker must show.
        Backend.reply(data, "npro.cinema.example/api/allMetaEntities.json",
                "{\"categories\":[{\"id\":3,\"name\":\"网络剧\",\"template\":1}]}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        MineProjectActivity page = (MineProjectActivity) host.launch(new Intent(host.app, MineProjectActivity.class));
        AppHost.waitForText(page, "创建项目");
        page.findViewById(R.id.tvCreate).performClick();
        Activity form = host.follow();
        assertTrue(String.valueOf(form), form instanceof CreateProjectActivity);
        CreateProjectActivity first = (CreateProjectActivity) form;
        // On a fresh data folder there is no draft yet, so the name field starts empty and the
        // banner is hidden.
        assertEquals("a first form is empty", "", first.nameEdit.edtDesc.getText().toString());
        assertEquals(View.GONE, first.saveLayout.getVisibility());
        first.nameEdit.edtDesc.setText("Winter Quay");
        // Leaving with back while the name is filled is what stores the draft read by the next
        // form.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(first.isFinishing());

        page.findViewById(R.id.tvCreate).performClick();
        CreateProjectActivity again = (CreateProjectActivity) host.follow();
        assertEquals("Winter Quay", again.nameEdit.edtDesc.getText().toString());
        assertEquals("the draft banner shows", View.VISIBLE, again.saveLayout.getVisibility());

        again.findViewById(R.id.project_cat).performClick();
        // This first picker only sets off the meta request; its contents are not read.
        assertTrue(host.follow() instanceof ChooseCatActivity);
        // Waits until the categories are held in the shared config, since the first picker may
        // have opened before they arrived.
        AppHost.awaitTrue(() -> !AppConfigManager.getInstance().getCategories().isEmpty(), Duration.ofSeconds(10));
        again.findViewById(R.id.project_cat).performClick();
        AppHost.waitForText(host.follow(), "网络剧");
    }
}
