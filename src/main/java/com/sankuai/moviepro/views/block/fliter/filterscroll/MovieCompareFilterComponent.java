/*
 * A wrapping row of text tags for choosing one comparison option, with single selection shown by
 * background and text colour. setData rebuilds one tag per string, using the string's position as
 * its index, and then highlights the first tag. Tapping a tag first reports its index to the item
 * click listener and then restyles all tags so only the tapped one looks selected. Only tag
 * appearance records the current selection; nothing else here keeps it.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public class MovieCompareFilterComponent extends FilterScrollBase<MovieCompareFilterComponent.CompareFilterData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds only the TextViews made by createTag, and updateSelection relies on this when it casts
     * each child.
     */
    public LinearWrapLayout tagLayout;
    /**
     * Read when a tag is tapped, so setting it after setData still applies to tags that already
     * exist.
     */
    public HorizontalScrollComponent.ItemClickListener itemClickListener;

    public MovieCompareFilterComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 10766802)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 10766802);
            return;
        }
        init();
    }

    /**
     * Builds a new drawable on every call, so each selected tag gets its own background instance
     * rather than a shared one.
     */
    private Drawable getSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14489121)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14489121);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(3));
        drawable.setColor(Color.parseColor("#FFEFF0"));
        return drawable;
    }

    private Drawable getUnSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 122899)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 122899);
        }
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(3));
        drawable.setColor(Color.parseColor("#F4F4F4"));
        return drawable;
    }

    /**
     * The index is fixed when the tag is made and matches its position in data.items. The tag
     * starts without a background until updateSelection runs.
     */
    public final TextView createTag(final int index, String text) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), text}, this, changeQuickRedirect, 2411775)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{new Integer(index), text}, this, changeQuickRedirect, 2411775);
        }
        TextView tagView = new TextView(getContext());
        tagView.setText(text);
        tagView.setPadding(DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10), 0);
        tagView.setTextColor(getResources().getColor(R.color.e1));
        tagView.setTextSize(13);
        // The index is also stored as the view's tag, so callers can recover a position from the
        // view itself.
        tagView.setTag(index);
        tagView.setGravity(Gravity.CENTER);
        ViewGroup.MarginLayoutParams layoutParams = new LinearWrapLayout.WrapLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(30));
        layoutParams.rightMargin = DensityUtils.dp2px(10);
        layoutParams.bottomMargin = DensityUtils.dp2px(5);
        layoutParams.topMargin = DensityUtils.dp2px(5);
        tagView.setLayoutParams(layoutParams);
        // The listener is told first, then the styling changes. A listener that calls
        // updateSelection itself is overridden by the tapped index.
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
                updateSelection(index);
            }
        });
        return tagView;
    }

    /**
     * Runs once from the constructor and creates the single tagLayout that setData and
     * updateSelection work on.
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5091962)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5091962);
            return;
        }
        // These parameters only apply until a parent sets its own when this view is added.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagLayout = new LinearWrapLayout(getContext());
        addView(tagLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 更新选中项
     */
    public void updateSelection(int selectedIndex) {
        if (PatchProxy.isSupport(new Object[]{selectedIndex}, this, changeQuickRedirect, 15989339)) {
            PatchProxy.accessDispatch(new Object[]{selectedIndex}, this, changeQuickRedirect, 15989339);
            return;
        }
        int selectedColor = getResources().getColor(R.color.b4);
        int unSelectedColor = getResources().getColor(R.color.gm);
        // Every tag is restyled on each call, so the previous selection is cleared without being
        // tracked. An index outside 0 to count minus one leaves all tags unselected.
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            boolean selected = (i == selectedIndex);
            TextView itemView = (TextView) tagLayout.getChildAt(i);
            if (selected) {
                ViewUtils.setViewBackground(itemView, getSelectedDrawable());
                itemView.setTextColor(selectedColor);
            } else {
                // newDrawable gives each unselected tag a separate drawable instance built from
                // the fresh drawable's constant state.
                ViewUtils.setViewBackground(itemView, getUnSelectedDrawable().getConstantState().newDrawable());
                itemView.setTextColor(unSelectedColor);
            }
        }
    }

    @Override
    public void setData(CompareFilterData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5858467)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5858467);
            return;
        }
        // Old tags are removed before new ones are added, so indexes always restart at 0. An empty
        // items array leaves the row empty.
        tagLayout.removeAllViews();
        int index = 0;
        for (String item : data.items) {
            TextView tv = createTag(index, item);
            tagLayout.addView(tv);
            index++;
        }
        // After every rebuild the first tag is highlighted, even if a different tag was selected
        // before.
        updateSelection(0);
    }

    @Override
    public void setScrollerSelectedIndex(int position) {
    }

    @Override
    public HorizontalScrollComponent getScrollView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15149533)) {
            return (HorizontalScrollComponent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15149533);
        }
        // Each call builds a new component, and it is not added to this view's hierarchy.
        return new HorizontalScrollComponent(getContext());
    }

    @Override
    public String getSelectedName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3772414)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3772414);
        }
        // Returns an empty name; the selected tag is tracked only by its styling here.
        return "";
    }

    @Override
    public void setItemClickListener(HorizontalScrollComponent.ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Input to setData, where the order of items fixes the index of each tag.
     */
    public static class CompareFilterData extends FilterScrollBase.FilterData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String[] items;
        public int selectedIndex;
    }
}
