/*
 * Connects a MovieCompareBasicItemBlock's six TextView fields to views under a root, and releases
 * them again. The constructor records the block as target and fills tvName, tvType, the three
 * column fields and tvDingying. unbind reverses this and clears target. ButterKnife.bind(this) in
 * the block's init reaches this constructor through the _ViewBinding naming convention.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieCompareBasicItemBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when the constructor runs its own body; after unbind it is null, and that is the
     * single state the unbind guard checks.
     */
    public MovieCompareBasicItemBlock target;

    public MovieCompareBasicItemBlock_ViewBinding(MovieCompareBasicItemBlock movieCompareBasicItemBlock, View view) {
        Object[] objArr = {movieCompareBasicItemBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15424233)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15424233);
            return;
        }
        this.target = movieCompareBasicItemBlock;
        // Each lookup throws if the id is missing under the root or the view is not a TextView.
        // The quoted field name appears only in that error message.
        movieCompareBasicItemBlock.tvName = Utils.findRequiredViewAsType(view, R.id.c1y, "field 'tvName'", TextView.class);
        movieCompareBasicItemBlock.tvType = Utils.findRequiredViewAsType(view, R.id.c7a, "field 'tvType'", TextView.class);
        movieCompareBasicItemBlock.tvColum1 = Utils.findRequiredViewAsType(view, R.id.bwe, "field 'tvColum1'", TextView.class);
        movieCompareBasicItemBlock.tvColum2 = Utils.findRequiredViewAsType(view, R.id.bwf, "field 'tvColum2'", TextView.class);
        movieCompareBasicItemBlock.tvColum3 = Utils.findRequiredViewAsType(view, R.id.bwg, "field 'tvColum3'", TextView.class);
        movieCompareBasicItemBlock.tvDingying = Utils.findRequiredViewAsType(view, R.id.bxu, "field 'tvDingying'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2154791)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2154791);
            return;
        }
        MovieCompareBasicItemBlock movieCompareBasicItemBlock = this.target;
        // Guards against a second unbind. Calling the row's setData after unbind would throw
        // NullPointerException, since every field below becomes null.
        if (movieCompareBasicItemBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        movieCompareBasicItemBlock.tvName = null;
        movieCompareBasicItemBlock.tvType = null;
        movieCompareBasicItemBlock.tvColum1 = null;
        movieCompareBasicItemBlock.tvColum2 = null;
        movieCompareBasicItemBlock.tvColum3 = null;
        movieCompareBasicItemBlock.tvDingying = null;
    }
}
