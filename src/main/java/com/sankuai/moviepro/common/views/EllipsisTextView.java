/*
 * Shows a block of text that collapses to a set number of lines, with an arrow to expand it again.
 * setDesc puts the text in the inner TextView and requests a layout. The first onLayout after
 * layoutChecked is cleared compares the line count with defaultMaxLine. If the text fits, it hides
 * the arrow; otherwise it posts ToggleRunnable, which flips between the collapsed and expanded
 * states and reports the result to OnStateChangedListener. A click on the view clears
 * layoutChecked and requests layout, so the same check-then-toggle path runs again, with state and
 * layoutChecked shared by every step.
 */
package com.sankuai.moviepro.common.views;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.IdRes2;
import com.sankuai.moviepro.common.LayoutRes2;
import com.sankuai.moviepro.common.StyleableRes;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class EllipsisTextView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LOADING also stands for text that fits within defaultMaxLine, as onLayout sets it back to
     * this value; setDesc turns LOADING into EXPANDED, and ToggleRunnable alternates EXPANDED and
     * UNEXPANDED.
     */
    private static final int STATE_LOADING = 0;// 状态未加载
    private static final int STATE_UNEXPANDED = 1;// 状态溢出，未展开
    private static final int STATE_EXPANDED = 2;// 状态溢出，展开
    public int defaultMaxLine;// 默认最大行数
    public int state;
    public ImageView arrowView;
    public TextView tvContent;
    public OnEllipsisClickListener clickListener;
    public OnStateChangedListener stateListener;
    public ToggleRunnable toggleRunnable;
    /**
     * Keeps onLayout from repeating the line check: ToggleRunnable's setMaxLines triggers another
     * layout, and without this flag that layout would post the runnable again and the text would
     * keep toggling.
     */
    public boolean layoutChecked;


    public EllipsisTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1692931)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1692931);
        }
    }

    public EllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When PatchProxy reports a redirect, the call is handed to it and the rest of the body is
        // skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 3700108)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 3700108);
            return;
        }
        this.setOrientation(VERTICAL);
        toggleRunnable = new ToggleRunnable();
        View rootView = inflate(context, LayoutRes2.ellipsistextview, this);
        tvContent = rootView.findViewById(IdRes2.content);
        arrowView = rootView.findViewById(IdRes2.arrow);
        state = STATE_LOADING;
        layoutChecked = false;
        // Attribute defaults are 3 lines and black text; text size and extra line spacing are read
        // as raw pixel sizes, 13 px and 0 px when unset. arrow_align sets the children's
        // horizontal gravity: 0 left, 1 right (the default), 2 center, and any other value leaves
        // gravity unchanged.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                StyleableRes.EllipsisTextView);
        defaultMaxLine = typedArray.getInt(
                StyleableRes.EllipsisTextView_max_line, 3);
        tvContent.setTextColor(typedArray.getColor(StyleableRes.EllipsisTextView_android_textColor, Color.BLACK));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelOffset(StyleableRes.EllipsisTextView_android_textSize, 13));
        tvContent.setLineSpacing(typedArray.getDimensionPixelOffset(StyleableRes.EllipsisTextView_android_lineSpacingExtra, 0), 1.0f);
        int align = typedArray.getInt(
                StyleableRes.EllipsisTextView_arrow_align, 1);
        typedArray.recycle();
        switch (align) {
            case 0:
                setGravity(Gravity.LEFT);
                break;
            case 1:
                setGravity(Gravity.RIGHT);
                break;
            case 2:
                setGravity(Gravity.CENTER);
                break;
            default:
                break;
        }
        this.setOnClickListener(this);
    }

    /**
     * Does not change state itself: it clears layoutChecked, tells the click listener, then
     * requests layout so onLayout repeats the line check and, if the text still exceeds
     * defaultMaxLine, posts ToggleRunnable to flip it.
     */
    public void toggleState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10858480)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10858480);
            return;
        }
        layoutChecked = false;
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        requestLayout();
    }


    /**
     * Returns to the fresh state without requesting layout, so the next setDesc marks the text
     * EXPANDED again and the layout after it collapses the text if it overflows.
     */
    public void reset() {
        layoutChecked = false;
        state = STATE_LOADING;
    }

    /**
     * @param defaultMaxLine the defaultMaxLine to set
     */
    public void setDefaultMaxLineNum(int defaultMaxLine) {
        // The new limit is used only at the next checked layout; nothing is laid out again here.
        this.defaultMaxLine = defaultMaxLine;
    }

    /**
     * @return the defaultMaxLine
     */
    public int getDefaultMaxLineNum() {
        return defaultMaxLine;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, 1152043)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, 1152043);
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Example with defaultMaxLine 3: two lines of text keep state LOADING, hide the arrow and
        // allow 4 lines with a 5 dp bottom margin. Five lines after setDesc leave state EXPANDED,
        // so the posted runnable collapses the text to 3 lines, sets the arrow to level 0 and
        // reports false.
        if (!layoutChecked) {
            layoutChecked = true;
            if (tvContent.getLineCount() <= defaultMaxLine) {// 判断行数是否超出默认行数
                state = STATE_LOADING;
                arrowView.setVisibility(GONE);
                tvContent.setMaxLines(defaultMaxLine + 1); // 动态设置最大显示的行数
                DensityUtils.setMargins(tvContent, 0, 0, 0, DensityUtils.dp2px(5.0F));
            } else {
                // Posted rather than run here, so the maxLines and arrow changes happen after the
                // current layout pass instead of inside it.
                post(toggleRunnable);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 2669831)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 2669831);
            return;
        }
        toggleState();
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setArrowMarginLeft(int marginLeft) {
        if (PatchProxy.isSupport(new Object[]{new Integer(marginLeft)}, this, changeQuickRedirect, 5471752)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(marginLeft)}, this, changeQuickRedirect, 5471752);
            return;
        }
        if (arrowView != null) {
            // The cast assumes the arrow's layout params are LinearLayout.LayoutParams; any other
            // kind throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
            lp.leftMargin = marginLeft;
            arrowView.setLayoutParams(lp);
        }
    }

    public final void setDesc(CharSequence desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, 16196955)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, 16196955);
            return;
        }
        tvContent.setText(desc);
        // 未加载时先标记为展开，布局后由 toggleRunnable 收起
        state = state == STATE_LOADING ? STATE_EXPANDED : state;
        requestLayout();
    }

    /**
     * Gives the state a toggle would lead to: LOADING maps to itself, EXPANDED to UNEXPANDED and
     * UNEXPANDED to EXPANDED; it only reads state.
     */
    public int getOppState() {
        return state == STATE_LOADING ? STATE_LOADING :
                state == STATE_EXPANDED ? STATE_UNEXPANDED : STATE_EXPANDED;
    }

    public void setOnClick(OnEllipsisClickListener listener) {
        clickListener = listener;
    }

    public void setOnStateChanged(OnStateChangedListener listener) {
        this.stateListener = listener;
    }

    public interface OnEllipsisClickListener {
        void onClick(View v);
    }

    public interface OnStateChangedListener {
        void onStateChanged(boolean expanded);
    }

    public class ToggleRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ToggleRunnable() {
            if (PatchProxy.isSupport(new Object[]{EllipsisTextView.this}, this, changeQuickRedirect, 5472916)) {
                PatchProxy.accessDispatch(new Object[]{EllipsisTextView.this}, this, changeQuickRedirect, 5472916);
            }
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4271814)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4271814);
                return;
            }
            // expanded stays false when state is LOADING, so the listener is still called with
            // false even though nothing changed.
            boolean expanded = false;
            if (EllipsisTextView.this.state == EllipsisTextView.STATE_EXPANDED) {// 如果当前已经展开，就切换到溢出未展开状态
                EllipsisTextView.this.tvContent.setMaxLines(defaultMaxLine);
                EllipsisTextView.this.state = EllipsisTextView.STATE_UNEXPANDED;
                // Drawable level 0 marks collapsed and level 1 expanded, so the arrow image
                // changes through its drawable's levels.
                arrowView.getDrawable().setLevel(0);
                arrowView.setVisibility(VISIBLE);
            } else if (EllipsisTextView.this.state == EllipsisTextView.STATE_UNEXPANDED) {// 如果当前溢出未展开，就切换展开状态
                EllipsisTextView.this.tvContent.setMaxLines(Integer.MAX_VALUE);
                EllipsisTextView.this.state = EllipsisTextView.STATE_EXPANDED;
                arrowView.getDrawable().setLevel(1);
                arrowView.setVisibility(VISIBLE);
                expanded = true;
            }
            if (stateListener != null) {
                stateListener.onStateChanged(expanded);
            }
        }
    }
}
