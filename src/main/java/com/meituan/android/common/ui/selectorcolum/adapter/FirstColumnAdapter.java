/*
 * Backs the first column. It keeps its own list of AreasInfo rows, refilled by setDate, and draws
 * each row with the shared selector item layout. The selected row gets the link color and a
 * visible icon. Positions double as item ids.
 */
package com.meituan.android.common.ui.selectorcolum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.selectorcolum.model.AreasInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.a;

import java.util.ArrayList;
import java.util.List;

public class FirstColumnAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * setDate copies the entries in, so later adds or removes on the caller's list do not show
     * here. The AreasInfo objects are still shared, so a changed isSelected shows on the next
     * redraw.
     */
    public List<AreasInfo> firstColumnLists = new ArrayList<AreasInfo>();

    public void setDate(List<AreasInfo> firstColumnLists) {
        if (PatchProxy.isSupport(new Object[]{firstColumnLists}, this, changeQuickRedirect, false, "8dfd8703081fdc06e5c6ef4b7b46b3e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{firstColumnLists}, this, changeQuickRedirect, false, "8dfd8703081fdc06e5c6ef4b7b46b3e7");
            return;
        }
        // Clearing first means the adapter ends up empty when a.a returns true for the argument.
        // It does not call notifyDataSetChanged, so the caller must.
        this.firstColumnLists.clear();
        if (!a.a(firstColumnLists)) {
            this.firstColumnLists.addAll(firstColumnLists);
        }
    }

    @Override
    public int getCount() {
        return firstColumnLists.size();
    }

    @Override
    public Object getItem(int position) {
        return firstColumnLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse their view, and the holder stored in the tag is created only the
        // first time.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.commonui_selector_item, parent, false);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.areaName = (TextView) convertView.findViewById(R.id.area);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        }

        AreasInfo areasInfo = (AreasInfo) getItem(position);
        // A null entry leaves a recycled row showing its previous content.
        if (areasInfo != null) {
            // Both branches set the text, color and icon, so a recycled row never keeps an earlier
            // row's selection styling.
            if (areasInfo.isSelected) {
                holder.areaName.setText(areasInfo.name);
                holder.areaName.setTextColor(parent.getContext().getResources().getColor(R.color.commonui_link_color));
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.areaName.setText(areasInfo.name);
                holder.areaName.setTextColor(parent.getContext().getResources().getColor(R.color.commonui_title_color));
                holder.icon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView areaName;
        public ImageView icon;
    }
}
