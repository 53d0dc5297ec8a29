/*
 * Draws a section header pinned over the top or left edge of a RecyclerView and slides it away as
 * the next section's header arrives. onMyScroll takes the first visible position and the visible
 * count, asks the PinnedSectionAdapter for the header position, gets and lays out that header
 * view, and computes headerOffsetX from the next visible header's edge. Its invalidate call lets
 * dispatchDraw paint the header over the children at that offset. Header measure specs come from
 * the modes saved in onMeasure and are cached after first use. When interceptTouch is set,
 * horizontal-dominant drags keep the parent from intercepting.
 */
package com.sankuai.moviepro.common.views.pinned;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.common.utils.DensityUtils;

public class PinnedSectionedRecyclerView extends RecyclerView {

    /**
     * Section id from getSectionId, not a position; onMyScroll reuses the pinned view only while
     * this id stays the same.
     */
    public int currentSection;

    /**
     * Null means dispatchDraw paints no header.
     */
    public View pinnedHeaderView;

    /**
     * In dp; onMyScroll converts it with dp2px before comparing with child edges.
     */
    public int headerLeft;

    /**
     * Zero or negative push-away offset, applied on y for vertical lists and on x for horizontal
     * ones.
     */
    public float headerOffsetX;

    /**
     * Modes of the last specs passed to onMeasure, used when the header has no fixed size.
     */
    public int widthMode, heightMode;

    /**
     * Cached spec; once set, every later header is measured with it until setHeaderViewMeasureSpec
     * replaces it.
     */
    public HeaderMeasureSpec headerMeasureSpec;

    public boolean shouldPin;

    /**
     * Adapter position of the header last laid out by getSectionHeaderView.
     */
    public int pinnedPosition;

    public int orientation;

    public boolean interceptTouch;

    /**
     * Down point of the current gesture, used to judge drag direction.
     */
    public float lastTouchX, lastTouchY;

    public PinnedSectionedRecyclerView(Context context) {
        this(context, null);
    }

