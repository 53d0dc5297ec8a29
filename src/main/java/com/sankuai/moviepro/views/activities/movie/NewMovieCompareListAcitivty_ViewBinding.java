/*
 * Binds six views of a NewMovieCompareListAcitivty: a RecyclerView, a TagFlowLayout, a FrameLayout
 * for posterContainer, a RelativeLayout for animationLayer, a compare button and a bottom sheet.
 * The constructor sets target and then performs the lookups in order, stopping with an exception
 * at the first id that is missing or of the wrong type. unbind clears target and all six fields,
 * and it throws if called again. PatchProxy can take either call by its numeric id, bypassing the
 * body.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;

/**
 * Binding and activity are tied only through target; the view argument is not kept after
 * construction.
 */
public class NewMovieCompareListAcitivty_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NewMovieCompareListAcitivty target;

    public NewMovieCompareListAcitivty_ViewBinding(NewMovieCompareListAcitivty newMovieCompareListAcitivty, View view) {
        Object[] objArr = {newMovieCompareListAcitivty, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3846143)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3846143);
            return;
        }
        this.target = newMovieCompareListAcitivty;
        // The descriptions in these lookups name 'mRecycle', 'mTagLayout', 'movieLayout',
        // 'mrlRoot' and 'compareBtn', which differ from the fields assigned, so error messages
        // quote those names rather than the Java fields.
        newMovieCompareListAcitivty.recyclerView = Utils.findRequiredViewAsType(view, R.id.bdg, "field 'mRecycle'", RecyclerView.class);
        newMovieCompareListAcitivty.tagFlowLayout = Utils.findRequiredViewAsType(view, R.id.bl9, "field 'mTagLayout'", TagFlowLayout.class);
        newMovieCompareListAcitivty.posterContainer = Utils.findRequiredViewAsType(view, R.id.avv, "field 'movieLayout'", FrameLayout.class);
        newMovieCompareListAcitivty.animationLayer = Utils.findRequiredViewAsType(view, R.id.bck, "field 'mrlRoot'", RelativeLayout.class);
        newMovieCompareListAcitivty.compareButton = Utils.findRequiredViewAsType(view, R.id.bk, "field 'compareBtn'", BottomCommonButton.class);
        // The view must be the project's BottomSheetLayout type, or the cast check fails.
        newMovieCompareListAcitivty.bottomSheetLayout = Utils.findRequiredViewAsType(view, R.id.jd, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4621691)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4621691);
            return;
        }
        NewMovieCompareListAcitivty newMovieCompareListAcitivty = this.target;
        if (newMovieCompareListAcitivty == null) {
            // Reached on any call after the first successful unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls the six fields in the order they were assigned; keep this list in step with the
        // constructor so no view stays referenced after unbind.
        newMovieCompareListAcitivty.recyclerView = null;
        newMovieCompareListAcitivty.tagFlowLayout = null;
        newMovieCompareListAcitivty.posterContainer = null;
        newMovieCompareListAcitivty.animationLayer = null;
        newMovieCompareListAcitivty.compareButton = null;
        newMovieCompareListAcitivty.bottomSheetLayout = null;
    }
}
