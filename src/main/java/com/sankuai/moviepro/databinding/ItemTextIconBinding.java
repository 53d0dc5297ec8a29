/*
 * Binds a RelativeLayout root to four required children, three TextViews and an ImageView, found
 * by ID. Callers inflate the layout themselves and pass its root to bind. bind returns a binding
 * whose fields hold the found views, or throws naming the first missing ID. The constructor and
 * bind first defer to a PatchProxy redirect when one is reported.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class ItemTextIconBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public TextView titleText;

    @NonNull
    public ImageView iconImage;

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView subtitleText;

    @NonNull
    public TextView valueText;

    /**
     * Parameters run title, subtitle, icon, then value. bind passes three TextViews in this order,
     * and swapping two of them would still compile.
     */
    public ItemTextIconBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull TextView valueText) {
        Object[] objArr = {rootView, titleText, subtitleText, iconImage, valueText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5251317)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5251317);
            return;
        }
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemTextIconBinding bind(@NonNull View rootView) {
        String missingId;
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15737595)) {
            return (ItemTextIconBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15737595);
        }
        // Lookups run title, subtitle, icon, then value. The ID left in id names the first one
        // missing, and later ones are not searched.
        int id = R.id.cgh;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.cgi;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.acn;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.bpg;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        // The root is cast to RelativeLayout only here, after all four children
                        // are found, so a root of another type throws ClassCastException.
                        return new ItemTextIconBinding((RelativeLayout) rootView, titleText, subtitleText, iconImage, valueText);
                    }
                }
            }
        }
        // For example, with title and subtitle present but no view for R.id.acn, id is R.id.acn
        // when the name is resolved, and the value lookup never runs.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
