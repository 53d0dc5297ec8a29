/*
 * Binds a MovieComparePortraitBlock's linearWrapLayout and llContent fields to views found under a
 * root, and clears both on unbind. The binding holds the block in target between those two calls.
 * unbind throws if target is already null, so each binding can be released only once.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.LinearWrapLayout;

public class MovieComparePortraitBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieComparePortraitBlock target;

    public MovieComparePortraitBlock_ViewBinding(MovieComparePortraitBlock movieComparePortraitBlock, View view) {
        Object[] objArr = {movieComparePortraitBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14718214)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14718214);
            return;
        }
        this.target = movieComparePortraitBlock;
        // Both lookups throw if the id is absent or the view has another type, so a missing view
        // fails at bind time rather than at first use.
        movieComparePortraitBlock.linearWrapLayout = Utils.findRequiredViewAsType(view, R.id.gk, "field 'linearWrapLayout'", LinearWrapLayout.class);
        movieComparePortraitBlock.llContent = Utils.findRequiredViewAsType(view, R.id.amq, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9745015)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9745015);
            return;
        }
        MovieComparePortraitBlock movieComparePortraitBlock = this.target;
        if (movieComparePortraitBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target and the fields drops the binding's hold on the block and the block's hold
        // on views of the root. Block code that reads linearWrapLayout or llContent must not run
        // after this.
        this.target = null;
        movieComparePortraitBlock.linearWrapLayout = null;
        movieComparePortraitBlock.llContent = null;
    }
}
