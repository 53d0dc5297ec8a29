/*
 * Draws one calendar day cell on a white background: an optional tinted range shape, an optional
 * solid selected marker, a centred primary text with a secondary line above and a tertiary line
 * below, and an optional dot near the bottom. setData only stores the three DateOption texts, the
 * DateItem and the mark flag, and onDraw reads them on the next pass. Each DateOption supplies its
 * text, its key as a color string and its position as a text size in sp. The DateItem's level
 * picks which shapes are drawn and how their corners are rounded.
 */
package com.sankuai.moviepro.datechoose.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.datechoose.bean.DateItem;
import com.sankuai.moviepro.datechoose.bean.DateOption;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;

public class DayCellView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Corner radius in pixels (5dp), shared by the range and selected shapes.
     */
    public int cornerRadius;
    /**
     * Gap in pixels (5dp) between the marker dot and the bottom edge.
     */
    public int dotMargin;
    /**
     * Horizontal inset in pixels (4dp) for the selected marker and for the inner end of the range
     * at levels -2 and 2.
     */
    public int inset;
    /**
     * When true, onDraw adds the dot below the texts.
     */
    public boolean marked;
    /**
     * Its level chooses the shapes. It is read whenever a primary text is drawn, so it must be
     * non-null then.
     */
    public DateItem shape;
    public DateOption primaryText;
    public DateOption secondaryText;
    /**
     * Set true at construction; when false, no range or selected shape is drawn, whatever the
     * level.
     */
    public boolean shapeEnabled;
    public DateOption tertiaryText;

    public DayCellView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2495071)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2495071);
            return;
        }
        this.shapeEnabled = true;
        this.dotMargin = DensityUtils.dp2px(5.0f);
        this.cornerRadius = DensityUtils.dp2px(5.0f);
        this.inset = DensityUtils.dp2px(4.0f);
    }

    /**
     * Stores the values only and does not call invalidate, so the cell changes on its next draw. A
     * null secondary or tertiary text skips that line.
     */
    public void setData(DateOption primary, DateOption secondary, DateOption tertiary, DateItem dateItem, boolean marked) {
        if (PatchProxy.isSupport(new Object[]{primary, secondary, tertiary, dateItem, new Byte(marked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14069453)) {
            PatchProxy.accessDispatch(new Object[]{primary, secondary, tertiary, dateItem, new Byte(marked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14069453);
            return;
        }
        this.primaryText = primary;
        this.secondaryText = secondary;
        this.tertiaryText = tertiary;
        this.marked = marked;
        this.shape = dateItem;
    }

    @Override // android.view.View
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        // corner radii and bounds of the light range background, corner radii of the selected marker
        float[] rangeRadii;
        float[] selectedRadii;
        RectF rangeRect;
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 9030425)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 9030425);
            return;
        }
        super.onDraw(canvas);
        // -1 is opaque white (0xFFFFFFFF). It is painted first so every cell starts blank,
        // including cells that draw nothing else.
        canvas.drawColor(-1);
        DateOption primary = this.primaryText;
        // A null primary, or one whose text is "0", leaves the cell plain white with no shapes,
        // texts or dot.
        if (primary != null && !primary.text.equals("0")) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            if (this.shapeEnabled) {
                // Radii arrays hold x and y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, as Path.addRoundRect expects. Levels -2 and -1 round the
                // left side, 1 and 2 round the right side, 9 draws a square-cornered band and 10
                // rounds all four corners. Levels -2, 2 and 100 also draw a fully rounded selected
                // marker; any other level draws no shape.
                switch (this.shape.level) {
                    case -2:
                        rangeRadii = new float[8];
                        rangeRadii[0] = this.cornerRadius;
                        rangeRadii[1] = this.cornerRadius;
                        rangeRadii[2] = 0.0f;
                        rangeRadii[3] = 0.0f;
                        rangeRadii[4] = 0.0f;
                        rangeRadii[5] = 0.0f;
                        rangeRadii[6] = this.cornerRadius;
                        rangeRadii[7] = this.cornerRadius;
                        selectedRadii = new float[8];
                        selectedRadii[0] = this.cornerRadius;
                        selectedRadii[1] = this.cornerRadius;
                        selectedRadii[2] = this.cornerRadius;
                        selectedRadii[3] = this.cornerRadius;
                        selectedRadii[4] = this.cornerRadius;
                        selectedRadii[5] = this.cornerRadius;
                        selectedRadii[6] = this.cornerRadius;
                        selectedRadii[7] = this.cornerRadius;
                        // The range starts at inset, so its rounded left edge lines up with the
                        // left side of the selected marker drawn over it.
                        rangeRect = new RectF(this.inset, 0.0f, measuredWidth, measuredHeight);
                        break;
                    case -1:
                        rangeRadii = new float[8];
                        rangeRadii[0] = this.cornerRadius;
                        rangeRadii[1] = this.cornerRadius;
                        rangeRadii[2] = 0.0f;
                        rangeRadii[3] = 0.0f;
                        rangeRadii[4] = 0.0f;
                        rangeRadii[5] = 0.0f;
                        rangeRadii[6] = this.cornerRadius;
                        rangeRadii[7] = this.cornerRadius;
                        selectedRadii = null;
                        rangeRect = new RectF(0.0f, 0.0f, measuredWidth, measuredHeight);
                        break;
                    default:
                        rangeRadii = null;
                        selectedRadii = null;
                        rangeRect = null;
                        break;
                    case 1:
                        rangeRadii = new float[8];
                        rangeRadii[0] = 0.0f;
                        rangeRadii[1] = 0.0f;
                        rangeRadii[2] = this.cornerRadius;
                        rangeRadii[3] = this.cornerRadius;
                        rangeRadii[4] = this.cornerRadius;
                        rangeRadii[5] = this.cornerRadius;
                        rangeRadii[6] = 0.0f;
                        rangeRadii[7] = 0.0f;
                        selectedRadii = null;
                        rangeRect = new RectF(0.0f, 0.0f, measuredWidth, measuredHeight);
                        break;
                    case 2:
                        rangeRadii = new float[8];
                        rangeRadii[0] = 0.0f;
                        rangeRadii[1] = 0.0f;
                        rangeRadii[2] = this.cornerRadius;
                        rangeRadii[3] = this.cornerRadius;
                        rangeRadii[4] = this.cornerRadius;
                        rangeRadii[5] = this.cornerRadius;
                        rangeRadii[6] = 0.0f;
                        rangeRadii[7] = 0.0f;
                        selectedRadii = new float[8];
                        selectedRadii[0] = this.cornerRadius;
                        selectedRadii[1] = this.cornerRadius;
                        selectedRadii[2] = this.cornerRadius;
                        selectedRadii[3] = this.cornerRadius;
                        selectedRadii[4] = this.cornerRadius;
                        selectedRadii[5] = this.cornerRadius;
                        selectedRadii[6] = this.cornerRadius;
                        selectedRadii[7] = this.cornerRadius;
                        // Mirror of level -2: the range ends inset from the right edge, lining up
                        // with the marker's right side.
                        rangeRect = new RectF(0.0f, 0.0f, measuredWidth - this.inset, measuredHeight);
                        break;
                    case 9:
                        rangeRadii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                        selectedRadii = null;
                        rangeRect = new RectF(0.0f, 0.0f, measuredWidth, measuredHeight);
                        break;
                    case 10:
                        rangeRadii = new float[8];
                        rangeRadii[0] = this.cornerRadius;
                        rangeRadii[1] = this.cornerRadius;
                        rangeRadii[2] = this.cornerRadius;
                        rangeRadii[3] = this.cornerRadius;
                        rangeRadii[4] = this.cornerRadius;
                        rangeRadii[5] = this.cornerRadius;
                        rangeRadii[6] = this.cornerRadius;
                        rangeRadii[7] = this.cornerRadius;
                        rangeRect = new RectF(0.0f, 0.0f, measuredWidth, measuredHeight);
                        selectedRadii = null;
                        break;
                    case 100:
                        selectedRadii = new float[8];
                        selectedRadii[0] = this.cornerRadius;
                        selectedRadii[1] = this.cornerRadius;
                        selectedRadii[2] = this.cornerRadius;
                        selectedRadii[3] = this.cornerRadius;
                        selectedRadii[4] = this.cornerRadius;
                        selectedRadii[5] = this.cornerRadius;
                        selectedRadii[6] = this.cornerRadius;
                        selectedRadii[7] = this.cornerRadius;
                        rangeRadii = null;
                        rangeRect = null;
                        break;
                }
            } else {
                rangeRadii = null;
                selectedRadii = null;
                rangeRect = null;
            }
            // Drawn before the marker and the texts so they paint over it; every case that sets
            // rangeRadii also sets rangeRect.
            if (rangeRadii != null) {
                Paint paint = new Paint();
                paint.setStrokeWidth(5.0f);
                paint.setColor(MovieChartUtils.parseColor("#eb0029 0.1"));
                Path path = new Path();
                path.addRoundRect(rangeRect, rangeRadii, Path.Direction.CW);
                canvas.drawPath(path, paint);
            }
            if (selectedRadii != null) {
                Paint selectedPaint = new Paint();
                selectedPaint.setStrokeWidth(5.0f);
                selectedPaint.setColor(-65536);
                Path selectedPath = new Path();
                // The marker is inset by the same amount from both sides and spans the full
                // height. It is drawn after the range, so at levels -2 and 2 it covers that part
                // of the band.
                RectF selectedRect = new RectF(this.inset, 0.0f, measuredWidth - this.inset, measuredHeight);
                selectedPath.addRoundRect(selectedRect, selectedRadii, Path.Direction.CW);
                canvas.drawPath(selectedPath, selectedPaint);
            }
            // Level 0 falls to the default case, so no shape was drawn; this white fill only
            // repaints the blank background before the text.
            if (this.shape.level == 0) {
                canvas.drawColor(-1);
            }
            Paint primaryPaint = new Paint();
            // The option's position is used as a size in sp and its key as the color string.
            primaryPaint.setTextSize(DensityUtils.sp2px(this.primaryText.position));
            primaryPaint.setTextAlign(Paint.Align.CENTER);
            primaryPaint.setAntiAlias(true);
            primaryPaint.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            primaryPaint.setColor(MovieChartUtils.parseColor(this.primaryText.key));
            float halfHeight = ((float) measuredHeight) / 2.0f;
            // Shifts the baseline down by half of ascent plus descent to centre the glyphs
            // vertically. With ascent -30 and descent 8 in a 120px cell, the baseline lands at 60
            // + 11 = 71.
            float baseline = (Math.abs(primaryPaint.ascent() + primaryPaint.descent()) / 2.0f) + halfHeight;
            float centerX = ((float) measuredWidth) / 2.0f;
            canvas.drawText(this.primaryText.text, centerX, baseline, primaryPaint);
            if (this.secondaryText != null) {
                Paint secondaryPaint = new Paint();
                secondaryPaint.setTextSize(DensityUtils.sp2px(this.secondaryText.position));
                secondaryPaint.setTextAlign(Paint.Align.CENTER);
                secondaryPaint.setAntiAlias(true);
                secondaryPaint.setColor(MovieChartUtils.parseColor(this.secondaryText.key));
                // Places the secondary line one full text height above the centre line, measured
                // at the starting size before any shrinking.
                float secondaryBaseline = halfHeight - Math.abs(secondaryPaint.descent() - secondaryPaint.ascent());
                int textSize = this.secondaryText.position;
                // shrink the text until it fits the cell width
                while (MovieProUtils.measureTextBounds(secondaryPaint, "猫")[0] * this.secondaryText.text.length() >= measuredWidth) {
                    // The fit test multiplies the first value from measureTextBounds for one
                    // sample character by the character count. Only the paint shrinks, one sp at a
                    // time, while secondaryText.position stays unchanged, so each draw starts
                    // again from the full size.
                    textSize--;
                    secondaryPaint.setTextSize(DensityUtils.sp2px(textSize));
                }
                canvas.drawText(this.secondaryText.text, centerX, secondaryBaseline, secondaryPaint);
            }
            if (this.tertiaryText != null) {
                Paint tertiaryPaint = new Paint();
                tertiaryPaint.setTextSize(DensityUtils.sp2px(this.tertiaryText.position));
                tertiaryPaint.setTextAlign(Paint.Align.CENTER);
                tertiaryPaint.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
                tertiaryPaint.setAntiAlias(true);
                tertiaryPaint.setColor(MovieChartUtils.parseColor(this.tertiaryText.key));
                // The tertiary baseline sits one full line of its own paint below the primary
                // baseline, plus 1dp of spacing.
                canvas.drawText(this.tertiaryText.text, centerX, baseline + tertiaryPaint.descent() - tertiaryPaint.ascent() + DensityUtils.dp2px(1.0f), tertiaryPaint);
            }
            if (this.marked) {
                // The dot is 2dp in radius, and its centre sits radius plus dotMargin above the
                // bottom. With dotRadius 4px, dotMargin 10px and a height of 120, it is drawn at y
                // = 106.
                int dotRadius = DensityUtils.dp2px(2.0f);
                Paint dotPaint = new Paint();
                dotPaint.setColor(Color.parseColor("#ffff9900"));
                dotPaint.setStyle(Paint.Style.FILL);
                dotPaint.setStrokeWidth(5.0f);
                canvas.drawCircle(centerX, (measuredHeight - dotRadius) - this.dotMargin, dotRadius, dotPaint);
            }
        }
    }
}
