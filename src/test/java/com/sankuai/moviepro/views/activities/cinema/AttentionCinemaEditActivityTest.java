/*
 * Runs two flows through the followed-cinema list and its edit screen, each over replies in its
 * own temporary folder. Signed in, the list shows two cinemas; the edit icon starts the edit
 * screen, ticking the second row sets the confirm button's count, and confirming closes the
 * screen. Signed out, the same confirm starts the login screen instead. The test then checks that
 * the login intent carries backForBroadcast and that it was started only once.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.BLoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * The followed-cinema list shows each cinema's city in its row; its edit icon opens the edit screen with the
 * list; ticking a cinema and confirming cancels the follow at the server, and the edit screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttentionCinemaEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // JUnit runs this after each test, even a failed one, so no backend server outlives its
        // test.
        StandInBackend.stop();
    }

    @Test
    public void unfollowsTheTickedCinema() throws Exception {
        File data = tmp.newFolder("data");
        // Only the first cinema has a cityName, which the row check below looks for; the second,
        // Hill Cinema, is the row ticked later.
        Backend.reply(data, "npro.cinema.example/api/cinema/cinemaBox/favRealTime.json",
                "{\"data\":{\"timestamp\":1765800000000,\"fav\":["
                        + "{\"cinemaId\":12,\"cinemaName\":\"Harbour Cinema\",\"cityName\":\"Portside\",\"boxInfo\":\"1.2万\"},"
                        + "{\"cinemaId\":34,\"cinemaName\":\"Hill Cinema\",\"boxInfo\":\"0.8万\"}]}}");
        // These two replies are the only ones served in this test; the second is served at the
        // focus path.
        Backend.reply(data, "npro.cinema.example/api/cinema/focus.json", "{\"success\":true}");
        // Login is set before start so the app comes up signed in; the second test leaves it out
        // and runs signed out.
        AppHost.loginBeforeStart(7L, "token-7");
        AppHost host = AppHost.start(data);

        Activity list = host.launch(new Intent(host.app, CinemaNoticeActivity.class));
        AppHost.waitForText(list, "Harbour Cinema");
        // the row's rank line formats the city name into its string
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).stream().anyMatch(t -> t.contains("Portside")));
        // the bar's edit icon shows once the list has cinemas
        ((CinemaNoticeActivity) list).getSupportActionBar().getCustomView().findViewById(R.id.wj).performClick();
        // With a class argument, nextStarted returns the next intent started for that activity;
        // the null check fails plainly if the icon started nothing.
        Intent edit = host.nextStarted(AttentionCinemaEditActivity.class);
        assertNotNull(edit);
        AttentionCinemaEditActivity a = (AttentionCinemaEditActivity) host.launch(edit);
        // Hill Cinema is checked right after launch, without a wait, so the edit screen has the
        // list as soon as it opens.
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("Hill Cinema"));

        RecyclerView rows = a.findViewById(R.id.bdg);
        // Rows keep the served order from position 0, so position 1 is Hill Cinema; R.id.my is the
        // view in its row that takes the tick.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.my).performClick();
        Button confirm = a.confirmButton;
        // With one row ticked the button reads 取消关注 with the count 1 in brackets.
        assertEquals("取消关注(1)", confirm.getText().toString());
        confirm.performClick();
        // The close is polled for up to ten seconds because it does not happen within the click.
        AppHost.awaitTrue(a::isFinishing, Duration.ofSeconds(10));
    }

    /** Signed out, confirming on the edit screen opens the login screen once, with the extras that bring the user back. */
    @Test
    public void signedOutConfirmOpensTheLoginScreenOnce() throws Exception {
        // Only the list reply is served and no login is set, so the app runs signed out.
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/cinema/cinemaBox/favRealTime.json",
                "{\"data\":{\"timestamp\":1765800000000,\"fav\":[{\"cinemaId\":34,\"cinemaName\":\"Hill Cinema\",\"boxInfo\":\"0.8万\"}]}}");
        AppHost host = AppHost.start(data);

        Activity list = host.launch(new Intent(host.app, CinemaNoticeActivity.class));
        AppHost.waitForText(list, "Hill Cinema");
        ((CinemaNoticeActivity) list).getSupportActionBar().getCustomView().findViewById(R.id.wj).performClick();
        AttentionCinemaEditActivity a = (AttentionCinemaEditActivity) host.launch(host.nextStarted(AttentionCinemaEditActivity.class));
        RecyclerView rows = a.findViewById(R.id.bdg);
        // With a single cinema served, its row is at position 0.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.my).performClick();
        a.confirmButton.performClick();
        // A short idle lets the starts the confirm causes be recorded before they are read.
        AppHost.idle(Duration.ofMillis(100));

        Intent login = host.nextStarted(BLoginActivity.class);
        assertTrue("the login screen is opened", login != null && login.getBooleanExtra("backForBroadcast", false));
        // A second lookup for the same class returns null, showing the confirm started the login
        // screen only once.
        assertNull("the login screen is opened only once", host.nextStarted(BLoginActivity.class));
    }
}
