/*
 * A RecyclerView that draws one section header pinned over its leading edge, for vertical or
 * horizontal scrolling. onMyScroll is given the first visible adapter position and the child count
 * on each scroll. It asks the PinnedSectionAdapter which header covers that position and reuses
 * the previous header view when the section id matches. It then lays the header out and sets
 * mHeaderOffset so that the next visible header pushes the pinned one off. dispatchDraw paints
 * mCurrentHeader over the children, using measure specs built once from the list's last measure
 * modes and cached in mViewMeasureSpec.
 */
package com.sankuai.moviepro.views.customviews.flowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;

@Keep
public class PinnedSectionedListView extends RecyclerView {
    /**
     * Each method passes this slot and a fixed id to PatchProxy; when isSupport accepts them,
     * accessDispatch replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    /**
     * Header drawn by dispatchDraw; null means nothing is pinned.
     */
    public View mCurrentHeader;
    /**
     * Section id of the header in mCurrentHeader; a matching id lets that view be handed back to
     * the adapter for reuse.
     */
    public int mCurrentHeaderViewType;
    /**
     * Adapter position of the header last laid out by getSectionHeaderView.
     */
    public int mCurrentSection;
    /**
     * Shift along the scroll axis, either 0 or the negative value set in onMyScroll.
     */
    public float mHeaderOffset;
    /**
     * Measure modes captured in onMeasure and read by ensureMeasureSpec; both are 0 (UNSPECIFIED)
     * before the first measure.
     */
    public int mHeightMode;
    /**
     * 1 means vertical and 0 horizontal, matching the constants above.
     */
    public int orientation;
    public boolean mShouldPin;
    /**
     * Cached header specs, built on first use; setHeaderViewMeasureSpec replaces them, and null
     * makes the next ensureMeasureSpec rebuild.
     */
    public HeaderMeasureSpec mViewMeasureSpec;
    public int mWidthMode;

