/*
 * Binds the views of a BoxofficeForcecastHeader from a root view and releases them later. The
 * constructor looks up ten required views by resource id and stores each one, cast to its field
 * type, into the header's fields. unbind sets those same fields back to null and forgets the
 * header. Each method first asks PatchProxy whether a redirect is registered for it; if so, it
 * hands the call over and skips its own body. A binding can be unbound only once, because the
 * cleared target makes a second call throw.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

public class BoxofficeForcecastHeader_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoxofficeForcecastHeader target;

    public BoxofficeForcecastHeader_ViewBinding(BoxofficeForcecastHeader target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 13749834)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 13749834);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted field name goes into that error, so a layout that drops any of
        // these ids fails here, when the header is bound.
        target.mTvPreDate = Utils.findRequiredViewAsType(source, R.id.c36, "field 'mTvPreDate'", TextView.class);
        target.mTvNextDate = Utils.findRequiredViewAsType(source, R.id.c2_, "field 'mTvNextDate'", TextView.class);
        target.mDateView = Utils.findRequiredViewAsType(source, R.id.bey, "field 'mDateView'", SimpleDateView.class);
        target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.c7h, "field 'mTvUpdateTime'", TextView.class);
        target.mTvBoxoffice = Utils.findRequiredViewAsType(source, R.id.bv2, "field 'mTvBoxoffice'", TextView.class);
        target.mTvBoxofficeUnit = Utils.findRequiredViewAsType(source, R.id.bv6, "field 'mTvBoxofficeUnit'", TextView.class);
        target.mTvTipsEnter = Utils.findRequiredViewAsType(source, R.id.c6n, "field 'mTvTipsEnter'", ImageView.class);
        target.mRlBoxofficeRoot = Utils.findRequiredViewAsType(source, R.id.alg, "field 'mRlBoxofficeRoot'", RelativeLayout.class);
        target.eventLayout = Utils.findRequiredViewAsType(source, R.id.a2g, "field 'eventLayout'", LinearLayout.class);
        target.eventImg = Utils.findRequiredViewAsType(source, R.id.a2f, "field 'eventImg'", ImageView.class);
    }

    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8825505)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 8825505);
            return;
        }
        BoxofficeForcecastHeader target = this.target;
        // A null target means unbind already ran. The reference is cleared before the fields, and
        // the whole method does nothing else with the header.
        if (target != null) {
            this.target = null;
            target.mTvPreDate = null;
            target.mTvNextDate = null;
            target.mDateView = null;
            target.mTvUpdateTime = null;
            target.mTvBoxoffice = null;
            target.mTvBoxofficeUnit = null;
            target.mTvTipsEnter = null;
            target.mRlBoxofficeRoot = null;
            target.eventLayout = null;
            target.eventImg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
