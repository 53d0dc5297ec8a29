/*
 * Connects sixteen views of a movie-detail share layout, such as text fields, images, title blocks
 * and a QR code area, to a BaseDetailShareFragment's fields, and later releases them. The
 * constructor saves the fragment as target and then makes one required lookup per field against
 * the supplied root view. unbind nulls the same sixteen fields and target. Calls must pair up:
 * construct once, then unbind once; a second unbind throws because target is already null.
 */
package com.sankuai.moviepro.views.fragments.moviedetailshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RecycleViewTitleBlock;

public class BaseDetailShareFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseDetailShareFragment target;

    public BaseDetailShareFragment_ViewBinding(BaseDetailShareFragment baseDetailShareFragment, View view) {
        Object[] objArr = {baseDetailShareFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport is true for these arguments, accessDispatch handles the call and
        // returns, leaving every field below unbound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1929507)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1929507);
            return;
        }
        this.target = baseDetailShareFragment;
        // Each required lookup throws at once if its id is absent or the view is not of the
        // requested class, so one mismatch in the layout aborts binding of the remaining fields.
        baseDetailShareFragment.tvScreenShotTime = Utils.findRequiredViewAsType(view, R.id.c4n, "field 'tvScreenShotTime'", TextView.class);
        baseDetailShareFragment.ivMovieShareLogo = Utils.findRequiredViewAsType(view, R.id.af2, "field 'ivMovieShareLogo'", ImageView.class);
        baseDetailShareFragment.llShareScore = Utils.findRequiredViewAsType(view, R.id.aow, "field 'llShareScore'", LinearLayout.class);
        // These three fields share the type RecycleViewTitleBlock but come from different resource
        // ids, so swapping ids in the layout would bind the wrong block without any error.
        baseDetailShareFragment.movieCastStaff = Utils.findRequiredViewAsType(view, R.id.aug, "field 'movieCastStaff'", RecycleViewTitleBlock.class);
        baseDetailShareFragment.movieProductBlock = Utils.findRequiredViewAsType(view, R.id.av6, "field 'movieProductBlock'", RecycleViewTitleBlock.class);
        baseDetailShareFragment.movieIssueBlock = Utils.findRequiredViewAsType(view, R.id.aus, "field 'movieIssueBlock'", RecycleViewTitleBlock.class);
        baseDetailShareFragment.ivQrCode = Utils.findRequiredViewAsType(view, R.id.afg, "field 'ivQrCode'", ImageView.class);
        baseDetailShareFragment.tvQrCodeDesc = Utils.findRequiredViewAsType(view, R.id.c6m, "field 'tvQrCodeDesc'", TextView.class);
        // shareLayout uses the untyped lookup, so any View class is accepted for this id and only
        // its presence is checked.
        baseDetailShareFragment.shareLayout = Utils.findRequiredView(view, R.id.bgt, "field 'shareLayout'");
        baseDetailShareFragment.shareTitle = Utils.findRequiredViewAsType(view, R.id.agi, "field 'shareTitle'", ImageView.class);
        baseDetailShareFragment.llShareRoot = Utils.findRequiredViewAsType(view, R.id.aov, "field 'llShareRoot'", LinearLayout.class);
        baseDetailShareFragment.tvBriefTitle = Utils.findRequiredViewAsType(view, R.id.bv8, "field 'tvBriefTitle'", TextView.class);
        baseDetailShareFragment.tvBriefContent = Utils.findRequiredViewAsType(view, R.id.bv7, "field 'tvBriefContent'", TextView.class);
        // The company title area must be a ConstraintLayout, not just any ViewGroup, for the
        // lookup to succeed.
        baseDetailShareFragment.companyTitle = Utils.findRequiredViewAsType(view, R.id.re, "field 'companyTitle'", ConstraintLayout.class);
        baseDetailShareFragment.tvTitleCompany = Utils.findRequiredViewAsType(view, R.id.c6s, "field 'tvTitleCompany'", TextView.class);
        baseDetailShareFragment.tvCompanyCount = Utils.findRequiredViewAsType(view, R.id.bwk, "field 'tvCompanyCount'", TextView.class);
    }

    @Override
    // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4378931)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4378931);
            return;
        }
        BaseDetailShareFragment baseDetailShareFragment = this.target;
        // A null target means the bindings were already cleared, so control skips to the
        // IllegalStateException.
        if (baseDetailShareFragment != null) {
            this.target = null;
            // Nulling each field drops the fragment's references to the view tree, so the views
            // are not held through these fields once unbind returns.
            baseDetailShareFragment.tvScreenShotTime = null;
            baseDetailShareFragment.ivMovieShareLogo = null;
            baseDetailShareFragment.llShareScore = null;
            baseDetailShareFragment.movieCastStaff = null;
            baseDetailShareFragment.movieProductBlock = null;
            baseDetailShareFragment.movieIssueBlock = null;
            baseDetailShareFragment.ivQrCode = null;
            baseDetailShareFragment.tvQrCodeDesc = null;
            baseDetailShareFragment.shareLayout = null;
            baseDetailShareFragment.shareTitle = null;
            baseDetailShareFragment.llShareRoot = null;
            baseDetailShareFragment.tvBriefTitle = null;
            baseDetailShareFragment.tvBriefContent = null;
            baseDetailShareFragment.companyTitle = null;
            baseDetailShareFragment.tvTitleCompany = null;
            baseDetailShareFragment.tvCompanyCount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
