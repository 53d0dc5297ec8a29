package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertTrue;

import android.app.Application;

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
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Job 83: the rival-cinema editor, opened by its route for a cinema, lists the nearby and followed cinemas with the
 * current rivals chosen; adding a second rival and saving sends them and closes the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyRivalCinemaActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void addsARivalAndSaves() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/rival/cinema/list.json", "{\"maxRivalCount\":5,"
                + "\"rivalList\":[{\"cinemaId\":21,\"cinemaName\":\"Moon Cinema\",\"address\":\"2 Side Road\",\"rival\":true}],"
                + "\"nearestList\":[{\"cinemaId\":21,\"cinemaName\":\"Moon Cinema\",\"address\":\"2 Side Road\",\"rival\":true},"
                + "{\"cinemaId\":22,\"cinemaName\":\"Sun Cinema\",\"address\":\"3 Hill Road\"}],\"concernedList\":[]}");
        Backend.reply(data, "npro.cinema.example/api/ncinema/rival/cinema/modify.json", "{\"success\":true}");
        AppHost host = AppHost.start(data);
        ModifyRivalCinemaActivity a = (ModifyRivalCinemaActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/modifyrivalcinema?cinemaId=12&cinemaName=Star"));
        List<String> texts = AppHost.waitForText(a, "Sun Cinema");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("修改竞对影院", "Star", "附近2家影院", "Moon Cinema", "3 Hill Road",
                "暂无关注的影院", "请至少选择2家竞对影院")));

        a.binding.rightRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("已选2家，还可选3家"));
        a.binding.bottomTitleView.performClick();
        AppHost.awaitTrue(a::isFinishing, Duration.ofSeconds(10));
    }
}
