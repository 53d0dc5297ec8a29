/*
 * Binds a LinearLayout root that holds four AppCompatTextView children, and exposes them as public
 * fields. inflate creates the layout unattached, adds it to the parent only when asked, and then
 * runs bind on the new root. bind finds the four children in a fixed order and throws naming the
 * first missing one. Each method first lets PatchProxy take over the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class TextQuadBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Static hook checked by each PatchProxy.isSupport call below; it is shared across all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatTextView firstText;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public AppCompatTextView secondText;
    @NonNull
    public AppCompatTextView thirdText;
    @NonNull
    public AppCompatTextView fourthText;

    public TextQuadBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final AppCompatTextView firstText,
        @NonNull final AppCompatTextView secondText,
        @NonNull final AppCompatTextView thirdText,
        @NonNull final AppCompatTextView fourthText) {
        // Stores the references only; when PatchProxy takes the call, no field is assigned.
        if (PatchProxy.isSupport(
            new Object[]{rootView, firstText, secondText, thirdText, fourthText},
            this,
            changeQuickRedirect,
            12440669)) {
            PatchProxy.accessDispatch(
                new Object[]{rootView, firstText, secondText, thirdText, fourthText},
                this,
                changeQuickRedirect,
                12440669);
            return;
        }
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public static TextQuadBinding bind(@NonNull final View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 5913889)) {
            return (TextQuadBinding) PatchProxy.accessDispatch(
                new Object[]{rootView},
                null,
                changeQuickRedirect,
                5913889
            );
        }
        // The ids are checked in field order, first to fourth, and id keeps the one being looked
        // up; for example, if the first three are found and the fourth is not, the exception names
        // R.id.c6x.
        int id = R.id.bxm;
        final AppCompatTextView firstText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bxm);
        if (firstText != null) {
            id = R.id.cu3;
            final AppCompatTextView secondText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cu3);
            if (secondText != null) {
                id = R.id.cu6;
                final AppCompatTextView thirdText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cu6);
                if (thirdText != null) {
                    id = R.id.c6x;
                    final AppCompatTextView fourthText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.c6x);
                    if (fourthText != null) {
                        // The cast throws ClassCastException if the root is not a LinearLayout.
                        return new TextQuadBinding((LinearLayout) rootView, firstText, secondText, thirdText, fourthText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                                                                                    .getResources()
                                                                                    .getResourceName(id)));
    }

    @NonNull
    public static TextQuadBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent) {
        // attachToParent is boxed as byte 1 or 0 for PatchProxy's Object array.
        if (PatchProxy.isSupport(
            new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0},
            null,
            changeQuickRedirect,
            1902696)) {
            return (TextQuadBinding) PatchProxy.accessDispatch(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)},
                null,
                changeQuickRedirect,
                1902696);
        }
        // Inflating unattached lets a non-null parent supply layout parameters while the add is
        // decided below; a null parent is allowed only when attachToParent is false, because
        // addView is called on it.
        final View root = inflater.inflate(R.layout.ae0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when attachment was requested the returned binding
        // refers to views that are already in the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
