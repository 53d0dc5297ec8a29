/*
 * Covers the box office tab's share button. The first test serves a board with two films, taps
 * R.id.by until a ShareFragmentHelperActivity intent is started, launches it and scrolls the share
 * card's RecyclerView row by row, collecting texts, since the card is taller than the window. The
 * second serves a board, waits for it, clears the active network and checks the failure toast and
 * that no share card was started. tearDown stops the backend server after each test.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.ShareFragmentHelperActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import standin.backend.StandInBackend;

/** The box office tab's share button opens the share card with the board's rows; offline it only says that
 *  sharing failed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxOfficeShareFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void shareButtonOpensTheCardWithTheRows() throws Exception {
        File data = tmp.newFolder();
        // totalBoxInfo "1234.5" is shown by the tab as "1234.50"; the wait below looks for that
        // formatted total.
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"color\":\"#ff4d4d\",\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"sumBoxInfo\":\"3.2亿\",\"boxInfo\":\"800.1\",\"releaseInfo\":\"上映3天\"},"
                        + "{\"movieId\":1204,\"movieName\":\"Second Wind\",\"sumBoxInfo\":\"1.1亿\",\"boxInfo\":\"300.2\",\"releaseInfo\":\"上映5天\"}]}}");
        AppHost host = AppHost.start(data);

        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        AppHost.waitForText(main, "1234.50"); // the board has its data: the day's total heads it
        // the share button shares the board's table: it does nothing until the rows, the table and the day have come,
        // so the user taps it again until the card opens
        Intent[] opened = new Intent[1];
        // Each poll clicks again and keeps the next started share intent in opened[0]; the
        // one-element array lets the lambda hand the intent out, because a lambda can only capture
        // effectively final locals.
        AppHost.awaitTrue(() -> {
            main.findViewById(R.id.by).performClick();
            return (opened[0] = host.nextStarted(ShareFragmentHelperActivity.class)) != null;
        }, java.time.Duration.ofSeconds(10));
        Intent share = opened[0];
        assertNotNull("the share button opens the share card", share);
        // 12 is the type the board's share passes; -1 would mean the extra is missing.
        assertEquals(12, share.getIntExtra("share_fragment_type", -1));
        Activity card = host.launch(share);
        BoxOfficeShareFragment shareCard = AppHost.fragment(card, BoxOfficeShareFragment.class);
        assertNotNull(shareCard);
        // the card is taller than the window: scroll through it as the user does
        RecyclerView list = shareCard.binding.recyclerView;
        // getItemCount is read only after the adapter is set, so the loop waits for it first.
        AppHost.awaitTrue(() -> list.getAdapter() != null, java.time.Duration.ofSeconds(10));
        Set<String> seen = new HashSet<>();
        // Each position is scrolled to and idled for 100 ms before its texts are read; the set
        // gathers texts from every screenful and drops repeats.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle(java.time.Duration.ofMillis(100));
            seen.addAll(AppHost.texts(card));
        }
        assertTrue(seen.toString(), seen.contains("First Light"));
        assertTrue(seen.toString(), seen.contains("Second Wind"));
    }

    @Test
    public void offlineTheShareButtonOnlySaysSharingFailed() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/promovie/api/box/nationalV2.json",
                "{\"data\":{\"totalBoxInfo\":\"1234.5\",\"totalBoxUnitInfo\":\"万\",\"updateInfo\":\"北京时间 12:00:00\","
                        + "\"indexItems\":[{\"key\":\"boxInfo\",\"name\":\"综合票房\",\"isDefault\":1,\"showItem\":true}],"
                        + "\"list\":[{\"movieId\":1203,\"movieName\":\"First Light\",\"boxInfo\":\"800.1\"}]}}");
        AppHost host = AppHost.start(data);
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        AppHost.waitForText(main, "1234.50");

        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the connectivity manager report no network.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.by).performClick();
        // The toast is read right after the click with no idling, so the offline answer must come
        // within the click.
        assertEquals("分享失败，请刷新后重试", ShadowToast.getTextOfLatestToast());
        // With nothing started, nextStarted returns null, which is what this asserts.
        assertNull("no share card offline", host.nextStarted(ShareFragmentHelperActivity.class));
    }
}
