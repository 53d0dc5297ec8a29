/*
 * Holds typed references to a FrameLayout root and nine of its descendants. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates the layout
 * without attaching it, optionally adds the result to the given parent, and passes the new root to
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first missing id, so a returned binding has every field filled.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.ViewPagerFixed;

/**
 * The fields are public and reassignable, and getRoot returns the FrameLayout that bind received.
 */
public final class ImageSelectBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public TextView confirmView;
    @NonNull
    public TextView emptyView;
    @NonNull
    public RelativeLayout bottomBar;
    @NonNull
    public ImageView backView;
    @NonNull
    public RelativeLayout titleBar;
    @NonNull
    public TextView indexText;
    @NonNull
    public ViewPagerFixed viewPager;
    @NonNull
    public RecyclerView thumbnailList;
    @NonNull
    public CheckBox selectCheckBox;

    /**
     * Parameters are positional and do not follow the field order. The three TextViews become
     * indexText, confirmView and emptyView, and the two RelativeLayouts become
     * titleBar and then bottomBar. Same-typed arguments swapped by mistake still
     * compile.
     */
    public ImageSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView, @NonNull RelativeLayout titleBar, @NonNull TextView indexText, @NonNull ViewPagerFixed viewPager, @NonNull RecyclerView thumbnailList, @NonNull CheckBox selectCheckBox, @NonNull TextView confirmView, @NonNull TextView emptyView, @NonNull RelativeLayout bottomBar) {
        Object[] objArr = {rootView, backView, titleBar, indexText, viewPager, thumbnailList, selectCheckBox, confirmView, emptyView, bottomBar};
        ChangeQuickRedirect changeQuickRedirect = ImageSelectBinding.changeQuickRedirect;
        // When this reports a redirect, accessDispatch takes over and the ten fields are not
        // assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4231924)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4231924);
            return;
        }
        this.rootView = rootView;
        this.backView = backView;
        this.titleBar = titleBar;
        this.indexText = indexText;
        this.viewPager = viewPager;
        this.thumbnailList = thumbnailList;
        this.selectCheckBox = selectCheckBox;
        this.confirmView = confirmView;
        this.emptyView = emptyView;
        this.bottomBar = bottomBar;
    }

    @NonNull
    public static ImageSelectBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ImageSelectBinding.changeQuickRedirect;
        // Static, so null stands in for the target; a redirect's result is cast and returned
        // before any lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 5769930)) {
            return (ImageSelectBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 5769930);
        }
        // id holds the view looked up last, so a missing one can be named in the exception
        int id = R.id.h8;
        // The lookup searches below view only. The root FrameLayout itself never satisfies one of
        // these ids.
        ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.h8);
        if (backView != null) {
            id = R.id.jb;
            RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.jb);
            if (titleBar != null) {
                id = R.id.tf;
                TextView indexText = (TextView) ViewBindings.findChildViewById(view, R.id.tf);
                if (indexText != null) {
                    id = R.id.b1b;
                    ViewPagerFixed viewPager = (ViewPagerFixed) ViewBindings.findChildViewById(view, R.id.b1b);
                    if (viewPager != null) {
                        id = R.id.cp4;
                        RecyclerView thumbnailList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cp4);
                        if (thumbnailList != null) {
                            id = R.id.bfx;
                            CheckBox selectCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.bfx);
                            if (selectCheckBox != null) {
                                id = R.id.bg7;
                                TextView confirmView = (TextView) ViewBindings.findChildViewById(view, R.id.bg7);
                                if (confirmView != null) {
                                    id = R.id.bk_;
                                    TextView emptyView = (TextView) ViewBindings.findChildViewById(view, R.id.bk_);
                                    if (emptyView != null) {
                                        id = R.id.title;
                                        // title is bound to bottomBar and must be a
                                        // RelativeLayout in this layout.
                                        RelativeLayout bottomBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.title);
                                        if (bottomBar != null) {
                                            // view is cast to FrameLayout only here, after all
                                            // nine children are found. A root of another type
                                            // throws ClassCastException at this point.
                                            return new ImageSelectBinding((FrameLayout) view, backView, titleBar, indexText, viewPager, thumbnailList, selectCheckBox, confirmView, emptyView, bottomBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as the other bindings, written inline. For example, if the lookup of
        // R.id.bk_ fails, id holds R.id.bk_ and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = ImageSelectBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 2612525)) {
            return (ImageSelectBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 2612525);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean reaches PatchProxy as a Byte, 1 for true and 0 for false, because the
        // argument array holds only objects.
        Object[] objArr = new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ImageSelectBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13977581)) {
            return (ImageSelectBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13977581);
        }
        // Inflating with attachToRoot false makes the returned view the layout's own root.
        // viewGroup, when given, still supplies that root's layout params.
        View inflate = layoutInflater.inflate(R.layout.adr, viewGroup, false);
        // Adding happens before bind, and bind searches only the inflated root, so the same
        // children are found whether or not it was attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
