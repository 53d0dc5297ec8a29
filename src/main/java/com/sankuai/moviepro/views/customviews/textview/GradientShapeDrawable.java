/*
 * Builds a GradientDrawable's fill, stroke and corners from values gathered in the nested builder.
 * Callers chain the builder's setters and call build(), which passes the builder to the drawable's
 * constructor. The constructor reads each field through the builder's static getters. It applies
 * only values that differ from the -1 "unset" marker stored by the builder constructor, or whose
 * set-flag is true. Stroke widths and radii are given in dp and pass through DimenUtils.dp2px
 * before reaching GradientDrawable.
 */
package com.sankuai.moviepro.views.customviews.textview;

import android.graphics.drawable.GradientDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DimenUtils;

public class GradientShapeDrawable extends GradientDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    //more details to see  @{@link GradientShapeBuilder}
    public GradientShapeDrawable(GradientShapeBuilder builder) {
        super();
        // When PatchProxy.isSupport returns true, the work goes to accessDispatch and none of the
        // builder values below are applied here.
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, 11402774)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, 11402774);
            return;
        }
        // Only RECTANGLE and OVAL are honoured; the unset -1, LINE, RING or any other value falls
        // back to RECTANGLE.
        if (GradientShapeBuilder.getShape(builder) == GradientDrawable.RECTANGLE) {
            setShape(GradientDrawable.RECTANGLE);
        } else if (GradientShapeBuilder.getShape(builder) == GradientDrawable.OVAL) {
            setShape(GradientDrawable.OVAL);
        } else {
            setShape(GradientDrawable.RECTANGLE);
        }

        // -1 is the "unset" marker, and it equals 0xFFFFFFFF (opaque white), so a colour given
        // through the builder setter is also tracked by a flag and applied even when it is white.
        if (builder.colorSet || GradientShapeBuilder.getColor(builder) != -1) {
            setColor(GradientShapeBuilder.getColor(builder));
        }

        // A stroke needs both a colour and a width other than -1. For example,
        // setStrokeColor(0xFF000000).setStrokeWidth(1) yields setStroke(dp2px(1), black), while
        // setting only the colour draws no stroke.
        if ((builder.strokeColorSet || GradientShapeBuilder.getStrokeColor(builder) != -1) && GradientShapeBuilder.getStrokeWidth(builder) != -1) {
            setStroke(DimenUtils.dp2px(GradientShapeBuilder.getStrokeWidth(builder)), GradientShapeBuilder.getStrokeColor(builder));
        }

        // A uniform radius wins. Otherwise the four per-corner fields, which default to 0, are
        // used, so corners left unassigned stay square.
        if (GradientShapeBuilder.getCornerRadius(builder) != -1) {
            setCornerRadius(DimenUtils.dp2px(GradientShapeBuilder.getCornerRadius(builder)));
        } else {
            float leftTopCorner = DimenUtils.dp2px(GradientShapeBuilder.getTopLeftRadius(builder));
            float rightTopCorner = DimenUtils.dp2px(GradientShapeBuilder.getTopRightRadius(builder));
            float rightBottomCorner = DimenUtils.dp2px(GradientShapeBuilder.getBottomRightRadius(builder));
            float leftBottomCorner = DimenUtils.dp2px(GradientShapeBuilder.getBottomLeftRadius(builder));
            // GradientDrawable expects eight values as x/y pairs in the order top-left, top-right,
            // bottom-right, bottom-left; repeating each radius gives circular corners.
            setCornerRadii(new float[]{leftTopCorner, leftTopCorner, rightTopCorner, rightTopCorner, rightBottomCorner, rightBottomCorner, leftBottomCorner, leftBottomCorner});
        }
    }

    /**
     * Mutable holder of drawable settings; -1 in shape, color, strokeColor, strokeWidth or
     * cornerRadius means "not given".
     */
    public static class GradientShapeBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int shape;
        public int color;
        public int strokeColor;
        public float strokeWidth;
        public int cornerRadius;
        public int topLeftRadius;
        public int topRightRadius;
        public int bottomRightRadius;
        public int bottomLeftRadius;
        /**
         * Set by setColor and setStrokeColor, so an explicit opaque white, which equals the -1
         * marker, is still applied.
         */
        private boolean colorSet;
        private boolean strokeColorSet;

        /**
         * If PatchProxy redirects this call, the markers are never stored and the fields keep
         * Java's default 0.
         */
        public GradientShapeBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6245751)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6245751);
                return;
            }
            shape = -1;
            color = -1;
            strokeColor = -1;
            strokeWidth = -1;
            cornerRadius = -1;

            topLeftRadius = 0;
            topRightRadius = 0;
            bottomRightRadius = 0;
            bottomLeftRadius = 0;
        }

        /**
         * Static accessors used by the drawable constructor; they return the raw fields, -1
         * markers included.
         */
        public static int getShape(GradientShapeBuilder builder) {
            return builder.shape;
        }

        public static int getColor(GradientShapeBuilder builder) {
            return builder.color;
        }

        public static int getStrokeColor(GradientShapeBuilder builder) {
            return builder.strokeColor;
        }

        public static float getStrokeWidth(GradientShapeBuilder builder) {
            return builder.strokeWidth;
        }

        public static int getCornerRadius(GradientShapeBuilder builder) {
            return builder.cornerRadius;
        }

        public static int getTopLeftRadius(GradientShapeBuilder builder) {
            return builder.topLeftRadius;
        }

        public static int getTopRightRadius(GradientShapeBuilder builder) {
            return builder.topRightRadius;
        }

        public static int getBottomRightRadius(GradientShapeBuilder builder) {
            return builder.bottomRightRadius;
        }

        public static int getBottomLeftRadius(GradientShapeBuilder builder) {
            return builder.bottomLeftRadius;
        }

        public GradientShapeBuilder setColor(int color) {
            this.color = color;
            this.colorSet = true;
            return this;
        }

        public GradientShapeBuilder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public GradientShapeBuilder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            this.strokeColorSet = true;
            return this;
        }

        /**
         * No flag accompanies the width, so passing -1 is the same as never setting it.
         */
        public GradientShapeBuilder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }


        /**
         * Each call creates a new drawable from the builder's current values, so one builder can
         * produce several drawables.
         */
        public GradientShapeDrawable build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11683137)) {
                return (GradientShapeDrawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11683137);
            } else {
                return new GradientShapeDrawable(this);
            }
        }

    }
}
