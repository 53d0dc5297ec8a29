/*
 * Binds a PhotoSourceDialog's views and click handlers to a given root view, and later undoes that
 * binding. The constructor looks up each required view under source and stores typed references in
 * the dialog's fields. It attaches debounced listeners that forward clicks to clickChooseAlbum,
 * clickTakePhoto and clickCancle, and keeps the three clickable views in its own fields so unbind
 * can detach them. unbind works once per binding: a second call finds target null and throws.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PhotoSourceDialog_ViewBinding implements Unbinder {
    /**
     * Patch hook checked at the top of each method: when PatchProxy.isSupport reports a redirect
     * for the method's id, the call is dispatched there and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhotoSourceDialog target;
    public View chooseAlbumView;
    public View takePhotoView;
    public View cancelView;

    public PhotoSourceDialog_ViewBinding(final PhotoSourceDialog target, View source) {
        Object[] args = new Object[]{target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9473009)) {
            PatchProxy.accessDispatch(args, this, redirect, 9473009);
        } else {
            this.target = target;
            target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
            target.line = Utils.findRequiredView(source, R.id.ajp, "field 'line'");
            // One lookup serves both the tvChooseAlbum field and the click handler, so the same
            // View is cast to TextView and also kept in chooseAlbumView for unbind.
            View view = Utils.findRequiredView(source, R.id.bvu, "field 'tvChooseAlbum' and method 'clickChooseAlbum'");
            target.tvChooseAlbum = Utils.castView(view, R.id.bvu, "field 'tvChooseAlbum'", TextView.class);
            this.chooseAlbumView = view;
            // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
            // clickChooseAlbum twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.clickChooseAlbum();
                }
            });
            view = Utils.findRequiredView(source, R.id.c65, "field 'tvTakePhoto' and method 'clickTakePhoto'");
            target.tvTakePhoto = Utils.castView(view, R.id.c65, "field 'tvTakePhoto'", TextView.class);
            this.takePhotoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.clickTakePhoto();
                }
            });
            target.photoExample = Utils.findRequiredViewAsType(source, R.id.b4e, "field 'photoExample'", RelativeLayout.class);
            // The cancel view has no field on the dialog; it is looked up only to attach the
            // listener.
            View cancel = Utils.findRequiredView(source, R.id.bva, "method 'clickCancle'");
            this.cancelView = cancel;
            cancel.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.clickCancle();
                }
            });
        }
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3978624)) {
            PatchProxy.accessDispatch(args, this, redirect, 3978624);
        } else {
            PhotoSourceDialog bound = this.target;
            if (bound == null) {
                // A null target means unbind already ran, so the bindings are not cleared twice.
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                bound.tvTitle = null;
                bound.line = null;
                bound.tvChooseAlbum = null;
                bound.tvTakePhoto = null;
                bound.photoExample = null;
                // Detaching the listeners stops the views from holding the anonymous listeners,
                // which reach the dialog through target.
                this.chooseAlbumView.setOnClickListener(null);
                this.chooseAlbumView = null;
                this.takePhotoView.setOnClickListener(null);
                this.takePhotoView = null;
                this.cancelView.setOnClickListener(null);
                this.cancelView = null;
            }
        }
    }
}
