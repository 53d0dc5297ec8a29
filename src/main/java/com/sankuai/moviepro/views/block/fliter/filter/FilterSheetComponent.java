/*
 * Shows a two-column filter sheet: a left column with one PositionItemView per key of a
 * LinkedHashMap<Position, List<FilterItem>>, and a ListView on the right showing the FilterItem
 * list of the selected key. setData or setFilterData stores the map and calls updateSelection,
 * which rebuilds the column through buildItems, fills the adapter and moves the list to the first
 * chosen entry. A left click either reports a leaf Position straight to the listener or swaps the
 * right list. A right click reports non-level-2 positions that have an info count. The single
 * PositionListener is held through a WeakReference and is shared by both click handlers.
 */
package com.sankuai.moviepro.views.block.fliter.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.feed.base.FeedAdapter;
import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.model.entities.meta.Position;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 筛选分类列表
 */
public class FilterSheetComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the left-column item views; buildItems adds and removes only the views it tracks in
     * itemViews.
     */
    private LinearLayout categoryLayout;
    private ListView filterListView;
    private ScrollView scrollView;

    /**
     * Key whose list the right column shows. Left null, buildItems sets it to the first selectable
     * key. Left-column clicks do not change it.
     */
    private Position selectedPosition;

    /**
     * Views buildItems added to categoryLayout, in map key order, so the next rebuild can remove
     * exactly them and the click handler can toggle their selected state.
     */
    private List<PositionItemView> itemViews;

    /**
     * Key order of the LinkedHashMap decides the order of the left column.
     */
    private LinkedHashMap<Position, List<FilterItem>> categoryData;

    private FeedAdapter adapter;

    /**
     * Weak, so this view does not keep the listener alive. get() returns null once the listener is
     * collected.
     */
    private WeakReference<PositionListener> listenerRef;
    /**
     * Handles taps in the right ListView. It looks up the tapped row's Position and ignores it
     * when its level is 2. Otherwise it notifies the listener only when infoCount is above 0, so a
     * row with infoCount 0 or -1 reports nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs
            // it and the body below is skipped. The same guard repeats in the other guarded
            // methods.
            if (PatchProxy.isSupport(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "5e758565be1f81c74a6261038384b483", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "5e758565be1f81c74a6261038384b483", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // Any exception from the lookup, the cast to Position or the dispatch is printed, and
            // the tap is dropped.
            try {
                Position p = (Position) adapter.getItemAt(position).data;
                if (p.level == 2) {
                    return;
                }
                if (listenerRef.get() != null && p.infoCount > 0) {
                    listenerRef.get().onPositionSelected(p);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Handles taps on left-column items, which only selectable items receive. Each tracked view's
     * selected flag is set so that only the tapped one is on. A Position with no subPositions
     * counts as a final choice and goes straight to the listener. Otherwise its list from
     * categoryData replaces the right column's items.
     */
    private OnClickListener tagClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3bd6a2697f5e5af15d21d1a64cde3fff", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3bd6a2697f5e5af15d21d1a64cde3fff", new Class[]{View.class}, Void.TYPE);
                return;
            }
            Position p = (Position) v.getTag();
            for (PositionItemView filterItemView : itemViews) {
                filterItemView.setSelected(v == filterItemView);
            }
            if (p.subPositions == null || p.subPositions.size() == 0) {
                // Checks listenerRef for null because the listener is optional until
                // setOnItemClick is called.
                PositionListener listener = listenerRef != null ? listenerRef.get() : null;
                if (listener != null) {
                    listener.onPositionSelected(p);
                }
                return;
            }
            adapter.setItems(categoryData.get(p));
        }
    };

    /**
     * Delegates to the two-argument constructor, so all setup happens in the three-argument one.
     */
    public FilterSheetComponent(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8a5e07d040d3ba3d324b1d50b78eb90b", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8a5e07d040d3ba3d324b1d50b78eb90b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FilterSheetComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "727c3598de64df2edaccbef5386f716f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "727c3598de64df2edaccbef5386f716f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FilterSheetComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "37a22a52136280557e1a9b5c6960d511", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "37a22a52136280557e1a9b5c6960d511", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Attaching the inflated layout to this view is what lets the findViewById calls below
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.view_second_level_filter, this, true);
        setOrientation(HORIZONTAL);

        categoryLayout = (LinearLayout) findViewById(R.id.ll_category);
        filterListView = (ListView) findViewById(R.id.view_filter);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        adapter = new FeedAdapter(getContext(), 2);
        filterListView.setAdapter(adapter);
        itemViews = new ArrayList<>();
        // Right-list taps are wired once here, so replacing adapter items later keeps the same
        // handler.
        filterListView.setOnItemClickListener(onItemClickListener);
    }

    public void setOnItemClick(PositionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "cddd9262c5a98de2b0a78dc20df2d137", 4611686018427387904L, new Class[]{PositionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "cddd9262c5a98de2b0a78dc20df2d137", new Class[]{PositionListener.class}, Void.TYPE);
        } else {
            // Replaces any earlier listener. Only a weak reference is kept, so the caller must
            // hold the listener strongly.
            listenerRef = new WeakReference<>(listener);
        }
    }

    public LinkedHashMap<Position, List<FilterItem>> getData() {
        // Returns the stored map itself, or a new empty map when none was set; that empty map is
        // not stored, so changes to it are lost.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3984f94f0b834ee598efba6d94836986", 4611686018427387904L, new Class[0], LinkedHashMap.class) ? (LinkedHashMap<Position, List<FilterItem>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3984f94f0b834ee598efba6d94836986", new Class[0], LinkedHashMap.class) : (categoryData == null ? new LinkedHashMap<Position, List<FilterItem>>() : categoryData);
    }

    public void setData(LinkedHashMap<Position, List<FilterItem>> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "b7bbd68e87353170ab78cd1beb045fd6", 4611686018427387904L, new Class[]{LinkedHashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "b7bbd68e87353170ab78cd1beb045fd6", new Class[]{LinkedHashMap.class}, Void.TYPE);
            return;
        }
        // The map is stored even when null or empty. In that case nothing is rebuilt, so the views
        // from the previous data stay on screen.
        categoryData = map;
        if (null == categoryData || categoryData.size() < 1) {
            return;
        }
        updateSelection();
    }

    /**
     * Selects the left-column position named parentName (none when no key has that name, so
     * buildItems picks the first selectable one) and then shows the map as setData does.
     */
    public void setFilterData(LinkedHashMap<Position, List<FilterItem>> map, String parentName) {
        // Clears the old selection first, so a name that matches no key lets buildItems pick the
        // first selectable key. When several keys share the name, the last one wins because the
        // loop doesn't stop.
        selectedPosition = null;
        if (map != null) {
            for (Position position : map.keySet()) {
                if (position != null && parentName != null && parentName.equals(position.name)) {
                    selectedPosition = position;
                }
            }
        }
        setData(map);
    }

    /**
     * Rebuilds the left column, then shows the selected key's list. buildItems must run first,
     * because it can fill in selectedPosition.
     */
    private void updateSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90c6f7fdbc741eb47a288e56a60461b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90c6f7fdbc741eb47a288e56a60461b2", new Class[0], Void.TYPE);
            return;
        }
        buildItems();
        adapter.setItems(categoryData.get(selectedPosition));
        // 列表滚动到已选中的条目
        List<FilterItem> selectedList = categoryData.get(selectedPosition);
        // Scrolls the list so the first FilterItem whose Position has choose set sits at the top.
        // For example, with choose set only on index 3, setSelection(3) is called. A missing list
        // or a non-Position item throws, which is printed and skipped.
        try {
            for (int i = 0; i < selectedList.size(); i++) {
                if (((Position) selectedList.get(i).data).choose) {
                    filterListView.setSelection(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Recreates one left item per key. Each item is clickable and enabled only when isSelectable
     * holds, and only those items get the click listener.
     */
    private void buildItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec193ea8edd4ffdda958cbbe1ad324ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec193ea8edd4ffdda958cbbe1ad324ff", new Class[0], Void.TYPE);
            return;
        }
        for (PositionItemView oldView : itemViews) {
            categoryLayout.removeView(oldView);
        }
        itemViews.clear();
        // One 143.5dp-wide LayoutParams is shared by every item in this pass.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(143.5f), LinearLayout.LayoutParams.WRAP_CONTENT);
        Set<Position> categoriesSet = categoryData.keySet();
        // Ensures only the first selected item triggers a scroll, so later items cannot queue
        // competing scrolls.
        boolean hasScrolled = false;
        for (Position position : categoriesSet) {
            PositionItemView itemView = new PositionItemView(getContext());
            itemView.setLayoutParams(params);
            categoryLayout.addView(itemView);
            itemView.setData(position);
            itemView.setTag(position);
            itemView.setClickable(isSelectable(position));
            itemView.setEnabled(isSelectable(position));

            if (isSelectable(position)) {
                itemView.setOnClickListener(tagClickListener);
            }
            // With a preset selection, only the equal key is highlighted. Without one, the first
            // selectable key is taken. For example, with keys A (not selectable), B and C, B
            // becomes selectedPosition, and C then fails the equals check.
            if (null != selectedPosition) {
                if (selectedPosition.equals(position)) {
                    itemView.setSelected(true);
                    if (!hasScrolled) {
                        scrollToItem(scrollView, itemView);
                        hasScrolled = true;
                    }
                }
            } else {
                if (isSelectable(position)) {
                    selectedPosition = position;
                    itemView.setSelected(true);
                    if (!hasScrolled) {
                        scrollToItem(scrollView, itemView);
                        hasScrolled = true;
                    }
                }
            }
            // Leaf keys without subPositions get the plain hex_f5f5f5 background; keys with
            // children get the bg_filter_item drawable.
            if (position.subPositions == null || position.subPositions.size() == 0) {
                itemView.setBackgroundColor(getResources().getColor(R.color.hex_f5f5f5));
            } else {
                itemView.setBackgroundResource(R.drawable.bg_filter_item);
            }
            itemViews.add(itemView);
        }
    }


    /**
     * A key is selectable when it has at least one subPosition, a positive infoCount, or infoCount
     * exactly -1. So a leaf with infoCount 0 is shown but disabled.
     */
    private boolean isSelectable(Position position) {
        return PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "58c434d51bc9719d0b4e92bbbebe3d0f", 4611686018427387904L, new Class[]{Position.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "58c434d51bc9719d0b4e92bbbebe3d0f", new Class[]{Position.class}, Boolean.TYPE)).booleanValue() : ((null != position.subPositions && position.subPositions.size() > 0) || position.infoCount > 0
                || position.infoCount == -1);
    }


    /**
     * Defers the scroll to the next layout pass, because before layout item.getTop() is not yet
     * known.
     */
    private void scrollToItem(final ScrollView scroll, final PositionItemView item) {
        if (PatchProxy.isSupport(new Object[]{scroll, item}, this, changeQuickRedirect, false, "80010ad5ddaee5c3cf7be6a955088279", 4611686018427387904L, new Class[]{ScrollView.class, PositionItemView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scroll, item}, this, changeQuickRedirect, false, "80010ad5ddaee5c3cf7be6a955088279", new Class[]{ScrollView.class, PositionItemView.class}, Void.TYPE);
            return;
        }
        item.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39835f15f139110760c95b845bd21a92", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39835f15f139110760c95b845bd21a92", new Class[0], Void.TYPE);
                    return;
                }
                // Removes the listener first so the scroll runs once, not on every later layout.
                item.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Scrolls so the item's top sits half this component's height below the top edge.
                // For example, top 600 and height 400 give scrollTo(0, 200). ScrollView clamps
                // results outside its range.
                scroll.scrollTo(0, item.getTop() - getHeight() / 2);
            }
        });
    }
}
