/*
 * Animates a number shown in an APTextView from a start value to an end value. Each frame is
 * formatted with a DecimalFormat pattern and an optional MessageFormat template.
 * createNumberAnimator configures a linear ValueAnimator and, only when the value rises, attaches
 * updateAnimatedText as the per-frame listener and starts it; otherwise it writes the final text
 * at once. Text goes through setTextWithSpan when a StyledText is supplied and setText when it is
 * not.
 */
package com.sankuai.moviepro.utils;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.StyledText;

import java.text.DecimalFormat;
import java.text.MessageFormat;

/**
 * 数字动画 (Number animator for text views)
 */
public class NumberAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ValueAnimator createNumberAnimator(@NonNull final APTextView tv, float startValue, float endValue, long animTime,
                                               final String decimalFormatter, @Nullable String numberFormatter, @Nullable final StyledText styledText) {
        Object[] objArr = {tv, new Float(startValue), new Float(endValue),
                new Long(animTime), decimalFormatter, numberFormatter, styledText};
        ChangeQuickRedirect changeQuickRedirect = NumberAnimator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 11648411)) {
            return (ValueAnimator) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 11648411);
        }
        // A zero duration falls back to 250 ms.
        if (animTime == 0) {
            animTime = 250;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(animTime);
        // When the end value is not above the start, nothing animates: the final text is set right
        // away and the returned animator is never started.
        if (Float.compare(endValue, startValue) <= 0) {
            DecimalFormat formatter = new DecimalFormat(decimalFormatter);
            // numberFormatter wraps the formatted number as argument {0}: pattern "#,##0.0" with
            // template "{0}万" turns 12345.67 into "12,345.7万".
            String text = TextUtils.isEmpty(numberFormatter) ? formatter.format(endValue) : MessageFormat.format(numberFormatter, String.valueOf(formatter.format(endValue)));
            if (styledText == null) {
                tv.setText(text);
            } else {
                tv.setTextWithSpan(text, styledText);
            }
            return valueAnimator;
        }
        valueAnimator.addUpdateListener(animation ->
                updateAnimatedText(decimalFormatter, numberFormatter, styledText, tv, animation));
        valueAnimator.start();
        return valueAnimator;
    }

    public static void updateAnimatedText(String decimalFormatter, String numberFormatter, StyledText styledText, APTextView tv, ValueAnimator animation) {
        Object[] objArr = {decimalFormatter, numberFormatter, styledText, tv, animation};
        ChangeQuickRedirect changeQuickRedirect = NumberAnimator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 875606)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 875606);
            return;
        }
        // ofFloat yields Float values, so the cast matches. A new DecimalFormat is built on every
        // frame.
        float animatedValue = (Float) animation.getAnimatedValue();
        DecimalFormat formatter2 = new DecimalFormat(decimalFormatter);
        String text = TextUtils.isEmpty(numberFormatter) ? formatter2.format(animatedValue) : MessageFormat.format(numberFormatter, String.valueOf(formatter2.format(animatedValue)));
        // Frames whose value is zero or below are skipped, so an animation starting at 0 keeps the
        // old text until the first positive frame.
        if (Float.compare(animatedValue, 0.0f) > 0) {
            if (styledText == null) {
                tv.setText(text);
            } else {
                tv.setTextWithSpan(text, styledText);
            }
        }
    }
}
