/*
 * Draws the header of the topmost visible section as a fixed overlay on a vertical or horizontal
 * RecyclerView. The owner must call onMyScroll on scrolls with the adapter and first visible
 * position. That call picks the current section's header view and reuses it when its view type is
 * unchanged. It then measures and lays the header out, and computes an offset so the next
 * section's header pushes it away. dispatchDraw paints that header over the children, and
 * onMeasure records the parent's modes for the cached header measure spec.
 */
package com.sankuai.moviepro.views.custom_views.flowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.common.views.pinned.PinnedSectionedAdapter;

/**
 * List with a pinned section header, for vertical and horizontal lists.
 */
public class PinnedSectionedListView extends RecyclerView {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    /**
     * View type of mCurrentHeader; a different type means the old view is not offered back to the
     * adapter.
     */
    public int mCurrentHeaderViewType = 0;
    /**
     * Shift of the pinned header along the scroll axis; it is zero or negative, set when the next
     * header overlaps it.
     */
    public float mHeaderOffset;
    public boolean mShouldPin = true;
    /**
     * Section last measured, so a reused view for the same section is not remeasured.
     */
    public int mCurrentSection = 0;
    public int orientation = ORIENTATION_VERTICAL;
    /**
     * Built once on first need and reused for every header; setHeaderViewMeasureSpec can replace
     * it.
     */
    public HeaderMeasureSpec mViewMeasureSpec;
    /**
     * Modes from the last onMeasure, used for the header's cross-axis spec.
     */
    public int mWidthMode;
    public int mHeightMode;


    public PinnedSectionedListView(Context context) {
        this(context, null);
    }

    public PinnedSectionedListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedSectionedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShouldPin(boolean pin) {
        mShouldPin = pin;
    }

    private View getSectionHeaderView(int section, View convertView, PinnedSectionedAdapter adapter) {
        // A new section or a freshly created view needs measuring; otherwise the rebound view
        // keeps its layout.
        boolean shouldMeasurePinnedHeader = section != mCurrentSection || convertView == null;
        convertView = adapter.getSectionHeaderView(section, convertView, this);
        if (shouldMeasurePinnedHeader) {
            ensurePinnedHeaderLayout(convertView);
            mCurrentSection = section;
        }
        return convertView;
    }


    private void ensurePinnedHeaderLayout(View header) {
        // Measures only when the header asks for layout, so repeated scroll calls skip a settled
        // header.
        if (header != null && header.isLayoutRequested()) {
            HeaderMeasureSpec measureSpec = ensureMeasureSpec(header);
            header.measure(measureSpec.getWidthSpec(),
                    measureSpec.getHeightSpec());
            int width = header.getMeasuredWidth();
            int height = header.getMeasuredHeight();
            // Laid out at the origin because dispatchDraw places it with a canvas translation, not
            // through the view tree.
            header.layout(0, 0, width, height);
        }
    }

