/*
 * Connects MovieInfoDialog's containerLayout to the R.id.sc view inside source, using
 * ButterKnife's required-view lookup, which fails if that view is missing or is not a
 * LinearLayout. unbind clears both the field and the stored target, so a second unbind finds
 * target null and throws IllegalStateException. If a Robust patch is active, it runs in place of
 * either method.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieInfoDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieInfoDialog target;

    public MovieInfoDialog_ViewBinding(MovieInfoDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 6057082)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 6057082);
            return;
        }
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.sc, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16702161)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16702161);
            return;
        }
        MovieInfoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
    }
}
