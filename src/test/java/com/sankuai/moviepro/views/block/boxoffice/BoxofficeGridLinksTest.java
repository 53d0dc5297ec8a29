/*
 * Opens the box office board by its link with one day's national data served, then tests its
 * header. Grid cells are found by the text they show and clicked, and the activity each click
 * starts is launched and checked: the React Native page through its launch options, the web
 * container through the URL its web view loaded. The second test feeds raw touch events to the
 * date view. openBoard must run first, since it sets the shared host that the tests and pageOf
 * use.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.views.activities.MRNMovieProActivity;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleScheduleDateView;
import com.sankuai.moviepro.views.fragments.ticketbox.BoxofficeStatisticFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * The box office grid's 宣发榜 entry opens the PAD chart's React Native page, and its 票房地图 and
 * 全网组讯 entries open the web container on the pages their links name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxofficeGridLinksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Null until openBoard assigns it.
     */
    private AppHost host;

    @After
    public void tearDown() {
        // Stops the served backend after each test, whether the test passed or failed.
        StandInBackend.stop();
    }

    @Test
    public void gridEntriesOpenThePagesTheirLinksName() throws Exception {
        Activity main = openBoard();
        AppHost.waitForText(main, "全网组讯");
        // The grid is reached through the fragment's header block fields, not by id.
        ViewGroup grid = AppHost.fragment(main, BoxofficeStatisticFragment.class).boxofficeHeaderBlock.headerTop.gridView;
        // Drains every intent started so far, so the next awaitStarted returns only what the click
        // asked for.
        while (host.nextStarted() != null) {
            // passes over what the start itself asked for
        }

        cell(grid, "宣发榜").performClick();
        Activity pad = host.launch(AppHost.awaitStarted(host, Duration.ofSeconds(5)));
        assertTrue(pad.toString(), pad instanceof MRNMovieProActivity);
        // X5() gives the page's launch options; the entry name and the tab "3" are the values the
        // 宣发榜 cell passes.
        Bundle options = ((MRNMovieProActivity) pad).X5();
        assertEquals("moviechannel-publicitylist", options.getString("mrn_entry"));
        assertEquals("3", options.getString("ranklistTab"));

        cell(grid, "票房地图").performClick();
        // pageOf drops the query, so only scheme, host and path are compared.
        assertEquals("https://stats.app.example/i/daily/map/movie", pageOf(host));

        cell(grid, "全网组讯").performClick();
        assertEquals("https://stats.app.example/i/star-connect/list", pageOf(host));
    }

    @Test
    public void theBoardsDateIsNoLongerPressedWhenTheTouchIsTakenOver() throws Exception {
        Activity main = openBoard();
        SimpleScheduleDateView date = AppHost.fragment(main, BoxofficeStatisticFragment.class).boxofficeHeaderBlock.scheduleDateView;

        // a finger lands on the date, then the list takes the drag over and cancels the touch
        date.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A DOWN at (10, 10) at time 0 presses the date's inner view.
        assertTrue(date.dateView.isPressed());
        // A CANCEL at time 10 and y 60 must clear the pressed state even though no UP ever came.
        date.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 10, 60, 0));
        assertFalse(date.dateView.isPressed());
    }

    /** Opens the box office board with a day's data; its header shows once the board has it. */
    private Activity openBoard() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // The total "1234.5" is shown as "1234.50", and openBoard waits for that formatted text.
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"800.1\"}]}}");
        // Serves only after the reply is written, so the board's first request finds it.
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        // Assigned here, so every later call on host sees the bound instance.
        host = AppHost.bind();
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        AppHost.waitForText(main, "1234.50"); // the board has its data: the day's total heads it
        return main;
    }

    /** The grid cell that shows the text. */
    private static View cell(ViewGroup grid, String text) {
        // Only direct children of the grid can match, while shows searches each child's whole
        // subtree; the first matching cell is returned whole, so the click lands on the cell
        // rather than on its label.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shows(grid.getChildAt(i), text)) {
                return grid.getChildAt(i);
            }
        }
        // A missing cell fails with its text named, rather than with a null pointer at
        // performClick.
        throw new AssertionError("no grid cell shows " + text);
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the CharSequence as it is, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first: the first descendant that matches ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the web container the app asked for and gives the page it loaded, without its query. */
    private static String pageOf(AppHost host) throws Exception {
        // Waits up to 5 seconds for the next started intent and launches it.
        Activity web = host.launch(AppHost.awaitStarted(host, Duration.ofSeconds(5)));
        assertTrue(web.toString(), web instanceof CustomWebActivity);
        MovieProTitansFragment page = ((CustomWebActivity) web).titansFragment;
        // Fails with a message if the fragment's view holds no web view, instead of throwing
        // inside the shadow call.
        WebView view = page.findWebView(page.getView());
        assertNotNull("the page has its web view", view);
        // Robolectric's shadow records the URL of the last load call made on the view.
        String loaded = Shadows.shadowOf(view).getLastLoadedUrl();
        // The "?" is escaped because split takes a regex; with no query, index 0 is the whole URL.
        return loaded.split("\\?")[0];
    }
}
