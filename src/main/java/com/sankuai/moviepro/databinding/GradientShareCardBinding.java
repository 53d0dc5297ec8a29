/*
 * Binds the views of a card layout whose root is a LinearLayout: a GradientBorderSolidView, three
 * APTextViews, a ConstraintLayout and a RoundImageView. There is no inflate() helper, so callers
 * inflate the layout themselves and pass its root to bind(). bind() looks up the six children in a
 * fixed order and either returns the filled binding or throws, naming the first missing id. The
 * constructor and bind() each give PatchProxy the chance to run a registered replacement first.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.actordetail.share.GradientBorderSolidView;

public final class GradientShareCardBinding implements ViewBinding {

    /**
     * Static hook passed to PatchProxy by the constructor and by bind(); both consult the same
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public GradientBorderSolidView borderView;

    @NonNull
    public RoundImageView avatar;

    @NonNull
    public ConstraintLayout contentLayout;

    @NonNull
    public APTextView footerText;

    @NonNull
    public APTextView nameText;

    /**
     * Typed as LinearLayout, so bind() requires the view it receives to be one.
     */
    @NonNull
    public LinearLayout root;

    @NonNull
    public APTextView subtitleText;

    public GradientShareCardBinding(@NonNull LinearLayout root, @NonNull GradientBorderSolidView borderView, @NonNull APTextView nameText, @NonNull APTextView subtitleText, @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView avatar, @NonNull APTextView footerText) {
        // Arguments are boxed in parameter order for a possible replacement constructor.
        Object[] obj = new Object[]{root, borderView, nameText, subtitleText, contentLayout, avatar, footerText};
        // When PatchProxy reports a replacement, it runs instead and none of the fields below are
        // set here.
        if (PatchProxy.isSupport(obj, this, changeQuickRedirect, 3802407)) {
            PatchProxy.accessDispatch(obj, this, changeQuickRedirect, 3802407);
            return;
        }
        this.root = root;
        this.borderView = borderView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.avatar = avatar;
        this.footerText = footerText;
    }

    /**
     * Narrows the return type of the interface method, so callers get the LinearLayout without
     * casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static GradientShareCardBinding bind(@NonNull View rootView) {
        Object[] obj = new Object[]{rootView};
        if (PatchProxy.isSupport(obj, null, changeQuickRedirect, 7298838)) {
            return (GradientShareCardBinding) PatchProxy.accessDispatch(obj, null, changeQuickRedirect, 7298838);
        }
        // id of the view being looked up, reported when it is missing
        int id = R.id.i1;
        // Each lookup is entered only if the previous view was found, so the first absent id is
        // the one reported.
        GradientBorderSolidView borderView = (GradientBorderSolidView) ViewBindings.findChildViewById(rootView, R.id.i1);
        if (borderView != null) {
            id = R.id.aza;
            APTextView nameText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.aza);
            if (nameText != null) {
                id = R.id.azu;
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.azu);
                if (subtitleText != null) {
                    id = R.id.bjt;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bjt);
                    if (contentLayout != null) {
                        id = R.id.bq7;
                        RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.bq7);
                        if (avatar != null) {
                            id = R.id.c5x;
                            APTextView footerText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c5x);
                            if (footerText != null) {
                                // The cast runs only after all six children are found; a root that
                                // is not a LinearLayout then fails with a ClassCastException
                                // rather than the missing-view error.
                                return new GradientShareCardBinding((LinearLayout) rootView, borderView, nameText, subtitleText, contentLayout, avatar, footerText);
                            }
                        }
                    }
                }
            }
        }
        // For example, with the border view and both text views present but R.id.bjt absent, id
        // holds R.id.bjt and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
