package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

import com.sankuai.moviepro.views.fragments.cinema.ShadowCinemaListFragment;

/** The cinema box-office ranking lists the day's cinemas with their box office, as the server ranks them; a
 *  failed load says so, and tapping it loads again. */
@RunWith(RobolectricTestRunner.class)
// a phone-sized window: the rows sit below the ranking's date and filter header
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class CinemaRankListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    private static final String FILTERS = "{\"data\":["
            + "{\"type\":1,\"dataType\":0,\"contentList\":[{\"requestKey\":\"type\",\"requestValue\":\"0\",\"isDefault\":true,"
            + "\"selectedName\":\"Box office\",\"listShowName\":\"Box office\"}]}]}";
    private static final String LIST = "npro.cinema.example/api/ncinema/cinemaBox/filter/listV4.json";

    @Test
    public void listsTheRankedCinemas() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // the ranking's filters come first, then the list for them
        Backend.reply(data, "npro.cinema.example/api/ncinema/filtSort/initConfig.json", FILTERS);
        Backend.reply(data, LIST,
                "{\"updateInfo\":\"Updated 10:20\",\"hasMore\":false,\"indexItems\":[{\"key\":\"box\",\"name\":\"Box\",\"color\":\"#222222\"}],\"list\":["
                        + "{\"cinemaId\":7,\"cinemaName\":\"Star Cinema\",\"indexItemData\":{\"box\":\"12.5\"}},"
                        + "{\"cinemaId\":8,\"cinemaName\":\"Moon Cinema\",\"indexItemData\":{\"box\":\"9.1\"}}]}");
        AppHost host = AppHost.start(data);
        CinemaRankListActivity a = (CinemaRankListActivity) host.launch(new Intent(host.app, CinemaRankListActivity.class));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.st) instanceof ShadowCinemaListFragment);
        List<String> texts = AppHost.waitForText(a, "Moon Cinema");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Star Cinema", "12.5", "9.1")));
        // its window has the action bar that carries the page's title, back and search buttons
        assertTrue(texts.toString(), texts.contains("影院票房排行"));
    }

    /** A tap on the ranking's date opens the day picker (page 18); a day picked there reloads the ranking for it. */
    @Test
    public void theDateOpensThePickerAndItsDayReloadsTheRanking() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/filtSort/initConfig.json", FILTERS);
        String list = "{\"hasMore\":false,\"indexItems\":[{\"key\":\"box\",\"name\":\"Box\",\"color\":\"#222222\"}],"
                + "\"list\":[{\"cinemaId\":8,\"cinemaName\":\"%s\",\"indexItemData\":{\"box\":\"9.1\"}}]}";
        Backend.reply(data, LIST, String.format(list, "Moon Cinema"));
        AppHost host = AppHost.start(data);
        CinemaRankListActivity a = (CinemaRankListActivity) host.launch(new Intent(host.app, CinemaRankListActivity.class));
        ShadowCinemaListFragment ranking = (ShadowCinemaListFragment) a.getSupportFragmentManager().findFragmentById(R.id.st);
        AppHost.waitForText(a, "Moon Cinema");

        ranking.topDateView.getClickView().performClick();
        Intent opened = host.nextStarted(ChoiceMutilTypeDateActivity.class);
        assertNotNull("the date label opened the date picker", opened);
        ChoiceMutilTypeDateActivity picker = (ChoiceMutilTypeDateActivity) host.launch(opened);
        AppHost.awaitTrue(() -> picker.dayDateView.adapter != null, java.time.Duration.ofSeconds(10));
        // the day before yesterday, at midnight Beijing time (the picker's days)
        Calendar day = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, -2);
        Backend.reply(data, LIST, String.format(list, "Sun Cinema"));
        ChoiceMutilTypeDateActivityTest.dayCell(picker.dayDateView, day.getTimeInMillis()).performClick();
        assertTrue(picker.isFinishing());
        // the picker covered the ranking: it was paused and comes back to the front (onResume reloads it)
        AppHost.backTo(a);
        List<String> texts = AppHost.waitForText(a, "Sun Cinema");
        String shown = day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日/";
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(shown)));
    }

    @Test
    public void aFailedLoadSaysSoAndItsRetryReloads() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/filtSort/initConfig.json", FILTERS);
        AppHost host = AppHost.start(data); // no list yet: its request fails
        CinemaRankListActivity a = (CinemaRankListActivity) host.launch(new Intent(host.app, CinemaRankListActivity.class));
        AppHost.waitForText(a, "加载失败，请稍后重试");

        Backend.reply(data, LIST, "{\"hasMore\":false,\"indexItems\":[{\"key\":\"box\",\"name\":\"Box\",\"color\":\"#222222\"}],"
                + "\"list\":[{\"cinemaId\":8,\"cinemaName\":\"Moon Cinema\",\"indexItemData\":{\"box\":\"9.1\"}}]}");
        AppHost.tappable(AppHost.viewWithText(a.getWindow().getDecorView(), "加载失败，请稍后重试")).performClick();
        AppHost.waitForText(a, "Moon Cinema");
    }
}
