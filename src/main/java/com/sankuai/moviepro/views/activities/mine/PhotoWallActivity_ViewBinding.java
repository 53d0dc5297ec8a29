/*
 * Binds nine views from a root view into the fields of a PhotoWallActivity, and can later clear
 * them. The constructor looks up each view by resource id and casts it to the type of the matching
 * field. unbind nulls those same fields and drops the target, so it can succeed only once per
 * binding. Both methods first ask PatchProxy whether a replacement is registered; if one is, they
 * forward the call through accessDispatch and skip their own body.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class PhotoWallActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy.isSupport at the top of each method. When it reports a
     * replacement, the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    public PhotoWallActivity target;

    public PhotoWallActivity_ViewBinding(PhotoWallActivity photoWallActivity, View view) {
        Object[] objArr = {photoWallActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12667756)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12667756);
            return;
        }
        this.target = photoWallActivity;
        // findRequiredViewAsType throws IllegalStateException, naming the field given in the
        // quoted string, if the id is not in the view tree. A layout that lacks any of these ids
        // therefore fails at binding time instead of leaving a null field.
        photoWallActivity.mTvAdd = Utils.findRequiredViewAsType(view, R.id.bte, "field 'mTvAdd'", TextView.class);
        photoWallActivity.mTvDelete = Utils.findRequiredViewAsType(view, R.id.bxm, "field 'mTvDelete'", TextView.class);
        photoWallActivity.mHome = Utils.findRequiredViewAsType(view, R.id.a8x, "field 'mHome'", ImageView.class);
        photoWallActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        photoWallActivity.mAction = Utils.findRequiredViewAsType(view, R.id.b9, "field 'mAction'", ImageView.class);
        photoWallActivity.mTvCancel = Utils.findRequiredViewAsType(view, R.id.bva, "field 'mTvCancel'", TextView.class);
        photoWallActivity.mRecycleView = Utils.findRequiredViewAsType(view, R.id.bdg, "field 'mRecycleView'", RecyclerView.class);
        photoWallActivity.mRoot = Utils.findRequiredViewAsType(view, R.id.bde, "field 'mRoot'", FrameLayout.class);
        photoWallActivity.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.b7b, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 921755)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 921755);
            return;
        }
        PhotoWallActivity photoWallActivity = this.target;
        // A null target means unbind already ran, and the IllegalStateException below reports the
        // repeated call.
        if (photoWallActivity != null) {
            // The target is dropped before the fields are nulled, so this binding no longer keeps
            // a reference to the activity.
            this.target = null;
            photoWallActivity.mTvAdd = null;
            photoWallActivity.mTvDelete = null;
            photoWallActivity.mHome = null;
            photoWallActivity.mTitle = null;
            photoWallActivity.mAction = null;
            photoWallActivity.mTvCancel = null;
            photoWallActivity.mRecycleView = null;
            photoWallActivity.mRoot = null;
            photoWallActivity.mPtrFrame = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
