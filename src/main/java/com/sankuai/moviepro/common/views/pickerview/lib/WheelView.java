/*
 * Draws the item at currentItem between two lines at the vertical centre, with the items above and
 * below shifted by scrollOffset while a finger drags. onTouchEvent adds the drag distance to
 * scrollOffset and, each time it passes half an item, moves currentItem one step through moveBy.
 * On release the offset is reset and the listener gets currentItem. The text size sets itemHeight,
 * which both measuring and drawing use.
 */
package com.sankuai.moviepro.common.views.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.sankuai.moviepro.common.views.pickerview.adapter.WheelAdapter;
import com.sankuai.moviepro.common.views.pickerview.listener.ValueSelectListener;

/**
 * A picker wheel: shows the adapter's items in a column with the selected one in the middle between two lines.
 * Dragging scrolls it; on release it settles on the nearest item and tells the listener the selected index.
 * Cyclic wheels wrap around. The label is drawn right of the selected item, the unit after each item's text.
 */
public class WheelView extends View {
    /**
     * The measured height is seven item heights, which places three items above and three below
     * the selected one.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private ValueSelectListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private String label;
    private String unit;
    private int labelRightOffset;
    private boolean labelAlignRight;
    private int gravity = Gravity.CENTER;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height, always 2.2 times the text size in px.
     */
    private float itemHeight;
    /**
     * Drag distance not yet turned into an item step, kept within half an item either way;
     * positive values shift rows down.
     */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFA8A8A8);
        selectedPaint.setColor(0xFF2A2A2A);
        linePaint.setColor(0xFFD5D5D5);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Keeps the selection inside a smaller adapter; for example, item 9 with a new 5-item
        // adapter becomes 4.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        scrollOffset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        // Clamped to the adapter range; with no items it is 0.
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        scrollOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        // Affects only the next draw or drag, so no redraw is asked for here.
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setLabRightOffset(int offset) {
        this.labelRightOffset = offset;
        invalidate();
    }

    public void setLableAlignRight(boolean alignRight) {
        this.labelAlignRight = alignRight;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        textPaint.setTextSize(px);
        selectedPaint.setTextSize(px);
        // Example: 16 sp at scale 2 gives 32 px text, 70.4 px rows and a measured height of 492
        // px.
        itemHeight = px * 2.2f;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(ValueSelectListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : String.valueOf(item);
        // The unit is appended to every item, including the selected one the label is placed
        // beside.
        return unit == null ? text : text + unit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        if (count == 0) {
            return;
        }
        // Four rows on each side, one more than fit, so a row scrolling into view is already
        // drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // Wraps into range; for example, item 0 minus 2 in a 10-item wheel gives 8.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // Whichever row lies within half an item of the centre uses the selected paint, so the
            // highlight moves mid-drag.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? selectedPaint : textPaint;
            String text = itemText(index);
            float textWidth = paint.measureText(text);
            float x;
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                x = getPaddingLeft();
            } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2;
            }
            // Shifting the baseline by half of ascent plus descent centres the text on y.
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (label != null && label.length() > 0) {
            float labelWidth = selectedPaint.measureText(label);
            // By default the label starts right of the centred selected text, plus a quarter of
            // labRightOffset; when aligned right it ends labRightOffset from the right edge.
            float x = labelAlignRight ? getWidth() - labelWidth - labelRightOffset
                    : (getWidth() + selectedPaint.measureText(itemText(currentItem))) / 2 + labelRightOffset / 4f;
            canvas.drawText(label, x, centerY - (selectedPaint.descent() + selectedPaint.ascent()) / 2, selectedPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Example: with 70 px rows, an offset of 40 moves one item back and leaves -30.
                while (scrollOffset > itemHeight / 2) {
                    if (!moveBy(-1)) {
                        // At a non-cyclic end the offset stops at half an item, so the list cannot
                        // be pulled past its first or last item.
                        scrollOffset = Math.min(scrollOffset, itemHeight / 2);
                        break;
                    }
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2) {
                    if (!moveBy(1)) {
                        scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
                        break;
                    }
                    scrollOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settling is immediate: rows jump back to the grid and the listener gets the
                // index, not the item value.
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onValueSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Needs a nonzero count, which onTouchEvent ensures; returns false when a non-cyclic wheel is
     * at an end.
     */
    private boolean moveBy(int step) {
        int count = getItemsCount();
        int next = currentItem + step;
        if (cyclic) {
            currentItem = ((next % count) + count) % count;
            return true;
        }
        if (next < 0 || next >= count) {
            return false;
        }
        currentItem = next;
        return true;
    }
}
