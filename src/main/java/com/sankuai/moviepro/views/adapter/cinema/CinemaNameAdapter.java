/*
 * List adapter that shows only the cinemaName of each CinemaAddress, one a_p row per entry.
 * getCount and getItem read straight from the list passed to the constructor, which is kept by
 * reference. That list must therefore be non-null, and its current contents are what the adapter
 * reports.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;

import java.util.List;

public class CinemaNameAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CinemaAddress> addresses;
    public Context context;

    public CinemaNameAdapter(Context context, List<CinemaAddress> addresses) {
        if (PatchProxy.isSupport(new Object[]{context, addresses}, this, changeQuickRedirect, 13541091)) {
            PatchProxy.accessDispatch(new Object[]{context, addresses}, this, changeQuickRedirect, 13541091);
            return;
        }
        this.context = context;
        this.addresses = addresses;
    }

    /**
     * A new row is inflated on every call and convertView is not reused, which is what the
     * ViewHolder lint warning concerns. position must lie between 0 and getCount() - 1, or
     * List.get throws.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, 13219338)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, 13219338);
        }

        convertView = LayoutInflater.from(context).inflate(R.layout.a_p, parent, false);
        TextView mTvName = convertView.findViewById(R.id.ax9);

        mTvName.setText(addresses.get(position).cinemaName);
        return convertView;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16246073)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16246073);
        }
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, 5416901)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, 5416901);
        }
        return addresses.get(position);
    }

    /**
     * Returns the position itself, so an item's id changes when entries before it are inserted or
     * removed. This method has no PatchProxy redirect.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
