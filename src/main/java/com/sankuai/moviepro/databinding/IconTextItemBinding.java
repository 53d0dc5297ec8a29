/*
 * Wraps the views of layout R.layout.xu: a LinearLayout container, a label TextView and an
 * ImageView, each looked up by id. inflate places the layout into a non-null parent and binds that
 * parent, while bind can also be called directly on an existing view hierarchy. A missing child
 * makes bind throw a NullPointerException carrying that child's resource name. The constructor,
 * bind and inflate each begin with a PatchProxy check that can take over the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import java.util.Objects;

public final class IconTextItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public View root;

    @NonNull
    public LinearLayout iconContainer;

    @NonNull
    public ImageView iconView;

    @NonNull
    public TextView labelText;

    public IconTextItemBinding(@NonNull View root,
                               @NonNull LinearLayout iconContainer,
                               @NonNull TextView labelText,
                               @NonNull ImageView iconView) {
        if (PatchProxy.isSupport(new Object[]{root, iconContainer, labelText, iconView}, this, changeQuickRedirect, 10367600)) {
            PatchProxy.accessDispatch(new Object[]{root, iconContainer, labelText, iconView}, this, changeQuickRedirect, 10367600);
            return;
        }
        this.root = root;
        this.iconContainer = iconContainer;
        this.labelText = labelText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 7882617)) {
            return (IconTextItemBinding) PatchProxy.accessDispatch(new Object[]{rootView}, null, changeQuickRedirect, 7882617);
        }
        // Lookups run d6, d7, ac9, and each sets id before searching. The thrown message therefore
        // names the first absent view, and later views are not searched at all.
        int id;
        missingId:
        {
            id = R.id.d6;
            LinearLayout iconContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.d6);
            if (iconContainer != null) {
                id = R.id.d7;
                TextView labelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.d7);
                if (labelText != null) {
                    id = R.id.ac9;
                    ImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ac9);
                    if (iconView != null) {
                        return new IconTextItemBinding(rootView, iconContainer, labelText, iconView);
                    }
                }
                // Reached only when d6 was found but d7 or ac9 was not. A missing d6 skips the
                // whole if and reaches the same throw by falling off the end of the block.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{inflater, parent}, null, changeQuickRedirect, 384664)) {
            return (IconTextItemBinding) PatchProxy.accessDispatch(new Object[]{inflater, parent}, null, changeQuickRedirect, 384664);
        }
        // The null check runs before inflation, so a null parent fails here, with the message
        // "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.xu, parent);
        return bind(parent);
    }
}
