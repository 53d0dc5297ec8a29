package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TabHost;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.backend.StandInBackend;

/** The main tabbed screen: its five tabs, link dispatch to a tab or onward, the server's home config, and
 *  back pressed twice to leave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class MainActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    // A null configJson leaves the config file out of the served folder; the three tests that pass
    // null never read the stored config.
    private AppHost start(String configJson) throws Exception {
        File data = tmp.newFolder("data");
        if (configJson != null) {
            // The path is host, then request path, then a .json suffix, the same layout
            // Backend.reply uses in the other tests.
            File json = new File(data, "api.service.example/api/probasics/config/all.json");
            json.getParentFile().mkdirs();
            Files.write(json.toPath(), configJson.getBytes(StandardCharsets.UTF_8));
        }
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        return AppHost.bind();
    }

    @Test
    public void aMineLinkOpensTheMainScreenOnItsMineTab() throws Exception {
        AppHost host = start(null);
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/mine"));
        TabHost tabs = main.tabHost;
        // There are five tabs and mine is index 4, the last one.
        assertEquals(5, tabs.getTabWidget().getTabCount());
        assertEquals("mine", tabs.getCurrentTabTag());
        assertEquals(4, tabs.getCurrentTab());
    }

    @Test
    public void aLinkTheScreenDoesNotKeepIsSentOnOnce() throws Exception {
        AppHost host = start(null);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("moviepro://www.app.example/releasecalendar?type=1"))
                .setClass(host.app, MainActivity.class);
        MainActivity main = (MainActivity) host.launch(intent);
        // releasecalendar has no tab, so the screen stays on boxoffice and starts one onward VIEW
        // intent with the same path, setting schemeHandled.
        assertEquals("boxoffice", main.tabHost.getCurrentTabTag());
        Intent onward = host.nextStarted();
        assertNotNull(onward);
        assertEquals(Intent.ACTION_VIEW, onward.getAction());
        assertEquals("/releasecalendar", onward.getData().getPath());
        assertTrue(main.schemeHandled);
    }

    @Test
    public void theServersHomeConfigIsKeptForTheNextStart() throws Exception {
        // bottomTabs selects tabId 3 in resource group 7, while mournButton.open and preSaleDays 5
        // should end up as stored flags.
        AppHost host = start("{\"data\":{\"mournButton\":{\"open\":true},\"mainRefresh\":\"08:30:00\",\"preSaleDays\":5,"
                + "\"bottomTabs\":{\"resourceType\":2,\"selectedTabId\":3,\"selectedResourceGroupId\":7,\"tabList\":["
                + "{\"resourceGroupId\":7,\"tabs\":[{\"tabId\":3,\"title\":\"头条\",\"enTitle\":\"News\"},{\"tabId\":0,\"title\":\"票房\",\"enTitle\":\"Box Office\"}]}]}}}");
        host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        Context app = host.app;
        // The tab id is stored only after the config reply is handled. The loop polls up to 100
        // times, sleeping 50 ms and idling 50 ms each round, about 10 seconds at most, until
        // current_tab_id leaves its -1 default.
        for (int i = 0; i < 100 && app.getSharedPreferences("current_tab_data", 0).getInt("current_tab_id", -1) == -1; i++) {
            Thread.sleep(50);
            AppHost.idle(Duration.ofMillis(50));
        }
        // Each stored value traces back to the served JSON: selectedTabId 3, mournButton.open
        // true, a tab list holding resourceGroupId 7, and preSaleDays 5.
        assertEquals(3, app.getSharedPreferences("current_tab_data", 0).getInt("current_tab_id", -1));
        assertTrue(SharedPrefUtils.getBoolean("gray_control_file", "mourn_config", false));
        assertTrue(SharedPrefUtils.getString("gray_control_file", "bottom_buttons_config", "").contains("\"resourceGroupId\":7"));
        assertEquals(5, SharedPrefUtils.getInt("gray_control_file", "presale_days", -1));
    }

    @Test
    public void backPressedTwiceWithinTwoSecondsLeaves() throws Exception {
        AppHost host = start(null);
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        // The first press only shows the warning toast and keeps the screen open; the second
        // press, made straight after, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse("the first press only warns", main.isFinishing());
        main.onBackPressed();
        assertTrue("the second press leaves", main.isFinishing());
    }
}
