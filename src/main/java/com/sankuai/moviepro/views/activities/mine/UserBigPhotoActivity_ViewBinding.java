/*
 * Assigns the activity's photo view and change text from views found by id under the source root,
 * and clears both in unbind. findRequiredViewAsType fails with the quoted field name when a view
 * is missing or is of the wrong type.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import uk.co.senab.photoview.PhotoView;

public class UserBigPhotoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind clears it, so a second unbind throws
     * IllegalStateException.
     */
    public UserBigPhotoActivity target;

    public UserBigPhotoActivity_ViewBinding(UserBigPhotoActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "00970874fa3c86253b9d35311c07d9fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "00970874fa3c86253b9d35311c07d9fd");
            return;
        }
        this.target = target;

        target.rivUser = Utils.findRequiredViewAsType(source, R.id.image, "field 'rivUser'", PhotoView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.change_header_text, "field 'tvChange'", TextView.class);
    }

    @Override
    public void unbind() {
        UserBigPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rivUser = null;
        target.tvChange = null;

    }
}
