/*
 * Shows a horizontal pill with a coloured circle and a name, built from a ColorBorderItem.
 * setSelected writes the new state back into that item and redraws it, so the item from the last
 * setData call holds the pill's label, colour and selection.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.views.CircleView;

public class ColorBorderText extends LinearLayout {
    public TextView nameText;
    public CircleView colorCircle;
    public ColorBorderItem item;

    public ColorBorderText(Context context) {
        super(context);
        initView();
    }


    /**
     * Runs from the constructor, so the circle and name views exist before any setData call uses
     * them.
     */
    public final void initView() {
        LinearLayout.inflate(getContext(), LayoutRes2.component_color_border_text, this);
        colorCircle = (CircleView) findViewById(ViewIds.circle_view);
        nameText = (TextView) findViewById(ViewIds.tv_name);
        setPadding(DensityUtils.dp2px(8.0F), 0, DensityUtils.dp2px(8.0F), 0);
        setOrientation(HORIZONTAL);
    }


    public void setData(Object object) {
        ColorBorderItem temp = (ColorBorderItem) object;
        setData(temp);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Needs a prior setData call, since item is only assigned there.
        item.selected = selected;
        setData(item);
    }

    /**
     * 通过数据设置内容
     */
    public void setData(ColorBorderItem data) {
        item = data;
        int currentColor = data.color;
        colorCircle.setColor(currentColor);
        // Long names are cut: a 15-character name shows its first 12 characters plus "...".
        if (data.name.length() > 12) {
            nameText.setText(data.name.substring(0, 12) + "...");
        } else {
            nameText.setText(data.name);
        }
        setBackground(DrawableUtils.createSolidRoundRectDrawable(Color.parseColor("#F2F2F2"), DensityUtils.dp2px(15.0F)));
        // Unselected pills stay visible but are faded to 30% opacity.
        if (data.selected) {
            setAlpha(1.0F);
        } else {
            setAlpha(0.3F);
        }
    }

    public static class ColorBorderItem {
        public int color;
        public boolean selected;
        public String name = "";
    }
}
