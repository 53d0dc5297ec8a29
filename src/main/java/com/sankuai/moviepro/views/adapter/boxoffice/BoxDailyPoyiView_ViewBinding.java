/*
 * Binds the title and two subtitle views of BoxDailyPoyiView after the base binding has found the
 * share icon and line, and clears them again. unbind clears this level's three views and
 * poyiTarget first, then hands over to the base unbind. Each level keeps its own target, so a
 * second unbind throws at this level's check.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BoxDailyPoyiView_ViewBinding extends BaseBreakingNewsView_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the constructor and nulled in unbind; a null here means unbind already ran or
     * the constructor was redirected.
     */
    public BoxDailyPoyiView poyiTarget;

    public BoxDailyPoyiView_ViewBinding(BoxDailyPoyiView boxDailyPoyiView, View view) {
        super(boxDailyPoyiView, view);
        Object[] objArr = {boxDailyPoyiView, view};
        ChangeQuickRedirect changeQuickRedirect = BoxDailyPoyiView_ViewBinding.changeQuickRedirect;
        // A redirect here runs after super, so the base fields are bound while poyiTarget stays
        // null, and a later unbind throws before calling the base.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14120250)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14120250);
            return;
        }
        this.poyiTarget = boxDailyPoyiView;
        // Each id must exist under view as a TextView, otherwise findRequiredViewAsType throws
        // with the quoted field name.
        boxDailyPoyiView.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        boxDailyPoyiView.mTvSub1 = Utils.findRequiredViewAsType(view, R.id.c5p, "field 'mTvSub1'", TextView.class);
        boxDailyPoyiView.mTvSub2 = Utils.findRequiredViewAsType(view, R.id.c5q, "field 'mTvSub2'", TextView.class);
    }

    @Override // com.sankuai.moviepro.views.adapter.boxoffice.BaseBreakingNewsView_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoxDailyPoyiView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11277867)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11277867);
            return;
        }
        BoxDailyPoyiView boxDailyPoyiView = this.poyiTarget;
        if (boxDailyPoyiView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.poyiTarget = null;
        boxDailyPoyiView.mTvTitle = null;
        boxDailyPoyiView.mTvSub1 = null;
        boxDailyPoyiView.mTvSub2 = null;
        // Runs last, clearing the base fields and base target. It throws if the base binding was
        // already unbound, after this level's fields are already cleared.
        super.unbind();
    }
}
