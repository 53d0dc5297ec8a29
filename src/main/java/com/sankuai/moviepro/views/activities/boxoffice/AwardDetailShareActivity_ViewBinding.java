/*
 * Binds the views of an award-share layout onto public fields of an AwardDetailShareActivity, and
 * later releases them. The constructor looks up each field in the given root view by resource id.
 * unbind reverses that by nulling the same fields, so the two methods must stay in step: a field
 * added to one needs adding to the other. Both methods first offer the call to a patch redirect
 * and skip their own body when it takes over.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the bindings through
 * unbind.
 */
public class AwardDetailShareActivity_ViewBinding implements Unbinder {
    /**
     * Static patch hook shared by all instances. Each method passes it to PatchProxy.isSupport
     * along with its arguments and a method-specific number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled in. It is non-null from construction until unbind, and
     * it doubles as the flag that makes a second unbind fail.
     */
    public AwardDetailShareActivity target;

    public AwardDetailShareActivity_ViewBinding(AwardDetailShareActivity awardDetailShareActivity, View view) {
        Object[] objArr = {awardDetailShareActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch supports this constructor, it receives the arguments and none of the
        // lookups below run, so the activity's fields stay untouched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11630707)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11630707);
            return;
        }
        // Recorded so that unbind knows which activity's fields to clear.
        this.target = awardDetailShareActivity;
        // Each required lookup throws if the id is absent from view, or, for the typed variant, if
        // the found view has an incompatible class. The quoted string names the field in that
        // error message.
        awardDetailShareActivity.imgIcon = Utils.findRequiredViewAsType(view, R.id.aaj, "field 'imgIcon'", RoundImageView.class);
        // Untyped lookup: this field and viewLayer receive a plain View with no cast.
        awardDetailShareActivity.viewBaseLine = Utils.findRequiredView(view, R.id.cbd, "field 'viewBaseLine'");
        awardDetailShareActivity.viewLayer = Utils.findRequiredView(view, R.id.cc2, "field 'viewLayer'");
        awardDetailShareActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        awardDetailShareActivity.tvBoxSum = Utils.findRequiredViewAsType(view, R.id.bux, "field 'tvBoxSum'", TextView.class);
        awardDetailShareActivity.tvAwardCount = Utils.findRequiredViewAsType(view, R.id.bu0, "field 'tvAwardCount'", TextView.class);
        awardDetailShareActivity.llAwardList = Utils.findRequiredViewAsType(view, R.id.al3, "field 'llAwardList'", LinearLayout.class);
        awardDetailShareActivity.llAwardContent = Utils.findRequiredViewAsType(view, R.id.al1, "field 'llAwardContent'", LinearLayout.class);
        awardDetailShareActivity.llAwardMargin = Utils.findRequiredViewAsType(view, R.id.al4, "field 'llAwardMargin'", LinearLayout.class);
        awardDetailShareActivity.ivQrCode = Utils.findRequiredViewAsType(view, R.id.afh, "field 'ivQrCode'", ImageView.class);
        awardDetailShareActivity.tvQrCodeDesc = Utils.findRequiredViewAsType(view, R.id.c3i, "field 'tvQrCodeDesc'", TextView.class);
        // Declared as a plain ViewGroup, so any container class used in the layout satisfies the
        // cast.
        awardDetailShareActivity.rlQrLayout = Utils.findRequiredViewAsType(view, R.id.bcj, "field 'rlQrLayout'", ViewGroup.class);
        awardDetailShareActivity.rlMainContent = Utils.findRequiredViewAsType(view, R.id.bcb, "field 'rlMainContent'", RelativeLayout.class);
        awardDetailShareActivity.movieShareBlock = Utils.findRequiredViewAsType(view, R.id.av_, "field 'movieShareBlock'", MovieShareBottomBlock.class);
        awardDetailShareActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.acn, "field 'ivBack'", ImageView.class);
        awardDetailShareActivity.root = Utils.findRequiredViewAsType(view, R.id.bdc, "field 'root'", FrameLayout.class);
        awardDetailShareActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.bet, "field 'scrollView'", ScrollView.class);
        awardDetailShareActivity.flBackLayer = Utils.findRequiredViewAsType(view, R.id.a41, "field 'flBackLayer'", ViewGroup.class);
        awardDetailShareActivity.llPlatformImgs = Utils.findRequiredViewAsType(view, R.id.ao8, "field 'llPlatformImgs'", LinearLayout.class);
        awardDetailShareActivity.tvEndTime = Utils.findRequiredViewAsType(view, R.id.by7, "field 'tvEndTime'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The argument array is empty because unbind takes no parameters.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5928811)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5928811);
            return;
        }
        // target is read into a local and nulled first, so a repeated call reaches the throw below
        // instead of clearing twice.
        AwardDetailShareActivity awardDetailShareActivity = this.target;
        if (awardDetailShareActivity != null) {
            this.target = null;
            // Nulling each reference drops the activity's hold on the views. This list must mirror
            // the constructor's lookups.
            awardDetailShareActivity.imgIcon = null;
            awardDetailShareActivity.viewBaseLine = null;
            awardDetailShareActivity.viewLayer = null;
            awardDetailShareActivity.tvTitle = null;
            awardDetailShareActivity.tvBoxSum = null;
            awardDetailShareActivity.tvAwardCount = null;
            awardDetailShareActivity.llAwardList = null;
            awardDetailShareActivity.llAwardContent = null;
            awardDetailShareActivity.llAwardMargin = null;
            awardDetailShareActivity.ivQrCode = null;
            awardDetailShareActivity.tvQrCodeDesc = null;
            awardDetailShareActivity.rlQrLayout = null;
            awardDetailShareActivity.rlMainContent = null;
            awardDetailShareActivity.movieShareBlock = null;
            awardDetailShareActivity.ivBack = null;
            awardDetailShareActivity.root = null;
            awardDetailShareActivity.scrollView = null;
            awardDetailShareActivity.flBackLayer = null;
            awardDetailShareActivity.llPlatformImgs = null;
            awardDetailShareActivity.tvEndTime = null;
            return;
        }
        // Reached when unbind runs a second time, or after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
