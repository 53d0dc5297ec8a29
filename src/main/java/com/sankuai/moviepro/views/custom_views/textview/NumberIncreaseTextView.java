/*
 * Shows a number string with a count-up effect. setValue stores the target, may pick a two- or
 * four-place decimal format, and starts a counted RxJava timer with duration / interval ticks.
 * Each tick asks interpolate for an intermediate value and passes it to showText, which formats it
 * and may drop the fraction. The last tick shows the exact target and drops the timer, and each
 * new setValue first removes any earlier timer.
 */
package com.sankuai.moviepro.views.custom_views.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.utils.RxTimerUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class NumberIncreaseTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    //duration = interval * count
    public int duration = 500; //动画时长，默认0.5s
    /**
     * Duration is integer-divided by this to give the tick count, so 500 / 20 makes 25 steps; a
     * remainder is dropped, and an interval above duration gives zero ticks.
     */
    public int interval = 20; //数字增长时间间隔，默认20ms
    public String value; //当前数字值
    /**
     * Formats both intermediate values and, when no pattern is set, the final text; setValue may
     * swap it for a four-place format when decimalTwoPlaces is false.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    public boolean showDecimal; //是否显示小数部分
    public String formatPattern; //格式，注意格式为{0}
    /**
     * Holds the running count; subscriptions keeps it so that the next setValue can stop it before
     * starting another.
     */
    public Subscription timerSubscription;
    public CompositeSubscription subscriptions;
    /**
     * When true, setValue skips choosing a format, and decimalFormat stays as it already is.
     */
    public boolean decimalTwoPlaces = true;

    public NumberIncreaseTextView(Context context) {
        super(context);
        initSubscriptions();
    }

    public NumberIncreaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSubscriptions();
    }

    public NumberIncreaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSubscriptions();
    }

    private void initSubscriptions() {
        subscriptions = new CompositeSubscription();
    }

    /**
     * 设置动画总时长和间隔时间
     *
     * @param duration 总时长
     * @param interval 间隔
     * @return textview对象
     */
    public TextView setDurationAndInterval(int duration, int interval) {
        // Takes effect on the next setValue; a count that is already running keeps its tick count.
        this.duration = duration;
        this.interval = interval;
        return this;
    }

    /**
     * @param value         数字
     * @param showDecimal   是否显示小数部分
     * @param formatPattern 格式,注意格式为{0}
     * @return textview对象
     */
    public TextView setValue(String value, boolean showDecimal, String formatPattern) {
        // When PatchProxy reports support, the call is handed to it and the body below is skipped;
        // the other methods open with the same check.
        if (PatchProxy.isSupport(new Object[]{value, new Byte(showDecimal ? (byte) 1 : (byte) 0), formatPattern}, this, changeQuickRedirect, false, "eb2bbe2ba18b1b0ef77346d544db73e8", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{value, new Byte(showDecimal ? (byte) 1 : (byte) 0), formatPattern}, this, changeQuickRedirect, false, "eb2bbe2ba18b1b0ef77346d544db73e8");
        }
        this.value = value;
        // Example: "12.3456" gives ".3456", five characters, so four places; "12.345" keeps two. A
        // value starting with '.' has index 0 and also gets two places, and an empty value leaves
        // the format unchanged.
        if (!decimalTwoPlaces) {
            if (!TextUtils.isEmpty(value)) {
                int index = value.indexOf(".");
                if (index > 0) {
                    String subStr = value.substring(index);
                    if (subStr.length() > 4) {
                        decimalFormat = new DecimalFormat("######0.0000");
                    } else {
                        decimalFormat = new DecimalFormat("######0.00");
                    }
                } else {
                    decimalFormat = new DecimalFormat("######0.00");
                }
            }
        }
        this.formatPattern = formatPattern;
        this.showDecimal = showDecimal;
        startCounting();
        return this;
    }

    private void showText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "d8c1d5fb29504049d814fbd3d68a4a78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "d8c1d5fb29504049d814fbd3d68a4a78");
            return;
        }
        // The pattern path inserts the text as a plain string, so no rounding is applied; on the
        // other path, text that fails to parse is shown unchanged.
        if (!TextUtils.isEmpty(formatPattern)) {
            text = MessageFormat.format(formatPattern, text);
        } else {
            try {
                float num = Float.parseFloat(text);
                text = decimalFormat.format(num);
            } catch (Exception e) {
            }
        }

        // The cut is made on the whole formatted string, so any pattern text after the first point
        // is dropped as well.
        if (!showDecimal && text.contains(".")) {
            text = text.substring(0, text.indexOf("."));
        }
        setText(text);
    }

    private void startCounting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bd417d01e4b3dc3bf5fcae1092dc73b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bd417d01e4b3dc3bf5fcae1092dc73b");
            return;
        }
        final int tickCount = duration / interval;
        // Removing from a CompositeSubscription also unsubscribes it, so the previous count stops
        // and cannot overwrite the new one.
        if (timerSubscription != null) {
            subscriptions.remove(timerSubscription);
        }
        timerSubscription = RxTimerUtils.subscribeCounted(tickCount, interval, TimeUnit.MILLISECONDS, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Long tick) {
                // tick + 1 is the step number: every earlier step shows an interpolated value, and
                // the last shows value exactly and then drops the timer.
                if (tick + 1 < tickCount) {
                    NumberIncreaseTextView numberIncreaseTextView = NumberIncreaseTextView.this;
                    showText(numberIncreaseTextView.interpolate(value, tick.intValue() + 1, tickCount));
                } else {
                    showText(value);
                    subscriptions.remove(timerSubscription);
                }
            }
        });
        subscriptions.add(timerSubscription);
    }

    /**
     * 根据滴答器的滴答次数以及数字总值计算当前应该显示的数字值
     */
    private String interpolate(String value, int currentTickCount, int tickCount) {
        if (PatchProxy.isSupport(new Object[]{value, new Integer(currentTickCount), new Integer(tickCount)}, this, changeQuickRedirect, false, "10e543cacbdc9cd95ff2ce21aa162167", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, new Integer(currentTickCount), new Integer(tickCount)}, this, changeQuickRedirect, false, "10e543cacbdc9cd95ff2ce21aa162167");
        }
        try {
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            int wholeNumberLength = value.contains(".") ? value.substring(0, value.indexOf(".")).length() : value.length();
            float endValue = Float.parseFloat(value);
            float startValue = 0;
            float startRate;
            try {
                // A tag that parses to a number sets how far below the target the count begins.
                startRate = (getTag() == null || getTag().equals("")) ? 0 : Float.parseFloat(String.valueOf(getTag()));
            } catch (Exception e) {
                startRate = 0;
            }
            // Example: target 3456.7 has four whole digits, so with no tag it starts at 10^3 =
            // 1000; with tag 500 it starts at 2956.7. Targets of 1 or less start at 0, as do tags
            // at or above the target.
            if (startRate > 0) {
                startValue = endValue - startRate > 0 ? endValue - startRate : 0;
            } else if (endValue > 1) {
                startValue = (float) Math.pow(10, wholeNumberLength - 1);
            }
            // Step 5 of 25 from 1000 to 3456.7 gives 1000 + 5 * 98.268 = 1491.34.
            float currentValue = startValue + currentTickCount * ((endValue - startValue) / tickCount);
            // Returning the original string keeps the second-to-last step, and any value that
            // reaches the target, equal to the target rather than a rounded float.
            if (currentTickCount == tickCount - 1 || currentValue >= endValue) {
                return value;
            }
            return decimalFormat.format(currentValue);

        } catch (Exception e) {
            return value;
        }
    }

    public void setDecimalTwoPlaces(boolean decimalTwoPlaces) {
        this.decimalTwoPlaces = decimalTwoPlaces;
    }
}
