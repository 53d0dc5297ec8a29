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
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/** Job 84: a cinema's customer portrait, opened by its route: the audience count and the portrait's sections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaPortraitListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheCinemasAudience() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/persona/persona.json",
                "{\"feature\":{\"customerNum\":1200,\"ageRangeInfoChart\":{\"title\":\"Age of the audience\"}},\"behavior\":{}}");
        AppHost host = AppHost.start(data);
        CinemaPortraitListActivity a = (CinemaPortraitListActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/cinemaportrait?cinemaId=12&cinemaName=Star"));
        List<String> texts = AppHost.waitForText(a, "1200");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("近一个月的新用户", "性别", "Age of the audience", "学历分布", "职业分布")));
    }
}
