/*
 * Specialises CompetitiveColumnAdapter for a table with a fixed-width first column and three equal
 * label columns. Both widths are computed once in the constructor from the superclass screenWidth.
 * convertItem applies the first width to the title cell of item types 1 and 2, and buildLabelItems
 * applies the second to every label. createItemView hides the title view for types 1 and 2 and the
 * top line for type 1. createInnerAdapter supplies CompetitiveHeaderAdapter, which also drops the
 * top line of its own type-1 items.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.competitiveinfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.views.adapter.cinema.CompetitiveColumnAdapter;
import com.sankuai.moviepro.views.adapter.cinema.CinemaTagAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.HorizontalRecyclerView;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;

import java.util.List;

public class CompetitiveTableAdapter extends CompetitiveColumnAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * First-column width in pixels, kept as a float and truncated when applied.
     */
    public float itemWidth;
    /**
     * Width in pixels given to each label produced by buildLabelItems.
     */
    public float columnWidth2;
    public String tableName;

    public CompetitiveTableAdapter(@Nullable String tableName) {
        super(tableName);
        Object[] args = {tableName};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14795832)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14795832);
            return;
        }
        // first column takes 28% of the width, the rest is split into three columns
        itemWidth = screenWidth * 0.28f;
        // For example, with screenWidth 1080 and dp2px(30) giving 90: itemWidth = 302.4 and
        // columnWidth2 = (1080 - 302.4 - 90) / 3 = 229.2, applied as 302 and 229 pixels.
        columnWidth2 = (screenWidth - itemWidth - DensityUtils.dp2px(30.0f)) / 3;
        this.tableName = tableName;
    }

    @Override
    public View createItemView(int type, ViewGroup parent) {
        Object[] args = {new Integer(type), parent};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1058224)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1058224);
        }
        View view = super.createItemView(type, parent);

        // The title view becomes INVISIBLE rather than GONE, so it still takes its space in the
        // layout.
        if (type == 1 || type == 2) {
            View titleView = view.findViewById(R.id.cbe);
            titleView.setVisibility(View.INVISIBLE);
            if (type == 1) {
                View topLineView = view.findViewById(R.id.ac9);
                topLineView.setVisibility(View.GONE);
            }
        }
        return view;
    }


    @Override
    public void convertItem(QuickViewHolder holder, CompetitiveInfo.ColumnItem dataItem, int position, int type) {
        Object[] args = {holder, dataItem, new Integer(position), new Integer(type)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2172836)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2172836);
            return;
        }
        // The superclass binds the row first, and only widths and over-scroll are adjusted
        // afterwards. Type 1 resizes cl_title and type 2 resizes tv_title, both to the truncated
        // itemWidth.
        super.convertItem(holder, dataItem, position, type);
        if (type == 1) {
            View rootView = holder.getView(R.id.cl_title);
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = (int) itemWidth;
            HorizontalRecyclerView indexRecyclerView = (HorizontalRecyclerView) holder.getView(R.id.a9c);
            // Over-scroll effects are turned off on the row's horizontal index list.
            indexRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else if (type == 2) {
            View rootView = holder.getView(R.id.tv_title);
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = (int) itemWidth;
            HorizontalRecyclerView indexRecyclerView = (HorizontalRecyclerView) holder.getView(R.id.a9c);
            indexRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

    }

    @Override
    public List<TextLabelAdapter.LabelItem> buildLabelItems(int facilityType, CompetitiveInfo.ColumnItem dataItem) {
        Object[] args = {new Integer(facilityType), dataItem};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7528616)) {
            return (List) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7528616);
        }
        List<TextLabelAdapter.LabelItem> list = super.buildLabelItems(facilityType, dataItem);

        // Every label built by the superclass gets the same width, and any selection the
        // superclass set is cleared.
        for (TextLabelAdapter.LabelItem labelItem : list) {

            labelItem.width = (int) columnWidth2;
            labelItem.selected = false;
        }
        return list;
    }

    @Override
    public CompetitiveHeaderAdapter createInnerAdapter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15711352)) {
            return (CompetitiveHeaderAdapter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15711352);
        }
        // The header adapter receives the tableName stored by the constructor.
        return new CompetitiveHeaderAdapter(tableName);
    }

    /**
     * Header adapter built on CinemaTagAdapter with a null second argument; its type-1 items lose
     * their top line.
     */
    public static class CompetitiveHeaderAdapter extends CinemaTagAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CompetitiveHeaderAdapter(String tableName) {
            super(tableName, null);
            Object[] args = {tableName};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 16578428)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 16578428);
            }
        }

        @Override
        public View createItemView(int type, ViewGroup parent) {
            Object[] args = {new Integer(type), parent};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6315302)) {
                return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6315302);
            }
            View view = super.createItemView(type, parent);
            if (type == 1) {
                View topLineView = view.findViewById(R.id.ac9);
                topLineView.setVisibility(View.GONE);
            }
            return view;

        }

    }

}
