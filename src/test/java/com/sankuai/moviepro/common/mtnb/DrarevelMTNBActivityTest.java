/*
 * Builds an intent with DrarevelMTNBActivity.createMtnbIntent and launches it through AppHost, so
 * it resolves by the manifest. The test then expects that activity class, with the page address
 * carried unchanged in the url query parameter.
 */
package com.sankuai.moviepro.common.mtnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The link createMtnbIntent builds (no action, the app's package) reaches the MTNB screen through the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrarevelMTNBActivityTest {

    @Test
    public void theMtnbLinkOpensItsScreen() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity screen = host.launch(DrarevelMTNBActivity.createMtnbIntent(host.app, "https://pro.filmco.example/page?id=3"));
        assertTrue(screen.getClass().getName(), screen instanceof DrarevelMTNBActivity);
        // The page address travels as the url query parameter of the intent's data and must come
        // back exactly as given.
        assertEquals("https://pro.filmco.example/page?id=3", screen.getIntent().getData().getQueryParameter("url"));
    }
}
