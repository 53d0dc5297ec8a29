package com.sankuai.moviepro.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers shared by the list screens: a vertical LinearLayoutManager for a RecyclerView, the
 * common divider and footer heights, and the full content height used for long screenshots.
 */
public class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /** Gives the list a vertical LinearLayoutManager. */
    public static void setupRecyclerView(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public static void initRecyclerView(Context context, RecyclerView recyclerView) {
        setupRecyclerView(context, recyclerView);
    }

    public static void init(Context context, RecyclerView recyclerView) {
        setupRecyclerView(context, recyclerView);
    }

    public static void setup(Context context, RecyclerView recyclerView) {
        setupRecyclerView(context, recyclerView);
    }

    public static void setupLinearLayout(Context context, RecyclerView recyclerView) {
        setupRecyclerView(context, recyclerView);
    }

    public static void attachLayoutManager(Context context, RecyclerView recyclerView) {
        setupRecyclerView(context, recyclerView);
    }

    /** Height of the thin divider between list rows. */
    public static int getDividerHeight() {
        return DensityUtils.dp2px(1.0F);
    }

    /** Height of the blank space under the last row of a list. */
    public static int getFooterHeight() {
        return DensityUtils.dp2px(15.0F);
    }

    public static int getBottomSpaceHeight() {
        return getFooterHeight();
    }

    /** Full height of the list's content, including the rows scrolled out of sight. */
    public static int getContentHeight(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return 0;
        }
        return Math.max(recyclerView.computeVerticalScrollRange(), recyclerView.getHeight());
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setText(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
