/*
 * Points ProductBigPhotoActivity's three view fields at views found under source and sends
 * delete-icon clicks to clickDelete; unbind undoes all of it and may run only once, a second call
 * throwing IllegalStateException.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import uk.co.senab.photoview.PhotoView;

public class ProductBigPhotoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductBigPhotoActivity target;
    /**
     * Kept so unbind can still detach the click listener after the activity's ivDelete field is
     * nulled.
     */
    public View deleteView;

    public ProductBigPhotoActivity_ViewBinding(ProductBigPhotoActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 5332253)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 5332253);
            return;
        }
        this.target = target;

        target.rivUser = Utils.findRequiredViewAsType(source, R.id.aa8, "field 'rivUser'", PhotoView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.c2q, "field 'tvChange'", TextView.class);
        // One lookup serves both the ivDelete field and the click wiring, so the listener lands on
        // the same view the field holds.
        View view = Utils.findRequiredView(source, R.id.adn, "field 'ivDelete' and method 'clickDelete'");
        target.ivDelete = Utils.castView(view, R.id.adn, "field 'ivDelete'", ImageView.class);
        deleteView = view;
        // DebouncingOnClickListener ignores clicks that come too close together, so a quick double
        // tap does not open two delete dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2484760)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2484760);
            return;
        }
        ProductBigPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind hits the IllegalStateException above
        // instead of clearing twice.
        this.target = null;

        target.rivUser = null;
        target.tvChange = null;
        target.ivDelete = null;

        deleteView.setOnClickListener(null);
        deleteView = null;

    }
}
