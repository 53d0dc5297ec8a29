package com.sankuai.moviepro.mvp.views.movieboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import standin.backend.StandInBackend;

/** Job 23: the grid's 票房榜 entry opens the record boards on the year board. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieBoardActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void opensOnTheYearBoard() throws Exception {
        Backend.serve(tmp.newFolder());
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        // the grid opens it by class (navigationHelper.openActivity)
        MovieBoardActivity board = (MovieBoardActivity) host.launch(new Intent(host.app, MovieBoardActivity.class));
        AppHost.idle(java.time.Duration.ofSeconds(2));
        assertEquals(1, board.currentTab);
        assertTrue(board.yearTab.isSelected());
        assertTrue(board.yearFragment.isAdded());
    }
}
