/*
 * Draws a line chart whose highlight marker can be painted in several styles, adds an optional
 * banner along the bottom of the content area, and shares horizontal drags with a scrolling
 * parent. drawMarkers picks a draw method from mMarkerMode. Each of these methods reads the first
 * highlight, converts entries to pixel points, draws a vertical guide line and ring-shaped
 * circles, then places a marker view or text box using computeMarkerRect or computeMarkerOffsetX.
 * init must run before any drawing, since it creates the renderer, mMarkerData, mTipMarkerData and
 * mTipPaint that the draw paths dereference. The shared mMarkerPaint and mLinePath are reused
 * across methods, so each step sets style, color and stroke width again before drawing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.LockableNestedScrollView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The offsets, flags and mode below are public fields that the setters further down also assign; a
 * change takes effect on the next draw.
 */
public class MovieLineChart extends LineChart {

    /**
     * Created in init; supplies colors, sizes and maxWidth to every marker mode except DEFAULT.
     */
    public MarkerData mMarkerData;
    public TipMarkerData mTipMarkerData;
    /**
     * The banner is drawn only when this is true and mTipMarkerData.text is non-empty.
     */
    public boolean mTipMarkerEnabled;
    public Paint mTipPaint;
    /**
     * In CUSTOMTOP and MUT_CIRCLETOP these two offsets translate the canvas; coordinates drawn
     * afterwards subtract them again. MUT_TOP subtracts them from the guide line only.
     */
    public int mMarkerViewOffsetY = 0;
    public int mMarkerViewOffsetX = 0;
    /**
     * Moves the top end of the guide line up; in MUT_TOP and CUSTOMTOP it applies only while
     * mNeedChangeLineOffset is true.
     */
    public int mMarkerLineOffsetY = 0;
    public boolean mNeedChangeLineOffset = false;
    /**
     * TOP draws nothing unless a MarkerConverter has been set.
     */
    public MarkerMode mMarkerMode = MarkerMode.TOP;
    public MarkerConverter mMarkerConvert;
    public Paint mMarkerPaint = new Paint();
    public Path mLinePath = new Path();
    public Rect mTextBounds = new Rect();
    /**
     * Raw screen coordinates of the previous touch event, updated on down and on every move, so
     * move distances are measured between consecutive events rather than from the first touch.
     */
    public float mDownX, mDownY;
    /**
     * Stays null until setParent is called, in which case touch handling never contacts a parent.
     */
    public ViewGroup mParent;

    public MovieLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Renders this view into a software layer instead of a hardware-accelerated one.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The index is forwarded only when the renderer is a LineChartRenderer; any other renderer
     * ignores the call.
     */
    public void setDashIndex(int index){
        if(mRenderer instanceof LineChartRenderer){
            ((LineChartRenderer)mRenderer).D(index);
        }
    }

    /**
     * The banner spans the content width and sits directly above the bottom offset. With height
     * 400, offsetBottom 40 and tipHeight 35, it covers y 325 to 360.
     */
    public final void drawTipMarker(Canvas canvas) {
        float left = 0f + mViewPortHandler.offsetLeft();
        float top = getHeight() - mViewPortHandler.offsetBottom() - mTipMarkerData.tipHeight;
        float right = getWidth() - mViewPortHandler.offsetRight();
        float bottom = getHeight() - mViewPortHandler.offsetBottom();
        mTipPaint.setColor(mTipMarkerData.tipBackgroundColor);
        canvas.drawRect(left, top, right, bottom, mTipPaint);
        float width = mTipPaint.measureText(mTipMarkerData.text);
        // Centers the text horizontally between the left and right content edges.
        float textStartX = left + (right - left - width) / 2;
        // The baseline is the rectangle's vertical center plus half the text size. For the
        // rectangle 325 to 360 and a text size of 12, the baseline is 342.5 + 6 = 348.5.
        float textStartY = bottom - (bottom - top) / 2 + mTipMarkerData.tipTextSize / 2;
        // The color is reset after the rectangle because the same paint fills the background and
        // draws the text.
        mTipPaint.setColor(Color.WHITE);
        canvas.drawText(mTipMarkerData.text, textStartX, textStartY, mTipPaint);
    }

