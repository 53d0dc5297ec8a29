/*
 * Binds a RecyclerView, a home view and a title TextView from an ImageListDialogFragment's layout
 * into the fields stickyLeftViews, headerViews and ToolbarHelper. unbind() clears all three. The
 * constructor must run before unbind(), and unbind() works only once. After that, target is null
 * and another call throws.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ImageListDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageListDialogFragment target;

    public ImageListDialogFragment_ViewBinding(ImageListDialogFragment imageListDialogFragment, View view) {
        Object[] objArr = {imageListDialogFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9496906)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9496906);
            return;
        }
        this.target = imageListDialogFragment;
        // stickyLeftViews receives the RecyclerView found under this id. Construction fails if
        // that view is absent or of another class.
        imageListDialogFragment.stickyLeftViews = Utils.findRequiredViewAsType(view, R.id.m5, "field 'mListView'", RecyclerView.class);
        // headerViews is assigned an untyped View, so any view with this id satisfies the lookup.
        imageListDialogFragment.headerViews = Utils.findRequiredView(view, R.id.a8x, "field 'vHome'");
        imageListDialogFragment.ToolbarHelper = Utils.findRequiredViewAsType(view, R.id.bj, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The patch check runs first even with no arguments to pass, so a replacement unbind()
        // skips all of the clearing below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8001090)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8001090);
            return;
        }
        ImageListDialogFragment imageListDialogFragment = this.target;
        if (imageListDialogFragment != null) {
            this.target = null;
            imageListDialogFragment.stickyLeftViews = null;
            imageListDialogFragment.headerViews = null;
            imageListDialogFragment.ToolbarHelper = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
