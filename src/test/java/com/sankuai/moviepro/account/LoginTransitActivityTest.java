package com.sankuai.moviepro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Older third-party login: a type without an SDK helper (baidu) goes to the web OAuth page; the token of
 * the provider's redirect is kept and handed back to the transit screen as its result. Nothing opens the transit
 * screen now, so the test starts it by its intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTransitActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theWebOauthTokenIsKeptAndReturned() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        LoginTransitActivity transit = (LoginTransitActivity) host.launch(
                new Intent(host.app, LoginTransitActivity.class).putExtra("type", "baidu"));
        Intent web = host.nextStarted(OauthLogin.class);
        assertNotNull("the web OAuth page opens", web);
        OauthLogin login = (OauthLogin) host.launch(web);

        login.webViewClient.onPageStarted(login.webView, "http://m.example/#access_token=tok9&expires_in=3600", null);
        AppHost.awaitTrue(transit::isFinishing, Duration.ofSeconds(10));

        assertEquals("tok9", host.app.getSharedPreferences("account_store", Context.MODE_PRIVATE).getString("baidu_token", null));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(transit).getResultCode());
        assertEquals("tok9", Shadows.shadowOf(transit).getResultIntent().getStringExtra("token"));
    }

    /** The open id handed back is the one of the provider's redirect, not its token lifetime. */
    @Test
    public void theWebOauthOpenIdIsReturned() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        LoginTransitActivity transit = (LoginTransitActivity) host.launch(
                new Intent(host.app, LoginTransitActivity.class).putExtra("type", "baidu"));
        OauthLogin login = (OauthLogin) host.launch(host.nextStarted(OauthLogin.class));

        login.webViewClient.onPageStarted(login.webView, "http://m.example/#access_token=tok9&expires_in=3600&openid=oid7", null);
        AppHost.awaitTrue(transit::isFinishing, Duration.ofSeconds(10));

        assertEquals("oid7", Shadows.shadowOf(transit).getResultIntent().getStringExtra("openid"));
    }
}
