/*
 * Wraps a LinearLayout row that carries an icon ImageView, a RoundImageView and five APTextViews,
 * all required. inflate builds the row from its layout, adds it to a parent only when asked, and
 * hands the row root to bind; bind finds each child by id and passes all of them to the
 * constructor, which stores them in public fields. A child missing from the tree ends bind with a
 * NullPointerException naming the first absent id. Before its own body runs, each method lets
 * PatchProxy.isSupport decide whether PatchProxy.accessDispatch handles the call instead.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ImageTextGridBinding implements ViewBinding {
    /**
     * Static hook, never assigned in this class; read at the start of each method and passed to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RoundImageView avatar;
    @NonNull
    public APTextView countText;
    @NonNull
    public ImageView icon;
    @NonNull
    public APTextView nameText;
    @NonNull
    public APTextView ratingText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView timeText;
    /**
     * Root returned by getRoot; it is the same object bind received as rootView, cast to
     * LinearLayout.
     */
    @NonNull
    public LinearLayout view;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return view;
    }

    public ImageTextGridBinding(@NonNull LinearLayout view, @NonNull ImageView icon, @NonNull RoundImageView avatar, @NonNull APTextView nameText, @NonNull APTextView subtitleText, @NonNull APTextView ratingText, @NonNull APTextView timeText, @NonNull APTextView countText) {
        Object[] objArr = {view, icon, avatar, nameText, subtitleText, ratingText, timeText, countText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and none of the
        // eight fields are assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8795591)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8795591);
            return;
        }
        this.view = view;
        this.icon = icon;
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @NonNull
    public static ImageTextGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so the flag can sit in the
        // Object[] handed to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If dispatched, neither inflation nor binding below runs and the dispatched object is
        // returned as is.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9625011)) {
            return (ImageTextGridBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9625011);
        }
        // Inflated detached so that bind gets the row root. With attachToParent true the root is added
        // afterwards, which fails on a null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.ag4, viewGroup, false);
        // Even when not attaching, viewGroup was passed to inflate so LayoutInflater can build
        // LayoutParams for the row root from it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind gets the inflated row whether or not it was attached, so attaching never changes
        // which view getRoot returns.
        return bind(inflate);
    }

    @NonNull
    public static ImageTextGridBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static dispatch check; null stands for the missing instance target.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14852392)) {
            return (ImageTextGridBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14852392);
        }
        // Seven required lookups run in the order chc, cjj, a3k, ax9, cr_, csr, c96. id tracks the
        // current one, so the exception names the first missing id.
        int id = R.id.chc;
        // Each result is cast to its expected class; a view that has the right id but another
        // class throws ClassCastException rather than the NullPointerException below.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.cjj;
            RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.a3k;
                APTextView nameText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = R.id.ax9;
                    APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.cr_;
                        APTextView ratingText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                        if (ratingText != null) {
                            id = R.id.csr;
                            APTextView timeText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                            if (timeText != null) {
                                id = R.id.c96;
                                APTextView countText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                if (countText != null) {
                                    // Reached only when all seven lookups are non-null; rootView
                                    // must itself be a LinearLayout for this cast.
                                    return new ImageTextGridBinding((LinearLayout) rootView, icon, avatar, nameText, subtitleText, ratingText, timeText, countText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if chc, cjj and a3k are found but ax9 is not, id is R.id.ax9, the message ends
        // with that resource name, and cr_, csr and c96 are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
