/*
 * Gives typed access to an already inflated ConstraintLayout tree holding four icon-and-label
 * cells, a text view and a linear layout. bind looks up six children by id in a fixed order and
 * wraps each of the four cells in its own IconTextBinding2 through that class's bind. Only when
 * every lookup succeeds does it call the constructor. The first id that cannot be found is
 * reported in a NullPointerException. Nothing here inflates a layout, so the root view must
 * already exist when bind is called.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class FourItemGridBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Static hook read by each method except getRoot. When PatchProxy.isSupport accepts it for a
     * call, PatchProxy.accessDispatch handles that call and the body below does not run.
     */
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

    public FourItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextBinding2 firstItem, @NonNull IconTextBinding2 secondItem, @NonNull IconTextBinding2 thirdItem, @NonNull IconTextBinding2 fourthItem, @NonNull APTextView apTextView, @NonNull LinearLayout linearLayout) {
        Object[] objArr = {rootView, firstItem, secondItem, thirdItem, fourthItem, apTextView, linearLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the constructor returns before any assignment, so every field of this
        // object keeps its default null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15357727)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15357727);
            return;
        }
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.apTextView = apTextView;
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
        // findChildViewById searches the descendants of view for the id. A null result skips all
        // deeper branches and falls through to the throw at the end.
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qh);
        if (firstView != null) {
            // The cell is bound at once, so an exception from IconTextBinding2.bind for a cell
            // lacking its own icon or label escapes before the next cell is looked up.
            IconTextBinding2 firstItem = IconTextBinding2.bind(firstView);
            id = R.id.qi;
            View secondView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qi);
            if (secondView != null) {
                IconTextBinding2 secondItem = IconTextBinding2.bind(secondView);
                id = R.id.qj;
                View thirdView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qj);
                if (thirdView != null) {
                    IconTextBinding2 thirdItem = IconTextBinding2.bind(thirdView);
                    id = R.id.qk;
                    View fourthView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qk);
                    if (fourthView != null) {
                        IconTextBinding2 fourthItem = IconTextBinding2.bind(fourthView);
                        id = R.id.aje;
                        APTextView apTextView = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aje);
                        if (apTextView != null) {
                            id = R.id.bb7;
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bb7);
                            if (linearLayout != null) {
                                // The root itself must be a ConstraintLayout; any other root type
                                // throws ClassCastException here even though every child was
                                // found.
                                return new FourItemGridBinding((ConstraintLayout) view, firstItem, secondItem, thirdItem, fourthItem, apTextView, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried. For example, if qh and qi are found but qj is not, id
        // was set to R.id.qj before that lookup, so that resource name ends up in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