    public PinnedSectionedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedSectionedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        currentSection = 0;
        shouldPin = true;
        pinnedPosition = 0;
        orientation = VERTICAL;
        headerLeft = 0;
    }

    /**
     * Return the current scrolling direction.
     */
    public int getOrientation() {
        return orientation;
    }

    public void setHeaderLeft(int left) {
        headerLeft = left;
    }

    public void setHeaderViewMeasureSpec(HeaderMeasureSpec spec) {
        this.headerMeasureSpec = spec;
    }

    public void setInterceptTouch(boolean intercept) {
        interceptTouch = intercept;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the pinned header lands on top of them.
        super.dispatchDraw(canvas);
        if (shouldPin && pinnedHeaderView != null) {
            // Saving and restoring keeps the translate and clip from leaking into later drawing.
            int saveCount = canvas.save();
            if (orientation == VERTICAL)
                canvas.translate(0, headerOffsetX);
            else
                canvas.translate(headerOffsetX, 0);
            canvas.clipRect(0, 0, getWidth(), pinnedHeaderView.getMeasuredHeight());
            pinnedHeaderView.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Measures and lays out the header view if it requested a layout.
     */
    public final void ensurePinnedHeaderLayout(View header) {
        if (header == null) {
            return;
        }

        // Only re-measures when the header requested layout, so unchanged headers are not measured
        // on every scroll.
        if (header.isLayoutRequested()) {
            HeaderMeasureSpec headerMeasureSpec = createHeaderMeasureSpec(header);
            header.measure(headerMeasureSpec.getWidthSpec(), headerMeasureSpec.getHeightSpec());
            // Laid out at the origin; dispatchDraw supplies the position through its canvas
            // translation.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    public final View getSectionHeaderView(int position, View oldView, PinnedSectionAdapter adapter) {
        // A new position or a missing old view means the returned view may hold new content, so it
        // is always laid out.
        boolean shouldLayout = position != pinnedPosition || oldView == null;

        View view = adapter.getHeaderView(position, oldView, this);
        if (shouldLayout) {
            // a new section, thus a new header. We should lay it out again
            ensurePinnedHeaderLayout(view);
            pinnedPosition = position;
        }
        return view;
    }

    public HeaderMeasureSpec createHeaderMeasureSpec(View header) {
        if (headerMeasureSpec == null) {
            int widthSpec;
            int widthLayoutParam;
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            // A positive layout width wins as an exact size; MATCH_PARENT and WRAP_CONTENT are
            // negative and fall through.
            if (layoutParams != null && (widthLayoutParam = layoutParams.width) > 0) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(widthLayoutParam, View.MeasureSpec.EXACTLY);
            } else {
                // Without a fixed width, a vertical list uses its own width and width mode
                if (orientation == VERTICAL)
                    widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), widthMode);
                else
                    widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }

            int heightSpec;
            int heightLayoutParam;
            if (layoutParams != null && (heightLayoutParam = layoutParams.height) > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(heightLayoutParam, View.MeasureSpec.EXACTLY);
            } else {
                // Without a fixed height, a horizontal list uses its own height and height mode
                if (orientation == VERTICAL)
                    heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                else
                    heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), heightMode);
            }
            headerMeasureSpec = new HeaderMeasureSpec(widthSpec, heightSpec);

        }
        return headerMeasureSpec;
    }

    public void setShouldPin(boolean shouldPin) {
        this.shouldPin = shouldPin;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setParentDisallowIntercept(boolean disallow) {
        ViewParent parent;
        if ((parent = getParent()) != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interceptTouch) {
            // Each event first blocks parent interception; a vertical-dominant move below releases
            // it.
            setParentDisallowIntercept(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas run from the down point, since the last touch is only stored on
                    // ACTION_DOWN.
                    if (Math.abs(event.getX() - lastTouchX) > Math.abs(event.getY() - lastTouchY)) {
                        setParentDisallowIntercept(true);
                    } else {
                        setParentDisallowIntercept(false);
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // The modes are saved after super so createHeaderMeasureSpec can size headers like the
        // list.
        widthMode = View.MeasureSpec.getMode(widthSpec);
        heightMode = View.MeasureSpec.getMode(heightSpec);
    }


    public void onMyScroll(RecyclerView rv, final PinnedSectionAdapter mAdapter, int firstVisibleItem, int visibleItemCount) {
        // With no adapter, no items or pinning off, the header is cleared and the view redrawn
        // without it.
        if (mAdapter == null || mAdapter.getCount() == 0 || !shouldPin) {
            pinnedHeaderView = null;
            headerOffsetX = 0.0f;
            invalidate();
            return;
        }

        int headerLookupPosition = firstVisibleItem;
        final View firstChild = rv.getChildAt(0);
        // With headerLeft 0, a first child whose right edge is at or before 0 px has fully left
        // view, so the next item's header is used.
        if (firstChild != null && firstChild.getRight() <= DensityUtils.dp2px(headerLeft)) {
            // The first child has scrolled past the header's left edge, so use the next item's header,
            // unless the first visible item is already the last one
            if (firstVisibleItem < mAdapter.getCount() - 1) {
                headerLookupPosition++;
            }
        }

        // A negative result means no header applies and nothing is pinned.
        int section = mAdapter.getHeaderPosition(headerLookupPosition);
        if (section >= 0) {
            int viewType = mAdapter.getSectionId(section);
            // Passing null when the section id changed forces a fresh header view and layout.
            pinnedHeaderView = getSectionHeaderView(section, currentSection == viewType ? pinnedHeaderView : null, mAdapter);
            // Lays out again if the adapter's binding requested a new layout.
            ensurePinnedHeaderLayout(pinnedHeaderView);
            currentSection = viewType;
        } else {
            pinnedHeaderView = null;
        }

        // Reset each scroll; when several visible headers qualify, the last one checked sets the
        // offset.
        headerOffsetX = 0.0f;
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
            if (mAdapter.isSectionHeader(i)) {
                // Child index is the adapter position minus the first visible position.
                View header = rv.getChildAt(i - firstVisibleItem);
                final float headerTranslationX;
                if (pinnedHeaderView != null) {
                    final float threshold;
                    if (orientation == VERTICAL) {
                        threshold = pinnedHeaderView.getMeasuredHeight();
                        headerTranslationX = header.getTop() + getPaddingTop();
                        // This is most likely the next header to become active. Check if it hits the pinned header
                        if (threshold >= headerTranslationX && headerTranslationX > 0) {
                            // With a header top of 30, no padding and a pinned header height of
                            // 40, the offset is -10.
                            headerOffsetX = headerTranslationX - threshold;
                        }
                    } else {
                        threshold = pinnedHeaderView.getMeasuredWidth();
                        headerTranslationX = header.getLeft();
                        // This is most likely the next header to become active. Check if it hits the pinned header
                        if (threshold >= headerTranslationX && headerTranslationX > DensityUtils.dp2px(this.headerLeft)) {
                            // With a pinned width of 100 px, a next header whose left edge is at
                            // 60 px and headerLeft 0, the offset is -40.
                            headerOffsetX = headerTranslationX - threshold;
                        }
                    }
                }
            }
        }

        // Triggers dispatchDraw so the header shows its new view and offset.
        invalidate();
    }

    /**
     * Width and height MeasureSpec pair used to measure pinned headers.
     */
    public static class HeaderMeasureSpec {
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
}
