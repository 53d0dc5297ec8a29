/*
 * Binds layout R.layout.aay, a ConstraintLayout with four APTextView descendants. inflate creates
 * the layout, optionally adds it to a parent, and passes its root to bind. bind looks the four
 * views up by id in a fixed order and throws NullPointerException naming the first missing one, so
 * only a complete set reaches the constructor. getRoot returns the root the constructor received.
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

public final class TitleTextsBinding implements ViewBinding {
    /**
     * Every constructor and method reads this before its body. When PatchProxy.isSupport accepts
     * it for a call, PatchProxy.accessDispatch takes the call over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView infoTopText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView contentText;
    @NonNull
    public APTextView titleText;

    /**
     * Parameter order is infoTopText, titleText, subtitleText, contentText, which differs from the
     * field order above. Callers must follow this list, because all four share the APTextView type
     * and the compiler cannot catch a swap.
     */
    public TitleTextsBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView infoTopText,
            @NonNull APTextView titleText, @NonNull APTextView subtitleText,
            @NonNull APTextView contentText) {
        Object[] objArr = {rootView, infoTopText, titleText, subtitleText, contentText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the constructor returns early and all five fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10994370)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10994370);
            return;
        }
        this.rootView = rootView;
        this.infoTopText = infoTopText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
    }

    @NonNull
    public static TitleTextsBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1592928)) {
            return (TitleTextsBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1592928);
        }
        // id tracks the id being looked up, so the exception names the first one missing. Lookups
        // run first text, title, second text, then third content.
        int id = R.id.bxn;
        APTextView infoTopText = (APTextView) ViewBindings.findChildViewById(view, R.id.bxn);
        if (infoTopText != null) {
            id = R.id.tv_title;
            // titleText uses R.id.tv_title and subtitleText uses R.id.c7g, the same ids
            // NetMovieShareBinding uses for tvIntro and line.
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (titleText != null) {
                id = R.id.c7g;
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c7g);
                if (subtitleText != null) {
                    id = R.id.c7l;
                    APTextView contentText = (APTextView) ViewBindings.findChildViewById(view, R.id.c7l);
                    if (contentText != null) {
                        // The cast requires view to be a ConstraintLayout. Another root type
                        // throws ClassCastException even when all four texts exist.
                        return new TitleTextsBinding((ConstraintLayout) view, infoTopText, titleText, subtitleText, contentText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TitleTextsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits in the Object
        // array.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7789834)) {
            return (TitleTextsBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7789834);
        }
        // Passing false for attachToRoot returns the inflated root itself. A non-null viewGroup
        // still supplies that root's layout params.
        View inflate = layoutInflater.inflate(R.layout.aay, viewGroup, false);
        // Adding the view by hand requires a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind checks the new tree, so a missing id surfaces here as bind's NullPointerException.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
