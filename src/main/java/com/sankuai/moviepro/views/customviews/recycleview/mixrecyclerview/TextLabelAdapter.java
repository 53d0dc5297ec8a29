/*
 * A list adapter that binds LabelItem records to right-aligned text labels, each sized by its
 * item. Each item supplies its own width, text, optional color string and size. Its viewType
 * chooses the style: type 1 gives a small, light label aligned to the top, and any other type
 * gives a vertically centered label in a bundled font. The layout's original text color is
 * captured once, from the first view inflated or bound, and reused for items without a usable
 * color, so a recycled view never keeps an earlier item's color.
 */
package com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class TextLabelAdapter extends PtrBaseAdapter<TextLabelAdapter.LabelItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Light typeface for view type 1, created once in the constructor and shared by all labels.
     */
    public Typeface lightTypeface;
    /**
     * Text colors of an unstyled label, captured before this adapter has recolored any view, and
     * used as the fallback color.
     */
    private ColorStateList defaultTextColors;

    public TextLabelAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TextLabelAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16524247)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16524247);
        } else {
            lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, LabelItem o, int position, int itemViewType) {
        Object[] objArr = {quickViewHolder, o, new Integer(position), new Integer(itemViewType)};
        ChangeQuickRedirect changeQuickRedirect = TextLabelAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13429684)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13429684);
            return;
        }
        // R.id.bww must be an APTextView in every item layout, or this cast fails.
        APTextView content = (APTextView) quickViewHolder.getView(R.id.bww);
        // The width is set from the item on every bind, so a recycled view takes the new item's
        // width.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) quickViewHolder.itemView.getLayoutParams();
        layoutParams.width = o.width;
        // Only the last label gets a 15dp right margin; every other position resets the margin to
        // 0, so a recycled view does not keep it.
        if (position == getData().size() - 1) {
            layoutParams.rightMargin = DensityUtils.dp2px(15);
        } else {
            layoutParams.rightMargin = 0;
        }
        // Type 1 is size 11 light text, pinned to the top right, with tighter line spacing and 3dp
        // of top padding.
        if (itemViewType == 1) {
            // Extra spacing of -6 pulls the lines closer together; the other branch sets it back
            // to 0.
            content.setLineSpacing(-6, 1);
            content.setGravity(Gravity.TOP | Gravity.RIGHT);
            content.setTextSize(11);
            content.setPadding(0, DensityUtils.dp2px(3), 0, 0);
            content.setTypeface(lightTypeface);
        } else {
            content.setLineSpacing(0, 1);
            content.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            // A textSize of 0 means unset and falls back to 13.
            if (o.textSize != 0) {
                content.setTextSize(o.textSize);
            } else {
                content.setTextSize(13);
            }
            content.setPadding(0, 0, 0, 0);
            content.setTypeface(FontUtils.getTypeface(quickViewHolder.itemView.getContext(), "fonts/maoyanheiti_light.otf"));
        }
        // With no textColor, or one that cannot be parsed, the layout's default color is applied.
        // A subclass with its own item layouts has it read from the first label it binds.
        if (defaultTextColors == null) {
            defaultTextColors = content.getTextColors();
        }
        ColorStateList color = defaultTextColors;
        // A null or empty textColor keeps the default, while a string that Color.parseColor
        // accepts, such as #FF8800, replaces it.
        if (!TextUtils.isEmpty(o.textColor)) {
            try {
                color = ColorStateList.valueOf(Color.parseColor(o.textColor));
            } catch (IllegalArgumentException e) {
                // Keep the layout's default color.
            }
        }
        content.setTextColor(color);
        content.setText(o.text);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        Object[] objArr = {new Integer(viewType), parent};
        ChangeQuickRedirect changeQuickRedirect = TextLabelAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5124742)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5124742);
        }
        // Every view type inflates the same layout; the styles differ only in what convertItem
        // applies.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qk, parent, false);
        // Reads the color from the first freshly inflated label, before convertItem has recolored
        // anything.
        if (defaultTextColors == null) {
            defaultTextColors = ((APTextView) view.findViewById(R.id.bww)).getTextColors();
        }
        return view;
    }

    @Override
    public int getItemViewType(int i, LabelItem o) {
        Object[] objArr = {new Integer(i), o};
        ChangeQuickRedirect changeQuickRedirect = TextLabelAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3124374)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3124374);
        }
        // A null item is treated as type 0, which gets the vertically centered style.
        return o == null ? 0 : o.viewType;
    }

    /**
     * Display data for one label; this adapter reads only text, width, textColor, textSize and
     * viewType.
     */
    public static class LabelItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int index;

        public String text;
        /**
         * Label width, applied directly as the item view's layout width in pixels.
         */
        public int width;
        /**
         * A color string for Color.parseColor; null, empty or unparsable values mean the layout's
         * default color.
         */
        public String textColor;
        public String tag;
        /**
         * 0 means the default size of 13 for labels other than type 1; type 1 ignores it.
         */
        public int textSize;

        public boolean selected;
        public String hint;
        public String extraText;
        /**
         * 1 selects the compact style aligned to the top; every other value selects the centered
         * style.
         */
        public int viewType;
    }
}
