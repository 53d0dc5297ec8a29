/*
 * Robolectric tests drive the cinema info screen through AppHost, with the backend's replies
 * written as files under a per-test temporary folder. The first test follows the cinema detail app
 * link, waits for the replied cinema on the basic detail, then clicks its header and launches the
 * intent that click started to read the info screen's texts. The other two launch
 * CinemaInfoActivity directly, once with a null "info" extra and once with a hand-built
 * CinemaInfo, and click the phone row. tearDown stops the backend after every test.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Logged out, the cinema detail link opens the basic detail, which shows the backend's cinema; tapping its
 * header opens the cinema info with the address, phone, halls and seats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaInfoActivityTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so replies never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after each test whether it passed or failed.
        StandInBackend.stop();
    }

    @Test
    public void theDetailHeaderOpensTheCinemaInfo() throws Exception {
        File data = tmp.newFolder("data");
        // The reply path carries cinema id 12, matching the id in the link below; hallNum and
        // seatsNum are strings while imaxNum is a number, and the assertions expect all three in
        // the screen's texts.
        Backend.reply(data, "npro.cinema.example/api/cinema/cinema/12/info.json", "{\"cinemaId\":12,\"cinemaName\":\"Star Cinema\","
                + "\"address\":\"1 Main Street\",\"telephone\":\"010-123456\",\"hallNum\":\"8\",\"seatsNum\":\"1200\",\"imaxNum\":1}");
        AppHost host = AppHost.start(data);
        // The link names the cinema "Star", but the title assertion expects "Star Cinema" from the
        // reply, so it checks the loaded data rather than the link's parameter.
        host.launch(host.runningAppLinkIntent("moviepro://www.app.example/cinemadetail?cinemaId=12&cinemaName=Star"));
        CinemaDetailActivityOld detail = (CinemaDetailActivityOld) host.follow();
        // Waiting for the halls and seats line first means the title is read only after the reply
        // has been bound.
        AppHost.waitForText(detail, "8个影厅 | 1200个座位");
        assertEquals("Star Cinema", detail.titleView.getText().toString());

        detail.findViewById(R.id.ab2).performClick();
        // nextStarted picks the CinemaInfoActivity intent the click started, so the launched
        // screen gets exactly the extras the detail built.
        Intent next = host.nextStarted(CinemaInfoActivity.class);
        CinemaInfoActivity info = (CinemaInfoActivity) host.launch(next);
        List<String> texts = AppHost.texts(info);
        // Passing texts.toString() as the message prints every text on failure; the hall line must
        // match exactly, including its two spaces.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("影院信息", "Star Cinema", "1 Main Street", "010-123456",
                "影厅：8  座位：1200", "1个IMAX厅")));
    }

    /**
     * Opened from the detail's menu before the detail has loaded (CinemaDetailActivityVip sends a null info), a tap on
     * the phone row hides the row instead of dialing.
     */
    @Test
    public void thePhoneRowOfAnInfoNotYetLoadedHidesOnTap() throws Exception {
        // No reply is written because this case needs no network data.
        AppHost host = AppHost.start(tmp.newFolder("data"));
        android.os.Bundle bundle = new android.os.Bundle();
        // The key "info" is present but maps to null, the same extras the detail's menu sends
        // before loading.
        bundle.putParcelable("info", null);
        CinemaInfoActivity info = (CinemaInfoActivity) host.launch(new Intent(host.app, CinemaInfoActivity.class).putExtras(bundle));
        info.findViewById(R.id.b4c).performClick();
        // Shows the null info did not make the activity finish.
        assertFalse(info.isFinishing());
        assertEquals(android.view.View.GONE, info.telephoneLayout.getVisibility());
    }

    /** Two numbers written with a spaced slash between them offer just those two numbers to call. */
    @Test
    public void aSpacedSlashBetweenTwoNumbersOffersJustThoseTwo() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        com.sankuai.moviepro.model.entities.cinema.CinemaInfo cinema = new com.sankuai.moviepro.model.entities.cinema.CinemaInfo();
        // Two numbers joined by a slash with a space on each side.
        cinema.telephone = "010-123456 / 010-654321";
        CinemaInfoActivity info = (CinemaInfoActivity) host.launch(new Intent(host.app, CinemaInfoActivity.class).putExtra("info", cinema));
        info.findViewById(R.id.b4c).performClick();
        // Robolectric keeps the most recently shown dialog; its list view holds the numbers
        // offered for calling.
        android.widget.ListView numbers = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(Arrays.asList("010-123456", "010-654321"), Arrays.asList(numbers.getAdapter().getItem(0), numbers.getAdapter().getItem(1)));
        // The count is checked on its own so a third, extra item would fail the test even when the
        // first two match.
        assertEquals(2, numbers.getAdapter().getCount());
    }
}
