/*
 * Connects ImageAddFragment's gridView to the view with id a71 and disconnects it again. The
 * constructor looks the view up as a required GridView and stores the fragment. unbind clears
 * both, so the fragment stops holding the view.
 */
package com.sankuai.moviepro.modules.image;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ImageAddFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageAddFragment target;

    @UiThread
    public ImageAddFragment_ViewBinding(ImageAddFragment imageAddFragment, View view) {
        Object[] objArr = {imageAddFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14780468)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14780468);
            return;
        }
        this.target = imageAddFragment;
        // findRequiredViewAsType fails with an exception naming field 'gridView' when the view is
        // missing or is not a GridView.
        imageAddFragment.gridView = Utils.findRequiredViewAsType(view, R.id.a71, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4079200)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4079200);
            return;
        }
        ImageAddFragment imageAddFragment = this.target;
        // A second unbind finds target already null and throws.
        if (imageAddFragment != null) {
            this.target = null;
            imageAddFragment.gridView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
