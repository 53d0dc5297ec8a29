/*
 * Serves a canned award-list reply from a temporary data folder, starts the app host on it, opens
 * AwardsListAcitivity directly and checks the page's texts. The @After method stops the backend
 * between tests.
 */
package com.sankuai.moviepro.views.activities.mine;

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

import java.io.File;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Old résumé pages: the signed-in celebrity's awards list. Nothing current opens the page,
 * so it is opened by a built intent; it lists the awards the server returns, with their count in the
 * title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AwardsListAcitivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passes or fails, so a backend left running
        // cannot answer the next test.
        StandInBackend.stop();
    }

    @Test
    public void listsTheCelebritysAwards() throws Exception {
        File data = tmp.newFolder("data");
        // The reply has two awards. The first has sessionNum 30 and awardType 2, so the test
        // expects "第30届金鸡奖 最佳影片(获奖)". The second has no sessionNum and awardType 1, so it expects
        // "华表奖 最佳导演(提名)".
        Backend.reply(data, "api.service.example/prosrv/celebrity/award/list.json",
                "{\"data\":[{\"id\":7,\"type\":1,\"work\":\"长河\",\"role\":\"导演\",\"award\":\"最佳影片\","
                        + "\"festival\":\"金鸡奖\",\"sessionNum\":30,\"awardType\":2,\"year\":2017,\"canDelete\":true},"
                        + "{\"id\":8,\"type\":2,\"award\":\"最佳导演\",\"festival\":\"华表奖\",\"awardType\":1,\"year\":2015}]}");
        AppHost host = AppHost.start(data);

        AwardsListAcitivity page = (AwardsListAcitivity) host.launch(new Intent(host.app, AwardsListAcitivity.class));
        List<String> texts = AppHost.waitForText(page, "第30届金鸡奖 最佳影片(获奖)");
        assertTrue(texts.toString(), texts.contains("华表奖 最佳导演(提名)"));
        // With two entries in the reply, the title should read "奖项（2）". The year header asserted
        // below is the first award's 2017.
        assertTrue(texts.toString(), texts.contains("奖项（2）"));
        assertTrue(texts.toString(), texts.contains("2017年"));
    }
}
