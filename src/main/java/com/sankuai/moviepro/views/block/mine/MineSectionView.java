/*
 * Wraps an inflated section layout in a FrameLayout and exposes setters that look up children by
 * id on every call. bindTitle sets the title text and picks one of two icons. updateBorder and
 * setPaddingStart configure the bottom border of the inner BorderLinearLayout, and the margin
 * setters change that inner layout's params. Nothing is cached, so all these calls depend on
 * inflateLayout having run in the constructor.
 */
package com.sankuai.moviepro.views.block.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;

public class MineSectionView extends FrameLayout {

    /**
     * Shared by each method's PatchProxy check. A dispatch in the constructor replaces its body,
     * inflation included.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MineSectionView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16220285)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16220285);
        } else {
            inflateLayout();
        }
    }

    /**
     * lineStartX is passed to BorderLinearLayout unchanged, with no dp conversion, unlike
     * setPaddingStart.
     */
    public void updateBorder(boolean showBottomBorder, int lineStartX) {
        Object[] objArr = {new Byte(showBottomBorder ? (byte) 1 : 0), new Integer(lineStartX)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15634121)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15634121);
        } else {
            ((BorderLinearLayout) findViewById(R.id.j_)).setBottomBorderAtLineX(showBottomBorder, lineStartX);
        }
    }

    public void bindTitle(String title, int iconType) {
        Object[] objArr = {title, new Integer(iconType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3230885)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3230885);
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // iconType 1 selects R.drawable.zn. Every other value, including 0 and negatives, keeps
        // R.drawable.zm.
        int iconRes = R.drawable.zm;
        if (iconType == 1) {
            iconRes = R.drawable.zn;
        }
        ((ImageButton) findViewById(R.id.kr)).setImageResource(iconRes);
    }

    /**
     * setMargins replaces all four margins, so this clears any top margin from setMarginTop, and
     * setMarginTop clears this bottom margin in turn. The existing LayoutParams object is changed
     * in place, so the change appears on the next layout pass.
     */
    public void setMarginBottom(float marginDp) {
        Object[] objArr = {new Float(marginDp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8070164)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8070164);
        } else {
            ((FrameLayout.LayoutParams) ((BorderLinearLayout) findViewById(R.id.j_)).getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dp2px(marginDp));
        }
    }

    public void setMarginTop(float marginDp) {
        Object[] objArr = {new Float(marginDp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1277708)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1277708);
        } else {
            ((FrameLayout.LayoutParams) ((BorderLinearLayout) findViewById(R.id.j_)).getLayoutParams()).setMargins(0, DensityUtils.dp2px(marginDp), 0, 0);
        }
    }

    /**
     * Always turns the bottom border on and passes paddingDp, converted to pixels, as the border's
     * start X. It uses a different BorderLinearLayout method than updateBorder does.
     */
    public void setPaddingStart(int paddingDp) {
        Object[] objArr = {new Integer(paddingDp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11687759)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11687759);
            return;
        }
        ((BorderLinearLayout) findViewById(R.id.j_)).setBottomBorderWithStartX(true, DensityUtils.dp2px(paddingDp));
    }

    /**
     * The layout is attached directly under this FrameLayout, and every id lookup in the other
     * methods depends on it.
     */
    public final void inflateLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11654361)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11654361);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.ff, this);
        }
    }
}
