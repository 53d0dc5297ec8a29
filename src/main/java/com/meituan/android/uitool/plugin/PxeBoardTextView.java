/*
 * Provides a small text label with the library's theme color as background, white 9sp text and a
 * 3dp padding on every side.
 */
package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PxeBoardTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int padding;

    /**
     * Delegates to the three-argument constructor, where all styling happens; the PatchProxy check
     * runs afterwards and has no return, so it skips nothing.
     */
    public PxeBoardTextView(Context context) {
        this(context, null);
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = PxeBoardTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 16209815)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 16209815);
        }
    }

    /**
     * Also delegates to the three-argument constructor, passing 0 as the default style attribute.
     */
    public PxeBoardTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] args = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = PxeBoardTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7030982)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7030982);
        }
    }

    public PxeBoardTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] args = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = PxeBoardTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1565035)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1565035);
            return;
        }
        // Must be set before initStyle, which reads it for all four sides.
        padding = DensityUtils.dpToPx(3);
        initStyle();
    }

    private void initStyle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PxeBoardTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6722686)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6722686);
            return;
        }
        setBackgroundColor(getResources().getColor(LibraryResources.color.pxe_theme_color));
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.WHITE);
        // With no unit given, the size is in scaled pixels, so it follows the user's font scale.
        setTextSize(9f);
    }
}
