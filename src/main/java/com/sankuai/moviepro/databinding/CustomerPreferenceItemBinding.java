/*
 * Binds a LinearLayout row root to a RoundImageView and three APTextViews. inflate builds the
 * layout unattached, optionally adds it to parent, then hands the new view to bind. bind looks up
 * the four children by ID in order and throws a NullPointerException naming the first one absent.
 * Each method first lets PatchProxy take over the call through the static changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CustomerPreferenceItemBinding implements ViewBinding {

    /**
     * Static and shared across instances; bind, inflate and the constructor all consult it before
     * running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public RoundImageView poster;
    @NonNull
    public APTextView nameText;
    @NonNull
    public APTextView descText;
    @NonNull
    public APTextView categoryText;

    public CustomerPreferenceItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull RoundImageView poster,
                                         @NonNull APTextView nameText,
                                         @NonNull APTextView descText,
                                         @NonNull APTextView categoryText
    ) {
        // The five arguments are packed in parameter order and passed unchanged to both PatchProxy
        // calls.
        Object[] args = {rootView, poster, nameText, descText, categoryText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4308995)) {
            PatchProxy.accessDispatch(args, this, redirect, 4308995);
            return;
        }
        this.rootView = rootView;
        this.poster = poster;
        this.nameText = nameText;
        this.descText = descText;
        this.categoryText = categoryText;
    }

    @NonNull
    public static CustomerPreferenceItemBinding bind(@NonNull View rootView) {
        int id;
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 14600425)) {
            return (CustomerPreferenceItemBinding) PatchProxy.accessDispatch(args, null, redirect, 14600425);
        }
        // id holds the ID currently being looked up, so the exception names the first missing view.
        id = R.id.afe;
        // Lookups run poster, nameText, descText, categoryText. For example, if R.id.bxn is
        // absent, nameText is found, descText fails, categoryText is never searched, and the
        // message names R.id.bxn.
        RoundImageView poster = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.afe);
        if (poster != null) {
            id = R.id.bve;
            APTextView nameText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.bve);
            if (nameText != null) {
                id = R.id.bxn;
                APTextView descText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.bxn);
                if (descText != null) {
                    id = R.id.c1e;
                    APTextView categoryText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c1e);
                    if (categoryText != null) {
                        // The root is cast to LinearLayout, so a root of another type throws
                        // ClassCastException even when every child is present.
                        return new CustomerPreferenceItemBinding((LinearLayout) rootView, poster, nameText, descText, categoryText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomerPreferenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte so it can sit in the Object array: true becomes 1 and
        // false becomes 0.
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 218908)) {
            return (CustomerPreferenceItemBinding) PatchProxy.accessDispatch(args, null, redirect, 218908);
        }
        // With attachToRoot false, the inflater uses parent only for layout parameters and returns
        // the inflated row itself rather than parent; parent may be null here.
        View view = inflater.inflate(R.layout.aav, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind receives the inflated view, not parent, so getRoot later returns the row itself.
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
