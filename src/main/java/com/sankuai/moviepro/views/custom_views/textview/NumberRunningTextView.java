/*
 * Animates a text view from startValue up to a target number with a ValueAnimator over BigDecimal
 * values. setNumber passes the target to animateTo, which picks an integer or two-place format by
 * mode and shows non-positive or unparsable targets as given, without animating. Otherwise
 * BigDecimalEvaluator interpolates linearly between the two endpoints, and each update writes the
 * formatted value into the text.
 */
package com.sankuai.moviepro.views.custom_views.textview;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberRunningTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int duration = 1000;
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Pattern "0" rounds to whole numbers, half-even by default, so 2.5 shows as 2.
     */
    public DecimalFormat integerFormat = new DecimalFormat("0");
    /**
     * Every animation starts from this value; it is not moved to the last target, so each
     * setNumber counts up from the same point unless setValueForAnimateStart is called again.
     */
    public BigDecimal startValue = new BigDecimal(0);

    public static int MODE_INTEGER = 1;
    public static int MODE_DECIMAL = 2;

    public NumberRunningTextView(Context context) {
        this(context, null);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(String value, int mode) {
        if (PatchProxy.isSupport(new Object[]{value, new Integer(mode)}, this, changeQuickRedirect, false, "ef0f992c66cdb74db9ad8d989c23b22d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value, new Integer(mode)}, this, changeQuickRedirect, false, "ef0f992c66cdb74db9ad8d989c23b22d");
            return;
        }
        animateTo(value, mode);
    }

    public void setValueForAnimateStart(int number) {
        this.startValue = new BigDecimal(number);
    }

    public void setDuration(int duration) {
        // Read when the next animator is built; an animation already running keeps its length.
        this.duration = duration;
    }


    private void animateTo(String endValue, int mode) {
        if (PatchProxy.isSupport(new Object[]{endValue, new Integer(mode)}, this, changeQuickRedirect, false, "3f2005c82e8c3bac1bbb6b6c324ea071", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{endValue, new Integer(mode)}, this, changeQuickRedirect, false, "3f2005c82e8c3bac1bbb6b6c324ea071");
            return;
        }
        // Any mode other than MODE_INTEGER falls back to the two-place format.
        final DecimalFormat formatter = mode == MODE_INTEGER ? integerFormat :
                (mode == MODE_DECIMAL ? decimalFormat : decimalFormat);

        try {
            BigDecimal end = new BigDecimal(endValue);
            // The test uses floatValue, so a target such as "0.00" counts as zero and is shown in
            // its original string form, not through the formatter.
            if (end.floatValue() <= 0.0f) { //其他值,只显示最终数字,不做动画效果,防止数据异常
                setText(endValue);
                return;
            }
            ValueAnimator animator = ValueAnimator
                    .ofObject(new BigDecimalEvaluator(), startValue, end);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onAnimationUpdate(ValueAnimator animation) {
                    BigDecimal animatedValue = (BigDecimal) animation
                            .getAnimatedValue();
                    // The formatter then fixes the digits shown, e.g. 12.3456 in decimal mode
                    // becomes 12.35.
                    String result = formatter.format(Double.parseDouble(animatedValue.toString()));

                    setText(result);
                }
            });
            animator.start();

        } catch (Exception e) {
            // new BigDecimal throws for non-numeric text, and the raw string is then shown
            // instead.
            e.printStackTrace();
            setText(endValue);
        }
    }


    class BigDecimalEvaluator implements TypeEvaluator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BigDecimalEvaluator() {
        }

        public Object evaluate(float fraction, Object startValue, Object endValue) {
            if (PatchProxy.isSupport(new Object[]{new Float(fraction), startValue, endValue}, this, changeQuickRedirect, false, "77ecc922ee3170dcb5f20a23cd80568e", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(new Object[]{new Float(fraction), startValue, endValue}, this, changeQuickRedirect, false, "77ecc922ee3170dcb5f20a23cd80568e");
            }
            BigDecimal start = (BigDecimal) startValue;
            BigDecimal end = (BigDecimal) endValue;
            // Computes start + (end - start) * fraction; from 0 to 200 at fraction 0.25 this gives
            // 50.
            return end.subtract(start).multiply(BigDecimal.valueOf(fraction)).add(start);
        }
    }

}
