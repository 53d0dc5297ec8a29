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

/**
 * The views of R.layout.a0o go straight into a caller-given parent, so rootView is that parent,
 * not a view created from the layout.
 */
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
    @NonNull
    public View rootView;

    public TwoTextItemBinding3(@NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull APTextView firstTextView, @NonNull APTextView secondTextView) {
        Object[] objArr = {view, imageView, imageView2, firstTextView, secondTextView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14179785)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14179785);
            return;
        }
        this.rootView = view;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
    }

    /**
     * Four children are looked up under the given view in a fixed order, and the first absent id
     * is named in the exception.
     */
    @NonNull
    public static TwoTextItemBinding3 bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int i = R.id.adc;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5888746)) {
            return (TwoTextItemBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5888746);
        }
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.adc);
        if (imageView != null) {
            i = R.id.adw;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.adw);
            if (imageView2 != null) {
                i = R.id.bw5;
                APTextView firstTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.bw5);
                if (firstTextView != null) {
                    i = R.id.by8;
                    APTextView secondTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.by8);
                    if (secondTextView != null) {
                        return new TwoTextItemBinding3(view, imageView, imageView2, firstTextView, secondTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A parent is required and always attached to. bind then runs on the whole parent, so these
     * ids should not already appear under it, or the lookup may return the older view.
     */
    @NonNull
    public static TwoTextItemBinding3 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15333293)) {
            return (TwoTextItemBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15333293);
        }
        // A null parent fails here with the message "parent", before anything is inflated.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.a0o, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
