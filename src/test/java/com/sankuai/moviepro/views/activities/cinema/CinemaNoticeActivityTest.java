package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

import com.sankuai.moviepro.views.fragments.cinema.CinemaNoticeFragment;
import com.sankuai.moviepro.views.fragments.cinema.CinemaNoticeSimplifyFragment;

/** Job 87: followed cinemas: the full list, or the simplified one when opened from the notice dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaNoticeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void fromPagePicksTheList() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        CinemaNoticeActivity full = (CinemaNoticeActivity) host.launch(new Intent(host.app, CinemaNoticeActivity.class));
        assertTrue(full.getSupportFragmentManager().findFragmentById(R.id.st) instanceof CinemaNoticeFragment);

        Intent fromDialog = new Intent(host.app, CinemaNoticeActivity.class).putExtra("from_page", 1).putExtra("from_page_state", 1);
        CinemaNoticeActivity simple = (CinemaNoticeActivity) host.launch(fromDialog);
        CinemaNoticeSimplifyFragment f = (CinemaNoticeSimplifyFragment) simple.getSupportFragmentManager().findFragmentById(R.id.st);
        assertTrue(f.editing);
    }
}
