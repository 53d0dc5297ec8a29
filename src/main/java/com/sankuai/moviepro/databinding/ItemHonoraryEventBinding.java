/*
 * Binds an item layout whose views are inflated straight into a caller's parent. inflate attaches
 * them to parent and then binds against parent itself, so rootView is that parent rather than a
 * view from the layout. bind looks up ten children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The constructor, inflate and bind first offer
 * their arguments to PatchProxy and return its result when it accepts them.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ItemHonoraryEventBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View rootView;
    @NonNull
    public RelativeLayout contentLayout;
    @NonNull
    public View topDivider;
    @NonNull
    public APTextView titleText;
    @NonNull
    public View middleDivider;
    @NonNull
    public Space spacer;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public LinearLayout footerLayout;
    @NonNull
    public View dividerOne;
    @NonNull
    public View dividerTwo;
    @NonNull
    public View dividerThree;

    public ItemHonoraryEventBinding(@NonNull View rootView, @NonNull RelativeLayout contentLayout, @NonNull View topDivider, @NonNull APTextView titleText, @NonNull View middleDivider, @NonNull Space spacer, @NonNull APTextView subtitleText, @NonNull LinearLayout footerLayout, @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
        // Eleven slots, in parameter order, for PatchProxy.
        Object[] arguments = new Object[11];
        arguments[0] = rootView;
        arguments[1] = contentLayout;
        arguments[2] = topDivider;
        arguments[3] = titleText;
        arguments[4] = middleDivider;
        arguments[5] = spacer;
        arguments[6] = subtitleText;
        arguments[7] = footerLayout;
        arguments[8] = dividerOne;
        arguments[9] = dividerTwo;
        arguments[10] = dividerThree;
        ChangeQuickRedirect changeQuickRedirect = ItemHonoraryEventBinding.changeQuickRedirect;
        // When PatchProxy accepts the call, every assignment below is skipped.
        if (PatchProxy.isSupport(arguments, this, changeQuickRedirect, 15049627)) {
            PatchProxy.accessDispatch(arguments, this, changeQuickRedirect, 15049627);
            return;
        }
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.middleDivider = middleDivider;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHonoraryEventBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Object[] arguments = {inflater, parent};
        ChangeQuickRedirect changeQuickRedirect = ItemHonoraryEventBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(arguments, null, changeQuickRedirect, 10266889)) {
            return (ItemHonoraryEventBinding) PatchProxy.accessDispatch(arguments, null, changeQuickRedirect, 10266889);
        }
        // Fails before inflating, with the message "parent", when parent is null. The inflated
        // views must go straight into parent.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, LayoutInflater.inflate adds the result to parent and returns
        // parent, so the return value carries nothing new and is dropped.
        inflater.inflate(R.layout.zl, parent);
        // Binds against parent, so the lookups cover every child of parent, not only the views
        // just added.
        return bind(parent);
    }

    @NonNull
    public static ItemHonoraryEventBinding bind(@NonNull View rootView) {
        Object[] arguments = {rootView};
        ChangeQuickRedirect changeQuickRedirect = ItemHonoraryEventBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(arguments, null, changeQuickRedirect, 9843270)) {
            return (ItemHonoraryEventBinding) PatchProxy.accessDispatch(arguments, null, changeQuickRedirect, 9843270);
        }
        // id follows each lookup so the thrown message names the first missing view. For example,
        // if footerLayout is absent, id holds the footer lookup's id.
        int id = R.id.dh;
        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dh);
        if (contentLayout != null) {
            id = R.id.jk;
            View topDivider = ViewBindings.findChildViewById(rootView, R.id.jk);
            if (topDivider != null) {
                id = R.id.ux;
                APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.ux);
                if (titleText != null) {
                    id = R.id.aja;
                    View middleDivider = ViewBindings.findChildViewById(rootView, R.id.aja);
                    if (middleDivider != null) {
                        id = R.id.bie;
                        Space spacer = (Space) ViewBindings.findChildViewById(rootView, R.id.bie);
                        if (spacer != null) {
                            id = R.id.title;
                            APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                            if (subtitleText != null) {
                                id = R.id.bq1;
                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bq1);
                                if (footerLayout != null) {
                                    id = R.id.bq2;
                                    View dividerOne = ViewBindings.findChildViewById(rootView, R.id.bq2);
                                    if (dividerOne != null) {
                                        id = R.id.bq3;
                                        View dividerTwo = ViewBindings.findChildViewById(rootView, R.id.bq3);
                                        if (dividerTwo != null) {
                                            id = R.id.bq4;
                                            View dividerThree = ViewBindings.findChildViewById(rootView, R.id.bq4);
                                            if (dividerThree != null) {
                                                // Passes rootView without a cast, so any View root
                                                // is accepted, unlike the two bindings above.
                                                return new ItemHonoraryEventBinding(rootView, contentLayout, topDivider, titleText, middleDivider, spacer, subtitleText, footerLayout, dividerOne, dividerTwo, dividerThree);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the tracked id through rootView's resources for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
