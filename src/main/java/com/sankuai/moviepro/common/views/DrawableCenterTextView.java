/*
 * Shifts the canvas horizontally so that a left or right compound drawable and the text appear
 * centred together in the view. The drawables and their padding are captured once, at
 * construction. onLayout measures the text and totals the content width, and onDraw translates by
 * half the leftover width before the normal TextView drawing. setText requests a fresh layout so
 * these widths are recomputed for new text.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DrawableCenterTextView extends AppCompatTextView { //drawable和text一起居中显示的TextView
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Snapshot of the drawables in left, top, right, bottom order, taken in the constructor.
     * Drawables set afterwards do not change this array.
     */
    public Drawable[] compoundDrawables;
    public float textWidth;
    public float contentWidth;
    public int drawablePadding;
    public int drawableWidth;


    public DrawableCenterTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 14698723)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 14698723);
            return;
        }
        this.drawablePadding = 0;
        this.drawableWidth = 0;
        this.initCompoundDrawables();
    }

    public final void initCompoundDrawables() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9378042)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9378042);
            return;
        }
        this.compoundDrawables = this.getCompoundDrawables();
        this.drawablePadding = this.getCompoundDrawablePadding();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 9257376)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 9257376);
            return;
        }
        // Only index 0 (left) and index 2 (right) affect the shift. With neither set, the canvas
        // is not moved.
        if (this.compoundDrawables != null) {
            if (this.compoundDrawables[0] != null) {
                // Example: width 300, text 100, drawable 20 and padding 10 give contentWidth 130
                // and a shift of (300 - 130) / 2 = 85.
                canvas.translate((this.getWidth() - this.contentWidth) / 2.0f, 0.0f);
            } else if (this.compoundDrawables[2] != null) {
                // With the same numbers and a right drawable, the shift is (300 - 130 - 0.4 * 30)
                // / 2 = 79.
                canvas.translate((this.getWidth() - this.contentWidth - 0.4f * (this.drawableWidth + this.drawablePadding)) / 2.0f, 0.0f);
            }
        } else {
            canvas.translate((this.getWidth() - this.textWidth) / 2.0f, 0.0f);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (changed ? 1 : 0)), left, top, right, bottom}, this, changeQuickRedirect, 7524053)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (changed ? 1 : 0)), left, top, right, bottom}, this, changeQuickRedirect, 7524053);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Measured with the view's own paint on every layout, so the value follows changes to the
        // text and its size.
        this.textWidth = this.getPaint().measureText(this.getText().toString());
        if (this.compoundDrawables != null) {
            if (this.compoundDrawables[0] != null) {
                this.drawableWidth = this.compoundDrawables[0].getIntrinsicWidth();
                this.contentWidth = this.textWidth + this.drawableWidth + this.drawablePadding;
            } else if (this.compoundDrawables[2] != null) {
                this.drawableWidth = this.compoundDrawables[2].getIntrinsicWidth();
                this.contentWidth = this.textWidth + this.drawableWidth + this.drawablePadding;
                // Right padding equal to the unused width pushes the right drawable up against the
                // text instead of the view's edge; with the numbers above this is 300 - 130 = 170.
                this.setPadding(0, 0, (int) (this.getWidth() - this.contentWidth), 0);
            }
        }
    }

    /**
     * Returns early for unchanged text, so no extra layout pass is made. Otherwise requestLayout
     * makes onLayout recompute the widths. This overloads setText(CharSequence) rather than
     * overriding it, so only calls whose argument has the static type String reach it.
     */
    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 16210184)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 16210184);
            return;
        }
        if (text.equals(getText().toString())) {
            return;
        }
        super.setText(text);
        requestLayout();
    }

}
