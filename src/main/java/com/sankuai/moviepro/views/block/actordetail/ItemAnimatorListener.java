/*
 * Middle link of the hot-search rotation: when the short wait on the incoming item ends, it runs
 * AnimUtils.slideUpFadeIn on that item and attaches a RepeatAnimatorListener that may start the
 * stored hold.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.sankuai.moviepro.common.utils.AnimUtils;

public class ItemAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The 2000 ms hold built by animateNextHotSearch; only RepeatAnimatorListener starts it.
     */
    public final ObjectAnimator animator;
    public final ActorDetailHeaderInfluenceView owner;
    public final boolean repeat;
    public final View itemView;

    public ItemAnimatorListener(ActorDetailHeaderInfluenceView actorDetailHeaderInfluenceView, View view, boolean repeat, ObjectAnimator objectAnimator) {
        this.owner = actorDetailHeaderInfluenceView;
        this.itemView = view;
        this.repeat = repeat;
        this.animator = objectAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animator2) {
        View view = this.itemView;
        AnimatorSet slideUpFadeIn = AnimUtils.slideUpFadeIn(view);
        slideUpFadeIn.addListener(new RepeatAnimatorListener(this));
        slideUpFadeIn.start();
    }
}
