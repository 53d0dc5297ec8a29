/*
 * Connects the header block's fields to views found by id in the inflated layout. The constructor
 * fills every field and throws if a required view is missing or has the wrong type. unbind clears
 * them again so the views can be released. The two calls are meant to be used as a pair, and
 * unbind may run only once.
 */
package com.sankuai.moviepro.views.block.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CompanyHeaderBlock_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    public CompanyHeaderBlock target;

    /**
     * findRequiredViewAsType fails with an exception naming the field when an id is missing or has
     * the wrong class, so a layout change shows up at bind time rather than later.
     */
    public CompanyHeaderBlock_ViewBinding(CompanyHeaderBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 2813868)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 2813868);
            return;
        }
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ade, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.bwm, "field 'tvName'", TextView.class);
        target.ivTitleCN = Utils.findRequiredViewAsType(source, R.id.agk, "field 'ivTitleCN'", ImageView.class);
        target.tvEnName = Utils.findRequiredViewAsType(source, R.id.bwl, "field 'tvEnName'", TextView.class);
        target.ivTitleEN = Utils.findRequiredViewAsType(source, R.id.agl, "field 'ivTitleEN'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.bwn, "field 'tvType'", TextView.class);
        target.logoTmp = Utils.findRequiredViewAsType(source, R.id.adf, "field 'logoTmp'", TextView.class);
        target.companyLayout = Utils.findRequiredViewAsType(source, R.id.avv, "field 'companyLayout'", LinearLayout.class);
    }

    /**
     * Throws IllegalStateException on a second call. It clears target before the fields, so even a
     * partial failure cannot be retried into a double clear.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4615854)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4615854);
            return;
        }
        CompanyHeaderBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivLogo = null;
        target.tvName = null;
        target.ivTitleCN = null;
        target.tvEnName = null;
        target.ivTitleEN = null;
        target.tvType = null;
        target.logoTmp = null;
        target.companyLayout = null;
    }
}
