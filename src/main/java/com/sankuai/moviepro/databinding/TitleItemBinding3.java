/*
 * Binds the ConstraintLayout root of R.layout.aar to an ImageView, a LinearLayout and an
 * APTextView found beneath it. inflate creates the layout detached, optionally adds it to
 * viewGroup, and calls bind, which checks the three children in order and builds the instance. The
 * constructor, bind and inflate each first ask PatchProxy whether to dispatch the call under their
 * own number, and return early when it does.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TitleItemBinding3 implements ViewBinding {
    /**
     * Static hook read by every method in this class before its normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout container;
    @NonNull
    public ImageView icon;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public APTextView titleText;

    public TitleItemBinding3(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull APTextView titleText) {
        Object[] objArr = {root, icon, container, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When dispatched, the constructor returns before any of the four fields is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7992780)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7992780);
            return;
        }
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleItemBinding3 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4486782)) {
            return (TitleItemBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4486782);
        }
        // id records the ID under lookup so the error names the first of icon, container and title
        // that is absent.
        int id = R.id.agg;
        // Example: a root with R.id.agg and R.id.aim present but no R.id.tv_title fails after two
        // successful lookups, and the message names the resource for R.id.tv_title.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.agg);
        if (icon != null) {
            id = R.id.aim;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aim);
            if (container != null) {
                id = R.id.tv_title;
                APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (titleText != null) {
                    // view is cast to ConstraintLayout, so a root of another class throws
                    // ClassCastException here.
                    return new TitleItemBinding3((ConstraintLayout) view, icon, container, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TitleItemBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is wrapped as a Byte of 1 or 0 so it can sit in the Object array passed to
        // PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1222760)) {
            return (TitleItemBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1222760);
        }
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the step below.
        View inflate = layoutInflater.inflate(R.layout.aar, viewGroup, false);
        // With attachToParent true the parent cannot be null, or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
