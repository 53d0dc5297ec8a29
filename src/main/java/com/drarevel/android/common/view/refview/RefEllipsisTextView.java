/*
 * Vertical layout of a text view above an arrow image that limits text to a configured number of
 * lines and offers the arrow to expand longer text. When a line check is pending, onLayout
 * compares the line count with the limit and posts either the expanding or the collapsing
 * runnable; tapping the collapsed view lifts the limit and hides the arrow. Each mode records a
 * status in an optional EllipsisState (1 no arrow needed, 2 collapsed, 3 expanded by tap), and
 * updateState maps a stored status back to a mode. Once the text is shown in full, clicks go to
 * the after-unfolded listener.
 */
package com.drarevel.android.common.view.refview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarevel.android.common.view.CommonViewResources;
import com.drarevel.android.common.view.DrawableRes2;
import com.drarevel.android.common.view.LayoutRes2;
import com.drarevel.android.common.view.StringRes2;
import com.drarevel.android.common.view.ViewIdRes;
import com.drarevel.utils.DisplayUtils;

public class RefEllipsisTextView extends LinearLayout implements View.OnClickListener {

    private TextView contentView;
    private ImageView arrowView;

    private int maxLines;
    /**
     * When true, the next onLayout measures the line count and picks collapsed or expanded; it is
     * cleared as soon as that check runs, so the check happens once per request.
     */
    private boolean needsLineCheck = true;

    //CollapseRunnable和ExpandRunnable是否可以提取，两者的区别在于arrow是否显示以及ellipsis
    private CollapseRunnable collapseRunnable;
    private ExpandRunnable expandRunnable;

    private EllipsisState state;

    public void setOnAfterUnfoldedClickListener(OnAfterUnfoldedClickListener afterUnfoldedListener) {
        this.afterUnfoldedListener = afterUnfoldedListener;
    }

    /**
     * Receives clicks once the text is shown in full without an arrow; while it is null those
     * clicks do nothing.
     */
    private OnAfterUnfoldedClickListener afterUnfoldedListener;

