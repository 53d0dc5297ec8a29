/*
 * Binds the et_search view from the source layout into MovieSelSearchFragment.etSearch, after
 * SearchBaseFragment_ViewBinding has bound the base views. unbind clears that field first and then
 * lets the superclass clear its own. A second unbind throws IllegalStateException.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;

public class MovieSelSearchFragment_ViewBinding extends SearchBaseFragment_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MovieSelSearchFragment target;

    public MovieSelSearchFragment_ViewBinding(MovieSelSearchFragment target, View source) {
        // The superclass binds first, so its views are in place even when the PatchProxy branch
        // below returns early.
        super(target, source);

        Object[] args = {target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b3b997086f4b94ba9761222143892013",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b3b997086f4b94ba9761222143892013");
            return;
        }
        this.target = target;

        // This throws if the layout has no et_search view or the view is not a
        // ClearButtonEditText.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearButtonEditText.class);
    }

    @Override
    public void unbind() {
        MovieSelSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.etSearch = null;

        super.unbind();
    }
}
