/*
 * Draws a pie chart whose slices get outside labels joined to the circle by leader lines: a radial
 * segment to an elbow, then a horizontal run. onDraw lets the base chart render, stores the circle
 * centre, then drawLabels walks the slices in order. For each slice it finds the mid angle,
 * computes the leader start, elbow and end in shared PointF fields, and draws a title above the
 * run and a value below it. Right-half labels are pushed down away from the previous label, and
 * left-half labels are searched along the circle. The previous label's edge and side carry over
 * between iterations, so labels must be laid out in slice order.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;

public class MoviePieChart extends PieChart {
    public TextPaint textPaint;
    public Paint linePaint;
    public Path linePath;

    /**
     * Layout distances in pixels plus text options, filled with defaults in init; maxSlices is not
     * set there, so no labels are drawn until a caller raises it.
     */
    public LeaderSettings settings;
    public PointF leaderStart;
    public PointF leaderElbow;
    public PointF leaderEnd;
    public PointF labelPosition;
    public PointF center;
    /**
     * When set, supplies the title and value text instead of splitting the entry label.
     */
    public LeaderDescCreator leaderDescCreator = null;
    /**
     * Holds the side of the label drawn last; computeOverlap reads it while placing the next
     * label, so overlap is checked only against a preceding left-side label.
     */
    public boolean leftSide; // 标示label在左边还是右边

    public MoviePieChart(Context context) {
        super(context);
    }

    public MoviePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float getTextHeight() {
        // Height of one label block: the title line, the value line and one gap.
        return settings.labelTextSize + settings.valueTextSize + settings.verticalGap;
    }

    public float getExtraHeight() {
        // Room for two label blocks and two leader offsets, one each above and below the circle.
        return getTextHeight() * 2 + settings.leaderOffset * 2;
    }

    @Override
    public float getDiameter() {
        // Caps the pie at the smaller of the content width and DensityUtils.dp(150), leaving
        // horizontal space for the labels.
        return Math.min(mViewPortHandler.getContentRect().width(), DensityUtils.dp(150.0F));
    }

    public void setLeaderDescCreator(LeaderDescCreator creator) {
        leaderDescCreator = creator;
    }

    /**
     * 计算引线在圆周上的起点
     */
    public final void computeLeaderStart(float radius, double angle, int startX, int startY) {
        // startX and startY are ±1 signs that mirror the angle into the slice's quadrant: sin
        // gives the horizontal offset, cos the vertical one, and startY of -1 puts the point above
        // the centre.
        leaderStart.x = (float) (center.x + radius * Math.sin(angle) * startX);
        leaderStart.y = (float) (center.y + radius * Math.cos(angle) * startY);
    }

    /**
     * 根据拐点的位置计算出横线的位置
     */
    public final void computeLabelX(int endX) {
        // endX is +1 for a run to the right (right-half labels) and -1 for a run to the left; the
        // text starts horizontalGap past the end of the run.
        leaderEnd.x = leaderElbow.x + settings.horizontalLength * endX;
        labelPosition.x = leaderEnd.x + settings.horizontalGap * endX;
    }

    /**
     * 调整左侧标签拐点的位置，避免与上一个标签重叠
     */
    public final void adjustLabelPosition(float radius, double angle, float left, int startX, int startY, final int unused) {
        // 根据偏移量判断是否需要换位置
        float verticalGap = computeOverlap(radius, angle, left, startX, startY, unused);
        // computeOverlap has already placed the elbow and returned this label's bottom edge minus
        // the previous label's top edge; zero means there is no previous left label to compare
        // with, so that position is kept.
        if (verticalGap == 0) {
            return;
        }

        if (verticalGap > -settings.verticalGap) {  // 与上一个标签间距不足时，每次旋转3°搜索新位置
            searchLabelPosition(radius, angle, left, startX, startY, startY * 0.05235987755982989, unused);
        } else if (verticalGap < -settings.verticalGap * 5) {
            float vus = leaderElbow.y;
            // With more than five gaps of clearance, vus2 is the height the remaining labels need
            // above this one; if the elbow is higher than that, the search turns back down.
            // Example: 2 labels left, text height 40, gap 10 and offset 45 give 80 + 20 + 45 =
            // 145.
            float vus2 = unused * getTextHeight() + settings.verticalGap * unused + settings.leaderOffset;
            if (vus < vus2) {
                // 间距过大且剩余标签放不下时，向反方向搜索
                searchLabelPosition(radius, angle, left, startX, startY, startY * -0.05235987755982989, unused);
            }
        }
    }

    /**
     * 计算引线拐点的位置
     */
    public final void computeLeaderElbow(float radius, double angle, float top, int startX, int startY) {
        // The elbow sits leaderOffset beyond the circle, on the same ray as the leader start.
        float r = radius + settings.leaderOffset;
        leaderElbow.x = (float) (center.x + r * Math.sin(angle) * startX);
        leaderElbow.y = (float) (center.y + r * Math.cos(angle) * startY);
        // top is the previous label's bottom edge; it is 0 for the first label, which skips the
        // overlap check.
        if (top <= 0) {
            return;
        }
        // 标注避免重叠探测
        float y = leaderElbow.y - getTextHeight() / 2 - top;
        // y is the gap between this label's top and the previous label's bottom. Example: elbow.y
        // 110, text height 30 and top 100 give -5, so the elbow moves down by 5 plus
        // 2×verticalGap; a positive gap smaller than 2×verticalGap is topped up to exactly that.
        if (y < 0) {
            leaderElbow.y += (Math.abs(y) + settings.verticalGap * 2);
        } else if (y < settings.verticalGap * 2) {
            leaderElbow.y += (settings.verticalGap * 2 - y);
        }
    }

    public void drawLabels(Canvas canvas) {
        com.github.mikephil.charting.interfaces.datasets.IDataSet dataSet = mData.getDataSet();
        int count = dataSet.getEntryCount();

        if (labelPosition == null) {
            labelPosition = new PointF();
        }

        // Total of all entry values; each slice is placed by its share of this total.
        float totalValue = 0.0f;
        for (int i = 0; i < count; i++) {
            totalValue += dataSet.getEntryForIndex(i).getY();
        }
        // 统计需要绘制标签的数量
        float percentage = totalValue * 0.05f;
        // num counts the entries, among the first maxSlices, that are at or above 5% of the total;
        // the loop below then labels entries 0 to num-1 in order.
        int num = 0;
        for (int i = 0; i < count; i++) {
            if (i >= settings.maxSlices) {
                break;
            }
            if (dataSet.getEntryForIndex(i).getY() >= percentage) {
                num++;
            }
        }
        float value = 0f;
        float top = 0f;
        for (int i = 0; i < num; i++) {
            PieEntry entry = (PieEntry) dataSet.getEntryForIndex(i);
            float angle = entry.getY();
            // Without a creator the label is split on '-': 'Action-35' gives the title 'Action'
            // and the value '35' plus valueSuffix. With no '-' in the label, the value falls back
            // to the entry's Y.
            String[] split = leaderDescCreator == null ? entry.getLabel().split("-") : null;

            final String title;
            final String desc;

            if (leaderDescCreator == null) {
                title = (split == null ? entry.getLabel() : split[0]) + settings.labelSuffix;
                desc = (split != null && split.length > 1 ? split[1] + settings.valueSuffix : dataSet.getEntryForIndex(i).getY() + settings.valueSuffix);
            } else {
                title = leaderDescCreator.getLabelText(dataSet.getEntryForIndex(i), i);
                desc = leaderDescCreator.getValueText(dataSet.getEntryForIndex(i), i);
            }

            // percent is the fraction of the circle at the slice's middle, since value holds the
            // shares of all earlier slices. Example: values 30, 20 and 50 give 0.15, 0.4 and 0.75.
            float percent = value + angle / 2 / totalValue;

            linePath.reset();
            linePaint.setColor(dataSet.getColor(i));
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2);

            textPaint.setColor(dataSet.getColor(i));
            textPaint.setTextSize(settings.labelTextSize);
            float tx; // 文本可用的宽度
            final boolean reversed;
            final float r = getRadius();
            // Each branch turns percent into an angle inside its quadrant, measured from the
            // vertical axis. Example: 0.15 gives 0.94 rad, above and right of the centre; 0.4
            // gives π − 0.8π ≈ 0.63 rad, below and right.
            if (percent <= 0.25) {
                final double tangle = 2 * Math.PI * percent;
                computeLeaderStart(r, tangle, 1, -1);
                computeLeaderElbow(r, tangle, top, 1, -1);
                computeLabelX(1);
                tx = getWidth() - labelPosition.x;
                reversed = false;
            } else if (percent <= 0.5) {
                final double tangle = Math.PI - 2 * Math.PI * percent;
                computeLeaderStart(r, tangle, 1, 1);
                computeLeaderElbow(r, tangle, top, 1, 1);
                computeLabelX(1);
                tx = getWidth() - labelPosition.x;
                reversed = false;
            } else if (percent <= 0.75) {
                final double tangle = 2 * Math.PI * percent - Math.PI;
                computeLeaderStart(r, tangle, -1, 1);
                // Left-half elbows come from adjustLabelPosition, which also avoids the previous
                // left label; the last argument is how many labels follow this one. Example: 0.75
                // gives π/2, so the elbow is level with the centre on the left.
                adjustLabelPosition(r, tangle, top, -1, 1, num - i - 1);
                computeLabelX(-1);
                // On the left the text grows leftward from labelPosition.x, so the width available
                // is that x itself.
                tx = labelPosition.x;
                reversed = true;
            } else {
                final double tangle = 2 * Math.PI - 2 * Math.PI * percent;
                computeLeaderStart(r, tangle, -1, -1);
                adjustLabelPosition(r, tangle, top, -1, -1, num - i - 1);
                computeLabelX(-1);
                tx = labelPosition.x;
                reversed = true;
            }
            // Width left for the text after one more horizontalGap; the truncation helpers cut the
            // text to fit it.
            float offsetX = tx - settings.horizontalGap;
            value += angle / totalValue;

            // With no value line, the title is centred vertically on the run; otherwise the title
            // sits just above the run and the value goes below it.
            labelPosition.y = TextUtils.isEmpty(desc) ? leaderElbow.y + settings.labelTextSize / 2 : leaderElbow.y - settings.verticalGap / 2;
            // Stored after placement so that the next label's overlap check knows this label's
            // side.
            leftSide = reversed;
            linePath.moveTo(leaderStart.x, leaderStart.y);
            if (i > settings.maxLeaderLines) { // 超过maxLeaderLines后只画一条线
                // The line goes straight from the circle to the end of the run at elbow height,
                // skipping the elbow; with the default maxLeaderLines of 3, this starts at the
                // fifth label.
                linePath.lineTo(leaderEnd.x, leaderElbow.y);
            } else {
                linePath.lineTo(leaderElbow.x, leaderElbow.y);
                linePath.lineTo(leaderEnd.x, leaderElbow.y);
            }
            canvas.drawPath(linePath, linePaint);
            top = leftSide ? leaderElbow.y - getTextHeight() / 2 : leaderElbow.y + getTextHeight() / 2; // 记录当前标签的边界，供下一个标签避让

            // 上方文字
            textPaint.setTextSize(settings.labelTextSize);
            textPaint.setStyle(Paint.Style.FILL);

            String showText = truncateText(title, offsetX);

            if (reversed) {
                // Left labels are right-aligned at labelPosition.x by subtracting their measured
                // width.
                canvas.drawText(showText, labelPosition.x - textPaint.measureText(showText), labelPosition.y, textPaint);
            } else {
                canvas.drawText(showText, labelPosition.x, labelPosition.y, textPaint);
            }

            // 下方数值文字
            textPaint.setColor(dataSet.getColor(i));
            textPaint.setTextSize(settings.valueTextSize);
            textPaint.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            // The value baseline moves below the run by its own text size plus half a gap.
            labelPosition.y += settings.valueTextSize + settings.verticalGap / 2;
            // The value line keeps desc whole and shortens valuePrefix first when space runs out.
            showText = fitLabelText(settings.valuePrefix, desc, offsetX);

            if (reversed) {
                canvas.drawText(showText, labelPosition.x - textPaint.measureText(showText), labelPosition.y, textPaint);
            } else {
                canvas.drawText(showText, labelPosition.x, labelPosition.y, textPaint);
            }
        }
    }

    /**
     * 计算拐点位置，并返回与上一个标签的偏移量
     *
     * @param previous 上一个显示标签的边界位置
     */
    public final float computeOverlap(float radius, double angle, float previous, int startX, int startY, final int unused) {
        // Places the elbow leaderOffset beyond the circle and returns this label's bottom edge
        // minus previous, the top edge of the last left label; a negative result means there is
        // clearance. It returns 0 when the last label was on the right or previous is not
        // positive.
        float r_2 = radius + settings.leaderOffset;
        leaderElbow.x = (float) (center.x + r_2 * Math.sin(angle) * startX);

        leaderElbow.y = (float) (center.y + r_2 * Math.cos(angle) * startY);

        if (leftSide && !(previous <= 0)) {
            return leaderElbow.y + getTextHeight() / 2 - previous;
        }
        return 0;
    }

    /**
     * 搜索不与上一个标签重叠的拐点位置
     */
    public final void searchLabelPosition(float radius, double angle, float previous, int startX, int startY, double deltaA, final int unused) {
        // With more than one label still to come, the elbow moves along the circle by deltaA per
        // step, for up to ten steps. It stops once the clearance lies between one and three
        // verticalGaps; otherwise the last position tried stays.
        if (unused > 1) {
            for (int i = 0; i < 10; i++) {
                angle += deltaA;
                float delta = computeOverlap(radius, angle, previous, startX, startY, unused);
                if (delta < -settings.verticalGap * 3 || delta > -settings.verticalGap) {
                    continue;
                }
                break;
            }
        } else {
            // For the last label or labels, the elbow is instead nudged 2 px right and 6 px up per
            // step, with the same stopping window.
            for (int i = 0; i < 10; i++) {
                leaderElbow.x += 2;
                leaderElbow.y -= 6;
                float overlap = leaderElbow.y + getTextHeight() / 2 - previous;
                if (overlap < -settings.verticalGap * 3 || overlap > -settings.verticalGap) {
                    continue;
                }
                break;
            }
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 图表没有初始化的情况下
        if (mData == null) {
            return;
        }


        // The centre is read from the circle box on every frame before the labels are laid out,
        // because all leader geometry is measured from it.
        center.set(getCircleBox().centerX(), getCircleBox().centerY());

        // draw label
        drawLabels(canvas);
    }


    @Override
    public void init() {
        super.init();

        // 更改默认的监听器
        mChartTouchListener = new com.github.mikephil.charting.listener.PieRadarChartTouchListener(this);

        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);

        // 路径画笔
        linePath = new Path();
        linePaint = new Paint();
        linePaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        settings = new LeaderSettings();
        // The text sizes go to Paint.setTextSize, which takes pixels, so 13 is not scaled the way
        // the dp-converted distances below are.
        settings.labelTextSize = 13;
        settings.valueTextSize = 13;
        settings.leaderOffset = Utils.convertDpToPixel(15f); // 设置拐点偏移度
        settings.horizontalLength = Utils.convertDpToPixel(10f); // 水平线的长度
        settings.horizontalGap = Utils.convertDpToPixel(3f); // 水平线与文本之间的间距
        settings.verticalGap = Utils.convertDpToPixel(4f); // l字形竖直方向上的移动阈值
        settings.valueSuffix = "%"; // 值的后缀
        settings.labelSuffix = "";// 拼接在引线上描述的后缀

        // labelPosition is not created here; drawLabels creates it on first use.
        leaderStart = new PointF();
        leaderElbow = new PointF();
        leaderEnd = new PointF();
        center = new PointF();
    }

    public final String truncateText(String showText, float offsetX) {
        float initLength = textPaint.measureText(showText);
        if (initLength > offsetX) {
            // Estimates how many characters fit from the average character width, and keeps one
            // fewer plus '...'. Example: 10 chars 200 px wide with offsetX 100 gives 20 px each,
            // so 4 chars plus '...'.
            float averageLength = initLength / showText.length();
            showText = showText.substring(0, Math.max(0, (int) (offsetX / averageLength) - 1)) + "...";
        }
        return showText;
    }

    public final String fitLabelText(String prefix, String text, float offsetX) {
        String showText;
        float prefixLength = textPaint.measureText(prefix);
        float deep = textPaint.measureText(text);
        if (prefixLength + deep > offsetX) {
            // Without a prefix, the text is cut the same way as in truncateText.
            if (TextUtils.isEmpty(prefix) || prefixLength == 0) {
                float averageLength = deep / text.length();
                showText = text.substring(0, Math.max(0, (int) (offsetX / averageLength) - 1)) + "...";
            } else {
                // With a prefix, the text is kept whole and the prefix gets the width that is
                // left, minus one character for '...'; if nothing remains, an empty string is
                // returned. Example: a 4-char, 40 px prefix, a 50 px text and offsetX 80 give
                // 30/10 − 1 = 2 chars.
                int remainLength = (int) ((offsetX - deep) / (prefixLength / prefix.length())) - 1;
                if (remainLength > 0) {
                    prefix = prefix.substring(0, remainLength) + "...";
                    showText = prefix + text;
                } else {
                    showText = "";
                }
            }
        } else {
            showText = prefix + text;
        }
        return showText;
    }

    public static class LeaderSettings {
        public int labelTextSize;
        public int valueTextSize;
        public float leaderOffset;
        public float horizontalLength;
        public float verticalGap;
        public float horizontalGap;
        public String valueSuffix;
        public String labelSuffix;
        public String valuePrefix;
        /**
         * Leader lines are bent only for labels whose index is at most this value; later labels
         * get a straight line.
         */
        public int maxLeaderLines = 3;
        /**
         * Limits how many leading entries are considered for labels; it defaults to 0.
         */
        public int maxSlices;
    }

    public interface LeaderDescCreator {
        /**
         * Called once per label for the title and once (getValueText) for the value line, each
         * time with the entry and its index.
         */
        String getLabelText(Entry entry, int index);

        String getValueText(Entry entry, int index);
    }
}
