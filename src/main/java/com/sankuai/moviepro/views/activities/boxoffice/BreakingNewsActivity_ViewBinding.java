/*
 * Binds the two views that BreakingNewsActivity declares with @BindView, on top of the views bound
 * by PageRcActivity_ViewBinding. The super constructor runs first, then tagsChoice and ivBg are
 * looked up by id as required views. unbind clears these two fields and this binding's target
 * before calling super.unbind. A second unbind throws because target is already null, and a
 * PatchProxy redirect, when present, replaces either method body.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding;

public class BreakingNewsActivity_ViewBinding extends PageRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BreakingNewsActivity target;

    public BreakingNewsActivity_ViewBinding(BreakingNewsActivity target, View view) {
        super(target, view);
        Object[] objArr = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2974976)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2974976);
            return;
        }
        this.target = target;
        target.tagsChoice = Utils.findRequiredViewAsType(view, R.id.bm3, "field 'tagsChoice'", HorizontalScrollComponent.class);
        target.ivBg = Utils.findRequiredViewAsType(view, R.id.acu, "field 'ivBg'", ImageView.class);
    }

    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10899933)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10899933);
            return;
        }
        BreakingNewsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tagsChoice = null;
            target.ivBg = null;
            // Fields declared here are cleared before the base binding releases its own.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
