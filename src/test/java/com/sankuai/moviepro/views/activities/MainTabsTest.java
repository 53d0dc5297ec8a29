package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.config.bottomtab.BottomTabItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.backend.StandInBackend;

/** Job 5: tapping each bottom tab shows that tab's fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class MainTabsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void eachTabShowsItsFragmentWhenTapped() throws Exception {
        Backend.serve(tmp.newFolder("data"));
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        for (BottomTabItem tab : main.tabConfigs.values()) {
            main.tabHost.getTabWidget().getChildTabViewAt(tab.index).performClick();
            AppHost.idle(Duration.ofMillis(100));
            assertEquals(tab.tag, main.tabHost.getCurrentTabTag());
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tab.tag);
            assertNotNull(tab.tag, shown);
            assertEquals(tab.targetClass, shown.getClass());
        }
    }
}
