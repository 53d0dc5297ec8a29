/*
 * Builds one row of a horizontally scrolling filter table: a fixed header cell with a title and
 * subtitle, then one right-aligned text cell per column, each sized from a shared SparseIntArray
 * of widths. Static factories turn label arrays into a FilterConfig with one unchecked option per
 * label. markSelected checks the chosen options, and create builds the view and picks a background
 * from the row index. setData writes the labels into the cells, shows only the checked ones and
 * records their positions in visibleIndexes; getScrollWidth sums those widths, and
 * setVisibleColumns can replace the array. Most methods first let PatchProxy dispatch a registered
 * replacement for their id and return that result instead.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterColumnHeader extends BaseFilterScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so all instances share it: create stores the row index here and createContentLayout
     * reads it, where -1 selects the 35dp cell height and any other value 58dp.
     */
    public static int columnIndex;
    public FilterConfig headerData;
    public TextView subtitleView;
    public TextView titleView;
    /**
     * Maps each display position to the column index shown there, e.g. position 0 to column 1 and
     * position 1 to column 3; it is null until setData runs.
     */
    public SparseIntArray visibleIndexes;

    public FilterColumnHeader(Context context, SparseIntArray widthArray, FilterConfig filterConfig) {
        super(context, widthArray);
        Object[] objArr = {context, widthArray, filterConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6850056)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6850056);
            return;
        }
        if (widthArray == null) {
            throw new RuntimeException("A widthArray is required !");
        }
        // setData calls methods on titleView, subtitleView and contentLayout without null checks,
        // so those must already exist when the constructor reaches this call.
        setData(filterConfig);
    }

    public static CharSequence colorize(String text, int color) {
        Object[] objArr = {text, new Integer(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4389191)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4389191);
        }
        // Null or empty text yields an empty string rather than an empty span.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), 33);
        return spannableString;
    }

    public static FilterColumnHeader create(Context context, FilterConfig filterConfig, int rowIndex, SparseIntArray selectedIndexes, SparseIntArray widthArray) {
        Object[] objArr = {context, filterConfig, new Integer(rowIndex), selectedIndexes, widthArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11284924)) {
            return (FilterColumnHeader) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11284924);
        }
        // Set before the header is constructed so createContentLayout sees this row's index; the
        // next create call overwrites it for every instance.
        columnIndex = rowIndex;
        // Checks options in the caller's config in place before the view is built, so setData in
        // the constructor shows the selected columns.
        markSelected(filterConfig, selectedIndexes);
        FilterColumnHeader filterColumnHeader = new FilterColumnHeader(context, widthArray, filterConfig);
        // Row -1 gets the k4 background; other rows alternate, kw on even indexes and ka on odd
        // ones, so row 3 takes ka.
        if (rowIndex != -1) {
            if (rowIndex % 2 == 0) {
                filterColumnHeader.setBackgroundColor(context.getResources().getColor(R.color.kw));
            } else {
                filterColumnHeader.setBackgroundColor(context.getResources().getColor(R.color.ka));
            }
        } else {
            filterColumnHeader.setBackgroundColor(context.getResources().getColor(R.color.k4));
        }
        return filterColumnHeader;
    }

    public static void markSelected(FilterConfig filterConfig, SparseIntArray selectedIndexes) {
        Object[] objArr = {filterConfig, selectedIndexes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9203131)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9203131);
            return;
        }
        // Keys 0 to size-1 are read, each holding an option index. Indexes at or past the option
        // count are skipped, and nothing is ever unchecked here, so earlier checks persist.
        for (int i = 0; i < selectedIndexes.size(); i++) {
            int optionIndex = selectedIndexes.get(i);
            if (optionIndex < filterConfig.options.size()) {
                filterConfig.options.get(optionIndex).checked = true;
            }
        }
    }

    public static void computeWidths(SparseIntArray widthArray, String[] labels) {
        Object[] objArr = {widthArray, labels};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5956102)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5956102);
            return;
        }
        // Stops at 14 columns or at the label count, whichever is smaller.
        for (int i = 0; i < 14 && i < labels.length; i++) {
            // Width is the label length times 20 dp, clamped to 60 to 100 dp, then converted to
            // pixels: 2 characters give 40, raised to 60; 4 give 80; 6 give 120, capped at 100.
            // Each width is keyed by its label index.
            widthArray.append(i, DensityUtils.dp2px(Math.max(Math.min(labels[i].length() * 20, 100), 60)));
        }
    }

    /**
     * A non-null title gets an empty subtitle. A null title switches to empty-text mode and shows
     * emptyText instead. Every item starts unselected.
     */
    public static FilterConfig createData(String[] labels, String title, String emptyText) {
        Object[] objArr = {labels, title, emptyText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6248875)) {
            return (FilterConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6248875);
        }
        FilterConfig filterConfig = new FilterConfig();
        if (title != null) {
            filterConfig.name = title;
            filterConfig.description = "";
        } else {
            filterConfig.expandable = true;
            filterConfig.unit = emptyText;
        }
        // One unchecked FilterItem per label, in label order, so option index i lines up with cell
        // i in setData.
        filterConfig.options = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            filterConfig.options.add(new FilterItem(labels[i], false));
        }
        return filterConfig;
    }

    public static FilterConfig createDataSplit(String[] labels, int i, String title, String emptyText) {
        Object[] objArr = {labels, new Integer(i), title, emptyText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16281143)) {
            return (FilterConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16281143);
        }
        FilterConfig filterConfig = new FilterConfig();
        if (title != null) {
            // The title is split on single spaces. The first part becomes the name and the second
            // the description, so "A B C" gives name "A" and description "B", with "C" dropped. A
            // title without a space never assigns description.
            String[] parts = title.split(" ");
            filterConfig.name = parts[0];
            if (parts.length > 1) {
                filterConfig.description = parts[1];
            }
            // When DateUtils.isWeekend accepts the name, hasDivider makes setData paint the title
            // and subtitle in the jz colour.
            if (DateUtils.isWeekend(filterConfig.name)) {
                filterConfig.hasDivider = true;
            }
        } else {
            // A null title switches to empty-text mode, the same as in createData.
            filterConfig.expandable = true;
            filterConfig.unit = emptyText;
        }
        filterConfig.options = new ArrayList<>();
        for (int i2 = 0; i2 < labels.length; i2++) {
            filterConfig.options.add(new FilterItem(labels[i2], false));
        }
        return filterConfig;
    }

    public static FilterConfig createDataColored(String[] labels, String title, String subtitle, String emptyText, int subtitleColor) {
        Object[] objArr = {labels, title, subtitle, emptyText, new Integer(subtitleColor)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3296382)) {
            return (FilterConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3296382);
        }
        FilterConfig filterConfig = new FilterConfig();
        if (title != null) {
            filterConfig.name = title;
            // The subtitle carries colour subtitleColor as a span. An empty subtitle becomes "".
            filterConfig.description = colorize(subtitle, subtitleColor);
        } else {
            filterConfig.expandable = true;
            filterConfig.unit = emptyText;
        }
        filterConfig.options = new ArrayList<>();
        for (int i2 = 0; i2 < labels.length; i2++) {
            filterConfig.options.add(new FilterItem(labels[i2], false));
        }
        return filterConfig;
    }

    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1677844)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1677844);
            return;
        }
        // Both views come from the inflated column header; setData uses them without null checks.
        this.titleView = (TextView) view.findViewById(R.id.c1y);
        this.subtitleView = (TextView) view.findViewById(R.id.c02);
    }

    public final void validateColumns(List<FilterItem> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10160803)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10160803);
            return;
        }
        // setData fetches one cell per option by index, so more options than cells would make
        // getChildAt return null; this check throws first. A null list or a missing content layout
        // skips the check.
        if (list != null && this.contentLayout != null && list.size() > this.contentLayout.getChildCount()) {
            throw new RuntimeException("Column size must less than or equal " + this.contentLayout.getChildCount());
        }
    }

    @Override // com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView
    public LinearLayout createContentLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7612513)) {
            return (LinearLayout) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7612513);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Builds one cell per width entry, reading keys 0 to size-1, each cell as wide as its
        // entry.
        for (int i = 0; i < this.columnWidths.size(); i++) {
            int width = this.columnWidths.get(i);
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            textView.setTextColor(getResources().getColor(R.color.hl));
            textView.setTextSize(12.0f);
            // Cell height is 35dp when columnIndex is -1 and 58dp otherwise; because columnIndex
            // is static, it reflects the latest create call.
            linearLayout.addView(textView, columnIndex == -1 ? new LinearLayout.LayoutParams(width, DensityUtils.dp2px(35.0f)) : new LinearLayout.LayoutParams(width, DensityUtils.dp2px(58.0f)));
            // Every cell starts hidden; setData or setVisibleColumns reveals the ones to show.
            textView.setVisibility(View.GONE);
        }
        return linearLayout;
    }

    @Override // com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView
    public int getColumnHeaderWidth() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The fixed header cell is always 104dp wide, converted to pixels.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14867016) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14867016)).intValue() : DensityUtils.dp2px(104.0f);
    }

    public FilterConfig getData() {
        return this.headerData;
    }

    public int getScrollWidth() {
        int i = 0;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15381717)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15381717)).intValue();
        }
        // Returns 0 before setData has run or without a content layout.
        if (this.contentLayout == null || this.visibleIndexes == null) {
            return 0;
        }
        int totalWidth = 0;
        // Sums only the shown columns: with positions mapping to columns 1 and 3, whose widths are
        // 60 and 100, the result is 160, in the pixel units columnWidths stores.
        while (i < this.visibleIndexes.size()) {
            totalWidth += this.columnWidths.get(this.visibleIndexes.get(i));
            i++;
        }
        return totalWidth;
    }

    @Override // com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView
    public View createColumnHeader() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Inflated with this view as parent for its layout parameters, but without attaching it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 129885) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 129885) : this.inflater.inflate(R.layout.u5, this, false);
    }

    @Override // com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView
    public void onViewsReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 361393)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 361393);
            return;
        }
        // Binds the title and subtitle from the inflated header; setData needs both bound first.
        bindViews(this.columnHeaderView);
    }

    public void setData(Object data) {
        // Casts without a check, so a non-FilterConfig argument throws ClassCastException; null
        // passes through and is ignored.
        setData((FilterConfig) data);
    }

    public void setData(FilterConfig filterConfig) {
        Object[] objArr = {filterConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8855879)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8855879);
            return;
        }
        // Null leaves the previous data and cells unchanged.
        if (filterConfig == null) {
            return;
        }
        this.headerData = filterConfig;
        // Reset on every call and refilled from the checked options below, discarding any array
        // set through setVisibleColumns.
        this.visibleIndexes = new SparseIntArray();
        // Empty-text mode puts the unit text in the title in grey #666666 and hides the subtitle.
        if (filterConfig.expandable) {
            this.subtitleView.setVisibility(View.GONE);
            this.titleView.setText(filterConfig.unit);
            this.titleView.setTextColor(Color.parseColor("#666666"));
        } else {
            this.titleView.setText(filterConfig.name);
            this.subtitleView.setText(filterConfig.description);
            this.titleView.setTextColor(Color.parseColor("#333333"));
            // The subtitle shows only when description is non-empty; hasDivider then overrides
            // both colours with jz.
            this.subtitleView.setVisibility(TextUtils.isEmpty(filterConfig.description) ? View.GONE : View.VISIBLE);
            if (filterConfig.hasDivider) {
                this.titleView.setTextColor(getResources().getColor(R.color.jz));
                this.subtitleView.setTextColor(getResources().getColor(R.color.jz));
            }
        }
        // Throws before any cell is touched if there are more options than cells.
        validateColumns(filterConfig.options);
        List<FilterItem> items = filterConfig.options;
        if (items != null) {
            int size = items.size();
            int visibleCount = 0;
            // Cells past the option count keep whatever text and visibility they had.
            for (int i3 = 0; i3 < size; i3++) {
                FilterItem filterItem = filterConfig.options.get(i3);
                TextView textView = (TextView) this.contentLayout.getChildAt(i3);
                // Listed columns take the highlight colour, the others the default column colour.
                // The presence of any highlight list also bumps every cell to 13sp.
                if (!ListUtils.isEmpty(filterConfig.optionIndexes) && filterConfig.optionIndexes.contains(Integer.valueOf(i3))) {
                    textView.setTextColor(getResources().getColor(R.color.jz));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.hl));
                }
                if (ListUtils.isEmpty(filterConfig.optionIndexes)) {
                    textView.setTextSize(12.0f);
                } else {
                    textView.setTextSize(13.0f);
                }
                // Only checked options are shown. visibleCount packs their indexes densely, so
                // checked options 1 and 3 give position 0 to 1 and position 1 to 3.
                textView.setVisibility(filterItem.checked ? View.VISIBLE : View.GONE);
                textView.setText(filterItem.title);
                if (filterItem.checked) {
                    this.visibleIndexes.put(visibleCount, i3);
                    visibleCount++;
                }
            }
        }
    }

    public void setVisibleColumns(SparseIntArray visibleColumns) {
        boolean isListed;
        Object[] objArr = {visibleColumns};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 776658)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 776658);
            return;
        }
        if (visibleColumns != null) {
            // Stores the caller's array itself, so getScrollWidth reflects later changes the
            // caller makes to it.
            this.visibleIndexes = visibleColumns;
            int childCount = this.contentLayout.getChildCount();
            // A cell is shown when its index appears among the array's values, found by a linear
            // scan per cell. Listed indexes past the cell count have no effect.
            for (int i = 0; i < childCount; i++) {
                View child = this.contentLayout.getChildAt(i);
                int i2 = 0;
                while (true) {
                    if (i2 >= visibleColumns.size()) {
                        isListed = false;
                        break;
                    } else if (i == visibleColumns.get(i2)) {
                        isListed = true;
                        break;
                    } else {
                        i2++;
                    }
                }
                child.setVisibility(isListed ? View.VISIBLE : View.GONE);
            }
            // Visibility changes alter the row's width, so the layout is re-measured and redrawn.
            this.contentLayout.requestLayout();
            this.contentLayout.invalidate();
        }
    }
}
