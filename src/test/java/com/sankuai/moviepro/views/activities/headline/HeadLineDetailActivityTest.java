/*
 * Launches the headline detail screen from an intent with no extras, with privacy accepted and the
 * "feeds/headlinedetail" resources served. It waits for the feed title, then checks the publisher
 * name shown beside it.
 */
package com.sankuai.moviepro.views.activities.headline;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/** The headline detail screen (nothing opens it; built intent) shows the feed the server returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadLineDetailActivityTest {
    @After
    public void tearDown() {
        // Stops the backend the resources were served on after the test, whether it passed or
        // failed.
        StandInBackend.stop();
    }

    @Test
    public void theFeedAndItsPublisherShow() throws Exception {
        Backend.serveResources("feeds/headlinedetail");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity page = host.launch(new Intent(host.app, HeadLineDetailActivity.class));
        // Both checks read the texts that waitForText returns once the title has appeared.
        List<String> texts = AppHost.waitForText(page, "《流浪地球2》定档大年初一");
        assertTrue(texts.toString(), texts.contains("《流浪地球2》定档大年初一"));
        assertTrue(texts.toString(), texts.contains("流浪地球2官方"));
    }
}
