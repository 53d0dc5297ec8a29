/*
 * Plays a close animation that shrinks a view to 10%, fades it out and moves its center onto a
 * given screen point, then reports completion through a callback. One shared instance, created by
 * the holder class, keeps at most one animation: each play cancels the previous set before
 * starting its own, and cancelAnimation() can stop it from outside.
 */
package com.drarevel.android.adx.popupads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class DialogCloseAnimator {

    public DialogCloseAnimator() {
    }

    public static class InstanceHolder {
        public static final DialogCloseAnimator INSTANCE = new DialogCloseAnimator();

        public static DialogCloseAnimator getInstance() {
            return INSTANCE;
        }
    }

    public static DialogCloseAnimator getInstance() {
        return DialogCloseAnimator.InstanceHolder.getInstance();
    }

    /**
     * The set currently owned by the shared instance, or null. Any caller of the singleton can
     * cancel it, whichever view started it.
     */
    public AnimatorSet animatorSet;

    public interface AnimationEndListener {

        void onAnimationEnd();
    }


    /**
     * Android's cancel() also delivers onAnimationEnd to listeners that are still attached, so the
     * previous caller's AnimationEndListener still fires here. Listeners are removed only after
     * that.
     */
    public void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
    }

    /**
     * targetViewLocationXY must hold at least two entries, screen x and then screen y. The
     * movement is measured from the view's current on-screen center.
     */
    public void playCloseAnimation(final View animationTarget, final int
            targetViewLocationXY[], final AnimationEndListener animationEndListener) {

        final int targetX = targetViewLocationXY[0];
        final int targetY = targetViewLocationXY[1];

        // center of the target view on screen
        int[] imageViewLocationXY = new int[2];
        animationTarget.getLocationOnScreen(imageViewLocationXY);
        // Example: a 300x400 view at screen (100, 200) has center (250, 400). With target (50,
        // 1000), translationX animates 0 to -200 and translationY animates 0 to 600.
        float locationX = imageViewLocationXY[0] + animationTarget.getWidth() / 2f;
        float locationY = imageViewLocationXY[1] + animationTarget.getHeight() / 2f;

        // The pivot is set to the center so the scaling shrinks toward the same point that is
        // being moved onto the target.
        animationTarget.setPivotX(animationTarget.getWidth() / 2f);
        animationTarget.setPivotY(animationTarget.getHeight() / 2f);

        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(animationTarget,
                "translationX", 0f, targetX - locationX);
        translateXAnimator.setDuration(400);

        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(animationTarget,
                "translationY", 0f, targetY - locationY);
        translateYAnimator.setDuration(400);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(animationTarget,
                "alpha", 1f, 0f);
        // Alpha runs longest (450 ms, against 400 for translation and 350 for scale), so the set
        // and its end callback finish at 450 ms.
        alphaAnimator.setDuration(450);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(animationTarget,
                "scaleX", 1f, .1f);
        scaleXAnimator.setDuration(350);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(animationTarget,
                "scaleY", 1f, .1f);
        scaleYAnimator.setDuration(350);

        // The previous set is cancelled only after the new child animators are built and before
        // the field is replaced.
        cancelAnimation();
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(translateXAnimator, translateYAnimator, alphaAnimator,
                scaleXAnimator, scaleYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd();
                }
            }
        });
        animatorSet.start();
    }
}
