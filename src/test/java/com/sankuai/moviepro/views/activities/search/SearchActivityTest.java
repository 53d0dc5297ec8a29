package com.sankuai.moviepro.views.activities.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.fragments.search.BigSearchFragment;

import android.view.inputmethod.EditorInfo;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** The global search screen opens on its search page with the default guidance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    /** The netcasting tab's search icon opens the search; a keyword typed and sent from the keyboard brings the rows the backend returns, every group on 全部. */
    @Test
    public void aTypedKeywordShowsTheResults() throws Exception {
        Backend.serve(new File(getClass().getResource("results").toURI()));
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        main.findViewById(R.id.bx).performClick();
        SearchActivity a = (SearchActivity) host.launch(host.nextStarted(SearchActivity.class));
        BigSearchFragment page = (BigSearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.st);
        page.searchInput.setText("Test");
        page.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitForText(a, "Test Movie One").contains("Test Movie One"));
        // 全部 shows every group of the reply: the movie and the celebrity as groups, the company (the last) as the list under them
        AppHost.waitForText(a, "Test Company");
    }

    /** Sent with nothing typed, the search takes the suggested word the guidance put in the field's hint. */
    @Test
    public void anEmptySearchTakesTheSuggestedWord() throws Exception {
        SearchActivity a = openWithGuidance("{\"data\":{\"searchWord\":\"Test\",\"allTabs\":[0]}}");
        BigSearchFragment page = (BigSearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.st);
        page.searchInput2.setText("  ");
        page.searchInput2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitForText(a, "Test Movie One").contains("Test Movie One"));
    }

    /** A guidance naming only kinds of result this version has no page for still lets a typed search open its result page. */
    @Test
    public void aSearchWithOnlyUnknownResultKindsOpensTheResultPage() throws Exception {
        SearchActivity a = openWithGuidance("{\"data\":{\"searchWord\":\"Test\",\"allTabs\":[5]}}");
        BigSearchFragment page = (BigSearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.st);
        page.searchInput2.setText("Test");
        page.searchInput2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle(java.time.Duration.ofSeconds(1));
        assertTrue(page.resultFragment2 != null && page.resultFragment2.getView() != null);
    }

    /** The search screen, opened by its link, once the guidance the backend gives has reached the search field. */
    private SearchActivity openWithGuidance(String guidance) throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "api.service.example/api/vista/search/guidance.json", guidance);
        Backend.reply(data, "npro.cinema.example/api/vista/search/result.json", new String(java.nio.file.Files.readAllBytes(
                new File(getClass().getResource("results/npro.cinema.example/api/vista/search/result.json").toURI()).toPath()),
                java.nio.charset.StandardCharsets.UTF_8));
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        SearchActivity a = (SearchActivity) host.launch(host.linkIntent("moviepro://www.app.example/search"));
        BigSearchFragment page = (BigSearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.st);
        AppHost.awaitTrue(() -> page.searchInput2.getHint() != null && "Test".contentEquals(page.searchInput2.getHint()),
                java.time.Duration.ofSeconds(10));
        return a;
    }
}
