/*
 * Makes a LinearLayout run its own measure and layout pass after every layout request. It does
 * this by posting a task that re-measures and re-lays out the view at its current bounds.
 */
package com.drarevel.android.mrn.component.player;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MoviePlayerLinearLayout extends LinearLayout {
    /**
     * Created once in each constructor, so the same Runnable is posted on every request.
     */
    private final Runnable layoutTask;

    public MoviePlayerLinearLayout(Context context) {
        super(context);
        layoutTask = this::measureAndLayout;
    }

    public MoviePlayerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutTask = this::measureAndLayout;
    }

    public MoviePlayerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutTask = this::measureAndLayout;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Posting defers the pass to the view's message queue. It runs after this call returns and
        // uses whatever size the view has at that time.
        post(layoutTask);
    }

    // Re-measures and lays out the view at its current size, since a posted layout request may otherwise be skipped
    private void measureAndLayout() {
        // EXACTLY specs fix the measured size to the current width and height, so the pass
        // re-measures children without changing this view's own size.
        measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }
}
