/*
 * Feeds a ListView from a list of FilterItems, choosing a row class per item from its data's type
 * and the adapter's fixed type. getItemViewType sorts each item into one of three view types.
 * getView creates a row of the matching class only when no recycled view is given, then pushes the
 * position, the whole list and the item's data into it through FeedItemView.
 */
package com.sankuai.moviepro.feed.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.moviepro.feed.adapter.FeedItemView;
import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.feed.filter.CategoryItemView;
import com.sankuai.moviepro.feed.filter.FilterNormalItemView;
import com.sankuai.moviepro.feed.filter.FilterTitleView;
import com.sankuai.moviepro.feed.filter.SelectPositionItemView;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over FilterItems whose rows are the feed/filter item views. Level-2 positions are
 * group headers; the other rows are plain filter rows (TYPE_FILTER) or selectable rows with a check
 * mark (TYPE_SELECT_POSITION); categories get category rows.
 */
public class FeedAdapter extends BaseAdapter {
    public static final int TYPE_FILTER = 1;
    public static final int TYPE_SELECT_POSITION = 2;

    private static final int VIEW_TITLE = 0;
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_CATEGORY = 2;

    private final Context context;
    /**
     * Fixed at construction, and it only chooses the class of ordinary rows, so all ordinary rows
     * of one adapter share one class.
     */
    private final int type;
    private List<FilterItem> items = new ArrayList<>();

    public FeedAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /** A null list empties the adapter. */
    public void setItems(List<FilterItem> items) {
        // The list is kept by reference, not copied, and that same instance is handed to every row
        // through setList.
        this.items = items == null ? new ArrayList<FilterItem>() : items;
        notifyDataSetChanged();
    }

    public FilterItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are reordered or replaced.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of values getItemViewType returns (0, 1, 2), because ListView
        // recycles views per type and needs every type below this count.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Object data = items.get(position).data;
        if (data instanceof Category) {
            return VIEW_CATEGORY;
        }
        // A Position of level 2 gives VIEW_TITLE and one of level 1 gives VIEW_ITEM; data that is
        // neither Category nor Position, null included, also gives VIEW_ITEM.
        if (data instanceof Position && ((Position) data).level == 2) {
            return VIEW_TITLE;
        }
        return VIEW_ITEM;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            int viewType = getItemViewType(position);
            if (viewType == VIEW_CATEGORY) {
                view = new CategoryItemView(context);
            } else if (viewType == VIEW_TITLE) {
                view = new FilterTitleView(context);
            } else if (type == TYPE_SELECT_POSITION) {
                view = new SelectPositionItemView(context);
            } else {
                view = new FilterNormalItemView(context);
            }
        }
        // Every row class created above must implement FeedItemView or this cast throws; a
        // recycled convertView always has this position's view type, since ListView reuses views
        // per type.
        FeedItemView<Object> itemView = (FeedItemView<Object>) view;
        itemView.setPosition(position);
        itemView.setList(items);
        itemView.setData(items.get(position).data);
        return view;
    }
}
