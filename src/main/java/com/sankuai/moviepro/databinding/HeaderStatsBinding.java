package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binding for the layout included by DateListBinding (R.id.bja), the bottom bar of the date list; callers use only its root.
 */
public final class HeaderStatsBinding implements ViewBinding {
    @NonNull
    public View rootView;

    public HeaderStatsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static HeaderStatsBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        return new HeaderStatsBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
