/*
 * Checks that the date in the box office tab's header starts BoxofficeTrendActivity, and that this
 * screen lists the trend rows. The test writes the national board reply and a two-row statistic
 * list into a temporary folder, then starts AppHost on it. It opens the boxoffice link, waits for
 * the board, clicks R.id.alf and launches the intent that the click started.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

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

/** The date in the box office tab's header opens the trend screen, which lists the server's trend rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxofficeTrendActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void headerDateOpensTheTrendRows() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"800.1\"}]}}");
        Backend.reply(data, "npro.cinema.example/api/mboxapi/market/statistic/list.json",
                "{\"data\":[{\"date\":\"2026-12-12\",\"box\":4321,\"showNum\":\"35.1万\",\"viewerNum\":\"120万\",\"avgPrice\":\"41.2\"},"
                        + "{\"date\":\"2026-12-13\",\"box\":5678,\"showNum\":\"36.4万\",\"viewerNum\":\"150万\",\"avgPrice\":\"42.7\"}]}");
        AppHost host = AppHost.start(data);

        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        // totalBoxInfo 1234.5 in the reply shows as 1234.50, so the awaited text is the
        // two-decimal form.
        AppHost.waitForText(main, "1234.50"); // the board has its data: the day's total heads it
        main.findViewById(R.id.alf).performClick();
        // assertNotNull guards the case where the click started no trend screen.
        Intent next = host.nextStarted(BoxofficeTrendActivity.class);
        assertNotNull("the header date opens the trend screen", next);
        Activity trend = host.launch(next);
        // The first row's box value of 4321 shows as 4321; its viewerNum 120万 and avgPrice 41.2
        // are checked below.
        List<String> texts = AppHost.waitForText(trend, "4321");
        // 人次 is in no reply, so it must come from the screen's own column header.
        assertTrue("the column titles above the rows: " + texts, texts.contains("人次"));
        assertTrue("the title bar shows in the action bar: " + texts, texts.contains(trend.getString(R.string.ajd)));
        assertTrue(texts.toString(), texts.contains("120万"));
        assertTrue(texts.toString(), texts.contains("41.2"));
    }
}
