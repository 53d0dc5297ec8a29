/*
 * Draws a horizontal range picker: a row of node labels, a track line and two draggable thumbs
 * that select a start and end node index. An init method supplies the labels and starting indices;
 * onDraw then lays the track across the padded width, and each label sits at a thumb centre. Touch
 * handling marks the thumb hit on ACTION_DOWN, moves it freely on ACTION_MOVE, and on ACTION_UP or
 * ACTION_CANCEL snaps it to the nearest node, stores the indices in mRangeHolder and notifies the
 * listener. Drawing and hit testing share mCurrentTop, so touches rely on the vertical layout left
 * by the last draw.
 */
package com.meituan.android.common.ui.selector;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Until one of the initRangeSeekBar methods runs with at least two labels, nodeTextList stays null
 * and onDraw draws nothing.
 */
public class MTRangeSeekBar extends View {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Thumb属性类，根据<b>内部索引</b>来设置坐标位置
     */
    private class Thumb {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Kept between 0 and mRange by the init methods, and updated live from the drag position
         * by setThumbPoi.
         */
        public int mIndex; //节点索引 以0为起始，最大为 mRange

        /**
         * The x of the thumb drawable's left edge, not its centre; getIndicatorX adds half the
         * drawable width to reach the centre.
         */
        public float mPosition; //节点位置 坐标点

        public boolean mIsPressed; //区分是否触摸到thumb

        private Thumb() {
            // When PatchProxy.isSupport returns true, the call is handed to
            // PatchProxy.accessDispatch and the normal body is skipped; the same guard opens most
            // methods below.
            if (PatchProxy.isSupport(new Object[]{MTRangeSeekBar.this}, this, changeQuickRedirect, false, "7ec46520aea5e920a4da5e31c8bded85", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{MTRangeSeekBar.this}, this, changeQuickRedirect, false, "7ec46520aea5e920a4da5e31c8bded85");
            }
        }

        public int getIndex() {
            return mIndex;
        }

        public void setIndex(int index) {
            this.mIndex = index;
        }

        public float getPosition() {
            return mPosition;
        }

        public void setPosition(float position) {
            this.mPosition = position;
        }

        public boolean isPressed() {
            return mIsPressed;
        }

        public void setPressed(boolean mIsPressed) {
            this.mIsPressed = mIsPressed;
        }

    }

