package com.sankuai.moviepro.views.activities.movieboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.fragments.movieboard.MovieLibraryFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** The box office grid's 资料库 link opens the film database with a tab for each label the server lists, the first tab with its label's filter row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieProLibraryActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void gridLinkShowsTheServersLabelTabs() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/vista/api/document/getTags.json",
                "{\"data\":{\"labelVOList\":[{\"labelKey\":2,\"labelName\":\"影人\",\"label\":[{\"requestName\":\"area\",\"tagLineName\":\"地区\","
                        + "\"defaultTagId\":-1,\"data\":[{\"id\":-1,\"desc\":\"全部\"},{\"id\":1,\"desc\":\"内地\"}]}]},"
                        + "{\"labelKey\":3,\"labelName\":\"公司\",\"label\":[]}]}}");
        AppHost host = AppHost.start(data);

        // the grid's default entry (BoxofficeHeaderBlockTop) sends this link as a VIEW intent
        Activity library = host.launch(host.runningAppLinkIntent("boxapp://www.app.example/boxOffice/infoRank?type=1"));
        assertTrue(library instanceof MovieProLibraryActivity);
        List<String> texts = AppHost.waitForText(library, "公司");
        assertTrue(texts.toString(), texts.contains("影人"));
        assertTrue(texts.toString(), texts.contains("公司"));
        // the first tab's filter row, from its label's tag line
        MovieLibraryFragment first = (MovieLibraryFragment) ((FragmentActivity) library).getSupportFragmentManager().getFragments().get(0);
        AppHost.awaitTrue(() -> first.filterComponent != null, Duration.ofSeconds(10));
        texts = AppHost.texts(first.filterComponent);
        assertTrue(texts.toString(), texts.contains("地区") && texts.contains("内地"));
    }

    /**
     * A film tab in the server's labels (movieTabVO, labelKey 1) opens in the film pager with its served rows; its
     * filings tab lists the served filings; the film tab's 估值 row opens the valuation range picker, whose range
     * reloads the films.
     */
    @Test
    public void theFilmPagerShowsItsFilmsFilingsAndValuationPicker() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/vista/api/document/getTags.json",
                "{\"data\":{\"movieTabVO\":{\"labelKey\":1,\"labelName\":\"影片\",\"movieLabelVOS\":[{\"curMarket\":0,\"label\":["
                        + "{\"requestName\":\"movieCat\",\"tagLineName\":\"类型\",\"data\":[{\"id\":0,\"desc\":\"全部类型\"},{\"id\":3,\"desc\":\"爱情\"}]},"
                        + "{\"requestName\":\"valuation\",\"tagLineName\":\"估值\",\"data\":[{\"id\":0,\"desc\":\"全部估值\"},{\"id\":-1,\"desc\":\"自定义估值\"}]}]}]},"
                        + "\"filingTab\":{\"labelKey\":7,\"labelName\":\"备案\"},\"labelVOList\":[{\"labelKey\":2,\"labelName\":\"影人\",\"label\":[]}]}}");
        String films = "npro.cinema.example/vista/api/document/movieSearchV1.json";
        String page = "\"success\":true,\"paging\":{\"hasMore\":false,\"offset\":0,\"limit\":10,\"total\":1}}";
        Backend.reply(data, films, "{\"data\":{\"list\":[{\"id\":9,\"name\":\"春光乍泄\"}]}," + page);
        Backend.reply(data, "npro.cinema.example/vista/api/document/filing/list.json",
                "{\"data\":{\"list\":[{\"movieId\":5,\"movieName\":\"长河落日\",\"permissionWord\":\"备案号 1\"}]}," + page);
        AppHost host = AppHost.start(data);
        Activity library = host.launch(host.runningAppLinkIntent("boxapp://www.app.example/boxOffice/infoRank?type=1"));
        AppHost.waitForText(library, "春光乍泄");
        View window = library.getWindow().getDecorView();

        tab(window, "备案").performClick();
        List<String> texts = AppHost.waitForText(library, "长河落日");
        assertTrue(texts.toString(), texts.contains("备案号 1"));

        tab(window, "影片").performClick();
        AppHost.idle(java.time.Duration.ofMillis(200));
        AppHost.tappable(AppHost.viewWithText(window, "自定义估值")).performClick();
        AppHost.idle(java.time.Duration.ofMillis(200));
        com.sankuai.moviepro.views.fragments.movieboard.IpValuationRangeFragment picker =
                (com.sankuai.moviepro.views.fragments.movieboard.IpValuationRangeFragment) AppHost.fragment(library,
                        com.sankuai.moviepro.views.fragments.movieboard.LibraryFilmPagerFragment.class)
                        .getChildFragmentManager().findFragmentByTag("ip_valuation_range");
        assertTrue("the valuation picker is shown", picker != null && picker.getDialog().isShowing());
        // its own keypad: 5 as the lowest valuation, then 确定; the films reload for it
        Backend.reply(data, films, "{\"data\":{\"list\":[{\"id\":10,\"name\":\"花样年华\"}]}," + page);
        picker.getView().findViewWithTag("5").performClick();
        AppHost.viewWithText(picker.getView(), "确定").performClick();
        AppHost.waitForText(library, "花样年华");
        assertFalse(picker.isAdded());
    }

    /** A link whose id is not a number still opens the film database, with the server's label tabs. */
    @Test
    public void aLinkWithANonNumericIdStillOpensTheLabelTabs() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/vista/api/document/getTags.json",
                "{\"data\":{\"labelVOList\":[{\"labelKey\":2,\"labelName\":\"影人\",\"label\":[]}]}}");
        AppHost host = AppHost.start(data);
        Activity library = host.launch(host.runningAppLinkIntent("boxapp://www.app.example/boxOffice/infoRank?type=1&id=new"));
        List<String> texts = AppHost.waitForText(library, "影人");
        assertTrue(texts.toString(), texts.contains("影人"));
    }

    /** The film pager's tab (its TabLayout's tab view) titled so. */
    private static View tab(View window, String title) {
        View view = AppHost.viewWithText(window, title);
        while (!(view instanceof com.google.android.material.tabs.TabLayout.TabView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
