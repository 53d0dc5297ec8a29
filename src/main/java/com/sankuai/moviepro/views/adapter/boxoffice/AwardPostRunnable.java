/*
 * Shows one award picked by AwardSubscriber. It records the text in pendingAwardTexts, swaps the
 * placeholder for the award view and starts the adapter's award animation. The animation's end
 * action stores pair.second as the next index for this movie, date and award type.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.util.Pair;
import android.view.View;

/**
 * 定时任务，奖项轮播
 */
public class AwardPostRunnable implements Runnable {
    public final AwardSubscriber awardSubscriber;
    public final Pair<String, Integer> pair;

    public AwardPostRunnable(AwardSubscriber awardSubscriber, Pair<String, Integer> pair) {
        this.awardSubscriber = awardSubscriber;
        this.pair = pair;
    }

    @Override
    public void run() {
        // Keys use movieId * idMultiplier (for example 123 × 10 = 1230), which keeps past-date
        // entries apart from today's raw-movieId entries.
        BoxOfficeItemAdapter.getPendingAwardTexts(awardSubscriber.adapter).put(awardSubscriber.movie.movieId * awardSubscriber.adapter.idMultiplier, pair.first);
        awardSubscriber.awardView.setVisibility(View.VISIBLE);
        awardSubscriber.placeholderView.setVisibility(View.INVISIBLE);
        BoxOfficeItemAdapter.playAwardAnimationFor(awardSubscriber.adapter, awardSubscriber.movie.movieId
                , awardSubscriber.icon, awardSubscriber.titleText,
                awardSubscriber.valueText, pair.first,
                BoxOfficeItemAdapter.createSaveActionFor(awardSubscriber.adapter,
                        String.valueOf(awardSubscriber.movie.movieId * awardSubscriber.adapter.idMultiplier),
                        pair.second, String.valueOf(awardSubscriber.movie.achievements.type)));
    }
}
