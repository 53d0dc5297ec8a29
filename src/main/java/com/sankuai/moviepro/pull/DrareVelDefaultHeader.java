/*
 * Shows pull-to-refresh state by switching between an arrow image and a progress view as
 * PtrFrameLayout reports stages through the PullUiHandler callbacks. While the user drags below
 * the refresh offset, the arrow drawable's level follows the pull percentage. init inflates the
 * layout into this FrameLayout and must run before any callback, because every callback touches
 * arrowImage or progressView. Two static helpers let a frame allow refresh only when its content
 * view cannot scroll further up.
 */
package com.sankuai.moviepro.pull;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.indicator.PullIndicator;

public class DrareVelDefaultHeader extends FrameLayout implements PullUiHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * After each state callback, exactly one of arrowImage and progressView is VISIBLE;
     * onUIPositionChange only changes the arrow's drawable level.
     */
    protected ImageView arrowImage; // 箭头
    private View progressView; // 进度条


    /**
     * Every constructor ends in init, so the child views exist as soon as construction returns.
     */
    public DrareVelDefaultHeader(Context context) {
        super(context);
        init(null);
    }

    public DrareVelDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DrareVelDefaultHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }


    public void init(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, 9241, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, 9241, new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout as children of this header, so header is
        // this view itself and the lookups search the new children.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.pull_to_refresh_header_vertical, this);
        progressView = header.findViewById(R.id.pull_to_refresh_progress);
        arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        // The arrow shows pull_clip, the drawable whose level onUIPositionChange sets.
        arrowImage.setImageDrawable(getResources().getDrawable(R.drawable.pull_clip));

        showArrow();
    }

    private void showArrow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9242, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9242, new Class[0], Void.TYPE);
            return;
        }
        arrowImage.setVisibility(VISIBLE);
        progressView.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 9243, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 9243, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        showArrow();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 9244, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 9244, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        progressView.setVisibility(INVISIBLE);
        arrowImage.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 9245, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 9245, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        progressView.setVisibility(VISIBLE);
        arrowImage.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 9246, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 9246, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        // Completion keeps the progress view up; the arrow returns only through onUIReset or
        // onUIRefreshPrepare.
        progressView.setVisibility(VISIBLE);
        arrowImage.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PullIndicator ptrIndicator) {
        if (PatchProxy.isSupport(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this, changeQuickRedirect, false, 9247, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PullIndicator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this, changeQuickRedirect, false, 9247, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PullIndicator.class}, Void.TYPE);
            return;
        }
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosition();
        final int lastPos = ptrIndicator.getLastPosition();

        // The level updates only while the header is below the refresh offset now and was not past
        // it at the last move. With offset 200, last 150 and current 180 it updates; with current
        // 210 it stops once the threshold is crossed.
        if (currentPos < mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            // The level changes only while a finger is down and status equals 2; any other status
            // leaves it as it was.
            if (isUnderTouch && status == 2) {
                // Drawable levels run from 0 to 10000, so the percent is scaled by 10000 and
                // capped: a percent of 0.45 gives level 4500, and anything from 1.0 up gives
                // 10000.
                arrowImage.getDrawable().setLevel(Math.min(10000, (int) (ptrIndicator.getCurrentPercent() * 10000)));
            }
        }
    }

    public static boolean canChildScrollUp(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, 9248, new Class[]{View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, 9248, new Class[]{View.class}, Boolean.TYPE)).booleanValue();
        }
        // canScrollVertically is not available before API 14, so older devices derive the answer
        // from list rows or the scroll offset.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                // A list is away from its top if it has children and either a row before position
                // 0 is off screen or the first row starts above the top padding; for example,
                // first visible position 0 with child top -20 and padding 0 returns true.
                return absListView.getChildCount() > 0 && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // Direction -1 asks about scrolling up, toward the start of the content.
            return view.canScrollVertically(-1);
        }
    }

    public static boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
        if (PatchProxy.isSupport(new Object[]{frame, content, header}, null, changeQuickRedirect, true, 9249, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{frame, content, header}, null, changeQuickRedirect, true, 9249, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE)).booleanValue();
        }
        // The result depends only on content: refresh is allowed once it can no longer scroll up,
        // that is, when it is already at its top.
        return !canChildScrollUp(content);
    }
}
