/*
 * Binds the dialog's three view fields to views found under a root view and clears them again on
 * unbind; the dialog's ButterKnife.bind call reaches this binder.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class NetMovieMultiPlatformDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NetMovieMultiPlatformDialog target;

    public NetMovieMultiPlatformDialog_ViewBinding(NetMovieMultiPlatformDialog target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9116789)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9116789);
            return;
        }
        this.target = target;
        // Each lookup is required and fails with an exception naming the field if the id is absent
        // or has another view type.
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.sc, "field 'containerLayout'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.adb, "field 'ivClose'", ImageView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.bew, "field 'scrollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 812811)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 812811);
            return;
        }
        // The dialog's fields are nulled so that the views can be released. A second unbind finds
        // target already null and throws instead of clearing again.
        NetMovieMultiPlatformDialog target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.containerLayout = null;
            target2.ivClose = null;
            target2.scrollview = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
