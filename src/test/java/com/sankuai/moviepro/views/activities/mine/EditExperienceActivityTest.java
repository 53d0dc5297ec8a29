/*
 * Follows the path a user takes from the experience list to its editor. A one-row list reply and a
 * login for user 42 come before the host starts. The list is opened with the userId and edit
 * extras, and the add button's click is caught as the next started intent. That intent is launched
 * by hand, and the editor's save menu item is clicked with nothing filled in.
 */
package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.backend.StandInBackend;

/**
 * Old résumé pages, adding a work experience: on the user's experience list the
 * "添加工作经历" button opens the experience editor; saving it with its position, working-years and
 * category rows still empty sends nothing: the editor stays and asks for the missing data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditExperienceActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void anEmptyExperienceIsNotSent() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "connect.service.example/api/user/42/experiences.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":9,\"userId\":42,\"topPosition\":\"摄影部门\",\"position\":\"摄影指导\","
                        + "\"categories\":[\"电影\"],\"duration\":\"3年\"}]}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        Intent intent = new Intent(host.app, ExperienceListActivity.class).putExtra("userId", 42).putExtra("edit", true);
        ExperienceListActivity list = (ExperienceListActivity) host.launch(intent);
        // Waiting for the loaded row means the list has rendered before the add button is looked
        // up by its text.
        AppHost.waitForText(list, "摄影指导");
        View add = AppHost.viewWithText(list.getWindow().getDecorView(), "添加工作经历");
        assertNotNull("no add button", add);
        add.performClick();

        // nextStarted gives back the intent the click asked for, or null if none matches
        // EditExperienceActivity. The editor only exists once host.launch runs that intent.
        Intent started = host.nextStarted(EditExperienceActivity.class);
        assertNotNull("the editor was not started", started);
        EditExperienceActivity editor = (EditExperienceActivity) host.launch(started);
        assertTrue(AppHost.texts(editor).toString(), AppHost.texts(editor).contains("工作年限"));
        // R.id.action_text is the menu item clicked to save. With the position, working-years and
        // category rows empty, the test expects only the toast "请填写完整信息" and no finish.
        Shadows.shadowOf(editor).clickMenuItem(R.id.action_text);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse("nothing is sent: the editor stays", editor.isFinishing());
    }
}
