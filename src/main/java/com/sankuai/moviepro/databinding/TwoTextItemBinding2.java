/*
 * Binds a merged layout holding an AppCompatImageView, two APTextView children and a plain divider
 * View to public fields. inflate merges R.layout.a7a into the given parent and binds that parent,
 * so the parent becomes root. bind can also be called on its own with any view that already
 * contains the four children. Every method first lets PatchProxy handle the call under its own
 * number and returns its result if it does.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class TwoTextItemBinding2 implements ViewBinding {
    /**
     * Static hook read by the constructor, bind and inflate before their normal paths.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View divider;
    @NonNull
    public AppCompatImageView icon;
    /**
     * A plain View, since for a merged layout the root is the parent that received the children.
     */
    @NonNull
    public View root;
    @NonNull
    public APTextView text1;
    @NonNull
    public APTextView text2;

    public TwoTextItemBinding2(@NonNull View root, @NonNull AppCompatImageView icon, @NonNull APTextView text1, @NonNull APTextView text2, @NonNull View divider) {
        Object[] objArr = {root, icon, text1, text2, divider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6166751)) {
            // If dispatched, the five fields stay unassigned.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6166751);
            return;
        }
        this.root = root;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.divider = divider;
    }

    @NonNull
    public static TwoTextItemBinding2 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16072760)) {
            return (TwoTextItemBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16072760);
        }
        // id follows the ID being looked up so the exception names the first absent child. The icon
        // is checked first.
        int id = R.id.l3;
        // Example: if only R.id.cbh is missing, the first three lookups succeed and id ends at
        // R.id.cbh, so the message names the divider's resource.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.l3);
        if (icon != null) {
            id = R.id.btj;
            APTextView text1 = (APTextView) ViewBindings.findChildViewById(view, R.id.btj);
            if (text1 != null) {
                id = R.id.bvy;
                APTextView text2 = (APTextView) ViewBindings.findChildViewById(view, R.id.bvy);
                if (text2 != null) {
                    id = R.id.cbh;
                    // The divider is taken as a plain View, so no cast can fail for it.
                    View dividerView = ViewBindings.findChildViewById(view, R.id.cbh);
                    if (dividerView != null) {
                        // view becomes root without a cast, so any container type works.
                        return new TwoTextItemBinding2(view, icon, text1, text2, dividerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Inflates a <merge> layout into the parent, which then serves as the root.
    @NonNull
    public static TwoTextItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4484038)) {
            return (TwoTextItemBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4484038);
        }
        // Fails with the message "parent" before inflating, since the merged children need a
        // parent to go into.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null parent, this inflate call attaches the merged children to viewGroup. If
        // earlier views with the same IDs are already inside it, bind may return those instead.
        layoutInflater.inflate(R.layout.a7a, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
