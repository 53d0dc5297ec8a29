package com.meituan.passport.retrieve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.moviepro.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Older passport UI: the retrieve-password router opens the server's retrieval page with the phone and area code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrievePassportActivityTest {
    @Test
    public void opensTheRetrievalPageForThePhone() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // Nothing in the app opens this older router: a plain activity calls its own opener.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RetrievePassportActivity.openPasswordPage(caller, "13800138000", "86");
        Intent router = host.nextStarted(RetrievePassportActivity.class);

        Activity activity = host.launch(router);
        Intent page = host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        Uri uri = page.getData();
        assertEquals("passport.example", uri.getHost());
        assertEquals("/user/retrieve-password", uri.getPath());
        assertEquals("13800138000", uri.getQueryParameter("phoneNumber"));
        assertEquals("86", uri.getQueryParameter("countryCode"));
        assertTrue(activity.isFinishing());
    }
}
