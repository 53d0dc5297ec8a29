/*
 * Binds seven views from a root view into the @BindView fields of a PreviewPhotoActivity, and can
 * later clear them. ButterKnife.bind in that activity's onCreate creates this binding. The
 * constructor fills each field by resource id, and unbind nulls the same fields and drops the
 * target, so it can succeed only once. Both methods first defer to PatchProxy.accessDispatch when
 * a replacement is registered.
 */
package com.sankuai.moviepro.views.activities.mine;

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

public class PreviewPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy.isSupport. A registered replacement makes the method skip its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled. It becomes null after unbind, which lets a second
     * unbind be detected.
     */
    public PreviewPhotoActivity target;

    public PreviewPhotoActivity_ViewBinding(PreviewPhotoActivity previewPhotoActivity, View view) {
        Object[] objArr = {previewPhotoActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3293205)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3293205);
            return;
        }
        this.target = previewPhotoActivity;
        previewPhotoActivity.actionBar = Utils.findRequiredViewAsType(view, R.id.title, "field 'actionBar'", RelativeLayout.class);
        previewPhotoActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.cdh, "field 'viewPager'", ViewPager.class);
        // bottomLayout uses findRequiredView with no cast, because its field is a plain View. The
        // other fields are cast to their widget types, and any missing id throws
        // IllegalStateException naming the field.
        previewPhotoActivity.bottomLayout = Utils.findRequiredView(view, R.id.jj, "field 'bottomLayout'");
        previewPhotoActivity.mButtonSave = Utils.findRequiredViewAsType(view, R.id.mg, "field 'mButtonSave'", ImageView.class);
        previewPhotoActivity.mBack = Utils.findRequiredViewAsType(view, R.id.h8, "field 'mBack'", ImageView.class);
        previewPhotoActivity.mCount = Utils.findRequiredViewAsType(view, R.id.tf, "field 'mCount'", TextView.class);
        previewPhotoActivity.mDelete = Utils.findRequiredViewAsType(view, R.id.wj, "field 'mDelete'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4445847)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4445847);
            return;
        }
        PreviewPhotoActivity previewPhotoActivity = this.target;
        // A null target means unbind already ran, so the IllegalStateException below is thrown.
        if (previewPhotoActivity != null) {
            // The target is dropped before the fields are nulled, so this binding stops
            // referencing the activity.
            this.target = null;
            previewPhotoActivity.actionBar = null;
            previewPhotoActivity.viewPager = null;
            previewPhotoActivity.bottomLayout = null;
            previewPhotoActivity.mButtonSave = null;
            previewPhotoActivity.mBack = null;
            previewPhotoActivity.mCount = null;
            previewPhotoActivity.mDelete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
