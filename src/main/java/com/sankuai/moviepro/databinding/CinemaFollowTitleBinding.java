/*
 * Binds a CinemaFollowTitleBlock, a LinearLayout and an APTextView from one layout into public
 * fields. inflate() attaches the layout to a caller's parent and then calls bind() on that parent.
 * bind() resolves the three ids in order and either builds the binding or throws, naming the id
 * that was missing. Each method first lets PatchProxy run a registered replacement under its own
 * numeric key.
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
import com.sankuai.moviepro.views.block.cinema.CinemaFollowTitleBlock;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class CinemaFollowTitleBinding implements ViewBinding {

    /**
     * Shared static hook passed to PatchProxy by the constructor and by inflate() and bind().
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public LinearLayout container;

    @NonNull
    public APTextView moreText;

    @NonNull
    public View root;

    @NonNull
    public CinemaFollowTitleBlock titleBlock;

    public CinemaFollowTitleBinding(@NonNull View root, @NonNull CinemaFollowTitleBlock titleBlock, @NonNull LinearLayout container, @NonNull APTextView moreText) {
        Object[] obj = new Object[]{root, titleBlock, container, moreText};
        // If a replacement is reported, it runs in place of this constructor and the four
        // assignments below are skipped.
        if (PatchProxy.isSupport(obj, this, changeQuickRedirect, 6781362)) {
            PatchProxy.accessDispatch(obj, this, changeQuickRedirect, 6781362);
            return;
        }
        // After inflate(), root is the parent passed in, not a view created from the layout.
        this.root = root;
        this.titleBlock = titleBlock;
        this.container = container;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static CinemaFollowTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Object[] obj = new Object[]{inflater, parent};
        if (PatchProxy.isSupport(obj, null, changeQuickRedirect, 6825274)) {
            return (CinemaFollowTitleBinding) PatchProxy.accessDispatch(obj, null, changeQuickRedirect, 6825274);
        }
        // Rejects a null parent with the message "parent" before inflating, since the parent
        // becomes the root that bind() searches.
        Objects.requireNonNull(parent, "parent");
        // Attaching to parent is what lets bind(parent) find the new children; the binding is
        // built from parent, not from the value inflate returns.
        inflater.inflate(R.layout.m1, parent);
        return bind(parent);
    }

    @NonNull
    public static CinemaFollowTitleBinding bind(@NonNull View rootView) {
        Object[] obj = new Object[]{rootView};
        if (PatchProxy.isSupport(obj, null, changeQuickRedirect, 9843872)) {
            return (CinemaFollowTitleBinding) PatchProxy.accessDispatch(obj, null, changeQuickRedirect, 9843872);
        }
        // id of the view being looked up, reported when it is missing
        int id = R.id.oo;
        // The lookups are nested, so a later view is searched only after every earlier one was
        // found.
        CinemaFollowTitleBlock titleBlock = (CinemaFollowTitleBlock) ViewBindings.findChildViewById(rootView, R.id.oo);
        if (titleBlock != null) {
            id = R.id.amv;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.amv);
            if (container != null) {
                id = R.id.byq;
                APTextView moreText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.byq);
                if (moreText != null) {
                    // rootView is kept as a plain View here, so bind() places no type requirement
                    // on the root itself.
                    return new CinemaFollowTitleBinding(rootView, titleBlock, container, moreText);
                }
            }
        }
        // For example, if the title block is found but R.id.amv is not, id was last set to
        // R.id.amv and that resource's name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
