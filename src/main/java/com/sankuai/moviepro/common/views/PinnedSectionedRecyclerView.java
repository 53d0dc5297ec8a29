/*
 * Draws the header of the topmost visible section over the list, so it stays pinned while items
 * scroll, and pushes it out as the next section's header comes in. Callers pass scroll state to
 * updatePinnedHeader. That method asks a PinnedSectionAdapter for the header position and section
 * id, and gets the header view through obtainHeaderView, reusing the current view while the
 * section is unchanged. It measures and lays the view out with the cached specs from
 * getHeaderMeasureSpecs, and stores a draw offset. dispatchDraw then paints that view over the
 * children, shifted by the offset, and onMeasure records the modes that the header specs reuse.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ScreenUtils;

public class PinnedSectionedRecyclerView extends RecyclerView {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Header drawn on top. It is null when nothing is pinned, when pinning is off, or when the
     * adapter is empty.
     */
    private View headerView;
    /**
     * Canvas translation along the scrolling axis applied when drawing the pinned header. It is
     * recomputed on every updatePinnedHeader call.
     */
    private float headerOffset;
    /**
     * Section id of headerView. A different id makes the adapter supply a fresh view.
     */
    private int headerSectionId;
    private boolean pinEnabled;
    /**
     * Adapter position that headerView was last laid out for. obtainHeaderView compares against it
     * to decide whether to lay the view out again.
     */
    private int pinnedPosition;
    /**
     * Modes from this view's last onMeasure specs, used for the cross axis of the header specs.
     */
    private int widthMode;
    private int heightMode;
    /**
     * Scrolling axis used for measuring, offsetting and drawing the header. It is set only through
     * setOrientation, defaults to VERTICAL, and is not read from the layout manager.
     */
    private int orientation;
    private HeaderMeasureSpecs headerMeasureSpecs;

    public PinnedSectionedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each member opens with a PatchProxy guard: when isSupport reports a redirect,
        // accessDispatch handles the call and the rest of the body is skipped. The other two
        // constructors chain here, so these defaults apply to each of them.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "b98f461c22c57fce17ba32114305a953", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "b98f461c22c57fce17ba32114305a953", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        headerSectionId = 0;
        pinEnabled = true;
        pinnedPosition = 0;
        orientation = RecyclerView.VERTICAL;
        headerLeft = 0;
    }

    public PinnedSectionedRecyclerView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "a7f276dff4bd9ea245e09d44b5db9061", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "a7f276dff4bd9ea245e09d44b5db9061", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PinnedSectionedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "c311209f6ce914a6c1559ecb10f38ad7", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "c311209f6ce914a6c1559ecb10f38ad7", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * dispatchDraw checks this on the next draw, and when it is false the next updatePinnedHeader
     * also clears the header. No invalidate is issued here.
     */
    public void setShouldPin(boolean shouldPin) {
        pinEnabled = shouldPin;
    }

    /**
     * Gets the adapter's view for a header position, passing recycle as convertView. The view is
     * laid out and its position recorded when the position changed or no view was passed in.
     */
    private View obtainHeaderView(int position, View recycle, PinnedSectionAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), recycle, adapter}, this, patchRedirect, false, "0eec43d367846386372fda636f8fb3e9", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, PinnedSectionAdapter.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), recycle, adapter}, this, patchRedirect, false, "0eec43d367846386372fda636f8fb3e9", new Class[]{Integer.TYPE, View.class, PinnedSectionAdapter.class}, View.class);
        }
        boolean shouldLayout = position != pinnedPosition || recycle == null;
        View view = adapter.getView(position, recycle, this);
        if (shouldLayout) {
            layoutHeader(view);
            pinnedPosition = position;
        }
        return view;
    }

    /**
     * Lays the header out at the origin of its own coordinates; its place on screen comes only
     * from the canvas translation in dispatchDraw. A view with no pending layout request is left
     * as it is.
     */
    private void layoutHeader(View header) {
        if (PatchProxy.isSupport(new Object[]{header}, this, patchRedirect, false, "4b40728f9e30aad3442c2171eb142ff5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{header}, this, patchRedirect, false, "4b40728f9e30aad3442c2171eb142ff5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (header == null || !header.isLayoutRequested()) {
            return;
        }
        HeaderMeasureSpecs measureSpecs = getHeaderMeasureSpecs(header);
        header.measure(measureSpecs.getWidth(), measureSpecs.getHeight());
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    /**
     * Value passed to ScreenUtils.dpToPx. A first child whose right edge is at or left of the
     * result counts as hidden, and in the horizontal case an incoming header must start past it to
     * push the pinned one.
     */
    private int headerLeft;

    public void setHeaderLeft(int left) {
        headerLeft = left;
    }

    public HeaderMeasureSpecs getHeaderMeasureSpecs(View header) {
        if (PatchProxy.isSupport(new Object[]{header}, this, patchRedirect, false, "2a8cdea678f48bab7655a65f2036d526", 4611686018427387904L, new Class[]{View.class}, HeaderMeasureSpecs.class)) {
            return (HeaderMeasureSpecs) PatchProxy.accessDispatch(new Object[]{header}, this, patchRedirect, false, "2a8cdea678f48bab7655a65f2036d526", new Class[]{View.class}, HeaderMeasureSpecs.class);
        }
        // Specs are computed once, from the first header passed in, and then cached. Later
        // headers, orientation changes and new modes have no effect unless
        // setHeaderViewMeasureSpec replaces the cache. A positive layout-param size is used
        // exactly. Otherwise the scrolling axis is UNSPECIFIED, and the cross axis uses this
        // view's last measure mode with its measured size.
        if (headerMeasureSpecs == null) {
            // Example, vertical: a MATCH_PARENT width is not positive, so with this view measured
            // at 1080 in EXACTLY mode the header gets exactly 1080 wide and an UNSPECIFIED height.
            // Before the first onMeasure, the size is 0 and the mode is UNSPECIFIED.
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int widthSpec = 0;
            if (lp != null && lp.width > 0) {
                widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            } else if (orientation == VERTICAL) {
                widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), widthMode);
            } else {
                widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }

            int heightSpec = 0;
            if (lp != null && lp.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (orientation == VERTICAL) {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), heightMode);
            }
            headerMeasureSpecs = new HeaderMeasureSpecs(widthSpec, heightSpec);
        }
        return headerMeasureSpecs;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "fdcf7859d76786a20ce55655eda7f6ff", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "fdcf7859d76786a20ce55655eda7f6ff", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.dispatchDraw(canvas);
        if (pinEnabled && headerView != null) {
            int saveCount = canvas.save();
            // The shift runs along the scrolling axis only, and it is never positive, so an
            // incoming header slides the pinned one out toward the start.
            canvas.translate(orientation == VERTICAL ? 0 : headerOffset, orientation == VERTICAL ? headerOffset : 0);
            // The clip is this view's width by the header's measured height, in translated
            // coordinates, for both orientations.
            canvas.clipRect(0, 0, getWidth(), headerView.getMeasuredHeight());
            headerView.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Rebuilds the pinned header from the visible range and requests a redraw. Child index i -
     * firstVisibleItem is taken to hold adapter position i.
     */
    public void updatePinnedHeader(RecyclerView recyclerView, PinnedSectionAdapter adapter, int firstVisibleItem, int visibleItemCount) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, adapter, new Integer(firstVisibleItem), new Integer(visibleItemCount)}, this, patchRedirect, false, "35bd908b6214d975a63dcd96758a66d5", 4611686018427387904L, new Class[]{RecyclerView.class, PinnedSectionAdapter.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, adapter, new Integer(firstVisibleItem), new Integer(visibleItemCount)}, this, patchRedirect, false, "35bd908b6214d975a63dcd96758a66d5", new Class[]{RecyclerView.class, PinnedSectionAdapter.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With the header and offset cleared, dispatchDraw draws nothing until a later call finds
        // a header.
        if (adapter == null || adapter.getCount() == 0 || !pinEnabled) {
            headerView = null;
            headerOffset = 0f;
            invalidate();
            return;
        }

        final int layoutManagerOffset;
        // The section comes from the first visible item. If that item's right edge is at or left
        // of the converted headerLeft and a later position exists, the next position is used
        // instead. getRight is read in both orientations.
        View firstView = recyclerView.getChildAt(0);
        if (firstView == null) {
            layoutManagerOffset = firstVisibleItem;
        } else if (firstView.getRight() <= ScreenUtils.dpToPx(headerLeft) && firstVisibleItem < adapter.getCount() - 1) { //全部隐藏
            layoutManagerOffset = firstVisibleItem + 1;
        } else {
            layoutManagerOffset = firstVisibleItem;
        }
        // get the position of the section header for the first visible item
        int headerPosition = adapter.getSectionHeaderPosition(layoutManagerOffset);
        // A negative position means the adapter reports no header here, so nothing is pinned.
        if (headerPosition >= 0) {
            int sectionId = adapter.getSectionId(headerPosition);
            // reuse the current header view only while the section stays the same
            View view = headerSectionId != sectionId ? null : headerView;
            // A null view, after a section change, makes obtainHeaderView fetch a fresh one and
            // lay it out.
            view = obtainHeaderView(headerPosition, view, adapter);

            // Lays out a reused view at an unchanged position if it has requested layout since its
            // last one.
            layoutHeader(view);
            headerView = view;
            headerSectionId = sectionId;
        } else {
            headerView = null;
        }
        // Reset on every call, then set by the last section header in the visible range that
        // overlaps the pinned one. If no header overlaps, it stays 0.
        headerOffset = 0f;

        // calculate offset and store it
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
            if (adapter.isSectionHeader(i)) {
                View child = recyclerView.getChildAt(i - firstVisibleItem);
                if (headerView != null) {
                    if (orientation == VERTICAL) {
                        // The top padding is added to the child's top. An offset of 0 or less, or
                        // one larger than the header's height, leaves the header where it is.
                        float offset = Float.valueOf(child.getTop() + getPaddingTop());
                        if (offset > 0 && headerView.getMeasuredHeight() >= offset) {
                            // Example: an incoming header with top 30 and no top padding, under a
                            // pinned header 48 tall, gives an offset of -18.
                            headerOffset = offset - headerView.getMeasuredHeight();
                        }
                    } else {
                        float offset = Float.valueOf(child.getLeft());
                        if (offset > ScreenUtils.dpToPx(headerLeft) && headerView.getMeasuredWidth() >= offset) {
                            // Example: an incoming header at left 100, under a pinned header 120
                            // wide, gives -20, provided 100 is past the converted headerLeft.
                            headerOffset = offset - headerView.getMeasuredWidth();
                        }
                    }
                }
            }
        }
        invalidate();
    }

    /**
     * Replaces the cached specs used by every later layoutHeader. Passing null lets the next
     * header rebuild them.
     */
    public void setHeaderViewMeasureSpec(HeaderMeasureSpecs measureSpecs) {
        headerMeasureSpecs = measureSpecs;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthSpec), new Integer(heightSpec)}, this, patchRedirect, false, "f256d71846a9da8a32928aded769085b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthSpec), new Integer(heightSpec)}, this, patchRedirect, false, "f256d71846a9da8a32928aded769085b", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The modes are read after super.onMeasure and affect only specs built after this point. A
        // cache built earlier keeps its old values.
        super.onMeasure(widthSpec, heightSpec);
        widthMode = MeasureSpec.getMode(widthSpec);
        heightMode = MeasureSpec.getMode(heightSpec);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * All positions are adapter positions. getSectionHeaderPosition maps any position to its
     * section's header, and a negative result is treated as no header.
     */
    public interface PinnedSectionAdapter {

        boolean isSectionHeader(int position);

        int getSectionHeaderPosition(int position);

        int getSectionId(int position);

        View getView(int position, View convertView, ViewGroup parent);

        int getCount();
    }

    /**
     * Packed MeasureSpec width and height for the header, as built by MeasureSpec.makeMeasureSpec.
     */
    public static class HeaderMeasureSpecs {
        public static ChangeQuickRedirect patchRedirect;
        public int width;
        public int height;

        public HeaderMeasureSpecs(int width, int height) {
            if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, patchRedirect, false, "29d5b5b08e0e847f6ce418c006104aef", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, patchRedirect, false, "29d5b5b08e0e847f6ce418c006104aef", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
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
