package com.sankuai.moviepro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.common.utils.DateUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The older presell box office page (nothing current opens it, so a built
 * intent): today's presell films from the server under the date bar, and the next-day arrow asks
 * for tomorrow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresellTicketBoxActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheDaysPresellFilmsAndMovesToTheNextDay() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/mboxapi/future/date/box.json",
                "{\"data\":[{\"movieId\":1,\"movieName\":\"流浪星球\",\"dailyBoxOffice\":\"1203.5\",\"boxRate\":\"61.2%\",\"releaseTime\":\"明天上映\",\"showInfo\":\"3.1万场\"},"
                        + "{\"movieId\":2,\"movieName\":\"长安夜\",\"dailyBoxOffice\":\"402.1\",\"boxRate\":\"20.4%\",\"releaseTime\":\"上映3天\",\"showInfo\":\"1.2万场\"}],"
                        + "\"totalBox\":1966.3,\"updateTime\":\"10:30更新\"}");
        AppHost host = AppHost.start(data);
        Activity page = host.launch(new Intent(host.app, PresellTicketBoxActivity.class));

        List<String> texts = AppHost.waitForText(page, "流浪星球");
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("长安夜", "1203.5", "61.2%", "后一日")));
        assertEquals("票房预售", ((PresellTicketBoxActivity) page).getSupportActionBar().getTitle());

        page.findViewById(com.sankuai.moviepro.R.id.tv_next).performClick();
        String tomorrow = DateUtils.formatMillis(DateUtils.getCurrentMillis() + 24L * 3600 * 1000, DateUtils.DATE_FORMAT);
        // the string resource's two spaces before the update time show as one (resource text collapses runs of spaces)
        AppHost.waitForText(page, tomorrow + " 预售总票房 1966.3 10:30更新");
    }
}
