/*
 * Binds the seven views of UploadImages4WebActivity's layout to the activity's fields and clears
 * them again in unbind. Six are looked up with a class check, and one is held as an untyped View.
 * A Robust PatchProxy check runs before each method body and can replace it.
 */
package com.sankuai.moviepro.views.activities.knb;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class UploadImages4WebActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public UploadImages4WebActivity target;

    public UploadImages4WebActivity_ViewBinding(UploadImages4WebActivity uploadImages4WebActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{uploadImages4WebActivity, view}, this, changeQuickRedirect, 9591232)) {
            // When a patch handles the constructor, no view is bound.
            PatchProxy.accessDispatch(new Object[]{uploadImages4WebActivity, view}, this, changeQuickRedirect, 9591232);
            return;
        }
        this.target = uploadImages4WebActivity;
        uploadImages4WebActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // These ids and field names match UploadImageActivity's binding, but this layout has no
        // image or tip views. It adds photoExample and lineSpace instead.
        uploadImages4WebActivity.takePictrue = Utils.findRequiredViewAsType(view, R.id.bm5, "field 'takePictrue'", TextView.class);
        uploadImages4WebActivity.getFromAlbum = Utils.findRequiredViewAsType(view, R.id.a6g, "field 'getFromAlbum'", TextView.class);
        uploadImages4WebActivity.cancel = Utils.findRequiredViewAsType(view, R.id.mn, "field 'cancel'", TextView.class);
        uploadImages4WebActivity.content = Utils.findRequiredViewAsType(view, R.id.sn, "field 'content'", RelativeLayout.class);
        uploadImages4WebActivity.photoExample = Utils.findRequiredViewAsType(view, R.id.b4e, "field 'photoExample'", RelativeLayout.class);
        // findRequiredView only requires the view to exist and does not cast it, so any View
        // subclass under this id binds.
        uploadImages4WebActivity.lineSpace = Utils.findRequiredView(view, R.id.ak7, "field 'lineSpace'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7846174)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7846174);
            return;
        }
        UploadImages4WebActivity uploadImages4WebActivity = this.target;
        // A null target means unbind already ran, and this call throws IllegalStateException.
        if (uploadImages4WebActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped, then each of the seven fields set in the constructor is
        // nulled.
        this.target = null;
        uploadImages4WebActivity.title = null;
        uploadImages4WebActivity.takePictrue = null;
        uploadImages4WebActivity.getFromAlbum = null;
        uploadImages4WebActivity.cancel = null;
        uploadImages4WebActivity.content = null;
        uploadImages4WebActivity.photoExample = null;
        uploadImages4WebActivity.lineSpace = null;
    }
}
