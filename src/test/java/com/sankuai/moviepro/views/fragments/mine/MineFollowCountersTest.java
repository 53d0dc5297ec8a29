/*
 * Checks that the two follow counters in the Me header open the lists whose links the info reply
 * gives. The test logs in before bind, opens the tab through MineCenterNewFragmentTest.openMeTab,
 * and waits for the name. It then drains the intents started so far and taps each count in turn,
 * reading the intent that tap started.
 */
package com.sankuai.moviepro.views.fragments.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The Me header's follow counters open the followed lists at the links the server gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class})
public class MineFollowCountersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theCountersOpenTheFollowedCelebritiesAndCinemas() throws Exception {
        File data = tmp.newFolder();
        // The counts 3 and 5 are distinct, so each number finds exactly one view to tap. The two
        // scheme URLs differ in path, so the opened intents can be told apart.
        Backend.reply(data, "api.service.example/api/user/my/info.json",
                "{\"data\":{\"user\":{\"nickname\":\"Ann Lee\"},\"followInfo\":{\"followCelebrityNum\":3,\"followCinemaNum\":5,"
                        + "\"followCelebritySchemeUrl\":\"https://pro.filmco.example/follow/celebrities\","
                        + "\"followCinemaSchemeUrl\":\"https://pro.filmco.example/follow/cinemas\"}}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.bind();

        MineCenterNewFragment me = MineCenterNewFragmentTest.openMeTab(host);
        assertTrue(AppHost.waitForText(me.requireActivity(), "Ann Lee").contains("Ann Lee"));
        // Draining here makes each nextStarted call below return the intent of the tap just made,
        // not one left over from startup.
        while (host.nextStarted() != null) {
            // what the start opened before
        }

        // the user taps the counts shown: each lies in its counter's tappable group
        AppHost.tappable(AppHost.viewWithText(me.headerBlock, "3")).performClick();
        // A null here means the tap started nothing, for example when the number's view sits
        // outside any tappable group.
        Intent celebrities = host.nextStarted();
        assertNotNull("the celebrity counter opens a page", celebrities);
        // The target address is carried in the url query parameter of the intent data, and only
        // its path is compared with the reply's link.
        assertEquals("/follow/celebrities", android.net.Uri.parse(celebrities.getData().getQueryParameter("url")).getPath());

        AppHost.tappable(AppHost.viewWithText(me.headerBlock, "5")).performClick();
        Intent cinemas = host.nextStarted();
        assertNotNull("the cinema counter opens a page", cinemas);
        assertEquals("/follow/cinemas", android.net.Uri.parse(cinemas.getData().getQueryParameter("url")).getPath());
    }
}
