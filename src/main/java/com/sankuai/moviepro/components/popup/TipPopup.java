/*
 * Shows a small tooltip bubble with an arrow next to an anchor view. TipPopupBuilder collects
 * sizes, padding, text and direction, and build() passes it to the constructor. The constructor
 * reads the anchor's current position in its window, computes the popup's window coordinates,
 * inflates an up or down layout, sizes the arrow and text, and prepares a PopupWindow. The
 * position is fixed at construction, so the anchor must already be laid out, and show() places the
 * bubble where the anchor was then.
 */
package com.sankuai.moviepro.components.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.LayoutRes2;
import com.sankuai.moviepro.components.ViewIds;

@SuppressWarnings("WeakerAccess")
public final class TipPopup {

    /**
     * Does nothing if construction stopped before creating the window or if the popup is not
     * currently showing.
     */
    public void dismiss(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Most sizes are held in dip and converted to pixels in the TipPopup constructor. The
     * exceptions are contentWidth and contentHeight, whose setters convert at once; left at
     * WRAP_CONTENT they stay negative, which the constructor checks.
     */
    public static final class TipPopupBuilder {
        public View anchorView;
        public Context context;

        //content view
        public int contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Holds pixels once set. The default WRAP_CONTENT is a negative constant, which the upward
         * measuring step relies on to detect an unset height.
         */
        public int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        //arrow view
        public float arrowWidth = 9f;
        public float arrowHeight = 4f;

        //text view
        @Nullable
        public CharSequence text = null;
        public int gravity = Gravity.CENTER_VERTICAL;
        public float paddingLeft = 5f;
        public float paddingTop = 5f;
        public float paddingRight = 5f;
        public float paddingBottom = 5f;
        public float textSize = 11f;
        public float cornerRadius = 2f;

        //position
        public int direction = 1;

        //offset
        public int yMargin = 0;
        /**
         * Distance in dip from the popup's left edge to the arrow's center. It both shifts the
         * popup left of the anchor's center and places the arrow within the popup.
         */
        public float arrowOffset = 0;

        //behavior
        public boolean customOffsetEnabled = false;
        public int customOffsetX = 0;
        /**
         * A positive value here, in pixels, replaces arrowOffset when offsetX is computed. It has
         * no setter, and the arrow's own margin still uses arrowOffset.
         */
        public int arrowX = 0;
        public boolean outsideTouchable = true;
        public boolean clickToDismiss = true;

        public TipPopupBuilder(@NonNull View anchorView) {
            this.anchorView = anchorView;
            this.context = anchorView.getContext();
        }

        public TipPopupBuilder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public TipPopupBuilder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public TipPopupBuilder setClickToDismiss(boolean clickToDismiss) {
            this.clickToDismiss = clickToDismiss;
            return this;
        }

        public TipPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public TipPopupBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Takes dip and stores pixels immediately, unlike most other setters.
         */
        public TipPopupBuilder setContentHeight(float heightDip) {
            this.contentHeight = DensityUtils.dip2px(heightDip);
            return this;
        }

        public TipPopupBuilder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public TipPopupBuilder setPadding(float padding) {
            return setPadding(padding, padding, padding, padding);
        }

        public TipPopupBuilder setPadding(float left, float top, float right, float bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        public TipPopupBuilder setText(@Nullable CharSequence text) {
            this.text = text;
            return this;
        }

        public TipPopupBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public TipPopupBuilder setCustomOffsetEnabled(boolean customOffsetEnabled) {
            this.customOffsetEnabled = customOffsetEnabled;
            return this;
        }

        public TipPopupBuilder setYMargin(int yMargin) {
            this.yMargin = yMargin;
            return this;
        }

        public TipPopupBuilder setCustomOffsetX(int customOffsetX) {
            this.customOffsetX = customOffsetX;
            return this;
        }

        public TipPopupBuilder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public TipPopupBuilder setContentWidth(float widthDip) {
            this.contentWidth = DensityUtils.dip2px(widthDip);
            return this;
        }

        public TipPopupBuilder setArrowOffset(float offset) {
            this.arrowOffset = offset;
            return this;
        }

        public TipPopup build() {
            return new TipPopup(this);
        }
    }


    /**
     * Window coordinates for showAtLocation, computed once in the constructor.
     */
    public int offsetX;
    public int offsetY;

    public PopupWindow popupWindow;
    public View anchorView;
    public TextView contentTextView;
    public ImageView arrowView;
    public LinearLayout popupLayout = null;

    public TextView getContentTextView() {
        return contentTextView;
    }

    public TipPopup(@NonNull TipPopupBuilder builder) {
        anchorView = builder.anchorView;
        Context context = builder.context;

        int[] viewLoc = new int[2];
        // getLocationInWindow gives the window-relative coordinates that showAtLocation expects.
        // An anchor that has not been laid out yet reports zero width and height.
        anchorView.getLocationInWindow(viewLoc);
        int selfW = anchorView.getWidth();
        int selfH = anchorView.getHeight();
        int selfX = viewLoc[0];
        int selfY = viewLoc[1];

        int centerX = selfX + selfW / 2;

        if (builder.customOffsetEnabled) {
            offsetX = builder.customOffsetX;
        } else {
            // Places the popup's left edge so the arrow lands over the anchor's center. An anchor
            // at x 100 and 60 wide gives centerX 130; with arrowOffset 10dip converting to 20 px
            // at density 2, offsetX is 110.
            int arrowX = centerX - (builder.arrowX > 0 ? builder.arrowX : DensityUtils.dip2px(builder.arrowOffset));
            offsetX = arrowX;
        }

        if (builder.direction == TipPopup.DIRECTION_DOWN) {
            offsetY = selfY + selfH + DensityUtils.dip2px(builder.yMargin);
        } else {
            // An upward bubble sits above the anchor by content height, arrow height and margin.
            // With a WRAP_CONTENT height, contentHeight is negative here and is corrected by the
            // measuring step below.
            offsetY = selfY - builder.contentHeight - DensityUtils.dip2px(builder.arrowHeight) - DensityUtils.dip2px(builder.yMargin);
        }


        LayoutInflater inflater = LayoutInflater.from(context);
        if (builder.direction == TipPopup.DIRECTION_DOWN) {
            popupLayout = (LinearLayout) inflater.inflate(LayoutRes2.component_popup_layout, null);
        } else if (builder.direction == TipPopup.DIRECTION_UP) {
            popupLayout = (LinearLayout) inflater.inflate(LayoutRes2.component_popup_up, null);
        } else {
            // Any direction other than DIRECTION_DOWN or DIRECTION_UP ends construction here,
            // leaving popupWindow and the child views null.
            return;
        }


        arrowView = popupLayout.findViewById(ViewIds.iv_arrow);
        contentTextView = popupLayout.findViewById(ViewIds.tv_content);


        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        lp.width = DensityUtils.dip2px(builder.arrowWidth);
        lp.height = DensityUtils.dip2px(builder.arrowHeight);
        // Centers the arrow on arrowOffset. With 10dip and a 9dip arrow at density 2, the margin
        // is 20 - 18/2 = 11 px, so the arrow spans 11 to 29 with its center at 20, matching the
        // default offsetX shift.
        lp.leftMargin = DensityUtils.dip2px(builder.arrowOffset) - DensityUtils.dip2px(builder.arrowWidth) / 2;
        arrowView.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) contentTextView.getLayoutParams();
        lp.width = builder.contentWidth;
        lp.height = builder.contentHeight;
        contentTextView.setLayoutParams(lp);

        contentTextView.setText(builder.text);
        contentTextView.setGravity(builder.gravity);
        contentTextView.setPadding(DensityUtils.dip2px(builder.paddingLeft), DensityUtils.dip2px(builder.paddingTop),
                DensityUtils.dip2px(builder.paddingRight), DensityUtils.dip2px(builder.paddingBottom));
        // textSize is in sp, the unit that TextView.setTextSize(float) uses.
        contentTextView.setTextSize(builder.textSize);

        // The cast requires the inflated layout to give tv_content a GradientDrawable background;
        // only its corner radius is changed here.
        GradientDrawable gradientDrawable = (GradientDrawable) contentTextView.getBackground();
        gradientDrawable.setCornerRadius(DensityUtils.dip2px(builder.cornerRadius));
        contentTextView.setBackground(gradientDrawable);

        // When an upward bubble's height is WRAP_CONTENT, its real height is known only after
        // measuring. The text view is measured with the configured width, or unbounded, and with
        // unbounded height.
        if (builder.direction == TipPopup.DIRECTION_UP && builder.contentHeight < 0) {
            int widthSpec = builder.contentWidth >= 0
                    ? View.MeasureSpec.makeMeasureSpec(builder.contentWidth, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentTextView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Removes the measured height and undoes the earlier subtraction of the negative
            // constant. Anchor y 500, measured height 40 px, arrow 8 px and no margin first give
            // 500 + 2 - 8 = 494, since WRAP_CONTENT is -2. Then 494 - (40 + 2) = 452, which is 500
            // - 40 - 8.
            offsetY -= contentTextView.getMeasuredHeight() - builder.contentHeight;
        }

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popupLayout);
        popupWindow.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable is set alongside setOutsideTouchable; on older Android
        // versions, outside touches dismiss a PopupWindow only when it has one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(builder.outsideTouchable);

        if (builder.clickToDismiss) {
            // Tapping anywhere on the bubble closes it.
            popupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

    }

    /**
     * Only these two values produce a popup; the builder's default direction of 1 equals
     * DIRECTION_DOWN.
     */
    public static final int DIRECTION_DOWN = 1;
    public static final int DIRECTION_UP = -1;

    public void show() {
        // Uses the offsets computed at construction, so if the anchor has moved since build(), the
        // bubble appears at its old place.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY);
    }
}
