/*
 * Binds the title and two subtitle views of BoxDailyChampionView on top of the base binding, and
 * clears them again. The base constructor runs first, so the share icon and line are found before
 * the three text views. unbind clears the three text views and then calls the base unbind.
 * championTarget is kept apart from the base class's target, so each level checks its own repeat
 * call.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BoxDailyChampionView_ViewBinding extends BaseBreakingNewsView_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the constructor and cleared in unbind; its null check guards against a second
     * unbind.
     */
    public BoxDailyChampionView championTarget;

    public BoxDailyChampionView_ViewBinding(BoxDailyChampionView boxDailyChampionView, View view) {
        super(boxDailyChampionView, view);
        Object[] objArr = {boxDailyChampionView, view};
        ChangeQuickRedirect changeQuickRedirect = BoxDailyChampionView_ViewBinding.changeQuickRedirect;
        // A redirect here leaves the base fields bound but championTarget null. A later unbind
        // then throws before reaching super.unbind, so mIvShare and line stay set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1189692)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1189692);
            return;
        }
        this.championTarget = boxDailyChampionView;
        // Each of the three ids must exist under view and be a TextView, or findRequiredViewAsType
        // throws.
        boxDailyChampionView.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        boxDailyChampionView.mTvSub1 = Utils.findRequiredViewAsType(view, R.id.c5p, "field 'mTvSub1'", TextView.class);
        boxDailyChampionView.mTvSub2 = Utils.findRequiredViewAsType(view, R.id.c5q, "field 'mTvSub2'", TextView.class);
    }

    @Override // com.sankuai.moviepro.views.adapter.boxoffice.BaseBreakingNewsView_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoxDailyChampionView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12330638)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12330638);
            return;
        }
        BoxDailyChampionView boxDailyChampionView = this.championTarget;
        if (boxDailyChampionView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.championTarget = null;
        boxDailyChampionView.mTvTitle = null;
        boxDailyChampionView.mTvSub1 = null;
        boxDailyChampionView.mTvSub2 = null;
        // Called last, so the base clears mIvShare, line and its own target. If the base target is
        // already null, the throw comes after this class's three fields have been cleared.
        super.unbind();
    }
}
