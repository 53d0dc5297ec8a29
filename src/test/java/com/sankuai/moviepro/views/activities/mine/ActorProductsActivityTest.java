/*
 * One test signs in a user, serves a works reply with one listed work and one work under review,
 * and opens the works page from a built intent. It checks the work, its year and the category
 * counts. It then taps the under-review header and checks, in the activity that tap starts, the
 * reviewed work and the count in the action bar title.
 */
package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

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
 * My works: the works page lists the celebrity's works by year with the category tags,
 * and its header for the works under review opens them (ExaminingProductsActivity). The page is
 * opened from the web by a built intent, as the web's callback pickers are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActorProductsActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheWorksAndOpensThoseUnderReview() throws Exception {
        File data = tmp.newFolder("data");
        // celebrityWorks supplies the listed work, celebrityAuditWorks the work under review, and
        // worksStat the category tag with its count of 1.
        Backend.reply(data, "api.service.example/prosrv/celebrity/works/list.json",
                "{\"data\":{\"celebrityWorks\":[{\"uniqueId\":11,\"name\":\"Night Train\",\"time\":\"2019-05-01\",\"positions\":[\"导演\"],\"auditStatus\":0}],"
                        + "\"celebrityAuditWorks\":[{\"uniqueId\":12,\"name\":\"Long River\",\"time\":\"2020-01-01\",\"needDocument\":true,\"auditStatus\":1}],"
                        + "\"worksStat\":{\"categoryStat\":[{\"id\":-1,\"name\":\"全部\",\"count\":1}]},\"incompleteWorksDocumentsCount\":1}}");
        // The sign-in is set before the host starts so the page opens as user 42.
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        ActorProductsActivity page = (ActorProductsActivity) host.launch(new Intent(host.app, ActorProductsActivity.class));
        List<String> texts = AppHost.waitForText(page, "Night Train");
        assertTrue(texts.toString(), texts.contains("Night Train"));
        // 2019 is expected from the work's time 2019-05-01, as the year the list groups it under.
        assertTrue(texts.toString(), texts.contains("2019"));
        assertTrue(texts.toString(), texts.contains("我的作品(1)"));
        assertTrue(texts.toString(), texts.contains("全部(1)"));
        // The header text is waited for separately instead of being read from the texts collected
        // above.
        AppHost.waitForText(page, "1部作品审核中");
        View header = AppHost.tappable(AppHost.viewWithText(page.getWindow().getDecorView(), "1部作品审核中"));
        assertNotNull(header);
        header.performClick();

        // follow hands back the activity started by the header tap.
        ExaminingProductsActivity examining = (ExaminingProductsActivity) host.follow();
        texts = AppHost.waitForText(examining, "Long River");
        assertTrue(texts.toString(), texts.contains("Long River"));
        // The 1 in the title matches the single entry in celebrityAuditWorks.
        assertEquals("审核中的作品(1)", String.valueOf(examining.getSupportActionBar().getTitle()));
    }
}
