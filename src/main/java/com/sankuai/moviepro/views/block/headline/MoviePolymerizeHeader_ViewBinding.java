/*
 * Binds the four views a MoviePolymerizeHeader uses from a root view and releases them on unbind.
 * The constructor must complete before the header's setData or setContent, since those dereference
 * the fields set here. After unbind the fields are null again, and a second unbind throws.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class MoviePolymerizeHeader_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MoviePolymerizeHeader target;

    public MoviePolymerizeHeader_ViewBinding(MoviePolymerizeHeader target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = MoviePolymerizeHeader_ViewBinding.changeQuickRedirect;
        // If a patch handles this id, it runs instead and no field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4838672)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4838672);
            return;
        }
        this.target = target;
        // Each required lookup fails with an exception naming the quoted field when the id is
        // absent or the view type differs.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.bxn, "field 'tvDesc'", APTextView.class);
        target.tvWantCount = Utils.findRequiredViewAsType(source, R.id.c7v, "field 'tvWantCount'", APTextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.aei, "field 'ivImg'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", APTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MoviePolymerizeHeader_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3748646)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3748646);
            return;
        }
        MoviePolymerizeHeader target = this.target;
        // Clearing target first marks this binding as used, so a repeat call reaches the throw
        // below.
        if (target != null) {
            this.target = null;
            target.tvDesc = null;
            target.tvWantCount = null;
            target.ivImg = null;
            target.tvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
