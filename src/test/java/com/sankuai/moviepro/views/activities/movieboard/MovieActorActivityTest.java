package com.sankuai.moviepro.views.activities.movieboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.views.fragments.actorboard.BoardListFragment;

import standin.backend.StandInBackend;

/**
 * The celebrity board link opens the 霸屏榜 of the last day the board has: the first three
 * celebrities on the podium, the rest ranked from 4 with their screen values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieActorActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theBoardLinkShowsThePodiumAndTheRankedRows() throws Exception {
        Backend.serveResources("boxoffice/actorboard");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity board = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/movieactorboard"));
        List<String> texts = AppHost.waitForText(board, "霸屏值:98.1");
        assertTrue(texts.toString(), texts.contains("周冬雨"));
        // the ranked rows sit below the podium: scroll down to them, as the user does
        RecyclerView list = AppHost.fragment(board, BoardListFragment.class).recyclerView;
        AppHost.awaitTrue(() -> list.getAdapter().getItemCount() > 1 && list.getHeight() > 0, Duration.ofSeconds(10));
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle(Duration.ofMillis(100));
            seen.addAll(AppHost.texts(board));
        }
        assertTrue(seen.toString(), seen.contains("辛芷蕾"));
        assertTrue(seen.toString(), seen.contains("范伟"));
        assertTrue(seen.toString(), seen.contains("80.7"));
        assertTrue(seen.toString(), seen.contains("TOP4-100"));
    }
}
