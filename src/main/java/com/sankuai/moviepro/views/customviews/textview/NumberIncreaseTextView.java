/*
 * Animates a number in a text view, counting from a computed start value up to a target over a
 * fixed number of timer ticks. setNumberValue stores the target string, may pick a DecimalFormat
 * from its decimal digits, records the pattern and integer-only flag, then calls startIncrease.
 * startIncrease starts a counted Rx timer whose callback asks computeStep for each intermediate
 * value and shows it through updateText. The last tick shows the exact target and drops the timer.
 * Timers live in a CompositeSubscription created by the constructor, and a new start first removes
 * the previous timer.
 */
package com.sankuai.moviepro.views.customviews.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.utils.RxTimerUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class NumberIncreaseTextView extends APTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int duration;
    public int steps;
    public String targetValue;
    public DecimalFormat decimalFormat;
    public Subscription timerSubscription;
    public CompositeSubscription subscriptions;
    public String pattern;
    public boolean showDecimals;
    public boolean decimalTwoPlaces;

    public StyledText styleText;

    public NumberIncreaseTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 16457687)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 16457687);
            return;
        }
        // Defaults give 500 / 20 = 25 ms between ticks; decimalTwoPlaces true keeps the
        // "######0.00" format set here.
        duration = 500;
        steps = 20;
        decimalFormat = new DecimalFormat("######0.00");
        decimalTwoPlaces = true;
        initSubscriptions();
    }


    public final void updateText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 13302671)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 13302671);
            return;
        }

        // With a pattern, the value fills its {0} argument without numeric reformatting. Otherwise
        // a parseable number is reformatted, e.g. "3.1" becomes "3.10", and an unparseable string
        // is shown unchanged.
        if (!TextUtils.isEmpty(pattern)) {
            value = MessageFormat.format(pattern, value);
        } else {
            try {
                float floatValue = Float.parseFloat(value);
                value = decimalFormat.format(floatValue);
            } catch (Exception e) {
            }
        }

        //如果整数模式，需要截去小数点后面的
        if (!showDecimals) {
            // Cuts at the first '.', so "1234.99" shows "1234" (truncation, not rounding); this
            // also hits a '.' that came from the pattern text.
            value = value.contains(".") ? value.substring(0, value.indexOf('.')) : value;
        }

        if (styleText != null) {
            setTextWithSpan(value, styleText);
        } else {
            setText(value);
        }
    }

    /**
     * Returns the text for one tick by linear interpolation between a start value and
     * originalValue. It returns originalValue itself on the last step, on reaching the target, or
     * on any parse failure; an empty input gives "".
     */
    public final String computeStep(String originalValue, int currentStep, int steps) {
        if (PatchProxy.isSupport(new Object[]{originalValue, currentStep, steps}, this, changeQuickRedirect, 16508518)) {
            return (String) PatchProxy.accessDispatch(new Object[]{originalValue, currentStep, steps}, this, changeQuickRedirect, 16508518);
        }
        try {
            if (TextUtils.isEmpty(originalValue)) {
                return "";
            }

            int endValueLength = originalValue.contains(".") ? originalValue.substring(0, originalValue.indexOf('.')).length() : originalValue.length();
            float originValV = Float.parseFloat(originalValue);

            float tmpStartRate = 0;
            try {
                // A numeric view tag sets how far below the target the count starts. With tag
                // "100" and target "3456.78" the start is 3356.78; a tag at or above the target
                // starts from 0.
                if (getTag() != null && !getTag().equals("")) {
                    tmpStartRate = Float.parseFloat(String.valueOf(getTag()));
                }
            } catch (Exception e) {

            }

            if (tmpStartRate > 0) {
                float tmp = originValV - tmpStartRate;
                if (tmp > 0) {
                    tmpStartRate = tmp;
                } else {
                    tmpStartRate = 0;
                }
            } else {
                // Without a usable tag, a target above 1 starts at 10 to the power of its integer
                // digit count minus one. For example, "3456.78" has four digits and starts at
                // 1000; targets of 1 or less start at 0.
                if (originValV > 1) {
                    tmpStartRate = (float) Math.pow(10, endValueLength - 1);
                }
            }
            // Example: start 1000, target 3456.78, 20 steps, step 10 gives 1000 + 10 * 122.839 =
            // 2228.39.
            float value = tmpStartRate + currentStep * ((originValV - tmpStartRate) / steps);

            if (currentStep == (steps - 1) || value >= originValV) {
                return originalValue;
            }

            return decimalFormat.format(value);
        } catch (Exception e) {

        }

        return originalValue;
    }


    public final void startIncrease() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7410653)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7410653);
            return;
        }
        // Integer division: steps must be non-zero, and a duration shorter than steps gives a 0 ms
        // interval.
        int interval = duration / steps;

        Action1 action = new Action1<Long>() {
            @Override
            public void call(Long count) {

                // Ticks compute step count+1. Once count+1 reaches steps, the exact target string
                // is shown, avoiding float rounding, and removing the timer from the composite
                // unsubscribes it.
                if (count + 1 < steps) {

                    String value = computeStep(targetValue, count.intValue() + 1, steps);
                    updateText(value);
                } else {

                    // 最终一步设置为原始值,以免精度丢失
                    updateText(targetValue);
                    subscriptions.remove(timerSubscription);

                }
            }
        };

        // 定时器计时
        if (timerSubscription != null) {
            // Stops a still-running earlier count so two timers do not write to the same view.
            subscriptions.remove(timerSubscription);
        }
        timerSubscription = RxTimerUtils.subscribeCounted(steps, interval, TimeUnit.MILLISECONDS, action);
        subscriptions.add(timerSubscription);
    }


    /**
     * The new interval applies only on the next startIncrease, though a running callback already
     * reads the new steps.
     */
    public APTextView setDurationAndSteps(int d, int s) {
        duration = d;
        steps = s;
        return this;
    }


    public APTextView setNumberValue(String value, boolean showDecimals, String pattern) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(showDecimals ? (byte) 1 : (byte) 0), pattern}, this, changeQuickRedirect, 1515078)) {
            return (APTextView) PatchProxy.accessDispatch(new Object[]{value, new Byte(showDecimals ? (byte) 1 : (byte) 0), pattern}, this, changeQuickRedirect, 1515078);
        }

        targetValue = value;
        // 小数位数根据传入值决定
        if (!this.decimalTwoPlaces && !TextUtils.isEmpty(value)) {
            int pointIndex = value.indexOf('.');
            if (pointIndex > 0) {
                if (value.substring(pointIndex).length() > 4) {
                    decimalFormat = new DecimalFormat("######0.0000");
                } else {
                    decimalFormat = new DecimalFormat("######0.00");
                }
            } else {
                decimalFormat = new DecimalFormat("######0");
            }
        }

        // Assigned before startIncrease because every tick's updateText reads them.
        this.pattern = pattern;
        this.showDecimals = showDecimals;
        startIncrease();

        return this;
    }

    public StyledText getStyleText() {
        return styleText;
    }

    /**
     * Must run before startIncrease, which adds timers to and removes them from this container.
     */
    public final void initSubscriptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13802041)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13802041);
        } else {
            subscriptions = new CompositeSubscription();

        }
    }

    public void setDecimalTwoPlaces(boolean decimalTwoPlaces) {
        this.decimalTwoPlaces = decimalTwoPlaces;
    }
}
