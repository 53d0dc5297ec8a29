/*
 * Exposes two TextViews, with ids vd and bno, from a LinearLayout root that is also stored a
 * second time as innerLayout. Only bind is offered, so the caller must already have the view
 * hierarchy. bind checks vd, casts the root, checks bno, and throws a NullPointerException naming
 * the first missing id.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class SimpleTextPairBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public LinearLayout root;

    @NonNull
    public TextView firstText;

    /**
     * Always the same instance as root, because bind passes one cast reference for both.
     */
    @NonNull
    public LinearLayout innerLayout;

    @NonNull
    public TextView secondText;

    public SimpleTextPairBinding(@NonNull LinearLayout root,
                                 @NonNull TextView firstText,
                                 @NonNull LinearLayout innerLayout,
                                 @NonNull TextView secondText) {
        if (PatchProxy.isSupport(new Object[]{root, firstText, innerLayout, secondText}, this, changeQuickRedirect, 2179072)) {
            PatchProxy.accessDispatch(new Object[]{root, firstText, innerLayout, secondText}, this, changeQuickRedirect, 2179072);
            return;
        }
        this.root = root;
        this.firstText = firstText;
        this.innerLayout = innerLayout;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleTextPairBinding bind(@NonNull View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 9059638)) {
            return (SimpleTextPairBinding) PatchProxy.accessDispatch(new Object[]{rootView}, null, changeQuickRedirect, 9059638);
        }
        int id;
        missingId:
        {
            id = R.id.vd;
            TextView firstText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.vd);
            if (firstText != null) {
                // The cast runs only after vd is found. A root that is not a LinearLayout reports
                // the missing id if vd is absent, but ends in a ClassCastException if vd is
                // present.
                LinearLayout innerLayout = (LinearLayout) rootView;
                id = R.id.bno;
                TextView secondText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bno);
                if (secondText != null) {
                    return new SimpleTextPairBinding(innerLayout, firstText, innerLayout, secondText);
                }
                // Reached when vd exists but bno does not; id still holds bno for the message.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
