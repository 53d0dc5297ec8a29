package com.sankuai.moviepro.views.activities.project;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.List;

/** Job 107: the pro-hub page asks to edit a project's base info (JS publishProject); the form opens filled from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectInfoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void thePageOpensTheProjectFormWithTheSavedProject() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/project/9/info.json",
                "{\"data\":{\"projectId\":9,\"name\":\"Blue Lake\",\"director\":\"Wen Zhao\",\"place\":\"Qingdao\"}}");
        Backend.serve(data);
        AppHost host = publishProject("{\"action\":\"edit\",\"type\":\"base\",\"projectId\":9}");
        Intent form = host.nextStarted(ProjectInfoActivity.class);
        assertNotNull("the page opens the project form", form);

        Activity info = host.launch(form);
        List<String> texts = AppHost.waitForText(info, "Blue Lake");
        assertTrue(texts.toString(), texts.contains("Blue Lake"));
        assertTrue(texts.contains("Wen Zhao"));
    }

    /** The page asks to edit the project's jobs: the list shows the server's jobs, and a job opens its editor, whose save (the title bar's) stores it and closes. */
    @Test
    public void aJobOfTheListIsEditedAndSaved() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/project/9/jobs.json",
                "{\"data\":[{\"id\":31,\"projectId\":9,\"type\":4,\"typePair\":{\"id\":4,\"name\":\"Cinematographer\"},"
                        + "\"city\":\"Qingdao\",\"detailRequirement\":\"Five years on set\"}]}");
        Backend.reply(data, "npro.cinema.example/api/project/save.json", "{\"success\":true,\"data\":9}");
        Backend.serve(data);
        AppHost host = publishProject("{\"action\":\"edit\",\"type\":\"jobs\",\"projectId\":9,\"place\":\"Qingdao\"}");
        Activity jobs = host.launch(host.nextStarted(EditProjectPositionActivity.class));
        AppHost.waitForText(jobs, "Cinematographer");

        AppHost.tappable(AppHost.viewWithText(jobs.getWindow().getDecorView(), "Cinematographer")).performClick();
        PositionInfoActivity job = (PositionInfoActivity) host.launch(Shadows.shadowOf(jobs).getNextStartedActivityForResult().intent);
        assertTrue(AppHost.texts(job).toString(), AppHost.texts(job).contains("Five years on set"));
        job.saveBtn.performClick();
        AppHost.awaitTrue(job::isFinishing, java.time.Duration.ofSeconds(5));
        assertTrue("saved on the server", Shadows.shadowOf(job).getResultIntent().getBooleanExtra("net_save", false));
    }

    /** Opens the pro-hub page and hands it a publishProject call with the given args, as the page's script does. */
    private static AppHost publishProject(String argsJson) throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = (CustomWebActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/web?url=https://pro.filmco.example/hub/projects"));
        MovieProTitansFragment page = web.titansFragment;
        WebView view = page.findWebView(page.getView());
        ShadowWebView shadow = Shadows.shadowOf(view);
        String args = java.net.URLEncoder.encode(argsJson, "UTF-8");
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "js://_?method=publishProject&args=" + args + "&callbackId=3"));
        return host;
    }
}
