/*
 * Connects a NewMineCenterFragment to its root view. The constructor fills five of the fragment's
 * fields with required child views, each found by id and cast to the field's type. No click
 * listeners are attached, so unbind only has fields to reset. unbind clears target first, which
 * makes a second call throw IllegalStateException.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PullRefreshHelper;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;

public class NewMineCenterFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between a completed binding and unbind; unbind checks it to refuse a repeated call.
     */
    public NewMineCenterFragment target;

    public NewMineCenterFragment_ViewBinding(NewMineCenterFragment newMineCenterFragment, View view) {
        Object[] objArr = {newMineCenterFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0ed261153b4c696aff6dd9d6be715e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0ed261153b4c696aff6dd9d6be715e1");
            return;
        }
        this.target = newMineCenterFragment;
        // Each lookup throws IllegalStateException, naming the field, if the id is absent or the
        // view is not of the given class, so the fragment never gets a wrongly typed view here.
        newMineCenterFragment.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.my_ptr_frame, "field 'mPtrFrame'", PullRefreshHelper.class);
        newMineCenterFragment.stayHeader = Utils.findRequiredViewAsType(view, R.id.my_stay_header, "field 'stayHeader'", StayOffsetHeader.class);
        newMineCenterFragment.mSetImg = Utils.findRequiredViewAsType(view, R.id.action_settings, "field 'mSetImg'", ImageView.class);
        newMineCenterFragment.mBlockMineHead = Utils.findRequiredViewAsType(view, R.id.block_mine_head, "field 'mBlockMineHead'", MineHeadBlock.class);
        newMineCenterFragment.actionBarBg = Utils.findRequiredViewAsType(view, R.id.iv_action_bg, "field 'actionBarBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewMineCenterFragment newMineCenterFragment = this.target;
        if (newMineCenterFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fields are nulled after target so the fragment stops referring to views of a layout
        // that may be discarded.
        this.target = null;
        newMineCenterFragment.mPtrFrame = null;
        newMineCenterFragment.stayHeader = null;
        newMineCenterFragment.mSetImg = null;
        newMineCenterFragment.mBlockMineHead = null;
        newMineCenterFragment.actionBarBg = null;
    }
}
