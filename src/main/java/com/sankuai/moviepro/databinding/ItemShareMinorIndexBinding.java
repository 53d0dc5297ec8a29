/*
 * Wraps one minor-index item view and exposes its value text and its name text. bind checks both
 * ids, in that order, before building the binding.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sankuai.moviepro.R;

/**
 * Binds layout/yh.xml, one minor index of the movie champion share card: its value and its name.
 */
public final class ItemShareMinorIndexBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView indexValue;
    @NonNull
    public final TextView indexName;

    public ItemShareMinorIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView indexValue, @NonNull TextView indexName) {
        this.rootView = rootView;
        this.indexValue = indexValue;
        this.indexName = indexName;
    }

    @NonNull
    public static ItemShareMinorIndexBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so the single throw below names
        // whichever view failed. For example, if the value view is found but the name view is not,
        // id equals md_minor_index_name when the throw runs.
        int id = R.id.md_minor_index_value;
        TextView indexValue = ViewBindings.findChildViewById(view, id);
        if (indexValue != null) {
            id = R.id.md_minor_index_name;
            TextView indexName = ViewBindings.findChildViewById(view, id);
            if (indexName != null) {
                // Reached only when both views are present. The root must be a LinearLayout for
                // this cast.
                return new ItemShareMinorIndexBinding((LinearLayout) view, indexValue, indexName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
