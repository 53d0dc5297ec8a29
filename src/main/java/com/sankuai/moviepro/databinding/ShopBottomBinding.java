package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binding for the layout included by ShareDialogBinding (R.id.bcj), the shop bar at the bottom of the share dialog; callers use only its root.
 */
public final class ShopBottomBinding implements ViewBinding {
    @NonNull
    public View rootView;

    public ShopBottomBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ShopBottomBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        return new ShopBottomBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
