/*
 * Builds a vertical filter panel in which each labelled FilterRow becomes a row view holding a
 * HorizontalScrollComponent of selectable items, with hidden dividers between rows. setData must
 * run first, because it stores the rows list that the other methods read, clears old child views
 * except those tagged movieMarket, and builds row views through createRowView and bindRow. A click
 * on an item writes that entry's index into its FilterRow's selectedValue. buildQueryString then
 * joins all rows into a comma-separated key=value string, which is handed to the selection
 * listener. getRowComponent maps a row index to its scroll component, so callers can scroll,
 * select or relabel items by row and column.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class FilterQueryComponent extends BorderLinearLayout {
    /**
     * itemView的间隙
     */
    public int itemGap;
    /**
     * Stays null until setData gets a non-empty list, so getSelectedEntries and buildQueryString
     * need setData first; indexes into it count rows without labels too.
     */
    public List<FilterRow> rows;

    public ItemSelectedListener selectedListener;
    public ItemScrollListener scrollListener;

    public FilterQueryComponent(Context context) {
        super(context);
        initView();
    }

    public FilterQueryComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(DensityUtils.dp(15.0F), DensityUtils.dp(10.0F), 0, DensityUtils.dp(10.0F));
        // This 12dp gap is replaced with 10dp by every bindRow call, which then uses it as each
        // item's left and right text padding.
        itemGap = DensityUtils.dp(12.0F);
    }

    private Drawable getSelectedDrawable() {
        // A new drawable is built per call, so each row's component gets its own instance rather
        // than a shared one.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp(3.0F));
        drawable.setColor(Color.parseColor("#1AEB0029"));
        return drawable;
    }

    private Drawable getUnSelectedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp(3.0F));
        drawable.setColor(Color.parseColor("#F4F4F4"));
        return drawable;
    }

    /**
     * 获取所有目前选中状态的值集合
     * 按照{@link #setData(List)}设置的顺序依次获取
     */

    public List<HorizontalScrollComponent.TabItem> getSelectedEntries() {
        // Rows without a label, or without a selected entry, add nothing, so the result can be
        // shorter than rows.
        List<HorizontalScrollComponent.TabItem> selected = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            HorizontalScrollComponent cpt = getRowComponent(i);
            if (cpt == null) {
                continue;
            }
            HorizontalScrollComponent.TabItem entry = cpt.getSelectedEntry();
            if (entry != null) {
                selected.add(entry);
            }
        }
        return selected;
    }

    /**
     * 创建一个view对应表格的一行
     *
     * @param rowIndex        行索引
     * @param entries         项目内容
     * @param label           标签，比如年份，月份等
     * @param selectedPostion 初始选中的项目
     */
    public final View createRowView(int rowIndex, List<HorizontalScrollComponent.TabItem> entries,
                               String label, int selectedPostion) {
        // Inflated without attaching; setData adds the returned view with its own layout params.
        FrameLayout root = (FrameLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.component_filter_query_item, this, false);
        TextView tv = root.findViewById(R.id.component_tv_tag);
        tv.setText(label);
        HorizontalScrollComponent.TabData data = new HorizontalScrollComponent.TabData();
        data.items = entries;
        data.selectedIndex = selectedPostion;
        HorizontalScrollComponent hsc = root.findViewById(R.id.component_hscpt);
        bindRow(hsc, rowIndex, data);
        ImageView shadow = root.findViewById(R.id.component_iv_shadow), shadowRight = root.findViewById(R.id.component_iv_shadow_right);
        shadow.setVisibility(GONE);
        shadowRight.setVisibility(GONE);
        int shadowWidth = DensityUtils.dp(13.0F);
        // The label is given 13dp per character, and the scroll component starts 10dp after that;
        // e.g. a two-character label puts the items 36dp from the row's left edge.
        DensityUtils.setMargins(hsc, label.length() * shadowWidth + DensityUtils.dp(10.0F), 0, 0, 0);
        DensityUtils.setMargins(shadow, label.length() * shadowWidth, 0, 0, 0);
        return root;
    }

    public final View createDivider() {
        View v = new View(getContext());
        v.setBackgroundColor(Color.parseColor("#eeeeee"));
        return v;
    }

    /**
     * 请求参数
     */

    public final String buildQueryString() {
        StringBuilder request = new StringBuilder();
        for (FilterRow row : rows) {
            // Falls back to position 0 when selectedValue matches no entry, so the first entry's
            // value is sent instead.
            int index = indexOfValue(row.selectedValue, row.entries);
            // indexOfValue also returns 0 for an empty list, so this check keeps get(0) from
            // running on it.
            if (row.entries.size() > 0) {
                // Example: key year, selectedValue 2020, entry indexes [2019, 2020] gives index 1
                // and appends "year=2020,".
                int val = row.entries.get(index).index;
                request.append(row.key).append('=').append(val).append(',');
            }
        }
        String str = request.toString();
        // Drops the trailing comma; the string stays empty when no row has entries.
        if (!TextUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }


    public final HorizontalScrollComponent getRowComponent(int position) {
        // Row i is found by counting the row views of earlier rows with a label; a row with an
        // empty label has no view and yields null.
        if (TextUtils.isEmpty(rows.get(position).label)) {
            return null;
        }
        int viewIndex = 0;
        for (int i = 0; i < position; i++) {
            if (!TextUtils.isEmpty(rows.get(i).label)) {
                viewIndex++;
            }
        }
        for (int c = 0; c < getChildCount(); c++) {
            HorizontalScrollComponent h = getChildAt(c).findViewById(R.id.component_hscpt);
            // Dividers carry no id, so findViewById on them returns null and they are not counted;
            // the post-decrement returns the component once the count of labelled views reaches
            // zero.
            if (h != null && viewIndex-- == 0) {
                return h;
            }
        }
        return null;
    }

    /**
     * Returns the first position whose entry index equals value, otherwise 0, even for an empty
     * list, so callers must check the list size before using the result.
     */
    public int indexOfValue(int value, List<HorizontalScrollComponent.TabItem> entries) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).index == value) {
                return i;
            }
        }
        return 0;
    }

    public final HorizontalScrollComponent bindRow(final HorizontalScrollComponent cpt, final int rowIndex, HorizontalScrollComponent.TabData data) {
        cpt.setBackgrounds(getSelectedDrawable(), getUnSelectedDrawable());
        cpt.setItemMargin(DensityUtils.dp(5.0F));
        cpt.resetFirstMargin();
        cpt.setContainerPadding(0, 0, 0, 0);
        cpt.setData(data);
        cpt.setItemTextColor(getContext().getResources().getColor(R.color.hex_222222));
        cpt.setItemSelectTextColor(getContext().getResources().getColor(R.color.hex_eb0029));
        // Overwrites the gap from initView, so every row uses 10dp text padding.
        itemGap = DensityUtils.dp(10.0F);
        cpt.setItemTextPadding(itemGap, 0, itemGap, 0);
        cpt.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // rowIndex indexes the full rows list, and position indexes that row's entries, so
                // the click updates the same FilterRow whose entries built this component.
                FilterRow row = rows.get(rowIndex);
                row.selectedValue = row.entries.get(position).index;
                // Built after selectedValue changes, so the listener sees the new choice together
                // with the current choices of all other rows.
                final String queryString = buildQueryString();
                if (selectedListener != null) {
                    selectedListener.onItemSelected(rowIndex, position, queryString);
                }
            }

            @Override
            public void onScrolled(int position, View item) {
                if (scrollListener != null) {
                    scrollListener.onItemScrolled(rowIndex, position);
                }
            }
        });
        return cpt;
    }

    /**
     * 控制水平滚动
     *
     * @param x        水平像素位移
     * @param rowIndex 行索引
     */

    public void scrollRowTo(int x, final int rowIndex) {
        // Before setData there is nothing to scroll, so the call quietly returns; a rowIndex past
        // the end throws instead.
        if (rows == null) {
            return;
        } else if (rowIndex >= rows.size()) {
            throw new InvalidParameterException("Param rowIndex must be less than data.size()!");
        }
        // A row without a label has no component, and the scroll is skipped.
        HorizontalScrollComponent h = getRowComponent(rowIndex);
        if (h != null) {
            h.scrollTo(x, 0);
        }
    }

    /**
     * 选中项目
     *
     * @param rowIndex    行索引
     * @param columnIndex 列索引
     * @param smooth      是否平滑展示
     */

    public void selectColumn(int rowIndex, int columnIndex, boolean smooth) {
        if (rows == null) {
            return;
        } else if (rowIndex >= rows.size()) {
            throw new InvalidParameterException("Param rowIndex must be less than data.size()!");
        }
        HorizontalScrollComponent h = getRowComponent(rowIndex);
        if (h == null) {
            return;
        }
        // Columns are checked against the component's item count, not against the FilterRow's
        // entries.
        if (columnIndex >= h.getItemCount()) {
            throw new InvalidParameterException("Param columnIndex must be less than data.size()!");
        }
        // The non-smooth branch sets the selection directly through setSelectedIndex.
        if (smooth) {
            h.smoothScrollToItem(columnIndex);
        } else {
            h.setSelectedIndex(columnIndex);
        }
    }

    /**
     * 修改项目的文本
     *
     * @param rowIndex    行索引
     * @param columnIndex 列索引
     * @param txt         文本内容
     */

    public void setColumnText(int rowIndex, int columnIndex, String txt) {
        if (rows == null) {
            return;
        } else if (rowIndex >= rows.size()) {
            throw new InvalidParameterException("Param rowIndex must be less than data.size()!");
        }
        HorizontalScrollComponent h = getRowComponent(rowIndex);
        if (h == null) {
            return;
        }
        if (columnIndex >= h.getItemCount()) {
            throw new InvalidParameterException("Param columnIndex must be less than data.size()!");
        }
        h.updateItemText(columnIndex, txt);
    }

    public void setData(Object data) {
        // Unchecked cast: an argument that is not a List throws ClassCastException here.
        setData((List<FilterRow>) data);
    }

    /**
     * 设置数据
     */

    public void setData(List<FilterRow> rows) {
        // A null or empty list leaves the previous rows and child views as they were.
        if (rows == null || ListUtils.isEmpty(rows))
            return;
        //是否已经包含了 电影营销
        boolean hasMovieMarket = false;
        if (getChildCount() > 0) {
            int childCount = getChildCount() - 1;
            // Walks from the last child down so that each removal does not shift the children
            // still to be visited.
            while (childCount > -1) {
                if (!"movieMarket".equals(getChildAt(childCount).getTag())) {
                    removeViewAt(childCount);
                } else {
                    hasMovieMarket = true;
                }
                childCount--;
            }
        }

        this.rows = rows;
        for (int i = 0; i < rows.size(); i++) {
            FilterRow row = rows.get(i);
            //是否不是最后一行
            boolean isNotLast = (i != rows.size() - 1);
            String label = row.label;
            int selectedPos = row.selectedPosition;
            // A negative selectedPosition, the FilterRow default, means the start item is derived
            // from selectedValue; e.g. selectedValue 2020 with entry indexes [2019, 2020] gives 1.
            if (selectedPos < 0) {
                selectedPos = indexOfValue(row.selectedValue, row.entries);
            }
            // A movieMarket view kept from an earlier call is not built again; it stays at its
            // earlier child position, ahead of the views added below.
            if (!"movieMarket".equals(row.key) || !hasMovieMarket) {
                if (!TextUtils.isEmpty(label)) {
                    View v = createRowView(i, row.entries, label, selectedPos);
                    // The key becomes the view's tag, which the removal loop above reads on the
                    // next setData call.
                    v.setTag(row.key);
                    addView(v, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // A divider follows every row but the last, including rows that have no label and thus
            // no view.
            if (isNotLast) {
                View divider = createDivider();
                // Dividers are added hidden with a height of 1px, but they are still children of
                // this layout.
                divider.setVisibility(View.GONE);
                setBottomBorderAtLineX(false, 0);
                addView(divider, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    /**
     * 设定项目滚动监听事件
     */
    public void setOnItemScrollListener(ItemScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 设定项目点击事件
     */
    public void setOnItemSelectedListener(ItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * One filter dimension. key names the query parameter, the entries' index fields are the
     * values sent, and selectedValue holds the current choice.
     */
    public static class FilterRow {
        public String label;
        public String hint;
        public int selectedValue;
        public List<HorizontalScrollComponent.TabItem> entries;
        public int maxCount;
        public String key;
        public int selectedPosition;

        public FilterRow() {
            entries = new ArrayList<>();
            // -1 tells setData to derive the initial item from selectedValue; a value of zero or
            // more is used as the position directly.
            selectedPosition = -1;
        }
    }

    /**
     * row is an index into the list given to setData, including unlabeled rows, and queryString
     * already reflects the new choice.
     */
    public interface ItemSelectedListener {
        /**
         * @param row               行索引
         * @param position          行内位置
         * @param queryString 请求参数
         */
        void onItemSelected(int row, int position, String queryString);
    }

    /**
     * Called from each row's onScrolled with the rows-list index that bindRow captured for that
     * row.
     */
    public interface ItemScrollListener {
        void onItemScrolled(int row, int rowpos);
    }


}
