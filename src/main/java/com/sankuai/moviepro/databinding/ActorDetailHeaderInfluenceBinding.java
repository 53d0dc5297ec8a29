/*
 * Binds seven views, found by resource id under a given view, into public fields so callers can
 * reach them without their own lookups. inflate adds layout R.layout.a0u to a required parent and
 * then calls bind on that parent, so the parent becomes the root and the lookups cover its whole
 * subtree. bind can also be called directly on a view that already holds these children. It
 * returns a binding only when every lookup succeeds and otherwise throws NullPointerException.
 * Every method, the constructor included, first asks PatchProxy whether a redirect is registered
 * under changeQuickRedirect, and if so uses accessDispatch instead of its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ActorDetailHeaderInfluenceBinding implements ViewBinding {
    /**
     * Static and shared by every method of the class. Each call reads it once into a local and
     * passes it to PatchProxy together with that method's own integer key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public LinearLayout container;

    @NonNull
    public ImageView image;

    @NonNull
    public LinearLayout innerContainer;

    @NonNull
    public APTextView label;

    @NonNull
    public View divider;

    @NonNull
    public FrameLayout frame;

    /**
     * Holds the view that bind received, and getRoot returns it. When created through inflate,
     * this is the parent ViewGroup, not a view from the inflated layout.
     */
    @NonNull
    public View root;

    public ActorDetailHeaderInfluenceBinding(@NonNull View root, @NonNull FrameLayout frame, @NonNull LinearLayout container, @NonNull ImageView image, @NonNull LinearLayout innerContainer, @NonNull APTextView label, @NonNull View divider) {
        Object[] objArr = {root, frame, container, image, innerContainer, label, divider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9325639)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9325639);
            // A dispatched constructor returns here before any field is assigned, so every view
            // field stays null.
            return;
        }
        this.root = root;
        this.frame = frame;
        this.container = container;
        this.image = image;
        this.innerContainer = innerContainer;
        this.label = label;
        this.divider = divider;
    }

    @NonNull
    public static ActorDetailHeaderInfluenceBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1375380)) {
            return (ActorDetailHeaderInfluenceBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1375380);
        }
        // Lookups run in this order and stop at the first null. id keeps the id that failed so the
        // message can name it.
        int id = R.id.d1;
        // The cast runs on whatever view carries the id, so a view of another class under R.id.d1
        // throws ClassCastException rather than the NullPointerException below.
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.d1);
        if (frame != null) {
            id = R.id.d2;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.d2);
            if (container != null) {
                id = R.id.ac4;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.ac4);
                if (image != null) {
                    id = R.id.akx;
                    LinearLayout innerContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.akx);
                    if (innerContainer != null) {
                        id = R.id.btb;
                        APTextView label = (APTextView) ViewBindings.findChildViewById(view, R.id.btb);
                        if (label != null) {
                            id = R.id.c_y;
                            View dividerView = ViewBindings.findChildViewById(view, R.id.c_y);
                            if (dividerView != null) {
                                // Arguments follow the constructor's order, with the searched view
                                // first and then the six children in the same order they were
                                // looked up.
                                return new ActorDetailHeaderInfluenceBinding(view, frame, container, image, innerContainer, label, dividerView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.d1 and R.id.d2 are found but R.id.ac4 is not, id is R.id.ac4 and
        // getResourceName puts that id's full resource name into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActorDetailHeaderInfluenceBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12772610)) {
            return (ActorDetailHeaderInfluenceBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12772610);
        }
        // A null parent fails here with the message "parent" before anything is inflated. This
        // overload offers no detached inflation.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to viewGroup,
        // so they are children of the parent when bind runs.
        layoutInflater.inflate(R.layout.a0u, viewGroup);
        // Because the parent is bound instead of the inflated view, the lookups search all of
        // viewGroup, including any children it held before this call.
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
