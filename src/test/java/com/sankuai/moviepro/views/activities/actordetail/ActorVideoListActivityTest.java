package com.sankuai.moviepro.views.activities.actordetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.fragments.actordetail.ActorDelDialogFragment;
import com.sankuai.moviepro.views.player.edit.VideoCoverEditActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.backend.StandInBackend;

/** Actor video management opens from /celebrityVideoEdit with the celebrity's id and lists the videos the server holds for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActorVideoListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Captured when the test instance is built, before any test body runs, so tearDown can put
     * back whatever a test changed.
     */
    private final java.net.ProxySelector systemProxies = java.net.ProxySelector.getDefault();

    @After
    public void tearDown() {
        // The default proxy selector is restored before the backend stops, so nothing set during
        // the test carries into the next one.
        java.net.ProxySelector.setDefault(systemProxies);
        StandInBackend.stop();
    }

    @Test
    public void theRouteCelebrityIdIsRead() throws Exception {
        AppHost host = serveTheVideos();
        ActorVideoListActivity a = (ActorVideoListActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/celebrityVideoEdit?celebrityId=28936"));
        // The query value "28936" arrives as a string, and the field holds it as the int 28936.
        assertEquals(28936, a.celebrityId);
        // the celebrity's videos the server lists, to edit
        AppHost.waitForText(a, "Harbour Lights trailer");

        // "上传视频" opens the upload screen by its link (resolved through the manifest) for the same celebrity
        a.findViewById(com.sankuai.moviepro.R.id.cgh).performClick();
        // nextStarted() is called without a class because the upload screen is reached through its
        // link.
        ActorVideoUploadActivity upload = (ActorVideoUploadActivity) host.launch(host.nextStarted());
        assertEquals(28936, upload.celebrityId);
    }

    /**
     * A listed video's 编辑 opens it in the upload form with the server's types to pick; its 修改封面 opens the cover editor on
     * the video's snapshots, where a picked snapshot loads into the crop view; its 删除 asks to confirm.
     */
    @Test
    public void anEditedVideoOffersItsTypesCoverAndDelete() throws Exception {
        AppHost host = serveTheVideos();
        ActorVideoListActivity list = (ActorVideoListActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/celebrityVideoEdit?celebrityId=28936"));
        AppHost.waitForText(list, "Harbour Lights trailer");
        // The cnh button opens the row's menu, and the idle lets the menu build before its 编辑
        // entry is searched.
        list.findViewById(com.sankuai.moviepro.R.id.cnh).performClick();
        AppHost.idle(Duration.ofMillis(100));
        AppHost.tappable(AppHost.viewWithText(list.menu, "编辑")).performClick();
        // The form is started for a result, so its intent comes from the shadow's for-result
        // record.
        ActorVideoUploadActivity form = (ActorVideoUploadActivity) host.launch(Shadows.shadowOf(list).getNextStartedActivityForResult().intent);
        // "预告片" is the name config gives type id 1, which is the listed video's type.
        AppHost.waitForText(form, "预告片");

        AppHost.viewWithText(form.getWindow().getDecorView(), "修改封面").performClick();
        Intent cover = host.nextStarted(VideoCoverEditActivity.class);
        assertNotNull("the cover editor opens", cover);
        VideoCoverEditActivity editor = (VideoCoverEditActivity) host.launch(cover);
        // The snapshots reply holds two cover URLs, so the adapter should reach two items.
        AppHost.awaitTrue(() -> editor.coverAdapter.getItemCount() == 2, Duration.ofSeconds(5));
        Backend.picturesThrough("img.example"); // Glide's own HTTP client is outside the host mapping
        AppHost.idle(Duration.ofMillis(100));
        // This taps the first cell, 701_1.jpg, the only snapshot with a picture written into the
        // data folder.
        editor.binding.coverRecyclerView.getChildAt(0).findViewById(com.sankuai.moviepro.R.id.adk).performClick();
        assertTrue("the picked snapshot loads into the crop view",
                AppHost.idleUntil(() -> editor.binding.cropImageView.bitmap != null, Duration.ofSeconds(5)));
        // Once the bitmap loads, the reload view stays invisible.
        assertEquals(View.INVISIBLE, editor.binding.reloadCoverView.getVisibility());

        // The form is still reachable after the editor launched, so its 删除 is tapped there.
        AppHost.viewWithText(form.getWindow().getDecorView(), "删除").performClick();
        AppHost.idle(Duration.ofMillis(100));
        assertNotNull("the delete asks to confirm", AppHost.fragment(form, ActorDelDialogFragment.class));
    }

    /** Opened on a type's tab (the link's type), the list shows only that type's videos. */
    @Test
    public void theLinkTypeTabListsOnlyItsVideos() throws Exception {
        java.io.File data = tmp.newFolder("data");
        // The config lists three types and the detail two videos, 701 of type 1 and 702 of type 2.
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/edit/config.json",
                "{\"data\":{\"video\":{\"videoType\":[{\"id\":0,\"name\":\"全部\"},{\"id\":1,\"name\":\"预告片\"},"
                        + "{\"id\":2,\"name\":\"花絮\"}]}}}");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/edit/detail.json",
                "{\"data\":{\"video\":{\"total\":2,\"list\":[{\"id\":701,\"type\":1,\"title\":\"Harbour Lights trailer\","
                        + "\"videoUrl\":\"http://video.example/701.mp4\",\"imgUrl\":\"\",\"typeDesc\":\"预告片\"},"
                        + "{\"id\":702,\"type\":2,\"title\":\"Harbour Lights on set\","
                        + "\"videoUrl\":\"http://video.example/702.mp4\",\"imgUrl\":\"\",\"typeDesc\":\"花絮\"}]}}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        ActorVideoListActivity list = (ActorVideoListActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/celebrityVideoEdit?celebrityId=28936&type=1"));
        java.util.List<String> texts = AppHost.waitForText(list, "Harbour Lights trailer");
        // Video 702 is type 2, so its absence from the type=1 tab shows the filter.
        assertFalse(texts.toString(), texts.contains("Harbour Lights on set"));
    }

    /**
     * This writes the replies, serves the folder, accepts privacy and binds the host, in that
     * order, so the first request finds its replies.
     */
    private AppHost serveTheVideos() throws Exception {
        java.io.File data = tmp.newFolder("data");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/edit/config.json",
                "{\"data\":{\"video\":{\"videoType\":[{\"id\":0,\"name\":\"全部\"},{\"id\":1,\"name\":\"预告片\"}]}}}");
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/edit/detail.json",
                "{\"data\":{\"video\":{\"total\":1,\"list\":[{\"id\":701,\"type\":1,\"title\":\"Harbour Lights trailer\","
                        + "\"videoUrl\":\"http://video.example/701.mp4\",\"imgUrl\":\"\",\"typeDesc\":\"预告片\"}]}}}");
        Backend.reply(data, "npro.cinema.example/api/probasics/common/video/snapshots.json",
                "{\"success\":true,\"data\":{\"coverUrlList\":[\"http://img.example/701_1.jpg\",\"http://img.example/701_2.jpg\"]}}");
        // Only the first snapshot gets a picture, and it is the one the cover test taps.
        Backend.picture(data, "img.example/701_1.jpg.json");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        return AppHost.bind();
    }
}
