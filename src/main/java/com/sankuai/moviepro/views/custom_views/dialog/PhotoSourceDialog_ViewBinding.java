/*
 * Wires PhotoSourceDialog's view fields and click handlers to views found under a given root view,
 * and undoes that wiring in unbind. The constructor assigns each field and keeps the three
 * clickable views, so their listeners can be removed later. Clicks pass through debouncing
 * listeners that call the dialog's click methods. unbind can succeed only once, because it clears
 * the target, and a second call throws.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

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
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, so it also marks whether the bindings have already been cleared.
     */
    public PhotoSourceDialog target;

    /**
     * These three views are held only so unbind can remove their click listeners.
     */
    public View viewChooseAlbum;
    public View viewTakePhoto;
    public View viewCancel;

    public PhotoSourceDialog_ViewBinding(PhotoSourceDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "1d97a1c453368ec7d7c42c8989a7a830", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "1d97a1c453368ec7d7c42c8989a7a830");
            return;
        }
        this.target = target;

        // A missing id throws, and the description string names the field for that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        View view;
        // One lookup serves both the field and the click binding, so the local view is reused for
        // each clickable id.
        view = Utils.findRequiredView(source, R.id.tv_choose_album, "field 'tvChooseAlbum' and method 'clickChooseAlbum'");
        target.tvChooseAlbum = Utils.castView(view, R.id.tv_choose_album, "field 'tvChooseAlbum'", TextView.class);
        viewChooseAlbum = view;
        // The debouncing listener ignores clicks until the main thread resets it, so a quick
        // double tap does not dismiss and forward twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickChooseAlbum();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'clickTakePhoto'");
        target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
        viewTakePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickTakePhoto();
            }
        });
        target.photoExample = Utils.findRequiredViewAsType(source, R.id.photo_example, "field 'photoExample'", RelativeLayout.class);
        // tv_cancel has no field in the dialog; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancle'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickCancle();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoSourceDialog target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-cleared
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails at the guard above.
        this.target = null;

        target.tvTitle = null;
        target.line = null;
        target.tvChooseAlbum = null;
        target.tvTakePhoto = null;
        target.photoExample = null;

        // Removing the listeners drops their references to the dialog, so the views no longer call
        // back into it.
        viewChooseAlbum.setOnClickListener(null);
        viewChooseAlbum = null;
        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
