/*
 * Receives ticks from the past-day award carousel that HeatRankAdapter.updateAwardViews
 * subscribes, and on each tick looks up the award text for the row's multiplied key. An empty text
 * or a stream error shows the placeholder and hides the award box; otherwise AwardPostRunnable
 * updates the box. The adapter and the row's views are held so both callbacks can reach them.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.moviepro.model.entities.netcasting.MyHeatRank;

import rx.Subscriber;

public class AwardSubscriber extends Subscriber<Long> {
    public final HeatRankAdapter adapter;
    public final View hideView;
    public final TextView placeholderView;
    public final MyHeatRank rank;
    public final ImageView awardIcon;
    public final TextView awardNameView;
    public final TextView awardValueView;

    public AwardSubscriber(HeatRankAdapter heatRankAdapter, View hideView, TextView placeholderView, MyHeatRank rank, ImageView awardIcon, TextView awardNameView, TextView awardValueView) {
        this.adapter = heatRankAdapter;
        this.hideView = hideView;
        this.placeholderView = placeholderView;
        this.rank = rank;
        this.awardIcon = awardIcon;
        this.awardNameView = awardNameView;
        this.awardValueView = awardValueView;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        hideView.setVisibility(View.INVISIBLE);
        placeholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Long integer) {
        // The key is seriesId times awardIdMultiplier, so series 7 reads entries for "70" rather
        // than the today key "7". The tick value is not used: the step comes from what
        // buildSaveAwardAction last stored.
        final Pair<String, Integer> current = adapter.findAwardText(String.valueOf(rank.seriesId * adapter.awardIdMultiplier), rank.achievements.awardList, String.valueOf(rank.achievements.type));
        if (TextUtils.isEmpty(current.first)) {
            hideView.setVisibility(View.INVISIBLE);
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            hideView.postDelayed(new AwardPostRunnable(this, current), 20);
        }
    }
}
