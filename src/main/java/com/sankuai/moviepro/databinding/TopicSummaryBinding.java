/*
 * Holds typed references to the six child views of the topic_summary layout under its FrameLayout
 * root. inflate creates the layout and passes it to bind. bind looks each child up by id in a
 * fixed order and builds the binding only when every one is found; otherwise it throws, naming the
 * first missing id. Callers then reach the views through the final fields or getRoot.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.common.views.WrapContentHeightViewPager;
import com.sankuai.moviepro.views.custom_views.RoundImageView;

/**
 * Binding of topic_summary: a cover image, the count row container, a tab strip over a pager, and
 * an empty view shown in place of the content.
 */
public final class TopicSummaryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final LinearLayout countContainer;
    @NonNull
    public final PagerSlidingTabStrip tabStrip;
    @NonNull
    public final WrapContentHeightViewPager viewPager;
    @NonNull
    public final TextView emptyView;

    public TopicSummaryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull RoundImageView coverImage, @NonNull LinearLayout countContainer, @NonNull PagerSlidingTabStrip tabStrip, @NonNull WrapContentHeightViewPager viewPager, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.countContainer = countContainer;
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
        this.emptyView = emptyView;
    }

    @NonNull
    public static TopicSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand below, so root is the layout's own
        // FrameLayout; inflating with true would return parent instead, and bind would then search
        // the wrong tree.
        View root = inflater.inflate(R.layout.topic_summary, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicSummaryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds that view's
        // id. For example, if topic_summary_counts is absent, the chain stops there and the
        // exception names that id.
        int id = R.id.topic_summary_content;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.topic_summary_cover;
            RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
                id = R.id.topic_summary_counts;
                LinearLayout countContainer = ViewBindings.findChildViewById(rootView, id);
                if (countContainer != null) {
                    id = R.id.topic_summary_tabs;
                    PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
                    if (tabStrip != null) {
                        id = R.id.topic_summary_pager;
                        WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            id = R.id.topic_summary_empty;
                            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
                            if (emptyView != null) {
                                // The root is cast to FrameLayout, so a root of any other kind
                                // fails with ClassCastException even when all six children exist.
                                return new TopicSummaryBinding((FrameLayout) rootView, contentLayout, coverImage, countContainer, tabStrip, viewPager, emptyView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is "Missing required view with ID:
        // " plus the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
