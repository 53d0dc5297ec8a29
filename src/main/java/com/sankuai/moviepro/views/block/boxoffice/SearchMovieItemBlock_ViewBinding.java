/*
 * Fills and clears the view fields of a SearchMovieItemBlock, which is the role ButterKnife gives
 * a class named after its target plus a _ViewBinding suffix. The constructor looks up each
 * annotated id under source and stores the cast view in the matching field. unbind nulls those
 * fields and the stored target, and may run only once.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class SearchMovieItemBlock_ViewBinding implements Unbinder {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    public SearchMovieItemBlock target;

    public SearchMovieItemBlock_ViewBinding(SearchMovieItemBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 6993830)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 6993830);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // absent. A layout lacking any of these six views therefore fails at binding time.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.aei, "field 'imageView'", RoundImageView.class);
        target.tvMovieTag = Utils.findRequiredViewAsType(source, R.id.c1o, "field 'tvMovieTag'", TextView.class);
        target.tvMovieTitle = Utils.findRequiredViewAsType(source, R.id.c1q, "field 'tvMovieTitle'", TextView.class);
        target.tvMovieWant = Utils.findRequiredViewAsType(source, R.id.c1t, "field 'tvMovieWant'", TextView.class);
        target.tvMovieType = Utils.findRequiredViewAsType(source, R.id.c1s, "field 'tvMovieType'", TextView.class);
        target.ivFire = Utils.findRequiredViewAsType(source, R.id.ae0, "field 'ivFire'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12328478)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12328478);
            return;
        }
        SearchMovieItemBlock target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.tvMovieTag = null;
        target.tvMovieTitle = null;
        target.tvMovieWant = null;
        target.tvMovieType = null;
        target.ivFire = null;
    }
}
