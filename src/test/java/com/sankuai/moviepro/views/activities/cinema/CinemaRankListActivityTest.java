package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import com.sankuai.moviepro.views.fragments.cinema.ShadowCinemaListFragment;

/** Job 17: the cinema box-office ranking hosts the cinema list fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaRankListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    private AppHost start() throws Exception {
        Backend.serve(tmp.newFolder("data"));
        AppHost.acceptPrivacyBeforeStart();
        return AppHost.bind();
    }

    @Test
    public void showsTheCinemaRankingList() throws Exception {
        AppHost host = start();
        CinemaRankListActivity a = (CinemaRankListActivity) host.launch(new Intent(host.app, CinemaRankListActivity.class));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.st) instanceof ShadowCinemaListFragment);
        assertTrue(a.getSupportActionBar() == null || a.getSupportActionBar().getCustomView() != null);
    }
}
