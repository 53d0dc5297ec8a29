/*
 * Draws one list row, which shows either a summary bar or a cinema entry inside the same inflated
 * layout, by switching summaryContainer and itemContainer on or off. setIndexItems must run first.
 * It fills indexContainer with one AreaValueView per index column. bindItem and bindSummary then
 * find each cell by the column's 1-based index and fill it from the row's indexItemData map, keyed
 * by the column key. Cinema rows also show a follow icon, a rank badge or rank number, and a
 * rank-trend icon with coloured text. AreaValueView is the cell for one column: it shows a value
 * with its unit in a given colour.
 */
package com.sankuai.moviepro.views.fragments.cinema.area;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.cinemabox.AreaBox;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

public class AreaItemView extends ConstraintLayout {

    /**
     * Patch hook: when PatchProxy.isSupport accepts a call, accessDispatch runs in place of the
     * local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView summaryName;
    public TextView cinemaName;
    public ImageView focusIcon;
    public ImageView rankIcon;
    public TextView rankText;
    public ViewGroup indexContainer;
    public ImageView trendIcon;
    public TextView trendText;

    /**
     * bindItem shows itemContainer and hides summaryContainer, and bindSummary does the reverse,
     * so after a bind only one of the two is visible.
     */
    public ViewGroup summaryContainer;
    public ViewGroup itemContainer;

