package com.sankuai.moviepro.views.activities.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.account.BLoginActivity;
import com.sankuai.moviepro.modules.share.ShareHelperActivity;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.views.block.headline.HeadLineFeedView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/** A publisher's news page, opened by its route, shows the publisher and the feeds the server returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieHeadLinePolymerizeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void thePublisherAndItsFeedsShow() throws Exception {
        Backend.serveResources("feeds/newspolymerize");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity page = openPublisherPage(host);
        assertTrue(String.valueOf(page), page instanceof MovieHeadLinePolymerizeActivity);
        List<String> texts = AppHost.waitForText(page, "《流浪地球2》发布终极预告");
        assertTrue(texts.toString(), texts.contains("《流浪地球2》发布终极预告"));
        texts = AppHost.waitForText(page, "流浪地球2");
        assertTrue(texts.toString(), texts.contains("流浪地球2"));
        // the user scrolls down to the second feed (header + 2 feeds)
        ((MovieHeadLinePolymerizeActivity) page).mRecycleView.scrollToPosition(2);
        texts = AppHost.waitForText(page, "《流浪地球2》票房破四十亿");
        assertTrue(texts.toString(), texts.contains("《流浪地球2》票房破四十亿"));
    }

    /** The news feeds here carry only their title; sharing the first one shares it under that title. */
    @Test
    public void sharingANewsFeedWithOnlyItsTitleSharesThatTitle() throws Exception {
        Backend.serveResources("feeds/newspolymerize");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MovieHeadLinePolymerizeActivity page = (MovieHeadLinePolymerizeActivity) openPublisherPage(host);
        AppHost.waitForText(page, "《流浪地球2》发布终极预告");

        firstFeed(page.mRecycleView).footerBlock.getShareView().performClick();
        Intent share = host.nextStarted(ShareHelperActivity.class);
        assertNotNull("the share was not opened", share);
        List<ShareData> channels = share.getParcelableArrayListExtra("share data");
        assertEquals("《流浪地球2》发布终极预告", channels.get(0).title);
    }

    private static Activity openPublisherPage(AppHost host) throws Exception {
        return host.launch(host.runningAppLinkIntent(
                "moviepro://www.app.example/newsPolymerize?publisherId=1299372&publisherType=1"));
    }

    private static HeadLineFeedView firstFeed(View view) {
        if (view instanceof HeadLineFeedView) {
            return (HeadLineFeedView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HeadLineFeedView feed = firstFeed(((ViewGroup) view).getChildAt(i));
                if (feed != null) {
                    return feed;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewsFeedWithoutContentLeavesTheOtherFeedsShowing() throws Exception {
        // the first news feed comes without any content
        AppHost host = AppHost.start(listWith("\"content\":\\s*\\[[^\\]]*\\]", "\"content\":null"));
        Activity page = openPublisherPage(host);
        List<String> texts = AppHost.waitForText(page, "《流浪地球2》票房破四十亿");
        assertFalse(texts.toString(), texts.contains("《流浪地球2》发布终极预告"));
    }

    /** A publisher page whose reply carries no header still lists its feeds, with the header block hidden. */
    @Test
    public void aReplyWithoutAHeaderStillListsTheFeeds() throws Exception {
        AppHost host = AppHost.start(listWith("\"header\":\\{[^}]*\\}", "\"header\":null"));
        MovieHeadLinePolymerizeActivity page = (MovieHeadLinePolymerizeActivity) openPublisherPage(host);
        List<String> texts = AppHost.waitForText(page, "《流浪地球2》发布终极预告");
        assertTrue(texts.toString(), texts.contains("《流浪地球2》发布终极预告"));
        assertEquals(View.GONE, page.headerBlock.getVisibility());
    }

    /**
     * A visitor who taps follow is sent to the login; once signed in (the login's CodeMessageEvent, code 0) the page
     * asks whether this user may publish for the movie, and shows the publish button when the answer says so.
     */
    @Test
    public void signingInFromFollowShowsThePublishButton() throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("feeds/newspolymerize", data);
        Backend.copyResources("standin/login", data);
        Backend.reply(data, "npro.cinema.example/api/feed/movieSide/hasAuthority.json",
                "{\"success\":true,\"data\":{\"authorized\":true,\"publishMore\":true}}");
        AppHost host = AppHost.start(data);
        MovieHeadLinePolymerizeActivity page = (MovieHeadLinePolymerizeActivity) openPublisherPage(host);
        AppHost.waitForText(page, "《流浪地球2》发布终极预告");
        assertEquals(View.INVISIBLE, page.publishButton.getVisibility());

        page.headerBlock.getFollowView().performClick();
        Intent loginIntent = host.nextStarted(BLoginActivity.class);
        assertNotNull("the login was not opened", loginIntent);
        BLoginActivity login = (BLoginActivity) host.launch(loginIntent);
        AppHost.signInWithSmsCode(host, login);

        AppHost.awaitTrue(() -> page.publishButton.getVisibility() == View.VISIBLE, Duration.ofSeconds(10));

        // publishing opens the post editor for this movie by its link, resolved through the manifest
        page.publishButton.performClick();
        Intent[] post = new Intent[1];
        AppHost.awaitTrue(() -> (post[0] = host.nextStarted()) != null && post[0].getData() != null
                && "/editFeed".equals(post[0].getData().getPath()), Duration.ofSeconds(10));
        assertTrue(host.launch(post[0]) instanceof PostHeadlineActivity);
    }

    /** The publisher page's data with the first match of a pattern in its list reply replaced. */
    private File listWith(String pattern, String replacement) throws Exception {
        File data = tmp.newFolder("data");
        Backend.copyResources("feeds/newspolymerize", data);
        File list = new File(data, "npro.cinema.example/api/feed/aggre/detail.json");
        Backend.reply(data, "npro.cinema.example/api/feed/aggre/detail.json", new String(Files.readAllBytes(list.toPath()),
                StandardCharsets.UTF_8).replaceFirst(pattern, replacement));
        return data;
    }
}
