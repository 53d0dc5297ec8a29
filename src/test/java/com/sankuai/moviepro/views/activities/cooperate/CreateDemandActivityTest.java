package com.sankuai.moviepro.views.activities.cooperate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.notify.notification.DeepLinkLauncher;
import com.sankuai.moviepro.views.activities.mine.MinePublishActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Old cooperation pages, editing a demand: "my publications" offers an edit button on
 * each demand, which opens the demand form in edit mode (DemandRouter.openEditDemand); the form loads
 * the demand and shows its fields; saving a change sends it back (PUT /api/demand/{id}.json) and closes the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateDemandActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void editOpensTheDemandForm() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/user/demands.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":10,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":7,\"title\":\"Cinematographer wanted\",\"checkStatus\":1,\"applyNum\":3,\"solveStatus\":0}]}");
        Backend.reply(data, "npro.cinema.example/api/demand/7.json",
                "{\"success\":true,\"data\":{\"id\":7,\"projectId\":9,\"projectTitle\":\"Night Train\",\"position\":\"摄影指导\","
                        + "\"language\":\"English\",\"cityId\":10,\"cityName\":\"Shanghai\",\"startDate\":\"2030-03-05\","
                        + "\"endDate\":\"2030-04-20\",\"salary\":5000,\"detail\":\"Three weeks of night shoots\"}}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);
        // the user reached "my publications" through the running app's main screen, so the form's link opens in place
        DeepLinkLauncher.launched = true;

        MinePublishActivity list = (MinePublishActivity) host.launch(new Intent(host.app, MinePublishActivity.class));
        AppHost.waitForText(list, "Cinematographer wanted");
        list.findViewById(R.id.tvEdit).performClick();

        Activity form = host.follow();
        assertTrue(String.valueOf(form), form instanceof CreateDemandActivity);
        List<String> texts = AppHost.waitForText(form, "Night Train");
        assertTrue(texts.toString(), texts.contains("摄影指导"));
        assertTrue(texts.toString(), texts.contains("Shanghai"));
        assertTrue(texts.toString(), texts.contains("English"));
        assertTrue(texts.toString(), texts.contains("2030年3月5日"));
        assertTrue(texts.toString(), texts.contains("2030年4月20日"));
        assertTrue(texts.toString(), texts.contains("5000"));
        assertTrue(texts.toString(), texts.contains("Three weeks of night shoots"));

        // saving a change sends the demand back and closes the form with RESULT_OK
        CreateDemandActivity editor = (CreateDemandActivity) form;
        editor.salaryEdit.setText("6000");
        assertNotNull(editor.saveMenuItem);
        ((MenuItemImpl) editor.saveMenuItem).invoke();
        AppHost.awaitTrue(editor::isFinishing, Duration.ofSeconds(10));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
    }
}
