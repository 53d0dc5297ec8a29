/*
 * Writes two JSON replies into a fresh temporary folder, starts the app over that folder and opens
 * the daily forecast page directly. It then checks that the forecast total and the first movie row
 * appear. The served date range runs from 2011 to 2099, so the current date lies inside it.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** The grid's 票房预测 entry shows the server's forecast for the day within the forecast range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PredictDailyActivityTest {
    /**
     * Each test gets a fresh folder, so replies written for one test do not carry over to another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // JUnit runs this after each test, even a failed one, so no backend server outlives its
        // test.
        StandInBackend.stop();
    }

    @Test
    public void showsTheForecastRows() throws Exception {
        File data = tmp.newFolder();
        // Only this range and the day's list are served; nothing else in the folder answers the
        // page.
        Backend.reply(data, "npro.cinema.example/api/movie/prediction/dateRange.json",
                "{\"data\":{\"startDate\":\"2011-01-01\",\"endDate\":\"2099-12-31\"}}");
        Backend.reply(data, "npro.cinema.example/api/movie/prediction/dailyBox.json",
                "{\"data\":{\"totalBox\":\"预测大盘 8000万\",\"list\":["
                        + "{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"5000万\",\"releaseInfo\":\"上映3天\"},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"boxInfo\":\"3000万\",\"releaseInfo\":\"上映5天\"}]}}");
        AppHost host = AppHost.start(data);

        // the grid opens it by class (navigationHelper.openActivity)
        Activity forecast = host.launch(new Intent(host.app, PredictDailyActivity.class));
        // waitForText blocks until "First Light" shows and returns the texts on screen at that
        // moment, so the checks below read one snapshot.
        List<String> texts = AppHost.waitForText(forecast, "First Light");
        // The total is the reply's totalBox string, shown as served.
        assertTrue(texts.toString(), texts.contains("预测大盘 8000万"));
        assertTrue(texts.toString(), texts.contains("First Light"));
    }
}
