package com.sankuai.moviepro.views.activities.company;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * A company's main works of one year (nothing in the build opens the page, so a built intent): the
 * summary header over the works the backend returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompanyMainWorkActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheYearsMainWorksUnderTheCompanySummary() throws Exception {
        Activity a = openMainWorks(new ArrayList<>(Arrays.asList(2024)));
        List<String> texts = AppHost.waitForText(a, "Rival Film Two");
        assertTrue(texts.toString(), texts.contains("2024年主要出品作品"));
        assertTrue(texts.toString(), texts.contains("Test Pictures"));
        assertTrue(texts.toString(), texts.contains("Test Movie One"));
        assertTrue(texts.toString(), texts.contains("更新于2024-12-01"));
        assertTrue(texts.toString(), texts.contains("累计56.7亿票房"));
        assertTrue(texts.toString(), texts.contains("共2部作品"));
    }

    /** A caller that passes an empty year list gets the one plain list instead of a crash on open. */
    @Test
    public void anEmptyYearListShowsThePlainList() throws Exception {
        Activity a = openMainWorks(new ArrayList<>());
        AppHost.waitForText(a, "Rival Film Two");
    }

    private Activity openMainWorks(ArrayList<Integer> years) throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("mainworks").toURI()));
        Intent intent = new Intent(host.app, CompanyMainWorkActivity.class);
        intent.putExtra("companyId", 42);
        intent.putExtra("companyNm", "Test Pictures");
        intent.putExtra("type", 1);
        intent.putIntegerArrayListExtra("yearList", years);
        intent.putExtra("selectedYear", 2024);
        return host.launch(intent);
    }
}
