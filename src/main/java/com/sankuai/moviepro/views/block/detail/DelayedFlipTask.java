/*
 * Runs 1500 ms after an icon sweep ends, posted by FlipAnimatorListener: it shows the second line
 * of each flagged row, then, if the listener carries an action, hides lionIcon and calls it.
 */
package com.sankuai.moviepro.views.block.detail;

import android.view.View;

public class DelayedFlipTask implements Runnable {
    public final boolean dynamicNext;
    public final boolean achievementNext;
    public final FlipAnimatorListener listener;

    public DelayedFlipTask(FlipAnimatorListener listener, boolean dynamicNext, boolean achievementNext) {
        this.listener = listener;
        this.dynamicNext = dynamicNext;
        this.achievementNext = achievementNext;
    }

    @Override
    public void run() {
        if (dynamicNext) {
            // Index 1 exists here, because the listener sets a flag only when that row has more
            // than one child.
            AwardBlockView.getDynamicAnimator(listener.block).setDisplayedChild(1);
        }
        if (achievementNext) {
            AwardBlockView.getAchievementAnimator(listener.block).setDisplayedChild(1);
        }
        if (listener.action != null) {
            AwardBlockView.getLionIcon(listener.block).setVisibility(View.INVISIBLE);
            listener.action.call();
        }
    }
}
