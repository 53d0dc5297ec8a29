/*
 * Button that keeps the width from its first layout, so later text changes don't resize it. After
 * the first onLayout it posts fixWidth, which copies the laid-out width into its layout params.
 * sizeFixed makes this happen once per instance.
 */
package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 宽度不会因为文字改变而变化的按钮
 */
public class ConstantWidthButton extends BaseButton {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean sizeFixed = false;

    public ConstantWidthButton(Context context) {
        super(context);
    }

    public ConstantWidthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstantWidthButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!sizeFixed) {
            sizeFixed = true;
            // Posting defers the read until the current layout pass ends. No new layout is
            // requested, so the fixed width takes effect on the next pass.
            post(() -> fixWidth(this));
        }
    }

    public static void fixWidth(ConstantWidthButton constantWidthButton) {
        Object[] os = {constantWidthButton};
        ChangeQuickRedirect changeQuickRedirect = ConstantWidthButton.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "8b6582ee05787be809210594ab80fd31",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "8b6582ee05787be809210594ab80fd31");
            return;
        }
        // Example: a button first laid out 240px wide keeps a width of 240 even when its text
        // later grows or shrinks.
        constantWidthButton.getLayoutParams().width = constantWidthButton.getWidth();
    }
}
