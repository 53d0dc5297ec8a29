package com.sankuai.moviepro.views.activities.actordetail;

import static org.junit.Assert.assertEquals;

import android.app.Application;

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

/** Job 77: actor video management opens from /celebrityVideoEdit with the celebrity's id and lists the videos the server holds for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActorVideoListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theRouteCelebrityIdIsRead() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/edit/config.json",
                "{\"data\":{\"video\":{\"videoType\":[{\"id\":0,\"name\":\"全部\"},{\"id\":1,\"name\":\"预告片\"}]}}}");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/edit/detail.json",
                "{\"data\":{\"video\":{\"total\":1,\"list\":[{\"id\":701,\"type\":1,\"title\":\"Harbour Lights trailer\","
                        + "\"videoUrl\":\"http://video.example/701.mp4\",\"imgUrl\":\"\",\"typeDesc\":\"预告片\"}]}}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        ActorVideoListActivity a = (ActorVideoListActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/celebrityVideoEdit?celebrityId=28936"));
        assertEquals(28936, a.celebrityId);
        // the celebrity's videos the server lists, to edit
        AppHost.waitForText(a, "Harbour Lights trailer");

        // "上传视频" opens the upload screen by its link (resolved through the manifest) for the same celebrity
        a.findViewById(com.sankuai.moviepro.R.id.cgh).performClick();
        ActorVideoUploadActivity upload = (ActorVideoUploadActivity) host.launch(host.nextStarted());
        assertEquals(28936, upload.celebrityId);
    }
}
