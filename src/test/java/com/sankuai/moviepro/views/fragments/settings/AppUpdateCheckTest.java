/*
 * Drives the settings screen's update check against canned replies. Each test writes the version
 * JSON into the data folder before the app starts, opens settings through SettingsScreen, taps
 * R.id.at0 and then idles until a toast or an UpdateDialog appears. The first test checks the
 * dialog's title and change log for a newer version. The second checks the up-to-date toast, then
 * rewrites the reply in the same folder and checks that a forced update's dialog is enabled and
 * stays open on back.
 */
package com.sankuai.moviepro.views.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.update.UpdateDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The "check update" item in settings asks the update server; a newer version is offered in the update dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aNewerVersionIsOfferedInTheUpdateDialog() throws Exception {
        File data = tmp.newFolder();
        // The reply is written before SettingsScreen.start, which hands this folder to
        // AppHost.start; the served changeLog is the exact text the last assertion compares.
        Backend.reply(data, "update.service.example/appupgrade/version.json", "{\"versioninfo\":{\"isUpdated\":true,"
                + "\"versionname\":\"9.40.0\",\"changeLog\":\"票房新榜单\",\"forceupdate\":0,"
                + "\"appurl\":\"https://update.service.example/moviepro-9.40.0.apk\"}}");
        AppHost host = SettingsScreen.start(data);
        Activity settings = SettingsScreen.open(host);

        settings.findViewById(R.id.at0).performClick();
        // The failure message carries the latest toast, so a check that answered with a toast
        // instead of a dialog shows its text; idleUntil returns false after ten seconds without an
        // UpdateDialog.
        assertTrue("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, Duration.ofSeconds(10)));
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title joins a fixed prefix and the served versionname: "9.40.0" gives "更新 9.40.0".
        assertEquals("更新 9.40.0", ((TextView) dialog.findViewById(R.id.bqi)).getText().toString());
        assertEquals("票房新榜单", ((TextView) dialog.findViewById(R.id.sn)).getText().toString());
    }

    /** The check's other answers: an app that is up to date is told so; a forced update can be taken but its dialog can't be put away. */
    @Test
    public void anUpToDateAppIsToldSoAndAForcedUpdateStays() throws Exception {
        File data = tmp.newFolder();
        String path = "update.service.example/appupgrade/version.json";
        Backend.reply(data, path, "{\"versioninfo\":{\"isUpdated\":false}}");
        AppHost host = SettingsScreen.start(data);
        Activity settings = SettingsScreen.open(host);

        settings.findViewById(R.id.at0).performClick();
        // The expected toast is read from the app's own string resource, so the test follows the
        // app's wording rather than a copied text.
        String upToDate = settings.getString(R.string.aqf);
        assertTrue(AppHost.idleUntil(() -> upToDate.equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10)));
        // The instanceof check also passes when no dialog was shown at all, since null is never an
        // instance.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // Rewriting the reply at the same path changes the next check's answer without restarting
        // the app; forceupdate 1 is what keeps the dialog up below.
        Backend.reply(data, path, "{\"versioninfo\":{\"isUpdated\":true,\"versionname\":\"9.40.0\",\"forceupdate\":1,"
                + "\"appurl\":\"https://update.service.example/moviepro-9.40.0.apk\"}}");
        AppHost.idle(Duration.ofSeconds(1));
        settings.findViewById(R.id.at0).performClick();
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, Duration.ofSeconds(10)));
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue("the update button of a forced update is enabled", dialog.findViewById(R.id.l2).isEnabled());
        // Back is sent to the dialog itself, not the activity, so only the dialog's own back
        // handling is under test.
        dialog.onBackPressed();
        assertTrue("back does not put a forced update away", dialog.isShowing());
    }
}
