/*
 * Robolectric tests of the rival-cinema editor, reached the way a signed-in user reaches it.
 * openEditor writes every reply the path needs, signs in user 1001, opens the cinema detail link
 * for cinema 12, moves to the VIP detail and clicks the rival row of its business tab. Each test
 * passes its own rival-list JSON, which sets the current rivals, the nearby and followed cinemas
 * and the cap maxRivalCount. One test adds a cinema by tapping its row; the other replaces the
 * rivals through the cinema picker's result and checks the body sent to modify.json. Both save
 * with the bottom button and wait for the editor to close.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.views.activities.search.CompareSearchActivity;

import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata.BusinessDataFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Signed in with the cinema's permission, the cinema detail link opens the VIP detail, whose business tab
 * offers the rival row; it opens the rival-cinema editor for the cinema, which lists the nearby and followed cinemas
 * with the current rivals chosen; adding a second rival and saving sends them and closes the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyRivalCinemaActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by openEditor, so a test can later ask it for the intent the editor started.
     */
    private AppHost host;

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so the backend served by openEditor stops with
        // it.
        StandInBackend.stop();
    }

    @Test
    public void addsARivalAndSaves() throws Exception {
        // Moon Cinema is both the only current rival and the first nearby entry, flagged rival in
        // both lists. Sun Cinema, unflagged, is the one the test adds.
        ModifyRivalCinemaActivity a = openEditor("{\"maxRivalCount\":5,"
                + "\"rivalList\":[{\"cinemaId\":21,\"cinemaName\":\"Moon Cinema\",\"address\":\"2 Side Road\",\"rival\":true}],"
                + "\"nearestList\":[{\"cinemaId\":21,\"cinemaName\":\"Moon Cinema\",\"address\":\"2 Side Road\",\"rival\":true},"
                + "{\"cinemaId\":22,\"cinemaName\":\"Sun Cinema\",\"address\":\"3 Hill Road\"}],\"concernedList\":[]}");
        // Waiting for Sun Cinema, the last nearby name, ensures the list has bound its rows before
        // the whole set of texts is read.
        List<String> texts = AppHost.waitForText(a, "Sun Cinema");
        // The expected texts include the cinema name Star from info.json, a nearby count of 2
        // matching nearestList, a line for the empty concernedList, and the at-least-two hint
        // shown while only one rival is chosen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("修改竞对影院", "Star", "附近2家影院", "Moon Cinema", "3 Hill Road",
                "暂无关注的影院", "请至少选择2家竞对影院")));

        // Position 2 must be Sun Cinema's row for the counter below to reach two; adding or
        // removing rows above it changes this index.
        a.binding.rightRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // With maxRivalCount 5 and two cinemas chosen, the counter reads 2 chosen and 5 − 2 = 3
        // still allowed.
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("已选2家，还可选3家"));
        // bottomTitleView is the save action, and the editor closing is the sign the save went
        // through, so isFinishing is polled for up to ten seconds.
        a.binding.bottomTitleView.performClick();
        AppHost.awaitTrue(a::isFinishing, Duration.ofSeconds(10));
    }

    /** The cinema picker's choice replaces the rivals: two dropped and one added leave exactly the picked two. */
    @Test
    public void thePickedCinemasReplaceTheRivals() throws Exception {
        // Three current rivals and no nearby or followed cinemas, so the counter starts at 3
        // chosen and 5 − 3 = 2 allowed.
        ModifyRivalCinemaActivity a = openEditor("{\"maxRivalCount\":5,\"rivalList\":["
                + "{\"cinemaId\":21,\"cinemaName\":\"Moon Cinema\",\"address\":\"2 Side Road\",\"rival\":true},"
                + "{\"cinemaId\":23,\"cinemaName\":\"Rain Cinema\",\"address\":\"4 Lake Road\",\"rival\":true},"
                + "{\"cinemaId\":25,\"cinemaName\":\"Snow Cinema\",\"address\":\"5 Park Road\",\"rival\":true}],"
                + "\"nearestList\":[],\"concernedList\":[]}");
        AppHost.waitForText(a, "已选3家，还可选2家");
        // R.id.afw opens the cinema picker; the test answers that request directly instead of
        // driving the picker's screen.
        a.findViewById(R.id.afw).performClick();
        // The pick keeps 21, drops 23 and 25 and adds 22. The counter reads two only if the result
        // replaces the rival set rather than being merged into it.
        ArrayList<CinemaAddress> picked = new ArrayList<>(Arrays.asList(new CinemaAddress(21, "Moon Cinema", "2 Side Road"),
                new CinemaAddress(22, "Sun Cinema", "3 Hill Road")));
        // receiveResult matches the intent the editor started, so the result reaches that request
        // under the sel_cinema key.
        Shadows.shadowOf(a).receiveResult(host.nextStarted(CompareSearchActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("sel_cinema", picked));
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("已选2家，还可选3家"));
        a.binding.bottomTitleView.performClick();
        AppHost.awaitTrue(a::isFinishing, Duration.ofSeconds(10));
        // The loop keeps the last modify request in the log, so the assertion below needs at least
        // one save to have been sent.
        String saved = null;
        for (String request : StandInBackend.requests()) {
            saved = request.contains("/api/ncinema/rival/cinema/modify.json") ? request : saved;
        }
        // The ids must be sent in the picked order, 21 then 22, as the JSON array rivalCinemaIds.
        assertTrue(saved, saved.contains("\"rivalCinemaIds\":[21,22]"));
    }

    /** Signed in with the cinema's permission, opens the rival editor from the VIP detail's business tab. */
    private ModifyRivalCinemaActivity openEditor(String rivalList) throws Exception {
        // This folder gets replies for every request on the path: the rival list and its save, the
        // permission check, the cinema's info and authorized list, and the business tab's data.
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/rival/cinema/list.json", rivalList);
        Backend.reply(data, "npro.cinema.example/api/ncinema/rival/cinema/modify.json", "{\"success\":true}");
        // With permission true, the detail link leads to the VIP detail.
        Backend.reply(data, "npro.cinema.example/api/ncinema/auth/permission.json", "{\"permission\":true}");
        Backend.reply(data, "npro.cinema.example/api/cinema/cinema/12/info.json", "{\"cinemaId\":12,\"cinemaName\":\"Star\"}");
        Backend.reply(data, "npro.cinema.example/api/ncinema/auth/list.json", "{\"list\":[{\"cinemaId\":12,\"name\":\"Star\"}]}");
        // rivalDesc is the text the VIP detail is waited on, which marks the business tab as
        // loaded.
        Backend.reply(data, "npro.cinema.example/api/ncinema/detail/business.json",
                "{\"updateInfo\":\"Updated 10:00\",\"rivalDesc\":\"Compared with 1 rival\",\"todayData\":{}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(1001L, "token");
        host = AppHost.bind();
        host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=12&cinemaName=Star"));
        // The activity from the first launch is not kept; the VIP detail is the activity started
        // after it, awaited for up to ten seconds.
        CinemaDetailActivityVip vip = (CinemaDetailActivityVip) host.launch(AppHost.awaitStarted(host, Duration.ofSeconds(10)));
        AppHost.waitForText(vip, "Compared with 1 rival");
        BusinessDataFragment business = AppHost.fragment(vip, BusinessDataFragment.class);
        // The click goes to the rival row's container view.
        business.competeCinemaView.container.performClick();
        // follow returns the activity the click started, cast to the editor.
        return (ModifyRivalCinemaActivity) host.follow();
    }
}
