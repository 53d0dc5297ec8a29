/*
 * Connects the full-screen city activity to its inflated views. The constructor looks up the
 * search box and stores it in the activity's etSearch field, and unbind clears that field again.
 */
package com.sankuai.moviepro.views.activities.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

public class CityListFullScreenActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CityListFullScreenActivity target;

    public CityListFullScreenActivity_ViewBinding(CityListFullScreenActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patch runs in its place and
        // nothing is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2e4697ae0d27a3ba4a9bcb926955966", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2e4697ae0d27a3ba4a9bcb926955966");
            return;
        }
        this.target = target;
        // Throws if the search box (a29, where CityListFragment looks for it) is missing from the layout or is not a ClearButtonEditText.
        target.etSearch = Utils.findRequiredViewAsType(source,R.id.a29,"field 'etSearch'",ClearButtonEditText.class);

    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CityListFullScreenActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the field is cleared, so unbinding works once; a second call
        // finds null and throws.
        this.target = null;
        target2.etSearch = null;
    }
}
