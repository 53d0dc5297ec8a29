/*
 * Builds a card of box office figures from a ShareBoxDetail holding an inland list and a global
 * list of MajorIndex entries. init fixes the shared 12dp padding, the background and the margins;
 * setData then clears the card and rebuilds it. When the inland list has entries it becomes a row
 * of metric cells from createIndexRow, and a non-empty global list is added below it as a divider
 * plus two-column rows from createIndexRows. With only global entries, the global list gets the
 * metric row instead. The create methods add their views to this card themselves and return them
 * so setData can adjust padding, and an optional award view is appended last.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.MajorIndex;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.ShareBoxDetail;
import com.sankuai.moviepro.utils.TypefaceTextHelper;
import com.sankuai.moviepro.views.block.wbdetail.MetricItemView;
import com.sankuai.moviepro.views.block.wbdetail.MetricsBlockData;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.List;

public class ShareBoxDetailView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to 12dp in pixels by init and reused as padding for the card's sides, the rows and the
     * gap before each value.
     */
    public int padding;

    public ShareBoxDetailView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5030582)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5030582);
            return;
        }
        init();
    }

    public final MetricsBlockData.MetricCell createItemData(MajorIndex majorIndex) {
        if (PatchProxy.isSupport(new Object[]{majorIndex}, this, changeQuickRedirect, 8599547)) {
            return (MetricsBlockData.MetricCell) PatchProxy.accessDispatch(new Object[]{majorIndex}, this, changeQuickRedirect, 8599547);
        }
        // Every cell uses the same fixed style: sizes of 12 for the title, 20 for the value and 13
        // for the unit, all in color kw, with no extra bold. Only the three texts come from the
        // entry.
        MetricsBlockData.MetricCell metricCell = new MetricsBlockData.MetricCell();
        metricCell.titleColor = R.color.kw;
        metricCell.titleSize = 12;
        metricCell.valueSize = 20;
        metricCell.unitSize = 13;
        metricCell.valueColor = R.color.kw;
        metricCell.unitColor = R.color.kw;
        metricCell.titleText = majorIndex.title;
        metricCell.valueText = majorIndex.valueDesc;
        metricCell.unitText = majorIndex.unitDesc;
        metricCell.extraBold = false;
        return metricCell;
    }

    public final View createIndexRows(List<MajorIndex> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 3570858)) {
            return (View) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 3570858);
        }
        // An empty list yields a blank View that is not added to the card, so nothing is drawn.
        if (ListUtils.isEmpty(list)) {
            return new View(getContext());
        }
        int i = 0;
        View view = new View(getContext());
        // A 0.5dp divider in color g4 separates these rows from what is above.
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f)));
        view.setBackgroundColor(getResources().getColor(R.color.g4));
        addView(view);
        // With three items the first one gets its own row, next to an empty placeholder cell
        if (list.size() == 3) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(0, this.padding, 0, 0);
            addIndexCell(list.get(0), linearLayout, 0);
            MajorIndex majorIndex = new MajorIndex();
            majorIndex.title = "";
            majorIndex.unitDesc = "";
            majorIndex.valueDesc = "";
            // The blank entry with empty texts fills the second half of the row, so the first
            // entry keeps half the width instead of stretching; 10 is the dp gap to its left.
            addIndexCell(majorIndex, linearLayout, 10);
            i = 1;
            addView(linearLayout);
        }
        // The last row takes up to two entries starting at i. With two entries it holds items 0
        // and 1, with three it holds items 1 and 2 below the first row, and with one it holds item
        // 0 alone at full width. When the list has four or more, entries after the second are not
        // placed.
        LinearLayout lastRow = new LinearLayout(getContext());
        lastRow.setOrientation(LinearLayout.HORIZONTAL);
        // After the three-entry first row, this row gets half the top padding, so with padding at
        // 12dp it sits 6dp below and keeps 12dp underneath.
        if (i == 1) {
            lastRow.setPadding(0, this.padding / 2, 0, this.padding);
        } else {
            lastRow.setPadding(0, this.padding, 0, this.padding);
        }
        if (list.size() > i) {
            addIndexCell(list.get(i), lastRow, 0);
            i++;
        }
        if (list.size() > i) {
            addIndexCell(list.get(i), lastRow, 10);
        }
        addView(lastRow);
        return lastRow;
    }

    /**
     * Builds one weight-1 cell with the title on the left and the value and unit on the right.
     * Each is cut to one line with an ellipsis. leftMarginDp is the left margin in dp.
     */
    public final void addIndexCell(MajorIndex majorIndex, ViewGroup viewGroup, int leftMarginDp) {
        if (PatchProxy.isSupport(new Object[]{majorIndex, viewGroup, new Integer(leftMarginDp)}, this, changeQuickRedirect, 4374511)) {
            PatchProxy.accessDispatch(new Object[]{majorIndex, viewGroup, new Integer(leftMarginDp)}, this, changeQuickRedirect, 4374511);
            return;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 makes the cells in one row share its width equally; the margin gives a later
        // cell its gap from the one before.
        layoutParams.weight = 1.0f;
        layoutParams.leftMargin = DensityUtils.dp2px(leftMarginDp);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.LEFT;
        TextView textView = new TextView(getContext());
        textView.setTextSize(13.0f);
        textView.setTextColor(-1);
        textView.setAlpha(0.8f);
        textView.setText(majorIndex.title);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(titleParams);
        linearLayout.addView(textView);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueParams.gravity = Gravity.RIGHT;
        TextView valueView = new TextView(getContext());
        valueView.setTextSize(13.0f);
        valueView.setTextColor(-1);
        // The shared padding separates the value from the title on its left.
        valueView.setPadding(this.padding, 0, 0, 0);
        // The value is wrapped in a bold tag and followed by the unit, and createRegularText turns
        // the string into the displayed text. For example, "12.3" and "M" give
        // "<bold>12.3</bold>M", and the blank entry gives "<bold></bold>".
        String valueHtml = "<bold>" + majorIndex.valueDesc + "</bold>" + majorIndex.unitDesc;
        valueView.setMaxLines(1);
        valueView.setEllipsize(TextUtils.TruncateAt.END);
        valueView.setText(TypefaceTextHelper.getInstance().createRegularText(valueHtml));
        valueView.setLayoutParams(valueParams);
        linearLayout.addView(valueView);
        linearLayout.setLayoutParams(layoutParams);
        viewGroup.addView(linearLayout);
    }

    public final View createIndexRow(List<MajorIndex> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 1823443)) {
            return (View) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 1823443);
        }
        if (ListUtils.isEmpty(list)) {
            return new View(getContext());
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object with weight 1 is shared by every cell, giving each an equal
        // share of the row.
        layoutParams.weight = 1.0f;
        // Only positions 0, 1 and 2 become cells and null entries are skipped, so a list of four
        // shows three cells and a null at index 1 leaves two cells splitting the row.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0 && list.get(0) != null) {
                MetricItemView metricItemView = new MetricItemView(getContext());
                metricItemView.contentLayout.setPadding(0, DensityUtils.dp2px(5.0f), 0, 0);
                metricItemView.setItemGravity(19);
                // Each cell loads the font named here for its value view.
                metricItemView.valueView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                metricItemView.setData(createItemData(list.get(0)));
                metricItemView.setLayoutParams(layoutParams);
                linearLayout.addView(metricItemView);
            }
            if (i == 1 && list.get(1) != null) {
                MetricItemView metricItemView = new MetricItemView(getContext());
                metricItemView.setItemGravity(19);
                metricItemView.setData(createItemData(list.get(1)));
                metricItemView.valueView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                metricItemView.contentLayout.setPadding(0, DensityUtils.dp2px(5.0f), 0, 0);
                // The middle cell alone also moves its unit view down by 5dp.
                metricItemView.unitView.setPadding(0, DensityUtils.dp2px(5.0f), 0, 0);
                metricItemView.setLayoutParams(layoutParams);
                linearLayout.addView(metricItemView);
            }
            if (i == 2 && list.get(2) != null) {
                MetricItemView metricItemView = new MetricItemView(getContext());
                metricItemView.contentLayout.setPadding(0, DensityUtils.dp2px(5.0f), 0, 0);
                metricItemView.setItemGravity(19);
                metricItemView.setData(createItemData(list.get(2)));
                metricItemView.valueView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                metricItemView.setLayoutParams(layoutParams);
                linearLayout.addView(metricItemView);
            }
        }
        // Row padding is 15dp above and 10dp below; setData may widen the bottom to 15dp.
        linearLayout.setPadding(0, DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(10.0f));
        addView(linearLayout);
        return linearLayout;
    }

    public final void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13041875)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13041875);
            return;
        }
        // 12dp becomes the shared padding, applied to both sides of the card; the card's margins
        // are 8dp on top and 15dp on each side.
        this.padding = DensityUtils.dp2px(12.0f);
        setBackground(getResources().getDrawable(R.drawable.d8));
        setPadding(this.padding, 0, this.padding, 0);
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(8.0f);
        layoutParams.leftMargin = DensityUtils.dp2px(15.0f);
        layoutParams.rightMargin = DensityUtils.dp2px(15.0f);
        setLayoutParams(layoutParams);
    }

    public void setData(ShareBoxDetail shareBoxDetail, DynamicAwardView dynamicAwardView) {
        Object[] objArr = {shareBoxDetail, dynamicAwardView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1665702)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1665702);
            return;
        }
        // A null detail hides the card and returns before removeAllViews, so the previous rows
        // stay attached.
        if (shareBoxDetail == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Clearing first keeps repeated calls from stacking rows, and it also takes the award view
        // out if an earlier call added it.
        removeAllViews();
        boolean hasInland = !ListUtils.isEmpty(shareBoxDetail.inlandBoxDetail);
        boolean hasGlobal = !ListUtils.isEmpty(shareBoxDetail.globalBoxDetail);
        View firstRow = null;
        View globalRows = null;
        // globalRows is only set when both lists have entries; otherwise the global list goes to
        // the metric row or is absent.
        if (hasInland) {
            firstRow = createIndexRow(shareBoxDetail.inlandBoxDetail);
            if (hasGlobal) {
                globalRows = createIndexRows(shareBoxDetail.globalBoxDetail);
            }
        } else if (hasGlobal) {
            firstRow = createIndexRow(shareBoxDetail.globalBoxDetail);
        }
        // The award view goes below the rows, with its content padding set to 0, and only when it
        // is VISIBLE.
        if (dynamicAwardView.getVisibility() == View.VISIBLE) {
            dynamicAwardView.setContentPadding(0);
            addView(dynamicAwardView);
        }
        // With exactly one list present and the award view GONE, the single row gets 15dp below as
        // well. For example, inland only with no award gives 15dp top and bottom instead of 15 and
        // 10. An INVISIBLE award view is neither added nor triggers this.
        if (firstRow != null && dynamicAwardView.getVisibility() == View.GONE && globalRows == null) {
            firstRow.setPadding(0, DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(15.0f));
        }
    }
}
