/*
 * Wires a DateMarketingChooseActivity to its layout. The constructor finds two RecyclerViews and
 * an EmptyStatusComponent under the given root view and stores them in the activity's fields.
 * unbind later nulls those fields so the activity no longer holds the views, and it must come
 * after construction because it throws when no activity is held. Both methods first offer the call
 * to PatchProxy and skip their own body when it takes over.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.EmptyStatusComponent;

public class DateMarketingChooseActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity between construction and unbind; unbind treats null here as a sign that
     * it already ran.
     */
    public DateMarketingChooseActivity boundActivity;

    public DateMarketingChooseActivity_ViewBinding(DateMarketingChooseActivity dateMarketingChooseActivity, View view) {
        Object[] objArr = {dateMarketingChooseActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this key under the current redirect, the whole call
        // goes to accessDispatch and none of the fields below are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13993004)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13993004);
            return;
        }
        this.boundActivity = dateMarketingChooseActivity;
        dateMarketingChooseActivity.mRcLeft = Utils.findRequiredViewAsType(view, R.id.ang, "field 'mRcLeft'", RecyclerView.class);
        dateMarketingChooseActivity.mRcRight = Utils.findRequiredViewAsType(view, R.id.b9v, "field 'mRcRight'", RecyclerView.class);
        dateMarketingChooseActivity.emptyStatusComponent = Utils.findRequiredViewAsType(view, R.id.a0s, "field 'emptyStatusComponent'", EmptyStatusComponent.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7418166)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7418166);
            return;
        }
        DateMarketingChooseActivity dateMarketingChooseActivity = this.boundActivity;
        if (dateMarketingChooseActivity != null) {
            this.boundActivity = null;
            dateMarketingChooseActivity.mRcLeft = null;
            dateMarketingChooseActivity.mRcRight = null;
            dateMarketingChooseActivity.emptyStatusComponent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
