/*
 * Binds the views of one layout to typed fields. inflate adds R.layout.a0x to a given parent and
 * passes that parent to bind. bind looks up five views below it by id, casts each one, and hands
 * them with the root to the constructor; getRoot returns that root. The constructor, bind and
 * inflate first offer their arguments to PatchProxy, and when isSupport answers true they use
 * accessDispatch instead of running their own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.CircleImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class CircleAvatarTextBinding implements ViewBinding {
    /**
     * One static slot shared by all instances; each patched method reads it into a local before
     * asking PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View rootView;
    @NonNull
    public ImageView imageView;
    @NonNull
    public APTextView nameView;
    @NonNull
    public CircleImageView avatarView;
    @NonNull
    public APTextView primaryText;
    @NonNull
    public APTextView secondaryText;

    public CircleAvatarTextBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull APTextView nameView, @NonNull CircleImageView avatarView, @NonNull APTextView primaryText, @NonNull APTextView secondaryText) {
        Object[] objArr = {rootView, imageView, nameView, avatarView, primaryText, secondaryText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When this branch is taken, the constructor returns before any assignment below, so all
        // six fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15203685)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15203685);
            return;
        }
        this.rootView = rootView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Accepts any View as root and searches its descendants for the five ids. The first missing
     * id, carried in id, is named in the NullPointerException.
     */
    @NonNull
    public static CircleAvatarTextBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 750914)) {
            return (CircleAvatarTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 750914);
        }
        int id = R.id.eb;
        // findChildViewById searches below view, not view itself. A match of another class fails
        // this cast with ClassCastException and never reaches the throw at the end.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.eb);
        if (imageView != null) {
            id = R.id.ec;
            APTextView nameView = (APTextView) ViewBindings.findChildViewById(view, R.id.ec);
            if (nameView != null) {
                id = R.id.ed;
                CircleImageView avatarView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ed);
                if (avatarView != null) {
                    id = R.id.ee;
                    APTextView primaryText = (APTextView) ViewBindings.findChildViewById(view, R.id.ee);
                    if (primaryText != null) {
                        id = R.id.ef;
                        APTextView secondaryText = (APTextView) ViewBindings.findChildViewById(view, R.id.ef);
                        if (secondaryText != null) {
                            // Reached only when all five lookups succeed. For example, with
                            // R.id.eb and R.id.ec found and R.id.ed absent, id was last set to
                            // R.id.ed, the nesting falls through, and R.id.ee and R.id.ef are
                            // never searched.
                            return new CircleAvatarTextBinding(view, imageView, nameView, avatarView, primaryText, secondaryText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CircleAvatarTextBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3889191)) {
            return (CircleAvatarTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3889191);
        }
        // A null parent throws NullPointerException with the message parent, before anything is
        // inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the layout's views to viewGroup, which is why bind
        // gets viewGroup rather than the returned view. Children already in viewGroup are searched
        // too, so an existing child carrying one of these ids can be the one bound.
        layoutInflater.inflate(R.layout.a0x, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
