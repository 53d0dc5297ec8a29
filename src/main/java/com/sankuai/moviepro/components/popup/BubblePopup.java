/*
 * Builds and places a tip bubble in a PopupWindow. The Builder collects settings, and build()
 * hands it to the private constructor, which creates the text box and an ArrowView in a vertical
 * LinearLayout and wraps that in the window. show() then measures the content, picks the bubble's
 * left edge (offsetX, or centred on the anchor), moves the arrow by setting its left margin, and
 * places the bubble above or below the anchor. A tap on the bubble dismisses it; with
 * outsideDismiss set, the window is also focusable and outside-touchable.
 */
package com.sankuai.moviepro.components.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tip bubble shown next to an anchor view: a rounded dark box with a small triangle pointing at
 * the anchor. Sizes given to the builder are in dp (text size in sp); setOffsetX is in px.
 * Arrow direction 0 puts the bubble above the anchor (arrow at its bottom), 1 puts it below the
 * anchor (arrow at its top). The arrow sits arrowOffset dp from the bubble's left edge (right edge
 * when arrowAlign is Gravity.RIGHT); without an offset it points at the anchor's centre.
 */
public class BubblePopup {
    /**
     * Used both for the text background and for the arrow's paint, so the box and triangle are
     * drawn in one color.
     */
    private static final int BUBBLE_COLOR = 0xE6000000;

    /**
     * Created once in the constructor; each show() re-measures and re-places the same content
     * views.
     */
    public final PopupWindow window;
    /**
     * Kept so show() can read the anchor, offsets and arrow settings at show time. The Builder
     * fields are public and not final, so later changes reach the next show() but not values the
     * constructor already applied, such as text, padding and view order.
     */
    public final Builder builder;
    public final TextView textView;
    public final ArrowView arrowView;

