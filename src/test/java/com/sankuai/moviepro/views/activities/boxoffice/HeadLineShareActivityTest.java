package com.sankuai.moviepro.views.activities.boxoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The older headline share card: nothing in the app opens HeadLineShareActivity any more (HeadLineUtils opens the
 * current HeadlineShareFragment with the same extra), so a built intent carries the "key_recommend_share" extra; the
 * card shows the movie, its release line, the want count, the event time and the share template's text. A media
 * publisher's card shows its tag in place of the release line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadLineShareActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theCardShowsTheSharedHeadline() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        RecommendShare share = textShare();

        Activity card = host.launch(new Intent(host.app, HeadLineShareActivity.class).putExtra("key_recommend_share", share));
        List<String> texts = AppHost.waitForText(card, "Test Movie");
        assertTrue(texts.toString(), texts.contains("2023-01-22 release"));
        assertTrue(texts.toString(), texts.contains("12,000 want to see"));
        assertTrue(texts.toString(), texts.contains("2023-01-24 10:00"));
        assertTrue(texts.toString(), texts.contains("Box office passes one billion"));

        share.publisherType = "媒体";
        share.tag = "Industry news";
        Activity media = host.launch(new Intent(host.app, HeadLineShareActivity.class).putExtra("key_recommend_share", share));
        List<String> mediaTexts = AppHost.waitForText(media, "Industry news");
        assertFalse(mediaTexts.toString(), mediaTexts.contains("2023-01-22 release"));
    }

    /** A card whose movie has no poster and whose template has no image has nothing to wait for: its image is saved for sharing. */
    @Test
    public void aCardWithoutPictureSavesItsShareImage() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        HeadLineShareActivity card = (HeadLineShareActivity) host.launch(
                new Intent(host.app, HeadLineShareActivity.class).putExtra("key_recommend_share", textShare()));
        AppHost.awaitTrue(() -> card.movieShareBlock.saveBitmapStatus == 100, Duration.ofSeconds(10));
    }

    /** Two picture groups of four in one template each keep their own pictures on the card. */
    @Test
    public void aCardWithTwoPictureGroupsShowsAllTheirPictures() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        RecommendShare share = textShare();
        share.shareTemplate.add(pictureGroup("a1,a2,a3,a4"));
        share.shareTemplate.add(pictureGroup("b1,b2,b3,b4"));

        HeadLineShareActivity card = (HeadLineShareActivity) host.launch(
                new Intent(host.app, HeadLineShareActivity.class).putExtra("key_recommend_share", share));
        AppHost.waitForText(card, "Box office passes one billion");
        assertEquals(8, countPictures(card.shareBlock));
    }

    private static FeedTemplate pictureGroup(String urls) {
        FeedTemplate pictures = new FeedTemplate();
        pictures.textType = 4;
        pictures.content = urls;
        return pictures;
    }

    private static int countPictures(View view) {
        if (view instanceof RoundImageView) {
            return 1;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countPictures(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    /** A headline of a movie without poster whose share template is one line of text. */
    private static RecommendShare textShare() {
        RecommendShare share = new RecommendShare();
        share.name = "Test Movie";
        share.showTime = "2023-01-22 release";
        share.extraIndexDesc = "12,000 want to see";
        share.feedTime = "2023-01-24 10:00";
        FeedTemplate text = new FeedTemplate();
        text.textType = 0;
        text.content = "Box office passes one billion";
        List<FeedTemplate> templates = new ArrayList<>();
        templates.add(text);
        share.shareTemplate = templates;
        return share;
    }
}
