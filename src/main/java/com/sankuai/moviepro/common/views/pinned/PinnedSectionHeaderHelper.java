/*
 * Keeps one section header pinned over a scrolling list or row and pushes it out of view when the
 * next section header reaches it. On scroll, a host calls updateHeader or updateHeaderWithOffset.
 * These ask the PinnedSectionAdapter which header position covers the first visible item, get or
 * reuse that view through getHeaderView, measure and lay it out, and compute headerOffset from the
 * next visible section header. The host then calls drawHeader in its drawing pass to paint the
 * view shifted by that offset. Orientation 0 works on the vertical axis and any other value on the
 * horizontal one.
 */
package com.sankuai.moviepro.common.views.pinned;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PinnedSectionHeaderHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getMeasuredSize stores MeasureSpec values in this pair, not pixel sizes.
     */
    public static class MeasuredSize {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int width;
        public int height;

        public MeasuredSize(int width, int height) {
            if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, 4146136)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, 4146136);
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

    /**
     * Source-only marker for the orientation int; the methods below treat 0 as vertical and any
     * other value as horizontal.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
    }

    /**
     * Filled on the first getMeasuredSize call and then returned unchanged, since nothing here
     * clears it, so every later header is measured with the same specs.
     */
    public MeasuredSize cachedMeasuredSize;
    /**
     * 浮动的头布局
     */
    public View headerView;
    /**
     * 浮动头部的偏移
     */
    public float headerOffset;
    /**
     * 是否隐藏头布局
     */
    public boolean hidden;
    /**
     * 上一次悬浮的headerView ， 监听到不同的值后，需要更新headerView的数据正确展示
     */
    public int lastSection;
    /**
     * Section id of the header held in headerView; updateHeaderWithOffset offers headerView for
     * reuse only when the new section id matches it.
     */
    public int currentSection;
    /**
     * Set by setMeasureMode and read when the specs are first built, so setMeasureMode should run
     * in the host's measure pass before that. Until then they stay 0, which is
     * MeasureSpec.UNSPECIFIED.
     */
    public int widthMode;
    public int heightMode;

    /**
     * 构造方法 默认从选中状态开始没有吸附部分
     */
    public PinnedSectionHeaderHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11455130)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11455130);
            return;
        }
        currentSection = 0;
        lastSection = 0;
    }

    /**
     * Draws nothing when no header is set or it is hidden. The canvas is saved first and restored
     * by count, so the translate and clip affect only the header and not anything the host draws
     * afterwards.
     */
    public void drawHeader(Canvas canvas, @Orientation int orientation) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(orientation)}, this, changeQuickRedirect, 15198738)) {
            PatchProxy.accessDispatch(new Object[]{canvas, new Integer(orientation)}, this, changeQuickRedirect, 15198738);
            return;
        }
        if (headerView == null) return;
        if (hidden) return;
        int saveCount = canvas.save();
        if (orientation == 0) {
            canvas.translate(0, headerOffset);
            // The clip is in header coordinates after the translate, so it covers the header's
            // measured box at its shifted position.
            canvas.clipRect(0, 0, headerView.getMeasuredWidth(),
                    headerView.getMeasuredHeight());
        } else {
            canvas.translate(headerOffset, 0);
            canvas.clipRect(0, 0, headerView.getMeasuredWidth(),
                    headerView.getMeasuredHeight());
        }

        headerView.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 测量和记录悬浮的头布局
     */
    public MeasuredSize getMeasuredSize(ViewGroup parent, View header,
                                        @Orientation int orientation) {
        if (PatchProxy.isSupport(new Object[]{parent, header, new Integer(orientation)}, this, changeQuickRedirect, 33660)) {
            return (MeasuredSize) PatchProxy.accessDispatch(new Object[]{parent, header, new Integer(orientation)}, this, changeQuickRedirect, 33660);
        }
        // On each axis, a positive fixed size in the layout params is measured EXACTLY. Otherwise
        // the cross axis takes the parent's measured size with the host's mode, and the scrolling
        // axis is UNSPECIFIED. Example: vertical, no fixed sizes and a parent 1080 wide in EXACTLY
        // mode give width EXACTLY 1080 and height UNSPECIFIED.
        if (cachedMeasuredSize == null) {
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            int width, height;
            if (layoutParams != null && layoutParams.width > 0) {
                width = View.MeasureSpec.makeMeasureSpec(layoutParams.width,
                        View.MeasureSpec.EXACTLY);
            } else if (orientation == 0) {
                width = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), widthMode);
            } else {
                width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }

            if (layoutParams != null && layoutParams.height > 0) {
                height = View.MeasureSpec.makeMeasureSpec(layoutParams.height,
                        View.MeasureSpec.EXACTLY);
            } else if (orientation == 1) {
                height = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), heightMode);
            } else {
                height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            cachedMeasuredSize = new MeasuredSize(width, height);
        }
        return cachedMeasuredSize;
    }

    /**
     * 测量和更新浮动的头布局
     */
    public final void measureAndLayout(ViewGroup parent, View header,
                                       @Orientation int orientation) {
        if (PatchProxy.isSupport(new Object[]{parent, header, new Integer(orientation)}, this, changeQuickRedirect, 13463033)) {
            PatchProxy.accessDispatch(new Object[]{parent, header, new Integer(orientation)}, this, changeQuickRedirect, 13463033);
            return;
        }
        // A null header is ignored. Work happens only while the header has a pending layout
        // request. The header is laid out at 0,0 because drawHeader positions it by translating
        // the canvas.
        if (header == null) return;
        if (header.isLayoutRequested()) {
            MeasuredSize measuredSize = getMeasuredSize(parent, header, orientation);
            header.measure(measuredSize.getWidth(), measuredSize.getHeight());
            header.layout(0, 0, header.getMeasuredWidth(),
                    header.getMeasuredHeight());
        }
    }

    /**
     * 获取浮动的头布局
     */
    public final View getHeaderView(int sectionPosition, View existingView,
                                    PinnedSectionAdapter adapter, ViewGroup parent,
                                    @Orientation int orientation) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sectionPosition), existingView, adapter, parent, new Integer(orientation)}, this, changeQuickRedirect, 14739380)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(sectionPosition), existingView, adapter, parent, new Integer(orientation)}, this, changeQuickRedirect, 14739380);
        }
        // A layout is forced when the section id differs from the last one laid out or no view is
        // being reused. The adapter is still asked for the view every time.
        int sectionType = adapter.getSectionId(sectionPosition);
        boolean shouldLayout = (sectionType != lastSection) || (existingView == null);
        View view = adapter.getHeaderView(sectionPosition, existingView, parent);
        if (shouldLayout) {
            measureAndLayout(parent, view, orientation);
            lastSection = sectionType;
        }
        return view;
    }

    /**
     * Keeps only the mode bits; the sizes come later from the parent's measured size.
     */
    public void setMeasureMode(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, 8790716)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, 8790716);
            return;
        }
        widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    }

    /**
     * 更新头布局，计算位置
     */
    public void updateHeaderWithOffset(ViewGroup parent,
                                       @Orientation int orientation,
                                       PinnedSectionAdapter adapter, int firstVisibleItem,
                                       int visibleItemCount, int mHeaderViewsCount) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(orientation), adapter, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(mHeaderViewsCount)}, this, changeQuickRedirect, 5887679)) {
            PatchProxy.accessDispatch(new Object[]{parent, new Integer(orientation), adapter, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(mHeaderViewsCount)}, this, changeQuickRedirect, 5887679);
            return;
        }
        // With no adapter, no items, or the first visible row still among the list's own
        // mHeaderViewsCount header views, nothing is pinned. The header is cleared, the offset is
        // reset and the host is redrawn.
        if (adapter == null || adapter.getCount() == 0 || firstVisibleItem < mHeaderViewsCount) {
            headerView = null;
            headerOffset = 0F;
            parent.invalidate();
            return;
        }

        final int headerPosition = adapter.getHeaderPosition(firstVisibleItem);
        // A negative position means no section header covers the first visible item. The scan
        // below still runs but skips every row while headerView is null.
        if (headerPosition < 0) {
            headerView = null;
        } else {
            int sectionId = adapter.getSectionId(headerPosition);
            // Passing null when the section has changed makes getHeaderView treat the view as new
            // and lay it out again.
            headerView = getHeaderView(headerPosition,
                    currentSection == sectionId ? this.headerView : null,
                    adapter, parent, orientation);
            // Runs again so that a reused header whose content requested a new layout is measured
            // as well.
            measureAndLayout(parent, headerView, orientation);
            currentSection = sectionId;
        }

        // 计算Header要挤出屏幕时的偏移，保证推出动作
        headerOffset = 0;
        // Checks each visible section header other than the pinned one. Child indices count from
        // the first visible item, so adapter position i is child i - firstVisibleItem.
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; ++i) {
            if ((i == headerPosition) || (!adapter.isSectionHeader(i)))
                continue;
            View childAt = parent.getChildAt(i - firstVisibleItem);
            if (headerView == null) continue;

            if (orientation == 0) {
                float top = childAt.getTop();
                if ((headerView.getMeasuredHeight() >= top) && (top > 0)) {
                    // The next section header is pushing the pinned one out. With a pinned header
                    // 100 tall and the next header at top 60, the offset is -40. If
                    // several visible headers match, the last one wins.
                    headerOffset = top - headerView.getMeasuredHeight();
                }
            } else {
                // Unlike the vertical branch, left is not required to be positive: any header
                // whose left edge is at or before the pinned header's width sets the offset.
                // Example: width 80 and left 50 give -30.
                float left = childAt.getLeft();
                float right = headerView.getMeasuredWidth();
                if (right >= left) {
                    headerOffset = left - right;
                }
            }
        }

        // Redraws the host in every case, so drawHeader runs with the new view and offset.
        parent.invalidate();
    }

    /**
     * 更新头布局，计算位置
     */
    public void updateHeader(ViewGroup parent, @Orientation int orientation,
                             PinnedSectionAdapter adapter, int firstVisibleItem,
                             int visibleItemCount) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(orientation), adapter, new Integer(firstVisibleItem), new Integer(visibleItemCount)}, this, changeQuickRedirect, 11175946)) {
            PatchProxy.accessDispatch(new Object[]{parent, new Integer(orientation), adapter, new Integer(firstVisibleItem), new Integer(visibleItemCount)}, this, changeQuickRedirect, 11175946);
            return;
        }
        // Zero extra header views, so any position from 0 can carry a pinned header.
        updateHeaderWithOffset(parent, orientation, adapter, firstVisibleItem, visibleItemCount, 0);
    }

    /**
     * Only stops drawing; updates still change the header view and offset while it is hidden.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
