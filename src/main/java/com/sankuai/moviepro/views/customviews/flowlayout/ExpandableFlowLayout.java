/*
 * Stacks item views vertically and shows only the first getDefaultItemCount() of them until
 * expand() runs. While items are hidden, the expand text sits below them as the last child.
 * addItemView and expand share itemViews and expanded, and removeAllViews resets both so the
 * layout can be refilled from scratch.
 */
package com.sankuai.moviepro.views.customviews.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of item views that shows the first {@link #getDefaultItemCount()} items and an
 * expand text below them; a tap on the text shows the rest and reports the new state.
 */
public class ExpandableFlowLayout extends LinearLayout {

    public interface OnStateChangeListener {
        void onStateChanged(boolean expanded);
    }

    public final List<View> itemViews = new ArrayList<>();
    public TextView expandView;
    public boolean expanded;
    public OnStateChangeListener onStateChangeListener;

    public ExpandableFlowLayout(Context context) {
        this(context, null);
    }

    public ExpandableFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        expandView = new TextView(context);
        expandView.setGravity(Gravity.CENTER);
        // The text is created here but only becomes a child once there are more items than the
        // default count.
        expandView.setOnClickListener(v -> expand());
    }

    public int getDefaultItemCount() {
        return 3;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpandText(String text) {
        expandView.setText(text);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    /** Appends an item; items past the default count stay hidden until expanded. */
    public void addItemView(View view) {
        itemViews.add(view);
        view.setVisibility(expanded || itemViews.size() <= getDefaultItemCount() ? VISIBLE : GONE);
        // Removing and re-adding the text keeps it below the newest item. For example, with the
        // default of 3, the fourth item is added hidden and the text is appended after it.
        removeView(expandView);
        addView(view);
        if (!expanded && itemViews.size() > getDefaultItemCount()) {
            addView(expandView);
        }
    }

    public void expand() {
        expanded = true;
        for (View view : itemViews) {
            view.setVisibility(VISIBLE);
        }
        removeView(expandView);
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(true);
        }
    }

    @Override
    public void removeAllViews() {
        // Clearing the list and the flag means the next addItemView starts collapsed again; no
        // state change is reported here.
        super.removeAllViews();
        itemViews.clear();
        expanded = false;
    }
}
