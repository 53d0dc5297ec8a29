package com.sankuai.moviepro.views.activities.boxoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.mvp.presenters.boxoffice.MilePosterPicturePresenter;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The older box-office milestone poster page (nothing opens it now, so a built intent with the movie in its uri):
 * the movie's name heads the milestones the server lists, the first with its box and date text under its poster.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MilePosterPictureActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theMovieMilestonesShow() throws Exception {
        Activity page = openPage();
        List<String> texts = AppHost.waitForText(page, "票房突破10亿");
        assertTrue(texts.toString(), texts.contains("票房里程碑"));
        assertTrue(texts.toString(), texts.contains("2023年1月24日"));
        // the movie's name heads the list: it is added above the first milestone once the list has come, so the
        // list stays on that milestone and the user scrolls up to the name
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.scrollToPosition(0);
        AppHost.waitForText(page, "流浪地球2");
    }

    @Test
    public void aRefreshedPageKeepsOneHeader() throws Exception {
        MilePosterPictureActivity page = openPage();
        AppHost.waitForText(page, "票房突破10亿");
        LinearLayout headers = ((BaseQuickAdapter<?, ?>) page.rcView.getAdapter()).getHeaderLayout();
        // the name is blanked so that its coming back shows the reload has arrived
        ((TextView) headers.findViewById(R.id.tv_header)).setText("");
        // what a pull to refresh runs
        ((MilePosterPicturePresenter) page.getPresenter()).loadData(true);
        AppHost.awaitTrue(() -> AppHost.texts(headers).contains("流浪地球2"), Duration.ofSeconds(10));
        // the second load reuses the movie's name header instead of stacking another above the list
        assertEquals(1, headers.getChildCount());
    }

    private static MilePosterPictureActivity openPage() throws Exception {
        Backend.serveResources("feeds/milepost");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        return (MilePosterPictureActivity) host.launch(new Intent(host.app, MilePosterPictureActivity.class)
                .setData(Uri.parse("moviepro://www.app.example/milepost?movieId=1299372")));
    }
}
