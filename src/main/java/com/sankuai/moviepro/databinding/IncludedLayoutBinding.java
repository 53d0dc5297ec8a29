/*
 * Wraps an included bottom bar, exposing its root and its one confirm button. bind checks that the
 * button exists before building the binding.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sankuai.moviepro.R;

/**
 * Binding for the bottom bar included by RecyclerListBinding (R.id.jj): a RelativeLayout root that
 * holds the confirm Button under R.id.l7, the same bar ButtonBarBinding binds.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public Button confirmButton;

    public IncludedLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View view) {
        // Looks among the root's descendants. The cast to Button throws if the view under R.id.l7
        // is of another class.
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, R.id.l7);
        if (confirmButton != null) {
            return new IncludedLayoutBinding((RelativeLayout) view, confirmButton);
        }
        // Reached only when the button is absent. The message gives R.id.l7 by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.l7)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
