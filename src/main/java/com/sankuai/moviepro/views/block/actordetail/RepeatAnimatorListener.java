/*
 * Last link of the rotation: after the slide-up set ends, it starts the stored hold, whose end
 * calls animateNextHotSearch again, but only when repeat is set.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RepeatAnimatorListener extends AnimatorListenerAdapter {
    public final ItemAnimatorListener owner;

    public RepeatAnimatorListener(ItemAnimatorListener itemAnimatorListener) {
        this.owner = itemAnimatorListener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.owner.repeat) {
            this.owner.animator.start();
        }
    }
}
