/*
 * Backs a city picker list with pinned section headers, built from one flat list in which each
 * header String is followed by its City rows. createItemView and convertItem inflate and fill
 * header and city rows by view type. isSectionHeader, getHeaderPosition and getHeaderView let the
 * pinned view find and draw the header that owns a given row. cityStatusMap, which callers can
 * replace through setCityStatusMap, marks each city row as selected (value 1), disabled (value 2)
 * or plain.
 */
package com.sankuai.moviepro.views.adapter.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.city.City;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The data mixes String entries, which are section headers, with City rows. getItemViewType
 * returns view type 0 for headers and 1 for cities.
 */
public class CityPinnedAdapter extends PtrBaseAdapter<Object> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-city status read while binding: 1 selects the check view, 2 disables it, and any other
     * value or a city absent from the map leaves the row enabled and unselected.
     */
    public HashMap<City, Integer> cityStatusMap;

    public CityPinnedAdapter() {
        // Each method first asks the Robust PatchProxy whether a patch is registered for it. If
        // so, the call is dispatched to the patch and the body below is skipped, which here
        // includes creating the empty status map.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1571703)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1571703);
            return;
        }
        cityStatusMap = new HashMap<>();
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewType, viewGroup}, this, changeQuickRedirect, 7560483)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, viewGroup}, this, changeQuickRedirect, 7560483);
        }
        if (viewType == 0) {
            return mLayoutInflater.inflate(R.layout.sf, viewGroup, false);
        } else {
            return mLayoutInflater.inflate(R.layout.se, viewGroup, false);
        }
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, Object o, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{quickViewHolder, o, position, viewType}, this, changeQuickRedirect, 15818080)) {
            PatchProxy.accessDispatch(new Object[]{quickViewHolder, o, position, viewType}, this, changeQuickRedirect, 15818080);
            return;
        }
        // viewType is the view type from getItemViewType.
        switch (viewType) {
            case 0:
                Object item = getItem(position);
                if (item != null) {
                    // The cast requires the header layout's root view to be a TextView.
                    TextView tv = (TextView) quickViewHolder.itemView;
                    tv.setText(item.toString());
                }
                break;
            case 1:
                City city = (City) getItem(position);
                if (city != null) {
                    quickViewHolder.setText(R.id.we, city.name);
                }
                // The check view is reset before the status is applied because row views are
                // recycled; without the reset, a row could keep the selected or disabled look of
                // the city it showed before.
                quickViewHolder.getView(R.id.l3).setSelected(false);
                quickViewHolder.getView(R.id.l3).setEnabled(true);
                if (cityStatusMap.size() > 0) {
                    // Keys are matched by equals over every entry; with a map {A=1, B=2}, A's row
                    // ends selected, B's row disabled, and any other city's row enabled and
                    // unselected.
                    for (Map.Entry<City, Integer> entry : cityStatusMap.entrySet()) {
                        if (entry.getKey().equals(city)) {
                            if (entry.getValue() == 1) {
                                quickViewHolder.getView(R.id.l3).setSelected(true);
                            } else if (entry.getValue() == 2) {
                                quickViewHolder.getView(R.id.l3).setEnabled(false);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSectionHeader(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 5660918)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 5660918);
        }
        // An entry is a header exactly when it is a String, matching getItemViewType.
        return getData().get(position) instanceof String;
    }

    @Override
    public int getSectionId(int position) {
        // Every position reports section 0.
        return 0;
    }

    @Override
    public int getHeaderPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 12752583)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 12752583);
        }
        // Walks back from position to the nearest String entry. With data ["A", c1, c2, "B", c3],
        // position 2 gives 0, position 4 gives 3, and position 3 gives itself. If no header lies
        // at or above position, the result is -1.
        int headerPosition = position;
        for (; headerPosition >= 0; headerPosition--) {
            if (isSectionHeader(headerPosition)) {
                return headerPosition;
            }
        }
        return -1;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 15065455)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 15065455);
        }
        // A recycled view is reused: its text is updated only when it is a TextView, and any other
        // view is returned as it was.
        if (convertView != null) {
            if (convertView instanceof TextView) {
                ((TextView) convertView).setText(getData().get(position).toString());
            }
            return convertView;
        } else {
            final TextView tv = (TextView) mLayoutInflater.inflate(R.layout.sf, parent, false);
            tv.setText(getData().get(position).toString());
            return tv;
        }
    }

    @Override
    public int getItemViewType(int position, Object item) {
        if (PatchProxy.isSupport(new Object[]{position, item}, this, changeQuickRedirect, 4936404)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position, item}, this, changeQuickRedirect, 4936404);
        }
        if (item instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Replaces the map by reference without calling notifyDataSetChanged, so rows already bound
     * keep their old state until they are bound again.
     */
    public void setCityStatusMap(HashMap<City, Integer> cityStatusMap) {
        this.cityStatusMap = cityStatusMap;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6778841)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6778841);
        }
        return this.getItemCount();
    }
}
