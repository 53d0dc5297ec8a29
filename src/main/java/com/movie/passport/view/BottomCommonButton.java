/*
 * Builds a white bottom bar that wraps one inflated TextView button and styles it from XML
 * attributes. The constructor reads the attributes into public fields, inflates the layout to find
 * the button, then applies those fields to the bar and button, in that order, because styling
 * needs both the values and the inflated view. Each method and constructor first asks PatchProxy
 * whether a replacement is registered under its numeric id and, if one is, dispatches to it
 * instead of running the rest of its body.
 */
package com.movie.passport.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.LayoutRes2;
import com.movie.passport.PassportIds;
import com.movie.passport.StyleableRes;
import com.movie.passport.utils.Utils;

public class BottomCommonButton extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float elevation;
    public float paddingBottom;
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public TextView doneView;
    public String text;
    public Drawable background;
    public ColorStateList textColorSelector;
    public int textColor;
    public boolean selected;
    private boolean hasTextColor;

    public BottomCommonButton(Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr -1, so the three-argument body, with its own patch check and
        // all styling, runs before this constructor's patch check.
        this(context, attrs, -1);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3861770)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3861770);
        }
    }

    public BottomCommonButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16425502)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16425502);
            return;
        }
        // applyStyle reads null here as keep the inflated layout's own background and text colors.
        this.background = null;
        this.textColorSelector = null;
        readStyledAttributes(context, attrs);
        initView();
        applyStyle();
    }

    public final void readStyledAttributes(Context context, @Nullable AttributeSet attrs) {
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13058095)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13058095);
            return;
        }
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.BottomCommonButton);
        this.text = styledAttributes.getString(StyleableRes.BottomCommonButton_btn_text);
        this.background = styledAttributes.getDrawable(StyleableRes.BottomCommonButton_btn_background);
        this.textColorSelector = styledAttributes.getColorStateList(StyleableRes.BottomCommonButton_btn_text_selector);
        // The default -1 is opaque white as a color int, so the hasValue check on the next line is
        // what records whether a color was really given.
        this.textColor = styledAttributes.getColor(StyleableRes.BottomCommonButton_btn_text_color, -1);
        this.hasTextColor = styledAttributes.hasValue(StyleableRes.BottomCommonButton_btn_text_color);
        this.selected = styledAttributes.getBoolean(StyleableRes.BottomCommonButton_btn_selected, false);
        // Unlike the paddings, the elevation default is a raw 4.0 pixels and is not passed through
        // Utils.e.
        this.elevation = styledAttributes.getDimension(StyleableRes.BottomCommonButton_btn_elevation, 4.0f);
        this.paddingLeft = styledAttributes.getDimension(StyleableRes.BottomCommonButton_btn_paddingLeft, Utils.e(15.0f));
        this.paddingRight = styledAttributes.getDimension(StyleableRes.BottomCommonButton_btn_paddingRight, Utils.e(15.0f));
        this.paddingTop = styledAttributes.getDimension(StyleableRes.BottomCommonButton_btn_paddingTop, Utils.e(8.0f));
        // Bottom padding defaults to the same 15 as the sides, while top defaults to 8.
        this.paddingBottom = styledAttributes.getDimension(StyleableRes.BottomCommonButton_btn_paddingBottom, Utils.e(15.0f));
        // Recycling must come after the last read, since the TypedArray can no longer be used once
        // it is recycled.
        styledAttributes.recycle();
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3770823)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3770823);
            return;
        }
        // The white fill goes on the bar itself, while btn_background is later set on the inner
        // TextView only.
        setBackgroundColor(Color.parseColor("#ffffff"));
        FrameLayout.inflate(getContext(), LayoutRes2.mypst_bottom_common_button, this);
        // applyStyle dereferences doneView, so the layout must contain btn_done and this must run
        // before styling.
        this.doneView = (TextView) findViewById(PassportIds.btn_done);
    }

    public final void applyStyle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9169756)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9169756);
            return;
        }
        // The casts truncate, so a padding of 15.7 pixels becomes 15.
        setPadding((int) this.paddingLeft, (int) this.paddingTop, (int) this.paddingRight, (int) this.paddingBottom);
        // Missing or empty btn_text leaves whatever text the layout already sets.
        if (!TextUtils.isEmpty(this.text)) {
            this.doneView.setText(this.text);
        }
        Drawable drawable = this.background;
        if (drawable != null) {
            this.doneView.setBackground(drawable);
        }
        ColorStateList colorStateList = this.textColorSelector;
        if (colorStateList != null) {
            // If btn_text_color is also given, the plain color set below replaces this selector,
            // because it is applied later.
            this.doneView.setTextColor(colorStateList);
        }
        int i = this.textColor;
        // Only applied when btn_text_color was given, so an explicit white (0xFFFFFFFF) is applied
        // too.
        if (this.hasTextColor) {
            this.doneView.setTextColor(i);
        }
        // Always applied, so the default false clears any selected state the layout set, which a
        // selector or state drawable can react to.
        this.doneView.setSelected(this.selected);
        setElevation(this.elevation);
    }
}