    /**
     * 设置头部view条目宽度规则
     *
     * @param header headerView条目
     * @return headerView条目宽度高度规则
     */
    public HeaderMeasureSpec ensureMeasureSpec(View header) {
        // Cached after the first call, so later size changes of the list are not picked up until
        // the spec is reset.
        if (mViewMeasureSpec == null) {
            LayoutParams layoutParams = (LayoutParams) header
                    .getLayoutParams();
            int width = 0;
            // An explicit positive size wins; MATCH_PARENT and WRAP_CONTENT are negative constants
            // and fall through.
            if (layoutParams != null && layoutParams.width > 0) {
                width = MeasureSpec.makeMeasureSpec(
                        layoutParams.width, MeasureSpec.EXACTLY);
            } else if (orientation == ORIENTATION_VERTICAL) {
                // Vertical: the header spans the list's measured width under the parent's width
                // mode.
                width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), mWidthMode);
            } else {
                // Horizontal: width is unbounded so the header takes its natural width.
                width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            int height = 0;
            if (layoutParams != null && layoutParams.height > 0) {
                height = MeasureSpec.makeMeasureSpec(
                        layoutParams.height, MeasureSpec.EXACTLY);
            } else if (orientation == ORIENTATION_VERTICAL) {
                // Vertical: height is unbounded so the header takes its natural height.
                height = MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED);
            } else {
                // Horizontal: the header follows the list's measured height.
                height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), mHeightMode);
            }
            mViewMeasureSpec = new HeaderMeasureSpec(width, height);
        }
        return mViewMeasureSpec;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the pinned header paints on top of them.
        super.dispatchDraw(canvas);
        if (mShouldPin && mCurrentHeader != null) {
            int saveCount = canvas.save();
            if (orientation == ORIENTATION_VERTICAL) {
                canvas.translate(0, mHeaderOffset);
            } else {
                canvas.translate(mHeaderOffset, 0);
            }
            // The clip keeps the overlay within the header's measured height across the list's
            // full width.
            canvas.clipRect(0, 0, getWidth(),
                    mCurrentHeader.getMeasuredHeight());
            mCurrentHeader.draw(canvas);
            // Undoes the translate and clip so later drawing is unaffected.
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Header currently pinned, or null; it is never added as a child, only drawn in dispatchDraw.
     */
    public View mCurrentHeader;


    /**
     * 滚动时调用
     *
     * @param list                         列表
     * @param adapter                      适配器
     * @param firstVisibleViewPosition     第一个可见条目
     * @param visibleItemCount             可见条目数量
     */
    public void onMyScroll(RecyclerView list, PinnedSectionedAdapter adapter,
                           int firstVisibleViewPosition, int visibleItemCount) {
        // Clearing and invalidating removes any header pinned by an earlier call.
        if (adapter == null || adapter.getCount() == 0 || !mShouldPin) { // no adapter or not pinned
            mCurrentHeader = null;
            mHeaderOffset = 0.0f;
            invalidate();
            return;
        }

        // section
        int sectionCount = adapter.getSectionForPosition(firstVisibleViewPosition);
        // A negative section means the first position belongs to no section, so nothing is pinned.
        if (sectionCount >= 0) {
            int viewTypeCount = adapter.getSectionHeaderViewType(sectionCount);
            // The old view is offered back only when the view type matches, so the adapter can
            // recycle it.
            mCurrentHeader = getSectionHeaderView(sectionCount,
                    mCurrentHeaderViewType == viewTypeCount ? mCurrentHeader
                            : null, adapter);
            mCurrentHeaderViewType = viewTypeCount;
            // Checked again in case the adapter's rebind requested a new layout.
            ensurePinnedHeaderLayout(mCurrentHeader);
        } else {
            mCurrentHeader = null;
        }

        // next section header
        if (adapter.isSectionHeader(firstVisibleViewPosition) && mCurrentHeader != null) {
            // Horizontal lists only: while the first item is itself a header that has not scrolled
            // past the pinned header's left padding, the real header is visible, so the overlay is
            // dropped.
            if (orientation == ORIENTATION_HORIZONTAL) {
                View firstView = list.getChildAt(0);
                if (firstView.getLeft() + firstView.getPaddingLeft() >= mCurrentHeader
                        .getPaddingLeft()) {
                    mCurrentHeader = null;
                }
            }
        }


        // next section header pushing current section header
        mHeaderOffset = 0.0f;
        // Child index is position minus the first position; if several headers overlap, the last
        // one scanned sets the offset.
        for (int i = firstVisibleViewPosition + 1; i < firstVisibleViewPosition + visibleItemCount; i++) {
            if (adapter.isSectionHeader(i)) {
                View header = list.getChildAt(i
                        - firstVisibleViewPosition);
                if (mCurrentHeader != null) {
                    switch (orientation) {
                        case ORIENTATION_VERTICAL:
                            float headerTop = header.getTop();
                            float pinnedHeaderHeight = mCurrentHeader
                                    .getMeasuredHeight();
                            // Example: pinned height 40 and next header top 30 give offset -10,
                            // so the next header pushes the pinned one out. A top of 0 or less is
                            // not counted.
                            if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
                                mHeaderOffset = headerTop - pinnedHeaderHeight;
                            }
                            break;
                        default:
                            float headerLeft = header.getLeft();
                            float pinnedHeaderWidth = mCurrentHeader.getMeasuredWidth();
                            // Same push rule along x, e.g. width 100 and next header left 60 give
                            // -40; unlike vertical, a left of 0 or less still counts.
                            if (pinnedHeaderWidth >= headerLeft) {
                                mHeaderOffset = headerLeft - pinnedHeaderWidth;
                            }
                            break;
                    }

                }
            }
        }
        // Redraws so dispatchDraw uses the new header and offset.
        invalidate();
    }

    /**
     * Passing null makes ensureMeasureSpec rebuild the spec on its next call.
     */
    public void setHeaderViewMeasureSpec(HeaderMeasureSpec headerViewMeasureSpec) {
        this.mViewMeasureSpec = headerViewMeasureSpec;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the modes are kept; the sizes come from getMeasuredWidth and getMeasuredHeight.
        mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
    }

    /**
     * 头部view测量的规格
     */
    public static class HeaderMeasureSpec {

        /**
         * Both are packed MeasureSpec values passed straight to View.measure.
         */
        public int widthSpec;
        public int heightSpec;

        public HeaderMeasureSpec(int widthSpec, int heightSpec) {
            this.widthSpec = widthSpec;
            this.heightSpec = heightSpec;
        }

        public int getHeightSpec() {
            return heightSpec;
        }

        public int getWidthSpec() {
            return widthSpec;
        }

    }


    public int getOrientation() {
        return orientation;
    }

    /**
     * Expects one of the two constants; most paths treat any other value as horizontal, and the
     * cached measure spec is not reset.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
