/*
 * Draws two strings on one line and animates a swap between them. The old string rises by
 * flipDistance while fading out, and the new one rises from flipDistance below into place while
 * fading in. setTextStyle sets the colour, size and flip distance, and setTexts supplies the
 * strings. setDuration stores the duration and starts the animation, so style and texts must be
 * set before it. Three ValueAnimators write progress, newTextOffset and oldTextOffset, and onDraw
 * reads them on each frame.
 */
package com.sankuai.moviepro.views.custom_views.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DimenUtils;

import javax.annotation.Nullable;

public class NumberFlipView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Animation length in ms; defaults to 1000, but is used only when setDuration starts a run.
     */
    public int duration;
    /**
     * Distance in px that the texts travel vertically; it is 0 until setTextStyle runs, so an
     * animation started before then moves nothing and only fades.
     */
    public float flipDistance;
    public String newText;
    public float newTextOffset;
    public String oldText;
    public float oldTextOffset;
    public Paint paint;
    /**
     * Runs from 0 to 1. The new text's alpha is progress * 255 and the old text's alpha is (1 -
     * progress) * 255. Because it starts at 0, the new text stays invisible until an animation
     * runs.
     */
    public float progress;
    public Rect textBounds;

    public NumberFlipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.textBounds = new Rect();
        this.duration = 1000;
        this.oldText = "";
        this.newText = "";
        this.paint.setStyle(Paint.Style.FILL);
    }

    public void setTextStyle(String color, int size, int flipHeight) {
        Object[] objArr = {color, new Integer(size), new Integer(flipHeight)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, the call is dispatched there and the body is
        // skipped; every method here begins with the same check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7791c32be0fba3478b7bb328b0c9a81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7791c32be0fba3478b7bb328b0c9a81");
            return;
        }
        // Color.parseColor throws on an unparseable string. size is in sp and flipHeight in dp,
        // and both are converted to px.
        this.paint.setColor(Color.parseColor(color));
        this.paint.setTextSize(DimenUtils.spToPx(size));
        this.flipDistance = DimenUtils.dpToPx(flipHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // Baseline that centres the glyphs vertically. Example: height 100, ascent -30 and descent
        // 8 give 50 - (-22 / 2) = 61. getHeight() / 2 is integer division, so height 101 also
        // gives 50.
        float baseY = ((float) (getHeight() / 2)) - ((fontMetrics.descent + fontMetrics.ascent) / 2.0f);
        if (!TextUtils.isEmpty(this.oldText)) {
            this.paint.getTextBounds(this.oldText, 0, this.oldText.length(), this.textBounds);
            // Example: progress 0.25 gives the old text alpha 191 and the new text alpha 63.
            this.paint.setAlpha((int) ((1.0f - this.progress) * 255.0f));
            // Text starts at x 0, and the offset only shifts it vertically, with positive values
            // moving it down.
            canvas.drawText(this.oldText, 0.0f, this.oldTextOffset + baseY, this.paint);
        }
        if (!TextUtils.isEmpty(this.newText)) {
            this.paint.getTextBounds(this.newText, 0, this.newText.length(), this.textBounds);
            this.paint.setAlpha((int) (this.progress * 255.0f));
            canvas.drawText(this.newText, 0.0f, this.newTextOffset + baseY, this.paint);
        }
    }

    /**
     * The new text is the first argument. Null or empty strings are skipped in onDraw, because
     * TextUtils.isEmpty accepts null.
     */
    public void setTexts(String newText2, String oldText2) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{newText2, oldText2}, this, changeQuickRedirect2, false, "c9f22189ad703a282eaa83d935635aaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newText2, oldText2}, this, changeQuickRedirect2, false, "c9f22189ad703a282eaa83d935635aaf");
            return;
        }
        this.newText = newText2;
        this.oldText = oldText2;
        invalidate();
    }

    public NumberFlipView setDuration(int duration2) {
        Object[] objArr = {new Integer(duration2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "759a3f0aa5a597696eeec2e981751690", 4611686018427387904L)) {
            return (NumberFlipView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "759a3f0aa5a597696eeec2e981751690");
        }
        this.duration = duration2;
        // Every call starts a new run. Starting one while another is still running leaves both
        // sets of animators writing the same fields.
        startAnimation();
        return this;
    }

    // New text slides in from below while fading in; old text slides up while fading out
    private void startAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4240781cb57bff0257452becaa207221", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4240781cb57bff0257452becaa207221");
            return;
        }
        // Example with flipDistance 20px: newTextOffset goes from 20 to 0, so the new text rises
        // from 20px below the baseline.
        ValueAnimator flipAnimator = ValueAnimator.ofFloat(this.flipDistance, 0.0f);
        flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                NumberFlipView.this.newTextOffset = ((Float) animation.getAnimatedValue()).floatValue();
                NumberFlipView.this.invalidate();
            }
        });
        flipAnimator.setDuration(this.duration);
        flipAnimator.start();
        // All three animators share the duration and the default interpolator and start back to
        // back, so movement and fading stay in step.
        ValueAnimator textAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                NumberFlipView.this.progress = ((Float) animation.getAnimatedValue()).floatValue();
                NumberFlipView.this.invalidate();
            }
        });
        textAnimator.setDuration(this.duration);
        textAnimator.start();
        // In the same example, oldTextOffset goes from 0 to -20, lifting the old text 20px above
        // the baseline.
        ValueAnimator oldTextAnimator = ValueAnimator.ofFloat(0.0f, -this.flipDistance);
        oldTextAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                NumberFlipView.this.oldTextOffset = ((Float) animation.getAnimatedValue()).floatValue();
                NumberFlipView.this.invalidate();
            }
        });
        oldTextAnimator.setDuration(this.duration);
        oldTextAnimator.start();
    }

    /**
     * Only the paint's typeface changes; no redraw is requested, so the new face shows at the next
     * invalidate.
     */
    public void setTypefaces(Typeface typeface) {
        Paint paint2;
        Object[] objArr = {typeface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f51bd227679c8ede54b434c3068db689", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f51bd227679c8ede54b434c3068db689");
        } else if ((paint2 = this.paint) != null) {
            paint2.setTypeface(typeface);
        }
    }
}