    public AreaItemView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6291843)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6291843);
        } else {
            initViews(context);
        }
    }

    public final void initViews(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7232017)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7232017);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.aac, this, true);
        // The row fills its parent's width and wraps its height, whatever layout params the list
        // would otherwise give it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        summaryName = this.findViewById(R.id.c5z);
        summaryContainer = this.findViewById(R.id.aiy);
        itemContainer = this.findViewById(R.id.air);
        focusIcon = this.findViewById(R.id.ae5);
        cinemaName = this.findViewById(R.id.bvx);
        rankIcon = this.findViewById(R.id.afi);
        rankText = this.findViewById(R.id.c3n);
        trendIcon = this.findViewById(R.id.afm);
        trendText = this.findViewById(R.id.c3r);
        indexContainer = this.findViewById(R.id.ain);
    }

    public void setIndexItems(List<AreaBox.IndexItems> cols) {
        Object[] objArr = {cols};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15734662)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15734662);
            return;
        }
        // Clearing first keeps repeated calls from piling up cells. Afterwards the child count
        // equals cols.size(), and the cells follow the list order.
        indexContainer.removeAllViews();
        // 每个指标对应一个子view
        for (AreaBox.IndexItems item : cols) {
            // Each cell starts empty; bindItem or bindSummary fills in its value later.
            AreaValueView areaValueView = new AreaValueView(getContext());

            indexContainer.addView(areaValueView);

        }
    }

    // 绑定影院行数据
    public void bindItem(int position, AreaBox.Item model, List<AreaBox.IndexItems> indexItems) {
        Object[] objArr = {new Integer(position), model, indexItems};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15526839)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15526839);
            return;
        }
        // Both containers are set on every bind so that only the cinema part shows.
        summaryContainer.setVisibility(GONE);
        itemContainer.setVisibility(VISIBLE);
        // 设置关注图标
        focusIcon.setVisibility(model.focused ? VISIBLE : GONE);
        // 设置影院名称
        cinemaName.setText(model.cinemaName);
        // 设置影院排名
        if (position >= 1 && position <= 3) {
            // position is the adapter position, and the summary row sits at position 0, so cinema
            // ranks start at 1. Positions 1 to 3 show a badge drawable and hide the number. Other
            // positions show the number, so position 4 shows "4". For those, the icon is set to
            // INVISIBLE, which still keeps its space in the layout.
            int drawableId;
            switch (position) {
                case 1:
                    drawableId = R.drawable.aj8;
                    break;
                case 2:
                    drawableId = R.drawable.aj9;
                    break;
                // Because of the range check above, default is reached only for position 3.
                default:
                    drawableId = R.drawable.aj_;
            }
            rankIcon.setImageResource(drawableId);
            rankIcon.setVisibility(VISIBLE);
            rankText.setVisibility(GONE);
        } else {
            rankIcon.setVisibility(INVISIBLE);
            rankText.setText(String.valueOf(position));
            rankText.setVisibility(VISIBLE);
        }
        // 影院排名趋势图标和文字
        if (model.rankChange != null) {
            switch (model.rankChange.trend) {
                case 1:
                    trendIcon.setImageResource(R.drawable.aav);
                    trendIcon.setVisibility(VISIBLE);
                    trendText.setText(String.valueOf(model.rankChange.rankDesc));
                    trendText.setTextColor(Color.parseColor("#EB0029"));
                    trendText.setVisibility(VISIBLE);
                    break;
                case 2:
                    trendIcon.setImageResource(R.drawable.aan);
                    trendIcon.setVisibility(VISIBLE);
                    trendText.setText(String.valueOf(model.rankChange.rankDesc));
                    trendText.setTextColor(Color.parseColor("#0A56DD"));
                    trendText.setVisibility(VISIBLE);
                    break;
                default:
                    trendIcon.setImageResource(R.drawable.aja);
                    trendIcon.setVisibility(VISIBLE);
                    trendText.setVisibility(GONE);
                    break;
            }
        } else {
            trendIcon.setVisibility(GONE);
            trendText.setVisibility(GONE);
        }

        // Each column index is 1-based, so index 1 maps to child 0. The list must match the one
        // passed to setIndexItems, and every column key must be present in model.indexItemData,
        // because bindValue reads the value's fields.
        for (AreaBox.IndexItems indexItem : indexItems) {
            //index从1开始，对应指标容器中的子view
            AreaValueView areaValueView = (AreaValueView) indexContainer.getChildAt(indexItem.index - 1);
            // Each cinema cell uses its column's own colour.
            areaValueView.bindValue(model.indexItemData.get(indexItem.key), indexItem.color);
        }
    }

    public void bindSummary(AreaBox.SummaryBar summaryBar, List<AreaBox.IndexItems> indexItems) {
        Object[] objArr = {summaryBar, indexItems};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7016232)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7016232);
            return;
        }

        summaryContainer.setVisibility(VISIBLE);
        itemContainer.setVisibility(GONE);
        summaryName.setText(summaryBar.cinemaName);
        // Color.parseColor accepts a #RRGGBB or #AARRGGBB string or a colour name, and throws
        // IllegalArgumentException for anything else.
        summaryName.setTextColor(Color.parseColor(summaryBar.color));

        for (AreaBox.IndexItems indexItem : indexItems) {
            //index从1开始，对应指标容器中的子view
            AreaValueView areaValueView = (AreaValueView) indexContainer.getChildAt(indexItem.index - 1);
            // Unlike in cinema rows, every summary cell takes the summary bar's colour and not the
            // column's.
            areaValueView.bindValue(summaryBar.indexItemData.get(indexItem.key), summaryBar.color);
        }
    }

    /**
     * Cell for one index column. valueText shows the value and its unit; subText is looked up but
     * nothing here writes to it.
     */
    public static class AreaValueView extends ConstraintLayout {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView valueText;
        @SuppressFBWarnings("URF_UNREAD_FIELD")
        public TextView subText;

        public AreaValueView(@NonNull Context context) {
            super(context);
            Object[] objArr = {context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5317374)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5317374);
            } else {
                initViews(context);
            }
        }

        public final void initViews(@NonNull Context context) {
            Object[] objArr = {context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 102656)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 102656);
                return;
            }
            LayoutInflater.from(context).inflate(R.layout.aad, this, true);
            valueText = this.findViewById(R.id.c7l);
            subText = this.findViewById(R.id.c7m);
        }

        public void bindValue(AreaBox.AbsValue absValue, String color) {
            Object[] objArr = {absValue, color};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14161703)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14161703);
            } else {
                // Value and unit are joined by string concatenation, so "12.3" and "%" give
                // "12.3%", and a null part would show as "null".
                valueText.setText(absValue.valueInfo + absValue.valueInfoUnit);
                valueText.setTextColor(Color.parseColor(color));
            }
        }
    }
}
