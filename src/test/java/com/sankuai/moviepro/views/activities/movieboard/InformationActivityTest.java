package com.sankuai.moviepro.views.activities.movieboard;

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

/**
 * The older information hub (nothing in the app opens it, so a built intent does): its sections load side
 * by side and show the backend's recommendation slot, the main board's top movie and the first comparison card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InformationActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void hubShowsRecommendationBoardAndComparison() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/vista/api/rec/view.json",
                "{\"data\":[{\"id\":1,\"title\":\"Spring Slate Picks\",\"recWord\":\"Editors' choice\",\"imgUrl\":\"\"}]}");
        Backend.reply(data, "npro.cinema.example/api/mboxapi/top1box/list.json",
                "{\"data\":{\"yearly_rank_movie\":{\"movieName\":\"First Light\",\"info\":\"9.8亿\"},"
                        + "\"daily_rank_movie\":{\"movieName\":\"Second Wind\",\"info\":\"3100万\"}}}");
        Backend.reply(data, "npro.cinema.example/promovie/api/comparison/place.json",
                "{\"data\":[{\"desc\":\"First Light vs Second Wind\",\"movieIds\":[1203,1204],"
                        + "\"movieNames\":[\"First Light\",\"Second Wind\"],\"boxInfos\":[\"9.8亿\",\"3.1亿\"],\"images\":[]}]}");
        AppHost host = AppHost.start(data);

        Activity hub = host.launch(new Intent(host.app, InformationActivity.class));
        // Each section answers on its own; wait for each one's text.
        for (String text : new String[]{"Spring Slate Picks", "First Light", "First Light vs Second Wind"}) {
            List<String> texts = AppHost.waitForText(hub, text);
            assertTrue(texts.toString(), texts.contains(text));
        }
    }
}
