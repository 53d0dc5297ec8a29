/*
 * Two tests open my publications as a signed-in user and tap the applicant count of a demand with
 * id 7. This reaches the applicant page, which the helper returns from host.follow. One test
 * checks the demand header and the applicant's position. The other checks that the verified badge
 * is not shown for an applicant with verifyStatus 0.
 */
package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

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
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Old personal pages: from "my publications", tapping a demand's applicant count opens
 * the applicant page (DemandRouter.openApplyList); it shows the demand's header and the users who
 * applied, as the server returns them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplyUserActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stopping the backend in @After keeps it from outliving a test, even one that failed.
        StandInBackend.stop();
    }

    @Test
    public void applicantCountOpensTheApplicants() throws Exception {
        ApplyUserActivity page = openApplicants("{\"id\":88,\"nickname\":\"Wang Lei\",\"experiences\":[{\"position\":\"摄影指导\"}]}");
        List<String> texts = AppHost.waitForText(page, "Wang Lei");
        // The title and the project name in 《》 come from the demand/7.json reply, not from the
        // applicant list.
        assertTrue(texts.toString(), texts.contains("Cinematographer wanted"));
        assertTrue(texts.toString(), texts.contains("《Night Train》"));
        // 擅长 plus a colon, followed by the experience's position, is the expected skill line.
        assertTrue(texts.toString(), texts.contains("擅长：摄影指导"));
    }

    @Test
    public void anUnverifiedApplicantShowsNoVerifiedBadge() throws Exception {
        ApplyUserActivity page = openApplicants("{\"id\":89,\"nickname\":\"Li Na\",\"verifyStatus\":0}");
        AppHost.waitForText(page, "Li Na");
        // The badge exists in the layout; isShown is false when the view or any of its ancestors
        // is not visible.
        View badge = page.findViewById(R.id.identify_icon);
        assertNotNull(badge);
        assertFalse(badge.isShown());
    }

    /** From "my publications", taps the applicant count of the one demand, whose one applicant is the given user. */
    private ApplyUserActivity openApplicants(String proUser) throws Exception {
        // newFolder("data") can be called only once per test, so each test calls this helper once.
        File data = tmp.newFolder("data");
        // Demand id 7 ties the three replies together: the publications list, demand/7.json and
        // apply/7/users.json.
        Backend.reply(data, "npro.cinema.example/api/user/demands.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":10,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"id\":7,\"title\":\"Cinematographer wanted\",\"checkStatus\":1,\"applyNum\":1,\"solveStatus\":0}]}");
        Backend.reply(data, "npro.cinema.example/api/demand/7.json",
                "{\"success\":true,\"data\":{\"id\":7,\"title\":\"Cinematographer wanted\",\"projectTitle\":\"Night Train\","
                        + "\"cityName\":\"Shanghai\",\"applyNum\":1,\"solveStatus\":0}}");
        // proUser is spliced into the JSON unchanged, so the caller must pass one complete JSON
        // object.
        Backend.reply(data, "npro.cinema.example/api/apply/7/users.json",
                "{\"success\":true,\"paging\":{\"offset\":0,\"limit\":20,\"total\":1,\"hasMore\":false},"
                        + "\"data\":[{\"created\":\"2023-05-01 10:00:00\",\"proUser\":" + proUser + "}]}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        MinePublishActivity list = (MinePublishActivity) host.launch(new Intent(host.app, MinePublishActivity.class));
        // 1人申请 is the count text expected from applyNum 1 in the list reply; it is the view that
        // gets tapped.
        AppHost.waitForText(list, "1人申请");
        View count = AppHost.viewWithText(list.getWindow().getDecorView(), "1人申请");
        assertNotNull(count);
        count.performClick();
        // follow returns the activity that the count tap started.
        return (ApplyUserActivity) host.follow();
    }
}
