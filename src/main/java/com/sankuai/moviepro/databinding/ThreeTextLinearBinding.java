/*
 * Wraps an already inflated LinearLayout with three APTextView children under a3s, bfu and bng.
 * The class offers only bind and getRoot, so the caller inflates the layout and passes in its
 * root. bind throws when any of the three children is absent. Both bind and the constructor first
 * offer the call to PatchProxy through the shared changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ThreeTextLinearBinding implements ViewBinding {
    /**
     * Passed to PatchProxy.isSupport by both the constructor and bind, each with its own numeric
     * key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public APTextView firstText;

    @NonNull
    public APTextView thirdText;

    @NonNull
    public APTextView secondText;

    @NonNull
    public LinearLayout root;

    /**
     * All three text parameters share one type, so swapped arguments in bind would compile and
     * silently assign the wrong views to the fields.
     */
    public ThreeTextLinearBinding(@NonNull LinearLayout root, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView thirdText) {
        Object[] params = {root, firstText, secondText, thirdText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 14370486)) {
            PatchProxy.accessDispatch(params, this, redirect, 14370486);
            return;
        }
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ThreeTextLinearBinding bind(@NonNull View view) {
        String resourceName;
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 11584444)) {
            return (ThreeTextLinearBinding) PatchProxy.accessDispatch(params, null, redirect, 11584444);
        }
        // id always holds the ID about to be checked. If a3s and bfu are found but bng is not, the
        // message names bng. If a3s is absent, the other two are never looked up.
        int id = R.id.a3s;
        APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.a3s);
        if (firstText != null) {
            id = R.id.bfu;
            APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.bfu);
            if (secondText != null) {
                id = R.id.bng;
                APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.bng);
                if (thirdText != null) {
                    // The cast of the bound view to LinearLayout happens only once all three
                    // children exist.
                    return new ThreeTextLinearBinding((LinearLayout) view, firstText, secondText, thirdText);
                }
            }
        }
        // getResourceName expands the last ID assigned to id into its full resource name for the
        // message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return this.root;
    }
}
