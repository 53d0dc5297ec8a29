package com.sankuai.moviepro.views.activities.compare;

import static org.junit.Assert.assertEquals;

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

/** Job 86: the cinema compare list hosts its fragment, forwards the caller's extras and lists the user's followed cinemas to compare. */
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
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/focus/list.json",
                "{\"data\":[{\"cinemaId\":7,\"cinemaName\":\"Riverside Cinema\",\"address\":\"1 River Road\"}]}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        // the list holds the signed-in user's followed cinemas
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.bind();
        CompareListActivity a = (CompareListActivity) host.launch(new Intent(host.app, CompareListActivity.class).putExtra("marker", 5));
        CompareListFragment list = (CompareListFragment) a.getSupportFragmentManager().findFragmentById(R.id.st);
        assertEquals(5, list.getArguments().getInt("marker"));
        AppHost.waitForText(a, "Riverside Cinema");
    }
}
