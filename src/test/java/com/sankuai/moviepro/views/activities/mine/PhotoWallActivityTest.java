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
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Celebrity self-profile data: the photo wall shows the celebrity's photos with their
 * count, and tapping one opens it full-screen (PreviewPhotoActivity) at its place in the wall. The
 * wall is opened from the web by a built intent, as the web's callback pickers are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoWallActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsThePhotosAndOpensOne() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "api.service.example/prosrv/celebrity/photo/list.json",
                "{\"data\":{\"celebrityPhotos\":[{\"id\":1,\"link\":\"http://img.example/1.jpg\",\"auditStatus\":0},"
                        + "{\"id\":2,\"link\":\"http://img.example/2.jpg\",\"auditStatus\":1}]}}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        PhotoWallActivity wall = (PhotoWallActivity) host.launch(new Intent(host.app, PhotoWallActivity.class));
        AppHost.waitForText(wall, "照片墙(2)");
        AppHost.idleUntil(() -> wall.adapter.getData().size() == 2 && wall.mRecycleView.getChildCount() == 2, Duration.ofSeconds(10));
        wall.mRecycleView.getChildAt(1).performClick();

        PreviewPhotoActivity preview = (PreviewPhotoActivity) host.follow();
        List<String> texts = AppHost.waitForText(preview, "2/2");
        assertTrue(texts.toString(), texts.contains("2/2"));
    }
}
