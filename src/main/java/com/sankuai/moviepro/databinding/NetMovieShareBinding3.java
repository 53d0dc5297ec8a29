/*
 * Binds a share layout made of a header view, a body view, a title, a footer block, a
 * NestedScrollView and an inner ConstraintLayout to the fields of one object. inflate builds the
 * layout from R.layout.a2p without a parent, optionally attaches it, and always ends in bind. bind
 * finds six children in order and fails on the first one missing. The no-parent inflate overload
 * just forwards with null and false. Before its own work, every method and the constructor checks
 * PatchProxy and returns the dispatched result when it applies.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.views.MovieShareFooterBlock;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareBodyView;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareHeaderView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class NetMovieShareBinding3 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public NetMovieShareBodyView body;
    @NonNull
    public ConstraintLayout content;
    @NonNull
    public MovieShareFooterBlock footer;
    @NonNull
    public NetMovieShareHeaderView header;
    /**
     * root is the view passed to bind, not a looked-up child, so after inflate it is the same
     * object the inflater returned.
     */
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public NestedScrollView scrollView;
    @NonNull
    public APTextView title;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Takes views in bind's lookup order, which differs from the field order above; code that
     * builds a binding by hand must follow this parameter order.
     */
    public NetMovieShareBinding3(@NonNull ConstraintLayout root, @NonNull NetMovieShareBodyView body, @NonNull APTextView title, @NonNull NetMovieShareHeaderView header, @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout content, @NonNull MovieShareFooterBlock footer) {
        Object[] objArr = {root, body, title, header, scrollView, content, footer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3521772)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3521772);
            return;
        }
        this.root = root;
        this.body = body;
        this.title = title;
        this.header = header;
        this.scrollView = scrollView;
        this.content = content;
        this.footer = footer;
    }

    @NonNull
    public static NetMovieShareBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1348065)) {
            return (NetMovieShareBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1348065);
        }
        // Equivalent to inflate(layoutInflater, null, false): the root is created unattached and
        // stays unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NetMovieShareBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7119517)) {
            return (NetMovieShareBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7119517);
        }
        // attachToRoot is false so that the inflater returns the layout's own root rather than
        // viewGroup, and bind needs that root.
        View inflate = layoutInflater.inflate(R.layout.a2p, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so if a child is missing, the view has already been added
        // to viewGroup when the exception is thrown.
        return bind(inflate);
    }

    @NonNull
    public static NetMovieShareBinding3 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1017136)) {
            return (NetMovieShareBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1017136);
        }
        // id always holds the id being looked up. The exception therefore names the first missing
        // view, and later ids are not checked.
        int id = R.id.j2;
        NetMovieShareBodyView body = (NetMovieShareBodyView) ViewBindings.findChildViewById(view, R.id.j2);
        if (body != null) {
            id = R.id.jr;
            APTextView title = (APTextView) ViewBindings.findChildViewById(view, R.id.jr);
            if (title != null) {
                id = R.id.a7w;
                // findChildViewById searches below each direct child of view, so the header can be
                // any descendant of view, but never view itself.
                NetMovieShareHeaderView header = (NetMovieShareHeaderView) ViewBindings.findChildViewById(view, R.id.a7w);
                if (header != null) {
                    id = R.id.bew;
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bew);
                    if (scrollView != null) {
                        id = R.id.bgr;
                        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bgr);
                        if (content != null) {
                            id = R.id.bgt;
                            MovieShareFooterBlock footer = (MovieShareFooterBlock) ViewBindings.findChildViewById(view, R.id.bgt);
                            if (footer != null) {
                                // All six lookups succeeded; view becomes root and must be a
                                // ConstraintLayout, or the cast throws ClassCastException.
                                return new NetMovieShareBinding3((ConstraintLayout) view, body, title, header, scrollView, content, footer);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
