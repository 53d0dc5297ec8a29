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
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The older box office trend page, opened as the old real-time board's trend
 * tap opens it (the day's start and the box type as extras; that board is still out, so a built
 * intent): the days' box office from the server in the list under the chart and date bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketBoxTrendActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheDaysBoxOfficeForTheChosenDay() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/mboxapi/market/statistic/list.json",
                "[{\"date\":\"2026-12-13\",\"box\":5120,\"showNum\":\"30.2万\",\"viewerNum\":\"120.5万\",\"avgPrice\":\"42.5\",\"sortNo\":1},"
                        + "{\"date\":\"2026-12-14\",\"box\":6310,\"showNum\":\"31.0万\",\"viewerNum\":\"140.1万\",\"avgPrice\":\"45.0\",\"sortNo\":2}]");
        AppHost host = AppHost.start(data);
        Intent intent = new Intent(host.app, TicketBoxTrendActivity.class);
        intent.putExtra("date", DateUtils.getToday() - 24L * 3600 * 1000);
        intent.putExtra("type", 0);
        Activity page = host.launch(intent);

        List<String> texts = AppHost.waitForText(page, "2026-12-14");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2026-12-13", "6310", "140.1万", "45.0", "前一日", "后一日")));
        assertEquals("票房趋势", ((TicketBoxTrendActivity) page).getSupportActionBar().getTitle());
    }
}
