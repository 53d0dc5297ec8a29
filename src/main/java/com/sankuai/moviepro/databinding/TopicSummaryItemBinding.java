/*
 * Binds the topic_summary_item layout: a FrameLayout root holding a RecyclerView and an empty
 * TextView, which bind finds by id and exposes as final fields.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sankuai.moviepro.R;

/**
 * Binding of topic_summary_item: the rank list of one tab and the empty view shown in its place.
 */
public final class TopicSummaryItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;

    public TopicSummaryItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @NonNull
    public static TopicSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root and not parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.topic_summary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicSummaryItemBinding bind(@NonNull View rootView) {
        // The list is looked up first, then the empty view; id keeps the id of the last lookup, so
        // the thrown message names whichever view was missing first.
        int id = R.id.topic_summary_item_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.topic_summary_item_empty;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                // A root that is not a FrameLayout fails here with ClassCastException.
                return new TopicSummaryItemBinding((FrameLayout) rootView, recyclerView, emptyView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
