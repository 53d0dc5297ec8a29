/*
 * Binds a ConstraintLayout holding a label, two LinearLayout rows and five included items. Each
 * included item is wrapped in its own ImageTextBinding. bind walks the IDs in a fixed nested
 * order. Each item view is wrapped as soon as it is found, before the next ID is searched, and the
 * binding is built only when all eight lookups succeed. A failed lookup throws naming the first
 * absent ID. getRoot returns the layout passed to bind. Each method first offers its call to the
 * Robust patch redirect.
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
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class SectionGroupBinding implements ViewBinding {
    /**
     * Static patch hook, read once per call by every method here to decide whether that call is
     * redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout root;
    /**
     * The items are nested bindings rather than views. Their root views are reached through each
     * item binding, not through fields here.
     */
    @NonNull
    public ImageTextBinding firstItem;
    @NonNull
    public ImageTextBinding secondItem;
    @NonNull
    public ImageTextBinding thirdItem;
    @NonNull
    public ImageTextBinding fourthItem;
    @NonNull
    public LinearLayout firstRow;
    @NonNull
    public ImageTextBinding fifthItem;
    @NonNull
    public LinearLayout secondRow;
    @NonNull
    public APTextView labelText;

    public SectionGroupBinding(@NonNull ConstraintLayout root, @NonNull ImageTextBinding firstItem, @NonNull ImageTextBinding secondItem, @NonNull ImageTextBinding thirdItem, @NonNull ImageTextBinding fourthItem, @NonNull LinearLayout firstRow, @NonNull ImageTextBinding fifthItem, @NonNull LinearLayout secondRow, @NonNull APTextView labelText) {
        Object[] objArr = {root, firstItem, secondItem, thirdItem, fourthItem, firstRow, fifthItem, secondRow, labelText};
        ChangeQuickRedirect changeQuickRedirect = SectionGroupBinding.changeQuickRedirect;
        // When the redirect claims the constructor, it returns before any field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 533667)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 533667);
            return;
        }
        this.root = root;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.firstRow = firstRow;
        this.fifthItem = fifthItem;
        this.secondRow = secondRow;
        this.labelText = labelText;
    }

    @NonNull
    public static SectionGroupBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = SectionGroupBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15201450)) {
            return (SectionGroupBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15201450);
        }
        // id follows each lookup so the exception names the first view not found. For example, if
        // the four items are present but R.id.a3m is missing, the message names R.id.a3m.
        int id = R.id.qh;
        View firstItemView = ViewBindings.findChildViewById(view, R.id.qh);
        if (firstItemView != null) {
            // The item is wrapped right after it is found. Any exception ImageTextBinding.bind
            // raises propagates at once, before the remaining IDs are searched.
            ImageTextBinding firstItem = ImageTextBinding.bind(firstItemView);
            id = R.id.qi;
            View secondItemView = ViewBindings.findChildViewById(view, R.id.qi);
            if (secondItemView != null) {
                ImageTextBinding secondItem = ImageTextBinding.bind(secondItemView);
                id = R.id.qj;
                View thirdItemView = ViewBindings.findChildViewById(view, R.id.qj);
                if (thirdItemView != null) {
                    ImageTextBinding thirdItem = ImageTextBinding.bind(thirdItemView);
                    id = R.id.qk;
                    View fourthItemView = ViewBindings.findChildViewById(view, R.id.qk);
                    if (fourthItemView != null) {
                        ImageTextBinding fourthItem = ImageTextBinding.bind(fourthItemView);
                        // The first row is looked up only after all four items. A missing row is
                        // reported only when every earlier item was found and wrapped.
                        id = R.id.a3m;
                        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.a3m);
                        if (firstRow != null) {
                            id = R.id.a81;
                            View fifthItemView = ViewBindings.findChildViewById(view, R.id.a81);
                            if (fifthItemView != null) {
                                // The fifth item is wrapped the same way, after the first row and
                                // before the second row is checked.
                                ImageTextBinding fifthItem = ImageTextBinding.bind(fifthItemView);
                                id = R.id.bb7;
                                LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bb7);
                                if (secondRow != null) {
                                    id = R.id.bjl;
                                    APTextView labelText = (APTextView) ViewBindings.findChildViewById(view, R.id.bjl);
                                    if (labelText != null) {
                                        // The cast to ConstraintLayout is unchecked. A root of
                                        // another type fails with ClassCastException instead of
                                        // the missing-view message.
                                        return new SectionGroupBinding((ConstraintLayout) view, firstItem, secondItem, thirdItem, fourthItem, firstRow, fifthItem, secondRow, labelText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eight lookups returns null. getResourceName turns the tracked id
        // into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout that bind received and cast.
        return this.root;
    }
}
