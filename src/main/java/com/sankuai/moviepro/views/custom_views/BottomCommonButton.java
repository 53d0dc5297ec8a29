/*
 * Builds a white bottom bar holding one inflated TextView button whose text, background, colours,
 * selected state, elevation and side padding come from XML attributes. The constructor reads the
 * attributes into public fields, inflates the layout, then copies those fields onto the view. That
 * order matters, because applyStyles needs both the fields and doneTv. The fields are applied only
 * once, so changing them after construction does not update the button.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DimenUtils;

public class BottomCommonButton extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView doneTv;
    public String text;
    public Drawable background = null;
    public int textColor;
    public boolean selected;
    public float elevation;
    public float paddingLeft;
    public float paddingRight;
    public ColorStateList textColors = null;


    public BottomCommonButton(Context context) {
        this(context, null);
    }

    public BottomCommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BottomCommonButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initView();
        applyStyles();
    }

    /**
     * Unset attributes leave the inflated button's defaults alone, so empty text and a null
     * background are skipped. When both a colour list and a single colour are given, the single
     * colour wins because it is set second.
     */
    private void applyStyles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82a0e2c4e1a47494cbc4379ec78886c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82a0e2c4e1a47494cbc4379ec78886c0");
            return;
        }
        // Top and bottom padding are fixed at 8dp and 15dp; only the side padding comes from
        // attributes.
        setPadding((int) paddingLeft, DimenUtils.dp2px(8.0F), (int) paddingRight, DimenUtils.dp2px(15.0F));
        if (!TextUtils.isEmpty(text)) doneTv.setText(text);
        if (background != null) doneTv.setBackground(background);
        if(textColors != null)
            doneTv.setTextColor(textColors);
        if(textColor != -1)
            doneTv.setTextColor(textColor);
        doneTv.setSelected(selected);
        setElevation(elevation);
    }

    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        inflate(getContext(), R.layout.bottom_common_button, this);
        doneTv = (TextView) findViewById(R.id.btn_done);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5261680a1f3f13fc4357f1aa50681025", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5261680a1f3f13fc4357f1aa50681025");
            return;
        }
        // The numeric indices are positions in Styleables.BottomCommonButton. Reordering that
        // array changes which attribute each getter reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.BottomCommonButton);
        text = ta.getString(5);
        background = ta.getDrawable(0);
        textColors = ta.getColorStateList(7);
        // -1 marks that no textColor attribute was given, and applyStyles checks for it.
        textColor = ta.getColor(6, -1);
        selected = ta.getBoolean(4, false);
        // The elevation fallback is 4 raw pixels, not converted from dp like the padding
        // fallbacks.
        elevation = ta.getDimension(1, 4);
        paddingLeft = ta.getDimension(2, DimenUtils.dp2px(15.0F));
        paddingRight = ta.getDimension(3, DimenUtils.dp2px(15.0F));
        // recycle must follow the last read, because the TypedArray cannot be used afterwards.
        ta.recycle();
    }

}
