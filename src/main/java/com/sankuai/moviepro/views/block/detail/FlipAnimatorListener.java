/*
 * Handles the end of a lionIcon sweep started by AwardBlockView.animateIcon, with state naming the
 * swept row (1 for dynamic, otherwise achievement). If that row has a second line, it hands the
 * flip and the action to a DelayedFlipTask 1500 ms later; otherwise it hides the icon and calls
 * the action at once. Start, cancel and repeat events are ignored.
 */
package com.sankuai.moviepro.views.block.detail;

import android.animation.Animator;
import android.view.View;

import rx.functions.Action0;

public class FlipAnimatorListener implements Animator.AnimatorListener {
    public final AwardBlockView block;
    public final Action0 action;
    public final int state;

    public FlipAnimatorListener(AwardBlockView awardBlockView, int state, Action0 action) {
        this.block = awardBlockView;
        this.state = state;
        this.action = action;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        boolean dynamicNext = false, achievementNext = false;
        if (state == 1) {
            // 本身是向下飞，
            dynamicNext = AwardBlockView.getDynamicAnimator(block).getChildCount() > 1;
        } else {
            achievementNext = AwardBlockView.getAchievementAnimator(block).getChildCount() > 1;
        }
        if (dynamicNext || achievementNext) {
            block.postDelayed(new DelayedFlipTask(this, dynamicNext, achievementNext), 1500);
        } else {
            // With a null action the icon is not hidden here, though its alpha has already reached
            // 0 at the animation's final value.
            if (action != null) {
                AwardBlockView.getLionIcon(block).setVisibility(View.INVISIBLE);
                action.call();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
