/*
 * Launches MovieBoardActivity from a class intent, feeding one board endpoint per test through
 * Backend.reply. The tests switch boards by clicking the activity's tab views and the fragments'
 * tab layouts, and read activity fields such as currentTab, yearFragment and dayFragment directly.
 * Each then waits for a row's text to appear. Because the fragments load on their own, every step
 * that reads a fragment's state waits first. The backend is stopped after each test.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * The grid's 票房榜 entry opens the record boards on the year board, which lists the server's rows; its day
 * board's presale tab lists the presale boxes of the API host, and its market tab the market's months.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieBoardActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stops the backend, so each test serves only its own folder.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void opensOnTheYearBoardWithItsRows() throws Exception {
        java.io.File data = tmp.newFolder();
        // Two rows under year 0. The share test instead replies with year 2025 and names a 2025
        // title.
        Backend.reply(data, "npro.cinema.example/api/mboxapi/yearlyBox/list.json",
                "{\"updateTime\":\"2026-12-14\",\"sumBox\":\"98765\",\"year\":0,\"data\":["
                        + "{\"movieId\":1203,\"movieName\":\"First Light\",\"yearBoxDesc\":\"56789\",\"releaseInfo\":\"2025\"},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"yearBoxDesc\":\"34567\",\"releaseInfo\":\"2024\"}]}");
        // Starts serving before acceptPrivacyBeforeStart and bind, the same order the other tests
        // reach through AppHost.start(data).
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        // the grid opens it by class (navigationHelper.openActivity)
        MovieBoardActivity board = (MovieBoardActivity) host.launch(new Intent(host.app, MovieBoardActivity.class));
        // Gives the first board time to attach before its tab state is read.
        AppHost.idle(java.time.Duration.ofSeconds(2));
        // currentTab 1 goes with the year tab being selected and the year fragment added.
        assertEquals(1, board.currentTab);
        assertTrue(board.yearTab.isSelected());
        assertTrue(board.yearFragment.isAdded());
        // Waits on the second row's name, so both rows have been bound.
        java.util.List<String> texts = AppHost.waitForText(board, "Second Wind");
        assertTrue(texts.toString(), texts.contains("First Light"));
        assertTrue(texts.toString(), texts.contains("Second Wind"));
        // yearBoxDesc is shown as the string the server sent.
        assertTrue(texts.toString(), texts.contains("34567"));
    }

    /** A year's board with fewer than four films is shared: its share card opens with the year's title. */
    @Test
    public void aYearWithFewFilmsCanBeShared() throws Exception {
        java.io.File data = tmp.newFolder();
        // Two films, fewer than four, so this year's board offers sharing.
        Backend.reply(data, "npro.cinema.example/api/mboxapi/yearlyBox/list.json",
                "{\"updateTime\":\"2026-12-14\",\"sumBox\":\"98765\",\"year\":2025,\"data\":["
                        + "{\"movieId\":1203,\"movieName\":\"First Light\",\"yearBoxDesc\":\"56789\",\"releaseInfo\":\"2025\"},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"yearBoxDesc\":\"34567\",\"releaseInfo\":\"2025\"}]}");
        AppHost host = AppHost.start(data);

        MovieBoardActivity board = (MovieBoardActivity) host.launch(new Intent(host.app, MovieBoardActivity.class));
        AppHost.waitForText(board, "Second Wind");
        // the tab of one year, then the share button
        board.yearFragment.binding.tabLayout.getTabAt(1).view.performClick();
        // The share button is clicked only after the year page at index 1 exists and has loaded
        // its currentBoxList.
        AppHost.awaitTrue(() -> {
            BoardYearFragment page = (BoardYearFragment) board.yearFragment.pagerAdapter.getFragment(1);
            return page != null && page.currentBoxList != null;
        }, java.time.Duration.ofSeconds(10));
        // Clicks the view with id ag1; the next line expects this to start
        // ShareFragmentHelperActivity.
        board.findViewById(com.sankuai.moviepro.R.id.ag1).performClick();
        Intent share = host.nextStarted(com.sankuai.moviepro.modules.share.ShareFragmentHelperActivity.class);
        assertTrue("the share card is opened", share != null);
        android.app.Activity card = host.launch(share);
        // The card's title carries 2025, the year given in the reply.
        AppHost.waitForText(card, "2025年电影总票房榜");
    }

    @Test
    public void theDayBoardsPresaleTabListsThePresaleBoxes() throws Exception {
        java.io.File data = tmp.newFolder();
        // Two presale rows with preSumBox 5000 and 300.
        Backend.reply(data, "npro.cinema.example/promovie/api/presell/box/list.json",
                "{\"data\":{\"updateTimeDesc\":\"updated 12:00\",\"list\":["
                        + "{\"movieId\":1203,\"movieName\":\"First Light\",\"preSumBox\":5000},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"preSumBox\":300}]}}");
        AppHost host = AppHost.start(data);

        MovieBoardActivity board = (MovieBoardActivity) host.launch(new Intent(host.app, MovieBoardActivity.class));
        board.dayTab.performClick();
        // The day board builds its tabs after it attaches. The test therefore waits for the
        // binding and all three tabs before using index 2.
        AppHost.awaitTrue(() -> board.dayFragment.binding != null && board.dayFragment.binding.tabLayout.getTabCount() == 3,
                java.time.Duration.ofSeconds(10));
        // Index 2 is the third tab, the presale one.
        board.dayFragment.binding.tabLayout.getTabAt(2).view.performClick();
        java.util.List<String> texts = AppHost.waitForText(board, "Second Wind");
        assertTrue(texts.toString(), texts.contains("First Light"));
    }

    @Test
    public void theMarketTabListsTheMarketsMonths() throws Exception {
        java.io.File data = tmp.newFolder();
        // One month, "2026-11", with boxDesc 98.7亿 and the show and viewer counts.
        Backend.reply(data, "npro.cinema.example/api/mboxapi/market/rank/list.json",
                "{\"updateTime\":\"2026-12-14\",\"data\":[{\"date\":\"2026-11\",\"boxDesc\":\"98.7亿\",\"showNum\":1234,\"viewerNum\":5678}]}");
        AppHost host = AppHost.start(data);

        MovieBoardActivity board = (MovieBoardActivity) host.launch(new Intent(host.app, MovieBoardActivity.class));
        board.marketTab.performClick();
        java.util.List<String> texts = AppHost.waitForText(board, "98.7亿");
        // The date "2026-11" is shown as "2026年11月", and showNum 1234 and viewerNum 5678 appear as
        // plain numbers.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("2026年11月", "1234", "5678")));
    }
}