    /**
     * Single-point mode: one guide line, one ring and the marker view for the first highlight.
     * mMarker is cast to MarkerView without a check, so it has to be one in this mode.
     */
    public final void drawCircleTopMarker(Canvas canvas){

        if(mIndicesToHighlight == null || mIndicesToHighlight.length <=0){
            return;
        }

        mMarkerPaint.setAntiAlias(true);

        Highlight highLight = mIndicesToHighlight[0];

        Entry entry = mData.getEntryForHighlight(highLight);
        float[] pixelPoint = getMarkerPosition(highLight);
        // Looks up the entry's index in the first data set only; an entry held by another set
        // normally gives -1 here.
        int dataSetIndex = getData().getDataSets().get(0).getEntryIndex(entry);

        com.github.mikephil.charting.components.MarkerView markerView = (com.github.mikephil.charting.components.MarkerView) mMarker;
        markerView.refreshContent(entry,highLight);
        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int viewWidth = markerView.getMeasuredWidth();

        int maxViewWidth = mMarkerData.maxWidth;
        // A maxWidth of 0, the default, means no cap. A measured width of 300 with maxWidth 200 is
        // laid out at 200.
        if(maxViewWidth > 0 &&  viewWidth > maxViewWidth){
            viewWidth = maxViewWidth;
        }
        markerView.layout(0, 0, viewWidth, markerView.getMeasuredHeight());



        float viewHeight = markerView.getMeasuredHeight();

        // Only the rectangle's left edge is used, as the marker view's x.
        RectF markerRect = computeMarkerRect(pixelPoint, viewWidth, viewHeight);

        mMarkerPaint.setStyle(Paint.Style.STROKE);
        mMarkerPaint.setColor(mMarkerData.lineColor);
        mMarkerPaint.setStrokeWidth(mMarkerData.lineStrokeWidth);

        mLinePath.reset();
        // The marker view is drawn at y 0, so the line runs from the view's bottom edge down to
        // the content bottom.
        mLinePath.moveTo(pixelPoint[0] , viewHeight );
        mLinePath.lineTo(pixelPoint[0] , mViewPortHandler.contentBottom() );
        canvas.drawPath(mLinePath, mMarkerPaint);

        // Two filled circles form a ring. The outer one is circleColor; the white one is smaller
        // by the stroke width. With radius 5dp and stroke 1.5dp this leaves a 1.5dp colored ring.
        mMarkerPaint.setStrokeWidth(mMarkerData.circleStrokeWidth);
        mMarkerPaint.setStyle(Paint.Style.FILL);
        mMarkerPaint.setColor(mMarkerData.circleColor);
        canvas.drawCircle( pixelPoint[0] ,  pixelPoint[1] ,  mMarkerData.circleRadius, mMarkerPaint);
        mMarkerPaint.setStyle(Paint.Style.FILL);
        mMarkerPaint.setColor(Color.WHITE);
        canvas.drawCircle( pixelPoint[0] ,  pixelPoint[1] , mMarkerData.circleRadius - mMarkerData.circleStrokeWidth, mMarkerPaint);

        ArrayList<Integer> indexList = ((com.github.mikephil.charting.renderer.LineChartRenderer) getRenderer()).s;
        ArrayList<Integer> dotIndexList = ((com.github.mikephil.charting.renderer.LineChartRenderer) getRenderer()).t;
        // When the data set index is listed in the renderer's first list, a center dot is filled.
        // Its color comes from the same position in the second list, falling back to circleColor.
        // Its radius is radius minus twice the stroke, e.g. 5 - 3 = 2dp.
        if(indexList != null && indexList.size() > 0){
            if(indexList.contains(dataSetIndex)){
                mMarkerPaint.setStyle(Paint.Style.FILL);
                if(dotIndexList != null && dotIndexList.size() > 0 && dotIndexList.get(indexList.indexOf(dataSetIndex)) != null){
                    mMarkerPaint.setColor(dotIndexList.get(indexList.indexOf(dataSetIndex)));
                }else{
                    mMarkerPaint.setColor(mMarkerData.circleColor);
                }

                canvas.drawCircle(pixelPoint[0], pixelPoint[1], mMarkerData.circleRadius - mMarkerData.circleStrokeWidth * 2 , mMarkerPaint);
            }
        }

        // Drawn last so the marker view covers the guide line where they overlap.
        markerView.draw(canvas, markerRect.left,0f);
    }

