package com.meituan.robust.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.views.activities.debug.DebugActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The developer tools' hot-fix entry opens the Robust developer panel through its devMode link; its patch
 * list shows that no patch is on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RobustDevConfigActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theDevModeLinkOpensThePanelAndItsPatchList() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        // the developer tools (no opener in this version's settings: its debug item is never wired)
        Activity debug = host.launch(new Intent(host.app, DebugActivity.class));
        debug.findViewById(com.sankuai.moviepro.R.id.bd9).performClick();
        Intent link = host.nextStarted();
        assertEquals("ihostapp://www.app.example/robust/devMode", link.getDataString());
        Activity panel = host.launch(link);
        assertTrue(panel.toString(), panel instanceof RobustDevConfigActivity);

        panel.findViewById(R.id.patch_list_layout).performClick();
        Activity patches = host.launch(host.nextStarted(PatchListActivity.class));
        List<String> texts = AppHost.texts(patches);
        assertTrue(texts.toString(), texts.contains("暂无补丁"));
        assertEquals(View.VISIBLE, patches.findViewById(R.id.empty_list_item).getVisibility());
    }
}
