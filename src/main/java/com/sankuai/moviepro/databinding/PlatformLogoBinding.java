/*
 * Gives typed access to the children of one layout with a ConstraintLayout root: three
 * RoundImageViews and one APTextView. The inflate overloads inflate the layout without attaching
 * it, add it to a parent only when asked, and pass the new root to bind. bind looks each child up
 * by id, casts the root, and builds the binding; a missing child raises a NullPointerException
 * naming that id. Every method first offers its arguments to PatchProxy and returns the dispatched
 * result when a redirect applies.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class PlatformLogoBinding implements ViewBinding {
    /**
     * Every PatchProxy check in this class reads this shared static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RoundImageView firstImage;
    @NonNull
    public RoundImageView secondImage;
    @NonNull
    public APTextView titleText;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public RoundImageView thirdImage;

    /**
     * Parameter order differs from field order. The three
     * images share a type, so their order must match the call in bind().
     */
    public PlatformLogoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RoundImageView firstImage,
            @NonNull RoundImageView secondImage,
            @NonNull RoundImageView thirdImage,
            @NonNull APTextView titleText) {
        Object[] objArr = {rootLayout, firstImage, secondImage, thirdImage, titleText};
        ChangeQuickRedirect changeQuickRedirect = PlatformLogoBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2463327)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2463327);
            return;
        }
        // When isSupport answers true, these assignments are skipped.
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
    }

    @NonNull
    public static PlatformLogoBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = PlatformLogoBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 8146729)) {
            return (PlatformLogoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 8146729);
        }
        // id tracks the id being looked up so the exception below names the first absent view.
        int id = R.id.a_a;
        RoundImageView firstImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.a_a);
        if (firstImage != null) {
            id = R.id.a_b;
            RoundImageView secondImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.a_b);
            if (secondImage != null) {
                id = R.id.a_c;
                RoundImageView thirdImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.a_c);
                if (thirdImage != null) {
                    id = R.id.b4x;
                    APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.b4x);
                    if (titleText != null) {
                        // Example: with all four children present but a root that is not a
                        // ConstraintLayout, this cast throws ClassCastException rather than the
                        // missing-view exception.
                        return new PlatformLogoBinding((ConstraintLayout) view, firstImage, secondImage, thirdImage, titleText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PlatformLogoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = PlatformLogoBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 2008404)) {
            return (PlatformLogoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 2008404);
        }
        // Passes a null parent and false, so the three-argument overload never reaches addView and
        // the returned root stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view that bind received, which through inflate is the freshly inflated root.
        return this.rootLayout;
    }

    @NonNull
    public static PlatformLogoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is passed to the patch hook as the byte 1 or 0.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = PlatformLogoBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 16506064)) {
            return (PlatformLogoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 16506064);
        }
        // Inflation always uses false so the layout's own root is returned, and attaching happens
        // below. attachToParent true therefore requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.a8l, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding the inflated root instead of viewGroup keeps the lookups inside this layout even
        // after it has been added to the parent.
        return bind(inflate);
    }
}
