/*
 * Builds a toast whose view is a horizontal LinearLayout styled from the toast theme. The
 * constructor reads the background and four paddings once and installs the layout as the toast
 * view. setInnerView then puts content into that layout and replaces any earlier child, so the
 * toast shows one inner view at a time.
 */
package com.sankuai.moviepro.common.views.toast;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.AnimRes2;

/**
 * A toast with padding.
 */
public class PaddedToast extends Toast {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PaddedToast(final Context context) {
        super(context);
        // When PatchProxy reports a redirect, the call goes to accessDispatch and the layout below
        // is not built.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6278593)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6278593);
            return;
        }

        // Values are read by their position in this attribute array: index 1 is the background,
        // and 2 to 5 are the left, top, right and bottom padding.
        final TypedArray a = context.getTheme().obtainStyledAttributes(AnimRes2.ActionTheme_Toast,
                new int[]{
                        android.R.attr.textSize, android.R.attr.background, android.R.attr.paddingLeft,
                        android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom
                }
        );
        final int background = a.getResourceId(1, 0);
        // getDimensionPixelSize takes this default as raw pixels, so a missing padding is 10 px at
        // any screen density.
        final int paddingDefault = 10;
        final int paddingLeft = a.getDimensionPixelSize(2, paddingDefault);
        final int paddingTop = a.getDimensionPixelSize(3, paddingDefault);
        final int paddingRight = a.getDimensionPixelSize(4, paddingDefault);
        final int paddingBottom = a.getDimensionPixelSize(5, paddingDefault);
        // After recycling, the TypedArray can't be read, so every value has to be read before this
        // line.
        a.recycle();

        final LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.HORIZONTAL);
        inner.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        inner.setBackgroundResource(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inner.setLayoutParams(params);

        setView(inner);
    }

    /**
     * Set inner view.
     * Useful when a padded toast needs to contain a custom view.
     *
     * @param view inner view
     */
    public void setInnerView(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16145771)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16145771);
            return;
        }

        // This cast depends on the constructor having set a ViewGroup as the toast view.
        ViewGroup inner = (ViewGroup) getView();
        if (inner.getChildCount() > 0) {
            inner.removeAllViews();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        inner.addView(view, params);
    }

}
