/*
 * Connects the seven bound fields of a HeadlineMovieHeader to views inside a given root and clears
 * them again. ButterKnife.bind in that header creates this binding, so this constructor runs
 * during header setup, before any data is shown. unbind nulls every field and the target, after
 * which the header's methods would meet null views.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.CircleImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class HeadlineMovieHeader_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeadlineMovieHeader target;

    public HeadlineMovieHeader_ViewBinding(HeadlineMovieHeader target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = HeadlineMovieHeader_ViewBinding.changeQuickRedirect;
        // A registered patch for this id replaces the whole constructor, so none of the lookups
        // below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2304865)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2304865);
            return;
        }
        this.target = target;
        // Each lookup throws if its id is missing from source or the view has a different type,
        // and the quoted name appears in the error.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.bxn, "field 'tvDesc'", APTextView.class);
        target.tvWantCount = Utils.findRequiredViewAsType(source, R.id.c7v, "field 'tvWantCount'", APTextView.class);
        target.imgContainer = Utils.findRequiredViewAsType(source, R.id.an7, "field 'imgContainer'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.aei, "field 'ivImg'", RoundImageView.class);
        // The circle image is bound even though the header hides it right after binding.
        target.ivCircleImg = Utils.findRequiredViewAsType(source, R.id.ad9, "field 'ivCircleImg'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", APTextView.class);
        target.tvHeaderFollow = Utils.findRequiredViewAsType(source, R.id.bz3, "field 'tvHeaderFollow'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeadlineMovieHeader_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14383833)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14383833);
            return;
        }
        HeadlineMovieHeader target = this.target;
        if (target != null) {
            this.target = null;
            target.tvDesc = null;
            target.tvWantCount = null;
            target.imgContainer = null;
            target.ivImg = null;
            target.ivCircleImg = null;
            target.tvTitle = null;
            target.tvHeaderFollow = null;
            return;
        }
        // Reached only when unbind was already called, since target is then null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
