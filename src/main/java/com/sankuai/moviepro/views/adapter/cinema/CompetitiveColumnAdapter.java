/*
 * Feeds a table of competitor cinemas to a mixed recycler list. Each cinema row has a fixed-width
 * title cell and a horizontal strip of index labels, and extra rows (header, expand, collapse,
 * empty, retry) are marked by negative cinemaId values. setData keeps the full list in columnItems
 * and numbers it once, then refreshItems sorts it in place, by distance when selectedIndexKey is
 * "0" and by the chosen index otherwise. updateVisibleItems then trims or extends that list before
 * it goes to the superclass. Header taps and tag taps (through CinemaTagAdapter) change the sort
 * key, and the listener receives onRefresh or onRetry; call setIndexData and setBinding before
 * setData so the default key and the header can be filled.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.TitleRecyclerBinding;
import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.MixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements TagClickListener so that the inner CinemaTagAdapter built in createInnerAdapter can
 * report tag taps to onTagClick.
 */
public class CompetitiveColumnAdapter extends MixRecyclerAdapter<CompetitiveInfo.ColumnItem> implements CinemaTagAdapter.TagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel width of the cinema title cell, taken from screenWidth in the constructor and cast to
     * int wherever it is applied.
     */
    public float columnWidth;
    /**
     * Despite its name, this is used as the width of each index label in buildLabelItems.
     */
    public float rowHeight;
    public TitleRecyclerBinding binding;
    /**
     * Full cinema list, sorted in place by both sort methods and set to null when there is no
     * data; the rows actually displayed may be a trimmed copy of it.
     */
    public List<CompetitiveInfo.ColumnItem> columnItems;
    public List<IndexItem> indexItems;
    /**
     * "0" selects distance order and any other non-empty value is an index key; when it is empty,
     * refreshItems picks the first index item's key.
     */
    public String selectedIndexKey;
    public String indexTitle;
    /**
     * Starts true, so a list of more than six cinemas first shows six rows plus an expand row.
     */
    public boolean collapsed;
    /**
     * Compared with "CompeteBusinessDataView" and "CompetitiveInfoVerticalAdapter" to pick the
     * empty text, label colours, label selection and analytics ids.
     */
    public String sourceName;
    public CinemaListListener listener;

    public CompetitiveColumnAdapter(@Nullable String sourceName) {
        super();
        // Each method first asks PatchProxy whether it supports the call; if it does, the
        // dispatched result is used and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{sourceName}, this, changeQuickRedirect, 8208976)) {
            PatchProxy.accessDispatch(new Object[]{sourceName}, this, changeQuickRedirect, 8208976);
            return;
        }
        // For example, a screenWidth of 1080 gives columnWidth 311.04 and rowHeight 172.8, which
        // become 311 and 172 when cast for layout.
        columnWidth = screenWidth * 0.288F;
        rowHeight = screenWidth * 0.16F;
        collapsed = true;
        this.sourceName = sourceName;

    }

    @Override
    public void setData(@Nullable List<CompetitiveInfo.ColumnItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, 5031221)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, 5031221);
            return;
        }
        // Null or empty input shows a single row with cinemaId -3, which getItemViewType maps to
        // the empty-state type -1. Clearing columnItems makes the later sort calls return early.
        if (ListUtils.isEmpty(items)) {
            this.columnItems = null;
            List<CompetitiveInfo.ColumnItem> list = new ArrayList<>();
            CompetitiveInfo.ColumnItem item = new CompetitiveInfo.ColumnItem();
            item.cinemaId = -3;
            list.add(item);
            super.setData(list);
        } else {
            // Items are numbered only when none has a positive originIndex. A list passed back
            // from expand or collapse keeps the numbers from its first arrival even after it has
            // been sorted, so the first item received stays at originIndex 0 and the comparators
            // keep it on top.
            boolean valid = true;
            for (CompetitiveInfo.ColumnItem item : items) {
                if (item.originIndex > 0) {
                    valid = false;
                    break;
                }
            }
            if (valid) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).originIndex = i;
                }
            }
            this.columnItems = items;
            refreshItems(items);
        }
    }

    public final void refreshItems(@Nullable List<CompetitiveInfo.ColumnItem> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 12337234)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 12337234);
            return;
        }
        // With no key chosen yet, the first index item becomes the default sort, so setIndexData
        // must run before this for the default to apply.
        if (TextUtils.isEmpty(selectedIndexKey) && !ListUtils.isEmpty(indexItems)) {
            IndexItem indexItem = indexItems.get(0);
            selectedIndexKey = indexItem.key;
        }
        // With no key and no index items, the list is shown unsorted and untrimmed, without an
        // expand row.
        if (TextUtils.isEmpty(selectedIndexKey)) {
            super.setData(data);
        } else if (TextUtils.equals("0", selectedIndexKey)) {
            sortByDistance();
        } else {
            onTagClick(selectedIndexKey);
        }
    }

    /**
     * viewType 1 is the header, 3 and 4 share the expand/collapse layout, -1 and -2 share a
     * 228dp-tall layout (type -2 also shows one extra child), and all other types come from the
     * superclass with a plain title typeface.
     */
    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, 14702242)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, 14702242);
        }
        if (viewType == 1) {
            return mLayoutInflater.inflate(com.sankuai.moviepro.R.layout.sx, parent, false);
        } else if (viewType == 3 || viewType == 4) {
            return mLayoutInflater.inflate(com.sankuai.moviepro.R.layout.r_, parent, false);
        } else if (viewType == -1) {
            View view = mLayoutInflater.inflate(com.sankuai.moviepro.R.layout.a8u, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.sankuai.moviepro.common.utils.DensityUtils.dp2px(228.0F)));
            return view;
        } else if (viewType == -2) {
            View view = mLayoutInflater.inflate(com.sankuai.moviepro.R.layout.a8u, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.sankuai.moviepro.common.utils.DensityUtils.dp2px(228.0F)));
            view.findViewById(com.sankuai.moviepro.R.id.bay).setVisibility(View.VISIBLE);
            return view;
        } else {
            View view = super.createItemView(viewType, parent);
            TextView tvTitle = view.findViewById(com.sankuai.moviepro.R.id.tv_title);
            tvTitle.setTypeface(Typeface.DEFAULT);
            return view;
        }
    }

    @Override
    public void convertItem(QuickViewHolder holder, CompetitiveInfo.ColumnItem item, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 6957614)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 6957614);
            return;
        }
        // The superclass binds first, and the branches below override the title and add per-type
        // behaviour.
        super.convertItem(holder, item, position, viewType);

        TextView tvTitle = (TextView) holder.getView(com.sankuai.moviepro.R.id.tv_title);

        if (viewType == 1) {
            // Fills the separate header binding as well as this header row in the list.
            bindHeader(item);

            holder.getView(com.sankuai.moviepro.R.id.cl_title).getLayoutParams().width = (int) columnWidth;
            // The title cell looks selected only while distance order is active.
            holder.getView(com.sankuai.moviepro.R.id.cl_title).setSelected(TextUtils.equals(selectedIndexKey, "0"));
            tvTitle.setText(!TextUtils.isEmpty(indexTitle) ? indexTitle : "");

            holder.itemView.setOnClickListener(this::onColumnClicked);
        } else if (viewType == 3) {
            if (!ListUtils.isEmpty(columnItems)) {
                // For example, 10 cinemas give restSize 4, and the title shows that count; with
                // six or fewer, the title set earlier is kept.
                int restSize = columnItems.size() - 6;
                if (restSize > 0) {
                    holder.setText(com.sankuai.moviepro.R.id.tv_title, String.format("展开更多%d条", restSize));
                }
            }
            ((ImageView) holder.getView(com.sankuai.moviepro.R.id.ac9)).setImageResource(com.sankuai.moviepro.R.drawable.x2);
            holder.itemView.setOnClickListener(this::onExpandClicked);
        } else if (viewType == 4) {
            holder.setText(com.sankuai.moviepro.R.id.tv_title, holder.itemView.getContext().getString(com.sankuai.moviepro.R.string.in));
            ((ImageView) holder.getView(com.sankuai.moviepro.R.id.ac9)).setImageResource(com.sankuai.moviepro.R.drawable.aay);
            holder.itemView.setOnClickListener(this::onCollapseClicked);
        } else if (viewType == -1) {
            // The empty message depends on sourceName: a string resource for
            // CompeteBusinessDataView, a fixed literal for every other source.
            Context context = holder.itemView.getContext();
            ((ImageView) holder.getView(com.sankuai.moviepro.R.id.bj9)).setImageResource(com.sankuai.moviepro.R.drawable.ada);
            ((TextView) holder.getView(com.sankuai.moviepro.R.id.bj_)).setText(TextUtils.equals(
                    sourceName, "CompeteBusinessDataView") ? context.getString(com.sankuai.moviepro.R.string.a1w) : "你的影院暂无排片");
        } else if (viewType == -2) {
            holder.itemView.setOnClickListener(this::onRetryClicked);
        } else {
            // Cinema rows use columnWidth for the title, with at most two lines and an ellipsis at
            // the end.
            tvTitle.getLayoutParams().width = (int) columnWidth;
            tvTitle.setMaxLines(2);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setPadding(0, com.sankuai.moviepro.common.utils.DensityUtils.dp2px(13.0F), com.sankuai.moviepro.common.utils.DensityUtils.dp2px(4.0F), 0);

            tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tvTitle.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
            tvTitle.setTypeface(Typeface.DEFAULT);

            LinearLayout layoutSubTitle = (LinearLayout) holder.getView(com.sankuai.moviepro.R.id.ll_sub_title);
            // Rows are recycled, so subtitle views added on an earlier bind are removed before one
            // new view is added.
            if (layoutSubTitle.getChildCount() > 0) {
                layoutSubTitle.removeAllViews();
            }
            layoutSubTitle.setPadding(0, com.sankuai.moviepro.common.utils.DensityUtils.dp2px(4.0F), com.sankuai.moviepro.common.utils.DensityUtils.dp2px(4.0F), com.sankuai.moviepro.common.utils.DensityUtils.dp2px(13.0F));
            // The current cinema gets the "我的" badge on a drawable background in place of its
            // subtitle.
            if (item.current) {
                APTextView textView = new APTextView(layoutSubTitle.getContext());
                textView.setBackground(ContextCompat.getDrawable(layoutSubTitle.getContext(), com.sankuai.moviepro.R.drawable.t3));
                textView.setTextColor(ContextCompat.getColor(layoutSubTitle.getContext(), com.sankuai.moviepro.R.color.iq));
                textView.setPadding(com.sankuai.moviepro.common.utils.DensityUtils.dp2px(1.0F), com.sankuai.moviepro.common.utils.DensityUtils.dp2px(1.0F), com.sankuai.moviepro.common.utils.DensityUtils.dp2px(1.0F), com.sankuai.moviepro.common.utils.DensityUtils.dp2px(1.0F));
                textView.setTextSize(10);
                textView.setText("我的");
                layoutSubTitle.addView(textView);
            } else {
                APTextView textView = new APTextView(layoutSubTitle.getContext());
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), com.sankuai.moviepro.R.color.i_));
                textView.setTextSize(11f);
                textView.setPadding(0, 0, com.sankuai.moviepro.common.utils.DensityUtils.dp2px(4.0F), 0);
                textView.setText(!TextUtils.isEmpty(item.subTitle) ? item.subTitle : "");
                layoutSubTitle.addView(textView);
            }
        }
    }


    private void onExpandClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7871411)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7871411);
            return;
        }
        // Flips the flag and runs setData again on the same list; because the items are already
        // numbered, only the sort and the row trimming are redone.
        collapsed = false;
        setData(columnItems);
    }

    private void onCollapseClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5786847)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5786847);
            return;
        }
        collapsed = true;
        setData(columnItems);
    }

    private void onRetryClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8039150)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8039150);
            return;
        }
        // Retry does nothing when no listener has been set.
        if (listener != null) {
            listener.onRetry();
        }
    }

    public final void updateVisibleItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 829814)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 829814);
            return;
        }
        // columnItems must be non-null here, and the callers in this class check it first. With 10
        // cinemas, the collapsed view is the first six plus an id -2 expand row (7 rows), and the
        // expanded view is all 10 plus an id -5 collapse row (11 rows).
        if (columnItems.size() > 6) {
            List<CompetitiveInfo.ColumnItem> list;
            if (collapsed) {
                list = new ArrayList<>(columnItems.subList(0, 6));
                CompetitiveInfo.ColumnItem item = new CompetitiveInfo.ColumnItem();
                item.cinemaId = -2;
                list.add(item);
            } else {
                list = new ArrayList<>(columnItems);
                CompetitiveInfo.ColumnItem item = new CompetitiveInfo.ColumnItem();
                item.cinemaId = -5;
                list.add(item);
            }
            super.setData(list);
        } else {
            // With six or fewer cinemas, the stored list itself is passed on and no expand or
            // collapse row is added.
            super.setData(columnItems);
        }
    }

    @Override
    public CinemaTagAdapter createInnerAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8783738)) {
            return (CinemaTagAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8783738);
        }
        // Passes this as the tag listener, so a tap on a tag re-sorts this adapter through
        // onTagClick.
        return new CinemaTagAdapter(sourceName, this);
    }

    @Override
    public List<TextLabelAdapter.LabelItem> buildLabelItems(int viewType, CompetitiveInfo.ColumnItem item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), item}, this, changeQuickRedirect, 1482590)) {
            return (List<TextLabelAdapter.LabelItem>) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), item}, this, changeQuickRedirect, 1482590);
        }
        List<TextLabelAdapter.LabelItem> list = new ArrayList<>();
        // Without index items, every row gets an empty label list.
        if (ListUtils.isEmpty(indexItems)) {
            return list;
        }
        if (viewType == 1) {
            // The header gets one label per index item; hint carries the key so that a tap can be
            // mapped back to a sort, and selected marks the active key.
            for (IndexItem indexItem : indexItems) {
                TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                labelItem.hint = indexItem.key;
                labelItem.viewType = 1;
                labelItem.width = (int) rowHeight;
                labelItem.text = TextUtils.isEmpty(indexItem.name) ? "" : indexItem.name;
                labelItem.selected = TextUtils.equals(selectedIndexKey, indexItem.key);
                list.add(labelItem);
            }
        } else if (viewType == 2) {
            Map<String, CompetitiveInfo.RowItem> indexItemData = item.indexItemData;
            for (IndexItem indexItem : indexItems) {
                TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                labelItem.hint = indexItem.key;
                labelItem.viewType = 2;
                labelItem.width = (int) rowHeight;

                // A missing map or a missing key gives an empty label instead of failing.
                CompetitiveInfo.RowItem rowItem = indexItemData == null ? null : indexItemData.get(indexItem.key);
                if (rowItem != null) {
                    labelItem.text = TextUtils.isEmpty(rowItem.valueInfo) ? "" : rowItem.valueInfo;
                    // A missing colour becomes "#222222" for CompetitiveInfoVerticalAdapter and an
                    // empty string for every other source.
                    if (TextUtils.equals(sourceName, "CompetitiveInfoVerticalAdapter")) {
                        labelItem.textColor = TextUtils.isEmpty(rowItem.color) ? "#222222" : rowItem.color;
                    } else {
                        labelItem.textColor = TextUtils.isEmpty(rowItem.color) ? "" : rowItem.color;
                    }
                    labelItem.extraText = rowItem.label;
                    labelItem.tag = rowItem.labelColor;
                } else {
                    labelItem.text = "";
                }
                // Only CompeteBusinessDataView highlights the active index column in cinema rows.
                if (TextUtils.equals(sourceName, "CompeteBusinessDataView")) {
                    labelItem.selected = TextUtils.equals(selectedIndexKey, indexItem.key);
                }

                list.add(labelItem);
            }
        }

        return list;
    }

    @Override
    public int getItemViewType(int position, CompetitiveInfo.ColumnItem item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), item}, this, changeQuickRedirect, 4802079)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position), item}, this, changeQuickRedirect, 4802079);
        }
        // Placeholder rows are marked by negative cinema ids.
        if (item.cinemaId == -1) {
            return 1;
        } else if (item.cinemaId == -2) {
            return 3;
        } else if (item.cinemaId == -3) {
            return -1;
        } else if (item.cinemaId == -4) {
            return -2;
        } else if (item.cinemaId == -5) {
            return 4;
        }
        // Mapping: -1 gives 1 (header), -2 gives 3 (expand), -3 gives -1 (empty), -4 gives -2
        // (retry), -5 gives 4 (collapse); any other id, real cinemas included, gives 2.
        return 2;
    }

    private void onColumnClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15821790)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15821790);
            return;
        }
        // Sorts first, then asks the listener to refresh, then logs the click; the same three
        // steps run for the list header row and the bound header.
        sortByDistance();
        onDone();

        trackAnalytics();
    }

    private void onHeaderClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9106096)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9106096);
            return;
        }
        sortByDistance();
        onDone();

        trackAnalytics();
    }

    @Override
    public void onDone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13068109)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13068109);
            return;
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }


    public final void sortByDistance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7263638)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7263638);
            return;
        }
        // The key is set before the empty check, so the header shows distance as selected even
        // when there is no data.
        selectedIndexKey = "0";
        List<CompetitiveInfo.ColumnItem> data = this.columnItems;
        if (ListUtils.isEmpty(data)) {
            return;
        }
        // Sorts the stored list itself, which may be the very list the caller passed to setData.
        Collections.sort(data, (o1, o2) -> compareByDistance(o1, o2));

        updateVisibleItems();
    }

    @Override
    public void onTagClick(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 14924801)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 14924801);
            return;
        }
        // An empty key is ignored and leaves the current selection unchanged.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // Stored before the data check, so the key takes effect on the next setData even if the
        // list is empty now.
        selectedIndexKey = key;

        List<CompetitiveInfo.ColumnItem> data = this.columnItems;
        if (ListUtils.isEmpty(data)) {
            return;
        }
        Collections.sort(data, (o1, o2) -> compareByIndexValue(key, o1, o2));

        updateVisibleItems();
    }

    public static int compareByDistance(CompetitiveInfo.ColumnItem item1, CompetitiveInfo.ColumnItem item2) {
        if (PatchProxy.isSupport(new Object[]{item1, item2}, null, changeQuickRedirect, 10639783)) {
            return (int) PatchProxy.accessDispatch(new Object[]{item1, item2}, null, changeQuickRedirect, 10639783);
        }
        // The item that setData numbered 0 sorts before every other item.
        // Every other pair is ordered by ascending distance, so nearer cinemas come first.
        if (item1.originIndex == 0 || item2.originIndex == 0) {
            // If item1 alone has index 0, Boolean.compare(false, true) returns -1 and item1 comes
            // first; if both have index 0, the result is 0.
            return Boolean.compare(item2.originIndex == 0, item1.originIndex == 0);
        }
        // Float.compare keeps the order consistent even for NaN distances, which sort after all
        // numbers.
        return Float.compare(item1.distance, item2.distance);
    }

    public static int compareByIndexValue(String key, CompetitiveInfo.ColumnItem item1, CompetitiveInfo.ColumnItem item2) {
        if (PatchProxy.isSupport(new Object[]{key, item1, item2}, null, changeQuickRedirect, 3536074)) {
            return (int) PatchProxy.accessDispatch(new Object[]{key, item1, item2}, null, changeQuickRedirect, 3536074);
        }
        // Same rule as compareByDistance: the item numbered 0 always stays first.
        if (item1.originIndex == 0 || item2.originIndex == 0) {
            return Boolean.compare(item2.originIndex == 0, item1.originIndex == 0);
        }
        CompetitiveInfo.RowItem data1 = item1.indexItemData == null ? null : item1.indexItemData.get(key);
        CompetitiveInfo.RowItem data2 = item2.indexItemData == null ? null : item2.indexItemData.get(key);
        // A cinema missing this index counts as 0, so it sorts among the lowest values.
        double value1 = data1 == null ? 0 : data1.value;
        double value2 = data2 == null ? 0 : data2.value;

        // Reversed arguments give descending order; for values 5 and 3, Double.compare(3, 5) is
        // -1, so the item with 5 comes first.
        return Double.compare(value2, value1);
    }

    public final void bindHeader(CompetitiveInfo.ColumnItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 11109394)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 11109394);
            return;
        }
        // Without a binding from setBinding, the separate header is left unbound.
        if (binding == null) {
            return;
        }
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(mContext, com.sankuai.moviepro.R.color.k4));
        binding.divider.setBackground(DrawableUtils.createDefaultGradientDrawable(mContext, GradientDrawable.Orientation.LEFT_RIGHT, com.sankuai.moviepro.R.color.g2, com.sankuai.moviepro.R.color.fv));
        binding.titleLayout.getLayoutParams().width = (int) columnWidth;
        binding.titleText.setText(TextUtils.isEmpty(indexTitle) ? "" : indexTitle);
        binding.titleLayout.setSelected(TextUtils.equals(selectedIndexKey, "0"));
        // Header labels are built as viewType 1, so they carry names and the selected flag instead
        // of values.
        bindRecyclerView(binding.recyclerView, buildLabelItems(1, item));

        binding.titleLayout.setOnClickListener(this::onHeaderClicked);
    }

    /**
     * Only stores the values; they take effect on the next setData or refreshItems.
     */
    public void setIndexData(List<IndexItem> indexItems, String indexTitle) {
        this.indexItems = indexItems;
        this.indexTitle = indexTitle;
    }

    public void setBinding(TitleRecyclerBinding binding) {
        if (PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, 15540339)) {
            PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, 15540339);
            return;
        }
        this.binding = binding;

        // Registers the header's recycler view with the inherited scrollSyncHelper; binding must
        // be non-null here.
        scrollSyncHelper.bind(binding.recyclerView);
    }

    public final void trackAnalytics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10041223)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10041223);
            return;
        }
        // Only the two known sourceNames log a click event, and any other source logs nothing.
        String bid = null;
        if (TextUtils.equals(sourceName, "CompeteBusinessDataView")) {
            bid = "b_moviepro_4qehnb9c_mc";
        } else if (TextUtils.equals(sourceName, "CompetitiveInfoVerticalAdapter")) {
            bid = "b_moviepro_ron7jwwj_mc";
        }
        if (!TextUtils.isEmpty(bid)) {
            EventTracker.logClickEvent("c_moviepro_4275u6mb", bid, "type", "distance");
        }
    }

    public void onLoadFailed(Throwable e, boolean isCinemaEmpty) {
        if (PatchProxy.isSupport(new Object[]{e, new Byte(isCinemaEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3141381)) {
            PatchProxy.accessDispatch(new Object[]{e, new Byte(isCinemaEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3141381);
            return;
        }
        // A failure with cinemas present clears the rows but keeps columnItems. A failure with no
        // cinemas shows one id -4 row, which maps to the retry type -2, whose tap calls onRetry.
        if (!isCinemaEmpty) {
            super.setData(null);
        } else {
            this.columnItems = null;
            List<CompetitiveInfo.ColumnItem> list = new ArrayList<>();
            CompetitiveInfo.ColumnItem item = new CompetitiveInfo.ColumnItem();
            item.cinemaId = -4;
            list.add(item);
            super.setData(list);
        }
    }

    public void setListener(CinemaListListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the host: onRetry comes from the retry row, and onRefresh comes from onDone
     * after a distance sort.
     */
    public interface CinemaListListener {
        void onRetry();

        void onRefresh();
    }
}
