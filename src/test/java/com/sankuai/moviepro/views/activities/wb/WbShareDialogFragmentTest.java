package com.sankuai.moviepro.views.activities.wb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Tab 1's share button turns the heat board into a share card of its rows; once the covers have loaded the
 * card is captured and previewed above the share panel.
 */
@RunWith(RobolectricTestRunner.class)
// a phone-sized window, as for the heat board itself (its header is taller than the default window)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class WbShareDialogFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theTabsShareButtonPreviewsTheBoardsShareCard() throws Exception {
        Backend.serveResources("feeds/heatshare");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        AppHost.awaitTrue(() -> AppHost.texts(main).contains("繁花"), Duration.ofSeconds(10));
        main.findViewById(R.id.ag1).performClick();

        Intent next = host.nextStarted(ShareFragmentToImageActivity.class);
        assertNotNull(next);
        assertEquals(7, next.getIntExtra("share_fragment_type", 0));
        ShareFragmentToImageActivity share = (ShareFragmentToImageActivity) host.launch(next);
        WbShareDialogFragment card = AppHost.fragment(share, WbShareDialogFragment.class);
        assertNotNull(card);
        // the card is captured once its covers have loaded; its frame may already be hidden under the preview
        List<String> cardTexts = AppHost.texts(card.getView());
        assertTrue(cardTexts.toString(), cardTexts.contains("繁花"));
        assertTrue(cardTexts.contains("漫长的季节"));
        assertTrue(cardTexts.contains("9876.5"));
        // the first three rows go to the card's top block, the rest to its list
        assertTrue(cardTexts.contains("狂飙"));
        assertTrue(cardTexts.contains("6543.2"));

        AppHost.awaitTrue(() -> share.scrollView.getVisibility() == View.VISIBLE, Duration.ofSeconds(10));
        assertNotNull(share.previewImage.getDrawable());
        assertEquals(View.GONE, share.fragmentContainer.getVisibility());
        List<String> panel = AppHost.texts(share);
        assertTrue(panel.toString(), panel.contains("微信"));
        assertTrue(panel.contains("朋友圈"));
    }

    /** A list row without a cover has nothing to load, so it does not hold the capture back: the card is still previewed. */
    @Test
    public void aRowWithoutACoverStillLetsTheCardBePreviewed() throws Exception {
        File data = tmp.newFolder();
        Backend.copyResources("feeds/heatshare", data);
        File list = new File(data, "api.service.example/api/series/nethot/myhot/rank/listV1.json");
        // the fourth series (the first row of the card's list) comes without a cover
        Files.write(list.toPath(), new String(Files.readAllBytes(list.toPath()), "UTF-8")
                .replace("http://img.example/series/4.jpg", "").getBytes("UTF-8"));
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/netcasting"));
        AppHost.awaitTrue(() -> AppHost.texts(main).contains("狂飙"), Duration.ofSeconds(10));
        main.findViewById(R.id.ag1).performClick();

        ShareFragmentToImageActivity share = (ShareFragmentToImageActivity) host.launch(host.nextStarted(ShareFragmentToImageActivity.class));
        AppHost.awaitTrue(() -> share.scrollView.getVisibility() == View.VISIBLE, Duration.ofSeconds(10));
        assertNotNull(share.previewImage.getDrawable());
    }
}
