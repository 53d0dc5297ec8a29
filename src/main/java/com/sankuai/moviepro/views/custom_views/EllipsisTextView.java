/*
 * Shows text in a vertical LinearLayout with an arrow image, and checks after layout whether the
 * text runs past a default number of lines. A layoutDone flag makes that check run once per
 * change: setting text or clicking clears the flag and requests layout, and the next onLayout
 * counts the lines. Short text hides the arrow and shows all its lines; long text posts
 * expandRunnable to run after the current layout pass. The state field is mapped by getOppState to
 * 0, 1 or 2.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StyleableAttrs;
import com.sankuai.moviepro.utils.DisplayUtils;

public class EllipsisTextView extends LinearLayout implements View.OnClickListener {

    OnStateChangedListener stateListener;
    TextView contentView;
    int defaultMaxLineNum;
    private ExpandClickListener clickListener;
    ImageView arrowView;
    private boolean layoutDone;
    private ExpandRunnable expandRunnable;
    /**
     * Set to 0 when a line check finds the text short. setDesc changes 0 to 2 and leaves any other
     * value as it is.
     */
    int state;

    public EllipsisTextView(Context context) {
        this(context, null);
    }

    public EllipsisTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsisTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        expandRunnable = new ExpandRunnable(this);
        // The layout resource is inflated into this view, so the content and arrow views become
        // its children.
        View v = inflate(context, R.layout.ellipsistextview, this);
        contentView = (TextView) v.findViewById(R.id.content);
        arrowView = (ImageView) v.findViewById(R.id.arrow);
        state = 0;
        layoutDone = false;
        TypedArray typed = context.obtainStyledAttributes(attrs, StyleableAttrs.EllipsisTextView);
        // The line limit is 3 when the attribute is absent.
        defaultMaxLineNum = typed.getInt(3, 3);
        int contentColor = typed.getColor(1, Color.BLACK);
        contentView.setTextColor(contentColor);
        // The text size is read as a pixel dimension and applied in pixels, 13 when absent.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typed.getDimensionPixelOffset(0, 13));
        int lineMargin = typed.getDimensionPixelOffset(2, 0);
        contentView.setLineSpacing(lineMargin, 1);
        // Gravity codes 0, 1 and 2 map to left, right and centre. The default is 1, and any other
        // value leaves gravity unchanged.
        int gravity = typed.getInt(4, 1);
        typed.recycle();
        switch (gravity) {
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
        setOnClickListener(this);
    }

    public final void setDesc(CharSequence content) {
        contentView.setText(content);
        layoutDone = false;
        // A 0 state becomes 2. Any other state is kept until the next line count.
        state = state == 0 ? 2 : state;
        requestLayout();
    }

    public void onClick(View v) {
        // Clearing the flag before requestLayout makes the next onLayout count the lines again,
        // after the click listener has run.
        layoutDone = false;
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        requestLayout();
    }

    public void setOnClick(ExpandClickListener listener) {
        clickListener = listener;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The line-count check runs on the first layout, after each click and after new text. Other
        // relayouts skip it.
        if (!layoutDone) {
            layoutDone = true;
            // The count is read after super.onLayout has laid out the children at their current
            // size.
            if (contentView.getLineCount() <= defaultMaxLineNum) {
                state = 0;
                arrowView.setVisibility(View.GONE);
                // The text has at most defaultMaxLineNum lines here, so a limit one higher shows
                // all of them.
                contentView.setMaxLines(defaultMaxLineNum+1);
                DisplayUtils.setTextViewPadding(contentView, 0, 0, 0, DisplayUtils.dip2px(5.0F));
            } else {
                // Posting puts off the long-text handling until after this layout pass.
                post(expandRunnable);
            }
        }
    }

    public void setOnStateChanged(OnStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setDefaultMaxLineNum(int defaultMaxLineNum) {
        this.defaultMaxLineNum = defaultMaxLineNum;
    }

    public int getDefaultMaxLineNum() {
        return defaultMaxLineNum;
    }

    /**
     * Maps 0 to 0, 2 to 1, and every other state to 2.
     */
    public int getOppState() {
        if (state == 0) return 0;
        if (state == 2) return 1;
        return 2;
    }

}
