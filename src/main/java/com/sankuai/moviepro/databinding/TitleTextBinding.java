/*
 * Binds a ConstraintLayout layout holding two APTextViews and a plain View. inflate creates the
 * tree from a layout resource, attaches it to the parent only when asked, and passes the root to
 * bind, which finds the three children by id in order and either builds the binding or throws
 * NullPointerException naming the first id it did not find. Each method first lets PatchProxy
 * handle the call when isSupport returns true.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TitleTextBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView contentText;
    @NonNull
    public APTextView titleText;
    @NonNull
    public View dividerView;

    /**
     * Parameter order is content, title, divider, matching bind's lookups; both text views share
     * one type, so swapping those two arguments would still compile.
     */
    public TitleTextBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView contentText, @NonNull APTextView titleText, @NonNull View dividerView) {
        Object[] objArr = {rootView, contentText, titleText, dividerView};
        ChangeQuickRedirect changeQuickRedirect = TitleTextBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11783557)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11783557);
            return;
        }
        this.rootView = rootView;
        this.contentText = contentText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static TitleTextBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = TitleTextBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 11908022)) {
            return (TitleTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 11908022);
        }
        // missingId tracks the id being searched; if R.id.bww is found but R.id.tv_title is not,
        // control reaches the throw with missingId set to R.id.tv_title.
        int missingId = R.id.bww;
        APTextView contentText = (APTextView) ViewBindings.findChildViewById(view, R.id.bww);
        if (contentText != null) {
            missingId = R.id.tv_title;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (titleText != null) {
                missingId = R.id.cbc;
                // The divider is taken as a plain View with no cast, so any view type carrying
                // this id satisfies the lookup.
                View dividerView = ViewBindings.findChildViewById(view, R.id.cbc);
                if (dividerView != null) {
                    return new TitleTextBinding((ConstraintLayout) view, contentText, titleText, dividerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = TitleTextBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 9228227)) {
            return (TitleTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 9228227);
        }
        // Inflating against viewGroup without attaching gives the root its layout params; addView
        // below then attaches it only if attachToParent is true, which requires viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.aax, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
