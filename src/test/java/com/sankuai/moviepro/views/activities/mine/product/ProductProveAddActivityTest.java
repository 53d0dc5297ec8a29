/*
 * Tests the proof page that a filled film work leads to. The helper starts the page the way the
 * form does, by ActivityLauncher.startForResult with a ProductAddParams, and then launches the
 * started intent. Through "commit without proof" it checks the success path, a refusal followed by
 * a second try, and the camera choice. Each test's works/add reply lives in one data folder, so
 * writing it again changes the next answer.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.mvp.presenters.mine.ProductAddPresenter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * My works: a filled work form hands the new work to the proof page
 * (ActivityLauncher.startForResult); the page shows the work, and "commit without proof" sends
 * the work to the server and closes with RESULT_OK once it is accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductProveAddActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void commitWithoutProofSubmitsTheWork() throws Exception {
        AppHost host = startWithWorksServer();
        ProductProveAddActivity proof = openProofPage(host);
        List<String> texts = AppHost.texts(proof);
        // "Night Train" is the name placed in the ProductAddParams, so its presence shows that the
        // page reads the work from its intent.
        assertTrue(texts.toString(), texts.contains("Night Train"));

        proof.tvCommitNone.performClick();
        AppHost.awaitTrue(proof::isFinishing, Duration.ofSeconds(30));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(proof).getResultCode());
        // The success toast is checked as literal text, so a change to that string breaks this
        // test.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedWorkCanBeCommittedAgain() throws Exception {
        AppHost host = startWithWorksServer();
        // This is the same folder that startWithWorksServer created, so the write below replaces
        // its success reply.
        File data = new File(tmp.getRoot(), "data");
        Backend.reply(data, "api.service.example/prosrv/celebrity/works/add.json", "{\"success\":false}");
        ProductProveAddActivity proof = openProofPage(host);

        proof.tvCommitNone.performClick();
        // The refusal shows the R.string.ax toast and leaves the page open, which is why the same
        // button can be tapped again.
        AppHost.awaitTrue(() -> proof.getString(R.string.ax).equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(30));
        // the server takes the work on the second try
        Backend.reply(data, "api.service.example/prosrv/celebrity/works/add.json", "{\"success\":true}");
        proof.tvCommitNone.performClick();
        AppHost.awaitTrue(proof::isFinishing, Duration.ofSeconds(30));
        // The second tap sends the work again and now receives success, so the page finishes with
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(proof).getResultCode());
    }

    @Test
    public void theCameraChoiceGivesTheCameraAFileOfTheApp() throws Exception {
        AppHost host = startWithWorksServer();
        ProductProveAddActivity proof = openProofPage(host);
        proof.findViewById(R.id.alt).performClick();
        // The tap posts the dialog's display to the main looper, so the looper is drained before
        // the latest dialog is read.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.c65).performClick();
        Intent[] camera = new Intent[1];
        // Each poll takes the next started intent and keeps only the first image-capture request;
        // other started intents are passed over.
        AppHost.idleUntil(() -> {
            Intent next = host.nextStarted();
            if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
                camera[0] = next;
            }
            return camera[0] != null;
        }, Duration.ofSeconds(10));
        assertNotNull("the camera is asked for a photo", camera[0]);
        Uri output = camera[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must be served by the app's file provider, so the camera writes into a
        // file the app owns.
        assertEquals("com.sankuai.moviepro.fileprovider", output.getAuthority());
    }

    private AppHost startWithWorksServer() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "api.service.example/prosrv/celebrity/works/add.json", "{\"success\":true}");
        return AppHost.start(data);
    }

    private static ProductProveAddActivity openProofPage(AppHost host) throws Exception {
        ProductFilmAddActivity form = (ProductFilmAddActivity) host.launch(new Intent(host.app, ProductFilmAddActivity.class)
                .putExtra("works_type", 101).putExtra("works_name", "Feature film"));

        // Works type 101 with a year of 2019 and the name "Night Train"; the remaining arguments
        // are left null.
        ProductAddPresenter.ProductAddParams work = new ProductAddPresenter.ProductAddParams(null, 101, Arrays.asList(3), "Lead",
                null, 2019, null, null, "Night Train", null);
        work.workText = "Actor";
        work.timeText = "2019";
        // The film form is the caller with request code 51, so the started intent is found among
        // those the form started for a result.
        new ActivityLauncher().startForResult(form, 51, work);
        Intent open = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;

        return (ProductProveAddActivity) host.launch(open);
    }
}
