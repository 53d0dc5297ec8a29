/*
 * Serves a ListView from a list of row data by handing counting, lookup, ids, view types and
 * row-view creation to an MtListAdapterCompat, and leaves only the filling of each row to
 * subclasses through bindData. getView first gets a reused or new MtListItem from compat, then
 * binds the row's data to it. Each method first asks PatchProxy whether it supports the call; if
 * it does, the dispatched result is returned and the body below is skipped.
 */
package com.meituan.android.common.ui.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMtListAdapter<T extends MtListItemDataInterface> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When the constructor gets a non-null list, this field and compat share the same copied list,
     * so changes made through it show in getCount and getItem. For a null list it stays null,
     * while compat works from its own empty list.
     */
    public List<T> data;
    public Context context;
    public MtListAdapterCompat compat;

    public BaseMtListAdapter(Context context) {
        // Delegates with a null list, so data stays null and compat starts with zero rows.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = BaseMtListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "27ed953893d1a04dbb071110e7233445", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "27ed953893d1a04dbb071110e7233445");
        }
    }

    public BaseMtListAdapter(Context context, List<T> data) {
        Object[] objArr = {context, data};
        ChangeQuickRedirect changeQuickRedirect = BaseMtListAdapter.changeQuickRedirect;
        // The same PatchProxy check opens every method here; when it reports support,
        // accessDispatch runs instead of the body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "99984eee2a8cc7c61b67050c11d4c15a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "99984eee2a8cc7c61b67050c11d4c15a");
            return;
        }
        this.compat = new MtListAdapterCompat();
        this.context = context;
        // A null list leaves data null, not empty. A non-null list is copied into a new ArrayList,
        // so later adds or removes on the caller's list do not show here. compat keeps this copy
        // (or an empty list for null) and supplies the rows from it.
        if (data != null) {
            this.data = new ArrayList<>(data);
        }
        this.compat.setData((List) this.data);
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseMtListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e49ec2d0a67c4c8decf8fbaa7bfb6f8a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e49ec2d0a67c4c8decf8fbaa7bfb6f8a")).intValue();
        }
        return this.compat.getCount();
    }

    @Override
    public T getItem(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = BaseMtListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ee8fce85668101277f6f01559ad3a7d", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ee8fce85668101277f6f01559ad3a7d");
        }
        // compat returns null for a position at or past the end, so callers may get null here; the
        // cast to T holds because compat's list is this adapter's own list of T.
        return (T)this.compat.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = BaseMtListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "132748fe9ef37f89d41d6673a92c8cea", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "132748fe9ef37f89d41d6673a92c8cea")).longValue();
        }
        // The id is just the position, so an id follows a row's place, not the row itself.
        return this.compat.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect = BaseMtListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "688770d2bdab36c71678cc1760697424", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "688770d2bdab36c71678cc1760697424");
        }
        // compat reuses convertView only if it is an MtListItem of the same style as the row's
        // data, otherwise it builds a new one; past the end it builds a ONELINE item.
        MtListItem view = compat.getItemView(position, convertView, parent);
        // Binding runs on every call, reused view or not, so bindData must set each part of the
        // view it uses; past the end it receives null.
        bindData(getItem(position), view);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = BaseMtListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d15943ee9551325d273bb45ff40386a6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d15943ee9551325d273bb45ff40386a6")).intValue();
        }
        return this.compat.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseMtListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "154b4a3398770c418fed3702b167f8ad", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "154b4a3398770c418fed3702b167f8ad")).intValue();
        }
        return this.compat.getViewTypeCount();
    }

    /**
     * Fills one row's view; for non-null data, the view already has that data's style.
     */
    public abstract void bindData(T data, MtListItem view);

}
