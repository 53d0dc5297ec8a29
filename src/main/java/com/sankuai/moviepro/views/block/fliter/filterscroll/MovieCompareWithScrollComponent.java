/*
 * Draws a white filter bar from one layout: a day filter block, a horizontal scroll component and
 * a divider line, inflated in every constructor. setData drives the bar from a ComponentData. It
 * shows or hides the filter block and hands it the listener and fragment manager. It also turns
 * each column title into a scroll item and updates the day range text when both ends are non-zero.
 * reset unregisters the filter block and removes all child views; the owning fragment calls it
 * from onDestroyView.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.views.block.moviecompare.moviecomparefilter.MovieCompareFilterDayBlock;

import java.util.ArrayList;
import java.util.List;

public class MovieCompareWithScrollComponent extends FilterScrollBase<MovieCompareWithScrollComponent.ComponentData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by initViews; setData and reset use it without a null check.
     */
    MovieCompareFilterDayBlock filterBlock;
    private View lineView;

    public MovieCompareWithScrollComponent(Context context) {
        super(context);
        initViews();
    }

    public MovieCompareWithScrollComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MovieCompareWithScrollComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13364)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13364);
            return;
        }
        // Inflating with this as the root attaches the layout's children directly to the
        // component. scrollComponent is not declared here, so it is the inherited field from
        // FilterScrollBase, filled below.
        inflate(getContext(), R.layout.component_filter_day_with_scroll, this);
        setBackgroundColor(Color.parseColor("#ffffff"));
        filterBlock = (MovieCompareFilterDayBlock) findViewById(R.id.filter_view);
        scrollComponent = (HorizontalScrollComponent) findViewById(R.id.scroll);
        lineView = findViewById(R.id.line);
    }

    public void setLineVisibility(int visibility) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 13365)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 13365);
            return;
        }
        lineView.setVisibility(visibility);
    }

    @Override
    public void setData(ComponentData data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13366)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13366);
            return;
        }
        // A null data leaves the bar exactly as it was.
        if (data == null) {
            return;
        }
        if (data.showFilter) {
            filterBlock.setVisibility(VISIBLE);
            // The listener and fragment manager are passed only when the filter is shown; a hidden
            // block keeps whatever it was given before.
            filterBlock.setOnFilterChangeListener(data.listener);
            filterBlock.setFragmentManager(data.fragmentManager);
        } else {
            filterBlock.setVisibility(GONE);
        }

        // A new ScrollComponentData is built on every call; when columns is null its items field
        // is never assigned.
        HorizontalScrollComponent.ScrollComponentData scrollComponentData = new HorizontalScrollComponent.ScrollComponentData();
        // The index is copied without checking it against the number of columns.
        scrollComponentData.selectedIndex = data.selectedColumn;
        if (data.columns != null) {
            List<HorizontalScrollComponent.ScrollItem> scrollItems = new ArrayList<>();
            // For example, columns {"A","B","C"} give three ScrollItems in the same order, each
            // with only its title set.
            for (int i = 0; i < data.columns.length; i++) {
                HorizontalScrollComponent.ScrollItem scrollItem = new HorizontalScrollComponent.ScrollItem();
                scrollItem.title = data.columns[i];
                scrollItems.add(scrollItem);
            }
            scrollComponentData.items = scrollItems;
        }

        scrollComponent.setData(scrollComponentData);
        // A zero at either end counts as no range. For example, rangeStart 0 skips the update
        // whatever rangeEnd is, and the block keeps its current day text.
        if (data.rangeStart != 0 && data.rangeEnd != 0) {
            filterBlock.updateDayText(data.rangeStart, data.rangeEnd);
        }
    }

    public void reset() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13367)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13367);
            return;
        }
        filterBlock.unregister();
        removeAllViews();
    }

    /**
     * Input for setData. columns holds the scroll titles, and selectedColumn is an index into
     * columns. showFilter decides whether the day block, listener and fragment manager are used.
     * rangeStart and rangeEnd are int day values, where zero means unset.
     */
    public static class ComponentData extends BaseComponentParams {
        public FragmentManager fragmentManager;
        public MovieCompareFilterDayBlock.FilterChangeListener listener;
        public String[] columns;
        public int selectedColumn;
        public boolean showFilter;
        public int rangeStart;
        public int rangeEnd;
    }
}
