/*
 * Plays a one-shot entrance on a view. The view becomes visible, then slides in from 20dp to the
 * right while fading in over 250ms. It fades back out over 500ms, starting 2500ms after the call.
 */
package com.sankuai.moviepro.utils.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * 视图从右侧滑入并淡入，停留一段时间后淡出
 */
public class ViewFadeAnimator {

    public static void playEnterAnimation(View v) {

        if (PatchProxy.isSupport(new Object[]{v}, null, changeQuickRedirect, 6202386)) {
            PatchProxy.accessDispatch(new Object[]{v}, null, changeQuickRedirect, 6202386);
            return;
        }

        v.setVisibility(View.VISIBLE);
        v.setAlpha(0f);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(v, "translationX", DensityUtils.dp2px(20), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(translationY, alpha);
        animatorSet.start();

        // This animator starts at the same moment as the entrance but has its own delay, so it
        // runs from 2500 to 3000ms. The view ends transparent but still VISIBLE.
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
        alpha2.setDuration(500);
        alpha2.setStartDelay(2500);
        alpha2.start();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
