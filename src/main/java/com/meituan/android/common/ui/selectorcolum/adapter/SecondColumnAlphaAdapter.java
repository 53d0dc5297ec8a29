/*
 * Backs the second column, a pinned-section list. Each row is either a letter-group title or an
 * area row, told apart by isAlphaTitle. Titles use their own layout and are the only view type
 * reported as pinned. setData copies the rows, takes isAlphabet from the first row's hasAlphabet,
 * and sends the listener the firstAlpha of each title row in list order. Area rows show the
 * selected entry in the link color, with the icon only when a.a returns false for that entry's
 * subAreasInfoList.
 */
package com.meituan.android.common.ui.selectorcolum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.ui.widget.PinnedSectionListView;
import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.selectorcolum.ShowAlphabetListener;
import com.meituan.android.common.ui.selectorcolum.model.AreasInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.a;

import java.util.ArrayList;
import java.util.List;

public class SecondColumnAlphaAdapter extends BaseAdapter implements PinnedSectionListView.b {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view types must stay within 0 to TYPE_COUNT - 1, because ListView uses them as indexes
     * into its pool of recycled views.
     */
    public final int TYPE_VIEW_ITEM_TITLE_ALPHA = 0;//字母分组的标题item
    public final int TYPE_VIEW_ITEM_AREA = 1; //普通的地区item
    public final int TYPE_COUNT = 2;//共有两种类型的item
    /**
     * Reset to false on every setData. It becomes true only when the first row is non-null and has
     * hasAlphabet set.
     */
    public boolean isAlphabet = false;

    public List<AreasInfo> secondColumnLists = new ArrayList<AreasInfo>();

    public void setData(List<AreasInfo> secondColumnLists, ShowAlphabetListener showAlphabetListener) {
        if (PatchProxy.isSupport(new Object[]{secondColumnLists, showAlphabetListener}, this, changeQuickRedirect, false, "1e620e66ceb4a3dd35f43a61a14f72ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{secondColumnLists, showAlphabetListener}, this, changeQuickRedirect, false, "1e620e66ceb4a3dd35f43a61a14f72ba");
            return;
        }
        // The old rows and flag are dropped first, so a list for which a.a returns true leaves the
        // adapter empty with isAlphabet false.
        this.secondColumnLists.clear();
        isAlphabet = false;
        if (!a.a(secondColumnLists)) {
            this.secondColumnLists.addAll(secondColumnLists);

            // Only row 0 decides isAlphabet. If row 0 has hasAlphabet true, the flag is true
            // whatever the later rows say.
            AreasInfo areasInfo = this.secondColumnLists.get(0);
            if (areasInfo != null) {
                isAlphabet = areasInfo.hasAlphabet;
                // The listener is called whenever row 0 is non-null, even when isAlphabet is
                // false, so it must be non-null then. It may receive an empty array.
                showAlphabetListener.onShowAlphabet(getAlphabetArray());
            }
        }
    }


    /**
     * Collects firstAlpha from the title rows in order. For example, rows [title A, area, area,
     * title B, area] give {"A", "B"}. It returns null only when a.a returns true for the stored
     * rows.
     */
    private String[] getAlphabetArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d418bf5f6d03abb46c0336206bf084e", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d418bf5f6d03abb46c0336206bf084e");
        }
        if (!a.a(secondColumnLists)) {
            List<String> alphabetList = new ArrayList<String>();
            for (int i = 0; i < secondColumnLists.size(); i++) {
                AreasInfo areasInfo = secondColumnLists.get(i);
                if (areasInfo != null && areasInfo.isAlphaTitle) {
                    alphabetList.add(areasInfo.firstAlpha);
                }
            }
            return alphabetList.toArray(new String[0]);
        }
        return null;
    }

    /**
     * Reports the flag from the most recent setData.
     */
    public boolean getIsAlphabet() {
        return isAlphabet;
    }

    public SecondColumnAlphaAdapter() {

    }

    @Override
    public int getCount() {
        return secondColumnLists.size();
    }

    @Override
    public Object getItem(int position) {
        return secondColumnLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view type decides which layout is used. ListView recycles views per type, so a
        // non-null convertView already matches that layout.
        AreasInfo areasInfo = (AreasInfo) getItem(position);
        if (getItemViewType(position) == TYPE_VIEW_ITEM_TITLE_ALPHA) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.commonui_selector_title_item, parent, false);
            }
            // Title views have no holder, so the TextView is looked up on every bind.
            TextView alphaTitle = (TextView) convertView.findViewById(R.id.alpha_title);
            if (areasInfo != null) {
                alphaTitle.setText(areasInfo.name);
            }
        } else {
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
            // A null entry counts as an area row and leaves the recycled view showing its previous
            // content.
            if (areasInfo != null) {
                holder.areaName.setText(areasInfo.name);
                // The icon shows only for the selected row, and only when a.a returns false for
                // its subAreasInfoList.
                if (areasInfo.isSelected) {
                    holder.areaName.setTextColor(parent.getContext().getResources().getColor(R.color.commonui_link_color));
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
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        AreasInfo areasInfo = (AreasInfo) getItem(position);
        if (areasInfo != null && areasInfo.isAlphaTitle) {
            return TYPE_VIEW_ITEM_TITLE_ALPHA;
        } else {
            return TYPE_VIEW_ITEM_AREA;
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // The int view type is boxed before it goes to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, "bf9ddcbc8b6ab9bc790a5bed076e293a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, "bf9ddcbc8b6ab9bc790a5bed076e293a");
        }
        // Returns true only for the title type, so title rows are the only ones this adapter marks
        // as pinned.
        if (viewType == TYPE_VIEW_ITEM_TITLE_ALPHA) {
            return true;
        }
        return false;
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView areaName;
        public ImageView icon;
    }
}
