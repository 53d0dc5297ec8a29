/*
 * Binds a rank item made of an AppCompatImageView, a RoundImageView, a ConstraintLayout and two
 * APTextView children, under a root of any View type. bind resolves the five children by id in
 * order and throws a NullPointerException naming the first missing id. inflate requires a parent,
 * attaches the layout to it and binds against the parent, so the returned root is that parent.
 * Every call first checks PatchProxy through the shared static changeQuickRedirect and runs its
 * own body only when PatchProxy does not take it.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class RankItemBinding implements ViewBinding {

    /**
     * Shared by every instance and method; each method copies it into a local and passes it to
     * PatchProxy with its arguments and its own constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public AppCompatImageView imageView;

    @NonNull
    public RoundImageView avatarImage;

    @NonNull
    public ConstraintLayout container;

    @NonNull
    public APTextView titleText;

    @NonNull
    public APTextView subtitleText;

    @NonNull
    public View rootView;

    /**
     * The parameters follow bind's lookup order (afs, aje, cqc, cqd, bbg), not the order the
     * fields are declared, because bind passes the found views by position.
     */
    public RankItemBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView, @NonNull APTextView titleText, @NonNull RoundImageView avatarImage, @NonNull ConstraintLayout container, @NonNull APTextView subtitleText) {
        Object[] objArr = {rootView, imageView, titleText, avatarImage, container, subtitleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call goes to accessDispatch and the six fields are
        // not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11406112)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11406112);
            return;
        }
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.container = container;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static RankItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8061750)) {
            return (RankItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8061750);
        }
        // id always holds the id being looked up, so the exception names the first missing view.
        // For example, if aje is absent, the message ends in ":id/aje" even if later views are
        // missing too.
        int id = R.id.afs;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.afs);
        if (imageView != null) {
            id = R.id.aje;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.aje);
            if (titleText != null) {
                id = R.id.cqc;
                RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.cqc);
                if (avatarImage != null) {
                    id = R.id.cqd;
                    // This container is a child ConstraintLayout found by id and is distinct from
                    // the root.
                    ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cqd);
                    if (container != null) {
                        id = R.id.bbg;
                        APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bbg);
                        if (subtitleText != null) {
                            // The root is stored as a plain View without a cast, so bind accepts
                            // any root type, including the parent passed in by inflate.
                            return new RankItemBinding(view, imageView, titleText, avatarImage, container, subtitleText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13327420)) {
            return (RankItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13327420);
        }
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // anything is inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches ae7 to viewGroup, so the lookups in bind run under the
        // parent rather than under a separate inflated view.
        layoutInflater.inflate(R.layout.ae7, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        // After inflate, this is the parent ViewGroup, not a view created from the layout.
        return this.rootView;
    }
}
