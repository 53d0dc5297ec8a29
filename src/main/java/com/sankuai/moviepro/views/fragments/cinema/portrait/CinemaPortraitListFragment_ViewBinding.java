/*
 * Binds the fragment's choice bar from the inflated layout after the parent binding has bound its
 * own views, and clears it again on unbind. The constructor runs the superclass binding first,
 * then looks up a required view by id and casts it to UserPortraitChoiceBlock. Unbind nulls the
 * field, drops the target and then delegates to the superclass.
 */
package com.sankuai.moviepro.views.fragments.cinema.portrait;

import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;
import com.sankuai.moviepro.views.block.cinema.UserPortraitChoiceBlock;

public class CinemaPortraitListFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaPortraitListFragment target;

    public CinemaPortraitListFragment_ViewBinding(CinemaPortraitListFragment cinemaPortraitListFragment, View view) {
        super(cinemaPortraitListFragment, view);
        // When PatchProxy reports a redirect, the call is handed to it and the local lookup is
        // skipped, but the superclass binding has already run by then.
        if (PatchProxy.isSupport(new Object[]{cinemaPortraitListFragment, view}, this, changeQuickRedirect, 11797448)) {
            PatchProxy.accessDispatch(new Object[]{cinemaPortraitListFragment, view}, this, changeQuickRedirect, 11797448);
            return;
        }
        this.target = cinemaPortraitListFragment;
        cinemaPortraitListFragment.choiceBar = (UserPortraitChoiceBlock) Utils.findRequiredViewAsType(view, R.id.o_, "field 'choiceBar'", UserPortraitChoiceBlock.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10776712)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10776712);
            return;
        }
        CinemaPortraitListFragment cinemaPortraitListFragment = this.target;
        if (cinemaPortraitListFragment != null) {
            this.target = null;
            cinemaPortraitListFragment.choiceBar = null;
            super.unbind();
            return;
        }
        // Reached only when target is already null, that is on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
