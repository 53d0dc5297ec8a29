/*
 * Draws a tag whose circle, text and rounded outline share one colour: the item's colour when
 * selected, a fixed grey otherwise. setSelected updates the stored item and redraws it.
 */
package com.sankuai.moviepro.components;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.views.CircleView;

public class ColorCircleTag extends LinearLayout {

    public TextView nameText;
    public CircleView colorCircle;
    public ColorCircleItem item;

    public void setData(Object object) {
        ColorCircleItem temp = (ColorCircleItem) object;
        setData(temp);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // item must already have been set by setData.
        item.selected = selected;
        setData(item);
    }

    /**
     * 通过数据设置内容
     */
    public void setData(ColorCircleItem data) {
        item = data;
        // Grey default: an unselected red item shows a grey circle, grey text and a grey outline,
        // and turns red only once selected.
        int currentColor = 0xffcccccc;
        if (data.selected) {
            currentColor = data.color;
        }
        colorCircle.setColor(currentColor);
        nameText.setText(data.name);
        nameText.setTextColor(currentColor);
        setBackground(DrawableUtils.createStrokeDrawable(currentColor, DensityUtils.dp2px(15.0F)));

    }

    protected ColorCircleTag() {
        super(null);
    }

    public static class ColorCircleItem {
        public int color;
        public String name;
        public boolean selected;
    }
}
