package com.sankuai.moviepro.views.activities.compare;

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

    private AppHost start() throws Exception {
        Backend.serve(tmp.newFolder("data"));
        AppHost.acceptPrivacyBeforeStart();
        return AppHost.bind();
    }

    @Test
    public void forwardsTheExtrasToTheList() throws Exception {
        AppHost host = start();
        CompareListActivity a = (CompareListActivity) host.launch(new Intent(host.app, CompareListActivity.class).putExtra("marker", 5));
        CompareListFragment list = (CompareListFragment) a.getSupportFragmentManager().findFragmentById(R.id.st);
        assertEquals(5, list.getArguments().getInt("marker"));
    }
}
