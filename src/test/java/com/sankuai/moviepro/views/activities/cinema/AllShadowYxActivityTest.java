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

import com.sankuai.moviepro.views.fragments.cinema.AllShadowYxFragment;
import com.sankuai.moviepro.views.fragments.cinema.AllYxFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Job 18: all investors/circuits of a cinema set, opened with the set's investors and circuits as the cinema list passes
 * them (its openInvestChain intent): both tabs list them, and picking one closes the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllShadowYxActivityTest {
    /** The investors and circuits of the set, as the cinema list passes them (Gson of InvestChainData). */
    private static final String INVEST = "{\"investData\":[{\"id\":7,\"name\":\"Wanda\"}],\"chainData\":[{\"id\":9,\"name\":\"Dadi\"}]}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheSetsInvestorsAndCircuits() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        Intent intent = new Intent(host.app, AllShadowYxActivity.class).putExtra("invest_data", INVEST).putExtra("from_page", "notice");
        AllShadowYxActivity a = (AllShadowYxActivity) host.launch(intent);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.st) instanceof AllShadowYxFragment);
        List<String> texts = AppHost.waitForText(a, "Dadi");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("全部影投院线", "影投", "院线", "Wanda", "Dadi")));

        AllYxFragment circuits = AppHost.fragment(a, AllYxFragment.class);
        circuits.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(a.isFinishing());
    }
}
