/*
 * Runs the publish path from the project library. A demand draft is written into the "user"
 * preferences under "demand_save", the library's publish menu opens a dialog, and its
 * new-requirement item opens the demand form on that draft. The form's action sends the draft,
 * which starts the published summary. The test launches that summary from the recorded intent,
 * checks the served demand's title, bracketed project, date range and city, and taps "to detail"
 * to finish it with result 203.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Old cooperation marketplace, publishing a demand: the project library's publish menu opens the demand
 * form, here on the user's stored draft; sending it creates the demand at the server, and the "published" summary
 * shows the demand the server answers with; "to detail" hands result 203 back to the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aSentDemandShowsAsPublished() throws Exception {
        File data = tmp.newFolder("data");
        // An empty project list, so the library opens without rows and only its menu is used.
        Backend.reply(data, "npro.cinema.example/api/projects.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":0,\"hasMore\":false},\"data\":[]}");
        // The summary shows this create reply, not the draft, so its dates are the ones the range
        // check expects.
        Backend.reply(data, "npro.cinema.example/api/demand/create.json",
                "{\"success\":true,\"data\":{\"id\":11,\"title\":\"Cinematographer wanted\",\"projectId\":42,\"projectTitle\":\"Night Train\","
                        + "\"startDate\":\"2030-05-01\",\"endDate\":\"2030-06-30\",\"cityName\":\"Beijing\",\"detail\":\"Three weeks of night shoots\"}}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);
        // the form the user filled and left earlier, kept as the draft
        host.app.getSharedPreferences("user", 0).edit().putString("demand_save", "{\"projectId\":42,\"projectName\":\"Night Train\","
                + "\"position\":\"摄影指导\",\"cityId\":1,\"cityName\":\"Beijing\",\"language\":\"English\",\"startDate\":\"2030年5月1日\","
                + "\"endDate\":\"2030年6月30日\",\"salary\":\"5000\",\"detail\":\"Three weeks of night shoots\"}").commit();

        ProjectLibraryActivity library = (ProjectLibraryActivity) host.launch(new Intent(host.app, ProjectLibraryActivity.class));
        library.findViewById(R.id.action).performClick();
        // The menu opens a dialog, and its item is found by the string resource text in the latest
        // dialog's window.
        AppHost.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), library.getString(R.string.new_requirement)).performClick();
        CreateDemandActivity form = (CreateDemandActivity) host.follow();
        AppHost.waitForText(form, "Night Train");
        // This tap sends the form as filled from the draft.
        form.findViewById(R.id.action_text).performClick();

        Intent[] opened = new Intent[1];
        // Sending has not finished when the click returns, so the check polls until the host
        // records the summary; the one-slot array carries the intent out of the lambda.
        AppHost.awaitTrue(() -> (opened[0] = host.nextStarted(PublishActivity.class)) != null, Duration.ofSeconds(10));
        PublishActivity activity = (PublishActivity) host.launch(opened[0]);
        List<String> texts = AppHost.texts(activity);
        assertTrue(texts.toString(), texts.contains("Cinematographer wanted"));
        assertTrue(texts.toString(), texts.contains("《Night Train》"));
        // The served start and end dates are rewritten with dots and joined by a hyphen.
        assertTrue(texts.toString(), texts.contains("2030.05.01-2030.06.30"));
        assertTrue(texts.toString(), texts.contains("Beijing"));

        activity.findViewById(R.id.to_detail).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(203, Shadows.shadowOf(activity).getResultCode());
    }
}
