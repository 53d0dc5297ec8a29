/*
 * Attaches PhotoVideoDialog's three click handlers to views found under a root view, and later
 * detaches them. No dialog fields are assigned. Each required view is looked up only to set a
 * debounced listener that forwards to clickChooseVideo, clickChooseAlbum or clickCancle, and it is
 * kept here so unbind can clear it. unbind works once per binding: a second call sees a null
 * target and throws.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PhotoVideoDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhotoVideoDialog target;
    public View chooseVideoView;
    public View chooseAlbumView;
    public View cancelView;

    public PhotoVideoDialog_ViewBinding(final PhotoVideoDialog target, View source) {
        Object[] args = new Object[]{target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3239522)) {
            PatchProxy.accessDispatch(args, this, redirect, 3239522);
        } else {
            this.target = target;
            // findRequiredView throws when the id is absent, naming the method in its message, so
            // a layout missing any of these views fails at bind time rather than on click.
            View view = Utils.findRequiredView(source, R.id.bvw, "method 'clickChooseVideo'");
            this.chooseVideoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    // Calling the public method goes through PhotoVideoDialog's permission advice,
                    // so a tap without storage permissions starts a request instead of choosing a
                    // video.
                    target.clickChooseVideo();
                }
            });
            view = Utils.findRequiredView(source, R.id.bvu, "method 'clickChooseAlbum'");
            this.chooseAlbumView = view;
            // Listeners are debounced, so rapid repeat taps reach clickChooseAlbum only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.clickChooseAlbum();
                }
            });
            view = Utils.findRequiredView(source, R.id.bva, "method 'clickCancle'");
            this.cancelView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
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
        if (PatchProxy.isSupport(args, this, redirect, 10590605)) {
            PatchProxy.accessDispatch(args, this, redirect, 10590605);
        } else {
            PhotoVideoDialog bound = this.target;
            if (bound == null) {
                // A null target means this binding was already released, so the listeners are not
                // cleared twice.
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Clearing target marks the binding as released; the listeners are then detached
                // so the views stop referencing the dialog.
                this.target = null;
                this.chooseVideoView.setOnClickListener(null);
                this.chooseVideoView = null;
                this.chooseAlbumView.setOnClickListener(null);
                this.chooseAlbumView = null;
                this.cancelView.setOnClickListener(null);
                this.cancelView = null;
            }
        }
    }
}
