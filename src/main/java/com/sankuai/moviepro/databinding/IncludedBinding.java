/*
 * Gathers five child views of a RelativeLayout-rooted layout, R.layout.v5, into public fields.
 * inflate delegates to inflateAttached with no parent. inflateAttached inflates the layout
 * detached, adds it to viewGroup only when asked, and passes the inflated view to bind. bind looks
 * up the five ids in a fixed order and either builds the binding or throws NullPointerException
 * for the first id it cannot find. The constructor and every method first let PatchProxy dispatch
 * the call through the shared changeQuickRedirect field.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class IncludedBinding implements ViewBinding {
    /**
     * Static and shared by the constructor and all methods. Each reads it once and passes it to
     * PatchProxy with its own integer key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ImageView avatar;

    @NonNull
    public ImageView icon;

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView badge;

    @NonNull
    public APTextView titleText;

    @NonNull
    public APTextView subtitleText;

    public IncludedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar, @NonNull ImageView icon, @NonNull ImageView badge, @NonNull APTextView titleText, @NonNull APTextView subtitleText) {
        Object[] objArr = {rootView, avatar, icon, badge, titleText, subtitleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3511883)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3511883);
            // When dispatched, the constructor returns before assigning anything, so all view
            // fields remain null.
            return;
        }
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static IncludedBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14187008)) {
            return (IncludedBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14187008);
        }
        // id follows each lookup, so the exception names the first id that was not found, checked
        // in this order.
        int id = R.id.afg;
        // A view under this id that is not an ImageView throws ClassCastException here rather than
        // the NullPointerException at the end.
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, R.id.afg);
        if (avatar != null) {
            id = R.id.agi;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.agi);
            if (icon != null) {
                // R.id.aqy is also used by ActorShareItemBinding. Each binding searches only under
                // its own root view.
                id = R.id.aqy;
                ImageView badge = (ImageView) ViewBindings.findChildViewById(view, R.id.aqy);
                if (badge != null) {
                    id = R.id.bp5;
                    APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bp5);
                    if (titleText != null) {
                        id = R.id.c6m;
                        APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c6m);
                        if (subtitleText != null) {
                            // The root is cast to RelativeLayout only after all five children are
                            // found. A root of another class with every child present throws
                            // ClassCastException here.
                            return new IncludedBinding((RelativeLayout) view, avatar, icon, badge, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // Example: if R.id.afg and R.id.agi are found but R.id.aqy is not, the message carries
        // R.id.aqy's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludedBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is packed as a Byte, 1 or 0, because the PatchProxy argument array holds
        // objects.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11413841)) {
            return (IncludedBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11413841);
        }
        // The view is inflated without attaching so that viewGroup can still supply layout params.
        // Attaching happens only when attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.v5, viewGroup, false);
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // The inflated view, not viewGroup, is bound, so the lookups are limited to this layout
        // even when the parent holds other children.
        return bind(viewInflate);
    }

    @NonNull
    public static IncludedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10645287)) {
            return (IncludedBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10645287);
        }
        // A null parent with no attaching gives a detached view without parent layout params,
        // which the caller has to add.
        return inflateAttached(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that bind cast to RelativeLayout.
        return this.rootView;
    }
}
