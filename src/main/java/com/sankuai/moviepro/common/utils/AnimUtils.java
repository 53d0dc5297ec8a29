/*
 * Builds and runs View property animations for small UI effects: paired slide-and-fade entrance
 * and exit sets, a count-up of a number shown in a TextView, and a text hint that appears, holds,
 * then hides. The slide/fade builders return AnimatorSet objects that the caller must start, while
 * the count-up helpers and showThenHide start their animators themselves. The number helpers
 * format each frame with DecimalFormat, and animateTextNumber derives its pattern from the end
 * value through buildDecimalPattern so that intermediate frames show as many decimals as the final
 * value.
 */
package com.sankuai.moviepro.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AnimUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThreadLocal<ArrayList<ObjectAnimator>> animatorsHolder = new ThreadLocal<ArrayList<ObjectAnimator>>() {
        @Override
        public ArrayList<ObjectAnimator> initialValue() {
            return new ArrayList<>();
        }
    };

    /**
     * Returns an unstarted 250 ms set that moves the view from 10 dp below its layout position up
     * to it while fading alpha from 0 to 1.
     */
    public static AnimatorSet slideUpFadeIn(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, 3072039)) {
            return (AnimatorSet) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, 3072039);
        }

        ObjectAnimator slideUpObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", DensityUtils.dp2px(10.0f), 0.0f);
        ObjectAnimator fadeInObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideUpObjectAnimator,fadeInObjectAnimator);
        set.setDuration(250);
        return set;
    }

    /**
     * Exit counterpart of slideUpFadeIn: an unstarted 200 ms set moving the view from its position
     * to 10 dp above it while fading to transparent; visibility and layout space are left as they
     * are.
     */
    public static AnimatorSet slideDownFadeOut(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, 13591501)) {
            return (AnimatorSet) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, 13591501);
        }

        ObjectAnimator slideDownObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -DensityUtils.dp2px(10.0f));
        ObjectAnimator fadeOutObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideDownObjectAnimator,fadeOutObjectAnimator);
        set.setDuration(200);
        return set;
    }

    /**
     * 文本数字递增动画
     */
    public static ValueAnimator animateTextNumber(TextView viewStart, float startValue, final float endValue, long duration, long startDelay) {
        if (PatchProxy.isSupport(new Object[]{viewStart, new Float(startValue), new Float(endValue), new Long(duration), new Long(startDelay)}, null, changeQuickRedirect, 469233)) {
            return (ValueAnimator) PatchProxy.accessDispatch(new Object[]{viewStart, new Float(startValue), new Float(endValue), new Long(duration), new Long(startDelay)}, null, changeQuickRedirect, 469233);
        }

        // A zero duration falls back to 250 ms.
        long defaultDuration = 250;
        if (duration == 0) {
            duration = defaultDuration;
        }

        TextView view = viewStart;
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        // The pattern comes from the end value, e.g. endValue 12.5 gives "##0.0", so a frame at
        // 3.27 shows as "3.3".
        final DecimalFormat format = new DecimalFormat(buildDecimalPattern(endValue));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                String ret = format.format(value);
                // Frames at zero or below leave the text untouched, so a count starting at 0 keeps
                // whatever the view showed until the first positive frame.
                if (value > 0) {
                    view.setText(ret);
                }
            }
        });

        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        // Started here; the returned animator lets the caller cancel it or add listeners.
        animator.start();

        return animator;
    }

    public static ValueAnimator animateTextNumberWithSuffix(final TextView viewStart, float startValue, final float endValue, long duration, final String pattern, @Nullable final String suffix) {
        if (PatchProxy.isSupport(new Object[]{viewStart, new Float(startValue), new Float(endValue), new Long(duration), pattern, suffix}, null, changeQuickRedirect, 4852865)) {
            return (ValueAnimator) PatchProxy.accessDispatch(new Object[]{viewStart, new Float(startValue), new Float(endValue), new Long(duration), pattern, suffix}, null, changeQuickRedirect, 4852865);
        }

        long defaultDuration = 250;
        if (duration == 0) {
            duration = defaultDuration;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);

        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);

        // When the value would not increase, nothing animates: the final text is written at once,
        // and the returned animator is never started and has no update listener.
        if (Float.compare(endValue, startValue) <= 0) {
            DecimalFormat format = new DecimalFormat(pattern);
            viewStart.setText(format.format(endValue) + (TextUtils.isEmpty(suffix) ? "" : suffix));
            return animator;
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Uses the caller's pattern, not buildDecimalPattern; e.g. pattern "0.0" with
                // suffix "%" shows a frame at 42.5 as "42.5%".
                DecimalFormat format = new DecimalFormat(pattern);
                String ret = format.format(value) + (TextUtils.isEmpty(suffix) ? "" : suffix);
                if (Float.compare(value, 0) > 0) {
                    viewStart.setText(ret);
                }
            }
        });

        animator.start();
        return animator;
    }

    /**
     * 构建格式化模板
     */
    public static String buildDecimalPattern(float num) {
        if (PatchProxy.isSupport(new Object[]{new Float(num)}, null, changeQuickRedirect, 12814036)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Float(num)}, null, changeQuickRedirect, 12814036);
        }


        // Counts the decimals Float.toString prints: 12.5f gives "12.5", one decimal, pattern
        // "##0.0"; 100f gives "100.0", the trailing ".0" is dropped and the pattern is "##0".
        // Values printed in exponent form, such as 1.0E7, count every character after the point,
        // exponent included.
        String float2str = Float.toString(num);
        if (float2str.endsWith(".0")) {
            float2str = float2str.substring(0, float2str.length() - 2);
        }
        int index = float2str.indexOf('.');
        int decimal = index < 0 ? 0 : float2str.length() - index - 1;
        StringBuilder sb = new StringBuilder();
        // "##0" keeps at least one integer digit, so 0.5 prints as "0.5" rather than ".5".
        sb.append("##0");
        if (decimal > 0) {
            sb.append('.');
            for (int i = 0; i < decimal; i++) {
                sb.append('0');
            }
        }
        return sb.toString();
    }

    /**
     * 显示文本出现后延迟消失的效果
     */
    public static void showThenHide(@NonNull final TextView textView, long delay) {
        if (PatchProxy.isSupport(new Object[]{textView, new Long(delay)}, null, changeQuickRedirect, 8244244)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Long(delay)}, null, changeQuickRedirect, 8244244);
            return;
        }


        // Offsets here are raw pixels, not dp: the text rises 5 px while fading in over 200 ms.
        ObjectAnimator slideUpObjectAnimator = ObjectAnimator.ofFloat(textView, "translationY", 5.0f, 0.0f);
        slideUpObjectAnimator.setDuration(200);
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(textView, "alpha", 0.0f, 1.0f);
        alphaObjectAnimator.setDuration(200);
        // Alpha stays at 1 for 1000 ms only to delay the end of the set, keeping the text fully
        // shown before the exit animation.
        ObjectAnimator holdObjectAnimator = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 1.0f);
        holdObjectAnimator.setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        set.play(alphaObjectAnimator).with(slideUpObjectAnimator).before(holdObjectAnimator);
        // Visibility switches to VISIBLE when the slide actually begins, after any start delay, so
        // the text does not appear while waiting.
        slideUpObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                textView.setVisibility(View.VISIBLE);
            }
        });
        // After fade-in and hold finish, a second 200 ms set moves the text up 10 px and fades it
        // out, then sets it GONE; the whole effect takes about 1.4 s after the delay.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator slideDownObjectAnimator = ObjectAnimator.ofFloat(textView, "translationY", 0.0f, -10.0f);
                ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 0.0f);

                AnimatorSet set = new AnimatorSet();
                set.play(slideDownObjectAnimator).with(alphaObjectAnimator);
                set.setDuration(200);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        textView.setVisibility(View.GONE);
                    }
                });
                set.start();
            }
        });

        set.setStartDelay(delay);
        set.start();
    }
}
