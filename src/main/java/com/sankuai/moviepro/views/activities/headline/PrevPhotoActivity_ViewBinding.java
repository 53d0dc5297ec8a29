/*
 * Binds the six views of PrevPhotoActivity's layout to the activity's fields. unbind clears them
 * together with target. The constructor looks up each id in the given root view and checks its
 * class. Both methods defer to a Robust patch when PatchProxy reports one.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PrevPhotoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PrevPhotoActivity target;

    public PrevPhotoActivity_ViewBinding(PrevPhotoActivity prevPhotoActivity, View view) {
        // If a patch handles the constructor, it returns here and none of the six fields are set.
        if (PatchProxy.isSupport(new Object[]{prevPhotoActivity, view}, this, changeQuickRedirect, 5112503)) {
            PatchProxy.accessDispatch(new Object[]{prevPhotoActivity, view}, this, changeQuickRedirect, 5112503);
            return;
        }
        this.target = prevPhotoActivity;
        // The id title must be a RelativeLayout in this layout, while the other bindings in this
        // package expect a TextView under the same id name. A mismatch throws during binding.
        prevPhotoActivity.actionBar = Utils.findRequiredViewAsType(view, R.id.title, "field 'actionBar'", RelativeLayout.class);
        prevPhotoActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.cdh, "field 'viewPager'", ViewPager.class);
        prevPhotoActivity.mButtonSave = Utils.findRequiredViewAsType(view, R.id.mg, "field 'mButtonSave'", ImageView.class);
        prevPhotoActivity.mBack = Utils.findRequiredViewAsType(view, R.id.h8, "field 'mBack'", ImageView.class);
        prevPhotoActivity.mCount = Utils.findRequiredViewAsType(view, R.id.tf, "field 'mCount'", TextView.class);
        prevPhotoActivity.mDelete = Utils.findRequiredViewAsType(view, R.id.wj, "field 'mDelete'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2174954)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2174954);
            return;
        }
        PrevPhotoActivity prevPhotoActivity = this.target;
        // target is null only after a previous unbind, so a repeated call throws.
        if (prevPhotoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first means the binding no longer refers to the activity. The fields are
        // then nulled one by one.
        this.target = null;
        prevPhotoActivity.actionBar = null;
        prevPhotoActivity.viewPager = null;
        prevPhotoActivity.mButtonSave = null;
        prevPhotoActivity.mBack = null;
        prevPhotoActivity.mCount = null;
        prevPhotoActivity.mDelete = null;
    }
}
