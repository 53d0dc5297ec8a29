/*
 * A two-pane position picker. Each key of a LinkedHashMap<Position, List<FilterItem>> becomes a
 * tab in a scrollable column, and the ListView shows the FilterItems of the selected key.
 * setDataAndSelect picks a starting tab by name and then calls setData, which runs refreshList;
 * refreshList rebuilds the tabs and loads the list for selectedPosition. Tapping a tab that has no
 * sub-positions reports it to the listener with true, and tapping any other tab shows that tab's
 * list instead. Tapping a list row reports it with false, but only for level 3. The listener is
 * held weakly, so the caller must keep its own reference to it.
 */
package com.sankuai.moviepro.views.block.fliter.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.feed.base.FeedAdapter;
import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.model.entities.meta.Position;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectPositionComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout container;
    public ListView listView;
    public FeedAdapter adapter;
    public ScrollView scrollView;
    /**
     * The tab views in the same order as the map keys, each tagged with its Position so a click
     * can recover the Position.
     */
    public List<PositionItemView> items;
    /**
     * Its insertion order fixes the order of the tabs.
     */
    public LinkedHashMap<Position, List<FilterItem>> data;
    /**
     * The key whose list is shown in the ListView; it also decides which tab is marked selected.
     */
    public Position selectedPosition;
    /**
     * A weak reference, so this view does not keep the listener alive.
     */
    public WeakReference<PositionSelectListener> listenerRef;
    /**
     * Passed to each PositionItemView.bind when the tabs are rebuilt.
     */
    public int style;

    public SelectPositionComponent(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 10245145)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 10245145);
        }

    }

    public SelectPositionComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 2059924)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 2059924);
        }

    }

    public SelectPositionComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 1458196)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 1458196);
        } else {

            LayoutInflater.from(context).inflate(R.layout.abg, this, true);
            this.setOrientation(HORIZONTAL);
            container = (LinearLayout) findViewById(R.id.alj);
            listView = (ListView) findViewById(R.id.cbs);
            scrollView = (ScrollView) findViewById(R.id.ben);
            adapter = new FeedAdapter(getContext(), 2);
            listView.setAdapter(adapter);
            items = new ArrayList<PositionItemView>();
            // itemClickListener is a field initialiser, so it is already assigned when the
            // constructor body runs.
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    public void setOnItemClick(PositionSelectListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 8095513)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 8095513);
        } else {

            // Only the listener set last is kept.
            listenerRef = new WeakReference<PositionSelectListener>(listener);
        }
    }

    public void setDataAndSelect(LinkedHashMap<Position, List<FilterItem>> data, String defaultName, int style) {
        if (PatchProxy.isSupport(new Object[]{data, defaultName, new Integer(style)}, this, changeQuickRedirect, 11793841)) {
            PatchProxy.accessDispatch(new Object[]{data, defaultName, new Integer(style)}, this, changeQuickRedirect, 11793841);
        } else {
            // style is stored before the null check, so it takes effect at the next rebuild even
            // when data is null.
            this.style = style;
            if (data == null) {
                return;
            }
            // The first key whose name equals defaultName becomes selected. When nothing matches,
            // selectedPosition keeps whatever value it had before.
            if (!TextUtils.isEmpty(defaultName)) {
                for (Position position : data.keySet()) {
                    if (position.name.equals(defaultName)) {
                        selectedPosition = position;
                        break;
                    }
                }
            }
            setData(data);
        }
    }

    public void setData(LinkedHashMap<Position, List<FilterItem>> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5132324)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5132324);
        } else {
            this.data = data;
            // A null or empty map is stored but triggers no refresh, so the tabs and list already
            // shown stay as they were.
            if (data == null || data.size() < 1)
                return;
            refreshList();
        }
    }

    public LinkedHashMap<Position, List<FilterItem>> getDataMap() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11089101)) {
            return (LinkedHashMap<Position, List<FilterItem>>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11089101);
        } else {
            // When data is null the caller gets a fresh empty map, and changes to that map never
            // reach this component.
            return data == null ? new LinkedHashMap<Position, List<FilterItem>>() : data;
        }
    }

    private void refreshList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15417956)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15417956);
        } else {
            // rebuildItems runs first because it may set selectedPosition to the first key, and
            // the list below needs it.
            rebuildItems();
            adapter.setItems(data.get(selectedPosition));
            try {
                // Scrolls the list to the first entry whose Position has choose set. Any
                // exception, for example a null list for the selected key, is printed and the
                // scroll position is left as it was.
                List<FilterItem> data = this.data.get(selectedPosition);
                for (int i = 0; i < data.size(); i++) {
                    Position position = (Position) data.get(i).data;
                    if (position.choose) {
                        listView.setSelection(i);
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void refreshItems() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15842246)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15842246);
        } else {
            // Re-renders each tab from its tagged Position, for example after its fields changed,
            // and then redraws the list.
            for (PositionItemView item : items) {
                item.setData((Position) item.getTag());
            }
            adapter.notifyDataSetChanged();
        }

    }

    private void rebuildItems() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8063018)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8063018);
        } else {
            // Removes the old tabs from the container so a rebuild does not duplicate them.
            for (PositionItemView old : items) {
                container.removeView(old);
            }
            items.clear();
            // One params object, 143.5dp wide, is shared by every tab.
            LayoutParams params = new LayoutParams(DensityUtils.dp2px(143.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
            int index = 0;
            boolean needScroll = false;
            for (Position position : data.keySet()) {
                // index becomes 1 on the first key and stays 1. For keys A, B and C with nothing
                // preselected, A is selected on the first pass; B and C then go through the name
                // comparison against A.
                if (index < 1) {
                    index++;
                }
                PositionItemView item = new PositionItemView(getContext());
                item.setLayoutParams(params);
                container.addView(item);
                item.bind(position, style);
                item.setTag(position);
                item.setOnClickListener(tabClickListener);
                if (selectedPosition != null) {
                    if (TextUtils.equals(selectedPosition.name, position.name)) {
                        item.setSelected(true);
                        // Only the first tab whose name matches is scrolled to.
                        if (!needScroll) {
                            scrollToView(scrollView, item);
                            needScroll = true;
                        }
                    }
                } else {
                    if (index == 1) {
                        selectedPosition = position;
                        item.setSelected(true);
                    }
                }
                // Tabs that have sub-positions get the e6 drawable, and tabs without them get the
                // flat k2 colour.
                if (position.subPositions != null && position.subPositions.size() != 0) {
                    item.setBackgroundResource(R.drawable.e6);
                } else {
                    item.setBackgroundColor(getResources().getColor(R.color.k2));
                }
                items.add(item);
            }
        }
    }

    public void clearItems() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8725515)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8725515);
        } else {
            // Empties only the list; the tabs and selectedPosition stay unchanged.
            List<FilterItem> feedItems = new ArrayList<>();
            adapter.setItems(feedItems);
        }
    }

    public Position getDefaultFilter() {
        return selectedPosition;
    }

    private void scrollToView(final ScrollView scrollViewParent, final PositionItemView item) {
        if (PatchProxy.isSupport(new Object[]{scrollViewParent, item}, this, changeQuickRedirect, 13581775)) {
            PatchProxy.accessDispatch(new Object[]{scrollViewParent, item}, this, changeQuickRedirect, 13581775);
        } else {
            item.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The item's top is known only after layout, so this waits for a layout pass.
                    // The listener is removed first so it runs only once.
                    item.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // This aims to centre the tab: with a top of 600px and a component height of
                    // 800px it scrolls to 200. ScrollView clamps values that fall out of range,
                    // including negative ones.
                    scrollViewParent.scrollTo(0, item.getTop() - getHeight() / 2);
                }
            });
        }
    }

    public Object getData() {
        return getDataMap();
    }

    public void setData(Object data) {
        // Casts without checking, so any other type throws ClassCastException.
        setData((LinkedHashMap<Position, List<FilterItem>>) data);
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Rows at level 2 are ignored. Level 3 rows are reported with false, and other
                // levels do nothing. Any exception is printed and the click is dropped.
                FilterItem feedItem = adapter.getItemAt(position);
                Position positionItem = (Position) feedItem.data;
                if (positionItem.level == 2) {
                    return;
                }
                if (positionItem.level == 3) {
                    PositionSelectListener element = listenerRef.get();
                    if (element != null) {
                        element.onPositionSelected(positionItem, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public View.OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            for (PositionItemView item : items) {
                // Marks only the clicked tab as selected.
                item.setSelected(view == item);
            }
            selectedPosition = (Position) view.getTag();
            // A tab with no sub-positions is reported with true and leaves the list unchanged. A
            // tab that has sub-positions loads its own list and notifies no one.
            if (selectedPosition.subPositions == null || selectedPosition.subPositions.size() == 0) {
                if (listenerRef != null) {
                    PositionSelectListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onPositionSelected(selectedPosition, true);
                    }
                }
            } else {
                adapter.setItems(data.get(selectedPosition));
            }
        }
    };

}