    public interface OnAfterUnfoldedClickListener {
        void onClick2(View v);
    }
    public RefEllipsisTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefEllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);


        collapseRunnable = new CollapseRunnable();
        expandRunnable = new ExpandRunnable();

        View view = inflate(context, LayoutRes2.drarevel_common_view_ellipsistextview, this);
        contentView = view.findViewById(ViewIdRes.content);
        arrowView = view.findViewById(ViewIdRes.arrow);
        arrowView.setImageResource(DrawableRes2.drarevel_common_view_ellpistextview_arraw);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        // The arrow sits 8 dp below the text with no bottom margin, overriding the margins from
        // the inflated layout.
        layoutParams.topMargin = DisplayUtils.dpToPx(8.0F);
        layoutParams.bottomMargin = 0;
        arrowView.setLayoutParams(layoutParams);

        TypedArray ta = context.obtainStyledAttributes(attrs, CommonViewResources.drarevel_common_EllipsisTextView);
        // Defaults when attributes are absent: 3 lines, opaque black text, 13 px size and no extra
        // line spacing; size and spacing are read as pixel values and applied in px.
        maxLines = ta.getInt(CommonViewResources.drarevel_common_EllipsisTextView_drarevel_common_view_max_line, 3);
        contentView.setTextColor(ta.getColor(CommonViewResources.drarevel_common_EllipsisTextView_android_textColor, 0xff000000));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelOffset(CommonViewResources.drarevel_common_EllipsisTextView_android_textSize, 13));
        contentView.setLineSpacing(ta.getDimensionPixelOffset(CommonViewResources.drarevel_common_EllipsisTextView_android_lineSpacingExtra, 0), 1.0f);

        // Arrow alignment is applied as the whole layout's gravity: 0 left, 1 right (the default),
        // 2 center; any other value leaves the gravity unchanged.
        int arrowAlign = ta.getInt(CommonViewResources.drarevel_common_EllipsisTextView_drarevel_common_view_arrow_align, 1);
        ta.recycle();

        switch (arrowAlign) {
            case 0:
                setGravity(Gravity.LEFT);
                break;

            case 1:
                setGravity(Gravity.RIGHT);
                break;

            case 2:
                setGravity(Gravity.CENTER);
                break;
        }
    }

    // Status 0 (or no state): measure again; 2: collapsed with arrow; anything else: fully shown
    private void updateState() {
        if(state==null||state.getStatus()==0){
            showFullText();
        }else if(state.getStatus()!=2){
            showClickableNoArrow();
        }else {
            showCollapsedWithArrow();
        }
    }

    /**
     * Lifts the line limit and shows the arrow, then lets the next layout pass measure again and
     * settle on collapsed or expanded.
     */
    private void showFullText() {
        needsLineCheck = true;
        contentView.setMaxLines(Integer.MAX_VALUE);
        arrowView.setVisibility(View.VISIBLE);
    }

    /**
     * Final unfolded mode: no limit, no arrow and no re-measure; clicks go to the after-unfolded
     * listener.
     */
    private void showClickableNoArrow() {
        needsLineCheck = false;
        contentView.setMaxLines(Integer.MAX_VALUE);
        arrowView.setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (afterUnfoldedListener != null) {
                    afterUnfoldedListener.onClick2(v);
                }
            }
        });
    }

    /**
     * Collapsed mode restored from status 2 without re-measuring: the line limit and arrow return,
     * and a click on this view expands it through onClick.
     */
    private void showCollapsedWithArrow() {
        needsLineCheck = false;
        contentView.setMaxLines(maxLines);
        arrowView.setVisibility(View.VISIBLE);
        setOnClickListener(this);
    }

    /**
     * Expands a collapsed view: later clicks go to the after-unfolded listener instead of
     * expanding again, the limit is lifted, the arrow hidden and status 3 stored; requestLayout
     * lets the parent lay it out at the new, taller height.
     */
    @Override
    public void onClick(View v) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (afterUnfoldedListener != null) {
                    afterUnfoldedListener.onClick2(v);
                }
            }
        });
        arrowView.setVisibility(View.GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        if (state != null) {
            state.setState(3);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (needsLineCheck) {
            needsLineCheck = false;
            // Example with maxLines 3: text of 2 or 3 lines posts the expand runnable, 5 lines
            // posts the collapse runnable. Posting defers the change until after this layout pass,
            // and the flag was cleared first so the relayout it causes posts nothing more.
            if (contentView.getLineCount() <= maxLines) {
                post(expandRunnable);
            } else {
                post(collapseRunnable);
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Limits the text to maxLines ending in an ellipsis, shows the arrow and routes clicks to
     * onClick, which expands it; stores status 2.
     */
    private class CollapseRunnable implements Runnable {
        @Override
        public void run() {
            contentView.setMaxLines(maxLines);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            arrowView.setVisibility(View.VISIBLE);
            setOnClickListener(RefEllipsisTextView.this);
            if (state != null) {
                state.setState(2);
            }
        }
    }

    /**
     * Used when the text already fits: hides the arrow, sets the limit one above maxLines (4 for
     * the default 3) so nothing is cut, forwards clicks to the after-unfolded listener and stores
     * status 1.
     */
    private class ExpandRunnable implements Runnable {
        @Override
        public void run() {
            arrowView.setVisibility(View.GONE);
            contentView.setMaxLines(maxLines + 1);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (afterUnfoldedListener != null) {
                        afterUnfoldedListener.onClick2(v);
                    }
                }
            });
            if (state != null) {
                state.setState(1);
            }
        }
    }

    /**
     * Shows the deleted-reply string as the content. A non-null state is set to 1 before
     * updateState reads it, so if getStatus returns that value the view takes the no-arrow mode;
     * with a null state it takes full-text mode and measures again on the next layout.
     */
    public final void setContentDelete(EllipsisState state) {
        this.state = state;
        if (state != null) {
            state.setState(1);
        }
        updateState();

        contentView.setText(getContext().getString(  StringRes2.drarevel_common_reply_deleted));
    }

}
