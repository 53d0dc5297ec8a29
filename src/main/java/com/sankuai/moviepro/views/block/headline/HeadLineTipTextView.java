/*
 * Shows a coloured notice that slides down into view and back up after a pause, reporting each
 * frame's offset to an OffsetListener. show styles the text and calls slideIn. After a 500 ms
 * delay, slideIn moves the top margin from -distance to 0 over 300 ms. When that ends, slideOut is
 * posted 2 seconds later and lifts the view by its height over 300 ms. The shown flag keeps show
 * from replacing text until the slide-out ends, and neither slide starts while either animator is
 * running.
 */
package com.sankuai.moviepro.views.block.headline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("AppCompatCustomView")
public class HeadLineTipTextView extends TextView{

    /**
     * Set by show and cleared only when the hide animation ends; while true, show makes no visible
     * change.
     */
    public AtomicBoolean shown = new AtomicBoolean(false);
    public OffsetListener listener = null;
    public com.nineoldandroids.animation.ValueAnimator showAnimator = null;
    public com.nineoldandroids.animation.ValueAnimator hideAnimator = null;
    /**
     * Stamped when slideIn starts the show animation; slideOut refuses to hide within 2750 ms of
     * it.
     */
    public long lastShowTime = 0L; //最近一次show的时间

    public HeadLineTipTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(String text, boolean isGreen, int startOffSet, OffsetListener offsetListener) {
        if(TextUtils.isEmpty(text))
            return;
        // The listener is replaced even when the call is then dropped because a tip is already
        // shown.
        this.listener = offsetListener;

        if(shown.get())
            return;
        this.setText(text);
        shown.set(true);
        if(isGreen) {
            this.setBackgroundColor(Color.parseColor("#ECF3FF"));
            this.setTextColor(Color.parseColor("#467CDE"));
        }
        else {
            this.setBackgroundColor(Color.parseColor("#FFE5E7"));
            this.setTextColor(Color.parseColor("#eb0029"));

        }

        slideIn(startOffSet);
    }

    public final void slideIn(final int distance) {
        // Both animators are built once and reused. The distance from the first call fixes the show
        // range and the margin math, so later startOffSet values have no effect.
        if(showAnimator == null) {
            showAnimator = com.nineoldandroids.animation.ValueAnimator.ofInt(0, distance);
            showAnimator.addUpdateListener(new com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
                    int offset = (int) animation.getAnimatedValue();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    // With distance 60, an animated value of 15 gives a margin of -45 and the
                    // listener receives 15.
                    layoutParams.topMargin = offset - distance;
                    setLayoutParams(layoutParams);

                    if(listener != null)
                        listener.onOffset(offset);
                }
            });

            showAnimator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

                }

                @Override
                public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

                }

                @Override

                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

                }


                @Override
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {

                    // The show takes a 500 ms delay plus 300 ms, so this fires about 2800 ms after
                    // lastShowTime, just past slideOut's 2750 ms gate.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            slideOut(0, getHeight());
                        }
                    }, 2000);
                }
            });
            showAnimator.setDuration(300).setStartDelay(500);
        }

        if(!showAnimator.isRunning() && (hideAnimator == null || !hideAnimator.isRunning())) {
            showAnimator.start();
            lastShowTime = System.currentTimeMillis();
        }
    }

    public final void slideOut(int from, final int distance) {
        if(hideAnimator == null) {
            // The range given here is replaced from the arguments on every call below, so only the
            // listeners are fixed at creation.
            hideAnimator = com.nineoldandroids.animation.ValueAnimator.ofInt(from, distance);
            hideAnimator.addUpdateListener(new com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
                    int offset = (int) animation.getAnimatedValue();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.topMargin = -offset;
                    setLayoutParams(layoutParams);
                    if(listener != null) {
                        // Reports how much of the view still shows: with a measured height of 40
                        // and offset 10, the margin is -10 and the listener gets 30.
                        listener.onOffset(getMeasuredHeight() - offset);
                    }
                }
            });

            hideAnimator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

                }

                @Override
                public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

                }

                @Override

                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

                }


                @Override
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    // Only here is shown cleared, so a slideOut skipped by the guard below leaves
                    // show blocked until a later slideOut completes.
                    shown.set(false);
                }
            });
            hideAnimator.setDuration(300);
        }

        if(!hideAnimator.isRunning() && !showAnimator.isRunning() && (System.currentTimeMillis() - lastShowTime) > 2750) {
            hideAnimator.setIntValues(from, distance);
            hideAnimator.start();
        }

    }


    /**
     * Receives 0 up to the slide-in distance while showing, then measured height minus the
     * slide-out offset while hiding.
     */
    public interface OffsetListener {
        // offset is how far the tip has currently slid into view
        void onOffset(int offset);
    }

}
