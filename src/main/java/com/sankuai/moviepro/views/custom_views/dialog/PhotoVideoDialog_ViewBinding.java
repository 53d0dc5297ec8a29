/*
 * Wires PhotoVideoDialog's album, video and cancel views to its fields and click methods, and
 * undoes that wiring on unbind. The constructor looks up each view in source, assigns the two
 * TextView fields, and attaches debouncing click listeners that call clickChooseAlbum,
 * clickChooseVideo and clickCancle. The three views are kept in fields so unbind can detach their
 * listeners and drop its reference to the dialog.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PhotoVideoDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public PhotoVideoDialog target;
    public View chooseAlbumView;
    public View chooseVideoView;
    public View cancelView;

    public PhotoVideoDialog_ViewBinding(final PhotoVideoDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "9073223964d19a6881acd95d2f1e47e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "9073223964d19a6881acd95d2f1e47e2");
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws, naming this description, if the layout lacks the id, so a
        // missing view shows up at bind time rather than as a null field.
        view = Utils.findRequiredView(source, R.id.tv_choose_album, "field 'tvChooseAlbum' and method 'clickChooseAlbum'");
        target.tvChooseAlbum = Utils.castView(view, R.id.tv_choose_album, "field 'tvChooseAlbum'", TextView.class);
        chooseAlbumView = view;
        // DebouncingOnClickListener ignores taps that come in rapid succession, so a quick double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.clickChooseAlbum();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_video, "field 'tvChooseVideo' and method 'clickChooseVideo'");
        target.tvChooseVideo = Utils.castView(view, R.id.tv_choose_video, "field 'tvChooseVideo'", TextView.class);
        chooseVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.clickChooseVideo();
            }
        });
        // The cancel view has no field in the dialog, only a click method, so it is looked up but
        // never cast.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancle'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.clickCancle();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoVideoDialog target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChooseAlbum = null;
        target.tvChooseVideo = null;

        chooseAlbumView.setOnClickListener(null);
        chooseAlbumView = null;
        chooseVideoView.setOnClickListener(null);
        chooseVideoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
