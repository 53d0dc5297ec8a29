/*
 * Attaches DrarevelClubView's title and two subtitles to the inflated layout, and later clears
 * them. The base binding is set up by the super constructor before these lookups and released by
 * super.unbind after they are nulled. The target field guards against unbinding twice. Each lookup
 * requires a TextView under its id.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * Binds and releases DrarevelClubView's title and two subtitles. The base card's views are bound by
 * the super constructor and released by super.unbind.
 */
public class DrarevelClubView_ViewBinding extends BaseBreakingNewsView_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DrarevelClubView target;

    /**
     * When PatchProxy dispatches the call, the return leaves target null and the three fields
     * unbound.
     */
    public DrarevelClubView_ViewBinding(DrarevelClubView drarevelClubView, View view) {
        super(drarevelClubView, view);
        Object[] objArr = {drarevelClubView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1513935)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1513935);
            return;
        }
        this.target = drarevelClubView;
        // ButterKnife throws IllegalStateException, naming the field, if the layout lacks this id
        // or the view is not a TextView.
        drarevelClubView.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        drarevelClubView.mTvSub1 = Utils.findRequiredViewAsType(view, R.id.c5p, "field 'mTvSub1'", TextView.class);
        drarevelClubView.mTvSub2 = Utils.findRequiredViewAsType(view, R.id.c5q, "field 'mTvSub2'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13603417)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13603417);
            return;
        }
        DrarevelClubView drarevelClubView = this.target;
        if (drarevelClubView != null) {
            this.target = null;
            drarevelClubView.mTvTitle = null;
            drarevelClubView.mTvSub1 = null;
            drarevelClubView.mTvSub2 = null;
            super.unbind();
            return;
        }
        // Reached when unbind has already run, or when the constructor never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
