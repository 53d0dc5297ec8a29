/*
 * Fills the twelve @BindView fields of the headline share activity from a root view and clears
 * them again. The constructor looks up each id, casts it to the field's type and assigns it; a
 * missing or mismatched view throws. Nothing here sets a click listener, so unbind only has to
 * null the fields and the target, and a second unbind throws.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public final class HeadLineShareActivity_ViewBinding implements Unbinder {
    /**
     * When PatchProxy.isSupport accepts this hook for a method's id, accessDispatch handles the
     * call and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    public HeadLineShareActivity target;

    /**
     * Every id must resolve in the given root view; the quoted "field ..." text is used only in
     * the exception raised when a view is missing or of the wrong class.
     */
    public HeadLineShareActivity_ViewBinding(HeadLineShareActivity headLineShareActivity, View view) {
        Object[] objArr = {headLineShareActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3220649)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3220649);
            return;
        }
        this.target = headLineShareActivity;
        headLineShareActivity.llShareRoot = Utils.findRequiredViewAsType(view, R.id.aov, "field 'llShareRoot'", LinearLayout.class);
        headLineShareActivity.ivPoster = Utils.findRequiredViewAsType(view, R.id.afe, "field 'ivPoster'", RoundImageView.class);
        headLineShareActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        headLineShareActivity.tvReleaseDate = Utils.findRequiredViewAsType(view, R.id.c3z, "field 'tvReleaseDate'", TextView.class);
        headLineShareActivity.tvWantCount = Utils.findRequiredViewAsType(view, R.id.c7v, "field 'tvWantCount'", TextView.class);
        headLineShareActivity.tvEventTime = Utils.findRequiredViewAsType(view, R.id.by_, "field 'tvEventTime'", TextView.class);
        headLineShareActivity.ivQrCode = Utils.findRequiredViewAsType(view, R.id.afg, "field 'ivQrCode'", ImageView.class);
        headLineShareActivity.movieShareBlock = Utils.findRequiredViewAsType(view, R.id.av_, "field 'movieShareBlock'", MovieShareBottomBlock.class);
        headLineShareActivity.postLayout = Utils.findRequiredViewAsType(view, R.id.af0, "field 'postLayout'", LinearLayout.class);
        // topView and divederView are plain View fields, so findRequiredView is used with no cast.
        headLineShareActivity.topView = Utils.findRequiredView(view, R.id.brx, "field 'topView'");
        headLineShareActivity.cardViewLayout = Utils.findRequiredViewAsType(view, R.id.aib, "field 'cardViewLayout'", LinearLayout.class);
        headLineShareActivity.divederView = Utils.findRequiredView(view, R.id.yk, "field 'divederView'");
    }

    /**
     * Releases the activity's view references; only valid once per binding.
     */
    @Override
    public final void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 12840099)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 12840099);
            return;
        }
        HeadLineShareActivity headLineShareActivity = this.target;
        // Clearing target first marks the binding as released before the fields are nulled.
        if (headLineShareActivity != null) {
            this.target = null;
            headLineShareActivity.llShareRoot = null;
            headLineShareActivity.ivPoster = null;
            headLineShareActivity.tvTitle = null;
            headLineShareActivity.tvReleaseDate = null;
            headLineShareActivity.tvWantCount = null;
            headLineShareActivity.tvEventTime = null;
            headLineShareActivity.ivQrCode = null;
            headLineShareActivity.movieShareBlock = null;
            headLineShareActivity.postLayout = null;
            headLineShareActivity.topView = null;
            headLineShareActivity.cardViewLayout = null;
            headLineShareActivity.divederView = null;
            return;
        }
        // Thrown when unbind is called after the bindings have already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
