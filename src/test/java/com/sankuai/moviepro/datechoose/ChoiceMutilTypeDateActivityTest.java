package com.sankuai.moviepro.datechoose;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.fragments.ticketbox.BoxofficeStatisticFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.backend.StandInBackend;

/** Job 13: the real-time board's date control opens the date picker in single-day mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoiceMutilTypeDateActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theBoardsDateControlOpensTheDayPicker() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"800.1\",\"releaseInfo\":\"上映3天\"}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        BoxofficeStatisticFragment board = AppHost.fragment(main, BoxofficeStatisticFragment.class);
        assertNotNull(board);
        AppHost.waitForText(main, "1234.50"); // the board has its data: the day's total heads it

        // the date under the board's title: the user taps it to pick another day
        board.boxofficeHeaderBlock.scheduleDateView.getClickView().performClick();
        Intent picker = host.nextStarted(ChoiceMutilTypeDateActivity.class);
        assertNotNull("the board opened the date picker", picker);

        Activity choice = host.launch(picker);
        // the day calendar: this month's heading over the weekday row (the calendar's month is Beijing time's)
        Calendar now = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        String month = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        List<String> texts = AppHost.waitForText(choice, month);
        assertTrue(texts.toString(), texts.contains(month));
        assertTrue("weekday row: " + texts, texts.containsAll(Arrays.asList("日", "一", "六")));
        // the month heading opens the year/month wheels
        choice.findViewById(com.sankuai.moviepro.R.id.atw).performClick();
        AppHost.idle(java.time.Duration.ofMillis(100));
        androidx.fragment.app.Fragment wheels = ((androidx.fragment.app.FragmentActivity) choice)
                .getSupportFragmentManager().findFragmentByTag("calendarpicker");
        assertNotNull("the month picker opened", wheels);
        assertNotNull(wheels.getView().findViewById(com.sankuai.moviepro.R.id.year));
        // its title bar, in the action bar: the back icon closes the picker
        assertTrue(texts.contains("选择日期"));
        ((ChoiceMutilTypeDateActivity) choice).commonTitleBar.getBackIv().performClick();
        assertTrue(choice.isFinishing());
    }
}