    /**
     * 范围属性类，ui层面以Start和end来描述
     */
    public class RangeHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int start = 0;
        /**
         * Read when the holder is built in the constructor, before mRange is set, so getRange
         * returns {0, 0} until an init method fills start and end.
         */
        public int end = mRange;
    }

    /**
     * Fallback colour strings, used when the matching XML attributes are absent; drawSlideLine
     * parses them with Color.parseColor, which throws IllegalArgumentException for a string it
     * cannot parse.
     */
    public static final String LINE_SELECT_COLOR = "#06C1AE";
    public static final String LINE_DEFAULT_COLOR = "#EFEFEF";

    public static final int MARGIN_4 = 4;
    public static final float MARGIN_0_5 = 0.5F;

    public static final int MARGIN_10 = 10;

    /**
     * Reset to the top padding on each draw, then advanced by the label height in drawNodeText and
     * by 4dp in drawSlideLine; drawSingleThumb and pressOnThumb both read the value left after
     * those steps.
     */
    public float mCurrentTop;   //当前top值

    public float mLineWidth; //线段宽度距离
    public float mLineHeight; //线段高度距离

    public boolean mThumbMove = false; //节点状态

    public float mDensity;
    /**
     * Width of one gap between neighbouring nodes, mLineWidth / mRange, recomputed in every
     * onDraw.
     */
    public float mSectionLength; //区间之间的距离

    /**
     * Number of gaps, one less than the label count, so valid indices run from 0 to mRange.
     */
    public int mRange;        // 区间个数

    public Thumb mThumbLeft;
    public Thumb mThumbRight;

    public OnRangeChangListener mOnRangeChangedListener;
    public RangeHolder mRangeHolder;

    public List<String> nodeTextList;
    public Paint mTextPaint = new Paint();

    public String lineSelectedColor;
    public String lineDefaultColor;

    public Drawable mDrawableNodeEdge;

    /**
     * Cleared by the first onDraw, which re-places both thumbs once mSectionLength is known.
     */
    public boolean mIsFirstDraw = true;

    public final Resources mRes;

    public MTRangeSeekBar(Context context) {
        this(context, null);
    }

    public MTRangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MTRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mRes = getResources();
        mDensity = mRes.getDisplayMetrics().density;

        // All attribute reads must happen before recycle below; the drawable, colours and sizes
        // are copied into fields first.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MTRangeSeekBar, defStyleAttr, 0);

        mLineHeight = typedArray.getDimension(R.styleable.MTRangeSeekBar_lineHeight, MARGIN_4 * mDensity);

        lineDefaultColor = typedArray.getString(R.styleable.MTRangeSeekBar_colorLineDefault);
        lineSelectedColor = typedArray.getString(R.styleable.MTRangeSeekBar_colorLineSelected);


        mDrawableNodeEdge = getDrawable(typedArray, mRes, R.styleable.MTRangeSeekBar_drawableThumb, R.drawable.commonui_range_seekbar_thumb);

        float defaultTextSize = mRes.getDimension(R.dimen.commonui_range_seek_bar_title_text_size);
        float textSize = typedArray.getDimension(R.styleable.MTRangeSeekBar_android_textSize, defaultTextSize);
        typedArray.recycle();

        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);

        // getString returns null for an unset attribute, so the hex defaults are filled in here.
        if (lineSelectedColor == null) {
            lineSelectedColor = LINE_SELECT_COLOR;
        }
        if (lineDefaultColor == null) {
            lineDefaultColor = LINE_DEFAULT_COLOR;
        }

        mThumbLeft = new Thumb();
        mThumbRight = new Thumb();
        mRangeHolder = new RangeHolder();
    }

    /**
     * 初始化
     */
    public void initRangeSeekBar(int startIndex, int endIndex, ArrayList<String> titleNames) {
        if (PatchProxy.isSupport(new Object[]{new Integer(startIndex), new Integer(endIndex), titleNames}, this, changeQuickRedirect, false, "cab8d331301e8bf6e1770a5838f770ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(startIndex), new Integer(endIndex), titleNames}, this, changeQuickRedirect, false, "cab8d331301e8bf6e1770a5838f770ea");
            return;
        }

        // Fewer than two labels leaves all state unchanged, because a range needs at least one gap
        // and mRange would otherwise be zero.
        if (titleNames.size() == 0 || titleNames.size() == 1) {
            return;
        }

        // Set to true here; it is overwritten on the next ACTION_DOWN, and moves only act on a
        // thumb marked pressed.
        mThumbMove = true;
        nodeTextList = titleNames;
        mRange = nodeTextList.size() - 1;

        // A start index not below both mRange and endIndex falls back to 0; e.g. four labels
        // (mRange 3) with start 3, end 2 gives left index 0.
        if (startIndex >= mRange || startIndex >= endIndex) {
            mThumbLeft.setIndex(0);
        } else {
            mThumbLeft.setIndex(startIndex);
        }
        // Only the upper bound is clamped: with mRange 3, endIndex 5 becomes 3, while smaller
        // values are taken as given.
        if (endIndex > mRange) {
            mThumbRight.setIndex(mRange);
        } else {
            mThumbRight.setIndex(endIndex);
        }

        // mSectionLength is 0 before the first draw, so these positions collapse to the left
        // padding until onDraw re-places the thumbs via mIsFirstDraw.
        mThumbLeft.setPosition(getThumbX(mThumbLeft.getIndex()));
        mThumbRight.setPosition(getThumbX(mThumbRight.getIndex()));

        // Keeps getRange in step with the thumbs without waiting for a touch.
        mRangeHolder.start = mThumbLeft.getIndex();
        mRangeHolder.end = mThumbRight.getIndex();

        invalidate();
    }

    //初始化 左右两只达到 最大
    public void initRangeSeekBar(ArrayList<String> titleNames) {
        if (PatchProxy.isSupport(new Object[]{titleNames}, this, changeQuickRedirect, false, "618c7623d3956c432d0610b15aa65eee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titleNames}, this, changeQuickRedirect, false, "618c7623d3956c432d0610b15aa65eee");
            return;
        }

        if (titleNames.size() == 0 || titleNames.size() == 1) {
            return;
        }

        mThumbMove = true;
        nodeTextList = titleNames;
        mRange = nodeTextList.size() - 1;

        mThumbLeft.setIndex(0);
        // Left at 0 and right at the last index, so the whole range is selected.
        mThumbRight.setIndex(nodeTextList.size() - 1);

        mThumbLeft.setPosition(getThumbX(mThumbLeft.getIndex()));
        mThumbRight.setPosition(getThumbX(mThumbRight.getIndex()));

        mRangeHolder.start = 0;
        mRangeHolder.end = nodeTextList.size() - 1;

        invalidate();

    }

    public void setOnRangeChangedListener(OnRangeChangListener onRangeChangedListener) {
        this.mOnRangeChangedListener = onRangeChangedListener;
    }

    // Start index and end index
    public int[] getRange() {
        // A new array on each call, so callers cannot change mRangeHolder through it.
        return new int[]{mRangeHolder.start, mRangeHolder.end};
    }

    //优雅的取资源
    private Drawable getDrawable(TypedArray ta, Resources res, int resId, int defValResId) {
        // Falls back to the library's own thumb drawable when the XML does not set one.
        Drawable d = ta.getDrawable(resId);
        if (d == null) {
            d = res.getDrawable(defValResId); // 当自定义资源不存在的时候，设置默认样式
        }
        return d;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Exact height is raised if needed so the thumb drawable always fits.
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
            heightSize = Math.max(heightSize, mDrawableNodeEdge.getIntrinsicHeight());
        } else {
            // Wrap height is padding plus the 4dp margin and half the line height plus the taller
            // of line and thumb plus one text line.
            heightSize = (int) (getPaddingTop() + MARGIN_4 * mDensity + mLineHeight / 2
                    + Math.max(mLineHeight, mDrawableNodeEdge.getIntrinsicHeight())
                    + (mTextPaint.descent() - mTextPaint.ascent())
                    + getPaddingBottom());
        }
        // Width always follows the spec size, whatever the width mode.
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Guards against drawing before an init method has set the labels; that also keeps mRange
        // at least 1 for the division below.
        if (nodeTextList == null) {
            return;
        }

        // The thumb width is taken off so a thumb at the last index still fits; e.g. width 700,
        // padding 20 each side, thumb 60 gives 600, and mRange 3 gives sections of 200.
        mLineWidth = getWidth() - getPaddingLeft() - getPaddingRight() - mDrawableNodeEdge.getIntrinsicWidth();
        mSectionLength = mLineWidth / mRange;

        // Runs once only; later size changes do not re-place the thumbs, though labels and track
        // use the new section length.
        if (mIsFirstDraw) {
            mIsFirstDraw = false;
            mThumbLeft.setPosition(getThumbX(mThumbLeft.getIndex()));
            mThumbRight.setPosition(getThumbX(mThumbRight.getIndex()));
        }

        // Must be reset before the three draw steps, because each step adds its own offset to it.
        mCurrentTop = getPaddingTop();

        drawNodeText(canvas, nodeTextList);
        drawSlideLine(canvas);
        drawThumb(canvas);

    }

    //绘制 p node text 比如 students
    private void drawNodeText(Canvas canvas, List<String> nodeTextList) {
        if (PatchProxy.isSupport(new Object[]{canvas, nodeTextList}, this, changeQuickRedirect, false, "fd68379650c2ba692e568644e2a72afd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas, nodeTextList}, this, changeQuickRedirect, false, "fd68379650c2ba692e568644e2a72afd");
            return;
        }

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Moves down one text line so the label baseline sits below the top padding.
        mCurrentTop += mTextPaint.descent() - mTextPaint.ascent();
        for (int i = 0; i < nodeTextList.size(); i++) {
            float startX = getIndicatorX(i);
            // Labels at the two selected nodes use the indicator colour and all others the
            // unusable colour; labels are centred at the thumb centres from getIndicatorX.
            if (i == mThumbLeft.getIndex() || i == mThumbRight.getIndex()) {
                mTextPaint.setColor(mRes.getColor(R.color.commonui_tab_indicator_color));
            } else {
                mTextPaint.setColor(mRes.getColor(R.color.commonui_unusable_color));
            }

            canvas.drawText(nodeTextList.get(i), startX, mCurrentTop, mTextPaint);
        }
    }

    //绘制 slide line(起始点 到 终点)
    private void drawSlideLine(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "fb3b11973880eded09cc069455fea0ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "fb3b11973880eded09cc069455fea0ca");
            return;
        }
        // 获取初始线的开始坐标和结束坐标
        float leftStart = getPaddingLeft() + mDrawableNodeEdge.getIntrinsicWidth() / 2;
        float leftEnd = mThumbLeft.getPosition() + mDrawableNodeEdge.getIntrinsicWidth() / 2;
        float rightStart = mThumbRight.getPosition() + mDrawableNodeEdge.getIntrinsicWidth() / 2;
        float rightEnd = mLineWidth + leftStart;

        // 当前top加上四个dp的margin值(保存回mCurrentTop) + thumb drawable 高度的一半(对应于Y轴坐标)
        int top = (int) ((mCurrentTop += MARGIN_4 * mDensity) + mDrawableNodeEdge.getIntrinsicHeight() / 2);

        Paint paint = new Paint();
        paint.setStrokeWidth(mLineHeight);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The default colour draws the parts outside the selection; the selected colour is drawn
        // last so the middle part is on top.
        paint.setColor(Color.parseColor(lineDefaultColor));

        // 先画起点到 mThumbLeft 的线段
        canvas.drawLine(leftStart, top, leftEnd, top, paint);
        // 再画 mThumbRight 到结束位置的线段
        canvas.drawLine(rightStart, top, rightEnd, top, paint);

        // 绘制中间段的线(起始到终点段)
        paint.setColor(Color.parseColor(lineSelectedColor));
        canvas.drawLine(leftEnd, top, rightStart, top, paint);

    }

    // 绘制左右两个Thumb
    private void drawThumb(Canvas canvas) {
        // Both thumbs use the same drawable; its bounds are reset before each draw.
        drawSingleThumb(mThumbLeft.getPosition(), mDrawableNodeEdge, canvas);
        drawSingleThumb(mThumbRight.getPosition(), mDrawableNodeEdge, canvas);
    }

    // 绘制Thumb
    private void drawSingleThumb(float xPosoition, Drawable drawableThumb, Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{new Float(xPosoition), drawableThumb, canvas}, this, changeQuickRedirect, false, "fa6c3ec0d785cee3bf33e25af4fb9db7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(xPosoition), drawableThumb, canvas}, this, changeQuickRedirect, false, "fa6c3ec0d785cee3bf33e25af4fb9db7");
            return;
        }
        // The thumb drawable is drawn at its intrinsic size with its top-left at the given point.
        int left = (int) xPosoition;
        // Half the line height below mCurrentTop; pressOnThumb tests the same vertical band for
        // hits.
        int top = (int) (mCurrentTop + mLineHeight / 2.0f);
        drawableThumb.setBounds(left, top, left + drawableThumb.getIntrinsicWidth(), top + drawableThumb.getIntrinsicHeight());
        drawableThumb.draw(canvas);
    }

    private float getThumbX(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "e21d947f4dabb7ae14987888936bf9b1", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "e21d947f4dabb7ae14987888936bf9b1");
        } else {
            // Left edge of the thumb at a node; e.g. padding 20, section 200, index 2 gives 420.
            return getPaddingLeft() + index * mSectionLength;
        }
    }

    private float getIndicatorX(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "394b788a152bec74e8e7eabc66fe8406", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "394b788a152bec74e8e7eabc66fe8406");
        } else {
            // Centre of the thumb at a node, used for label placement, drag limits and hit tests;
            // the same example gives 420 + 30 = 450.
            return getPaddingLeft() + index * mSectionLength + mDrawableNodeEdge.getIntrinsicWidth() / 2;
        }
    }

    //touch event
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false when no thumb is hit declines the gesture, so this view gets no
                // further events for it.
                mThumbMove = pressOnThumb(event.getX(), event.getY());
                if (!mThumbMove) {
                    return false;
                } else {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mThumbMove) {
                    // Snap must run before clearPressedState, since it uses the pressed flags to
                    // find the thumb that moved.
                    correctThumbIndex();  //纠正Thumb位置
                    clearPressedState(); //恢复thumb为default状态
                    mThumbMove = false;
                    invalidate();

                    // The index was already kept current during the drag by setThumbPoi, so only
                    // the stored range and callback are updated here.
                    mRangeHolder.start = mThumbLeft.getIndex();
                    mRangeHolder.end = mThumbRight.getIndex();

                    //回调结果
                    if (mOnRangeChangedListener != null) {
                        mOnRangeChangedListener.onRangeChanged(mThumbLeft.getIndex(), mThumbRight.getIndex());
                    }

                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (mThumbMove) { // 点击事件落在Thumb上，才变更thumb位置，否则不响应滑动
                    setThumbPoi(event.getX());
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Every other event is consumed, including move and up events for a gesture that was
        // accepted on down.
        return true;
    }

    /**
     * 修改Thumb的位置
     */
    private void setThumbPoi(float xPoi) {
        if (PatchProxy.isSupport(new Object[]{new Float(xPoi)}, this, changeQuickRedirect, false, "0334af909bdcaa2a175cb1b788620586", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(xPoi)}, this, changeQuickRedirect, false, "0334af909bdcaa2a175cb1b788620586");
            return;
        }

        // Only the pressed thumb moves, and only while the finger stays inside its allowed band;
        // outside it the thumb stays where it last was.
        if (mThumbLeft.isPressed() && moveInLimit(0, mThumbRight.getIndex(), xPoi, true)) {
            // Centres the thumb under the finger; its index then follows the nearest node while
            // dragging.
            mThumbLeft.setPosition(xPoi - mDrawableNodeEdge.getIntrinsicWidth() / 2);  //修改Thumb的位置
            mThumbLeft.setIndex(calculateIndex(mThumbLeft.getPosition()));   //根据position来计算当前的index

        } else if (mThumbRight.isPressed() && moveInLimit(mThumbLeft.getIndex(), mRange, xPoi, false)) {
            mThumbRight.setPosition(xPoi - mDrawableNodeEdge.getIntrinsicWidth() / 2);
            mThumbRight.setIndex(calculateIndex(mThumbRight.getPosition()));
        }
    }

    //根据position来计算当前的index(type:int), 找准坐标点
    private int calculateIndex(float position) {
        if (PatchProxy.isSupport(new Object[]{new Float(position)}, this, changeQuickRedirect, false, "a8df8aa4bb0afcd15e641d4a43832fd0", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Float(position)}, this, changeQuickRedirect, false, "a8df8aa4bb0afcd15e641d4a43832fd0");
        } else {
            float space = position - getPaddingLeft();
            // Rounds to the nearest node; e.g. padding 20, section 200, position 330 gives space
            // 310, index 1, remainder 110 over 100, so index 2.
            int index = (int) (space / mSectionLength);
            if (space % mSectionLength > mSectionLength / 2f) {
                index++;
            }
            return index;
        }
    }

    /**
     * 在可控范围内响应该Thumb的滑动
     */
    private boolean moveInLimit(int indexLeftLimit, int indexRightLimit, float xPoi, boolean isLeftThumb) {
        if (PatchProxy.isSupport(new Object[]{new Integer(indexLeftLimit), new Integer(indexRightLimit), new Float(xPoi), new Byte(isLeftThumb ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0ae702d58c7b0623a602feeca4d20d1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(indexLeftLimit), new Integer(indexRightLimit), new Float(xPoi), new Byte(isLeftThumb ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0ae702d58c7b0623a602feeca4d20d1");
        } else {
            // 用于限制Thumb活动范围
            float limitRedundant = Math.max((mSectionLength / 2), mDrawableNodeEdge.getIntrinsicWidth());
            // limitRedundant keeps the thumbs apart; e.g. section 200 and thumb 60 give 100, so a
            // left thumb facing a right thumb at index 2 moves only while x is between 50 and 450
            // - 100 = 350.
            return isLeftThumb ? xPoi > getIndicatorX(indexLeftLimit) && xPoi < getIndicatorX(indexRightLimit) - limitRedundant : xPoi > getIndicatorX(indexLeftLimit) + limitRedundant && xPoi < getIndicatorX(indexRightLimit);
        }
    }

    //纠正Thumb位置
    private void correctThumbIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ee6ae074e9fd484c600848e41f3790a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ee6ae074e9fd484c600848e41f3790a");
            return;
        }

        // Only one thumb can be pressed at a time, so only that one is moved back onto its node.
        if (mThumbLeft.isPressed()) {
            mThumbLeft.setPosition(getThumbX(mThumbLeft.getIndex()));
        } else if (mThumbRight.isPressed()) {
            mThumbRight.setPosition(getThumbX(mThumbRight.getIndex()));
        }
    }

    //清除Thumb的pressed state
    private void clearPressedState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8ff120d26c97ccb636fba16c9261ec4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8ff120d26c97ccb636fba16c9261ec4");
            return;
        }

        // Resets both flags so the next ACTION_DOWN starts from a clean state.
        mThumbLeft.setPressed(false);
        mThumbRight.setPressed(false);
    }

    // 判断Thumb左右，触摸到左或右的Thumb
    private boolean pressOnThumb(float xPoi, float yPoi) {
        if (PatchProxy.isSupport(new Object[]{new Float(xPoi), new Float(yPoi)}, this, changeQuickRedirect, false, "2cde86c2f138e10cec1cda2447ca03b3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Float(xPoi), new Float(yPoi)}, this, changeQuickRedirect, false, "2cde86c2f138e10cec1cda2447ca03b3");
        } else {
            // 首先判断Y轴方向上的值是否在指定范围
            boolean isOnTop = mCurrentTop + mLineHeight / 2 <= yPoi && yPoi <= mCurrentTop + mLineHeight / 2 + mDrawableNodeEdge.getIntrinsicHeight();

            // 然后判断X轴方向的值是否能够触摸到左或右的Thumb
            if (isOnTop) {
                // The hit zone is a thumb-width band centred on each thumb; when both contain the
                // touch, the left thumb is tested first and wins.
                if (Math.abs(xPoi - getIndicatorX(mThumbLeft.getIndex())) < mDrawableNodeEdge.getIntrinsicWidth() / 2) {
                    mThumbLeft.setPressed(true);
                    return true;
                } else if (Math.abs(xPoi - getIndicatorX(mThumbRight.getIndex())) < mDrawableNodeEdge.getIntrinsicWidth() / 2) {
                    mThumbRight.setPressed(true);
                    return true;
                }
            }
            return false;
        }
    }

    //OnRangeChangListener
    public interface OnRangeChangListener {

        /**
         * Called on ACTION_UP or ACTION_CANCEL after a thumb drag, with the snapped start and end
         * indices; the init methods do not call it.
         */
        void onRangeChanged(int startIndex, int endIndex);

    }


}
