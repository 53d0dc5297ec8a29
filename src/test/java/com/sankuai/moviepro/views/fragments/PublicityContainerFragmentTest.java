/*
 * Starts the app from a moviepro link to the publicity path that carries tab and title query
 * values, and waits for PublicityFragment to appear in the main screen. It then checks that
 * PublicityContainerFragment is visible and that the Uri from b7 names the component and repeats
 * the link's tab and title. The title is percent-encoded in the link and is expected back decoded.
 * The tab host runs with AppHost's RealTabHost and RealTabSpec shadows.
 */
package com.sankuai.moviepro.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * The publicity link opens tab 2, whose container holds the publicity page; the page asks the React Native
 * runtime (a stand-in) for the publicity home component with the link's tab and title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class PublicityContainerFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void thePublicityLinkShowsTheTabsPageWithItsTabAndTitle() throws Exception {
        Backend.serve(tmp.newFolder("data"));
        // The order is serving the data, accepting privacy, then binding, so both are in place
        // when the host starts.
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/xuanfa?tab=wish&title=%E6%83%B3%E7%9C%8B%E6%A6%9C"));
        // The test waits on the inner page, so its container, looked up next, has already been
        // added.
        AppHost.awaitTrue(() -> AppHost.fragment(main, PublicityFragment.class) != null, Duration.ofSeconds(10));
        PublicityContainerFragment container = AppHost.fragment(main, PublicityContainerFragment.class);
        assertNotNull(container);
        assertTrue(container.isVisible());
        // getQueryParameter decodes its value, which is why the title compares equal to the plain
        // text.
        Uri page = AppHost.fragment(main, PublicityFragment.class).b7();
        assertEquals("moviechannel-publicityhomepage", page.getQueryParameter("mrn_component"));
        assertEquals("wish", page.getQueryParameter("tab"));
        assertEquals("想看榜", page.getQueryParameter("title"));
    }
}
