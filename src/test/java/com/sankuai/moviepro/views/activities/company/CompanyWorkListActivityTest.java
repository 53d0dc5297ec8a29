/*
 * Robolectric tests open the company work list by its deep link for company 42 and movie type 1,
 * and check the texts it renders from the backend's filter/works reply. One test uses the bundled
 * worklist folder; the other writes a single-film reply into a temp folder.
 */
package com.sankuai.moviepro.views.activities.company;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** The company work-list route lists the company's films the backend returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompanyWorkListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheCompanysFilms() throws Exception {
        Activity a = openWorkList(new File(getClass().getResource("worklist").toURI()));
        assertTrue(a instanceof CompanyWorkListActivity);
        // waitForText returns the page's texts once the title shows; the contains check confirms
        // the film is among them.
        assertTrue(AppHost.waitForText(a, "Test Movie One").toString(), AppHost.waitForText(a, "Test Movie One").contains("Test Movie One"));
    }

    @Test
    public void aFilmsWantCountShowsOnceInItsRow() throws Exception {
        File data = tmp.newFolder();
        // One film with paging total 1 and hasMore false, so the list holds that row alone.
        Backend.reply(data, "npro.cinema.example/vista/api/company/filter/works.json",
                "{\"success\": true, \"data\": [{\"id\": 1299372, \"name\": \"Test Movie One\", \"releaseTimeInfo\": \"2024-02-10 上映\","
                        + " \"wishNum\": 5000, \"score\": 8.5}], \"paging\": {\"offset\": 0, \"limit\": 10, \"total\": 1, \"hasMore\": false}}");
        Activity a = openWorkList(data);
        List<String> texts = AppHost.waitForText(a, "Test Movie One");
        // The want count appears as the bare number and the score with its 分 suffix; the number
        // joined to its 人想看 text must not appear as well.
        assertTrue(texts.toString(), texts.contains("5000"));
        assertTrue(texts.toString(), texts.contains("8.5分"));
        assertFalse(texts.toString(), texts.contains("5000人想看"));
    }

    /**
     * The route resolves companyworklist to CompanyWorkListActivity, which the first test asserts.
     */
    private static Activity openWorkList(File data) throws Exception {
        AppHost host = AppHost.start(data);
        return host.launch(host.linkIntent("moviepro://www.app.example/companyworklist?companyId=42&movieType=1"));
    }
}
