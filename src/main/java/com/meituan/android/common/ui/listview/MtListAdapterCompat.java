/*
 * Holds the row list behind a list adapter and answers count, item, id, view type and row-view
 * queries from it. setData must run before the other methods, since each reads data;
 * BaseMtListAdapter calls it in its constructor. getItemView and getItemViewType both key on the
 * item's style, so a recycled view is reused only for a row of the same style.
 */
package com.meituan.android.common.ui.listview;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * MTListAdapter兼容适配器
 *
 */
public class MtListAdapterCompat {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MtListItemDataInterface> data;

    public int getCount() {
        return this.data.size();
    }

    /**
     * A null list becomes an empty ArrayList, so later size checks see zero rows; a non-null list
     * is kept by reference, not copied.
     */
    public void setData(List<MtListItemDataInterface> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = MtListAdapterCompat.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "07d5bde9a55bd5d554d6772b082a5c21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "07d5bde9a55bd5d554d6772b082a5c21");
            return;
        }
        if (data == null) {
            this.data = new ArrayList();
        } else {
            this.data = data;
        }
    }

    public int getItemViewType(int position) {
        // A position at or past the end gives type 0 instead of throwing.
        if (position >= this.data.size()) {
            return 0;
        }
        // MtListItem.getStyle turns the row's style into an int type, which ListView requires to
        // lie between 0 and getViewTypeCount() minus one, here 0 to 7.
        return MtListItem.getStyle(this.data.get(position).getStyle());
    }

    public MtListItemDataInterface getItem(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = MtListAdapterCompat.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e5c8fd46ef14ec50497709c248226f2b", 4611686018427387904L)) {
            return (MtListItemDataInterface) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5c8fd46ef14ec50497709c248226f2b");
        }
        if (position >= this.data.size()) {
            return null;
        }
        return this.data.get(position);
    }

    public MtListItem getItemView(int position, View convertView, ViewGroup parent) {
        Object[] objArr = {new Integer(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect = MtListAdapterCompat.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e1b9161c28a5bd06437d8b2d76a0ff4d", 4611686018427387904L)) {
            return (MtListItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e1b9161c28a5bd06437d8b2d76a0ff4d");
        }
        MtListItemDataInterface mtListItemDataInterface = getItem(position);
        if (mtListItemDataInterface == null) {
            // Past the end there is no data to style the view, so a fresh ONELINE item is returned
            // and convertView is not reused.
            return new MtListItem(parent.getContext(), MtListItem.Style.ONELINE);
        }
        if (convertView instanceof MtListItem) {
            MtListItem item = (MtListItem) convertView;
            // A recycled item of one style is never handed back for a row of another style; that
            // case falls through to a new item.
            if (item.getStyle().equals(mtListItemDataInterface.getStyle())) {
                return item;
            }
        }
        return new MtListItem(parent.getContext(), mtListItemDataInterface.getStyle());
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return 8;
    }
}