    public PinnedSectionedListView(Context context) {
        // The one- and two-argument constructors delegate to the three-argument one, which sets
        // the pinning defaults.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12610049)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12610049);
        }
    }

    private void ensurePinnedHeaderLayout(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7721705)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7721705);
            return;
        }
        // Only a header that requested layout is measured, so a reused, unchanged header is not
        // re-measured on every scroll. It is laid out at 0,0; its on-screen position comes from
        // the canvas translate in dispatchDraw.
        if (view != null && view.isLayoutRequested()) {
            HeaderMeasureSpec ensureMeasureSpec = ensureMeasureSpec(view);
            view.measure(ensureMeasureSpec.getWidthSpec(), ensureMeasureSpec.getHeightSpec());
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    private View getSectionHeaderView(int headerPosition, View view, PinnedSectionAdapter pinnedSectionAdapter) {
        Object[] objArr = {Integer.valueOf(headerPosition), view, pinnedSectionAdapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2913515)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2913515);
        }
        // For example, scrolling from position 7 to 8 inside a section whose header is at 5 gives
        // 5 == mCurrentSection with a reused view, so no layout happens here.
        boolean needsLayout = headerPosition != this.mCurrentSection || view == null;
        View headerView = pinnedSectionAdapter.getHeaderView(headerPosition, view, this);
        if (needsLayout) {
            ensurePinnedHeaderLayout(headerView);
            this.mCurrentSection = headerPosition;
        }
        return headerView;
    }

    public int getOrientation() {
        return this.orientation;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2886006)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2886006);
            return;
        }
        super.dispatchDraw(canvas);
        // Drawn after the children so it covers them. It is shifted along the scroll axis by
        // mHeaderOffset and clipped to the list width and the header's height. restoreToCount
        // keeps the translate and clip out of later drawing.
        if (this.mShouldPin && this.mCurrentHeader != null) {
            int save = canvas.save();
            if (this.orientation == 1) {
                canvas.translate((float) 0, mHeaderOffset);
            } else {
                canvas.translate(mHeaderOffset, (float) 0);
            }
            canvas.clipRect(0, 0, getWidth(), this.mCurrentHeader.getMeasuredHeight());
            this.mCurrentHeader.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    public HeaderMeasureSpec ensureMeasureSpec(View view) {
        int heightSpec;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 643344)) {
            return (HeaderMeasureSpec) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 643344);
        }
        // Built from the first header's layout params and the current modes. Later headers get the
        // same specs whatever their own params are.
        if (this.mViewMeasureSpec == null) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // A positive explicit width is exact. Otherwise, vertical uses the list's measured
            // width with its last width mode, and horizontal uses UNSPECIFIED. Height below
            // mirrors this with the axes swapped (size 0).
            int widthSpec = (layoutParams == null || layoutParams.width <= 0) ? this.orientation == 1 ? View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), this.mWidthMode) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) : View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
            if (layoutParams == null || layoutParams.height <= 0) {
                heightSpec = this.orientation == 1 ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) : View.MeasureSpec.makeMeasureSpec(0, this.mHeightMode);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
            }
            // For example, a vertical list measured 1080 wide under EXACTLY, with a wrap_content
            // header, gives an EXACTLY 1080 width spec and an UNSPECIFIED 0 height spec.
            this.mViewMeasureSpec = new HeaderMeasureSpec(widthSpec, heightSpec);
        }
        return this.mViewMeasureSpec;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8619099)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8619099);
            return;
        }
        // The modes are stored after super measures so that ensureMeasureSpec can match the list's
        // own constraints.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        this.mHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    }

    /**
     * firstVisibleItem is taken as the adapter position of child 0 and visibleItemCount as the
     * number of children, since position is read from child index position - firstVisibleItem.
     */
    public void onMyScroll(RecyclerView recyclerView, PinnedSectionAdapter pinnedSectionAdapter, int firstVisibleItem, int visibleItemCount) {
        Object[] objArr = {recyclerView, pinnedSectionAdapter, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8243554)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8243554);
        } else if (pinnedSectionAdapter == null || pinnedSectionAdapter.getCount() == 0 || !this.mShouldPin) {
            // With no adapter, an empty adapter or pinning turned off, clearing the header makes
            // dispatchDraw skip drawing.
            this.mCurrentHeader = null;
            this.mHeaderOffset = 0.0f;
            invalidate();
        } else {
            int headerPosition = pinnedSectionAdapter.getHeaderPosition(firstVisibleItem);
            // A negative position means no section covers firstVisibleItem, so nothing is pinned.
            if (headerPosition >= 0) {
                int sectionId = pinnedSectionAdapter.getSectionId(headerPosition);
                View view = null;
                // Any other section id passes null, so the adapter gets no view to reuse.
                if (this.mCurrentHeaderViewType == sectionId) {
                    view = this.mCurrentHeader;
                }
                this.mCurrentHeader = getSectionHeaderView(headerPosition, view, pinnedSectionAdapter);
                // Runs even when getSectionHeaderView skipped layout, so a reused header that has
                // requested layout is still measured before it is drawn.
                ensurePinnedHeaderLayout(this.mCurrentHeader);
                this.mCurrentHeaderViewType = sectionId;
            } else {
                this.mCurrentHeader = null;
            }
            // Horizontal only: when the first visible item is itself a header whose left edge plus
            // padding is at or past the pinned header's left padding, that real header shows fully
            // and nothing is pinned. For example, left 0 with both paddings 0 gives 0 >= 0, so
            // nothing is pinned.
            if (pinnedSectionAdapter.isSectionHeader(firstVisibleItem) && this.mCurrentHeader != null && this.orientation == 0) {
                View childAt = recyclerView.getChildAt(0);
                if (childAt.getLeft() + childAt.getPaddingLeft() >= this.mCurrentHeader.getPaddingLeft()) {
                    this.mCurrentHeader = null;
                }
            }
            // The offset is reset on every scroll. The loop reads children at index 1 up to
            // visibleItemCount - 1, and the last matching header sets the offset.
            this.mHeaderOffset = 0.0f;
            // Push the pinned header out of the way of the next visible section header.
            for (int position = firstVisibleItem + 1; position < firstVisibleItem + visibleItemCount; position++) {
                if (pinnedSectionAdapter.isSectionHeader(position)) {
                    View headerChild = recyclerView.getChildAt(position - firstVisibleItem);
                    if (this.mCurrentHeader != null) {
                        if (this.orientation == 1) {
                            float top = (float) headerChild.getTop();
                            int measuredHeight = this.mCurrentHeader.getMeasuredHeight();
                            if (((float) measuredHeight) >= top && top > 0.0f) {
                                // For example, next header top 30 and pinned header 50 tall
                                // give 30 - 50 = -20. A top of 0 or less is skipped.
                                this.mHeaderOffset = top - ((float) measuredHeight);
                            }
                        } else {
                            float left = (float) headerChild.getLeft();
                            int measuredWidth = this.mCurrentHeader.getMeasuredWidth();
                            // For example, a next header at left 40 with a pinned header 100 wide
                            // gives 40 - 100 = -60. Unlike the vertical case, a left of 0 or less
                            // also sets the offset here.
                            if (((float) measuredWidth) >= left) {
                                this.mHeaderOffset = left - ((float) measuredWidth);
                            }
                        }
                    }
                }
            }
            // Triggers dispatchDraw with the new header and offset.
            invalidate();
        }
    }

    public void setHeaderViewMeasureSpec(HeaderMeasureSpec headerMeasureSpec) {
        this.mViewMeasureSpec = headerMeasureSpec;
    }

    /**
     * Stores the value only; nothing here re-measures the list or rebuilds mViewMeasureSpec.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * dispatchDraw reads this flag on every draw, and the next onMyScroll clears the header when
     * it is false.
     */
    public void setShouldPin(boolean shouldPin) {
        this.mShouldPin = shouldPin;
    }

    public PinnedSectionedListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10143027)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10143027);
        }
    }

    public PinnedSectionedListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11797774)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11797774);
            return;
        }
        // Defaults: pinning on, vertical, section and view type both 0.
        this.mCurrentHeaderViewType = 0;
        this.mShouldPin = true;
        this.mCurrentSection = 0;
        this.orientation = 1;
    }

    /**
     * Holds a packed width and height MeasureSpec pair that ensurePinnedHeaderLayout passes
     * straight to View.measure.
     */
    public static class HeaderMeasureSpec {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int heightSpec;
        public int widthSpec;

        public HeaderMeasureSpec(int widthSpec, int heightSpec) {
            Object[] objArr = {Integer.valueOf(widthSpec), Integer.valueOf(heightSpec)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9720908)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9720908);
                return;
            }
            this.widthSpec = widthSpec;
            this.heightSpec = heightSpec;
        }

        public int getHeightSpec() {
            return this.heightSpec;
        }

        public int getWidthSpec() {
            return this.widthSpec;
        }
    }
}
