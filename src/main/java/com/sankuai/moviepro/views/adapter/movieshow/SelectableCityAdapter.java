/*
 * Lists SimpleCity entries, marks the chosen city as selected and can show a delete button on each
 * row. getView inflates a new row or reuses one through CityViewHolder. It decides the selected
 * state from the default and selected key/value given to the constructor, then sets the name. When
 * deletes are shown, a tap passes the row's position, read from the button's tag, to
 * deleteListener.
 */
package com.sankuai.moviepro.views.adapter.movieshow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.city.SimpleCity;

import java.util.List;

import rx.functions.Action1;

public class SelectableCityAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean showDelete;
    /**
     * Receives the position of the row whose delete button was tapped.
     */
    public Action1<Integer> deleteListener;
    public Context context;
    public List<SimpleCity> cities;
    public int defaultKey;
    public int defaultType;
    public int selectedKey;

    public String selectedValue;

    public SelectableCityAdapter(Context context, List<SimpleCity> cities, int selectedKey, String selectedValue, int defaultKey, int defaultType) {
        Object[] args = {context, cities, new Integer(selectedKey), selectedValue, new Integer(defaultKey), new Integer(defaultType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1141757)) {
            PatchProxy.accessDispatch(args, this, redirect, 1141757);
            return;
        }
        this.context = context;
        this.cities = cities;
        this.selectedKey = selectedKey;
        this.selectedValue = selectedValue;
        this.defaultKey = defaultKey;
        this.defaultType = defaultType;
    }

    @Override
    public int getCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 985688)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 985688)).intValue();
        }
        // A null list reads as empty, so getView is then never asked for a row.
        if (this.cities != null) {
            return this.cities.size();
        }
        return 0;
    }

    @Override
    public SimpleCity getItem(int i) {
        Object[] args = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16551819)) {
            return (SimpleCity) PatchProxy.accessDispatch(args, this, redirect, 16551819);
        }
        if (this.cities != null) {
            return this.cities.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the item id.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] args = {new Integer(position), convertView, parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6725464)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 6725464);
        }
        CityViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.qy, parent, false);
            holder = new CityViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.bvz);
            // The delete button is wired only when a row is first inflated, so setShowDelete must
            // be called before the list creates its rows. Recycled rows keep the state they were
            // built with.
            if (this.showDelete) {
                holder.deleteView = (ImageView) convertView.findViewById(R.id.wk);
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // rows are recycled, so the current position is read from the tag
                        SelectableCityAdapter.this.deleteListener.call((Integer) v.getTag());
                    }
                });
            }
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        if (holder.deleteView != null) {
            // Set again on every bind because a recycled row may now stand for a different
            // position.
            holder.deleteView.setTag(position);
        }
        SimpleCity city = getItem(position);
        // Selection rules, in order: the default city when defaultType is 1; any city with a
        // positive cityType whose value equals selectedValue; otherwise only a city whose key and
        // value both match. With selectedKey 10 and selectedValue "X", a city with key 10 and
        // value "X" is selected, but one with key 10 and value "Y" is not.
        if (city.key == this.defaultKey && this.defaultType == 1) {
            holder.nameView.setSelected(true);
        } else if (city.cityType > 0 && city.value.equals(this.selectedValue)) {
            holder.nameView.setSelected(true);
        } else if (city.key != this.selectedKey || !city.value.equals(this.selectedValue)) {
            // Cleared explicitly because a recycled view may still be selected from its earlier
            // row.
            holder.nameView.setSelected(false);
        } else {
            holder.nameView.setSelected(true);
        }
        holder.nameView.setText(city.value);
        return convertView;
    }

    /**
     * Kept in the row's tag; deleteView stays null when the row was built without the delete
     * button.
     */
    public static class CityViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView deleteView;
        public TextView nameView;

        public CityViewHolder() {
        }
    }

    public void setDeleteListener(Action1<Integer> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
