/*
 * A RadioButton used as a tab that paints a filled bar along its bottom edge while it is checked.
 * The bar height, the bar colour and the colours for selected and normal text are read once from
 * styled attributes at construction. onDraw paints the normal content and then the bar.
 * refreshDrawableState invalidates only the bar strip, so a change of checked state repaints it. A
 * view built with only a Context reads no attributes, so tabLineHeight stays 0 and no bar is ever
 * drawn.
 */
package com.meituan.passport.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.meituan.passport.PassportThemeColors;
import com.meituan.passport.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TabItemView extends RadioButton {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until applyAttributes runs with a non-null AttributeSet; drawIndicator uses it only
     * when tabLineHeight is positive, and that value is set in the same branch.
     */
    private Paint linePaint;
    /**
     * Bar thickness in pixels; it stays 0 unless attributes are applied, and 0 turns the bar off.
     */
    private int tabLineHeight;

    public TabItemView(Context context) {
        super(context);
    }

    public TabItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(attributeSet);
    }

    public TabItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyAttributes(attributeSet);
    }

    @TargetApi(21)
    public TabItemView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        applyAttributes(attributeSet);
    }

    /**
     * Each attribute has a fallback: the height falls back to the passport_tab_line_height
     * dimension, the bar colour to the theme colour, normal text to passport_black2 and selected
     * text to the passportTabTextColor theme attribute. With a null AttributeSet nothing is set.
     */
    private void applyAttributes(AttributeSet attributeSet) {
        if (PatchProxy.isSupport(new Object[]{attributeSet}, this, changeQuickRedirect, false, 7380, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attributeSet}, this, changeQuickRedirect, false, 7380, new Class[]{AttributeSet.class}, Void.TYPE);
        } else if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.TabItemView);
            this.tabLineHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.TabItemView_passportTabLineHeight, getResources().getDimensionPixelSize(R.dimen.passport_tab_line_height));
            int color = obtainStyledAttributes.getColor(R.styleable.TabItemView_passportTabColor, PassportThemeColors.getThemeColor(getContext()));
            int color2 = obtainStyledAttributes.getColor(R.styleable.TabItemView_PassportTabTextColor, getResources().getColor(R.color.passport_black2));
            setTextColor(PassportThemeColors.createColorStateList(obtainStyledAttributes.getColor(R.styleable.TabItemView_PassportTabTextSelectedColor, PassportThemeColors.getAttrColor(getContext(), R.attr.passportTabTextColor)), color2));
            this.linePaint = new Paint();
            this.linePaint.setColor(color);
            this.linePaint.setStyle(Paint.Style.FILL);
            // Recycled only after every value has been read, because the TypedArray may not be
            // used after recycle.
            obtainStyledAttributes.recycle();
        }
    }

    private void drawIndicator(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 7382, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, 7382, new Class[]{Canvas.class}, Void.TYPE);
        } else if (this.tabLineHeight > 0 && isChecked()) {
            // Covers the full width and the bottom tabLineHeight pixels, e.g. a 48px-tall view
            // with a 4px line fills y 44 to 48.
            canvas.drawRect(0.0f, getHeight() - this.tabLineHeight, getWidth(), getHeight(), this.linePaint);
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 7381, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, 7381, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // The normal content is drawn first, so the bar is painted over anything in the bottom
        // strip.
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override // android.widget.RadioButton, android.widget.CompoundButton, android.widget.TextView, android.view.View
    public void refreshDrawableState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7383, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7383, new Class[0], Void.TYPE);
            return;
        }
        super.refreshDrawableState();
        // Only the bottom strip is marked dirty, which is enough to show or hide the bar; when
        // tabLineHeight is 0 the rect has zero height.
        invalidate(new Rect(0, getHeight() - this.tabLineHeight, getWidth(), getHeight()));
    }
}
