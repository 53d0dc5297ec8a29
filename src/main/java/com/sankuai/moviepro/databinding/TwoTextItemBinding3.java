/*
 * Binds a layout whose views are added straight into a caller's parent: inflate adds R.layout.a0o
 * to the given ViewGroup and then binds against that parent, so rootView is the caller's
 * ViewGroup, not a view created here. bind looks up two ImageViews and two APTextViews in order
 * and stores the view it was given without a cast.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class TwoTextItemBinding3 implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView firstIcon;
    @NonNull
    public APTextView firstText;
    @NonNull
    public ImageView secondIcon;
    @NonNull
    public APTextView secondText;
    /**
     * The view handed to bind, which through inflate is the parent ViewGroup; it is never cast, so
     * any View type is accepted.
     */
    @NonNull
    public View rootView;

    public TwoTextItemBinding3(@NonNull View rootView, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull APTextView firstText, @NonNull APTextView secondText) {
        Object[] objArr = {rootView, firstIcon, secondIcon, firstText, secondText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14179785)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14179785);
            return;
        }
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Checks four children in order, and the first missing one ends the search. Because view is
     * stored as it is, this can be called with any ViewGroup whose descendants carry these ids.
     */
    @NonNull
    public static TwoTextItemBinding3 bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.adc;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5888746)) {
            return (TwoTextItemBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5888746);
        }
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.adc);
        if (firstIcon != null) {
            id = R.id.adw;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.adw);
            if (secondIcon != null) {
                id = R.id.bw5;
                APTextView firstTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.bw5);
                if (firstTextView != null) {
                    id = R.id.by8;
                    APTextView secondTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.by8);
                    if (secondTextView != null) {
                        return new TwoTextItemBinding3(view, firstIcon, secondIcon, firstTextView, secondTextView);
                    }
                }
            }
        }
        // For example, if both icons are found but the first text view is missing, id was set to
        // R.id.bw5, and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TwoTextItemBinding3 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15333293)) {
            return (TwoTextItemBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15333293);
        }
        // The null check runs before inflation, so a null parent throws NullPointerException with
        // the message "parent" rather than failing later inside bind.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null parent, the two-argument inflate attaches the new views to viewGroup, so
        // its return value is not needed.
        layoutInflater.inflate(R.layout.a0o, viewGroup);
        // If viewGroup already holds children with these ids from an earlier call, the lookups may
        // return those earlier views instead of the new ones.
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
