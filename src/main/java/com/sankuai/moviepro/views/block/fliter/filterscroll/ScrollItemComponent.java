/*
 * Shows one row of a horizontally scrolling table: a fixed header with a name and optional label,
 * followed by a strip of right-aligned column TextViews. Static helpers turn a string array into
 * RowData, and fillWidths derives per-column pixel widths from header strings into the widthArray
 * each row is built from. create() stores the width mode in a static field shared by all rows,
 * marks the requested columns visible on the data, constructs the row and picks its background;
 * createColumnLayout reads that mode for the row height. setData renders the data and rebuilds
 * visibleIndexes, the ordered list of shown columns that setVisibleColumns replaces and
 * getScrollWidth sums.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.HighlightUtils;

import java.util.ArrayList;
import java.util.List;

public class ScrollItemComponent extends ScrollableRowComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.c1y)
    public TextView tvName;
    @BindView(R.id.c02)
    public TextView tvLabel;

    /**
     * Row currently shown; it is replaced only by a non-null setData argument.
     */
    public RowData data;
    /**
     * Maps display order to column index for the shown columns, keyed 0, 1, 2 and on; for example
     * with columns 1 and 3 visible it holds {0:1, 1:3}.
     */
    public SparseIntArray visibleIndexes;
    /**
     * Static, so the last create() call sets it for every row; -1 selects the short row height and
     * its own background, and other values choose the background by parity.
     */
    public static int columnWidthMode;

    public void setData(Object data) {
        setData((RowData) data);
    }

    /**
     * Java requires super() first, so the base constructor receives widthArray before the null
     * check runs; setData then dereferences tvName, tvLabel and columnLayout, which must be set up
     * by the time this body runs.
     */
    private ScrollItemComponent(Context context, SparseIntArray widthArray, RowData data) {
        super(context, widthArray);
        if (PatchProxy.isSupport(new Object[]{context, widthArray, data}, this, changeQuickRedirect, 6850056)) {
            PatchProxy.accessDispatch(new Object[]{context, widthArray, data}, this, changeQuickRedirect, 6850056);
            return;
        }
        if (widthArray == null) {
            throw new RuntimeException("A widthArray is required !");
        }
        setData(data);
    }


    /**
     * With a name, builds a normal row with an empty label, which setData hides; with a null name,
     * builds a placeholder row whose grey text is the label argument. Each string becomes one
     * column, hidden until marked visible.
     */
    public static RowData createSimpleRowData(String[] dataArray, String name, String label) {
        if (PatchProxy.isSupport(new Object[]{dataArray, name, label}, null, changeQuickRedirect, 6248875)) {
            return (RowData) PatchProxy.accessDispatch(new Object[]{dataArray, name, label}, null, changeQuickRedirect, 6248875);
        }
        RowData rowData = new RowData();
        if (name != null) {
            rowData.name = name;
            rowData.label = "";
        } else {
            rowData.isPlaceholder = true;
            rowData.placeholder = label;
        }
        rowData.columns = new ArrayList<>();
        for (int i = 0; i < dataArray.length; i++) {
            rowData.columns.add(new ColumnData(dataArray[i], false));
        }
        return rowData;
    }

    /**
     * Like createSimpleRowData, but the label is seeName painted in the given colour; an empty
     * seeName yields an empty label, which setData hides.
     */
    public static RowData createTitledRowData(String[] dataArray, String name, String seeName, String label, int color) {
        if (PatchProxy.isSupport(new Object[]{dataArray, name, seeName, label, new Integer(color)}, null, changeQuickRedirect
                , 3296382)) {
            return (RowData) PatchProxy.accessDispatch(new Object[]{dataArray, name, seeName, label, new Integer(color)}, null, changeQuickRedirect, 3296382);
        }
        RowData rowData = new RowData();
        if (name != null) {
            rowData.name = name;
            rowData.label = colorText(seeName, color);
        } else {
            rowData.isPlaceholder = true;
            rowData.placeholder = label;
        }
        rowData.columns = new ArrayList<>();
        for (int i = 0; i < dataArray.length; i++) {
            rowData.columns.add(new ColumnData(dataArray[i], false));
        }
        return rowData;
    }


    public static RowData createRowData(String[] dataArray, int rank, String name, String label) {
        if (PatchProxy.isSupport(new Object[]{dataArray, new Integer(rank), name, label}, null, changeQuickRedirect, 16281143)) {
            return (RowData) PatchProxy.accessDispatch(new Object[]{dataArray, new Integer(rank), name, label}, null, changeQuickRedirect, 16281143);
        }
        RowData rowData = new RowData();
        if (name != null) {
            // Splits on single spaces: the first token is the name and the second, if any, the
            // label, and later tokens are dropped; for example "Alpha Beta Gamma" gives name
            // "Alpha" and label "Beta", and a leading space makes the name empty.
            String search[] = name.split(" ");
            rowData.name = name.split(" ")[0];
            if (search.length > 1) {
                rowData.label = name.split(" ")[1];
            }
            // HighlightUtils decides from the name alone whether setData colours the name and
            // label with the highlight colour.
            if (HighlightUtils.shouldHighlight(rowData.name)) {
                rowData.highlighted = true;
            }
        } else {
            rowData.isPlaceholder = true;
            rowData.placeholder = label;
        }

        rowData.columns = new ArrayList<>();
        for (int i = 0; i < dataArray.length; i++) {
            rowData.columns.add(new ColumnData(dataArray[i], false));
        }
        return rowData;
    }

    public static CharSequence colorText(String string, int color) {
        if (PatchProxy.isSupport(new Object[]{string, new Integer(color)}, null, changeQuickRedirect, 4389191)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{string, new Integer(color)}, null, changeQuickRedirect, 4389191);
        }
        // Null or empty input yields a plain empty string rather than a span.
        if (TextUtils.isEmpty(string))
            return "";
        SpannableString span = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The colour covers the whole string, from index 0 to its length.
        span.setSpan(colorSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Flags columns visible on the given data in place and never clears a flag. Values are read by
     * key 0 to size()-1, so the array must be keyed densely from 0; indexes past the end of the
     * column list are skipped.
     */
    private static void markVisibleColumns(RowData data, SparseIntArray visibleColumns) {
        if (PatchProxy.isSupport(new Object[]{data, visibleColumns}, null, changeQuickRedirect, 9203131)) {
            PatchProxy.accessDispatch(new Object[]{data, visibleColumns}, null, changeQuickRedirect, 9203131);
            return;
        }
        for (int i = 0; i < visibleColumns.size(); i++) {
            int columnIndex = visibleColumns.get(i);
            if (columnIndex < data.columns.size()) {
                data.columns.get(columnIndex).visible = true;
            }
        }
    }


    public static ScrollItemComponent create(Context context, RowData data, int columnWidthMode, SparseIntArray visibleColumns, SparseIntArray widthArray) {
        if (PatchProxy.isSupport(new Object[]{context, data, new Integer(columnWidthMode), visibleColumns, widthArray}, null, changeQuickRedirect, 11284924)) {
            return (ScrollItemComponent) PatchProxy.accessDispatch(new Object[]{context, data, new Integer(columnWidthMode), visibleColumns, widthArray}, null, changeQuickRedirect, 11284924);
        }
        // Set ahead of construction because it is shared by every row and read by
        // createColumnLayout.
        ScrollItemComponent.columnWidthMode = columnWidthMode;
        markVisibleColumns(data, visibleColumns);
        ScrollItemComponent component = new ScrollItemComponent(context, widthArray, data);
        // Mode -1 has its own colour; otherwise even modes take one colour and odd ones another,
        // and since Java's % keeps the sign, mode -3 gives -1 rather than 0 and gets the odd
        // colour.
        if (columnWidthMode == (-1)) {
            component.setBackgroundColor(context.getResources().getColor(R.color.k4));
        } else {
            if (columnWidthMode % 2 == 0) {
                component.setBackgroundColor(context.getResources().getColor(R.color.kw));
            } else
                component.setBackgroundColor(context.getResources().getColor(R.color.ka));
        }

        return component;
    }

    public static void fillWidths(SparseIntArray widthArray, String[] dataArray) {
        if (PatchProxy.isSupport(new Object[]{widthArray, dataArray}, null, changeQuickRedirect, 5956102)) {
            PatchProxy.accessDispatch(new Object[]{widthArray, dataArray}, null, changeQuickRedirect, 5956102);
            return;
        }
        // Fills at most the first 14 columns, at 20 dp per character capped at 100 and raised to
        // at least 60, then converted to px: 2 chars give 40 and become 60 dp, 4 give 80 dp, and 6
        // give 120 and become 100 dp.
        for (int i = 0; i < 14 && i < dataArray.length; i++) {
            String data = dataArray[i];
            int width = (data.length() * 20) <= 100 ? data.length() * 20 : 100;
            if (width < 60) {
                width = 60;
            }
            // Keyed by column index, the same keys that createColumnLayout and getScrollWidth
            // read.
            widthArray.append(i, DensityUtils.dp2px(width));
        }
    }

    @Override
    public final void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 361393)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 361393);
            return;
        }
        ButterKnife.bind(this);
    }

    @Override
    public final View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 129885)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 129885);
        }
        // attachToRoot is false, so the header is returned unattached.
        return inflater.inflate(R.layout.u5, this, false);
    }

    @Override
    public final LinearLayout createColumnLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7612513)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7612513);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Creates one TextView per entry in columnWidths, read by key 0 to size()-1; each starts
        // GONE until setData or setVisibleColumns shows it.
        for (int i = 0; i < columnWidths.size(); i++) {
            int width = columnWidths.get(i);
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            textView.setTextColor(getResources().getColor(R.color.hl));
            textView.setTextSize(12f);
            LinearLayout.LayoutParams params;
            // Height follows the static mode: 35 dp for -1 and 58 dp otherwise.
            if (columnWidthMode == -1) {
                params = new LinearLayout.LayoutParams(width, DensityUtils.dp2px(35f));

            } else {

                params = new LinearLayout.LayoutParams(width, DensityUtils.dp2px(58f));

            }
            linearLayout.addView(textView, params);
            textView.setVisibility(GONE);
        }
        return linearLayout;
    }

    @Override
    public int getColumnHeaderWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14867016)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14867016);
        }
        return DensityUtils.dp2px(104f);
    }

    public RowData getData() {
        return data;
    }

    public void setData(RowData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8855879)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8855879);
            return;
        }
        // Null is ignored, leaving the previous data and views as they were.
        if (data == null) {
            return;
        }
        this.data = data;
        // Rebuilt from scratch on each call, replacing any array given to setVisibleColumns.
        visibleIndexes = new SparseIntArray();

        // Placeholder rows hide the label and show the placeholder text in grey.
        if (data.isPlaceholder) {
            tvLabel.setVisibility(GONE);
            tvName.setText(data.placeholder);
            tvName.setTextColor(Color.parseColor("#666666"));
        } else {


            tvName.setText(data.name);
            tvLabel.setText(data.label);
            // The name colour is reset on every call so that a previous highlight does not carry
            // over; the label colour is set only when the row is highlighted.
            tvName.setTextColor(Color.parseColor("#333333"));
            if (TextUtils.isEmpty(data.label)) {
                tvLabel.setVisibility(GONE);
            } else {
                tvLabel.setVisibility(VISIBLE);
            }
            if (data.highlighted) {
                tvName.setTextColor(getResources().getColor(R.color.jz));
                tvLabel.setTextColor(getResources().getColor(R.color.jz));
            }
        }
        // Throws when there are more columns than TextViews in the layout; fewer columns are
        // allowed, and the extra views keep their earlier state.
        checkColumnCount(data.columns);
        if (data.columns != null) {
            int columnLoop = 0;
            int columnNum = data.columns.size();
            for (int i = 0; i < columnNum; i++) {
                ColumnData columnData = data.columns.get(i);
                // Column i is drawn in the layout's i-th TextView.
                TextView textView = (TextView) columnLayout.getChildAt(i);
                // Listed columns get the highlight colour; the others get the default column colour.
                if (!com.sankuai.moviepro.common.utils.CollectionUtils.isEmpty(data.highlightColumns) && data.highlightColumns.contains(i)) {
                    textView.setTextColor(getResources().getColor(R.color.jz));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.hl));
                }
                // Text size depends only on whether the row lists any highlight columns: if it
                // does, every column is 13 sp, otherwise 12 sp.
                if (com.sankuai.moviepro.common.utils.CollectionUtils.isEmpty(data.highlightColumns)) {
                    textView.setTextSize(12);

                } else {
                    textView.setTextSize(13);
                }


                textView.setVisibility(columnData.visible ? VISIBLE : GONE);
                textView.setText(columnData.text);
                //设置可见的index
                if (columnData.visible) {
                    // Visible columns get consecutive keys in column order; for example visible
                    // flags on columns 0, 2 and 5 give {0:0, 1:2, 2:5}.
                    visibleIndexes.put(columnLoop++, i);
                }
            }
        }
    }

    private void checkColumnCount(List<ColumnData> columns) {
        if (PatchProxy.isSupport(new Object[]{columns}, this, changeQuickRedirect, 10160803)) {
            PatchProxy.accessDispatch(new Object[]{columns}, this, changeQuickRedirect, 10160803);
            return;
        }
        if (columns != null && columnLayout != null && columns.size() > columnLayout.getChildCount()) {
            throw new RuntimeException("Column size must less than or equal " + columnLayout.getChildCount());
        }
    }

    //快速设置横向滚动的显示列, 调用时数据必须准备就绪
    public final void setVisibleColumns(SparseIntArray indexes) {
        if (PatchProxy.isSupport(new Object[]{indexes}, this, changeQuickRedirect, 776658)) {
            PatchProxy.accessDispatch(new Object[]{indexes}, this, changeQuickRedirect, 776658);
            return;
        }
        if (indexes == null)
            return;
        // The array is kept by reference, so later changes the caller makes to it affect
        // getScrollWidth.
        visibleIndexes = indexes;
        int childCount = columnLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = columnLayout.getChildAt(i);
            boolean isVisible = false;
            // A child is shown when its index appears among the array's values; keys are not
            // compared, so their order and gaps don't affect visibility.
            for (int j = 0; j < indexes.size(); j++) {
                if (i == indexes.get(j)) {
                    isVisible = true;
                    break;
                }
            }
            view.setVisibility(isVisible ? VISIBLE : GONE);
        }
        // GONE views take no space, so the row's width changes and it needs a new layout pass.
        columnLayout.requestLayout();
        columnLayout.invalidate();

    }

    public int getScrollWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15381717)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15381717);
        }
        // Returns 0 before the column layout or any data exists.
        if (columnLayout == null || visibleIndexes == null)
            return 0;
        int sum = 0;
        for (int i = 0; i < visibleIndexes.size(); i++) {
            int index = visibleIndexes.get(i);
            // For example widths {0:60, 1:80, 2:100} px with visibleIndexes {0:1, 1:2} give 80 +
            // 100 = 180.
            sum += columnWidths.get(index);
        }
        return sum;
    }
}
