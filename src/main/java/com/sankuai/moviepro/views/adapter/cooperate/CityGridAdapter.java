/*
 * Adapts a list of DrarevelCity objects for a grid, with one inflated cell per city showing its nm
 * text. The list is kept by reference and read on every call, so changes show after the host
 * notifies.
 */
package com.sankuai.moviepro.views.adapter.cooperate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.city.DrarevelCity;

import java.util.List;

/**
 * A grid of city names (the recent, nationwide and hot grids above the demand city list).
 */
public class CityGridAdapter extends BaseAdapter {
    public Context context;
    public List<DrarevelCity> cities;

    public CityGridAdapter(Context context, List<DrarevelCity> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public DrarevelCity getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay the same for a city when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh cell is inflated; a recycled one just has its text reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.qy, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.bvz)).setText(getItem(position).nm);
        return convertView;
    }
}
