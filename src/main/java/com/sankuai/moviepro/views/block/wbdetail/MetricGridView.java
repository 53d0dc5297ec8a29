/*
 * Lays out MetricCell data as a grid of MetricItemView tiles inside the container inherited from
 * DetailBlockView. setData fills the header from MetricsBlockData and then places the cells. Four
 * or fewer go in one horizontal row, sized by each cell's width or by equal weight. More cells are
 * split into a first row of four and a second row holding the rest, both at the fixed itemWidth,
 * with a divider between them. Clicks on the whole block, on a tile and on the footer all go to
 * the single GridItemListener, which may be null.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.block.detail.DetailBlockView;
import com.sankuai.moviepro.views.block.wbdetail.MetricsBlockData.MetricCell;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据网格块，用于横向等分展示表格类型数据
 */

public class MetricGridView extends DetailBlockView {

    /**
     * Fixed tile width for two-row mode: a quarter of the screen width less 31dp per side, e.g.
     * (1080 - 186) / 4 = 223px at density 3 on a 1080px screen.
     */
    public int itemWidth;
    /**
     * Horizontal padding in dp applied to each tile; 0 or less leaves the tile's own padding
     * untouched.
     */
    public int itemPadding;
    public int itemGravity = Gravity.LEFT;
    public GridItemListener listener;

    /**
     * Tiles built since the last setData, in row order; cleared at the start of each setData that
     * has items.
     */
    public List<MetricItemView> itemViews = new ArrayList<>();

    public interface GridItemListener{
        void onMoreClick();
        void onIconClick(View view);
        void onItemClick(MetricCell cell);
    }

    public void setWbGridItemListener(GridItemListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this for chaining. It must be called before setData, because gravity is copied into
     * each tile only when that tile is created.
     */
    public MetricGridView withItemGravity(int gravity){
        this.itemGravity = gravity;
        return this;
    }

    public MetricGridView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
        container.setPadding(DensityUtils.dp2px(12), 0, 0, DensityUtils.dp2px(12));
        itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(31 * 2)) / 4;
    }

    /**
     * Builds one tile per cell and appends it to the given row. The left margin starts from the
     * second tile of each call, so every row begins flush. With equalSize, a positive cellWidth is
     * a pixel width, and 0 or less lets tiles share the row by weight 1; otherwise every tile
     * takes itemWidth.
     */
    public final void addItems(List<MetricCell> cells, LinearLayout container, boolean equalSize) {

        for (int i = 0; i < cells.size(); i++) {
            final MetricCell cell = cells.get(i);
            MetricItemView item = new MetricItemView(getContext());
            item.setItemGravity(itemGravity);
            if (itemPadding > 0) {
                item.setPadding(DensityUtils.dp2px(itemPadding), 0, DensityUtils.dp2px(itemPadding), 0);
            }
            item.setData(cell);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(cell);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (i > 0) {
                params.leftMargin = DensityUtils.dp2px(cell.marginLeft);
            }
            if (equalSize) {
                if(cell.cellWidth > 0){
                    params.width = cell.cellWidth;
                }else {
                    params.weight = 1;
                }
            } else {
                params.width = itemWidth;
            }
            item.setLayoutParams(params);
            itemViews.add(item);
            container.addView(item);
        }
    }

    public final View createDivider(){
        View lineView = new View(getContext());
        lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f)));
        lineView.setBackgroundColor(getResources().getColor(R.color.g4));
        return lineView;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setData(MetricsBlockData data) {
        // A null or empty item list hides the whole block and leaves the earlier tiles and
        // itemViews as they were.
        if (data == null || data.items == null || data.items.size() == 0) {
            setVisibility(GONE);
            return;
        }

        itemViews.clear();
        setVisibility(VISIBLE);
        HeadLineUtils.setHtmlTextOrHide(data.title, titleView);
        setContent(data.subtitle);

        if (data.showMore) {
            indicatorIcon.setVisibility(VISIBLE);
        }else {
            indicatorIcon.setVisibility(GONE);
        }

        // The footer listener is set or cleared together with the icon, so the footer reports
        // clicks only while an icon is shown.
        if (data.iconRes != -1) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(getResources().getDrawable(data.iconRes));
            footerLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onIconClick(iconView);
                    }
                }
            });
        } else {
            iconView.setVisibility(GONE);
            footerLayout.setOnClickListener(null);
        }

        container.setVisibility(VISIBLE);
        container.removeAllViews();
        List<MetricCell> cellList = data.items;

        // Example: six cells go four to row one and two to row two; every cell past the fourth
        // lands in row two, however many there are.
        if (cellList.size() <= 4) {
            container.setOrientation(LinearLayout.HORIZONTAL);
            addItems(cellList, container, true);
        } else {
            container.setOrientation(LinearLayout.VERTICAL);

            //第一行
            LinearLayout row1 = new LinearLayout(getContext());
            row1.setOrientation(LinearLayout.HORIZONTAL);
            List<MetricCell> sublist1 = new ArrayList<>();
            List<MetricCell> sublist2 = new ArrayList<>();
            for (int i = 0; i < cellList.size(); i++) {
                if (i < 4) {
                    sublist1.add(cellList.get(i));
                } else {
                    sublist2.add(cellList.get(i));
                }
            }
            addItems(sublist1, row1, false);
            container.addView(row1);
            container.addView(createDivider());

            //第二行
            LinearLayout row2 = new LinearLayout(getContext());
            row2.setOrientation(LinearLayout.HORIZONTAL);
            addItems(sublist2, row2, false);
            container.addView(row2);
        }
    }

}
