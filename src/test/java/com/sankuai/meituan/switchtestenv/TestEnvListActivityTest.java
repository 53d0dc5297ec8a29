package com.sankuai.meituan.switchtestenv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * The one-click test-environment switcher (nothing in this app opens it, so a built intent). Its own
 * client asks the one-click service (a fixed host, outside the app's host mapping: the test reaches the stand-in
 * backend as the JVM's HTTP proxy) for the environments; picking one fetches its URLs and opens them; an edited URL
 * replaces the environment's own in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestEnvListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearTheProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void pickingAnEnvironmentListsItsUrlsAndAnEditedUrlIsShown() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "oneclick.wpt.test.example/api/env/list.json", "{\"test01\": 11}");
        Backend.reply(data, "oneclick.wpt.test.example/api/env/get.json",
                "{\"api.movie\": \"http://api.test01.example\", \"img.movie\": \"http://img.test01.example\"}");
        AppHost host = startBehindTheProxy(data);
        Activity envs = host.launch(new Intent(host.app, TestEnvListActivity.class));
        List<String> texts = AppHost.waitForText(envs, "test01");
        assertTrue(texts.toString(), texts.contains("test01"));

        ListView envList = envs.findViewById(android.R.id.list);
        envList.performItemClick(envList.getAdapter().getView(0, null, envList), 0, 0);
        Intent opened = AppHost.awaitStarted(host, Duration.ofSeconds(10));
        assertEquals(TestEnvUrlListActivity.class.getName(), opened.getComponent().getClassName());

        Activity urls = host.launch(opened);
        texts = AppHost.waitForText(urls, "api.movie\nhttp://api.test01.example");
        assertTrue(texts.toString(), texts.contains("img.movie\nhttp://img.test01.example"));

        ListView urlList = urls.findViewById(android.R.id.list);
        urlList.performItemClick(urlList.getAdapter().getView(0, null, urlList), 0, 0);
        Intent edit = host.nextStarted(TestEnvEditUrlActivity.class);
        assertNotNull(edit);
        assertEquals("http://api.test01.example", edit.getStringExtra("url"));
        Activity editor = host.launch(edit);
        ((EditText) editor.findViewById(com.sankuai.moviepro.R.id.editurl)).setText("http://api.mine.example");
        editor.onBackPressed();
        Shadows.shadowOf(urls).receiveResult(edit, Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());

        texts = AppHost.waitForText(urls, "api.movie\nhttp://api.mine.example");
        assertTrue(texts.toString(), texts.contains("api.movie\nhttp://api.mine.example"));
    }

    /** Turning the phone on the environment list: the list is shown once, not twice one over the other. */
    @Test
    public void theEnvironmentListShowsOnceAfterTheScreenTurns() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "oneclick.wpt.test.example/api/env/list.json", "{\"test01\": 11}");
        AppHost host = startBehindTheProxy(data);
        Activity envs = host.launch(new Intent(host.app, TestEnvListActivity.class));
        AppHost.waitForText(envs, "test01");

        Activity turned = AppHost.recreate(envs);
        List<String> texts = AppHost.waitForText(turned, "test01");
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "test01"));
    }

    /** Turning the phone on an environment's URLs: each URL is listed once. */
    @Test
    public void theUrlListShowsOnceAfterTheScreenTurns() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "oneclick.wpt.test.example/api/env/list.json", "{\"test01\": 11}");
        Backend.reply(data, "oneclick.wpt.test.example/api/env/get.json", "{\"api.movie\": \"http://api.test01.example\"}");
        AppHost host = startBehindTheProxy(data);
        Activity envs = host.launch(new Intent(host.app, TestEnvListActivity.class));
        AppHost.waitForText(envs, "test01");
        ListView envList = envs.findViewById(android.R.id.list);
        envList.performItemClick(envList.getAdapter().getView(0, null, envList), 0, 0);
        Activity urls = host.launch(AppHost.awaitStarted(host, Duration.ofSeconds(10)));
        AppHost.waitForText(urls, "api.movie\nhttp://api.test01.example");

        Activity turned = AppHost.recreate(urls);
        List<String> texts = AppHost.waitForText(turned, "api.movie\nhttp://api.test01.example");
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "api.movie\nhttp://api.test01.example"));
    }

    /** Starts the app with the stand-in backend as the JVM's HTTP proxy, which the one-click client goes through. */
    private static AppHost startBehindTheProxy(File data) throws Exception {
        AppHost host = AppHost.start(data);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", standin.backend.StandInBackend.baseUrl().replaceAll(".*:", ""));
        return host;
    }
}
