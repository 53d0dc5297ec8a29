/*
 * Backs the third column with the same copy-on-setData list and position ids as the first column.
 * The selected row gets the link color. Its icon shows only when a.a returns false for that row's
 * subAreasInfoList, and stays hidden on every other row.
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

public class ThirdColumnAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned by the adapter. setData copies the entries in, so later adds or removes on the
     * caller's list do not show, though the shared AreasInfo objects can still change their
     * selection.
     */
    public List<AreasInfo> thirdColumnLists = new ArrayList<AreasInfo>();

    public void setData(List<AreasInfo> thirdColumnLists) {
        if (PatchProxy.isSupport(new Object[]{thirdColumnLists}, this, changeQuickRedirect, false, "6639846c7a9058a28bd0dfdc52c8f37b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{thirdColumnLists}, this, changeQuickRedirect, false, "6639846c7a9058a28bd0dfdc52c8f37b");
            return;
        }
        // Clearing first means the adapter ends up empty when a.a returns true for the argument.
        // The caller must call notifyDataSetChanged afterwards, as initThirdColumn does.
        this.thirdColumnLists.clear();

        if (!a.a(thirdColumnLists)) {
            this.thirdColumnLists.addAll(thirdColumnLists);
        }
    }

    @Override
    public int getCount() {
        return thirdColumnLists.size();
    }

    @Override
    public Object getItem(int position) {
        return thirdColumnLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its view and the holder in its tag, and a holder is created only
        // once per view.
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
        // A null entry leaves the recycled row's earlier text and styling as they were.
        if (areasInfo != null) {
            holder.areaName.setText(areasInfo.name);
            if (areasInfo.isSelected) {
                holder.areaName.setTextColor(parent.getContext().getResources().getColor(R.color.commonui_link_color));
                // A selected row with a sub-list, where a.a returns false, shows the icon. A
                // selected row without one, and any unselected row, hides it.
                if (!a.a(areasInfo.subAreasInfoList)) {
                    holder.icon.setVisibility(View.VISIBLE);
                } else {
                    holder.icon.setVisibility(View.GONE);
                }
            } else {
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
