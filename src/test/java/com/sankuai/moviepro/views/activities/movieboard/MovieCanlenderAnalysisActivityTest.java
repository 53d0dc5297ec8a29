package com.sankuai.moviepro.views.activities.movieboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.fragments.movieboard.CalendarAnalysisListBlock;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/** The /releasecalendar link opens the release calendar on the tab its type names; the schedule analysis shows the server's current schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieCanlenderAnalysisActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    /** Serves the schedules, opens the /releasecalendar link on its schedule analysis tab. */
    private MovieCanlenderAnalysisActivity openScheduleAnalysis(java.io.File data) throws Exception {
        Backend.reply(data, "npro.cinema.example/api/marketing/schedule/allSchedule.json",
                "{\"data\":{\"currentId\":3,\"all\":[{\"year\":2026,\"scheduleList\":[{\"id\":3,\"name\":\"Winter Holiday\","
                        + "\"startDate\":\"2026-12-30\",\"endDate\":\"2027-01-01\",\"days\":3,\"year\":2026}]}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        return (MovieCanlenderAnalysisActivity) host.launch(host.linkIntent("moviepro://www.app.example/releasecalendar?type=1"));
    }

    @Test
    public void theLinkOpensTheScheduleAnalysisTab() throws Exception {
        MovieCanlenderAnalysisActivity calendar = openScheduleAnalysis(tmp.newFolder());
        List<String> texts = AppHost.waitForText(calendar, "档期分析");
        assertTrue(texts.toString(), texts.contains("上映日历"));
        assertTrue(texts.toString(), texts.contains("档期分析"));
        assertEquals(1, calendar.tabLayout.getSelectedTabPosition());
        AppHost.waitForText(calendar, "Winter Holiday");
        // scrolling collapses the schedule header, which moves its texts by their RelativeLayout params
        com.sankuai.moviepro.pull.viewpager.StayOffsetHeader header = calendar.findViewById(R.id.bje);
        header.scrollTo(0, 40);
        assertEquals(40, header.getScrollY());
        // the wish-count comparison has no data here: its block shows its title over the empty view
        AppHost.waitForText(calendar, "想看人数对比");
    }

    /**
     * The wish-count comparison, sorted by its total column, is loaded again and the server now has no wish counts:
     * the block shows its empty view instead of keeping the earlier rows.
     */
    @Test
    public void aSortedWishCountReloadedWithoutRowsShowsTheEmptyView() throws Exception {
        java.io.File data = tmp.newFolder();
        String wishNum = "npro.cinema.example/persona/api/movie/schedule/wishNum.json";
        Backend.reply(data, wishNum, "{\"success\":true,\"data\":[{\"movieId\":1203,\"name\":\"First Light\","
                + "\"sumWishNum\":20,\"sumWishNumDesc\":\"20\"},{\"movieId\":1204,\"name\":\"Second Wind\","
                + "\"sumWishNum\":30,\"sumWishNumDesc\":\"30\"}]}");
        MovieCanlenderAnalysisActivity calendar = openScheduleAnalysis(data);
        AppHost.waitForText(calendar, "First Light");
        CalendarAnalysisListBlock wish = calendar.analysisFragment.wishNumBlock;
        wish.onTabSelected("sumWishNum", true);

        Backend.reply(data, wishNum, "{\"success\":true,\"data\":[]}");
        calendar.analysisFragment.onPositionSelected(2);
        AppHost.idleUntil(() -> wish.emptyView.getVisibility() == View.VISIBLE, java.time.Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, wish.emptyView.getVisibility());
        assertFalse(AppHost.texts(calendar).toString(), AppHost.texts(calendar).contains("First Light"));
    }

    /** The schedule's headline with ranked movies and no status rows shows the ranked movies on the schedule's page. */
    @Test
    public void aHeadlineWithRanksButNoStatusRowsShowsItsRanks() throws Exception {
        java.io.File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/marketing/schedule/headline.json",
                "{\"data\":{\"rankList\":[{\"movieId\":7,\"name\":\"Spring Tide\",\"indexList\":[0]}]}}");
        MovieCanlenderAnalysisActivity calendar = openScheduleAnalysis(data);
        List<String> texts = AppHost.waitForText(calendar, "Spring Tide");
        assertTrue(texts.toString(), texts.contains("Winter Holiday"));
    }
}
