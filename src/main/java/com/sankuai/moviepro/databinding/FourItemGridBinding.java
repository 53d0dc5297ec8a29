package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Binds a ConstraintLayout root that holds four included cells, each wrapped in its own
 * IconTextBinding2, plus an APTextView and a LinearLayout.
 */
public final class FourItemGridBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public IconTextBinding2 firstItem;
    @NonNull
    public IconTextBinding2 secondItem;
    @NonNull
    public IconTextBinding2 thirdItem;
    @NonNull
    public IconTextBinding2 fourthItem;
    @NonNull
    public APTextView apTextView;
    @NonNull
    public LinearLayout linearLayout;

    /**
     * The field assignments run only when no Robust patch handles this constructor; otherwise the
     * body returns early.
     */
    public FourItemGridBinding(@NonNull ConstraintLayout constraintLayout, @NonNull IconTextBinding2 iconTextBinding2, @NonNull IconTextBinding2 iconTextBinding22, @NonNull IconTextBinding2 iconTextBinding23, @NonNull IconTextBinding2 iconTextBinding24, @NonNull APTextView aPTextView, @NonNull LinearLayout linearLayout) {
        Object[] objArr = {constraintLayout, iconTextBinding2, iconTextBinding22, iconTextBinding23, iconTextBinding24, aPTextView, linearLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15357727)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15357727);
            return;
        }
        this.rootView = constraintLayout;
        this.firstItem = iconTextBinding2;
        this.secondItem = iconTextBinding22;
        this.thirdItem = iconTextBinding23;
        this.fourthItem = iconTextBinding24;
        this.apTextView = aPTextView;
        this.linearLayout = linearLayout;
    }

    @NonNull
    public static FourItemGridBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2683865)) {
            return (FourItemGridBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2683865);
        }
        // id of the child being looked up, reported when it is missing
        int id = R.id.qh;
        // Each cell is bound right after its lookup. A cell missing acb or bww therefore throws
        // from IconTextBinding2.bind before qi, qj and qk are searched.
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qh);
        if (firstView != null) {
            IconTextBinding2 iconTextBinding2 = IconTextBinding2.bind(firstView);
            id = R.id.qi;
            View secondView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qi);
            if (secondView != null) {
                IconTextBinding2 iconTextBinding22 = IconTextBinding2.bind(secondView);
                id = R.id.qj;
                View thirdView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qj);
                if (thirdView != null) {
                    IconTextBinding2 iconTextBinding23 = IconTextBinding2.bind(thirdView);
                    id = R.id.qk;
                    View fourthView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qk);
                    if (fourthView != null) {
                        IconTextBinding2 iconTextBinding24 = IconTextBinding2.bind(fourthView);
                        id = R.id.aje;
                        APTextView aPTextView = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aje);
                        if (aPTextView != null) {
                            id = R.id.bb7;
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bb7);
                            if (linearLayout != null) {
                                // The root must be a ConstraintLayout or the cast throws
                                // ClassCastException.
                                return new FourItemGridBinding((ConstraintLayout) view, iconTextBinding2, iconTextBinding22, iconTextBinding23, iconTextBinding24, aPTextView, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        // id holds the outer lookup that returned null, for example qj if qh and qi were found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
