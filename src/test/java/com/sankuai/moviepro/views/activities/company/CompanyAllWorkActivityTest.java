/*
 * Robolectric tests open CompanyAllWorkActivity through a built intent for company 42 and check
 * the texts it renders from the backend's replies. The first serves the bundled allworks folder as
 * it is. The second copies that folder into a temp folder and overwrites the all-works reply with
 * two works that lack box office data.
 */
package com.sankuai.moviepro.views.activities.company;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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

/**
 * The older all-works page of a company (nothing in the build opens it, so a built intent): one tab
 * per work type with works, and that type's works listed under their years.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompanyAllWorkActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stops the backend after each test, so the next AppHost.start serves its own folder.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheWorksOfEachTypeUnderTheirYears() throws Exception {
        // getResource resolves "allworks" relative to this class's package, a folder beside it in
        // test resources.
        AppHost host = AppHost.start(new File(getClass().getResource("allworks").toURI()));
        Intent intent = new Intent(host.app, CompanyAllWorkActivity.class);
        intent.putExtra("companyId", 42);
        intent.putExtra("companyNm", "Test Pictures");
        Activity a = host.launch(intent);
        List<String> texts = AppHost.waitForText(a, "Rival Film Two");
        // A tab label is the type name with its work count; a type with zero works gets no tab, so
        // the zero-count label must be absent.
        assertTrue(texts.toString(), texts.contains("电影(2)"));
        assertTrue(texts.toString(), !texts.contains("网剧(0)"));
        assertTrue(texts.toString(), texts.contains("Test Movie One"));
        // The year headings the works are grouped under.
        assertTrue(texts.toString(), texts.contains("2024"));
        assertTrue(texts.toString(), texts.contains("2023"));
    }

    /** A work the server sends without a box office (not yet shown) or without a name is listed with its score. */
    @Test
    public void listsWorksWithoutBoxOfficeOrNameByTheirScore() throws Exception {
        File data = tmp.newFolder();
        Backend.copyResources("com/sankuai/moviepro/views/activities/company/allworks", data);
        // The first work has no boxInfo, the second an empty boxInfo and no movieName; both rows
        // must still show their scores.
        Backend.reply(data, "npro.cinema.example/vista/api/company/42/allworks.json",
                "{\"success\": true, \"data\": [{\"movieId\": 1299372, \"movieName\": \"Coming Soon\", \"year\": \"2025\", \"score\": 8.5},"
                        + " {\"movieId\": 1210778, \"year\": \"2024\", \"boxInfo\": \"\", \"score\": 7.5}]}");
        AppHost host = AppHost.start(data);
        Intent intent = new Intent(host.app, CompanyAllWorkActivity.class);
        intent.putExtra("companyId", 42);
        intent.putExtra("companyNm", "Test Pictures");
        Activity a = host.launch(intent);
        List<String> texts = AppHost.waitForText(a, "Coming Soon");
        assertTrue(texts.toString(), texts.contains("8.5"));
        assertTrue(texts.toString(), texts.contains("7.5"));
    }
}
