/*
 * Connects a ContactItemBlock's fields to the views of its inflated layout, and disconnects them
 * again. The constructor looks up each required view by ID under the given root, casts it to the
 * field's type and assigns it, keeping the block in `block`. unbind() sets every one of those
 * fields back to null and drops the block reference. Both methods first ask PatchProxy whether a
 * replacement is registered for them; if one is, the call is dispatched there and the body below
 * is skipped.
 */
package com.sankuai.moviepro.views.block.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ContactItemBlock_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.isSupport in each method to decide whether that call is dispatched
     * elsewhere instead of running the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and reset to null by unbind(); a null value here is what marks the
     * bindings as already cleared.
     */
    public ContactItemBlock block;

    public ContactItemBlock_ViewBinding(ContactItemBlock contactItemBlock, View view) {
        Object[] args = {contactItemBlock, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7144625)) {
            PatchProxy.accessDispatch(args, this, redirect, 7144625);
            return;
        }
        this.block = contactItemBlock;
        // findRequiredViewAsType throws if the ID is missing from the layout or the view is not of
        // the requested class, so every ID below must exist in the inflated layout.
        contactItemBlock.mCkSelect = Utils.findRequiredViewAsType(view, R.id.p8, "field 'mCkSelect'", ImageView.class);
        contactItemBlock.mTvName = Utils.findRequiredViewAsType(view, R.id.c1y, "field 'mTvName'", TextView.class);
        contactItemBlock.mTvMoblilePhone = Utils.findRequiredViewAsType(view, R.id.c2n, "field 'mTvMoblilePhone'", TextView.class);
        contactItemBlock.mTvLandLinePhone = Utils.findRequiredViewAsType(view, R.id.c2o, "field 'mTvLandLinePhone'", TextView.class);
        contactItemBlock.mTvEmail = Utils.findRequiredViewAsType(view, R.id.by3, "field 'mTvEmail'", TextView.class);
        contactItemBlock.mTvWeixin = Utils.findRequiredViewAsType(view, R.id.c81, "field 'mTvWeixin'", TextView.class);
        contactItemBlock.mTvCompny = Utils.findRequiredViewAsType(view, R.id.bwo, "field 'mTvCompny'", TextView.class);
        contactItemBlock.mTvEdit = Utils.findRequiredViewAsType(view, R.id.bxz, "field 'mTvEdit'", TextView.class);
        contactItemBlock.mIvClock = Utils.findRequiredViewAsType(view, R.id.ada, "field 'mIvClock'", ImageView.class);
        contactItemBlock.mTvBusiness = Utils.findRequiredViewAsType(view, R.id.bv_, "field 'mTvBusiness'", TextView.class);
        contactItemBlock.mTvHidePhone = Utils.findRequiredViewAsType(view, R.id.c2p, "field 'mTvHidePhone'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4006438)) {
            PatchProxy.accessDispatch(args, this, redirect, 4006438);
            return;
        }
        ContactItemBlock contactItemBlock = this.block;
        if (contactItemBlock != null) {
            // Clearing the reference before the fields means a second unbind() sees null and
            // throws, instead of repeating the work.
            this.block = null;
            contactItemBlock.mCkSelect = null;
            contactItemBlock.mTvName = null;
            contactItemBlock.mTvMoblilePhone = null;
            contactItemBlock.mTvLandLinePhone = null;
            contactItemBlock.mTvEmail = null;
            contactItemBlock.mTvWeixin = null;
            contactItemBlock.mTvCompny = null;
            contactItemBlock.mTvEdit = null;
            contactItemBlock.mIvClock = null;
            contactItemBlock.mTvBusiness = null;
            contactItemBlock.mTvHidePhone = null;
            return;
        }
        // Reached when unbind() runs with no block held, for example on a second call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
