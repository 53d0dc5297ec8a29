/*
 * Connects SelectNationActivity's mRv field to the RecyclerView with id bdo in the given source
 * view, and unbind releases that reference. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class SelectNationActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held until unbind runs, and null afterwards marks the bindings as cleared.
     */
    public SelectNationActivity target;

    public SelectNationActivity_ViewBinding(SelectNationActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 3736292)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 3736292);
            return;
        }
        this.target = target;
        // The description string names the field in the error raised if the view is missing or has
        // another type.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.bdo, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2221011)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2221011);
            return;
        }
        SelectNationActivity target = this.target;
        // A second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRv = null;
    }
}
