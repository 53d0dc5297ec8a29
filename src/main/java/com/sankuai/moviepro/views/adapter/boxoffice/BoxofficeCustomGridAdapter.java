/*
 * Backs a grid of text cells that the user toggles on and off. It works in one of two modes, set
 * by the constructor that ran. In the array mode one boolean per label holds the state, and
 * syncSelectedIndexes rebuilds selectedIndexes from those flags as positions under keys 0, 1, 2
 * and so on; while limitSelection is true, at most four labels can be picked. In the IndexItem
 * mode, selectedIndexes maps a grid position to that item's index, and no cap is checked. getView
 * reads this state to pick the style, and each tap in onClick goes through selectItem or
 * deselectItem, which call notifyDataSetChanged to restyle the cells.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class BoxofficeCustomGridAdapter extends BaseAdapter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each constructor clones the caller's array, so toggles never write into it;
     * getSelectedIndexes returns this copy itself, not a fresh one.
     */
    public SparseIntArray selectedIndexes;
    public Context context;
    public LayoutInflater inflater;
    public String[] items;
    public List<IndexItem> indexItems;
    /**
     * Allocated only by the array constructor, with one flag per label.
     */
    public boolean[] checked;
    /**
     * Set to true in both constructors; disableLimit clears it, which removes the four-item cap in
     * array mode.
     */
    public boolean limitSelection;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Column {
    }

    public BoxofficeCustomGridAdapter(Context context, SparseIntArray selectedIndexes, String[] items) {
        Object[] objArr = {context, selectedIndexes, items};
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12278746)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12278746);
            return;
        }
        limitSelection = true;
        this.context = context;
        this.selectedIndexes = selectedIndexes.clone();
        inflater = LayoutInflater.from(context);
        this.items = items;
        checked = new boolean[items.length];
        // Each value is read under key i for i from 0 to size minus 1 and taken as a label
        // position, which matches the layout syncSelectedIndexes writes. Example: {0→2, 1→5} flags
        // positions 2 and 5.
        for (int i = 0; i < selectedIndexes.size(); i++) {
            int item = selectedIndexes.get(i);
            checked[item] = true;
        }
    }

    public BoxofficeCustomGridAdapter(Context context, SparseIntArray selectedIndexes, List<IndexItem> indexItems) {
        Object[] objArr = {context, selectedIndexes, indexItems};
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2938348)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2938348);
            return;
        }
        limitSelection = true;
        this.context = context;
        this.selectedIndexes = selectedIndexes.clone();
        inflater = LayoutInflater.from(context);
        this.indexItems = indexItems;
    }

    public SparseIntArray getSelectedIndexes() {
        return selectedIndexes;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8134004)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8134004);
        }
        // A non-empty indexItems wins over items, and getItem, getView, onClick, selectItem and
        // deselectItem test it the same way.
        if (!ListUtils.isEmpty(indexItems)) {
            return indexItems.size();
        }
        return items.length;
    }

    @Override
    public String getItem(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15602184)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15602184);
        }
        if (!ListUtils.isEmpty(indexItems)) {
            return indexItems.get(position).name;
        }
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are unique only within the current count.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] objArr = {new Integer(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7068806)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7068806);
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sq, parent, false);
        }
        // 去掉换行符，并截掉括号及其后的内容
        String s = getItem(position);
        // Example: "Box-\noffice(10k)" becomes "Boxoffice(10k)", and the cut at the first '('
        // gives "Boxoffice". The "-\n" pair is handled first so its hyphen goes along with the
        // break; a bare "\n" is simply removed.
        if (s.contains("-\n")) {
            s = s.replaceAll("-\\n", "");
        }
        if (s.contains("\n")) {
            s = s.replaceAll("\\n", "");
        }
        String label = s.contains("(") ? s.substring(0, s.indexOf('(')) : s;
        ((TextView) convertView).setText(label);
        // The tag lets the one shared onClick tell which cell was tapped, and a recycled view gets
        // its new position here.
        convertView.setTag(Integer.valueOf(position));
        convertView.setOnClickListener(this);
        if (!ListUtils.isEmpty(indexItems)) {
            int index = indexItems.get(position).index;
            // An item shows selected when an entry exists under its position and equals its index.
            if (selectedIndexes.indexOfKey(position) >= 0 && selectedIndexes.get(position) == index) {
                setSelectedStyle(convertView);
            } else {
                setUnselectedStyle(convertView);
            }
        } else if (checked[position]) {
            setSelectedStyle(convertView);
        } else {
            setUnselectedStyle(convertView);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10601923)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10601923);
            return;
        }
        // Unboxes the Integer tag set in getView.
        int position = (int) v.getTag();
        if (!ListUtils.isEmpty(indexItems)) {
            int index = indexItems.get(position).index;
            // Uses the same test as getView, so a cell that shows as selected is deselected when
            // tapped.
            if (selectedIndexes.indexOfKey(position) >= 0 && selectedIndexes.get(position) == index) {
                deselectItem(v, position);
            } else {
                selectItem(v, position);
            }
        } else {
            if (checked[position]) {
                deselectItem(v, position);
            } else {
                // A new pick is accepted only when the cap is off or fewer than four are chosen.
                // With four chosen, tapping a fifth cell changes nothing apart from the toast
                // below.
                if (!limitSelection || (limitSelection && !checked[position] && selectedIndexes.size() < 4)) {
                    selectItem(v, position);
                }
            }
        }
        // Checked after the toggle, so it fires only for a tap refused because four were already
        // chosen. Selecting the fourth cell or deselecting one leaves the condition false, and
        // checked is null in IndexItem mode, so no message appears there.
        if (limitSelection && checked != null && !checked[position] && selectedIndexes.size() == 4) {
            ToastUtils.showToast(context, context.getString(R.string.al1), 0);
        }
    }

    public final void selectItem(View v, int position) {
        Object[] objArr = {v, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5956226)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5956226);
            return;
        }
        if (!ListUtils.isEmpty(indexItems)) {
            int index = indexItems.get(position).index;
            // The key is the grid position and the value is the item's index; getView and onClick
            // compare exactly this pair.
            selectedIndexes.put(position, index);
        } else {
            checked[position] = true;
            // The flag is set first, then the whole map is rebuilt from the flags, so the keys
            // stay dense.
            syncSelectedIndexes();
        }
        // Redraws every cell so each one's style follows the new state.
        notifyDataSetChanged();
    }

    public final void deselectItem(View v, int position) {
        Object[] objArr = {v, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4246306)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4246306);
            return;
        }
        if (!ListUtils.isEmpty(indexItems)) {
            // Removes by position key; the other entries keep their keys in this mode.
            selectedIndexes.delete(position);
        } else {
            checked[position] = false;
            syncSelectedIndexes();
        }
        notifyDataSetChanged();
    }

    public final void syncSelectedIndexes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8182799)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8182799);
            return;
        }
        // Rebuilds from scratch in ascending position order. Example: flags at positions 1, 4 and
        // 6 give {0→1, 1→4, 2→6}.
        selectedIndexes.clear();
        int z = 0;
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                selectedIndexes.append(z++, i);
            }
        }
    }

    public final void setSelectedStyle(View itemView) {
        Object[] objArr = {itemView};
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10242986)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10242986);
            return;
        }
        // Cells are cast to TextView, so the layout inflated in getView must have a TextView as
        // its root.
        ViewUtils.setBackgroundResource(context, itemView, R.drawable.sm);
        ((TextView) itemView).setTextColor(context.getResources().getColor(R.color.kw));
    }

    public final void setUnselectedStyle(View itemView) {
        Object[] objArr = {itemView};
        ChangeQuickRedirect changeQuickRedirect = BoxofficeCustomGridAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10015635)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10015635);
            return;
        }
        ViewUtils.setBackgroundResource(context, itemView, R.drawable.sn);
        ((TextView) itemView).setTextColor(context.getResources().getColor(R.color.b4));
    }

    /**
     * 取消最多选择4项的限制
     */
    public void disableLimit() {
        limitSelection = false;
    }
}
