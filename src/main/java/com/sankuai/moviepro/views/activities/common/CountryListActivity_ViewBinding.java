/*
 * Connects CountryListActivity's single list field to the RecyclerView found by id in the given
 * root view, and clears it again. The constructor resolves the id with
 * Utils.findRequiredViewAsType, whose description string names the field in its error. unbind
 * nulls the field and throws IllegalStateException if called a second time.
 */
package com.sankuai.moviepro.views.activities.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CountryListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is non-null until unbind; null marks the binding as cleared.
     */
    public CountryListActivity target;

    public CountryListActivity_ViewBinding(CountryListActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 2466929)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 2466929);
            return;
        }
        this.target = target;
        // The id must match the @BindView id on rcView in CountryListActivity.
        target.rcView = Utils.findRequiredViewAsType(source, R.id.b9q, "field 'rcView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7356361)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7356361);
            return;
        }
        CountryListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field, so a repeated unbind fails at the null check.
        this.target = null;
        target.rcView = null;
    }
}
