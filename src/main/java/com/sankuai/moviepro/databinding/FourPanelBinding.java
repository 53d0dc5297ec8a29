/*
 * Binds a panel whose root is a ConstraintLayout holding three cell views and a LinearLayout
 * container. bind locates each cell view by id, wraps it right away through
 * ImageTitleItemBinding2.bind, and finally finds the container. If any view is absent it throws a
 * NullPointerException naming the id. Each method except getRoot first lets PatchProxy take over
 * the call when a redirect is active.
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

public final class FourPanelBinding implements ViewBinding {

    /**
     * Static and shared by all instances; it is passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout container;
    @NonNull
    public ImageTitleItemBinding2 firstCell;
    @NonNull
    public ImageTitleItemBinding2 secondCell;
    @NonNull
    public ImageTitleItemBinding2 thirdCell;
    @NonNull
    public ConstraintLayout rootView;

    public FourPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageTitleItemBinding2 firstCell, @NonNull ImageTitleItemBinding2 secondCell,
            @NonNull ImageTitleItemBinding2 thirdCell, @NonNull LinearLayout container) {
        // Arguments are packed in parameter order. The assignments below run only when no redirect
        // is active.
        Object[] objArr = {rootView, firstCell, secondCell, thirdCell, container};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4318388)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4318388);
            return;
        }
        this.rootView = rootView;
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.thirdCell = thirdCell;
        this.container = container;
    }

    @NonNull
    public static FourPanelBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11619894)) {
            return (FourPanelBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 11619894);
        }
        // Each cell is wrapped as soon as its view is found, before the next id is looked up. An
        // exception thrown by ImageTitleItemBinding2.bind therefore escapes from here, not as this
        // method's own NullPointerException. id tracks the current lookup, so if the second cell's
        // view is absent, the message names the second cell's id.
        int id = R.id.a3a;
        View firstView = ViewBindings.findChildViewById(view, id);
        if (firstView != null) {
            ImageTitleItemBinding2 firstCell = ImageTitleItemBinding2.bind(firstView);
            id = R.id.a3b;
            View secondView = ViewBindings.findChildViewById(view, id);
            if (secondView != null) {
                ImageTitleItemBinding2 secondCell = ImageTitleItemBinding2.bind(secondView);
                id = R.id.a3d;
                View thirdView = ViewBindings.findChildViewById(view, id);
                if (thirdView != null) {
                    ImageTitleItemBinding2 thirdCell = ImageTitleItemBinding2.bind(thirdView);
                    id = R.id.aky;
                    // The container is resolved last, after all three cells are bound.
                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (container != null) {
                        // The cast requires the root to be a ConstraintLayout; any other root type
                        // throws ClassCastException.
                        return new FourPanelBinding((ConstraintLayout) view, firstCell, secondCell, thirdCell,
                                container);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
