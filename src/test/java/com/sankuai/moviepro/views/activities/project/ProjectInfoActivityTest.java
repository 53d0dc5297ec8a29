/*
 * Tests the project forms that the web hub page opens. Each test serves canned replies, accepts
 * privacy before start and binds AppHost, then opens the hub page and injects a publishProject
 * call through its WebViewClient's URL override. It then launches whichever activity that call
 * started and drives it. A child editor is either launched and driven, or skipped by handing its
 * parent a made-up result through receiveResult. The host field is set by the helpers and by some
 * tests so they can launch later intents; one test uses its own local host instead.
 */
package com.sankuai.moviepro.views.activities.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;
import com.sankuai.moviepro.model.entities.project.Role;
import com.sankuai.moviepro.modules.input.MultiInputActivity;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The pro-hub page asks to edit a project's base info (JS publishProject); the form opens filled from the backend;
 *  its introduction editor refuses text over the limit and hands back a valid text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectInfoActivityTest {
    /**
     * A fresh folder per test holds that test's reply files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by openTheBaseForm and by the tests that publish directly; JUnit builds a new instance
     * per test, so it never carries over.
     */
    private AppHost host;

    @Test
    public void thePageOpensTheProjectFormWithTheSavedProject() throws Exception {
        Activity info = openTheBaseForm();
        // Waits until the served name appears, then returns every visible text, so the director
        // can be checked on the same snapshot.
        List<String> texts = AppHost.waitForText(info, "Blue Lake");
        assertTrue(texts.toString(), texts.contains("Blue Lake"));
        assertTrue(texts.contains("Wen Zhao"));
    }

    @Test
    public void theIntroductionRefusesTextOverItsLimitAndHandsBackAValidOne() throws Exception {
        Activity info = openTheBaseForm();
        AppHost.waitForText(info, "Blue Lake");
        // R.id.b70 opens the introduction editor.
        info.findViewById(R.id.b70).performClick();
        MultiInputActivity input = (MultiInputActivity) host.launch(host.nextStarted(MultiInputActivity.class));
        // The confirm button is found by its label and resolved to its tappable view once, then
        // reused for both submits.
        View submit = AppHost.tappable(AppHost.viewWithText(input.getWindow().getDecorView(), "确定"));

        // A new char array is all '\0', so replacing '\0' with 'x' gives 2001 x's, one over the
        // limit of 2000 that the toast reports.
        input.inputView.input.setText(new String(new char[2001]).replace('\0', 'x'));
        submit.performClick();
        // The refusal is a toast of R.string.sv formatted with the limit.
        assertEquals(input.getString(R.string.sv, 2000), ShadowToast.getTextOfLatestToast());
        assertFalse("too long: the page stays", input.isFinishing());

        // Runs work queued by the refused submit before the second try.
        ShadowLooper.idleMainLooper();
        input.inputView.input.setText(" A lake town in winter. ");
        submit.performClick();
        assertTrue(input.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(input).getResultCode());
        // The leading and trailing spaces are trimmed in the "Input Text" extra handed back.
        assertEquals("A lake town in winter.", Shadows.shadowOf(input).getResultIntent().getStringExtra("Input Text"));
    }

    /** The start loads the connect service's meta lists; the form's type field then opens the picker with the served types. */
    @Test
    public void theTypePickerOffersTheTypesTheStartLoaded() throws Exception {
        File data = tmp.newFolder();
        // The meta reply serves two project types; the splash must load them, hence fromTheSplash
        // below.
        Backend.reply(data, "prosrv.service.example/api/prosrv/connect/meta.json",
                "{\"success\":true,\"data\":{\"projectType\":[{\"id\":1,\"name\":\"Feature film\"},{\"id\":2,\"name\":\"Web series\"}]}}");
        Activity info = openTheBaseForm(data, BLUE_LAKE, true);
        AppHost.waitForText(info, "Blue Lake");
        // R.id.c96 is the type field; its picker is started for a result.
        info.findViewById(R.id.c96).performClick();
        Activity types = host.launch(Shadows.shadowOf(info).getNextStartedActivityForResult().intent);
        assertEquals(ChooseTypeActivity.class, types.getClass());
        List<String> texts = AppHost.texts(types);
        // Both served types listed shows the picker read the lists the splash stored.
        assertTrue(texts.toString(), texts.contains("Feature film") && texts.contains("Web series"));
    }

    /** The page asks to edit the project's jobs: the list shows the server's jobs, and a job opens its editor, whose save (the title bar's) stores it and closes. */
    @Test
    public void aJobOfTheListIsEditedAndSaved() throws Exception {
        File data = tmp.newFolder();
        // Project 9 has one job, typed 4 and named "Cinematographer"; its requirement text is
        // later looked for in the job editor.
        Backend.reply(data, "npro.cinema.example/api/project/9/jobs.json",
                "{\"data\":[{\"id\":31,\"projectId\":9,\"type\":4,\"typePair\":{\"id\":4,\"name\":\"Cinematographer\"},"
                        + "\"city\":\"Qingdao\",\"detailRequirement\":\"Five years on set\"}]}");
        Backend.reply(data, "npro.cinema.example/api/project/save.json", "{\"success\":true,\"data\":9}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        // The edit action with type "jobs" opens the job list instead of the base form.
        AppHost host = publishProject(AppHost.bind(), "{\"action\":\"edit\",\"type\":\"jobs\",\"projectId\":9,\"place\":\"Qingdao\"}");
        Activity jobs = host.launch(host.nextStarted(EditProjectPositionActivity.class));
        AppHost.waitForText(jobs, "Cinematographer");

        // The job's type label is tapped through its tappable view, which starts the job editor
        // for a result.
        AppHost.tappable(AppHost.viewWithText(jobs.getWindow().getDecorView(), "Cinematographer")).performClick();
        PositionInfoActivity job = (PositionInfoActivity) host.launch(Shadows.shadowOf(jobs).getNextStartedActivityForResult().intent);
        assertTrue(AppHost.texts(job).toString(), AppHost.texts(job).contains("Five years on set"));
        job.saveBtn.performClick();
        // The save goes through the served save reply, so the editor's closing is awaited for up
        // to five seconds.
        AppHost.awaitTrue(job::isFinishing, java.time.Duration.ofSeconds(5));
        // The "net_save" extra being true separates a save stored on the server from a close
        // without saving.
        assertTrue("saved on the server", Shadows.shadowOf(job).getResultIntent().getBooleanExtra("net_save", false));
    }

    /** The page asks for a new project: base info, a role added on the position step, the contact; the saved project carries the role. */
    @Test
    public void aNewProjectIsSavedWithTheRoleAddedOnItsPositionStep() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/project/save.json", "{\"success\":true,\"data\":12}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        // The "create" action opens an empty base form.
        host = publishProject(AppHost.bind(), "{\"action\":\"create\"}");
        ProjectInfoActivity info = (ProjectInfoActivity) host.launch(host.nextStarted(ProjectInfoActivity.class));
        info.txProjectNm.setContentData("Blue Lake");
        info.findViewById(R.id.b70).performClick();
        // The introduction editor is not driven here; the form gets the text straight through its
        // result intent, keyed "Input Text" as the editor returns it.
        Shadows.shadowOf(info).receiveResult(host.nextStarted(MultiInputActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("Input Text", "A lake town in winter."));
        info.findViewById(R.id.c96).performClick();
        // The type picker's answer is likewise handed back as a ConnectDataPair under "sel_type".
        Shadows.shadowOf(info).receiveResult(host.nextStarted(ChooseTypeActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("sel_type", new ConnectDataPair(1, "Feature film")));
        info.txBegin.setContentData("2026年3月上旬");
        // With name, introduction, type and start filled, submitting moves on to the position
        // step.
        info.submitButton.performClick();

        AddProjectPositionActivity positions = (AddProjectPositionActivity) host.launch(host.nextStarted(AddProjectPositionActivity.class));
        positions.btnAddRole.performClick();
        Role role = new Role();
        role.name = "Mei";
        // The role editor's result is faked with a Role named "Mei" under "role_or_job"; the list
        // shows it once the page takes the result.
        Shadows.shadowOf(positions).receiveResult(host.nextStarted(RoleInfoActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("role_or_job", role));
        AppHost.waitForText(positions, "Mei");
        // R.id.aya moves on from the position step; the contact step uses the same id to save.
        positions.getWindow().getDecorView().findViewById(R.id.aya).performClick();

        AddProjectContactActivity contact = (AddProjectContactActivity) host.launch(host.nextStarted(AddProjectContactActivity.class));
        contact.mContanctManPosition.setContentData("Producer");
        contact.mContanctManName.setContentData("Wen Zhao");
        contact.mContanctManPhone.setContentData("13800138000");
        contact.getWindow().getDecorView().findViewById(R.id.aya).performClick();
        // Finishing the contact page follows the save round trip, which may take up to ten
        // seconds.
        AppHost.awaitTrue(contact::isFinishing, Duration.ofSeconds(10));
        String saved = null;
        // Keeps the last recorded request that hits the save path, so if several saves were sent,
        // the final one is checked.
        for (String request : standin.backend.StandInBackend.requests()) {
            saved = request.contains("/api/project/save.json") ? request : saved;
        }
        // The saved body must carry the role added on the position step.
        assertTrue(saved, saved.contains("\"name\":\"Mei\""));
    }

    /** The casting start date opens the date picker at the saved day; confirming it keeps that day. */
    @Test
    public void theDatePickerKeepsTheSavedCastingStartDay() throws Exception {
        // Only recruitStartTime is served; the form shows it as a Chinese year-month-day text.
        ProjectInfoActivity info = (ProjectInfoActivity) openTheBaseForm(tmp.newFolder(),
                "{\"projectId\":9,\"name\":\"Blue Lake\",\"recruitStartTime\":\"2026-05-20\"}", false);
        AppHost.waitForText(info, "2026年5月20日");

        info.txActorBegin.performClick();
        ShadowLooper.idleMainLooper();
        // The day picker is the fragment tagged "begin"; its confirm is pressed without turning
        // any wheel.
        androidx.fragment.app.Fragment picker = info.getSupportFragmentManager().findFragmentByTag("begin");
        picker.getView().findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming unchanged must give back the same day text the form first showed.
        assertEquals("2026年5月20日", info.txActorBegin.getContentData());
    }

    /** A start date on the 10th is in the month's first third; the third picker opens there and confirming keeps it. */
    @Test
    public void theThirdPickerKeepsTheSavedStartThird() throws Exception {
        ProjectInfoActivity info = (ProjectInfoActivity) openTheBaseForm(tmp.newFolder(),
                "{\"projectId\":9,\"name\":\"Blue Lake\",\"startTime\":\"2026-03-10\"}", false);
        AppHost.waitForText(info, "2026年3月上旬");

        info.txBegin.performClick();
        ShadowLooper.idleMainLooper();
        // The third-of-month picker is tagged "xun"; confirming it unchanged must keep the
        // first-third text.
        androidx.fragment.app.Fragment picker = info.getSupportFragmentManager().findFragmentByTag("xun");
        picker.getView().findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2026年3月上旬", info.txBegin.getContentData());
    }

    /** The contact editor asks before dropping edits: the back key shows the discard question and the editor stays open. */
    @Test
    public void theBackKeyOnTheContactEditorAsksFirst() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/project/9/contact.json", "{\"data\":{\"contactName\":\"Wen Zhao\"}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        host = publishProject(AppHost.bind(), "{\"action\":\"edit\",\"type\":\"contact\",\"projectId\":9}");
        EditProjectContactActivity contact = (EditProjectContactActivity) host.launch(host.nextStarted(EditProjectContactActivity.class));
        AppHost.waitForText(contact, "Wen Zhao");
        // Changing the contact's name leaves unsaved edits, which is what makes the back key ask.
        contact.mContanctManName.setContentData("Mei");

        // Both key-down and key-up are sent, as a real back press delivers them.
        contact.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        contact.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse("the edits were dropped without asking", contact.isFinishing());
        // The discard question is the latest dialog Robolectric saw, and it is still showing.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Project 9's saved base info; the id must be 9 to match the path served and the
     * publishProject args.
     */
    private static final String BLUE_LAKE = "{\"projectId\":9,\"name\":\"Blue Lake\",\"director\":\"Wen Zhao\",\"place\":\"Qingdao\"}";

    /**
     * The default form: a fresh folder, the saved project above, no splash.
     */
    private Activity openTheBaseForm() throws Exception {
        return openTheBaseForm(tmp.newFolder(), BLUE_LAKE, false);
    }

    /** Serves project 9's base info and hands the hub page's call to edit it, after the splash if asked; the form it opens. */
    private Activity openTheBaseForm(File data, String project, boolean fromTheSplash) throws Exception {
        // The project is wrapped in a "data" envelope and served as project 9's info.
        Backend.reply(data, "npro.cinema.example/api/project/9/info.json", "{\"data\":" + project + "}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        host = AppHost.bind();
        if (fromTheSplash) {
            // the splash refreshes the app's shared stores (WelcomeActivity.initManagers)
            host.launch(host.launcherIntent());
            // The type list turning non-null marks that the splash's loading has finished; waiting
            // for it stops the form opening before the stores are filled.
            AppHost.awaitTrue(() -> CelebritySkillManager.getInstance().getTypeList() != null, Duration.ofSeconds(5));
        }
        publishProject(host, "{\"action\":\"edit\",\"type\":\"base\",\"projectId\":9}");
        Intent form = host.nextStarted(ProjectInfoActivity.class);
        // Fails with a message if the publish call started no base form.
        assertNotNull("the page opens the project form", form);
        return host.launch(form);
    }

    /** Opens the pro-hub page and hands it a publishProject call with the given args, as the page's script does. */
    private static AppHost publishProject(AppHost host, String argsJson) throws Exception {
        // The app link opens CustomWebActivity on the hub page, whose fragment holds the WebView.
        CustomWebActivity web = (CustomWebActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/web?url=https://pro.filmco.example/hub/projects"));
        MovieProTitansFragment page = web.titansFragment;
        WebView view = page.findWebView(page.getView());
        ShadowWebView shadow = Shadows.shadowOf(view);
        // URL-encodes the JSON so its braces, quotes and commas survive as one query value.
        String args = java.net.URLEncoder.encode(argsJson, "UTF-8");
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "js://_?method=publishProject&args=" + args + "&callbackId=3"));
        return host;
    }
}
