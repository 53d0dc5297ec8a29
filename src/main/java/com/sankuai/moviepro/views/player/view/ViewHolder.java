/*
 * Holds an item view and routes by-id lookups through findViewByIdInternal, which subclasses such
 * as CachedViewHolder override to perform the search.
 */
package com.sankuai.moviepro.views.player.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewHolder implements ViewFinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View itemView;

    public ViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16103628)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16103628);
            return;
        }
        this.itemView = view;
    }

    @Override
    public <T extends View> T findViewById(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2444316)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2444316);
        }
        // Delegates so that a subclass's override, such as the cached lookup, serves every
        // findViewById call.
        return findViewByIdInternal(i);
    }

    // Subclasses supply the actual lookup.
    public <T extends View> T findViewByIdInternal(int i) {
        // On a plain ViewHolder this throws NullPointerException, since throw null raises one.
        throw null;
    }
}
