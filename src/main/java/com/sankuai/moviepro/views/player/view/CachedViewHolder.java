/*
 * Adds a per-holder cache to a view holder's by-id lookup, so each id is searched in itemView on
 * its first request and later answered from a SparseArray.
 */
package com.sankuai.moviepro.views.player.view;

import android.util.SparseArray;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CachedViewHolder extends ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SparseArray<View> viewCache;

    public CachedViewHolder(View view) {
        super(view);
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8720941)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8720941);
            return;
        }
        // Created only on the unpatched path, and findViewByIdInternal relies on it being
        // non-null.
        this.viewCache = new SparseArray<>();
    }

    @Override
    public <T extends View> T findViewByIdInternal(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 852492)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 852492);
        }
        View view = this.viewCache.get(i);
        // A missing id stores null, and since get then returns null again, that id is searched on
        // every call.
        if (view == null) {
            view = this.itemView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return (T) view;
    }
}
