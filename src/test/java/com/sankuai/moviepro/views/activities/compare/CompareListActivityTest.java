package com.sankuai.moviepro.views.activities.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import standin.backend.StandInBackend;

import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.views.activities.cinema.CinemaActivity;
import com.sankuai.moviepro.views.activities.cinema.CinemaCompareTrendActivity;
import com.sankuai.moviepro.views.activities.cinema.CompareDetailActivity;
import com.sankuai.moviepro.views.fragments.cinema.compare.CompareListFragment;
import com.sankuai.moviepro.views.fragments.cinema.compare.CompareTrendFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;


/** The cinemas screen's compare icon opens the cinema compare list, which lists the user's followed cinemas to compare. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompareListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theCinemasScreensCompareIconListsTheFollowedCinemas() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/focus/list.json",
                "{\"data\":[{\"cinemaId\":7,\"cinemaName\":\"Riverside Cinema\",\"address\":\"1 River Road\"}]}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        // the list holds the signed-in user's followed cinemas
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.bind();
        CinemaActivity cinemas = (CinemaActivity) host.launch(new Intent(host.app, CinemaActivity.class));
        cinemas.commonTitleBar.rightIcons.get(1).performClick();
        CompareListActivity a = (CompareListActivity) host.follow();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.st) instanceof CompareListFragment);
        AppHost.waitForText(a, "Riverside Cinema");
    }

    /** Two cinemas ticked in the list and compared open the compare detail, which builds its movie box-office page:
     *  date, posters, table. */
    @Test
    public void theCompareDetailBuildsItsMoviePage() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/focus/list.json", "{\"data\":["
                + "{\"cinemaId\":7,\"cinemaName\":\"Riverside Cinema\",\"address\":\"1 River Road\"},"
                + "{\"cinemaId\":8,\"cinemaName\":\"Hill Cinema\",\"address\":\"2 Hill Road\"}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/comparison/movie/box.json",
                "{\"data\":{\"movieList\":[{\"movieId\":101,\"movieName\":\"Harbour Lights\"}],\"detail\":[{\"movieId\":101,\"list\":["
                        + "{\"cinemaId\":7,\"cinemaName\":\"Riverside Cinema\",\"boxInfo\":\"1.2万\"},"
                        + "{\"cinemaId\":8,\"cinemaName\":\"Hill Cinema\",\"boxInfo\":\"0.8万\"}]}]}}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);
        CinemaActivity cinemas = (CinemaActivity) host.launch(new Intent(host.app, CinemaActivity.class));
        cinemas.commonTitleBar.rightIcons.get(1).performClick();
        CompareListActivity list = (CompareListActivity) host.follow();
        AppHost.waitForText(list, "Hill Cinema");
        CompareListFragment rows = AppHost.fragment(list, CompareListFragment.class);
        // row 0 is the header with the picked cinemas
        rows.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.idle(java.time.Duration.ofMillis(600));
        rows.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        list.findViewById(R.id.bk).performClick();

        CompareDetailActivity a = (CompareDetailActivity) host.follow();
        assertTrue(a.movieBoxOfficeFragment.getView().findViewById(R.id.vb).isShown());
        // the table of the movie the server answers (without it the page shows its empty state)
        AppHost.waitForText(a, "1.2万");
    }

    /** The compared cinemas' trend (ActivityRouter.openCinemaCompareTrend, no caller in the current code) gives its
     *  chart a legend naming each cinema the server answers for. */
    @Test
    public void theTrendsChartHasALegendOfTheComparedCinemas() throws Exception {
        openTrend(today());
    }

    /** A tap on a cinema's tag above the trend takes that cinema's line out of the chart. */
    @Test
    public void aTapOnACinemasTagTakesItsLineOut() throws Exception {
        CompareTrendFragment trend = openTrend(today());
        assertEquals(2, trend.lineChart.getData().getDataSetCount());
        trend.topTagsLayout.getChildAt(1).performClick();
        assertEquals(1, trend.lineChart.getData().getDataSetCount());
    }

    /** The trend by year, from 2017 to 2025, labels each year once on its axis, leap years included. */
    @Test
    public void theTrendByYearLabelsEachYearOnce() throws Exception {
        CustomDate years = new CustomDate();
        years.dateType = 3; // the year range of the trend's date choice
        years.startCalendar = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        years.startCalendar.set(2025, Calendar.JANUARY, 1, 12, 0, 0);
        years.endCalendar = Calendar.getInstance();
        CompareTrendFragment trend = openTrend(years);

        com.github.mikephil.charting.components.XAxis axis = trend.lineChart.getXAxis();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < trend.presenter.filterNames.size(); i++) {
            labels.add(axis.getValueFormatter().getFormattedValue(i, axis));
        }
        assertEquals(Arrays.asList("2017年", "2018年", "2019年", "2020年", "2021年", "2022年", "2023年", "2024年", "2025年"), labels);
    }

    /** Today's date, as the trend's date choice gives it. */
    private static CustomDate today() {
        CustomDate today = new CustomDate();
        today.startCalendar = Calendar.getInstance();
        today.endCalendar = Calendar.getInstance();
        return today;
    }

    /** Opens the trend of the cinemas 7 and 8 for the date and waits for its legend. */
    private CompareTrendFragment openTrend(CustomDate date) throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/comparison/cinema/box.json", "{\"data\":{\"detail\":["
                + "{\"cinemaId\":7,\"cinemaName\":\"Riverside Cinema\",\"list\":[{\"box\":1.2,\"boxInfo\":\"1.2万\"}]},"
                + "{\"cinemaId\":8,\"cinemaName\":\"Hill Cinema\",\"list\":[{\"box\":0.8,\"boxInfo\":\"0.8万\"}]}]}}");
        AppHost host = AppHost.start(data);
        CompareTrendFragment.CompareParams params = new CompareTrendFragment.CompareParams();
        params.customDate = date;
        params.values = new ArrayList<>(Arrays.asList(7, 8));
        params.names = new ArrayList<>(Arrays.asList("Riverside Cinema", "Hill Cinema"));
        ActivityRouter.getInstance().openCinemaCompareTrend(host.app, params);
        CompareTrendFragment trend = AppHost.fragment(host.launch(host.nextStarted(CinemaCompareTrendActivity.class)), CompareTrendFragment.class);
        AppHost.awaitTrue(() -> trend.trendChart != null
                && AppHost.texts(trend.trendChart).containsAll(Arrays.asList("Riverside Cinema", "Hill Cinema")), java.time.Duration.ofSeconds(10));
        return trend;
    }
}
