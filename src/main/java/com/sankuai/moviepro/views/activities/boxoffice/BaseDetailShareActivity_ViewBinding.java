/*
 * Attaches 23 views of a BaseDetailShareActivity, found under a given root view, to the activity's
 * fields, and unbind detaches all of them. The views cover the status area, the screenshot time
 * and logo, the score row, three RecycleViewTitleBlock sections for cast and staff, production and
 * issue, the share bottom block, the QR code area, brief and company sections, the root layouts
 * and a progress bar. Every lookup is required, so a layout missing any of these ids fails during
 * binding. The binding keeps the target until unbind, which drops that reference first and then
 * nulls the 23 fields. A second unbind throws. When PatchProxy reports a redirect, the constructor
 * only dispatches, and nothing is bound.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.custom_views.RecycleViewTitleBlock;

public class BaseDetailShareActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseDetailShareActivity target;

    public BaseDetailShareActivity_ViewBinding(BaseDetailShareActivity target, View source) {
        // The local binding runs only when isSupport returns false; in that case target is
        // recorded first so that unbind can clear it later.
        if (!PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "1dbfadbfbbb0f0fa32c1c31614506c4e", 4611686018427387904L)) {
            this.target = target;
            // findRequiredViewAsType looks up the id in the source view, checks that the view is
            // the given class, and includes the quoted field name in its error message when either
            // check fails.
            target.statusImg = Utils.findRequiredViewAsType(source, R.id.statusImg, "field 'statusImg'", ImageView.class);
            target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
            target.refreshTxt = Utils.findRequiredViewAsType(source, R.id.refresh_txt, "field 'refreshTxt'", TextView.class);
            target.tvScreenShotTime = Utils.findRequiredViewAsType(source, R.id.tv_screen_shot_time, "field 'tvScreenShotTime'", TextView.class);
            target.ivMovieShareLogo = Utils.findRequiredViewAsType(source, R.id.iv_movie_share_logo, "field 'ivMovieShareLogo'", ImageView.class);
            target.llShareScore = Utils.findRequiredViewAsType(source, R.id.ll_share_score, "field 'llShareScore'", LinearLayout.class);
            // Three different ids are bound to the same RecycleViewTitleBlock type, one each for
            // cast and staff, production and issue.
            target.movieCastStaff = Utils.findRequiredViewAsType(source, R.id.movie_cast_staff, "field 'movieCastStaff'", RecycleViewTitleBlock.class);
            target.movieProductBlock = Utils.findRequiredViewAsType(source, R.id.movie_product_block, "field 'movieProductBlock'", RecycleViewTitleBlock.class);
            target.movieIssueBlock = Utils.findRequiredViewAsType(source, R.id.movie_issue_block, "field 'movieIssueBlock'", RecycleViewTitleBlock.class);
            // MovieShareBottomBlock is an app view that must be declared under movie_share_block
            // in the layout, or binding fails here.
            target.movieShareBlock = Utils.findRequiredViewAsType(source, R.id.movie_share_block, "field 'movieShareBlock'", MovieShareBottomBlock.class);
            target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
            target.tvQrCodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_desc, "field 'tvQrCodeDesc'", TextView.class);
            target.rlQrLayout = Utils.findRequiredViewAsType(source, R.id.rl_qr_layout, "field 'rlQrLayout'", RelativeLayout.class);
            target.llShareRoot = Utils.findRequiredViewAsType(source, R.id.ll_share_root, "field 'llShareRoot'", LinearLayout.class);
            target.rootGroup = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootGroup'", LinearLayout.class);
            target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
            // statusLayout uses the untyped findRequiredView, so any View subclass under
            // statusView is accepted, while the other 22 lookups check their class.
            target.statusLayout = Utils.findRequiredView(source, R.id.statusView, "field 'statusLayout'");
            target.tvBriefTitle = Utils.findRequiredViewAsType(source, R.id.tv_brief_title, "field 'tvBriefTitle'", TextView.class);
            target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tv_brief_content, "field 'tvBriefContent'", TextView.class);
            // companyTitle must be a ConstraintLayout, so the layout has to declare movie
            // company_title with that type or this cast check fails.
            target.companyTitle = Utils.findRequiredViewAsType(source, R.id.company_title, "field 'companyTitle'", ConstraintLayout.class);
            target.tvTitleCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_company, "field 'tvTitleCompany'", TextView.class);
            target.tvCompanyCount = Utils.findRequiredViewAsType(source, R.id.tv_company_count, "field 'tvCompanyCount'", TextView.class);
            // tvQrCodeSub is the last required lookup; if any earlier lookup throws, the fields
            // after it stay unassigned.
            target.tvQrCodeSub = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_sub, "field 'tvQrCodeSub'", TextView.class);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "1dbfadbfbbb0f0fa32c1c31614506c4e");
    }

    @Override
    public void unbind() {
        BaseDetailShareActivity target = this.target;
        // The target reference is dropped before the fields are nulled, which turns a repeated
        // call into the exception below instead of a silent second clear.
        if (target != null) {
            this.target = null;
            // All 23 fields bound in the constructor are nulled here, and the list must change
            // together with the constructor when a view is added or removed.
            target.statusImg = null;
            target.statusTxt = null;
            target.refreshTxt = null;
            target.tvScreenShotTime = null;
            target.ivMovieShareLogo = null;
            target.llShareScore = null;
            target.movieCastStaff = null;
            target.movieProductBlock = null;
            target.movieIssueBlock = null;
            target.movieShareBlock = null;
            target.ivQrCode = null;
            target.tvQrCodeDesc = null;
            target.rlQrLayout = null;
            target.llShareRoot = null;
            target.rootGroup = null;
            target.progressBar = null;
            target.statusLayout = null;
            target.tvBriefTitle = null;
            target.tvBriefContent = null;
            target.companyTitle = null;
            target.tvTitleCompany = null;
            target.tvCompanyCount = null;
            target.tvQrCodeSub = null;
            return;
        }
        // Thrown when unbind runs a second time, or when the constructor took the redirect path
        // and never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
