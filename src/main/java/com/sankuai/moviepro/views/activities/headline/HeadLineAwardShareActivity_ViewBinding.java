/*
 * Binds the views of HeadLineAwardShareActivity's layout to the activity's fields and later
 * releases them. The constructor looks up each view by id inside the given root view and stores
 * it, checked against the expected class, in the matching field. unbind nulls those fields and the
 * target reference. Both methods first ask the Robust PatchProxy whether a patch handles the call,
 * and a patched call returns without running the body.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class HeadLineAwardShareActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled. It is kept only so unbind knows which object to clear,
     * and it becomes null after unbind runs.
     */
    public HeadLineAwardShareActivity target;

    public HeadLineAwardShareActivity_ViewBinding(HeadLineAwardShareActivity headLineAwardShareActivity, View view) {
        // When a patch takes over the constructor, the arguments go to accessDispatch and none of
        // the fields below are assigned.
        if (PatchProxy.isSupport(new Object[]{headLineAwardShareActivity, view}, this, changeQuickRedirect, 3064692)) {
            PatchProxy.accessDispatch(new Object[]{headLineAwardShareActivity, view}, this, changeQuickRedirect, 3064692);
            return;
        }
        this.target = headLineAwardShareActivity;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from view,
        // and it fails as well when the view is not of the given class. Its message names the
        // field through the description string. A layout edit that drops or retypes any of these
        // views therefore fails here instead of leaving a null field.
        headLineAwardShareActivity.shareRootLayout = Utils.findRequiredViewAsType(view, R.id.bcm, "field 'shareRootLayout'", RelativeLayout.class);
        headLineAwardShareActivity.ivShareQr = Utils.findRequiredViewAsType(view, R.id.ag3, "field 'ivShareQr'", ImageView.class);
        headLineAwardShareActivity.ivMovieHeader = Utils.findRequiredViewAsType(view, R.id.aey, "field 'ivMovieHeader'", RoundImageView.class);
        headLineAwardShareActivity.tvMovieTitle = Utils.findRequiredViewAsType(view, R.id.c1q, "field 'tvMovieTitle'", TextView.class);
        headLineAwardShareActivity.tvMovieTime = Utils.findRequiredViewAsType(view, R.id.c1p, "field 'tvMovieTime'", TextView.class);
        headLineAwardShareActivity.tvMovieBoxoffice = Utils.findRequiredViewAsType(view, R.id.c1_, "field 'tvMovieBoxoffice'", TextView.class);
        headLineAwardShareActivity.tvAwardShareDesc = Utils.findRequiredViewAsType(view, R.id.bu8, "field 'tvAwardShareDesc'", TextView.class);
        headLineAwardShareActivity.llContentLayout = Utils.findRequiredViewAsType(view, R.id.am7, "field 'llContentLayout'", LinearLayout.class);
        headLineAwardShareActivity.contentLayout = Utils.findRequiredViewAsType(view, R.id.hn, "field 'contentLayout'", LinearLayout.class);
        headLineAwardShareActivity.movieShareBlock = Utils.findRequiredViewAsType(view, R.id.av_, "field 'movieShareBlock'", MovieShareBottomBlock.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7710151)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7710151);
            return;
        }
        HeadLineAwardShareActivity headLineAwardShareActivity = this.target;
        // target is null only after an earlier unbind, so a second call fails at once instead of
        // doing nothing.
        if (headLineAwardShareActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding also drops its reference to the activity. After
        // unbind every bound field reads null, so code that runs later must check for null.
        this.target = null;
        headLineAwardShareActivity.shareRootLayout = null;
        headLineAwardShareActivity.ivShareQr = null;
        headLineAwardShareActivity.ivMovieHeader = null;
        headLineAwardShareActivity.tvMovieTitle = null;
        headLineAwardShareActivity.tvMovieTime = null;
        headLineAwardShareActivity.tvMovieBoxoffice = null;
        headLineAwardShareActivity.tvAwardShareDesc = null;
        headLineAwardShareActivity.llContentLayout = null;
        headLineAwardShareActivity.contentLayout = null;
        headLineAwardShareActivity.movieShareBlock = null;
    }
}
