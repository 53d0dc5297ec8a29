/*
 * Wraps a RelativeLayout and five of its children: three ImageViews and two APTextViews, found by
 * id. There is no inflate method here, so callers inflate the layout themselves and pass its root
 * to bind. bind resolves the children in a fixed order, throws at the first one it cannot find,
 * and builds the binding. getRoot returns the same root.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class RelativeIconBinding implements ViewBinding {
    /**
     * Read by the constructor and by bind, each of which hands the call to PatchProxy before its
     * own body runs when a redirect accepts it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public ImageView shareIcon;

    @NonNull
    public ImageView closeIcon;
    @NonNull
    public APTextView titleText;
    @NonNull
    public ImageView backIcon;
    @NonNull
    public RelativeLayout rootView;

    /**
     * The fields are assigned only when PatchProxy does not take the call.
     */
    public RelativeIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon, @NonNull ImageView shareIcon, @NonNull ImageView closeIcon, @NonNull APTextView titleText, @NonNull APTextView subtitleText) {
        Object[] objArr = {rootView, backIcon, shareIcon, closeIcon, titleText, subtitleText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4674353)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4674353);
            return;
        }
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static RelativeIconBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 4914208)) {
            return (RelativeIconBinding) PatchProxy.accessDispatch(objArr, null, redirect, 4914208);
        }
        // id follows each lookup so the thrown message names the first absent view. Lookups stop at
        // the first null.
        int id = R.id.afg;
        ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.afg);
        if (backIcon != null) {
            id = R.id.agi;
            ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.agi);
            if (shareIcon != null) {
                // R.id.aqy is the same id that ActorShareCardBinding binds as its imageView, so
                // both layouts use that id name.
                id = R.id.aqy;
                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.aqy);
                if (closeIcon != null) {
                    id = R.id.bp5;
                    APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bp5);
                    if (titleText != null) {
                        id = R.id.c6m;
                        APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c6m);
                        if (subtitleText != null) {
                            return new RelativeIconBinding((RelativeLayout) view, backIcon, shareIcon, closeIcon, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null; no binding is built in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
