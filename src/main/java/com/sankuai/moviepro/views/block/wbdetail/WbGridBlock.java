/*
 * Shows a header and a grid of cells built from WbGridData, and sends clicks on the block, the
 * header icon and each cell to one listener. The fluent setters only store fields that populateRow
 * reads while it builds cells, so they take effect on the next setData call. setData hides the
 * block for null or empty data. Otherwise it rebuilds contentLayout from scratch: one weighted row
 * for up to four items, or two fixed-width rows with a thin separator between them. Every cell
 * view built is also kept in itemViews, which is cleared on each non-empty setData.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.utils.ImageLoader;
import com.sankuai.moviepro.views.block.detail.BaseDetailBlock;

import java.util.ArrayList;
import java.util.List;

public class WbGridBlock extends BaseDetailBlock {
    /**
     * Holds the cell views of both rows in build order; it is cleared only on the non-empty path
     * of setData, so hiding the block for empty data leaves the old entries in place.
     */
    public List<WbGridItemView> itemViews;
    public LinearLayout.LayoutParams itemParams;
    public int itemWidth;
    /**
     * Zero keeps each cell's default height; any other value is a dp height that overrides the
     * large and small defaults.
     */
    public int itemHeight = 0;
    /**
     * Used as the divider's length in dp; zero or negative keeps the default of 42 or 30 dp.
     */
    public int dividerHeight = 0;
    /**
     * In dp, applied to left and right only when positive.
     */
    public int itemPadding;
    /**
     * Static, so one value is shared by every instance; getSpacing converts it to pixels on each
     * call.
     */
    public static int spacingDp = 0;
    public WbGridItemListener listener;
    public int gravity = Gravity.CENTER;

    public WbGridBlock setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public WbGridBlock setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        return this;
    }

    public WbGridBlock setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
        return this;
    }

    public WbGridBlock setItemGravity(int gravity) {
        this.gravity = gravity;
         return this;
    }

    public WbGridBlock(Context context) {
        super(context);
        itemViews = new ArrayList<>();
        init();
    }

    public WbGridBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemViews = new ArrayList<>();
        init();
    }

    public WbGridBlock(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        itemViews = new ArrayList<>();
        init();
    }

    /**
     * The itemParams built here is replaced for every cell in populateRow. With a 1080 px screen
     * at density 3, 30 dp is 90 px, so itemWidth is (1080 - 90) / 4 = 247 px.
     */
    private void init() {
        itemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(71.0F)
        );
        // Four columns fill the screen width minus the horizontal margins
        itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30.0F)) / 4;

        // The listener is read at click time, so it may be set after construction.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBlockClick();
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setData(final WbGridData data) {
        // Returns before any header or content view is touched, so the previous content stays,
        // only hidden.
        if (data == null || data.items == null || data.items.size() == 0) {
            setVisibility(GONE);
            return;
        }
        itemViews.clear();
        setVisibility(VISIBLE);
        ImageLoader.load(data.titleUrl, titleView);
        setSubtitle(data.subtitle, 0.4f);

        if (data.showTag) {
            tagView.setVisibility(VISIBLE);
        } else {
            tagView.setVisibility(GONE);
        }
        setHeaderVisible(true);

        // The value -1 marks that no icon is configured; the icon setup is then skipped.
        if (data.iconRes != -1) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(getResources().getDrawable(data.iconRes));
            iconArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onIconClick(iconView);
                    }
                }
            });
        }

        contentLayout.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated setData calls from stacking old rows under new ones.
        contentLayout.removeAllViews();
        List<WbGridData.WbGridCellData> itemList = data.items;
        // For example, three items give one horizontal row where each cell takes a third of the
        // width. Six items give a top row of four and a second row of two, both at the fixed
        // itemWidth, so the columns line up.
        if(itemList.size() <= 4) {
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            populateRow(itemList, contentLayout, true);
        } else {
            // The first four items form the top row, the rest go to a second row
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout row1 = new LinearLayout(getContext());
            row1.setOrientation(LinearLayout.HORIZONTAL);
            List<WbGridData.WbGridCellData> row1Items = new ArrayList<>();
            List<WbGridData.WbGridCellData> row2Items = new ArrayList<>();
            // Every item past index 3 goes to row2, so nine items give a second row of five cells.
            for (int i = 0; i < itemList.size(); i++) {
                if (i < 4) {
                    row1Items.add(itemList.get(i));
                } else {
                    row2Items.add(itemList.get(i));
                }
            }
            populateRow(row1Items, row1, false);
            contentLayout.addView(row1);
            contentLayout.addView(createRowSeparator());
            LinearLayout row2 = new LinearLayout(getContext());
            row2.setOrientation(LinearLayout.HORIZONTAL);
            populateRow(row2Items, row2, false);
            contentLayout.addView(row2);
        }
    }

    /**
     * Each click listener captures its own cell, so onItemClick receives the data of the cell that
     * was tapped.
     */
    private void populateRow(List<WbGridData.WbGridCellData> itemList, LinearLayout row, boolean useWeight) {
        for(int i = 0; i < itemList.size(); i++) {
            final WbGridData.WbGridCellData cell = itemList.get(i);
            WbGridItemView gridItemView = new WbGridItemView(getContext());
            gridItemView.setItemGravity(gravity);
            if (itemPadding > 0) {
                gridItemView.setPadding(DensityUtils.dp2px(itemPadding), 0, DensityUtils.dp2px(itemPadding), 0);
            }
            gridItemView.setData(cell);
            gridItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(cell);
                    }
                }
            });
            // Each item view gets its own params object, so a width, height or weight set here
            // only affects this cell.
            itemParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(71.0F)
            );
            // A weight of 1 on every cell splits the row's width equally among them. Fixed-width
            // rows use the quarter-screen itemWidth instead.
            if (useWeight) {
                itemParams.weight = 1.0f;
            } else {
                itemParams.width = itemWidth;
            }
            // Large cells are 71 dp tall and others 51 dp.
            if (cell.large) {
                itemParams.height = DensityUtils.dp2px(71.0F);
            } else {
                itemParams.height = DensityUtils.dp2px(51.0F);
            }
            if (itemHeight != 0) {
                itemParams.height = DensityUtils.dp2px(itemHeight);
            }
            gridItemView.setLayoutParams(itemParams);
            itemViews.add(gridItemView);
            row.addView(gridItemView);
            // A row of n cells gets n - 1 dividers. Each divider's default length follows the cell
            // before it: 42 dp after a large cell, 30 dp otherwise.
            if (i != itemList.size() - 1) {
                int width = cell.large ? 42 : 30;
                if (dividerHeight > 0) {
                    width = dividerHeight;
                }
                row.addView(createDivider(width));
            }
        }
    }

    @Override
    public int getSpacing() {
        return DensityUtils.dp2px(spacingDp);
    }

    private View createDivider(int height) {
        View view = new View(getContext());
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(0.5f), DensityUtils.dp2px(height)
        );
        linearParams.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(linearParams);
        view.setBackgroundColor(getResources().getColor(R.color.hex_0DFFFFFF));
        return view;
    }

    private View createRowSeparator() {
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f)
        );
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.hex_0DFFFFFF));
        return view;
    }

    /**
     * Item clicks pass the tapped cell's data, icon clicks pass the icon view, and block clicks
     * pass nothing.
     */
    public interface WbGridItemListener {
        void onItemClick(WbGridData.WbGridCellData cell);

        void onIconClick(View icon);

        void onBlockClick();
    }

    public void setWbGridItemListener(WbGridItemListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback does nothing, so a subclass can override only the ones it uses.
     */
    public static class EmptyWbGridItemListener implements WbGridItemListener {
        @Override
        public void onItemClick(WbGridData.WbGridCellData cell) {
        }

        @Override
        public void onIconClick(View icon) {
        }

        @Override
        public void onBlockClick() {
        }
    }
}
