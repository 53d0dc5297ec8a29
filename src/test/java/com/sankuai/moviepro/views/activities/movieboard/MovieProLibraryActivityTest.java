package com.sankuai.moviepro.views.activities.movieboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.fragments.movieboard.MovieLibraryFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** Job 26: the box office grid's 资料库 link opens the film database with a tab for each label the server lists, the first tab with its label's filter row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieProLibraryActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void gridLinkShowsTheServersLabelTabs() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/vista/api/document/getTags.json",
                "{\"data\":{\"labelVOList\":[{\"labelKey\":2,\"labelName\":\"影人\",\"label\":[{\"requestName\":\"area\",\"tagLineName\":\"地区\","
                        + "\"defaultTagId\":-1,\"data\":[{\"id\":-1,\"desc\":\"全部\"},{\"id\":1,\"desc\":\"内地\"}]}]},"
                        + "{\"labelKey\":3,\"labelName\":\"公司\",\"label\":[]}]}}");
        AppHost host = AppHost.start(data);

        // the grid's default entry (BoxofficeHeaderBlockTop) sends this link as a VIEW intent
        Activity library = host.launch(host.runningAppLinkIntent("boxapp://www.app.example/boxOffice/infoRank?type=1"));
        assertTrue(library instanceof MovieProLibraryActivity);
        List<String> texts = AppHost.waitForText(library, "公司");
        assertTrue(texts.toString(), texts.contains("影人"));
        assertTrue(texts.toString(), texts.contains("公司"));
        // the first tab's filter row, from its label's tag line
        MovieLibraryFragment first = (MovieLibraryFragment) ((FragmentActivity) library).getSupportFragmentManager().getFragments().get(0);
        AppHost.awaitTrue(() -> first.filterComponent != null, Duration.ofSeconds(10));
        texts = AppHost.texts(first.filterComponent);
        assertTrue(texts.toString(), texts.contains("地区") && texts.contains("内地"));
    }
}
