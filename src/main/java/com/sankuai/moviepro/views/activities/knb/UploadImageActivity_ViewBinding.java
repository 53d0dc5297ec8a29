/*
 * Binds the views of UploadImageActivity's layout to the activity's fields, and unbind sets them
 * back to null. The constructor finds each id inside the given root view and checks it against the
 * expected class. It throws if the view is missing or has another type. Both methods run only when
 * PatchProxy does not hand the call to a Robust patch. unbind may be called once after
 * construction.
 */
package com.sankuai.moviepro.views.activities.knb;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class UploadImageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public UploadImageActivity target;

    public UploadImageActivity_ViewBinding(UploadImageActivity uploadImageActivity, View view) {
        // A patched constructor returns here, so the fields stay unassigned.
        if (PatchProxy.isSupport(new Object[]{uploadImageActivity, view}, this, changeQuickRedirect, 9151344)) {
            PatchProxy.accessDispatch(new Object[]{uploadImageActivity, view}, this, changeQuickRedirect, 9151344);
            return;
        }
        this.target = uploadImageActivity;
        // title, takePictrue, getFromAlbum, cancel and content use the same id names and field
        // names as UploadImages4WebActivity's binding. These views must keep the same classes in
        // both layouts.
        uploadImageActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        uploadImageActivity.image = Utils.findRequiredViewAsType(view, R.id.aa8, "field 'image'", ImageView.class);
        uploadImageActivity.imageFrame = Utils.findRequiredViewAsType(view, R.id.aa_, "field 'imageFrame'", FrameLayout.class);
        uploadImageActivity.takePictrue = Utils.findRequiredViewAsType(view, R.id.bm5, "field 'takePictrue'", TextView.class);
        uploadImageActivity.getFromAlbum = Utils.findRequiredViewAsType(view, R.id.a6g, "field 'getFromAlbum'", TextView.class);
        uploadImageActivity.cancel = Utils.findRequiredViewAsType(view, R.id.mn, "field 'cancel'", TextView.class);
        // content must be a RelativeLayout here, while PostHeadlineActivity's binding expects a
        // MultiInputView under the same id name.
        uploadImageActivity.content = Utils.findRequiredViewAsType(view, R.id.sn, "field 'content'", RelativeLayout.class);
        uploadImageActivity.tipOne = Utils.findRequiredViewAsType(view, R.id.boa, "field 'tipOne'", TextView.class);
        uploadImageActivity.tipTwo = Utils.findRequiredViewAsType(view, R.id.bod, "field 'tipTwo'", TextView.class);
        uploadImageActivity.tipThree = Utils.findRequiredViewAsType(view, R.id.boc, "field 'tipThree'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11596653)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11596653);
            return;
        }
        UploadImageActivity uploadImageActivity = this.target;
        // After one unbind, target is null, so a second call throws instead of passing silently.
        if (uploadImageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, then each of the ten fields, which mirrors the constructor's
        // assignments.
        this.target = null;
        uploadImageActivity.title = null;
        uploadImageActivity.image = null;
        uploadImageActivity.imageFrame = null;
        uploadImageActivity.takePictrue = null;
        uploadImageActivity.getFromAlbum = null;
        uploadImageActivity.cancel = null;
        uploadImageActivity.content = null;
        uploadImageActivity.tipOne = null;
        uploadImageActivity.tipTwo = null;
        uploadImageActivity.tipThree = null;
    }
}
