/*
 * Binds the ten views of a CompanyContactBlock (four row containers with their TextViews, the
 * divider line and the MovieDetailEmailBlock) from a source view, and nulls them all on unbind.
 * Unbind is allowed once; a second call throws IllegalStateException.
 */
package com.sankuai.moviepro.views.block.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;

public class CompanyContactBlock_ViewBinding implements Unbinder {
/**
 * Static hook consulted by each PatchProxy.isSupport check; while it reports no patch the bodies
 * below run normally.
 */
public static ChangeQuickRedirect changeQuickRedirect;
    public CompanyContactBlock target;

    public CompanyContactBlock_ViewBinding(CompanyContactBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 5841285)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 5841285);
            return;
        }
        this.target = target;
        // Containers are looked up as plain Views with findRequiredView, which checks only that
        // the id exists; the TextViews and emailBlock are also type-checked.
        target.companyAddressContainer = Utils.findRequiredView(source, R.id.qt, "field 'companyAddressContainer'");
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.qs, "field 'tvAddress'", TextView.class);
        target.companyPhoneContainer = Utils.findRequiredView(source, R.id.ra, "field 'companyPhoneContainer'");
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.r_, "field 'tvPhone'", TextView.class);
        target.companyWebContainer = Utils.findRequiredView(source, R.id.ri, "field 'companyWebContainer'");
        target.tvWeb = Utils.findRequiredViewAsType(source, R.id.rh, "field 'tvWeb'", TextView.class);
        target.companyEmailContainer = Utils.findRequiredView(source, R.id.qy, "field 'companyEmailContainer'");
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.qx, "field 'tvEmail'", TextView.class);
        target.whiteLine = Utils.findRequiredView(source, R.id.cea, "field 'whiteLine'");
        // emailBlock must be a MovieDetailEmailBlock, since CompanyContactBlock.setContactInfo,
        // setFeedTop and getLocation use it directly.
        target.emailBlock = Utils.findRequiredViewAsType(source, R.id.a0r, "field 'emailBlock'", MovieDetailEmailBlock.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11476861)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11476861);
            return;
        }
        CompanyContactBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before nulling fields means a repeat unbind throws at the check
        // above rather than clearing the block twice.
        this.target = null;
        target.companyAddressContainer = null;
        target.tvAddress = null;
        target.companyPhoneContainer = null;
        target.tvPhone = null;
        target.companyWebContainer = null;
        target.tvWeb = null;
        target.companyEmailContainer = null;
        target.tvEmail = null;
        target.whiteLine = null;
        target.emailBlock = null;
    }
}
