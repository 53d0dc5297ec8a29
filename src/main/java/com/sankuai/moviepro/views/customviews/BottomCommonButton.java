/*
 * Builds a bottom button from a padded frame that inflates a layout holding one label, then
 * applies the custom XML attributes to that label. The constructor reads the attributes, then
 * inflates, then applies the style, and this order is needed because applyStyle uses both
 * labelText and the values read earlier.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class BottomCommonButton extends FrameLayout {

    private String text;
    private Drawable background = null;
    private ColorStateList textColorStateList = null;
    private int textColor;
    private boolean hasTextColor;
    private boolean selected;
    private float elevation;
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float paddingBottom;

    public TextView labelText;

    public BottomCommonButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BottomCommonButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
        initView();
        applyStyle();
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Values are read by index into the Styleables.BottomCommonButton array, so each index
        // must match that array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.BottomCommonButton);
        text = ta.getString(7);
        background = ta.getDrawable(0);
        textColorStateList = ta.getColorStateList(9);
        textColor = ta.getColor(8, -1);
        // hasValue tells an explicit color apart from the -1 default returned when none is set.
        hasTextColor = ta.hasValue(8);
        selected = ta.getBoolean(6, false);
        // Elevation defaults to 4px; the padding defaults are 15dp left, right and bottom and 8dp
        // top, converted to pixels.
        elevation = ta.getDimension(1, 4);
        paddingLeft = ta.getDimension(3, DensityUtils.dp2px(15));
        paddingRight = ta.getDimension(4, DensityUtils.dp2px(15));
        paddingTop = ta.getDimension(5, DensityUtils.dp2px(8));
        paddingBottom = ta.getDimension(2, DensityUtils.dp2px(15));
        // The TypedArray is recycled once, after every read.
        ta.recycle();
    }

    private void initView() {
        // This checks the frame's own background from XML, while the background attribute read
        // above is applied to the label.
        if (getBackground() == null) {
            // 未提供背景则使用默认背景色
            setBackgroundColor(getResources().getColor(R.color.kw));
        }

        inflate(getContext(),R.layout.g0,this);
        labelText = findViewById(R.id.l8);
    }

    private void applyStyle() {
        // The casts drop any fractional pixels.
        setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        if (!TextUtils.isEmpty(text)) {
            labelText.setText(text);
        }
        if (background != null) {
            labelText.setBackground(background);
        }
        if (textColorStateList != null) {
            labelText.setTextColor(textColorStateList);
        }
        // The plain color is applied after the state list, so when both are set the plain color
        // wins and the state-based colors are lost.
        if (hasTextColor) {
            labelText.setTextColor(textColor);
        }
        // The selected flag goes to the label so that its selector drawables or color lists can
        // respond to it.
        labelText.setSelected(selected);
        setElevation(elevation);
    }
}