    /**
     * Multi-point mode: every data set at the highlighted index gets a circle, and the marker view
     * receives all of those entries. Returns early when mMarker is not a MarkerView or nothing is
     * highlighted.
     */
    public final void drawMutCircleTopMarker(Canvas canvas){
        if (!(mMarker instanceof com.github.mikephil.charting.components.MarkerView)) {
            return;
        }

        if(!valuesToHighlight()) {
            return;
        }

        mMarkerPaint.setAntiAlias(true);

        com.github.mikephil.charting.components.MarkerView markerView = (com.github.mikephil.charting.components.MarkerView) mMarker;

        Highlight highlight = mIndicesToHighlight[0];
        // The highlight's x value, truncated, is used as an entry index into every data set; x 3.7
        // becomes index 3.
        int xIndex = (int) highlight.getX();
        Entry entry = mData.getEntryForHighlight(mIndicesToHighlight[0]);
        if(entry == null) return;
        float[] pixelPoints = getMarkerPosition(highlight);

        int safePosition = xIndex;

        List<Entry> values = new ArrayList<>();
        // Data sets too short for the index are skipped, so the list can hold fewer entries than
        // there are data sets. A set with a single entry is still collected here.
        for (com.github.mikephil.charting.interfaces.datasets.IDataSet set : mData.getDataSets()) {
            if (safePosition < set.getEntryCount() && set.getEntryCount() >= 1) {
                values.add(set.getEntryForIndex(safePosition));
            }
        }
        markerView.f(values, highlight);
        // The width is exactly maxWidth when it is positive, and unconstrained otherwise, as in
        // drawMutTopMarker and drawCustomTopMarker.
        markerView.measure(mMarkerData.maxWidth > 0 ? View.MeasureSpec.makeMeasureSpec(mMarkerData.maxWidth, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        float viewWidth = markerView.getMeasuredWidth();
        float viewHeight = markerView.getMeasuredHeight();

        // draw the layout
        canvas.save();
        canvas.translate(mMarkerViewOffsetX, mMarkerViewOffsetY);
        // The canvas stays translated by the view offsets until the end of this method, so every
        // later x and y subtracts mMarkerViewOffsetX or mMarkerViewOffsetY
        // to land on the chart point.
        markerView.layout(0, 0, (int) viewWidth, (int) viewHeight);

        // computeMarkerOffsetX reads markerView.getWidth(), so it depends on the layout call just
        // above.
        float markerViewPoint = computeMarkerOffsetX(pixelPoints[0]);

        mMarkerPaint.setStyle(Paint.Style.STROKE);
        mMarkerPaint.setColor(mMarkerData.lineColor);
        mMarkerPaint.setStrokeWidth(mMarkerData.lineStrokeWidth);

        mLinePath.reset();
        // Both ends are in the translated canvas. The bottom end equals contentBottom -
        // mMarkerLineOffsetY + mMarkerViewOffsetY; with 300, 10 and 4 it is 294.
        mLinePath.moveTo(pixelPoints[0] - mMarkerViewOffsetX, viewHeight - mMarkerLineOffsetY);
        mLinePath.lineTo(pixelPoints[0] - mMarkerViewOffsetX, mViewPortHandler.contentBottom() - (mMarkerLineOffsetY - mMarkerViewOffsetY));
        canvas.drawPath(mLinePath, mMarkerPaint);

        int datasetSize = mData.getDataSets().size();
        ArrayList<Integer> indexList = ((com.github.mikephil.charting.renderer.LineChartRenderer) getRenderer()).s;
        ArrayList<Integer> dotIndexList = ((com.github.mikephil.charting.renderer.LineChartRenderer) getRenderer()).t;
        for (int i = 0; i < datasetSize; i++) {

            com.github.mikephil.charting.interfaces.datasets.IDataSet set = mData.getDataSetByIndex(i);
            int valueCount = set.getEntryCount();
            // Unlike the collection loop above, a set with one entry gets no circle.
            if(safePosition >= valueCount || valueCount <= 1) continue;
            com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSetLine = (com.github.mikephil.charting.interfaces.datasets.ILineDataSet) set;
            // getEntryPixelPoint returns untranslated pixels, which the next two lines shift back
            // by the canvas offsets.
            float[] valuePoints = getEntryPixelPoint(set.getEntryForIndex(safePosition),highlight);

            float xValue = valuePoints[0] - mMarkerViewOffsetX;
            float yValue = valuePoints[1] - mMarkerViewOffsetY;

            LineDataSet.Mode mode = dataSetLine.getMode();
            // The special drawing applies only to MAINLINER sets, and only while both renderer
            // lists are non-empty. Here the lookup key is the entry index, not the data set index
            // used in drawCircleTopMarker.
            if(mode == LineDataSet.Mode.MAINLINER && indexList != null && indexList.size() > 0 && dotIndexList != null && dotIndexList.size() > 0){
                int color = dataSetLine.getColor();
                // A listed index gets three layers: a ring in the looked-up color or the set's
                // color, a white fill, and a center dot sized by the data set's own circle radius.
                if(indexList.contains(safePosition)){
                    if(dotIndexList.get(indexList.indexOf(safePosition)) != null){
                        color = dotIndexList.get(indexList.indexOf(safePosition));
                    }
                    mMarkerPaint.setStrokeWidth(mMarkerData.circleStrokeWidth);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(color);
                    canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius, mMarkerPaint);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(Color.WHITE);
                    canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - mMarkerData.circleStrokeWidth, mMarkerPaint);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(color);
                    canvas.drawCircle(xValue, yValue, dataSetLine.getCircleRadius(), mMarkerPaint);
                }else{
                    mMarkerPaint.setStrokeWidth(mMarkerData.circleStrokeWidth);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(dataSetLine.getColor());
                    canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - 0.5f, mMarkerPaint);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(Color.WHITE);
                    canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - mMarkerData.circleStrokeWidth  - 0.5f, mMarkerPaint);
                }
            }else if(mode == LineDataSet.Mode.LINEAR_NO_CIRCLE){
                // no circle is drawn for this mode
            } else {
                // All modes other than MAINLINER and LINEAR_NO_CIRCLE get the same two-layer ring
                // as an unlisted index.
                mMarkerPaint.setStrokeWidth(mMarkerData.circleStrokeWidth);
                mMarkerPaint.setStyle(Paint.Style.FILL);
                mMarkerPaint.setColor(dataSetLine.getColor());
                canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - 0.5f, mMarkerPaint);
                mMarkerPaint.setStyle(Paint.Style.FILL);
                mMarkerPaint.setColor(Color.WHITE);
                canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - mMarkerData.circleStrokeWidth  - 0.5f, mMarkerPaint);
            }
        }
        // Drawn while the canvas is still translated; the restore below balances the earlier save.
        markerView.draw(canvas, markerViewPoint,0f);
        canvas.restore();

    }

    /**
     * Multi-point mode without canvas translation. The guide line subtracts the view offsets, but
     * circles are drawn at the raw pixel points. Every data set that is long enough gets a ring in
     * its color, whatever its mode or visibility.
     */
    public final void drawMutTopMarker(Canvas canvas) {
        if (!(mMarker instanceof com.github.mikephil.charting.components.MarkerView)) return;

        if(!valuesToHighlight()) return;

        com.github.mikephil.charting.components.MarkerView markerView = (com.github.mikephil.charting.components.MarkerView) mMarker;

        Highlight highlight = mIndicesToHighlight[0];
        int xIndex = (int) highlight.getX();
        Entry entry = mData.getEntryForHighlight(mIndicesToHighlight[0]);
        if (entry == null) return;
        float[] pixelPoint = getMarkerPosition(highlight);

        // Only the highlighted entry is passed to the marker, even though several circles are
        // drawn.
        mMarker.refreshContent(entry, highlight);
        // A positive maxWidth forces that exact width; otherwise the view picks its own size.
        if(mMarkerData.maxWidth > 0){
            markerView.measure(View.MeasureSpec.makeMeasureSpec(mMarkerData.maxWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }else{
            markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }

        float viewWidth = markerView.getMeasuredWidth();
        float viewHeight = markerView.getMeasuredHeight();

        // Caps the width at maxWidth in case the measured width still came out larger.
        if(mMarkerData.maxWidth > 0 &&  viewWidth > mMarkerData.maxWidth){
            viewWidth = mMarkerData.maxWidth;
        }
        markerView.layout(0, 0, (int)viewWidth, markerView.getMeasuredHeight());

        computeMarkerOffsetX(pixelPoint[0]);

        float markViewHeight = markerView.getMeasuredHeight();

        RectF markerRect = computeMarkerRect(pixelPoint, viewWidth, markViewHeight);

        mMarkerPaint.setStyle(Paint.Style.STROKE);
        // The guide line uses a fixed color here rather than mMarkerData.lineColor.
        mMarkerPaint.setColor(Color.parseColor("#777777"));
        mMarkerPaint.setStrokeWidth(mMarkerData.lineStrokeWidth);

        mLinePath.reset();
        // While the flag is set, the top of the line is raised by mMarkerLineOffsetY above the
        // usual start.
        if(mNeedChangeLineOffset) {
            mLinePath.moveTo(pixelPoint[0]  - mMarkerViewOffsetX, viewHeight - mMarkerViewOffsetY - mMarkerLineOffsetY);
        }else{
            mLinePath.moveTo(pixelPoint[0]  - mMarkerViewOffsetX, viewHeight - mMarkerViewOffsetY);
        }
        mLinePath.lineTo(pixelPoint[0]  - mMarkerViewOffsetX, mViewPortHandler.contentBottom() - mMarkerViewOffsetY);
        canvas.drawPath(mLinePath, mMarkerPaint);

        int size = mData.getDataSets().size();
        for (int i = 0; i < size; i++) {

            com.github.mikephil.charting.interfaces.datasets.IDataSet set = mData.getDataSetByIndex(i);
            int valueCount = set.getEntryCount();
            // Data sets shorter than the index, or with a single entry, get no circle.
            if(xIndex >= valueCount || valueCount <= 1) continue;
            float[] valuePoints = getEntryPixelPoint(set.getEntryForIndex(xIndex),highlight);

            mMarkerPaint.setStrokeWidth(Utils.convertDpToPixel(1.5f));
            mMarkerPaint.setStyle(Paint.Style.FILL);
            mMarkerPaint.setColor(set.getColor());
            canvas.drawCircle(valuePoints[0], valuePoints[1], mMarkerData.circleRadius - 0.5f, mMarkerPaint);
            mMarkerPaint.setStyle(Paint.Style.FILL);
            mMarkerPaint.setColor(Color.WHITE);
            canvas.drawCircle(valuePoints[0], valuePoints[1],mMarkerData.circleRadius - mMarkerData.circleStrokeWidth - 0.5f, mMarkerPaint);
        }

        // The marker's x comes from computeMarkerRect, so it stays within the chart's horizontal
        // limits.
        markerView.draw(canvas, markerRect.left,0f);
    }

    /**
     * Like drawMutCircleTopMarker, but the marker view shows only the highlighted entry and is
     * placed by computeMarkerRect. Hidden data sets get no circle. Like drawCircleTopMarker, it
     * casts mMarker to MarkerView without a check.
     */
    public final void drawCustomTopMarker(Canvas canvas) {
        if(mIndicesToHighlight == null || mIndicesToHighlight.length <=0){
            return;
        }

        mMarkerPaint.setAntiAlias(true);

        Highlight highLight = mIndicesToHighlight[0];
        int xIndex = (int) highLight.getX();
        Entry entry = mData.getEntryForHighlight(highLight);
        float[] pixelPoint = getMarkerPosition(highLight);

        com.github.mikephil.charting.components.MarkerView markerView = (com.github.mikephil.charting.components.MarkerView) mMarker;
        markerView.refreshContent(entry,highLight);
        if(mMarkerData.maxWidth > 0){
            markerView.measure(View.MeasureSpec.makeMeasureSpec(mMarkerData.maxWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }else{
            markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        float viewWidth = markerView.getMeasuredWidth();
        // The canvas stays translated by the view offsets until the end of this method, so the
        // line and circle coordinates below subtract the offsets.
        canvas.save();
        canvas.translate(mMarkerViewOffsetX, mMarkerViewOffsetY);
        // Laid out after translating, so the marker view and the shifted circles share the same
        // offset coordinates.
        markerView.layout(0, 0, (int) viewWidth, markerView.getMeasuredHeight());



        float viewHeight = markerView.getMeasuredHeight();

        RectF markerRect = computeMarkerRect(pixelPoint, viewWidth, viewHeight);

        mMarkerPaint.setStyle(Paint.Style.STROKE);
        mMarkerPaint.setColor(mMarkerData.lineColor);
        mMarkerPaint.setStrokeWidth(mMarkerData.lineStrokeWidth);

        mLinePath.reset();
        // Same line rule as in drawMutTopMarker, but drawn on the translated canvas.
        if(mNeedChangeLineOffset) {
            mLinePath.moveTo(pixelPoint[0]  - mMarkerViewOffsetX, viewHeight - mMarkerViewOffsetY - mMarkerLineOffsetY);
        }else{
            mLinePath.moveTo(pixelPoint[0]  - mMarkerViewOffsetX, viewHeight - mMarkerViewOffsetY);
        }
        mLinePath.lineTo(pixelPoint[0]  - mMarkerViewOffsetX, mViewPortHandler.contentBottom() - mMarkerViewOffsetY );
        canvas.drawPath(mLinePath, mMarkerPaint);

        int size = mData.getDataSets().size();
        ArrayList<Integer> indexList = ((com.github.mikephil.charting.renderer.LineChartRenderer) getRenderer()).s;
        ArrayList<Integer> dotIndexList = ((com.github.mikephil.charting.renderer.LineChartRenderer) getRenderer()).t;
        for (int i = 0; i < size; i++) {

            com.github.mikephil.charting.interfaces.datasets.ILineDataSet set = mData.getDataSetByIndex(i);
            int valueCount = set.getEntryCount();
            if(xIndex >= valueCount || valueCount <= 1) continue;
            // Checked after the length test, so hidden sets are skipped just like sets that are
            // too short.
            if(!set.isVisible()) continue;
            float[] valuePoints = getEntryPixelPoint(set.getEntryForIndex(xIndex),highLight);

            float xValue = valuePoints[0] - mMarkerViewOffsetX;
            float yValue = valuePoints[1] - mMarkerViewOffsetY;

            LineDataSet.Mode mode = set.getMode();
            // Same three-way circle rule as in drawMutCircleTopMarker, with listed indices again
            // matched against the entry index.
            if(mode == LineDataSet.Mode.MAINLINER && indexList != null && indexList.size() > 0 && dotIndexList != null && dotIndexList.size() > 0){
                int color = set.getColor();
                if(indexList.contains(xIndex)){
                    if(dotIndexList.get(indexList.indexOf(xIndex)) != null){
                        color = dotIndexList.get(indexList.indexOf(xIndex));
                    }
                    mMarkerPaint.setStrokeWidth(mMarkerData.circleStrokeWidth);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(color);
                    canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius, mMarkerPaint);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(Color.WHITE);
                    canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - mMarkerData.circleStrokeWidth, mMarkerPaint);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(color);
                    canvas.drawCircle(xValue, yValue, set.getCircleRadius(), mMarkerPaint);
                }else{
                    mMarkerPaint.setStrokeWidth(mMarkerData.circleStrokeWidth);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(set.getColor());
                    canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - 0.5f, mMarkerPaint);
                    mMarkerPaint.setStyle(Paint.Style.FILL);
                    mMarkerPaint.setColor(Color.WHITE);
                    canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - mMarkerData.circleStrokeWidth  - 0.5f, mMarkerPaint);
                }
            }else if(mode == LineDataSet.Mode.LINEAR_NO_CIRCLE){
                // no circle is drawn for this mode
            } else {
                mMarkerPaint.setStrokeWidth(mMarkerData.circleStrokeWidth);
                mMarkerPaint.setStyle(Paint.Style.FILL);
                mMarkerPaint.setColor(set.getColor());
                canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - 0.5f, mMarkerPaint);
                mMarkerPaint.setStyle(Paint.Style.FILL);
                mMarkerPaint.setColor(Color.WHITE);
                canvas.drawCircle(xValue, yValue, mMarkerData.circleRadius - mMarkerData.circleStrokeWidth  - 0.5f, mMarkerPaint);
            }
        }


        // Drawn inside the translation; restore then undoes the save made before layout.
        markerView.draw(canvas, markerRect.left,0f);
        canvas.restore();
    }

    /**
     * Text-box mode: a rounded box above the point, with a small arrow pointing down, a
     * full-height guide line and a ring. Draws nothing without a highlight or a MarkerConverter.
     */
    public final void drawTopMarker(Canvas canvas) {
        if(mIndicesToHighlight == null || mIndicesToHighlight.length <=0 || mMarkerConvert == null){
            return;
        }

        mMarkerPaint.setAntiAlias(true);

        Highlight highLight = mIndicesToHighlight[0];
        Entry entry = mData.getEntryForHighlight(highLight);
        float[] pixelPoint = getMarkerPosition(highLight);

        String text = mMarkerConvert.format(entry);
        // The background color is set before measuring; measureMarkerWidth changes only the text
        // size on the same paint.
        mMarkerPaint.setColor(mMarkerData.backgroundColor);
        float textWidth = measureMarkerWidth(text);
        // The box height is the top offset minus the arrow, so the box and arrow together fill the
        // top offset. With offsetTop 30 and arrow 3, the box is 27 tall and the arrow tip reaches
        // 30.
        float textHeight = getMarkerHeight();

        RectF rect = computeMarkerRect(pixelPoint, textWidth, textHeight);
        float radius = Utils.convertDpToPixel(2);
        canvas.drawRoundRect(rect, radius, radius, mMarkerPaint);

        // A triangle centered on the point's x. Its base is 2 * arrowSize wide along the box's
        // bottom edge, and its tip sits arrowSize below that edge.
        Path path = new Path();
        path.moveTo(pixelPoint[0] - mMarkerData.arrowSize, rect.bottom);
        path.lineTo(pixelPoint[0] + mMarkerData.arrowSize, rect.bottom);
        path.lineTo(pixelPoint[0], rect.bottom + mMarkerData.arrowSize);
        path.close();
        canvas.drawPath(path, mMarkerPaint);

        mMarkerPaint.setStyle(Paint.Style.STROKE);
        mMarkerPaint.setColor(mMarkerData.lineColor);
        mMarkerPaint.setStrokeWidth(mMarkerData.lineStrokeWidth);

        mLinePath.reset();
        // Unlike the other modes, the guide line spans the whole content height, from the content
        // top to the content bottom.
        mLinePath.moveTo(pixelPoint[0], mViewPortHandler.contentTop() );
        mLinePath.lineTo(pixelPoint[0], mViewPortHandler.contentBottom());
        canvas.drawPath(mLinePath, mMarkerPaint);

        mMarkerPaint.setStrokeWidth(mMarkerData.circleStrokeWidth);
        mMarkerPaint.setStyle(Paint.Style.FILL);
        mMarkerPaint.setColor(mMarkerData.circleColor);
        canvas.drawCircle( pixelPoint[0] ,  pixelPoint[1] ,  mMarkerData.circleRadius, mMarkerPaint);
        mMarkerPaint.setStyle(Paint.Style.FILL);
        mMarkerPaint.setColor(Color.WHITE);
        canvas.drawCircle( pixelPoint[0],  pixelPoint[1] , mMarkerData.circleRadius - mMarkerData.circleStrokeWidth, mMarkerPaint);

        mMarkerPaint.setColor(Color.WHITE);
        Rect bounds = new Rect();
        // Measured glyph bounds are used to center the text horizontally inside the box.
        mMarkerPaint.getTextBounds(text, 0, text.length(), bounds);

        Paint.FontMetricsInt metrics = mMarkerPaint.getFontMetricsInt();
        // Centers the font's line height within the box. With textHeight 27, top -10 and bottom 3,
        // this gives (27 - 13) / 2 + 10 = 17 below rect.top.
        float textStartY = (textHeight - metrics.bottom + metrics.top) / 2f - metrics.top + rect.top;
        // computeMarkerRect keeps the box width, so rect.left + textWidth / 2 is the box's center.
        canvas.drawText(text, rect.left + textWidth / 2 - (bounds.width()) / 2, textStartY, mMarkerPaint);

    }

    /**
     * Centers a box of the given width on the point's x, at y 0. When the box would pass the left
     * edge it slides right; when it passes contentRight + 3 * arrowSize it slides left, keeping
     * its width either way. Example: x 20 with width 100 gives 0..100; with contentRight 300 and
     * arrowSize 3, x 290 with width 60 gives 249..309. A box wider than the limit ends with a
     * negative left, since left is not checked again.
     */
    public final RectF computeMarkerRect(float[] pixelPoint, float viewWidth, float viewHeight) {
        float left = pixelPoint[0] - viewWidth / 2;
        float right = pixelPoint[0] + viewWidth / 2;
        if (left < 0) {
            right += -left;
            left = 0;
        }


        float chartWidth = mViewPortHandler.contentRight() + mMarkerData.arrowSize * 3;
        if(right > chartWidth){
            left -= right - chartWidth;
            right = chartWidth;
        }

        return new RectF(left, 0, right, viewHeight);
    }

    public float getMarkerHeight() {
        // Negative when the top offset is smaller than arrowSize.
        return mViewPortHandler.offsetTop() - mMarkerData.arrowSize;
    }

    /**
     * Returns the pixel position of the given entry.
     */
    public float[] getEntryPixelPoint(Entry entry, Highlight highlight) {
        // The transformer comes from the data set holding the entry, or the highlight's data set
        // when none holds it, and y is scaled by
        // A.b() before transforming.
        int dataSetIndex = highlight.getDataSetIndex();
        // The first data set containing the entry wins; when none does, the highlight's data set
        // index is kept.
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (mData.getDataSetByIndex(i).getEntryIndex(entry) >= 0) {
                dataSetIndex = i;
                break;
            }
        }
        // Scaling y by the animation phase keeps points on the animated line; y 10 at phase 0.5
        // maps as 5.
        float[] pts = new float[]{entry.getX(), entry.getY() * mAnimator.getPhaseY()};
        // The pixel coordinates overwrite pts in place, using the transformer for that data set's
        // axis.
        getTransformer(mData.getDataSetByIndex(dataSetIndex).getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    public float measureMarkerWidth(String text) {
        // The text size stays set on the shared paint, which drawTopMarker later relies on for
        // drawText.
        mMarkerPaint.setTextSize(mMarkerData.textSize);

        // This adds a fixed 20 to the text width, not passed through Utils.e like the other sizes.
        float textWidth = mMarkerPaint.measureText(text) + 20f;

        return textWidth;
    }

    /**
     * Returns the x position of the marker view, moved to the left of the point
     * when it would overflow the right edge of the chart.
     */
    public float computeMarkerOffsetX(float offsetX){
        // Example: with contentRight 300, a view 80 wide and x 250, 330 exceeds 300, so the result
        // is 250 - 80 - 2 * horizontalOffset, which is 154 for an offset of 8. At x 100 the result
        // is 108.
        com.github.mikephil.charting.components.MarkerView markerView = (com.github.mikephil.charting.components.MarkerView) mMarker;
        float chartWidth = mViewPortHandler.contentRight();
        boolean offsetLeft = offsetX + markerView.getWidth() > chartWidth;

        return (offsetLeft ? offsetX - markerView.getWidth(): offsetX) + (offsetLeft ? mMarkerData.horizontalOffset * -2 : mMarkerData.horizontalOffset);
    }



    /**
     * Required by TOP mode, which uses the converter to produce the box text.
     */
    public void setMarkerConvert(MarkerConverter converter) {
        mMarkerConvert = converter;
    }

    /**
     * Returns the instance created in init, so changes to its fields apply to later draws.
     */
    public MarkerData getMarkerData() {
        return mMarkerData;
    }

    /**
     * The banner also needs non-empty text in getTipMarkerData().text.
     */
    public void setTipMarkerEnable(boolean enable) {
        mTipMarkerEnabled = enable;
    }

    public void setMarkerLineOffsetY(int offset){
        mMarkerLineOffsetY = offset;
    }

    public void setMarkerViewOffsetY(int offset){
        mMarkerViewOffsetY = offset;
    }

    public void setMarkerViewOffsetX(int offset){
        mMarkerViewOffsetX = offset;
    }

    /**
     * Read only by MUT_TOP and CUSTOMTOP.
     */
    public void setNeedChangeLineOffset(boolean flag){
        mNeedChangeLineOffset = flag;
    }

    /**
     * Nothing is redrawn here; the new mode is used by the next draw pass.
     */
    public void setMarkerMode(MarkerMode mode){
        mMarkerMode = mode;
    }

    /**
     * Touch handling either toggles scrolling on this parent or asks it not to intercept events.
     */
    public void setParent(ViewGroup parent){
        mParent = parent;
    }

    @Override
    public void drawMarkers(Canvas canvas) {
        // Disabled markers skip every mode, DEFAULT included.
        if(!isDrawMarkersEnabled()){
            return;
        }

        switch (mMarkerMode){
            case DEFAULT:
                super.drawMarkers(canvas);
                break;
            case TOP:
                drawTopMarker(canvas);
                break;
            case CIRCLETOP:
                drawCircleTopMarker(canvas);
                break;
            case MUT_TOP:
                drawMutTopMarker(canvas);
                break;
            // These two modes set the renderer flag again right before drawing; onDraw also sets
            // it.
            case CUSTOMTOP:
                ((com.github.mikephil.charting.renderer.LineChartRenderer)getRenderer()).u = true;
                drawCustomTopMarker(canvas);
                break;
            case MUT_CIRCLETOP:
                ((com.github.mikephil.charting.renderer.LineChartRenderer)getRenderer()).u = true;
                drawMutCircleTopMarker(canvas);
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When markers are disabled, the mode is treated as DEFAULT, so the renderer flag is left
        // as it is.
        MarkerMode mode = mMarkerMode;
        if(!isDrawMarkersEnabled()){
            mode = MarkerMode.DEFAULT;
        }

        // Multi-point modes set the renderer flag before the base drawing; this class only ever
        // sets it to true.
        switch (mode){
            case MUT_TOP:
                ((com.github.mikephil.charting.renderer.LineChartRenderer)getRenderer()).u = true;
                break;
            case CUSTOMTOP:
                ((com.github.mikephil.charting.renderer.LineChartRenderer)getRenderer()).u = true;
                break;
            case MUT_CIRCLETOP:
                ((com.github.mikephil.charting.renderer.LineChartRenderer)getRenderer()).u = true;
                break;
        }

        super.onDraw(canvas);
        // Drawn after the base chart, so the banner covers the chart's bottom content.
        if(mTipMarkerEnabled && !TextUtils.isEmpty(mTipMarkerData.text)){
            drawTipMarker(canvas);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Both distances are measured from the previous event, not from the initial touch.
                float distX = Math.abs(event.getRawX() - mDownX);
                float distY = Math.abs(event.getRawY() - mDownY);
                mDownX = event.getRawX();
                mDownY = event.getRawY();

                // mostly vertical moves are consumed here without being passed to the chart
                boolean hasChecked = Math.tan(distY /distX) < Math.tan(45.0);

                // The event is consumed without reaching the chart unless the move is mainly
                // horizontal. When both distances are 0, the ratio is NaN, the comparison fails
                // and the event is consumed.
                if(!hasChecked || !(distX > distY)){
                    return true;
                }

                // A horizontal drag keeps the parent from intercepting, so the chart keeps
                // receiving the gesture.
                requestParentDisallowIntercept(true);
                break;
            // Releases the parent when the gesture ends or is cancelled.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                requestParentDisallowIntercept(false);
                break;

        }

        // Down events and horizontal moves reach the base chart's touch handling.
        return super.onTouchEvent(event);
    }

    /**
     * Requests that the parent disallow the intercept touch event, or disables
     * scrolling when the parent is a {@link LockableNestedScrollView}.
     */
    public final void requestParentDisallowIntercept(boolean disallowIntercept) {
        // Does nothing when no parent has been set.
        if(mParent != null){
            if(mParent instanceof LockableNestedScrollView){
                ((LockableNestedScrollView)mParent).setScrollingEnabled(!disallowIntercept);
            }else{
                mParent.requestDisallowInterceptTouchEvent(disallowIntercept);
            }

        }
    }

    /**
     * text starts null, so the banner stays off until it is set. Sizes are converted from dp to
     * pixels when the object is created.
     */
    public static class TipMarkerData{
        public String text;
        public float tipHeight = Utils.convertDpToPixel(35);
        public int tipBackgroundColor = Color.parseColor("#b2000000");
        public int tipTextSize = (int) Utils.convertDpToPixel(12);
    }

    /**
     * Defaults in dp are converted to pixels at creation. A maxWidth of 0 means the marker view's
     * width is not limited.
     */
    public static class MarkerData {
        public int highlightColor = Color.parseColor("#fcb205");
        public int backgroundColor = Color.parseColor("#fcb205");
        public float arrowSize = Utils.convertDpToPixel(3);
        public float textSize = Utils.convertDpToPixel(9);
        public float circleRadius = Utils.convertDpToPixel(5);
        public float circleStrokeWidth = Utils.convertDpToPixel(1.5f);
        public int circleColor = Color.parseColor("#fcb205");
        public float lineStrokeWidth = Utils.convertDpToPixel(0.5f);
        public float horizontalOffset = Utils.convertDpToPixel(8);
        public int lineColor = Color.parseColor("#fcb205");
        public int maxWidth;
    }

    /**
     * Supplies the text shown in TOP mode's box for the highlighted entry.
     */
    public interface MarkerConverter {
        String format(Entry e);
    }

    /**
     * Each value except DEFAULT selects one draw method in drawMarkers; DEFAULT uses the base
     * chart's marker drawing.
     */
    public static enum MarkerMode{
        DEFAULT,
        TOP,
        MUT_TOP,
        CUSTOMTOP,
        CIRCLETOP,
        MUT_CIRCLETOP
    }

    public TipMarkerData getTipMarkerData(){
        return mTipMarkerData;
    }

    /**
     * Drops the highlights directly. The marker methods then return early, either through their
     * null check or through valuesToHighlight.
     */
    public void clearHighlight(){
        mIndicesToHighlight = null;
    }

    @Override
    public void init() {
        super.init();
        // Replaces the base touch listener, renderer and axis renderers. Both the X axis and the
        // left Y axis renderers use the left-axis transformer.
        mChartTouchListener = new com.github.mikephil.charting.listener.BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);

        mTipMarkerData = new TipMarkerData();
        mTipPaint = new Paint();
        // The text size is copied only here, so later changes to tipTextSize do not reach the
        // paint.
        mTipPaint.setTextSize(mTipMarkerData.tipTextSize);
        mTipPaint.setStyle(Paint.Style.FILL);

        // Created last. Every marker mode except DEFAULT reads it, so init must have run before
        // markers are drawn.
        mMarkerData = new MarkerData();
    }
}
