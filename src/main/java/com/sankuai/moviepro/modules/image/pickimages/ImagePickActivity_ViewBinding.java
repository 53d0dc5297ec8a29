/*
 * Finds the back view and title TextView in an ImagePickActivity's layout and assigns them to
 * backButton and titleView. unbind() clears both and then refuses a second call. It follows the
 * ImageBlackPickActivity binding, with the same two ids and the same field names.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ImagePickActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImagePickActivity target;

    public ImagePickActivity_ViewBinding(ImagePickActivity imagePickActivity, View view) {
        Object[] objArr = {imagePickActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy supports a replacement under this key, that replacement receives the
        // activity and the root view. Both fields and target stay as they were.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14486910)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14486910);
            return;
        }
        this.target = imagePickActivity;
        imagePickActivity.backButton = Utils.findRequiredView(view, R.id.a8x, "field 'vHome'");
        imagePickActivity.titleView = Utils.findRequiredViewAsType(view, R.id.bj, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3794517)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3794517);
            return;
        }
        ImagePickActivity imagePickActivity = this.target;
        if (imagePickActivity != null) {
            this.target = null;
            imagePickActivity.backButton = null;
            imagePickActivity.titleView = null;
            return;
        }
        // Reached only when target is already null. That happens after an earlier unbind(), or
        // after a constructor call that was handed to a patch.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
