package com.meituan.android.mrn.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 112: the MRN SDK's dev panel (opened by the developer tools' MRN item, through its link) lists its tools; its app-info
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
}
