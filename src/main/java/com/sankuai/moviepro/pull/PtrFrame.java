/*
 * Lays out a header above one content view and turns vertical drags into a pull offset, kept in a
 * PullIndicator, by which both views are shifted. dispatchTouchEvent feeds finger movement through
 * movePos into setPosition, which is where every change of the offset goes through, where the
 * status moves on from idle, and where the listeners in pullHeaders hear of each step. Releasing
 * calls onRelease, which may start a refresh through tryToPerformRefresh and then animates the
 * offset with a ValueAnimator that again goes through setPosition. A refresh stays in the loading
 * status until refreshComplete; the header then scrolls up, and reaching the top resets the frame
 * to idle.
 */
package com.sankuai.moviepro.pull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sankuai.moviepro.pull.indicator.PullIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh frame. It holds a header and one content view; pulling the content down while
 * the handler allows it moves the header into sight, and releasing past the refresh offset starts
 * a refresh that lasts until {@link #refreshComplete()}.
 * A frame inflated with one child takes it as content; with two, the first is the header.
 */
public class PtrFrame extends ViewGroup {
    /**
     * Frame status values in the order a pull passes through them: idle, pulling, refreshing,
     * finished. PullHeader.onPulling receives them as a byte.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * Changed by setPosition, tryToPerformRefresh, refreshComplete, notifyRefreshComplete,
     * autoRefresh and tryToNotifyReset; being public, other code can also read or set it.
     */
    public byte status = PTR_STATUS_INIT;
    protected View headerView;
    protected View contentView;
    protected PtrHandler ptrHandler;
    protected final List<PullHeader> pullHeaders = new ArrayList<>();
    /**
     * Holds the pull offset in pixels and the header height measured in onMeasure; the refresh and
     * keep offsets are derived from it.
     */
    protected final PullIndicator indicator = new PullIndicator();

    /**
     * Finger movement is divided by this before it moves the header: a 17 px drag moves it 10 px.
     */
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    /**
     * Negative means the header's own height is used; see getOffsetToKeepHeaderWhileLoading.
     */
    private int offsetToKeepHeaderWhileLoading = -1;
    /**
     * Duration in ms of the settle to the loading offset (onRelease, autoRefresh); the next field
     * is the duration of the scroll back to the top.
     */
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean keepHeaderWhenRefresh = true;
    /**
     * When set, a refresh starts as soon as a finger pull reaches the refresh offset, without
     * waiting for the release.
     */
    private boolean pullToRefresh;
    /**
     * When set, only the header moves; the content stays at its laid-out top.
     */
    private boolean pinContent;
    private boolean disableWhenHorizontalMove;
    /**
     * Set once per gesture when a drag is judged sideways; the rest of that gesture goes to the
     * children unchanged.
     */
    private boolean preventForHorizontal;
    /**
     * True between down and up or cancel; setPosition uses it to tell finger moves from animated
     * ones.
     */
    private boolean underTouch;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private final int touchSlop;
    /**
     * Animator currently moving the header, or null; stopScroll cancels it before any new touch or
     * animation.
     */
    private ValueAnimator scroller;

    public PtrFrame(Context context) {
        this(context, null);
    }

    public PtrFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Distance a drag must cover sideways before it counts as horizontal.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // With no header set yet and two or more children, the first becomes the header and the
        // second the content. A header already set through setHeaderView is itself a child, so
        // then the last child is taken as content. A lone child other than the header is the
        // content.
        if (count >= 2 && headerView == null) {
            headerView = getChildAt(0);
            contentView = getChildAt(1);
        } else if (count == 1 && getChildAt(0) != headerView) {
            contentView = getChildAt(0);
        } else if (count >= 2) {
            contentView = getChildAt(count - 1);
        }
        if (headerView != null) {
            // Keeps the header drawn above the content while the two overlap during a pull.
            headerView.bringToFront();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChildWithMargins(headerView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // The header height measured here is what the refresh and keep offsets are computed
            // from, so both are zero until the first measure.
            indicator.setHeaderHeight(headerView.getMeasuredHeight());
        }
        if (contentView != null) {
            measureChildWithMargins(contentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout reapplies the current pull offset, so a relayout in the middle of a pull keeps
        // both views where setPosition moved them.
        int offset = indicator.getCurrentPosition();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (headerView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) headerView.getLayoutParams();
            int hl = left + lp.leftMargin;
            // The header's bottom sits at the top plus the offset: at offset 0 it is entirely
            // above the visible area, and at an offset equal to its height it is fully shown.
            int ht = top + lp.topMargin + offset - headerView.getMeasuredHeight();
            headerView.layout(hl, ht, hl + headerView.getMeasuredWidth(), ht + headerView.getMeasuredHeight());
        }
        if (contentView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + (pinContent ? 0 : offset);
            contentView.layout(cl, ct, cl + contentView.getMeasuredWidth(), ct + contentView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onLayout casts every child's params to MarginLayoutParams, so only those are accepted.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without both views, or when canPull says no, touches go straight to the children.
        if (!isEnabled() || !canPull() || contentView == null || headerView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running animation and takes over the header where it is.
                stopScroll();
                underTouch = true;
                preventForHorizontal = false;
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                super.dispatchTouchEvent(e);
                // Returning true on down keeps the rest of the gesture coming to this frame even
                // when no child handles it.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // dx is measured from the down point but dy from the previous move, so dy is the
                // step to apply now.
                float dx = e.getX() - downX;
                float dy = e.getY() - lastY;
                lastX = e.getX();
                lastY = e.getY();
                // Checked only while the header is at the top: a drag more than touchSlop wide,
                // and wider than its total vertical distance, is left to the children.
                if (disableWhenHorizontalMove && !preventForHorizontal && indicator.isInStartPosition()
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    preventForHorizontal = true;
                }
                if (preventForHorizontal) {
                    return super.dispatchTouchEvent(e);
                }
                boolean moveDown = dy > 0;
                boolean canMoveUp = !indicator.isInStartPosition();
                // A downward drag from the top starts a pull only if the handler allows it;
                // without a handler the drag always passes to the children.
                if (moveDown && !canMoveUp && (ptrHandler == null || !ptrHandler.checkCanDoRefresh(this, contentView, headerView))) {
                    return super.dispatchTouchEvent(e);
                }
                // Moving down, or moving either way while the header is out, moves the header
                // instead of the content; an upward move at the top scrolls the content.
                if (moveDown || canMoveUp) {
                    movePos(dy / resistance);
                    return true;
                }
                return super.dispatchTouchEvent(e);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                underTouch = false;
                // If the header was pulled, the release settles it and the children receive a
                // cancel instead of the up, so a pull does not also count as a tap.
                if (!indicator.isInStartPosition()) {
                    onRelease();
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    /** Whether the user may pull the header down; subclasses may switch pulling off. */
    protected boolean canPull() {
        return true;
    }

    /** Moves the header by delta pixels, never above the top. */
    protected void movePos(float delta) {
        // Clamps to 0 and truncates: at 5 px a step of 0.59 px gives (int) 5.59 = 5, so the
        // position stays unchanged.
        int to = Math.max(0, (int) (indicator.getCurrentPosition() + delta));
        setPosition(to);
    }

    private void setPosition(int to) {
        int from = indicator.getCurrentPosition();
        if (to == from) {
            return;
        }
        // The indicator is updated first so that every listener called below sees the new
        // position.
        indicator.setCurrentPos(to);
        // Leaving the top while idle marks the start of a pull. autoRefresh sets the status itself
        // before animating, so its animation does not pass through here.
        if (from == 0 && to > 0 && status == PTR_STATUS_INIT) {
            status = PTR_STATUS_PREPARE;
            // Listeners are called on a copy of the list, so one may remove itself or add another
            // during the callback.
            for (PullHeader h : new ArrayList<>(pullHeaders)) {
                h.onStartPull(this);
            }
        }
        int offsetToRefresh = getOffsetToRefresh();
        // Crossing the refresh offset in either direction is reported only for finger moves: with
        // a 100 px header the offset is 120 px, so a move from 110 to 125 sends
        // onReleaseToRefresh.
        if (underTouch && status == PTR_STATUS_PREPARE) {
            if (from < offsetToRefresh && to >= offsetToRefresh) {
                for (PullHeader h : new ArrayList<>(pullHeaders)) {
                    h.onReleaseToRefresh(this);
                }
            } else if (from >= offsetToRefresh && to < offsetToRefresh) {
                for (PullHeader h : new ArrayList<>(pullHeaders)) {
                    h.onPullBack(this);
                }
            }
        }
        if (pullToRefresh && underTouch && status == PTR_STATUS_PREPARE && to >= offsetToRefresh) {
            tryToPerformRefresh();
        }
        int change = to - from;
        // Shifts the views by the change instead of requesting a new layout; onLayout applies the
        // same offset if a layout happens.
        if (headerView != null) {
            headerView.offsetTopAndBottom(change);
        }
        if (contentView != null && !pinContent) {
            contentView.offsetTopAndBottom(change);
        }
        invalidate();
        for (PullHeader h : new ArrayList<>(pullHeaders)) {
            h.onPulling(this, underTouch, status, indicator);
        }
        // Back at the top after an animation, or pushed back up by the finger before any refresh
        // began, the frame resets to idle; a finger that returns to the top during loading does
        // not reset it.
        if (to == 0 && (!underTouch || status == PTR_STATUS_PREPARE)) {
            tryToNotifyReset();
        }
    }

    /**
     * Runs on up or cancel only when the header is out of its start position.
     */
    private void onRelease() {
        for (PullHeader h : new ArrayList<>(pullHeaders)) {
            h.onPullEnd(this);
        }
        // A release at or past the refresh offset turns pulling into loading here.
        tryToPerformRefresh();
        if (status == PTR_STATUS_LOADING) {
            // While loading, a kept header settles to the keep offset (released at 150 px with a
            // 100 px header, it animates to 100 px over durationToClose), and a release above that
            // offset leaves it in place; when not kept, it scrolls all the way up.
            if (keepHeaderWhenRefresh) {
                int keep = getOffsetToKeepHeaderWhileLoading();
                if (indicator.getCurrentPosition() > keep) {
                    animateTo(keep, durationToClose);
                }
            } else {
                animateTo(0, durationToCloseHeader);
            }
        } else if (status == PTR_STATUS_COMPLETE) {
            notifyRefreshComplete();
        } else {
            // A pull released short of the refresh offset scrolls back to the top.
            animateTo(0, durationToCloseHeader);
        }
    }

    private void tryToPerformRefresh() {
        // Only a pull in progress that has reached the refresh offset starts a refresh.
        if (status != PTR_STATUS_PREPARE || indicator.getCurrentPosition() < getOffsetToRefresh()) {
            return;
        }
        status = PTR_STATUS_LOADING;
        for (PullHeader h : new ArrayList<>(pullHeaders)) {
            h.onRefreshBegin(this);
        }
        if (ptrHandler != null) {
            // The handler starts loading after the headers have entered their refreshing state.
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void tryToNotifyReset() {
        // Resets only when a pull or refresh is over and the header is at the top, so a loading or
        // idle status is left alone.
        if ((status == PTR_STATUS_COMPLETE || status == PTR_STATUS_PREPARE) && indicator.isInStartPosition()) {
            for (PullHeader h : new ArrayList<>(pullHeaders)) {
                h.onReset(this);
            }
            status = PTR_STATUS_INIT;
        }
    }

    private void animateTo(int to, int duration) {
        stopScroll();
        // No animation will run, so no setPosition call would reset the frame; reaching 0 here
        // resets it directly.
        if (indicator.getCurrentPosition() == to) {
            if (to == 0) {
                tryToNotifyReset();
            }
            return;
        }
        // Each animated value goes through setPosition, so an animation triggers the same listener
        // calls and the same reset at 0 as finger moves, usually with underTouch false.
        scroller = ValueAnimator.ofInt(indicator.getCurrentPosition(), to);
        scroller.setDuration(duration);
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPosition((Integer) animation.getAnimatedValue());
            }
        });
        scroller.start();
    }

    private void stopScroll() {
        if (scroller != null) {
            scroller.cancel();
            scroller = null;
        }
    }

    /** Ends a refresh: the headers hear of it and the header goes back up. */
    public final void refreshComplete() {
        // Calls outside a refresh are ignored, so a second call does nothing.
        if (status != PTR_STATUS_LOADING) {
            return;
        }
        status = PTR_STATUS_COMPLETE;
        for (PullHeader h : new ArrayList<>(pullHeaders)) {
            h.onRefreshComplete(this);
        }
        // The header scrolls up now, or after the release if a finger still holds it.
        notifyRefreshComplete();
    }

    /** Scrolls the header of a completed refresh back to the top, unless a finger holds it. */
    public void notifyRefreshComplete() {
        // Also reached from onRelease with the status already complete, and callable directly.
        if (status == PTR_STATUS_LOADING) {
            status = PTR_STATUS_COMPLETE;
        }
        // With a finger down nothing moves; onRelease then sees the complete status and calls back
        // here.
        if (!underTouch) {
            animateTo(0, durationToCloseHeader);
        }
    }

    /** Starts a refresh as if the user had pulled the header past the refresh offset. */
    public void autoRefresh() {
        // Only from idle; a call while a pull or refresh is running does nothing.
        if (status != PTR_STATUS_INIT) {
            return;
        }
        // Passes through pulling only to send onStartPull, then goes to loading before anything
        // moves, so the animation below neither reports crossing the refresh offset nor resets the
        // frame.
        status = PTR_STATUS_PREPARE;
        for (PullHeader h : new ArrayList<>(pullHeaders)) {
            h.onStartPull(this);
        }
        status = PTR_STATUS_LOADING;
        for (PullHeader h : new ArrayList<>(pullHeaders)) {
            h.onRefreshBegin(this);
        }
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
        // Shows the header at the keep offset, which falls back to the header height; when the
        // header is not kept it goes to 0.
        animateTo(keepHeaderWhenRefresh ? getOffsetToKeepHeaderWhileLoading() : 0, durationToClose);
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void addPtrUIHandler(PullHeader header) {
        // Null and an already registered header are ignored.
        if (header != null && !pullHeaders.contains(header)) {
            pullHeaders.add(header);
        }
    }

    /**
     * This and the next two methods are other names for addPtrUIHandler.
     */
    public void addPullHeader(PullHeader header) {
        addPtrUIHandler(header);
    }

    public void setPullHeader(PullHeader header) {
        addPtrUIHandler(header);
    }

    public void setPullHeaderListener(PullHeader header) {
        addPtrUIHandler(header);
    }

    /** Tells the listener when a refresh starts and when it completes. */
    public void addRefreshListener(final PullRefreshListener listener) {
        // Each call wraps the listener in a new header. Adding the same listener twice therefore
        // makes it hear each refresh twice, and removePtrUIHandler cannot take it out.
        addPtrUIHandler(new PullHeader() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                // onHeaderRefresh is called before onRefresh.
                listener.onHeaderRefresh(frame);
                listener.onRefresh(frame);
            }

            @Override
            public void onRefreshComplete(PtrFrame frame) {
                listener.onHeaderRefreshEnd(frame);
            }
        });
    }

    public void setRefreshListener(PullRefreshListener listener) {
        addRefreshListener(listener);
    }

    public void removePtrUIHandler(PullHeader header) {
        pullHeaders.remove(header);
    }

    public void setHeaderView(View header) {
        // A different header replaces the previous one as a child.
        if (headerView != null && header != null && headerView != header) {
            removeView(headerView);
        }
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            // Default params for a header without its own: full width, own height.
            header.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        headerView = header;
        // a header that the layout already holds in this frame (ScheduleMainActivity's) stays where it is
        if (header.getParent() != this) {
            addView(header);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    public PullIndicator getIndicator() {
        return indicator;
    }

    public int getOffsetToRefresh() {
        // With a 100 px header and the default ratio 1.2, a refresh needs a pull of 120 px.
        return (int) (indicator.getHeaderHeight() * ratioOfHeaderHeightToRefresh);
    }

    public int getOffsetToKeepHeaderWhileLoading() {
        // Negative, the default, falls back to the header height, so the whole header stays
        // visible while loading.
        return offsetToKeepHeaderWhileLoading >= 0 ? offsetToKeepHeaderWhileLoading : indicator.getHeaderHeight();
    }

    public void setOffsetToKeepHeaderWhileLoading(int offset) {
        offsetToKeepHeaderWhileLoading = offset;
    }

    public void setPinContent(boolean pinContent) {
        this.pinContent = pinContent;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running animation so that it stops moving the views of a detached frame.
        stopScroll();
    }
}
