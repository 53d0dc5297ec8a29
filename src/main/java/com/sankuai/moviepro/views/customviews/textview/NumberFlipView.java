/*
 * A view that crossfades from one string to another while sliding both vertically. setTextStyle
 * sets the paint and the slide distance flipOffset, setTexts supplies the two strings, and
 * setDuration stores the duration and starts three parallel animators that write newTextOffset,
 * oldTextOffset and flipProgress; onDraw reads these on each invalidate. setTextStyle has to come
 * before setDuration, because the animators capture flipOffset when they start.
 */
package com.sankuai.moviepro.views.customviews.textview;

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
import com.sankuai.moviepro.common.utils.DensityUtils;

import javax.annotation.Nullable;

public class NumberFlipView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Paint paint;
    public Rect textBounds;
    public int duration;
    /**
     * Vertical shifts in pixels added to the baseline, positive downward. Both start at 0, so
     * before any animation the old text sits on the baseline at full opacity and the new text is
     * invisible.
     */
    public float newTextOffset;
    public float oldTextOffset;
    public float flipOffset;
    /**
     * Runs 0 to 1; the old text's alpha is (1 - flipProgress) * 255 and the new text's is
     * flipProgress * 255.
     */
    public float flipProgress;
    public String oldText;
    public String newText;

    public NumberFlipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 10375902)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 10375902);
            return;
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textBounds = new Rect();

        // Milliseconds, as ValueAnimator expects; read only when startAnimations builds the
        // animators.
        duration = 1000;
        oldText = "";
        newText = "";
        paint.setStyle(Paint.Style.FILL);
    }

    public final void startAnimations() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16196887)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16196887);
            return;
        }
        // Example with flipOffset 30px: the new text rises from 30px below the baseline to it
        // while the old text moves from the baseline to 30px above, and the two fade across each
        // other over the same duration.
        ValueAnimator newOffset = ValueAnimator.ofFloat(flipOffset, 0);
        newOffset.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                newTextOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        newOffset.setDuration(duration);
        newOffset.start();

        ValueAnimator flipChange = ValueAnimator.ofFloat(0, 1);
        flipChange.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                flipProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        flipChange.setDuration(duration);
        flipChange.start();

        ValueAnimator oldOffset = ValueAnimator.ofFloat(0, -flipOffset);
        oldOffset.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                oldTextOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        oldOffset.setDuration(duration);
        oldOffset.start();
    }

    public void setTexts(String text, String oldText) {
        if (PatchProxy.isSupport(new Object[]{text, oldText}, this, changeQuickRedirect, 10336893)) {
            PatchProxy.accessDispatch(new Object[]{text, oldText}, this, changeQuickRedirect, 10336893);
            return;
        }
        this.newText = text;
        this.oldText = oldText;
        invalidate();
    }

    public void setTextStyle(String color, int textSize,
            int offset) {
        if (PatchProxy.isSupport(new Object[]{color, new Integer(textSize), new Integer(offset)}, this, changeQuickRedirect, 2308172)) {
            PatchProxy.accessDispatch(new Object[]{color, new Integer(textSize), new Integer(offset)}, this, changeQuickRedirect, 2308172);
            return;
        }
        paint.setColor(Color.parseColor(color));
        paint.setTextSize(DensityUtils.sp2px(textSize));
        // The color string goes to Color.parseColor, which throws on an unparseable value;
        // textSize is in sp and offset in dp, both converted to pixels here.
        this.flipOffset = DensityUtils.dp2px(offset);
    }

    public NumberFlipView setDuration(int duration) {
        if (PatchProxy.isSupport(new Object[]{new Integer(duration)}, this, changeQuickRedirect, 9475978)) {
            return (NumberFlipView) PatchProxy.accessDispatch(new Object[]{new Integer(duration)}, this, changeQuickRedirect, 9475978);
        }
        this.duration = duration;
        // Each call starts a new set of animators without touching any still running from an
        // earlier call.
        startAnimations();
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 527675)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 527675);
            return;
        }
        super.onDraw(canvas);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float height = getHeight();
        // Centers the text box vertically: ascent is negative, so for height 100, ascent -30 and
        // descent 10 the baseline is 50 + 10 = 60.
        float baseline = (height / 2) - (fontMetrics.ascent + fontMetrics.descent) / 2;

        if (!TextUtils.isEmpty(oldText)) {
            paint.getTextBounds(oldText, 0, oldText.length(), textBounds);
            // Alpha is set before each draw because both strings share one Paint.
            paint.setAlpha((int) ((1 - flipProgress) * 255));
            canvas.drawText(oldText, 0, oldTextOffset + baseline
                    , paint);
        }

        if (!TextUtils.isEmpty(newText)) {
            paint.getTextBounds(newText, 0, newText.length(), textBounds);
            paint.setAlpha((int) (flipProgress * 255));
            canvas.drawText(newText, 0, newTextOffset + baseline
                    , paint);
        }
    }

    public void setTypefaces(Typeface typefaces) {
        if (PatchProxy.isSupport(new Object[]{typefaces}, this, changeQuickRedirect, 1843492)) {
            PatchProxy.accessDispatch(new Object[]{typefaces}, this, changeQuickRedirect, 1843492);
            return;
        }
        // paint is null if the constructor was redirected, since that path returns before creating
        // it.
        if (paint != null) {
            paint.setTypeface(typefaces);
        }
    }
}
