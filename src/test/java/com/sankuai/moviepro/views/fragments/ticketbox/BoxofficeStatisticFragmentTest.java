package com.sankuai.moviepro.views.fragments.ticketbox;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;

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

/** Job 9: the main screen's first tab shows the real-time box office rows the backend returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxofficeStatisticFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void boxOfficeTabShowsTheBoardRows() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBox\":\"1234.5\",\"totalBoxUnit\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"800.1\",\"releaseInfo\":\"上映3天\"},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"boxInfo\":\"300.2\",\"releaseInfo\":\"上映5天\"}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        BoxofficeStatisticFragment board = AppHost.fragment(main, BoxofficeStatisticFragment.class);
        assertNotNull(board);
        AppHost.waitForText(main, "综合票房");
        // the rows sit below the header grid: scroll down to them, as the user does
        RecyclerView table = main.findViewById(R.id.bdg);
        table.scrollToPosition(table.getAdapter().getItemCount() - 1);
        List<String> texts = AppHost.waitForText(main, "Second Wind");
        assertTrue(texts.toString(), texts.contains("Second Wind"));
        assertTrue(texts.toString(), texts.contains("上映5天"));
        assertTrue("the row above, scrolled past", board.boxofficeAdapter.getData().stream()
                .anyMatch(row -> "First Light".equals(((MovieBox) row).movieName)));
    }
}
