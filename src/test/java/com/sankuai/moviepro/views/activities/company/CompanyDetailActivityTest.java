package com.sankuai.moviepro.views.activities.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.views.fragments.company.CompanyDetailFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Company detail takes its id from the route, else from the caller's extra, and shows the company the server names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompanyDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theIdComesFromTheRouteOrTheExtra() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/vista/api/company/detail.json",
                "{\"success\":true,\"data\":{\"id\":42,\"name\":\"海港影业\",\"enName\":\"Harbour Pictures\",\"intro\":\"一家做海港题材的影业公司\"}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CompanyDetailActivity routed = (CompanyDetailActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/companydetail?companyId=42"));
        // the page heads itself with the company the server names
        AppHost.waitForText(routed, "Harbour Pictures");
        AppHost.waitForText(routed, "海港影业");
        // and the sections below the profile: the description under its module title
        AppHost.waitForText(routed, "一家做海港题材的影业公司");
        assertEquals(42, routed.getSupportFragmentManager().findFragmentById(R.id.st).getArguments().getInt("companyId"));

        // the app's lists open a company through the router
        ActivityRouter.getInstance().openCompanyDetail(routed, 7);
        CompanyDetailActivity fromExtra = (CompanyDetailActivity) host.launch(host.nextStarted(CompanyDetailActivity.class));
        assertEquals(7, fromExtra.getSupportFragmentManager().findFragmentById(R.id.st).getArguments().getInt("companyId"));
    }

    /** Scrolled through, the page lays out its works block and its company info row (nature, parent company). */
    @Test
    public void theWorksAndTheCompanyInfoShowWhenScrolledTo() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/vista/api/company/detail.json",
                "{\"success\":true,\"data\":{\"id\":42,\"name\":\"海港影业\",\"movieList\":[{\"movieId\":1,\"movieName\":\"海港往事\"}],"
                        + "\"nature\":\"民营企业\",\"parent\":[{\"id\":3,\"name\":\"海港集团\"}]}}");
        androidx.recyclerview.widget.RecyclerView list = openCompany42(data);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle(java.time.Duration.ofMillis(100));
            shown.addAll(AppHost.texts(list));
        }
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("海港往事", "民营企业", "海港集团")));
    }

    /** Nature and two parent companies fill the three rows; the expand button then shows the subsidiary too. */
    @Test
    public void theSubsidiaryShowsOnceTheFullRowsAreExpanded() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/vista/api/company/detail.json",
                "{\"success\":true,\"data\":{\"id\":42,\"name\":\"海港影业\",\"nature\":\"民营企业\","
                        + "\"parent\":[{\"id\":3,\"name\":\"海港集团\"},{\"id\":4,\"name\":\"蓝湾控股\"}],"
                        + "\"subsidiary\":[{\"id\":5,\"name\":\"海港发行\"}]}}");
        androidx.recyclerview.widget.RecyclerView list = openCompany42(data);
        android.view.View expand = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && expand == null; i++) {
            list.scrollToPosition(i);
            AppHost.idle(java.time.Duration.ofMillis(100));
            expand = AppHost.viewWithText(list, "展开全部");
        }
        assertTrue(AppHost.texts(list).toString(), expand != null);
        AppHost.tappable(expand).performClick();
        AppHost.idle(java.time.Duration.ofMillis(100));
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("海港发行"));
    }

    @Test
    public void theCompanysArtistsListShowsItsRows() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/vista/api/company/42/artist.json",
                "{\"success\":true,\"data\":[{\"id\":11,\"name\":\"张三\",\"position\":\"导演\"}]}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // the company page's "more" on its artists header opens this list
        CompanyCelebrityActivity artists = (CompanyCelebrityActivity) host.launch(
                CompanyCelebrityActivity.newIntent(host.app, 42, false));
        AppHost.waitForText(artists, "张三");
    }

    /** Opens company 42 by its link, with the detail reply already in data; gives the page's list once its name shows. */
    private static androidx.recyclerview.widget.RecyclerView openCompany42(java.io.File data) throws Exception {
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CompanyDetailActivity page = (CompanyDetailActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/companydetail?companyId=42"));
        AppHost.waitForText(page, "海港影业");
        return ((CompanyDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.st)).recyclerView;
    }
}
