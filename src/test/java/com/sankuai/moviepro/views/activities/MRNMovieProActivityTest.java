package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sankuai.moviepro.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An MRN link (the box office header's PAD chart entry) opens the React Native page container with its
 * bundle's business, entry and component, and a presented page (style 0) takes the present transition.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MRNMovieProActivityTest {

    @Test
    public void anMrnLinkOpensThePageWithItsBundle() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity page = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/mrn?mrn_biz=movie"
                + "&mrn_entry=moviechannel-publicitylist&mrn_component=moviechannel-publicitylist&ranklistTab=3"
                + "&mrn_present=true&mrn_presentStyle=0"));
        assertTrue(page instanceof MRNMovieProActivity);
        MRNMovieProActivity mrn = (MRNMovieProActivity) page;
        Bundle options = mrn.X5();
        assertEquals("movie", options.getString("mrn_biz"));
        assertEquals("moviechannel-publicitylist", options.getString("mrn_entry"));
        assertEquals("moviechannel-publicitylist", options.getString("mrn_component"));
        assertEquals("3", options.getString("ranklistTab"));
        assertTrue("a presented page takes the present transition", mrn.presentTransition);
    }

    /** A link whose present style is left empty opens the page without the present transition. */
    @Test
    public void anEmptyPresentStyleOpensThePage() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity page = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/mrn?mrn_biz=movie"
                + "&mrn_entry=moviechannel-publicitylist&mrn_component=moviechannel-publicitylist"
                + "&mrn_present=true&mrn_presentStyle="));
        assertTrue(page instanceof MRNMovieProActivity);
        assertFalse(page.isFinishing());
        assertFalse(((MRNMovieProActivity) page).presentTransition);
    }
}
