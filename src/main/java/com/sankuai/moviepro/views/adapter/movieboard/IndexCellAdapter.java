/*
 * Renders one cell of an inner table row as a single TextView, created in code. createItemView
 * sets the default color, gravity and text size, with header cells (type 1) using the light
 * typeface at 11 and other cells plain at 12. convertItem then sizes the cell from the label's
 * width plus a left inset, truncates the text to one line, and applies the label's color when it
 * parses, falling back to the default color otherwise.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;

public class IndexCellAdapter extends TextLabelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9813406)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9813406);
        }
        TextView textView = new TextView(this.mContext);
        textView.setTextColor(Color.parseColor("#ff222222"));
        // The width set here is only a placeholder; convertItem overwrites it with the label's
        // width on every bind.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // setTextSize with a bare float is in sp, so header cells are 11sp and data cells 12sp.
        if (viewType == 1) {
            textView.setTypeface(lightTypeface);
            textView.setTextSize(11.0f);
        } else {
            textView.setTextSize(12.0f);
        }
        return textView;
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, TextLabelAdapter.LabelItem labelItem, int position, int viewType) {
        Object[] objArr = {quickViewHolder, labelItem, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5931000)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5931000);
            return;
        }
        TextView textView = (TextView) quickViewHolder.itemView;
        // Text longer than the cell is cut with an ellipsis at the end instead of wrapping.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) textView.getLayoutParams();
        layoutParams.width = labelItem.width;
        // The left padding is added to the width so the text area stays labelItem.width. The first
        // cell uses 10dp and later cells 12dp, so a 230 px label becomes 230 plus the 12dp inset
        // in pixels.
        if (position == 0) {
            layoutParams.width += DensityUtils.dp2px(10.0f);
            textView.setPadding(DensityUtils.dp2px(10.0f), 0, 0, 0);
        } else {
            layoutParams.width += DensityUtils.dp2px(12.0f);
            textView.setPadding(DensityUtils.dp2px(12.0f), 0, 0, 0);
        }
        // With no textColor, or one that cannot be parsed, the cell's default color is applied.
        int color = Color.parseColor("#ff222222");
        if (!TextUtils.isEmpty(labelItem.textColor)) {
            try {
                color = Color.parseColor(labelItem.textColor);
            } catch (IllegalArgumentException e) {
                // Keep the cell's default color.
            }
        }
        textView.setTextColor(color);
        textView.setText(labelItem.text);
    }
}
