/*
 * Wires the share screen's views into MovieDetailShareActivity and later releases them, as a
 * ButterKnife Unbinder. The constructor looks up each required view under the given root by
 * resource id and stores it, cast to its type, in the matching activity field. unbind() sets those
 * same fields back to null. The constructor must run before the activity reads any of those
 * fields, and unbind() may be called only once per binding, because the stored activity reference
 * is what marks the bindings as live.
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
import com.sankuai.moviepro.views.block.boxoffice.MovieDetailShareBoxBlock;
import com.sankuai.moviepro.views.block.boxoffice.MovieDetailShareHeaderBlock;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.custom_views.RecycleViewTitleBlock;

public final class MovieDetailShareActivity_ViewBinding implements Unbinder {
    /**
     * Patch handle passed to PatchProxy.isSupport at the start of the constructor. When a patch is
     * supported for the call, the patch runs instead and no view is bound.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of the bindings. It is non-null from construction until unbind(), and unbind() reads
     * a null value as a second call.
     */
    public MovieDetailShareActivity activity;

    public MovieDetailShareActivity_ViewBinding(MovieDetailShareActivity movieDetailShareActivity, View view) {
        Object[] objArr = {movieDetailShareActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the arguments go to the patch and
        // the method returns early. This leaves this.activity null and every activity field
        // untouched, so a later unbind() would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87383131cbed5baefbc6fc3c39e37cf8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87383131cbed5baefbc6fc3c39e37cf8");
            return;
        }
        this.activity = movieDetailShareActivity;
        // Each lookup searches the given root for the id and casts the result to the field's type.
        // If the id is absent, ButterKnife throws and names the field through the quoted
        // description, so every id below must exist in the inflated layout.
        movieDetailShareActivity.statusImg = Utils.findRequiredViewAsType(view, R.id.statusImg, "field 'statusImg'", ImageView.class);
        movieDetailShareActivity.statusTxt = Utils.findRequiredViewAsType(view, R.id.statusTxt, "field 'statusTxt'", TextView.class);
        movieDetailShareActivity.refreshTxt = Utils.findRequiredViewAsType(view, R.id.refresh_txt, "field 'refreshTxt'", TextView.class);
        movieDetailShareActivity.tvScreenShotTime = Utils.findRequiredViewAsType(view, R.id.tv_screen_shot_time, "field 'tvScreenShotTime'", TextView.class);
        movieDetailShareActivity.headerBasicBlock = Utils.findRequiredViewAsType(view, R.id.header_basic_block, "field 'headerBasicBlock'", MovieDetailShareHeaderBlock.class);
        movieDetailShareActivity.llShareScore = Utils.findRequiredViewAsType(view, R.id.ll_share_score, "field 'llShareScore'", LinearLayout.class);
        movieDetailShareActivity.movieDetailBox = Utils.findRequiredViewAsType(view, R.id.movie_detail_box, "field 'movieDetailBox'", MovieDetailShareBoxBlock.class);
        movieDetailShareActivity.movieCastStaff = Utils.findRequiredViewAsType(view, R.id.movie_cast_staff, "field 'movieCastStaff'", RecycleViewTitleBlock.class);
        movieDetailShareActivity.movieProductBlock = Utils.findRequiredViewAsType(view, R.id.movie_product_block, "field 'movieProductBlock'", RecycleViewTitleBlock.class);
        movieDetailShareActivity.movieIssueBlock = Utils.findRequiredViewAsType(view, R.id.movie_issue_block, "field 'movieIssueBlock'", RecycleViewTitleBlock.class);
        movieDetailShareActivity.movieShareBlock = Utils.findRequiredViewAsType(view, R.id.movie_share_block, "field 'movieShareBlock'", MovieShareBottomBlock.class);
        movieDetailShareActivity.ivQrCode = Utils.findRequiredViewAsType(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        movieDetailShareActivity.tvQrCodeDesc = Utils.findRequiredViewAsType(view, R.id.tv_qr_code_desc, "field 'tvQrCodeDesc'", TextView.class);
        movieDetailShareActivity.rlQrLayout = Utils.findRequiredViewAsType(view, R.id.rl_qr_layout, "field 'rlQrLayout'", RelativeLayout.class);
        movieDetailShareActivity.llShareRoot = Utils.findRequiredViewAsType(view, R.id.ll_share_root, "field 'llShareRoot'", LinearLayout.class);
        movieDetailShareActivity.rootGroup = Utils.findRequiredViewAsType(view, R.id.root, "field 'rootGroup'", LinearLayout.class);
        movieDetailShareActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
        // statusLayout is bound as a plain View with no cast, so any view type under the
        // statusView id is accepted.
        movieDetailShareActivity.statusLayout = Utils.findRequiredView(view, R.id.statusView, "field 'statusLayout'");
        movieDetailShareActivity.tvBriefTitle = Utils.findRequiredViewAsType(view, R.id.tv_brief_title, "field 'tvBriefTitle'", TextView.class);
        movieDetailShareActivity.tvBriefContent = Utils.findRequiredViewAsType(view, R.id.tv_brief_content, "field 'tvBriefContent'", TextView.class);
        movieDetailShareActivity.companyTitle = Utils.findRequiredViewAsType(view, R.id.company_title, "field 'companyTitle'", ConstraintLayout.class);
        movieDetailShareActivity.tvTitleCompany = Utils.findRequiredViewAsType(view, R.id.tv_title_company, "field 'tvTitleCompany'", TextView.class);
        movieDetailShareActivity.tvCompanyCount = Utils.findRequiredViewAsType(view, R.id.tv_company_count, "field 'tvCompanyCount'", TextView.class);
    }

    /**
     * Clears every field the constructor assigned, in the same order, so the activity no longer
     * holds references to the bound views. The binding's own activity reference is nulled first,
     * which marks the binding as spent.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        MovieDetailShareActivity movieDetailShareActivity = this.activity;
        if (movieDetailShareActivity != null) {
            this.activity = null;
            movieDetailShareActivity.statusImg = null;
            movieDetailShareActivity.statusTxt = null;
            movieDetailShareActivity.refreshTxt = null;
            movieDetailShareActivity.tvScreenShotTime = null;
            movieDetailShareActivity.headerBasicBlock = null;
            movieDetailShareActivity.llShareScore = null;
            movieDetailShareActivity.movieDetailBox = null;
            movieDetailShareActivity.movieCastStaff = null;
            movieDetailShareActivity.movieProductBlock = null;
            movieDetailShareActivity.movieIssueBlock = null;
            movieDetailShareActivity.movieShareBlock = null;
            movieDetailShareActivity.ivQrCode = null;
            movieDetailShareActivity.tvQrCodeDesc = null;
            movieDetailShareActivity.rlQrLayout = null;
            movieDetailShareActivity.llShareRoot = null;
            movieDetailShareActivity.rootGroup = null;
            movieDetailShareActivity.progressBar = null;
            movieDetailShareActivity.statusLayout = null;
            movieDetailShareActivity.tvBriefTitle = null;
            movieDetailShareActivity.tvBriefContent = null;
            movieDetailShareActivity.companyTitle = null;
            movieDetailShareActivity.tvTitleCompany = null;
            movieDetailShareActivity.tvCompanyCount = null;
            return;
        }
        // Reached on a second call, or when the constructor was diverted to a patch and never
        // stored the activity.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
