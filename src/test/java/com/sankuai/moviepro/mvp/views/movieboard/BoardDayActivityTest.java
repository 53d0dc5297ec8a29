/*
 * Feeds the daily box list endpoint a one-row reply, starts BoardDayActivity from a built intent,
 * and waits for the row's movie name. From that snapshot it checks the box figure, the as-of label
 * that wraps the reply's updateTime, and the board's heading. The backend is stopped after the
 * test.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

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
 * Older version: the daily box office board as its own screen. Nothing current opens it, so a
 * built intent does; it lists the server's day rows under the as-of date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoardDayActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheDaysBoxOffice() throws Exception {
        File data = tmp.newFolder("data");
        // One row with dailyBox 1234. The updateTime "2026-12-14 10:00" reappears in the
        // "(截至2026-12-14 10:00)" label asserted below.
        Backend.reply(data, "npro.cinema.example/api/mboxapi/dailyBox/list.json",
                "{\"updateTime\":\"2026-12-14 10:00\",\"data\":[{\"movieId\":1203,\"movieName\":\"First Light\","
                        + "\"dailyBox\":1234,\"showDate\":\"2026-12-14 00:00:00\",\"showDays\":3}]}");
        AppHost host = AppHost.start(data);

        BoardDayActivity page = (BoardDayActivity) host.launch(new Intent(host.app, BoardDayActivity.class));
        // Waits on the movie name, then checks the other texts from the same list.
        List<String> texts = AppHost.waitForText(page, "First Light");
        // dailyBox 1234 is shown as the bare number, with no unit added.
        assertTrue(texts.toString(), texts.contains("1234"));
        assertTrue(texts.toString(), texts.contains("(截至2026-12-14 10:00)"));
        assertTrue(texts.toString(), texts.contains("单日票房排行榜"));
    }
}
