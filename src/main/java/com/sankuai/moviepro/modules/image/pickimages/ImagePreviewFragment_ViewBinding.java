/*
 * Binds five controls from an ImagePreviewFragment's layout into its fields: a back ImageView, a
 * CompoundButton, a send TextView, a ViewPager and a count TextView. unbind() sets all five to
 * null. Both the constructor and unbind() check PatchProxy first and return early when a patch
 * takes the call. The view fields are written directly on the fragment, with no setters involved.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImagePreviewFragment target;

    public ImagePreviewFragment_ViewBinding(ImagePreviewFragment imagePreviewFragment, View view) {
        Object[] objArr = {imagePreviewFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12428929)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12428929);
            return;
        }
        this.target = imagePreviewFragment;
        imagePreviewFragment.backButton = Utils.findRequiredViewAsType(view, R.id.h8, "field 'btnBack'", ImageView.class);
        // checkBox is typed as CompoundButton, so any subclass of CompoundButton under this id
        // passes the type check.
        imagePreviewFragment.checkBox = Utils.findRequiredViewAsType(view, R.id.bfx, "field 'btnSelect'", CompoundButton.class);
        imagePreviewFragment.confirmButton = Utils.findRequiredViewAsType(view, R.id.bg7, "field 'tvSend'", TextView.class);
        // viewPager must be an androidx ViewPager or a subclass of it. Any other class under this
        // id makes construction throw.
        imagePreviewFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'pager'", ViewPager.class);
        imagePreviewFragment.countText = Utils.findRequiredViewAsType(view, R.id.bk_, "field 'superior'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6767981)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6767981);
            return;
        }
        ImagePreviewFragment imagePreviewFragment = this.target;
        if (imagePreviewFragment != null) {
            // Clearing target first marks the binding as used, so the null test above sends any
            // repeat call to the exception.
            this.target = null;
            imagePreviewFragment.backButton = null;
            imagePreviewFragment.checkBox = null;
            imagePreviewFragment.confirmButton = null;
            imagePreviewFragment.viewPager = null;
            imagePreviewFragment.countText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
