/*
 * Checks that the "other" works form (type 401) sends nothing while its required fields are empty,
 * and sends the work once they are filled. The top bar's right button is the submit action in both
 * cases. Success is shown by the form finishing with RESULT_OK after the works/add reply.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.model.entities.meta.Position;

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
import java.util.Arrays;

import standin.backend.StandInBackend;

/** My works: the form of an "other" work sends the work from its top bar once its required fields are filled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductOthersAddActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    /** An empty form only marks what is missing; filled in, the work goes to the server and the form closes. */
    @Test
    public void onlyAFilledFormIsSubmitted() throws Exception {
        File data = tmp.newFolder("data");
        // A success reply is in place from the start, so only the form's own checks can stop the
        // first submit.
        Backend.reply(data, "api.service.example/prosrv/celebrity/works/add.json", "{\"success\":true}");
        AppHost host = AppHost.start(data);
        ProductOthersAddActivity form = (ProductOthersAddActivity) host.launch(new Intent(host.app, ProductOthersAddActivity.class)
                .putExtra("works_type", 401).putExtra("works_name", "Stage play"));

        form.topBar.rightClick();
        AppHost.idle(Duration.ofMillis(300));
        // A progress dialog would be created when a request goes out, so a null field after the
        // idle means nothing was sent.
        assertNull("an empty form is not sent", form.progressDialog);
        assertFalse(form.isFinishing());

        form.nameBlock.edtDesc.setText("Night Train");
        // The stored year and its displayed text are set directly instead of going through the
        // year picker; the form holds them in separate fields.
        form.selectedTime = "2019";
        form.setTimeText("2019年");
        Position lead = new Position();
        lead.id = 111;
        lead.name = "Lead actor";
        // showPositions receives the picker's result, here one position with id 111, which fills
        // the last required field.
        form.showPositions(Arrays.asList(lead));
        form.topBar.rightClick();
        // The submit goes through the backend, so the form finishes asynchronously; the wait
        // allows up to 30 seconds.
        AppHost.awaitTrue(form::isFinishing, Duration.ofSeconds(30));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
    }
}
