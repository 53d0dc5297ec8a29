/*
 * Finds a back view and a title TextView in an ImageBlackPickActivity's layout and stores them in
 * its backButton and titleView fields. unbind() sets both back to null. The binding is good for a
 * single unbind(): that call drops the target reference, and any later call throws.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ImageBlackPickActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageBlackPickActivity target;

    public ImageBlackPickActivity_ViewBinding(ImageBlackPickActivity imageBlackPickActivity, View view) {
        Object[] objArr = {imageBlackPickActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13801623)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13801623);
            return;
        }
        this.target = imageBlackPickActivity;
        // findRequiredView returns a plain View with no cast, so backButton gets whatever view
        // carries this id. Only titleView is checked to be a TextView.
        imageBlackPickActivity.backButton = Utils.findRequiredView(view, R.id.a8x, "field 'vHome'");
        imageBlackPickActivity.titleView = Utils.findRequiredViewAsType(view, R.id.bj, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // This is the same patch dispatch as in the constructor, with an empty argument array
        // because unbind() takes no parameters.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4849423)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4849423);
            return;
        }
        ImageBlackPickActivity imageBlackPickActivity = this.target;
        if (imageBlackPickActivity != null) {
            this.target = null;
            imageBlackPickActivity.backButton = null;
            imageBlackPickActivity.titleView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
