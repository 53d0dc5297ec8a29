package com.sankuai.moviepro.views.activities.compare;

import static org.junit.Assert.assertEquals;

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

import com.sankuai.moviepro.views.fragments.cinema.compare.CompareListFragment;

/** Job 86: the cinema compare list hosts its fragment and forwards the caller's extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompareListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void forwardsTheExtrasToTheList() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        CompareListActivity a = (CompareListActivity) host.launch(new Intent(host.app, CompareListActivity.class).putExtra("marker", 5));
        CompareListFragment list = (CompareListFragment) a.getSupportFragmentManager().findFragmentById(R.id.st);
        assertEquals(5, list.getArguments().getInt("marker"));
    }
}
