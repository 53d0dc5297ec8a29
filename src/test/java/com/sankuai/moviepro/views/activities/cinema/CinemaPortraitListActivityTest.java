/*
 * Robolectric tests reach CinemaPortraitListActivity as a signed-in user without the VIP detail
 * permission but with the portrait permission. open writes every reply, logs in, follows the
 * cinema link to CinemaDetailActivityOld, clicks the portrait entry, checks the started intent's
 * class and cinema id, then launches it with the given persona reply. One test checks the audience
 * count and section titles; the other checks that a gender series whose points are all null
 * produces a pie with no entries, found by pieIn walking the view tree.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.MoviePieChart;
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

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Signed in without the VIP detail but with the portrait permission, the cinema link opens the basic detail,
 * whose customer-photo entry opens the cinema's customer portrait: the audience count and the portrait's sections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaPortraitListActivityTest {
    /**
     * A fresh folder per test, removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after every test, passed or failed.
        StandInBackend.stop();
    }

    @Test
    public void showsTheCinemasAudience() throws Exception {
        // The reply sets only the customer count and the age chart's title, with an empty behavior
        // part.
        CinemaPortraitListActivity a = open("{\"feature\":{\"customerNum\":1200,\"ageRangeInfoChart\":{\"title\":\"Age of the audience\"}},\"behavior\":{}}");
        List<String> texts = AppHost.waitForText(a, "1200");
        // Apart from the age title, the expected labels are not in the reply, so the screen
        // supplies them itself.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("近一个月的新用户", "性别", "Age of the audience", "学历分布", "职业分布")));
    }

    /** A gender pie whose points all come empty shows an empty pie. */
    @Test
    public void aGenderPieWithoutPointsShowsEmpty() throws Exception {
        // The series has two points, both null.
        CinemaPortraitListActivity a = open("{\"feature\":{\"customerNum\":1200,\"genderInfoChart\":{\"title\":\"Gender\","
                + "\"series\":[{\"serieType\":3,\"points\":[null,null]}]}},\"behavior\":{}}");
        AppHost.waitForText(a, "Gender");
        MoviePieChart[] pie = new MoviePieChart[1];
        // The assignment inside the lambda keeps the found pie for the assertion; non-null data
        // shows the chart has been bound, not just inflated.
        AppHost.awaitTrue(() -> (pie[0] = pieIn(a.getWindow().getDecorView())) != null && pie[0].getData() != null, Duration.ofSeconds(10));
        // Two null points yield zero entries.
        assertEquals(0, pie[0].getData().getEntryCount());
    }

    private CinemaPortraitListActivity open(String persona) throws Exception {
        // open makes a folder named "data", so it can run only once per test;
        // TemporaryFolder.newFolder throws when the folder already exists.
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/persona/persona.json", persona);
        // Denying this permission while granting the portrait check routes the link to the basic
        // detail with its portrait entry available.
        Backend.reply(data, "npro.cinema.example/api/ncinema/auth/permission.json", "{\"permission\":false}");
        Backend.reply(data, "npro.cinema.example/api/ncinema/persona/checkPermission.json", "{\"permission\":true}");
        // The detail's info request for cinema 12, matching the link's cinemaId.
        Backend.reply(data, "npro.cinema.example/api/cinema/cinema/12/info.json", "{\"cinemaId\":12,\"cinemaName\":\"Star\"}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        // Login is set before binding so the host starts signed in as user 1001.
        AppHost.loginBeforeStart(1001L, "token");
        AppHost host = AppHost.bind();
        host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=12&cinemaName=Star"));
        // Waits up to ten seconds for the activity the link started; the cast fails if another
        // detail opened.
        CinemaDetailActivityOld detail = (CinemaDetailActivityOld) host.launch(AppHost.awaitStarted(host, Duration.ofSeconds(10)));
        // aip is clicked to start the portrait screen.
        detail.findViewById(R.id.aip).performClick();
        Intent next = AppHost.awaitStarted(host, Duration.ofSeconds(10));
        assertEquals(CinemaPortraitListActivity.class.getName(), next.getComponent().getClassName());
        // The key is all lowercase "cinemaid"; a missing extra gives 0 and fails the check.
        assertEquals(12, next.getIntExtra("cinemaid", 0));
        return (CinemaPortraitListActivity) host.launch(next);
    }

    /**
     * Depth-first search returning the first MoviePieChart in preorder, or null when the tree has
     * none.
     */
    private static MoviePieChart pieIn(View view) {
        if (view instanceof MoviePieChart) {
            return (MoviePieChart) view;
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, and the first match found in any subtree ends
            // the search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MoviePieChart found = pieIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
