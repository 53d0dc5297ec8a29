/*
 * Keeps the horizontal scroll of every row and an optional bound header in step. Each touch on
 * this layout is fed to a GestureDetector, and its listener turns horizontal drags and flings into
 * the same scrollBy or fling on every row. A row is any direct child, and what moves is the first
 * HorizontalScrollView among that row's own direct children; the header is handled the same way.
 * The scrolling flag is set by onScroll and cleared in dispatchTouchEvent, and it decides how the
 * final UP reaches the children. Gestures that start left of allowStartX are never scrolled, so
 * fixed left columns stay put.
 */
package com.sankuai.moviepro.views.custom_views.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.block.fliter.filterscroll.ScrollItemComponent;

public class HorizontalScrollLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GestureDetector gestureDetector;
    /**
     * System touch slop in pixels. onScroll treats a step as horizontal only while the vertical
     * part of that step stays under this value.
     */
    public int touchSlop;
    /**
     * X in this layout's coordinates where the scrollable area begins. Gestures whose DOWN lies
     * left of it never scroll. It is zero until setAllowStartX is called, so by default any
     * gesture may scroll.
     */
    public int allowStartX;
    /**
     * Optional view outside this layout that is scrolled and updated along with the rows. When it
     * is null, only the rows move.
     */
    public ScrollItemComponent bindHeader;
    /**
     * True once a horizontal drag has started in the current gesture.
     */
    public boolean scrolling = false;
    public GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Fling velocity is negated because a finger moving left gives a negative
                    // velocityX but must scroll content toward larger scrollX. For example,
                    // velocityX -2000 becomes fling(2000). Like scrolls, flings from the fixed
                    // columns or mostly vertical ones are ignored.
                    if (e1.getX() < allowStartX || Math.abs(velocityX) <= Math.abs(velocityY)) {
                        return false;
                    }
                    scrollAllChildren(1, -(int) velocityX);
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // e1 is the gesture's DOWN event, so the whole gesture is judged by where it
                    // began, not by where the finger is now.
                    if (e1.getX() < allowStartX) {
                        return false;//距离左侧固定列宽内不可滑动
                    }

                    // distanceX is the previous x minus the current x. A finger moving left from
                    // 300 to 280 gives 20, and scrollBy(20, 0) moves the content with the finger.
                    // Each step is judged on its own, so one gesture can mix scrolled and ignored
                    // steps.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceY) < touchSlop) {
                        //X方向的滚动
                        scrolling = true;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Stops ancestors from intercepting the rest of this gesture once it
                            // has turned horizontal.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        scrollAllChildren(2, (int) distanceX);
                        return true;
                    } else {
                        //纵向的滚动不处理
                        return false;
                    }
                }
            };

    public HorizontalScrollLinearLayout(Context context) {
        super(context);
        init();
    }

    public HorizontalScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Consumes every event that reaches it. This keeps the layout as the touch target after a DOWN
     * that no child took, so it still receives the MOVE events the detector needs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private void init() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When a patch redirect is installed, PatchProxy runs the call instead and the body is
        // skipped. The other methods begin the same way.
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "33ca74c36a72bcb396541416a7771d1b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "33ca74c36a72bcb396541416a7771d1b");
        }
        // Every event goes to the detector before the children see it, so rows scroll even when a
        // child consumes the touch.
        gestureDetector.onTouchEvent(ev);
        // UP and CANCEL clear the flag. Children get that UP as a CANCEL, so they do not treat
        // the end of a drag as a click.
        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            scrolling = false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP && scrolling) {
            scrolling = false;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            // The copy keeps the UP's position and time but is dispatched as CANCEL. It is
            // recycled right after because obtain takes it from a shared pool.
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;//横向滚动结束后消费抬起事件
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 滚动全部子控件及Header
     *
     * @param type 1表示fling,2表示scrollBy
     */
    private void scrollAllChildren(int type, int distance) {
        if (PatchProxy.isSupport(new Object[]{type, distance}, this, changeQuickRedirect, false, "21889e27b48e76d337e3a78e6325e4d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, distance}, this, changeQuickRedirect, false, "21889e27b48e76d337e3a78e6325e4d4");
            return;
        }
        // Every row, then the header, moves by the same amount. They therefore stay aligned only
        // if they start at the same scroll position.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            applyInnerScroll(type, distance, getChildAt(i));
        }
        scrollHeader(type, distance);
    }

    /***
     * 移动Header
     */
    public void scrollHeader(int type, int distance) {
        if (PatchProxy.isSupport(new Object[]{type, distance}, this, changeQuickRedirect, false, "54e07c7bfd2f8a2eea7333274d54cb09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, distance}, this, changeQuickRedirect, false, "54e07c7bfd2f8a2eea7333274d54cb09");
            return;
        }
        // Moves only the header, using the same lookup as the rows. With no bound header it does
        // nothing.
        if (bindHeader != null) {
            applyInnerScroll(type, distance, bindHeader);
        }
    }

    public void scrollHeaderTo(int x) {
        if (PatchProxy.isSupport(new Object[]{x}, this, changeQuickRedirect, false, "eb1835eb29b88b2b179a74228493e902", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{x}, this, changeQuickRedirect, false, "eb1835eb29b88b2b179a74228493e902");
            return;
        }
        if (bindHeader != null) {
            // Uses type 2, the only type scrollInnerTo acts on. It jumps to x and keeps y at 0.
            scrollInnerTo(2, x, bindHeader);
        }
    }

    private void scrollInnerTo(int type, int x, View child) {
        if (PatchProxy.isSupport(new Object[]{type, x, child}, this, changeQuickRedirect, false, "0fb501b1e44bcd55d702de65f3d100fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, x, child}, this, changeQuickRedirect, false, "0fb501b1e44bcd55d702de65f3d100fe");
            return;
        }
        // Looks only one level down. The first HorizontalScrollView among the direct children is
        // moved, and then the loop stops. A child that is not a ViewGroup, or that holds no such
        // view, is left unchanged. Any type other than 2 finds the view but does nothing.
        if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i);
                if (view instanceof HorizontalScrollView) {
                    switch (type) {
                        case 2:
                            view.scrollTo(x, 0);
                            break;
                    }
                    break;
                }
            }
        }
    }

    private void applyInnerScroll(int type, int distance, View child) {
        if (PatchProxy.isSupport(new Object[]{type, distance, child}, this, changeQuickRedirect, false, "de3cf7a7116d09fa260001ecf9e11947", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, distance, child}, this, changeQuickRedirect, false, "de3cf7a7116d09fa260001ecf9e11947");
            return;
        }
        // Same lookup as scrollInnerTo. Type 1 flings with distance as a velocity in pixels per
        // second, and type 2 scrolls by distance pixels. Any other type changes nothing.
        if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i);
                if (view instanceof HorizontalScrollView) {
                    switch (type) {
                        case 1:
                            HorizontalScrollView scrollView = (HorizontalScrollView) view;
                            scrollView.fling(distance);
                            break;
                        case 2:
                            view.scrollBy(distance, 0);
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }

    public void setAllowStartX(int allowStartX) {
        this.allowStartX = allowStartX;
    }

    public void dispatchState(SparseIntArray stateMap) {
        if (PatchProxy.isSupport(new Object[]{stateMap}, this, changeQuickRedirect, false, "54e6f57f8af9f22ec8f183a5b6a7c704", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stateMap}, this, changeQuickRedirect, false, "54e6f57f8af9f22ec8f183a5b6a7c704");
            return;
        }
        // Unlike scrolling, state goes to direct children that are themselves ScrollItemComponent,
        // not to views inside them, and then to the header.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof ScrollItemComponent) {
                ((ScrollItemComponent) view).updateState(stateMap);
            }
        }
        updateHeader(stateMap);
    }

    public void setBindHeader(ScrollItemComponent bindHeader) {
        this.bindHeader = bindHeader;
    }

    public ScrollItemComponent getBindHeader() {
        return bindHeader;
    }

    public void updateHeader(SparseIntArray stateMap) {
        if (PatchProxy.isSupport(new Object[]{stateMap}, this, changeQuickRedirect, false, "703fdcc27a894c89c506769a508b165a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stateMap}, this, changeQuickRedirect, false, "703fdcc27a894c89c506769a508b165a");
            return;
        }
        if (bindHeader != null) {
            bindHeader.updateState(stateMap);
        }
    }


}
