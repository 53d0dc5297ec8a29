/*
 * Binds the movie board activity's header controls and content frame, three TextViews, two
 * ImageViews and a FrameLayout, from the given root view and releases them on unbind. Unlike the
 * fragment bindings it has no base binding, so it implements Unbinder directly and unbind
 * delegates nowhere. Only view references are set, no listeners, so unbind just nulls fields. A
 * second unbind throws because target is cleared on the first.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieBoardActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity receiving the views; cleared first in unbind, so a repeated call finds it null and
     * throws.
     */
    public MovieBoardActivity target;

    public MovieBoardActivity_ViewBinding(MovieBoardActivity movieBoardActivity, View source) {
        Object[] args = {movieBoardActivity, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch exists for this constructor it runs in place of the six lookups below.
        if (PatchProxy.isSupport(args, this, redirect, 9896619)) {
            PatchProxy.accessDispatch(args, this, redirect, 9896619);
            return;
        }
        this.target = movieBoardActivity;
        movieBoardActivity.mTvAllbox = Utils.findRequiredViewAsType(source, R.id.bto, "field 'mTvAllbox'", TextView.class);
        movieBoardActivity.mTvDaybox = Utils.findRequiredViewAsType(source, R.id.bxj, "field 'mTvDaybox'", TextView.class);
        movieBoardActivity.mTvMarketbox = Utils.findRequiredViewAsType(source, R.id.c0z, "field 'mTvMarketbox'", TextView.class);
        movieBoardActivity.mIvBack = Utils.findRequiredViewAsType(source, R.id.h8, "field 'mIvBack'", ImageView.class);
        movieBoardActivity.mIvShare = Utils.findRequiredViewAsType(source, R.id.ag1, "field 'mIvShare'", ImageView.class);
        // Typed lookups throw here if an id is missing or maps to another view type, so a layout
        // mismatch surfaces on the first bind.
        movieBoardActivity.mFrameContent = Utils.findRequiredViewAsType(source, R.id.a60, "field 'mFrameContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10241917)) {
            PatchProxy.accessDispatch(args, this, redirect, 10241917);
            return;
        }
        MovieBoardActivity movieBoardActivity = this.target;
        if (movieBoardActivity != null) {
            this.target = null;
            movieBoardActivity.mTvAllbox = null;
            movieBoardActivity.mTvDaybox = null;
            movieBoardActivity.mTvMarketbox = null;
            movieBoardActivity.mIvBack = null;
            movieBoardActivity.mIvShare = null;
            movieBoardActivity.mFrameContent = null;
            return;
        }
        // Reached only when this binding has already been unbound.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
