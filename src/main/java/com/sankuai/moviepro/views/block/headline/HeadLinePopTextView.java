/*
 * Shows a one-line tip that drops in from above its own top edge and later slides back up out of
 * view. showTip waits 500 ms, styles and fills the text, and plays a 200 ms slide-in. When that
 * slide-in ends, it schedules hideTip 10 seconds later. hideTip uses animateMargin to pull the
 * view up by its height, then hides and resets it. The showing flag is set when a tip appears and
 * cleared only after the slide-out, so tips requested meanwhile are dropped.
 */
package com.sankuai.moviepro.views.block.headline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

import rx.functions.Action1;

@SuppressLint("AppCompatCustomView")
public class HeadLinePopTextView extends TextView {

    /**
     * Read and written only inside showTip's delayed task and hideTip's end action, so both run in
     * the view's message queue.
     */
    public boolean showing;

    public int styleType;

    public HeadLinePopTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        showing = false;
        styleType = -1;
        initView();
    }

    public void showTip(final String text, final int style) {
        if (TextUtils.isEmpty(text)) return;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked inside the delayed task rather than before posting, so of two calls made
                // within 500 ms only the first task to run shows its text.
                if (showing) return;
                styleType = style;
                showing = true;
                String show = text + " >";
                // Styles 0 and 1 share the orange look and 2 the red one; any other value keeps
                // the background and text colour already set.
                if(style == 0 || style == 1) {
                    setBackground( getResources().getDrawable(R.drawable.ei));
                    setTextColor(Color.parseColor("#FF9400"));
                }else if(style == 2) {
                    setBackground( getResources().getDrawable(R.drawable.eh));
                    setTextColor(Color.parseColor("#eb0029"));
                }


                    setText(show);
                setVisibility(View.VISIBLE);
                float curTranslationY = -1;
                // A Y factor of -1 starts the view one full own height above its laid-out position
                // and ends it in place, so it appears to drop in.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, curTranslationY,
                        Animation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(200);//设置动画持续时间
                startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hiding is scheduled from the end of the slide-in, so hideTip starts
                        // about 500 + 200 + 10000 ms after showTip is called.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideTip();
                            }
                        }, 10000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }
        }, 500);
    }

    /**
     * Animates from start to end over 300 ms and writes the negated value into the top margin each
     * frame, so a rising value lifts the view; only Frame, Relative and Linear layout params are
     * changed, and animationEndAction, if non-null, gets an empty string at the end.
     */
    public final void animateMargin(int start, int end, final Action1<String> animationEndAction) {
        com.nineoldandroids.animation.ValueAnimator animator = com.nineoldandroids.animation.ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).topMargin = -value;
                } else if (params instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) params).topMargin = -value;
                } else if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).topMargin = -value;
                }
                // Re-setting the params makes the parent lay the view out again with the new
                // margin.
                setLayoutParams(params);
            }
        });

        animator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {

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
                if (animationEndAction != null) {
                    animationEndAction.call("");
                }
            }
        });


        animator.setDuration(300).start();
    }

    public void hideTip() {

        // For a 40 px tall view the margin goes from 0 to -40, lifting the view fully above its
        // slot.
        animateMargin(0, getHeight(), new Action1<String>() {
            @Override
            public void call(String s) {
                // Clearing showing here is what lets the next showTip act.
                setVisibility(View.INVISIBLE);
                setText("");
                showing = false;
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // The margin is restored to 5 dp, the resting position the next tip drops into.
                int bottomMargin = DensityUtils.dp2px(5.0f);
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).topMargin = bottomMargin;
                } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).topMargin = bottomMargin;
                } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).topMargin = bottomMargin;
                }
                setLayoutParams(layoutParams);
            }
        });
    }

    public final void initView() {
        setGravity(Gravity.CENTER);
    }
}
