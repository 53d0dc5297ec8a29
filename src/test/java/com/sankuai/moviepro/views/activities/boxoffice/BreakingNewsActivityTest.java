package com.sankuai.moviepro.views.activities.boxoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.views.adapter.boxoffice.BoxDailyChampionView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/**
 * A movie's breaking-news page, opened by its route, lists the events the server returns (the kinds it knows),
 * with the tags they carry; a card's share icon opens the share card of that event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BreakingNewsActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theEventsAndTheirShareCardShow() throws Exception {
        Backend.serveResources("feeds/breakingnews");
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        Activity page = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/breakingnews?movieId=1299372"));
        assertTrue(page instanceof BreakingNewsActivity);
        List<String> texts = AppHost.waitForText(page, "2023年1月24日");
        assertTrue(texts.toString(), texts.contains("《流浪地球2》"));
        assertTrue(texts.contains("2023年1月23日"));
        assertTrue(texts.contains("星河评分"));
        assertTrue(texts.containsAll(List.of("全部", "票房相关", "口碑")));
        assertFalse("an event of an unknown kind is dropped", texts.contains("2099年1月1日"));

        BoxDailyChampionView card = find(page.getWindow().getDecorView(), BoxDailyChampionView.class);
        card.mIvShare.performClick();
        Activity share = host.follow();
        assertTrue(String.valueOf(share), share instanceof BreakingNewsShareActivity);
        List<String> shareTexts = AppHost.waitForText(share, "流浪地球2");
        assertTrue(shareTexts.toString(), shareTexts.contains("2023年1月22日-1月24日"));
        // the card counts the movie's other events as the server listed them (3 in all)
        assertTrue(shareTexts.toString(), shareTexts.contains("还有2个票房大事件"));
        assertTrue(shareTexts.toString(), shareTexts.contains("2023.01.22-2023.01.24"));
        BreakingNewsShareActivity card2 = (BreakingNewsShareActivity) share;
        assertEquals(1, card2.singleEventVo.eventType);
        // once both posters have reported (none here), the card is captured to the share image
        AppHost.awaitTrue(() -> card2.shareStatus == 100, java.time.Duration.ofSeconds(10));
        assertTrue(new java.io.File(card2.shareImagePath).length() > 0);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
