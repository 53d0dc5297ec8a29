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

/**
 * Holds the views of layout ae7 found beneath a root. bind() builds one only when all five views
 * exist, and only the constructor fills the fields.
 */
public final class RankItemBinding implements ViewBinding {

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
     * The argument order is root, afs image, title, avatar, container, subtitle. This differs from
     * the field order, so positional callers must follow this list.
     */
    public RankItemBinding(@NonNull View view, @NonNull AppCompatImageView imageView, @NonNull APTextView text, @NonNull RoundImageView roundImageView, @NonNull ConstraintLayout constraintLayout, @NonNull APTextView text2) {
        Object[] objArr = {view, imageView, text, roundImageView, constraintLayout, text2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect claims this method id, the dispatched call replaces the body and
        // every field stays unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11406112)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11406112);
            return;
        }
        this.rootView = view;
        this.imageView = imageView;
        this.titleText = text;
        this.avatarImage = roundImageView;
        this.container = constraintLayout;
        this.subtitleText = text2;
    }

    @NonNull
    public static RankItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8061750)) {
            return (RankItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8061750);
        }
        // i always holds the id being looked up, so the exception names the first missing view.
        // For example, if aje is absent, the message ends in ":id/aje" even if later views are
        // missing too.
        int i = R.id.afs;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.afs);
        if (appCompatImageView != null) {
            i = R.id.aje;
            APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.aje);
            if (aPTextView != null) {
                i = R.id.cqc;
                RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.cqc);
                if (roundImageView != null) {
                    i = R.id.cqd;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cqd);
                    if (constraintLayout != null) {
                        i = R.id.bbg;
                        APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.bbg);
                        if (aPTextView2 != null) {
                            return new RankItemBinding(view, appCompatImageView, aPTextView, roundImageView, constraintLayout, aPTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13327420)) {
            return (RankItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13327420);
        }
        // A null parent fails here with the message "parent" before anything is inflated, since
        // the layout goes straight into the parent.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null parent, the inflated views are added to viewGroup itself. bind()
        // therefore searches viewGroup, and getRoot() returns that parent, not a new view.
        // Inflating twice into one parent leaves two copies, and the lookups return the first.
        layoutInflater.inflate(R.layout.ae7, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
