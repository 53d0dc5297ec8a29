package com.sankuai.moviepro.views.activities.wb;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/** The net-show release calendar, opened by its link, has a tab per show type and lists the coming shows by date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WbShowCalendarActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theCalendarListsTheComingShowsUnderTheirTabs() throws Exception {
        Backend.serveResources("feeds/wbcalendar");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity calendar = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/wbShowCalendar"));
        List<String> texts = AppHost.waitForText(calendar, "我的阿勒泰");
        assertTrue(texts.toString(), texts.contains("我的阿勒泰"));
        assertTrue(texts.contains("2026年12月14日 周一"));
        assertTrue(texts.contains("网剧"));
        assertTrue(texts.contains("网络电影"));
        // the calendar icon opens the month picker on the current day
        calendar.findViewById(com.sankuai.moviepro.R.id.a44).performClick();
        AppHost.idle(java.time.Duration.ofMillis(500));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
    }
}
