/*
 * Holds a LinearLayout row and the two text views inside it: an APTextView and an
 * AppCompatTextView. inflate builds the row detached, optionally adds it to a parent, and passes
 * it to bind. bind looks up both children by id and either builds the binding or throws for the
 * first id that is missing. Every method first offers the call to PatchProxy and returns its
 * result when it accepts.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TwoTextRowBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public APTextView titleView;

    @NonNull
    public AppCompatTextView subtitleView;

    /**
     * Assigns the three views as given, with no checks; when PatchProxy takes the call, the fields
     * stay unassigned.
     */
    public TwoTextRowBinding(@NonNull LinearLayout rootView, @NonNull APTextView titleView, @NonNull AppCompatTextView subtitleView) {
        Object[] objArr = {rootView, titleView, subtitleView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4818262)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4818262);
            return;
        }
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the typed LinearLayout, so callers can use LinearLayout methods on the root without
     * casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView has to be a LinearLayout. It is cast only after both children are found, so a
     * different root type fails with ClassCastException rather than with the missing-view
     * exception.
     */
    @NonNull
    public static TwoTextRowBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 383035)) {
            return (TwoTextRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 383035);
        }
        // id follows the lookup in progress, so the exception reports the first missing id. The
        // title is checked before the subtitle.
        int id = R.id.bo8;
        APTextView titleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.bo8);
        if (titleView != null) {
            id = R.id.bo9;
            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bo9);
            if (subtitleView != null) {
                return new TwoTextRowBinding((LinearLayout) rootView, titleView, subtitleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * With attachToParent false, the returned root is detached and parent is used only to build
     * layout parameters for it. With attachToParent true and a null parent, the addView call
     * throws.
     */
    @NonNull
    public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14543096)) {
            return (TwoTextRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14543096);
        }
        View view = inflater.inflate(R.layout.a8c, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the row with no parent, so its root has no layout parameters from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14558591)) {
            return (TwoTextRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14558591);
        }
        return inflate(inflater, null, false);
    }
}
