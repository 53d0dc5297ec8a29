/*
 * Gives typed access to the four required children of a ConstraintLayout root: three APTextViews
 * and one RoundImageView. bind looks each child up by id, casts the root, and passes everything to
 * the constructor; a missing child raises a NullPointerException naming its id. Each method first
 * offers its arguments to PatchProxy and returns early when a redirect applies.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class CompanyItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RoundImageView avatarImage;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;
    @NonNull
    public APTextView thirdText;
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * The parameter order differs from field declaration order. Three parameters share the
     * APTextView type, so their positions must match the call in bind or fields would be silently
     * misassigned.
     */
    public CompanyItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull APTextView firstText,
            @NonNull APTextView secondText,
            @NonNull RoundImageView avatarImage,
            @NonNull APTextView thirdText) {
        Object[] objArr = {rootLayout, firstText, secondText, avatarImage, thirdText};
        ChangeQuickRedirect changeQuickRedirect = CompanyItemBinding.changeQuickRedirect;
        // When a redirect applies, none of the field assignments below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15793598)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15793598);
            return;
        }
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.avatarImage = avatarImage;
        this.thirdText = thirdText;
    }

    @NonNull
    public static CompanyItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CompanyItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 5848547)) {
            return (CompanyItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 5848547);
        }
        // id always holds the id being looked up. On failure it names the first missing child, and
        // later ids are not tried.
        int id = R.id.abs;
        APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.abs);
        if (firstText != null) {
            id = R.id.abt;
            APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.abt);
            if (secondText != null) {
                id = R.id.aqh;
                RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.aqh);
                if (avatarImage != null) {
                    id = R.id.aqm;
                    APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.aqm);
                    if (thirdText != null) {
                        // The root is cast only after all four lookups succeed, so a view that is
                        // not a ConstraintLayout passes the lookups and then fails here with
                        // ClassCastException.
                        return new CompanyItemBinding((ConstraintLayout) view, firstText, secondText, avatarImage, thirdText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same view that bind received.
        return this.rootLayout;
    }
}