    /**
     * Takes its Context from the anchor, so the anchor must be non-null; every dp size is
     * converted to px here with the display density.
     */
    private BubblePopup(Builder b) {
        builder = b;
        Context context = b.anchor.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        textView = new TextView(context);
        textView.setText(b.text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
        textView.setGravity(b.gravity);
        textView.setPadding(dp(context, b.paddingLeft), dp(context, b.paddingTop), dp(context, b.paddingRight), dp(context, b.paddingBottom));
        // textWidth caps only the text area, with padding added on top: 100 dp with 8 dp padding
        // per side at density 2 gives 200 + 16 + 16 = 232 px.
        if (b.textWidth > 0) {
            textView.setMaxWidth(dp(context, b.textWidth) + textView.getPaddingLeft() + textView.getPaddingRight());
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(BUBBLE_COLOR);
        background.setCornerRadius(dp(context, b.cornerRadius));
        textView.setBackground(background);

        // arrowDirection 1 puts the bubble below the anchor, so the triangle must point up toward
        // it.
        arrowView = new ArrowView(context, b.arrowDirection == 1);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(dp(context, b.arrowWidth), dp(context, b.arrowHeight));
        // A fixed width makes the text fill the popup's width. A fixed height includes the arrow,
        // so the text gets the rest: 40 dp with a 6 dp arrow at density 2 gives 80 - 12 = 68 px.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                b.width > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                b.height > 0 ? dp(context, b.height) - dp(context, b.arrowHeight) : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Child order decides where the arrow shows: first (on top) when the bubble sits below the
        // anchor, last otherwise.
        if (b.arrowDirection == 1) {
            root.addView(arrowView, arrowParams);
            root.addView(textView, textParams);
        } else {
            root.addView(textView, textParams);
            root.addView(arrowView, arrowParams);
        }

        // Only the width can be fixed; the window height always wraps the content, so setHeight
        // works only through the text's layout params.
        int width = b.width > 0 ? dp(context, b.width) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window = new PopupWindow(root, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets the PopupWindow act on outside touches; with outsideDismiss
        // false, the window is neither outside-touchable nor focusable.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(b.outsideDismiss);
        window.setFocusable(b.outsideDismiss);
        // A tap anywhere on the bubble closes it.
        root.setOnClickListener(v -> dismiss());
    }

    /**
     * Converts dp to px, rounding to the nearest pixel: 12 dp at density 2.75 gives 33 px.
     */
    private static int dp(Context context, float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public TextView getTextView() {
        return textView;
    }

    public void show() {
        View anchor = builder.anchor;
        // Without a window token the anchor is not attached, and showAtLocation would throw, so
        // the call returns and nothing is shown or queued.
        if (anchor.getWindowToken() == null) {
            return;
        }
        Context context = anchor.getContext();
        View content = window.getContentView();
        // The content is measured by hand because it is not laid out yet. A fixed width is exact;
        // otherwise the content may take up to the screen width. The height is unbounded.
        int widthSpec = window.getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        int x;
        if (builder.offsetXSet) {
            x = builder.offsetX;
        } else {
            // Centres the bubble on the anchor: an anchor at x 100 px, 60 px wide, with a 200 px
            // popup gives 100 + 30 - 100 = 30. x is not clamped here.
            x = location[0] + anchor.getWidth() / 2 - popupWidth / 2;
        }
        int arrowWidth = dp(context, builder.arrowWidth);
        int arrowLeft;
        // A set offset (>= 0) counts from the bubble's left edge, or from its right edge with
        // Gravity.RIGHT: a 200 px popup, 10 dp offset and 12 dp arrow at density 2 give 200 - 20 -
        // 24 = 156.
        if (builder.arrowOffset >= 0) {
            arrowLeft = builder.arrowAlign == Gravity.RIGHT
                    ? popupWidth - dp(context, builder.arrowOffset) - arrowWidth
                    : dp(context, builder.arrowOffset);
        } else {
            // With no offset, the arrow's centre lines up with the anchor's centre, relative to
            // the bubble's left edge: with the numbers above, 130 - 30 - 12 = 88.
            arrowLeft = location[0] + anchor.getWidth() / 2 - x - arrowWidth / 2;
        }
        ((LinearLayout.LayoutParams) arrowView.getLayoutParams()).leftMargin = Math.max(0, Math.min(arrowLeft, popupWidth - arrowWidth));

        // Above the anchor, the bubble's bottom meets the anchor's top (anchor top minus popup
        // height); below, its top sits at the anchor's bottom. Both x and y are window
        // coordinates, as getLocationInWindow gives them.
        int y = builder.arrowDirection == 1 ? location[1] + anchor.getHeight() : location[1] - popupHeight;
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /** The small triangle; it points up when pointUp is set, else down. */
    public static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final boolean pointUp;

        public ArrowView(Context context, boolean pointUp) {
            super(context);
            this.pointUp = pointUp;
            paint.setColor(BUBBLE_COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Rebuilds the triangle from the current size on every draw, so it follows whatever
            // size its layout params give. The base lies along the edge facing the text, and the
            // apex is at the middle of the far edge.
            int w = getWidth();
            int h = getHeight();
            path.reset();
            if (pointUp) {
                path.moveTo(0, h);
                path.lineTo(w / 2f, 0);
                path.lineTo(w, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w / 2f, h);
                path.lineTo(w, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * A width, height or textWidth of 0 leaves that size to wrap content; any positive value is in
     * dp.
     */
    public static class Builder {
        public final View anchor;
        public float width;
        public float height;
        public float paddingLeft = 8f;
        public float paddingTop = 6f;
        public float paddingRight = 8f;
        public float paddingBottom = 6f;
        public CharSequence text;
        public float textWidth;
        public float textSize = 12f;
        public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        public float cornerRadius = 4f;
        public int arrowDirection;
        /**
         * Negative means no fixed offset, and show() then centres the arrow on the anchor; any
         * value >= 0, including 0, fixes it.
         */
        public float arrowOffset = -1f;
        public float arrowWidth = 12f;
        public float arrowHeight = 6f;
        /**
         * Only Gravity.RIGHT changes anything; any other value measures from the left edge.
         */
        public int arrowAlign = Gravity.LEFT;
        public boolean outsideDismiss = true;
        public int offsetX;
        /**
         * Set only by setOffsetX, so an offsetX of 0 can be told apart from no offset.
         */
        public boolean offsetXSet;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setPadding(float left, float top, float right, float bottom) {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Same as setText. */
        public Builder setContent(CharSequence content) {
            return setText(content);
        }

        public Builder setTextWidth(float textWidth) {
            this.textWidth = textWidth;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /** Where the arrow sits, in dp from the bubble's aligned edge. */
        public Builder setOffset(float offset) {
            return setArrowOffset(offset);
        }

        public Builder setArrowDirection(int arrowDirection) {
            this.arrowDirection = arrowDirection;
            return this;
        }

        public Builder setArrowOffset(float arrowOffset) {
            this.arrowOffset = arrowOffset;
            return this;
        }

        public Builder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder setArrowAlign(int arrowAlign) {
            this.arrowAlign = arrowAlign;
            return this;
        }

        public Builder setOutsideDismiss(boolean outsideDismiss) {
            this.outsideDismiss = outsideDismiss;
            return this;
        }

        /** Left edge of the bubble in window px. */
        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            this.offsetXSet = true;
            return this;
        }

        /**
         * Each call makes a new popup with its own views, all still reading this one Builder.
         */
        public BubblePopup build() {
            return new BubblePopup(this);
        }
    }
}
