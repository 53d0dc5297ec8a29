/*
 * Draws one section header pinned over the start of the list and pushes it out as the next header
 * arrives. The caller feeds onMyScroll an ItemViewProvider, the first visible position and the
 * visible count. That method picks the header for the first item's section, measures and lays it
 * out, derives mHeaderOffset from the next header's position, and invalidates. dispatchDraw then
 * paints the header over the children, shifted by that offset along the orientation. Header
 * measure specs come from ensureMeasureSpec, which caches them and uses the modes recorded in
 * onMeasure.
 */
package com.drarevel.android.common.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.common.view.recyclerview.adapter.ItemViewProvider;

@Keep
public class PinnedSectionedListView extends RecyclerView {

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    /**
     * Null means dispatchDraw paints no pinned header.
     */
    private View mCurrentHeader = null;
    private int mCurrentHeaderViewType = 0;
    /**
     * Shift along the scroll axis, zero or negative; -20 moves the header 20 px up or left.
     */
    private float mHeaderOffset;
    /**
     * Modes recorded by onMeasure and used by ensureMeasureSpec when the header has no fixed size.
     */
    private int mHeightMode;
    private int mWidthMode;
    private boolean mShouldPin = true;
    private int mCurrentSection = 0;
    /**
     * Computed once and reused; a later change of orientation or size does not recompute it unless
     * setHeaderViewMeasureSpec replaces it.
     */
    private ViewMeasureSpec mViewMeasureSpec;

    private int orientation = ORIENTATION_VERTICAL;


    public PinnedSectionedListView(Context context) {
        this(context, null);
    }

    private void ensurePinnedHeaderLayout(View header) {
        if (header == null) {
            return;
        }
        // The header is laid out at (0, 0) because dispatchDraw positions it by translating the
        // canvas.
        if (header.isLayoutRequested()) {
            ViewMeasureSpec measureSpec = ensureMeasureSpec(header);
            header.measure(measureSpec.getWidth(), measureSpec.getHeight());
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    private View getSectionHeaderView(final int section, View oldHeader, final ItemViewProvider adapter) {
        // A new section or the lack of a view to reuse forces measure and layout.
        boolean shouldLayout = section != mCurrentSection || oldHeader == null;
        View view = adapter.getItemView(section, oldHeader, this);

        if (shouldLayout) {
            ensurePinnedHeaderLayout(view);
            mCurrentSection = section;
        }
        return view;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the header on top of them.
        super.dispatchDraw(canvas);
        if (mShouldPin && mCurrentHeader != null) {
            // restoreToCount undoes both the translation and the clip.
            int restoreCount = canvas.save();
            if (orientation == ORIENTATION_VERTICAL) {
                canvas.translate(0, mHeaderOffset);
            } else {
                canvas.translate(mHeaderOffset, 0);
            }
            canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
            mCurrentHeader.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
    }

    public ViewMeasureSpec ensureMeasureSpec(View view) {
        if (mViewMeasureSpec == null) {
            //获取宽高的属性集合
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int width, height;
            // 设置宽度
            if (lp != null && lp.width > 0) {
                width = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
            } else {
                if (orientation == ORIENTATION_VERTICAL) {
                    // 如果宽度为0
                    width = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), mWidthMode);
                } else {
                    // Horizontal: the header picks its own width.
                    width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                }
            }

            // 设置高度
            if (lp != null && lp.height > 0) {
                height = MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
            } else {
                if (orientation == ORIENTATION_VERTICAL) {
                    height = MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                } else {
                    height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), mHeightMode);
                }
            }
            mViewMeasureSpec = new ViewMeasureSpec(width, height);
        }
        return mViewMeasureSpec;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
    }

    public void onMyScroll(RecyclerView recyclerView, final ItemViewProvider adapter, final int firstVisibleItem,
                           final int visibleItemCount) {

        // With no items or pinning off, both header and offset are cleared, so nothing is drawn.
        if (adapter == null || adapter.getCount() == 0 || !mShouldPin) {
            mCurrentHeader = null;
            mHeaderOffset = 0.0f;
            invalidate();
            return;
        }

        // The item id of the first visible item is used as the section position; a negative id
        // means no header.
        int section = adapter.getItemId(firstVisibleItem);
        if (section >= 0) {
            int viewType = adapter.getItemViewType(section);
            // A different view type drops the old view, so it is not reused, and the null forces a
            // fresh layout.
            if (mCurrentHeaderViewType != viewType) {
                mCurrentHeader = null;
            }
            mCurrentHeader = getSectionHeaderView(section, mCurrentHeader, adapter);
            ensurePinnedHeaderLayout(mCurrentHeader);
            mCurrentHeaderViewType = viewType;
        } else {
            mCurrentHeader = null;
        }

        boolean isHeader = adapter.isItemEnabled(firstVisibleItem);
        if (isHeader && mCurrentHeader != null && orientation == ORIENTATION_HORIZONTAL) {
            View firstView = recyclerView.getChildAt(0);
            // Horizontal only: while the first child has not scrolled past the header's left
            // padding, the pinned copy is hidden.
            if (firstView.getLeft() + firstView.getPaddingLeft() >= mCurrentHeader.getPaddingLeft()) {
                mCurrentHeader = null;
            }
        }

        // Reset on each call; a later header in the loop overwrites an earlier result.
        mHeaderOffset = 0.0f;
        for (int i = firstVisibleItem + 1; i < firstVisibleItem + visibleItemCount; i++) {
            isHeader = adapter.isItemEnabled(i);
            if (isHeader) {
                // Maps an adapter position to a child index by subtracting firstVisibleItem.
                View nextSection = recyclerView.getChildAt(i - firstVisibleItem);
                if (mCurrentHeader != null) {
                    if (orientation == ORIENTATION_VERTICAL) {
                        float top = nextSection.getTop();
                        // A header whose top is at or above the edge, or farther down than the
                        // pinned height, leaves the offset at 0.
                        if (top <= mCurrentHeader.getMeasuredHeight() && top > 0) {
                            // Vertical example: the next header's top is 30 and the pinned
                            // height is 50, giving an offset of -20.
                            mHeaderOffset = top - mCurrentHeader.getMeasuredHeight();
                        }
                    } else {
                        float left = nextSection.getLeft();
                        float width = mCurrentHeader.getMeasuredWidth();
                        // There is no lower bound: left 40 and width 100 give -60, and left -10
                        // gives -110.
                        if (width >= left) {
                            mHeaderOffset = left - width;
                        }
                    }
                }
            }
        }
        // Causes dispatchDraw to repaint the header at the new offset.
        invalidate();
    }

    public PinnedSectionedListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedSectionedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Passing null makes the next ensureMeasureSpec call compute the spec again.
     */
    public void setHeaderViewMeasureSpec(ViewMeasureSpec mViewMeasureSpec) {
        this.mViewMeasureSpec = mViewMeasureSpec;
    }

    /**
     * Not validated: any value but ORIENTATION_VERTICAL is drawn and measured as horizontal, but
     * the hiding check in onMyScroll needs exactly ORIENTATION_HORIZONTAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setShouldPin(boolean shouldPin) {
        mShouldPin = shouldPin;
    }

    /**
     * Holds two packed MeasureSpec ints that are passed straight to View.measure.
     */
    public static class ViewMeasureSpec {
        public int width;
        public int height;

        public ViewMeasureSpec(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }

}
