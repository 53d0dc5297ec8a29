/*
 * A base adapter in which rows of type 1 and 2 each hold a nested horizontal RecyclerView of label
 * cells. onCreateDefViewHolder wraps those rows in InnerListViewHolder and registers the inner
 * list with one shared ScrollSyncHelper, so all strips scroll together. convertItem colours the
 * row and rebinds its strip through bindRecyclerView, which jumps to the helper's last recorded
 * position so that new or reused rows line up with the rest. Any other view type gets a plain base
 * holder with no strip.
 */
package com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.List;

public abstract class MixRecyclerAdapter<T> extends PtrBaseAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once at construction; subclasses size their columns from it.
     */
    public int screenWidth;
    public ScrollSyncHelper scrollSyncHelper;


    public MixRecyclerAdapter() {
        screenWidth = DensityUtils.getScreenWidth();
        scrollSyncHelper = new ScrollSyncHelper();
    }

    @Override
    public void convertItem(QuickViewHolder holder, T item, int position, int viewType) {
        // Type 1 gets the header colour, and type 2 rows alternate by position: even positions use
        // ka and odd positions use kw.
        if (viewType == 1 || viewType == 2) {
            if (viewType == 1) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.k4));
            } else if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ka));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.kw));
            }
            //表头的渐变
            holder.getView(R.id.cbe).setBackground(DrawableUtils.createDefaultGradientDrawable(mContext, GradientDrawable.Orientation.LEFT_RIGHT, R.color.g2, R.color.fv));
            if (holder instanceof InnerListViewHolder) {
                InnerListViewHolder listViewHolder = (InnerListViewHolder) holder;
                List<TextLabelAdapter.LabelItem> items = buildLabelItems(viewType, item);
                listViewHolder.bindLabels(items, this);
            }
        }
    }

    @Override
    public QuickViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1 || viewType == 2) {
            InnerListViewHolder viewHolder = new InnerListViewHolder(createItemView(viewType, parent));
            viewHolder.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Each inner list is registered once, when its holder is created; reused holders stay
            // registered.
            scrollSyncHelper.bind(viewHolder.recyclerView);
            return viewHolder;
        }
        return super.createBaseViewHolder(createItemView(viewType, parent));
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        //这个方法是每个子项布局(Item),不是页面最终布局。
        View child = LayoutInflater.from(mContext).inflate(R.layout.ql, parent, false);

        return child;
    }

    public abstract List<TextLabelAdapter.LabelItem> buildLabelItems(int viewType, T item);

    /**
     * Every call builds a new layout manager and inner adapter, so each rebind rebuilds the strip
     * from scratch. The final scroll uses the helper's first visible position and that cell's left
     * offset, so the strip matches its siblings.
     */
    public void bindRecyclerView(@NonNull RecyclerView recyclerView, List<TextLabelAdapter.LabelItem> items) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        PtrBaseAdapter adapter = createInnerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(items);

        //滚动到指定位置
        linearLayoutManager.scrollToPositionWithOffset(scrollSyncHelper.scrollX, scrollSyncHelper.scrollOffset);
    }

    public TextLabelAdapter createInnerAdapter() {
        return new TextLabelAdapter();
    }

    public static class InnerListViewHolder extends QuickViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RecyclerView recyclerView;

        public InnerListViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.a9c);
        }

        /**
         * A null adapter or null item list leaves the strip with whatever it showed before.
         */
        public void bindLabels(List<TextLabelAdapter.LabelItem> items, MixRecyclerAdapter recyclerAdapter) {
            if (recyclerAdapter != null && items != null) {
                recyclerAdapter.bindRecyclerView(recyclerView, items);
            }
        }
    }
}
