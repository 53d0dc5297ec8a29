/*
 * Gives typed access to a ConstraintLayout root from R.layout.ts and its eight required children:
 * a RoundImageView, two ImageView fields and five APTextView fields. The inflate methods build the
 * tree, optionally attach it to a parent, and pass it to bind, which fetches each child by id and
 * hands them to the constructor, throwing with the resource name of the first one it cannot find.
 * The constructor and every method except getRoot first offer their call to PatchProxy and return
 * the dispatched result when supported.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class MovieItemBinding implements ViewBinding {
    /**
     * Static hook read at the top of the constructor, bind and both inflate overloads, each with a
     * distinct numeric key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView arrowImage;
    @NonNull
    public APTextView countText;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public RoundImageView posterImage;
    @NonNull
    public APTextView scoreText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView dateText;
    /**
     * Same object as the view given to bind; getRoot returns it.
     */
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView titleText;

    public MovieItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView posterImage, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull APTextView scoreText, @NonNull APTextView dateText, @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull APTextView countText) {
        Object[] objArr = {rootView, posterImage, titleText, subtitleText, scoreText, dateText, iconImage, arrowImage, countText};
        ChangeQuickRedirect changeQuickRedirect = MovieItemBinding.changeQuickRedirect;
        // A supported dispatch returns before any field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6943408)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6943408);
            return;
        }
        this.rootView = rootView;
        this.posterImage = posterImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.countText = countText;
    }

    @NonNull
    public static MovieItemBinding bind(@NonNull View view) {
        String resourceName;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = MovieItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15880423)) {
            return (MovieItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15880423);
        }
        // id tracks the view being looked up so a missing one can be named in the error
        int id = R.id.dj;
        // Each lookup runs only if the previous one succeeded; for instance, if posterImage
        // through dateText are found but iconImage is not, id is R.id.ag9 when the error is built.
        RoundImageView posterImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.dj);
        if (posterImage != null) {
            id = R.id.k8;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.k8);
            if (titleText != null) {
                id = R.id.k9;
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.k9);
                if (subtitleText != null) {
                    id = R.id.a1a;
                    APTextView scoreText = (APTextView) ViewBindings.findChildViewById(view, R.id.a1a);
                    if (scoreText != null) {
                        id = R.id.a_s;
                        APTextView dateText = (APTextView) ViewBindings.findChildViewById(view, R.id.a_s);
                        if (dateText != null) {
                            id = R.id.ag9;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ag9);
                            if (iconImage != null) {
                                id = R.id.ag_;
                                ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ag_);
                                if (arrowImage != null) {
                                    id = R.id.ax9;
                                    APTextView countText = (APTextView) ViewBindings.findChildViewById(view, R.id.ax9);
                                    if (countText != null) {
                                        // The root cast runs last, so a non-ConstraintLayout root
                                        // with every child present throws ClassCastException
                                        // rather than the missing-view error.
                                        return new MovieItemBinding((ConstraintLayout) view, posterImage, titleText, subtitleText, scoreText, dateText, iconImage, arrowImage, countText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the remembered id becomes a full resource name
        // in the message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MovieItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean goes into the argument array as a Byte, 1 for true and 0 for false.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 2526532)) {
            return (MovieItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 2526532);
        }
        // The parent, if any, supplies layout params for the new root, but attach stays false so
        // adding is left to the check below.
        View inflate = layoutInflater.inflate(R.layout.ts, viewGroup, false);
        // true requires a non-null viewGroup, since addView is called on it; the view is added
        // before bind, so a bind failure leaves it in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MovieItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = MovieItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 8115403)) {
            return (MovieItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 8115403);
        }
        // No parent means the root element's layout attributes are not turned into layout params,
        // and the view stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
