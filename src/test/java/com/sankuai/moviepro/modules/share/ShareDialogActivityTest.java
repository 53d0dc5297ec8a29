/*
 * Opens the share deep link under Robolectric and reads the ShareData list that the share screen
 * is started with. One test checks which channels the link's channel number produces and their
 * fields, then launches the panel and looks for the channel labels. The SMS test answers the
 * short-link endpoint through Backend, clicks the SMS entry, and polls the started intents until
 * an ACTION_SENDTO appears.
 */
package com.sankuai.moviepro.modules.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.modules.share.member.ShareData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;

/** A share link builds the share content for each channel it names and hands it to the share screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareDialogActivityTest {
    /**
     * Gives each test its own data folder for Backend replies, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theShareLinkBuildsEachChannelsContent() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // The '+' signs in the query decode to spaces, which is why the contents read "For WeChat"
        // and "For Qzone".
        Activity share = host.launch(host.linkIntent("moviepro://www.app.example/share?channel=130&title=Box+office"
                + "&detailURL=https://stats.app.example/i/box&imageURL=https://img.example/p.png"
                + "&content_128=For+WeChat&content_2=For+Qzone"));
        assertTrue(share instanceof ShareDialogActivity);

        Intent helper = host.nextStarted(ShareHelperActivity.class);
        assertNotNull("the share screen is started", helper);
        // The list travels as a parcelable array list under the "share data" extra.
        ArrayList<ShareData> list = helper.getParcelableArrayListExtra("share data");
        // channel 130 = WeChat (128) + Qzone (2), and the always-offered entry 8 (save image)
        assertEquals(3, list.size());
        // shareChannel does not hold the link's bit values: the entry built from content_128
        // carries 1, and the one from content_2 carries 5.
        assertEquals(1, list.get(0).shareChannel);
        assertEquals("For WeChat", list.get(0).content);
        assertEquals("https://stats.app.example/i/box", list.get(0).url);
        assertEquals(5, list.get(1).shareChannel);
        assertEquals("For Qzone", list.get(1).content);
        // The title is shared by every entry; only the content differs per channel.
        assertEquals("Box office", list.get(1).title);

        // the share screen opens on its panel of the channels
        Activity panel = host.launch(helper);
        assertTrue(AppHost.texts(panel).containsAll(java.util.Arrays.asList("微信", "QQ空间")));
    }

    /** The SMS entry (channel 32, CopyLinkShareType) asks for a short link and opens the SMS composer with the content and that link. */
    @Test
    public void theSmsEntrySendsTheShortLink() throws Exception {
        File data = tmp.newFolder();
        // Backend.reply maps this request path to the JSON body below, which holds the short link.
        Backend.reply(data, "api.service.example/api/probasics/common/genShortUrl.json",
                "{\"success\":true,\"data\":\"https://s.app.example/x1\"}");
        AppHost host = AppHost.start(data);
        host.launch(host.linkIntent("moviepro://www.app.example/share?channel=32&title=Box+office"
                + "&detailURL=https://stats.app.example/i/box&content_32=See+the+board+"));
        Activity panel = host.launch(host.nextStarted(ShareHelperActivity.class));
        AppHost.tappable(AppHost.viewWithText(panel.getWindow().getDecorView(), "短信")).performClick();

        // A one-element array, so the lambda can set the result while the variable stays
        // effectively final.
        Intent[] sms = new Intent[1];
        AppHost.awaitTrue(() -> {
            // Each poll drains every started intent and keeps only the latest ACTION_SENDTO; other
            // starts are skipped.
            for (Intent next = host.nextStarted(); next != null; next = host.nextStarted()) {
                sms[0] = Intent.ACTION_SENDTO.equals(next.getAction()) ? next : sms[0];
            }
            return sms[0] != null;
        }, java.time.Duration.ofSeconds(10));
        // "smsto:" with no number, so the composer opens with no recipient.
        assertEquals("smsto:", sms[0].getDataString());
        assertEquals("See the board https://s.app.example/x1", sms[0].getStringExtra("sms_body"));
    }
}
