/*
 * Receives, on the main thread, the ticks of the past-date award carousel that
 * BoxOfficeItemAdapter.bindAwardState drives with Observable.interval. Each tick asks the adapter
 * which award is due for this movie under its movieId * idMultiplier key. An empty text brings
 * back the placeholder; otherwise an AwardPostRunnable is posted 20 ms later on the award view to
 * record, show and animate the award. Errors also fall back to the placeholder.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;

import rx.Subscriber;

public class AwardSubscriber extends Subscriber<Long> {

    public final View awardView;
    public final View placeholderView;
    public final MovieBox movie;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView valueText;

    public final BoxOfficeItemAdapter adapter;

    public AwardSubscriber(BoxOfficeItemAdapter adapter, View achieveLayout, View awardPlaceholder, MovieBox movie, ImageView achieveIcon, TextView achieveType, TextView achieveText) {
        this.adapter = adapter;
        this.awardView = achieveLayout;
        this.placeholderView = awardPlaceholder;
        this.movie = movie;
        this.icon = achieveIcon;
        this.titleText = achieveType;
        this.valueText = achieveText;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        awardView.setVisibility(View.INVISIBLE);
        placeholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Long aLong) {
        final Pair<String, Integer> awardPair = BoxOfficeItemAdapter.pickAwardTextFor(adapter, String.valueOf(movie.movieId * adapter.idMultiplier),
                movie.achievements.awardList, String.valueOf(movie.achievements.type));
        if (TextUtils.isEmpty(awardPair.first)) {
            awardView.setVisibility(View.INVISIBLE);
            placeholderView.setVisibility(View.VISIBLE);
            return;
        }
        // The runnable's save action advances the stored index, so the next tick picks the
        // following award.
        awardView.postDelayed(new AwardPostRunnable(AwardSubscriber.this, awardPair), 20);
    }
}
