/*
 * Deferred UI-thread step for one past-day carousel tick, posted by AwardSubscriber.onNext with
 * the award text and next step it found. It records the text under seriesId times
 * awardIdMultiplier, swaps the award box in for the placeholder and animates it. The animation's
 * done action saves the step under the same key.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.util.Pair;
import android.view.View;

public class AwardPostRunnable implements Runnable {
    public final AwardSubscriber subscriber;
    public final Pair<String, Integer> pair;

    public AwardPostRunnable(AwardSubscriber subscriber, Pair<String, Integer> pair) {
        this.subscriber = subscriber;
        this.pair = pair;
    }

    @Override
    public void run() {
        subscriber.adapter.shownAwardTexts.put(subscriber.rank.seriesId * subscriber.adapter.awardIdMultiplier, pair.first);
        subscriber.hideView.setVisibility(View.VISIBLE);
        subscriber.placeholderView.setVisibility(View.INVISIBLE);
        subscriber.adapter.showAwardTextAnim(subscriber.rank.seriesId, subscriber.awardIcon, subscriber.awardNameView, subscriber.awardValueView, pair.first, subscriber.adapter.buildSaveAwardAction(String.valueOf((subscriber.rank.seriesId * subscriber.adapter.awardIdMultiplier)), pair.second, String.valueOf(subscriber.rank.achievements.type)));
    }
}
