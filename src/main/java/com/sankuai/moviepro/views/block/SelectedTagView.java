package com.sankuai.moviepro.views.block;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * A chosen item shown as a rounded tag with a trailing "×"; tapping it (the owner sets the click
 * listener) removes the choice.
 */
public class SelectedTagView extends AppCompatTextView {

    public SelectedTagView(Context context) {
        this(context, null);
    }

    public SelectedTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(Color.parseColor("#eb0029"));
        int h = DensityUtils.dp2px(10);
        int v = DensityUtils.dp2px(4);
        setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtils.dp2px(12));
        background.setColor(Color.parseColor("#1Aeb0029"));
        setBackground(background);
    }

    /** Shows the chosen text followed by the remove mark. */
    public void setTipText(String text) {
        setText(text == null ? "" : text + "  ×");
    }
}
