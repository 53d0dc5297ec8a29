/*
 * Binds a layout that is inflated straight into a caller's parent view, so the binding's root is
 * that parent rather than a view of its own. inflate requires a non-null parent, inflates
 * R.layout.f_ into it, and then runs bind on the parent. bind looks up three children and throws,
 * naming the first one absent. getRoot returns whatever view was passed to bind. Each entry point
 * first offers the call to PatchProxy through the static changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class SeriesMovieBoxBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout container;
    @NonNull
    public View firstView;
    /**
     * Typed as plain View because bind accepts any view as root and does not cast it.
     */
    @NonNull
    public View rootView;
    @NonNull
    public APTextView titleText;

    public SeriesMovieBoxBinding(@NonNull View rootView, @NonNull View firstView, @NonNull LinearLayout container, @NonNull APTextView titleText) {
        Object[] objArr = {rootView, firstView, container, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5549269)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5549269);
            return;
        }
        this.rootView = rootView;
        this.firstView = firstView;
        this.container = container;
        this.titleText = titleText;
    }

    @NonNull
    public static SeriesMovieBoxBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8598660)) {
            return (SeriesMovieBoxBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8598660);
        }
        // Lookups search all children of view. If bind is given a parent that already held views
        // with these ids, findChildViewById can return one of those instead of a newly inflated
        // one.
        View firstView = ViewBindings.findChildViewById(view, R.id.ajp);
        if (firstView != null) {
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.alb);
            if (container != null) {
                APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c1d);
                if (titleText != null) {
                    // Reached only when all three lookups succeed. The view passed in becomes the
                    // root unchanged.
                    return new SeriesMovieBoxBinding(view, firstView, container, titleText);
                }
                id = R.id.c1d;
            } else {
                id = R.id.alb;
            }
        } else {
            id = R.id.ajp;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SeriesMovieBoxBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6222835)) {
            return (SeriesMovieBoxBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6222835);
        }
        // Throws NullPointerException with the message parent when viewGroup is null, before any
        // inflation happens.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // viewGroup. That is why bind runs on viewGroup and not on the returned view.
        layoutInflater.inflate(R.layout.f_, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
