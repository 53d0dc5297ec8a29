/*
 * Fills and clears the two views every breaking-news row shares, the share icon and the divider
 * line. Subclass bindings call this constructor first and this unbind last, so these two fields
 * are set before and cleared after the subclass's own fields. target is set only here and cleared
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BaseBreakingNewsView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseBreakingNewsView target;

    public BaseBreakingNewsView_ViewBinding(BaseBreakingNewsView baseBreakingNewsView, View view) {
        Object[] objArr = {baseBreakingNewsView, view};
        ChangeQuickRedirect changeQuickRedirect = BaseBreakingNewsView_ViewBinding.changeQuickRedirect;
        // A redirect here leaves target null and both fields unbound, so a later unbind throws at
        // the null check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5637437)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5637437);
            return;
        }
        this.target = baseBreakingNewsView;
        // Throws when the ag1 id is missing or its view is not an ImageView; line only has to
        // exist under view.
        baseBreakingNewsView.mIvShare = Utils.findRequiredViewAsType(view, R.id.ag1, "field 'mIvShare'", ImageView.class);
        baseBreakingNewsView.line = Utils.findRequiredView(view, R.id.cea, "field 'line'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseBreakingNewsView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4184453)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4184453);
            return;
        }
        BaseBreakingNewsView baseBreakingNewsView = this.target;
        // Also throws when PatchProxy took over the constructor, since target was then never set.
        if (baseBreakingNewsView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call, including one arriving through a subclass's
        // super.unbind, hits the check above.
        this.target = null;
        baseBreakingNewsView.mIvShare = null;
        baseBreakingNewsView.line = null;
    }
}
