/*
 * Registers replies for the deletable-works list and for the delete call, signs in user 42, then
 * takes the page through select, delete and confirm. Midway, the list reply is swapped for an
 * empty one, so the reload after the delete finds nothing left. The test expects that empty reload
 * to finish the page with RESULT_OK.
 */
package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * My works: the delete page lists the works that may be deleted; deleting the last one
 * (select, delete, confirm) closes the page with RESULT_OK so the works list reloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManageActorProductsActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void deletingTheLastWorkClosesThePage() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "api.service.example/prosrv/celebrity/works/candelete.json",
                "{\"data\":[{\"uniqueId\":11,\"name\":\"Night Train\",\"time\":\"2019-05-01\",\"canDelete\":true}]}");
        Backend.reply(data, "api.service.example/prosrv/celebrity/works/delete.json", "{\"success\":true,\"code\":0}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        ManageActorProductsActivity page = (ManageActorProductsActivity) host.launch(new Intent(host.app, ManageActorProductsActivity.class));
        List<String> texts = AppHost.waitForText(page, "Night Train");
        // One work in the reply gives the count 1 in the title "我的作品(1)".
        assertTrue(texts.toString(), texts.contains("我的作品(1)"));
        // Tapping the row's text, through AppHost.tappable, selects the work. The test then idles
        // until selectedIds holds exactly that one id.
        AppHost.tappable(AppHost.viewWithText(page.getWindow().getDecorView(), "Night Train")).performClick();
        AppHost.idleUntil(() -> page.selectedIds.size() == 1, Duration.ofSeconds(5));

        // the server has nothing left to delete once this one is gone
        Backend.reply(data, "api.service.example/prosrv/celebrity/works/candelete.json", "{\"data\":[]}");
        // Clicking R.id.bxm is the delete action. It is expected to raise an AlertDialog whose
        // positive button confirms the delete.
        page.findViewById(R.id.bxm).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The delete call and the reload both complete before the page finishes, so the test idles
        // for up to 10 seconds.
        AppHost.idleUntil(page::isFinishing, Duration.ofSeconds(10));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
    }
}
