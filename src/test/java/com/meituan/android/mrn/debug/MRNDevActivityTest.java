/*
 * Walks the MRN dev panel as a user would, starting from DebugActivity's item and launching each
 * started intent through AppHost. One test opens the app-info page and checks its text and the
 * engine list link. Another adds a bundle zip through the list's picker result, filters the list,
 * deletes the bundle through the dialog and checks that it stays gone. The last answers a scan
 * with the backend's base URL while that backend's config lacks the data block, and waits for the
 * error toast.
 */
package com.meituan.android.mrn.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.meituan.android.mrn.CustomCaptureActivity;
import com.meituan.android.mrn.engine.BundleInfo;
import com.meituan.android.mrn.engine.BundleStore;
import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The MRN SDK's dev panel (opened by the developer tools' MRN item, through its link) lists its tools; its app-info
 * page shows the app as the app's own MRN set-up describes it (MRNInit's MrnAppConfig), the engine set up at start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MRNDevActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void thePanelOpensTheAppInfoPageWithTheAppsMrnSetUp() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        Activity debug = host.launch(new Intent(host.app, com.sankuai.moviepro.views.activities.debug.DebugActivity.class));
        debug.findViewById(com.sankuai.moviepro.R.id.aw0).performClick();
        Activity panel = host.launch(host.nextStarted());
        // Confirms the click's link reached the panel activity itself.
        assertTrue(panel.toString(), panel instanceof MRNDevActivity);
        List<String> texts = AppHost.waitForText(panel, "App 信息");
        assertTrue(texts.toString(), texts.contains("引擎列表"));

        panel.findViewById(com.meituan.android.mrn.R.id.mrn_app_info).performClick();
        Intent next = host.nextStarted(MRNBaseInfoActivity.class);
        assertNotNull(next);
        Activity info = host.launch(next);
        String shown = String.join("\n", AppHost.texts(info));
        assertTrue(shown, shown.contains("appName: moviepro"));
        assertTrue(shown, shown.contains("引擎已初始化: true"));

        panel.findViewById(com.meituan.android.mrn.R.id.mrn_dev_engine).performClick();
        Intent engines = host.nextStarted();
        assertEquals(MRNDevEngineActivity.class.getName(), engines.getComponent().getClassName());
    }

    @Test
    public void anInstalledBundleStaysListedAndADeletedOneStaysGoneWhenTheListIsFiltered() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        Activity panel = openPanel(host);
        panel.findViewById(com.meituan.android.mrn.R.id.mrn_dev_bundle).performClick();
        Activity list = host.launch(host.nextStarted(MRNDevBundleListActivity.class));
        // The finally block removes this bundle, so a failed step leaves nothing installed for
        // other tests.
        BundleInfo bundle = new BundleInfo("rn_biz_entry", "1.0.2", null);
        try {
            // the user picks a bundle zip with the add button
            File zip = new File(tmp.newFolder(), "rn_biz_entry_1.0.2.zip");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("rn_biz_entry_1.0.2/index.js"));
                out.write("main".getBytes("UTF-8"));
                out.closeEntry();
            }
            list.findViewById(com.meituan.android.mrn.R.id.mrn_bundle_add_btn).performClick();
            // The add button starts an activity for result; its intent is answered with RESULT_OK
            // and the zip's file URI, as a finished pick.
            Intent pick = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
            Shadows.shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
            EditText search = list.findViewById(com.meituan.android.mrn.R.id.mrn_bundle_add_edit);
            // The bundle's name contains biz, so the filtered list must still hold it.
            search.setText("biz");
            assertTrue(MRNDevBundleListActivity.getFilteredBundles((MRNDevBundleListActivity) list).contains(bundle));

            // then deletes it and clears the search
            ListView rows = list.findViewById(com.meituan.android.mrn.R.id.mrn_bundle_list);
            // The bundle's position in the filtered list is used as the clicked row.
            int row = MRNDevBundleListActivity.getFilteredBundles((MRNDevBundleListActivity) list).indexOf(bundle);
            rows.performItemClick(null, row, row);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs any work posted there, so the deletion is finished
            // before the store is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertTrue(BundleStore.getInstance().getBundle("rn_biz_entry", "1.0.2") == null);
            search.setText("");
            // With the filter cleared the full list comes back, and the deleted bundle must not.
            assertFalse(MRNDevBundleListActivity.getFilteredBundles((MRNDevBundleListActivity) list).contains(bundle));
        } finally {
            BundleStore.getInstance().removeBundles(Collections.singletonList(bundle));
        }
    }

    @Test
    public void aScannedServerWithoutAModuleNameIsReportedToTheUser() throws Exception {
        File data = tmp.newFolder();
        // the dev server answers its config without the data block
        Backend.reply(data, "index.config.json", "{\"code\":0}");
        // The reply is set up before the host starts, in the same data folder the host uses.
        AppHost host = AppHost.start(data);
        Activity panel = openPanel(host);
        panel.findViewById(com.meituan.android.mrn.R.id.mrn_dev_scan).performClick();
        Activity scan = host.launch(host.nextStarted(MRNDevScanActivity.class));
        scan.findViewById(com.meituan.android.mrn.R.id.mrn_test_text3).performClick();
        Intent capture = new Intent(scan, CustomCaptureActivity.class);
        // Clearing earlier toasts means the toast awaited below can only come from this scan.
        ShadowToast.reset();
        Shadows.shadowOf(scan).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("result_url", standin.backend.StandInBackend.baseUrl()));
        // Polls for up to ten seconds, since the toast does not appear at once.
        AppHost.awaitTrue(() -> ShadowToast.getTextOfLatestToast() != null, Duration.ofSeconds(10));
        assertEquals("本地server返回数据异常", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Shared by the last two tests: opens DebugActivity, clicks its MRN item, launches the panel
     * and returns it once the app-info entry is shown.
     */
    private static Activity openPanel(AppHost host) throws Exception {
        Activity debug = host.launch(new Intent(host.app, com.sankuai.moviepro.views.activities.debug.DebugActivity.class));
        debug.findViewById(com.sankuai.moviepro.R.id.aw0).performClick();
        Activity panel = host.launch(host.nextStarted());
        AppHost.waitForText(panel, "App 信息");
        return panel;
    }
}
