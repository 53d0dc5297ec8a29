package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityAward;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import standin.backend.StandInBackend;

/** Old résumé pages: editing one of the celebrity's awards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddAwardActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stopping the backend after each test keeps this test's recorded requests from carrying
        // over into the next test.
        StandInBackend.stop();
    }

    /** An award edited without touching its type buttons is saved with the type it had. */
    @Test
    public void savingAnEditedAwardKeepsItsType() throws Exception {
        File data = tmp.newFolder("data");
        // The reply only has to succeed; the test checks the request that was sent, not what the
        // page shows.
        Backend.reply(data, "api.service.example/prosrv/celebrity/award/update.json", "{\"success\":true}");
        AppHost host = AppHost.start(data);
        CelebrityAward award = new CelebrityAward();
        award.id = 7;
        award.festival = "金鸡奖";
        award.award = "最佳影片";
        award.year = 2017;
        award.awardType = 2;
        AddAwardActivity page = (AddAwardActivity) host.launch(
                new Intent(host.app, AddAwardActivity.class).putExtra("award_data", award));

        // the user picks a new position, then saves
        Position position = new Position();
        position.name = "导演";
        // A PositionSelectedEvent is posted the way a picker would, and the idle lets the page
        // receive it before the save.
        RxEventBus.getInstance().post(new PositionSelectedEvent(Collections.singletonList(position)));
        AppHost.idle(Duration.ofMillis(100));
        page.findViewById(R.id.b9).performClick();

        String[] save = new String[1];
        // The lambda cannot assign a local, so it stores the first recorded update request in a
        // one-element array. It polls until such a request exists or ten seconds pass.
        AppHost.awaitTrue(() -> (save[0] = StandInBackend.requests().stream()
                .filter(r -> r.contains("/celebrity/award/update.json")).findFirst().orElse(null)) != null,
                Duration.ofSeconds(10));
        // The request string is the failure message, so a mismatch shows what was actually sent.
        assertTrue(save[0], save[0].contains("awardType=2"));
    }
}
